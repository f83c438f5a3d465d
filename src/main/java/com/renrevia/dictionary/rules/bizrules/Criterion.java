/*
 * A named field in a rule, together with the ComparableValue type that governs its operators and
 * formatting; two criteria are equal when their names match.
 */
package com.renrevia.dictionary.rules.bizrules;

public class Criterion {
	
	private String mName;
	private ComparableValue mType;
	private Operator[] mOperators = null;

	public Criterion(String pName, ComparableValue pType) {
		mName = pName;
		mType = pType;
	}

	public String toString() {
		return mName;
	}

	public String getName() {
		return mName;
	}

	public ComparableValue getType() {
		return mType;
	}

	public boolean equals(Object pObject) {
		if (!(pObject instanceof Criterion)) {
			return false;
		}
		Criterion criterion = (Criterion) pObject;
		return mName.equals(criterion.getName());
	}

	public Operator[] getOperators() {
		// Built once and then cached: each operator symbol is paired with the translation at the
		// same index, so the translation array must be at least as long as the operator array.
		if (mOperators == null) {
			String[] operators = mType.getValidOperators();
			String[] operator_translations = mType
					.getValidOperatorTranslations();
			mOperators = new Operator[operators.length];
			for (int i = 0; i < operators.length; i++) {
				String operator_symbol = operators[i];
				String operator_text = operator_translations[i];
				mOperators[i] = new Operator(operator_symbol, operator_text);
			}
		}
		return mOperators;
	}

}
