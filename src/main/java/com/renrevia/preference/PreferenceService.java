package com.renrevia.preference;

import com.renrevia.infra.trnsp.TransportException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The Interface for interacting with the Preference Service.
 */
public interface PreferenceService {

    /**
     * Returns the preference with the given ID . 
     * Note that a preference might not exist for a given ID, in which case the returned
     * entity is a dynamically created preference. The caller will know that the preference
     * is dynamic because the {@link Preference#isDynamic()} will return true.
     */
    public Preference getPreference(String key);
    
    /**
     * Registers p under its name, label and purpose so the lookup methods can find it.
     */
    public void addPreference(Preference p);
    
    /**
     * Returns the preference with the given label. 
     */   
    public Preference getPreferenceByLabel(String label);
    
    /** returns a set of preferences for a given purpose */
    public ArrayList getPreferencesByPurpose(String purpose);
       
    /**
     * Convenience method to return a string associated with the preference key. Null if preference is not found or has no string.
     * 
     * @param key The requested preference's name/key for recall
     * @return The string form of the preference. 
     */
    public String getExternalString(String key);

    /**
     * Convenience method to return the code associated with the preference key. Null if preference is not found or has no code.
     * NOTE this could be a preference entity (serializable) or another preference instance.
     * 
     * @param key The requested preference's name/key for recall
     * @return The code for the preference. 
     */
    public Serializable getExternalCode(String key);
    
    /**
     * Returns the {@link PreferenceValue value} for the preference matching
     * the preference name/key. No default value is filled if the value doesn't exist.
     */    
    public PreferenceValue getPreferenceValue(Preference p);
    /**
     * Resolves the key to a preference first, so an unknown key gets a dynamic preference and is
     * then looked up like any other.
     */
    public PreferenceValue getPreferenceValue(String key);
    
    public PreferenceValue setPreferenceValue(String key, String value);    
    public PreferenceValue setPreferenceValue(String key, Serializable code);    
    public PreferenceValue setPreferenceValue(Preference preference, String value);
    public PreferenceValue setPreferenceValue(Preference preference, String value, Serializable code);    
    public PreferenceValue setPreferenceValue(String key, String value, Serializable code);    
    /**
     * Stores through the preference's providers in order; the first that accepts the value wins
     * and becomes its provider.
     */
    public PreferenceValue setPreferenceValue(PreferenceValue value);
    
    public void rundown() throws TransportException;

    /** Returns a collection of preferences */
    public Collection getPreferences();

    /** Returns a collection of keys */
    public Collection getPreferenceKeys();
}
