package com.renrevia.versioncontrol.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.Date;

/**
 * Contract for one log record holding revision, author, date and logMessage. The string constants
 * are the property names. AbstractVCLogEntry redeclares them with the same values, so the two sets
 * must be kept in step. fromXml and fromJSON are called on an instance, but the shown
 * implementation never touches the receiver, so callers must use the returned object. The
 * implementation starts revision at 0, not the -1 used for VCInfo and VCStatus. A default revision
 * therefore cannot be told apart by one shared sentinel across these types.
 */
@CodeRevision ( "$Id: $" )
public interface VCLogEntry extends
    DetailInterfaceObject
{
  /**
   * The VCLogEntry mode class name.
   */
  public static final String MODE_CLASS_NAME = "VCLogEntry";
  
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
   * The property name for logMessage.
   */
  public static final String LOG_MESSAGE = "logMessage";
  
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
   * Sets the logMessage property.
   * 
   * @param value
   *          The value to set.
   */
  void setLogMessage(
      String value);

  /**
   * Returns the logMessage property.
   * 
   * @return The requested property.
   */
  String getLogMessage();
  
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
   * @see VCLogEntrySerializer.toXml(VCLogEntry)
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
   * @see VCLogEntrySerializer.toJSON(VCLogEntry)
   */
  String toJSON();
  
  /**
   * <p>
   * Parses a XML representation of a VCLogEntry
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
   * @return VCLogEntry The VCLogEntry object matching
   *            the XML representation.
   * 
   * @memo.origin Generated
   * 
   * @see VCLogEntrySerializer.fromXml(String)
   */
  VCLogEntry fromXml(
      String str);
  
  /**
   * <p>
   * Parses a JSON representation of a VCLogEntry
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
   * @return VCLogEntry The VCLogEntry object matching
   *            the JSON representation.
   * 
   * @memo.origin Generated
   * 
   * @see VCLogEntrySerializer.fromJSON(String)
   */
  VCLogEntry fromJSON(
      String str);
}
