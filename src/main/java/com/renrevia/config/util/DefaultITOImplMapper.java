package com.renrevia.config.util;

import com.renrevia.request.AbstractITOImplMapper;

/**
 * Class that maps the ITO class type to the implementation class name.
 */
public class DefaultITOImplMapper extends AbstractITOImplMapper
{
	
}
