package com.renrevia.localization.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringEscapeUtils;

public class BundleManager {
	/**
	 * Both locale maps are static and created only by the first constructor, so building another
	 * BundleManager keeps every locale id handed out before.
	 */
	static ConcurrentHashMap<Integer, Locale> _idToLocaleMap;
	static ConcurrentHashMap<Locale, Integer> _localeToIdMap;
	ConcurrentHashMap<String, Integer> _bundleMap;
	ArrayList<LocalizationBundle> _bundles;
	/**
	 * File names are built by plain concatenation, so this prefix must end with a separator.
	 */
	public static String BUNDLE_LOCATION = "C:\\ResourceBundleProject\\src\\";

	/**
	 * Initiates the bundle manager with a given default locale, which is
	 * registered with locale id 0 when the locale maps are first created.
	 * 
	 * @param defaultLocale
	 */
	

	public BundleManager(Locale defaultLocale) { 
		synchronized (BundleManager.class) {
			if (_idToLocaleMap == null) {
				_idToLocaleMap = new ConcurrentHashMap<Integer, Locale>();
				_localeToIdMap = new ConcurrentHashMap<Locale, Integer>();
				Integer val = new Integer(0);
				_idToLocaleMap.put(val, defaultLocale);
				_localeToIdMap.put(defaultLocale, val);
			}
		}
		_bundleMap = new ConcurrentHashMap<String, Integer>();
		_bundles = new ArrayList<LocalizationBundle>();
	}

	/**
	 * returns the bundle with bundle name = bundleName
	 * 
	 * @param bundleName
	 */
	public LocalizationBundle getBundle(String bundleName) {
		int bundleId = getBundleId( bundleName);
		return getBundle(bundleId);
	}
	
	/**
	 * returns the bundle with bundle id = bundleId
	 * 
	 * @param bundleId
	 */
	public LocalizationBundle getBundle(int bundleId) {
		// Throws IndexOutOfBoundsException unless bundleId is below the number of bundles loaded.
		return _bundles.get(bundleId);
	}

	/**
	 * Gets the bundleId for the given bundle. The first time this is called
	 * with the bundle name, the bundle is loaded.
	 * 
	 * @param bundleName
	 */
	public synchronized int getBundleId(String bundleName) {
		Integer bid = _bundleMap.get(bundleName); //get the integer object
		int bundleId;
		if (bid != null) {
			bundleId = bid;
		} else {
			// The id is the list position the bundle is about to take, which lets getBundle(int)
			// index _bundles directly.
			bundleId = _bundles.size();
			_bundleMap.put(bundleName, new Integer(_bundles.size()));
			// A bundle's keys come from the file of the default locale, id 0; the values at index
			// 1 are not used here.
			String fileName = findBundleLocaleFileName(bundleName, 0);
			ArrayList<String[]> kv = getKeysAndValues(fileName);
			LocalizationBundle lb = new LocalizationBundle(bundleName, kv.get(0));
			_bundles.add(lb);
		} 
		return bundleId;
	} 
	
	/**
	 * returns the locale id for the locale, creates an entry if necessary
	 * @param locale
	 */
	public static synchronized int getLocaleId(Locale locale) {
		
		int rv = -1;
		Integer val = _localeToIdMap.get(locale);
		if (val != null) {
			
			rv = val;
		} else {
			// New ids equal the current map size, so ids stay dense from 0 as long as no entry is
			// removed.
			rv = _idToLocaleMap.size();
			val = new Integer(rv);
			_idToLocaleMap.put(val, locale);
			_localeToIdMap.put(locale, val);
		}
		return rv;
	}

	// returns the bundle filename
	public static String findBundleLocaleFileName(String bundleName, int localeNo) {
		Locale locale = _idToLocaleMap.get(new Integer(localeNo));
		// For example, bundle "admin" with Locale.ENGLISH gives BUNDLE_LOCATION +
		// "admin_en.properties".
		return BUNDLE_LOCATION + bundleName + "_" + locale.toString() + ".properties";
	}
	
	/**
	 * Reads key=value lines of the given file; returns the keys at index 0
	 * and the unescaped values at index 1.
	 * 
	 * @param fileName
	 */
	public static ArrayList<String[]> getKeysAndValues(String fileName)
	{
		ArrayList<String[]> rv = new ArrayList<String[]>(2);
		// Holds at most 10000 pairs; a further pair throws inside the try, and the catch keeps the
		// 10000 already read.
		String[] keys = new String[10000];
		String[] values = new String[10000];
		
		int index = 0;
		BufferedReader br = null;
		try {
			File file = new File(fileName);
	 
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF8"));
			
			int lineNo = 0;
			String line;
			while( (line = br.readLine()) != null)
			{
				// Only lines with exactly one '=' are kept. "a=b=c" splits into three parts and
				// "a=" into one, since trailing empty strings are dropped, so both are skipped, as
				// are blank lines.
				String[] temp = line.split("=");
				if (temp.length == 2)
				{
					keys[index] = temp[0].trim();
					// Turns Java escapes such as backslash-u sequences into the characters they
					// stand for.
					values[index] = StringEscapeUtils.unescapeJava(temp[1].trim());
				    index++;
				}
				lineNo++;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		// Trims both arrays to the number of pairs actually read.
		String[] temp = new String[index];
		System.arraycopy(keys, 0, temp, 0, index);
		keys = temp;
		temp = new String[index];
		System.arraycopy(values, 0, temp, 0, index);
		values = temp;
		
		rv.add(keys);
		rv.add(values);
		return rv;
	}
	
	
	public static void main(String[]args)
	{
		
		BundleManager bundleManager = new BundleManager(Locale.ENGLISH);
		LocalizationBundle lb = bundleManager.getBundle("admin");
		int id = lb.getId("OPO");
		String value = lb.getLocalization(0, id);
		System.out.println("id = " + id + " value = " + value);
		
		id = lb.getId("FEEDBCK_COMMENTS");
		value = lb.getLocalization(0,id);
		System.out.println("id = " + id + " value = " + value);
		int localeId = getLocaleId(Locale.ITALIAN);
			value = lb.getLocalization(localeId,id);
		System.out.println("localeId " + localeId + " id = " + id + " value = " + value);
		
		
	}
	
}
