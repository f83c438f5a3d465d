package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.ComponentKey 
 */
@CodeRevision("$Id: $")
public class ComponentKeyImpl extends AbstractComponentKey {

}
