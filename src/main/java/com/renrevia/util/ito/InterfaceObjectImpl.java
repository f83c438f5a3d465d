/*
 * Empty abstract base for interface objects; each concrete subclass must still supply isValid from
 * InterfaceObject.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: InterfaceObjectImpl.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public abstract class InterfaceObjectImpl implements InterfaceObject
{
	
}
