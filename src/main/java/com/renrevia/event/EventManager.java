package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * EventManager opens, ends, records, delegates and suspends the event instances of one thread
 * of execution and passes them to the log.
 *
 */
@CodeRevision("$Id: EventManager.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public interface EventManager {

	/**
	 * Returns the id of the JVM the events are created in
	 */
	public String getJvmId();

	/**
	 * Starts an instance of eventDefinition under the current event; it becomes the current event
	 */
	public EventInstance start(EventDefinition eventDefinition, Object[] args);

	public EventInstance start(org.apache.log4j.Logger logger, EventDefinition eventDefinition, Object[] args);

	/**
	 * Ends an instance opened by start; its parent becomes the current event
	 */
	public void end(EventInstance eventInstance);

	public void end(org.apache.log4j.Logger logger, EventInstance eventInstance);

	/**
	 * Ends and logs the instance without changing the current event
	 */
	public void markEnded(EventInstance eventInstance);

	/**
	 * Records an instance of eventDefinition, which needs no end
	 */
	public EventInstance record(EventDefinition eventDefinition, Object[] args);

	public EventInstance record(org.apache.log4j.Logger logger, EventDefinition eventDefinition, Object[] args);

	/**
	 * Creates the instance that hands the current event from source to target
	 */
	public EventInstance delegate(String source, String target);

	public EventInstance delegateInvokeRemote(String source, String target, String transportName, String serviceName, String appName, String methodName);

	public EventInstance delegateLocateRemote(String source, String target, String transportName, String appName);

	/**
	 * Creates the instance that hands the current event to a new thread
	 */
	public EventInstance delegateChildThread(String parentThreadName);

	/**
	 * Receives a delegated instance; the returned delegation instance becomes the current event
	 */
	public DelegationEventInstance receive(EventInstance eventInstance);

	/**
	 * Suspends the instance under its parent
	 * @return the key to resume it with
	 */
	public Serializable suspend(EventInstance eventInstance);

	/**
	 * Resumes the instance suspended under the current event with the given key
	 */
	public EventInstance resume(Serializable key);

	public EventInstance getCurrentEvent();

	/**
	 * Restarts the suspended events under the current event
	 * @return map of each old external id to the new one
	 */
	public Map<String,String> remapSuspendedEvents(List<EventInstance> suspendedEvents);
}
