/*
 * A VersionControlException subtype whose six constructors each pass their arguments unchanged to
 * the matching superclass constructor. Callers can catch it on its own, but it adds no state or
 * behaviour.
 */
package com.renrevia.versioncontrol;

import com.renrevia.event.EventInstance;

public class ItemLockedException
extends VersionControlException {

	public ItemLockedException(String id) {
		super(id);
	}

	public ItemLockedException(EventInstance eventInstance, Throwable cause) {
		super(eventInstance, cause);
	}

	public ItemLockedException(String id, Object[] arguments, Throwable cause) {
		super(id, arguments, cause);
	}

	public ItemLockedException(String id, Object[] arguments) {
		super(id, arguments);
	}

	public ItemLockedException(String id, Throwable cause) {
		super(id, cause);
	}

	public ItemLockedException(Throwable cause) {
		super(cause);
	}

}
