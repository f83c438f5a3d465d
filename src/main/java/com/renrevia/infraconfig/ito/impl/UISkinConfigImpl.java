/*
 * Makes the abstract UI skin config instantiable, adding no state or behaviour.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class UISkinConfigImpl
  extends AbstractUISkinConfig
{
  public UISkinConfigImpl()
  {
    super();
      
  }
}
