package com.renrevia.dictionary.rules.bizrules;

import com.renrevia.preference.Preference;
import com.renrevia.preference.PreferenceServiceHelper;

import java.io.Serializable;

/*****************************************************************************
 * Class Symbol represents a string that serves as a symbol for a value.
 * Actually, it represents a pair of strings, in the format:
 *    preference:attribute
 * <p>
 * where the preference is the Name of the Preference object and
 * the attribute is the name of the attribute.
 * <p>
 * A null preference represents the default Preference.
 * <p>
 *****************************************************************************/

public class Symbol implements Serializable {
    private static final long serialVersionUID = 8100L;
    private String _preference;  // preference part of symbol
    private String _attribute;   // attribute part of symbol

    private static final char _DELIMITER = ':';
    /**
     * A null preference means the name had no prefix, and toString then gives the attribute alone.
     */
    private static final String _DEFAULTMAP = null;

    /**
     * Constructs a new symbol for the given preference and attribute.
     *
     * @param preference the Name of the Preference to get the data from.
     * @param attribute the name of the attribute.
     */
    public Symbol(String preference, String attribute) {
        //Make sure proper symbol names
        if (preference == null)
            preference = _DEFAULTMAP;

        _preference = preference;
        _attribute = attribute;
    }

    /**
     * Constructs a new Symbol for the given name.
     *
     * @param name the name for this Symbol.
     */
    public Symbol(String name) {

        // The name must be non-null. It is split at the first colon only, so "a:b:c" gives
        // preference "a" and attribute "b:c". A leading colon gives an empty preference, not null.
        int delimiter = name.indexOf(_DELIMITER);
        if (delimiter < 0) {
            //name has no ':', so use default preference
            //and true name for attribute
            _preference = _DEFAULTMAP;
            _attribute = name;
        } else {
            //break name on :
            _preference = name.substring(0, delimiter);
            _attribute = name.substring(delimiter + 1);
        }

    }

    public String getPreference() {
        return _preference;
    }

    public String getAttribute() {
        return _attribute;
    }

    /**
     * @return  the value of the Preference named by this Symbol, or null
     * if there is no such Preference or it has no value.
     *
     * @throws  BizRuleException if unable to get the value from the preferences.
     */
    public ComparableValue getValue() throws BizRuleException {
        try {
            // The lookup uses toString, so a symbol without a preference looks up the bare
            // attribute name.
            String prefName = toString();

            Preference pref =
                    PreferenceServiceHelper.preferences().getPreference(prefName);
            if (pref == null)
                return null;

            String type = pref.getDataTypeClass();
            String strValue =
                    PreferenceServiceHelper.preferences().getExternalString(prefName);

            if (strValue == null)
                return null;

            ComparableValue cvalue = null;
            // A missing type or "string" gives a StringValue. Any other type is parsed as a
            // number, and text that does not parse ends in the BizRuleException below.
            if (type == null)
                cvalue = new StringValue(strValue);
            else if (type.equals("string"))
                cvalue = new StringValue(strValue);
            else
                cvalue = new NumericValue(strValue);

            return cvalue;

        } catch (Exception exc) {
            // Every failure, including one from the preference service, is wrapped with this
            // symbol's name.
            throw new BizRuleException("Unable to get SymbolValue of " + toString(), exc);
        }
    }

    /**
     * Converts this symbol into a readable string representation.
     *
     * @return a readable string representation of this symbol.
     */
    public String toString() {
        if (_preference == null)
            return _attribute;
        else
            return _preference + _DELIMITER + _attribute;
    }

}
