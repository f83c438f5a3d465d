/*
 * Makes the abstract UI module config instantiable, adding no state or behaviour.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class UIModuleConfigImpl
  extends AbstractUIModuleConfig
{
  public UIModuleConfigImpl()
  {
    super();
      
  }
}
