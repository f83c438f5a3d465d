/*
 * Localization helpers for components. Loading the class points BundleManager at the application's
 * bundles folder. getLocale turns the execution context's locale code into a Locale, and
 * resourceMapForComponent fetches a set of keys from one bundle for that locale through the
 * context's LocalizationService.
 */
package com.renrevia.component.support;

import com.renrevia.infra.Execution;
import com.renrevia.infra.Instance;
import com.renrevia.localization.LocalizationService;
import com.renrevia.localization.LocalizationServiceException;
import com.renrevia.localization.impl.BundleManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>Custom component localization support.</p>
 */
public class ComponentResourcesLocalization {
    
    static {
        // Runs once, when the class is first initialised, for example on the first getLocale call.
        // BUNDLE_LOCATION is set with a trailing separator; on IOException the stack trace is
        // printed and BUNDLE_LOCATION is not assigned.
        try {
            final File appDirectory = Instance.getInstance().getApplicationDirectory(Instance.getInstance().getApplication().getRawName());
            System.out.println("appDirectory = " + appDirectory.getCanonicalPath());
            
            final File bundleDirectory = new File(appDirectory,"bundles");
            System.out.println("bundleDirectory = " + bundleDirectory.getCanonicalPath());
            
            BundleManager.BUNDLE_LOCATION = bundleDirectory.getCanonicalPath() + java.io.File.separator;
        }
        
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static Locale getLocale() {
        Locale locale = null;
        String localeCode = Execution.context().getLocaleCode();
        
        if (localeCode == null) {
            localeCode = "en_US";
        }
        System.out.println("Getting Locale for code = " + localeCode);
        
        // Only the first two underscore parts are used: fr_CA gives language fr and country CA, de
        // gives language de alone, and any third part is dropped; a null code has already become
        // en_US.
        String[] split = localeCode.split("_");
        
        if (split.length > 1) {
            locale = new Locale(split[0],split[1]);
        }
        else {
            locale = new Locale(split[0]);
        }
        System.out.println("Using Locale = " + locale);
        
        return locale;
    }
    
    private static LocalizationService getLocalizationService() {
        LocalizationService service = Execution.context().localization();
        return service;
    }
    
    public static Map<String, String> resourceMapForComponent(String bundleName, String[] keys) 
    throws LocalizationServiceException {
        Map<String, String> resourceMap = null;
        
        Locale locale = getLocale();
        LocalizationService service = getLocalizationService();
        
        // Returns null rather than an empty map when keys is null or empty; keys whose
        // localization is null are left out, so the map can lack some of the requested keys.
        if (keys != null && keys.length > 0) {
            
            for (String resourceKey : keys) {
                if (resourceMap == null) {
                    resourceMap = new HashMap<String, String>();
                }
                String value = service.getLocalization(bundleName,
                        locale, resourceKey);
                if (value != null) {
                    resourceMap.put(resourceKey,value);
                }
            }
        }
        return resourceMap;
    }
}
