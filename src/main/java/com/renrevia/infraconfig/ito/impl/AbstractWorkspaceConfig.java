/*
 * Holds where one workspace lives: repository path and name, working-copy path, project name,
 * workspace and parent workspace, all strings that start as null. Subclasses get plain accessors,
 * XML and JSON conversion handed to WorkspaceConfigSerializer, a validity check over each of the
 * six strings, and a tab-separated toString. There is no shared state and no required call order.
 * The check and the serializers read whatever the setters last stored.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.WorkspaceConfig;
import com.renrevia.infraconfig.ito.impl.serialize.WorkspaceConfigSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * This is class is abstract for the WorkspaceConfig, the .java section. 
 * This by default adds the capability for serialization in xml or json
 * The validation for the basic types is provided here
 * This provides the capability for the user to extend the class and add logic 
 */

@CodeRevision(value="$Id: $")
public abstract class AbstractWorkspaceConfig extends DetailInterfaceObjectImpl implements WorkspaceConfig {
	/** Now Defining the Properties as string constants */
	public static final String REPOSITORY_PATH = "repositoryPath"; 
	/**
	 * Each constant's text matches its field name. isValid passes it with the value, and toString
	 * uses it as the label.
	 */
	public static final String REPOSITORY_NAME = "repositoryName"; 
	public static final String WORKING_COPY_PATH = "workingCopyPath"; 
	public static final String PROJECT_NAME = "projectName"; 
	public static final String WORKSPACE = "workspace"; 
	public static final String PARENT_WORKSPACE = "parentWorkspace"; 

	/** Now defining the attributes */
	private String repositoryPath = null; 
	private String repositoryName = null; 
	private String workingCopyPath = null; 
	private String projectName = null; 
	private String workspace = null; 
	private String parentWorkspace = null; 

	@Override
	public void setRepositoryPath(String value) {
		repositoryPath = value;
	}

	@Override
	public String getRepositoryPath() {
		return repositoryPath;
	}
	@Override
	public void setRepositoryName(String value) {
		repositoryName = value;
	}

	@Override
	public String getRepositoryName() {
		return repositoryName;
	}
	@Override
	public void setWorkingCopyPath(String value) {
		workingCopyPath = value;
	}

	@Override
	public String getWorkingCopyPath() {
		return workingCopyPath;
	}
	@Override
	public void setProjectName(String value) {
		projectName = value;
	}

	@Override
	public String getProjectName() {
		return projectName;
	}
	@Override
	public void setWorkspace(String value) {
		workspace = value;
	}

	@Override
	public String getWorkspace() {
		return workspace;
	}
	@Override
	public void setParentWorkspace(String value) {
		parentWorkspace = value;
	}

	@Override
	public String getParentWorkspace() {
		return parentWorkspace;
	}
	@Override
	public String toXml() {
		// Gives this whole object to WorkspaceConfigSerializer, which decides the XML layout.
		return WorkspaceConfigSerializer.toXml(this);
	}

	@Override
	public String toJSON() {
		return WorkspaceConfigSerializer.toJSON(this);
	}

	/**
	 * Returns what the serializer builds from the text. This instance's fields are not read or
	 * changed.
	 */
	@Override
	public WorkspaceConfig fromXml(String xml) {
		return  WorkspaceConfigSerializer.fromXml(xml);
	}

	@Override
	public WorkspaceConfig fromJSON(String json) {
		return  WorkspaceConfigSerializer.fromJSON(json);
	}

	@Override
    public boolean isValid() {
        // Starts true and folds in one check per property, covering all six strings. Each
        // isStringNonEmpty call runs even after an earlier failure, since Java evaluates it before
        // eval receives the running result.
        boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(repositoryPath,REPOSITORY_PATH));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(repositoryName,REPOSITORY_NAME));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(workingCopyPath,WORKING_COPY_PATH));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(projectName,PROJECT_NAME));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(workspace,WORKSPACE));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(parentWorkspace,PARENT_WORKSPACE));
        return result;
    }

    public String toString() {
        // Writes the six pairs in declaration order with tabs between them and none after the
        // last. Unset fields print as null, e.g. "WorkspaceConfig
        // (repositoryPath=null\t...parentWorkspace=null)".
        StringBuffer sb = new StringBuffer();
        sb.append("WorkspaceConfig (");
        sb.append(REPOSITORY_PATH).append("=").append(repositoryPath).append("\t");
        sb.append(REPOSITORY_NAME).append("=").append(repositoryName).append("\t");
        sb.append(WORKING_COPY_PATH).append("=").append(workingCopyPath).append("\t");
        sb.append(PROJECT_NAME).append("=").append(projectName).append("\t");
        sb.append(WORKSPACE).append("=").append(workspace).append("\t");
        sb.append(PARENT_WORKSPACE).append("=").append(parentWorkspace);
        sb.append(")");
        return sb.toString();
    }
}
