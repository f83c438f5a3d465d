package com.renrevia.component.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

/** ComponentClientService implementation.
 */
@CodeRevision("$Id: $")
public class ComponentClientServiceImpl extends AbstractComponentClientService
{
}
