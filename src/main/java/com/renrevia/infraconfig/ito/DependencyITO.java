package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * Describes a dependency by class name, package, a referenced property name and the referenced
 * object itself. It extends DetailInterfaceObject directly and has no guid or referenceKey.
 */
@CodeRevision("$Id: $")
public interface DependencyITO extends DetailInterfaceObject
{
   /**
    * Equals this interface's simple name.
    */
   public static final String MODE_CLASS_NAME = "DependencyITO";

   /**
    * The class name and the package are separate Strings. Joining them into a qualified name is
    * left to callers.
    */
   public static final String CLASS_NAME                = "className";
   public static final String CLASS_PACKAGE             = "classPackage";
   public static final String REFERENCED_PROPERTY       = "referencedProperty";
   /**
    * The referenced object is typed Object, so any value is accepted and the compiler checks
    * nothing about what is stored or read back.
    */
   public static final String REFERENCED_OBJECT         = "referencedObject";

   /**
    * Gets the class name for this DependencyITO object<br/>
    * 
    * @return String containing the class name
    */
   public abstract String getClassName();
   
   
   
   /**
    * Sets the class name for this DependencyITO object<br/>
    * 
    * @param className String containing the class name
    */
   public abstract void setClassName(String className);   
   
   
   
   /**
    * Gets the class package for this DependencyITO object<br/>
    * 
    * @return String containing the class package
    */
   public abstract String getClassPackage();
   
   
   
   /**
    * Sets the class package for this DependencyITO object<br/>
    * 
    * @param classPackage String containing the class package
    */
   public abstract void setClassPackage(String classPackage);   
   
   
   
   /**
    * Gets the referenced property for this DependencyITO object<br/>
    * 
    * @return String containing the referenced property
    */
   public abstract String getReferencedProperty();
   
   
   
   /**
    * Sets the referenced property for this DependencyITO object<br/>
    * 
    * @param referencedProperty String containing the referenced property
    */
   public abstract void setReferencedProperty(String referencedProperty);   
   
   
   
   /**
    * Gets the referenced object for this DependencyITO object<br/>
    * 
    * @return Object containing the referenced object
    */
   public abstract Object getReferencedObject();
   
   
   
   /**
    * Sets the referenced object for this DependencyITO object<br/>
    * 
    * @param referencedObject Object containing the referenced object
    */
   public abstract void setReferencedObject(Object referencedObject);   
   
   

   /**
    * Gets the XML representation for this DependencyITO object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this DependencyITO object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the DependencyITO from the XML representation<br/>
    * 
    * @param asFragment String representing the DependencyITO
    * 
    * @return DependencyITO containing the DependencyITO 
    */
   public abstract DependencyITO fromXml(String asFragment);
   
   
   /**
    * Gets the DependencyITO from the JSON representation<br/>
    * 
    * @param asFragment String representing the DependencyITO
    * 
    * @return DependencyITO containing the DependencyITO 
    */
   public abstract DependencyITO fromJSON(String asFragment);
   

}
