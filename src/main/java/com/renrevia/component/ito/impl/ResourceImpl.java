package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.Resource 
 */
@CodeRevision("$Id: $")
public class ResourceImpl extends AbstractResource {

}
