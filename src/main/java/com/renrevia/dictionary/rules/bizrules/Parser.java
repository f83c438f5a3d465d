package com.renrevia.dictionary.rules.bizrules;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A Parser object is used to convert a String representation of a business
 * condition (expressed as a Lisp expression) into a hierarchy of Condition objects.
 */
public class Parser {

    public static final String DEBUG_PROFILE_NAME = "DEBUG_PROFILE_NAME";

    /**
     * parse a string contains a business rule. Break the string into tokens
     * that are passed into the parse method and return a Condition.
     *
     * @param text string contains a business rule.
     * @return the result Condition.
     */
    public static Condition parse(String text) throws BizRuleException {
        // Delimiters come back as tokens (third argument true), so quotes and parentheses can
        // drive the parse. Tokens that are only whitespace are dropped later.
        StringTokenizer st = new StringTokenizer(text, " \"()\r\n\t", true);

        //now the tokens are not true tokens.  In the case of multiword string values
        //(ie: "still management"), the value is split into multiple tokens, so
        //the parse on the StringTokenizer reassembles them while building a List
        List list = parse(st);

        // A text with no tokens, or one that starts with ")", gives null instead of a Condition.
        if (list == null || list.size() == 0) return null;

        //there is only supposed to be one top-level condition, so take the first
        return (Condition) list.get(0);

    }

    /**
     * parse a StringTokekizer and map it into a Condition structure.
     *
     * @param st the tokenizer to parse.
     * @return the list of parsed Conditions and values.
     */
    protected static List parse(StringTokenizer st) throws BizRuleException {
        // This method recurses: each "(" goes down one level, and each ")" returns the list
        // collected at that level.
        List list = new ArrayList();
        String phrase = null;

        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            //for multiword strings, we want to tokenize them first, then
            //get the entire string assembled back into 1 token
            if (token.equals("\"")) {
                // Inside a phrase every token is appended, spaces included, so the spacing inside
                // quotes is kept. A quote that is never closed leaves its phrase out of the list.
                if (phrase == null) {
                    //start phrase
                    phrase = "";
                    continue;
                } else {
                    //end of phrase
                    token = '"' + phrase + '"';
                    phrase = null;
                }
            }
            if (phrase != null) {
                //in a phrase
                phrase = phrase + token;
                continue;
            }

            //trim the token
            token = token.trim();
            //empty token
            if (token.length() == 0) continue;

            // "#New_Guy" refers to the profile "New Guy". It becomes (or <profile condition> (=
            // "New Guy" DEBUG_PROFILE_NAME)). When the profile has no condition text, or that text
            // parses to null, nothing is added.
            if (token.startsWith("#")) {
                //Profile Name, need to dig out condition of that profile
                //and parse it.
                String profileName = ProfileUtil.conditionToName(token);
                String conditionStr = ProfileUtil.getCondition(profileName);

                ArrayList children = new ArrayList();
                ArrayList childrenEq = new ArrayList();
                childrenEq.add(new StringValue(profileName));
                childrenEq.add(new Symbol(DEBUG_PROFILE_NAME));

                if (conditionStr != null && !conditionStr.equals("")) {
                    Condition parsedCond = parse(conditionStr);
                    if (parsedCond != null) {
                        children.add(parsedCond);
                        children.add(new ComparisonCondition("=", childrenEq));
                        Condition cond = new OrCondition(children);
                        list.add(cond);
                    }
                }
            } else if (token.equals("(")) {
                //Beginning of new statement definition
                Condition thisCond = null;
                //next token is the condition_name
                String operation = getNextToken(st);
                if (operation == null) {
                    throw new BizRuleException("Missing operation after \"(\"");
                }
                // The operation name is read before recursing, so the children are the remaining
                // tokens up to the matching ")".
                List children = parse(st);

                // The keyword match ignores case. Any other name, such as "contains" or ">=",
                // becomes a ComparisonCondition with that operator.
                if (operation.equalsIgnoreCase("and")) {
                    thisCond = new AndCondition(children);
                } else if (operation.equalsIgnoreCase("or")) {
                    thisCond = new OrCondition(children);
                } else if (operation.equalsIgnoreCase("not")) {
                    thisCond = new NotCondition(children);
                } else {
                    //not one of the primary types, so it must be a condition
                    thisCond = new ComparisonCondition(operation, children);
                }
                list.add(thisCond);
            } else if (token.equals(")")) {
                //ending of conditions
                return list;
            } else {
                Object obj = objectifyToken(token);
                list.add(obj);
            }
        }

        return list;
    }

    /**
     * Whitespace-only tokens are skipped, and null is returned when the input ends first. Quotes
     * get no special handling here.
     */
    private static String getNextToken(StringTokenizer st) {
        String token = null;
        while (st.hasMoreTokens()) {
            token = st.nextToken();
            token = token.trim();
            if (token.length() != 0) break;
        }
        //token could be null and have no more tokens
        return token;
    }


    private static Object objectifyToken(String token) throws BizRuleException {
        Object obj = null;

        // The token is never empty here, because parse drops empty tokens, so charAt(0) cannot
        // throw.
        if (token.charAt(0) == '"') {
            //the quote marks are in the token, get rid of them
            String cleanedup = token.replace('"', ' ').trim();
            obj = new StringValue(cleanedup);
        } else {
            //try to figure if token is a double
            try {
                // Any text that Double accepts, such as "42" or "1e3", becomes a NumericValue and
                // can never be a symbol.
                double number = Double.parseDouble(token);
                obj = new NumericValue(number);
            } catch (Exception e) {
                int colon = token.indexOf(':');
                // colon > 0 requires a non-empty prefix. For example, "date:monday" gives type
                // "date" and value "monday", while ":x" and "x" become Symbols.
                if (colon > 0) {
                    String type = token.substring(0, colon);
                    String value = token.substring(colon + 1);
                    ComparableValue newInst = ComparableValueFactory.getInstance(type);
                    newInst.setValue(value);
                    //the entire token (type prefix included) is kept as the symbolic value
                    newInst.setSymbolicValue(token);
                    obj = newInst;
                } else {
                    obj = new Symbol(token);
                }
            }
        }

        return obj;
    }
}
