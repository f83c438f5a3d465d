package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.Date;
import java.util.List;

/**
 * Generic DetailInterfaceObject for FieldLists used in predictive search
 */
@CodeRevision("$Id: $")
public interface IQFieldList extends DetailInterfaceObject
{
  /** The name of the class */
  String MODE_CLASS_NAME = "IQFieldList";
    
  /** The timestamp */
  String TIMESTAMP = "timestamp";
  
  /** The list of detected field values */
  String FIELD_VALUES = "fieldValues";
    
  /**
   * Setter for the timestamp attribute
   * 
   * @param timestamp
   *          the timestamp
   */
  void setTimestamp(Date timestamp);

  /**
   * Getter for the timestamp attribute
   * 
   * @return the timestamp
   */
  Date getTimestamp();
  
  /**
   * Setter for the field values attribute
   * 
   * @param fieldValues the list of detected field values
   */
  void setFieldValues(List<IQFieldValue> fieldValues);

  /**
   * Getter for the field values attribute
   * 
   * @return the list of detected field values
   */
  List<IQFieldValue> getFieldValues();
  
  /**
   * Add a field value to the list
   * 
   * @param fieldValue the field value
   */
  void addToFieldValues(IQFieldValue fieldValue);
  
  /**
   * Remove a field value from the list
   * 
   * @param fieldValue the field value
   */
  void removeFromFieldValues(IQFieldValue fieldValue);

  /**
   * Generate XML for the class, save in database, sync up with
   * external repository, etc.
   * @return generation result
   */  
  @Override
  String toXml();
  
  /**
   * Generate JSON for the class.
   * @return JSON for the class
   */
  @Override
  String toJSON();

  /**
   * Fill the class attributes from an XML
   * @param xml
   * @return generation result
   */  
  IQFieldList fromXml(String xml);
  
  /**
   * Fill the class attributes from an JSON
   * @param json
   * @return generation result
   */
  IQFieldList fromJSON(String json);
} //~End of IQFieldList interface.
