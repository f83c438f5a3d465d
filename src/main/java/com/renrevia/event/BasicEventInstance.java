package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

@CodeRevision("$Id: BasicEventInstance.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class BasicEventInstance implements EventInstance, ExtendedEventInstance {

	private static final long serialVersionUID = 8100L;

	protected String appName;

	protected EventDefinition eventDefinition;

	/**
	 * Transient, so after deserialization the parent is null and status propagation stops at this
	 * instance.
	 */
	protected transient EventInstance parent;

	protected String jvmId;

	/**
	 * Also serves as the suspend key. Every instance that keeps this default shares one key.
	 */
	protected String externalId = "NOT_ESTABLISHED";

	protected Object[] args;

	protected long startTime;

	/**
	 * -1 means not ended. end(), hasEnded() and getDuration() all test this sentinel.
	 */
	protected long endTime = -1;

	protected transient EventInstance child;

	protected int status;

	protected ArrayList<EventInstance> statusInstances;

	/**
	 * Iteration follows suspension order. The map is created lazily on the first suspend.
	 */
	protected transient LinkedHashMap<Serializable,EventInstance> suspendedEventMap;

	protected boolean isSuspended;

	protected String storeStringId = "NOT_ESTABLISHED";

	protected int startLine;

	/**
	 * Constructs a BasicEventInstance
	 */
	public BasicEventInstance(String appName,
									  String jvmId,
									  EventInstance parent,
									  EventDefinition eventDefinition,
									  Object[] args) {
		super();
		this.startTime = System.currentTimeMillis();
		this.appName = appName;
		this.jvmId = jvmId;
		this.parent = parent;
		this.eventDefinition = eventDefinition;
		this.args = args;
	}

	/**
	 * Returns the module associated with this Event instance
	 * @return the module name
	 */
	public String getModule() {
		return eventDefinition.getModule();
	}

	/**
	 * Returns the domain secific code
	 * @return the domain specific code
	 */
	public String getCode() {
		return eventDefinition.getCode();
	}

	/**
	 * Returns the id of this event instance for external applications
	 *
	 * @return the id of this event instance for external applications
	 */
	public String getExternalId() {
		return this.externalId;
	}

	/**
	 * Sets the id of this event instance for external applications
	 */
	public void setExternalId(String id) {
		this.externalId = id;
	}

	/**
	 * Returns the message definition associated with this event instance
	 * @return the message definition associated with this event instance
	 */
	public MessageDefinition getMessageDefinition() {
		return eventDefinition.getMessageDefinition();
	}

	/**
	 * Returns the logging attribute associated with this event instance
	 * @return the logging attribute associated with this event instance
	 */
	public int getAttribute() {
		return eventDefinition.getAttribute();
	}

	/**
	 * Returns the array of string keys associated with this instance
	 * @return the array of string keys associated with this instance
	 */
	public String[] getKeyNames() {
		return eventDefinition.getKeyNames();
	}

	/**
	 * Return the number of keys associate wtih this event
	 * @return the number of keys for this event
	 */
	public int getKeyCount() {
		return eventDefinition.getKeyCount();
	}

	/**
	 * Return the options associated with this definition
	 * @return the options associated with this definition
	 */
	public int getOptions() {
		return eventDefinition.getOptions();
	}

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption1() {
		return eventDefinition.eventOption1();
	}
	/**
	 * Definitions use EVENT_OPTION_1 as the track-status flag; subclasses may override this with
	 * their own flag.
	 */
	public boolean eventTrackStatus() {return eventOption1();}

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption2() {
		return eventDefinition.eventOption2();
	}

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption3() {
		return eventDefinition.eventOption3();
	}

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption4() {
		return eventDefinition.eventOption4();
	}

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption5() {
		return eventDefinition.eventOption5();
	}

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption6() {
		return eventDefinition.eventOption6();
	}

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption7() {
		return eventDefinition.eventOption7();
	}

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption8() {
		return eventDefinition.eventOption8();
	}

	/**
	 * Returns true if event is an atomic event, otherwise false
	 * @return true if ebvent is atomic
	 */
	public boolean isAtomic() { return this.eventDefinition.isAtomic(); }

	public int getDisposition() {return this.eventDefinition.getDisposition();}

	/**
	 * Creates an event instance based on this definition
	 */
	public EventInstance createInstance(String appName, String jvmId, EventInstance parent, Object[] args) {
		return new BasicEventInstance(appName, jvmId, parent, this.eventDefinition, args);
	}

	/**
	 * Returns the start time of the event instance
	 * @return the start time of the event instance
	 */
	public long getStartTime() {
		return startTime;
	}

	/**
	 * Returns the end time of the event instance
	 * @return the end time of the event instance, or -1 if not ended
	 */
	public long getEndTime() {
		return endTime;
	}

	/**
	 * Returns the duration of the event instance
	 * @return the duration of the event instance, or -1 if not ended
	 */
	public long getDuration() {
		long rc = -1;
		// Stays -1 until end() has run.
		if(endTime > 0) {
			rc = endTime - startTime;
		}
		return rc;
	}

	/**
	 * Marks the end of the event instance
	 */
	public void end() {
		// Only the first call records a time; later calls keep the original end time.
		if(endTime < 0) {
			endTime = System.currentTimeMillis();
		}
	}

	/**
	 * Returns true of the event instance has ended
	 * @return true of the event instance has ended
	 */
	public boolean hasEnded() {
		return endTime > 0;
	}

	/**
	 * Returns the arguments associated with this event instance
	 * @return the arguments associated with this event instance
	 */
	public Object[] getArguments() {
		return args;
	}

	/**
	 * Returns the parent event instance
	 * @return the parent event instance
	 */
	public EventInstance getParentInstance() {
		return parent;
	}

	public String getAppName() { return this.appName; }

	public int getStartLineNumber() { return this.startLine; }

	/**
	 * Returns the child event instance
	 * @return the child event instance
	 */
	public EventInstance getChildInstance() {
		return child;
	}

	/**
	 * Sets the child event instance
	 */
	public void setChildInstance(EventInstance eventInstance) {
		child = eventInstance;
	}

	public void setStatus(EventInstance eventInstance, int status)
	{
		// Status only rises; a lower value is ignored. An equal value is still recorded and
		// propagated.
		if(this.status <= status) {
			this.status = status;
			if(eventTrackStatus()) {
				if (statusInstances == null) {
					statusInstances = new ArrayList<EventInstance>();
				}
				// The reporting instance is appended on every accepted change, so the same
				// instance can appear more than once.
				statusInstances.add(eventInstance);
			}

            // propagate
			if(parent != null) {
				// Recurses up the parent chain. Each ancestor applies the same raise-only rule and
				// records the original reporter.
				parent.setStatus(eventInstance, status);
			}
		}
	}

	/**
	 * Unconditional overwrite, used only to set the initial disposition when an instance is
	 * created.
	 */
	void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {return this.status;}

	public synchronized Serializable suspend(EventInstance eventInstance)
	{
		Serializable rc = null;
		// Also rejects an instance that sits in the child chain of an already suspended instance,
		// because isAlreadySuspended uses contains().
		if (!isAlreadySuspended(eventInstance)) {
			// Must come before getSuspendKey(), which returns null while the instance is not
			// marked suspended.
			eventInstance.setSuspended(true);
			rc = eventInstance.getSuspendKey();
			if (suspendedEventMap == null) {
				suspendedEventMap = new LinkedHashMap<Serializable,EventInstance>();
			}
			// If the key matches one already in the map, the later instance replaces the earlier
			// entry.
			suspendedEventMap.put(rc, eventInstance);
            // If the suspended event is the direct child of this event, must null it
			if ((this.child != null) && (this.child.equals(eventInstance))) {
				// Cuts the child link, so contains() on this instance no longer reaches the
				// suspended one.
				this.child = null;
			}
		} else {
			throw new RuntimeException("Attempting to suspend already suspended event instance: " + eventInstance);
		}
		return rc;
	}

	public synchronized EventInstance resume(Serializable key)
	{
		EventInstance rc = null;
		if (suspendedEventMap != null) {
			// Removal means a key can be resumed only once. A second resume with the same key
			// throws.
			rc = suspendedEventMap.remove(key);
		}
		if (rc != null) {
            // mark the resumed event as no longer suspended
			rc.setSuspended(false);
		} else {
			throw new RuntimeException("Attempting to resume not suspended event instance: " + key);
		}
		return rc;
	}

	protected boolean isAlreadySuspended(EventInstance eventInstance)
	{
		boolean rc = false;
		if (suspendedEventMap != null) {
			Iterator<EventInstance> it = suspendedEventMap.values().iterator();
			while (it.hasNext()) {
				EventInstance next = it.next();
				if (next.contains(eventInstance)) {
					rc = true;
					break;
				}
			}
		}
		return rc;
	}


	/**
	 * Returns the suspended event instances
	 * @return the suspended event instances, or null if there are none
	 */
	public synchronized Collection<EventInstance> getSuspendedEvents() {
		Collection<EventInstance> rc = null;
		if ((suspendedEventMap != null) && (suspendedEventMap.size() > 0)) {
			// Live read-only view over the map, not a copy. Returns null rather than an empty
			// collection when nothing is suspended.
			rc = Collections.unmodifiableCollection(suspendedEventMap.values());
		}
		return rc;
	}

	public boolean contains(EventInstance eventInstance)
	{
		boolean rc = false;
        EventInstance compareInstance = this;
		// Walks this instance and then its child links; the parent chain is never searched.
		while (compareInstance != null) {
			if (compareInstance.equals (eventInstance)) {
				rc = true;
				break;
			}
			compareInstance = compareInstance.getChildInstance();
		}
		return rc;
	}

	public boolean hasSuspendedEvents() {
		return ((suspendedEventMap!= null) && (suspendedEventMap.size()>0));
	}

	public synchronized List<EventInstance> getStatusInstances()
	{
		List<EventInstance> rc = null;
		if (statusInstances != null)  {
			// Returns a copy, so callers cannot change the tracked list. Returns null if nothing
			// has been tracked yet.
			rc = new ArrayList<EventInstance>(statusInstances);
		}
		return rc;
	}

	public synchronized void addStatusInstances(List<EventInstance> newStatusInstances) {
		if(newStatusInstances != null) {
			for (int i=0; i < newStatusInstances.size(); i++) {
				EventInstance eventInstance = newStatusInstances.get(i);
				// Replays each status through the raise-only rule, so entries below the current
				// status are dropped and not propagated.
				setStatus(eventInstance, eventInstance.getStatus());
			}
		}
	}

	/**
	 * Returns a String representation of this instance
	 * @return a String representation of this instance
	 */
	public String identity() {
		StringBuffer buf = new StringBuffer();
		return this.identity(buf).toString();
	}

	/**
	 * Populates a StringBuffer with a representation of this Object instance
	 * @return the StringBuffer with additional content
	 */
	public StringBuffer identity(StringBuffer sb) {
		sb.append("EventInstance: ").append(eventDefinition.getCode()).append(", ");

		int status = getStatus();
		// Success (status 0) adds no status text.
		if (status > 0)
		{
			sb.append(" ")
				.append(EventStatus.getDefaultStatus(getStatus()).displayValue);
		}
		return sb;
	}

	public String toString() {
		// Begins with Object.toString(), which gives the class name and hash code, then the
		// identity text in parentheses.
		StringBuffer buf =  new StringBuffer(super.toString());
		buf.append("(");
		this.identity(buf).append(")");
		return buf.toString();
	}

	/**
	 * <p> Returns a meaningful description for the event.</p>
	 */
	public String getDescription()
	{
		return eventDefinition.getDescription();
	}

	public String getJVMID() {
		return jvmId;
	}

	public synchronized void setSuspended(boolean flag)
	{
		this.isSuspended = flag;
	}

	public synchronized boolean isSuspended()
	{
		return isSuspended;
	}

	public synchronized Serializable getSuspendKey()
	{
		if (isSuspended()) {
			// The external id doubles as the key under which a parent stores this instance in
			// suspend().
			return getExternalId();
		} else
		{
			return null;
		}
	}
}
