/*
 * Describes one checkpoint release of an application: its name, a release revision number, a
 * release date and the list of ConfigStoreRelease entries recorded for it. The list is created
 * lazily by addToStoreReleases or replaced wholesale through setStoreReleases, so getStoreReleases
 * returns null until one of them runs. Conversion to and from XML and JSON goes through
 * ConfigReleaseSerializer. isValid checks the name, the date and the list's presence, but not the
 * revision number.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ConfigRelease;
import com.renrevia.infraconfig.ito.ConfigStoreRelease;
import com.renrevia.infraconfig.ito.impl.serialize.ConfigReleaseSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.ArrayList;

/** <pre>
 * This represents a checkpoint release of an application, listing the configuration stores and related revisions that were on that release.
 *  </pre>
 */
////////////////////////////////////////////////////////////////////////////////////////////////// 
@CodeRevision ("$Id: $")
////////////////////////////////////////////////////////////////////////////////////////////////// 	
public abstract class AbstractConfigRelease extends DetailInterfaceObjectImpl implements ConfigRelease
{
    
  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Constants  
  ////////////////////////////////////////////////////////////////////////////////////////////  
  /** Application property name <code>applicationName</code> */
  public static final String APPLICATION_NAME = "applicationName";
  /** Application property name <code>applicationReleaseRevision</code> */
  public static final String APPLICATION_RELEASE_REVISION = "applicationReleaseRevision";
  /** Application property name <code>releaseDate</code> */
  public static final String RELEASE_DATE = "releaseDate";
  /** Application property name <code>storeReleases</code> */
  public static final String STORE_RELEASES = "storeReleases";
  

  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Attributes  
  ////////////////////////////////////////////////////////////////////////////////////////////  
    
  /** ConfigRelease property <code>applicationName</code> */
  private java.lang.String applicationName = null;
  /** ConfigRelease property <code>applicationReleaseRevision</code> */
  private int applicationReleaseRevision = 0;
  /** ConfigRelease property <code>releaseDate</code> */
  private java.util.Date releaseDate = null;
  /** ConfigRelease property <code>storeReleases</code> */
  private java.util.List<ConfigStoreRelease> storeReleases = null;
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Property Accessors  
  ////////////////////////////////////////////////////////////////////////////////////////////
    
   /**
   * The application name that is the application name or variant under the brand
   */
  @Override
  public void setApplicationName(java.lang.String value)
  {
    this.applicationName=value;
  }
  @Override
  public java.lang.String getApplicationName()
  {
    return this.applicationName;
  }
  
  
    
   /**
   * The release version for this check point release number
   */
  @Override
  public void setApplicationReleaseRevision(int value)
  {
    this.applicationReleaseRevision=value;
  }
  @Override
  public int getApplicationReleaseRevision()
  {
    return this.applicationReleaseRevision;
  }
  
  
    
   /**
   * The date that this revision was released
   */
  @Override
  public void setReleaseDate(java.util.Date value)
  {
    this.releaseDate=value;
  }
  @Override
  public java.util.Date getReleaseDate()
  {
    return this.releaseDate;
  }
  
  
    
   /**
   * The list of store revisions that match this checkpoint release
   */
  @Override
  public void setStoreReleases(java.util.List<ConfigStoreRelease> value)
  {
    // Keeps the caller's list object itself, so later changes made through that list, or through
    // the one getStoreReleases returns, change this release too. Passing null puts the field back
    // to its unset state.
    this.storeReleases=value;
  }
  @Override
  public java.util.List<ConfigStoreRelease> getStoreReleases()
  {
    return this.storeReleases;
  }
  
  @Override
  public void addToStoreReleases(com.renrevia.infraconfig.ito.ConfigStoreRelease value)
  {
    // Creates the backing ArrayList on first use. Duplicates are not checked, so adding the same
    // entry twice stores it twice.
    if (storeReleases == null)
      storeReleases = new ArrayList<ConfigStoreRelease>();
    storeReleases.add(value);
  }
  
  @Override
  public void removeFromStoreReleases(com.renrevia.infraconfig.ito.ConfigStoreRelease value)
  {
    // Does nothing when no list exists yet. List.remove(Object) drops only the first matching
    // element, judged by the entries' equals, so one call removes one copy of a duplicated entry.
    if (storeReleases == null)
      return;
    if (storeReleases.contains(value))
      storeReleases.remove(value);
  }
  
    
  ///////////////////////////////////////////////////////////////////////////////////
  // Common Interface Methods
  
  @Override
  public String toXml ()
  {
    return ConfigReleaseSerializer.toXml (this);
  }

  @Override
  public String toJSON()
  {
    return ConfigReleaseSerializer.toJSON (this);
  }
  
  @Override
  public ConfigRelease fromXml (String xml)
  {
    // Parses the given string only and returns whatever ConfigRelease the serializer builds. This
    // instance is left unchanged.
    return ConfigReleaseSerializer.fromXml (xml);
  }
  
  @Override
  public ConfigRelease fromJSON (String json)
  {
    return ConfigReleaseSerializer.fromJSON (json);
  }
  
  @Override
  public boolean isValid ()
  {
  
    // Each check's outcome is folded into the running result through CommonValidations.eval, and
    // all three checks run. applicationReleaseRevision is never examined, so its default 0 passes,
    // and no check looks at the entries inside storeReleases.
    boolean result = true;
    
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(applicationName, "applicationName"));
    result = CommonValidations.eval (result, CommonValidations.isObjectNotNull(releaseDate, "releaseDate"));
    result = CommonValidations.eval (result, CommonValidations.isObjectNotNull(storeReleases, "storeReleases"));
    
    return result;
    
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer ();
    // storeReleases is left out of the text. For name app, revision 3 and no date the output is
    // ConfigRelease
    // (applicationName=app<tab>applicationReleaseRevision=3<tab>releaseDate=null<tab>).
    sb.append("ConfigRelease (");
    sb.append(APPLICATION_NAME).append("=").append(applicationName).append("\t");
    sb.append(APPLICATION_RELEASE_REVISION).append("=").append(applicationReleaseRevision).append("\t");
    sb.append(RELEASE_DATE).append("=").append(releaseDate).append("\t");
    sb.append(")");
    return (sb.toString());
  }
  
}
