/*
 * Abstract base that joins InterfaceObjectImpl with the DetailInterfaceObject contract and adds no
 * members of its own.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision(value="$Id: DetailInterfaceObjectImpl.java 42648 2012-06-18 15:50:10Z builder@vendor.example $")
public abstract class DetailInterfaceObjectImpl extends InterfaceObjectImpl implements DetailInterfaceObject
   {
   }
