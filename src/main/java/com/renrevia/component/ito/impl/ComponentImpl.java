package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.Component 
 */
@CodeRevision("$Id: $")
public class ComponentImpl extends AbstractComponent {

}
