package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Default helper for the infrastructure client configuration methods, based on
 * {@link AbstractInfraConfigClientServiceHelper}.
 */
@CodeRevision("$Id: $")
public class InfraConfigClientServiceHelper extends AbstractInfraConfigClientServiceHelper
{

}
