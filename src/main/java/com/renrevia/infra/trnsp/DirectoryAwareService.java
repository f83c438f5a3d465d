package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.File;
import java.io.IOException;

/**
 * An interface implemented by Services that want to be 
 * aware of the directory they are invoked in.
 */
@CodeRevision("$Id: DirectoryAwareService.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public interface DirectoryAwareService {

	/**
	 * Get a data file belonging to this service, based upon the
	 * provided data filename.
	 */
	public File getDataFile( String name )
	throws IOException;

} /* end interface DirectoryAwareService */
