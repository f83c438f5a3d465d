package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * ModeInfo - common superclass for all mode-specific XXXInfo beans.
 */
@CodeRevision("$Id: ModeInfo.java 42648 2012-06-18 15:50:10Z dev.two@vendor.example $")
public interface ModeInfo extends DetailInterfaceObject
{
  /** Name of Service Provide */
  String NAME = "name";

  /**
   * Setter for the service provide name. One of CSC, tnt, knowledgeCloud or
   * webCollab
   * 
   * @param name
   *          the service provide name
   */
  void setName(String name);

  /**
   * Getter for the service provide name
   * 
   * @return the service provide name
   */
  String getName();

  /**
   * Returns whether or not the mode is active
   * 
   * @return whether or not the mode is active
   */
  boolean isActive();
} //~End of ModeInfo interface.
