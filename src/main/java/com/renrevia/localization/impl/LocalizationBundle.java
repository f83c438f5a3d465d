/*
 * Holds one named bundle's key table and a per-locale list of translation tables, indexed by
 * locale number. Each lookup first grows the lists to reach the locale. On first use it loads that
 * locale from the file BundleManager finds, then maps the key to an id and reads the translation
 * at that id.
 */
package com.renrevia.localization.impl;

import com.renrevia.util.stringtable.IQStringHashList;
import com.renrevia.util.stringtable.IQStringList;

import java.util.ArrayList;

public class LocalizationBundle 
{
	String _bundleName;
	IQStringHashList _st;
	ArrayList<IQStringList> _translations;
	/**
	 * Runs parallel to _translations: each slot holds that locale's load time in milliseconds, or
	 * 0 until it is loaded, and serves as its revision.
	 */
	ArrayList<Long> _localeLoaded;
	
	LocalizationBundle(String bundleName, String[] keys)
	{
		_bundleName = bundleName;
		_st = new IQStringHashList(keys.length*2, keys);
		_translations = new ArrayList<IQStringList>();
		_localeLoaded = new ArrayList<Long>();
	}
	
	public int size()
	{
		return _st.size();
	}
	
	/**
	 * Pads both lists with null and 0 up to index; for localeNo 3 on empty lists this adds four
	 * slots to each, and the lock keeps the two lists the same length.
	 */
	private synchronized void ensureSize(int index)
	{
		int size = _translations.size();
		for(int i = size; i <= index; i++)
		{
			_translations.add(null);
			_localeLoaded.add(new Long(0));
		}
	}
	
	public String getLocalization(int localeNo, String localizationKey)
	{
		ensureSize(localeNo);
		IQStringList iqStringList = _translations.get(localeNo);
		if (iqStringList == null)
		{
			// This null check runs outside the lock, so loadLocale rechecks the load time under
			// the lock and a locale is loaded once.
			loadLocale(localeNo);
			iqStringList = _translations.get(localeNo);
		}
		int id = _st.indexOf(localizationKey);
		return iqStringList.getString(id);
	}

	public String getLocalization(int localeNo, int id)
	{
		ensureSize(localeNo);
		IQStringList iqStringList = _translations.get(localeNo);
		if (iqStringList == null)
		{
			loadLocale(localeNo);
			iqStringList = _translations.get(localeNo);
		}
		return iqStringList.getString(id);
	}

	public String getKey(int id)
	{
		return _st.get(id);
	}

	public int getId(String key)
	{
		int id = _st.indexOf(key);
		return id;
	}
	
	public long getLoadTime(int localeNo)
	{
		ensureSize(localeNo);
		Long lval = _localeLoaded.get(localeNo);
		return lval;
	}
	
	private synchronized void loadLocale(int localeNo)
	{
		Long loadTime = _localeLoaded.get(localeNo);
		long time = loadTime.longValue();
		if (time > 0) return;
		String fileName = BundleManager.findBundleLocaleFileName(_bundleName, localeNo);
		ArrayList<String[]> kv = BundleManager.getKeysAndValues(fileName);
		String[] keys = kv.get(0);
		String[] values = kv.get(1);
		loadLocale(localeNo, keys, values);
	}

	private void loadLocale(int localeNo, String[] keys, String[] values)
	{
		if (localeNo >= _translations.size())
		{
			System.err.println("ERROR");
			return;
		}
		// The extra slot lets ids 1 through size() index directly; keys whose id is 0 or below are
		// logged and skipped, so slot 0 stays null.
		String[] data = new String[_st.size()+1];
		for(int i = 0; i < keys.length; i++)
		{
			int id = _st.indexOf(keys[i]);
			if (id <= 0)
			{
				System.err.println("bad key " + keys[i]);
			}
			else
			{
				data[id] = values[i];
			}
		}
		IQStringList iqStringList = new IQStringList(data);
		_translations.set(localeNo, iqStringList);
		_localeLoaded.set(localeNo, new Long(System.currentTimeMillis()));
	}
}
