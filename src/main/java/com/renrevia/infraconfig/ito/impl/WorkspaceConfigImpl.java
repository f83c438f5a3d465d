/*
 * Makes the abstract workspace config instantiable, adding no state or behaviour.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class WorkspaceConfigImpl
  extends AbstractWorkspaceConfig
{
  public WorkspaceConfigImpl()
  {
    super();
      
  }
}
