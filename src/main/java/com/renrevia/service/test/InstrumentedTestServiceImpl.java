/*
 * Acts as a managed service that does no real work. Every interface method other than
 * getServiceName logs its name and arguments to standard error, then passes its own name to
 * addCount. addCount appends that name to the static countUnitNames list, which starts with the
 * four CountUnit names and is also what getTimeItemNames returns, so that list grows with every
 * call. Getters return the held fields themselves.
 */
package com.renrevia.service.test;

import com.renrevia.infra.bean.CacheObject;
import com.renrevia.infra.trnsp.ManagedService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class InstrumentedTestServiceImpl implements ManagedService
{
	private String serviceName;
	
	@Override
	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * Nothing in this class adds to it, so getCacheSizes reports size 0.
	 */
	private List<CacheObject> cacheObjects = new ArrayList<CacheObject>();
	private int currentDataRevision;
	/**
	 * Arrays.asList gives a fixed-size list, so a caller calling add on the list returned by
	 * getConfigKeys gets UnsupportedOperationException.
	 */
	private List<String> configKeys = Arrays.asList(new String[]{"key1", "key2"});
	private List<String> countItemNames = Arrays.asList(new String[]{"name1","name2"});
	/**
	 * Static, so it is shared by every instance; the static block seeds it and addCount grows it.
	 */
	private static List<String> countUnitNames;
	private long[] counts;
	private float[] averageTimes;
	/**
	 * Maps each key to every value passed to setConfig for it, in call order.
	 */
	private Map<String,List<String>>configMap = new HashMap<String,List<String>>();

	public static enum CountUnit {
		MINUTE,
		HOUR,
		DAY,
		WEEK
	}
	/**
	 * Static initializers run in textual order, so this is already 4 when the block below sizes
	 * the list.
	 */
	private static int numCountUnits=CountUnit.values().length;
	static {		
 		countUnitNames= new ArrayList<String>(numCountUnits);
		for (CountUnit cu: CountUnit.values())
		{
			countUnitNames.add(cu.toString());
		}
	}
	
	/**
	 * Appends without checking for duplicates: after construction, init then getTimeItemNames
	 * returns MINUTE, HOUR, DAY, WEEK, init, getTimeItemNames, because the name is added before
	 * the list is returned.
	 */
	private void addCount(String methodName)
	{
		System.err.println("Adding "+methodName);
		if (countUnitNames == null) countUnitNames = new ArrayList<String>();
		countUnitNames.add(methodName);
	}


	/**
	 * One zero-filled slot per CountUnit, four in all.
	 */
	public InstrumentedTestServiceImpl() {
		counts = new long[numCountUnits];
		averageTimes = new float[numCountUnits];
	}


	@Override
	public void init(int revision) throws Exception {
		currentDataRevision=revision;
		System.err.println("InstrumentedTestServiceImpl init revision=" + revision);
		addCount("init");
	}


	@Override
	public void shutdown() throws Exception {
		System.err.println("InstrumentedTestServiceImpl shutdown");
		addCount("shutdown");
		
	}


	@Override
	public void restart(int revision) throws Exception {
		// shutdown and init each call addCount, so one restart appends shutdown, init, restart in
		// that order and logs the init line twice.
		currentDataRevision=revision;
		shutdown();
		init(revision);
		System.err.println("InstrumentedTestServiceImpl init revision=" + revision);
		addCount("restart");
	}


	@Override
	public void refresh() throws Exception {
		System.err.println("InstrumentedTestServiceImpl refresh");
		addCount("refresh");
	}


	@Override
	public void setCurrentDataRevision(int currentDataRevision)
			throws Exception {
		this.currentDataRevision=currentDataRevision;
		System.err.println("InstrumentedTestServiceImpl setCurrentDataRevision currentDataRevision=" + currentDataRevision);
		addCount("setCurrentDataRevision");
	}


	@Override
	public int getCurrentDataRevision() throws Exception {
		System.err.println("InstrumentedTestServiceImpl getCurrentDataRevision currentDataRevision=" + currentDataRevision);
		addCount("getCurrentDataRevision");
		return currentDataRevision;
	}


	@Override
	public List<CacheObject> getCacheSizes() throws Exception {
		System.err.println("InstrumentedTestServiceImpl getCacheSizes =" + cacheObjects.size());
		addCount("getCacheSizes");
		return cacheObjects;
	}


	@Override
	public void clearCache(String name) throws Exception {
		System.err.println("InstrumentedTestServiceImpl clearCache =" + name);
		addCount("clearCache");
	}


	@Override
	public void enableCache(String name) throws Exception {
		System.err.println("InstrumentedTestServiceImpl enableCache =" + name);
		addCount("enableCache");
	}


	@Override
	public void disableCache(String name) throws Exception {
		System.err.println("InstrumentedTestServiceImpl disableCache =" + name);
		addCount("disableCache");
	}


	@Override
	public void clearAllCaches() throws Exception {
		System.err.println("InstrumentedTestServiceImpl clearAllCaches");
		addCount("clearAllCaches");
	}


	@Override
	public List<String> getConfigKeys() throws Exception {
		System.err.println("InstrumentedTestServiceImpl getConfigKeys");
		addCount("getConfigKeys");
		return configKeys;
	}


	@Override
	public void setConfig(String key, String value) throws Exception {
		System.err.println("InstrumentedTestServiceImpl setConfig key: " + key + " value: " + value);
		// A null lookup means this is the first value for the key, so a new list is started.
		// Re-putting an existing list is harmless. Example: setConfig("key1","a") then
		// setConfig("key1","b") leaves key1 mapped to [a, b].
		List<String>valueList = configMap.get(key);
		if (valueList == null)
		{
			valueList = new LinkedList<String>();
		}
		valueList.add(value);
		configMap.put(key, valueList);
		addCount("setConfig");
	}


	@Override
	public void revertConfig(String key) throws Exception {
		System.err.println("InstrumentedTestServiceImpl revertConfig key: "+key);
		addCount("revertConfig");
	}


	@Override
	public List<String> getCountItemNames() throws Exception {
		System.err.println("InstrumentedTestServiceImpl getCountItemnames: "+ countItemNames);
		addCount("getCountItemNames");
		return countItemNames;
	}


	@Override
	public long[] getCounts(String item) throws Exception {
		System.err.println("InstrumentedTestServiceImpl getCounts");
		addCount("getCounts");
		return counts;
	}


	@Override
	public List<String> getTimeItemNames() throws Exception {
		System.err.println("InstrumentedTestServiceImpl getTimeItemNames:  "+ countUnitNames);
		addCount("getTimeItemNames");
		return countUnitNames;
	}


	@Override
	public float[] getAverageTimes(String item) throws Exception {
		System.err.println("InstrumentedTestServiceImpl getAverageTimes  ");
		addCount("getAverageTimes");
		return averageTimes;
	}


	@Override
	public void resetStats() throws Exception {
		System.err.println("InstrumentedTestServiceImpl resetStats");
		// These fields are replaced, not cleared, so lists already handed to callers keep their
		// old contents. counts becomes a single zero, averageTimes is left as it was, and
		// "resetStats" becomes the first entry of the new list.
		countItemNames = new ArrayList<String>();
		countUnitNames= new ArrayList<String>();
		counts = new long[1];
		addCount("resetStats");
	}


	@Override
	public String statusCheck() throws Exception {
		System.err.println("InstrumentedTestServiceImpl statusCheck");
		addCount("statucCheck");
		// Returns OK whatever the state.
		return "OK";
	}

}
