/*
 * Checks the runtime service's definition, actions, localized labels and preference lifecycle for
 * LoginComponent. The first test gets a preference object for a fresh key, saves it and expects
 * the key plus ".xml" in the preference key list. It then saves the user workspace, expects a
 * non-empty history and deletes the preference in a finally block. The second test reaches the
 * same service through ServiceRequestProcessor using only an XML request.
 */
package com.renrevia.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrevia.component.preferences.BasePreference;
import com.renrevia.component.services.RuntimeComponentService;
import com.renrevia.infra.ArchExecution;
import com.renrevia.request.ServiceRequestProcessor;
import org.junit.Test;

/** Runtime component use through the RuntimeComponentService the sample application deploys. */
public class RuntimeComponentServiceTest {

	@Test
	public void definitionResourcesAndPreferenceHistory() throws Exception {
		RuntimeComponentService rt = (RuntimeComponentService) ArchExecution.assureContext().getApplication().locate("RuntimeComponentService");
		assertEquals("LoginComponent", rt.getComponentDefinition("LoginComponent").getReferenceKey());
		assertEquals("BaseComponentAction", rt.getActionsDefinition("LoginComponent").get(0).getReferenceKey());
		// With a null second argument the map is expected to hold the English label "Log in" under
		// LOGIN.
		assertEquals("Log in", rt.getLocalizedResourceMap("LoginComponent", null).get("LOGIN"));
		String key = "rt" + System.nanoTime();
		// The returned object is cast to BasePreference so its reference key can be set to the
		// fresh key before saving.
		BasePreference pref = (BasePreference) rt.getComponentPreferenceITO("LoginComponent", key);
		pref.setReferenceKey(key);
		try {
			rt.saveComponentPreferenceITO("LoginComponent", pref, key);
			assertTrue(rt.getPreferenceKeyList("LoginComponent").contains(key + ".xml"));
			rt.saveUserWorkspace("preference " + key);
			// The history is requested only after saveUserWorkspace; for this key, with "1" as the
			// third argument, it must not be empty.
			assertFalse(rt.getComponentPreferenceHistory("LoginComponent", key, "1").isEmpty());
		} finally {
			rt.deleteComponentPreferenceITO("LoginComponent", key);
		}
	}

	@Test
	public void serviceMapperPathCreatesTheService() throws Exception {
		// Only the context is prepared here; the service is never located in this test, so the
		// request processor must produce it from the methodClass in the XML.
		ArchExecution.assureContext();
		String response = ServiceRequestProcessor.processRequest(null, "<request><methodClass>RuntimeComponentService</methodClass>"
				+ "<requestMethod>getComponentDefinition</requestMethod><responseType>xml</responseType><methodParams>"
				+ "<param paramClass=\"java.lang.String\" format=\"xml\"><string>LoginComponent</string></param></methodParams></request>");
		assertTrue(response, response.contains("<referenceKey><![CDATA[LoginComponent]]></referenceKey>"));
	}
}
