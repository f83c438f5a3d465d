/*
 * Answers localization queries by delegating to a BundleManager built for the default locale.
 * Calls by name first turn the bundle name and locale into ids, then ask the bundle for the key id
 * and the translation. Calls by id go straight to the bundle. A revision is the bundle's load time
 * for that locale, which is 0 until the locale is first loaded.
 */
package com.renrevia.localization.impl;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.localization.LocalizationService;

import java.util.Locale;

public class LocalizationServiceImpl extends AbstractLocalizationService
{
	BundleManager _bundleManager;
	
	public LocalizationServiceImpl()
	{
		// Uses Locale.US as the default locale.
		this(Locale.US);
	}
	
	public LocalizationServiceImpl(Locale defaultLocale)
	{
		System.out.println("Deploying Localization Service with default locale = " + defaultLocale);
		_bundleManager = new BundleManager(defaultLocale);
	}
	
	@Override
	public String _getLocalization(String bundleName, Locale locale, String key) throws Exception 
	{
		String rv = null;
		
		int bundleId = _bundleManager.getBundleId(bundleName);
		int localeId = BundleManager.getLocaleId(locale);
		int keyId = _bundleManager.getBundle(bundleId).getId(key);
		// Only the translation lookup is guarded. A failure there is logged and replaced by text
		// such as "[ TITLE NOT FOUND ]" for key TITLE, while failures resolving the bundle, locale
		// or key id still propagate.
		try
		{
			rv = _bundleManager.getBundle(bundleId).getLocalization(localeId, keyId);
		}
		catch(Exception e)
		{
			ServiceLogEvents.logLocalizationKeyNotFound(key, bundleName);
			rv = "[ " + key+ " NOT FOUND ]";
		}
			
		return rv;
	}

	@Override
	public String[] _getLocalizations(String bundleName, Locale locale,
			String[] keys) throws Exception
	{
		String[] rv = new String[keys.length];
		
		int bundleId = _bundleManager.getBundleId(bundleName);
		int localeId = BundleManager.getLocaleId(locale);
		// No per-key guard here, so one failing key ends the whole batch with an exception, unlike
		// the single-key call.
		for(int i = 0; i < keys.length; i++)
		{
			int keyId = _bundleManager.getBundle(bundleId).getId(keys[i]);
			rv[i] = _bundleManager.getBundle(bundleId).getLocalization(localeId, keyId);			
		}
		
		return rv;
	}

	@Override
	public int _getBundleId(String bundleName) throws Exception
	{
		int rv = 0;
		rv = _bundleManager.getBundleId(bundleName);
		return rv;
	}

	@Override
	public int _getLocaleId(Locale locale) throws Exception
	{
		int rv = 0;
		rv = BundleManager.getLocaleId(locale);
		return rv;
	}

	@Override
	public long _getRevision(int bundleId, int localeId) throws Exception
	{
		long rv = 0;
		rv = _bundleManager.getBundle(bundleId).getLoadTime(localeId);
		return rv;
	}

	@Override
	public int _getKeyId(int bundleId, String key) throws Exception
	{
		int rv = 0;
		rv = _bundleManager.getBundle(bundleId).getId(key);
		return rv;
	}

	@Override
	public int[] _getKeyIds(int bundleId, String[] keys) throws Exception
	{
		int[] rv = new int[keys.length];
		// Each key is resolved on its own, with the bundle fetched again for every key.
		for(int i = 0; i < keys.length; i++)
		{
			rv[i] = _bundleManager.getBundle(bundleId).getId(keys[i]);
		}
		return rv;
	}

	@Override
	public String _getLocalization(int bundleId, int localeId, int keyId)
			throws Exception
	{
		String rv = null;
		rv = _bundleManager.getBundle(bundleId).getLocalization(localeId, keyId);
		return rv;
	}

	@Override
	public String[] _getLocalizations(int bundleId, int localeId, int[] keyIds)
			throws Exception
	{
		String[] rv = new String[keyIds.length];
		for(int i = 0; i < keyIds.length; i++)
		{
			rv[i] = _bundleManager.getBundle(bundleId).getLocalization(localeId, keyIds[i]);
		}
		return rv;
	}
	
    /**
     * A manual check: gets the service from the execution context, prints two keys of the "admin"
     * bundle in English, then prints the second key again under the Italian locale id.
     */
    public static void main(String[] args)
    {
    	try
    	{
    		LocalizationService ls = ArchExecution.assureContext().localization();
    		int bundleId = ls.getBundleId("admin");
    		int localeId = ls.getLocaleId(Locale.ENGLISH);
    		int keyId = ls.getKeyId(bundleId, "OPO");
    		String value = ls.getLocalization(bundleId, localeId, keyId);
    		System.out.println("id = " + keyId + " value = " + value);
    		keyId = ls.getKeyId(bundleId, "FEEDBCK_COMMENTS");
    		value = ls.getLocalization(bundleId, localeId, keyId);
    		System.out.println("id = " + keyId + " value = " + value);
    		localeId = BundleManager.getLocaleId(Locale.ITALIAN);
    		value = ls.getLocalization(bundleId, localeId, keyId);
    		System.out.println("localeId " + localeId + " id = " + keyId + " value = " + value);
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }
}
