package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * Identity part of a database record, holding only guid and referenceKey. The lower-case k is part
 * of both the type name and MODE_CLASS_NAME.
 */
@CodeRevision("$Id: $")
public interface DataBaseConfigkey extends DetailInterfaceObject
{
   /**
    * Equals this interface's simple name exactly, lower-case k included. DataBaseConfig hides it
    * with "DataBaseConfig".
    */
   public static final String MODE_CLASS_NAME = "DataBaseConfigkey";

   /**
    * Same values as GUID and REFERENCE_KEY on the other key interfaces.
    */
   public static final String GUID          = "guid";
   public static final String REFERENCE_KEY = "referenceKey";

   /**
    * Gets the guid for this DataBaseConfigkey object<br/>
    * 
    * @return String containing the guid
    */
   public abstract String getGuid();
   
   
   
   /**
    * Sets the guid for this DataBaseConfigkey object<br/>
    * 
    * @param guid String containing the guid
    */
   public abstract void setGuid(String guid);   
   
   
   
   /**
    * Gets the reference key for this DataBaseConfigkey object<br/>
    * 
    * @return String containing the reference key
    */
   public abstract String getReferenceKey();
   
   
   
   /**
    * Sets the reference key for this DataBaseConfigkey object<br/>
    * 
    * @param referenceKey String containing the reference key
    */
   public abstract void setReferenceKey(String referenceKey);   
   
   
  /**
    * Gets the XML representation for this DataBaseConfigkey object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this DataBaseConfigkey object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the DataBaseConfigkey from the XML representation<br/>
    * 
    * @param asFragment String representing the DataBaseConfigkey
    * 
    * @return DataBaseConfigkey containing the DataBaseConfigkey 
    */
   public abstract DataBaseConfigkey fromXml(String asFragment);
   
   
   /**
    * Gets the DataBaseConfigkey from the JSON representation<br/>
    * 
    * @param asFragment String representing the DataBaseConfigkey
    * 
    * @return DataBaseConfigkey containing the DataBaseConfigkey 
    */
   public abstract DataBaseConfigkey fromJSON(String asFragment);
   

}
