package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.ActionServiceITO 
 */
@CodeRevision("$Id: $")
public class ActionServiceITOImpl extends AbstractActionServiceITO {

}
