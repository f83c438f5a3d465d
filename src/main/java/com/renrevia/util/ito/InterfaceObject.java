package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;

/**
 * Base contract for interface objects: serializable, and able to report validity.
 */
@CodeRevision("$Id: InterfaceObject.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public interface InterfaceObject extends Serializable
{

	/**
	 * Returns true if this interface object is valid.
	 */
	public boolean isValid();
}
