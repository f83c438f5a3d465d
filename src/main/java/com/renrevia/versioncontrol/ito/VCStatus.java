package com.renrevia.versioncontrol.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;
import com.renrevia.versioncontrol.VCStatusType;

import java.util.Date;

/**
 * Contract for the status of one item. It holds referenceKey, path, revision, the last change's
 * user, date and message, a VCStatusType status, and lock details in lockUser, lockMessage,
 * lockDate and isLocked. isLocked is a separate boolean with its own setter. Nothing in the shown
 * implementation ties it to the three lock fields, so a record can report locked with a null
 * lockUser, or unlocked with a lockUser set. Callers that read lock state must decide which field
 * they trust and set the others to match. The string constants are the property names and are
 * duplicated with equal values in AbstractVCStatus, which hides them. fromXml and fromJSON return
 * a parsed object; the implementation never reads or changes the receiver. The parsers require a
 * non-null, non-empty string, and toXml and toJSON require a non-null receiver. Only referenceKey,
 * path and status are checked by the implementation's isValid.
 */
@CodeRevision ( "$Id: $" )
public interface VCStatus extends
    DetailInterfaceObject
{
  /**
   * The VCStatus mode class name.
   */
  public static final String MODE_CLASS_NAME = "VCStatus";
  
  /**
   * The property name for referenceKey.
   */
  public static final String REFERENCE_KEY = "referenceKey";
  
  /**
   * The property name for path.
   */
  public static final String PATH = "path";
  
  /**
   * The property name for revision.
   */
  public static final String REVISION = "revision";
  
  /**
   * The property name for user.
   */
  public static final String USER = "user";
  
  /**
   * The property name for date.
   */
  public static final String DATE = "date";
  
  /**
   * The property name for message.
   */
  public static final String MESSAGE = "message";
  
  /**
   * The property name for status.
   */
  public static final String STATUS = "status";
  
  /**
   * The property name for lockUser.
   */
  public static final String LOCK_USER = "lockUser";
  
  /**
   * The property name for lockMessage.
   */
  public static final String LOCK_MESSAGE = "lockMessage";
  
  /**
   * The property name for lockDate.
   */
  public static final String LOCK_DATE = "lockDate";
  
  /**
   * The property name for isLocked.
   */
  public static final String IS_LOCKED = "isLocked";
  
  /**
   * Sets the referenceKey property.
   * 
   * @param value
   *          The value to set.
   */
  void setReferenceKey(
      String value);

  /**
   * Returns the referenceKey property.
   * 
   * @return The requested property.
   */
  String getReferenceKey();
  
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
   * Sets the user property.
   * 
   * @param value
   *          The value to set.
   */
  void setUser(
      String value);

  /**
   * Returns the user property.
   * 
   * @return The requested property.
   */
  String getUser();
  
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
   * Sets the message property.
   * 
   * @param value
   *          The value to set.
   */
  void setMessage(
      String value);

  /**
   * Returns the message property.
   * 
   * @return The requested property.
   */
  String getMessage();
  
  /**
   * Sets the status property.
   * 
   * @param value
   *          The value to set.
   */
  void setStatus(
      VCStatusType value);

  /**
   * Returns the status property.
   * 
   * @return The requested property.
   */
  VCStatusType getStatus();
  
  /**
   * Sets the lockUser property.
   * 
   * @param value
   *          The value to set.
   */
  void setLockUser(
      String value);

  /**
   * Returns the lockUser property.
   * 
   * @return The requested property.
   */
  String getLockUser();
  
  /**
   * Sets the lockMessage property.
   * 
   * @param value
   *          The value to set.
   */
  void setLockMessage(
      String value);

  /**
   * Returns the lockMessage property.
   * 
   * @return The requested property.
   */
  String getLockMessage();
  
  /**
   * Sets the lockDate property.
   * 
   * @param value
   *          The value to set.
   */
  void setLockDate(
      Date value);

  /**
   * Returns the lockDate property.
   * 
   * @return The requested property.
   */
  Date getLockDate();
  
  /**
   * Sets the isLocked property.
   * 
   * @param value
   *          The value to set.
   */
  void setIsLocked(
      boolean value);

  /**
   * Returns the isLocked property.
   * 
   * @return The requested property.
   */
  boolean getIsLocked();
  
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
   * @see VCStatusSerializer.toXml(VCStatus)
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
   * @see VCStatusSerializer.toJSON(VCStatus)
   */
  String toJSON();
  
  /**
   * <p>
   * Parses a XML representation of a VCStatus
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
   * @return VCStatus The VCStatus object matching
   *            the XML representation.
   * 
   * @memo.origin Generated
   * 
   * @see VCStatusSerializer.fromXml(String)
   */
  VCStatus fromXml(
      String str);
  
  /**
   * <p>
   * Parses a JSON representation of a VCStatus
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
   * @return VCStatus The VCStatus object matching
   *            the JSON representation.
   * 
   * @memo.origin Generated
   * 
   * @see VCStatusSerializer.fromJSON(String)
   */
  VCStatus fromJSON(
      String str);
}
