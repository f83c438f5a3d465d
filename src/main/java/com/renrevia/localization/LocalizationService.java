package com.renrevia.localization;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Locale;

/**
 * 
 * LocalizationService is the interface to the Renrevia UI Localization subsystem.
 *
 */
@CodeRevision(value="$Id: LocalizationService.java 42648 2012-06-18 15:50:10Z author@vendor.example $")
public interface LocalizationService  {
	
	/**
	 * Same string as AbstractLocalizationService.SERVICE_NAME.
	 */
	String SERVICE_NAME = "LocalizationService";
	
	/**
	 * Given a bundle name, a locale and a key, returns localization data for the specified key.
	 */
	
	String getLocalization(String bundleName, Locale locale, String key)	throws LocalizationServiceException;

	/**
	 *  Convenience method to do a batch get of localizations. Bundle, locale, keys are given and localizations are returned
	 *  in the output array at the same index.
	 */
	
	String[] getLocalizations(String bundleName, Locale locale, String[] keys) throws LocalizationServiceException ;
	
	/** given a name, return the ID. */
	
	int getBundleId(String bundleName) throws LocalizationServiceException;
	/**
	 * Given a locale, return its ID.
	 */
	int getLocaleId(Locale locale) throws LocalizationServiceException;

	/**
	 * Returns the current revision for a bundle and locale.
	 * A client compares it against the last value it saw
	 * to know when to refresh its key ids.
	 */
	long getRevision(int bundleId, int localeId) throws LocalizationServiceException;
	
	/** given a bundle ID and name , return the key ID . */
	int getKeyId(int bundleId,  String keyName) throws LocalizationServiceException;
	/** given a bundle ID and keyNames, return the keyIDs */
	int[] getKeyIds(int bundleId, String[] keyNames) throws LocalizationServiceException;
	
	
	/**
	 * Given bundle, locale and key IDs as returned by getBundleId, getLocaleId and getKeyId,
	 * returns the localization for that key.
	 */
	String getLocalization (int bundleId, int localeId, int keyId) throws LocalizationServiceException;
	
	/**
	 * Gets localizations for the given keyIds.
	 */
	String[] getLocalizations (int bundleId, int localeId, int[] keyIds) throws LocalizationServiceException;
}
