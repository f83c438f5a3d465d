package com.renrevia.versioncontrol.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.Date;

/**
 * Contract for a version-control info record holding revision, author, date, repositoryPath and
 * path. The string constants are the property names. AbstractVCInfo declares copies with the same
 * names that hide these, so both sets must keep equal values. fromXml and fromJSON are called on
 * an instance, but AbstractVCInfo passes the string straight to VCInfoSerializer and never reads
 * or changes the receiver. The parsed object must therefore be taken from the return value. The
 * stated preconditions are a non-null receiver for toXml and toJSON, and a non-null, non-empty
 * string for the parsers.
 */
@CodeRevision ( "$Id: $" )
public interface VCInfo extends
    DetailInterfaceObject
{
  /**
   * The VCInfo mode class name.
   */
  public static final String MODE_CLASS_NAME = "VCInfo";
  
  /**
   * The property name for revision.
   */
  public static final String REVISION = "revision";
  
  /**
   * The property name for author.
   */
  public static final String AUTHOR = "author";
  
  /**
   * The property name for date.
   */
  public static final String DATE = "date";
  
  /**
   * The property name for repositoryPath.
   */
  public static final String REPOSITORY_PATH = "repositoryPath";
  
  /**
   * The property name for path.
   */
  public static final String PATH = "path";
  
  /**
   * Sets the revision property.
   * 
   * @param value
   *          The value to set.
   */
  void setRevision(
      long value);

  /**
   * Returns the revision property.
   * 
   * @return The requested property.
   */
  long getRevision();
  
  /**
   * Sets the author property.
   * 
   * @param value
   *          The value to set.
   */
  void setAuthor(
      String value);

  /**
   * Returns the author property.
   * 
   * @return The requested property.
   */
  String getAuthor();
  
  /**
   * Sets the date property.
   * 
   * @param value
   *          The value to set.
   */
  void setDate(
      Date value);

  /**
   * Returns the date property.
   * 
   * @return The requested property.
   */
  Date getDate();
  
  /**
   * Sets the repositoryPath property.
   * 
   * @param value
   *          The value to set.
   */
  void setRepositoryPath(
      String value);

  /**
   * Returns the repositoryPath property.
   * 
   * @return The requested property.
   */
  String getRepositoryPath();
  
  /**
   * Sets the path property.
   * 
   * @param value
   *          The value to set.
   */
  void setPath(
      String value);

  /**
   * Returns the path property.
   * 
   * @return The requested property.
   */
  String getPath();
  
  /**
   * <p>
   * Creates a XML representation of this object.
   * </p>
   * <p>
   * <p>
   * Pre-requisites:
   * <ul>
   * <li>The object is not null.</li>
   * </ul>
   * </p>
   * 
   * @return String
   *           The XML representation of this object.
   * 
   * @memo.origin Generated
   * 
   * @see VCInfoSerializer.toXml(VCInfo)
   */
  String toXml(); 
  
  /**
   * <p>
   * Creates a JSON representation of this object.
   * </p>
   * <p>
   * <p>
   * Pre-requisites:
   * <ul>
   * <li>The object is not null.</li>
   * </ul>
   * </p>
   * 
   * @return String
   *           The JSON representation of this object.
   * 
   * @memo.origin Generated
   * 
   * @see VCInfoSerializer.toJSON(VCInfo)
   */
  String toJSON();
  
  /**
   * <p>
   * Parses a XML representation of a VCInfo
   * object.
   * </p>
   * <p>
   * <p>
   * Pre-requisites:
   * <ul>
   * <li>The XML string is not null and not empty.</li>
   * </ul>
   * </p>
   * 
   * @param str
   *          The XML representation to be parsed.
   * 
   * @return VCInfo The VCInfo object matching
   *            the XML representation.
   * 
   * @memo.origin Generated
   * 
   * @see VCInfoSerializer.fromXml(String)
   */
  VCInfo fromXml(
      String str);
  
  /**
   * <p>
   * Parses a JSON representation of a VCInfo
   * object.
   * </p>
   * <p>
   * <p>
   * Pre-requisites:
   * <ul>
   * <li>The JSON string is not null and not empty.</li>
   * </ul>
   * </p>
   * 
   * @param str
   *          The JSON representation to be parsed.
   * 
   * @return VCInfo The VCInfo object matching
   *            the JSON representation.
   * 
   * @memo.origin Generated
   * 
   * @see VCInfoSerializer.fromJSON(String)
   */
  VCInfo fromJSON(
      String str);
}
