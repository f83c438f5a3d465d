package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * Identity part of an application record, holding only guid and referenceKey. ApplicationConfig
 * extends it and inherits both.
 */
@CodeRevision("$Id: $")
public interface ApplicationConfigKey extends DetailInterfaceObject
{

   /**
    * Equals this interface's simple name. ApplicationConfig hides this constant with its own
    * value.
    */
   public static final String MODE_CLASS_NAME = "ApplicationConfigKey";

   /**
    * GUID and REFERENCE_KEY name the properties behind getGuid and getReferenceKey.
    */
   public static final String GUID          = "guid";
   public static final String REFERENCE_KEY = "referenceKey";

   /**
    * @return  guid
    */
   public abstract String getGuid();

   /**
    * @param guid  the guid to set
    */
   public abstract void setGuid(String guid);

   /**
    * @return  referenceKey
    */
   public abstract String getReferenceKey();

   /**
    * @param referenceKey  the referenceKey to set
    */
   public abstract void setReferenceKey(String referenceKey);

   
   /**
    * Gets the XML representation for this ApplicationConfigKey object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this ApplicationConfigKey object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the ApplicationConfigKey from the XML representation<br/>
    * 
    * @param asFragment String representing the ApplicationConfigKey
    * 
    * @return ApplicationConfigKey containing the ApplicationConfigKey 
    */
   public abstract ApplicationConfigKey fromXml(String asFragment);
   
   
   /**
    * Gets the ApplicationConfigKey from the JSON representation<br/>
    * 
    * @param asFragment String representing the ApplicationConfigKey
    * 
    * @return ApplicationConfigKey containing the ApplicationConfigKey 
    */
   public abstract ApplicationConfigKey fromJSON(String asFragment);

}
