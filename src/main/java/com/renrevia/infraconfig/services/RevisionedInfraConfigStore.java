/*
 * Declares the version-control side of the infrastructure config store. On top of InfraConfigStore
 * it exposes a WorkspaceManager and, for each of eleven config types, the same seven operations:
 * lock, unlock, commit, status for one, status for all, revert to a revision, and history. Every
 * per-type method takes or returns that type's config object and reports failure only by throwing
 * InfraConfigStoreException. The interface holds no state. It sets no call order between lock,
 * commit and unlock, so any such rule lives in an implementation. A further config type would
 * repeat the same seven-method pattern used by each group below.
 */
package com.renrevia.infraconfig.services;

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
import com.renrevia.versioncontrol.VCCommitInfo;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * {@link RevisionedInfraConfigStore} is an extension to the {@link InfraConfigStore} interface
 * that also provides version control updates.
 */
@CodeRevision ("$Id: $")
public interface RevisionedInfraConfigStore extends InfraConfigStore
{
  // Interface fields are implicitly static and final, so this is one shared constant that every
  // implementation inherits. Its text matches the interface's simple name.
  public static final String SERVICE_NAME = "RevisionedInfraConfigStore";
  
  // Setter for the WorkspaceManager from the versioncontrol package. No per-type method takes a
  // workspace argument, so any link between them is made inside an implementation.
  public abstract void setWorkspaceManager(WorkspaceManager workspaceManager);

  // Returns whatever the implementation holds. The interface does not say what comes back before
  // setWorkspaceManager has been called.
  public abstract WorkspaceManager getWorkspaceManager();

  // Application config group, which is the template for the ten groups after it. Lock and unlock
  // return nothing, so a caller sees either a normal return or an InfraConfigStoreException.
  public abstract void lockApplicationConfig(ApplicationConfig applicationConfig) throws InfraConfigStoreException;

  public abstract void unlockApplicationConfig(ApplicationConfig applicationConfig) throws InfraConfigStoreException;

  // Takes a force flag and a message and returns a VCCommitInfo for the commit. The interface
  // gives force no meaning of its own, so its effect is set by each implementation.
  public abstract VCCommitInfo commitApplicationConfig(ApplicationConfig applicationConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  // Reports the status of one given config as a single VCStatus. The next method takes no argument
  // and returns a list, so that list cannot be narrowed to chosen configs through this interface.
  public abstract VCStatus getApplicationConfigStatus(ApplicationConfig applicationConfig)
      throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllApplicationConfigStatuses() throws InfraConfigStoreException;

  // Revision numbers are long here. The result is typed the same as the argument, so a call site
  // gets an ApplicationConfig back without a cast.
  public abstract ApplicationConfig revertApplicationConfigToRevision(ApplicationConfig applicationConfig,
      long revisionNumber) throws InfraConfigStoreException;

  // Returns history for one config as a list of VCLogEntry. Every group below uses this same
  // element type for its history.
  public abstract List<VCLogEntry> getApplicationConfigHistory(ApplicationConfig applicationConfig)
      throws InfraConfigStoreException;

  // Service group configs: the same seven operations and signatures as the application group, with
  // ServiceGroupConfig in place of ApplicationConfig.
  public abstract void lockServiceGroupConfig(ServiceGroupConfig serviceGroupConfig) throws InfraConfigStoreException;

  public abstract void unlockServiceGroupConfig(ServiceGroupConfig serviceGroupConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitServiceGroupConfig(ServiceGroupConfig serviceGroupConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  public abstract VCStatus getServiceGroupConfigStatus(ServiceGroupConfig serviceGroupConfig)
      throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllServiceGroupConfigStatuses() throws InfraConfigStoreException;

  public abstract ServiceGroupConfig revertServiceGroupConfigToRevision(ServiceGroupConfig serviceGroupConfig,
      long revisionNumber) throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getServiceGroupConfigHistory(ServiceGroupConfig serviceGroupConfig)
      throws InfraConfigStoreException;

  // Individual service configs: lock, unlock, commit with force flag and message, single and bulk
  // status, revert by long revision number, and history.
  public abstract void lockServiceConfig(ServiceConfig serviceConfig) throws InfraConfigStoreException;

  public abstract void unlockServiceConfig(ServiceConfig serviceConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitServiceConfig(ServiceConfig serviceConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  public abstract VCStatus getServiceConfigStatus(ServiceConfig serviceConfig) throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllServiceConfigStatuses() throws InfraConfigStoreException;

  public abstract ServiceConfig revertServiceConfigToRevision(ServiceConfig serviceConfig, long revisionNumber)
      throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getServiceConfigHistory(ServiceConfig serviceConfig) throws InfraConfigStoreException;

  // Transport configs follow the same contract. Revert returns a TransportConfig, and commit
  // returns a VCCommitInfo as in every group.
  public abstract void lockTransportConfig(TransportConfig transportConfig) throws InfraConfigStoreException;

  public abstract void unlockTransportConfig(TransportConfig transportConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitTransportConfig(TransportConfig transportConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  public abstract VCStatus getTransportConfigStatus(TransportConfig transportConfig) throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllTransportConfigStatuses() throws InfraConfigStoreException;

  public abstract TransportConfig revertTransportConfigToRevision(TransportConfig transportConfig, long revisionNumber)
      throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getTransportConfigHistory(TransportConfig transportConfig) throws InfraConfigStoreException;

  // Language configs: the seven-method pattern again, with every method declaring
  // InfraConfigStoreException as its only checked failure.
  public abstract void lockLanguageConfig(LanguageConfig languageConfig) throws InfraConfigStoreException;

  public abstract void unlockLanguageConfig(LanguageConfig languageConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitLanguageConfig(LanguageConfig languageConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  public abstract VCStatus getLanguageConfigStatus(LanguageConfig languageConfig) throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllLanguageConfigStatuses() throws InfraConfigStoreException;

  public abstract LanguageConfig revertLanguageConfigToRevision(LanguageConfig languageConfig, long revisionNumber)
      throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getLanguageConfigHistory(LanguageConfig languageConfig) throws InfraConfigStoreException;

  // Client library configs use the same pattern. Bulk status is again a no-argument list of
  // VCStatus.
  public abstract void lockClientLibraryConfig(ClientLibraryConfig clientLibraryConfig) throws InfraConfigStoreException;

  public abstract void unlockClientLibraryConfig(ClientLibraryConfig clientLibraryConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitClientLibraryConfig(ClientLibraryConfig clientLibraryConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  public abstract VCStatus getClientLibraryConfigStatus(ClientLibraryConfig clientLibraryConfig)
      throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllClientLibraryConfigStatuses() throws InfraConfigStoreException;

  public abstract ClientLibraryConfig revertClientLibraryConfigToRevision(ClientLibraryConfig clientLibraryConfig,
      long revisionNumber) throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getClientLibraryConfigHistory(ClientLibraryConfig clientLibraryConfig)
      throws InfraConfigStoreException;

  // Database configs, typed by DataBaseConfig. The operations and their parameter and return types
  // mirror the application group.
  public abstract void lockDataBaseConfig(DataBaseConfig dataBaseConfig) throws InfraConfigStoreException;

  public abstract void unlockDataBaseConfig(DataBaseConfig dataBaseConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitDataBaseConfig(DataBaseConfig dataBaseConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  public abstract VCStatus getDataBaseConfigStatus(DataBaseConfig dataBaseConfig) throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllDataBaseConfigStatuses() throws InfraConfigStoreException;

  public abstract DataBaseConfig revertDataBaseConfigToRevision(DataBaseConfig dataBaseConfig, long revisionNumber)
      throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getDataBaseConfigHistory(DataBaseConfig dataBaseConfig) throws InfraConfigStoreException;

  // Instance configs: the same lock, unlock, commit, status, bulk status, revert and history set.
  public abstract void lockInstanceConfig(InstanceConfig instanceConfig) throws InfraConfigStoreException;

  public abstract void unlockInstanceConfig(InstanceConfig instanceConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitInstanceConfig(InstanceConfig instanceConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  public abstract VCStatus getInstanceConfigStatus(InstanceConfig instanceConfig) throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllInstanceConfigStatuses() throws InfraConfigStoreException;

  public abstract InstanceConfig revertInstanceConfigToRevision(InstanceConfig instanceConfig, long revisionNumber)
      throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getInstanceConfigHistory(InstanceConfig instanceConfig) throws InfraConfigStoreException;

  // Instance role configs are kept as a separate group from InstanceConfig, each with its own
  // status, revert and history methods.
  public abstract void lockInstanceRoleConfig(InstanceRoleConfig instanceRoleConfig) throws InfraConfigStoreException;

  public abstract void unlockInstanceRoleConfig(InstanceRoleConfig instanceRoleConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitInstanceRoleConfig(InstanceRoleConfig instanceRoleConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  public abstract VCStatus getInstanceRoleConfigStatus(InstanceRoleConfig instanceRoleConfig) throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllInstanceRoleConfigStatuses() throws InfraConfigStoreException;

  public abstract InstanceRoleConfig revertInstanceRoleConfigToRevision(InstanceRoleConfig instanceRoleConfig, long revisionNumber)
      throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getInstanceRoleConfigHistory(InstanceRoleConfig instanceRoleConfig) throws InfraConfigStoreException;

  // UI module configs follow the same seven-method contract.
  public abstract void lockUIModuleConfig(UIModuleConfig uiModuleConfig) throws InfraConfigStoreException;

  public abstract void unlockUIModuleConfig(UIModuleConfig uiModuleConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitUIModuleConfig(UIModuleConfig uiModuleConfig, boolean force, String msg)
      throws InfraConfigStoreException;

  public abstract VCStatus getUIModuleConfigStatus(UIModuleConfig uiModuleConfig) throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllUIModuleConfigStatuses() throws InfraConfigStoreException;

  public abstract UIModuleConfig revertUIModuleConfigToRevision(UIModuleConfig uiModuleConfig, long revisionNumber)
      throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getUIModuleConfigHistory(UIModuleConfig uiModuleConfig) throws InfraConfigStoreException;

  // UI skin configs, the last of the eleven groups, with the same seven operations as the others.
  public abstract void lockUISkinConfig(UISkinConfig uiSkinConfig) throws InfraConfigStoreException;

  public abstract void unlockUISkinConfig(UISkinConfig uiSkinConfig) throws InfraConfigStoreException;

  public abstract VCCommitInfo commitUISkinConfig(UISkinConfig uiSkinConfig, boolean force, String msg) throws InfraConfigStoreException;

  public abstract VCStatus getUISkinConfigStatus(UISkinConfig uiSkinConfig) throws InfraConfigStoreException;

  public abstract List<VCStatus> getAllUISkinConfigStatuses() throws InfraConfigStoreException;

  public abstract UISkinConfig revertUISkinConfigToRevision(UISkinConfig uiSkinConfig, long revisionNumber) throws InfraConfigStoreException;

  public abstract List<VCLogEntry> getUISkinConfigHistory(UISkinConfig uiSkinConfig) throws InfraConfigStoreException;

}
