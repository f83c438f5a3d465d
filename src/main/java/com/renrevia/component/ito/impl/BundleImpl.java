package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.Bundle 
 */
@CodeRevision("$Id: $")
public class BundleImpl extends AbstractBundle {

}
