package com.renrevia.infra.trnsp;

import com.renrevia.infra.bean.CacheObject;
import com.renrevia.infra.bean.CounterStatisticDefinition;
import com.renrevia.infra.bean.QuantityStatisticDefinition;
import com.renrevia.infra.bean.StatisticFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A base class that provides the base capabilities  other JOST components 
 * to store the state for and respond to JOST management tasks such as 
 * statistics, configuration, and debugging.
 */
public  class ManagedServiceBase implements ManagedService {

	/** The current revision being processed. */
	private int currentDataRevision;
	/** The list of all the time objects. */
	private List<String> timeItemNames;
	/** The list of all the count objects. */
	private List<String> countItemNames;
	/** The map of time objects to quantity stats */
	private Map<String, QuantityStatisticDefinition> quantityMap =
		new HashMap<String, QuantityStatisticDefinition>();
	/** The m ap of count objects to count stats */
	private Map<String, CounterStatisticDefinition> countMap =
		new HashMap<String, CounterStatisticDefinition>();
  /** The number of minutes in time resolutions. */
  int mins[] = {1, 2, 3, 4, 5};
  /** The number of hours in time resolutions. */
  int hours[] = {1, 2, 6, 12, 18};
	
	/**
	 * Constructor.
	 */
	public ManagedServiceBase(
	) {
	}

	/** Adds the count statistic. */
	private CounterStatisticDefinition addCountItem( String name ) {
    // Each newly tracked name is reported on stderr.
    System.err.println("Adding Count Buffer for "+name);
		if( countItemNames == null ) {
			countItemNames = new ArrayList<String>();
		}
		if( !countItemNames.contains( name ) ) {
			countItemNames.add( name );
		}
		CounterStatisticDefinition csd =
		StatisticFactory.getCounterStatistic( mins, hours );
		countMap.put( name, csd );
		return csd;
	}

	/** Adds the Quantity statistic. */
	private QuantityStatisticDefinition addQuantityItem( String name ) {
    System.err.println("Adding Quantity Buffer for "+name);
		if( timeItemNames == null ) {
			timeItemNames = new ArrayList<String>();
		}
		// Quantity items are listed under both time and count names, so getCounts serves them from
		// the quantity statistic.
		if( !timeItemNames.contains( name ) ) {
			timeItemNames.add( name );
		}
		if( countItemNames == null ) {
			countItemNames = new ArrayList<String>();
		}
		if( !countItemNames.contains( name ) ) {
			countItemNames.add( name );
		}
		// Needed because resetStats sets this map to null.
		if( quantityMap == null ) {
			quantityMap = new HashMap<String, QuantityStatisticDefinition>();
		}
		QuantityStatisticDefinition qsd =
			StatisticFactory.getQuantityStatistic( mins, hours );
		quantityMap.put( name, qsd );
		return qsd;
	}

	/** Increments the count at the current time. */
	protected void incrementCount( String name ) {
		long time = System.currentTimeMillis();
		incrementCount( name, time );
	}

	/** Increments the count at the given time. */
	protected void incrementCount( String name, long time ) {
		// Null after resetStats; the map is rebuilt on first use.
		if( countMap == null ) {
			countMap = new HashMap<String, CounterStatisticDefinition>();
		}
		CounterStatisticDefinition csd = countMap.get( name );
		if( csd == null ) {
			csd = addCountItem( name );
		}
		csd.incrementCount( );
	}

	/** Adds the quantity at the current time. */
	protected void addQuantity( String name, int value ) {
		long time = System.currentTimeMillis();
		addQuantity( name, value, time );
	}

	/** Adds the quantity at the given time. */
	protected void addQuantity( String name, int value, long now ) {
		if( quantityMap == null ) {
			quantityMap = new HashMap<String, QuantityStatisticDefinition>();
		}
		QuantityStatisticDefinition qsd = quantityMap.get( name );
		if( qsd == null ) {
			qsd = addQuantityItem( name );
		}
		qsd.addQuantity( value, now );
	}

  /** 
   * Gets the names of the objects whose times 
   * are being tracked for this instance.
   */
  @Override
  public List<String> getTimeItemNames( )
	throws Exception {
		// Null until the first quantity is added. resetStats leaves this list as it is.
		return timeItemNames;
	}
  
  /** Gets the averages values for each of the time windows for the item. */
  @Override
  public float [] getAverageTimes( String item )
	throws Exception {
		// Unknown items, and all items after resetStats, give an empty array rather than null.
		QuantityStatisticDefinition qsd = quantityMap == null ? null : quantityMap.get( item );
		if( qsd != null ) {
			return qsd.getQuantityAverages();
		}
		return new float[0];
	}
	
	@Override
	public List<String> getCountItemNames( )
	throws Exception {
		return countItemNames;
	}
	
	@Override
	public long [] getCounts( String item )
	throws Exception {
		// When a name has both kinds of statistic, the quantity statistic's counts win.
		QuantityStatisticDefinition qsd = quantityMap == null ? null : quantityMap.get( item );
		if( qsd == null ) {
			CounterStatisticDefinition csd = countMap == null ? null : countMap.get( item );
			if( csd != null ) {
				return csd.getCounts();
			}
		} else {
			return qsd.getCounts();
		}
		return new long[0];
	}

  @Override
  public int getCurrentDataRevision()
  throws Exception {
    return currentDataRevision;
  }
  
  @Override
  public void setCurrentDataRevision( int revision )
  throws Exception {
    this.currentDataRevision = revision;
  }
  
	@Override
	public String statusCheck()
	throws Exception {
		// Always reports OK; subclasses override it to add real checks.
		return "OK";
	}
  
  @Override
  public void resetStats()
  throws Exception {
		// The next increment or add starts a fresh statistic; the name lists are kept.
		this.countMap   = null;
		this.quantityMap = null;
  }
	
	@Override
	public void clearAllCaches( ) throws Exception {}
	
	@Override
	public void clearCache( String name ) throws Exception {}
	
	@Override
	public void disableCache( String name ) throws Exception {}
	
	@Override
	public void enableCache( String name ) throws Exception {}
	
	/**
	 * Default stubs here return null, so callers must handle a null list.
	 */
	@Override
	public List<CacheObject> getCacheSizes() throws Exception {return null;}
	
	@Override
	public List<String> getConfigKeys() throws Exception {return null;}
	
	@Override
	public void init( int dataRevision ) throws Exception {}
	
	@Override
	public void refresh() throws Exception {}
	
	@Override
	public void restart( int dataRevision ) throws Exception {}
	
	@Override
	public void revertConfig( String key ) throws Exception {}
	
	@Override
	public void setConfig( String key, String value ) throws Exception {}
	
	@Override
	public void shutdown() throws Exception {}

  /**
   * Returns null unless a subclass supplies a name.
   */
  @Override
  public String getServiceName() {return null;}
	
} /* end class ManagedServiceBase */
