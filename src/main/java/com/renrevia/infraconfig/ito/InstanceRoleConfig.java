package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.List;

/**
 * Full instance role record. It extends InstanceRoleConfigKey, so guid and referenceKey come from
 * the key and an InstanceRoleConfig can be passed to InstanceConfig.setInstanceRole. fromXml and
 * fromJSON narrow the key's return type.
 */
@CodeRevision("$Id: $")
public interface InstanceRoleConfig extends InstanceRoleConfigKey
{
   /**
    * Hides the key's MODE_CLASS_NAME. The value read depends on the static type named.
    */
   public static final String MODE_CLASS_NAME = "InstanceRoleConfig";

   /**
    * Audit properties with the same names and types as on the other config records.
    */
   public static final String DATE_ADDED        = "dateAdded";
   public static final String DATE_MODIFIED     = "dateModified";
   public static final String CREATE_USER       = "createUser";
   public static final String UPDATE_USER       = "updateUser";
   public static final String REVISION          = "revision";
   /**
    * Role operations are plain Strings in a List with add and remove helpers. The interface sets
    * no rule on duplicates or order.
    */
   public static final String ROLE_OPERATIONS   = "roleOperations";

   /**
    * Gets the date added for this InstanceRoleConfig object<br/>
    * 
    * @return Date containing the date added
    */
   public abstract Date getDateAdded();
   
   
   
   /**
    * Sets the date added for this InstanceRoleConfig object<br/>
    * 
    * @param dateAdded Date containing the date added
    */
   public abstract void setDateAdded(Date dateAdded);   
   
   
   
   /**
    * Gets the date modified for this InstanceRoleConfig object<br/>
    * 
    * @return Date containing the date modified
    */
   public abstract Date getDateModified();
   
   
   
   /**
    * Sets the date modified for this InstanceRoleConfig object<br/>
    * 
    * @param dateModified Date containing the date modified
    */
   public abstract void setDateModified(Date dateModified);   
   
   
   
   /**
    * Gets the create user for this InstanceRoleConfig object<br/>
    * 
    * @return String containing the create user
    */
   public abstract String getCreateUser();
   
   
   
   /**
    * Sets the create user for this InstanceRoleConfig object<br/>
    * 
    * @param createUser String containing the create user
    */
   public abstract void setCreateUser(String createUser);   
   
   
   
   /**
    * Gets the update user for this InstanceRoleConfig object<br/>
    * 
    * @return String containing the update user
    */
   public abstract String getUpdateUser();
   
   
   
   /**
    * Sets the update user for this InstanceRoleConfig object<br/>
    * 
    * @param updateUser String containing the update user
    */
   public abstract void setUpdateUser(String updateUser);   
   
   
   
   /**
    * Gets the revision for this InstanceRoleConfig object<br/>
    * 
    * @return long containing the revision
    */
   public abstract long getRevision();
   
   
   
   /**
    * Sets the revision for this InstanceRoleConfig object<br/>
    * 
    * @param revision long containing the revision
    */
   public abstract void setRevision(long revision);   
   
   
   
   /**
    * Gets the role operations for this InstanceRoleConfig object<br/>
    * 
    * @return List containing the role operations
    */
   public abstract List<String> getRoleOperations();
   
   
   
   /**
    * Sets the role operations for this InstanceRoleConfig object<br/>
    * 
    * @param roleOperations List containing the role operations
    */
   public abstract void setRoleOperations(List<String> roleOperations);   
   
   
   
   /**
    * Adds the String value for this InstanceRoleConfig object<br/>
    * 
    * @param roleOperation String to add for roleOperations
    */   
   public abstract void addToRoleOperations(String roleOperation);
   
   
   
   /**
    * Removes the String value from this InstanceRoleConfig object<br/>
    * 
    * @param roleOperation String to remove from roleOperations
    */   
   public abstract void removeFromRoleOperations(String roleOperation);
   
   
   /**
    * Gets the XML representation for this InstanceRoleConfig object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this InstanceRoleConfig object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the InstanceRoleConfig from the XML representation<br/>
    * 
    * @param asFragment String representing the InstanceRoleConfig
    * 
    * @return InstanceRoleConfig containing the InstanceRoleConfig 
    */
   public abstract InstanceRoleConfig fromXml(String asFragment);
   
   
   /**
    * Gets the InstanceRoleConfig from the JSON representation<br/>
    * 
    * @param asFragment String representing the InstanceRoleConfig
    * 
    * @return InstanceRoleConfig containing the InstanceRoleConfig 
    */
   public abstract InstanceRoleConfig fromJSON(String asFragment);
   
   

}
