package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.List;

/**
 * LogLine - Holds a single log line.
 */
@CodeRevision("$Id: $")
public interface LogLine extends DetailInterfaceObject 
{
  /** The name of the class */
  String MODE_CLASS_NAME = "LogLine";

  /** Line Number within the transaction */
  public static final String LINE_NO = "lineNo";

  /** Message Code (corresponds to a Gold or Historical Gold Message) */
  public static final String MESSAGE_CODE = "messageCode";

  /** The Event Definition Id for the event */
  public static final String EVENT_ID = "eventId";

  /** List of parameters for the metric */
  public static final String PARAM_LIST = "paramList";

  /**
   * Setter for the Line Number within the transaction
   * 
   * @param lineNo the Line Number within the transaction
   */
  public void setLineNo(int lineNo);

  /**
   * Getter for lineNo attribute
   * 
   * @return lineNo the Line Number within the transaction
   */
  public int getLineNo();

  /**
   * Setter for the Message Code (corresponds to a Gold or Historical Gold
   * Message)
   * 
   * @param messageCode the Message Code (corresponds to a Gold or Historical Gold
   *   Message)
   */
  public void setMessageCode(String messageCode);

  /**
   * Getter for messageCode attribute
   * 
   * @return messageCode the Message Code (corresponds to a Gold or Historical
   *   Gold Message)
   */
  public String getMessageCode();

  /**
   * Setter for the Event Definition Id for the event
   * 
   * @param eventId the Event Definition Id for the event
   */
  public void setEventId(String eventId);

  /**
   * Getter for eventId attribute
   * 
   * @return eventId the Event Definition Id for the event
   */
  public String getEventId();

  /**
   * Setter for the List of parameters for the metric
   * 
   * @param paramList the new list of parameters for the metric
   */
  public void setParamList(List<String> paramList);

  /**
   * Getter for paramList attribute
   * 
   * @return paramList List of parameters for the metric
   */
  public List<String> getParamList();

  /**
   * Adds a parameter to the list of parameters for the metric
   * 
   * @param paramList the parameter to be added
   */
  public void addToParamList(String paramList);    
  
  /**
   * Removes a parameter from the list of parameters for the metric
   * 
   * @param paramList the parameter to be removed
   */  
  public void removeFromParamList(String paramList);    
  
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
  LogLine fromXml(String xml);

  /**
   * Fill the class attributes from an JSON
   * 
   * @param json
   * @return generation result
   */
  LogLine fromJSON(String json);
} //~End of LogLine interface.
