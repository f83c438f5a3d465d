/*
 * Provides the shared wrapper for a config release service. Each public operation is final and
 * runs the same sequence: start a service log event, run an overridable input validator, and call
 * the matching abstract underscore hook only if validation passed. It then logs the result at
 * debug level and ends the event. Any Exception from validation or the hook is recorded through
 * ServiceLogEvents and rethrown as ConfigReleaseServiceException with the original as cause.
 * Subclasses supply the hooks and may override the validators. The class itself keeps no instance
 * state.
 */
package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.infraconfig.ito.ConfigRelease;
import com.renrevia.infraconfig.services.ConfigReleaseService;
import com.renrevia.infraconfig.services.ConfigReleaseServiceException;
import com.renrevia.util.ito.CommonValidations;

import java.util.List;
import java.util.Map;

@CodeRevision ("$Id: $")
public abstract class AbstractConfigReleaseService implements ConfigReleaseService, NamedService
{
  
  // service logging events.
  
  protected static final String SERVICE_NAME = "ConfigReleaseService";
  // Method names handed to ServiceLogEvents so that each event and each recorded exception is
  // tagged with the public operation it came from. Renaming a method without its constant would
  // tag events with the old name.
  protected static final String CREATE_RELEASE_METHOD_NAME = "createRelease";
  protected static final String RELEASE_WORKSPACE_METHOD_NAME = "releaseWorkspace";
  protected static final String GET_REVISION_NUMBERS_FOR_STORE_METHOD_NAME = "getRevisionNumbersForStore";
  protected static final String GET_RELEASE_FOR_REVISION_METHOD_NAME = "getReleaseForRevision";
  protected static final String GET_LATEST_RELEASE_METHOD_NAME = "getLatestRelease";
  
  // Service Method Parameters.
  protected static final String STORE_LIST_PARAM = "storeList";
  // Parameter names passed to CommonValidations together with each value being checked.
  protected static final String STORE_NAME_PARAM = "storeName";
  protected static final String WORKSPACE_PARAM = "workspace";
  protected static final String SERVICE_RELEASE_MAP_PARAM = "serviceReleaseMap";
  protected static final String RELEASE_PARAM = "release";
  
  // end of service logging events.
  
  // service methods.
  
  @Override
  public final String getServiceName()
  {
    // Final, so every subclass reports under this one name, the same one used in its log events.
    return SERVICE_NAME;
  }
  
  @Override
  public final int createRelease(Map<String, Integer> serviceReleaseMap) throws ConfigReleaseServiceException
  {
    // Stays 0 when the validator returns false. A rejected input therefore yields 0 rather than an
    // exception, and 0 is still logged as the result.
    int rv = 0;
    EventManager eventManager = Execution.context().eventManager();
    // Stays null until startServiceMethod returns. If that call throws, the finally block skips
    // endEvent because no event was started.
    EventInstance serviceEvent = null;
    
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, CREATE_RELEASE_METHOD_NAME);
      if (_createReleaseInputValidator(serviceReleaseMap))
      {
        rv = _createRelease(serviceReleaseMap);
      }
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      // Catches every Exception, including runtime ones from the validator or the hook.
      // recordServiceException supplies the wrapper's message, and the original exception stays
      // attached as the cause. The finally block still ends the event after this throw.
      throw new ConfigReleaseServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, CREATE_RELEASE_METHOD_NAME, ex),
          ex);
    }
    finally
    {
      if (serviceEvent != null)
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
    }
    
    return rv;
  }
  
  protected abstract int _createRelease(Map<String, Integer> serviceReleaseMap) throws Exception;
  
  // Overridable. The base check folds isMapNonEmpty into rc via CommonValidations.eval, so an
  // empty map can keep _createRelease from running.
  protected boolean _createReleaseInputValidator(Map<String, Integer> serviceReleaseMap)
  {
    boolean rc = true;
    rc = CommonValidations.eval(rc, CommonValidations.isMapNonEmpty(serviceReleaseMap, SERVICE_RELEASE_MAP_PARAM));
    return rc;
  }
  
  @Override
  public final int releaseWorkspace(List<String> storeList) throws ConfigReleaseServiceException
  {
    // Follows the same wrapper as createRelease. If the validator rejects the list, 0 is returned
    // and _releaseWorkspace is never called.
    int rv = 0;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, RELEASE_WORKSPACE_METHOD_NAME);
      if (_releaseWorkspaceInputValidator(storeList))
      {
        rv = _releaseWorkspace(storeList);
      }
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new ConfigReleaseServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, RELEASE_WORKSPACE_METHOD_NAME, ex),
          ex);
    }
    finally
    {
      if (serviceEvent != null)
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
    }
    
    return rv;
  }
  
  protected abstract int _releaseWorkspace(List<String> storeList) throws Exception;
  
  protected boolean _releaseWorkspaceInputValidator(List<String> storeList)
  {
    boolean rc = true;
    rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(storeList, STORE_LIST_PARAM));
    return rc;
  }
  
  @Override
  public final List<Integer> getRevisionNumbersForStore(String storeName, String workspace) throws ConfigReleaseServiceException
  {
    // Null is the result when either string fails validation. Callers therefore cannot tell a
    // rejected input from a hook that itself returned null.
    List<Integer> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_REVISION_NUMBERS_FOR_STORE_METHOD_NAME);
      if (_getRevisionNumbersForStoreInputValidator(storeName, workspace))
      {
        rv = _getRevisionNumbersForStore(storeName, workspace);
      }
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new ConfigReleaseServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_REVISION_NUMBERS_FOR_STORE_METHOD_NAME, ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
    }
    
    return rv;
  }
  
  protected abstract List<Integer> _getRevisionNumbersForStore(String storeName, String workspace) throws Exception;
  
  protected boolean _getRevisionNumbersForStoreInputValidator(String storeName, String workspace)
  {
    boolean rc = true;
    
    // Both checks run every time, because each isStringNonEmpty call is evaluated before eval
    // combines it with rc.
    rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(storeName, STORE_NAME_PARAM));
    rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(workspace, WORKSPACE_PARAM));
    
    return rc;
  }

  @Override
  public final ConfigRelease getReleaseForRevision(int release) throws ConfigReleaseServiceException
  {
    ConfigRelease rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_RELEASE_FOR_REVISION_METHOD_NAME);
      if (_getReleaseForRevisionInputValidator(release))
      {
        rv = _getReleaseForRevision(release);
      }
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new ConfigReleaseServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_RELEASE_FOR_REVISION_METHOD_NAME, ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
    }
    
    return rv;
  }
  
  protected abstract ConfigRelease _getReleaseForRevision(int release) throws Exception;
  
  // Accepts every value, including zero and negatives. Any range check on the release number must
  // be done in _getReleaseForRevision or in an override of this method.
  protected boolean _getReleaseForRevisionInputValidator(int release)
  {
    boolean rc = true;
    return rc;
  }

  @Override
  public final ConfigRelease getLatestRelease() throws ConfigReleaseServiceException
  {
    ConfigRelease rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_LATEST_RELEASE_METHOD_NAME);
      if (_getLatestReleaseInputValidator())
      {
        rv = _getLatestRelease();
      }
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new ConfigReleaseServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_LATEST_RELEASE_METHOD_NAME, ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
        ServiceLogEvents.endEvent(eventManager, serviceEvent);

    }
    
    return rv;
  }
  
  protected abstract ConfigRelease _getLatestRelease() throws Exception;
  
  // There is no input to check, so this returns true and _getLatestRelease runs whenever
  // startServiceMethod succeeds.
  protected boolean _getLatestReleaseInputValidator()
  {
    boolean rc = true;
    
    return rc;
  }
}
