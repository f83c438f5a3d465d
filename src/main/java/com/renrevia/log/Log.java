/*
 * Logging entry points: event overloads that take an id with zero to three arguments or an array,
 * with or without an explicit severity; write calls with an optional UUID; a rundown call; and a
 * getter, setter and check for the current severity.
 */
package com.renrevia.log;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.UUID;

@CodeRevision("$Id: Log.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface Log
{
	public void event(String id);
	public void event(int severity, String id);
	public void event(String id, Object arg);
	public void event(int severity, String id, Object arg);
	public void event(String id, Object arg1, Object arg2);
	public void event(int severity, String id, Object arg1, Object arg2);
	public void event(String id, Object arg1, Object arg2, Object arg3);
	public void event(int severity, String id, Object arg1, Object arg2, Object arg3);
	public void event(int severity, String id, Object[] args);
	public void write(int severity, String id, Object[] args);
	public void write(UUID uuid, int severity, String id, Object[] args);
	public void rundown();
	public int severity();
	public void severity(int severity);
	public boolean shouldLog(int severity);
}
