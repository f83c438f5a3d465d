package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * Describes one environment variable by name, type, validator and description. ApplicationConfig
 * keeps a List of these. It extends DetailInterfaceObject directly and has no guid or
 * referenceKey.
 */
@CodeRevision("$Id: $")
public interface EnvironmentVariableITO extends DetailInterfaceObject
{
   /**
    * Equals this interface's simple name.
    */
   public static final String MODE_CLASS_NAME = "EnvironmentVariableITO";

   /**
    * NAME and DESCRIPTION have the same values as ApplicationConfig.NAME and
    * ApplicationConfig.DESCRIPTION.
    */
   public static final String NAME        = "name";
   /**
    * Type and validator are plain Strings. The interface holds the variable's definition, not its
    * value.
    */
   public static final String TYPE        = "type";
   public static final String VALIDATOR   = "validator";
   public static final String DESCRIPTION = "description";

   /**
    * Gets the name for this EnvironmentVariableITO object<br/>
    * 
    * @return String containing the name
    */
   public abstract String getName();
   
   
   
   /**
    * Sets the name for this EnvironmentVariableITO object<br/>
    * 
    * @param name String containing the name
    */
   public abstract void setName(String name);   
   
   
   
   /**
    * Gets the type for this EnvironmentVariableITO object<br/>
    * 
    * @return String containing the type
    */
   public abstract String getType();
   
   
   
   /**
    * Sets the type for this EnvironmentVariableITO object<br/>
    * 
    * @param type String containing the type
    */
   public abstract void setType(String type);   
   
   
   
   /**
    * Gets the validator for this EnvironmentVariableITO object<br/>
    * 
    * @return String containing the validator
    */
   public abstract String getValidator();
   
   
   
   /**
    * Sets the validator for this EnvironmentVariableITO object<br/>
    * 
    * @param validator String containing the validator
    */
   public abstract void setValidator(String validator);   
   
   
   
   /**
    * Gets the description for this EnvironmentVariableITO object<br/>
    * 
    * @return String containing the description
    */
   public abstract String getDescription();
   
   
   
   /**
    * Sets the description for this EnvironmentVariableITO object<br/>
    * 
    * @param description String containing the description
    */
   public abstract void setDescription(String description);   
   
   

   /**
    * Gets the XML representation for this EnvironmentVariableITO object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this EnvironmentVariableITO object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the EnvironmentVariableITO from the XML representation<br/>
    * 
    * @param asFragment String representing the EnvironmentVariableITO
    * 
    * @return EnvironmentVariableITO containing the EnvironmentVariableITO 
    */
   public abstract EnvironmentVariableITO fromXml(String asFragment);
   
   
   /**
    * Gets the EnvironmentVariableITO from the JSON representation<br/>
    * 
    * @param asFragment String representing the EnvironmentVariableITO
    * 
    * @return EnvironmentVariableITO containing the EnvironmentVariableITO 
    */
   public abstract EnvironmentVariableITO fromJSON(String asFragment);
   

}
