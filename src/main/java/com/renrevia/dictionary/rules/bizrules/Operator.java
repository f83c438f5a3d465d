package com.renrevia.dictionary.rules.bizrules;

/** Represents an operator by a symbol and a description */
public class Operator {

    /**
     * Constructor that takes the symbol for the new Operator and the human readable text
     */
    public Operator(String pSymbol, String pText) {
        mSymbol = pSymbol;
        mText = pText;
    }

    /**
     * Returns a text description of the Operator
     */
    public String toString() {
        return mText;
    }

    /**
     * Returns an Operator symbol
     */
    public String getSymbol() {
        return mSymbol;
    }

    /**
     * Compares if two Operators are
     * equal
     */
    public boolean equals(Object pObject) {
        // Operators are equal only when both the symbol and the display text match. An argument
        // that is not an Operator is never equal.
        if (pObject instanceof Operator) {
            Operator operator = (Operator) pObject;
            return mSymbol.equals(operator.getSymbol()) && mText.equals(operator.toString());
        }
        return false;
    }

    private String mSymbol;
    private String mText;
}
