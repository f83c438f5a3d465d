package com.renrevia.component.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Helper class for using the Component client services.
 */
@CodeRevision("$Id: $")
public class ComponentClientServiceHelper extends AbstractComponentClientServiceHelper
{
}
