package com.renrevia.component.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

/** File based implementation of the ComponentStore service.
 */
@CodeRevision("$Id: $")
public class FileComponentStoreImpl extends AbstractFileComponentStoreImpl
{
	/** Instantiates a new file component store. */
	public FileComponentStoreImpl(String configPath)
	{
		super(configPath);
	}

	/**
	 * Same as the one-argument constructor, with userAware also forwarded to the base class.
	 */
	public FileComponentStoreImpl(String configPath, boolean userAware)
	{
		super(configPath, userAware);
	}
}
