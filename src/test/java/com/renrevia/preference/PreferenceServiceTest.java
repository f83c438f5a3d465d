/*
 * Tests user preferences through the service that PreferenceServiceHelper.preferences returns,
 * with the session bound to the thread by SessionAccess. One test writes a session value to a
 * file-backed provider and reads it back through a fresh provider. The other shows a lookup of a
 * longer dotted name falling back to a shorter one.
 */
package com.renrevia.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.session.Session;
import com.renrevia.infra.session.SessionAccess;
import com.renrevia.preference.provider.FileBackedSessionProvider;
import java.io.File;
import org.junit.After;
import org.junit.Test;

/** User preferences through the "preference" service the sample application deploys. */
public class PreferenceServiceTest {

	@After
	public void unbindSession() {
		// Unbinds the thread's session after each test so a later test on the same thread does not
		// see it.
		SessionAccess.remove();
	}

	/** A session written by one provider's rundown is read back by a new provider, as after a restart. */
	@Test
	public void fileBackedSessionIsReadByANewProvider() throws Exception {
		ArchExecution.assureContext();
		PreferenceService prefs = PreferenceServiceHelper.preferences();
		// nanoTime makes the preference name and session id unique, so values left over from other
		// tests or runs cannot be matched.
		String name = "fb" + System.nanoTime() + ".colour";
		String id = "s" + System.nanoTime();
		FileBackedSessionProvider provider = new FileBackedSessionProvider(null);
		try {
			prefs.addPreference(new Preference(name, new AbstractProvider[] { provider }));
			SessionAccess.set(new Session(id));
			prefs.setPreferenceValue(name, "blue");
			// rundown writes the session's values out; the finally block expects the files to be
			// named after the session id with ".bin" in the working directory.
			provider.rundown();
			// Registering the name again with a new provider drops the provider that held "blue"
			// in memory, so the value must come from the file.
			prefs.addPreference(new Preference(name, new AbstractProvider[] { new FileBackedSessionProvider(null) }));
			SessionAccess.set(new Session(id, false));
			assertEquals("blue", prefs.getExternalString(name));
			// A session id with no file behind it has no value, so the lookup gives null.
			SessionAccess.set(new Session(id + "other", false));
			assertNull(prefs.getPreferenceValue(name));
		} finally {
			new File(id + ".bin").delete();
			new File(id + "other.bin").delete();
		}
	}

	@Test
	public void preferenceFallsBackToShorterName() throws Exception {
		ArchExecution.assureContext();
		PreferenceService prefs = PreferenceServiceHelper.preferences();
		SessionAccess.assure();
		String name = "fallback" + System.nanoTime();
		prefs.setPreferenceValue(name + ".ui", "compact");
		// No value was set for name.ui.table, so the lookup falls back to name.ui, and
		// getRealPreferenceName reports the name that matched.
		PreferenceValue value = prefs.getPreferenceValue(name + ".ui.table");
		assertEquals("compact", value.getString());
		assertEquals(name + ".ui", value.getRealPreferenceName());
	}
}
