/*
 * Static helpers for a login component. They fetch its definition and actions through a
 * ComponentService that is looked up once and cached, and they build a locale-specific map of UI
 * strings. They also read, create, save and list XML preference files kept in PREFERENCES_PATH
 * under the application directory. getLocalizedResourceMap ties these parts together: it loads a
 * preference by key, takes its override resources first, then fills each remaining key of
 * bundleKeyMap from that key's default bundle. Preference keys become file names, and
 * resolvePreferenceFile checks that a keyed file stays inside the preferences folder before it is
 * read or written.
 */
package com.renrevia.component.shared.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.ActionKey;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.Resource;
import com.renrevia.component.preferences.LoginComponentPreference;
import com.renrevia.component.preferences.impl.LoginComponentPreferenceImpl;
import com.renrevia.component.preferences.impl.serialize.LoginComponentPreferenceSerializer;
import com.renrevia.component.services.ComponentService;
import com.renrevia.component.support.ComponentResourcesLocalization;
import com.renrevia.config.util.ConfigUtil;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Execution;
import com.renrevia.infra.Instance;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.localization.LocalizationService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@CodeRevision ("$Id: $")
public abstract class AbstractLoginComponentServiceHelper {
    
    // Name passed to ComponentService.getComponent to fetch this component's definition.
    private static String COMPONENT_NAME = "LoginComponent";
    // Resolved against the application directory; the config file and all keyed preference files
    // sit directly in this one folder.
    private static final String PREFERENCES_PATH = "components/preferences/com/renrevia/component/shared/LoginComponent";
    // Filled by getComponentService on the first successful lookup and reused by every later call.
    private static  ComponentService service = null;
    private static String INFRABUNDLE_BUNDLE ="INFRABundle";
    
    // Its key set is the full list of keys that getLocalizedResourceMap returns, whatever the
    // preference overrides contain.
    private static Map<String, String> bundleKeyMap = new HashMap<String, String>();
    
    /**
     *define the default bundle to use for given keys.  if an override
     *is not defined then this will be used. 
     */
    static {
        bundleKeyMap.put("USERNAME", INFRABUNDLE_BUNDLE);
        bundleKeyMap.put("PASSWORD", INFRABUNDLE_BUNDLE);
        bundleKeyMap.put("REPOSITORY", INFRABUNDLE_BUNDLE);
        bundleKeyMap.put("LOGIN", INFRABUNDLE_BUNDLE);
    }
    
    
    private static ComponentService getComponentService() throws TransportException{
        // Lookup runs only while the cache is empty; if locate throws, nothing is assigned and the
        // next call tries again.
        if (service == null) {
            service = ((ComponentService)ArchExecution.context().getApplication().locate("ComponentService"));
        }
        return service;
    }
    
    public static Component getComponentDefinition() throws Exception{
        Component rv;
        rv = getComponentService().getComponent(COMPONENT_NAME);
        return rv;
    }
    
    public static List<Action> getActionsDefinition() throws Exception{
        // Stays null, not an empty list, when the component has no actions; otherwise it holds one
        // Action per ActionKey, in the same order, each fetched by its reference key.
        List<Action> rv = null;
        Component c = getComponentDefinition();
        if (c.getActions() != null && !c.getActions().isEmpty()) {
            rv = new ArrayList<Action> ();
            for (ActionKey actionKey : c.getActions()) {
                rv.add(getComponentService().getAction(actionKey.getReferenceKey()));
            }
        }
        return rv;
    }
    
    
    /**
     * @param preferenceKey - the key of the preference ITO whose override resources are used; may be null.
     * @return Map<String, String> mapping resource keys to resource strings for the current locale.
     * Overrides from the preference ITO are used first; remaining default keys are
     * looked up in their default bundle.
     * @throws Exception
     */
    public static Map<String, String> getLocalizedResourceMap(String preferenceKey) throws Exception{
        Map<String, String> rv = new HashMap<String, String>();
        Locale locale = ComponentResourcesLocalization.getLocale();
        LocalizationService service = Execution.context().localization();
        
        if (preferenceKey != null) {
            // Loading a preference also writes a default XML file for this key when none exists,
            // so asking for a new key leaves a file behind.
            LoginComponentPreference pref = getComponentPreferenceITO(preferenceKey);
            if (pref != null) {
                List<Resource> overrideResources = pref.getOverrideResources();
                if (overrideResources != null) {
                    for (Resource resource : overrideResources) {
                        // Overrides are stored under their resource id, which lets the default
                        // loop below skip them; e.g. an override with id LOGIN from another bundle
                        // replaces the INFRABundle LOGIN, while USERNAME, PASSWORD and REPOSITORY
                        // still come from INFRABundle.
                        String value = service.getLocalization(resource.getBundleName(), locale, resource.getResourceId());
                        rv.put(resource.getResourceId(), value);
                    }
                }
            }
        }
        
        /*
         * for now we will go through and check if we have an override for each key,   
         * if we don't we will load the default value instead.
         */
        Set<String> keySet = bundleKeyMap.keySet();
        for (String resourceKey : keySet) {
            //skipped if we already have a value from the ITO
            if (!rv.containsKey(resourceKey)) {
                String resourceBundle = bundleKeyMap.get(resourceKey);
                String value = service.getLocalization(resourceBundle, locale, resourceKey);
                rv.put(resourceKey, value);
            }
        }
        return rv;
    }
    
    // Reads componentConfig.xml from PREFERENCES_PATH. On first call it writes a default config
    // and returns it.
    public static LoginComponentPreference getComponentConfigITO() throws Exception{
        LoginComponentPreference rv = null;
        
        // The application directory comes from the running instance's raw application name; every
        // file method here repeats this step.
        final File appDirectory = Instance.getInstance().getApplicationDirectory(Instance.getInstance().getApplication().getRawName());
        System.out.println("appDirectory = " + appDirectory.getCanonicalPath());
        
        File prefDirectory = new File(appDirectory,PREFERENCES_PATH);
        // Makes sure the folder exists before writeFile creates a file in it; it has no effect
        // when the folder is already there.
        prefDirectory.mkdirs();
        System.out.println("prefDirectory = " + prefDirectory.getCanonicalPath());
        
        final File configITOFile = new File(prefDirectory,"componentConfig.xml");
        if (configITOFile.exists()) {
            String configITOXml = ConfigUtil.readFile(configITOFile.getAbsolutePath());
            // An existing file is parsed as it is, and nothing is written back.
            rv = LoginComponentPreferenceSerializer.fromXml(configITOXml);
        }
        else {
            rv = new LoginComponentPreferenceImpl();
            ConfigUtil.writeFile(prefDirectory,"componentConfig.xml", rv.toXml());
        }
        return rv;
    }
    
    public static LoginComponentPreference getComponentPreferenceITO(String preferenceKey) throws Exception{
        LoginComponentPreference rv = null;
        
        final File appDirectory = Instance.getInstance().getApplicationDirectory(Instance.getInstance().getApplication().getRawName());
        System.out.println("appDirectory = " + appDirectory.getCanonicalPath());
        
        File prefDirectory = new File(appDirectory,PREFERENCES_PATH);
        prefDirectory.mkdirs();
        System.out.println("prefDirectory = " + prefDirectory.getCanonicalPath());
        
        String keyToUse = preferenceKey;
        // A null, empty or blank key falls back to componentPreference, so the default file is
        // componentPreference.xml.
        if (keyToUse == null || keyToUse.trim().length() == 0) {
            keyToUse = "componentPreference";
        }
        // Throws IllegalArgumentException for a key that leaves the folder, such as ../x, before
        // anything is read or written.
        final File preferenceITOFile = resolvePreferenceFile(prefDirectory, keyToUse+".xml");
        
        if (preferenceITOFile.exists()) {
            String configITOXml = ConfigUtil.readFile(preferenceITOFile.getAbsolutePath());
            rv = LoginComponentPreferenceSerializer.fromXml(configITOXml);
        }
        else {
            // A missing file yields a fresh default preference that is also saved, so later calls
            // read it back from disk.
            rv = new LoginComponentPreferenceImpl();
            ConfigUtil.writeFile(prefDirectory,keyToUse+".xml", rv.toXml());
        }
        return rv;
    }
    
    public static boolean saveComponentPreferenceITO(LoginComponentPreference preferenceIto, String preferenceKey) throws Exception{
        boolean rv = false;
        if (preferenceIto == null) {
            throw new IllegalArgumentException("can't save a null preferenceITO");
        }
        // Unlike getComponentPreferenceITO, which falls back to a default, this method rejects a
        // blank key.
        if (preferenceKey == null || preferenceKey.trim().length() == 0) {
            throw new IllegalArgumentException("can't save preferenceITO with a null key");
        }
        
        final File appDirectory = Instance.getInstance().getApplicationDirectory(Instance.getInstance().getApplication().getRawName());
        System.out.println("appDirectory = " + appDirectory.getCanonicalPath());
        
        File prefDirectory = new File(appDirectory,PREFERENCES_PATH);
        prefDirectory.mkdirs();
        System.out.println("prefDirectory = " + prefDirectory.getCanonicalPath());
        
        // Called only for its check: the returned File is unused, but a key that leaves the folder
        // throws before writeFile runs.
        resolvePreferenceFile(prefDirectory, preferenceKey+".xml");
        // Overwrites any existing file for this key; rv can only come back true, because every
        // failure throws instead.
        ConfigUtil.writeFile(prefDirectory,preferenceKey+".xml", preferenceIto.toXml());
        rv = true;
        return rv;
    }
    
    // Makes both paths canonical and requires the file to lie under the folder. The separator is
    // appended so a sibling such as .../LoginComponentOld/x.xml does not pass a prefix test
    // against .../LoginComponent. Example: the key ../other resolves to .../shared/other.xml,
    // which lacks the prefix, so the method throws.
    private static File resolvePreferenceFile(File prefDirectory, String fileName) throws IOException {
        final File file = new File(prefDirectory, fileName);
        String basePath = prefDirectory.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IllegalArgumentException("preference key does not resolve to a file in the preferences directory");
        }
        return file;
    }
    
    
    public static List<LoginComponentPreference> getPreferenceITOList() throws Exception{
        List<LoginComponentPreference> rv = new ArrayList<LoginComponentPreference>();
        
        final File appDirectory = Instance.getInstance().getApplicationDirectory(Instance.getInstance().getApplication().getRawName());
        System.out.println("appDirectory = " + appDirectory.getCanonicalPath());
        
        File prefDirectory = new File(appDirectory,PREFERENCES_PATH);
        
        // Unlike the read and save methods, no folder is created here; a missing folder yields an
        // empty list.
        if (prefDirectory.exists()) {
            final File[] list = prefDirectory.listFiles();
            for (int i = 0; i < list.length; i++) {
                // Only visible plain files ending in xml are parsed, and that includes
                // componentConfig.xml next to the keyed files; the order is whatever listFiles
                // returns, which is unspecified.
                if (!list[i].isHidden() && !list[i].isDirectory()) {
                    final File nextFile = list[i];
                    String fileName = nextFile.getName();
                    if (fileName.endsWith("xml")) {
                        String itoXml = ConfigUtil.readFile(nextFile.getAbsolutePath());
                        LoginComponentPreference ito = LoginComponentPreferenceSerializer.fromXml(itoXml);
                        rv.add(ito);
                    }
                }
            }
        }
        
        return rv;
    }
    
    public static List<String> getPreferenceKeyList() throws Exception{
        List<String> rv = new ArrayList<String>();
        
        final File appDirectory = Instance.getInstance().getApplicationDirectory(Instance.getInstance().getApplication().getRawName());
        System.out.println("appDirectory = " + appDirectory.getCanonicalPath());
        
        File prefDirectory = new File(appDirectory,PREFERENCES_PATH);
        
        if (prefDirectory.exists()) {
            final File[] list = prefDirectory.listFiles();
            for (int i = 0; i < list.length; i++) {
                if (!list[i].isHidden() && !list[i].isDirectory()) {
                    final File nextFile = list[i];
                    String fileName = nextFile.getName();
                    if (fileName.endsWith("xml")) {
                        // Adds the file name with its extension, e.g. admin.xml; passing that back
                        // as a preferenceKey would look up admin.xml.xml.
                        rv.add(fileName);
                    }
                }
            }
        }
        return rv;
    }
    
}
