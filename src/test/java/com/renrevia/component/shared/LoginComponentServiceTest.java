/*
 * Reads the login component's definition, first action and a label through its service. It then
 * requests the config and a preference for a fresh key and expects both files in the preference
 * key list. The finally block deletes the new preference file from the sampleApp preferences
 * directory on disk.
 */
package com.renrevia.component.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevia.component.shared.services.LoginComponentService;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Instance;
import java.io.File;
import java.util.List;
import org.junit.Test;

/** The login component through the LoginComponentService the sample application deploys. */
public class LoginComponentServiceTest {

	@Test
	public void definitionLabelsAndPreferenceFiles() throws Exception {
		LoginComponentService login = (LoginComponentService) ArchExecution.assureContext().getApplication().locate("LoginComponentService");
		assertEquals("LoginComponent", login.getComponentDefinition().getReferenceKey());
		assertEquals("BaseComponentAction", login.getActionsDefinition().get(0).getReferenceKey());
		assertEquals("User name", login.getLocalizedResourceMap(null).get("USERNAME"));
		String key = "pref" + System.nanoTime();
		// This directory is where the test expects the preference file for a key to be written, so
		// it is the place the cleanup deletes from.
		File prefs = new File(Instance.getInstance().getApplicationDirectory("sampleApp"),
				"components/preferences/com/renrevia/component/shared/LoginComponent");
		try {
			// Both getters run only for their side effect: the assertion below expects
			// componentConfig.xml and the new key's file to exist after these calls.
			login.getComponentConfigITO();
			login.getComponentPreferenceITO(key);
			List<String> keys = login.getPreferenceKeyList();
			assertTrue(keys.toString(), keys.contains("componentConfig.xml") && keys.contains(key + ".xml"));
		} finally {
			// File.delete returns false instead of throwing when the file is missing, so cleanup
			// never hides an earlier failure.
			new File(prefs, key + ".xml").delete();
		}
	}
}
