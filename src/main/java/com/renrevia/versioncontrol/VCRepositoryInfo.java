package com.renrevia.versioncontrol;

/**
 * Where a repository lives, as a local path or a URL, and the credentials used to reach it.
 */
public class VCRepositoryInfo {

	private String path = null;
	private String userName = null;
	private String password = null;

	public VCRepositoryInfo(String path, String userName, String password) {
		this.path = path;
		this.userName = userName;
		this.password = password;
	}

	public String getPath() {
		return path;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * The password is left out, since this text goes into the debug log.
	 */
	@Override
	public String toString() {
		final String TAB = "    ";

		return "VCRepositoryInfo ( " + super.toString()
					+ TAB + "path = " + this.path
					+ TAB + "userName = " + this.userName
					+ TAB + " )";
	}
}
