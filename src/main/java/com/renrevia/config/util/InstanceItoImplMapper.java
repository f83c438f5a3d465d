package com.renrevia.config.util;

import com.renrevia.request.AbstractITOImplMapper;

/**
 * Instance-specific mapping of ITO class types to implementation classes.
 */
public class InstanceItoImplMapper extends AbstractITOImplMapper
{
}
