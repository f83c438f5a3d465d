package com.renrevia.versioncontrol.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;
import com.renrevia.versioncontrol.ito.VCInfo;
import com.renrevia.versioncontrol.ito.impl.serialize.VCInfoSerializer;

import java.util.Date;

/**
 * Base class for VCInfoImpl, with plain mutable fields and no checks in the setters. Any value,
 * including null or a negative revision, is stored as given. Validity is only judged on request by
 * isValid. The constants below hide those in VCInfo and must keep the same values as them.
 */
@CodeRevision ( "$Id: $" )
public abstract class AbstractVCInfo extends
    DetailInterfaceObjectImpl implements
    VCInfo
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
   * The property name for repositoryPath.
   */
  public static final String REPOSITORY_PATH = "repositoryPath"; //$NON-NLS-1$

  /**
   * The property name for path.
   */
  public static final String PATH = "path"; //$NON-NLS-1$

  /**
   * <p>
   * The default constructor for <code>AbstractVCInfo</code> class.
   * </p>
   */
  public AbstractVCInfo()
  {
    super();
    // -1 is the starting revision for a record whose revision was never set. VCLogEntry starts at
    // 0 instead, so code that compares against -1 only works for this type and VCStatus.
    this.revision = -1;
    this.author = null;
    this.date = null;
    this.repositoryPath = null;
    this.path = null;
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
   * The repositoryPath property.
   */
  private String repositoryPath;

  /**
   * Sets the repositoryPath property.
   * 
   * @param value
   *          The value to set.
   */
  public void setRepositoryPath(
      String value)
  {
    this.repositoryPath = value;
  }

  /**
   * Returns the repositoryPath property.
   * 
   * @return The requested property.
   */
  public String getRepositoryPath()
  {
    return this.repositoryPath;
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
  public String toXml()
  {
    // The serializer reads this object's current fields through the getters, so the output
    // reflects state at the moment of the call.
    return VCInfoSerializer.toXml(this);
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
   * @see VCInfoSerializer.toJSON(VCInfo)
   */
  public String toJSON()
  {
    return VCInfoSerializer.toJSON(this);
  }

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
  public VCInfo fromXml(
      String str)
  {
    // The receiver's fields are neither used nor changed; the result comes only from
    // VCInfoSerializer. Callers must keep the returned object rather than expect this one to be
    // filled in.
    return VCInfoSerializer.fromXml(str);
  }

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
  public VCInfo fromJSON(
      String str)
  {
    return VCInfoSerializer.fromJSON(str);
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

    // Only repositoryPath and path are mandatory. revision, author and date are not checked, so a
    // record still holding the -1 revision default and a null date can pass.
    result = CommonValidations.eval( result, CommonValidations.isStringNonEmpty( repositoryPath,
        REPOSITORY_PATH ) );
    result = CommonValidations.eval( result, CommonValidations.isStringNonEmpty( path, PATH ) );

    return result;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();

    // Output is one line of tab-separated name=value pairs, with no tab after the last pair. Nulls
    // print as "null". A fresh object gives "VCInfo
    // (revision=-1\tauthor=null\tdate=null\trepositoryPath=null\tpath=null)".
    sb.append( VCInfo.MODE_CLASS_NAME ).append( " (" ); //$NON-NLS-1$
    // Labels are literals, not the REVISION etc. constants, so renaming a constant does not change
    // this text.
    sb.append( "revision" ).append( "=" ).append(
        this.revision ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "author" ).append( "=" ).append(
        this.author ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "date" ).append( "=" ).append(
        this.date ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "repositoryPath" ).append( "=" ).append(
        this.repositoryPath ).append( "\t" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    sb.append( "path" ).append( "=" ).append( this.path ); //$NON-NLS-1$ //$NON-NLS-2$
    sb.append( ")" ); //$NON-NLS-1$

    return sb.toString();
  }
}
