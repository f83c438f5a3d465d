package com.renrevia.versioncontrol.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * A representation of the model object '<em><b>VC Status</b></em>'.
 */
@CodeRevision ( "$Id: $" )
public class VCStatusImpl extends
  AbstractVCStatus
{

}
