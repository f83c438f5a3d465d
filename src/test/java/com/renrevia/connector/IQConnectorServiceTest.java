/*
 * Deploys src/main/webapp in an embedded Jetty and calls its IQConnector web service through
 * IQConnectorProxy, decoding replies with IQResponseSerializer. Helpers build the request XML, the
 * serialized RequestInfo with an optional token, encrypted tokens, and the list of error codes in
 * a reply. The tests cover XML and JSON answers, a null RequestInfo and indented parameters, and
 * an authentication token that decrypts back to its user and repository. They also cover token
 * checks on a protected service, error codes for malformed requests and mode-info checks in the
 * search service. The server starts once before all tests and stops after them.
 */
package com.renrevia.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrevia.infra.Instance;
import com.renrevia.infra.security.OKResourceEncryption;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.search.AuthenticationResponseITO;
import com.renrevia.search.RequestInfo;
import com.renrevia.search.impl.RequestInfoImpl;
import com.renrevia.util.ewr.ErrorRecord;
import com.renrevia.util.ito.AuthenticationTokenITO;
import com.renrevia.util.ito.AuthenticationTokenITOImpl;
import com.renrevia.util.ito.AuthenticationTokenITOSerializer;
import com.renrevia.util.ito.IQResponseITO;
import com.renrevia.util.ito.IQResponseSerializer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The IQConnector web service as deployed by the webapp (web.xml + server-config.wsdd) in an
 * embedded Jetty, called through the IQConnectorProxy client.
 */
public class IQConnectorServiceTest {

	private static Server server;
	private static IQConnectorProxy proxy;

	@BeforeClass
	public static void startWebapp() throws Exception {
		Instance.getInstance(); // started on this thread, as the other test classes of this JVM expect
		server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		webapp.setParentLoaderPriority(true);
		server.setHandler(webapp);
		server.start();
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		// Every test goes through this one proxy, which points at the /services/IQConnector path
		// on the port that was chosen.
		proxy = new IQConnectorProxy("http://localhost:" + port + "/services/IQConnector");
	}

	@AfterClass
	public static void stopWebapp() throws Exception {
		server.stop();
	}

	/**
	 * Each extra argument becomes a String parameter in xml format, in call order, with no params
	 * giving an empty methodParams. Values are appended as they stand, so they must not contain
	 * XML markup characters.
	 */
	public static String request(String service, String method, String responseType, String... params) {
		StringBuilder sb = new StringBuilder("<request><methodClass>").append(service).append("</methodClass><requestMethod>")
				.append(method).append("</requestMethod><responseType>").append(responseType).append("</responseType><methodParams>");
		for (String p : params)
			sb.append("<param paramClass=\"java.lang.String\" format=\"xml\"><string>").append(p).append("</string></param>");
		return sb.append("</methodParams></request>").toString();
	}

	/**
	 * A null token leaves the RequestInfo without a token, which the tests use for unauthenticated
	 * calls.
	 */
	private static String info(String token) {
		RequestInfo info = new RequestInfoImpl();
		info.setToken(token);
		return info.toXml();
	}

	/**
	 * A reply whose EWR has a null error list yields an empty list, so an empty result means no
	 * errors were reported; the codes keep the reply's order.
	 */
	private static List<Integer> errorCodes(String responseXml) {
		List<Integer> codes = new ArrayList<Integer>();
		IQResponseITO response = IQResponseSerializer.fromXml(responseXml);
		if (response.getEWR().getErrors() != null)
			for (ErrorRecord e : response.getEWR().getErrors())
				codes.add(e.getCode());
		return codes;
	}

	/**
	 * The repository key is set only when a user is given, so token(null, ...) carries neither a
	 * user nor a repository. The token XML is encrypted before it is sent.
	 */
	private static String token(String user, Date timeStamp) throws Exception {
		AuthenticationTokenITO token = new AuthenticationTokenITOImpl();
		token.setUserID(user);
		token.setRepositoryReferenceKey(user == null ? null : "repo1");
		token.setTimeStamp(timeStamp);
		return OKResourceEncryption.encryptResource(token.toXml());
	}

	@Test
	public void processRequestAnswersXmlAndJson() throws Exception {
		// With response type "xml" the reply is a serialized IQResponse whose object result is the
		// ApplicationConfig itself.
		String xml = proxy.processRequest(info(null), request("InfraConfigService", "getApplicationConfig", "xml", "sampleApp"));
		ApplicationConfig app = (ApplicationConfig) IQResponseSerializer.fromXml(xml).getObjectResult();
		assertEquals("sampleApp", app.getName());

		// With "json" the reply is a JSON object with a top-level "valid" flag and the config
		// under "responseObject".
		String json = proxy.processRequest(info(null), request("InfraConfigService", "getApplicationConfig", "json", "sampleApp"));
		JSONObject answer = new JSONObject(json);
		assertTrue(answer.getBoolean("valid"));
		assertEquals("sampleApp", answer.getJSONObject("responseObject").getString("name"));
	}

	@Test
	public void processRequestTakesNoRequestInfoAndIndentedParams() throws Exception {
		String call = request("InfraConfigService", "getApplicationConfig", "xml", "sampleApp");
		// A null RequestInfo must still be answered normally for this service.
		ApplicationConfig app = (ApplicationConfig) IQResponseSerializer.fromXml(proxy.processRequest(null, call)).getObjectResult();
		assertEquals("sampleApp", app.getName());
		// Putting a newline and two spaces before each string element checks that the parameter
		// parser skips the whitespace between elements.
		String indented = call.replace("<string>", "\n  <string>");
		app = (ApplicationConfig) IQResponseSerializer.fromXml(proxy.processRequest(info(null), indented)).getObjectResult();
		assertEquals("sampleApp", app.getName());
	}

	@Test
	public void authenticateAnswersDecryptableToken() throws Exception {
		// The parameters are user, password and repository in that order; the decrypted token must
		// carry back the first and the last.
		String xml = proxy.authenticate(request("AuthenticationService", "authenticate", "xml", "user1", "pw", "repo1"));
		AuthenticationResponseITO answer = (AuthenticationResponseITO) IQResponseSerializer.fromXml(xml).getObjectResult();
		AuthenticationTokenITO token = AuthenticationTokenITOSerializer.fromXml(
				OKResourceEncryption.decryptResource(answer.getAuthenticationToken()));
		assertEquals("user1", token.getUserID());
		assertEquals("repo1", token.getRepositoryReferenceKey());
	}

	@Test
	public void protectedServiceChecksToken() throws Exception {
		// The getBundleId call on LocalizationService is the call sent with each kind of token; a
		// fresh, valid token must give no errors and a result.
		String call = request("LocalizationService", "getBundleId", "xml", "connectorTestBundle");
		String valid = proxy.processRequest(info(token("user1", new Date())), call);
		assertTrue(errorCodes(valid).isEmpty());
		assertNotNull(IQResponseSerializer.fromXml(valid).getObjectResult());
		// Each token fault has its own code: no token gives exactly 5000, a token without a user
		// includes 5001, and an expired token includes 5002.
		assertEquals(Arrays.asList(5000), errorCodes(proxy.processRequest(info(null), call)));
		assertTrue(errorCodes(proxy.processRequest(info(token(null, new Date())), call)).contains(5001));
		// The stamp lies one minute beyond the expiration window. For an expiry of 3,600,000 ms
		// the token would be 3,660,000 ms old, which is past the window even if the check runs a
		// little later.
		Date old = new Date(System.currentTimeMillis() - IQServiceProcessor.getExpirationMilliSeconds() - 60000);
		assertTrue(errorCodes(proxy.processRequest(info(token("user1", old)), call)).contains(5002));
	}

	@Test
	public void badRequestsReportErrors() throws Exception {
		// A null request gives 6000 from both entry points; an unknown service or method gives
		// 101; the unknown response type "csv" gives 6002.
		assertEquals(Arrays.asList(6000), errorCodes(proxy.processRequest(info(null), null)));
		assertEquals(Arrays.asList(6000), errorCodes(proxy.authenticate(null)));
		assertEquals(Arrays.asList(101), errorCodes(proxy.authenticate(request("NoSuchService", "authenticate", "xml"))));
		assertEquals(Arrays.asList(101), errorCodes(proxy.authenticate(request("AuthenticationService", "noSuchMethod", "xml"))));
		assertEquals(Arrays.asList(6002), errorCodes(proxy.authenticate(request("AuthenticationService", "authenticate", "csv"))));
	}

	@Test
	public void searchServiceAnswersAndValidatesModeInfo() throws Exception {
		// initialScreen needs no mode info, so a plain RequestInfo must produce no errors.
		assertTrue(errorCodes(proxy.processRequest(info(null), request("SearchService", "initialScreen", "xml"))).isEmpty());
		// A CCA operation needs an active CCAInfo in the RequestInfo: without one, modeInfo.illegal.
		String cca = "<request><methodClass>SearchService</methodClass><requestMethod>addCCASolutions</requestMethod>"
				+ "<responseType>xml</responseType><methodParams><param paramClass=\"int\" format=\"json\">7</param></methodParams></request>";
		// The CCA request above is written by hand because it needs an int parameter in json
		// format, and request only writes String parameters.
		assertEquals(Arrays.asList(102), errorCodes(proxy.processRequest(info(null), cca)));
	}
}
