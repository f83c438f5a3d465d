package com.renrevia.dictionary.rules.bizrules;

/**
 * A utility class for Profile support.
 * <p>
 * The character "#" followed by a string is a Profile condition.
 * <p>
 * Some Profile Names have space characters in them which are illegal in a Profile
 * Condition, so for a Profile with the name "New Guy", in the parser the condition
 * is "#New_Guy".  So, conversion between the two is neccessary, as so:
 * <p>
 * If there are spaces in the name, convert the spaces to underscores.  If there are
 * Also underbars, quote them in a backslash.
 */
public class ProfileUtil {

	/**
	 * "New Guy" becomes "#New_Guy" and "a_b" becomes "#a\_b", so conditionToName can tell an
	 * original underscore from a space.
	 */
	public static String nameToCondition(String name) {
		//underbars converted to quoted underbars
		String cond = name.replaceAll("_", "\\\\_");
		//spaces replaced with underbars
		cond = cond.replaceAll(" ", "_");

		//now the final predeceding character
		return "#" + cond;
	}

	/**
	 * This is the reverse of nameToCondition: "#New_Guy" gives "New Guy". The first character is
	 * dropped without a check, so the input must carry the "#".
	 */
	public static String conditionToName(String cond) {
		//spaces replacing any non-backslash quoted underbar
		String name = cond.replaceAll("(?<!\\\\)_", " ");
		//quoted underbars are converted to unquoted underbars.
		name = name.replaceAll("\\\\_", "_");

		//the first character is the control character, so take it off
		return name.substring(1);
	}

	public static String getCondition(String name) throws BizRuleException {
		//no Profile conditions are available, so always null
		String rv = null;

		return rv;
	}
}
