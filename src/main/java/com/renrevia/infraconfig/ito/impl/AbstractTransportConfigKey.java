/*
 * Identifies a transport configuration by two mutable strings, a guid and a reference key.
 * Identity rests on the reference key alone: equals and hashCode ignore the guid, while isValid
 * requires both fields. XML and JSON conversion is handed to the static
 * TransportConfigKeySerializer, and toString prints both fields.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.TransportConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.TransportConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * AbstractTransportConfigKey Entity: the key (guid and reference key) that
 * identifies a transport configuration.
 * 
 */

@CodeRevision("$Id: $")
public abstract class AbstractTransportConfigKey extends DetailInterfaceObjectImpl implements TransportConfigKey {
    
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
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#setGuid(java.lang.String)
     */
    @Override
    public void setGuid(String value) {
        // The guid is stored as given and takes no part in equals or hashCode, so changing it
        // never changes how this key compares.
        guid = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#getGuid()
     */
    @Override
    public String getGuid() {
        return guid;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#setReferenceKey(java.lang.String)
     */
    @Override
    public void setReferenceKey(String value) {
        // Changing the reference key changes hashCode, so a key already in a hash-based collection
        // stops being found there after this call.
        referenceKey = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#getReferenceKey()
     */
    @Override
    public String getReferenceKey() {
        return referenceKey;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#toXml()
     */
    @Override
    public String toXml() {
        return TransportConfigKeySerializer.toXml(this);  
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#toJSON()
     */
    @Override
    public String toJSON() {
        return TransportConfigKeySerializer.toJSON(this); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#fromXml(java.lang.String)
     */
    @Override
    public TransportConfigKey fromXml(String xml) {
        // The receiver is not passed on, so its own guid and reference key play no part in the
        // parsed result.
        return TransportConfigKeySerializer.fromXml(xml); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#fromJSON(java.lang.String)
     */
    @Override
    public TransportConfigKey fromJSON(String json) {
        return TransportConfigKeySerializer.fromJSON(json);
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#isValid()
     */
    @Override
    public boolean isValid(){
    	// Seeded with true rather than super.isValid(), so any check in DetailInterfaceObjectImpl
    	// does not take part. Both field checks run even if the first fails, since each is
    	// evaluated as an argument before eval.
    	boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(guid, "guid"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return result;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfigKey#toString()
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("TransportConfigKey (");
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

		// isAssignableFrom accepts any subclass of this class, so two different subclasses holding
		// the same reference key compare equal.
		if( obj == null || !AbstractTransportConfigKey.class.isAssignableFrom(obj.getClass()) ){
            return false;
        } else if (getReferenceKey() == null || getReferenceKey().trim().length() == 0){
            return false;
        } else {
            // The comparison is not trimmed, so "K1" and " K1" differ even though trimming is used
            // for the blank test above.
            return getReferenceKey().equals(((AbstractTransportConfigKey) obj).getReferenceKey());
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
		// Uses only the reference key, matching equals. A null key gives 31*7 = 217; a key of "a"
		// gives 217 + 97 = 314.
		hash = 31 * hash + (null == getReferenceKey() ? 0 : getReferenceKey().hashCode());
		return hash;
	}
    
}
