package com.renrevia.infraconfig.services;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.services.impl.FileInfraConfigStoreImpl;

/**
 * This class defines the implementation factory for the override
 * config store.
 * 
 */
@CodeRevision("$Id: $")
public class InfraConfigStoreFactory {



  /**
   * Get a instance of the implementation for the infra config store.
   * The default store type is the File storage implementation.
   * 
   * @return the infra config store code implementation
   */
  public static InfraConfigStore getStore(String path) {
    // The one-argument form always passes false for userAware.
    return getStore(path, false);
  }

  /**
   * Get a instance of the implementation for the infra config store.
   * 
   * @return the infra config store code implementation
   */
  public static InfraConfigStore getStore(String path, boolean userAware) {
    InfraConfigStore rv = null;
    // Only the file-backed store is ever built, whatever the path, and each call makes a new
    // instance.
    rv = new FileInfraConfigStoreImpl(path, userAware);
    return rv;
  }

}
