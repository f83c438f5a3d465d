package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.List;

/**
 * FacetTreeNode - a simple representation of a facet tree node for front-end consumption.
 */
@CodeRevision("$Id: $")
public interface FacetTreeNode extends DetailInterfaceObject
{
  /** The name of the class */
  String MODE_CLASS_NAME = "FacetTreeNode";
  
  /** The fully-qualified facet name for the parent of this child */
  String FACET_FULL_NAME = "facetFullName";

  /** The fully-qualified facet names (as Strings) for every child table */
  String CHILDREN = "children";
  
  
  /**
   * Setter for the fully-qualified facet name (a String) of the parent
   * 
   * @param facetFullName the fully-qualified facet name of the parent
   */
  void setFacetFullName(String facetFullName);

  /**
   * Getter for the fully-qualified facet name of the parent
   * 
   * @return the fully-qualified facet name of the parent
   */
  String getFacetFullName();
  
  
  /**
   * Setter for the list of child facet String
   * 
   * @param children the list of child facets (should be Strings)
   */
  void setChildren(List<String> children);

  /**
   * Getter for the list of child facets (should be Strings)
   * 
   * @return the list of children (should be Strings)
   */
  List<String> getChildren();
  
  /**
   * Add a child to the current object
   * 
   * @param child the object to add - should be a String
   */
  void addToChildren(String child);
  
  /**
   * Remove a child from the current object
   * 
   * @param child the object to remove - should be a String
   */
  void removeFromChildren(String child);
  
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
  FacetTreeNode fromXml(String xml);
  
  /**
   * Fill the class attributes from an JSON
   * @param json
   * @return generation result
   */
  FacetTreeNode fromJSON(String json);
} //~End of FacetTreeNode interface.
