package com.renrevia.versioncontrol.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;
import com.renrevia.versioncontrol.VCStatusType;
import com.renrevia.versioncontrol.ito.VCStatus;
import com.renrevia.versioncontrol.ito.impl.serialize.VCStatusSerializer;

import java.util.Date;

/**
 * Base class for VCStatusImpl. All setters store values unchecked, and validity is only judged by
 * isValid. The lock fields and isLocked are independent, and no setter keeps them consistent with
 * one another. The constants below hide those in VCStatus and must keep the same values.
 */
@CodeRevision ( "$Id: $" )
public abstract class AbstractVCStatus extends
    DetailInterfaceObjectImpl implements
    VCStatus
{
  /**
   * The property name for referenceKey.
   */
  public static final String REFERENCE_KEY = "referenceKey"; //$NON-NLS-1$

  /**
   * The property name for path.
   */
  public static final String PATH = "path"; //$NON-NLS-1$

  /**
   * The property name for revision.
   */
  public static final String REVISION = "revision"; //$NON-NLS-1$

  /**
   * The property name for user.
   */
  public static final String USER = "user"; //$NON-NLS-1$

  /**
   * The property name for date.
   */
  public static final String DATE = "date"; //$NON-NLS-1$

  /**
   * The property name for message.
   */
  public static final String MESSAGE = "message"; //$NON-NLS-1$

  /**
   * The property name for status.
   */
  public static final String STATUS = "status"; //$NON-NLS-1$

  /**
   * The property name for lockUser.
   */
  public static final String LOCK_USER = "lockUser"; //$NON-NLS-1$

  /**
   * The property name for lockMessage.
   */
  public static final String LOCK_MESSAGE = "lockMessage"; //$NON-NLS-1$

  /**
   * The property name for lockDate.
   */
  public static final String LOCK_DATE = "lockDate"; //$NON-NLS-1$

  /**
   * The property name for isLocked.
   */
  public static final String IS_LOCKED = "isLocked"; //$NON-NLS-1$

  /**
   * <p>
   * The default constructor for <code>AbstractVCStatus</code> class.
   * </p>
   */
  public AbstractVCStatus()
  {
    super();
    this.referenceKey = null;
    this.path = null;
    // -1 marks a revision that was never set, matching AbstractVCInfo but not AbstractVCLogEntry,
    // which starts at 0.
    this.revision = -1;
    this.user = null;
    this.date = null;
    this.message = null;
    // status starts null, and isValid requires it to be non-null. A freshly built status is
    // therefore never valid until setStatus is called.
    this.status = null;
    this.lockUser = null;
    this.lockMessage = null;
    this.lockDate = null;
    // Unlocked by default, independent of lockUser, lockMessage and lockDate. Setting a lock user
    // does not flip this flag, and clearing this flag does not clear those fields.
    this.isLocked = false;
  }

  /**
   * The referenceKey property.
   */
  private String referenceKey;

  /**
   * Sets the referenceKey property.
   * 
   * @param value
   *          The value to set.
   */
  public void setReferenceKey(
      String value)
  {
    this.referenceKey = value;
  }

  /**
   * Returns the referenceKey property.
   * 
   * @return The requested property.
   */
  public String getReferenceKey()
  {
    return this.referenceKey;
  }

  /**
   * The path property.
   */
  private String path;

  /**
   * Sets the path property.
   * 
   * @param value
   *          The value to set.
   */
  public void setPath(
      String value)
  {
    this.path = value;
  }

  /**
   * Returns the path property.
   * 
   * @return The requested property.
   */
  public String getPath()
  {
    return this.path;
  }

  /**
   * The revision property.
   */
  private long revision;

  /**
   * Sets the revision property.
   * 
   * @param value
   *          The value to set.
   */
  public void setRevision(
      long value)
  {
    this.revision = value;
  }

  /**
   * Returns the revision property.
   * 
   * @return The requested property.
   */
  public long getRevision()
  {
    return this.revision;
  }

  /**
   * The user property.
   */
  private String user;

  /**
   * Sets the user property.
   * 
   * @param value
   *          The value to set.
   */
  public void setUser(
      String value)
  {
    this.user = value;
  }

  /**
   * Returns the user property.
   * 
   * @return The requested property.
   */
  public String getUser()
  {
    return this.user;
  }

  /**
   * The date property.
   */
  private Date date;

  /**
   * Sets the date property.
   * 
   * @param value
   *          The value to set.
   */
  public void setDate(
      Date value)
  {
    this.date = value;
  }

  /**
   * Returns the date property.
   * 
   * @return The requested property.
   */
  public Date getDate()
  {
    return this.date;
  }

  /**
   * The message property.
   */
  private String message;

  /**
   * Sets the message property.
   * 
   * @param value
   *          The value to set.
   */
  public void setMessage(
      String value)
  {
    this.message = value;
  }

  /**
   * Returns the message property.
   * 
   * @return The requested property.
   */
  public String getMessage()
  {
    return this.message;
  }

  /**
   * The status property.
   */
  private VCStatusType status;

  /**
   * Sets the status property.
   * 
   * @param value
   *          The value to set.
   */
  public void setStatus(
      VCStatusType value)
  {
    this.status = value;
  }

  /**
   * Returns the status property.
   * 
   * @return The requested property.
   */
  public VCStatusType getStatus()
  {
    return this.status;
  }

  /**
   * The lockUser property.
   */
  private String lockUser;

  /**
   * Sets the lockUser property.
   * 
   * @param value
   *          The value to set.
   */
  public void setLockUser(
      String value)
  {
    this.lockUser = value;
  }

  /**
   * Returns the lockUser property.
   * 
   * @return The requested property.
   */
  public String getLockUser()
  {
    return this.lockUser;
  }

  /**
   * The lockMessage property.
   */
  private String lockMessage;

  /**
   * Sets the lockMessage property.
   * 
   * @param value
   *          The value to set.
   */
  public void setLockMessage(
      String value)
  {
    this.lockMessage = value;
  }

  /**
   * Returns the lockMessage property.
   * 
   * @return The requested property.
   */
  public String getLockMessage()
  {
    return this.lockMessage;
  }

  /**
   * The lockDate property.
   */
  private Date lockDate;

  /**
   * Sets the lockDate property.
   * 
   * @param value
   *          The value to set.
   */
  public void setLockDate(
      Date value)
  {
    this.lockDate = value;
  }

  /**
   * Returns the lockDate property.
   * 
   * @return The requested property.
   */
  public Date getLockDate()
  {
    return this.lockDate;
  }

  /**
   * The isLocked property.
   */
  private boolean isLocked;

  /**
   * Sets the isLocked property.
   * 
   * @param value
   *          The value to set.
   */
  public void setIsLocked(
      boolean value)
  {
    // Only this flag changes. lockUser, lockMessage and lockDate keep their old values, so callers
    // releasing a lock must clear them separately if they should not remain.
    this.isLocked = value;
  }

  /**
   * Returns the isLocked property.
   * 
   * @return The requested property.
   */
  public boolean getIsLocked()
  {
    return this.isLocked;
  }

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
  public String toXml()
  {
    // Output reflects the fields at call time, including any mismatch between isLocked and the
    // other lock fields.
    return VCStatusSerializer.toXml(this);
  }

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
  public String toJSON()
  {
    return VCStatusSerializer.toJSON(this);
  }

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
  public VCStatus fromXml(
      String str)
  {
    // Neither reads nor changes this object; use the returned VCStatus.
    return VCStatusSerializer.fromXml(str);
  }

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
  public VCStatus fromJSON(
      String str)
  {
    return VCStatusSerializer.fromJSON(str);
  }

  /**
   * <p>
   * Evaluates the validity of the object (if all properties contain valid
   * values or not).
   * </p>
   * <p>
   * This method ensures the validity of mandatory fields.
   * </p>
   * 
   * @return true if all properties contain valid values - otherwise, returns
   *           false.
   */
  public boolean isValid()
  {
    boolean result = true;

    // Mandatory fields are referenceKey and path, which must be non-empty strings, and status,
    // which must be non-null. revision, user, date, message and all lock fields are not checked. A
    // record can be valid with a -1 revision and isLocked true but no lockUser.
    result = CommonValidations.eval( result, CommonValidations.isStringNonEmpty( referenceKey,
        REFERENCE_KEY ) );
    result = CommonValidations.eval( result, CommonValidations.isStringNonEmpty( path, PATH ) );
    // Unlike the string checks, this only tests for null, since status is a VCStatusType rather
    // than a string.
    result = CommonValidations.eval( result, CommonValidations.isObjectNotNull( status, STATUS ) );

    return result;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();

    // One line of eleven tab-separated name=value pairs, with no tab after isLocked. Nulls print
    // as "null", and status uses its own toString. A fresh object ends
    // "...lockDate=null\tisLocked=false)".
    sb.append( VCStatus.MODE_CLASS_NAME ).append( " (" ); //$NON-NLS-1$
    // Labels are literals and do not follow renames of the REFERENCE_KEY etc. constants.
    sb.append( "referenceKey" ).append( "=" ).append(
        this.referenceKey ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "path" ).append( "=" ).append(
        this.path ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "revision" ).append( "=" ).append(
        this.revision ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "user" ).append( "=" ).append(
        this.user ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "date" ).append( "=" ).append(
        this.date ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "message" ).append( "=" ).append(
        this.message ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "status" ).append( "=" ).append(
        this.status ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "lockUser" ).append( "=" ).append(
        this.lockUser ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "lockMessage" ).append( "=" ).append(
        this.lockMessage ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "lockDate" ).append( "=" ).append(
        this.lockDate ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "isLocked" ).append( "=" ).append( this.isLocked ); //$NON-NLS-1$ //$NON-NLS-2$
    sb.append( ")" ); //$NON-NLS-1$

    return sb.toString();
  }
}
