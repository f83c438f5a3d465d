package com.renrevia.localization;

import static org.junit.Assert.assertEquals;

import com.renrevia.component.support.ComponentResourcesLocalization;
import com.renrevia.infra.ArchExecution;
import java.util.Locale;
import org.junit.Test;

/** The Instance's LocalizationService over the bundles shipped with the sample application. */
public class LocalizationTest {

	enum Labels { USERNAME, LOGIN }

	@Test
	public void bundlesThroughClientAndComponentResources() throws Exception {
		ArchExecution.assureContext();
		Locale locale = ComponentResourcesLocalization.getLocale();
		LocalizationClient client = new LocalizationClient("INFRABundle", locale, Labels.values());
		assertEquals("Log in", client.getLocalizedValue(Labels.LOGIN));
		assertEquals("User name", ComponentResourcesLocalization.resourceMapForComponent("INFRABundle", new String[] { "USERNAME" }).get("USERNAME"));
	}

	@Test
	public void missingBundleKeyIsMarked() throws Exception {
		LocalizationService ls = ArchExecution.assureContext().localization();
		assertEquals("[ NO_SUCH_KEY NOT FOUND ]", ls.getLocalization("INFRABundle", ComponentResourcesLocalization.getLocale(), "NO_SUCH_KEY"));
	}
}
