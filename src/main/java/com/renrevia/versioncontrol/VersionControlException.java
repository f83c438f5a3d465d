/*
 * Carries version-control failures as a RenreviaException; each constructor passes its message id,
 * parameters, cause or EventInstance straight to the matching superclass constructor.
 */
package com.renrevia.versioncontrol;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;

public class VersionControlException extends RenreviaException {
	private static final long serialVersionUID = 1L;

	public VersionControlException(Throwable cause) {
		// A bare cause always gets the fixed id "IQVersionControlException".
		super("IQVersionControlException", cause);
	}

	public VersionControlException(String id, Object[] parameters,
			Throwable cause) {
		super(id, parameters, cause);
	}

	public VersionControlException(final String id, final Object[] parameters) {
		super(id, parameters);
	}

	public VersionControlException(final String id, final Throwable cause) {
		super(id, cause);
	}

	public VersionControlException(final String id) {
		super(id);
	}

	public VersionControlException(EventInstance event, Throwable cause) {
		super(event, cause);
	}

}
