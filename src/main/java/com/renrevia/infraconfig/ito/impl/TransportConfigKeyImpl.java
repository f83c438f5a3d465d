package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * This class is actual class for the TransportConfigKey, 
 * This is where the class the custom logic can be placed
 * By default this class is a POJO
 */

@CodeRevision(value="$Id: $")
public class TransportConfigKeyImpl extends AbstractTransportConfigKey {

}
