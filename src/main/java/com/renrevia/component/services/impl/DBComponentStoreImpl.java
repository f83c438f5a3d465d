package com.renrevia.component.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Database implementation of the component store.
 */
@CodeRevision("$Id: $")
public class DBComponentStoreImpl extends AbstractDBComponentStoreImpl
{

	/**
	 * Instantiates a new DB component store impl.
	 *
	 * @param workspace
	 *            the workspace
	 */
	public DBComponentStoreImpl(String workspace)
	{
		// Each constructor only forwards to the matching base constructor. This class adds no
		// state of its own.
		super(workspace);
	}

	/**
	 * Instantiates a new DB component store impl.
	 *
	 * @param workspace
	 *            the workspace
	 * @param userAware
	 *            whether the store is user aware
	 */
	public DBComponentStoreImpl(String workspace, boolean userAware)
	{
		super(workspace, userAware);
	}

	/**
	 * Instantiates a new DB component store impl.
	 *
	 * @param workspace
	 *            the workspace
	 * @param revision
	 *            the revision
	 */
	public DBComponentStoreImpl(String workspace, long revision)
	{
		// An int argument widens to long and selects this overload. A boolean argument selects the
		// userAware one instead.
		super(workspace, revision);
	}

	/**
	 * Instantiates a new DB component store impl.
	 *
	 * @param workspace
	 *            the workspace
	 * @param revision
	 *            the revision
	 * @param userAware
	 *            whether the store is user aware
	 */
	public DBComponentStoreImpl(String workspace, long revision, boolean userAware)
	{
		super(workspace, revision, userAware);
	}
}
