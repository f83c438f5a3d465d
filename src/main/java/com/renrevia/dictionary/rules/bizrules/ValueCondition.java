/*
 * Builds a two-operand relational test from an operator string and stores the operator's position
 * in the operator table. The constructor accepts the operator only with exactly two non-null
 * children. evaluate() resolves Symbol children to their values and then picks the numeric or the
 * string comparison from the runtime types of both values.
 */
package com.renrevia.dictionary.rules.bizrules;

import java.util.List;

/**
 * ValueCondition extends Condition by providing the ability
 * to compare two values with a relational operator.
 *
 */
public class ValueCondition extends Condition {

	private static final long serialVersionUID = 8100L;

	/** index of the operator in _valid_operators */
	protected int _operator;

	/**
	 * Array positions must match the index constants below, because the constructor stores the
	 * position and the switches test the constants; for example, ">=" is found at index 3, which
	 * is _GREATERTHANOREQUALS.
	 */
	private static final String[] _valid_operators = {"=", "!=", ">", ">=", "<", "<=" };
	private static final int _EQUALS = 0;
	private static final int _NOTEQUALS = 1;
	private static final int _GREATERTHAN = 2;
	private static final int _GREATERTHANOREQUALS = 3;
	private static final int _LESSTHAN =4;
	private static final int _LESSTHANOREQUALS = 5;

	public ValueCondition(List children) throws BizRuleException
	{
		super(children);
		// The superclass runs first, but this list-only constructor always throws, so every usable
		// instance carries an operator.
		throw new BizRuleException("Unsupported Constructor without Operator");
	}

	public ValueCondition(String operator, List children) throws BizRuleException
	{
		super (children);
		// A list of three children, or one with a null entry, is rejected with "requires two
		// values".
		if ((children.size() == 2) && (children.get(0) != null) && (children.get(1) != null))
		{
			// _name is set before matching so that the unknown-operator message can include it.
			_name = operator;
			for (int i=0; i < _valid_operators.length; i++)
			{
				// Matching is exact and case-sensitive, so " =" or "==" is rejected as unknown.
				if(operator.equals(_valid_operators[i]))
				{
					_operator = i;
					return;
				}
			}
			throw new BizRuleException("Unknown Business Rule Operator: " + _name);

		}
		else
		{
			throw new BizRuleException("Business Rule Operator requires two values.");
		}
	}

	/**
	 * <p>
	 * The ValueCondition compares the two values of the underlying list
	 * (resolving Symbols to their values) with the operator; both values
	 * must be Doubles or both Strings
	 * </p>
	 * @return true if the comparison holds, otherwise false
	 * @throws BizRuleException the values have incompatible types
	 */
	public boolean evaluate() throws BizRuleException
	{

		Object obj1 = _children.get(0);
		Object obj2 = _children.get(1);

		if (obj1 instanceof Symbol)
		{
			ComparableValue value1 = ((Symbol)obj1).getValue();
			// A Symbol with no value becomes null, which then fails both type checks below and
			// raises Incompatible Types.
			obj1 = (value1 == null) ? null : value1.getValue();
		}
		if (obj2 instanceof Symbol)
		{
			ComparableValue value2 = ((Symbol)obj2).getValue();
			obj2 = (value2 == null) ? null : value2.getValue();
		}


		// No conversion is attempted: Double 5.0 against String "5" throws rather than comparing.
		if ((obj1 instanceof Double) && (obj2 instanceof Double))
		{
			double val1 =
					((Double)obj1).doubleValue();
			double val2 =
					((Double)obj2).doubleValue();

			return evaluate (val1, val2);
		}
		else if ((obj1 instanceof String) && (obj2 instanceof String)) {
			return evaluate ((String)obj1, (String)obj2);
		}
		else {
			throw new BizRuleException("ValueCondition:evaluate().  Incompatible Types.");
		}
	}

	private boolean evaluate (double val1, double val2) throws BizRuleException {

		switch (_operator) {
		case _EQUALS:
			// Plain double comparison: NaN is unequal to everything, so "=" gives false and "!="
			// gives true.
			return (val1 == val2);
		case _NOTEQUALS:
			return (val1 != val2);
		case _GREATERTHAN:
			return (val1 > val2);
		case _GREATERTHANOREQUALS:
			return (val1 >= val2);
		case _LESSTHAN:
			return (val1 < val2);
		case _LESSTHANOREQUALS:
			return (val1 <= val2);
		// Reached only if _operator holds a value outside 0 to 5, which the constructor never
		// stores.
		default:
			throw new BizRuleException("ValueCondition:evaluate().  Unsupported Operation.");
		}
	}

	private boolean evaluate (String val1, String val2) throws BizRuleException {

		switch (_operator) {
		case _EQUALS:
			return (val1.equals(val2));
		case _NOTEQUALS:
			return (!val1.equals(val2));
		case _GREATERTHAN:
			// compareTo orders by character code, so "10" > "9" is false because '1' sorts before
			// '9'.
			return (val1.compareTo(val2) > 0);
		case _GREATERTHANOREQUALS:
			return (val1.compareTo(val2) >= 0);
		case _LESSTHAN:
			return (val1.compareTo(val2) < 0);
		case _LESSTHANOREQUALS:
			return (val1.compareTo(val2) <= 0);
		default:
			throw new BizRuleException("ValueCondition:evaluate().  Unsupported Operation.");
		}
	}


}
