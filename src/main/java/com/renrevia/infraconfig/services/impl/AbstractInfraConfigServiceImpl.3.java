package com.renrevia.infraconfig.services.impl;

import com.renrevia.config.util.DuplicateConfigObjectException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.controller.ServiceConfigController;
import com.renrevia.infraconfig.ito.impl.DependencyITOImpl;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Base service: each public method opens a service event, calls the matching protected underscore
 * method, logs the result at debug level and always ends the event. Most public methods are final,
 * so subclasses change behaviour by overriding the underscore methods. Any exception is rethrown
 * as InfraConfigServiceException.
 */
@CodeRevision("$Id: $")
public class AbstractInfraConfigServiceImpl implements InfraConfigService {
  //*********************************************************************************
  // Instance Variables
  //*********************************************************************************

  protected InfraConfigStore __store          = null;
  protected InfraConfigContainer __container  = null;
  
  // Collects the application and instance configs whose service group maps
  // contain the given service group.
  protected List<DependencyITO> _getServiceGroupConfigReferencedFromObjects( ServiceGroupConfig val )
    throws Exception
  {
    // Stays null unless a match is found, so callers get null rather than an empty list when
    // nothing refers to val.
    List<DependencyITO> rv = null;
    // Four scans follow, two over application configs and two over instance configs, each over a
    // different service group map property. A maintainer adding a new map property needs a fifth
    // block here.
    List<ApplicationConfig> _serviceGroupsObjectsInApplicationConfig = _getAllApplicationConfigObjects();
    if (_serviceGroupsObjectsInApplicationConfig != null)
    {
      for (ApplicationConfig _tempIto : _serviceGroupsObjectsInApplicationConfig)
      {
        if (_tempIto.getServiceGroups() != null)
        {
          if (_tempIto.getServiceGroups() != null)
          {
            // Each map value is cast to a raw List, so every value in these maps must be a List.
            // contains() matches by equals().
            Collection values = _tempIto.getServiceGroups().values();
            Iterator iter = values.iterator();
            List list;
            while (iter.hasNext())
            {
              list = (List)iter.next();
              if ( list.contains( val ) )
              {
                // One entry is added per matching map value. A config holding val under two keys
                // therefore appears twice.
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "ApplicationConfig" );
                dep.setReferencedProperty( "serviceGroups" );
                dep.setReferencedObject( _tempIto );
                if (rv == null) rv = new ArrayList<DependencyITO>();
                rv.add( dep );
              }
            }
          }
        }
      }
    }
    // The application configs are fetched again for the second scan instead of reusing the list
    // from the first.
    List<ApplicationConfig> _importedServiceGroupsObjectsInApplicationConfig = _getAllApplicationConfigObjects();
    if (_importedServiceGroupsObjectsInApplicationConfig != null)
    {
      for (ApplicationConfig _tempIto : _importedServiceGroupsObjectsInApplicationConfig)
      {
        if (_tempIto.getImportedServiceGroups() != null)
        {
          if (_tempIto.getImportedServiceGroups() != null)
          {
            Collection values = _tempIto.getImportedServiceGroups().values();
            Iterator iter = values.iterator();
            List list;
            while (iter.hasNext())
            {
              list = (List)iter.next();
              if ( list.contains( val ) )
              {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "ApplicationConfig" );
                dep.setReferencedProperty( "importedServiceGroups" );
                dep.setReferencedObject( _tempIto );
                if (rv == null) rv = new ArrayList<DependencyITO>();
                rv.add( dep );
              }
            }
          }
        }
      }
    }
    // Instance configs are scanned for both the bootstrap and the bootstrap-imported group maps.
    // The class name recorded is "InstanceConfig", not "ApplicationConfig".
    List<InstanceConfig> _bootstrapServiceGroupsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
    if (_bootstrapServiceGroupsObjectsInInstanceConfig != null)
    {
      for (InstanceConfig _tempIto : _bootstrapServiceGroupsObjectsInInstanceConfig)
      {
        if (_tempIto.getBootstrapServiceGroups() != null)
        {
          if (_tempIto.getBootstrapServiceGroups() != null)
          {
            Collection values = _tempIto.getBootstrapServiceGroups().values();
            Iterator iter = values.iterator();
            List list;
            while (iter.hasNext())
            {
              list = (List)iter.next();
              if ( list.contains( val ) )
              {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "InstanceConfig" );
                dep.setReferencedProperty( "bootstrapServiceGroups" );
                dep.setReferencedObject( _tempIto );
                if (rv == null) rv = new ArrayList<DependencyITO>();
                rv.add( dep );
              }
            }
          }
        }
      }
    }
    List<InstanceConfig> _bootstrapImportedServiceGroupsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
    if (_bootstrapImportedServiceGroupsObjectsInInstanceConfig != null)
    {
      for (InstanceConfig _tempIto : _bootstrapImportedServiceGroupsObjectsInInstanceConfig)
      {
        if (_tempIto.getBootstrapImportedServiceGroups() != null)
        {
          if (_tempIto.getBootstrapImportedServiceGroups() != null)
          {
            Collection values = _tempIto.getBootstrapImportedServiceGroups().values();
            Iterator iter = values.iterator();
            List list;
            while (iter.hasNext())
            {
              list = (List)iter.next();
              if ( list.contains( val ) )
              {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "InstanceConfig" );
                dep.setReferencedProperty( "bootstrapImportedServiceGroups" );
                dep.setReferencedObject( _tempIto );
                if (rv == null) rv = new ArrayList<DependencyITO>();
                rv.add( dep );
              }
            }
          }
        }
      }
    }
    return rv;
  }

  /**
   * This gets all objects that the specific ServiceGroupConfig
   * object refers to.
   *
   * @param val ServiceGroupConfig - the object whose references we wish to find.
   * @return List<DependencyITO> - the set of DependencyITO objects
   *         that contain information about all objects referred to by the
   *         passed in object, or null if there are none.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final List<DependencyITO> getServiceGroupConfigReferencesToObjects( ServiceGroupConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // If starting the event throws, serviceEvent stays null and the finally block skips
      // endEvent.
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceGroupConfigReferencesToObjects");
      
      rv =  _getServiceGroupConfigReferencesToObjects( val );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      // The exception's message comes from recordServiceException, and the original exception is
      // kept as the cause.
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceGroupConfigReferencesToObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected List<DependencyITO> _getServiceGroupConfigReferencesToObjects( ServiceGroupConfig val )
    throws Exception
  {
    // Null when the service list is null or empty. val itself must not be null.
    List<DependencyITO> rv = null;
    
    if (val.getServiceList() != null && val.getServiceList().size() > 0)
    {
      // One entry is added per key in list order, with duplicate keys kept, each pointing at the
      // ServiceConfigKey rather than the ServiceConfig.
      for (ServiceConfigKey _tmp : val.getServiceList())
      {
        DependencyITO dep = new DependencyITOImpl();
        dep.setClassPackage( "com.renrevia.infraconfig.ito" );
        dep.setClassName( "ServiceConfigKey" );
        dep.setReferencedProperty( "serviceList" );
        dep.setReferencedObject( _tmp );
        if (rv == null) rv = new ArrayList<DependencyITO>();
        rv.add( dep );
      }
    }
    
    return rv;
  }
  
  /**
   * This returns the reference keys of all objects of the following
   * type: ServiceGroupConfig.
   *
   * @return List<String> - the reference keys of all objects of
   *         this type.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public List<String> getAllServiceGroupConfigRefKeys()
    throws InfraConfigServiceException
  {
    List<String> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getAllServiceGroupConfigRefKeys");
      
      rv =  _getAllServiceGroupConfigRefKeys();
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getAllServiceGroupConfigRefKeys", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected List<String> _getAllServiceGroupConfigRefKeys()
    throws Exception
  {
    // Delegates straight to the store, so the key order and a null result are whatever the store
    // returns.
    return __store.getAllServiceGroupConfigRefKeys();
  }
  
  /**
   * This returns all objects of the following type: ServiceGroupConfig.
   *
   * @return List<ServiceGroupConfig> - the set of all objects
   *         for the specified data type.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public List<ServiceGroupConfig> getAllServiceGroupConfigObjects()
    throws InfraConfigServiceException
  {
    List<ServiceGroupConfig> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getAllServiceGroupConfigObjects");
      
      rv =  _getAllServiceGroupConfigObjects();
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getAllServiceGroupConfigObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected List<ServiceGroupConfig> _getAllServiceGroupConfigObjects()
    throws Exception
  {
    // Null rather than an empty list when the store has no keys.
    List<ServiceGroupConfig> rv = null;
    
    List<String> allKeys = __store.getAllServiceGroupConfigRefKeys();
    if (allKeys != null && allKeys.size() > 0)
    {
      rv = new ArrayList<>();
      // Objects are loaded one key at a time in store key order. The result has one element per
      // key.
      for (String refKey : allKeys)
      {
        rv.add( _getServiceGroupConfig( refKey ) );
      }
    }
    
    return rv;
  }
  


  //***************************************************************
  // ServiceConfig Implementation
  //***************************************************************
  /**
   * This retrieves the ServiceConfig object specified by the 
   * key string 'refKey'.  If there is no such object, then this
   * will return null.
   *
   * @param refKey String - the key identifier for the object.
   * @return ServiceConfig - the object with the specified key,
   *         or null if there is no such object.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final ServiceConfig getServiceConfig( String refKey )
    throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceConfig");
      
      rv =  _getServiceConfig( refKey );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceConfig", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected ServiceConfig _getServiceConfig( String refKey )
    throws Exception
  {
    ServiceConfig rv = null;
    
    // Reads from the container, not the store, so the value reflects the last load or reload of
    // that object.
    rv = ServiceConfigController.getConfigObject( __container, refKey );
    
    return rv;
  }

  /**
   * This retrieves the ServiceConfig object specified by the 
   * key 'guid'.  If there is no such object, then this
   * will return null.
   *
   * @param guid String - the guid of the object we wish to
   *        retrieve.
   * @return ServiceConfig - the object with the specified guid,
   *         or null if there is no such object.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final ServiceConfig getServiceConfigByGuid( String guid )
    throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceConfigByGuid");
      
      rv =  _getServiceConfigByGuid( guid );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceConfigByGuid", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected ServiceConfig _getServiceConfigByGuid( String guid )
    throws Exception
  {
    ServiceConfig rv = null;
    
    rv = ServiceConfigController.getConfigObjectByGuid( __container, guid );
    
    return rv;
  }

  /**
   * This reloads the ServiceConfig objects with the given guids.
   *
   * @param guids List<String> - the guids of the objects to reload.
   * @return true once the reload has completed.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final boolean reloadServiceConfigByGuids( List<String> guids )
    throws InfraConfigServiceException
  {
    boolean rv = false;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "reloadServiceConfigByGuids");
      
      rv =  _reloadServiceConfigByGuids( guids );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "reloadServiceConfigByGuids", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected boolean _reloadServiceConfigByGuids( List<String> guids )
    throws Exception
  {
    // A null list, or guids with no matching object, still give true. False only comes back if an
    // exception escapes, and then the wrapper throws instead.
    boolean rv = false;
    
    if (guids != null)
    {
      for (String nextGuid : guids)
      {
        // Guids not found in the container are skipped silently. Only objects already known there
        // are reloaded.
        ServiceConfig ito = ServiceConfigController.getConfigObjectByGuid( __container, nextGuid );
        if (ito != null)
        {
          ServiceConfigController.reloadConfigObject( __container, ito );
        }
      }
    }
    
    rv = true;
    return rv;
  }
 
  /**
   * This saves the state of the object to the data store.  The
   * guid value is automatically set to a new guid if it is null.
   *
   * @param val ServiceConfig - the object we wish to save.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final void saveServiceConfig( ServiceConfig val )
    throws InfraConfigServiceException
  {
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "saveServiceConfig");
      
      _saveServiceConfig( val );
      
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "saveServiceConfig", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }
  }
  
  protected void _saveServiceConfig( ServiceConfig val )
    throws Exception
  {
    // A null guid marks a new object. Only new objects get the duplicate-key check, a fresh guid,
    // dateAdded and createUser.
    if (val.getGuid() == null)
    {
      // check key conflict
      if (val.getReferenceKey() != null)
      {
        // The check looks in the container by reference key. Saving a new object whose key is
        // already used throws DuplicateConfigObjectException before any field is changed.
        ServiceConfig dup = _getServiceConfig
           (val.getReferenceKey() );
        if (dup != null)
        {
          throw new DuplicateConfigObjectException("ServiceConfig object "
          + "already exists with key identifier = "+ val.getReferenceKey());
        }
      }
      
      // The guid is set only after the duplicate check passes, so a rejected object keeps a null
      // guid and can be retried.
      val.setGuid( Execution.context().getUUID().toString() );
      val.setDateAdded( new Date() );
      // Without a user in the execution context, createUser and updateUser are left as they were.
      if (Execution.context().getUser() != null)
      {
        val.setCreateUser( Execution.context().getUser().getLoginId() );
      }      
    }
    // dateModified and updateUser are set on every save, new or existing.
    val.setDateModified( new Date() );
    if (Execution.context().getUser() != null)
    {
      val.setUpdateUser( Execution.context().getUser().getLoginId() );
    }    
    
    // The store is written before the container is reloaded. If the store save throws, the
    // container keeps its old state.
    __store.saveServiceConfig( val );
    
    ServiceConfigController.reloadConfigObject( __container, val );
  }

  /**
   * This deletes the object from the data store.
   *
   * @param referenceKey String - the object key associated with the object
   *        we wish to delete.
   * @return the result of deleting the object from the data store.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final boolean deleteServiceConfig( String referenceKey )
    throws InfraConfigServiceException
  {
    boolean rv = false;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "deleteServiceConfig");
      
      rv =  _deleteServiceConfig( referenceKey );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "deleteServiceConfig", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected boolean _deleteServiceConfig( String referenceKey )
    throws Exception
  {
    // Uses the public wrapper, so the lookup opens its own nested service event.
    ServiceConfig val = getServiceConfig( referenceKey );
    // References are removed from service groups before the object itself is deleted from the
    // store and container.
    _deleteServiceConfigReferences( val );
    return _deleteServiceConfigITO( val );
  }
 
  protected void _deleteServiceConfigReferences( ServiceConfig val )
     throws Exception
   {
     // Every service group is loaded and saved, whether or not its service list held val.
     List<ServiceGroupConfig> _serviceListObjectsInServiceGroupConfig = _getAllServiceGroupConfigObjects();
     if (_serviceListObjectsInServiceGroupConfig != null)
     {
       for (ServiceGroupConfig _tempIto : _serviceListObjectsInServiceGroupConfig)
       {
         if (_tempIto.getServiceList() != null)
         {
           // contains() and removeFromServiceList() match by equals().
           if (_tempIto.getServiceList().contains( val ))
           {
             _tempIto.removeFromServiceList( val );
           }
         }
         _saveServiceGroupConfig( _tempIto );
       }
     }
   }
  
  protected boolean _deleteServiceConfigITO(ServiceConfig val)
   throws Exception
 {
   // The container entry is removed whatever the store returns. The returned flag is the store's
   // result only.
   boolean rv = __store.deleteServiceConfig( val );
   ServiceConfigController.removeConfigObject( __container, val );
   return rv;
 }


  /**
   * This gets all objects that refer to the specific ServiceConfig
   * object.
   *
   * @param val ServiceConfig - the object we wish to find references to.
   * @return List<DependencyITO> - the set of DependencyITO objects
   *         that contain information about all objects that refer to the
   *         passed in object.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final List<DependencyITO> getServiceConfigReferencedFromObjects( ServiceConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceConfigReferencedFromObjects");
      
      rv =  _getServiceConfigReferencedFromObjects( val );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceConfigReferencedFromObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected List<DependencyITO> _getServiceConfigReferencedFromObjects( ServiceConfig val )
    throws Exception
  {
    // Null when no service group lists val.
    List<DependencyITO> rv = null;
    
     List<ServiceGroupConfig> _serviceListObjectsInServiceGroupConfig = _getAllServiceGroupConfigObjects();
     if (_serviceListObjectsInServiceGroupConfig != null)
     {
       for (ServiceGroupConfig _tempIto : _serviceListObjectsInServiceGroupConfig)
       {
         if (_tempIto.getServiceList() != null)
         {
           // Each group adds at most one entry, since it is checked once with contains().
           if (_tempIto.getServiceList().contains( val ))
           {
             DependencyITO dep = new DependencyITOImpl();
             dep.setClassPackage( "com.renrevia.infraconfig.ito" );
             dep.setClassName( "ServiceGroupConfig" );
             dep.setReferencedProperty( "serviceList" );
             dep.setReferencedObject( _tempIto );
             if (rv == null) rv = new ArrayList<DependencyITO>();
             rv.add( dep );
           }
         }
       }
     }
    
    return rv;
  }
  
  /**
   * This gets all objects that the specific ServiceConfig
   * object refers to.
   *
   * @param val ServiceConfig - the object whose references we wish to find.
   * @return List<DependencyITO> - the set of DependencyITO objects
   *         that contain information about all objects referred to by the
   *         passed in object, or null if there are none.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final List<DependencyITO> getServiceConfigReferencesToObjects( ServiceConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceConfigReferencesToObjects");
      
      rv =  _getServiceConfigReferencesToObjects( val );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceConfigReferencesToObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected List<DependencyITO> _getServiceConfigReferencesToObjects( ServiceConfig val )
    throws Exception
  {
    // Always null: no outgoing references are reported for a ServiceConfig.
    List<DependencyITO> rv = null;
    
    return rv;
  }
  
  /**
   * This returns the reference keys of all objects of the following
   * type: ServiceConfig.
   *
   * @return List<String> - the reference keys of all objects of
   *         this type.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public List<String> getAllServiceConfigRefKeys()
    throws InfraConfigServiceException
  {
    List<String> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getAllServiceConfigRefKeys");
      
      rv =  _getAllServiceConfigRefKeys();
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getAllServiceConfigRefKeys", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected List<String> _getAllServiceConfigRefKeys()
    throws Exception
  {
    // Returns the store's keys as they are, including a null result.
    return __store.getAllServiceConfigRefKeys();
  }
  
  /**
   * This returns all objects of the following type: ServiceConfig.
   *
   * @return List<ServiceConfig> - the set of all objects
   *         for the specified data type.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public List<ServiceConfig> getAllServiceConfigObjects()
    throws InfraConfigServiceException
  {
    List<ServiceConfig> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getAllServiceConfigObjects");
      
      rv =  _getAllServiceConfigObjects();
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getAllServiceConfigObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  protected List<ServiceConfig> _getAllServiceConfigObjects()
    throws Exception
  {
    // Null rather than an empty list when the store has no keys.
    List<ServiceConfig> rv = null;
    
    List<String> allKeys = __store.getAllServiceConfigRefKeys();
    if (allKeys != null && allKeys.size() > 0)
    {
      rv = new ArrayList<>();
      for (String refKey : allKeys)
      {
        // Each object is read from the container by its store key, so the results follow store key
        // order.
        rv.add( _getServiceConfig( refKey ) );
      }
    }
    
    return rv;
  }
  


}
