/*
 * Adds accessors for the event manager, request info and UUID factory to `IQExecution`, plus a
 * static lookup of the thread's installed context.
 */
package com.renrevia.infra;

import com.renrevia.event.EventManager;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.RequestInfo;
import com.renrevia.util.uuid.UUIDFactory;

@CodeRevision("$Id: Execution.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public abstract class Execution extends IQExecution
	{
	public static Execution context()
		{
		// Returns null when no context is installed.
		return (Execution)context.get();
		}
	
	public abstract EventManager eventManager();
	public abstract RequestInfo getRequestInfo();
	public abstract UUIDFactory uuids();
	}
