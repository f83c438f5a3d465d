/*
 * Makes the abstract UI instance module instantiable, adding no state or behaviour.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class UIInstanceModuleImpl
  extends AbstractUIInstanceModule
{
  public UIInstanceModuleImpl()
  {
    super();
      
  }
}
