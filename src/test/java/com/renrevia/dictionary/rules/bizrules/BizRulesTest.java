/*
 * Parses condition text in prefix form with Parser into Condition trees and checks what evaluate
 * returns. The literal tests cover strings, numbers, date: and time: values and the comparison and
 * text operators, and the logic tests show that and/or stop at the deciding child. The symbol
 * tests bind a session, add typed preferences under fresh names and read them through conditions.
 * They also turn condition text into ConditionList objects and back. Malformed texts must throw
 * BizRuleException either when parsed or when evaluated.
 */
package com.renrevia.dictionary.rules.bizrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.session.SessionAccess;
import com.renrevia.preference.Preference;
import com.renrevia.preference.PreferenceService;
import com.renrevia.preference.PreferenceServiceHelper;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** Business rules: condition text parsed into a Condition tree and evaluated, symbols read from the preferences. */
public class BizRulesTest {

	@After
	public void unbindSession() {
		// This runs after every test, so a session bound by one symbol test is not seen by the
		// tests that follow it.
		SessionAccess.remove();
	}

	private static boolean eval(String text) throws Exception {
		return Parser.parse(text).evaluate();
	}

	@Test
	public void valueTypesAndOperators() throws Exception {
		assertTrue(eval("(= \"abc\" \"abc\")"));
		// String ordering here is by character code and case-sensitive: 'Z' is 90 and 'a' is 97,
		// so "Zebra" sorts before "apple".
		assertTrue(eval("(< \"Zebra\" \"apple\")"));
		// contains ignores case and the spaces around the pattern: " OFFICER " matches "Chief
		// Officer" only once trimmed, since the text ends right after "Officer".
		assertTrue(eval("(contains \"Chief Officer\" \" OFFICER \")"));
		assertTrue(eval("(startswith \"hello world\" \"HEL\")"));
		assertFalse(eval("(!contains \"hello world\" \"lo w\")"));
		assertTrue(eval("(!startswith \"hello world\" \"world\")"));
		// With more than two operands every adjacent pair must hold: 1<2 and 2<3 pass, while in 1
		// 3 2 the pair 3<2 fails.
		assertTrue(eval("(< 1 2 3)"));
		assertFalse(eval("(< 1 3 2)"));
		// 2.5>=2.5 and 2.5>=0.001 both hold, so decimals and exponent notation are both read as
		// numbers.
		assertTrue(eval("(>= 2.5 2.5 1e-3)"));
		assertTrue(eval("(> date:today date:01/01/2000)"));
		// The month comes first and may be a number or a name, so 01/02/2020 and January/02/2020
		// are the same day.
		assertTrue(eval("(= date:01/02/2020 date:January/02/2020)"));
		assertTrue(eval("(>= date:now date:today)"));
		// 8:00 in the morning is before 17:00, so 12-hour times with AM and 24-hour times compare
		// on one scale.
		assertTrue(eval("(< time:08:00AM time:17:00)"));
	}

	@Test
	public void andOrNotShortCircuit() throws Exception {
		assertFalse(eval("(and (> 5 3) (< 2 1))"));
		assertTrue(eval("(or (< 2 1) (> 5 3))"));
		assertFalse(eval("(not (> 5 3))"));
		// the unknown operator after the deciding child is never evaluated
		assertTrue(eval("(or (> 5 3) (foo 1 2))"));
		// Upper-case AND is accepted as well, and its false first child stops evaluation before
		// the unknown foo is reached.
		assertFalse(eval("(AND (< 5 3) (foo 1 2))"));
	}

	@Test
	public void symbolsResolveThroughPreferences() throws Exception {
		ArchExecution.assureContext();
		SessionAccess.assure();
		PreferenceService prefs = PreferenceServiceHelper.preferences();
		String age = "bizAge" + System.nanoTime(), title = "bizTitle" + System.nanoTime();
		Preference p = new Preference(age, null);
		p.setDataTypeClass("integer");
		prefs.addPreference(p);
		prefs.setPreferenceValue(p, "42");
		p = new Preference(title, null);
		p.setDataTypeClass("string");
		prefs.addPreference(p);
		prefs.setPreferenceValue(p, "Chief Technology Officer");

		// The symbols are the preference names; contains reads the string title and < reads the
		// integer age from the preferences' data types.
		Condition c = Parser.parse("(and (contains " + title + " \"officer\") (not (< " + age + " 18)))");
		assertTrue(c.evaluate());
		// The condition names title twice and age once, but only two symbols are counted, so
		// repeated names count once.
		assertEquals(2, c.getSymbols().size());
		// The parsed condition is evaluated again without reparsing: with age 12, (< age 18)
		// becomes true, so the not and the whole and are false.
		prefs.setPreferenceValue(age, "12");
		assertFalse(c.evaluate());

		// ConditionList <-> condition text
		String text = "(and (or (contains " + title + " \"chief\")(!contains " + title + " \"cto\"))(> " + age + " 40))";
		// The top-level and splits into two lists: the or group of the two title tests, and the
		// comparison on age.
		List<ConditionList> lists = RulesUtil.getBCForLispString(text);
		assertEquals(2, lists.size());
		// toString writes the operators as words, "contains" and "does not contain", joined by
		// "or", with the quotes removed from the values.
		assertEquals(title + " contains chief or " + title + " does not contain cto", lists.get(0).toString());
		// getBCString rebuilds the exact input text, including the missing space between adjacent
		// children ")(".
		assertEquals(text, RulesUtil.getBCString(lists));
		// A single comparison comes back unwrapped, with no surrounding and.
		assertEquals("(> " + age + " 40)", RulesUtil.getBCString(RulesUtil.getBCForLispString("(> " + age + " 40)")));
	}

	@Test
	public void valueConditionComparesSymbolValue() throws Exception {
		ArchExecution.assureContext();
		SessionAccess.assure();
		PreferenceService prefs = PreferenceServiceHelper.preferences();
		String age = "bizValueAge" + System.nanoTime();
		Preference p = new Preference(age, null);
		p.setDataTypeClass("integer");
		prefs.addPreference(p);
		prefs.setPreferenceValue(p, "42");
		// ValueCondition takes the operator and its operands directly: a Symbol read from the
		// preference and a Double, so 42 > 18.0 holds.
		assertTrue(new ValueCondition(">", Arrays.asList(new Symbol(age), 18.0)).evaluate());
	}

	@Test
	public void malformedConditions() throws Exception {
		// Parse-time failures: and with no children, not with two children, an invalid date, and
		// the unknown prefix color:.
		for (String text : new String[] { "(and)", "(not (> 1 0) (> 2 0))", "(> date:xyz date:today)", "(> color:red 1)" }) {
			try {
				Parser.parse(text);
				fail(text);
			} catch (BizRuleException expected) {
			}
		}
		// These texts parse but fail when evaluated: an unknown operator, a number compared with a
		// string, and contains applied to numbers.
		for (String text : new String[] { "(foo 1 2)", "(= 1 \"a\")", "(contains 3 1)" }) {
			try {
				eval(text);
				fail(text);
			} catch (BizRuleException expected) {
			}
		}
		// Empty text yields null instead of an exception. getConditionForString also returns null
		// for "(and)", even though Parser.parse throws on that text above.
		assertNull(Parser.parse(""));
		assertNull(RulesUtil.getConditionForString("(and)"));
	}
}
