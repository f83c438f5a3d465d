/*
 * Holds a language configuration record on top of its inherited key fields. It covers audit
 * stamps, a revision counter, an active flag, date and time format strings with their display
 * forms, a lexicon name, a group-default flag, a locale description and number, and a list of
 * alias strings. Each scalar property is a plain field behind a direct getter and setter, and the
 * alias list can also be grown and shrunk in place through the add and remove helpers. XML and
 * JSON conversion goes to LanguageConfigSerializer, validation adds nothing to the parent's
 * checks, and toString prints these scalar fields before the parent's text.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.impl.serialize.LanguageConfigSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Abstract implementation of the LanguageConfig interface object that defines the attributes,
 * getters, setters, helper methods, and serialization routines for this object. This object should
 * not be instantiated directly.
 */
@CodeRevision("$Id: $")
public abstract class AbstractLanguageConfig
        extends LanguageConfigKeyImpl
        implements LanguageConfig
{
    // Class Variables

    public static final String DATE_ADDED = "dateAdded";

    /**
     * These names label the fields in toString output, as in dateModified=value, and DATE_ADDED
     * above follows the same pattern.
     */
    public static final String DATE_MODIFIED = "dateModified";

    public static final String CREATE_USER = "createUser";

    public static final String UPDATE_USER = "updateUser";

    public static final String REVISION = "revision";

    public static final String ACTIVE = "active";

    public static final String DATE_FORMAT = "dateFormat";

    public static final String DATE_FORMAT_DISPLAY = "dateFormatDisplay";

    public static final String LEXICON = "lexicon";

    public static final String GROUP_DEFAULT = "groupDefault";

    public static final String LOCALE_DESC = "localeDesc";

    public static final String LOCALE_VALUE = "localeValue";

    public static final String TIME_FORMAT = "timeFormat";

    public static final String TIME_FORMAT_DISPLAY = "timeFormatDisplay";

    public static final String ALIASES = "aliases";

    // Instance Variables

    private Date dateAdded = null;

    private Date dateModified = null;

    private String createUser = null;

    private String updateUser = null;

    /**
     * Primitive fields such as revision start at 0 or false, never null, so toString prints
     * revision=0 for a record whose revision was never set.
     */
    private long revision = 0;

    private boolean active = false;

    private String dateFormat = null;

    private String dateFormatDisplay = null;

    private String lexicon = null;

    private boolean groupDefault = false;

    private String localeDesc = null;

    private int localeValue = 0;

    private String timeFormat = null;

    private String timeFormatDisplay = null;

    /**
     * Stays null until setAliases or the first addToAliases call, so getAliases can return null,
     * and toString never prints this list.
     */
    private List<String> aliases = null;

    // Implementation

    @Override
    public void setDateAdded(Date value)
    {
        this.dateAdded = value;
    }

    @Override
    public Date getDateAdded()
    {
        return this.dateAdded;
    }

    @Override
    public void setDateModified(Date value)
    {
        this.dateModified = value;
    }

    @Override
    public Date getDateModified()
    {
        return this.dateModified;
    }

    @Override
    public void setCreateUser(String value)
    {
        this.createUser = value;
    }

    @Override
    public String getCreateUser()
    {
        return this.createUser;
    }

    @Override
    public void setUpdateUser(String value)
    {
        this.updateUser = value;
    }

    @Override
    public String getUpdateUser()
    {
        return this.updateUser;
    }

    @Override
    public void setRevision(long value)
    {
        this.revision = value;
    }

    @Override
    public long getRevision()
    {
        return this.revision;
    }

    @Override
    public void setActive(boolean value)
    {
        this.active = value;
    }

    @Override
    public boolean getActive()
    {
        return this.active;
    }

    @Override
    public void setDateFormat(String value)
    {
        this.dateFormat = value;
    }

    @Override
    public String getDateFormat()
    {
        return this.dateFormat;
    }

    @Override
    public void setDateFormatDisplay(String value)
    {
        this.dateFormatDisplay = value;
    }

    @Override
    public String getDateFormatDisplay()
    {
        return this.dateFormatDisplay;
    }

    @Override
    public void setLexicon(String value)
    {
        this.lexicon = value;
    }

    @Override
    public String getLexicon()
    {
        return this.lexicon;
    }

    @Override
    public void setGroupDefault(boolean value)
    {
        this.groupDefault = value;
    }

    @Override
    public boolean getGroupDefault()
    {
        return this.groupDefault;
    }

    @Override
    public void setLocaleDesc(String value)
    {
        this.localeDesc = value;
    }

    @Override
    public String getLocaleDesc()
    {
        return this.localeDesc;
    }

    @Override
    public void setLocaleValue(int value)
    {
        this.localeValue = value;
    }

    @Override
    public int getLocaleValue()
    {
        return this.localeValue;
    }

    @Override
    public void setTimeFormat(String value)
    {
        this.timeFormat = value;
    }

    @Override
    public String getTimeFormat()
    {
        return this.timeFormat;
    }

    @Override
    public void setTimeFormatDisplay(String value)
    {
        this.timeFormatDisplay = value;
    }

    @Override
    public String getTimeFormatDisplay()
    {
        return this.timeFormatDisplay;
    }

    @Override
    public void setAliases(List<String> value)
    {
        // Keeps the caller's list itself, not a copy, so later add and remove calls change that
        // same list. If an unmodifiable list is passed here, addToAliases will throw
        // UnsupportedOperationException.
        this.aliases = value;
    }

    @Override
    public List<String> getAliases()
    {
        return this.aliases;
    }

    @Override
    public void addToAliases(String value)
    {
        // Creates the list on the first add, so callers need not call setAliases first. Duplicates
        // are not filtered, so adding the same alias twice stores it twice.
        if (this.aliases == null)
        {
            this.aliases = new ArrayList<>();
        }
        this.aliases.add(value);
    }

    @Override
    public void removeFromAliases(String value)
    {
        // A null list means there is nothing to remove and the call does nothing. Otherwise
        // List.remove(Object) drops only the first equal element, so removing a from [a, b, a]
        // leaves [b, a].
        if (this.aliases != null)
        {
            if (this.aliases.contains(value))
            {
                this.aliases.remove(value);
            }
        }
    }

    @Override
    public String toXml()
    {
        // Writing is delegated entirely to LanguageConfigSerializer, with this object passed as
        // the source.
        return LanguageConfigSerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return LanguageConfigSerializer.toJSON(this);
    }

    @Override
    public LanguageConfig fromXml(String xml)
    {
        // Returns whatever the serializer builds from the text and does not change this instance's
        // fields, so callers must use the returned object.
        return LanguageConfigSerializer.fromXml(xml);
    }

    @Override
    public LanguageConfig fromJSON(String json)
    {
        return LanguageConfigSerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        // Validity is exactly the parent's result. A language record therefore passes or fails
        // only on the inherited checks, and none of this class's fields, a null aliases list
        // included, can make it invalid.
        boolean result = super.isValid();

        // No attributes require inline validations

        return result;
    }

    @Override
    public String toString()
    {
        // Each field is written as name=value followed by a tab, and null fields print as the word
        // null.
        StringBuffer sb = new StringBuffer();

        sb.append("LanguageConfig (");
        sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
        sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
        sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
        sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
        sb.append(REVISION).append("=").append(this.revision).append("\t");
        sb.append(ACTIVE).append("=").append(this.active).append("\t");
        sb.append(DATE_FORMAT).append("=").append(this.dateFormat).append("\t");
        sb.append(DATE_FORMAT_DISPLAY).append("=").append(this.dateFormatDisplay).append("\t");
        sb.append(LEXICON).append("=").append(this.lexicon).append("\t");
        sb.append(GROUP_DEFAULT).append("=").append(this.groupDefault).append("\t");
        sb.append(LOCALE_DESC).append("=").append(this.localeDesc).append("\t");
        sb.append(LOCALE_VALUE).append("=").append(this.localeValue).append("\t");
        sb.append(TIME_FORMAT).append("=").append(this.timeFormat).append("\t");
        sb.append(TIME_FORMAT_DISPLAY).append("=").append(this.timeFormatDisplay).append("\t");

        // Collection attributes are not printed in toString

        sb.append("\t").append(" >> ");

        // The last own field already ends with a tab and one more tab precedes " >> ", so the
        // output reads timeFormatDisplay=x, two tabs, " >> ", then the parent's text and a closing
        // parenthesis.
        sb.append(super.toString());

        sb.append(")");

        return sb.toString();
    }

}
