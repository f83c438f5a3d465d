package com.renrevia.infraconfig.services;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.services.impl.InfraConfigServiceImpl;

/**
 * This class defines the implementation factory for the infra config service.
 * 
 *
 */
@CodeRevision("$Id: $")
public class InfraConfigServiceFactory {

  /*
   * Default service name
   */
  public static String SERVICE_NAME = "InfraConfigService";

  /**
   * Get a instance of the implementation for InfraConfigService server core,
   * with default values for lazyLoad.
   * 
   * @param infraConfigStore the infra config store to use
   * @return the infra config service
   */
  public static InfraConfigService getService(InfraConfigStore infraConfigStore) {
    // The one-argument form always asks for lazy loading by passing true.
    return getService(infraConfigStore, true);
  }

  /**
   * Get a instance of the implementation for InfraConfigService server core.
   * 
   * @param infraConfigStore the infra config store to use
   * @param lazyLoad whether configurations are loaded lazily
   * @return the infra config service
   */
  public static InfraConfigService getService(InfraConfigStore infraConfigStore, boolean lazyLoad) {
    // Each call builds a new service around the given store. Nothing is cached, so two calls with
    // the same store give two separate instances.
    return new InfraConfigServiceImpl(infraConfigStore, lazyLoad);
  }

}
