package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.controller.ServiceConfigController;
import com.renrevia.infraconfig.ito.controller.TransportConfigController;
import com.renrevia.infraconfig.ito.impl.ServiceConfigImpl;
import com.renrevia.infraconfig.ito.impl.TransportConfigImpl;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;
import java.util.List;

/**
 * Base for the revisioned config service. Each public method is final and only wraps its protected
 * underscore hook in a service event, so subclasses change behaviour by overriding the hooks. The
 * wrapper reports any failure from a hook as an InfraConfigServiceException that keeps the
 * original as its cause.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedInfraConfigServiceImpl extends InfraConfigServiceImpl implements RevisionedInfraConfigService
{
  @Override
  public final ServiceConfig revertServiceConfigToRevision(String refKey, long revision) throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // The event is started inside the try. If startServiceMethod itself throws, serviceEvent
      // stays null, the failure is still recorded and wrapped, and the finally block skips
      // endEvent.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertServiceConfigToRevision");
      rv = _revertServiceConfigToRevision(refKey, revision);
      // Result logging is inside the try, so a failure while logging is reported like a failure of
      // the operation itself.
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertServiceConfigToRevision", ex), ex);
    }
    finally
    {
      // The event is ended on success and on failure alike, but only if it was actually started.
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Reverts the stored service config to the given revision without committing it.
   */
  protected ServiceConfig _revertServiceConfigToRevision(String refKey, long revision) throws Exception
  {
    ServiceConfig result = null;
    ServiceConfig ito = getServiceConfig(refKey);
    result = getRevisionedStore().revertServiceConfigToRevision(ito, revision);
    // The value returned by the store call is replaced. The caller gets the object
    // reloadConfigObject produces for ito, so the result reflects the reverted state as it is read
    // back.
    result = ServiceConfigController.reloadConfigObject(__container, ito);
    return result;
  }

  @Override
  public final ServiceConfig copyAndSaveServiceConfig(ServiceConfig ito, String newRefKey) throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveServiceConfig");
      rv = _copyAndSaveServiceConfig(ito, newRefKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveServiceConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Copies only the fields listed here into a fresh ServiceConfigImpl. Any other field keeps the
   * default of a new ServiceConfigImpl, and ito itself is not modified.
   */
  protected ServiceConfig _copyAndSaveServiceConfig(ServiceConfig ito, String newRefKey) throws Exception
  {
    ServiceConfig clone = new ServiceConfigImpl();

    clone.setDescription(ito.getDescription());
    clone.setInterfaceClass(ito.getInterfaceClass());
    clone.setLocateKey(ito.getLocateKey());
    clone.setManagerClass(ito.getManagerClass());
    clone.setResidentSessionMode(ito.getResidentSessionMode());
    clone.setShutdownOrder(ito.getShutdownOrder());
    clone.setShouldUseContext(ito.getShouldUseContext());
    clone.setConfigMap(ito.getConfigMap());

    // The reference key is set after the other fields, so the clone is saved under newRefKey and
    // not under the key of ito.
    clone.setReferenceKey(newRefKey);

    // The clone is saved but not committed. Committing is left to _copyAndCommitServiceConfig.
    _saveServiceConfig(clone);
    return clone;
  }

  @Override
  public final ServiceConfig copyAndCommitServiceConfig(ServiceConfig ito, String newRefKey, String userMessage) throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitServiceConfig");
      rv = _copyAndCommitServiceConfig(ito, newRefKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitServiceConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Saves the copy first, then commits it. The commit passes true for the lock-clearing flag, in
   * the same position as clearLock in the transport commit methods. If the save throws, nothing is
   * committed.
   */
  protected ServiceConfig _copyAndCommitServiceConfig(ServiceConfig ito, String newRefKey,
      String userMessage) throws Exception
  {
    ServiceConfig clone = _copyAndSaveServiceConfig( ito, newRefKey);
    getRevisionedStore().commitServiceConfig(clone, true, userMessage);
    return clone;
  }

  @Override
  public final List<VCLogEntry> getServiceConfigHistory(ServiceConfig val) throws InfraConfigServiceException
  {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getServiceConfigHistory");
      rv = _getServiceConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getServiceConfigHistory", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  protected List<VCLogEntry> _getServiceConfigHistory(ServiceConfig val) throws Exception
  {
    return getRevisionedStore().getServiceConfigHistory(val);
  }

  @Override
  public final TransportConfig getAndLockTransportConfig(String refKey) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockTransportConfig");
      rv = _getAndLockTransportConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * The lock is taken on the fetched object and stays in place when this returns. It is released
   * by unlockTransportConfig, or by a commit whose clearLock is true.
   */
  protected TransportConfig _getAndLockTransportConfig(String refKey) throws Exception
  {
    TransportConfig ito = _getTransportConfig(refKey);
    getRevisionedStore().lockTransportConfig(ito);
    return ito;
  }

  @Override
  public final TransportConfig saveAndCommitTransportConfig(TransportConfig ito, boolean clearLock, String userMessage) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAndCommitTransportConfig");
      rv = _saveAndCommitTransportConfig(ito, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAndCommitTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * The save must come before the commit so the commit records the saved state. The reload comes
   * last, so the returned object reflects the state after the commit, not the instance that was
   * passed in.
   */
  protected TransportConfig _saveAndCommitTransportConfig(TransportConfig ito, boolean clearLock, String userMessage) throws Exception
  {
    _saveTransportConfig(ito);
    getRevisionedStore().commitTransportConfig(ito, clearLock, userMessage);
    ito = TransportConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  @Override
  public final boolean deleteAndCommitTransportConfig(String refKey, String userMessage) throws InfraConfigServiceException 
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteAndCommitTransportConfig");
      rv = _deleteAndCommitTransportConfig(refKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteAndCommitTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Fetches the config through the public getter, then refuses deletion while other objects still
   * reference it.
   */
  protected boolean _deleteAndCommitTransportConfig(String refKey, String userMessage) throws Exception
  {
    boolean result=false;
    TransportConfig ito = getTransportConfig(refKey);  
    // If the TransportConfig object is used (referenced) by any other objects, then don't allow deletion
    List<DependencyITO> references = _getTransportConfigReferencedFromObjects(ito); 
    // A null reference list counts as no references. The exception thrown here reaches callers
    // wrapped in InfraConfigServiceException by the public method.
    if (references != null && references.size() > 0)
    { 
        throw new RenreviaRuntimeException("Can't delete TransportConfig object because there are active references to it. Please remove the references before trying to delete");
    }
    result = _deleteTransportConfigITO(ito);
    // The delete is committed only when _deleteTransportConfigITO reports success. If it returns
    // false, nothing is committed and false is returned.
    if (result)
    {
      // Deleting always commits with the lock-clearing flag set to true.
      getRevisionedStore().commitTransportConfig(ito, true, userMessage);
    }
    return result;
  }
  
  @Override
  public final void unlockTransportConfig(String refKey) throws InfraConfigServiceException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockTransportConfig");
      // This method returns nothing, so no result is logged, unlike the other wrappers.
      _unlockTransportConfig(refKey);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }

  protected void _unlockTransportConfig(String refKey) throws Exception
  {
    TransportConfig ito = _getTransportConfig(refKey);
    getRevisionedStore().unlockTransportConfig(ito);
  }

  @Override
  public final VCStatus getTransportConfigStatus(String refKey) throws InfraConfigServiceException
  {
    VCStatus rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigStatus");
      rv = _getTransportConfigStatus(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigStatus", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Looks the config up by reference key before asking the store for its status. A failed lookup
   * is therefore reported before any store access.
   */
  protected VCStatus _getTransportConfigStatus(String refKey) throws Exception
  {
    VCStatus result = null;
    TransportConfig ito = getTransportConfig(refKey);
    result = getRevisionedStore().getTransportConfigStatus(ito);
    return result;
  }

  @Override
  public final List<VCStatus> getAllTransportConfigStatuses() throws InfraConfigServiceException
  {
    List<VCStatus> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllTransportConfigStatuses");
      rv = _getAllTransportConfigStatuses();
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllTransportConfigStatuses", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  protected List<VCStatus> _getAllTransportConfigStatuses() throws Exception
  {
    return getRevisionedStore().getAllTransportConfigStatuses();
  }

  @Override
  public final TransportConfig revertAndCommitTransportConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertAndCommitTransportConfigToRevision");
      rv = _revertAndCommitTransportConfigToRevision(refKey, revision, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertAndCommitTransportConfigToRevision", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Reverts, commits and reloads, in that order. The revert step reloads by itself, and the reload
   * after the commit returns the committed state. revertTransportConfigToRevision alone does not
   * commit.
   */
  protected TransportConfig _revertAndCommitTransportConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage)
  throws Exception
  {
    TransportConfig ito = _revertTransportConfigToRevision(refKey, revision);
    getRevisionedStore().commitTransportConfig(ito, clearLock, userMessage);
    ito = TransportConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  @Override
  public final TransportConfig revertTransportConfigToRevision(String refKey, long revision) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertTransportConfigToRevision");
      rv = _revertTransportConfigToRevision(refKey, revision);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertTransportConfigToRevision", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Reverts the stored transport config to the given revision without committing it.
   */
  protected TransportConfig _revertTransportConfigToRevision(String refKey, long revision) throws Exception
  {
    TransportConfig result = null;
    TransportConfig ito = getTransportConfig(refKey);
    result = getRevisionedStore().revertTransportConfigToRevision(ito, revision);
    // As with service configs, the result comes from reloading ito, and the value returned by the
    // store call is dropped.
    result = TransportConfigController.reloadConfigObject(__container, ito);
    return result;
  }

  @Override
  public final TransportConfig copyAndSaveTransportConfig(TransportConfig ito, String newRefKey) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveTransportConfig");
      rv = _copyAndSaveTransportConfig(ito, newRefKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Copies only the listed transport fields into a fresh TransportConfigImpl. Any other field
   * keeps the default of a new TransportConfigImpl.
   */
  protected TransportConfig _copyAndSaveTransportConfig(TransportConfig ito, String newRefKey) throws Exception
  {
    TransportConfig clone = new TransportConfigImpl();

    clone.setSocketTransportName(ito.getSocketTransportName());
    clone.setDescription(ito.getDescription());
    clone.setHost(ito.getHost());
    clone.setPort(ito.getPort());
    clone.setClientConnectTimeout(ito.getClientConnectTimeout());
    clone.setServerConnectTimeout(ito.getServerConnectTimeout());

    clone.setFileTransferRestart(ito.getFileTransferRestart());

    // The new reference key is applied last, so the copy is saved under newRefKey.
    clone.setReferenceKey(newRefKey);

    // The copy is saved but not committed. _copyAndCommitTransportConfig adds the commit.
    _saveTransportConfig(clone);
    return clone;
  }

  @Override
  public final TransportConfig copyAndCommitTransportConfig(TransportConfig ito, String newRefKey,
      String userMessage) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitTransportConfig");
      rv = _copyAndCommitTransportConfig(ito, newRefKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * The commit uses true for the lock-clearing flag. A failure in the save step means no commit
   * happens.
   */
  protected TransportConfig _copyAndCommitTransportConfig(TransportConfig ito, String newRefKey, String userMessage) throws Exception
  {
    TransportConfig clone = _copyAndSaveTransportConfig(ito, newRefKey);
    getRevisionedStore().commitTransportConfig(clone, true, userMessage);
    return clone;
  }

  @Override
  public final List<VCLogEntry> getTransportConfigHistory(TransportConfig val) throws InfraConfigServiceException
  {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigHistory");
      rv = _getTransportConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigHistory", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  protected List<VCLogEntry> _getTransportConfigHistory(TransportConfig val) throws Exception
  {
    return getRevisionedStore().getTransportConfigHistory(val);
  }
  
  @Override
  public final LanguageConfig getAndLockLanguageConfig(String refKey) throws InfraConfigServiceException 
  {
    LanguageConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockLanguageConfig");
      rv = _getAndLockLanguageConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockLanguageConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * As with transport configs, the lock taken here stays in place after the method returns.
   */
  protected LanguageConfig _getAndLockLanguageConfig(String refKey) throws Exception
  {
    LanguageConfig ito = _getLanguageConfig(refKey);
    getRevisionedStore().lockLanguageConfig(ito);
    return ito;
  }
}
