/*
 * Reads and writes serialized configuration objects in the CONFIG_DATA table, scoped to a
 * workspace, an optional user id and a store name, and pinned to one store revision number. Each
 * constructor fixes that revision, from the highest revision already stored for the workspace and
 * user, from a VCInfo, or from a given value, and every later query and write binds it. A null
 * user id switches each read to the "USER_ID IS NULL" form of its SQL, so reads return either
 * shared rows or one user's rows. saveConfig checks existence by GUID to choose between INSERT and
 * UPDATE. The getters wrap rows in DBConfigRecord and reject rows without serialized data.
 */
package com.renrevia.config.util;

import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.db.BindingType;
import com.renrevia.infra.db.DBLogEvents;
import com.renrevia.infra.db.SQLBindings;
import com.renrevia.versioncontrol.ito.VCInfo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DBConfigStoreHelper 
{
	/**
	 * Revision bound into every query and write; the first constructor leaves -1 when the
	 * workspace and user have no rows yet.
	 */
	private long storeRevisionNumber = -1l;
	/**
	 * Scope values bound into the SQL; a null userid selects the not-user-aware statements in the
	 * constructor and in every getter.
	 */
	private String workspace = null;
	private String userid = null;
	private String storeName = null;
	
	
	/**
	 * Sixteen placeholders that saveConfig binds in exactly this column order, so reordering
	 * columns here means reordering the insert bindings there.
	 */
	public static final String INSERT_SQL ="INSERT INTO CONFIG_DATA(" +
	"DATE_ADDED, DATE_MODIFIED, REFKEY, PARENT_REFKEY, STORE_REVISION_NUMBER, OBJECT_VERSION, WORKSPACE, " +
	"USER_ID, SERIALIZATION_TYPE, OBJECT_CLASS, OBJECT_PATH, OBJECT_DATA, OBJECT_DATE_ADDED, OBJECT_DATE_MODIFIED, OBJECT_GUID, STORE_NAME " +
	")VALUES( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";	
	
	
	/**
	 * Rows are matched by GUID, revision and store name only, not by workspace or user; the last
	 * three placeholders are the WHERE values.
	 */
	public static final String UPDATE_SQL = "UPDATE CONFIG_DATA "+ 
	" SET DATE_MODIFIED=?, REFKEY=?, PARENT_REFKEY=?, STORE_REVISION_NUMBER=?, OBJECT_VERSION=?, WORKSPACE=?, "+
	"USER_ID=?, SERIALIZATION_TYPE=?, OBJECT_CLASS=?, OBJECT_PATH=?, OBJECT_DATA=?, OBJECT_DATE_ADDED=?, OBJECT_DATE_MODIFIED=?"+
	" WHERE OBJECT_GUID = ? AND STORE_REVISION_NUMBER=? AND STORE_NAME=?";	

	
	/**
	 * Counts instead of selecting rows, so recordExists always gets one result row to read.
	 */
	public static final String EXISTS_SQL = "SELECT COUNT(OBJECT_GUID) AS ROWCOUNT FROM CONFIG_DATA "+
	"WHERE OBJECT_GUID=? AND STORE_REVISION_NUMBER=? AND STORE_NAME=?"; 
	
	/**
	 * Unlike EXISTS_SQL and UPDATE_SQL, deletion also requires the workspace to match.
	 */
	public static final String DELETE_SQL = "DELETE FROM CONFIG_DATA "+
	"WHERE OBJECT_GUID=? AND STORE_REVISION_NUMBER=? AND WORKSPACE=? AND STORE_NAME=?";

	/**
	 * The user-aware lookups bind USER_ID, while their not-user-aware twins require it to be null,
	 * so one helper never reads the other kind of row.
	 */
	public static final String GET_BY_GUID_USER_AWARE = "SELECT * FROM CONFIG_DATA WHERE OBJECT_GUID=? AND WORKSPACE = ? AND USER_ID=? AND STORE_REVISION_NUMBER=? AND STORE_NAME=?";
	
	public static final String GET_BY_GUID_NOT_USER_AWARE = "SELECT * FROM CONFIG_DATA WHERE OBJECT_GUID=? AND WORKSPACE = ? AND USER_ID IS NULL AND STORE_REVISION_NUMBER=? AND STORE_NAME=?";

	public static final String GET_ONE_USER_AWARE_SQL ="SELECT * FROM CONFIG_DATA WHERE REFKEY = ? AND USER_ID = ? AND WORKSPACE = ? AND OBJECT_PATH = ? AND STORE_REVISION_NUMBER=? AND STORE_NAME=?";

	public static final String GET_ONE_NOT_USER_AWARE_SQL ="SELECT * FROM CONFIG_DATA WHERE REFKEY = ?  AND WORKSPACE = ? AND OBJECT_PATH = ? AND STORE_REVISION_NUMBER=? AND STORE_NAME=? AND USER_ID IS NULL";


	public static final String GET_ALL_USER_AWARE_SQL ="SELECT * FROM CONFIG_DATA " +
			"WHERE USER_ID = ? AND WORKSPACE = ? AND OBJECT_PATH = ? AND STORE_REVISION_NUMBER=? AND STORE_NAME=?";	

	public static final String GET_ALL_NOT_USER_AWARE_SQL ="SELECT * FROM CONFIG_DATA " +
	"WHERE WORKSPACE = ? AND OBJECT_PATH = ? AND USER_ID IS NULL AND STORE_REVISION_NUMBER=? AND STORE_NAME=?";

	/**
	 * No STORE_NAME filter, so the latest revision is taken across all stores in the workspace;
	 * MAX over no matching rows yields one row holding NULL.
	 */
	public static final String GET_LATEST_REVISION_USER_AWARE_SQL ="SELECT MAX( STORE_REVISION_NUMBER ) AS MAX_REV FROM CONFIG_DATA " +
	"WHERE WORKSPACE = ? AND USER_ID = ?";	

	/* will return 1 row only, guaranteed */
	public static final String GET_LATEST_REVISION_NOT_USER_AWARE_SQL ="SELECT MAX( STORE_REVISION_NUMBER ) AS MAX_REV FROM CONFIG_DATA " +
	"WHERE WORKSPACE = ? AND USER_ID IS NULL";
	
	
	
	/**
	 * Create config store helper object and determine the revision number we are going to use to query and save records in the data store.
	 * Will be picking the most recent revision number in the WS user combination for queries and defaulting insertions into this revision
	 * for quick lookups
	 */
	public DBConfigStoreHelper( String ws, String userid, String storeName )
	{ 
		this.workspace = ws;
		this.userid = userid;
		this.storeName = storeName;
		try
		{
			SQLBindings sqlHandler = null;
			Map<String, Object> maxRecord = null;
			// With a user id only that user's rows count toward the maximum; otherwise only rows
			// whose USER_ID is null do.
			if( userid != null )
			{
				sqlHandler = new SQLBindings( GET_LATEST_REVISION_USER_AWARE_SQL );				
				sqlHandler.addBinding( ws, BindingType.STRING );
				sqlHandler.addBinding( userid, BindingType.STRING );
			}
			else
			{
				sqlHandler = new SQLBindings( GET_LATEST_REVISION_NOT_USER_AWARE_SQL );
				sqlHandler.addBinding( ws, BindingType.STRING );			
			}
			maxRecord = sqlHandler.getSingleResult();
			// A null MAX_REV means no rows matched. For example, shared rows at revisions 3 and 7
			// give 7, and an empty workspace gives -1.
			if( maxRecord != null && maxRecord.get( "MAX_REV" ) != null )
			{
				Number maxRev = (Number)maxRecord.get( "MAX_REV" );
				System.out.println( "NUMBER maxRev = "+ maxRev );
				
				// The JDBC driver may report MAX as Integer or Long; any other Number type fails
				// the Long cast and is rethrown by the catch below.
				if( maxRev instanceof Integer )
				{
					this.storeRevisionNumber = ((Integer)maxRev).longValue();					
				}
				else
				{
					this.storeRevisionNumber = ((Long)maxRev).longValue();
				}
			}
			else
			{
				this.storeRevisionNumber = -1l;
			}
		}
		catch(Exception e)
		{
			// Any failure, SQL or cast, surfaces unchecked, so the constructor declares no
			// exceptions.
			throw new RenreviaRuntimeException( e );
		}
		// Logged only after the revision is settled, so the message shows the value the helper
		// will use.
		DBLogEvents.logDebugStoreHelperCreated( ws, storeRevisionNumber, userid );
	}
	
	
	/** Create config store helper object based on the specified version information*/
	public DBConfigStoreHelper( String ws, String userid, String storeName, VCInfo info )
	{
		this.workspace = ws;		
		this.userid = userid;
		this.storeName = storeName;
		// A null info is refused with IllegalArgumentException before anything is logged, leaving
		// the revision field unset for that failed construction.
		if( info != null )
		{
			this.storeRevisionNumber = info.getRevision();
			DBLogEvents.logDebugStoreHelperCreated( ws, storeRevisionNumber, userid );
		}
		else
		{
			throw new IllegalArgumentException( "DBConfigStoreHelper created with a null VCInfo object. " +
			            "Make sure a valid VCInfo object is passed into the method" );
		}
	}
	
	/** Create config helper with a predetermined store revision number  */
	public DBConfigStoreHelper( String ws, String userid, String storeName, long rev )
	{
		// No database access; the given revision is used as is, including -1.
		this.storeRevisionNumber = rev;
		this.workspace = ws;		
		this.userid = userid;
		this.storeName = storeName;		
		DBLogEvents.logDebugStoreHelperCreated( ws, storeRevisionNumber, userid );
	}
	

	public long getStoreRevisionNumber() 
	{
		return storeRevisionNumber;
	}

	
	/**
	 * True when at least one row matches the GUID, this revision and the store name; workspace and
	 * user are not checked. The finally closes the result set and handler even when the query
	 * throws.
	 */
	public boolean recordExists( String guid ) throws SQLException
	{
		boolean rv = false;
		SQLBindings sqlHandler = new SQLBindings( EXISTS_SQL );
		ResultSet rs = null;
		try
		{
			sqlHandler.addBinding( guid, BindingType.STRING );
			sqlHandler.addBinding( getStoreRevisionNumber(), BindingType.LONG );
			sqlHandler.addBinding( this.storeName, BindingType.STRING );			
			rs = sqlHandler.executeQuery();
			// COUNT always returns exactly one row, so the result of next() needs no test.
			rs.next();
			int resultCount = rs.getInt( "ROWCOUNT" );
			if( resultCount > 0 )
				rv = true;
		}
		finally
		{
			if( rs != null )
				rs.close();
			sqlHandler.close();
		}		
		return rv;
	}
	
	/**
	 * Returns true only when exactly one row was removed; zero matches return false, as do
	 * several, although those rows are still deleted.
	 */
	public boolean deleteRecord( String guid ) throws SQLException
	{
		boolean rv = false;		
		SQLBindings sqlHandler = new SQLBindings( DBConfigStoreHelper.DELETE_SQL );		
		sqlHandler.addBinding( guid, BindingType.STRING );
		sqlHandler.addBinding( getStoreRevisionNumber(), BindingType.LONG );
		sqlHandler.addBinding( this.workspace, BindingType.STRING );
		sqlHandler.addBinding( this.storeName, BindingType.STRING );
		int rowsAffected = sqlHandler.executeUpdate();
		if( rowsAffected == 1 )
		{
			rv = true;
		}
		return rv;
	}
	
	/**
	 * Inserts or updates one config row at this helper's revision and returns true only when
	 * exactly one row was affected.
	 */
	public boolean saveConfig( 
			String objectGuid, 
			String refKey, 
			String parentRefkey, 
			long objectRevision, 
			ConfigSerializationType serializationType, 
			String objectClass, 
			String objectPath,
			String serializedData,
			Date dateAdded,
			Date dateModified ) throws SQLException
	{
		boolean rv = false;
		SQLBindings sqlHandler = new SQLBindings();
		
		// Existence uses the same key as UPDATE_SQL's WHERE clause, so an update found here
		// targets the row that was counted.
		boolean isNew = !( recordExists( objectGuid ) );
		// One timestamp fills both DATE_ADDED and DATE_MODIFIED on insert, and DATE_MODIFIED alone
		// on update; the caller's dates go only to the OBJECT_ columns.
		Date now = new Date();
		if( isNew )
		{
			sqlHandler.setSql( DBConfigStoreHelper.INSERT_SQL );			
			sqlHandler.addBinding( now, 				    BindingType.TIMESTAMP );
			sqlHandler.addBinding( now, 					BindingType.TIMESTAMP );
			
			sqlHandler.addBinding( refKey, 					BindingType.STRING );
			sqlHandler.addBinding( parentRefkey, 			BindingType.STRING );
			sqlHandler.addBinding( storeRevisionNumber, 	BindingType.LONG );						
			sqlHandler.addBinding( objectRevision, 			BindingType.LONG );
			sqlHandler.addBinding( this.workspace, 			BindingType.STRING );
			sqlHandler.addBinding( this.userid, 			BindingType.STRING );									
			// Stores the enum constant's name; a null serializationType throws
			// NullPointerException here, before any SQL runs.
			sqlHandler.addBinding( serializationType.name(),BindingType.STRING );
			sqlHandler.addBinding( objectClass,		    	BindingType.STRING ); //Object Class
			sqlHandler.addBinding( objectPath,			    BindingType.STRING );
			
			sqlHandler.addBinding( serializedData,		 	BindingType.STRING );
			sqlHandler.addBinding( dateAdded,				BindingType.TIMESTAMP );
			sqlHandler.addBinding( dateModified,			BindingType.TIMESTAMP );
			sqlHandler.addBinding( objectGuid, BindingType.STRING );
			sqlHandler.addBinding( this.storeName, BindingType.STRING );
		}
		else
		{
			// The update leaves DATE_ADDED and STORE_NAME as they are; the revision is bound
			// twice, once in SET and once in WHERE, with the same value.
			sqlHandler.setSql( DBConfigStoreHelper.UPDATE_SQL );						
			sqlHandler.addBinding( now, 					BindingType.TIMESTAMP ); //date_modified
							
			sqlHandler.addBinding( refKey, 					BindingType.STRING ); //RefKey  
			sqlHandler.addBinding( parentRefkey, 			BindingType.STRING );
			sqlHandler.addBinding( storeRevisionNumber, 	BindingType.LONG );
			sqlHandler.addBinding( objectRevision, 			BindingType.LONG );
			sqlHandler.addBinding( this.workspace, 			BindingType.STRING );
			sqlHandler.addBinding( this.userid, 			BindingType.STRING );				
			sqlHandler.addBinding( serializationType.name(),BindingType.STRING ); //Serialization type
			sqlHandler.addBinding( objectClass,		    	BindingType.STRING ); //Object Class
			sqlHandler.addBinding( objectPath,			    BindingType.STRING ); //Object Path
			
			sqlHandler.addBinding( serializedData,		 	BindingType.STRING );
			sqlHandler.addBinding( dateAdded,				BindingType.TIMESTAMP );
			sqlHandler.addBinding( dateModified,			BindingType.TIMESTAMP );
			sqlHandler.addBinding( objectGuid, BindingType.STRING );
			sqlHandler.addBinding( getStoreRevisionNumber(), BindingType.LONG );
			sqlHandler.addBinding( this.storeName, BindingType.STRING );
		}		
		
		int rowsAffected = sqlHandler.executeUpdate();
		if( rowsAffected == 1 )
		{
			rv = true;
		}
		return rv;
	}
	
	
	/**
	 * Returns the first row that matches the ref key, object path, workspace, revision and store,
	 * or null when none does; the binding order follows each statement's own placeholder order.
	 */
	public DBConfigRecord getByRefKey( String refKey, String objectPath ) throws Exception
	{
		DBConfigRecord rv = null;		
		SQLBindings sqlHandler = new SQLBindings();
		if( this.userid != null )
		{
			sqlHandler.setSql( DBConfigStoreHelper.GET_ONE_USER_AWARE_SQL );
			sqlHandler.addBinding( refKey, BindingType.STRING );
			sqlHandler.addBinding( this.userid, BindingType.STRING );
			sqlHandler.addBinding( this.workspace, BindingType.STRING );
			sqlHandler.addBinding( objectPath, BindingType.STRING );			
			sqlHandler.addBinding( getStoreRevisionNumber(), BindingType.LONG );
			sqlHandler.addBinding( this.storeName, BindingType.STRING );
		}
		else
		{
			sqlHandler.setSql( DBConfigStoreHelper.GET_ONE_NOT_USER_AWARE_SQL );
			sqlHandler.addBinding( refKey, BindingType.STRING );
			sqlHandler.addBinding( this.workspace, BindingType.STRING );
			sqlHandler.addBinding( objectPath, BindingType.STRING );			
			sqlHandler.addBinding( getStoreRevisionNumber(), BindingType.LONG );
			sqlHandler.addBinding( this.storeName, BindingType.STRING );						
		}
		// When several rows match, only the first one the query returns is used.
		List<Map<String, Object>> queryResults = sqlHandler.getQueryResults();
		if ( queryResults != null )
		{
			if( queryResults.size() > 0 )
			{
				rv = new DBConfigRecord( queryResults.get(0) );
			}
		}		
		// A row found without serialized data is refused rather than returned.
		if( rv != null && rv.getSerializedData() == null )
		{
			throw new IllegalArgumentException( "Serialization type not defined" );
		}
		return rv;
	}
	
	
	/**
	 * Looks up one record by GUID within the workspace, the user scope, the revision and the
	 * store, returning null when no row matches.
	 */
	public DBConfigRecord getByGuid( String guid, String objectPath ) throws Exception
	{
		DBConfigRecord rv = null;		
		SQLBindings sqlHandler = new SQLBindings();
		if( this.userid != null )
		{
			sqlHandler.setSql( DBConfigStoreHelper.GET_BY_GUID_USER_AWARE );			
			sqlHandler.addBinding( guid, BindingType.STRING );
			sqlHandler.addBinding( this.workspace, BindingType.STRING );
			sqlHandler.addBinding( this.userid, BindingType.STRING );			
			sqlHandler.addBinding( getStoreRevisionNumber(), BindingType.LONG );
			sqlHandler.addBinding( this.storeName, BindingType.STRING );									
		}
		else
		{
			// Without a user id only the four placeholders of the not-user-aware statement are
			// bound.
			sqlHandler.setSql( DBConfigStoreHelper.GET_BY_GUID_NOT_USER_AWARE );
			sqlHandler.addBinding( guid, BindingType.STRING );
			sqlHandler.addBinding( this.workspace, BindingType.STRING );
			sqlHandler.addBinding( getStoreRevisionNumber(), BindingType.LONG );
			sqlHandler.addBinding( this.storeName, BindingType.STRING );									
		}
		List<Map<String, Object>> queryResults = sqlHandler.getQueryResults();
		if ( queryResults != null )
		{
			if( queryResults.size() > 0 )
			{
				rv = new DBConfigRecord( queryResults.get(0) );
			}
		}
		if( rv != null && rv.getSerializedData() == null )
		{
			throw new IllegalArgumentException( "Serialization type not defined" );
		}
		return rv;
	}

	
	
	/**
	 * Builds one record per matching row straight from the ResultSet and returns an empty list
	 * when nothing matches. The finally closes the result set and handler on both normal and
	 * exceptional exit.
	 */
	public List<DBConfigRecord> getAll( String objectPath ) throws Exception
	{
		List<DBConfigRecord> rv = new ArrayList<DBConfigRecord>();
		ResultSet rs = null;
		SQLBindings sqlHandler = new SQLBindings();
		try
		{
			if( this.userid != null )
			{
				sqlHandler.setSql( DBConfigStoreHelper.GET_ALL_USER_AWARE_SQL );
				sqlHandler.addBinding( this.userid, BindingType.STRING );
				sqlHandler.addBinding( this.workspace, BindingType.STRING );
				sqlHandler.addBinding( objectPath, BindingType.STRING );			
				sqlHandler.addBinding( getStoreRevisionNumber(), BindingType.LONG );
				sqlHandler.addBinding( this.storeName, BindingType.STRING );
			}
			else
			{
				sqlHandler.setSql( DBConfigStoreHelper.GET_ALL_NOT_USER_AWARE_SQL );
				sqlHandler.addBinding( this.workspace, BindingType.STRING );
				sqlHandler.addBinding( objectPath, BindingType.STRING );							
				sqlHandler.addBinding( getStoreRevisionNumber(), BindingType.LONG );
				sqlHandler.addBinding( this.storeName, BindingType.STRING );							
			}		
			rs = sqlHandler.executeQuery();
			while ( rs.next() )
			{
				DBConfigRecord bean = new DBConfigRecord( rs );
				if( bean.getSerializedData() == null )
				{
					// One bad row aborts the whole call, and records already built are discarded;
					// the message carries that row's GUID.
					throw new IllegalArgumentException( "Serialization type not defined. GUID"+ rs.getString("OBJECT_GUID") );
				}
				rv.add( bean );
			}		
		}
		finally
		{
			if( rs != null )
				rs.close();
			sqlHandler.close();
		}
		return rv;
	}
}
