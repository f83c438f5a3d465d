package com.renrevia.config.util;

import com.renrevia.request.AbstractServiceImplMapper;

/**
 * Class that maps the service type to the implementation class name.
 */
public class DefaultServiceMapper extends AbstractServiceImplMapper
{
	/**
	 * Adds nothing to the base mapper; all mappings are inherited.
	 */
	public DefaultServiceMapper()
	{
		super();
	}
}
