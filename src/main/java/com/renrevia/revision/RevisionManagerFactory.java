/*
 * Lazily builds one shared TempRevisionManagerImpl and returns that same instance to every caller.
 */
package com.renrevia.revision;

public class RevisionManagerFactory {

	private static RevisionManager manager = null;

	public static synchronized RevisionManager getManager() {
		if (manager == null) {
			manager = new TempRevisionManagerImpl();
		}
		return manager;
	}

}
