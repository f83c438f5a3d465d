package com.renrevia.component.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Implementation of: com.renrevia.component.ito.DataElement 
 */
@CodeRevision("$Id: $")
public class DataElementImpl extends AbstractDataElement {

}
