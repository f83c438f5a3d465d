package com.renrevia.versioncontrol;

import com.renrevia.infra.Execution;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;

/**
 * Holds repository, project and workspace names and builds file-protocol URLs and repository paths
 * from them.
 */
public class WorkspaceInfo {
	public static final String BASE_PATH_COMPONENT = "base";
	public static final String USERS_PATH_COMPONENT = "users";
	private static final String FILE_PROTOCOL = "file://";
	private String repositoryPath = null;
	private String repositoryName = null;
	private String workingCopyPath = null;
	private String projectName = null;
	private String workspace = null;
	/**
	 * Defaults to the base workspace; validateInfo checks neither this field nor
	 * useUserWorkspaces.
	 */
	private String parentWorkspace = BASE_PATH_COMPONENT;
	private boolean useUserWorkspaces = true;

	/**
	 * @return the repositoryPath
	 */
	public String getRepositoryPath() {
		return repositoryPath;
	}

	/**
	 * @return the file protocol prefix; on Windows it carries an extra
	 *         slash.
	 */
	private static String getFileProtocol() {
		if (SystemUtils.IS_OS_WINDOWS)
			return "file:///";
		return FILE_PROTOCOL;
	}

	public boolean validateInfo() {
		boolean result = true;

		// All five fields must be non-null and non-empty; the first failure short-circuits the
		// rest.
		result = StringUtils.isNotEmpty(repositoryPath);
		result = result && StringUtils.isNotEmpty(repositoryName);
		result = result && StringUtils.isNotEmpty(workingCopyPath);
		result = result && StringUtils.isNotEmpty(projectName);
		result = result && StringUtils.isNotEmpty(workspace);

		return result;
	}

	/**
	 * Appends a slash only when missing, so repeated calls leave the value unchanged; a null
	 * argument throws NullPointerException, which setRepositoryPath and setWorkingCopyPath pass
	 * on.
	 */
	private String checkPathEnding(String pathComponent) {
		if (!pathComponent.endsWith("/"))
			return pathComponent + "/";
		return pathComponent;
	}

	private String checkPathStart(String pathComponent) {
		if (!pathComponent.startsWith("/"))
			return "/" + pathComponent;
		return pathComponent;
	}

	public String getRepositoryUrl() {
		StringBuffer sb = new StringBuffer();
		sb.append(getFileProtocol());
		sb.append(checkPathEnding(repositoryPath));
		sb.append(checkPathEnding(repositoryName));

		return sb.toString();
	}

	/**
	 * @param repositoryPath
	 *            the repositoryPath to set
	 */
	public void setRepositoryPath(String repositoryPath) {
		this.repositoryPath = checkPathEnding(repositoryPath);
	}

	/**
	 * @return the repositoryName
	 */
	public String getRepositoryName() {
		return repositoryName;
	}

	/**
	 * @param repositoryName
	 *            the repositoryName to set
	 */
	public void setRepositoryName(String repositoryName) {
		this.repositoryName = repositoryName;
	}

	/**
	 * @return the workingCopyPath
	 */
	public String getWorkingCopyPath() {
		return workingCopyPath;
	}

	/**
	 * @param workingCopyPath
	 *            the workingCopyPath to set
	 */
	public void setWorkingCopyPath(String workingCopyPath) {
		this.workingCopyPath = checkPathEnding(workingCopyPath);
	}

	/**
	 * @return the projectName
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @param projectName
	 *            the projectName to set
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * @return the workspace
	 */
	public String getWorkspace() {
		return workspace;
	}

	/**
	 * @param workspace
	 *            the workspace to set
	 */
	public void setWorkspace(String workspace) {
		this.workspace = workspace;
	}

	/**
	 * @return the BASE_PATH_COMPONENT
	 */
	public static String getBASE_PATH_COMPONENT() {
		return BASE_PATH_COMPONENT;
	}

	/**
	 * @return the USERS_PATH_COMPONENT
	 */
	public static String getUSERS_PATH_COMPONENT() {
		return USERS_PATH_COMPONENT;
	}

	/**
	 * @return the parentWorkspace
	 */
	public String getParentWorkspace() {
		return parentWorkspace;
	}

	/**
	 * @param parentWorkspace
	 *            the parentWorkspace to set
	 */
	public void setParentWorkspace(String parentWorkspace) {
		this.parentWorkspace = parentWorkspace;
	}

	private String getSystemUser() {
		String user = Execution.context().getUserID();
		// A null or blank user id falls back to the system user id, which then names the user's
		// folder in the URLs and paths below.
		if ((user == null) || (user.trim().length() == 0))
			user = Execution.context().getSystemUserID();
		return user;
	}

	/**
	 * @return the project url
	 */
	public String getProjectUrl() {
		String projectUrl = getRepositoryUrl() + "/" + getProjectName() + "/";
		return projectUrl;
	}

	/**
	 * @return the project path
	 */
	public String getProjectPath() {
		String projectPath = "/" + getProjectName() + "/";
		return projectPath;
	}

	/**
	 * @return the workspace url
	 */
	public String getWorkspaceUrl() {
		return getProjectUrl() + "/" + getWorkspace();
	}

	/**
	 * @return the workspace path
	 */
	public String getWorkspacePath() {
		return getProjectPath() + "/" + getWorkspace();
	}

	/**
	 * @return the parent workspace path
	 */
	public String getParentWorkspacePath() {
		return getProjectPath() + "/" + getParentWorkspace();
	}

	/**
	 * @return the parent workspace url
	 */
	public String getParentWorkspaceUrl() {
		return getProjectUrl() + "/" + getParentWorkspace();
	}

	/**
	 * @return the users url
	 */
	public String getUsersUrl() {
		return getProjectUrl() + "/" + USERS_PATH_COMPONENT + "/";
	}

	/**
	 * @return the current user url
	 */
	public String getCurrentUserUrl() {
		return getUsersUrl() + "/" + getSystemUser() + "/";
	}

	/**
	 * @return the user workspace url
	 */
	public String getUserWorkspaceUrl() {
		return getCurrentUserUrl() + "/" + getWorkspace();
	}

	/**
	 * @return the users path
	 */
	public String getUsersPath() {
		return getProjectPath() + "/" + USERS_PATH_COMPONENT + "/";
	}

	/**
	 * @return the current user path
	 */
	public String getCurrentUserPath() {
		return getUsersPath() + "/" + getSystemUser() + "/";
	}

	/**
	 * @return the user workspace path
	 */
	public String getUserWorkspacePath() {
		return getCurrentUserPath() + "/" + getWorkspace();
	}

	public String getUserWorkingCopyConfigPath() {
		// Keeps the literal {user} placeholder instead of the current user, unlike
		// getCurrentUserPath.
		return getWorkingCopyPath() + "/" + getUsersPath() + "/{user}/"
				+ getWorkspace();
	}

	public String getWorkingCopyConfigPath() {
		return getWorkingCopyPath() + "/" + getWorkspacePath();
	}

	/**
	 * @return the useUserWorkspaces
	 */
	public boolean getUseUserWorkspaces() {
		return useUserWorkspaces;
	}

	/**
	 * @param useUserWorkspaces
	 *            the useUserWorkspaces to set
	 */
	public void setUseUserWorkspaces(boolean useUserWorkspaces) {
		this.useUserWorkspaces = useUserWorkspaces;
	}

	@Override
	public String toString() {
		String TAB = "    ";

		String retValue = "";

		// super.toString() adds the class name and identity hash.
		retValue = "WorkspaceInfo ( " + super.toString() + TAB
				+ "repositoryPath = " + this.repositoryPath + TAB
				+ "repositoryName = " + this.repositoryName + TAB
				+ "workingCopyPath = " + this.workingCopyPath + TAB
				+ "projectName = " + this.projectName + TAB + "workspace = "
				+ this.workspace + TAB + "parentWorkspace = "
				+ this.parentWorkspace + TAB + "useUserWorkspaces = "
				+ this.useUserWorkspaces + TAB + " )";

		return retValue;
	}
}
