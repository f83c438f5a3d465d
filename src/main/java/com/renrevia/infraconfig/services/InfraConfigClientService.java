/*
 * Declares the client contract for reading, editing, versioning and copying eleven kinds of
 * configuration object, ApplicationConfig through UISkinConfig, plus five workspace-wide
 * operations. Each kind gets the same twenty methods in the same order, differing only in the type
 * they take and return, so code written against one kind carries over to another by swapping the
 * type name. Objects are addressed by a reference key string, by a guid string, or passed whole.
 * Version data comes back as VCLogEntry and VCStatus values, and dependency links come back as
 * DependencyITO lists. Every method declares the checked InfraConfigClientServiceException, and
 * any pairing such as lock then unlock is expressed only through method names, never enforced by
 * the types.
 */
package com.renrevia.infraconfig.services;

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
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * Implementers must supply all 225 abstract methods, eleven blocks of twenty plus five workspace
 * methods, so adding a further config kind means adding another twenty-signature block and
 * implementing each one in every implementing class.
 */
@CodeRevision("$Id: $")
public interface InfraConfigClientService {

    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time constant
     * shared by every implementation and caller. It holds the same text as the interface's simple
     * name, but renaming the interface would not change it, so the two can drift apart.
     */
    String SERVICE_NAME = "InfraConfigClientService";

    /**
     * Looks up one ApplicationConfig by reference key, the same string taken by the delete, lock,
     * unlock, status and revert methods below; getApplicationConfigByGuid is the alternative for
     * callers that hold a guid instead.
     */
    public ApplicationConfig getApplicationConfig(String refKey) throws InfraConfigClientServiceException;

    /**
     * Guid-based lookup; the guid and the refKey are separate strings, and nothing in these
     * signatures converts one into the other.
     */
    public ApplicationConfig getApplicationConfigByGuid(String guid) throws InfraConfigClientServiceException;

    /**
     * Takes a batch of guids and returns a single boolean for the whole list, so a false result
     * does not say which guid, if any, caused it; an empty list is still a legal argument.
     */
    public boolean reloadApplicationConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    /**
     * Returns void, unlike saveAndCommitApplicationConfig, so a caller that wants the object as
     * the service holds it afterwards has to fetch it again by key or guid.
     */
    public void saveApplicationConfig(ApplicationConfig ApplicationConfig) throws InfraConfigClientServiceException;

    /**
     * Reports its outcome as a boolean rather than only through the exception, so callers should
     * check the result instead of assuming the object is gone.
     */
    public boolean deleteApplicationConfig(String refKey) throws InfraConfigClientServiceException;

    /**
     * History is requested with a whole ApplicationConfig rather than a key, so the caller must
     * first hold one, for example from getApplicationConfig; each entry in the returned list is a
     * VCLogEntry.
     */
    public List<VCLogEntry> getApplicationConfigHistory(ApplicationConfig ApplicationConfig)
            throws InfraConfigClientServiceException;

    /**
     * Returns keys only; each key can be passed back to getApplicationConfig or to the status,
     * lock, unlock and revert methods.
     */
    public List<String> getAllApplicationConfigRefKeys() throws InfraConfigClientServiceException;

    /**
     * Returns full objects rather than keys, the object counterpart of
     * getAllApplicationConfigRefKeys.
     */
    public List<ApplicationConfig> getAllApplicationConfigObjects() throws InfraConfigClientServiceException;

    /**
     * This method and the next share argument and return types and differ only in name, so
     * swapping one for the other compiles silently; check which direction each one returns before
     * relying on it.
     */
    public List<DependencyITO> getApplicationConfigReferencedFromObjects(ApplicationConfig ApplicationConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getApplicationConfigReferencesToObjects(ApplicationConfig ApplicationConfig) throws InfraConfigClientServiceException;

    /**
     * Pairs by name with unlockApplicationConfig and with the keepLock flag of the commit methods,
     * but nothing in the interface ties these calls together, so any needed ordering has to be
     * kept by callers.
     */
    public ApplicationConfig getAndLockApplicationConfig(String refKey) throws InfraConfigClientServiceException;

    /**
     * Unlike saveApplicationConfig, this takes a keepLock flag and a comment and returns an
     * ApplicationConfig, so the caller can continue with the returned object rather than the
     * argument it passed in.
     */
    public ApplicationConfig saveAndCommitApplicationConfig(ApplicationConfig ApplicationConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    /**
     * Combines the key-based delete with a commit comment; its boolean result needs checking just
     * as for deleteApplicationConfig.
     */
    public boolean deleteAndCommitApplicationConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    /**
     * Keyed by the same refKey as getAndLockApplicationConfig and returns nothing, so a failure
     * reaches the caller only through the declared exception.
     */
    public void unlockApplicationConfig(String refKey) throws InfraConfigClientServiceException;

    /**
     * Returns one VCStatus for one key; the next method returns the same type for many objects at
     * once.
     */
    public VCStatus getApplicationConfigStatus(String refKey) throws InfraConfigClientServiceException;

    /**
     * Bulk form of the status lookup; it takes no argument, so narrowing the result to particular
     * objects is left to the caller.
     */
    public List<VCStatus> getAllApplicationConfigStatuses() throws InfraConfigClientServiceException;

    /**
     * Takes the same keepLock flag and commit comment as saveAndCommitApplicationConfig, plus a
     * revision number typed as long, and returns the resulting ApplicationConfig.
     */
    public ApplicationConfig revertAndCommitApplicationConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    /**
     * Revert without keepLock or comment, standing to the commit form as saveApplicationConfig
     * stands to saveAndCommitApplicationConfig, except that it still returns the object where the
     * plain save returns void.
     */
    public ApplicationConfig revertApplicationConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    /**
     * Copies from a whole source object under a caller-chosen key and returns the new object;
     * newRefKey is the only identifier the caller supplies for the copy.
     */
    public ApplicationConfig copyAndSaveApplicationConfig(ApplicationConfig sourceApplicationConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    /**
     * Commit form of the copy, which adds only a comment; unlike the save and revert commit
     * methods, it takes no keepLock flag.
     */
    public ApplicationConfig copyAndCommitApplicationConfig(ApplicationConfig sourceApplicationConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * The ServiceGroupConfig block repeats the twenty ApplicationConfig signatures one for one, in
     * the same order with the type swapped. The notes above on refKey versus guid, a void save
     * versus a returned commit result, and the keepLock flag apply unchanged.
     */
    public ServiceGroupConfig getServiceGroupConfig(String refKey) throws InfraConfigClientServiceException;

    public ServiceGroupConfig getServiceGroupConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadServiceGroupConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveServiceGroupConfig(ServiceGroupConfig ServiceGroupConfig) throws InfraConfigClientServiceException;

    public boolean deleteServiceGroupConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getServiceGroupConfigHistory(ServiceGroupConfig ServiceGroupConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllServiceGroupConfigRefKeys() throws InfraConfigClientServiceException;

    public List<ServiceGroupConfig> getAllServiceGroupConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getServiceGroupConfigReferencedFromObjects(ServiceGroupConfig ServiceGroupConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getServiceGroupConfigReferencesToObjects(ServiceGroupConfig ServiceGroupConfig)
            throws InfraConfigClientServiceException;

    public ServiceGroupConfig getAndLockServiceGroupConfig(String refKey) throws InfraConfigClientServiceException;

    public ServiceGroupConfig saveAndCommitServiceGroupConfig(ServiceGroupConfig ServiceGroupConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitServiceGroupConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockServiceGroupConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getServiceGroupConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllServiceGroupConfigStatuses() throws InfraConfigClientServiceException;

    public ServiceGroupConfig revertAndCommitServiceGroupConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public ServiceGroupConfig revertServiceGroupConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public ServiceGroupConfig copyAndSaveServiceGroupConfig(ServiceGroupConfig sourceServiceGroupConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    public ServiceGroupConfig copyAndCommitServiceGroupConfig(ServiceGroupConfig sourceServiceGroupConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * The ServiceConfig block again has twenty methods in the same order; because the blocks stay
     * aligned, a missing or misnamed method in one block stands out when it is compared with its
     * neighbours.
     */
    public ServiceConfig getServiceConfig(String refKey) throws InfraConfigClientServiceException;

    public ServiceConfig getServiceConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadServiceConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveServiceConfig(ServiceConfig ServiceConfig) throws InfraConfigClientServiceException;

    public boolean deleteServiceConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getServiceConfigHistory(ServiceConfig ServiceConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllServiceConfigRefKeys() throws InfraConfigClientServiceException;

    public List<ServiceConfig> getAllServiceConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getServiceConfigReferencedFromObjects(ServiceConfig ServiceConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getServiceConfigReferencesToObjects(ServiceConfig ServiceConfig)
            throws InfraConfigClientServiceException;

    public ServiceConfig getAndLockServiceConfig(String refKey) throws InfraConfigClientServiceException;

    public ServiceConfig saveAndCommitServiceConfig(ServiceConfig ServiceConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitServiceConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockServiceConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getServiceConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllServiceConfigStatuses() throws InfraConfigClientServiceException;

    public ServiceConfig revertAndCommitServiceConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public ServiceConfig revertServiceConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public ServiceConfig copyAndSaveServiceConfig(ServiceConfig sourceServiceConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    public ServiceConfig copyAndCommitServiceConfig(ServiceConfig sourceServiceConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * In the TransportConfig block, as in every block, the plain save takes the object and returns
     * void while saveAndCommitTransportConfig returns a TransportConfig the caller can keep
     * working with.
     */
    public TransportConfig getTransportConfig(String refKey) throws InfraConfigClientServiceException;

    public TransportConfig getTransportConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadTransportConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveTransportConfig(TransportConfig TransportConfig) throws InfraConfigClientServiceException;

    public boolean deleteTransportConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getTransportConfigHistory(TransportConfig TransportConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllTransportConfigRefKeys() throws InfraConfigClientServiceException;

    public List<TransportConfig> getAllTransportConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getTransportConfigReferencedFromObjects(TransportConfig TransportConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getTransportConfigReferencesToObjects(TransportConfig TransportConfig)
            throws InfraConfigClientServiceException;

    public TransportConfig getAndLockTransportConfig(String refKey) throws InfraConfigClientServiceException;

    public TransportConfig saveAndCommitTransportConfig(TransportConfig TransportConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitTransportConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockTransportConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getTransportConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllTransportConfigStatuses() throws InfraConfigClientServiceException;

    public TransportConfig revertAndCommitTransportConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public TransportConfig revertTransportConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public TransportConfig copyAndSaveTransportConfig(TransportConfig sourceTransportConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    public TransportConfig copyAndCommitTransportConfig(TransportConfig sourceTransportConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * In the LanguageConfig block, as in every other, the history and dependency queries take a
     * whole LanguageConfig, while lookups, deletes, locks, statuses and reverts take a refKey
     * string.
     */
    public LanguageConfig getLanguageConfig(String refKey) throws InfraConfigClientServiceException;

    public LanguageConfig getLanguageConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadLanguageConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveLanguageConfig(LanguageConfig LanguageConfig) throws InfraConfigClientServiceException;

    public boolean deleteLanguageConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getLanguageConfigHistory(LanguageConfig LanguageConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllLanguageConfigRefKeys() throws InfraConfigClientServiceException;

    public List<LanguageConfig> getAllLanguageConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getLanguageConfigReferencedFromObjects(LanguageConfig LanguageConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getLanguageConfigReferencesToObjects(LanguageConfig LanguageConfig)
            throws InfraConfigClientServiceException;

    public LanguageConfig getAndLockLanguageConfig(String refKey) throws InfraConfigClientServiceException;

    public LanguageConfig saveAndCommitLanguageConfig(LanguageConfig LanguageConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitLanguageConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockLanguageConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getLanguageConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllLanguageConfigStatuses() throws InfraConfigClientServiceException;

    public LanguageConfig revertAndCommitLanguageConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public LanguageConfig revertLanguageConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public LanguageConfig copyAndSaveLanguageConfig(LanguageConfig sourceLanguageConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    public LanguageConfig copyAndCommitLanguageConfig(LanguageConfig sourceLanguageConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * In the ClientLibraryConfig block, the reload takes a list of guids and answers with one
     * boolean for the whole batch, the same shape as in every block.
     */
    public ClientLibraryConfig getClientLibraryConfig(String refKey) throws InfraConfigClientServiceException;

    public ClientLibraryConfig getClientLibraryConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadClientLibraryConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveClientLibraryConfig(ClientLibraryConfig ClientLibraryConfig) throws InfraConfigClientServiceException;

    public boolean deleteClientLibraryConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getClientLibraryConfigHistory(ClientLibraryConfig ClientLibraryConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllClientLibraryConfigRefKeys() throws InfraConfigClientServiceException;

    public List<ClientLibraryConfig> getAllClientLibraryConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getClientLibraryConfigReferencedFromObjects(ClientLibraryConfig ClientLibraryConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getClientLibraryConfigReferencesToObjects(ClientLibraryConfig ClientLibraryConfig)
            throws InfraConfigClientServiceException;

    public ClientLibraryConfig getAndLockClientLibraryConfig(String refKey) throws InfraConfigClientServiceException;

    public ClientLibraryConfig saveAndCommitClientLibraryConfig(ClientLibraryConfig ClientLibraryConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitClientLibraryConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockClientLibraryConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getClientLibraryConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllClientLibraryConfigStatuses() throws InfraConfigClientServiceException;

    public ClientLibraryConfig revertAndCommitClientLibraryConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public ClientLibraryConfig revertClientLibraryConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public ClientLibraryConfig copyAndSaveClientLibraryConfig(ClientLibraryConfig sourceClientLibraryConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    public ClientLibraryConfig copyAndCommitClientLibraryConfig(ClientLibraryConfig sourceClientLibraryConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * The DataBaseConfig revert methods take a long revision; revertDataBaseConfigToRevision has
     * no comment parameter, while the commit form needs both a comment and keepLock.
     */
    public DataBaseConfig getDataBaseConfig(String refKey) throws InfraConfigClientServiceException;

    public DataBaseConfig getDataBaseConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadDataBaseConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveDataBaseConfig(DataBaseConfig DataBaseConfig) throws InfraConfigClientServiceException;

    public boolean deleteDataBaseConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getDataBaseConfigHistory(DataBaseConfig DataBaseConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllDataBaseConfigRefKeys() throws InfraConfigClientServiceException;

    public List<DataBaseConfig> getAllDataBaseConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getDataBaseConfigReferencedFromObjects(DataBaseConfig DataBaseConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getDataBaseConfigReferencesToObjects(DataBaseConfig DataBaseConfig)
            throws InfraConfigClientServiceException;

    public DataBaseConfig getAndLockDataBaseConfig(String refKey) throws InfraConfigClientServiceException;

    public DataBaseConfig saveAndCommitDataBaseConfig(DataBaseConfig DataBaseConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitDataBaseConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockDataBaseConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getDataBaseConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllDataBaseConfigStatuses() throws InfraConfigClientServiceException;

    public DataBaseConfig revertAndCommitDataBaseConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public DataBaseConfig revertDataBaseConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public DataBaseConfig copyAndSaveDataBaseConfig(DataBaseConfig sourceDataBaseConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    public DataBaseConfig copyAndCommitDataBaseConfig(DataBaseConfig sourceDataBaseConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * The InstanceConfig block follows the same twenty-method pattern; its copy methods take a
     * whole source InstanceConfig plus a new key rather than an existing key.
     */
    public InstanceConfig getInstanceConfig(String refKey) throws InfraConfigClientServiceException;

    public InstanceConfig getInstanceConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadInstanceConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveInstanceConfig(InstanceConfig InstanceConfig) throws InfraConfigClientServiceException;

    public boolean deleteInstanceConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getInstanceConfigHistory(InstanceConfig InstanceConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllInstanceConfigRefKeys() throws InfraConfigClientServiceException;

    public List<InstanceConfig> getAllInstanceConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getInstanceConfigReferencedFromObjects(InstanceConfig InstanceConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getInstanceConfigReferencesToObjects(InstanceConfig InstanceConfig)
            throws InfraConfigClientServiceException;

    public InstanceConfig getAndLockInstanceConfig(String refKey) throws InfraConfigClientServiceException;

    public InstanceConfig saveAndCommitInstanceConfig(InstanceConfig InstanceConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitInstanceConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockInstanceConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getInstanceConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllInstanceConfigStatuses() throws InfraConfigClientServiceException;

    public InstanceConfig revertAndCommitInstanceConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public InstanceConfig revertInstanceConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public InstanceConfig copyAndSaveInstanceConfig(InstanceConfig sourceInstanceConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    public InstanceConfig copyAndCommitInstanceConfig(InstanceConfig sourceInstanceConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * The InstanceRoleConfig method names differ from the InstanceConfig ones only by the Role
     * part, so the argument and return types are what lets the compiler catch a call to the wrong
     * block.
     */
    public InstanceRoleConfig getInstanceRoleConfig(String refKey) throws InfraConfigClientServiceException;

    public InstanceRoleConfig getInstanceRoleConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadInstanceRoleConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveInstanceRoleConfig(InstanceRoleConfig InstanceRoleConfig) throws InfraConfigClientServiceException;

    public boolean deleteInstanceRoleConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getInstanceRoleConfigHistory(InstanceRoleConfig InstanceRoleConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllInstanceRoleConfigRefKeys() throws InfraConfigClientServiceException;

    public List<InstanceRoleConfig> getAllInstanceRoleConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getInstanceRoleConfigReferencedFromObjects(InstanceRoleConfig InstanceRoleConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getInstanceRoleConfigReferencesToObjects(InstanceRoleConfig InstanceRoleConfig)
            throws InfraConfigClientServiceException;

    public InstanceRoleConfig getAndLockInstanceRoleConfig(String refKey) throws InfraConfigClientServiceException;

    public InstanceRoleConfig saveAndCommitInstanceRoleConfig(InstanceRoleConfig InstanceRoleConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitInstanceRoleConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockInstanceRoleConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getInstanceRoleConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllInstanceRoleConfigStatuses() throws InfraConfigClientServiceException;

    public InstanceRoleConfig revertAndCommitInstanceRoleConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public InstanceRoleConfig revertInstanceRoleConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public InstanceRoleConfig copyAndSaveInstanceRoleConfig(InstanceRoleConfig sourceInstanceRoleConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    public InstanceRoleConfig copyAndCommitInstanceRoleConfig(InstanceRoleConfig sourceInstanceRoleConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * The UIModuleConfig block keeps the same lock and commit shape: getAndLock returns the
     * object, unlock returns void, and the commit methods take keepLock except the copy commit.
     */
    public UIModuleConfig getUIModuleConfig(String refKey) throws InfraConfigClientServiceException;

    public UIModuleConfig getUIModuleConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadUIModuleConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveUIModuleConfig(UIModuleConfig UIModuleConfig) throws InfraConfigClientServiceException;

    public boolean deleteUIModuleConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getUIModuleConfigHistory(UIModuleConfig UIModuleConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllUIModuleConfigRefKeys() throws InfraConfigClientServiceException;

    public List<UIModuleConfig> getAllUIModuleConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getUIModuleConfigReferencedFromObjects(UIModuleConfig UIModuleConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getUIModuleConfigReferencesToObjects(UIModuleConfig UIModuleConfig)
            throws InfraConfigClientServiceException;

    public UIModuleConfig getAndLockUIModuleConfig(String refKey) throws InfraConfigClientServiceException;

    public UIModuleConfig saveAndCommitUIModuleConfig(UIModuleConfig UIModuleConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitUIModuleConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockUIModuleConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getUIModuleConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllUIModuleConfigStatuses() throws InfraConfigClientServiceException;

    public UIModuleConfig revertAndCommitUIModuleConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public UIModuleConfig revertUIModuleConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public UIModuleConfig copyAndSaveUIModuleConfig(UIModuleConfig sourceUIModuleConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    public UIModuleConfig copyAndCommitUIModuleConfig(UIModuleConfig sourceUIModuleConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * UISkinConfig is the last per-kind block; like the others, its lookups return a single
     * UISkinConfig by refKey or guid, and its bulk methods return lists.
     */
    public UISkinConfig getUISkinConfig(String refKey) throws InfraConfigClientServiceException;

    public UISkinConfig getUISkinConfigByGuid(String guid) throws InfraConfigClientServiceException;

    public boolean reloadUISkinConfigByGuids(List<String> guids) throws InfraConfigClientServiceException;

    public void saveUISkinConfig(UISkinConfig UISkinConfig) throws InfraConfigClientServiceException;

    public boolean deleteUISkinConfig(String refKey) throws InfraConfigClientServiceException;

    public List<VCLogEntry> getUISkinConfigHistory(UISkinConfig UISkinConfig)
            throws InfraConfigClientServiceException;

    public List<String> getAllUISkinConfigRefKeys() throws InfraConfigClientServiceException;

    public List<UISkinConfig> getAllUISkinConfigObjects() throws InfraConfigClientServiceException;

    public List<DependencyITO> getUISkinConfigReferencedFromObjects(UISkinConfig UISkinConfig) throws InfraConfigClientServiceException;

    public List<DependencyITO> getUISkinConfigReferencesToObjects(UISkinConfig UISkinConfig)
            throws InfraConfigClientServiceException;

    public UISkinConfig getAndLockUISkinConfig(String refKey) throws InfraConfigClientServiceException;

    public UISkinConfig saveAndCommitUISkinConfig(UISkinConfig UISkinConfig, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public boolean deleteAndCommitUISkinConfig(String refKey, String commitComment)
            throws InfraConfigClientServiceException;

    public void unlockUISkinConfig(String refKey) throws InfraConfigClientServiceException;

    public VCStatus getUISkinConfigStatus(String refKey) throws InfraConfigClientServiceException;

    public List<VCStatus> getAllUISkinConfigStatuses() throws InfraConfigClientServiceException;

    public UISkinConfig revertAndCommitUISkinConfigToRevision(String refKey, long revision, boolean keepLock, String commitComment)
            throws InfraConfigClientServiceException;

    public UISkinConfig revertUISkinConfigToRevision(String refKey, long revision)
            throws InfraConfigClientServiceException;

    public UISkinConfig copyAndSaveUISkinConfig(UISkinConfig sourceUISkinConfig, String newRefKey)
            throws InfraConfigClientServiceException;

    /**
     * This method closes the per-kind blocks; the workspace methods that follow take at most a
     * comment string and return void, so the declared exception is their only way to report
     * failure.
     */
    public UISkinConfig copyAndCommitUISkinConfig(UISkinConfig sourceUISkinConfig, String newRefKey, String commitComment) throws InfraConfigClientServiceException;

    /**
     * Saves the objects in the user workspace.
     *
     * @param commitComment  A comment for the saved changes.
     * @throws InfraConfigClientServiceException
     */
    public void saveUserWorkspace(String commitComment)
    throws InfraConfigClientServiceException;

    /**
     * Updates the user workspace.
     *
     * @throws InfraConfigClientServiceException
     */
    public void updateUserWorkspace()
    throws InfraConfigClientServiceException;

    /**
     * Reverts the changes in the user workspace.
     *
     * @throws InfraConfigClientServiceException
     */
    public void revertUserWorkspace()
    throws InfraConfigClientServiceException;

    /**
     * Publishes the current state of the user workspace.
     *
     * @param publishComment  A comment for the published changes.
     * @throws InfraConfigClientServiceException
     */
    public void publishUserWorkspace(String publishComment)
    throws InfraConfigClientServiceException;

    /**
     * Publishes the workspace.
     *
     * @param publishComment  A comment for the published changes.
     * @throws InfraConfigClientServiceException
     */
    public void publishWorkspace(String publishComment)
    throws InfraConfigClientServiceException;

}
