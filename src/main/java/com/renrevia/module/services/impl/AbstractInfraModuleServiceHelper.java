/*
 * Empty abstract base class; InfraModuleServiceHelper extends it and it declares no members.
 */
package com.renrevia.module.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public abstract class AbstractInfraModuleServiceHelper {
}
