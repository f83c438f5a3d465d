package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UISkinConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.UISkinConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * This is class is abstract for the UISkinConfigKey, the .java section. 
 * This by default adds the capability for serialization in xml or json
 * The validation for the basic types is provided here
 * This provides the capability for the user to extend the class and add logic 
 */

@CodeRevision(value="$Id: $")
public abstract class AbstractUISkinConfigKey extends DetailInterfaceObjectImpl implements UISkinConfigKey {
	/** Now Defining the Properties as string constants */
	public static final String GUID = "guid"; 
	public static final String REFERENCE_KEY = "referenceKey"; 

	/** Now defining the attributes */
	private String guid = null; 
	private String referenceKey = null; 

	@Override
	public void setGuid(String value) {
		guid = value;
	}

	@Override
	public String getGuid() {
		return guid;
	}
	@Override
	public void setReferenceKey(String value) {
		referenceKey = value;
	}

	@Override
	public String getReferenceKey() {
		return referenceKey;
	}
	@Override
	public String toXml() {
		return UISkinConfigKeySerializer.toXml(this);
	}

	@Override
	public String toJSON() {
		return UISkinConfigKeySerializer.toJSON(this);
	}

	@Override
	public UISkinConfigKey fromXml(String xml) {
		return  UISkinConfigKeySerializer.fromXml(xml);
	}

	@Override
	public UISkinConfigKey fromJSON(String json) {
		return  UISkinConfigKeySerializer.fromJSON(json);
	}

	@Override
    public boolean isValid() {
        // Both guid and referenceKey must be non-empty for the key to be valid.
        boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(guid,GUID));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(referenceKey,REFERENCE_KEY));
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UISkinConfigKey (");
        sb.append(GUID).append("=").append(guid).append("\t");
        sb.append(REFERENCE_KEY).append("=").append(referenceKey);
        sb.append(")");
        return sb.toString();
    }
    
    @Override
    public boolean equals(Object obj) {
    	if (this == obj) {
            return true;
        }
	    // Any instance of this class or a subclass can compare equal, so objects of two different
	    // subclasses match when they carry the same reference key.
	    if ((obj == null) || (!AbstractUISkinConfigKey.class.isAssignableFrom(obj.getClass()))) {
	        return false;
	    }
	    // A null or blank reference key never matches another object, only the same instance.
	    if(getReferenceKey() == null || getReferenceKey().trim().length() == 0) 
    		return false;
	    else {
	    	// Only referenceKey decides equality and guid is ignored. The comparison is exact, so
	    	// "a" and "a " differ.
	    	return (getReferenceKey().equals(((AbstractUISkinConfigKey)obj).getReferenceKey()));
	    }
	}
	
	@Override
	public int hashCode(){  
		int hash = 7;
	    // The hash is built from referenceKey alone so that it stays consistent with equals. A
	    // null key gives 7 * 31 = 217, and key "a" gives 217 + 97 = 314.
	    hash = 31 * hash + (null == getReferenceKey() ? 0 : getReferenceKey().hashCode());
	    return hash;
	}
}
