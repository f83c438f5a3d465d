package com.renrevia.config.util;

import com.renrevia.request.AbstractServiceImplMapper;

/**
 * Instance-specific mapping of service types to implementation classes.
 */
public class InstanceServiceImplMapper extends AbstractServiceImplMapper
{
	/**
	 * Adds nothing to the base mapper; all mappings are inherited.
	 */
	public InstanceServiceImplMapper()
	{
		super();
	}
}
