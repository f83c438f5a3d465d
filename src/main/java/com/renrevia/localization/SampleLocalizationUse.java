/*
 * Looks up two keys of the admin bundle in English, switches the client to Italian and looks one
 * key up again, printing each value.
 */
package com.renrevia.localization;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Instance;

import java.util.Locale;

public class SampleLocalizationUse{

	
	public static LocalizationClient localizationClient;
	
	enum fields {OPO, FEEDBCK_COMMENTS};
	public static String bundleName = "admin";	
	
	public static void main(String[] args) { 
		try {
		 Instance.getInstance();
		 // Both calls run before the client is built, because its constructor reads
		 // Execution.context().
		 ArchExecution.assureContext();
		 
		 localizationClient = new LocalizationClient(bundleName, 
				 Locale.ENGLISH, fields.values());
		 

		 
		 String value = localizationClient.getLocalizedValue(fields.OPO);
		System.out.println("Value = " + value);

		 value = localizationClient.getLocalizedValue(fields.FEEDBCK_COMMENTS);
		 System.out.println("Value = " + value);
		 
		 // Re-resolves the locale id, revision and key ids before the next lookup.
		 localizationClient.setLocale(Locale.ITALIAN);
		 
		 value = localizationClient.getLocalizedValue(fields.FEEDBCK_COMMENTS);
		 System.out.println("Value = " + value);
		 
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
