/*
 * Keeps a single revision counter as decimal text in revision.data, inside the data directory's
 * revision folder, so numbering continues across restarts. The constructor resolves that folder
 * and creates it if needed. createRevision reads the stored number, adds one, writes it back and
 * caches it in currentRevision, which getRevision then returns. Calls on one instance are
 * serialized by createRevision's lock. Separate instances, such as clones, share the same file but
 * each holds its own cached value.
 */
package com.renrevia.revision;

import com.renrevia.infra.Instance;
import com.renrevia.infra.trnsp.TransportException;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import org.apache.commons.io.FileUtils;

/**
 * Temporary implementation of the RevisionManager interface that only keeps
 * a revision counter in a file of the data directory.
 */

public class TempRevisionManagerImpl implements RevisionManager {

	/**
	 * Folder returned by Instance.getDataFile("revision"); init creates it when it does not exist.
	 */
	private File revisionDirectory;
	/**
	 * Holds only the last issued number as text; it is not created until the first createRevision
	 * call.
	 */
	private File revisionFile;
	/**
	 * Cached last issued number; stays 0 until this instance calls createRevision, even when the
	 * file already holds a value.
	 */
	private int currentRevision = 0;

	public TempRevisionManagerImpl() {
		init();
	}

	private void init() {
		Instance instance = Instance.getInstance();
		revisionDirectory = instance.getDataFile("revision");
		// mkdirs also creates any missing parent folders; the revision file itself is written
		// later by createRevision.
		if (!revisionDirectory.exists()) {
			revisionDirectory.mkdirs();
		}
		revisionFile = new File(revisionDirectory, "revision.data");
	}

	public void addComment(String _comment) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public void addComment(File f, String _comment) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public RevisionMetaData buildMetaData(File dataObjectFile)
			throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public File buildRevisionedFile(String _file, int rev)
			throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public File create(String _service, String _file, String type,
			boolean forceFull) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public File create(String _service, String _file, String type,
			boolean forceFull, int firstDoc, int lastDoc, int deletedDocs)
			throws RevisionException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Open a new revision.
	 */
	public synchronized int createRevision(String comment)
			throws RevisionException {
		// TODO write real implementation
		currentRevision = 0;
		try {
			// Three cases: no file gives 1; a file holding "7" gives 8, and "8" is written back;
			// any text parseInt rejects, including a trailing newline or spaces, gives 1.
			if (revisionFile.exists()) {
				String revContents = FileUtils.readFileToString(revisionFile);
				try {
					currentRevision = Integer.parseInt(revContents);
					currentRevision++;
				} catch (NumberFormatException e) {
					System.out
							.println("\n *** Could not parse revision integer value from  "
									+ revisionFile + "\n Using revision 1");
					currentRevision = 1;
				}
			} else {
				currentRevision = 1;
			}
			// Written only after the new value is chosen, overwriting the previous contents, so
			// the next call continues from it.
			FileUtils.writeStringToFile(revisionFile, String
					.valueOf(currentRevision));
		} catch (IOException e) {
			// On a read failure currentRevision is left at 0; on a write failure it holds the new
			// number even though the file was not updated.
			throw new RevisionException(e);
		}
		return currentRevision;
	}

	public void dumpRevisions() {
		throw new UnsupportedOperationException();
	}

	public void dumpRevisions(PrintWriter pw) {
		throw new UnsupportedOperationException();
	}

	public void enableRuntime(String _comment) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public File get(String _file) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public RevisionMetaData getMetaData(String _file) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public int getRevision(int _rev) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public int getRevision() throws RevisionException {
		// Returns the cached number only; it does not reread revision.data, so numbers issued by
		// another instance are not seen.
		return currentRevision;
	}

	public int getRuntimeRevision() throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public boolean inTransaction() {
		throw new UnsupportedOperationException();
	}

	public boolean isFull(File fileOrDirectory) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public boolean isRuntimeRevision(int runtimeRevision)
			throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public File[] list(String _file) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public String[] listFiles(String _service) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public Boolean[] listIsFull(File _file) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public RevisionMetaData[] listMetaData(String _file)
			throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public void markComplete(String _comment) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public void markFailed(String _comment) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public void markFailed(String _comment, Throwable t)
			throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public RevisionManager reload() throws TransportException {
		throw new UnsupportedOperationException();
	}

	public void remove(String _service, String _file, String type)
			throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public RevisionManager rundown() throws TransportException {
		throw new UnsupportedOperationException();
	}

	public void setSynchronizable(String _comment) throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public void setSynchronizable(int rev, String _comment)
			throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public void unsetSynchronizable(int rev, String _comment)
			throws RevisionException {
		throw new UnsupportedOperationException();
	}

	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: the clone shares both File objects and starts with a copy of
		// currentRevision, which then changes independently.
		return super.clone();
	}
}
