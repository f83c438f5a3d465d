package com.renrevia.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.session.Session;
import com.renrevia.infra.session.SessionAccess;
import com.renrevia.preference.provider.FileBackedSessionProvider;
import java.io.File;
import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

/** User preferences through the "preference" service the sample application deploys. */
public class PreferenceServiceTest {

	@After
	public void unbindSession() {
		SessionAccess.remove();
	}

	@Test
	public void fileBackedSessionKeepsValuesAcrossRundown() throws Exception {
		ArchExecution.assureContext();
		PreferenceService prefs = PreferenceServiceHelper.preferences();
		FileBackedSessionProvider provider = new FileBackedSessionProvider(null);
		File dir = new File(Integer.toHexString(provider.hashCode()));
		try {
			assertTrue(dir.isDirectory());
			String name = "fb" + System.nanoTime() + ".colour";
			prefs.addPreference(new Preference(name, new AbstractProvider[] { provider }));
			SessionAccess.set(new Session("s" + System.nanoTime()));
			prefs.setPreferenceValue(name, "blue");
			provider.rundown();
			assertEquals("blue", prefs.getExternalString(name));
		} finally {
			FileUtils.deleteDirectory(dir);
		}
	}

	@Test
	public void preferenceFallsBackToShorterName() throws Exception {
		ArchExecution.assureContext();
		PreferenceService prefs = PreferenceServiceHelper.preferences();
		SessionAccess.assure();
		String name = "fallback" + System.nanoTime();
		prefs.setPreferenceValue(name + ".ui", "compact");
		PreferenceValue value = prefs.getPreferenceValue(name + ".ui.table");
		assertEquals("compact", value.getString());
		assertEquals(name + ".ui", value.getRealPreferenceName());
	}
}
