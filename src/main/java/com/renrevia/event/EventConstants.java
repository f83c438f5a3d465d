package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: EventConstants.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public interface EventConstants
{
	/**
	 * setStatus keeps the numerically highest value, so these values double as a severity order:
	 * success < warning < review < failure.
	 */
	public static final int EVENT_SUCCESS = 0;
	public static final int EVENT_WARNING = 1;
	public static final int EVENT_REVIEW = 2;
	public static final int EVENT_FAILURE = 4;

	public static final int EVENT_ATOMIC = 0;

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public static final int EVENT_OPTION_1 = 1;
	/**
	 * Alias read by eventTrackStatus(); when set, status changes record the reporting instance.
	 */
	public static final int EVENT_TRACK_STATUS = EVENT_OPTION_1;

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public static final int EVENT_OPTION_2 = 2;
	public static final int EVENT_ADVANCED_VIEW = EVENT_OPTION_2;

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public static final int EVENT_OPTION_3 = 4;
	/**
	 * Application specific options, for determining attributes of the event
	 */
	public static final int EVENT_OPTION_4 = 8;
	/**
	 * Application specific options, for determining attributes of the event
	 */
	public static final int EVENT_OPTION_5 = 16;
	/**
	 * Application specific options, for determining attributes of the event
	 */
	public static final int EVENT_OPTION_6 = 32;
	/**
	 * Application specific options, for determining attributes of the event
	 */
	public static final int EVENT_OPTION_7 = 64;
	/**
	 * Application specific options, for determining attributes of the event
	 */
	public static final int EVENT_OPTION_8 = 128;

	/**
	 * Marker for identifying a short message code
	 */
	public static final String SHORT_MESSAGE_FORMAT_PREFIX = "_SHORT_";


}
