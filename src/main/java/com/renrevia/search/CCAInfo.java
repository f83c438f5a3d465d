package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * CCAInfo - Holds the information for the CCA webapp.
 */
@CodeRevision("$Id: CCAInfo.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public interface CCAInfo extends ModeInfo
{
  /** The name of the class */
  String MODE_CLASS_NAME = "CCAInfo";

  /** Name of Service Provide */
  String NAME = "name";

  /** Is CCA is connected to the server or not */
  String CONNECTED = "connected";

  /** Case description */
  String CASE_DESCRIPTION = "caseDescription";

  /** External Solution List Object */
  String EXT_SOLUTION_LIST = "extSolutionList";

  /** CSC Support Cloud (SRKey) product */
  String SRKEY = "SRKey";

  /** CSC Support Cloud (System) product */
  String SYSTEM = "system";

  /** Product Specific Content Ids */
  String CONTENT_IDS = "contentIds";

  /** Custom field for Knowledge Cloud */
  String ANSWER_SOLUTION_LIST = "answerSolutionList";

  /** Answer Types for answer searches */
  String TYPES = "types";

  /**
   * Setter for the service provide name. One of CSC, tnt, knowledgeCloud or
   * webCollab
   * 
   * @param name
   *          the service provide name
   */
  @Override
  void setName(String name);

  /**
   * Getter for the service provide name
   * 
   * @return the service provide name
   */
  @Override
  String getName();

  /**
   * Setter for the status of CCA, Connected = true disconnected = false
   * 
   * @param connected
   *          as a boolean
   */
  void setConnected(boolean connected);

  /**
   * Getter for the status of CCA, Connected = true disconnected = false
   * 
   * @return connected as a boolean
   */
  boolean getConnected();

  /**
   * Setter for the case description object
   * 
   * @param caseDescription
   */
  void setCaseDescription(String caseDescription);

  /**
   * Getter for the case description object
   * 
   * @return caseDescription
   */
  String getCaseDescription();

  /**
   * Setter for the selected external solution list object
   * 
   * @param extSolutionList
   */
  void setExtSolutionList(String extSolutionList);

  /**
   * Getter for the selected external solution list object
   * 
   * @return extSolutionList
   */
  String getExtSolutionList();

  /**
   * Setter for the SRKey Product String
   * 
   * @param SRKey
   */
  void setSRKey(String SRKey);

  /**
   * Getter for the SRKey Product String
   * 
   * @return SRKey
   */
  String getSRKey();

  /**
   * Setter for the system Product String
   * 
   * @param system
   */
  void setSystem(String system);

  /**
   * Getter for the system Product String
   * 
   * @return system
   */
  String getSystem();

  /**
   * Setter for the content Ids String
   * 
   * @param contentIds
   */
  void setContentIds(String contentIds);

  /**
   * Getter for the contentIds custom field
   * 
   * @return contentIds
   */
  String getContentIds();

  /**
   * Setter for the selected solution list object for Answer search
   * 
   * @param answerSolutionList
   */
  void setAnswerSolutionList(String answerSolutionList);

  /**
   * Getter for the selected solution list object for Answer search
   * 
   * @return answerSolutionList
   */
  String getAnswerSolutionList();

  /**
   * Setter for the types for Answer search
   * 
   * @param types
   */
  void setTypes(String types);

  /**
   * Getter for the types for Answer search
   * 
   * @return types
   */
  String getTypes();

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
  CCAInfo fromXml(String xml);

  /**
   * Fill the class attributes from an JSON
   * 
   * @param json
   * @return generation result
   */
  CCAInfo fromJSON(String json);
}
