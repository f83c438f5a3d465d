/*
 * Makes sure a local version-control repository exists for a workspace, and creates it with a
 * fixed folder layout when it is absent. Both constructors go through init, which checks the
 * WorkspaceInfo and works out the repository name and filesystem path once. Later calls only read
 * those fields. assureRepository checks that path on disk. If nothing is there, it creates the
 * repository through SVNAdminImpl, adds the project, base and users folders, and can import a
 * local directory under base. A repository that already exists is left as it is.
 */
package com.renrevia.versioncontrol;

import com.renrevia.infra.Instance;
import com.renrevia.versioncontrol.svn.impl.SVNAdminImpl;

import java.io.File;
import java.io.IOException;

public class RepositorySetUp {

    private WorkspaceInfo workspaceInfo;
    private String repositoryName;
    private String repositoryPath;

    /**
     * Takes the WorkspaceInfo from the application held by the Instance singleton, so that
     * application must be set up before this constructor runs.
     */
    public RepositorySetUp() throws VersionControlException {
        Instance instance = Instance.getInstance();
        WorkspaceInfo winfo = instance.getApplication().getWorkspaceInfo();

        init(winfo);
    }

    public RepositorySetUp(WorkspaceInfo winfo) throws VersionControlException {
        init(winfo);
    }

    private void init(WorkspaceInfo winfo) throws VersionControlException {
        if (winfo == null) {
            throw new VersionControlException("WorkspceInfo is null");
        }
        if (!winfo.validateInfo()) {
            throw new VersionControlException("Workspace info is not valid. " + winfo);
        }

        this.workspaceInfo = winfo;

        this.repositoryName = this.workspaceInfo.getRepositoryName();
        // A blank or whitespace-only name fails with IllegalArgumentException rather than
        // VersionControlException, so callers that only catch the checked exception will not see
        // it.
        if (this.repositoryName == null || this.repositoryName.trim().length() == 0)
            throw new IllegalArgumentException("RepositoryName is null.");

        // Plain concatenation with no separator added: "/repos/" + "DEV" gives "/repos/DEV", but
        // "/repos" + "DEV" gives "/reposDEV".
        this.repositoryPath = workspaceInfo.getRepositoryPath() + repositoryName;

    }

    public boolean repositoryExists() {
        File repositoryFile = new File(this.repositoryPath);
        // Any file or directory at the path counts as existing; nothing checks that it is really a
        // repository.
        boolean exists = repositoryFile.exists();
        if (exists) {
            log("This repository already exists");
        }

        return exists;
    }

    public void assureRepository(String comments) throws VersionControlException {
        // Passing null contents creates only the empty folder layout and imports nothing.
        this.assureRepository(null, comments);
    }

    public void assureRepository(File contents, String comments) throws VersionControlException {
        try {
            if (!(repositoryExists())) {
                log("VC Repository does not exists");
                log("Creating repository with path = " + repositoryPath);

                VersionControlAdmin admin = new SVNAdminImpl();
                admin.createRepository(this.repositoryPath);

                // For project "P" this gives "P", "P/base" and "P/users", with each parent listed
                // before its children.
                String[] paths = { this.workspaceInfo.getProjectName(), this.workspaceInfo.getProjectName() + "/" + "base",
                        this.workspaceInfo.getProjectName() + "/" + "users" };
                admin.addPathsToRepository(paths);

                if (contents != null) {
                    // This check runs after the repository and folders are already created, so a
                    // file argument still leaves a new repository behind, just without an import.
                    if (!(contents.isDirectory())) {
                        throw new IllegalArgumentException("Contents is not a directory.");
                    }

                    // getCanonicalPath can throw IOException, which the catch below wraps in
                    // VersionControlException.
                    String sourcePath = contents.getCanonicalPath();
                    // For contents "/tmp/cfg" and project "P", the import goes to "P/base/cfg".
                    String pathInRepository =
                            this.workspaceInfo.getProjectName() + "/" + "base" + "/" + contents.getName();
                    admin.doImport(sourcePath, pathInRepository, comments);
                }

            } else {
                log("Repository already exists");
            }
            return;
        } catch (IOException e) {
            throw new VersionControlException(e);
        }

    }

    private static void log(Object o) {
        System.out.println(o);
    }

}
