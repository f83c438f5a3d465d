/*
 * Records the revision number of one named configuration store as it stood in an application
 * release; this is the element type held in a ConfigRelease store list. Serialization in both
 * formats goes through ConfigStoreReleaseSerializer, and isValid only requires a non-empty
 * storeName.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ConfigStoreRelease;
import com.renrevia.infraconfig.ito.impl.serialize.ConfigStoreReleaseSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/** <pre>
 * This represents a single store revision that goes into an application release.
 *  </pre>
 */
////////////////////////////////////////////////////////////////////////////////////////////////// 
@CodeRevision ("$Id: $")
////////////////////////////////////////////////////////////////////////////////////////////////// 	
public abstract class AbstractConfigStoreRelease extends DetailInterfaceObjectImpl implements ConfigStoreRelease
{

  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Constants  
  ////////////////////////////////////////////////////////////////////////////////////////////  
  /** Application property name <code>storeName</code> */
  public static final String STORE_NAME = "storeName";
  /** Application property name <code>storeRevisionNumber</code> */
  public static final String STORE_REVISION_NUMBER = "storeRevisionNumber";
  
  

  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Attributes  
  ////////////////////////////////////////////////////////////////////////////////////////////  
  /** ConfigStoreRelease property <code>storeName</code> */
  private java.lang.String storeName = null;
  /** ConfigStoreRelease property <code>storeRevisionNumber</code> */
  private int storeRevisionNumber = 0;
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Property Accessors  
  ////////////////////////////////////////////////////////////////////////////////////////////
    
   /**
   * The store name
   */
  @Override
  public void setStoreName(java.lang.String value)
  {
    this.storeName=value;
  }
  @Override
  public java.lang.String getStoreName()
  {
    return this.storeName;
  }
  
  
    
   /**
   * The revision of the store at this store release
   */
  @Override
  public void setStoreRevisionNumber(int value)
  {
    // Any int is accepted, including zero and negatives. Nothing here or in isValid enforces a
    // range.
    this.storeRevisionNumber=value;
  }
  @Override
  public int getStoreRevisionNumber()
  {
    return this.storeRevisionNumber;
  }
  
  
    
  ///////////////////////////////////////////////////////////////////////////////////
  // Common Interface Methods
  
  @Override
  public String toXml ()
  {
    return ConfigStoreReleaseSerializer.toXml (this);
  }

  @Override
  public String toJSON()
  {
    return ConfigStoreReleaseSerializer.toJSON (this);
  }
  
  @Override
  public ConfigStoreRelease fromXml (String xml)
  {
    // Parses from the string alone and returns the object the serializer builds. The fields of
    // this instance are not touched.
    return ConfigStoreReleaseSerializer.fromXml (xml);
  }
  
  @Override
  public ConfigStoreRelease fromJSON (String json)
  {
    return ConfigStoreReleaseSerializer.fromJSON (json);
  }
  
  @Override
  public boolean isValid ()
  {
  
    // storeRevisionNumber is not validated, so an entry left at the default revision 0 still
    // passes as long as storeName is non-empty.
    boolean result = true;
    
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(storeName, "storeName"));
    
    return result;
    
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer ();
    // For store core at revision 4 the output is ConfigStoreRelease
    // (storeName=core<tab>storeRevisionNumber=4), with no tab before the closing parenthesis.
    sb.append("ConfigStoreRelease (");
    sb.append(STORE_NAME).append("=").append(storeName).append("\t");
    sb.append(STORE_REVISION_NUMBER).append("=").append(storeRevisionNumber);
    sb.append(")");
    return (sb.toString());
  }
  
}
