package com.renrevia.component.services.impl;

import com.renrevia.component.services.ComponentStore;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.Map;

/**
 * Implementation class for the component service.
 */
@CodeRevision("$Id: $")
public class ComponentServiceImpl extends AbstractComponentServiceImpl
{

	/**
	 * Instantiates a new component service impl.
	 *
	 * @param store
	 *            the component store
	 * @param lazyLoad
	 *            whether to load lazily
	 */
	public ComponentServiceImpl(ComponentStore store, boolean lazyLoad)
	{
		// Forwards the store and the lazy-load flag unchanged. No extra setup happens here.
		super(store, lazyLoad);
	}

	/**
	 * Instantiates a new component service impl.
	 *
	 * @param initMap
	 *            the init map
	 */
	public ComponentServiceImpl(Map initMap)
	{
		// initMap is a raw Map and is passed as it is.
		super(initMap);
	}

	/**
	 * Instantiates a new component service impl.
	 */
	protected ComponentServiceImpl()
	{
		// Protected, so only subclasses and this package can use it.
		super();
	}
}
