package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.ComponentPageKey 
 */
@CodeRevision("$Id: $")
public class ComponentPageKeyImpl extends AbstractComponentPageKey {

}
