/*
 * Keeps an in-memory map from agent name to its latest status string and moves files through
 * FileTransferWrapper. getFile zips one file below a base directory into a temp file from the
 * IQExecution context and wraps it. putFile has a wrapper write itself below a base directory, and
 * cleanupTemp deletes files in the temp directory whose names start with a prefix. Only the status
 * methods share state.
 */
package com.renrevia.service.test;

import com.renrevia.infra.IQExecution;
import com.renrevia.util.Zip;
import com.renrevia.util.io.FileTransferWrapper;
import com.renrevia.util.io.TransferFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestIceMasterImpl implements TestIceMaster
{
	/**
	 * Read and written only inside the synchronized status methods.
	 */
	private HashMap<String, String> agents = new HashMap<String, String>();

	/**
	 * Stores the message as the agent's status.
	 * @return the new status
	 */
	public synchronized String updateAgentStatus(String agentName, String message)
	{
		String wcs = agents.get(agentName);
		// Any previous status is dropped, and the call returns the new message, never the old one.
		if (wcs != null)
		{
			agents.remove(agentName);
		}
		wcs = message;
		agents.put(agentName, message);

		return (wcs);
	}

	public synchronized String getStatus(String agentName)
	{
		return (agents.get(agentName));
	}

	/**
	 * Zips the file at relativePath below repositoryBasePath into a temp file.
	 */
	public FileTransferWrapper getFile(final String repositoryBasePath, final String relativePath, final String uniquePrefix)
	{
		System.err.println(this + "Getting file " + relativePath);
    	final File repositoryBase = new File(repositoryBasePath);
    	final List files = new ArrayList();
    	final List names = new ArrayList();
    	names.add(relativePath);
    	// These are parallel one-element lists: the path as given, and that same path resolved
    	// against the base directory.
    	files.add(new File(repositoryBase, relativePath));
    	File tmpFile = null;
    	try
    	{
    		tmpFile = IQExecution.IQContext().createTempFile(uniquePrefix);
    		System.err.println("tmpfile ***** " + tmpFile + " ******");
    		System.err.flush();
    		Zip.zip(tmpFile, names, files);
    		System.err.println("zip complete");
    		System.err.flush();
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    		// On failure any temp file that was created is deleted and null is returned.
    		if (tmpFile != null)
    		{
    			tmpFile.delete();
    		}
    		return(null);
    	}
		// On success the temp file stays on disk after the wrapper is returned.
		FileTransferWrapper ftw = new TransferFile(tmpFile, "");
		return(ftw);

	}
	
	public void cleanupTemp(String uniquePrefix)
	{
    	File tmpFile = null;
    	try
    	{
    		// a temp file is created only to locate the temp directory
    		tmpFile = IQExecution.IQContext().createTempFile(uniquePrefix);
    		File dir = tmpFile.getParentFile();
    		if (dir != null)
    		{
    			File files[] = dir.listFiles();
    			for (int i = 0; i < files.length; i++)
    			{
    				// Deletes every non-directory file with the prefix, whichever call created it.
    				if (files[i].isDirectory() == false && files[i].getName().startsWith(uniquePrefix)) 
    				{
    					files[i].delete();
    				}
    			}
    		}
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
		
	}

	public synchronized boolean putFile(final String repositoryBasePath, final FileTransferWrapper ftw)
	{
		// Stays true unless building the path or writeToDisk throws.
		boolean rc = true;
		try
		{
			final File repositoryBase = new File(repositoryBasePath);
			ftw.writeToDisk(repositoryBase);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			rc = false;
		}
		return(rc);
	}
}
