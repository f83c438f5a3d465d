package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.versioncontrol.VersionControlException;

/**
 * Database backed configuration store.
 *
 */
@CodeRevision("$Id: $")
public class DBInfraConfigStoreImpl extends AbstractDBInfraConfigStoreImpl {

    /**
     * Default constructor.
     */
    public DBInfraConfigStoreImpl() throws VersionControlException {
        // Workspace and revision are left to the superclass. This constructor and the boolean one
        // may throw VersionControlException; the constructors taking a workspace name declare no
        // checked exception.
        super();
    }

    /**
     * Constructor that accepts the user aware status to initialize up with.
     *
     * @param userAware Whether store methods should operate against user aware data
     *                  vs. non-user aware.
     */
    public DBInfraConfigStoreImpl(boolean userAware) throws VersionControlException {
        // Only user awareness is chosen here; the workspace is left to the superclass.
        super(userAware);
    }

    /**
     * Constructor that accepts workspace name to initialize up with.
     *
     * @param workspaceName The workspace we want to write to.
     */
    public DBInfraConfigStoreImpl(String workspaceName) {
        super(workspaceName);
    }
    
    /**
     * Constructor that accepts workspace name and user aware status to initialize up with.
     *
     * @param workspaceName The workspace we want to write to.
     * @param userAware Whether store methods should operate against user aware data
     *                  vs. non-user aware.
     */
    public DBInfraConfigStoreImpl(String workspaceName, boolean userAware) {
        super(workspaceName, userAware);
    }

    /**
     * Constructor accepting intended workspace and revision number to define an initial
     * state.
     *
     * @param workspaceName      Name of the workspace.
     * @param workspaceRevision  Desired revision of the underlying workspace.
     */
	public DBInfraConfigStoreImpl(String workspaceName, long workspaceRevision)
	{
		// The revision is a long. PublishToDBInfraConfigStore passes the int from createRevision,
		// which is widened to fit.
		super(workspaceName, workspaceRevision);
	}

	/**
	 * Constructor accepting intended workspace name, revision number and user aware status to define an initial
	 * state.
	 *
	 * @param workspaceName     Name of the workspace.
	 * @param workspaceRevision Desired revision of the underlying workspace.
	 * @param userAware Whether store methods should operate against user aware data
	 *                  vs. non-user aware.
	 */
	public DBInfraConfigStoreImpl(String workspaceName, long workspaceRevision, boolean userAware)
	{
		// publishToDefaultStore uses this form with userAware false, so published data is written
		// as non-user-aware data.
		super(workspaceName, workspaceRevision, userAware);
	}
}
