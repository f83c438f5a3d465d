package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;
import java.util.List;

/**
 * EventInstance is one occurrence of an EventDefinition, placed in a tree of parent and child
 * instances, with its own timing, status and suspension state.
 *
 */
@CodeRevision("$Id: EventInstance.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public interface EventInstance extends EventDefinition {

	/**
	 * Returns the id of this event instance for external applications
	 * @return the id of this event instance for external applications
	 */
	public String getExternalId();

	/**
	 * Sets the id of this event instance for external applications
	 */
	public void setExternalId(String id);

	/**
	 * Returns the name of the application that created this instance
	 */
	public String getAppName();

	/**
	 * Returns the id of the JVM that created this instance
	 */
	public String getJVMID();

	/**
	 * Returns the start time of the event instance
	 */
	public long getStartTime();

	/**
	 * Returns the end time of the event instance, or -1 if not ended
	 */
	public long getEndTime();

	/**
	 * Returns the duration of the event instance, or -1 if not ended
	 */
	public long getDuration();

	/**
	 * Marks the end of the event instance
	 */
	public void end();

	/**
	 * Returns true of the event instance has ended
	 */
	public boolean hasEnded();

	/**
	 * Returns the arguments associated with this event instance
	 */
	public Object[] getArguments();

	/**
	 * Returns the parent event instance
	 */
	public EventInstance getParentInstance();

	/**
	 * Returns the child event instance
	 */
	public EventInstance getChildInstance();

	/**
	 * Sets the child event instance
	 */
	public void setChildInstance(EventInstance eventInstance);

	/**
	 * Raises the status of this instance to status, reported by eventInstance
	 */
	public void setStatus(EventInstance eventInstance, int status);

	/**
	 * Returns the status of this instance, one of the EVENT_ status values
	 */
	public int getStatus();

	/**
	 * Returns the instances that reported a status change, or null if none were tracked
	 */
	public List<EventInstance> getStatusInstances();

	/**
	 * Replays the status of each given instance onto this instance
	 */
	public void addStatusInstances(List<EventInstance> newStatusInstances);

	/**
	 * Suspends the given instance under this instance
	 * @return the key to resume the instance with
	 */
	public Serializable suspend(EventInstance eventInstance);

	/**
	 * Resumes the instance suspended under this instance with the given key
	 * @return the resumed instance
	 */
	public EventInstance resume(Serializable key);

	/**
	 * Returns true if eventInstance is this instance or one of its child instances
	 */
	public boolean contains(EventInstance eventInstance);

	/**
	 * Returns true if instances are suspended under this instance
	 */
	public boolean hasSuspendedEvents();

	public void setSuspended(boolean flag);

	public boolean isSuspended();

	/**
	 * Returns the key of this instance while suspended, otherwise null
	 */
	public Serializable getSuspendKey();
}
