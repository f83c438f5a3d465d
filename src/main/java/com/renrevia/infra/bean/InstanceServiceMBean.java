package com.renrevia.infra.bean;

import java.util.List;

// Management operations for instrumented services, addressed by service name.
public interface InstanceServiceMBean
{
	/**
	 * Lists instrumented service names. Each per-service operation below throws if its name does
	 * not resolve to a managed service.
	 */
	List<String> getServiceNames() throws Exception;
	
	// Start up the named service using given configuration revision number
	void init(String serviceName, int revision) throws Exception;
	
	// Shut down the named service
	// If you will soon want to do an init() again, use restart() instead.
	void shutdown(String serviceName) throws Exception;
	
	// Restart the named service with given configuration revision number
	void restart(String serviceName, int revision) throws Exception;
	
	// Refresh the named service in place
	void refresh(String serviceName) throws Exception;

	// Set the configuration revision parameter
	// Note: the revision is an int which is used to select a set of properties used for configuration.
	void setCurrentDataRevision(String serviceName, int currentDataRevision) throws Exception;
	
	// Get the current configuration revision number
	int getCurrentDataRevision(String serviceName) throws Exception;
	
	// Gets cache names and sizes
	List<CacheObject> getCacheSizes(String serviceName) throws Exception;
	
	// Clears the named cache
	void clearCache(String serviceName, String name) throws Exception;

	// enables the named cache
	void enableCache(String serviceName, String name) throws Exception;

	// disables the named cache
	void disableCache(String serviceName, String name) throws Exception;

    // Clears all caches; the other form lets you specify which cache(s) to clear
    void clearAllCaches(String serviceName) throws Exception;
		
	// Gets the keys required to eventually set configuration
	List<String> getConfigKeys(String serviceName) throws Exception;
	
	// Sets the given key to the given configuration value
	void setConfig(String serviceName, String key, String value) throws Exception;

	// reverts the given value back to the default value
	void revertConfig(String serviceName, String key) throws Exception;
	
	// Gets the names of counter items; note: a counter is a tally with a rate, such as transactions,
	// as opposed to a timer which measures the time for any return from one or more operations
	List<String> getCountItemNames(String serviceName) throws Exception;
	
	// Gets the counts of the named counter item
	long[] getCounts(String serviceName, String item) throws Exception;
	
	// Gets the names of timer items;
	List<String> getTimeItemNames(String serviceName) throws Exception;
	
	// Gets the average times of the named timer item
	float[] getAverageTimes(String serviceName, String item) throws Exception;
	
	// Clears all statistics
	void resetStats(String serviceName) throws Exception;
	
	// Gets a text report indicating the health of the service
	String statusCheck(String serviceName) throws Exception;
	
	// returns a state name in string format as found in ThreadEventStatus
	String getThreadEventStatus(long id) throws Exception;

}
