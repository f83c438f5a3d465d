/*
 * Identifies a UI module configuration by a guid and a reference key, both held as mutable
 * strings. The reference key alone drives equals and hashCode, while isValid requires both fields.
 * XML and JSON conversion goes to the static UIModuleConfigKeySerializer, and toString prints both
 * fields.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.UIModuleConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * AbstractUIModuleConfigKey Entity: the key (guid and reference key) that
 * identifies a UI module configuration.
 * 
 */

@CodeRevision("$Id: $")
public abstract class AbstractUIModuleConfigKey extends DetailInterfaceObjectImpl implements UIModuleConfigKey {
    
    /** The GUID constant */
    public static final String GUID =  "guid";
    /** The REFERENCE_KEY constant */
    public static final String REFERENCE_KEY =  "referenceKey";
    
    // --- VARIABLES ---
    /** The guid. */
    private String guid = null;
    /** The reference key. */
    private String referenceKey = null;
    
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#setGuid(java.lang.String)
     */
    @Override
    public void setGuid(String value) {
        // The guid takes no part in equals or hashCode, so changing it never changes how this key
        // compares.
        guid = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#getGuid()
     */
    @Override
    public String getGuid() {
        return guid;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#setReferenceKey(java.lang.String)
     */
    @Override
    public void setReferenceKey(String value) {
        // Changing the reference key changes hashCode, so the key can no longer be found in a
        // hash-based collection it was already stored in.
        referenceKey = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#getReferenceKey()
     */
    @Override
    public String getReferenceKey() {
        return referenceKey;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#toXml()
     */
    @Override
    public String toXml() {
        return UIModuleConfigKeySerializer.toXml(this);  
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#toJSON()
     */
    @Override
    public String toJSON() {
        return UIModuleConfigKeySerializer.toJSON(this); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#fromXml(java.lang.String)
     */
    @Override
    public UIModuleConfigKey fromXml(String xml) {
        // The receiver is not passed on, so its own fields play no part in the parsed result.
        return UIModuleConfigKeySerializer.fromXml(xml); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#fromJSON(java.lang.String)
     */
    @Override
    public UIModuleConfigKey fromJSON(String json) {
        return UIModuleConfigKeySerializer.fromJSON(json);
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#isValid()
     */
    @Override
    public boolean isValid(){
    	// Seeded with true rather than super.isValid(), so any check in DetailInterfaceObjectImpl
    	// is left out. Both checks run regardless of the first result, since each is evaluated as
    	// an argument before eval.
    	boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(guid, "guid"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return result;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfigKey#toString()
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UIModuleConfigKey (");
        sb.append(GUID).append("=").append(this.guid).append("\t");
        sb.append(REFERENCE_KEY).append("=").append(this.referenceKey);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Equals.
     * 
     * @param obj the obj
     * @return true, if successful
     */
    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		// isAssignableFrom accepts any subclass of this class, so different subclasses holding the
		// same reference key compare equal.
		if( obj == null || !AbstractUIModuleConfigKey.class.isAssignableFrom(obj.getClass()) ){
            return false;
        } else if (getReferenceKey() == null || getReferenceKey().trim().length() == 0){
            return false;
        } else {
            // The raw strings are compared without trimming, so "M1" and "M1 " are different keys.
            return getReferenceKey().equals(((AbstractUIModuleConfigKey) obj).getReferenceKey());
        }
	}

	/**
	 * Hash code.
	 * 
	 * @return the int
	 */
	@Override
	public int hashCode() {
		int hash = 7;
		// Matches equals by hashing only the reference key. A null key gives 217 (31*7); a key of
		// "a" gives 217 + 97 = 314.
		hash = 31 * hash + (null == getReferenceKey() ? 0 : getReferenceKey().hashCode());
		return hash;
	}
    
}
