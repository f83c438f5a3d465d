package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.BindingITO 
 */
@CodeRevision("$Id: $")
public class BindingITOImpl extends AbstractBindingITO {

}
