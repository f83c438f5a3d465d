package com.renrevia.infraconfig.services.impl;

import com.renrevia.config.util.DuplicateConfigObjectException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.DataBaseConfigkey;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.controller.InstanceRoleConfigController;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigController;
import com.renrevia.infraconfig.ito.impl.DependencyITOImpl;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Each public method wraps a protected method of the same name with a leading underscore. The
 * wrapper starts a service event, logs the result at debug level and ends the event. Any Exception
 * is rethrown as InfraConfigServiceException carrying the recorded message. Subclasses change
 * behaviour by overriding the underscore methods, because the role and UI module wrappers are
 * final.
 */
@CodeRevision("$Id: $")
public class AbstractInfraConfigServiceImpl implements InfraConfigService {

  ////////////////////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////////////////////
  
  protected InfraConfigStore __store = null;
  protected InfraConfigContainer __container = null;
  
  ////////////////////////////////////////////////////////////////////////////////
  // Methods
  ////////////////////////////////////////////////////////////////////////////////
  
  /**
   * Dependency helper for references to objects.
   */
  protected List<DependencyITO> _getInstanceConfigReferencesToObjects( InstanceConfig val )
    throws Exception
  {
    // rv is created only when the first reference is found. An instance config with no references
    // gives null, not an empty list, so callers must check for null.
    List<DependencyITO> rv = null;
    if ( val.getApplication() != null )
    {
        DependencyITO dep = new DependencyITOImpl();
        // The package and class name strings name the referenced type as text. The referenced
        // property names the InstanceConfig getter it came from. Keep them in step if those types
        // or getters are renamed.
        dep.setClassPackage( "com.renrevia.infraconfig.ito" );
        dep.setClassName( "ApplicationConfigKey" );
        dep.setReferencedProperty( "application" );
        dep.setReferencedObject( val.getApplication() );
        if ( rv == null )
        {
            rv = new ArrayList<DependencyITO>();
        }
        rv.add( dep );
    }    
    if ( val.getClientLibrary() != null )
    {
        DependencyITO dep = new DependencyITOImpl();
        dep.setClassPackage( "com.renrevia.infraconfig.ito" );
        dep.setClassName( "ClientLibraryConfigKey" );
        dep.setReferencedProperty( "clientLibrary" );
        dep.setReferencedObject( val.getClientLibrary() );
        if ( rv == null )
        {
            rv = new ArrayList<DependencyITO>();
        }
        rv.add( dep );
    }    
    if ( val.getDataBaseConnections() != null )
    {
        // One entry is produced per map value; the map keys are not recorded. The same key object
        // stored under two names gives two entries.
        Collection<DataBaseConfigkey> mapValues = val.getDataBaseConnections().values();
        if ( mapValues != null )
        {
            for ( DataBaseConfigkey mapVal : mapValues )
            {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "DataBaseConfigkey" );
                dep.setReferencedProperty( "dataBaseConnections" );
                dep.setReferencedObject( mapVal );
                if ( rv == null )
                {
                    rv = new ArrayList<DependencyITO>();
                }
                rv.add( dep );
            }
        }
    }    
    if ( val.getInstanceRole() != null )
    {
        DependencyITO dep = new DependencyITOImpl();
        dep.setClassPackage( "com.renrevia.infraconfig.ito" );
        dep.setClassName( "InstanceRoleConfigKey" );
        dep.setReferencedProperty( "instanceRole" );
        dep.setReferencedObject( val.getInstanceRole() );
        if ( rv == null )
        {
            rv = new ArrayList<DependencyITO>();
        }
        rv.add( dep );
    }    
    if ( val.getBootstrapServiceGroups() != null )
    {
        // Each list in the map must be non-null. Every element of every list becomes its own
        // entry, so a group listed under two keys appears twice.
        Collection<List<ServiceGroupConfigKey>> mapValues = val.getBootstrapServiceGroups().values();
        if ( mapValues != null )
        {
            for ( List<ServiceGroupConfigKey> list : mapValues )
            {
                for ( ServiceGroupConfigKey valInList : list )
                {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                    dep.setClassName( "ServiceGroupConfigKey" );
                    dep.setReferencedProperty( "bootstrapServiceGroups" );
                    dep.setReferencedObject( valInList );
                    if ( rv == null )
                    {
                        rv = new ArrayList<DependencyITO>();
                    }
                    rv.add( dep );
                }
            }
        }
    }    
    if ( val.getBootstrapImportedServiceGroups() != null )
    {
        Collection<List<ServiceGroupConfigKey>> mapValues = val.getBootstrapImportedServiceGroups().values();
        if ( mapValues != null )
        {
            for ( List<ServiceGroupConfigKey> list : mapValues )
            {
                for ( ServiceGroupConfigKey valInList : list )
                {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                    dep.setClassName( "ServiceGroupConfigKey" );
                    // This uses the same class name as the bootstrap groups. The referenced
                    // property is the only thing that tells the two maps apart.
                    dep.setReferencedProperty( "bootstrapImportedServiceGroups" );
                    dep.setReferencedObject( valInList );
                    if ( rv == null )
                    {
                        rv = new ArrayList<DependencyITO>();
                    }
                    rv.add( dep );
                }
            }
        }
    }    
    return ( rv );
  }  
  
  /**
   * Unlike the role and UI module wrappers, this wrapper is not final and may be overridden.
   */
  @Override
  public List<String> getAllInstanceConfigRefKeys()
    throws InfraConfigServiceException
  {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getAllInstanceConfigRefKeys" );
        rv = _getAllInstanceConfigRefKeys(  );
        // Debug logging runs inside the try block, so a failure while logging the result is
        // reported as a service failure as well.
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getAllInstanceConfigRefKeys",
                                                                                    ex ), ex );
    }
    finally
    {
        // serviceEvent stays null if startServiceMethod itself threw. The end call is then
        // skipped, and the failure is still reported through the catch block.
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  protected List<String> _getAllInstanceConfigRefKeys()
    throws Exception
  {
    return ( __store.getAllInstanceConfigRefKeys(  ) );
  } 
  
  @Override
  public List<InstanceConfig> getAllInstanceConfigObjects()
    throws InfraConfigServiceException
  {
    List<InstanceConfig> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getAllInstanceConfigObjects" );
        rv = _getAllInstanceConfigObjects(  );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getAllInstanceConfigObjects",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  protected List<InstanceConfig> _getAllInstanceConfigObjects()
    throws Exception
  {
    List<InstanceConfig> rv = null;
    // Keys come from the store, but each object is resolved one key at a time. The result follows
    // the store's key order. A null or empty key list gives null, not an empty list.
    List<String> allKeys = __store.getAllInstanceConfigRefKeys(  );
    if ( ( allKeys != null ) && ( allKeys.size(  ) > 0 ) )
    {
        rv = new ArrayList<InstanceConfig>(  );
        for ( String refKey : allKeys )
        {
            rv.add( _getInstanceConfig( refKey ) );
        }    
    }
    return ( rv );
  } 
  
  @Override
  public final InstanceRoleConfig getInstanceRoleConfig( String refKey )
    throws InfraConfigServiceException
  {
    InstanceRoleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getInstanceRoleConfig" );
        rv = _getInstanceRoleConfig( refKey );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getInstanceRoleConfig",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  protected InstanceRoleConfig _getInstanceRoleConfig( String refKey )
    throws Exception
  {
    InstanceRoleConfig rv = null;
    // Lookups by reference key and by guid both read the container, never the store directly.
    rv = InstanceRoleConfigController.getConfigObject( __container, refKey );
    return ( rv );
  } 
  
  @Override
  public final InstanceRoleConfig getInstanceRoleConfigByGuid( String guid )
    throws InfraConfigServiceException
  {
    InstanceRoleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getInstanceRoleConfigByGuid" );
        rv = _getInstanceRoleConfigByGuid( guid );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getInstanceRoleConfigByGuid",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  protected InstanceRoleConfig _getInstanceRoleConfigByGuid( String guid )
    throws Exception
  {
    InstanceRoleConfig rv = null;
    rv = InstanceRoleConfigController.getConfigObjectByGuid( __container, guid );
    return ( rv );
  } 
  
  @Override
  public final boolean reloadInstanceRoleConfigByGuids( List<String> guids )
    throws InfraConfigServiceException
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "reloadInstanceRoleConfigByGuids" );
        rv = _reloadInstanceRoleConfigByGuids( guids );
        ServiceLogEvents.logDebugObjectResult( Boolean.valueOf( rv ) );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "reloadInstanceRoleConfigByGuids",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * A null list is a no-op. Guids the container does not know are skipped silently. The result is
   * true whenever no exception is thrown, so it does not show how many objects were reloaded.
   */
  protected boolean _reloadInstanceRoleConfigByGuids( List<String> guids )
    throws Exception
  {
    boolean rv = false;
    if ( guids != null )
    {
        for ( String nextGuid : guids )
        {   
            // Only objects already in the container are reloaded. A guid that exists only in the
            // store is not picked up here.
            InstanceRoleConfig ito = InstanceRoleConfigController.getConfigObjectByGuid( __container, nextGuid );
            if ( ito != null )
            {
                InstanceRoleConfigController.reloadConfigObject( __container, ito );
            }
        }
    }
    rv = true;
    return ( rv );
  }
  
  @Override
  public final void saveInstanceRoleConfig( InstanceRoleConfig val )
    throws InfraConfigServiceException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "saveInstanceRoleConfig" );
        _saveInstanceRoleConfig( val );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "saveInstanceRoleConfig",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
  }
  
  /**
   * Saving treats a null guid as a new object. Only then does it check for a duplicate reference
   * key, assign a guid and record the creator. An object that already has a guid is overwritten as
   * is, with no duplicate check.
   */
  protected void _saveInstanceRoleConfig( InstanceRoleConfig val )
    throws Exception
  {
    if ( val.getGuid() == null )
    {
        if ( val.getReferenceKey() != null )
        {
            // The duplicate check reads the container, not the store, and is skipped when the
            // reference key is null. Two new objects with null keys are both accepted.
            InstanceRoleConfig dup = _getInstanceRoleConfig( val.getReferenceKey() );
            if ( dup != null )
            {
                throw new DuplicateConfigObjectException( "InstanceRoleConfig object already exists with key identifier = " + val.getReferenceKey() );
            }
        }
        val.setGuid( Execution.context().getUUID().toString() );
        val.setDateAdded( new Date() );
        // With no user in the execution context, the create and update user fields are left as
        // they are, not cleared.
        if ( Execution.context().getUser() != null )
        {
            val.setCreateUser( Execution.context().getUser().getLoginId() );
        }
    }
    // The modification date and updating user are set on every save, including the first. A new
    // object therefore gets two separate Date instances that may differ by a few milliseconds.
    val.setDateModified( new Date() );
    if ( Execution.context().getUser() != null )
    {
        val.setUpdateUser( Execution.context().getUser().getLoginId() );
    }
    // The store is written before the container is refreshed. If the store throws, the container
    // keeps its previous copy, so the container never shows an unsaved change.
    __store.saveInstanceRoleConfig( val );
    InstanceRoleConfigController.reloadConfigObject( __container, val );
  }

  @Override
  public final boolean deleteInstanceRoleConfig( String referenceKey )
    throws InfraConfigServiceException
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "deleteInstanceRoleConfig" );
        rv = _deleteInstanceRoleConfig( referenceKey );
        ServiceLogEvents.logDebugObjectResult( Boolean.valueOf( rv ) );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "deleteInstanceRoleConfig",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * References are cleared before the role is deleted, so no instance config is left pointing at a
   * removed role. The role is looked up through the public wrapper, so this starts a nested
   * service event, and a lookup failure arrives already wrapped.
   */
  protected boolean _deleteInstanceRoleConfig( String referenceKey )
    throws Exception
  {
    InstanceRoleConfig val = getInstanceRoleConfig( referenceKey );
    
    _deleteInstanceRoleConfigReferences( val );
    return ( _deleteInstanceRoleConfigITO( val ) );
  }
  
  protected void _deleteInstanceRoleConfigReferences( InstanceRoleConfig val )
    throws Exception
  {
    List<InstanceConfig> _instanceRoleObjectsInInstanceConfig = _getAllInstanceConfigObjects(  );
    if ( _instanceRoleObjectsInInstanceConfig != null )
    {
        for ( InstanceConfig _tempIto : _instanceRoleObjectsInInstanceConfig )
        {
            // Matching relies on the role's equals method. A role that is equal but not identical
            // still counts as a reference.
            if ( ( _tempIto.getInstanceRole(  ) != null ) && ( _tempIto.getInstanceRole(  ).equals( val ) ) )
            {
              _tempIto.setInstanceRole( null );
            }
            // Every instance config is saved again, whether or not it referred to the role. The
            // cost grows with the number of instance configs, not with the number of matches.
            _saveInstanceConfig( _tempIto );
        }     
    }    
  }
    
  protected boolean _deleteInstanceRoleConfigITO( InstanceRoleConfig val )
    throws Exception
  {
    // The container entry is removed whatever the store returns. The store's boolean is passed
    // back unchanged as the delete result.
    boolean rv = __store.deleteInstanceRoleConfig( val );
    InstanceRoleConfigController.removeConfigObject( __container, val );
    return ( rv );
  }
            
  @Override
  public final List<DependencyITO> getInstanceRoleConfigReferencedFromObjects( InstanceRoleConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getInstanceRoleConfigReferencedFromObjects" );
        rv = _getInstanceRoleConfigReferencedFromObjects( val );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getInstanceRoleConfigReferencedFromObjects",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * This is a reverse lookup: it scans every instance config for one whose role equals val. It
   * returns null when nothing refers to the role or no instance configs exist.
   */
  protected List<DependencyITO> _getInstanceRoleConfigReferencedFromObjects( InstanceRoleConfig val )
    throws Exception
  {
    List<DependencyITO> rv = null;    
    List<InstanceConfig> _instanceRoleObjectsInInstanceConfig = _getAllInstanceConfigObjects(  );
    if ( _instanceRoleObjectsInInstanceConfig != null )
    {
        for ( InstanceConfig _tempIto : _instanceRoleObjectsInInstanceConfig )
        {
            if ( ( _tempIto.getInstanceRole(  ) != null ) && ( _tempIto.getInstanceRole(  ).equals( val ) ) )
            {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "InstanceConfig" );
                dep.setReferencedProperty( "instanceRole" );
                dep.setReferencedObject( _tempIto );
                if ( rv == null )
                {
                    rv = new ArrayList<DependencyITO>();
                }
                rv.add( dep );
            }
        }     
    }    
    return ( rv );
  }

  @Override
  public final List<DependencyITO> getInstanceRoleConfigReferencesToObjects( InstanceRoleConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getInstanceRoleConfigReferencesToObjects" );
        rv = _getInstanceRoleConfigReferencesToObjects( val );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getInstanceRoleConfigReferencesToObjects",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  protected List<DependencyITO> _getInstanceRoleConfigReferencesToObjects( InstanceRoleConfig val )
    throws Exception
  {
    // The result is always null, so callers see no outgoing references for a role.
    List<DependencyITO> rv = null;
    //
    // This object has no external dependencies.
    //
    return ( rv );
  }
            
  @Override
  public List<String> getAllInstanceRoleConfigRefKeys()
    throws InfraConfigServiceException
  {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getAllInstanceRoleConfigRefKeys" );
        rv = _getAllInstanceRoleConfigRefKeys(  );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getAllInstanceRoleConfigRefKeys",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  protected List<String> _getAllInstanceRoleConfigRefKeys()
    throws Exception
  {
    return ( __store.getAllInstanceRoleConfigRefKeys(  ) );
  } 
  
  @Override
  public List<InstanceRoleConfig> getAllInstanceRoleConfigObjects()
    throws InfraConfigServiceException
  {
    List<InstanceRoleConfig> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getAllInstanceRoleConfigObjects" );
        rv = _getAllInstanceRoleConfigObjects(  );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getAllInstanceRoleConfigObjects",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  protected List<InstanceRoleConfig> _getAllInstanceRoleConfigObjects()
    throws Exception
  {
    List<InstanceRoleConfig> rv = null;
    // The key list is read from the store, while each object is read from the container through
    // the role lookup. The two sources are not reconciled here.
    List<String> allKeys = __store.getAllInstanceRoleConfigRefKeys(  );
    if ( ( allKeys != null ) && ( allKeys.size(  ) > 0 ) )
    {
        rv = new ArrayList<InstanceRoleConfig>(  );
        for ( String refKey : allKeys )
        {
            rv.add( _getInstanceRoleConfig( refKey ) );
        }    
    }
    return ( rv );
  } 
  
  @Override
  public final UIModuleConfig getUIModuleConfig( String refKey )
    throws InfraConfigServiceException
  {
    UIModuleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getUIModuleConfig" );
        rv = _getUIModuleConfig( refKey );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getUIModuleConfig",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * The UI module is read from the container by reference key. A lookup failure reaches the public
   * wrapper and is rethrown as a service exception.
   */
  protected UIModuleConfig _getUIModuleConfig( String refKey )
    throws Exception
  {
    UIModuleConfig rv = null;
    rv = UIModuleConfigController.getConfigObject( __container, refKey );
    return ( rv );
  } 
  
  @Override
  public final UIModuleConfig getUIModuleConfigByGuid( String guid )
    throws InfraConfigServiceException
  {
    UIModuleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getUIModuleConfigByGuid" );
        rv = _getUIModuleConfigByGuid( guid );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getUIModuleConfigByGuid",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
}
