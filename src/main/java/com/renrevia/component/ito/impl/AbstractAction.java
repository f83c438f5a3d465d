package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.DataElement;
import com.renrevia.component.ito.impl.serialize.ActionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A base implementation for ITOs that is used for providing default implementations
 * for common methods and values.  Extend this abstract class instead of the interface itself.
 *
 */
@CodeRevision("$Id: $")
public abstract class AbstractAction extends ActionKeyImpl
   implements Action
   {
   /** Property names */
   public static final String DATE_ADDED = "dateAdded";
   public static final String DATE_MODIFIED = "dateModified";
   public static final String CREATE_USER = "createUser";
   public static final String UPDATE_USER = "updateUser";
   public static final String REVISION = "revision";
   public static final String ACTION_PACKAGE = "actionPackage";
   public static final String CLIENT_REQUEST_PACKAGE = "clientRequestPackage";
   public static final String SERVICE_NAME = "serviceName";
   public static final String METHOD_NAME = "methodName";
   public static final String RETURN_DE = "returnDE";
   public static final String PARAMETERS = "parameters";

   /** Local class fields */
   private Date dateAdded = null;
   private Date dateModified = null;
   private String createUser = null;
   private String updateUser = null;
   private long revision = 0;
   /**
    * Defaults to a package name rather than null, so the actionPackage check in isValid() passes
    * unless a caller clears it.
    */
   private String actionPackage = "com.renrevia.component.actions";
   /**
    * This field, serviceName and methodName start null, so a new instance fails isValid() until
    * all three are set.
    */
   private String clientRequestPackage = null;
   private String serviceName = null;
   private String methodName = null;
   private DataElement returnDE = null;
   /**
    * Null until set or until the first addToParameters() call.
    */
   private List<DataElement> parameters = null;

   public void setDateAdded(Date value)
      {
      this.dateAdded = value;
      }
   
   public Date getDateAdded()
      {
      return this.dateAdded;
      }

   public void setDateModified(Date value)
      {
      this.dateModified = value;
      }
   
   public Date getDateModified()
      {
      return this.dateModified;
      }

   public void setCreateUser(String value)
      {
      this.createUser = value;
      }
   
   public String getCreateUser()
      {
      return this.createUser;
      }

   public void setUpdateUser(String value)
      {
      this.updateUser = value;
      }
   
   public String getUpdateUser()
      {
      return this.updateUser;
      }

   public void setRevision(long value)
      {
      this.revision = value;
      }
   
   public long getRevision()
      {
      return this.revision;
      }

   public void setActionPackage(String value)
      {
      this.actionPackage = value;
      }
   
   public String getActionPackage()
      {
      return this.actionPackage;
      }

   public void setClientRequestPackage(String value)
      {
      this.clientRequestPackage = value;
      }
   
   public String getClientRequestPackage()
      {
      return this.clientRequestPackage;
      }

   public void setServiceName(String value)
      {
      this.serviceName = value;
      }
   
   public String getServiceName()
      {
      return this.serviceName;
      }

   public void setMethodName(String value)
      {
      this.methodName = value;
      }
   
   public String getMethodName()
      {
      return this.methodName;
      }

   public void setReturnDE(DataElement value)
      {
      this.returnDE = value;
      }
   
   public DataElement getReturnDE()
      {
      return this.returnDE;
      }

   public void setParameters(List<DataElement> value)
      {
      // The list is stored as given, not copied. addToParameters() and removeFromParameters()
      // therefore change the caller's list too.
      this.parameters = value;
      }
   
   public List<DataElement> getParameters()
      {
      return this.parameters;
      }
   public void addToParameters(DataElement value)
      {
      // The list is created lazily, so getParameters() returns null until a parameter is added or
      // a list is set.
      if (null == parameters) parameters = new ArrayList<DataElement>();
      parameters.add(value);
      }
   public void removeFromParameters(DataElement value)
      {
      // A null list or an absent value makes this a no-op. Only the first equal element is removed
      // if the value occurs more than once.
      if (null != parameters && parameters.contains(value))
         parameters.remove(value);
      }
   /**
    * Serializes this object out to XML
    *
    * @return This object as an xml string
    */

   public String toXml() {
      return ActionSerializer.toXml(this);
   }

   /**
    * Serializes this object out to a JSON Object.
    *
    * @return This object as a json object
    */

   public String toJSON() {
      return ActionSerializer.toJSON(this);
   }

   /**
    * Reads in an XML string and creates an object representation of the Action from it.
    *
    * @return The object that was built from the xml string passed in
    * @param xml The XML string from which to build the object instance from.
    */

   public Action fromXml(String xml) {
      // This instance is not passed to the serializer and stays unchanged; use the returned
      // object.
      return ActionSerializer.fromXml(xml);
   }

   /**
    * Reads a JSON instance.
    *
    * @return An Action deserialized from JSON
    */

   public Action fromJSON(String json) {
      return ActionSerializer.fromJSON(json);
   }

   /**
    * Checks the values to ensure the ITO is in a valid state.
    */

   public boolean isValid() {
      // Starts from the inherited result, so checks from the superclass carry into the result.
      // returnDE and parameters are never checked here.
      boolean result = super.isValid();
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(actionPackage, "actionPackage"));
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(clientRequestPackage, "clientRequestPackage"));
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(serviceName, "serviceName"));
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(methodName, "methodName"));
      return result;
   }

   /**
    * Returns the String representation of this object, primarily
    * for debugging purposes.
    *
    * @return The String
    */
   public String toString()
      {
      StringBuffer sb = new StringBuffer();
      sb.append("Action (");

      sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
      sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
      sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
      sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
      sb.append(REVISION).append("=").append(this.revision).append("\t");
      sb.append(ACTION_PACKAGE).append("=").append(this.actionPackage).append("\t");
      sb.append(CLIENT_REQUEST_PACKAGE).append("=").append(this.clientRequestPackage).append("\t");
      sb.append(SERVICE_NAME).append("=").append(this.serviceName).append("\t");
      sb.append(METHOD_NAME).append("=").append(this.methodName).append("\t");
      // The parameters list is not printed.
      sb.append(RETURN_DE).append("=").append(this.returnDE).append("\t");

      sb.append("\t >> ");
      // The superclass text is nested after the ">>" marker, inside the closing parenthesis.
      sb.append(super.toString());

      sb.append(")");
      return sb.toString();
   }
   // end toString()

   }
