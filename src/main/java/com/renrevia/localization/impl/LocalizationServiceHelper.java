/*
 * Static versions of the localization queries that read no bundle or locale: every method returns
 * null for strings and arrays, and 0 for ids and revisions.
 */
package com.renrevia.localization.impl;

import java.util.Locale;

public class LocalizationServiceHelper extends AbstractLocalizationServiceHelper
{
	public static String getLocalization(String bundleName, Locale locale, String key)
			throws Exception
	{
		String rv = null;
		return rv;
	}
	
	public static String[] getLocalizations(String bundleName, Locale locale,
			String[] keys) throws Exception
	{
		String[] rv = null;
		return rv;
	}
	
	public static int getBundleId(String bundleName) throws Exception
	{
		int rv = 0;
		return rv;
	}
	
	public static int getLocaleId(Locale locale) throws Exception
	{
		int rv = 0;
		return rv;
	}
	
	public static long getRevision(int bundleId, int localeId) throws Exception
	{
		long rv = 0;
		return rv;
	}
	
	public static int getKeyId(int bundleId, String key) throws Exception
	{
		int rv = 0;
		return rv;
	}
	
	/**
	 * The result is null rather than an empty array, so a caller must check for null before
	 * reading its length.
	 */
	public static int[] getKeyIds(int bundleId, String[] keys)
			throws Exception
	{
		int[] rv = null;
		return rv;
	}
	
	public static String getLocalization(int bundleId, int localeId, int keyId)
			throws Exception
	{
		String rv = null;
		return rv;
	}
	
	public static String[] getLocalizations(int bundleId, int localeId,
			int[] keyIds) throws Exception
	{
		String[] rv = null;
		return rv;
	}

}
