package com.renrevia.infra.trnsp;

import com.renrevia.infra.bean.CacheObject;

import java.util.List;

/**
 * The interface required by the JoST runtime and other
 * operational tools for condition management and maintenance.
 * Other managed services should subclass 
 * {@link com.renrevia.infra.trnsp.ManagedServiceBase}.
 * 
 */
public interface ManagedService extends NamedService {

	/** Initializes the service for the given data revision. */
	public void init( int dataRevision )
	throws Exception;
	
	/** Shuts the serice down. */
	public void shutdown( )
	throws Exception;
	
	/** Restarts the service. */
	public void restart( int dataRevision )
	throws Exception;
	
	/** Cause the service to refresh its state. */
	public void refresh( )
	throws Exception ;
  
  /** Sets the current data revision number. */
  public void setCurrentDataRevision( int revision )
  throws Exception;
  
  /** Gets the current data revision number. */
  public int getCurrentDataRevision()
  throws Exception;

  /** Gets a list of objects for cache identity and size. */
  public List<CacheObject> getCacheSizes()
  throws Exception;

  /** Cause the removal of all objects in the cache. */
  public void clearCache( String cacheName )
  throws Exception;

  /** Cause the specified cache to permit objects to be put into the cache. */
  public void enableCache( String cacheName )
  throws Exception;

  /** Cause the specified cache to not cache objects. */
  public void disableCache( String cacheName )
  throws Exception;

  /**
   * Clears every cache, unlike clearCache, which takes one cache name.
   */
  public void clearAllCaches()
  throws Exception;

	/** Gets the list of keys for configuration values. */
	public List<String> getConfigKeys( )
	throws Exception ;
	
	/** Sets the value for the given key for the configuration. */
	public void setConfig( String key, String value )
	throws Exception;
	
	/**
	 * Reverts the configuration value for the given key.
	 */
	public void revertConfig( String key )
	throws Exception;

  /** Gets the names of the objects whose times 
      are being tracked for this instance. */
  public List<String> getTimeItemNames()
	throws Exception;
  
  /** Gets the averages values for each of the time windows for the item. */
  public float [] getAverageTimes( String item )
	throws Exception;

  /** Gets the names of the objects whose counts
      are being tracked for this instance. */
  public List<String> getCountItemNames()
	throws Exception;
  
  /** Gets the counts values for each of the time windows for the item. */
  public long [] getCounts( String item )
	throws Exception;
  
  /**
   * Discards the collected time and count statistics.
   */
  public void resetStats()
  throws Exception;
	
	/** Does a status check and returns OK if all is functioning. */
	public String statusCheck()
	throws Exception;
	
} /* end interface ManagedService */
