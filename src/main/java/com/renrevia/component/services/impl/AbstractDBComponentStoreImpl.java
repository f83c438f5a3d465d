/*
 * Stores Action, Component, Bundle and ComponentPage objects as database records through one
 * DBConfigStoreHelper, which each constructor builds for a workspace, an optional user and an
 * optional revision. Every public operation wraps a protected underscore hook. The wrapper opens a
 * service event labeled with getServiceName and the operation name, logs the result at debug
 * level, turns any exception into ComponentStoreException and closes the event. Reads look a
 * record up by reference key under the type's object path and deserialize XML or JSON; saves write
 * XML keyed by guid; deletes go by guid; listings collect reference keys. Subclasses change
 * behavior through the hooks or getServiceName.
 */
package com.renrevia.component.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.ito.impl.serialize.ActionSerializer;
import com.renrevia.component.ito.impl.serialize.BundleSerializer;
import com.renrevia.component.ito.impl.serialize.ComponentPageSerializer;
import com.renrevia.component.ito.impl.serialize.ComponentSerializer;
import com.renrevia.component.services.ComponentStore;
import com.renrevia.component.services.ComponentStoreException;
import com.renrevia.config.util.ConfigSerializationType;
import com.renrevia.config.util.DBConfigRecord;
import com.renrevia.config.util.DBConfigStoreHelper;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a basic implementation of the Component Store 
 * used to store branch-able objects
 * into a database.
 * 
 *
 */
@CodeRevision ( "$Id: $" )
public class AbstractDBComponentStoreImpl implements ComponentStore {

	//compile in any local constants
	private static final String GET_ACTION_METHOD_NAME = "getAction";
	// Each name labels the service event and any recorded exception of the public method it
	// matches, so renaming one changes only what is logged, not which code runs.
	private static final String SAVE_ACTION_METHOD_NAME = "saveAction";
	private static final String DELETE_ACTION_METHOD_NAME = "deleteAction";
	private static final String GET_ALL_ACTION_REF_KEYS_METHOD_NAME = "getAllActionRefKeys";
	private static final String GET_COMPONENT_METHOD_NAME = "getComponent";
	private static final String SAVE_COMPONENT_METHOD_NAME = "saveComponent";
	private static final String DELETE_COMPONENT_METHOD_NAME = "deleteComponent";
	private static final String GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME = "getAllComponentRefKeys";
	private static final String GET_BUNDLE_METHOD_NAME = "getBundle";
	private static final String SAVE_BUNDLE_METHOD_NAME = "saveBundle";
	private static final String DELETE_BUNDLE_METHOD_NAME = "deleteBundle";
	private static final String GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME = "getAllBundleRefKeys";
	private static final String GET_COMPONENT_PAGE_METHOD_NAME = "getComponentPage";
	private static final String SAVE_COMPONENT_PAGE_METHOD_NAME = "saveComponentPage";
	private static final String DELETE_COMPONENT_PAGE_METHOD_NAME = "deleteComponentPage";
	private static final String GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME = "getAllComponentPageRefKeys";
	
	
	//store the user name
	private boolean __isUserAware = false;
	// Holds the resolved user ID only when the store is user aware; otherwise it stays null and
	// the helper is built with a null user.
	private String __user = null;
	// Workspace name handed to the helper; either given by the caller or read from
	// WorkspaceManager in the two version-control constructors.
	private String __workspace = null;
	private static final String USER_REPLACEMET_KEY = "user";
	
	// The single helper that every hook goes through. It is assigned only in constructors, with
	// the workspace, user, service name and, in some constructors, a revision, so one instance
	// keeps the same settings for its whole life.
	private DBConfigStoreHelper storeHelper = null;
	
	/**
	 * Construct an instance
	 * @throws VersionControlException
	 */
	public AbstractDBComponentStoreImpl ( ) throws VersionControlException {
		// Defaults to a store that is not user aware, which still reads the current workspace and
		// its revision from version control.
		this (false);
	}
	

	/**
	 * Construct an instance
	 * @param userAware if the store should use a user
	 * @throws VersionControlException
	 */
	public AbstractDBComponentStoreImpl ( boolean userAware ) throws VersionControlException {
		__isUserAware = userAware;
		// Here the workspace and its revision come from version control, unlike the constructors
		// that take a workspace name, which never pass a VCInfo to the helper.
		WorkspaceManager workspaceManager = new WorkspaceManager ( );
		__workspace = workspaceManager.getWorkspace ( );
		VCInfo workspaceRevision = workspaceManager.getWorkspaceRevision ( );
		//TODO: Throw exception if revision is null?
		if ( __isUserAware ) __user = getUser ( );
		// getServiceName can be overridden, so a subclass override decides the service name the
		// helper receives here; the user must already be resolved because the helper takes it at
		// construction.
		this.storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName ( ), workspaceRevision);
	}
	
	// Not user aware and without a revision: the helper gets the workspace, a null user and the
	// service name only.
	public AbstractDBComponentStoreImpl ( String workspace ) {
		__isUserAware = false;
		__workspace = workspace;
		// __isUserAware was just set to false, so this check never loads a user and __user stays
		// null.
		if ( __isUserAware ) __user = getUser ( );
		this.storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName ( ));
	}
	
	// Like the previous constructor but lets the caller choose user awareness; when true, the user
	// is resolved first because it is passed into the helper constructor.
	public AbstractDBComponentStoreImpl ( String workspace, boolean userAware ) {
		__isUserAware = userAware;
		__workspace = workspace;
		if ( __isUserAware ) __user = getUser ( );
		this.storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName ( ));
	}
	
	
	// Pins the helper to an explicit numeric revision instead of a VCInfo read from version
	// control; user awareness is off, so __user stays null.
	public AbstractDBComponentStoreImpl ( String workspace, long revision ) {
		__isUserAware = false;
		__workspace = workspace;
		if ( __isUserAware ) __user = getUser ( );
		this.storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName ( ), revision);
	}
	
	
	// Explicit workspace and revision with caller-chosen user awareness; the same
	// resolve-then-build order as the other constructors applies.
	public AbstractDBComponentStoreImpl ( String workspace, long revision, boolean userAware ) {
		__isUserAware = userAware;
		__workspace = workspace;
		if ( __isUserAware ) __user = getUser ( );
		this.storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName ( ), revision);
	}
	

	/**
	 * Get the user name to be used as part of the store. Load
	 * the user from execution context, falling back to the
	 * system user
	 * @return
	 */
	private String getUser ( ) {
		// The execution context's user ID is preferred. A null, empty or whitespace-only ID such
		// as "  " (trimmed length 0) falls back to the system user ID, which is returned as is.
		String user = Execution.context ( ).getUserID ( );
		
		if ( user == null || user.trim ( ).length ( ) == 0 ) {
			user = Execution.context ( ).getSystemUserID ( );
		}
		
		return user;
	}
	
	
	/**
	 * The service Name
	 * @return
	 */
	public String getServiceName ( ) {
		// Used both as the service label for every logged event and as the service name passed to
		// the helper at construction, so an override affects both.
		return "ComponentStore";
	}
	
	
	// Lets subclasses read the flag; it is only set in constructors and never changes afterwards.
	protected boolean isUserAware ( ) {
		return __isUserAware;
	}
	
	

	/**
	 * Retrieve from the DB store implementation
	 */
	public final Action getAction ( final String refKey )
			throws ComponentStoreException {
		Action rv = null;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		// Stays null until the event is started, so the finally block skips endEvent when
		// startServiceMethod itself fails.
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), GET_ACTION_METHOD_NAME );
			
			rv = _getAction ( refKey );
			
			// Reached only after a successful read; a failed read skips this and goes to the catch
			// block.
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			// Any exception, including IllegalArgumentException from an unknown serialization
			// type, is recorded against this method's name and rethrown as ComponentStoreException
			// carrying what recordServiceException returns together with the original cause.
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), GET_ACTION_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}

	
	/**
	 * Retrieve an Action from the DB store
	 * @param refKey
	 * @return
	 * @throws Exception
	 */
	protected Action _getAction ( String refKey ) throws Exception {
		Action rv = null;
		// The reference key is looked up under ActionFile's object path, the same path that
		// _saveAction and _getAllActionRefKeys use.
		DBConfigRecord dbRecord = this.storeHelper.getByRefKey(refKey, com.renrevia.component.ito.controller.ActionFile.getObjectPath());
		// The record's own serialization type chooses the parser, so JSON records read back even
		// though the save hooks here only write XML; any other type, including null, reaches the
		// else branch and throws IllegalArgumentException.
		if(dbRecord.getSerializationType() == ConfigSerializationType.XML)
		{
			rv = ActionSerializer.fromXml(dbRecord.getSerializedData());
		}
		else if(dbRecord.getSerializationType() == ConfigSerializationType.JSON)
		{
			rv = ActionSerializer.fromJSON(dbRecord.getSerializedData());
		}
		else
		{
			throw new IllegalArgumentException("Serialization type not allowed = "+dbRecord.getSerializationType());
		}
		return rv;
	}
	
	
	
	// Returns nothing, so unlike the read and delete wrappers there is no result to log; failures
	// surface only as ComponentStoreException.
	public final void saveAction ( final Action val )
			throws ComponentStoreException {
		EventManager eventManager = Execution.context ().eventManager ();
		EventInstance serviceEvent = null;
		try {

			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager,
					getServiceName (), SAVE_ACTION_METHOD_NAME );

			_saveAction ( val );

		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents
					.recordServiceException ( eventManager, getServiceName (),
							SAVE_ACTION_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
	}
	
	
	/**
	 * Save the guid as an update
	 * @param val
	 * @throws Exception
	 */
	protected void _saveAction ( Action val) throws Exception {
		// Always tagged XML with the class name string "com.renrevia.component.ito.Action" and
		// ActionFile's object path; the third argument is null, and the guid, reference key,
		// revision and both dates come straight from the Action.
		this.storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), ConfigSerializationType.XML, "com.renrevia.component.ito.Action", com.renrevia.component.ito.controller.ActionFile.getObjectPath(), val.toXml(), val.getDateAdded(), val.getDateModified());
	}
	
	
	// The helper's boolean is returned unchanged and logged; a failure is wrapped in
	// ComponentStoreException rather than reported as false.
	public final boolean deleteAction ( final Action val )
			throws ComponentStoreException {
		boolean rv = false;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), DELETE_ACTION_METHOD_NAME );
			
			rv = _deleteAction ( val );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), DELETE_ACTION_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}
	
	
	/**
	 * Delete an Action
	 * @param val
	 * @return
	 * @throws Exception
	 */
	protected boolean _deleteAction ( Action val  ) throws Exception {
		boolean rv = false;
		// Only the guid is passed, so the Action's reference key and object path play no part in
		// which record is removed.
		rv = this.storeHelper.deleteRecord(val.getGuid());
		return rv;
	}
	

	// Not final, unlike the single-object wrappers, so a subclass can replace this wrapper as well
	// as its hook.
	public List<String> getAllActionRefKeys ( ) throws ComponentStoreException {
		List<String> rv = null;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), GET_ALL_ACTION_REF_KEYS_METHOD_NAME );
			
			rv = _getAllActionRefKeys ( );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), GET_ALL_ACTION_REF_KEYS_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}
	
	
	/**
	 * Get all Action ref keys
	 * @return
	 * @throws Exception
	 */
	protected List<String> _getAllActionRefKeys ( ) throws Exception {
		List<String> rv = null;
		List<DBConfigRecord> dbRecords = this.storeHelper.getAll(com.renrevia.component.ito.controller.ActionFile.getObjectPath());
		// A null or empty list from the helper yields null rather than an empty list, so callers
		// must check for null; otherwise keys follow the helper's order, e.g. records with keys a,
		// b, a give [a, b, a], duplicates kept.
		if(dbRecords != null && dbRecords.size() > 0)
		{
			rv = new ArrayList<String>();
			for(DBConfigRecord next : dbRecords)
			{
				rv.add(next.getRefKey());
			}
		}
		return rv;
	}
	

	/**
	 * Get a record by refKey from DB
	 */
	public final Component getComponent ( final String refKey )
			throws ComponentStoreException {
		Component rv = null;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), GET_COMPONENT_METHOD_NAME );
			
			rv = _getComponent ( refKey );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), GET_COMPONENT_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}

	
	/**
	 * Get a record by refKey from DB
	 * @param refKey
	 * @return
	 * @throws Exception
	 */
	protected Component _getComponent ( String refKey ) throws Exception {
		Component rv = null;
		// ComponentFile's object path scopes this lookup; it matches the path used by
		// _saveComponent and _getAllComponentRefKeys.
		DBConfigRecord dbRecord = this.storeHelper.getByRefKey(refKey, com.renrevia.component.ito.controller.ComponentFile.getObjectPath());
		// As with actions, the stored serialization type picks ComponentSerializer's XML or JSON
		// parser and anything else throws IllegalArgumentException, which the wrapper converts.
		if(dbRecord.getSerializationType() == ConfigSerializationType.XML)
		{
			rv = ComponentSerializer.fromXml(dbRecord.getSerializedData());
		}
		else if(dbRecord.getSerializationType() == ConfigSerializationType.JSON)
		{
			rv = ComponentSerializer.fromJSON(dbRecord.getSerializedData());
		}
		else
		{
			throw new IllegalArgumentException("Serialization type not allowed = "+dbRecord.getSerializationType());
		}
		return rv;
	}
	
	
	// Being final, the wrapper cannot be replaced; subclasses customize saving only through
	// _saveComponent.
	@Override
	public final void saveComponent ( final Component val )
			throws ComponentStoreException {
		EventManager eventManager = Execution.context ().eventManager ();
		EventInstance serviceEvent = null;
		try {

			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager,
					getServiceName (), SAVE_COMPONENT_METHOD_NAME );

			_saveComponent ( val );

		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents
					.recordServiceException ( eventManager, getServiceName (),
							SAVE_COMPONENT_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
	}
	
	
	/**
	 * Save a Component
	 * @param val
	 * @throws Exception
	 */
	protected void _saveComponent ( Component val ) throws Exception {
		// Writes val.toXml() tagged XML under ComponentFile's object path, with the Component
		// class name string as the type label and a null third argument.
		this.storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), ConfigSerializationType.XML, "com.renrevia.component.ito.Component", com.renrevia.component.ito.controller.ComponentFile.getObjectPath(), val.toXml(), val.getDateAdded(), val.getDateModified());
	}

	
	public final boolean deleteComponent ( final Component val )
			throws ComponentStoreException {
		boolean rv = false;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), DELETE_COMPONENT_METHOD_NAME );
			
			rv = _deleteComponent ( val );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), DELETE_COMPONENT_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}
	
	
	/**
	 * Delete a Component
	 * @param val
	 * @return
	 * @throws Exception
	 */
	protected boolean _deleteComponent ( Component val ) throws Exception {
		boolean rv = false;
		// Deletes by guid alone, the same as for actions; no object path is passed to distinguish
		// components from other types.
		rv = this.storeHelper.deleteRecord(val.getGuid());
		return rv;
	}
	
	
	// Overridable like the other listing wrappers; the result it returns may be null when no
	// component records exist.
	public List<String> getAllComponentRefKeys ( ) throws ComponentStoreException {
		List<String> rv = null;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME );
			
			rv = _getAllComponentRefKeys ( );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}
	
	
	/**
	 * Get all Component ref keys
	 * @return
	 * @throws Exception
	 */
	protected List<String> _getAllComponentRefKeys ( ) throws Exception {
		List<String> rv = null;
		List<DBConfigRecord> dbRecords = this.storeHelper.getAll(com.renrevia.component.ito.controller.ComponentFile.getObjectPath());
		// A null or empty helper result gives null; otherwise one reference key per record in the
		// helper's order.
		if(dbRecords != null && dbRecords.size() > 0)
		{
			rv = new ArrayList<String>();
			for(DBConfigRecord next : dbRecords)
			{
				rv.add(next.getRefKey());
			}
		}
		return rv;
	}
	

	/**
	 * Get a Bundle
	 */
	public final Bundle getBundle ( final String refKey )
			throws ComponentStoreException {
		// Same event and wrapping sequence as the other read wrappers, with the bundle method name
		// as the label.
		Bundle rv = null;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), GET_BUNDLE_METHOD_NAME );
			
			rv = _getBundle ( refKey );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), GET_BUNDLE_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}

	
	/**
	 * Get a Bundle
	 * @param refKey
	 * @return
	 * @throws Exception
	 */
	protected Bundle _getBundle ( String refKey ) throws Exception {
		Bundle rv = null;
		// Scoped by BundleFile's object path, which _saveBundle and _getAllBundleRefKeys also use.
		DBConfigRecord dbRecord = this.storeHelper.getByRefKey(refKey, com.renrevia.component.ito.controller.BundleFile.getObjectPath());
		// BundleSerializer parses XML or JSON according to the stored type; other types throw.
		if(dbRecord.getSerializationType() == ConfigSerializationType.XML)
		{
			rv = BundleSerializer.fromXml(dbRecord.getSerializedData());
		}
		else if(dbRecord.getSerializationType() == ConfigSerializationType.JSON)
		{
			rv = BundleSerializer.fromJSON(dbRecord.getSerializedData());
		}
		else
		{
			throw new IllegalArgumentException("Serialization type not allowed = "+dbRecord.getSerializationType());
		}
		return rv;
	}
	
	
	// Final, so only _saveBundle can change how bundles are written.
	@Override
	public final void saveBundle ( final Bundle val )
			throws ComponentStoreException {
		EventManager eventManager = Execution.context ().eventManager ();
		EventInstance serviceEvent = null;
		try {

			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager,
					getServiceName (), SAVE_BUNDLE_METHOD_NAME );

			_saveBundle ( val );

		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents
					.recordServiceException ( eventManager, getServiceName (),
							SAVE_BUNDLE_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
	}
	
	
	/**
	 * Save a bundle
	 * @param val
	 * @throws Exception
	 */
	protected void _saveBundle ( Bundle val ) throws Exception {
		// Bundles are stored as XML under BundleFile's object path with the Bundle class name
		// string, taking guid, reference key, revision and dates from the value.
		this.storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), ConfigSerializationType.XML, "com.renrevia.component.ito.Bundle", com.renrevia.component.ito.controller.BundleFile.getObjectPath(), val.toXml(), val.getDateAdded(), val.getDateModified());
	}

	
	public final boolean deleteBundle ( final Bundle val )
			throws ComponentStoreException {
		// Stays false only until the hook returns; an exception leaves no result and is rethrown
		// wrapped.
		boolean rv = false;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), DELETE_BUNDLE_METHOD_NAME );
			
			rv = _deleteBundle ( val );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), DELETE_BUNDLE_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}
	
	
	/**
	 * Delete a bundle
	 * @param val
	 * @return
	 * @throws Exception
	 */
	protected boolean _deleteBundle ( Bundle val ) throws Exception {
		boolean rv = false;
		// Removal depends only on the bundle's guid.
		rv = this.storeHelper.deleteRecord(val.getGuid());
		return rv;
	}
	
	
	// Not final, so a subclass may replace the whole listing operation for bundles.
	public List<String> getAllBundleRefKeys ( ) throws ComponentStoreException {
		List<String> rv = null;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME );
			
			rv = _getAllBundleRefKeys ( );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}
	
	
	/**
	 * Get all Bundle ref keys
	 * @return
	 * @throws Exception
	 */
	protected List<String> _getAllBundleRefKeys ( ) throws Exception {
		List<String> rv = null;
		List<DBConfigRecord> dbRecords = this.storeHelper.getAll(com.renrevia.component.ito.controller.BundleFile.getObjectPath());
		// Returns null for no bundles rather than an empty list; otherwise keys are copied in
		// order with duplicates kept.
		if(dbRecords != null && dbRecords.size() > 0)
		{
			rv = new ArrayList<String>();
			for(DBConfigRecord next : dbRecords)
			{
				rv.add(next.getRefKey());
			}
		}
		return rv;
	}
	

	/**
	 * Get a component page 
	 */
	public final ComponentPage getComponentPage ( final String refKey )
			throws ComponentStoreException {
		ComponentPage rv = null;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			// Opens the event with the component page method name before any lookup, so the event
			// covers the full read.
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), GET_COMPONENT_PAGE_METHOD_NAME );
			
			rv = _getComponentPage ( refKey );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), GET_COMPONENT_PAGE_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}
	
	
	/**
	 * Get a component page 
	 * @param refKey
	 * @return
	 * @throws Exception
	 */
	protected ComponentPage _getComponentPage ( String refKey ) throws Exception {
		ComponentPage rv = null;
		// Scoped by ComponentPageFile's object path, shared with _saveComponentPage and
		// _getAllComponentPageRefKeys.
		DBConfigRecord dbRecord = this.storeHelper.getByRefKey(refKey, com.renrevia.component.ito.controller.ComponentPageFile.getObjectPath());
		// ComponentPageSerializer handles XML and JSON; any other stored type throws
		// IllegalArgumentException.
		if(dbRecord.getSerializationType() == ConfigSerializationType.XML)
		{
			rv = ComponentPageSerializer.fromXml(dbRecord.getSerializedData());
		}
		else if(dbRecord.getSerializationType() == ConfigSerializationType.JSON)
		{
			rv = ComponentPageSerializer.fromJSON(dbRecord.getSerializedData());
		}
		else
		{
			throw new IllegalArgumentException("Serialization type not allowed = "+dbRecord.getSerializationType());
		}
		return rv;
	}

	
	// Final; only _saveComponentPage can be overridden to change how pages are written.
	@Override
	public final void saveComponentPage ( final ComponentPage val )
			throws ComponentStoreException {
		EventManager eventManager = Execution.context ().eventManager ();
		EventInstance serviceEvent = null;
		try {

			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager,
					getServiceName (), SAVE_COMPONENT_PAGE_METHOD_NAME );

			_saveComponentPage ( val );

		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents
					.recordServiceException ( eventManager, getServiceName (),
							SAVE_COMPONENT_PAGE_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
	}

	
	/**
	 * Save a ComponentPage
	 * @param val
	 * @throws Exception
	 */
	protected void _saveComponentPage ( ComponentPage val ) throws Exception {
		// Pages are written as XML under ComponentPageFile's object path with the ComponentPage
		// class name string and a null third argument.
		this.storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), ConfigSerializationType.XML, "com.renrevia.component.ito.ComponentPage", com.renrevia.component.ito.controller.ComponentPageFile.getObjectPath(), val.toXml(), val.getDateAdded(), val.getDateModified());
	}

	
	public final boolean deleteComponentPage ( final ComponentPage val )
			throws ComponentStoreException {
		boolean rv = false;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), DELETE_COMPONENT_PAGE_METHOD_NAME );
			
			rv = _deleteComponentPage ( val );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), DELETE_COMPONENT_PAGE_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}
	
	
	/**
	 * Delete a ComponentPage
	 * @param val
	 * @return
	 * @throws Exception
	 */
	protected boolean _deleteComponentPage ( ComponentPage val ) throws Exception {
		boolean rv = false;
		// The page's guid alone selects the record to delete; the helper's boolean is passed back
		// unchanged.
		rv = this.storeHelper.deleteRecord(val.getGuid());
		return rv;
	}
	
	
	// The last overridable listing wrapper; like the others it may return null.
	public List<String> getAllComponentPageRefKeys ( ) throws ComponentStoreException {
		List<String> rv = null;
		EventManager eventManager = Execution.context ( ).eventManager ( );
		EventInstance serviceEvent = null;
		try {
			
			serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, getServiceName ( ), GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME );
			
			rv = _getAllComponentPageRefKeys ( );
			
			ServiceLogEvents.logDebugObjectResult ( rv );
		
		} catch ( Exception ex ) {
			throw new ComponentStoreException ( ServiceLogEvents.recordServiceException ( eventManager, getServiceName ( ), GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME, ex ), ex );
		} finally {
			if ( serviceEvent != null ) {
				ServiceLogEvents.endEvent ( eventManager, serviceEvent );
			}
		}
		
		return rv;
	}
	
	
	/**
	 * Get all component page ref keys
	 * @return
	 * @throws Exception
	 */
	protected List<String> _getAllComponentPageRefKeys () throws Exception {
		List<String> rv = null;
		List<DBConfigRecord> dbRecords = this.storeHelper.getAll(com.renrevia.component.ito.controller.ComponentPageFile.getObjectPath());
		// Null or empty helper output gives null; each record otherwise contributes its reference
		// key in order.
		if(dbRecords != null && dbRecords.size() > 0)
		{
			rv = new ArrayList<String>();
			for(DBConfigRecord next : dbRecords)
			{
				rv.add(next.getRefKey());
			}
		}
		return rv;
	}
	

}
