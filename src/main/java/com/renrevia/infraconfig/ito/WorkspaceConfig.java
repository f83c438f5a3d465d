/*
 * Declares a workspace record of six String properties: repository path and name, working-copy
 * path, project name, workspace and parent workspace, each with a getter, a setter and a
 * property-name constant. It extends DetailInterfaceObject directly, so it has no key interface,
 * guid or audit fields, and its conversion methods return WorkspaceConfig.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

@CodeRevision("$Id: $")
public interface WorkspaceConfig extends DetailInterfaceObject
{
    String MODE_CLASS_NAME = "WorkspaceConfig";
    String REPOSITORY_PATH = "repositoryPath";
    String REPOSITORY_NAME = "repositoryName";
    String WORKING_COPY_PATH = "workingCopyPath";
    String PROJECT_NAME = "projectName";
    String WORKSPACE = "workspace";
    String PARENT_WORKSPACE = "parentWorkspace";

    void setRepositoryPath(String val);

    String getRepositoryPath();

    void setRepositoryName(String val);

    String getRepositoryName();

    void setWorkingCopyPath(String val);

    String getWorkingCopyPath();

    void setProjectName(String val);

    String getProjectName();

    void setWorkspace(String val);

    String getWorkspace();

    void setParentWorkspace(String val);

    String getParentWorkspace();

    public String toXml();

    public String toJSON();

    public WorkspaceConfig fromXml(String _xml);

    public WorkspaceConfig fromJSON(String _json);


}
