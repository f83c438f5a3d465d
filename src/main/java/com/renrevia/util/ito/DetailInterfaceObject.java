package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;

/**
 * <p>
 * DetailInterfaceObject.  This interface is implemented by
 * InterfaceObjects that are meant to be the detail objects of
 * ListInterfaceObjects
 * </p>
 */
@CodeRevision(value="$Id: DetailInterfaceObject.java 42648 2012-06-18 15:50:10Z builder@vendor.example $")
public interface DetailInterfaceObject extends Serializable, InterfaceObject, IQSerializable
   {
   /**
    * Every detail object has to produce both XML and JSON text.
    */
   public String toXml();

   public String toJSON();
   }
