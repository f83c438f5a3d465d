/*
 * Command-line runner for a tab-separated script that defines preference variables, sets their
 * session values and checks conditions against expected results. DEFINE_VAR lines create and
 * register a Preference once per name, and SET_VAR lines store a PreferenceValue in the session.
 * CONDITION lines parse and evaluate an expression, then print SUCCES or FAILURE to standard error
 * after the echoed line.
 */
package com.renrevia.dictionary.rules.bizrules;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.session.Session;
import com.renrevia.infra.session.SessionAccess;
import com.renrevia.preference.Preference;
import com.renrevia.preference.PreferenceService;
import com.renrevia.preference.PreferenceServiceHelper;
import com.renrevia.preference.PreferenceValue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

public class KGConditionTest {
	private static final String DEFINE_VAR = "DEFINE_VAR";
	private static final String SET_VAR = "SET_VAR";
	private static final String CONDITION_KEY = "CONDITION";

	public static Map<String, Preference> definedMap = new HashMap<String, Preference>();

	public static void main(String[] args) throws Exception {
		String fileName = args[0];

		File f = new File(fileName);
		try (BufferedReader br = new BufferedReader(new FileReader(f))) {

		// The execution context and the session must exist before the preference service and the
		// session are fetched.
		ArchExecution.assureContext();
		SessionAccess.assure();

		PreferenceService prefService = PreferenceServiceHelper.preferences();
		Session session = SessionAccess.get();

		while (br.ready()) {
			String line = br.readLine();
			System.err.print(line);
			String[] tokens = line.split("\t");
			if (tokens[0].compareTo(DEFINE_VAR) == 0) {
				Preference preference = definedMap.get(tokens[1]);
				if (preference == null) {
					preference = new Preference(tokens[1], null);
					preference.setLabel(tokens[1]);
					preference.setDataTypeClass(tokens[2]);
					preference.setPurpose("BusinessCondition");
					prefService.addPreference(preference);
					definedMap.put(tokens[1], preference);
				}
			} else if (tokens[0].compareTo(SET_VAR) == 0) {
				// Uses the Preference that an earlier DEFINE_VAR line created for this name; the
				// value is stored under pref:/ followed by the name.
				Preference preference = definedMap.get(tokens[1]);
				PreferenceValue pv = new PreferenceValue(preference, tokens[2]);
				session.setValue("pref:/" + tokens[1], pv);
			} else if (tokens[0].compareTo(CONDITION_KEY) == 0) {
				// Column 3 holds the expression and column 2 the expected TRUE or FALSE, compared
				// without regard to case; column 1 is not read here.
				Condition cond = Parser.parse(tokens[3]);
				boolean result = cond.evaluate();
				if (result && tokens[2].compareToIgnoreCase("TRUE") != 0) {
					System.err.println("FAILURE: " + line);
				} else if (!(result) && tokens[2].compareToIgnoreCase("FALSE") != 0) {
					System.err.println(": FAILURE");
				} else {
					System.err.println(": SUCCES");
				}

			}
		}
		}
	}
}
