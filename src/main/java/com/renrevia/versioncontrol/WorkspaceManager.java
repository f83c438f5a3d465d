/*
 * Sets up and keeps in step a Subversion working copy laid out as a project, a parent workspace, a
 * named workspace, a users folder and a per-user workspace, with every path and URL taken from one
 * WorkspaceInfo. Construction validates that info, opens one client session and runs a fixed
 * sequence: make sure the project paths exist on the server, then the working copy, then the
 * workspace, and optionally the user workspace. Later operations all go through the client,
 * working copy path and info stored during that setup. Changes move upward (user workspace to
 * workspace to parent) by server-side copies and merge-then-commit steps, while update calls pull
 * server state into the local paths.
 */
package com.renrevia.versioncontrol;

import com.renrevia.infra.Execution;
import com.renrevia.infra.Instance;
import com.renrevia.versioncontrol.ito.VCInfo;
import com.renrevia.versioncontrol.svn.impl.SVNAdminImpl;
import com.renrevia.versioncontrol.svn.impl.SVNClientSessionImpl;

import java.util.List;

import org.tmatesoft.svn.core.internal.wc.SVNFileType;

public class WorkspaceManager{

	private WorkspaceInfo workspaceInfo = null;
	private String repositoryName = null;
	private String repositoryUrl = null;
	private VCRepositoryInfo info = null;
	/**
	 * Session built once in init; besides handing out the shared client below, it is asked again
	 * by copyWorkspace for a client on the same working copy path.
	 */
	private VCClientSession _vcsession = null;
	private VersionControlClient client = null;
	private String workingCopyPath = null;
	/**
	 * Workspace name, appended to the project URL by createWorkspace to form the destination URL.
	 */
	private String currentWorkspace = null;

	/**
	 * Reads the WorkspaceInfo from the running application instance, then runs the same init as
	 * the other constructor.
	 */
	public WorkspaceManager() throws  VersionControlException{
		Instance instance = Instance.getInstance();
		WorkspaceInfo wsInfo = instance.getApplication().getWorkspaceInfo();
		init(wsInfo);
	}

	public WorkspaceManager(WorkspaceInfo wsInfo) throws VersionControlException{
		init(wsInfo);
	}

	/**
	 * The fields must be set before the assure steps, because those steps read client and
	 * workspaceInfo; the project paths are created on the server before the working copy fetches
	 * them.
	 */
	private void init(WorkspaceInfo wsInfo) throws VersionControlException {
		System.out.println("Initializing WorkspaceManager");
		VersionControlLogEvents.logDebugWorkspaceInit(wsInfo);
		// A null or invalid info raises VersionControlException, and the info is appended to the
		// message ("null" when absent).
		if(wsInfo == null || !wsInfo.validateInfo()){
			throw new VersionControlException("Workspace info is not valid. " + wsInfo);
		}
		this.workspaceInfo = wsInfo;
		this.workingCopyPath = wsInfo.getWorkingCopyPath();
		this.repositoryName = workspaceInfo.getRepositoryName();
		// A blank repository name raises the unchecked IllegalArgumentException, unlike the
		// validation failure above.
		if(repositoryName == null || repositoryName.trim().length() == 0){
			throw new IllegalArgumentException("RepositoryName is null.");
		}
		this.repositoryUrl = workspaceInfo.getRepositoryUrl();
		// Symlink handling is turned off both through SVNKit's internal switch and its system
		// property before the session is created.
		SVNFileType.setSymlinkSupportEnabled(false);
		System.setProperty("svnkit.symlinks", "false");
        info = new VCRepositoryInfo(this.repositoryUrl, "", "");
		this._vcsession = new SVNClientSessionImpl(info);
		this.client = _vcsession.getClient(this.workingCopyPath);
		this.currentWorkspace = workspaceInfo.getWorkspace();
		assureProjectInRepository();
		assureWorkingCopy();
		assureWorkspace();
		// When this flag is false, setup stops after the shared workspace and no user workspace is
		// created or fetched.
		if(workspaceInfo.getUseUserWorkspaces()){
			initUserWorkspace();
		}	
		System.out.println("Done Initializing WorkspaceManager");
	}


	public VersionControlClient getVersionControlClient(){
		return client;
	}

	/**
	 * Only a missing project URL triggers creation, and then the project, parent workspace and
	 * users paths are added in one admin call; if the project already exists, nothing here creates
	 * the other two.
	 */
	public void assureProjectInRepository() throws VersionControlException {

		if(!this.client.isVersioned(getProjectUrl())){
			VersionControlLogEvents.logDebugWorkspaceCreateProject(workspaceInfo.getProjectName());
			VersionControlAdmin admin = new SVNAdminImpl();
			VCRepositoryInfo repositoryInfo = new VCRepositoryInfo(this.repositoryUrl, "", "");
			admin.useRepository(repositoryInfo);
			String[] paths = {workspaceInfo.getProjectPath(), workspaceInfo.getParentWorkspacePath(), workspaceInfo.getUsersPath()};
			admin.addPathsToRepository(paths);
		}

	}

	/**
	 * Whether the workspace was just copied or already existed, assurePath then fetches it in full
	 * if it is not yet in the working copy.
	 */
	public void assureWorkspace() throws VersionControlException {
		if(!this.client.isVersioned(getWorkspaceUrl())){
			VersionControlLogEvents.logDebugWorkspaceAssureWorkspace(getWorkspaceUrl(), true);
			createWorkspace("Creating new Workspace");
		}
		else{
			VersionControlLogEvents.logDebugWorkspaceAssureWorkspace(getWorkspaceUrl(), false);
		}
		assurePath(workspaceInfo.getWorkspacePath(), VCDepth.INFINITY);
	}

	/**
	 * Builds a sparse working copy: the root is checked out empty, the project and users folders
	 * are brought in empty, and only the parent workspace is fetched at infinite depth.
	 */
	public void assureWorkingCopy() throws VersionControlException{
		boolean exists = this.client.workingCopyExists();
		VersionControlLogEvents.logDebugWorkspaceAssureWorkingcopy(getWorkspace(), exists);
		if(!exists){
			client.checkout(VCDepth.EMPTY);
		}
		assurePath(getProjectPath(), VCDepth.EMPTY);
		assurePath(workspaceInfo.getParentWorkspacePath(), VCDepth.INFINITY);
		assurePath(workspaceInfo.getUsersPath(), VCDepth.EMPTY);
	}
	
	/**
	 * Same sparse pattern one level down: users folder and current user folder empty, then the
	 * user workspace in full.
	 */
	public void assureUserWorkingCopy() throws VersionControlException{
		//check and get working copy of users folder
		if(!client.workingCopyExists(workspaceInfo.getUsersPath())){
			log("Checking out Users WorkingCopy. Users workspace does not exists: " + workspaceInfo.getUsersPath());
			client.checkout(workspaceInfo.getUsersPath(), VCDepth.EMPTY);
		}
		//check and get working copy of current user folder
		if(!client.workingCopyExists(workspaceInfo.getCurrentUserPath())){
			log("Checking out Logged in User WorkingCopy. User workspace does not exists: " + workspaceInfo.getCurrentUserPath());
			client.checkout(workspaceInfo.getCurrentUserPath(), VCDepth.EMPTY);
		}

		assurePath(workspaceInfo.getCurrentUserPath(), VCDepth.EMPTY);
		assurePath(workspaceInfo.getUserWorkspacePath(), VCDepth.INFINITY);
	}
	

	/**
	 * Updates only when the path is absent locally; an existing path is left untouched, so this
	 * does not refresh it.
	 */
	private void assurePath(String path, VCDepth depth) throws VersionControlException {
		log("assuring path = " + path);
		if(!this.client.workingCopyExists(path)){
			log("Working copy path does not exists = " + path);
			client.update(path, depth);
		}
	}


	public String getWorkspace() {
		return currentWorkspace;
	}

	public String getUser(){
		return Execution.context().getUserID();
	}

	private String getProjectUrl() {
		return workspaceInfo.getProjectUrl();
	}

	private String getProjectPath(){
		return workspaceInfo.getProjectPath();
	}

	private String getWorkspaceUrl() {
		return workspaceInfo.getWorkspaceUrl();
	}

	private String getWorkspacePath(){
		return workspaceInfo.getWorkspacePath();
	}


	private String getUsersUrl(){
		return workspaceInfo.getUsersUrl();
	}


	private String getCurrentUserUrl(){
		return workspaceInfo.getCurrentUserUrl();
	}


	private String getUserWorkspaceUrl() {
		return workspaceInfo.getUserWorkspaceUrl();
	}
	
	private String getUsersPath(){
		return workspaceInfo.getUsersPath();
	}

	private String getCurrentUserPath(){
		return workspaceInfo.getCurrentUserPath();		
	}

	private String getUserWorkspacePath() {
		return workspaceInfo.getUserWorkspacePath();		
	}


	/**
	 * Source and destination URLs join the project URL and names with no separator, while the
	 * local update path does insert "/". Any exception, including VersionControlException, is
	 * wrapped in a new VersionControlException.
	 */
	public void createWorkspace(String message) throws VersionControlException{
		try {
			String projectUrl = getProjectUrl();
			String source = projectUrl + workspaceInfo.getParentWorkspace();
			String dest = projectUrl + getWorkspace();
			VersionControlLogEvents.logDebugWorkspaceCreate(getWorkspace(), dest);
			if(!this.client.isVersioned(dest)){
				copyWorkspace(source, dest, message);
				String pathToUpdate = getProjectPath() + "/" + this.getWorkspace();
				VersionControlLogEvents.logDebugUpdateWorkspace(getWorkspace(), pathToUpdate);
				client.update(pathToUpdate);
			}
			else{
				VersionControlLogEvents.logDebugWorkspaceAlreadyExists(getWorkspace(), dest);
			}
		} catch (Exception e) {
			throw new VersionControlException(e);
		}
	}

	/**
	 * Copies URL to URL on the server through a fresh client from the session, passing the message
	 * along; any failure is wrapped.
	 */
	private void copyWorkspace(String sourceURL, String destURL, String message) throws VersionControlException{
		try
		{
			VersionControlClient client = _vcsession.getClient(workingCopyPath);
			VersionControlLogEvents.logDebugCopyWorkspace(sourceURL, destURL);
			client.copy(sourceURL, destURL, message);
		}catch(Exception e)
		{
			throw new VersionControlException(e);
		}
	}


	/**
	 * A missing user workspace is copied server-side from the workspace and the current user path
	 * is updated; an existing one first gets its sparse working copy ensured, then the same
	 * update.
	 */
	public void initUserWorkspace() throws VersionControlException{
		String userWorkspaceURL  = getUserWorkspaceUrl();
		String mirrorWorkspaceURL = getWorkspaceUrl();
		VersionControlLogEvents.logDebugInitUserWorkspace(userWorkspaceURL);
		if(!client.isVersioned(userWorkspaceURL)){
			log("User workspace is not versioned. Intializing and Checking out workspace into working copy");
			VersionControlLogEvents.logDebugUserWorkspaceNotVersioned(mirrorWorkspaceURL, userWorkspaceURL);
			this.copyWorkspace(mirrorWorkspaceURL, userWorkspaceURL, "Creating User Workspace from Workspace = " + getWorkspace());
			client.update(getCurrentUserPath());
		}
		else{
			log("User workspace is already versioned");
			assureUserWorkingCopy();
			client.update(getCurrentUserPath());
		}
	}

	private void log(String message){
		System.out.println(message);
	}

	/**
	 * After fetching and updating the user workspace, the workspace URL is merged into it and
	 * committed, so that commit also carries any local edits already under the path.
	 */
	public void updateUserWorkspace() throws VersionControlException{
		String relativeUserPath = getUserWorkspacePath();
		VersionControlLogEvents.logDebugUpdateUserWorkspace(relativeUserPath);
		if(!this.client.workingCopyExists(relativeUserPath)){
			log("Checking out user workspace: Path" + workspaceInfo.getUsersPath());
			client.checkout(relativeUserPath, VCDepth.EMPTY);
		}		
		client.update(relativeUserPath);
		// Merge mirror workspace into working copy
		String userwc = getUserWorkspacePath();
		String workspaceurl = getWorkspaceUrl();
		mergeWorkspaces(workspaceurl, userwc, "Merging mirror workspace into user workspace");
	}
	
	/**
	 * The path is appended with "/" to each base; for example "svcA" becomes the user workspace
	 * URL plus "/svcA". A path missing only in the user workspace is copied from the workspace
	 * before update and merge.
	 */
	public void updateUserWorkspaceForPath(String path) throws VersionControlException{		
		String userServiceUrl = getUserWorkspaceUrl() + "/" + path;	
		String workspaceurl = getWorkspaceUrl() + "/" + path;  
		// Until a first publish seeds the path in the workspace (a new repository), there is
		// nothing to copy or merge from.
		if(!client.isVersioned(workspaceurl)) {
			return;
		}
		if(!client.isVersioned(userServiceUrl)) {
			log("Service is not present in user workspace repository. Service Path: " +userServiceUrl);
			this.copyWorkspace(workspaceurl, userServiceUrl, "intial copy of service into user workspace");
		}
		
		String userwc = getUserWorkspacePath() + "/" + path;
		VersionControlLogEvents.logDebugUpdateUserWorkspace(userwc);
		client.update(userwc);
		// Merge mirror workspace into working copy		
		mergeWorkspaces(workspaceurl, userwc, "Merging mirror workspace into user workspace");
	}


	/**
	 * Add runs before commit so new files under the user workspace are included.
	 */
	public void commitUserWorkspace(String message) throws VersionControlException{
		String relativeUserPath = getUserWorkspacePath();
		VersionControlLogEvents.logDebugCommitUserWorkspace(relativeUserPath);
		client.add(relativeUserPath);
		client.commit(relativeUserPath, message);
	}

	public void commitUserWorkspaceForPath(String message, String path) throws VersionControlException{
		String relativeUserPath = getUserWorkspacePath() + "/" + path;
		VersionControlLogEvents.logDebugCommitUserWorkspace(relativeUserPath);
		client.add(relativeUserPath);
		client.commit(relativeUserPath, message);
	}

	/**
	 * Prints each entry from the status of the whole working copy.
	 */
	private void printStatus() throws VersionControlException{
		VCStatusInfo status = getVersionControlClient().status();
		List<VCFileStatus> paths = status.getPaths();
		for (VCFileStatus vcFileStatus : paths) {
			System.out.println(vcFileStatus);				 
		}	 	
	}

	public void updateWorkspace() throws VersionControlException{
		String workspace = getWorkspacePath();
		client.update(workspace);
	}


	public void updateParentWorkspace() throws VersionControlException{
		String workspace = workspaceInfo.getParentWorkspacePath();
		client.update(workspace);
	}



	/**
	 * Commits the workspace path directly, with no merge from the user workspace.
	 */
	public void commitWorkspace(String message) throws VersionControlException{
		String relativeUserPath =getWorkspacePath(); 
		client.commit(relativeUserPath, message);
	}


	public void revertUserWorkspace() throws VersionControlException{
		String relativeUserPath = getUserWorkspacePath();
		VersionControlLogEvents.logDebugRevertUserWorkspace(relativeUserPath);
		client.revert(relativeUserPath);
	}
	
	public void revertUserWorkspaceForPath(String path) throws VersionControlException{
		String relativeUserPath = getUserWorkspacePath() + "/" + path;
		VersionControlLogEvents.logDebugRevertUserWorkspace(relativeUserPath);
		client.revert(relativeUserPath);
	}


	/**
	 * Passes the workspace name rather than its path, and the status result is not returned.
	 */
	public void getWorkspaceStatus() throws VersionControlException{
		String relativeUserPath = getWorkspace();
		client.status(relativeUserPath);
	}


	public VCStatusInfo getUserWorkspaceStatus() throws VersionControlException{
		String relativeUserPath = getUserWorkspacePath();
		return client.status(relativeUserPath);
	}


	/**
	 * Merges the user workspace URL into the workspace working copy and commits with the given
	 * message, without first updating that copy. VersionControlException is rethrown as is; any
	 * other exception is wrapped; both are printed first.
	 */
	public void publishUserWorkspace(String message) throws VersionControlException{
		try{
			String userWorkspaceWorkingCopy = getUserWorkspacePath();
			VersionControlLogEvents.logDebugPublishUserWorkspace(userWorkspaceWorkingCopy);
			
		
			String workspacewc = getWorkspacePath();
			String userWorkspaceUrl = getUserWorkspaceUrl();			
			mergeWorkspaces(userWorkspaceUrl, workspacewc, message);

		}
		catch(VersionControlException e){
			e.printStackTrace();
			throw e;
		}
		catch(Exception e){
			e.printStackTrace();
			throw new VersionControlException(e);
		}
	}
	
	
	/**
	 * If the path is absent in the workspace, the user's subtree is copied there on the server;
	 * the local workspace path is then updated to fetch it before the merge and commit.
	 */
	public void publishUserWorkspaceForPath(String message, String path) throws VersionControlException{
		try{
			String userWorkspaceWorkingCopy = getUserWorkspacePath()+ "/" + path;
			VersionControlLogEvents.logDebugPublishUserWorkspace(userWorkspaceWorkingCopy);
			
			String workspacePath = getWorkspacePath() + "/" + path;
			String workspaceUrl = getWorkspaceUrl() + "/" + path;			
			String userWorkspaceUrl = getUserWorkspaceUrl() + "/" + path;
			
			System.out.println("Publish user workspace called !!!!!!!");
			
			if (!client.isVersioned(workspaceUrl)) {
				System.out.println("\n\n---> ABOUT Copying Workspace = " +userWorkspaceUrl + " to " + workspaceUrl);
				this.copyWorkspace(userWorkspaceUrl, workspaceUrl, "Copying user workspace to workspace = " + workspaceUrl);
			}			
			client.update(workspacePath);
			mergeWorkspaces(userWorkspaceUrl, workspacePath, message);

		}
		catch(VersionControlException e){
			e.printStackTrace();
			throw e;
		}
		catch(Exception e){
			e.printStackTrace();
			throw new VersionControlException(e);
		}
	}


	/**
	 * Two commits happen in order, first the workspace and then the merge into the parent; if the
	 * second step fails, the first commit stays.
	 */
	public void publishWorkspace(String message) throws VersionControlException{
		try{
			String workspaceWorkingCopyPath = getWorkspacePath();
			VersionControlLogEvents.logDebugWorkspacePublish(workspaceWorkingCopyPath);
			client.commit(workspaceWorkingCopyPath, message);        		

			String workspacewc = workspaceInfo.getParentWorkspacePath();    		
			String workspaceUrl = getWorkspaceUrl();
			mergeWorkspaces(workspaceUrl, workspacewc, message);
		}
		catch(VersionControlException e){
			e.printStackTrace();
			throw e;
		}
		catch(Exception e){
			e.printStackTrace();
			throw new VersionControlException(e);
		}
	}





	public void mergeToParentWorkspace() throws VersionControlException{
		String workspaceUrl = getWorkspaceUrl();
		String parentWorkspace = workspaceInfo.getParentWorkspacePath();		
		mergeWorkspaces(workspaceUrl, parentWorkspace, "Merging workspace to parent workspace");		
	}


	/**
	 * The parent URL is built by the same unseparated concatenation as the source in
	 * createWorkspace.
	 */
	public void mergeFromParentWorkspace() throws VersionControlException{
		String parentWorkspaceURL = getProjectUrl() + workspaceInfo.getParentWorkspace();
		String workspace = getWorkspacePath();
		mergeWorkspaces(parentWorkspaceURL, workspace , "Merging parent workspace into active workspace");
	}


	/**
	 * Commit runs only if the merge returns without throwing, and it commits everything under the
	 * target path, not just the merged changes.
	 */
	private void mergeWorkspaces(String srcURL, String workspace, String message) throws VersionControlException{
		this.client.merge(srcURL, workspace);
		this.client.commit(workspace, message);
	}


	/**
	 * Returns info for the shared client's working copy.
	 */
	public VCInfo getWorkspaceRevision() throws VersionControlException {
		return client.getInfo();
	}


}
