package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.io.PositionedInputStream;

import java.io.File;
import java.io.InputStream;

/**
 * A Transport for doing file transfers supports this interface.
 */
@CodeRevision("$Id: FileStreamingHandler.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public interface FileStreamingHandler {

	/**
	 * A method for reading files from the transport.
	 */
	public File getServiceDataFile( String name );

	/**
	 * Opens the whole file identified by fileID.
	 */
	public InputStream getFileTransferInputStream( int fileID )
	throws TransportException;

	/**
	 * Reads part of the file, from byte fileOffset for up to readSize bytes.
	 */
	public PositionedInputStream getFileTransferInputStream(
			int fileID, long fileOffset, long readSize
	) throws TransportException;
}
