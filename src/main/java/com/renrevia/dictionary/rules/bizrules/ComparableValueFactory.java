/*
 * Maps type names to ComparableValue classes and creates a fresh, empty instance of the registered
 * class on request. The built-in names are registered when the class loads, with integer and real
 * both mapped to NumericValue, and registerType can add entries or replace them later.
 */
package com.renrevia.dictionary.rules.bizrules;

import com.renrevia.infra.Execution;

import java.util.HashMap;
import java.util.Map;

public class ComparableValueFactory {
	
	public static final String MSGID_BIZRULE_TYPE = "BIZRULE_TYPES";

	private static Map _registeredTypes = null;

	static {
		// All registrations share one try, so a class that fails to load stops the registrations
		// after it; the error is logged, not thrown.
		try {
			registerType("date",
					"com.renrevia.dictionary.rules.bizrules.DateValue");
			registerType("time",
					"com.renrevia.dictionary.rules.bizrules.TimeValue");
			registerType("integer",
					"com.renrevia.dictionary.rules.bizrules.NumericValue");
			registerType("real",
					"com.renrevia.dictionary.rules.bizrules.NumericValue");
			registerType("string",
					"com.renrevia.dictionary.rules.bizrules.StringValue");
		} catch (Exception e) {
			Execution.context().log().event(0, MSGID_BIZRULE_TYPE,
					e);
		}
	}

	public static ComparableValue getInstance(String type)
			throws BizRuleException {
		// An unregistered name gives a null class and any instantiation failure lands in the
		// catch, so both surface as BizRuleException; the class needs an accessible no-argument
		// constructor.
		try {
			Class thisClass = (Class) _registeredTypes.get(type);
			ComparableValue newInst = (ComparableValue) thisClass.newInstance();
			return newInst;
		} catch (Exception exc) {
			throw new BizRuleException("Invalid " + type + ".");
		}
	}

	public static void registerType(String typeName, String className)
			throws ClassNotFoundException {
		Class classObj = Class.forName(className);

		if (_registeredTypes == null)
			_registeredTypes = new HashMap();

		System.out.println("Registering BusinessRule type '" + typeName
				+ "' with class '" + className + "'");
		_registeredTypes.put(typeName, classObj);
	}
}
