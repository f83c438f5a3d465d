package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * The default infrastructure client configuration service, based on
 * {@link AbstractInfraConfigClientService}.
 * 
 */
@CodeRevision("$Id: $")
public class InfraConfigClientServiceImpl extends AbstractInfraConfigClientService
{

}
