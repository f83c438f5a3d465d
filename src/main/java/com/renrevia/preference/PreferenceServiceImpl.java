package com.renrevia.preference;

import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.preference.provider.SessionProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The preferences can be used as a concrete instance outside of the transport service model
 * and will automatically use the default session provider.
 */
public class PreferenceServiceImpl
implements PreferenceService {
    /** Default providers array, contains only session provider */
    protected AbstractProvider [] defaultProviders = null;
    protected HashSet providers = new HashSet();
    protected HashMap keyMap = new HashMap();
    protected HashMap labelMap = new HashMap();
    protected HashMap purposeMap = new HashMap();
    

    /**
     * Default constructor for preferences in a non-application usage. Will use the default session provider impl.
     */
    public PreferenceServiceImpl() {    
        //   Set up the defaultProviders for default value traversal, only contains session provider.
        defaultProviders = new AbstractProvider[1];
        // The session provider is both the fallback for preferences without providers and the
        // cache used by SESSION_CACHE and updateSubKeys.
        defaultProviders[0] = new SessionProvider(null);
        providers.add(defaultProviders[0]);                
    }

    public void addPreference(Preference preference) {
        // Preferences added without providers share the one default array.
        if (!preference.hasProviders()) {
            preference.setProviders(defaultProviders);
        }
        keyMap.put(preference.getName(), preference);
        // Labels default to names; a later preference with the same name or label replaces the
        // earlier entry in that map.
        labelMap.put(preference.getLabel(), preference);

        // A null purpose is a valid HashMap key, so preferences without a purpose are grouped
        // under null.
        ArrayList tmp = (ArrayList)purposeMap.get(preference.getPurpose());
        if (tmp == null) {
            tmp = new ArrayList();
            purposeMap.put(preference.getPurpose(), tmp);            
        }
        tmp.add(preference);
    }
    
    public Preference getPreference(String key) {
        Preference preference = findPreference(key);

        // Never returns null: an unknown key gets a dynamic preference on the default providers,
        // registered so later calls return the same instance.
        if (preference == null) {    
            // provide default behavior
            preference = new Preference(key, defaultProviders);
            keyMap.put(key, preference);         
        }
        else {
            // Providers of registered preferences are recorded; the set drops duplicates.
            AbstractProvider [] ap = preference.getProviders();
            for (int i=0; i<ap.length; i++) {
                providers.add(ap[i]);
            }
        }
        return preference;
    }
    
    public Preference getPreferenceByLabel(String label) {
        Preference preference = (Preference)labelMap.get(label);
        return preference;
    }

    public ArrayList getPreferencesByPurpose(String purpose) {
        // Returns the live list held in the map, or null when no preference has that purpose.
        ArrayList preferences = (ArrayList)purposeMap.get(purpose);
        return preferences;
    }    
    
    protected Preference findPreference(String key) {
        return (Preference)keyMap.get(key);    
    }
    
    
    /**
     * Convenience method to return a string using a preference key. Null if preference is not found or has no string.
     * 
     * @param key  Preference's key or name.
     * @return String, null if not found.
     */
    public String getExternalString(String key) {
        String rc = null;
        PreferenceValue pv = getPreferenceValue(key);
        if (pv != null) {
            rc = pv.getString();
        }
        return rc;
    }

    /**
     * Convenience method to return the code associated with a preference key. Null if preference is not found or has no code.
     * NOTE this could be a preference entity (serializable) or another preference instance.
     * 
     * @param key The requested preference's name/key for recall
     * @return The code for the preference. 
     */
    public Serializable getExternalCode(String key) {
        Serializable rc = null;
        PreferenceValue pv = getPreferenceValue(key);
        if (pv != null) {
            rc = pv.getCode();
        }    
        return rc;
    }
    
    /**
     * Returns the {@link PreferenceValue value} for the preference matching
     * the preference name/key. No default value is filled if the value doesn't exist.
     * @param key The requested preference's name/key for recall
     */    
    public PreferenceValue getPreferenceValue(String key) {
        Preference p = getPreference(key);
        return getPreferenceValue(p);
    }
    
  
    /**
     * Returns the value for the preference passed in, using the preference's traversal type.
     * @param p The requested preference
     */
    public PreferenceValue getPreferenceValue(Preference p) {
        PreferenceValue rc = null;

        if (p.getTraversalType() == Preference.NAMES_FIRST) {
            rc = getNamesFirst(p);
        }
        else if (p.getTraversalType() == Preference.PROVIDERS_FIRST) {
            rc = getProvidersFirst(p);
        }
        else {
            // Any other traversal type leaves the result null.
            System.err.println("bad traversal type");
        }
        // A hit is copied to the shorter names in the session provider only when fallback is
        // allowed and session caching is on.
        if (rc != null && !p.requiresExactMatch() && p.getCacheLevel() == p.SESSION_CACHE) {
            // it was found and the preference allows fall-back
            updateSubKeys(p, rc);
        }
        
        return rc;
    }    
    protected PreferenceValue getNamesFirst(Preference p) {
        PreferenceValue rc = null;
        AbstractProvider [] providers = p.getProviders();
        for (int i=0; i<providers.length; i++) {
            AbstractProvider provider = providers[i];
            // End depth 0 lets each provider walk every level of the name; the first provider with
            // any hit wins even if a later one has a longer match.
            rc = provider.get(p, p.getName(), p.getDepth(), (byte)0);
            if (rc != null) {
                rc.setProvider(provider);
                // this is the names first, so first found wins
                return rc;
            }
        }
        return null;
    }
    
    protected PreferenceValue getProvidersFirst(Preference p) {
        byte depth = 0;
        PreferenceValue rc = null;
        PreferenceValue tmp = null;

        AbstractProvider [] providers = p.getProviders();            
        for (int i=0; i<providers.length; i++) {
            AbstractProvider provider = providers[i];
            // Each later provider searches only down to the depth already matched; the strict
            // greater-than keeps the earlier provider on a tie.
            tmp = provider.get(p, p.getName(), p.getDepth(), depth);
            if ( (tmp != null) && 
                 ( (tmp.getPreference().depth > depth) || (rc == null) ) ) {
                // longer name wins or first found wins
                rc = tmp;
                rc.setProvider(provider);
                depth = tmp.getPreference().getDepth();
            }
        }
        return rc;
    }
    
    
    public PreferenceValue setPreferenceValue(String key, String value) {
        return setPreferenceValue(getPreference(key), value);
    }
    
    public PreferenceValue setPreferenceValue(String key, Serializable code) {
        // code must not be null: its toString() becomes the string value.
        return setPreferenceValue(getPreference(key), code.toString(), code);
    }
    
    public PreferenceValue setPreferenceValue(String key, String value, Serializable code) {
        return setPreferenceValue(getPreference(key), value, code);
    }
    
    public PreferenceValue setPreferenceValue(Preference preference, String value) {
        PreferenceValue pv = new PreferenceValue(preference, value);
        // Only this overload registers the preference by name, replacing any entry already there.
        keyMap.put(preference.getName(), preference);
       
        setPreferenceValue(pv);
        return pv;
    }

    public PreferenceValue setPreferenceValue(Preference preference, String value, Serializable code) {
        return setPreferenceValue(new PreferenceValue(preference, value, code));
    }
    
    public PreferenceValue setPreferenceValue(PreferenceValue value) {
        // caching for set is a property of the Preference.cacheLevel value.
        // The first provider that accepts the value takes precedence.
        Preference p = value.getPreference();
        AbstractProvider [] providers = p.getProviders();            
        boolean flag = false;
        if (providers != null) {
            for (int i=0; i<providers.length; i++) {
                AbstractProvider provider = providers[i];
                // if at least one of the providers stored this, we're done
                flag = provider.set(p.getName(), value);
                if (flag) {
                    value.setProvider(provider);
                    break;
                }
            }
        }
        // With session caching the value is also written locally even if another provider stored
        // it; if none did, the session provider becomes its provider.
        if (p.getCacheLevel() == Preference.SESSION_CACHE) {
            // set into the 'local' cache
            AbstractProvider provider = defaultProviders[0];
            provider.set(p.getName(), value);
            if (!flag) {
                // overide the provider to this one
                value.setProvider(provider);
            }
        }
        // set all subs
        updateSubKeys(p, value);
        return value;
    }

    public Collection getPreferences() {
        return keyMap.values();
    }

    public Collection getPreferenceKeys() {
        return keyMap.keySet();
    }

    public void rundown() throws TransportException {
        
    }

    protected void updateSubKeys(Preference p, PreferenceValue pv) {
        AbstractProvider provider = defaultProviders[0];
        String tmp = p.getName();
        // Example: "a.b.c" writes sub-values under "a.b" then "a". Depth 0 and depth 1 write
        // nothing. Stops at the first shorter name that already holds a value found under its own
        // name.
        for (int depth=p.getDepth()-1; depth>0; depth--) {
            tmp = tmp.substring(0, tmp.lastIndexOf("."));
            // look up the existing sub-value...
            PreferenceValue tmpPV = provider.get(p, tmp);
            if ( (tmpPV != null) && (tmpPV.isExactMatch()) ) {
                // better match was already set
                break;
            }
            // get a depth preference
            Preference tmpP = getPreference(tmp);
            // getPreference registers each shorter name as a dynamic preference in keyMap; the
            // sub-value is a copy pointing at it.
            tmpPV = pv.createSubValue(tmpP);
            provider.set(tmp, tmpPV);
        }
    }
}
