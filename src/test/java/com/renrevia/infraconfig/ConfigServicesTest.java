/*
 * Exercises the configuration services of the sample instance running in the test JVM. These are
 * the file-based InfraConfigService, the revisioned service over a Subversion working copy, the
 * request-processor facade, publishing to and releasing from the database store, and the login
 * module. A class-level setup starts the instance and applies the SQL schema. Each test starts and
 * ends with a reset execution context, whose user ID and error list several tests set and then
 * read. One test runs in a child JVM over a copied config directory, so its saves and deletes
 * change only the copy. Keys and users suffixed with System.nanoTime keep tests and runs apart.
 */
package com.renrevia.infraconfig;

import static org.junit.Assert.*;

import com.renrevia.connector.IQRequestProcessor;
import com.renrevia.infra.Application;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Instance;
import com.renrevia.infra.db.BindingType;
import com.renrevia.infra.db.IQConnectionPool;
import com.renrevia.infra.db.SQLBindings;
import com.renrevia.infra.ChildJvm;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.ConfigRelease;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.impl.LanguageConfigImpl;
import com.renrevia.infraconfig.ito.impl.LanguageConfigKeyImpl;
import com.renrevia.infraconfig.ito.impl.ServiceConfigImpl;
import com.renrevia.infraconfig.ito.impl.ServiceConfigKeyImpl;
import com.renrevia.infraconfig.ito.impl.UISkinConfigImpl;
import com.renrevia.infraconfig.services.ConfigReleaseService;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.infraconfig.services.impl.DBInfraConfigStoreImpl;
import com.renrevia.infraconfig.services.impl.PublishToDBInfraConfigStore;
import com.renrevia.infraconfig.services.impl.RevisionedInfraConfigServiceImpl;
import com.renrevia.module.services.InfraModuleService;
import com.renrevia.revision.RevisionManagerFactory;
import com.renrevia.search.impl.RequestInfoImpl;
import com.renrevia.search.impl.UserInfoImpl;
import com.renrevia.search.impl.serialize.RequestInfoSerializer;
import com.renrevia.util.ito.IQResponseSerializer;
import com.renrevia.util.ito.IQSerializable;
import com.renrevia.versioncontrol.WorkspaceInfo;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The configuration services of the running sample instance: file config, revisioned config on
 * the Subversion working copy, the remote facade, releases and the database store, the login
 * module.
 */
public class ConfigServicesTest {

	@BeforeClass
	public static void applySchema() throws Exception {
		// The instance has to be up before IQConnectionPool hands out a connection.
		Instance.getInstance();
		try (Connection c = IQConnectionPool.getConnection();
				Scanner s = new Scanner(ConfigServicesTest.class.getResourceAsStream("/sql/infraconfig-schema.sql"), "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next returns the whole
			// script as one token, which is handed to a single execute call.
			c.createStatement().execute(s.useDelimiter("\\A").next());
		}
	}

	/** A fresh execution context (no user, no errors) before and after each test. */
	@Before
	@After
	public void freshContext() {
		// Resetting and then assuring leaves a new context with no user and no errors, so an error
		// list read by a test holds only that test's errors.
		ArchExecution.resetContext();
		ArchExecution.assureContext();
	}

	private static Application app() throws Exception {
		return Instance.getInstance().getApplication("sampleApp");
	}

	/** The user of this call; each test takes a fresh one, so its user workspace is new. */
	private static String user(String name) {
		// The nanoTime suffix turns, for example, "alice" into a name that no earlier test or run
		// has used, so its user workspace starts empty.
		String user = name + System.nanoTime();
		ArchExecution.context().setUserID(user);
		return user;
	}

	private static UISkinConfig skin(String key, String title) {
		UISkinConfig skin = new UISkinConfigImpl();
		skin.setReferenceKey(key);
		skin.setTitle(title);
		return skin;
	}

	@Test
	public void fileConfigCrudAndReferences() throws Exception {
		InfraConfigService config = (InfraConfigService) app().locate("InfraConfigService");
		// The lookup goes from the InfraConfigService definition to the objects that reference it;
		// the first of these is expected to be the coreServices group.
		assertEquals("coreServices", ((ServiceGroupConfig) config.getServiceConfigReferencedFromObjects(
				config.getServiceConfig("InfraConfigService")).get(0).getReferencedObject()).getReferenceKey());
		String key = "skin" + System.nanoTime();
		config.saveUISkinConfig(skin(key, "one"));
		try {
			assertEquals("one", config.getUISkinConfig(key).getTitle());
		} finally {
			// The delete sits in finally so that a failed read does not leave the skin in the
			// sample config, and it must also report true.
			assertTrue(config.deleteUISkinConfig(key));
		}
		// After the delete, a lookup of the missing key gives null rather than throwing.
		assertNull(config.getUISkinConfig(key));
	}

	/**
	 * On a fresh instance over a copy of the sample config, through processRequest: a service
	 * definition listed by a group and a language listed by sampleApp are deleted, and with them
	 * the references.
	 */
	@Test
	public void deleteReferencedConfigsThroughProcessRequest() throws Exception {
		// The child works in a temp copy so that its deletes leave sample/config alone; the copy
		// is removed whatever the result.
		File dir = Files.createTempDirectory("config").toFile();
		try {
			FileUtils.copyDirectory(new File("sample/config"), dir);
			File bootstrap = new File(dir, "bootstrap.xml");
			FileUtils.copyFile(new File("sample/bootstrap.xml"), bootstrap);
			// The bootstrap's config path and InfraConfigService's CONFIG_PATH point at the copy.
			for (File f : new File[] { bootstrap, new File(dir, "serviceDefinitions/InfraConfigService.xml") })
				FileUtils.write(f, FileUtils.readFileToString(f, StandardCharsets.UTF_8).replace("sample/config", dir.getPath()), StandardCharsets.UTF_8);
			// The copy's path reaches the child as args[0], where it checks that NewService.xml
			// was written there.
			String out = new ChildJvm(bootstrap.getPath(), Collections.<String>emptyList(), ConfigServicesTest.class, dir.getPath()).finish();
			// Each true comes from the child: the definition file was saved, the key is listed by
			// the group and by the application, and both deletes returned true.
			assertTrue(out, out.contains("saved: true, listed: true true, deleted: true true"));
			assertFalse(out, new File(dir, "serviceDefinitions/NewService.xml").exists() || new File(dir, "languages/fr.xml").exists());
			// Deleting a service definition also removes it from the groups that list it, and
			// deleting a language removes its key from the application; the files on disk show
			// both.
			assertFalse(out, FileUtils.readFileToString(new File(dir, "serviceGroups/managedServices.xml"), StandardCharsets.UTF_8).contains("NewService"));
			assertFalse(out, FileUtils.readFileToString(new File(dir, "applications/sampleApp.xml"), StandardCharsets.UTF_8).contains("[fr]"));
		} finally {
			FileUtils.deleteDirectory(dir);
		}
	}

	private static Object call(String method, Class<?> type, Object param) {
		// A String is sent inside a string element. Any other parameter must be IQSerializable;
		// its toXml output loses the leading XML declaration so it can sit inside the param
		// element.
		String value = param instanceof String ? "<string>" + param + "</string>"
				: ((IQSerializable) param).toXml().replaceFirst("^<\\?xml[^>]*\\?>", "");
		// The request goes through processRequest with a default RequestInfo, as a client would
		// send it, and the response XML is turned back into the result object.
		return IQResponseSerializer.fromXml(new IQRequestProcessor().processRequest(new RequestInfoImpl().toXml(),
				"<request><methodClass>InfraConfigService</methodClass><requestMethod>" + method + "</requestMethod><responseType>xml"
						+ "</responseType><methodParams><param paramClass=\"" + type.getName()
						+ "\" format=\"xml\">" + value + "</param></methodParams></request>")).getObjectResult();
	}

	/** The child JVM of deleteReferencedConfigsThroughProcessRequest. */
	public static void main(String[] args) {
		Instance.getInstance();
		ServiceConfig service = new ServiceConfigImpl();
		service.setReferenceKey("NewService");
		service.setInterfaceClass("com.renrevia.service.test.TestService");
		call("saveServiceConfig", ServiceConfig.class, service);
		ServiceGroupConfig group = (ServiceGroupConfig) call("getServiceGroupConfig", String.class, "managedServices");
		ServiceConfigKeyImpl serviceKey = new ServiceConfigKeyImpl();
		serviceKey.setReferenceKey("NewService");
		// NewService is added to managedServices and, below, fr to sampleApp, so the deletes later
		// have references to remove.
		group.addToServiceList(serviceKey);
		call("saveServiceGroupConfig", ServiceGroupConfig.class, group);
		LanguageConfig language = new LanguageConfigImpl();
		language.setLocaleCode("fr");
		call("saveLanguageConfig", LanguageConfig.class, language);
		ApplicationConfig app = (ApplicationConfig) call("getApplicationConfig", String.class, "sampleApp");
		LanguageConfigKeyImpl languageKey = new LanguageConfigKeyImpl();
		languageKey.setLocaleCode("fr");
		app.addToLanguages(languageKey);
		call("saveApplicationConfig", ApplicationConfig.class, app);
		// The deletes run inside this concatenation after the exists and contains checks, since
		// Java evaluates the operands left to right, so the saved and listed values come from
		// before the deletes.
		System.out.println("saved: " + new File(args[0], "serviceDefinitions/NewService.xml").exists()
				+ ", listed: " + ((ServiceGroupConfig) call("getServiceGroupConfig", String.class, "managedServices")).getServiceList().contains(serviceKey)
				+ " " + ((ApplicationConfig) call("getApplicationConfig", String.class, "sampleApp")).getLanguages().contains(languageKey)
				+ ", deleted: " + call("deleteServiceConfig", String.class, "NewService") + " " + call("deleteLanguageConfig", String.class, "fr"));
		// The explicit exit ends the child JVM as soon as the line is printed.
		System.exit(0);
	}

	@Test
	public void revisionedConfigLockCommitHistoryRevertCopyAndWorkspace() throws Exception {
		// A fresh user gets a user workspace of its own, where the locks and commits below run.
		user("alice");
		RevisionedInfraConfigService config = (RevisionedInfraConfigService) app().locate("RevisionedInfraConfigService");
		String key = "skin" + System.nanoTime();
		config.saveAndCommitUISkinConfig(skin(key, "one"), true, "add");
		UISkinConfig locked = config.getAndLockUISkinConfig(key);
		assertTrue(config.getUISkinConfigStatus(key).getIsLocked());
		locked.setTitle("two");
		config.saveAndCommitUISkinConfig(locked, true, "edit");
		List<VCLogEntry> history = config.getUISkinConfigHistory(config.getUISkinConfig(key));
		// The two entries are the add and the edit commits. Entry 0 is the add, so reverting to it
		// brings back the title "one".
		assertEquals(2, history.size());
		assertEquals("one", config.revertUISkinConfigToRevision(key, history.get(0).getRevision()).getTitle());
		// Reverting the workspace drops the uncommitted revert, so the committed title "two" comes
		// back.
		config.revertUserWorkspace();
		assertEquals("two", config.getUISkinConfig(key).getTitle());
		assertEquals("two", config.copyAndCommitUISkinConfig(locked, key + "copy", "copy").getTitle());
		assertTrue(config.deleteAndCommitUISkinConfig(key + "copy", "delete"));
		// Save, update and publish run in that order. After publishing, the skin's file is found
		// under the working copy's config path.
		config.saveUserWorkspace("save");
		config.updateUserWorkspace();
		config.publishUserWorkspace("publish");
		WorkspaceInfo ws = app().getWorkspaceInfo();
		assertTrue(new File(ws.getWorkingCopyConfigPath() + "/InfraConfigService/uiSkins/" + key + ".xml").exists());
	}

	@Test
	public void facadeThroughProcessRequest() throws Exception {
		String user = user("carol");
		String key = "skin" + System.nanoTime();
		((RevisionedInfraConfigService) app().locate("RevisionedInfraConfigService"))
				.saveAndCommitUISkinConfig(skin(key, "facade"), true, "add");
		// The skin was committed as carol, and the facade request carries carol's login, so the
		// facade reads as the same user.
		RequestInfoImpl info = new RequestInfoImpl();
		UserInfoImpl userInfo = new UserInfoImpl();
		userInfo.setLogin(user);
		info.setUserInfo(userInfo);
		// Here the key goes in json format as bare text, unlike the string element that the xml
		// format of call needs.
		String response = new IQRequestProcessor().processRequest(RequestInfoSerializer.toXml(info),
				"<IQRequest><methodClass>InfraConfigClientService</methodClass><requestMethod>getUISkinConfig</requestMethod>"
						+ "<responseType>xml</responseType><methodParams><param paramClass=\"java.lang.String\" format=\"json\">" + key + "</param></methodParams></IQRequest>");
		assertTrue(response, response.contains("facade") && response.contains(key));
	}

	@Test
	public void publishToDatabaseStoreAndRelease() throws Exception {
		// The shared database may hold revisions above this data directory's counter (earlier runs
		// from other folders): take the counter past them, so the revisions made here are this test's.
		Number used = (Number) new SQLBindings("SELECT MAX(R) AS MAX_REV FROM (SELECT STORE_REVISION_NUMBER AS R FROM CONFIG_DATA"
				+ " UNION ALL SELECT APPLICATION_RELEASE_REVISION FROM RELEASE_DATA) T").getSingleResult().get("MAX_REV");
		// The empty loop only uses up revision numbers. It stops once createRevision returns a
		// number that is not below MAX_REV; if it returned 6, 7, 8 and 9 in turn with MAX_REV 9,
		// it would stop after the fourth call. When both tables are empty, MAX_REV is null and the
		// loop is skipped.
		while (used != null && RevisionManagerFactory.getManager().createRevision("skip") < used.intValue()) {
		}
		new PublishToDBInfraConfigStore().publishToDefaultStore((InfraConfigService) app().locate("InfraConfigService"));
		ConfigReleaseService releases = (ConfigReleaseService) app().locate("ConfigReleaseService");
		// releaseWorkspace returns the new application release revision, which getLatestRelease
		// must then report.
		int release = releases.releaseWorkspace(Collections.singletonList("InfraConfigStore"));
		ConfigRelease latest = releases.getLatestRelease();
		assertEquals(release, latest.getApplicationReleaseRevision());
		int storeRevision = latest.getStoreReleases().get(0).getStoreRevisionNumber();
		// The store is opened at exactly the store revision recorded in the release, so the reads
		// below see the data that was just published.
		InfraConfigStore store = new DBInfraConfigStoreImpl(app().getWorkspaceInfo().getWorkspace(), storeRevision, false);
		assertTrue(store.getAllApplicationConfigRefKeys().contains("sampleApp"));
		assertEquals("sampleApp", store.getApplicationConfig("sampleApp").getName());
		// The rows of this store revision and this release are deleted from both tables, so the
		// shared database keeps nothing from this test.
		SQLBindings delete = new SQLBindings("DELETE FROM CONFIG_DATA WHERE STORE_REVISION_NUMBER = ?");
		delete.addBinding(storeRevision, BindingType.INTEGER);
		delete.executeUpdate();
		delete = new SQLBindings("DELETE FROM RELEASE_DATA WHERE APPLICATION_RELEASE_REVISION = ?");
		delete.addBinding(release, BindingType.INTEGER);
		delete.executeUpdate();
	}

	@Test
	public void releaseOfStoreWithNoRows() throws Exception {
		ConfigReleaseService releases = (ConfigReleaseService) app().locate("ConfigReleaseService");
		int release = releases.releaseWorkspace(Collections.singletonList("StoreWithNoRows"));
		// A store that holds no rows is released at store revision 0; the release row is then
		// removed.
		assertEquals(0, releases.getLatestRelease().getStoreReleases().get(0).getStoreRevisionNumber());
		SQLBindings delete = new SQLBindings("DELETE FROM RELEASE_DATA WHERE APPLICATION_RELEASE_REVISION = ?");
		delete.addBinding(release, BindingType.INTEGER);
		delete.executeUpdate();
	}

	@Test
	public void loginModule() throws Exception {
		assertEquals("login", ((InfraModuleService) app().locate("InfraModuleService")).getLoginModule().getReferenceKey());
	}

	/**
	 * Shared working copy (USE_USERS_WORKSPACES=false): a lock taken without a user ID (the system
	 * user's) stops another user's save, not its owner's delete.
	 */
	@Test
	public void lockedItemIsNotSavedByAnotherUser() throws Exception {
		WorkspaceInfo ws = app().getWorkspaceInfo();
		RevisionedInfraConfigService config;
		// The flag is false only while this service is built and is set back in finally, since the
		// application's WorkspaceInfo is shared with the other tests.
		ws.setUseUserWorkspaces(false);
		try {
			config = new RevisionedInfraConfigServiceImpl(app());
		} finally {
			ws.setUseUserWorkspaces(true);
		}
		String key = "skin" + System.nanoTime();
		config.saveAndCommitUISkinConfig(skin(key, "one"), true, "add");
		// No user is set yet, since freshContext cleared it, so the lock belongs to the system
		// user.
		UISkinConfig locked = config.getAndLockUISkinConfig(key);
		user("erin");
		try {
			config.saveUISkinConfig(locked);
			fail("saved over another user's lock");
		} catch (InfraConfigServiceException expected) {
			// The refusal is both thrown and recorded in the context as the error item.locked.
			assertEquals("item.locked", ArchExecution.context().getEWR().getErrors().get(0).getMessage());
		}
		// Clearing the user again makes the delete run as the owner of the lock.
		freshContext();
		assertTrue(config.deleteAndCommitUISkinConfig(key, "delete"));
	}

	@Test
	public void missingReferenceKey() throws Exception {
		RevisionedInfraConfigService config = (RevisionedInfraConfigService) app().locate("RevisionedInfraConfigService");
		// A missing key reads as null, but locking it throws.
		assertNull(config.getUISkinConfig("no-such-skin"));
		try {
			config.getAndLockUISkinConfig("no-such-skin");
			fail("locked a missing key");
		} catch (InfraConfigServiceException expected) {
		}
	}

	@Test
	public void releaseOfEmptyStoreList() throws Exception {
		ConfigReleaseService releases = (ConfigReleaseService) app().locate("ConfigReleaseService");
		// An empty store list releases nothing: the call returns 0 and records the error
		// field.not.null.
		assertEquals(0, releases.releaseWorkspace(Collections.<String>emptyList()));
		assertEquals("field.not.null", ArchExecution.context().getEWR().getErrors().get(0).getMessage());
	}
}
