/*
 * An SVNKit event handler that discards every event and progress value; its cancel check returns
 * normally, so it never cancels an operation.
 */
package com.renrevia.versioncontrol.svn;

import org.tmatesoft.svn.core.SVNCancelException;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.wc.ISVNEventHandler;
import org.tmatesoft.svn.core.wc.SVNEvent;

public class SVNDiffEventHandler implements ISVNEventHandler {

	public SVNDiffEventHandler()
	{

	}

	@Override
	public void handleEvent(SVNEvent svnevent, double progress)
			throws SVNException {

	}

	@Override
	public void checkCancelled() throws SVNCancelException {

	}

}
