/*
 * Holds one value found for or stored under a preference: a display string, an optional
 * Serializable code, and the provider that supplied or accepted it. Preference objects are
 * transient and kept as names; getPreference and getRealPreference reload them through the
 * preference service when they are null. realPreferenceName records the name at which a fall-back
 * lookup actually matched, and isExactMatch compares it with preferenceName. writeDirectExternal
 * and readExternal share one field order, with a boolean presence flag before each optional field.
 * createSubValue clones a value for a shorter key while keeping the real name of the original
 * match.
 */
package com.renrevia.preference;

import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.util.io.IOUtils;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

/**
 * The preference value for a preference association.
 * The value can be an internal name/key or an external string.
 * The value also includes the preference differential if the preference
 * was traversed by name.
 *
 * @see Preference PreferenceService
 * 
 */
public class PreferenceValue implements Externalizable, Cloneable {

    /**
     * Value with no code; the cast selects the three-argument constructor.
     */
    public PreferenceValue(Preference preference, String value) {
        this(preference, value, (Serializable)null);
    }    

    /**
     * The preference must be non-null because its name is copied here into preferenceName.
     */
    public PreferenceValue(Preference preference, String value, Serializable code) {
        this.preference = preference;
        this.preferenceName = preference.getName();
        this.value = value;
        this.code = code;
    }    
    
    public Preference getPreference() {
        // Reached after deserialization; any exception from the service lookup is wrapped in
        // RenreviaRuntimeException with the name as argument.
        if (preference == null) {        
            try {
	            preference = PreferenceServiceHelper.preferences().getPreference(preferenceName);                
            }
            catch (Exception ex) {
                Object [] o = {preferenceName};
                throw new RenreviaRuntimeException("UNABLE_TO_GET_PREFERENCE", o, ex);
            }
        }
        return preference;
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    public String getRealPreferenceName() {
        return realPreferenceName;
    }
    
    public Preference getRealPreference() {
        // With no recorded real name the value matched its own preference, so that preference is
        // returned; otherwise the real one is loaded by name on first access and cached.
        if (realPreferenceName == null) {
            return getPreference();
        }
        else {
            if (realPreference == null) {
	            try {
	                realPreference = PreferenceServiceHelper.preferences().getPreference(realPreferenceName);                
	            }
	            catch (Exception ex) {
                    Object [] o = {realPreferenceName};
	                throw new RenreviaRuntimeException("UNABLE_TO_GET_PREFERENCE", o, ex);
	                
	            }
	            return realPreference;
            }
            else {
                return realPreference;
            }
        }
    }
    
    /** Set the real preference and pull the real name out */
    protected void setRealPreference(Preference p) {
        this.realPreference = p;
        // A null argument clears the real name, which makes isExactMatch true.
        this.realPreferenceName = (p != null) ? p.getName() : null;
    }
   
    /** Get the string representation. */
    public String getString() {
        return value;
    }

    /** Get the code representation */
    public Serializable getCode() {
        return code;
    }
    
    public String toString() {
        // The real name is printed only when it differs from the requested name, that is, for
        // fall-back matches.
        if ( (realPreferenceName != null) && 
             (!preferenceName.equals(realPreferenceName)) ) {
            // name missmatch.
	        return super.toString() + " ("+
                " name=\"" + preferenceName + "\"" +
	            " realName = \"" + realPreferenceName + "\"" +
	            " ) value=\"" + value + "\"";
        }
        else {
	        return super.toString() + " ("+
                " name=\"" + preferenceName + "\"" +
	            " ) value=\"" + value + "\"";
        }
    }
    
    protected void setProvider(AbstractProvider provider) {
        this.provider = provider;
    }
    
    public AbstractProvider getProvider() {
        return provider;
    }
            
    /**
     * Shallow clone that only swaps the transient preference; preferenceName, value, code and
     * provider stay those of the original.
     */
    PreferenceValue createSubValue(Preference subPreference) {
        PreferenceValue rc = this;
        try {
            // The class implements Cloneable, so the catch is not reached and rc is always a new
            // object.
            rc  = (PreferenceValue)clone();
        }
        catch (CloneNotSupportedException e) {
            // should not happen
        }
        // Must run before the preference is replaced: with no real name, getRealPreference returns
        // the original preference, so a value for "a.b.c" copied toward "a.b" records
        // realPreferenceName "a.b.c".
        rc.setRealPreference(rc.getRealPreference());
        rc.preference = subPreference;
        return rc;
    }

    /**
     * Widens Object.clone to public; the copy is shallow, so code and provider objects are shared.
     */
    public Object clone()
    throws CloneNotSupportedException {
        return super.clone();
    }
    
    /**
     * True when no real name was recorded or it equals the requested name; name "a.b.c" with real
     * name "a.b" gives false.
     */
    public boolean isExactMatch() {
        boolean rc = false;
        if ( (realPreferenceName == null) || 
             (preferenceName.equals(realPreferenceName)) ) {
            rc = true;
        }
        return rc;
    }
    
    /**
     * Public no-arg constructor required by Externalizable; every field starts null so
     * readExternal can fill it.
     */
    public PreferenceValue() {
    }

    // methods for externalizable access
    
    /** Write the content using an external format that is readable using readDirectExternal. */
    public void writeDirectExternal(ObjectOutput out)
    throws IOException {
        // The provider is written as an object; AbstractProvider implements Serializable, and a
        // null provider is written and read back as null.
        out.writeObject(provider);
        // Each optional field is preceded by a presence flag, and readExternal reads the same
        // flags in the same order, so the two methods must change together.
        if (value != null) {
            out.writeBoolean(true);
            IOUtils.writeStringAsChars(out, value);
        }
        else {
            out.writeBoolean(false);
        }
        if (code != null) {
            out.writeBoolean(true);
            out.writeObject(code);
        }
        else {
            out.writeBoolean(false);
        }
        // Written without a flag; readExternal likewise reads it unconditionally.
        IOUtils.writeStringAsChars(out, preferenceName);
        if (realPreferenceName != null) {
            out.writeBoolean(true);
            IOUtils.writeStringAsChars(out, realPreferenceName);
        }
        else {
            out.writeBoolean(false);
        }
    }
    
    /**
     * Produces exactly the writeDirectExternal format.
     */
    public void writeExternal(ObjectOutput out)
    throws IOException {
        writeDirectExternal(out);
    }
    
    /** Read the content written by writeDirectExternal */
    public static PreferenceValue readDirectExternal(ObjectInput in)
    throws IOException, ClassNotFoundException {
        // The preference objects stay null until getPreference or getRealPreference requests them.
        PreferenceValue rc = new PreferenceValue();
        rc.readExternal(in);
        return rc;
    }
    
    public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException {
        provider = (AbstractProvider)in.readObject();
        // A false flag leaves the field unchanged, which is null on an instance from the no-arg
        // constructor.
        if (in.readBoolean()) {
            value = IOUtils.readStringFromChars(in);
        }

        if (in.readBoolean()) {
            code = (Serializable)in.readObject();
        }

        preferenceName = IOUtils.readStringFromChars(in);
        if (in.readBoolean()) {
            realPreferenceName = IOUtils.readStringFromChars(in);
        }
    }

    static {
        String rcsid =
            "$Id: PreferenceValue.java 2984 2007-07-17 19:03:19Z builder $";
    }    
    
    protected AbstractProvider provider;
    protected String value;
    protected Serializable code;
    /**
     * Not written by writeDirectExternal; getPreference reloads it from preferenceName.
     */
    protected transient Preference preference;
    protected String preferenceName;
    protected transient Preference realPreference;
    /**
     * Name at which a fall-back lookup found the value, or the original name copied by
     * createSubValue; null for a direct match.
     */
    protected String realPreferenceName;
}
