package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.controller.ApplicationConfigController;
import com.renrevia.infraconfig.ito.controller.ServiceGroupConfigController;
import com.renrevia.infraconfig.ito.impl.ApplicationConfigImpl;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;
import java.util.List;

/**
 * Revision-aware layer over InfraConfigServiceImpl. Each public final method is a fixed wrapper:
 * it opens a service event, calls a protected underscore method that subclasses may override, logs
 * the result at debug level, and rethrows any failure as InfraConfigServiceException carrying the
 * recorded event name. The underscore methods hold the actual version-control steps.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedInfraConfigServiceImpl extends InfraConfigServiceImpl implements RevisionedInfraConfigService {

	/**
	 * Commits only the user's changes under the "InfraConfigService" path, then reloads the
	 * container so later reads see the committed state.
	 */
	protected void _saveUserWorkspace(String message)  throws VersionControlException {
		getWorkspaceManager().commitUserWorkspaceForPath(message,"InfraConfigService");
		// The reload follows the commit; if the commit throws, the container is not reloaded.
		super.reloadContainer();
	}
	/**
	 * {@inheritDoc}
	 */
	public final void updateUserWorkspace() throws InfraConfigServiceException {
		// Any exception from the underscore method, checked or runtime, is caught below and
		// wrapped, so callers only ever see InfraConfigServiceException.
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			// Assigned inside the try block. If starting the event fails, serviceEvent stays null
			// and the finally block skips endEvent.
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "updateUserWorkspace");
			
			_updateUserWorkspace();
			
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "updateUserWorkspace", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			// The null check covers a failure in startServiceMethod itself. Otherwise the event is
			// ended on both success and failure.
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	/**
	 * Pulls changes into the user workspace for the "InfraConfigService" path and reloads the
	 * container. Objects read from the container before this call may be out of date afterwards.
	 */
	protected void _updateUserWorkspace()  throws VersionControlException {
		getWorkspaceManager().updateUserWorkspaceForPath("InfraConfigService");
		super.reloadContainer();
	}
	/**
	 * {@inheritDoc}
	 */
	public final void revertUserWorkspace() throws InfraConfigServiceException {
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "revertUserWorkspace");
			
			_revertUserWorkspace();
			
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "revertUserWorkspace", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	/**
	 * Discards the user's changes under the path, then reloads so the container no longer holds
	 * them.
	 */
	protected void _revertUserWorkspace()  throws VersionControlException {
		getWorkspaceManager().revertUserWorkspaceForPath("InfraConfigService");
		super.reloadContainer();
	}
	/**
	 * {@inheritDoc}
	 */
	public final void publishUserWorkspace(String message) throws InfraConfigServiceException {
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "publishUserWorkspace");
			
			_publishUserWorkspace(message);
			
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "publishUserWorkspace", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	/**
	 * Unlike commit, update and revert, publishing does not reload the container.
	 */
	protected void _publishUserWorkspace(String message)  throws VersionControlException {
		getWorkspaceManager().publishUserWorkspaceForPath(message,"InfraConfigService");
	}

	/**
	 * {@inheritDoc}
	 */
	public final void publishWorkspace(String message) throws InfraConfigServiceException {
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "publishWorkspace");
			
			_publishWorkspace(message);
			
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "publishWorkspace", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	/**
	 * Publishes the whole workspace with no path argument. publishUserWorkspace, by contrast, is
	 * limited to "InfraConfigService".
	 */
	protected void _publishWorkspace(String message)  throws VersionControlException {
		getWorkspaceManager().publishWorkspace(message);
	}


	/**
	 * {@inheritDoc}
	 */
	public final ApplicationConfig getAndLockApplicationConfig(String refKey) throws InfraConfigServiceException {
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "getAndLockApplicationConfig");
			rv = _getAndLockApplicationConfig(refKey);
			// Reached only on success; a failed call records the exception instead of a result.
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getAndLockApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Reads before locking. If the lookup throws, no lock is taken; if the lock throws, the object
	 * is not returned.
	 */
	protected ApplicationConfig _getAndLockApplicationConfig(String refKey) throws Exception {
		ApplicationConfig ito = _getApplicationConfig(refKey);
		getRevisionedStore().lockApplicationConfig(ito);
		return ito;
	}
		
	/**
	 * {@inheritDoc}
	 */
	public final ApplicationConfig saveAndCommitApplicationConfig(ApplicationConfig ito,boolean clearLock,String userMessage) throws InfraConfigServiceException {
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "saveAndCommitApplicationConfig");			
			rv = _saveAndCommitApplicationConfig(ito,clearLock,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "saveAndCommitApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Order matters here. The config is saved first so the commit records the saved state. It is
	 * then reloaded from the container, so the caller gets the container's copy rather than the
	 * instance passed in. clearLock is handed to the store unchanged.
	 */
	protected ApplicationConfig _saveAndCommitApplicationConfig(ApplicationConfig ito,boolean clearLock,String userMessage) throws Exception {
		_saveApplicationConfig(ito);
		getRevisionedStore().commitApplicationConfig(ito, clearLock, userMessage);
		ito = ApplicationConfigController.reloadConfigObject(this.__container, ito);
		return ito;
	}	

	public final boolean deleteAndCommitApplicationConfig(String refKey, String userMessage) throws InfraConfigServiceException {
		boolean rv = false;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "deleteAndCommitApplicationConfig");			
			rv = _deleteAndCommitApplicationConfig(refKey,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "deleteAndCommitApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;				
	}
	
	/**
	 * Deletion is refused while any DependencyITO still refers to the config. A null or empty
	 * reference list counts as no references.
	 */
	protected boolean _deleteAndCommitApplicationConfig(String refKey,String userMessage) throws Exception {

		boolean result = false;
		ApplicationConfig ito = getApplicationConfig(refKey);
		List<DependencyITO>references = _getApplicationConfigReferencedFromObjects(ito);
		
		if(references != null && references.size()>0) {
			// Thrown as a runtime exception; the public wrapper turns it into
			// InfraConfigServiceException like any other failure.
			throw new RenreviaRuntimeException("Can't delete ApplicationConfig object because there are active references to it. Please remove the references before trying to delete");
		}
		
		result = _deleteApplicationConfigITO(ito);
		// The commit runs only when the delete reports success. A false result is returned without
		// touching version control. This commit always clears the lock.
		if(result) {
			getRevisionedStore().commitApplicationConfig(ito,true,userMessage);
		}
		return result;
	}	
	public final void unlockApplicationConfig(String refKey) throws InfraConfigServiceException {
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "unlockApplicationConfig");
			_unlockApplicationConfig(refKey);
						
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "unlockApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	
	protected void _unlockApplicationConfig(String refKey) throws Exception {
		ApplicationConfig ito = _getApplicationConfig(refKey);
		getRevisionedStore().unlockApplicationConfig(ito);
	}
	public final VCStatus getApplicationConfigStatus(String refKey) throws InfraConfigServiceException {
		VCStatus rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "getApplicationConfigStatus");
			
			rv = _getApplicationConfigStatus(refKey);
			
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getApplicationConfigStatus", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	protected VCStatus _getApplicationConfigStatus(String refKey) throws Exception {
		VCStatus result = null;
		ApplicationConfig ito = getApplicationConfig(refKey);
		result = getRevisionedStore().getApplicationConfigStatus(ito);
		return result;
	}	
	public final List<VCStatus> getAllApplicationConfigStatuses() throws InfraConfigServiceException {
		List<VCStatus> rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "getAllApplicationConfigStatuses");
			rv = _getAllApplicationConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getAllApplicationConfigStatuses", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	protected List<VCStatus> _getAllApplicationConfigStatuses() throws Exception {
		return getRevisionedStore().getAllApplicationConfigStatuses();
	}
	
	public final ApplicationConfig revertAndCommitApplicationConfigToRevision(String refKey,long revision,boolean clearLock, String userMessage) throws InfraConfigServiceException {
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "revertAndCommitApplicationConfigToRevision");			
			rv = _revertAndCommitApplicationConfigToRevision(refKey,revision,clearLock,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "revertAndCommitApplicationConfigToRevision", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Reverts first, then commits the reverted state with the caller's clearLock, then reloads so
	 * the returned object reflects the container after the commit.
	 */
	protected ApplicationConfig _revertAndCommitApplicationConfigToRevision(String refKey,long revision,boolean clearLock,String userMessage) throws Exception {
		ApplicationConfig ito = _revertApplicationConfigToRevision(refKey, revision);
		getRevisionedStore().commitApplicationConfig(ito, clearLock, userMessage);
		ito = ApplicationConfigController.reloadConfigObject(this.__container, ito);
		return ito;
	}		
	public final ApplicationConfig revertApplicationConfigToRevision(String refKey,long revision) throws InfraConfigServiceException {
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "revertApplicationConfigToRevision");
			rv = _revertApplicationConfigToRevision(refKey,revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "revertApplicationConfigToRevision", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * No commit call is made here; _revertAndCommitApplicationConfigToRevision adds one.
	 */
	protected ApplicationConfig _revertApplicationConfigToRevision(String refKey,long revision) throws Exception {
		ApplicationConfig result = null;
		ApplicationConfig ito = getApplicationConfig(refKey);
		result = getRevisionedStore().revertApplicationConfigToRevision(ito,revision);
		result = ApplicationConfigController.reloadConfigObject(this.__container, ito);
		return result;
	}	
	
	public final ApplicationConfig copyAndSaveApplicationConfig(ApplicationConfig ito,String newRefKey) throws InfraConfigServiceException {
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "copyAndSaveApplicationConfig");
			rv = _copyAndSaveApplicationConfig(ito,newRefKey);
			ServiceLogEvents.logDebugObjectResult(rv);			
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "copyAndSaveApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Builds a new ApplicationConfigImpl and copies only the fields set below. Any other field
	 * keeps the new object's default value. The source object is neither modified nor saved.
	 */
	protected ApplicationConfig _copyAndSaveApplicationConfig(ApplicationConfig ito,String newRefKey) throws Exception  {
		ApplicationConfig clone = new ApplicationConfigImpl();
		clone.setName(ito.getName());
		clone.setDescription(ito.getDescription());
		clone.setAppDirectoryPath(ito.getAppDirectoryPath());
		clone.setDefaultLanguage(ito.getDefaultLanguage());
		clone.setLanguages(ito.getLanguages());
		clone.setWorkspaceConfig(ito.getWorkspaceConfig());
		clone.setStaticInitClassList(ito.getStaticInitClassList());
		clone.setServiceGroups(ito.getServiceGroups());
		clone.setImportedServiceGroups(ito.getImportedServiceGroups());
		clone.setEnvironmentVariables(ito.getEnvironmentVariables());
		// The reference key is the only field not taken from the source, so the clone is saved
		// under newRefKey.
		clone.setReferenceKey(newRefKey);
		// Saved but not committed; _copyAndCommitApplicationConfig adds the commit.
		_saveApplicationConfig(clone);
		return clone;
	}
	
	public final ApplicationConfig copyAndCommitApplicationConfig(ApplicationConfig ito,String newRefKey,String userMessage) throws InfraConfigServiceException {
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "copyAndCommitApplicationConfig");			
			rv = _copyAndCommitApplicationConfig(ito,newRefKey,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "copyAndCommitApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	protected ApplicationConfig _copyAndCommitApplicationConfig(ApplicationConfig ito,String newRefKey,String userMessage) throws Exception {
		ApplicationConfig clone = _copyAndSaveApplicationConfig(ito,newRefKey);
		// This commit always clears the lock. Unlike the save-and-commit path, the clone is
		// returned without a container reload.
		getRevisionedStore().commitApplicationConfig(clone,true,userMessage);
		return clone;
	}
		
	public final List<VCLogEntry> getApplicationConfigHistory(ApplicationConfig val) throws InfraConfigServiceException {
		List<VCLogEntry> rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "getApplicationConfigHistory");
			rv = _getApplicationConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getApplicationConfigHistory", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	protected List<VCLogEntry> _getApplicationConfigHistory(ApplicationConfig val) throws Exception {
		return getRevisionedStore().getApplicationConfigHistory(val);
	}	
			

	/**
	 * {@inheritDoc}
	 */
	public final ServiceGroupConfig getAndLockServiceGroupConfig(String refKey) throws InfraConfigServiceException {
		ServiceGroupConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "getAndLockServiceGroupConfig");
			rv = _getAndLockServiceGroupConfig(refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getAndLockServiceGroupConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Same read-then-lock order as _getAndLockApplicationConfig.
	 */
	protected ServiceGroupConfig _getAndLockServiceGroupConfig(String refKey) throws Exception {
		ServiceGroupConfig ito = _getServiceGroupConfig(refKey);
		getRevisionedStore().lockServiceGroupConfig(ito);
		return ito;
	}	
	/**
	 * {@inheritDoc}
	 */
	public final ServiceGroupConfig saveAndCommitServiceGroupConfig(ServiceGroupConfig ito,boolean clearLock,String userMessage) throws InfraConfigServiceException {
		ServiceGroupConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "saveAndCommitServiceGroupConfig");
			rv = _saveAndCommitServiceGroupConfig(ito,clearLock,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			String eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "saveAndCommitServiceGroupConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	/**
	 * Same save, commit and reload sequence as _saveAndCommitApplicationConfig, using the service
	 * group store calls and controller.
	 */
	protected ServiceGroupConfig _saveAndCommitServiceGroupConfig(ServiceGroupConfig ito,boolean clearLock,String userMessage) throws Exception {
		_saveServiceGroupConfig(ito);		
		getRevisionedStore().commitServiceGroupConfig(ito, clearLock, userMessage);
		ito = ServiceGroupConfigController.reloadConfigObject(this.__container, ito);		
		return ito;
	}	
		
} // class AbstractRevisionedInfraConfigServiceImpl
