package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.Action 
 */
@CodeRevision("$Id: $")
public class ActionImpl extends AbstractAction {

}
