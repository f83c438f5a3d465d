/*
 * Gives static access to the RevisionedInfraConfigService registered with the application of the
 * current ArchExecution context. Each configuration kind, from ApplicationConfig to UISkinConfig,
 * gets the same family of operations: lookups by refKey or guid, reload, save, delete, history,
 * listings, dependency queries, lock and unlock, status, revert and copy, plus commit forms that
 * carry a userMessage; a few further methods act on the user workspace. Every method repeats the
 * lookup by the literal service name and the same null check, so renaming the registration means
 * editing each method. The class is abstract and holds no fields, so no state links one call to
 * the next, and any order between calls, such as a lock and its unlock, is the caller's to keep.
 */
package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * Static helper methods that delegate to the {@link RevisionedInfraConfigService}.
 */
@CodeRevision(value = "$Id: $")
public abstract class AbstractInfraConfigClientServiceHelper {

    /**
     * Every method here has the same shape. It looks the service up by name on each call and fails
     * if the service is absent. Otherwise it passes the arguments through unchanged and returns
     * whatever the service returns.
     */
    public static ApplicationConfig getApplicationConfig(String refKey) throws Exception {
        // The null start value is never returned: the method either throws at the null check or
        // overwrites it with the service's answer.
        ApplicationConfig resultObject = null;
        // The cast runs before the null check; a null lookup passes the cast, but an object of
        // another type registered under this name throws ClassCastException here instead of the
        // IllegalArgumentException below.
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        // Absence is reported as an exception with a fixed message rather than a null result, so a
        // caller can tell a missing service apart from a null config.
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        // Whatever the service throws leaves the method unwrapped, since nothing here catches and
        // the method declares throws Exception.
        resultObject = service.getApplicationConfig(refKey);
        return resultObject;
    }

    /**
     * Resolves an application config by guid instead of refKey; the guid goes to
     * getApplicationConfigByGuid unchanged, so any format rule is the service's, not this
     * method's.
     */
    public static ApplicationConfig getApplicationConfigByGuid(String guid) throws Exception {
        ApplicationConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getApplicationConfigByGuid(guid);
        return resultObject;
    }

    /**
     * The false start value is always replaced by the service's boolean before return; the guids
     * list goes over as the same list object, with no copy or empty check here, so an empty or
     * null list reaches the service as given.
     */
    public static boolean reloadApplicationConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadApplicationConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Returns nothing, so success is only the absence of an exception; val reaches
     * saveApplicationConfig without a null check.
     */
    public static void saveApplicationConfig(ApplicationConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveApplicationConfig(val);
    }

    /**
     * Takes referenceKey where most neighbours take refKey; the boolean comes from
     * deleteApplicationConfig, as the false default is overwritten before return.
     */
    public static boolean deleteApplicationConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteApplicationConfig(referenceKey);
        return resultObject;
    }

    /**
     * Sends the whole ApplicationConfig, not its key, to getApplicationConfigHistory and returns
     * the VCLogEntry list it gives back, or null if the service returns null.
     */
    public static List<VCLogEntry> getApplicationConfigHistory(ApplicationConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getApplicationConfigHistory(val);
        return resultObject;
    }

    /**
     * Takes no arguments and returns the service's list of application config refKeys as the same
     * object, with no copy made here.
     */
    public static List<String> getAllApplicationConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllApplicationConfigRefKeys();
        return resultObject;
    }

    /**
     * Like getAllApplicationConfigRefKeys but yields the ApplicationConfig objects themselves,
     * again exactly as the service returns them.
     */
    public static List<ApplicationConfig> getAllApplicationConfigObjects() throws Exception {
        List<ApplicationConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllApplicationConfigObjects();
        return resultObject;
    }

    /**
     * Passes val to getApplicationConfigReferencedFromObjects; it differs from the next method
     * only in which service method it calls, so keep the two names paired when editing.
     */
    public static List<DependencyITO> getApplicationConfigReferencedFromObjects(ApplicationConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getApplicationConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * Mirror of the method above with the same argument and result types, but calling
     * getApplicationConfigReferencesToObjects; swapping the two service calls would still compile,
     * so only the names guard against a mix-up.
     */
    public static List<DependencyITO> getApplicationConfigReferencesToObjects(ApplicationConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getApplicationConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Hands refKey to getAndLockApplicationConfig; as the class keeps no state it does not
     * remember the key, so a matching unlockApplicationConfig call is the caller's to make.
     */
    public static ApplicationConfig getAndLockApplicationConfig(String refKey) throws Exception {
        ApplicationConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockApplicationConfig(refKey);
        return resultObject;
    }

    /**
     * Passes ito, clearLock and userMessage in that order to saveAndCommitApplicationConfig and
     * returns the ApplicationConfig the service gives back, not ito itself.
     */
    public static ApplicationConfig saveAndCommitApplicationConfig(ApplicationConfig ito, boolean clearLock, String userMessage) throws Exception {
        ApplicationConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitApplicationConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Forwards refKey and userMessage to deleteAndCommitApplicationConfig; the returned boolean is
     * the service's, as the false default never survives a successful lookup.
     */
    public static boolean deleteAndCommitApplicationConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitApplicationConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Void counterpart to getAndLockApplicationConfig: sends refKey to unlockApplicationConfig and
     * reports nothing back, so a failure shows only as an exception.
     */
    public static void unlockApplicationConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockApplicationConfig(refKey);
    }

    /**
     * Returns the VCStatus the service reports for refKey, null included; nothing here interprets
     * the status.
     */
    public static VCStatus getApplicationConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getApplicationConfigStatus(refKey);
        return resultObject;
    }

    /**
     * No arguments; returns the service's list of VCStatus for all application configs as given,
     * in the service's order.
     */
    public static List<VCStatus> getAllApplicationConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllApplicationConfigStatuses();
        return resultObject;
    }

    /**
     * Sends refKey, revision, clearLock and userMessage in that order; revision is a long passed
     * without a range check, so zero or negative values reach the service.
     */
    public static ApplicationConfig revertAndCommitApplicationConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        ApplicationConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitApplicationConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Two-argument form of the revert above, without clearLock or userMessage; the service's
     * ApplicationConfig is returned as is.
     */
    public static ApplicationConfig revertApplicationConfigToRevision(String refKey, long revision) throws Exception {
        ApplicationConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertApplicationConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Passes the source ito and newRefKey to copyAndSaveApplicationConfig; the config returned
     * comes from the service, not from ito, and newRefKey is not checked against existing keys
     * here.
     */
    public static ApplicationConfig copyAndSaveApplicationConfig(ApplicationConfig ito, String newRefKey) throws Exception {
        ApplicationConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveApplicationConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Like copyAndSaveApplicationConfig but also forwards userMessage and calls
     * copyAndCommitApplicationConfig; the argument order ito, newRefKey, userMessage must match
     * the service's.
     */
    public static ApplicationConfig copyAndCommitApplicationConfig(ApplicationConfig ito, String newRefKey, String userMessage) throws Exception {
        ApplicationConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitApplicationConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * Service group configs start here with the same operations as application configs; refKey
     * goes to getServiceGroupConfig and its ServiceGroupConfig, or null, comes straight back.
     */
    public static ServiceGroupConfig getServiceGroupConfig(String refKey) throws Exception {
        ServiceGroupConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceGroupConfig(refKey);
        return resultObject;
    }

    /**
     * Guid-keyed lookup of a service group config; there is no blank or null check on guid here,
     * so whatever the service does with such a value is what the caller sees.
     */
    public static ServiceGroupConfig getServiceGroupConfigByGuid(String guid) throws Exception {
        ServiceGroupConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceGroupConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reload by a list of guids; the result is always the service's own boolean, because the false
     * start value is replaced whenever the lookup succeeds and otherwise the method throws.
     */
    public static boolean reloadServiceGroupConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadServiceGroupConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Saves val through saveServiceGroupConfig; with no return value, a caller learns of failure
     * only through an exception from the null check or the service.
     */
    public static void saveServiceGroupConfig(ServiceGroupConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveServiceGroupConfig(val);
    }

    /**
     * Deletes by referenceKey and returns the service's boolean unchanged, so a false result means
     * the service itself answered false.
     */
    public static boolean deleteServiceGroupConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteServiceGroupConfig(referenceKey);
        return resultObject;
    }

    /**
     * History of one ServiceGroupConfig: the object, not its refKey, is what the service receives,
     * and its VCLogEntry list is returned without filtering.
     */
    public static List<VCLogEntry> getServiceGroupConfigHistory(ServiceGroupConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceGroupConfigHistory(val);
        return resultObject;
    }

    /**
     * Lists every service group refKey the service knows; the list object handed back is the one
     * the service returned.
     */
    public static List<String> getAllServiceGroupConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllServiceGroupConfigRefKeys();
        return resultObject;
    }

    /**
     * Returns every ServiceGroupConfig object from the service in the service's order; nothing is
     * sorted or copied here.
     */
    public static List<ServiceGroupConfig> getAllServiceGroupConfigObjects() throws Exception {
        List<ServiceGroupConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllServiceGroupConfigObjects();
        return resultObject;
    }

    /**
     * Calls getServiceGroupConfigReferencedFromObjects with val; paired with the next method,
     * which has the identical signature but calls the ReferencesTo variant.
     */
    public static List<DependencyITO> getServiceGroupConfigReferencedFromObjects(ServiceGroupConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceGroupConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * Calls getServiceGroupConfigReferencesToObjects; since both dependency methods take and
     * return the same types, a swapped service call would still compile.
     */
    public static List<DependencyITO> getServiceGroupConfigReferencesToObjects(ServiceGroupConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceGroupConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Lock-taking read by refKey; no record of the lock is kept here, so releasing it through
     * unlockServiceGroupConfig is up to the caller.
     */
    public static ServiceGroupConfig getAndLockServiceGroupConfig(String refKey) throws Exception {
        ServiceGroupConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockServiceGroupConfig(refKey);
        return resultObject;
    }

    /**
     * Commits ito with clearLock and userMessage through saveAndCommitServiceGroupConfig, in that
     * argument order, and returns the service's ServiceGroupConfig rather than ito.
     */
    public static ServiceGroupConfig saveAndCommitServiceGroupConfig(ServiceGroupConfig ito, boolean clearLock, String userMessage) throws Exception {
        ServiceGroupConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitServiceGroupConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Delete with a commit message: refKey and userMessage go to deleteAndCommitServiceGroupConfig
     * in that order and its boolean is returned.
     */
    public static boolean deleteAndCommitServiceGroupConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitServiceGroupConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Releases by refKey via unlockServiceGroupConfig; nothing is returned and nothing here checks
     * that a matching getAndLockServiceGroupConfig call came first.
     */
    public static void unlockServiceGroupConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockServiceGroupConfig(refKey);
    }

    /**
     * Reports the VCStatus of one service group config, as the service returns it for refKey, null
     * included.
     */
    public static VCStatus getServiceGroupConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceGroupConfigStatus(refKey);
        return resultObject;
    }

    /**
     * Statuses of all service group configs in one list, straight from
     * getAllServiceGroupConfigStatuses with no filtering.
     */
    public static List<VCStatus> getAllServiceGroupConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllServiceGroupConfigStatuses();
        return resultObject;
    }

    /**
     * Four arguments pass through in order, refKey, revision, clearLock, userMessage; the long
     * revision is not bounds-checked here, so any value reaches the service.
     */
    public static ServiceGroupConfig revertAndCommitServiceGroupConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        ServiceGroupConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitServiceGroupConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Revert without the commit arguments: only refKey and revision are sent, and the
     * ServiceGroupConfig returned comes from the service.
     */
    public static ServiceGroupConfig revertServiceGroupConfigToRevision(String refKey, long revision) throws Exception {
        ServiceGroupConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertServiceGroupConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copies ito under newRefKey through copyAndSaveServiceGroupConfig; newRefKey is neither
     * validated nor compared with existing keys here.
     */
    public static ServiceGroupConfig copyAndSaveServiceGroupConfig(ServiceGroupConfig ito, String newRefKey) throws Exception {
        ServiceGroupConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveServiceGroupConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Commit form of the copy, adding userMessage as the last argument; the ServiceGroupConfig
     * returned is the service's object, not ito.
     */
    public static ServiceGroupConfig copyAndCommitServiceGroupConfig(ServiceGroupConfig ito, String newRefKey, String userMessage) throws Exception {
        ServiceGroupConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitServiceGroupConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * Service configs: refKey goes to getServiceConfig and the ServiceConfig comes back unchanged,
     * null included, since no result check follows the call.
     */
    public static ServiceConfig getServiceConfig(String refKey) throws Exception {
        ServiceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceConfig(refKey);
        return resultObject;
    }

    /**
     * Looks a service config up by guid through getServiceConfigByGuid; the guid is not validated
     * here, so a null or empty guid reaches the service.
     */
    public static ServiceConfig getServiceConfigByGuid(String guid) throws Exception {
        ServiceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reloads service configs for the given guids; the boolean returned is the service's, never
     * the false default, which only exists until the service answers.
     */
    public static boolean reloadServiceConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadServiceConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Hands val to saveServiceConfig; being void, it gives the caller no value back, so the caller
     * cannot read what was stored from this call.
     */
    public static void saveServiceConfig(ServiceConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveServiceConfig(val);
    }

    /**
     * Deletes the service config named by referenceKey and returns deleteServiceConfig's boolean
     * as it is.
     */
    public static boolean deleteServiceConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteServiceConfig(referenceKey);
        return resultObject;
    }

    /**
     * Returns the version log of val as the VCLogEntry list from getServiceConfigHistory; val
     * itself is sent, not a key taken from it.
     */
    public static List<VCLogEntry> getServiceConfigHistory(ServiceConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceConfigHistory(val);
        return resultObject;
    }

    /**
     * All service config refKeys in one list from getAllServiceConfigRefKeys; no argument is
     * needed and none is checked.
     */
    public static List<String> getAllServiceConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllServiceConfigRefKeys();
        return resultObject;
    }

    /**
     * All ServiceConfig objects from getAllServiceConfigObjects, passed back as the same list
     * without copying.
     */
    public static List<ServiceConfig> getAllServiceConfigObjects() throws Exception {
        List<ServiceConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllServiceConfigObjects();
        return resultObject;
    }

    /**
     * Dependency list from getServiceConfigReferencedFromObjects for val; compare the next method,
     * which differs only in the service call made.
     */
    public static List<DependencyITO> getServiceConfigReferencedFromObjects(ServiceConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * Dependency list from getServiceConfigReferencesToObjects for val; same argument and result
     * types as the method above, so only the service method name tells them apart.
     */
    public static List<DependencyITO> getServiceConfigReferencesToObjects(ServiceConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Reads and locks by refKey via getAndLockServiceConfig; the helper holds no lock state of its
     * own, so the later unlockServiceConfig call is the caller's job.
     */
    public static ServiceConfig getAndLockServiceConfig(String refKey) throws Exception {
        ServiceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockServiceConfig(refKey);
        return resultObject;
    }

    /**
     * Passes ito, clearLock and userMessage to saveAndCommitServiceConfig in that order and
     * returns the service's ServiceConfig, not ito.
     */
    public static ServiceConfig saveAndCommitServiceConfig(ServiceConfig ito, boolean clearLock, String userMessage) throws Exception {
        ServiceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitServiceConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Deletes and commits by refKey with userMessage; the result is deleteAndCommitServiceConfig's
     * boolean, as the false default is overwritten.
     */
    public static boolean deleteAndCommitServiceConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitServiceConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Calls unlockServiceConfig with refKey and returns nothing; calling it without an earlier
     * getAndLockServiceConfig is not prevented here.
     */
    public static void unlockServiceConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockServiceConfig(refKey);
    }

    /**
     * VCStatus for one service config by refKey, exactly as getServiceConfigStatus returns it.
     */
    public static VCStatus getServiceConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getServiceConfigStatus(refKey);
        return resultObject;
    }

    /**
     * List of VCStatus for all service configs, as getAllServiceConfigStatuses returns it, with no
     * argument and no filtering.
     */
    public static List<VCStatus> getAllServiceConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllServiceConfigStatuses();
        return resultObject;
    }

    /**
     * Reverts to revision and commits, forwarding clearLock and userMessage; any long revision
     * value, including zero or negative, reaches the service unchecked.
     */
    public static ServiceConfig revertAndCommitServiceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        ServiceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitServiceConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Reverts refKey to revision without the commit arguments and returns the service's
     * ServiceConfig.
     */
    public static ServiceConfig revertServiceConfigToRevision(String refKey, long revision) throws Exception {
        ServiceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertServiceConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copies ito to newRefKey with copyAndSaveServiceConfig and returns the resulting
     * ServiceConfig from the service rather than ito.
     */
    public static ServiceConfig copyAndSaveServiceConfig(ServiceConfig ito, String newRefKey) throws Exception {
        ServiceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveServiceConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Copies ito to newRefKey and commits with userMessage via copyAndCommitServiceConfig;
     * arguments keep the order ito, newRefKey, userMessage.
     */
    public static ServiceConfig copyAndCommitServiceConfig(ServiceConfig ito, String newRefKey, String userMessage) throws Exception {
        ServiceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitServiceConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * Transport configs: getTransportConfig receives refKey and its TransportConfig is returned
     * without any check on the result.
     */
    public static TransportConfig getTransportConfig(String refKey) throws Exception {
        TransportConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getTransportConfig(refKey);
        return resultObject;
    }

    /**
     * Transport config by guid through getTransportConfigByGuid; null or blank guids are not
     * filtered here and go to the service as given.
     */
    public static TransportConfig getTransportConfigByGuid(String guid) throws Exception {
        TransportConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getTransportConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reloads the transport configs for guids and returns the service's boolean; the false start
     * value never reaches the caller once the lookup succeeds.
     */
    public static boolean reloadTransportConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadTransportConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Stores val through saveTransportConfig; there is no result and no null check on val before
     * the call.
     */
    public static void saveTransportConfig(TransportConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveTransportConfig(val);
    }

    /**
     * Removes the transport config at referenceKey and returns the service's boolean, so false is
     * the service's answer, not a default.
     */
    public static boolean deleteTransportConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteTransportConfig(referenceKey);
        return resultObject;
    }

    /**
     * Version history of the given TransportConfig, as the service's VCLogEntry list; the object
     * itself is passed, not its key.
     */
    public static List<VCLogEntry> getTransportConfigHistory(TransportConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getTransportConfigHistory(val);
        return resultObject;
    }

    /**
     * Every transport config refKey, as listed by getAllTransportConfigRefKeys, handed back as the
     * same list object.
     */
    public static List<String> getAllTransportConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllTransportConfigRefKeys();
        return resultObject;
    }

    /**
     * Every TransportConfig object, as listed by getAllTransportConfigObjects, in the service's
     * order.
     */
    public static List<TransportConfig> getAllTransportConfigObjects() throws Exception {
        List<TransportConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllTransportConfigObjects();
        return resultObject;
    }

    /**
     * ReferencedFrom dependencies of val through getTransportConfigReferencedFromObjects; its twin
     * below calls the ReferencesTo method with the same types.
     */
    public static List<DependencyITO> getTransportConfigReferencedFromObjects(TransportConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getTransportConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * ReferencesTo dependencies of val through getTransportConfigReferencesToObjects; a swap with
     * the method above would compile, so check the service method name when editing either.
     */
    public static List<DependencyITO> getTransportConfigReferencesToObjects(TransportConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getTransportConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Locking read of the transport config at refKey; tracking the lock so it can be released
     * later with unlockTransportConfig is left to the caller.
     */
    public static TransportConfig getAndLockTransportConfig(String refKey) throws Exception {
        TransportConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockTransportConfig(refKey);
        return resultObject;
    }

    /**
     * Save-and-commit of ito with clearLock and userMessage, in that order; the TransportConfig
     * returned is the service's result, not ito.
     */
    public static TransportConfig saveAndCommitTransportConfig(TransportConfig ito, boolean clearLock, String userMessage) throws Exception {
        TransportConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitTransportConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Delete-and-commit of refKey with userMessage, returning the service's boolean rather than
     * the false default.
     */
    public static boolean deleteAndCommitTransportConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitTransportConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Releases the transport config lock for refKey through unlockTransportConfig; void, so
     * failure appears only as an exception.
     */
    public static void unlockTransportConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockTransportConfig(refKey);
    }

    /**
     * VCStatus of the transport config at refKey, null included, with no interpretation here.
     */
    public static VCStatus getTransportConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getTransportConfigStatus(refKey);
        return resultObject;
    }

    /**
     * VCStatus list for all transport configs, straight from getAllTransportConfigStatuses.
     */
    public static List<VCStatus> getAllTransportConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllTransportConfigStatuses();
        return resultObject;
    }

    /**
     * Revert-and-commit forwarding refKey, revision, clearLock and userMessage in order; revision
     * gets no range check here.
     */
    public static TransportConfig revertAndCommitTransportConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        TransportConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitTransportConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Plain revert of refKey to revision without commit arguments, returning the service's
     * TransportConfig.
     */
    public static TransportConfig revertTransportConfigToRevision(String refKey, long revision) throws Exception {
        TransportConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertTransportConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copy of ito under newRefKey via copyAndSaveTransportConfig; the result is the service's
     * TransportConfig and newRefKey is not validated here.
     */
    public static TransportConfig copyAndSaveTransportConfig(TransportConfig ito, String newRefKey) throws Exception {
        TransportConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveTransportConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Copy of ito under newRefKey committed with userMessage via copyAndCommitTransportConfig,
     * returning the service's object.
     */
    public static TransportConfig copyAndCommitTransportConfig(TransportConfig ito, String newRefKey, String userMessage) throws Exception {
        TransportConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitTransportConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * Language configs: refKey goes to getLanguageConfig and whatever LanguageConfig it returns,
     * null included, is passed back.
     */
    public static LanguageConfig getLanguageConfig(String refKey) throws Exception {
        LanguageConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getLanguageConfig(refKey);
        return resultObject;
    }

    /**
     * Guid form of the language config lookup; the guid is forwarded untouched to
     * getLanguageConfigByGuid.
     */
    public static LanguageConfig getLanguageConfigByGuid(String guid) throws Exception {
        LanguageConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getLanguageConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reload of language configs by guid list; the boolean comes from reloadLanguageConfigByGuids,
     * since the false initial value is overwritten before return.
     */
    public static boolean reloadLanguageConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadLanguageConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Void save of val through saveLanguageConfig; an exception is the only failure signal a
     * caller gets.
     */
    public static void saveLanguageConfig(LanguageConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveLanguageConfig(val);
    }

    /**
     * Deletes by referenceKey and returns deleteLanguageConfig's boolean as is.
     */
    public static boolean deleteLanguageConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteLanguageConfig(referenceKey);
        return resultObject;
    }

    /**
     * Sends the LanguageConfig object to getLanguageConfigHistory and returns its VCLogEntry list
     * without filtering.
     */
    public static List<VCLogEntry> getLanguageConfigHistory(LanguageConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getLanguageConfigHistory(val);
        return resultObject;
    }

    /**
     * Lists all language config refKeys from getAllLanguageConfigRefKeys; no arguments.
     */
    public static List<String> getAllLanguageConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllLanguageConfigRefKeys();
        return resultObject;
    }

    /**
     * Lists all LanguageConfig objects from getAllLanguageConfigObjects, returned as the same
     * list.
     */
    public static List<LanguageConfig> getAllLanguageConfigObjects() throws Exception {
        List<LanguageConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllLanguageConfigObjects();
        return resultObject;
    }

    /**
     * ReferencedFrom dependencies of val via getLanguageConfigReferencedFromObjects; the next
     * method has the same signature but calls the ReferencesTo form.
     */
    public static List<DependencyITO> getLanguageConfigReferencedFromObjects(LanguageConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getLanguageConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * ReferencesTo dependencies of val via getLanguageConfigReferencesToObjects; only the service
     * method name separates it from the method above.
     */
    public static List<DependencyITO> getLanguageConfigReferencesToObjects(LanguageConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getLanguageConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Lock-taking read by refKey through getAndLockLanguageConfig; with no fields here, the caller
     * must remember to call unlockLanguageConfig.
     */
    public static LanguageConfig getAndLockLanguageConfig(String refKey) throws Exception {
        LanguageConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockLanguageConfig(refKey);
        return resultObject;
    }

    /**
     * Forwards ito, clearLock and userMessage in that order to saveAndCommitLanguageConfig and
     * returns the service's LanguageConfig.
     */
    public static LanguageConfig saveAndCommitLanguageConfig(LanguageConfig ito, boolean clearLock, String userMessage) throws Exception {
        LanguageConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitLanguageConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Forwards refKey and userMessage to deleteAndCommitLanguageConfig and returns its boolean.
     */
    public static boolean deleteAndCommitLanguageConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitLanguageConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Void release by refKey through unlockLanguageConfig; no check that a lock was taken first.
     */
    public static void unlockLanguageConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockLanguageConfig(refKey);
    }

    /**
     * Status of one language config as the VCStatus the service returns for refKey.
     */
    public static VCStatus getLanguageConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getLanguageConfigStatus(refKey);
        return resultObject;
    }

    /**
     * Statuses of all language configs as the service's VCStatus list.
     */
    public static List<VCStatus> getAllLanguageConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllLanguageConfigStatuses();
        return resultObject;
    }

    /**
     * Revert-and-commit with refKey, revision, clearLock and userMessage in that order; zero or
     * negative revisions are not rejected here.
     */
    public static LanguageConfig revertAndCommitLanguageConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        LanguageConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitLanguageConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Revert by refKey and revision only; the LanguageConfig returned is the service's.
     */
    public static LanguageConfig revertLanguageConfigToRevision(String refKey, long revision) throws Exception {
        LanguageConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertLanguageConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copies ito to newRefKey via copyAndSaveLanguageConfig; no check here that newRefKey differs
     * from the key of ito.
     */
    public static LanguageConfig copyAndSaveLanguageConfig(LanguageConfig ito, String newRefKey) throws Exception {
        LanguageConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveLanguageConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Copy with commit, adding userMessage after ito and newRefKey, and returning the service's
     * LanguageConfig.
     */
    public static LanguageConfig copyAndCommitLanguageConfig(LanguageConfig ito, String newRefKey, String userMessage) throws Exception {
        LanguageConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitLanguageConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * Client library configs: refKey goes to getClientLibraryConfig and the ClientLibraryConfig it
     * returns is handed back unchecked.
     */
    public static ClientLibraryConfig getClientLibraryConfig(String refKey) throws Exception {
        ClientLibraryConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getClientLibraryConfig(refKey);
        return resultObject;
    }

    /**
     * Guid lookup of a client library config through getClientLibraryConfigByGuid; the guid is not
     * validated here.
     */
    public static ClientLibraryConfig getClientLibraryConfigByGuid(String guid) throws Exception {
        ClientLibraryConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getClientLibraryConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reloads client library configs by guids; the boolean returned is the service's, as the false
     * default is replaced before return.
     */
    public static boolean reloadClientLibraryConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadClientLibraryConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Saves val through saveClientLibraryConfig; void, and val is not null-checked before the
     * call.
     */
    public static void saveClientLibraryConfig(ClientLibraryConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveClientLibraryConfig(val);
    }

    /**
     * Deletes the client library config at referenceKey and returns the service's boolean.
     */
    public static boolean deleteClientLibraryConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteClientLibraryConfig(referenceKey);
        return resultObject;
    }

    /**
     * History of the given ClientLibraryConfig as the service's VCLogEntry list; the whole object
     * is sent.
     */
    public static List<VCLogEntry> getClientLibraryConfigHistory(ClientLibraryConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getClientLibraryConfigHistory(val);
        return resultObject;
    }

    /**
     * All client library config refKeys, as the service's list, with no arguments.
     */
    public static List<String> getAllClientLibraryConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllClientLibraryConfigRefKeys();
        return resultObject;
    }

    /**
     * All ClientLibraryConfig objects, as the service's list, not copied.
     */
    public static List<ClientLibraryConfig> getAllClientLibraryConfigObjects() throws Exception {
        List<ClientLibraryConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllClientLibraryConfigObjects();
        return resultObject;
    }

    /**
     * ReferencedFrom dependencies via getClientLibraryConfigReferencedFromObjects; mirrors the
     * next method, which calls the ReferencesTo form with the same types.
     */
    public static List<DependencyITO> getClientLibraryConfigReferencedFromObjects(ClientLibraryConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getClientLibraryConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * ReferencesTo dependencies via getClientLibraryConfigReferencesToObjects; the compiler would
     * not catch a swap with the method above.
     */
    public static List<DependencyITO> getClientLibraryConfigReferencesToObjects(ClientLibraryConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getClientLibraryConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Reads and locks the client library config at refKey; the matching unlockClientLibraryConfig
     * is not called for the caller.
     */
    public static ClientLibraryConfig getAndLockClientLibraryConfig(String refKey) throws Exception {
        ClientLibraryConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockClientLibraryConfig(refKey);
        return resultObject;
    }

    /**
     * Save-and-commit of ito with clearLock and userMessage in that order, returning the service's
     * ClientLibraryConfig.
     */
    public static ClientLibraryConfig saveAndCommitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock, String userMessage) throws Exception {
        ClientLibraryConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitClientLibraryConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Delete-and-commit of refKey with userMessage, returning the service's boolean.
     */
    public static boolean deleteAndCommitClientLibraryConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitClientLibraryConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Releases the lock for refKey through unlockClientLibraryConfig and returns nothing.
     */
    public static void unlockClientLibraryConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockClientLibraryConfig(refKey);
    }

    /**
     * VCStatus of the client library config at refKey, as the service returns it.
     */
    public static VCStatus getClientLibraryConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getClientLibraryConfigStatus(refKey);
        return resultObject;
    }

    /**
     * VCStatus list for all client library configs, as the service returns it.
     */
    public static List<VCStatus> getAllClientLibraryConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllClientLibraryConfigStatuses();
        return resultObject;
    }

    /**
     * Revert-and-commit forwarding refKey, revision, clearLock and userMessage; revision is passed
     * as any long value.
     */
    public static ClientLibraryConfig revertAndCommitClientLibraryConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        ClientLibraryConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitClientLibraryConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Revert of refKey to revision with no commit arguments, returning the service's
     * ClientLibraryConfig.
     */
    public static ClientLibraryConfig revertClientLibraryConfigToRevision(String refKey, long revision) throws Exception {
        ClientLibraryConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertClientLibraryConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copy of ito to newRefKey through copyAndSaveClientLibraryConfig; the copy returned is the
     * service's object.
     */
    public static ClientLibraryConfig copyAndSaveClientLibraryConfig(ClientLibraryConfig ito, String newRefKey) throws Exception {
        ClientLibraryConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveClientLibraryConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Copy of ito to newRefKey with commit message userMessage through
     * copyAndCommitClientLibraryConfig.
     */
    public static ClientLibraryConfig copyAndCommitClientLibraryConfig(ClientLibraryConfig ito, String newRefKey, String userMessage) throws Exception {
        ClientLibraryConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitClientLibraryConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * Database configs: refKey goes to getDataBaseConfig and the DataBaseConfig it returns, null
     * included, reaches the caller.
     */
    public static DataBaseConfig getDataBaseConfig(String refKey) throws Exception {
        DataBaseConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getDataBaseConfig(refKey);
        return resultObject;
    }

    /**
     * Database config by guid via getDataBaseConfigByGuid; null or empty guids are forwarded
     * without a check.
     */
    public static DataBaseConfig getDataBaseConfigByGuid(String guid) throws Exception {
        DataBaseConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getDataBaseConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reloads database configs for guids; the service's boolean replaces the false default before
     * it can be returned.
     */
    public static boolean reloadDataBaseConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadDataBaseConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Stores val through saveDataBaseConfig; nothing is returned, so failures show only as
     * exceptions.
     */
    public static void saveDataBaseConfig(DataBaseConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveDataBaseConfig(val);
    }

    /**
     * Deletes the database config at referenceKey and returns deleteDataBaseConfig's boolean.
     */
    public static boolean deleteDataBaseConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteDataBaseConfig(referenceKey);
        return resultObject;
    }

    /**
     * Version history of the DataBaseConfig passed in, as the service's VCLogEntry list.
     */
    public static List<VCLogEntry> getDataBaseConfigHistory(DataBaseConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getDataBaseConfigHistory(val);
        return resultObject;
    }

    /**
     * Every database config refKey from getAllDataBaseConfigRefKeys.
     */
    public static List<String> getAllDataBaseConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllDataBaseConfigRefKeys();
        return resultObject;
    }

    /**
     * Every DataBaseConfig object from getAllDataBaseConfigObjects, in the service's order.
     */
    public static List<DataBaseConfig> getAllDataBaseConfigObjects() throws Exception {
        List<DataBaseConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllDataBaseConfigObjects();
        return resultObject;
    }

    /**
     * ReferencedFrom dependencies of val via getDataBaseConfigReferencedFromObjects; its twin
     * below differs only in the service method.
     */
    public static List<DependencyITO> getDataBaseConfigReferencedFromObjects(DataBaseConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getDataBaseConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * ReferencesTo dependencies of val via getDataBaseConfigReferencesToObjects; same types as
     * above, so a swapped call would compile.
     */
    public static List<DependencyITO> getDataBaseConfigReferencesToObjects(DataBaseConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getDataBaseConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Locking read of the database config at refKey; the helper keeps no lock record, so the
     * caller must call unlockDataBaseConfig.
     */
    public static DataBaseConfig getAndLockDataBaseConfig(String refKey) throws Exception {
        DataBaseConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockDataBaseConfig(refKey);
        return resultObject;
    }

    /**
     * Passes ito, clearLock and userMessage to saveAndCommitDataBaseConfig and returns the
     * service's DataBaseConfig, not ito.
     */
    public static DataBaseConfig saveAndCommitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws Exception {
        DataBaseConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitDataBaseConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Passes refKey and userMessage to deleteAndCommitDataBaseConfig and returns its boolean.
     */
    public static boolean deleteAndCommitDataBaseConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitDataBaseConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Unlocks the database config at refKey; void, and no earlier lock is required by this code.
     */
    public static void unlockDataBaseConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockDataBaseConfig(refKey);
    }

    /**
     * VCStatus of one database config by refKey, unmodified.
     */
    public static VCStatus getDataBaseConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getDataBaseConfigStatus(refKey);
        return resultObject;
    }

    /**
     * VCStatus of all database configs as one list, unmodified.
     */
    public static List<VCStatus> getAllDataBaseConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllDataBaseConfigStatuses();
        return resultObject;
    }

    /**
     * Revert-and-commit sending refKey, revision, clearLock and userMessage in order; revision is
     * not range-checked here.
     */
    public static DataBaseConfig revertAndCommitDataBaseConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        DataBaseConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitDataBaseConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Revert of refKey to revision, without commit arguments; returns the service's
     * DataBaseConfig.
     */
    public static DataBaseConfig revertDataBaseConfigToRevision(String refKey, long revision) throws Exception {
        DataBaseConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertDataBaseConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copies ito under newRefKey via copyAndSaveDataBaseConfig and returns the service's result.
     */
    public static DataBaseConfig copyAndSaveDataBaseConfig(DataBaseConfig ito, String newRefKey) throws Exception {
        DataBaseConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveDataBaseConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Copies ito under newRefKey and commits with userMessage via copyAndCommitDataBaseConfig.
     */
    public static DataBaseConfig copyAndCommitDataBaseConfig(DataBaseConfig ito, String newRefKey, String userMessage) throws Exception {
        DataBaseConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitDataBaseConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * Instance configs: getInstanceConfig receives refKey and its InstanceConfig comes back as
     * returned, null included.
     */
    public static InstanceConfig getInstanceConfig(String refKey) throws Exception {
        InstanceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceConfig(refKey);
        return resultObject;
    }

    /**
     * Instance config by guid through getInstanceConfigByGuid, with no check on the guid here.
     */
    public static InstanceConfig getInstanceConfigByGuid(String guid) throws Exception {
        InstanceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reloads instance configs by guid list; the result is always the service's boolean once the
     * lookup succeeds.
     */
    public static boolean reloadInstanceConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadInstanceConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Saves val through saveInstanceConfig; void, so the caller sees only success or an exception.
     */
    public static void saveInstanceConfig(InstanceConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveInstanceConfig(val);
    }

    /**
     * Deletes by referenceKey via deleteInstanceConfig, returning its boolean.
     */
    public static boolean deleteInstanceConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteInstanceConfig(referenceKey);
        return resultObject;
    }

    /**
     * History of the given InstanceConfig from getInstanceConfigHistory as a VCLogEntry list.
     */
    public static List<VCLogEntry> getInstanceConfigHistory(InstanceConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceConfigHistory(val);
        return resultObject;
    }

    /**
     * All instance config refKeys from getAllInstanceConfigRefKeys.
     */
    public static List<String> getAllInstanceConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllInstanceConfigRefKeys();
        return resultObject;
    }

    /**
     * All InstanceConfig objects from getAllInstanceConfigObjects, as the same list.
     */
    public static List<InstanceConfig> getAllInstanceConfigObjects() throws Exception {
        List<InstanceConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllInstanceConfigObjects();
        return resultObject;
    }

    /**
     * ReferencedFrom dependencies via getInstanceConfigReferencedFromObjects; the next method has
     * the same signature but calls ReferencesTo.
     */
    public static List<DependencyITO> getInstanceConfigReferencedFromObjects(InstanceConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * ReferencesTo dependencies via getInstanceConfigReferencesToObjects; keep the service call
     * matched to the method name, as the types would not reveal a swap.
     */
    public static List<DependencyITO> getInstanceConfigReferencesToObjects(InstanceConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Reads and locks the instance config at refKey; releasing it through unlockInstanceConfig is
     * the caller's responsibility.
     */
    public static InstanceConfig getAndLockInstanceConfig(String refKey) throws Exception {
        InstanceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockInstanceConfig(refKey);
        return resultObject;
    }

    /**
     * Save-and-commit of ito with clearLock and userMessage, in that order; the InstanceConfig
     * returned is the service's.
     */
    public static InstanceConfig saveAndCommitInstanceConfig(InstanceConfig ito, boolean clearLock, String userMessage) throws Exception {
        InstanceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitInstanceConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Delete-and-commit of refKey with userMessage, returning the service's boolean.
     */
    public static boolean deleteAndCommitInstanceConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitInstanceConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Releases refKey through unlockInstanceConfig and returns nothing.
     */
    public static void unlockInstanceConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockInstanceConfig(refKey);
    }

    /**
     * VCStatus of the instance config at refKey.
     */
    public static VCStatus getInstanceConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceConfigStatus(refKey);
        return resultObject;
    }

    /**
     * VCStatus list for all instance configs.
     */
    public static List<VCStatus> getAllInstanceConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllInstanceConfigStatuses();
        return resultObject;
    }

    /**
     * Revert-and-commit forwarding refKey, revision, clearLock and userMessage; revision may be
     * any long here.
     */
    public static InstanceConfig revertAndCommitInstanceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        InstanceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitInstanceConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Revert of refKey to revision without committing arguments; returns the service's
     * InstanceConfig.
     */
    public static InstanceConfig revertInstanceConfigToRevision(String refKey, long revision) throws Exception {
        InstanceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertInstanceConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copy of ito to newRefKey via copyAndSaveInstanceConfig, returning the service's
     * InstanceConfig.
     */
    public static InstanceConfig copyAndSaveInstanceConfig(InstanceConfig ito, String newRefKey) throws Exception {
        InstanceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveInstanceConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Copy of ito to newRefKey with userMessage via copyAndCommitInstanceConfig, returning the
     * service's InstanceConfig.
     */
    public static InstanceConfig copyAndCommitInstanceConfig(InstanceConfig ito, String newRefKey, String userMessage) throws Exception {
        InstanceConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitInstanceConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * Instance role configs: refKey goes to getInstanceRoleConfig and the InstanceRoleConfig it
     * returns is passed back unchecked.
     */
    public static InstanceRoleConfig getInstanceRoleConfig(String refKey) throws Exception {
        InstanceRoleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceRoleConfig(refKey);
        return resultObject;
    }

    /**
     * Guid lookup of an instance role config through getInstanceRoleConfigByGuid; the guid is
     * forwarded as given.
     */
    public static InstanceRoleConfig getInstanceRoleConfigByGuid(String guid) throws Exception {
        InstanceRoleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceRoleConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reloads instance role configs by guids, returning the service's boolean rather than the
     * false start value.
     */
    public static boolean reloadInstanceRoleConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadInstanceRoleConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Saves val through saveInstanceRoleConfig; void and without a null check on val.
     */
    public static void saveInstanceRoleConfig(InstanceRoleConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveInstanceRoleConfig(val);
    }

    /**
     * Deletes by referenceKey via deleteInstanceRoleConfig and returns its boolean.
     */
    public static boolean deleteInstanceRoleConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteInstanceRoleConfig(referenceKey);
        return resultObject;
    }

    /**
     * History of the InstanceRoleConfig passed in, as the service's VCLogEntry list.
     */
    public static List<VCLogEntry> getInstanceRoleConfigHistory(InstanceRoleConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceRoleConfigHistory(val);
        return resultObject;
    }

    /**
     * All instance role config refKeys, as the service lists them.
     */
    public static List<String> getAllInstanceRoleConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllInstanceRoleConfigRefKeys();
        return resultObject;
    }

    /**
     * All InstanceRoleConfig objects, as the service lists them.
     */
    public static List<InstanceRoleConfig> getAllInstanceRoleConfigObjects() throws Exception {
        List<InstanceRoleConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllInstanceRoleConfigObjects();
        return resultObject;
    }

    /**
     * ReferencedFrom dependencies via getInstanceRoleConfigReferencedFromObjects; mirrored by the
     * next method with the ReferencesTo call.
     */
    public static List<DependencyITO> getInstanceRoleConfigReferencedFromObjects(InstanceRoleConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceRoleConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * ReferencesTo dependencies via getInstanceRoleConfigReferencesToObjects; same types as the
     * method above.
     */
    public static List<DependencyITO> getInstanceRoleConfigReferencesToObjects(InstanceRoleConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceRoleConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Locking read of the instance role config at refKey; no lock state is kept here, so
     * unlockInstanceRoleConfig must be called by the caller.
     */
    public static InstanceRoleConfig getAndLockInstanceRoleConfig(String refKey) throws Exception {
        InstanceRoleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockInstanceRoleConfig(refKey);
        return resultObject;
    }

    /**
     * Passes ito, clearLock and userMessage to saveAndCommitInstanceRoleConfig in that order and
     * returns its InstanceRoleConfig.
     */
    public static InstanceRoleConfig saveAndCommitInstanceRoleConfig(InstanceRoleConfig ito, boolean clearLock, String userMessage) throws Exception {
        InstanceRoleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitInstanceRoleConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Passes refKey and userMessage to deleteAndCommitInstanceRoleConfig and returns its boolean.
     */
    public static boolean deleteAndCommitInstanceRoleConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitInstanceRoleConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Unlocks refKey through unlockInstanceRoleConfig; void.
     */
    public static void unlockInstanceRoleConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockInstanceRoleConfig(refKey);
    }

    /**
     * VCStatus of one instance role config by refKey.
     */
    public static VCStatus getInstanceRoleConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getInstanceRoleConfigStatus(refKey);
        return resultObject;
    }

    /**
     * VCStatus list of all instance role configs.
     */
    public static List<VCStatus> getAllInstanceRoleConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllInstanceRoleConfigStatuses();
        return resultObject;
    }

    /**
     * Revert-and-commit with refKey, revision, clearLock and userMessage in that order; no bounds
     * check on revision.
     */
    public static InstanceRoleConfig revertAndCommitInstanceRoleConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        InstanceRoleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitInstanceRoleConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Revert of refKey to revision alone; returns the service's InstanceRoleConfig.
     */
    public static InstanceRoleConfig revertInstanceRoleConfigToRevision(String refKey, long revision) throws Exception {
        InstanceRoleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertInstanceRoleConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copies ito to newRefKey via copyAndSaveInstanceRoleConfig and returns the service's copy.
     */
    public static InstanceRoleConfig copyAndSaveInstanceRoleConfig(InstanceRoleConfig ito, String newRefKey) throws Exception {
        InstanceRoleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveInstanceRoleConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Copies ito to newRefKey with commit message userMessage via copyAndCommitInstanceRoleConfig.
     */
    public static InstanceRoleConfig copyAndCommitInstanceRoleConfig(InstanceRoleConfig ito, String newRefKey, String userMessage) throws Exception {
        InstanceRoleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitInstanceRoleConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * UI module configs: refKey goes to getUIModuleConfig and the UIModuleConfig it returns, null
     * included, comes back.
     */
    public static UIModuleConfig getUIModuleConfig(String refKey) throws Exception {
        UIModuleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUIModuleConfig(refKey);
        return resultObject;
    }

    /**
     * UI module config by guid via getUIModuleConfigByGuid; the guid is not checked here.
     */
    public static UIModuleConfig getUIModuleConfigByGuid(String guid) throws Exception {
        UIModuleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUIModuleConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reloads UI module configs for guids; the boolean is the service's, since the false default
     * is overwritten before return.
     */
    public static boolean reloadUIModuleConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadUIModuleConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Saves val through saveUIModuleConfig; void, so an exception is the only sign of failure.
     */
    public static void saveUIModuleConfig(UIModuleConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveUIModuleConfig(val);
    }

    /**
     * Deletes the UI module config at referenceKey and returns the service's boolean.
     */
    public static boolean deleteUIModuleConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteUIModuleConfig(referenceKey);
        return resultObject;
    }

    /**
     * History of the given UIModuleConfig from getUIModuleConfigHistory as a VCLogEntry list.
     */
    public static List<VCLogEntry> getUIModuleConfigHistory(UIModuleConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUIModuleConfigHistory(val);
        return resultObject;
    }

    /**
     * All UI module config refKeys from getAllUIModuleConfigRefKeys.
     */
    public static List<String> getAllUIModuleConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllUIModuleConfigRefKeys();
        return resultObject;
    }

    /**
     * All UIModuleConfig objects from getAllUIModuleConfigObjects.
     */
    public static List<UIModuleConfig> getAllUIModuleConfigObjects() throws Exception {
        List<UIModuleConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllUIModuleConfigObjects();
        return resultObject;
    }

    /**
     * ReferencedFrom dependencies via getUIModuleConfigReferencedFromObjects; paired with the
     * ReferencesTo method below, which has the same types.
     */
    public static List<DependencyITO> getUIModuleConfigReferencedFromObjects(UIModuleConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUIModuleConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * ReferencesTo dependencies via getUIModuleConfigReferencesToObjects; a swap with the method
     * above would compile unnoticed.
     */
    public static List<DependencyITO> getUIModuleConfigReferencesToObjects(UIModuleConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUIModuleConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Reads and locks the UI module config at refKey; the caller must later call
     * unlockUIModuleConfig, as nothing here tracks the lock.
     */
    public static UIModuleConfig getAndLockUIModuleConfig(String refKey) throws Exception {
        UIModuleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockUIModuleConfig(refKey);
        return resultObject;
    }

    /**
     * Save-and-commit of ito with clearLock and userMessage in that order, returning the service's
     * UIModuleConfig.
     */
    public static UIModuleConfig saveAndCommitUIModuleConfig(UIModuleConfig ito, boolean clearLock, String userMessage) throws Exception {
        UIModuleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitUIModuleConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Delete-and-commit of refKey with userMessage, returning the service's boolean.
     */
    public static boolean deleteAndCommitUIModuleConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitUIModuleConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Releases the lock for refKey via unlockUIModuleConfig and returns nothing.
     */
    public static void unlockUIModuleConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockUIModuleConfig(refKey);
    }

    /**
     * VCStatus of the UI module config at refKey.
     */
    public static VCStatus getUIModuleConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUIModuleConfigStatus(refKey);
        return resultObject;
    }

    /**
     * VCStatus list of all UI module configs.
     */
    public static List<VCStatus> getAllUIModuleConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllUIModuleConfigStatuses();
        return resultObject;
    }

    /**
     * Revert-and-commit forwarding refKey, revision, clearLock and userMessage; revision is not
     * range-checked.
     */
    public static UIModuleConfig revertAndCommitUIModuleConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        UIModuleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitUIModuleConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Revert of refKey to revision, without commit arguments; returns the service's
     * UIModuleConfig.
     */
    public static UIModuleConfig revertUIModuleConfigToRevision(String refKey, long revision) throws Exception {
        UIModuleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertUIModuleConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copy of ito to newRefKey via copyAndSaveUIModuleConfig, returning the service's result.
     */
    public static UIModuleConfig copyAndSaveUIModuleConfig(UIModuleConfig ito, String newRefKey) throws Exception {
        UIModuleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveUIModuleConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Copy of ito to newRefKey committed with userMessage via copyAndCommitUIModuleConfig.
     */
    public static UIModuleConfig copyAndCommitUIModuleConfig(UIModuleConfig ito, String newRefKey, String userMessage) throws Exception {
        UIModuleConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitUIModuleConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * UI skin configs, the last kind: refKey goes to getUISkinConfig and the UISkinConfig it
     * returns is passed back unchecked.
     */
    public static UISkinConfig getUISkinConfig(String refKey) throws Exception {
        UISkinConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUISkinConfig(refKey);
        return resultObject;
    }

    /**
     * UI skin config by guid via getUISkinConfigByGuid; the guid is forwarded as given.
     */
    public static UISkinConfig getUISkinConfigByGuid(String guid) throws Exception {
        UISkinConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUISkinConfigByGuid(guid);
        return resultObject;
    }

    /**
     * Reloads UI skin configs by guids; the result is the service's boolean, never the false
     * default.
     */
    public static boolean reloadUISkinConfigByGuids(List<String> guids) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.reloadUISkinConfigByGuids(guids);
        return resultObject;
    }

    /**
     * Saves val through saveUISkinConfig; void, with no null check on val.
     */
    public static void saveUISkinConfig(UISkinConfig val) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveUISkinConfig(val);
    }

    /**
     * Deletes by referenceKey via deleteUISkinConfig and returns its boolean.
     */
    public static boolean deleteUISkinConfig(String referenceKey) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteUISkinConfig(referenceKey);
        return resultObject;
    }

    /**
     * History of the UISkinConfig passed in, as the service's VCLogEntry list.
     */
    public static List<VCLogEntry> getUISkinConfigHistory(UISkinConfig val) throws Exception {
        List<VCLogEntry> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUISkinConfigHistory(val);
        return resultObject;
    }

    /**
     * All UI skin config refKeys, from getAllUISkinConfigRefKeys.
     */
    public static List<String> getAllUISkinConfigRefKeys() throws Exception {
        List<String> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllUISkinConfigRefKeys();
        return resultObject;
    }

    /**
     * All UISkinConfig objects, from getAllUISkinConfigObjects.
     */
    public static List<UISkinConfig> getAllUISkinConfigObjects() throws Exception {
        List<UISkinConfig> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllUISkinConfigObjects();
        return resultObject;
    }

    /**
     * ReferencedFrom dependencies via getUISkinConfigReferencedFromObjects; the next method
     * differs only in calling the ReferencesTo form.
     */
    public static List<DependencyITO> getUISkinConfigReferencedFromObjects(UISkinConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUISkinConfigReferencedFromObjects(val);
        return resultObject;
    }

    /**
     * ReferencesTo dependencies via getUISkinConfigReferencesToObjects; same argument and result
     * types as the method above.
     */
    public static List<DependencyITO> getUISkinConfigReferencesToObjects(UISkinConfig val) throws Exception {
        List<DependencyITO> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUISkinConfigReferencesToObjects(val);
        return resultObject;
    }

    /**
     * Locking read of the UI skin config at refKey; unlockUISkinConfig is left for the caller to
     * call.
     */
    public static UISkinConfig getAndLockUISkinConfig(String refKey) throws Exception {
        UISkinConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAndLockUISkinConfig(refKey);
        return resultObject;
    }

    /**
     * Passes ito, clearLock and userMessage to saveAndCommitUISkinConfig in that order and returns
     * the service's UISkinConfig.
     */
    public static UISkinConfig saveAndCommitUISkinConfig(UISkinConfig ito, boolean clearLock, String userMessage) throws Exception {
        UISkinConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.saveAndCommitUISkinConfig(ito, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Passes refKey and userMessage to deleteAndCommitUISkinConfig and returns its boolean.
     */
    public static boolean deleteAndCommitUISkinConfig(String refKey, String userMessage) throws Exception {
        boolean resultObject = false;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.deleteAndCommitUISkinConfig(refKey, userMessage);
        return resultObject;
    }

    /**
     * Unlocks the UI skin config at refKey; void, and no earlier lock is checked here.
     */
    public static void unlockUISkinConfig(String refKey) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.unlockUISkinConfig(refKey);
    }

    /**
     * VCStatus of one UI skin config by refKey.
     */
    public static VCStatus getUISkinConfigStatus(String refKey) throws Exception {
        VCStatus resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getUISkinConfigStatus(refKey);
        return resultObject;
    }

    /**
     * VCStatus list of all UI skin configs.
     */
    public static List<VCStatus> getAllUISkinConfigStatuses() throws Exception {
        List<VCStatus> resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.getAllUISkinConfigStatuses();
        return resultObject;
    }

    /**
     * Revert-and-commit with refKey, revision, clearLock and userMessage in that order; any long
     * revision reaches the service.
     */
    public static UISkinConfig revertAndCommitUISkinConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
        UISkinConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertAndCommitUISkinConfigToRevision(refKey, revision, clearLock, userMessage);
        return resultObject;
    }

    /**
     * Revert of refKey to revision only, returning the service's UISkinConfig.
     */
    public static UISkinConfig revertUISkinConfigToRevision(String refKey, long revision) throws Exception {
        UISkinConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.revertUISkinConfigToRevision(refKey, revision);
        return resultObject;
    }

    /**
     * Copies ito to newRefKey via copyAndSaveUISkinConfig and returns the service's copy.
     */
    public static UISkinConfig copyAndSaveUISkinConfig(UISkinConfig ito, String newRefKey) throws Exception {
        UISkinConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndSaveUISkinConfig(ito, newRefKey);
        return resultObject;
    }

    /**
     * Copies ito to newRefKey and commits with userMessage via copyAndCommitUISkinConfig.
     */
    public static UISkinConfig copyAndCommitUISkinConfig(UISkinConfig ito, String newRefKey, String userMessage) throws Exception {
        UISkinConfig resultObject = null;
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        resultObject = service.copyAndCommitUISkinConfig(ito, newRefKey, userMessage);
        return resultObject;
    }

    /**
     * Workspace operations take no config object; saveUserWorkspace gets only message, which is
     * passed without a null or empty check.
     */
    public static void saveUserWorkspace(String message) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.saveUserWorkspace(message);
    }

    /**
     * Takes no arguments and returns nothing; updateUserWorkspace runs only after the same service
     * null check as every other method.
     */
    public static void updateUserWorkspace() throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.updateUserWorkspace();
    }

    /**
     * Calls revertUserWorkspace with no arguments; unlike the per-config reverts there is no key
     * or revision to pass.
     */
    public static void revertUserWorkspace() throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.revertUserWorkspace();
    }

    /**
     * Sends message to publishUserWorkspace; compare publishWorkspace below, which has the same
     * signature but calls a different service method.
     */
    public static void publishUserWorkspace(String message) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.publishUserWorkspace(message);
    }

    /**
     * Sends message to publishWorkspace, the counterpart of publishUserWorkspace above; either
     * call would compile in either method, so keep the names matched.
     */
    public static void publishWorkspace(String message) throws Exception {
        RevisionedInfraConfigService service = (RevisionedInfraConfigService) ArchExecution.context().getApplication().locate("RevisionedInfraConfigService");
        if (service == null) {
            throw new IllegalArgumentException("RevisionedInfraConfigService has not been initialized");
        }
        service.publishWorkspace(message);
    }
}
