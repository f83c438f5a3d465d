/*
 * Holds the two key properties of a client library connection, guid and referenceKey, and hands
 * XML and JSON conversion in both directions to ClientLibraryConfigKeySerializer. Identity rests
 * on referenceKey alone: equals and hashCode both read it through getReferenceKey, so guid never
 * affects equality. isValid still requires both values to be non-empty.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ClientLibraryConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.ClientLibraryConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/** <pre>
 * Basic key structure for client library connections.
 * </pre>
 */
////////////////////////////////////////////////////////////////////////////////////////////////// 
@CodeRevision ("$Id: $")
////////////////////////////////////////////////////////////////////////////////////////////////// 	
public abstract class AbstractClientLibraryConfigKey extends DetailInterfaceObjectImpl implements ClientLibraryConfigKey
{

  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Constants  
  ////////////////////////////////////////////////////////////////////////////////////////////  
  /** Application property name <code>guid</code> */
  public static final String GUID = "guid";
  /** Application property name <code>referenceKey</code> */
  public static final String REFERENCE_KEY = "referenceKey";
  
  

  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Attributes  
  ////////////////////////////////////////////////////////////////////////////////////////////  
  /** ClientLibraryConfigKey property <code>guid</code> */
  private java.lang.String guid = null;
  /** ClientLibraryConfigKey property <code>referenceKey</code> */
  private java.lang.String referenceKey = null;
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Property Accessors  
  ////////////////////////////////////////////////////////////////////////////////////////////
    
   /**
   * The object's guid.
   */
  @Override
  public void setGuid(java.lang.String value)
  {
    this.guid=value;
  }
  @Override
  public java.lang.String getGuid()
  {
    return this.guid;
  }
  
  
    
   /**
   * User provided "string" key for the application library connection.
   */
  @Override
  public void setReferenceKey(java.lang.String value)
  {
    this.referenceKey=value;
  }
  @Override
  public java.lang.String getReferenceKey()
  {
    return this.referenceKey;
  }
  
  
    
  ///////////////////////////////////////////////////////////////////////////////////
  // Common Interface Methods
  
  @Override
  public String toXml ()
  {
    return ClientLibraryConfigKeySerializer.toXml (this);
  }

  @Override
  public String toJSON()
  {
    return ClientLibraryConfigKeySerializer.toJSON (this);
  }
  
  // Builds its result from the string alone. This instance is not passed to the serializer, so its
  // fields are neither read nor changed, and the caller must use the returned object.
  @Override
  public ClientLibraryConfigKey fromXml (String xml)
  {
    return ClientLibraryConfigKeySerializer.fromXml (xml);
  }
  
  @Override
  public ClientLibraryConfigKey fromJSON (String json)
  {
    return ClientLibraryConfigKeySerializer.fromJSON (json);
  }
  
  @Override
  public boolean isValid ()
  {
  
    // Starts true and passes the running result through CommonValidations.eval with each check.
    // Both checks are separate statements, so a failed guid check does not skip the referenceKey
    // check.
    boolean result = true;
    
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(guid, "guid"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
    
    return result;
    
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer ();
    // For guid g1 and referenceKey r1 this yields ClientLibraryConfigKey
    // (guid=g1<tab>referenceKey=r1), and a null field prints as null.
    sb.append("ClientLibraryConfigKey (");
    sb.append(GUID).append("=").append(guid).append("\t");
    sb.append(REFERENCE_KEY).append("=").append(referenceKey);
    sb.append(")");
    return (sb.toString());
  }
  
  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    
    // isAssignableFrom accepts any subclass of AbstractClientLibraryConfigKey, so two different
    // concrete key classes with the same referenceKey compare equal.
    if ((obj == null) || !AbstractClientLibraryConfigKey.class.isAssignableFrom(obj.getClass()))
    {
      return false;
    }
    
    // Keys without a non-blank reference key are never equal to another object
    if ((this.getReferenceKey() != null) && (this.getReferenceKey().trim().length() != 0))
    {
      // The comparison is exact, with no trimming on either side, so "abc" and " abc" differ. A
      // null referenceKey on obj gives false.
      return this.getReferenceKey().equals(((AbstractClientLibraryConfigKey) obj).getReferenceKey());
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    int hash = 7;
    // Uses referenceKey only, which keeps it consistent with equals. A null key yields 31*7 = 217;
    // otherwise the result is 217 plus the key's String hash, and the int addition wraps on
    // overflow.
    hash = (31 * hash) + ((null == getReferenceKey()) ? 0 : this.getReferenceKey().hashCode());
    return hash;
  }
  
}
