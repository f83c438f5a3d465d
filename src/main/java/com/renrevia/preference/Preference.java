/*
 * Describes a named preference: a dot-separated key, the ordered providers that supply its values,
 * and flags that steer lookup. The depth counts the name's levels and drives fall-back from
 * "a.b.c" toward "a", while depth 0 demands an exact match instead. PreferenceServiceImpl reads
 * the traversal type to choose names-first or providers-first lookup. It reads the cache level to
 * decide whether values are also kept in its default session provider. Providers are transient and
 * are reloaded by name through the preference service after deserialization. subPreference clones
 * the object under a shorter name to record where a fall-back value was really found.
 */
package com.renrevia.preference;

import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.preference.provider.SessionProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * The main preference object that abstracts the providers as a set. It is a keyed preference.
 * The name of the preference is the key that is used to pull and push values.
 *
 * @see PreferenceValue PreferenceService
 */
public class Preference implements Serializable, Cloneable {

    private static final long serialVersionUID = 8100L;
   
    /**
     * Traversal types: NAMES_FIRST lets the first provider with any match at any level win, and
     * PROVIDERS_FIRST asks every provider and keeps the deepest match.
     */
    public final static byte NAMES_FIRST = 0;
    public final static byte PROVIDERS_FIRST = 1;
    
    /**
     * With SESSION_CACHE, PreferenceServiceImpl also writes set values into its default session
     * provider and copies a found value to shorter keys.
     */
    public final static byte SESSION_CACHE = 1;
    public final static byte NO_CACHE = 0;

    static {
        String rcsid =
            "$Id: Preference.java 2984 2007-07-17 19:03:19Z builder $";
    }

    /**
     * Counts the dots and adds one, so "a.b.c" gives 3 and a name without a dot, including the
     * empty string, gives 1; a null name throws NullPointerException.
     */
    public static byte calculateDepth(String name) {
        byte depth = 0;
        int idx = 0;
        while ( (idx = name.indexOf(".", idx)) >= 0) {
            depth++;
            idx++;
        }
        depth++;
        return depth;
    }
    
    /** for externalizable. This should only be used by that type of reconstruction */
    protected Preference() {
    }
        
    /**
     * Starts dynamic and names-first, with cache level left at the field default SESSION_CACHE and
     * modifiable at false; providers may be null and are then supplied by
     * PreferenceServiceImpl.addPreference.
     */
    public Preference(String name,
                      AbstractProvider[] providers) {
        this.name = name;
        this.depth = calculateDepth(name);
        this.providers = providers;
        this.dynamic = true;
        this.traversalType = NAMES_FIRST;
    }


    /**
     * Delegates everything except the modifiable flag to the four-argument constructor.
     */
    public Preference(String name,
                      AbstractProvider[] providers,
                      byte traversalType,
                      byte cacheLevel,
                      boolean modifiable) {
        this(name, providers, traversalType, cacheLevel);
        this.modifiable = modifiable;
    }

    public Preference(String name,
                      AbstractProvider[] providers,
                      byte traversalType,
                      byte cacheLevel) {
        // The chained constructor marks the instance dynamic and computes its depth before the
        // traversal type is overwritten.
        this(name, providers);
        this.traversalType = traversalType;
        this.cacheLevel = cacheLevel;
        // if the only provider is a session provider, then set the cache level
        if (providers != null && providers.length == 1 && cacheLevel == NO_CACHE && providers[0] instanceof SessionProvider) {
            this.cacheLevel = SESSION_CACHE;
        }
    }

    public boolean isModifiable() {
        return modifiable;
    }

    /**
     * providers is transient, so after deserialization it is null and is reloaded from the service
     * by name; throws RenreviaRuntimeException if that lookup fails or yields no providers.
     */
    public synchronized AbstractProvider[] getProviders() {
        // lazy load
        if (this.providers == null) {
            // Only the providers of the service's instance are taken; this object keeps its own
            // name, depth and flags. Because the method is synchronized, concurrent callers on one
            // instance reload only once.
            try {
                Preference tmp = PreferenceServiceHelper.preferences().getPreference(name);
                providers = tmp.getProviders();
            }
            catch (Exception ex) {
                throw new RenreviaRuntimeException("UNABLE_TO_GET_PREFERENCE", new Object[] {name}, ex);
            }
            if (providers == null) {
                throw new RenreviaRuntimeException("NO_PROVIDERS", new Object[] {name});            
            }
        }
        return providers;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        // Falls back to the name and stores it, so after setLabel(null) the next call returns the
        // name again.
        if (label == null) {
            label = name;
        }
        return label;
    }

    /**
     * Depth 0 is the exact-match flag: true clears it so providers try only the full name; false
     * recomputes the depth only if it was cleared, leaving any non-zero depth as it was.
     */
    public void forceExactMatch(boolean flag) {
        if (flag) {
            depth = 0;
        }
        else if (depth == 0) {
            depth = calculateDepth(name);
        }
    }

    public boolean requiresExactMatch() {
        boolean rc = depth == 0;
        return rc;
    }

    public int getTraversalType() {
        return traversalType;
    }

    public int getCacheLevel() {
        return cacheLevel;
    }

    /**
     * @see #name
     */
    public String getName() {
        return name;
    }
    
    /**
     * Tokenizes with the dots kept as tokens and inserts each at the front, so "a.b" yields [b, .,
     * a] and becomes "b.a"; computed once and cached.
     */
    public synchronized String getReverseName() {
        if (reverseName == null) {
            StringBuffer buffer = new StringBuffer();
            StringTokenizer st = new StringTokenizer(this.name, ".", true);
            ArrayList elements = new ArrayList();

            while (st.hasMoreTokens()) {
                // put the new value on top of the stack (easier for java to
                // handle
                elements.add(0, st.nextToken());
            }

            for (int i=0;i<elements.size(); i++) {
                buffer.append(elements.get(i));
            }

            reverseName = buffer.toString();
        }
        return reverseName;
    }
   
    /**
     * getLabel is used here, so printing also fills in a missing label.
     */
    public String toString() {
        return super.toString() + 
            " name=\"" + name + "\"" + 
            " label=\"" + getLabel() + "\"" + 
            " isDynamic=" + isDynamic() +
            " dataTypeClass=" + dataTypeClass +
            " purpose=\"" + purpose + "\"";
    }
    
    public byte getDepth() {
        return depth;
    }
    void setDynamic(boolean flag) {
        dynamic = flag;
    }
    public boolean isDynamic() {
        return dynamic;
    }
    
    /**
     * Equality is by name only, so a preference equals any other instance with the same name,
     * whatever its providers or depth.
     */
    public boolean equals(Object comp) {
        boolean rc = false;
        if (comp instanceof Preference) {
            rc = getName().equals(((Preference)comp).getName());
        }
        return rc;
    }
    
    /**
     * Known purpose strings; PreferenceServiceImpl groups preferences under whatever purpose
     * string setPurpose received, these included.
     */
    public static final String BUSINESS_CONDITION_PURPOSE = "BusinessCondition";
    public static final String CONTENT_RESTRICTION_PURPOSE = "ContentRestriction";
    
    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
    
    public String getPurpose() {
        return purpose;
    }
    
    public void setDataTypeClass(String dataTypeClass) {
        this.dataTypeClass = dataTypeClass;
    }
    
    public String getDataTypeClass() {
        return this.dataTypeClass;
    }
   
    /**
     * Reads the field directly, so unlike getProviders it never triggers the lazy reload and
     * reports false on a deserialized instance.
     */
    public boolean hasProviders() {
        return providers != null && providers.length > 0;
    }    

    void setProviders(AbstractProvider [] providers) {
        this.providers = providers;
    }
       
    /**
     * Shallow clone renamed to subKey; it keeps the original depth, flags and label field and
     * shares the providers array. Preference implements Cloneable, so the catch is not reached and
     * the result is non-null.
     */
    Preference subPreference(String subKey) {
        Preference rc = null;
        try {
            rc = (Preference)clone();
            rc.name = subKey;
        }
        catch (CloneNotSupportedException e) {
            // shouldn't happen
        }
        return rc;
    }
    
    protected String name;
    protected String label;
    /**
     * Cache for getReverseName.
     */
    protected String reverseName;
    /**
     * Not serialized; getProviders reloads it by name.
     */
    protected transient AbstractProvider [] providers;
    protected boolean modifiable = false;
    protected byte traversalType = NAMES_FIRST;
    /**
     * The two-argument and no-arg constructors leave this default in place.
     */
    protected byte cacheLevel = SESSION_CACHE;
    /**
     * 0 means exact match; otherwise the level count from calculateDepth.
     */
    protected byte depth = 0;
    /**
     * False only on instances from the no-arg constructor or after setDynamic(false).
     */
    protected boolean dynamic = false;
    protected String purpose = null;
    protected String dataTypeClass = null;
}
