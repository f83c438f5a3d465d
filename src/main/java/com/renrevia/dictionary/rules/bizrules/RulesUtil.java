/*
 * Converts between lists of ConditionList objects and the Lisp-style strings that Parser reads.
 * getBCString turns lists into one string, and getBCForLispString goes back: it wraps the string
 * so the top level is an "and" whose children are "or" groups or comparisons, parses it, and turns
 * each child into one ConditionList. Each comparison becomes a ConditionLine through
 * addMatchCondition, which asks the preference service for the variable's data type. It then
 * creates an empty value of the matching class and picks the operator with the same symbol.
 */
package com.renrevia.dictionary.rules.bizrules;

import com.renrevia.preference.Preference;
import com.renrevia.preference.PreferenceService;
import com.renrevia.preference.PreferenceServiceHelper;

import java.util.ArrayList;
import java.util.List;

/*****************************************************************************
 * This class is used as a utility class and performs conversions to and from
 * lisp format to condition list objects
 ****************************************************************************/

public class RulesUtil {

    /**
     * Each list's Lisp string is appended with no separator added here, and only two or more lists
     * get the "(and ...)" wrapper. For example, lists A and B give "(and " + A + B + ")", a single
     * list gives its own string, and an empty list gives "".
     */
    public static String getBCString(List<ConditionList> all) {
        StringBuffer sb = new StringBuffer();

        int listSize = all.size();
        if (listSize > 1) {
            sb.append("(and ");
        }
        for (int i = 0; i < listSize; i++) {
            ConditionList bc = all.get(i);
            sb.append(bc.toLispString());
        }
        if (listSize > 1) {
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * The rethrow passes any failure to reach the preference service up unchanged; the
     * preference's data-type class is then mapped by getCVType.
     */
    public static String getCVTypeFromPreferenceName(String varName) throws Exception {
        String rv = "";
        PreferenceService ps = null;
        try {
            ps = PreferenceServiceHelper.preferences();
        } catch (Exception ex) {
            throw ex;
        }
        Preference p = ps.getPreference(varName);
        String clStr = p.getDataTypeClass();
        rv = getCVType(clStr);
        return rv;
    }

    /**
     * Matching is exact and case-sensitive, so "real" and "integer" both give NumericValue, and
     * any other name, "String" included, gives the empty string.
     */
    public static String getCVType(String type) {

        String rv = "";

        if (type.compareTo("string") == 0) {
            rv = "com.renrevia.dictionary.rules.bizrules.StringValue";
        } else if (type.compareTo("real") == 0 || type.compareTo("integer") == 0) {
            rv = "com.renrevia.dictionary.rules.bizrules.NumericValue";
        } else if (type.compareTo("date") == 0) {
            rv = "com.renrevia.dictionary.rules.bizrules.DateValue";
        } else if (type.compareTo("time") == 0) {
            rv = "com.renrevia.dictionary.rules.bizrules.TimeValue";
        }

        return rv;
    }

    public static ComparableValue createComparableValue(String cvType) {
        ComparableValue rv = null;
        try {
            // The class needs a public no-argument constructor; any failure, including the empty
            // name getCVType returns for an unknown type, is printed and leaves rv null.
            rv = (ComparableValue) Class.forName(cvType).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }

    public static Operator getOperator(ComparableValue cv, String opString) {

        Operator rv = null;
        // The Criterion named "temp" exists only to get the operator list that fits cv's type; the
        // first operator whose symbol equals opString exactly is returned, or null if none does.
        Criterion criterion = new Criterion("temp", cv);
        Operator[] operators = criterion.getOperators();

        for (int k = 0; k < operators.length; k++) {
            Operator op = operators[k];
            if (op.getSymbol().equals(opString)) {
                rv = op;
                break;
            }
        }
        return rv;
    }

    public static Condition getConditionForString(String pLispString) {
        Condition condition = null;

        // Null or blank input returns null without parsing, and a parse error is printed and also
        // returns null.
        if (pLispString != null && pLispString.trim().length() > 0) {
            try {
                // For example, "(= VAR1 \"x\")" becomes "(and (or (= VAR1 \"x\")))", and "(or
                // ...)" becomes "(and (or ...))". The checks look at the untrimmed string, so
                // leading spaces cause extra wrapping.
                if (!pLispString.startsWith("(and ")) {
                    if (!pLispString.startsWith("(or ")) {
                        pLispString = "(or " + pLispString + ")";
                    }
                    pLispString = "(and " + pLispString + ")";
                }
                condition = Parser.parse(pLispString);
            } catch (BizRuleException ex) {
                ex.printStackTrace();
            }
        }
        return condition;
    }

    public static List<ConditionList> getBCForLispString(String pLispString) throws Exception {

        List<ConditionList> rv = new ArrayList<ConditionList>();

        Condition andCondition = getConditionForString(pLispString);
        if (andCondition != null) {
            // Each direct child of the top condition becomes one ConditionList. A child that is
            // neither an OrCondition nor a ComparisonCondition still adds an empty list.
            for (int i = 0; i < andCondition.size(); i++) {
                Condition condition = (Condition) andCondition.get(i);
                ConditionList businessCondition = new ConditionList();
                if (condition instanceof OrCondition) {
                    int orConditions = condition.size();
                    for (int j = 0; j < orConditions; j++) {
                        addMatchCondition((ComparisonCondition) condition.get(j), businessCondition);
                    }

                } else if (condition instanceof ComparisonCondition) {
                    addMatchCondition((ComparisonCondition) condition, businessCondition);
                }
                rv.add(businessCondition);
            }
        }
        return rv;
    }

    private static void addMatchCondition(ComparisonCondition pMatchCondition, ConditionList pBusinessCondition) {


        // Element 1 of the comparison is taken as its value and element 0, read below, as its
        // variable.
        ComparableValue cValue = (ComparableValue) pMatchCondition.get(1);
        Object value = cValue.getValue();

        if (cValue instanceof DateValue) {
            // a DateValue may stand for a day of the week; in that case the
            // day name is used instead of the value returned above
            String symbolicValue = cValue.getSymbolicValue();

            if (symbolicValue.equals("date:sunday")) {
                value = "sunday";
            } else if (symbolicValue.equals("date:monday")) {
                value = "monday";
            } else if (symbolicValue.equals("date:tuesday")) {
                value = "tuesday";
            } else if (symbolicValue.equals("date:wednesday")) {
                value = "wednesday";
            } else if (symbolicValue.equals("date:thursday")) {
                value = "thursday";
            } else if (symbolicValue.equals("date:friday")) {
                value = "friday";
            } else if (symbolicValue.equals("date:saturday")) {
                value = "saturday";
            }
        }

        String criterionString = null;

        Object variable = pMatchCondition.get(0);
        // A typed token such as "x:y" gives the whole token through getSymbolicValue; a Symbol
        // gives "pref:attr" or just the attribute.
        if (variable instanceof ComparableValue) {
            criterionString = ((ComparableValue) variable).getSymbolicValue();
        } else {
            criterionString = variable.toString();
        }

        String operatorString = pMatchCondition.getName();

        PreferenceService ps = null;
        try {
            ps = PreferenceServiceHelper.preferences();
        } catch (Exception ex) {
            // A failure to reach the preference service becomes an unchecked exception.
            throw new IllegalStateException("preference service unavailable", ex);
        }
        Preference p = ps.getPreference(criterionString);
        // If the variable is not a known preference, a message is printed and no line is added, so
        // the ConditionList can end up shorter than its "or" group.
        if (p == null) {
            System.err.println("missing variable");
            return;
        }
        String clStr = p.getDataTypeClass();
        String cvType = getCVType(clStr);
        ComparableValue cv = createComparableValue(cvType);

        // The Criterion gets a fresh value of the preference's type, and the operator may be null
        // if its symbol is not listed for that type.
        Criterion criterion = new Criterion(criterionString, cv);
        Operator operator = getOperator(cv, operatorString);
        ConditionLine line = new ConditionLine(criterion, operator, value);
        pBusinessCondition.add(line);
    }
}
