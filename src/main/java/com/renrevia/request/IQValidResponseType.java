package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.HashSet;
import java.util.Set;

/**
 * This class validates the response type such as xml or JSON or any of the
 * response type we are using like object
 * 
 * 
 */
@CodeRevision("$Id: IQValidResponseType.java 42648 2012-06-18 15:50:10Z build.user@corp.example $")
public class IQValidResponseType {

	/**
	 * set of valid response type XML, JSON and Object (Interface)
	 */
	private static Set<String> validResponseType = null;

	static {
		validResponseType = new HashSet<String>();
		validResponseType.add("xml");
		validResponseType.add("json");
		validResponseType.add("object");
	}

	/**
	 * 
	 * @param reader
	 *            the request reader holding the response type
	 * @return true/false based on whether it is a valid type or not
	 */
	public static boolean validateResponseType(IQRequestReader reader) {
		return validResponseType.contains(reader.getResponseType());
	}

}
