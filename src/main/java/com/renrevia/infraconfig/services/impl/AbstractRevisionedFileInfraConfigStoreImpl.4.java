package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigFile;
import com.renrevia.infraconfig.ito.controller.LanguageConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.ClientLibraryConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.LanguageConfigSerializer;
import com.renrevia.infraconfig.services.InfraConfigStoreException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigStore;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.versioncontrol.ItemLockedException;
import com.renrevia.versioncontrol.VCCommitInfo;
import com.renrevia.versioncontrol.VCFileStatus;
import com.renrevia.versioncontrol.VersionControlClient;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.io.File;
import java.util.List;

/**
 * File-backed config store that adds version control for language and client library configs:
 * locking, commit, status, revert and history. Each public method is final and wraps a protected
 * underscore method, which subclasses override.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedFileInfraConfigStoreImpl extends FileInfraConfigStoreImpl
        implements RevisionedInfraConfigStore {

	private WorkspaceManager		workspaceManager			= null;

	/**
	 * Fails with ItemLockedException only when another user holds the lock. If the current service
	 * user already holds it, or the client reports no status (null), lock() is called anyway.
	 * Example: the lock user is "svc" and _getUserForService() returns "svc", so the check passes
	 * and the lock is requested again.
	 */
	protected void _lockLanguageConfig(LanguageConfig ito) throws Exception
	{
	    File objectFile = LanguageConfigFile.getObjectFile(getConfigPath(),
	    		ito);
	    VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
	    VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
	    
	    if (itemStatus != null) {
	        if (itemStatus.isLocked()) {
	            String userForService = _getUserForService();
                // The owner test compares _getUserForService() with getLockUser(). The lock
                // comment written below uses Execution.context().getUserID() instead.
                if (!userForService.equals(itemStatus.getLockUser())) {
                    // Records an OBJECT_VALIDATION error with key item.locked on the context's EWR
                    // before throwing. The public wrapper then rethrows the exception as
                    // InfraConfigStoreException.
                    Execution.context().getEWR()
                            .addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockLanguageConfig", "item.locked", 8000);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Object can't be saved because it is locked by another user.");
                    sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                    sb.append(" accessed attempted by user [").append(userForService).append("]");
                    sb.append(" file: ").append(objectFile);

                    throw new ItemLockedException(sb.toString());
                }
	        }	        
	    }
	    
	    // The lock comment reads "FILE LOCKED BY: " plus the context user ID, e.g. "FILE LOCKED
	    // BY: svc".
	    workspaceManager.getVersionControlClient().lock(objectFile,
	            "FILE LOCKED BY: " + Execution.context().getUserID());
	}

	/**
	 * Shared shape for every public method: open a service event, delegate, record and wrap any
	 * Exception in InfraConfigStoreException, and end the event in finally.
	 */
	@Override 
	public final void unlockLanguageConfig(LanguageConfig ito) throws InfraConfigStoreException
	{
		EventInstance serviceEvent = null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "unlockLanguageConfig");
			
			_unlockLanguageConfig(ito);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"unlockLanguageConfig", ex), ex);
		}
		finally
		{
			// serviceEvent stays null if startServiceMethod throws, so an event is ended only when
			// one was started.
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

    /**
     * No lock-owner check is made here before unlocking.
     */
    protected void _unlockLanguageConfig(LanguageConfig ito) throws Exception
    {
        File objectFile = LanguageConfigFile.getObjectFile(getConfigPath(),
                ito);
        workspaceManager.getVersionControlClient().unlock(objectFile);
    }
	
	@Override 
	public final VCCommitInfo commitLanguageConfig(LanguageConfig ito, boolean clearLock,
			String userMessage) throws InfraConfigStoreException
	{
		VCCommitInfo rv 			= null;
		EventInstance serviceEvent 	= null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "commitLanguageConfig");
			
			rv = _commitLanguageConfig(ito, clearLock, userMessage);
			// Reached only on success; a failure goes to the catch without logging a result.
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"commitLanguageConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

    /**
     * The commit message is the user message plus the service user. Example: "update" with user
     * "svc" gives "update [By: svc]". A null message becomes "", giving " [By: svc]" with a
     * leading space.
     */
    protected VCCommitInfo _commitLanguageConfig(LanguageConfig ito, boolean clearLock,
            String userMessage) throws Exception
    {
        File objectFile = LanguageConfigFile.getObjectFile(getConfigPath(),
                ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
        if (userMessage == null) {
            userMessage = "";
        }
        // clearLock is passed through unchanged to the version-control commit.
        return vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]");
    }
    
    @Override 
    public final VCStatus getLanguageConfigStatus(LanguageConfig ito) throws InfraConfigStoreException
    {
    	VCStatus rv 				= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager 	= Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "getLanguageConfigStatus");
    		
    		rv = _getLanguageConfigStatus(ito);
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"getLanguageConfigStatus", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;

    }

	/**
	 * Status of the single object file as the client reports it.
	 */
	protected VCStatus _getLanguageConfigStatus(LanguageConfig ito)
            throws Exception
    {
        File objectFile = LanguageConfigFile.getObjectFile(getConfigPath(),ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }
	
    @Override 
    public final List<VCStatus> getAllLanguageConfigStatuses() throws InfraConfigStoreException
    {
    	List<VCStatus> rv 			= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager = Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "getAllLanguageConfigStatuses");
    		
    		rv = _getAllLanguageConfigStatuses();
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"getAllLanguageConfigStatuses", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;
    }

	/**
	 * One query over the whole language config directory rather than one per file.
	 */
	protected List<VCStatus> _getAllLanguageConfigStatuses() throws Exception
	{
		File objectDir = LanguageConfigFile.getFullConfigDir(getConfigPath());
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
		return status;
	}
	
    @Override 
    public final LanguageConfig revertLanguageConfigToRevision(LanguageConfig ito,
			long revision) throws InfraConfigStoreException
    {
    	LanguageConfig rv 			= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager 	= Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "revertLanguageConfigToRevision");
    		
    		rv = _revertLanguageConfigToRevision(ito, revision);
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"revertLanguageConfigToRevision", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;
    }

    /**
     * Reads the file's text at the given revision, parses it as XML and saves the result through
     * _saveLanguageConfig. The returned object is the parsed one, not ito; ito only locates the
     * file.
     */
    protected LanguageConfig _revertLanguageConfigToRevision(LanguageConfig ito,
            long revision) throws Exception
    {
        File objectFile =
            LanguageConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent =
            _vcClient.getFileContentsForRevision(objectFile, revision);

        // Parsing happens before anything is saved, so content that fails to parse leaves the
        // stored file untouched.
        LanguageConfig revertedITO = LanguageConfigSerializer.fromXml(revisionStringContent);

        _saveLanguageConfig(revertedITO);
        return revertedITO;
    }
	
	@Override 
	public final List<VCLogEntry> getLanguageConfigHistory(LanguageConfig val) throws InfraConfigStoreException
	{
		List<VCLogEntry> rv 		= null;
		EventInstance serviceEvent 	= null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "getLanguageConfigHistory");
			
			rv = _getLanguageConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"getLanguageConfigHistory", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

    /**
     * Throws when the store is not revisioned. Returns null, not an empty list, for a file that is
     * not under version control.
     */
    protected List<VCLogEntry> _getLanguageConfigHistory(LanguageConfig val)
            throws Exception
    {
        List<VCLogEntry> rv = null;
        if (isRevisioned()) {
            File fileToUse = LanguageConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            } else {
                rv = null;
            }
        } else {
            // getLanguageConfigHistory wraps this in InfraConfigStoreException, like any other
            // failure.
            throw new IllegalArgumentException("[getLanguageConfigHistory]" +
                " Can't retrieve version history because the service is not" +
                " a Revisioned Service");
        }
        return rv;
    }
	

	/**
	 * Refuses the save with ItemLockedException when another user holds the lock. A null status or
	 * the caller's own lock lets the save go through to the file store.
	 */
	@Override 
	protected void _saveClientLibraryConfig(ClientLibraryConfig val) throws Exception
	{
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
	    File itoFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(), val);
	    VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);

	    if (itemStatus != null) {
	        if (itemStatus.isLocked()) {
	            String userForService = _getUserForService();
	            if (!userForService.equals(itemStatus.getLockUser())) {
	                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
	                        "deleteClientLibraryConfig", "item.locked", 8000);
	                StringBuilder sb = new StringBuilder();
	                sb.append("Object can't be saved because it is locked" +
	                        " by another user.");
	                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
	                sb.append(" accessed attempted by user [").append(userForService).append("]");
	                sb.append(" file: ").append(itoFile);

	                throw new ItemLockedException(sb.toString());
	            }
	        }
	    }

	    // The file-store save runs only after the lock check passes.
	    super._saveClientLibraryConfig(val);
	}
	
	/**
	 * Revisioned store with a versioned file: check the lock, delete through version control,
	 * return true. Otherwise the file-store delete runs and its result is returned.
	 */
	@Override 
	protected boolean _deleteClientLibraryConfig(ClientLibraryConfig val) throws Exception
	{
	    boolean rv = false;

	    if (isRevisioned()) {
	        File fileToDelete = ClientLibraryConfigFile.getObjectFile(getConfigPath(), val);
	        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
	        // A file that is not versioned skips the lock check and is deleted by the file store.
	        if (_vcClient.isVersioned(fileToDelete)) {
	            VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);

	            if (itemStatus != null) {
	                if (itemStatus.isLocked()) {
	                    String userForService = _getUserForService();
	                    if (!userForService.equals(itemStatus.getLockUser())) {
	                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
	                                "deleteClientLibraryConfig",
	                                "item.locked", 8000);
	                        StringBuilder sb = new StringBuilder();
	                        sb.append("Object can't be deleted because it is" +
	                                " locked by another user.");
	                        sb.append(" file locked by user [")
	                          .append(itemStatus.getLockUser())
	                          .append("]");
	                        sb.append(" accessed attempted by user [")
	                          .append(userForService)
	                          .append("]");
	                        sb.append(" file: ").append(fileToDelete);

	                        throw new ItemLockedException(sb.toString());

	                    }

	                }

	            }

	            // rv becomes true once delete() returns. A failure propagates as an exception
	            // rather than a false result.
	            _vcClient.delete(fileToDelete);
	            rv = true;
	        } else {
	            rv = super._deleteClientLibraryConfig(val);
	        }
	    } else {
	        rv = super._deleteClientLibraryConfig(val);
	    }

	    return rv;


	}
	

	@Override 
	public final void lockClientLibraryConfig(ClientLibraryConfig ito) throws InfraConfigStoreException
	{
		EventInstance serviceEvent = null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "lockClientLibraryConfig");
			
			_lockClientLibraryConfig(ito);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"lockClientLibraryConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

    /**
     * Same rule as _lockLanguageConfig: only a lock held by another user stops it. An own lock or
     * a null status leads to lock() being called.
     */
    protected void _lockClientLibraryConfig(ClientLibraryConfig ito) throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(),
                ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        
        if (itemStatus != null) {
            if (itemStatus.isLocked()) {
                String userForService = _getUserForService();
                if (!userForService.equals(itemStatus.getLockUser())) {
                    Execution.context().getEWR()
                            .addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockClientLibraryConfig", "item.locked", 8000);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Object can't be saved because it is locked by another user.");
                    sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                    sb.append(" accessed attempted by user [").append(userForService).append("]");
                    sb.append(" file: ").append(objectFile);

                    throw new ItemLockedException(sb.toString());
                }
            }	        
        }
        
        workspaceManager.getVersionControlClient().lock(objectFile,
                "FILE LOCKED BY: " + Execution.context().getUserID());
    }

	@Override 
	public final void unlockClientLibraryConfig(ClientLibraryConfig ito)
			throws InfraConfigStoreException
	{
		EventInstance serviceEvent = null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "unlockClientLibraryConfig");
			
			_unlockClientLibraryConfig(ito);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"unlockClientLibraryConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

    /**
     * No lock-owner check is made here before unlocking.
     */
    protected void _unlockClientLibraryConfig(ClientLibraryConfig ito) throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(),
                ito);
        workspaceManager.getVersionControlClient().unlock(objectFile);
    }

	@Override 
	public final VCCommitInfo commitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock,
			String userMessage) throws InfraConfigStoreException
	{
		VCCommitInfo rv 			= null;
		EventInstance serviceEvent 	= null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "commitClientLibraryConfig");
			
			rv = _commitClientLibraryConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"commitClientLibraryConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

    /**
     * Same message rule as the language commit: null becomes "" and " [By: <service user>]" is
     * appended.
     */
    protected VCCommitInfo _commitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock,
            String userMessage) throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(),
                ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
        if (userMessage == null) {
            userMessage = "";
        }
        return vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]");
    }

	@Override
	public final VCStatus getClientLibraryConfigStatus(ClientLibraryConfig ito)
			throws InfraConfigStoreException 
	{
		VCStatus rv = null;
		EventInstance serviceEvent = null;
		EventManager eventManager = Execution.context().eventManager();

		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "getClientLibraryConfigStatus");

			rv = _getClientLibraryConfigStatus(ito);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(),
							"getClientLibraryConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;

	}

    /**
     * Status of the single object file as the client reports it.
     */
    protected VCStatus _getClientLibraryConfigStatus(ClientLibraryConfig ito)
            throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }
    
    @Override 
    public final List<VCStatus> getAllClientLibraryConfigStatuses() throws InfraConfigStoreException
    {
    	List<VCStatus> rv 			= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager 	= Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "getAllClientLibraryConfigStatuses");
    		
    		rv = _getAllClientLibraryConfigStatuses();
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"getAllClientLibraryConfigStatuses", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;
    }

	/**
	 * One query over the whole client library config directory.
	 */
	protected List<VCStatus> _getAllClientLibraryConfigStatuses() throws Exception
	{
		File objectDir = ClientLibraryConfigFile.getFullConfigDir(getConfigPath());
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
		return status;
	}
	
    @Override 
    public final ClientLibraryConfig revertClientLibraryConfigToRevision(ClientLibraryConfig ito,
			long revision) throws InfraConfigStoreException
    {
    	ClientLibraryConfig rv 		= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager 	= Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "revertClientLibraryConfigToRevision");
    		
    		rv = _revertClientLibraryConfigToRevision(ito, revision);
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"revertClientLibraryConfigToRevision", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;
    }

    /**
     * Reads the revision's text, parses it with ClientLibraryConfigSerializer and saves the parsed
     * object, which is what is returned.
     */
    protected ClientLibraryConfig _revertClientLibraryConfigToRevision(ClientLibraryConfig ito,
            long revision) throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(),
        		ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile,
                revision);

        ClientLibraryConfig revertedITO = ClientLibraryConfigSerializer.fromXml(revisionStringContent);

        // Goes through this class's _saveClientLibraryConfig override, so a lock held by another
        // user stops the revert with ItemLockedException.
        _saveClientLibraryConfig(revertedITO);
        return revertedITO;
    }

    @Override 
	public final List<VCLogEntry> getClientLibraryConfigHistory(ClientLibraryConfig val)
			throws InfraConfigStoreException
	{
		List<VCLogEntry> rv 		= null;
		EventInstance serviceEvent 	= null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "getClientLibraryConfigHistory");
			
			rv = _getClientLibraryConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"getClientLibraryConfigHistory", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}
}
