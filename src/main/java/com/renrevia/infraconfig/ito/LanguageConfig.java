/*
 * Declares the full language record as getter and setter pairs on top of LanguageConfigKey, which
 * supplies guid and localeCode. Each String constant holds the property name of one accessor pair;
 * for example, DATE_FORMAT is "dateFormat" for getDateFormat and setDateFormat, so callers can
 * name a property without a literal. The audit fields (dateAdded, dateModified, createUser,
 * updateUser, revision) sit beside the format, lexicon, locale and alias settings. The XML and
 * JSON conversion methods are redeclared here with LanguageConfig as the return type.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.List;

@CodeRevision("$Id: $")
public interface LanguageConfig extends LanguageConfigKey
{
    /**
     * Hides LanguageConfigKey.MODE_CLASS_NAME, so the value read depends on which interface the
     * reference names: "LanguageConfig" here, "LanguageConfigKey" on the key.
     */
    String MODE_CLASS_NAME = "LanguageConfig";
    String DATE_ADDED = "dateAdded";
    String DATE_MODIFIED = "dateModified";
    String CREATE_USER = "createUser";
    String UPDATE_USER = "updateUser";
    String REVISION = "revision";
    String ACTIVE = "active";
    String DATE_FORMAT = "dateFormat";
    String DATE_FORMAT_DISPLAY = "dateFormatDisplay";
    String LEXICON = "lexicon";
    String GROUP_DEFAULT = "groupDefault";
    String LOCALE_DESC = "localeDesc";
    String LOCALE_VALUE = "localeValue";
    String TIME_FORMAT = "timeFormat";
    String TIME_FORMAT_DISPLAY = "timeFormatDisplay";
    String ALIASES = "aliases";

    void setDateAdded(Date val);

    Date getDateAdded();

    void setDateModified(Date val);

    Date getDateModified();

    void setCreateUser(String val);

    String getCreateUser();

    void setUpdateUser(String val);

    String getUpdateUser();

    /**
     * Primitive long, so the revision can never be null.
     */
    void setRevision(long val);

    long getRevision();

    void setActive(boolean val);

    boolean getActive();

    void setDateFormat(String val);

    String getDateFormat();

    void setDateFormatDisplay(String val);

    String getDateFormatDisplay();

    void setLexicon(String val);

    String getLexicon();

    void setGroupDefault(boolean val);

    boolean getGroupDefault();

    void setLocaleDesc(String val);

    String getLocaleDesc();

    void setLocaleValue(int val);

    int getLocaleValue();

    void setTimeFormat(String val);

    String getTimeFormat();

    void setTimeFormatDisplay(String val);

    String getTimeFormatDisplay();

    /**
     * Replaces the whole list, while addToAliases and removeFromAliases each take a single String
     * entry.
     */
    void setAliases(List<String> val);

    List<String> getAliases();

    void addToAliases(String val);

    void removeFromAliases(String val);

    public String toXml();

    public String toJSON();

    public LanguageConfig fromXml(String _xml);

    public LanguageConfig fromJSON(String _json);


}
