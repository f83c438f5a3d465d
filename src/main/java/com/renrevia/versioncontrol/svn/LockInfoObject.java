package com.renrevia.versioncontrol.svn;

import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;

import org.json.JSONException;
import org.json.JSONObject;

public class LockInfoObject {
	public static final String LOCK_USER = "lockUser";
	public static final String MESSAGE = "message";

	private String lockUser = null;
	private String message = null;


	/**
	 * Builds a lock record from the JSON kept as an SVN lock comment. Missing keys become empty
	 * strings, and text that is not JSON raises RenreviaRuntimeException carrying the raw input.
	 */
	public static LockInfoObject parseObject(String jsonString)
	{

		try
		{
			JSONObject json = new JSONObject(jsonString);
			LockInfoObject o = new LockInfoObject();
			o.setLockUser(json.optString(LOCK_USER));
			o.setMessage(json.optString(MESSAGE));
			return o;
		}
		catch(JSONException e)
		{
			throw new RenreviaRuntimeException("Could not parse lock message stored in svn repository. Message = "+jsonString);
		}
	}

	/**
	 * Writes the current execution context's user ID, not the lockUser field, so the JSON always
	 * names the caller; without a user ID that is the system user, as in the stores' lock check.
	 */
	public String toJsonString() throws JSONException
	{
		JSONObject rv = new JSONObject();
		String user = Execution.context().getUserID();
		if (user == null || user.trim().length() == 0)
			user = Execution.context().getSystemUserID();
		rv.put(LOCK_USER, user);
		rv.put(MESSAGE,message);
		return rv.toString();


	}
	public String getLockUser() {
		return lockUser;
	}

	public void setLockUser(String lockUser) {
		this.lockUser = lockUser;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
