/*
 * Checks the LocalizationService on the bundles shipped with the sample application. It covers a
 * client over one bundle with enum labels, the resource map of a component, the marker for an
 * unknown key, and a language file with fewer keys than the default one. A further test calls the
 * service through the request processor in a freshly started child JVM. That child signs in first
 * and passes the token on each call, turns the bundle name and the key into ids, and reads the
 * text by those ids.
 */
package com.renrevia.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevia.component.support.ComponentResourcesLocalization;
import com.renrevia.connector.IQConnectorServiceTest;
import com.renrevia.connector.IQRequestProcessor;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.ChildJvm;
import com.renrevia.infra.Instance;
import com.renrevia.localization.impl.BundleManager;
import com.renrevia.localization.impl.LocalizationBundle;
import com.renrevia.search.AuthenticationResponseITO;
import com.renrevia.search.RequestInfo;
import com.renrevia.search.impl.RequestInfoImpl;
import com.renrevia.util.ito.IQResponseSerializer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import org.junit.Test;

/** The Instance's LocalizationService over the bundles shipped with the sample application. */
public class LocalizationTest {

	/**
	 * The constant names are the bundle keys that the client looks up.
	 */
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
		// An unknown key comes back as its name inside the NOT FOUND marker, not as null or an
		// exception.
		assertEquals("[ NO_SUCH_KEY NOT FOUND ]", ls.getLocalization("INFRABundle", ComponentResourcesLocalization.getLocale(), "NO_SUCH_KEY"));
	}

	/** A language file with fewer lines than the default one still loads. */
	@Test
	public void partlyTranslatedLocaleLoads() throws Exception {
		File dir = Files.createTempDirectory("bundles").toFile();
		// Part_en_US holds three keys and Part_it only C, so loading the Italian file must cope
		// with A and B missing.
		Files.write(new File(dir, "Part_en_US.properties").toPath(), Arrays.asList("A=a", "B=b", "C=c"), StandardCharsets.UTF_8);
		Files.write(new File(dir, "Part_it.properties").toPath(), Arrays.asList("C=ci"), StandardCharsets.UTF_8);
		String saved = BundleManager.BUNDLE_LOCATION;
		// BUNDLE_LOCATION is a static field shared by the whole JVM. It points at the temp
		// directory, with a trailing separator, and is restored in finally so other tests read the
		// shipped bundles.
		BundleManager.BUNDLE_LOCATION = dir.getPath() + File.separator;
		try {
			LocalizationBundle bundle = new BundleManager(Locale.US).getBundle("Part");
			// Values are read by the numeric locale id and key id that the bundle hands out, not
			// by name.
			assertEquals("ci", bundle.getLocalization(BundleManager.getLocaleId(Locale.ITALIAN), bundle.getId("C")));
		} finally {
			BundleManager.BUNDLE_LOCATION = saved;
		}
	}

	/** On a freshly started instance, before any component is localized, through processRequest. */
	@Test
	public void bundleThroughIQConnectorOnAFreshStart() throws Exception {
		String out = new ChildJvm("sample/bootstrap.xml", Collections.<String>emptyList(), LocalizationTest.class).finish();
		// The key id of an unknown key comes back as -1.
		assertTrue(out, out.contains("LOGIN text = Log in, unknown key id = -1"));
	}

	private static Object call(String token, String method, String... params) {
		RequestInfo info = new RequestInfoImpl();
		info.setToken(token);
		StringBuilder sb = new StringBuilder("<request><methodClass>LocalizationService</methodClass><requestMethod>").append(method)
				.append("</requestMethod><responseType>xml</responseType><methodParams>");
		for (String p : params)
			sb.append(p.matches("-?\\d+") ? "<param paramClass=\"int\" format=\"json\">" + p + "</param>"
					: "<param paramClass=\"java.lang.String\" format=\"xml\"><string>" + p + "</string></param>");
		return IQResponseSerializer.fromXml(new IQRequestProcessor().processRequest(info.toXml(),
				sb.append("</methodParams></request>").toString())).getObjectResult();
	}

	/** The child JVM: starts the instance, signs in and reads LOGIN of INFRABundle through processRequest. */
	public static void main(String[] args) {
		Instance.getInstance();
		// Signing in as user1 on repo1 gives the token that every later call carries.
		String xml = new IQRequestProcessor().authenticate(IQConnectorServiceTest.request("AuthenticationService", "authenticate", "xml", "user1", "pw", "repo1"));
		String token = ((AuthenticationResponseITO) IQResponseSerializer.fromXml(xml).getObjectResult()).getAuthenticationToken();
		String bundleId = String.valueOf(call(token, "getBundleId", "INFRABundle"));
		String keyId = String.valueOf(call(token, "getKeyId", bundleId, "LOGIN"));
		// The bundle id, 0 and the key id all match the digit pattern, so call sends all three as
		// int parameters.
		System.out.println("LOGIN text = " + call(token, "getLocalization", bundleId, "0", keyId)
				+ ", unknown key id = " + call(token, "getKeyId", bundleId, "NO_SUCH_KEY"));
		// The explicit exit ends the child as soon as the line is printed.
		System.exit(0);
	}
}
