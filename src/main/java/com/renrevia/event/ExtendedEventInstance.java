package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Collection;

/**
 * ExtendedEventInstance gives access to the instances suspended under an event instance
 *
 */
@CodeRevision("$Id: ExtendedEventInstance.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public interface ExtendedEventInstance {

	/**
	 * Returns the suspended event instances
	 * @return the suspended event instances, or null if there are none
	 */
	public Collection<EventInstance> getSuspendedEvents();
}
