/*
 * Date operand for comparisons. Text input becomes a Date through parseDate, which accepts the
 * keywords now and today, weekday and month names resolved backwards from the current date, and a
 * list of fixed patterns. A keyword kept as the symbolic value is re-resolved by resetDynamicValue
 * just before each comparison. Comparisons test each adjacent pair of operands against one of six
 * operators.
 */
package com.renrevia.dictionary.rules.bizrules;

import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateValue extends ComparableValue {

	private static final long serialVersionUID = 8100L;
	
	public String getType() {
		return ComparableValue.DATE_VALUE;
	}

	private static final String[] _valid_operators = { "=", "!=", ">", ">=",
			"<", "<=" };

	private static final String[] _valid_operators_translations = { "is",
			"is not", "after", "is or after", "before", "is or before" };

	/**
	 * These are positions in _valid_operators as returned by findOperator, so the arrays and these
	 * constants must stay in the same order.
	 */
	private static final int _EQUALS = 0;
	private static final int _NOTEQUALS = 1;
	private static final int _GREATERTHAN = 2;
	private static final int _GREATERTHANOREQUALS = 3;
	private static final int _LESSTHAN = 4;
	private static final int _LESSTHANOREQUALS = 5;
	private static final String[] _days = { "sunday", "monday", "tuesday",
			"wednesday", "thursday", "friday", "saturday" };
	private static final String[] _months = { "january", "february", "march",
			"april", "may", "june", "july", "august", "september", "october",
			"november", "december" };

	protected static final String _NOW = "now";

	protected static final String _TODAY = "today";

	/**
	 * Patterns are tried in order and the first that parses wins; parsing stops where the pattern
	 * ends, so trailing text is ignored, and each pattern's position decides the year and date
	 * filling below.
	 */
	private static final String[] _VALIDPARSES = { "MMMM/dd/yy", "MMMM-dd-yy",
			"MM/dd/yy", "MM-dd-yy", "MMMM/dd/yyyy", "MMMM-dd-yyyy",
			"MM/dd/yyyy", "MM-dd-yyyy", "MMMM dd, yyyy", "MMMM/dd", "MMMM-dd",
			"MMMM dd", "MM/dd", "MM-dd", "hh:mma", "HH:mm" };

	/**
	 * Patterns from this index on carry no year, so the parsed date takes the current year; from
	 * _NEEDS_DATE on they carry only a time, so the year, month and day are all set to today.
	 */
	private static final int _NEEDS_YEAR = 9;

	private static final int _NEEDS_DATE = 14;

	public DateValue() {
	}

	public Object getDefaultValue() {
		return new Date();
	}

	public Format getFormat() {
		return new SimpleDateFormat("MM/dd/yyyy");
	}

	public String getPrefix() {
		return "date";
	}

	public DateValue(String value) {
		super(value);
	}

	public DateValue(Date value) {
		super(value);
	}

	public void setValue(Object value) {
		_value = value;
	}

	public void setValue(String value) throws BizRuleException {
		_value = parseDate(value);
	}

	/**
	 * Returns the 1-based index of the entry matching the whole word or its first three letters,
	 * or 0 when nothing matches; input shorter than three characters never matches. The 1-based
	 * result lines up with Calendar's SUNDAY=1 weekday numbering and with month numbers counted
	 * from 1.
	 */
	private static int findString(String value, String[] table) {
		value = value.toLowerCase().trim();
		if (value.length() >= 3) {
			for (int i = 0; i < table.length; i++) {
				if (value.equalsIgnoreCase(table[i])
						|| value.equalsIgnoreCase(table[i].substring(0, 3))) {
					return i + 1;
				}
			}
		}
		return 0;
	}

	public static Date parseDate(String stringDate) throws BizRuleException {
		try {
			Calendar cal = Calendar.getInstance();
			int nowDay = cal.get(Calendar.DAY_OF_WEEK);
			int nowMonth = cal.get(Calendar.MONTH) + 1;
			if (stringDate.equalsIgnoreCase(_NOW)) {
				return cal.getTime();
			} else if (stringDate.equalsIgnoreCase(_TODAY)) {
				normalizeTime(cal);
				return cal.getTime();
			} else {
				// A weekday name resolves to its most recent occurrence
				int parsedDay = findString(stringDate, _days);
				if (parsedDay > 0) {
					normalizeTime(cal);
					if (parsedDay != nowDay) {
						// Steps back to the most recent such weekday: with today Wednesday (4) and
						// monday (2), (4+7-2)%7 = 2 days back; today's own name keeps today.
						int diff = (nowDay + 7 - parsedDay) % 7;
						cal.add(Calendar.DAY_OF_MONTH, -diff);
					}
					return cal.getTime();
				} else {
					// A month name resolves to the first day of its most recent occurrence
					int parsedMonth = findString(stringDate, _months);
					if (parsedMonth > 0) {
						cal.set(Calendar.DAY_OF_MONTH, 1);
						normalizeTime(cal);
						if (parsedMonth != nowMonth) {
							// With the current month March (3) and october (10), (3+12-10)%12 = 5
							// months back, landing on day 1 of the previous October.
							int diff = (nowMonth + 12 - parsedMonth) % 12;
							cal.add(Calendar.MONTH, -diff);
						}
						return cal.getTime();
					} else {
						Date date = parseAbsDate(stringDate);
						if (date != null) {
							return date;
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception, including a null input failing on equalsIgnoreCase, is printed and
			// then reported below as unparseable, just like input that matches nothing.
			System.err.println(e);
		}
		throw new BizRuleException("Unable to parseDate: " + stringDate);
	}

	/**
	 * Sets midnight through the 12-hour fields, AM with hour 0, and zeroes the minutes, seconds
	 * and milliseconds.
	 */
	protected static void normalizeTime(Calendar cal) {
		cal.set(Calendar.AM_PM, 0);
		cal.set(Calendar.HOUR, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Keeps the parsed time of day but replaces the year, and when setOnlyYear is false also the
	 * month and day, with the current ones.
	 */
	private static Date setDateToCurrent(Date date, boolean setOnlyYear) {
		Calendar cal = Calendar.getInstance();
		int currentYear = cal.get(Calendar.YEAR);
		int currentMonth = cal.get(Calendar.MONTH);
		int currentDate = cal.get(Calendar.DAY_OF_MONTH);
		cal.setTime(date);
		cal.set(Calendar.YEAR, currentYear);
		if (setOnlyYear == false) {
			cal.set(Calendar.MONTH, currentMonth);
			cal.set(Calendar.DAY_OF_MONTH, currentDate);
		}
		return cal.getTime();
	}

	private static Date parseAbsDate(String dateString) {
		for (int i = 0; i < _VALIDPARSES.length; i++) {
			String format = _VALIDPARSES[i];
			SimpleDateFormat formatter = new SimpleDateFormat(format);
			ParsePosition pos = new ParsePosition(0);
			Date date = formatter.parse(dateString, pos);
			if (date != null) {
				if (i >= _NEEDS_DATE) {
					date = setDateToCurrent(date, false);
				} else if (i >= _NEEDS_YEAR) {
					date = setDateToCurrent(date, true);
				}
				return date;
			}
		}
		return null;
	}

	public boolean evaluate(String operator, List values)
			throws BizRuleException {
		validate(operator, values);
		int op = findOperator(operator);
		return evaluate(op, values);
	}

	protected void validateOperator(String operator) throws BizRuleException {
		if (findOperator(operator) < 0) {
			throw new BizRuleException("Unknown Business Rule Operator: "
					+ operator);
		}
	}

	public String[] getValidOperators() {
		return _valid_operators;
	}

	public String[] getValidOperatorTranslations() {
		return _valid_operators_translations;
	}

	public int findOperator(String operator) {
		if (operator != null) {
			for (int i = 0; i < _valid_operators.length; i++) {
				if (operator.equals(_valid_operators[i])) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Any null operand makes the result false. Otherwise every adjacent pair must satisfy the
	 * operator, with equality to the millisecond, so < over a, b, c needs a before b and b before
	 * c, while != only rejects equal neighbours.
	 */
	private boolean evaluate(int operator, List values) {
		for (int i = 0; i < values.size(); i++) {
			if (values.get(i) == null) {
				return false;
			}
		}

		Date oldValue = (Date) ((DateValue) values.get(0)).getValue();
		for (int i = 1; i < values.size(); i++) {
			Date value = (Date) ((DateValue) values.get(i)).getValue();
			boolean equals = oldValue.equals(value);
			boolean lessthan = oldValue.before(value);

			if (operator == _EQUALS && !equals) {
				return false;
			}
			if (operator == _NOTEQUALS && equals) {
				return false;
			}
			if (operator == _GREATERTHAN && (lessthan || equals)) {
				return false;
			}
			if (operator == _GREATERTHANOREQUALS && lessthan) {
				return false;
			}
			if (operator == _LESSTHAN && !lessthan) {
				return false;
			}
			if (operator == _LESSTHANOREQUALS && !lessthan && !equals) {
				return false;
			}

			oldValue = value;
		}
		return true;
	}

	public String toString() {
		return getFormat().format((Date) _value);
	}

	/**
	 * A symbolic value containing now becomes the current instant and one containing today becomes
	 * midnight today; now is tested first, and any other value is left unchanged.
	 */
	public void resetDynamicValue() throws BizRuleException {
		Calendar cal = Calendar.getInstance();
		String symbolicValue = getSymbolicValue();

		if (symbolicValue.indexOf(_NOW) != -1)
			setValue(cal.getTime());
		else if (symbolicValue.indexOf(_TODAY) != -1) {
			normalizeTime(cal);
			setValue(cal.getTime());
		}

	}
}
