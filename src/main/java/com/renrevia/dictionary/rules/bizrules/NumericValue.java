package com.renrevia.dictionary.rules.bizrules;

import java.text.Format;
import java.text.NumberFormat;
import java.util.List;

/*****************************************************************************
 * Class NumericValue implements ComparableValue as numeric.
 *****************************************************************************/

public class NumericValue extends ComparableValue {
    /**
     * A fixed serial version lets stored instances still deserialize after compatible changes to
     * this class.
     */
    private static final long serialVersionUID = 8100L;

    public String getType() {
        return "NUMERIC_VALUE";
    }

    //------------------------------------------------------------
    private static final String[] _valid_operators = {
            "=", "!=", ">", ">=", "<", "<="
    };
    /**
     * Each entry is the display text for the operator at the same index in _valid_operators, so
     * both arrays must keep the same order and length.
     */
    private static final String[] _valid_operators_translations = {
            "equal to", "not equal to", "greater than", "greater than or equal to", "less than", "less than or equal to"
    };

    /**
     * These indexes must match the positions in _valid_operators, because findOperator returns a
     * position and evaluate(int, List) tests it against these constants.
     */
    private static final int _EQUALS = 0;
    private static final int _NOTEQUALS = 1;
    private static final int _GREATERTHAN = 2;
    private static final int _GREATERTHANOREQUALS = 3;
    private static final int _LESSTHAN = 4;
    private static final int _LESSTHANOREQUALS = 5;
    /**
     * constructor to create a new NumericValue set to the given Number.
     * @param   value the value to use to create this NumericValue.
     */
    public NumericValue(Number value) {
        super(value);
    }

    public NumericValue() {
    }

    public Object getDefaultValue() {
        // evaluate replaces null list entries with a NumericValue built from this, so a missing
        // number compares as 0.
        return new Integer(0);
    }

    public Format getFormat() {
        // A new locale-dependent NumberFormat is returned on each call, so a caller can change it
        // without affecting other callers.
        return NumberFormat.getInstance();
    }

    /**
     * constructor to create a new NumericValue set to the given String,
     * parsed into a Double.
     * @param   value the value to use to create this NumericValue.
     */
    public NumericValue(String value) throws BizRuleException {
        // The raw text goes to the superclass first, then setValue(String) replaces _value with a
        // parsed Double. For example, "3.5" becomes 3.5, and "abc" throws BizRuleException.
        super(value);
        setValue(value);
    }

    /**
     * constructor to create a new NumericValue set to the given double.
     * @param   value the value to use to create this NumericValue.
     */
    public NumericValue(double value) {
        this(new Double(value));
    }

    /**
     * constructor to create a new NumericValue set to the given integer.
     * @param   value the value to use to create this NumericValue.
     */
    public NumericValue(int value) {
        this(new Integer(value));
    }

    public void setValue(Object value) throws BizRuleException {
        // The value is stored unchecked, but evaluate casts it to Number, so callers must pass a
        // Number.
        _value = value;
    }

    public void setValue(String value) throws BizRuleException {
        try {
            // Double.valueOf ignores surrounding whitespace and accepts forms such as "1e3". A
            // null argument throws, which is reported below as BizRuleException.
            _value = Double.valueOf(value);
        } catch (Exception e) {
            throw new BizRuleException("Unable to convert " + value + " into numeric value.");
        }
    }

    /**
     * Validates the operator and values, then evaluates the operator
     * against the given values.
     * @param   operator one of the strings from {@link #_valid_operators}.
     * @param   values a List of NumericValues.
     * @return  the result of the evaluation.
     */
    public boolean evaluate(String operator, List values) throws BizRuleException {
        // The operator and values are checked before the operator text is turned into an index.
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
        // Matching is exact and case-sensitive, unlike StringValue.
        if (findOperator(operator) < 0) {
            throw new BizRuleException("Unknown Business Rule Operator: "
                    + operator);
        }
    }

    /**
     * @return  an array of the valid operators for instances of this class.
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
     * @return  -1 if the given operator is not a valid operator,
     *      otherwise returns the index into {@link #_valid_operators}
     *      of the given valid operator.
     */
    public int findOperator(String operator) {
        // A null operator counts as not found rather than throwing.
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
     * This method evaluates the given operator with the given
     * values, comparing each value with the one before it.
     * @param 	operator the index of one of the strings from {@link #_valid_operators}.
     * @param 	values a List of 1 or more NumericValues.  The list
     * must have at least as many values as is appropriate for the
     * type of operator.
     * @return 	the result of evalating this condition line.
     */
    private boolean evaluate(int operator, List values) {

        // loop through untill we find a FALSE condition
        // we return TRUE if we make it all the way through w/o a FALSE
        // break it at the first value

        // Replace any nulls in the value list with default values
        {
            // Nulls are replaced in the caller's own list, so that list must be modifiable and is
            // changed by evaluation.
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) == null) {
                    values.set(i, new NumericValue((Number) getDefaultValue()));
                }
            }
        }
        // The list must hold at least one value. Values are compared as doubles, so Integer 2 and
        // Double 2.0 are equal.
        Number nOldValue = ((Number) ((NumericValue) values.get(0)).getValue());
        double oldValue = nOldValue.doubleValue();
        // The comparison is chained, each value against the one before it. (< 1 2 3) holds, but (<
        // 1 3 2) fails at 3 and 2. For "!=" only neighbours are compared, so 1, 2, 1 passes.
        for (int i = 1; i < values.size(); i++) {
            Number nvalue = ((Number) ((NumericValue) values.get(i)).getValue());
            double value = nvalue.doubleValue();

            if ((operator == _EQUALS)
                    && (oldValue != value)) {
                return false;
            } else if ((operator == _NOTEQUALS)
                    && (oldValue == value)) {
                return false;
            } else if ((operator == _GREATERTHAN)
                    && (oldValue <= value)) {
                return false;
            } else if ((operator == _GREATERTHANOREQUALS)
                    && (oldValue < value)) {
                return false;
            } else if ((operator == _LESSTHAN)
                    && (oldValue >= value)) {
                return false;
            } else if ((operator == _LESSTHANOREQUALS)
                    && (oldValue > value)) {
                return false;
            }
            // The current value becomes the left side of the next comparison.
            oldValue = value;
        }
        // The result is true when no adjacent pair failed, which includes a list of a single
        // value.
        return true;
    }

    /**
     * Creates a string representation for this value.
     * @return  a string representation for this value.
     */
    public String toString() {
        // A value parsed from text is a Double, so "3" prints as "3.0".
        return _value.toString();
    }

    public void resetDynamicValue() throws BizRuleException {

    }
}
