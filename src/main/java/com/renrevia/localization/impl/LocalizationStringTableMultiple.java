/*
 * Keeps one key table and a fixed number of per-locale translation tables, which are filled only
 * when a caller passes keys and values to loadLocale. Reads, load-time queries and loads are
 * synchronized on the instance. Load times are stored per locale and stay 0 until that locale is
 * loaded.
 */
package com.renrevia.localization.impl;

import com.renrevia.util.stringtable.IQStringHashList;
import com.renrevia.util.stringtable.IQStringList;

import java.util.ArrayList;

public class LocalizationStringTableMultiple {

	IQStringHashList _st;
	ArrayList<IQStringList> _translations;
	int _localeCount;
	long[] _localeLoaded;
	
	/**
	 * Locale slots start as null, so loadLocale must run for a locale before getTranslation reads
	 * it.
	 */
	LocalizationStringTableMultiple(int localeCount, int resourceCount, String[] keys)
	{
		_localeCount = localeCount;
		_st = new IQStringHashList(keys.length*2, keys);
		_translations = new ArrayList<IQStringList>(localeCount);
		for(int i = 0; i < localeCount; i++)
		{
			_translations.add(null);
		}
		_localeLoaded = new long[localeCount];
	}
	
	public int size()
	{
		return _st.size();
	}
	
	public synchronized String getTranslation(int localeNo, String localizationKey)
	{
		IQStringList iqStringList = _translations.get(localeNo);
		int id = _st.indexOf(localizationKey);
		return iqStringList.getString(id-1);
	}

	public synchronized String getTranslation(int localeNo, int id)
	{
		IQStringList iqStringList = _translations.get(localeNo);
		return iqStringList.getString(id-1);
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
	
	public synchronized long getLoadTime(int localeNo)
	{
		return _localeLoaded[localeNo];
	}
	
	public synchronized void loadLocale(int localeNo, String[] keys, String[] values)
	{
		if (localeNo >= _translations.size())
		{
			System.err.println("ERROR");
			return;
		}
		// The array is sized to the larger of the key count and the table size, plus one; for
		// example, 5 keys into a 3-key table give 6 slots. Keys with an id of 0 or below are
		// logged and skipped.
		String[] data = new String[Math.max(keys.length, _st.size())+1];
		int total = 0;
		for(int i = 0; i < keys.length; i++)
		{
			// The total adds up the length of every value, including those with bad keys, and is
			// printed once the load completes.
			total += values[i].length();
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
		_localeLoaded[localeNo] = System.currentTimeMillis();
		System.out.println("Total = " + total);
	}
}
