/*
 * Makes the abstract UI skin config key instantiable, adding no state or behaviour.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class UISkinConfigKeyImpl
  extends AbstractUISkinConfigKey
{
  public UISkinConfigKeyImpl()
  {
    super();
      
  }
}
