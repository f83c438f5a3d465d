package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.BundleKey 
 */
@CodeRevision("$Id: $")
public class BundleKeyImpl extends AbstractBundleKey {

}
