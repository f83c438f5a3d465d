package com.renrevia.request;

import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ewr.ErrorTypeEnum;

/**
 * This class checks for valid form of request which are acceptable for
 * processing. It throws an IllegalArgumentException for a null reader.
 * 
 * 
 */

@CodeRevision("$Id: IQValidRequestTypes.java 42648 2012-06-18 15:50:10Z build.user@corp.example $")
public class IQValidRequestTypes {

	/**
	 * Validates the request xml
	 * @param reader
	 *            IQRequestReader
	 * @return boolean true if validateRequestType successful. Else false
	 */
	public static boolean validateRequestType(IQRequestReader reader) {
		boolean result = true; 

		if (reader == null) {
			throw new IllegalArgumentException("IQRequestReader objects is not allowed to be null");
		}
		if (reader.getMethodClass() == null || reader.getMethodClass().length() == 0) {
			result = false;
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, reader.getMethodClass(), "service.not.found", 101, new Object[] { reader.getMethodClass() });
		}
		if (reader.getRequestMethod() == null || reader.getRequestMethod().length() == 0) {
			result = false;
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, reader.getMethodClass(), "service.not.found", 101, new Object[] { reader.getMethodClass() });
		}
		return result;
	}

}
