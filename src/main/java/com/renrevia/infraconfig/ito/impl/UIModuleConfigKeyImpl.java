/*
 * Makes the abstract UI module config key instantiable, adding no state or behaviour.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class UIModuleConfigKeyImpl
  extends AbstractUIModuleConfigKey
{
  public UIModuleConfigKeyImpl()
  {
    super();
      
  }
}
