/*
 * Declares the identifying part of a language record, a guid and a localeCode, each with a getter,
 * a setter and a constant holding its property name, plus XML and JSON conversion that returns
 * LanguageConfigKey.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

@CodeRevision("$Id: $")
public interface LanguageConfigKey extends DetailInterfaceObject
{
    String MODE_CLASS_NAME = "LanguageConfigKey";
    String GUID = "guid";
    String LOCALE_CODE = "localeCode";

    void setGuid(String val);

    String getGuid();

    void setLocaleCode(String val);

    String getLocaleCode();

    public String toXml();

    public String toJSON();

    public LanguageConfigKey fromXml(String _xml);

    public LanguageConfigKey fromJSON(String _json);


}
