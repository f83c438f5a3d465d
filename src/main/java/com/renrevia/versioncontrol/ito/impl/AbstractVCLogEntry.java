package com.renrevia.versioncontrol.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.impl.serialize.VCLogEntrySerializer;

import java.util.Date;

/**
 * Base class for VCLogEntryImpl. Setters store whatever they are given, and validity is only
 * checked by isValid. The constants below hide those in VCLogEntry and must keep the same values.
 */
@CodeRevision ( "$Id: $" )
public abstract class AbstractVCLogEntry extends
    DetailInterfaceObjectImpl implements
    VCLogEntry
{
  /**
   * The property name for revision.
   */
  public static final String REVISION = "revision"; //$NON-NLS-1$

  /**
   * The property name for author.
   */
  public static final String AUTHOR = "author"; //$NON-NLS-1$

  /**
   * The property name for date.
   */
  public static final String DATE = "date"; //$NON-NLS-1$

  /**
   * The property name for logMessage.
   */
  public static final String LOG_MESSAGE = "logMessage"; //$NON-NLS-1$

  /**
   * <p>
   * The default constructor for <code>AbstractVCLogEntry</code> class.
   * </p>
   */
  public AbstractVCLogEntry()
  {
    super();
    // Starts at 0 rather than the -1 used by AbstractVCInfo and AbstractVCStatus. A zero revision
    // here can mean either "never set" or a real revision 0.
    this.revision = 0;
    this.author = null;
    this.date = null;
    this.logMessage = null;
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
   * The author property.
   */
  private String author;

  /**
   * Sets the author property.
   * 
   * @param value
   *          The value to set.
   */
  public void setAuthor(
      String value)
  {
    this.author = value;
  }

  /**
   * Returns the author property.
   * 
   * @return The requested property.
   */
  public String getAuthor()
  {
    return this.author;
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
   * The logMessage property.
   */
  private String logMessage;

  /**
   * Sets the logMessage property.
   * 
   * @param value
   *          The value to set.
   */
  public void setLogMessage(
      String value)
  {
    this.logMessage = value;
  }

  /**
   * Returns the logMessage property.
   * 
   * @return The requested property.
   */
  public String getLogMessage()
  {
    return this.logMessage;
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
   * @see VCLogEntrySerializer.toXml(VCLogEntry)
   */
  public String toXml()
  {
    // The serializer sees the fields as they are at call time; nothing is cached on this object.
    return VCLogEntrySerializer.toXml(this);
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
   * @see VCLogEntrySerializer.toJSON(VCLogEntry)
   */
  public String toJSON()
  {
    return VCLogEntrySerializer.toJSON(this);
  }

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
  public VCLogEntry fromXml(
      String str)
  {
    // Does not fill in this object; only the returned instance carries the parsed values.
    return VCLogEntrySerializer.fromXml(str);
  }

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
  public VCLogEntry fromJSON(
      String str)
  {
    return VCLogEntrySerializer.fromJSON(str);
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

    // logMessage is the only mandatory field. An entry with a null author or date and a 0 revision
    // still counts as valid if it has a non-empty message.
    result = CommonValidations.eval( result, CommonValidations.isStringNonEmpty( logMessage,
        LOG_MESSAGE ) );

    return result;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();

    // One line of tab-separated name=value pairs, with no tab after logMessage. Null fields print
    // as "null", for example "VCLogEntry (revision=0\tauthor=null\tdate=null\tlogMessage=null)".
    sb.append( VCLogEntry.MODE_CLASS_NAME ).append( " (" ); //$NON-NLS-1$
    // Labels are literal strings, separate from the LOG_MESSAGE etc. constants.
    sb.append( "revision" ).append( "=" ).append(
        this.revision ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "author" ).append( "=" ).append(
        this.author ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "date" ).append( "=" ).append(
        this.date ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "logMessage" ).append( "=" ).append(
        this.logMessage ); //$NON-NLS-1$ //$NON-NLS-2$
    sb.append( ")" ); //$NON-NLS-1$

    return sb.toString();
  }
}
