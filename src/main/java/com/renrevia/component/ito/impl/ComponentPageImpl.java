package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.ComponentPage 
 */
@CodeRevision("$Id: $")
public class ComponentPageImpl extends AbstractComponentPage {

}
