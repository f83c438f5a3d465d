/*
 * Serves component definitions, their actions and localized resource maps, and preference objects
 * stored as XML files, one directory per component. Definitions and actions come from the
 * ComponentService located in the current application. Preference files sit under a base path
 * built from the workspace's user working copy config path, with any "{user}" placeholder replaced
 * by the calling user. Every component directory and preference file name is checked by
 * resolveWithin to stay inside its parent. Commit, update, revert and publish go through the
 * WorkspaceManager created in the constructor, and all but one are limited to the
 * ComponentPreferences path.
 */
package com.renrevia.component.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.ActionKey;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.Resource;
import com.renrevia.component.preferences.BasePreference;
import com.renrevia.component.preferences.BundleKeyMap;
import com.renrevia.component.services.ComponentService;
import com.renrevia.component.support.ComponentResourcesLocalization;
import com.renrevia.config.util.ConfigUtil;
import com.renrevia.infra.Application;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Execution;
import com.renrevia.infra.Instance;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.localization.LocalizationService;
import com.renrevia.request.IQITOImplMapperFactory;
import com.renrevia.util.ito.IQSerializable;
import com.renrevia.versioncontrol.VersionControlClient;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.WorkspaceInfo;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCLogEntry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.apache.log4j.Logger;

/**
 * The Runtime Revisioned Component Service provides and manages access to Component information.
 * 
 * <p>It provides access to component definitions, their localized resources and preferences.</p>
 * <p>Component preference ITOs are stored as xml files in the user's working copy and are thus
 * version controlled at a physical level.</p>
 * <p>Component definitions are not editable through this service.</p>
 * <p>Preference ITO instances are created through the existing ITO to IMPL mapping.</p> 
 * 
 */
@CodeRevision("$Id: $")
public class RuntimeComponentServiceImpl extends AbstractRuntimeComponentService {

    /**
     * Target of log(); each message is formatted with String.format before it is passed at debug
     * level.
     */
    private static Logger logger = Logger.getLogger(RuntimeComponentServiceImpl.class);

    /**
     * Used when a caller gives no key, and also the file name that _getComponentPreferenceITO
     * makes sure exists in every component directory it opens.
     */
    private static final String DEFAULT_PREFERENCE_NAME = "defaultPreference";
    /**
     * Last segment of preferencesBasePath and the relative path given to the WorkspaceManager for
     * the user-scoped workspace operations.
     */
    private static final String COMPONENT_PREFERENCES_REVISONED_PATH = "ComponentPreferences";
    
    private static final String USER_REPLACEMET_KEY = "user";
    /**
     * Regular expression matching the literal text "{user}"; the braces are escaped because they
     * are regex metacharacters.
     */
    private static final String USER_REPLACEMENT_PATTERN = "\\{user\\}";
    /**
     * Name under which the application locates the ComponentService in getComponentService.
     */
    private static final String COMPONENT_SERVICE_KEY = "ComponentService";
    
    private WorkspaceManager workspaceManager = null;
    private WorkspaceInfo workspaceInfo = null;
    /**
     * Read only by getPathToUse, where it decides whether the "{user}" placeholder is replaced;
     * this class sets it only here.
     */
    private boolean __isUserAware = true;
    /**
     * Set once in the constructor and may still contain the "{user}" placeholder, which
     * getPathToUse fills in per call.
     */
    private String preferencesBasePath = null;
    /**
     * Requires the application's WorkspaceInfo: a null one fails with IllegalArgumentException,
     * and a VersionControlException from creating the WorkspaceManager is rethrown unchecked as
     * RenreviaRuntimeException.
     */
    public RuntimeComponentServiceImpl(Application application) {
        workspaceInfo = application.getWorkspaceInfo();
        if (workspaceInfo != null) {
            try {
                workspaceManager = new WorkspaceManager(workspaceInfo);
                // For example, a working copy config path of "/wc/{user}/config" gives
                // "/wc/{user}/config/ComponentPreferences" on a Unix file system.
                preferencesBasePath = workspaceInfo.getUserWorkingCopyConfigPath() + File.separator + COMPONENT_PREFERENCES_REVISONED_PATH;
            }
            catch (VersionControlException e) {
                throw new RenreviaRuntimeException(e);
            }
        }
        else {
            throw new IllegalArgumentException("Can't create an instance of Service because WorkspaceInfo not defined for application.");
        }

    }

    /**
     * For the service mapper, which creates services with newInstance(): uses the running
     * Instance's application.
     */
    public RuntimeComponentServiceImpl() {
        this(Instance.getInstance().getApplication());
    }

    /**
     * Computed on every call so each request sees its own user. A null or blank user ID falls back
     * to the system user ID. Matcher.quoteReplacement makes a '$' or '\' in the ID appear
     * literally instead of being read as a group reference. For example, user "u1" turns
     * "/wc/{user}/config/ComponentPreferences" into "/wc/u1/config/ComponentPreferences".
     */
    private String getPathToUse() {
        String pathToUse = null;
        if (__isUserAware) {
            String user = Execution.context().getUserID();
            if (user == null || user.trim().length() == 0) {
                user = Execution.context().getSystemUserID();
            }
            pathToUse = preferencesBasePath.replaceAll(USER_REPLACEMENT_PATTERN, Matcher.quoteReplacement(user)); 
        }
        else {
            pathToUse = preferencesBasePath;
        }
        
        return pathToUse;
    }
    
     
    private static void log(String mesage, Object ...args) {
        logger.debug(String.format(mesage, args));
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * For example, child "../other" under "/prefs/comp" becomes "/prefs/other" and throws
     * IllegalArgumentException. The trailing separator on the prefix stops a sibling such as
     * "/prefs2/x" from passing for base "/prefs". A child that resolves to the base itself, such
     * as ".", also throws. Canonicalisation may throw IOException.
     */
    private static File resolveWithin(File baseDir, String child) throws IOException {
        File file = new File(baseDir, child);
        String basePath = baseDir.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IllegalArgumentException("Path is outside of the preferences directory: " + child);
        }
        return file;
    }

    /**
     * Looked up again on every call from the current ArchExecution context's application rather
     * than held in a field.
     */
    private static ComponentService getComponentService() throws TransportException {
        return (ComponentService) ArchExecution.context().getApplication().locate(COMPONENT_SERVICE_KEY);
    }

    /**
     * Never returns null. A missing definition is thrown as an RenreviaRuntimeException.
     */
    @Override
    protected Component _getComponentDefinition(String componentName) throws Exception {
        Component rv = getComponentService().getComponent(componentName);
        if (rv == null) { throw new RenreviaRuntimeException(
                "Component definition not found for name = " + componentName); }
        return rv;
    }
 
    /**
     * Returns null, not an empty list, when the component has no actions. Otherwise it holds one
     * entry per ActionKey, in the component's order, each fetched from the ComponentService by its
     * reference key. A missing component definition throws from _getComponentDefinition.
     */
    @Override
    protected List<Action> _getActionsDefinition(String componentName) throws Exception {
        List<Action> rv = null;
        Component c = _getComponentDefinition(componentName);
        if (c.getActions() != null && !c.getActions().isEmpty()) {
            rv = new ArrayList<Action>();
            for (ActionKey actionKey : c.getActions()) {
                rv.add(getComponentService().getAction(actionKey.getReferenceKey()));
            }
        }
        return rv;
    }

    
    /**
     * Maps each resource ID to its bundle name. The map is built from the component definition on
     * the first call and cached in BundleKeyMap, so later calls return the cached map without
     * reading the definition again. When two resources share an ID, the later one in the list
     * wins.
     */
    private Map<String, String> getComponentBundleMap(String componentName) throws Exception {
        Map<String, String> bundleKeyMap = BundleKeyMap.getComponentBundleMap(componentName);
        if (bundleKeyMap == null) {
            bundleKeyMap = new HashMap<String, String>();
            Component componentDefinition = _getComponentDefinition(componentName);
            List<Resource> resources = componentDefinition.getResources();
            for (Iterator iterator = resources.iterator(); iterator.hasNext();) {
                Resource nextResource = (Resource) iterator.next();
                bundleKeyMap.put(nextResource.getResourceId(), nextResource.getBundleName());
            }
            BundleKeyMap.addComponentBundle(componentName, bundleKeyMap);
        }
        return bundleKeyMap;
    }

    /**
     * Works in two passes. First, when a preference key is given, the preference's override
     * resources are localized. Then every key in the component's bundle map that is still absent
     * is localized from its mapped bundle, so overrides win. For example, an override of "title"
     * from bundle B2 plus the map {title=B1, help=B1} yields title from B2 and help from B1. All
     * lookups use the locale from ComponentResourcesLocalization.
     */
    @Override
    protected Map<String, String> _getLocalizedResourceMap(String componentName, String preferenceKey)
            throws Exception {
        log("\n\n **************** getLocalizedResourceMap called ***************** \n\n");
        Map<String, String> rv = new HashMap<String, String>();
        log("--> getLocalizedResourceMap called. ComponentName [%s] PreferenceKey[%s]", componentName, preferenceKey);
        Locale locale = ComponentResourcesLocalization.getLocale();
        log("--> Using locale [%s]", locale);

        LocalizationService service = Execution.context().localization();

        if (preferenceKey != null) {
            // The cast requires the component's preference object to be a BasePreference; anything
            // else throws ClassCastException.
            BasePreference pref = (BasePreference) getComponentPreferenceITO(componentName, preferenceKey);
            if (pref != null) {
                List<Resource> overrideResources = pref.getOverrideResources();
                if (overrideResources != null) {
                    for (Iterator iterator = overrideResources.iterator(); iterator.hasNext();) {
                        Resource resource = (Resource) iterator.next();
                        String value = service.getLocalization(resource.getBundleName(), locale, resource.getResourceId());
                        rv.put(resource.getResourceId(), value);
                    }
                }
            }
        }

        Map<String, String> bundleKeyMap = getComponentBundleMap(componentName);
        log("Found bundleKeyMap [\n %s \n]", bundleKeyMap);

        Set<String> keySet = bundleKeyMap.keySet();
        for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
            String resourceKey = (String) iterator.next();
            log("Processing key [%s]", resourceKey);
            if (!rv.containsKey(resourceKey)) {
                String resourceBundle = bundleKeyMap.get(resourceKey);
                log("resourceBundle [%s] ", resourceBundle);
                String value = service.getLocalization(resourceBundle, locale, resourceKey);
                log("value [%s] ", value);

                rv.put(resourceKey, value);
            }
        }
        log("\n\n********** DONE *********\n\n");
        return rv;
    }

    /**
     * Creates the component directory if needed and uses defaultPreference when the key is null or
     * blank. It reads <key>.xml if it exists; otherwise it writes a freshly created instance to
     * that file so the next call reads it. It then makes sure defaultPreference.xml exists. For
     * example, key "compact" reads or creates compact.xml, then creates defaultPreference.xml if
     * absent. When the key is already the default, the second check finds the file just written.
     */
    @Override
    protected Object _getComponentPreferenceITO(String componentName, String preferenceKey) throws Exception {
        Object rv = null;

        log("\n\n --> GET COMPONENT PREFERENCE CALLED - componentName [ %s ] -- preferenceKey [ %s ]", componentName, preferenceKey );

        File prefDirectory = resolveWithin(new File(getPathToUse()), componentName);
        prefDirectory.mkdirs();
        log("prefDirectory = %s", prefDirectory.getCanonicalPath());

        String keyToUse = preferenceKey;
        if (keyToUse == null || keyToUse.trim().length() == 0) {
            keyToUse = DEFAULT_PREFERENCE_NAME;
        }
        log("PreferenceKey to use [%s]", keyToUse);

        String preferenceFileName = keyToUse + ".xml";
        File preferenceITOFile = resolveWithin(prefDirectory, preferenceFileName);

        Component componentDefinition = _getComponentDefinition(componentName);
        String configITOName = componentDefinition.getConfigITOName();

        // Checked before the preference file is read or written, so a name the ITO mapper does not
        // know fails here with a descriptive message.
        if (!IQITOImplMapperFactory.getInstance().classIsIto(configITOName)) {
            throw new RenreviaRuntimeException(String.format("ConfigITOName is not an ito. Check that the ITO mapper has been intialized. Component [%s] ConfigITO [%s]", componentName, configITOName));
        }

        if (preferenceITOFile.exists()) { // TODO use revisioning to read this file.
            String configITOXml = ConfigUtil.readFile(preferenceITOFile.getAbsolutePath());
            // The object returned by fromXml becomes the result, not the empty instance it was
            // called on.
            IQSerializable ito = (IQSerializable) IQITOImplMapperFactory.getInstance().implClassForIto(configITOName).newInstance();
            rv = ito.fromXml(configITOXml);
        }
        else {
            rv = (IQSerializable) IQITOImplMapperFactory.getInstance().implClassForIto(configITOName).newInstance();
            ConfigUtil.writeXmlFile(prefDirectory, preferenceFileName, ((IQSerializable) rv).toXml()); // TODO: Can we not
                                                                                               // do this? Perhaps
                                                                                               // let's put this null
                                                                                               // handling somewhere
                                                                                               // else.
        }

        // The file name is a constant, so no resolveWithin check is applied here.
        preferenceFileName = DEFAULT_PREFERENCE_NAME + ".xml";
        preferenceITOFile = new File(prefDirectory, preferenceFileName);
        if (!preferenceITOFile.exists()) {
            IQSerializable ito = (IQSerializable) IQITOImplMapperFactory.getInstance().implClassForIto(configITOName).newInstance();
            ConfigUtil.writeXmlFile(prefDirectory, preferenceFileName, ito.toXml());
        }

        return rv;
    }

    /**
     * Parses every visible, non-directory file whose name ends in "xml" as the component's config
     * ITO, defaultPreference.xml included. A missing directory gives an empty list and is not
     * created. Order follows File.listFiles, which is unspecified.
     */
    @Override
    protected List<Object> _getPreferenceITOList(String componentName) throws Exception {
        List<Object> rv = new ArrayList<Object>();
        File prefDirectory = resolveWithin(new File(getPathToUse()), componentName);
        Component componentDefinition = _getComponentDefinition(componentName);
        String configITOName = componentDefinition.getConfigITOName();
        if (!IQITOImplMapperFactory.getInstance().classIsIto(configITOName)) {
            throw new RenreviaRuntimeException(String.format("ConfigITOName is not an ito. Check that the ITO mapper has been intialized. Component [%s] ConfigITO [%s]", componentName, configITOName));
        }
        if (prefDirectory.exists()) {
            File[] list = prefDirectory.listFiles();
            for (int i = 0; i < list.length; i++) {
                if (!list[i].isHidden() && !list[i].isDirectory()) {
                    File nextFile = list[i];
                    String fileName = nextFile.getName();
                    if (fileName.endsWith("xml")) {
                        // TODO Yes we are many places reading xml from file and creating
                        // ITOs from xml - the multiple use of many different utils to do these
                        // operations is getting a little silly.
                        String itoXml = ConfigUtil.readFile(nextFile.getAbsolutePath());
                        IQSerializable ito = (IQSerializable) IQITOImplMapperFactory.getInstance().implClassForIto(configITOName).newInstance();
                        ito = (IQSerializable) ito.fromXml(itoXml);
                        rv.add(ito);
                    }
                }
            }
        }
        return rv;
    }

    /**
     * Returns file names, not keys, so entries keep their extension, as in
     * "defaultPreference.xml". A missing directory gives an empty list. Hidden files and
     * subdirectories are skipped.
     */
    @Override
    protected List<String> _getPreferenceKeyList(String componentName) throws Exception {
        List<String> rv = new ArrayList<String>();
        File prefDirectory = resolveWithin(new File(getPathToUse()), componentName);
        if (prefDirectory.exists()) {
            File[] list = prefDirectory.listFiles();
            for (int i = 0; i < list.length; i++) {
                if (!list[i].isHidden() && !list[i].isDirectory()) {
                    File nextFile = list[i];
                    String fileName = nextFile.getName();
                    if (fileName.endsWith("xml")) {
                        rv.add(fileName);
                    }
                }
            }
        }
        return rv;
    }

    /**
     * A null object or a blank key throws before any file system change. The target file is
     * resolved only for its containment check, so a key like "../x" throws before the directory is
     * created. The object must implement IQSerializable. The result is always true, and failures
     * arrive as exceptions.
     */
    @Override
    protected boolean _saveComponentPreferenceITO(String componentName, Object preferenceIto, String preferenceKey) throws Exception {
        boolean rv = false;
        if (preferenceIto == null) {
            throw new IllegalArgumentException("can't save a null preferenceITO");
        }
        if (preferenceKey == null || preferenceKey.trim().length() == 0) {
            throw new IllegalArgumentException("can't save preferenceITO with a null key");
        }
        File prefDirectory = resolveWithin(new File(getPathToUse()), componentName);
        resolveWithin(prefDirectory, preferenceKey + ".xml");
        prefDirectory.mkdirs();
        log("prefDirectory = %s", prefDirectory.getCanonicalPath());
        ConfigUtil.writeXmlFile(prefDirectory, preferenceKey + ".xml", ((IQSerializable) preferenceIto).toXml()); // We
                                                                                                                 // need
                                                                                                                 // an
                                                                                                                 // ito
                                                                                                                 // util
                                                                                                                 // class
        rv = true;
        return rv;
    }

    /**
     * Unlike reading, a blank key is rejected rather than replaced by the default. The key must
     * still resolve inside the component directory. Returns true whether or not a file was there.
     */
    @Override
    protected boolean _deleteComponentPreferenceITO(String componentName, String preferenceKey) throws Exception {
        boolean rv = false;
        if (preferenceKey == null || preferenceKey.trim().length() == 0) {
            throw new IllegalArgumentException("can't delete preferenceITO with a null key");
        }
        File prefDirectory = resolveWithin(new File(getPathToUse()), componentName);
        File prefFile = resolveWithin(prefDirectory, preferenceKey + ".xml");
        if (prefFile.exists()) {
            prefFile.delete();
        }
        rv = true;
        return rv;
    }

    /**
     * Defaults a blank key to defaultPreference as _getComponentPreferenceITO does. Returns null
     * when the preference file is not under version control, otherwise that file's history from
     * the version control client.
     */
    @Override
    protected List<VCLogEntry> _getComponentPreferenceHistory(String componentName, String preferenceKey, String message) throws Exception {
        List<VCLogEntry> rv = null;

        VersionControlClient _vcClient = workspaceManager.getVersionControlClient();
        
        File prefDirectory = resolveWithin(new File(getPathToUse()), componentName);

        String keyToUse = preferenceKey;
        if (keyToUse == null || keyToUse.trim().length() == 0) {
            keyToUse = DEFAULT_PREFERENCE_NAME;
        }

        String preferenceFileName = keyToUse + ".xml";
        File preferenceITOFile = resolveWithin(prefDirectory, preferenceFileName);

        if (_vcClient.isVersioned(preferenceITOFile)) {
            rv = _vcClient.getHistory(preferenceITOFile);
        }
        else {
            rv = null;
        }
        return rv;
    }

    /**
     * Only the ComponentPreferences path of the user workspace is published.
     */
    @Override
    protected void _publishUserWorkspace(String message) throws Exception {
        workspaceManager.publishUserWorkspaceForPath(message, COMPONENT_PREFERENCES_REVISONED_PATH);
    }

    /**
     * Unlike the other workspace operations here, this publishes the whole workspace with no path
     * restriction.
     */
    @Override
    protected void _publishWorkspace(String message) throws Exception {
        workspaceManager.publishWorkspace(message);
    }

    /**
     * Reverts only the ComponentPreferences path.
     */
    @Override
    protected void _revertUserWorkspace() throws Exception {
        workspaceManager.revertUserWorkspaceForPath(COMPONENT_PREFERENCES_REVISONED_PATH);
    }

    /**
     * Commits only the ComponentPreferences path, using the given message.
     */
    @Override
    protected void _saveUserWorkspace(String message) throws Exception {
        workspaceManager.commitUserWorkspaceForPath(message, COMPONENT_PREFERENCES_REVISONED_PATH);
    }

    /**
     * Updates only the ComponentPreferences path from version control.
     */
    @Override
    protected void _updateUserWorkspace() throws Exception {
        workspaceManager.updateUserWorkspaceForPath(COMPONENT_PREFERENCES_REVISONED_PATH);
    }
}
