package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * EventStatus pairs an event status value with the text shown for it
 *
 */
@CodeRevision("$Id: EventStatus.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class EventStatus implements EventConstants {

	public static final EventStatus SUCCESS = new EventStatus(EVENT_SUCCESS, "Success");
	public static final EventStatus WARNING = new EventStatus(EVENT_WARNING, "Warning");
	public static final EventStatus REVIEW = new EventStatus(EVENT_REVIEW, "Review");
	public static final EventStatus FAILURE = new EventStatus(EVENT_FAILURE, "Failure");

	public final int value;

	public final String displayValue;

	public EventStatus(int value, String displayValue) {
		this.value = value;
		this.displayValue = displayValue;
	}

	/**
	 * Returns the default status for a status value; a value between two EVENT_ values gets the
	 * lower one, as statuses only order by severity.
	 */
	public static EventStatus getDefaultStatus(int status) {
		if (status >= EVENT_FAILURE) {
			return FAILURE;
		} else if (status >= EVENT_REVIEW) {
			return REVIEW;
		} else if (status >= EVENT_WARNING) {
			return WARNING;
		}
		return SUCCESS;
	}
}
