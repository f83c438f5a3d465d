package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * FieldValue - holds the information about a FieldValue
 */
@CodeRevision("$Id: $")
public interface IQFieldValue extends DetailInterfaceObject
{
  /** The name of the class */
  String MODE_CLASS_NAME = "IQFieldValue";

  /** The field name */
  String FIELD_NAME = "fieldName";

  /** The display name */
  String DISPLAY_NAME = "displayName";

  /** The string representation of the field type */
  String FIELD_TYPE = "fieldType";
  
  /**
   * Setter for the field name
   * 
   * @param fieldName the field name
   */
  void setFieldName(String fieldName);
  
  /**
   * Getter for the field name
   * 
   * @return  the field name
   */
  String getFieldName();
  

  /**
   * Setter for the display name
   * 
   * @param displayName the display name
   */
  void setDisplayName(String displayName);
  
  /**
   * Getter for the display name
   * 
   * @return the display name
   */
  String getDisplayName();
  

  /**
   * Setter for the field type, as a String
   * 
   * @param fieldType the field type, as a String
   */
  void setFieldType(String fieldType);
  
  /**
   * Getter for the field type, as a String
   * 
   * @return the field type, as a String
   */
  String getFieldType();
  
  /**
   * Generate XML for the class, save in database, sync up with external
   * repository, etc.
   * 
   * @return generation result
   */
  @Override
  String toXml();

  /**
   * Generate JSON for the class.
   * 
   * @return JSON for the class
   */
  @Override
  String toJSON();

  /**
   * Fill the class attributes from an XML
   * 
   * @param xml
   * @return generation result
   */
  IQFieldValue fromXml(String xml);

  /**
   * Fill the class attributes from an JSON
   * 
   * @param json
   * @return generation result
   */
  IQFieldValue fromJSON(String json);
} //~End of IQFieldValue interface.
