package com.renrevia.dictionary.rules.bizrules;

import java.text.Format;
import java.util.List;

/*****************************************************************************
 * Class StringValue implements ComparableValue as a string.
 *****************************************************************************/

public class StringValue extends ComparableValue {
    /**
     * A fixed serial version lets stored instances still deserialize after compatible changes to
     * this class.
     */
    private static final long serialVersionUID = 8100L;

    public String getType() {
        return "STRING_VALUE";
    }

    //------------------------------------------------------------
    private static final String[] _valid_operators = {
            "=", "!=", ">", ">=", "<", "<=", "contains", "!contains", "startswith", "!startswith"
    };
    private static final String[] _valid_operators_translations = {
            "same as", "not the same as", "alphabetically after", "same as / alph. after", "alphabetically before", "same as / alph. before",
            "contains", "does not contain", "starts with", "does not start with"
    };

    /**
     * The indexes must match positions in _valid_operators, because findOperator returns a
     * position.
     */
    private static final int _EQUALS = 0;
    private static final int _NOTEQUALS = 1;
    private static final int _GREATERTHAN = 2;
    private static final int _GREATERTHANOREQUALS = 3;
    private static final int _LESSTHAN = 4;
    private static final int _LESSTHANOREQUALS = 5;
    private static final int _CONTAINS = 6;
    private static final int _NOTCONTAIN = 7;
    private static final int _STARTSWITH = 8;
    private static final int _NOTSTARTSWITH = 9;

    /**
     * constructor to create a new StringValue set to the given String.
     * @param 	value the value to use to create this StringValue.
     */
    public StringValue(String value) {
        super(value);
    }

    public StringValue() {
        super();
    }

    public Object getDefaultValue() {
        // This is non-empty placeholder text. evaluate does not use it for nulls; it substitutes
        // "".
        return "Value";
    }

    public Format getFormat() {
        return null;
    }

    public void setValue(Object value) {
        _value = value;
    }

    public void setValue(String value) {
        _value = value;
    }

    /**
     * Validates the operator and values, then evaluates the operator
     * against the given values.
     * @param   operator one of the strings from {@link #_valid_operators}.
     * @param   values a List of StringValues.
     * @return  the result of the evaluation.
     */
    public boolean evaluate(String operator, List values) throws BizRuleException {
        validate(operator, values);
        int op = findOperator(operator);

        return evaluate(op, values);
    }

    /**
     * Examines the given operator to see if it is a valid operator
     * for this subtype.
     *
     * @throws  BizRuleException if the given operator
     *      is not a valid operator for this class.
     */
    protected void validateOperator(String operator) throws BizRuleException {
        if (findOperator(operator) < 0) {
            throw new BizRuleException("Unknown Business Rule Operator: "
                    + operator);
        }
    }

    /**
     * @return  an array of the operators for this class.
     */
    public String[] getValidOperators() {
        return _valid_operators;
    }

    /**
     * @return  an array Strings, each the translation of the valid 
     *   operator at the same index in the array as returned by 
     *   getValidOperators().
     */
    public String[] getValidOperatorTranslations() {
        return _valid_operators_translations;
    }

    /**
     * Examines the given operator to see if it is a valid operator for
     * this class, ignoring case.
     *
     * @param operator a string, should be one of the operators listed by
     *    getValidOperators().
     * @return -1 if the given operator is not a valid operator,
     * otherwise returns the index into {@link #_valid_operators}
     * of the given valid operator.
     */
    public int findOperator(String operator) {
        if (operator != null) {
            for (int i = 0; i < _valid_operators.length; i++) {
                // Unlike NumericValue, operators match ignoring case, so "CONTAINS" and
                // "StartsWith" are accepted.
                if (operator.equalsIgnoreCase(_valid_operators[i])) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * This method evaluates the given operator with the given
     * values.
     *
     * @param 	operator the index of one of the operators.
     * @param 	values a List of 1 or more StringValues.  The list
     * must have at least as many values as is appropriate for the
     * type of operator.
     * @return 	the result of evalating this condition line.
     */
    private boolean evaluate(int operator, List values) {
        // Replace any nulls in the value list with empty values
        for (int i = 0; i < values.size(); i++) {
            // Nulls are replaced in the caller's own list, so that list must be modifiable.
            if (values.get(i) == null) {
                values.set(i, new StringValue(""));
            }
        }
        // loop through untill we find a FALSE condition
        // we return TRUE if we make it all the way through w/o a FALSE
        // break it at the first value
        switch (operator) {
            case _CONTAINS:
            case _STARTSWITH: {
                // Every later value must occur in, or start, the first value. Both sides are
                // lowercased and trimmed, so "Chief Officer" contains " OFFICER ". A null string
                // fails, and a single value gives true.
                String firstValue = (String) ((StringValue) values.get(0)).getValue();
                if (firstValue == null) {
                    return false;
                }
                // toLowerCase uses the default locale, so the results for some letters depend on
                // it.
                firstValue = firstValue.toLowerCase().trim();
                for (int i = 1; i < values.size(); i++) {
                    String value = (String) ((StringValue) values.get(i)).getValue();
                    if (value == null) {
                        return false;
                    }
                    value = value.toLowerCase().trim();

                    if ((operator == _CONTAINS)
                            && (firstValue.indexOf(value) < 0)) {
                        return false;
                    } else if ((operator == _STARTSWITH)
                            && (!firstValue.startsWith(value))) {
                        return false;
                    }
                }
                break;
            }
            case _NOTCONTAIN:
            case _NOTSTARTSWITH: {
                // The negated forms fail if any later value occurs in, or starts, the first value.
                // Null later values are skipped, but a null first value still gives false.
                String firstValue = (String) ((StringValue) values.get(0)).getValue();
                if (firstValue == null) {
                    return false;
                }
                firstValue = firstValue.toLowerCase().trim();
                for (int i = 1; i < values.size(); i++) {
                    String value = (String) ((StringValue) values.get(i)).getValue();
                    if (value == null) {
                        continue;
                    }
                    value = value.toLowerCase().trim();

                    if ((operator == _NOTCONTAIN)
                            && (firstValue.indexOf(value) >= 0)) {
                        return false;
                    } else if ((operator == _NOTSTARTSWITH)
                            && (firstValue.startsWith(value))) {
                        return false;
                    }
                }
                break;
            }

            default: {
                // the first value:
                String oldValue = (String) ((StringValue) values.get(0)).getValue();
                if (oldValue == null) {
                    oldValue = "";
                }
                for (int i = 1; i < values.size(); i++) {
                    String value = (String) ((StringValue) values.get(i)).getValue();
                    if (value == null) {

                        value = "";
                    }
                    if (value != null && oldValue != null) {
                        // compareTo is case-sensitive and works by UTF-16 code unit, so "Zebra"
                        // sorts before "apple" and "<" holds for them.
                        int comparison = oldValue.compareTo(value);
                        if ((operator == _EQUALS)
                                && (comparison != 0)) {
                            return false;
                        } else if ((operator == _NOTEQUALS)
                                && (comparison == 0)) {
                            return false;
                        } else if ((operator == _GREATERTHAN)
                                && (comparison <= 0)) {
                            return false;
                        } else if ((operator == _GREATERTHANOREQUALS)
                                && (comparison < 0)) {
                            return false;
                        } else if ((operator == _LESSTHAN)
                                && (comparison >= 0)) {
                            return false;
                        } else if ((operator == _LESSTHANOREQUALS)
                                && (comparison > 0)) {
                            return false;
                        }
                    } else if ((operator != _EQUALS || value != oldValue)
                            && (operator != _NOTEQUALS || value == oldValue)) {
                        return false;
                    }
                    oldValue = value;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Creates a string representation for this value.
     * @return  a string representation for this value.
     */
    public String toString() {
        // An unset value prints as empty text. Otherwise the value is wrapped in quotes, the
        // string-literal form that Parser reads back.
        if (_value == null) {
            return "";
        }
        return "\"" + _value.toString() + "\"";
    }

    public void resetDynamicValue() throws BizRuleException {

    }
}
