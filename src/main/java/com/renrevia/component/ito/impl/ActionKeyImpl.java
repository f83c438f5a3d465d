package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.ActionKey 
 */
@CodeRevision("$Id: $")
public class ActionKeyImpl extends AbstractActionKey {

}
