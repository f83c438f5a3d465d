/*
 * Builds a UI module object, either empty or by merging two sources into one. The two-argument
 * constructor copies each field through the superclass setters, taking host, port, protocol,
 * default application and menu-item flag from the instance module and every other field from the
 * module configuration.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIInstanceModule;
import com.renrevia.infraconfig.ito.UIModuleConfig;

/**
 * This implementation of the interface can be created from two different ITO's:
 * an instance module and a module configuration.
 */
@CodeRevision("$Id: $")
public class UIModuleITOImpl extends AbstractUIModuleITO
{
  public UIModuleITOImpl(){}
  
  /**
   * Both arguments must be non-null, since each is dereferenced without a check; nine fields come
   * from moduleConfig and five from nextModule.
   */
  public UIModuleITOImpl(UIInstanceModule nextModule, UIModuleConfig moduleConfig)
  {
    super();
    super.setAppName(moduleConfig.getAppName());
    super.setCrossDomainFilePath(moduleConfig.getCrossDomainFilePath());
    super.setDefaultApplication(nextModule.getDefaultApplication());
    super.setDescription(moduleConfig.getDescription());
    super.setDisplayImageIconSrc(moduleConfig.getDisplayImageIconSrc());
    super.setIsMenuItem(nextModule.getIsMenuItem());
    super.setModuleEndpoint(moduleConfig.getModuleEndpoint());
    super.setModuleHost(nextModule.getModuleHost());
    super.setModuleName(moduleConfig.getModuleName());
    super.setModulePath(moduleConfig.getModulePath());
    super.setModulePort(nextModule.getModulePort());
    super.setProtocol(nextModule.getProtocol());
    super.setTitle(moduleConfig.getTitle());
    super.setReferenceKey(moduleConfig.getReferenceKey());
  }
}
