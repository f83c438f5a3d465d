/*
 * Stores and loads eleven kinds of infrastructure configuration objects as records held by a
 * DBConfigStoreHelper, with each kind at its own object path. Each constructor fixes the
 * workspace, the optional user and the revision source once, then builds the single helper that
 * every later call goes through. Each public operation wraps a protected underscore hook in a
 * service event: it starts the event, runs the hook, logs the result, turns any exception into
 * InfraConfigStoreException and ends the event. The hooks do the real work. Reads pick an XML or
 * JSON deserializer from the stored record's type, saves always write XML, deletes go by GUID, and
 * listings collect each record's ref key.
 */
package com.renrevia.infraconfig.services.impl;

import com.renrevia.config.util.ConfigSerializationType;
import com.renrevia.config.util.DBConfigRecord;
import com.renrevia.config.util.DBConfigStoreHelper;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.controller.ApplicationConfigFile;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigFile;
import com.renrevia.infraconfig.ito.controller.DataBaseConfigFile;
import com.renrevia.infraconfig.ito.controller.InstanceConfigFile;
import com.renrevia.infraconfig.ito.controller.InstanceRoleConfigFile;
import com.renrevia.infraconfig.ito.controller.LanguageConfigFile;
import com.renrevia.infraconfig.ito.controller.ServiceConfigFile;
import com.renrevia.infraconfig.ito.controller.ServiceGroupConfigFile;
import com.renrevia.infraconfig.ito.controller.TransportConfigFile;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigFile;
import com.renrevia.infraconfig.ito.controller.UISkinConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.ApplicationConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.ClientLibraryConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.DataBaseConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceRoleConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.LanguageConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceGroupConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.TransportConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.UIModuleConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.UISkinConfigSerializer;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.InfraConfigStoreException;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The class declares no abstract members, so it can be instantiated directly. The public get, save
 * and delete methods are final, so subclasses change behaviour by overriding the protected
 * underscore hooks, getServiceName, or the non-final ref-key listing methods.
 */
@CodeRevision(value="$Id: $")
public class AbstractDBInfraConfigStoreImpl implements InfraConfigStore{

   
   /**
    * Method names passed to ServiceLogEvents both when an event starts and when an exception is
    * recorded, so each log entry names the public operation. Every config type has one get, save,
    * delete and list constant. A public method renamed without its constant keeps logging the old
    * name.
    */
   private static final String GET_APPLICATION_CONFIG_METHOD_NAME                 = "getApplicationConfig";
   private static final String SAVE_APPLICATION_CONFIG_METHOD_NAME                 = "saveApplicationConfig";
   private static final String DELETE_APPLICATION_CONFIG_METHOD_NAME                 = "deleteApplicationConfig";
   private static final String GET_ALL_APPLICATION_CONFIG_REF_KEYS_METHOD_NAME      = "getAllApplicationConfigRefKeys";
   
   private static final String GET_SERVICE_GROUP_CONFIG_METHOD_NAME                 = "getServiceGroupConfig";
   private static final String SAVE_SERVICE_GROUP_CONFIG_METHOD_NAME                 = "saveServiceGroupConfig";
   private static final String DELETE_SERVICE_GROUP_CONFIG_METHOD_NAME                 = "deleteServiceGroupConfig";
   private static final String GET_ALL_SERVICE_GROUP_CONFIG_REF_KEYS_METHOD_NAME      = "getAllServiceGroupConfigRefKeys";
   
   private static final String GET_SERVICE_CONFIG_METHOD_NAME                 = "getServiceConfig";
   private static final String SAVE_SERVICE_CONFIG_METHOD_NAME                 = "saveServiceConfig";
   private static final String DELETE_SERVICE_CONFIG_METHOD_NAME                 = "deleteServiceConfig";
   private static final String GET_ALL_SERVICE_CONFIG_REF_KEYS_METHOD_NAME      = "getAllServiceConfigRefKeys";
   
   private static final String GET_TRANSPORT_CONFIG_METHOD_NAME                 = "getTransportConfig";
   private static final String SAVE_TRANSPORT_CONFIG_METHOD_NAME                 = "saveTransportConfig";
   private static final String DELETE_TRANSPORT_CONFIG_METHOD_NAME                 = "deleteTransportConfig";
   private static final String GET_ALL_TRANSPORT_CONFIG_REF_KEYS_METHOD_NAME      = "getAllTransportConfigRefKeys";
   
   private static final String GET_LANGUAGE_CONFIG_METHOD_NAME                 = "getLanguageConfig";
   private static final String SAVE_LANGUAGE_CONFIG_METHOD_NAME                 = "saveLanguageConfig";
   private static final String DELETE_LANGUAGE_CONFIG_METHOD_NAME                 = "deleteLanguageConfig";
   private static final String GET_ALL_LANGUAGE_CONFIG_REF_KEYS_METHOD_NAME      = "getAllLanguageConfigRefKeys";
   
   private static final String GET_CLIENT_LIBRARY_CONFIG_METHOD_NAME                 = "getClientLibraryConfig";
   private static final String SAVE_CLIENT_LIBRARY_CONFIG_METHOD_NAME                 = "saveClientLibraryConfig";
   private static final String DELETE_CLIENT_LIBRARY_CONFIG_METHOD_NAME                 = "deleteClientLibraryConfig";
   private static final String GET_ALL_CLIENT_LIBRARY_CONFIG_REF_KEYS_METHOD_NAME      = "getAllClientLibraryConfigRefKeys";
   
   private static final String GET_DATA_BASE_CONFIG_METHOD_NAME                 = "getDataBaseConfig";
   private static final String SAVE_DATA_BASE_CONFIG_METHOD_NAME                 = "saveDataBaseConfig";
   private static final String DELETE_DATA_BASE_CONFIG_METHOD_NAME                 = "deleteDataBaseConfig";
   private static final String GET_ALL_DATA_BASE_CONFIG_REF_KEYS_METHOD_NAME      = "getAllDataBaseConfigRefKeys";
   
   private static final String GET_INSTANCE_CONFIG_METHOD_NAME                 = "getInstanceConfig";
   private static final String SAVE_INSTANCE_CONFIG_METHOD_NAME                 = "saveInstanceConfig";
   private static final String DELETE_INSTANCE_CONFIG_METHOD_NAME                 = "deleteInstanceConfig";
   private static final String GET_ALL_INSTANCE_CONFIG_REF_KEYS_METHOD_NAME      = "getAllInstanceConfigRefKeys";
   
   private static final String GET_INSTANCE_ROLE_CONFIG_METHOD_NAME                 = "getInstanceRoleConfig";
   private static final String SAVE_INSTANCE_ROLE_CONFIG_METHOD_NAME                 = "saveInstanceRoleConfig";
   private static final String DELETE_INSTANCE_ROLE_CONFIG_METHOD_NAME                 = "deleteInstanceRoleConfig";
   private static final String GET_ALL_INSTANCE_ROLE_CONFIG_REF_KEYS_METHOD_NAME      = "getAllInstanceRoleConfigRefKeys";
   
   private static final String GET_UIMODULE_CONFIG_METHOD_NAME                 = "getUIModuleConfig";
   private static final String SAVE_UIMODULE_CONFIG_METHOD_NAME                 = "saveUIModuleConfig";
   private static final String DELETE_UIMODULE_CONFIG_METHOD_NAME                 = "deleteUIModuleConfig";
   private static final String GET_ALL_UIMODULE_CONFIG_REF_KEYS_METHOD_NAME      = "getAllUIModuleConfigRefKeys";
   
   private static final String GET_UISKIN_CONFIG_METHOD_NAME                 = "getUISkinConfig";
   private static final String SAVE_UISKIN_CONFIG_METHOD_NAME                 = "saveUISkinConfig";
   private static final String DELETE_UISKIN_CONFIG_METHOD_NAME                 = "deleteUISkinConfig";
   private static final String GET_ALL_UISKIN_CONFIG_REF_KEYS_METHOD_NAME      = "getAllUISkinConfigRefKeys";
   

   /**
    * Set only by constructors and never changed afterwards. When it is false, __user stays null
    * and the helper is built without a user.
    */
   private boolean 		   __isUserAware = false;
   /**
    * Resolved once, during construction, from the execution context that is current then. It is
    * not refreshed, so a store keeps that user for all later calls even if a different context
    * invokes them.
    */
   private String 		   __user = null;
   /**
    * Either supplied by the caller or read from WorkspaceManager. It is only handed to the helper.
    */
   private String		   __workspace = null;
   private static final String USER_REPLACEMET_KEY = "user";
   /**
    * The only route to stored records; every hook calls it. Each constructor assigns it as its
    * last step, so it receives the final workspace and user values.
    */
   private DBConfigStoreHelper storeHelper = null;

   
   /**
    * Delegates with userAware false. It therefore reads the workspace and its revision from
    * WorkspaceManager and can throw VersionControlException.
    */
   public AbstractDBInfraConfigStoreImpl() throws VersionControlException{
	      this(false);
   }
   /**
    * Reads the current workspace and its revision from a new WorkspaceManager and resolves the
    * user when asked. It then passes these, plus the service name, to the helper. Of the
    * constructors, only this one and the no-argument one that delegates to it build the helper
    * with a VCInfo revision.
    */
   public AbstractDBInfraConfigStoreImpl(boolean userAware) throws VersionControlException{
	   
       __isUserAware = userAware;
       
       // Both workspace lookups happen before the helper exists. If either throws
       // VersionControlException, construction aborts and no helper is built.
       WorkspaceManager wm = new WorkspaceManager();
  	   __workspace = wm.getWorkspace();
  	   VCInfo vci = wm.getWorkspaceRevision();
  	   
  	   // The user must be known before the helper is created, because the helper takes it as a
  	   // constructor argument.
  	   if(__isUserAware){
  		   __user = getUser();
  	   } 
  	   
  	   // getServiceName is overridable and is called here during construction. A subclass override
  	   // runs before that subclass's own fields are initialised, so its return value must not
  	   // depend on them.
  	   storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName(),
  			vci);
   }
   
   /**
    * Uses the given workspace as is, without consulting WorkspaceManager, and builds the helper
    * with no revision. The user flag is forced to false, so the check below never resolves a user
    * and __user stays null.
    */
   public AbstractDBInfraConfigStoreImpl(String workspace){
	   
	      //Ignoring any user
	      __isUserAware = false;
	      
	      __workspace = workspace;
	      if(__isUserAware){
	   		   __user = getUser();
	   	  } 
	   	  
	   	  storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName());
	 }
   
   /**
    * Like the workspace-only constructor, but honours userAware. When it is true, the user from
    * the current execution context is resolved and bound to the helper.
    */
   public AbstractDBInfraConfigStoreImpl(String workspace, boolean userAware){
	   
	      __isUserAware = userAware;
	      
	      __workspace = workspace;
	      if(__isUserAware){
	   		   __user = getUser();
	   	  } 
	   	  storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName());
	 }

   /**
    * Pins the helper to an explicit numeric revision of the given workspace. As in the
    * workspace-only constructor, the user flag is forced to false, so no user is resolved whatever
    * the context holds.
    */
   public AbstractDBInfraConfigStoreImpl(String workspace, long revision){
	   
	      //Ignoring user aware
	      __isUserAware = false;
	      
	      __workspace = workspace;
	      if(__isUserAware){
	   		   __user = getUser();
	   	  } 
	   	  
	   	  storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName(), revision);
	 }
   
   /**
    * Combines an explicit workspace and numeric revision with the caller's user flag. This is the
    * only constructor that gives both a fixed numeric revision and a resolved user.
    */
   public AbstractDBInfraConfigStoreImpl(String workspace, long revision, boolean userAware){
	   
	      __isUserAware = userAware;
	      
	      __workspace = workspace;
	      if(__isUserAware){
	   		   __user = getUser();
	   	  } 
	   	  
	   	  storeHelper = new DBConfigStoreHelper(__workspace, __user, getServiceName(), revision);
	 }
   
  /**
   * Returns the execution context's user ID, or the system user ID when that ID is null, empty or
   * only whitespace. For example, an ID of three spaces trims to length zero and yields the system
   * user ID. The fallback value is returned without a further check.
   */
  private String getUser(){
	  String user =  Execution.context().getUserID();
 		 if(user == null || user.trim().length() == 0){
 			user =  Execution.context().getSystemUserID();
 		 }
 		 
 		 return user;
  }

   /**
    * Used as the helper's service name at construction and as the service label on every logged
    * event. The helper receives the value returned during construction, while event logging calls
    * this method again on each operation.
    */
   public String getServiceName(){
	   return "InfraConfigStore";
   }
   
   /**
    * Gives subclasses the construction-time user flag. The flag cannot change after construction
    * because only constructors assign it.
    */
   protected boolean isUserAware(){
	   return __isUserAware;
   }
   
   /**
    * Every public operation in the class follows this pattern. It starts a service event named
    * after the method, runs the protected hook, and logs the result at debug level. On any
    * Exception it records the error and rethrows it as InfraConfigStoreException, carrying the
    * recorded event and the cause. The event is ended in the finally block whether the hook
    * succeeded or failed.
    */
   public final ApplicationConfig getApplicationConfig(String refKey) throws InfraConfigStoreException{
   	  ApplicationConfig rv = null;
  	  
  	  // The event manager is obtained outside the try block. A failure while getting it is
  	  // therefore not recorded or wrapped and reaches the caller as thrown.
  	  EventManager em = Execution.context().eventManager();
  	  // Stays null until startServiceMethod returns. If starting the event throws, the finally
  	  // block skips endEvent, while the catch still records and wraps the error.
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_APPLICATION_CONFIG_METHOD_NAME);
  		rv =  _getApplicationConfig(refKey);
  		// Reached only after the hook returns. An exception thrown by the logging call itself is
  		// also caught below and reported as a failed read.
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_APPLICATION_CONFIG_METHOD_NAME, ex);
  		// Every checked or unchecked Exception leaves as InfraConfigStoreException, including the
  		// IllegalArgumentException for an unknown serialization type. Errors are not caught by
  		// catch(Exception) and pass through unwrapped.
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		// If endEvent throws here, Java's finally semantics let that exception replace whatever
  		// result or exception the try and catch produced.
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * Looks up the record for refKey at the application object path and deserialises it. The format
    * is chosen by the record's stored serialization type, not by what the save hook writes, so a
    * record tagged JSON is still readable.
    */
   protected ApplicationConfig _getApplicationConfig(String refKey) throws Exception{
    	  ApplicationConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, ApplicationConfigFile.getObjectPath());
    	  // Only XML and JSON are accepted. Any other value throws IllegalArgumentException, which
    	  // the public getter reports as InfraConfigStoreException.
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = ApplicationConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = ApplicationConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * Runs _saveApplicationConfig inside the same event handling as the getter. Nothing is returned
    * and no result is logged, so success shows only as the absence of an exception.
    */
   public final void saveApplicationConfig(ApplicationConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_APPLICATION_CONFIG_METHOD_NAME);
  		_saveApplicationConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_APPLICATION_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * Writes the object as XML to the application object path, identified by its GUID and keyed by
    * its reference key. The revision and both dates come from the object itself; this method sets
    * none of them. The type name is a string literal, not taken from the class, so renaming or
    * moving ApplicationConfig means editing it here by hand.
    */
   protected void _saveApplicationConfig(ApplicationConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.ApplicationConfig", 
			   ApplicationConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * Same event wrapper as the getter. The hook's boolean is logged at debug level and returned
    * unchanged.
    */
   public final boolean deleteApplicationConfig(ApplicationConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_APPLICATION_CONFIG_METHOD_NAME);
		rv =  _deleteApplicationConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_APPLICATION_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Deletion goes by GUID alone. The reference key, object path and content of val are not read.
    */
   protected boolean _deleteApplicationConfig(ApplicationConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * Unlike get, save and delete, this method is not final, so a subclass may replace the whole
    * wrapper as well as the hook. It returns null rather than an empty list when there is nothing
    * to list.
    */
   public List<String> getAllApplicationConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_APPLICATION_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllApplicationConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_APPLICATION_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * Collects the ref key of every record at the application object path, in the order the helper
    * returns them. For example, three records give a new three-element list, while zero records or
    * a null result give null.
    */
   protected List<String> _getAllApplicationConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(ApplicationConfigFile.getObjectPath());
    	  // Both null and empty helper results leave rv null, so callers must check for null
    	  // before iterating.
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Loads one service group by reference key. Any failure, including a record in an unsupported
    * format, reaches the caller as InfraConfigStoreException with the recorded error event
    * attached.
    */
   public final ServiceGroupConfig getServiceGroupConfig(String refKey) throws InfraConfigStoreException{
   	  ServiceGroupConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_SERVICE_GROUP_CONFIG_METHOD_NAME);
  		rv =  _getServiceGroupConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_SERVICE_GROUP_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * Reads from ServiceGroupConfigFile's object path, the same path the save hook writes to, so a
    * group saved here can be read back by its reference key.
    */
   protected ServiceGroupConfig _getServiceGroupConfig(String refKey) throws Exception{
    	  ServiceGroupConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, ServiceGroupConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = ServiceGroupConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = ServiceGroupConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * A null argument makes the hook's first getter call throw NullPointerException. That exception
    * is recorded and rethrown as InfraConfigStoreException like any other failure.
    */
   public final void saveServiceGroupConfig(ServiceGroupConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_SERVICE_GROUP_CONFIG_METHOD_NAME);
  		_saveServiceGroupConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_SERVICE_GROUP_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * Java evaluates every argument, including toXml, before saveConfig runs. If reading a field or
    * serialising the group throws, the helper is never called.
    */
   protected void _saveServiceGroupConfig(ServiceGroupConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.ServiceGroupConfig", 
			   ServiceGroupConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * Because the hook is protected, a subclass can change how a service group is deleted and still
    * keep this event handling and exception wrapping.
    */
   public final boolean deleteServiceGroupConfig(ServiceGroupConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_SERVICE_GROUP_CONFIG_METHOD_NAME);
		rv =  _deleteServiceGroupConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_SERVICE_GROUP_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Only the GUID is read from the group. An object whose other fields are stale or empty still
    * produces the same delete request.
    */
   protected boolean _deleteServiceGroupConfig(ServiceGroupConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * Logs the list, or null, at debug level before returning it, so an empty store shows up in the
    * logs as a null result.
    */
   public List<String> getAllServiceGroupConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_SERVICE_GROUP_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllServiceGroupConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_SERVICE_GROUP_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * The result has one entry per record, and duplicate ref keys among service group records are
    * not removed. The order follows the helper's result.
    */
   protected List<String> _getAllServiceGroupConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(ServiceGroupConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Service configs differ from the other types here only in the event name and the hook called.
    */
   public final ServiceConfig getServiceConfig(String refKey) throws InfraConfigStoreException{
   	  ServiceConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_SERVICE_CONFIG_METHOD_NAME);
  		rv =  _getServiceConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_SERVICE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * A record tagged XML goes to ServiceConfigSerializer.fromXml and one tagged JSON goes to
    * fromJSON. The stored serialized data is handed to the chosen method as returned by the
    * record.
    */
   protected ServiceConfig _getServiceConfig(String refKey) throws Exception{
    	  ServiceConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, ServiceConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = ServiceConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = ServiceConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * The event starts before the hook runs, so its span covers the whole write, including
    * serialisation to XML.
    */
   public final void saveServiceConfig(ServiceConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_SERVICE_CONFIG_METHOD_NAME);
  		_saveServiceConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_SERVICE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * Stored with serialization type XML and the literal ServiceConfig type name. Reading this
    * record back through _getServiceConfig therefore takes the XML branch.
    */
   protected void _saveServiceConfig(ServiceConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.ServiceConfig", 
			   ServiceConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * A failure while logging the delete result happens after the hook has already run, yet it is
    * still reported as a failed delete.
    */
   public final boolean deleteServiceConfig(ServiceConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_SERVICE_CONFIG_METHOD_NAME);
		rv =  _deleteServiceConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_SERVICE_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Returns whatever deleteRecord reports for the GUID, without interpreting it.
    */
   protected boolean _deleteServiceConfig(ServiceConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * A subclass overriding this method bypasses the event handling entirely unless it reproduces
    * it.
    */
   public List<String> getAllServiceConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_SERVICE_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllServiceConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_SERVICE_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * An override that returns an empty list instead of null changes what
    * getAllServiceConfigRefKeys hands to its callers.
    */
   protected List<String> _getAllServiceConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(ServiceConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Returns the deserialised transport object, or throws the wrapped failure. rv is returned as
    * null only if the hook itself returns null.
    */
   public final TransportConfig getTransportConfig(String refKey) throws InfraConfigStoreException{
   	  TransportConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_TRANSPORT_CONFIG_METHOD_NAME);
  		rv =  _getTransportConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_TRANSPORT_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * The record is fetched once and its type is compared against XML, then against JSON, so both
    * checks see the same stored value.
    */
   protected TransportConfig _getTransportConfig(String refKey) throws Exception{
    	  TransportConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, TransportConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = TransportConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = TransportConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * Exceptions from recording the failure inside the catch are not wrapped. They propagate as
    * thrown, and the finally block still ends the event.
    */
   public final void saveTransportConfig(TransportConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_TRANSPORT_CONFIG_METHOD_NAME);
  		_saveTransportConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_TRANSPORT_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * The date added and date modified are copied from the transport object; this method neither
    * sets nor updates either timestamp.
    */
   protected void _saveTransportConfig(TransportConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.TransportConfig", 
			   TransportConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * The returned boolean is the helper's answer for the GUID, passed through after debug logging.
    */
   public final boolean deleteTransportConfig(TransportConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_TRANSPORT_CONFIG_METHOD_NAME);
		rv =  _deleteTransportConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_TRANSPORT_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Deletes by the transport's GUID. Its reference key plays no part.
    */
   protected boolean _deleteTransportConfig(TransportConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * Wraps the listing hook in its own event, so a failing helper call is logged under the
    * transport listing method name.
    */
   public List<String> getAllTransportConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_TRANSPORT_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllTransportConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_TRANSPORT_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * For example, two transport records keyed a and b produce a new ArrayList containing a then b,
    * in the order the helper listed them.
    */
   protected List<String> _getAllTransportConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(TransportConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Callers look up languages by locale code. The save hook stores the locale code where the
    * other types store their reference key, so refKey here must be that code.
    */
   public final LanguageConfig getLanguageConfig(String refKey) throws InfraConfigStoreException{
   	  LanguageConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_LANGUAGE_CONFIG_METHOD_NAME);
  		rv =  _getLanguageConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_LANGUAGE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * Applies the same XML or JSON dispatch as the other readers to the record found under the
    * language object path.
    */
   protected LanguageConfig _getLanguageConfig(String refKey) throws Exception{
    	  LanguageConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, LanguageConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = LanguageConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = LanguageConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * Any exception from the hook, including one from getLocaleCode or toXml, is recorded under the
    * save language method name before being wrapped.
    */
   public final void saveLanguageConfig(LanguageConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_LANGUAGE_CONFIG_METHOD_NAME);
  		_saveLanguageConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_LANGUAGE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * This is the only save hook in the class that passes getLocaleCode instead of getReferenceKey
    * as the key. The locale code is what getLanguageConfig looks up and what
    * getAllLanguageConfigRefKeys later returns.
    */
   protected void _saveLanguageConfig(LanguageConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getLocaleCode(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.LanguageConfig", 
			   LanguageConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * The hook's result is returned exactly as the helper produced it, after debug logging.
    */
   public final boolean deleteLanguageConfig(LanguageConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_LANGUAGE_CONFIG_METHOD_NAME);
		rv =  _deleteLanguageConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_LANGUAGE_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Deletion uses the GUID, not the locale code that served as the lookup key.
    */
   protected boolean _deleteLanguageConfig(LanguageConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * Like the other listing methods, this one is not final and returns null when there are no
    * language records.
    */
   public List<String> getAllLanguageConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_LANGUAGE_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllLanguageConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_LANGUAGE_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * For records saved through this class, the ref keys collected here are the locale codes
    * written by _saveLanguageConfig.
    */
   protected List<String> _getAllLanguageConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(LanguageConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Reads one client library config inside a service event. A debug log of the loaded object
    * follows a successful read.
    */
   public final ClientLibraryConfig getClientLibraryConfig(String refKey) throws InfraConfigStoreException{
   	  ClientLibraryConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_CLIENT_LIBRARY_CONFIG_METHOD_NAME);
  		rv =  _getClientLibraryConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_CLIENT_LIBRARY_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * The lookup receives both the key and this type's object path. The same ref key under another
    * type's path is a separate lookup.
    */
   protected ClientLibraryConfig _getClientLibraryConfig(String refKey) throws Exception{
    	  ClientLibraryConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, ClientLibraryConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = ClientLibraryConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = ClientLibraryConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * No value is returned. A caller learns about a failed write only through
    * InfraConfigStoreException.
    */
   public final void saveClientLibraryConfig(ClientLibraryConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_CLIENT_LIBRARY_CONFIG_METHOD_NAME);
  		_saveClientLibraryConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_CLIENT_LIBRARY_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * Keyed by the library's reference key and tagged with the ClientLibraryConfig type name.
    * Changing the path or the source of the key breaks round-trips with the getter and with the
    * key listing.
    */
   protected void _saveClientLibraryConfig(ClientLibraryConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.ClientLibraryConfig", 
			   ClientLibraryConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * Delete requests for client libraries are logged under their own method name, so their
    * failures can be told apart from other types' deletes in the event log.
    */
   public final boolean deleteClientLibraryConfig(ClientLibraryConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_CLIENT_LIBRARY_CONFIG_METHOD_NAME);
		rv =  _deleteClientLibraryConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_CLIENT_LIBRARY_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Reads only getGuid from the library object before asking the helper to delete.
    */
   protected boolean _deleteClientLibraryConfig(ClientLibraryConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * The debug log receives the same list, or null, that is returned to the caller.
    */
   public List<String> getAllClientLibraryConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_CLIENT_LIBRARY_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllClientLibraryConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_CLIENT_LIBRARY_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * Builds a new list on each call and adds keys one per record. Changing the returned list does
    * not alter the helper's records list.
    */
   protected List<String> _getAllClientLibraryConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(ClientLibraryConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Reads one database config. A missing or unreadable record surfaces as whatever the helper or
    * serializer throws, wrapped in InfraConfigStoreException.
    */
   public final DataBaseConfig getDataBaseConfig(String refKey) throws InfraConfigStoreException{
   	  DataBaseConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_DATA_BASE_CONFIG_METHOD_NAME);
  		rv =  _getDataBaseConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_DATA_BASE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * Any type other than XML or JSON, including a null type, fails the equality checks and reaches
    * the IllegalArgumentException branch.
    */
   protected DataBaseConfig _getDataBaseConfig(String refKey) throws Exception{
    	  DataBaseConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, DataBaseConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = DataBaseConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = DataBaseConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * The event is ended in finally even when the write fails, so every started save event is
    * closed.
    */
   public final void saveDataBaseConfig(DataBaseConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_DATA_BASE_CONFIG_METHOD_NAME);
  		_saveDataBaseConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_DATA_BASE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * Always tagged XML, whatever format the record had before. A database config first read from a
    * JSON record is written back as XML.
    */
   protected void _saveDataBaseConfig(DataBaseConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.DataBaseConfig", 
			   DataBaseConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * If logging the delete result throws, the caller gets InfraConfigStoreException even though
    * the helper has already processed the delete.
    */
   public final boolean deleteDataBaseConfig(DataBaseConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_DATA_BASE_CONFIG_METHOD_NAME);
		rv =  _deleteDataBaseConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_DATA_BASE_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Deletion goes by GUID, so the database object only needs a correct GUID for the request.
    */
   protected boolean _deleteDataBaseConfig(DataBaseConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * Returns null rather than an empty list when no database records exist.
    */
   public List<String> getAllDataBaseConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_DATA_BASE_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllDataBaseConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_DATA_BASE_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * One ref key per record at DataBaseConfigFile's object path. The helper's order is kept and
    * duplicates are not removed.
    */
   protected List<String> _getAllDataBaseConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(DataBaseConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Loads one instance config by reference key, following the same event, logging and wrapping
    * sequence as every other getter here.
    */
   public final InstanceConfig getInstanceConfig(String refKey) throws InfraConfigStoreException{
   	  InstanceConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_INSTANCE_CONFIG_METHOD_NAME);
  		rv =  _getInstanceConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_INSTANCE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * The record is read at InstanceConfigFile's object path, which _saveInstanceConfig also writes
    * to.
    */
   protected InstanceConfig _getInstanceConfig(String refKey) throws Exception{
    	  InstanceConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, InstanceConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = InstanceConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = InstanceConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * A null instance argument fails inside the hook and is wrapped like any other error.
    */
   public final void saveInstanceConfig(InstanceConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_INSTANCE_CONFIG_METHOD_NAME);
  		_saveInstanceConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_INSTANCE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * The reference key, GUID, revision and dates all come from the instance object. Only the
    * serialization type, type name and path are fixed by this method.
    */
   protected void _saveInstanceConfig(InstanceConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.InstanceConfig", 
			   InstanceConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * Returns the helper's boolean for the instance GUID after logging it at debug level.
    */
   public final boolean deleteInstanceConfig(InstanceConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_INSTANCE_CONFIG_METHOD_NAME);
		rv =  _deleteInstanceConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_INSTANCE_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Sends only the instance GUID to the helper.
    */
   protected boolean _deleteInstanceConfig(InstanceConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * Subclasses may override this method directly, since it is not final.
    */
   public List<String> getAllInstanceConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_INSTANCE_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllInstanceConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_INSTANCE_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * Returns null for no records, otherwise a new list of each instance record's ref key in helper
    * order.
    */
   protected List<String> _getAllInstanceConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(InstanceConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Loads one instance role config. The event is closed whether deserialisation succeeds or
    * fails.
    */
   public final InstanceRoleConfig getInstanceRoleConfig(String refKey) throws InfraConfigStoreException{
   	  InstanceRoleConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_INSTANCE_ROLE_CONFIG_METHOD_NAME);
  		rv =  _getInstanceRoleConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_INSTANCE_ROLE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * The format branch is chosen per record, so XML and JSON instance role records can exist side
    * by side and each is read with its matching serializer.
    */
   protected InstanceRoleConfig _getInstanceRoleConfig(String refKey) throws Exception{
    	  InstanceRoleConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, InstanceRoleConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = InstanceRoleConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = InstanceRoleConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * Errors are recorded with the service name returned by getServiceName at call time, which a
    * subclass may override.
    */
   public final void saveInstanceRoleConfig(InstanceRoleConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_INSTANCE_ROLE_CONFIG_METHOD_NAME);
  		_saveInstanceRoleConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_INSTANCE_ROLE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * Writes the instance role as XML under its reference key. Whatever revision the object carries
    * is passed to the helper unchanged.
    */
   protected void _saveInstanceRoleConfig(InstanceRoleConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.InstanceRoleConfig", 
			   InstanceRoleConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * Delete results for instance roles are logged under their own method name.
    */
   public final boolean deleteInstanceRoleConfig(InstanceRoleConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_INSTANCE_ROLE_CONFIG_METHOD_NAME);
		rv =  _deleteInstanceRoleConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_INSTANCE_ROLE_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Only the GUID is read from the instance role object.
    */
   protected boolean _deleteInstanceRoleConfig(InstanceRoleConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * Wraps the instance role listing hook in its own event.
    */
   public List<String> getAllInstanceRoleConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_INSTANCE_ROLE_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllInstanceRoleConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_INSTANCE_ROLE_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * Collects instance role ref keys per record. An empty or null result from the helper gives
    * null.
    */
   protected List<String> _getAllInstanceRoleConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(InstanceRoleConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Loads one UI module config by reference key inside a service event.
    */
   public final UIModuleConfig getUIModuleConfig(String refKey) throws InfraConfigStoreException{
   	  UIModuleConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_UIMODULE_CONFIG_METHOD_NAME);
  		rv =  _getUIModuleConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_UIMODULE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * Uses UIModuleConfigSerializer for both formats. The record's own serialization type picks
    * between fromXml and fromJSON.
    */
   protected UIModuleConfig _getUIModuleConfig(String refKey) throws Exception{
    	  UIModuleConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, UIModuleConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = UIModuleConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = UIModuleConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * The save event for UI modules is started and ended around the hook, with failures wrapped as
    * InfraConfigStoreException.
    */
   public final void saveUIModuleConfig(UIModuleConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_UIMODULE_CONFIG_METHOD_NAME);
  		_saveUIModuleConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_UIMODULE_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * Saved under UIModuleConfigFile's object path with the literal UIModuleConfig type name. Both
    * must stay consistent with the reader and the listing.
    */
   protected void _saveUIModuleConfig(UIModuleConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.UIModuleConfig", 
			   UIModuleConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * The UI module delete result is passed through unchanged after logging.
    */
   public final boolean deleteUIModuleConfig(UIModuleConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_UIMODULE_CONFIG_METHOD_NAME);
		rv =  _deleteUIModuleConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_UIMODULE_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Deletes the UI module record by GUID alone.
    */
   protected boolean _deleteUIModuleConfig(UIModuleConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * Not final; returns null when no UI module records exist.
    */
   public List<String> getAllUIModuleConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_UIMODULE_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllUIModuleConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_UIMODULE_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * Builds the UI module ref key list one entry per record, in helper order.
    */
   protected List<String> _getAllUIModuleConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(UIModuleConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
   
   /**
    * Loads one UI skin config by reference key with the shared event handling.
    */
   public final UISkinConfig getUISkinConfig(String refKey) throws InfraConfigStoreException{
   	  UISkinConfig rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_UISKIN_CONFIG_METHOD_NAME);
  		rv =  _getUISkinConfig(refKey);
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_UISKIN_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	  
  	  return rv;
     }
   
   
   /**
    * Reads the UI skin record at UISkinConfigFile's object path and deserialises it according to
    * its stored type.
    */
   protected UISkinConfig _getUISkinConfig(String refKey) throws Exception{
    	  UISkinConfig rv = null;
    	  DBConfigRecord record = storeHelper.getByRefKey(refKey, UISkinConfigFile.getObjectPath());
    	  if(record.getSerializationType() == ConfigSerializationType.XML){
    		  rv = UISkinConfigSerializer.fromXml(record.getSerializedData());
    	  }else if(record.getSerializationType() == ConfigSerializationType.JSON){
    		  rv = UISkinConfigSerializer.fromJSON(record.getSerializedData());
    	  }else{
    		  throw new IllegalArgumentException("Serialization type not allowed = " + record.getSerializationType());
    	  }
      
    	  return rv;
     }
   
   /**
    * Failures while saving a skin are recorded under the save skin method name and rethrown
    * wrapped.
    */
   public final void saveUISkinConfig(UISkinConfig val) throws InfraConfigStoreException{
   	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), SAVE_UISKIN_CONFIG_METHOD_NAME);
  		_saveUISkinConfig(val);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), SAVE_UISKIN_CONFIG_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
     }
   
   
   /**
    * Serialises the skin with toXml and tags the record XML, so a later read takes the XML branch.
    */
   protected void _saveUISkinConfig(UISkinConfig val) throws Exception{
    	  
	   storeHelper.saveConfig(val.getGuid(), val.getReferenceKey(), null, val.getRevision(), 
			   ConfigSerializationType.XML, "com.renrevia.infraconfig.ito.UISkinConfig", 
			   UISkinConfigFile.getObjectPath(), val.toXml(), val.getDateAdded(), 
			   val.getDateModified());
      
   }
   
   
   /**
    * Returns the helper's boolean for the skin's GUID after debug logging.
    */
   public final boolean deleteUISkinConfig(UISkinConfig val) throws InfraConfigStoreException{
    	  
	   boolean rv = false;
    	  
	   EventManager em = Execution.context().eventManager();
	   EventInstance event = null;
	   
	   try{
		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), DELETE_UISKIN_CONFIG_METHOD_NAME);
		rv =  _deleteUISkinConfig(val);
		ServiceLogEvents.logDebugObjectResult(rv);
	   }catch(Exception ex){
		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), DELETE_UISKIN_CONFIG_METHOD_NAME, ex);
		throw new InfraConfigStoreException(message, ex);
	   }finally{
		if(event != null){
			ServiceLogEvents.endEvent(em, event);
		}
	   }
	   
	   return rv;
     }
   
   
   /**
    * Only the skin's GUID reaches the helper.
    */
   protected boolean _deleteUISkinConfig(UISkinConfig val) throws Exception{
    	  
	   boolean rv = false;
    	  
	   rv = storeHelper.deleteRecord(val.getGuid());
   	  
   	   return rv;
     }
   
   /**
    * Like every other listing method, not final and returns null when there are no skin records.
    */
   public List<String> getAllUISkinConfigRefKeys() throws InfraConfigStoreException{
   	  List<String> rv = null;
  	  
  	  EventManager em = Execution.context().eventManager();
  	  EventInstance event = null;
  	  
  	  try{
  		event = ServiceLogEvents.startServiceMethod(em, getServiceName(), GET_ALL_UISKIN_CONFIG_REF_KEYS_METHOD_NAME);
  		rv =  _getAllUISkinConfigRefKeys();
  		ServiceLogEvents.logDebugObjectResult(rv);
  	  }catch(Exception ex){
  		EventInstance message = ServiceLogEvents.recordServiceException(em, getServiceName(), GET_ALL_UISKIN_CONFIG_REF_KEYS_METHOD_NAME, ex);
  		throw new InfraConfigStoreException(message, ex);
  	  }finally{
  		if(event != null){
  			ServiceLogEvents.endEvent(em, event);
  		}
  	  }
  	   
  	  return rv;
     }

   /**
    * One ref key per UI skin record in the helper's order. Zero records or a null result give
    * null, not an empty list.
    */
   protected List<String> _getAllUISkinConfigRefKeys() throws Exception{
    	  List<String> rv = null;
    	  List<DBConfigRecord> records = storeHelper.getAll(UISkinConfigFile.getObjectPath());
    	  if(records != null && records.size() > 0){
    		  rv = new ArrayList<String>();
    		  for(DBConfigRecord next : records){
    			 rv.add(next.getRefKey());
    		  }
    	  }
    	  
    	 return rv;
     }
}
