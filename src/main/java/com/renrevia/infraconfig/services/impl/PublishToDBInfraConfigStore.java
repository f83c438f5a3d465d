package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.Instance;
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
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.InfraConfigStoreException;
import com.renrevia.revision.RevisionException;
import com.renrevia.revision.RevisionManager;
import com.renrevia.revision.RevisionManagerFactory;

import java.util.List;

/**
 * Writes the data contained in a configuration service to a
 * {@link com.renrevia.infraconfig.services.InfraConfigStore} instance.
 */
@CodeRevision("$Id: $")
public class PublishToDBInfraConfigStore
{

    /**
     * Writes the configuration of the given service to a new database store revision of
     * the current workspace.
     * 
     * @param sourceService instance from where data needs can be got
     * @return Always {@code false}.
     * @throws InfraConfigServiceException
     *             
     */
    public boolean publishToDefaultStore(InfraConfigService sourceService)
            throws InfraConfigServiceException, InfraConfigStoreException, RevisionException
    {          

        // A new revision is created on every call, even when the source service holds no data.
        RevisionManager revManager = RevisionManagerFactory.getManager();
        String workspace = Instance.getInstance().getApplication().getWorkspaceInfo().getWorkspace();
       // The store is bound to the current workspace and the new revision, with user awareness
       // off.
       InfraConfigStore store = new DBInfraConfigStoreImpl(workspace, revManager.createRevision("NEW REVISION CREATED"), false);
       return publishToStore(sourceService, store);
    }


    /**
     * Copies every configuration object from the source into the destination, one type at a time
     * in a fixed order: application, service group, service, transport, language, client library,
     * database, instance, instance role, UI module, UI skin. Returns true once all are saved. An exception
     * from a save stops the copy; saves already made are not undone here.
     */
    public boolean publishToStore(InfraConfigService sourceService, InfraConfigStore destStore)
        throws InfraConfigServiceException, InfraConfigStoreException
    {
        boolean rv = false;
        // for given service, get all the data items and write them out to the
        // configuration store.
        List<ApplicationConfig> allApplicationConfig = sourceService
                .getAllApplicationConfigObjects();
        // A null list is skipped rather than treated as an error. The same rule applies to each
        // type below.
        if (allApplicationConfig != null)
        {
            for (ApplicationConfig next : allApplicationConfig)
            {
                destStore.saveApplicationConfig(next);
            }
        }
        List<ServiceGroupConfig> allServiceGroupConfig = sourceService
                .getAllServiceGroupConfigObjects();
        if (allServiceGroupConfig != null)
        {
            for (ServiceGroupConfig next : allServiceGroupConfig)
            {
                destStore.saveServiceGroupConfig(next);
            }
        }

        List<ServiceConfig> allServiceConfig = sourceService.getAllServiceConfigObjects();
        if (allServiceConfig != null)
        {
            for (ServiceConfig next : allServiceConfig)
            {
                destStore.saveServiceConfig(next);
            }
        }
        List<TransportConfig> allTransportConfig = sourceService.getAllTransportConfigObjects();
        if (allTransportConfig != null)
        {
            for (TransportConfig next : allTransportConfig)
            {
                destStore.saveTransportConfig(next);
            }
        }
        List<LanguageConfig> allLanguageConfig = sourceService.getAllLanguageConfigObjects();
        if (allLanguageConfig != null)
        {
            for (LanguageConfig next : allLanguageConfig)
            {
                destStore.saveLanguageConfig(next);
            }
        }
        List<ClientLibraryConfig> allClientLibraryConfig = sourceService
                .getAllClientLibraryConfigObjects();
        if (allClientLibraryConfig != null)
        {
            for (ClientLibraryConfig next : allClientLibraryConfig)
            {
                destStore.saveClientLibraryConfig(next);
            }
        }
        List<DataBaseConfig> allDataBaseConfig = sourceService.getAllDataBaseConfigObjects();
        if (allDataBaseConfig != null)
        {
            for (DataBaseConfig next : allDataBaseConfig)
            {
                destStore.saveDataBaseConfig(next);
            }
        }
        List<InstanceConfig> allInstanceConfig = sourceService.getAllInstanceConfigObjects();
        if (allInstanceConfig != null)
        {
            for (InstanceConfig next : allInstanceConfig)
            {
                destStore.saveInstanceConfig(next);
            }
        }
        List<InstanceRoleConfig> allInstanceRoleConfig = sourceService
                .getAllInstanceRoleConfigObjects();
        if (allInstanceRoleConfig != null)
        {
            for (InstanceRoleConfig next : allInstanceRoleConfig)
            {
                destStore.saveInstanceRoleConfig(next);
            }
        }
        List<UIModuleConfig> allUIModuleConfig = sourceService.getAllUIModuleConfigObjects();
        if (allUIModuleConfig != null)
        {
            for (UIModuleConfig next : allUIModuleConfig)
            {
                destStore.saveUIModuleConfig(next);
            }
        }
        List<UISkinConfig> allUISkinConfig = sourceService.getAllUISkinConfigObjects();
        if (allUISkinConfig != null)
        {
            for (UISkinConfig next : allUISkinConfig)
            {
                destStore.saveUISkinConfig(next);
            }
        }
        rv = true;
        return rv;
    }
}
