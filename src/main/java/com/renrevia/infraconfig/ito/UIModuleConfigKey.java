/*
 * Declares the identifying part of a UI module record, a guid and a referenceKey with their
 * accessors and property-name constants, plus XML and JSON conversion that returns
 * UIModuleConfigKey.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

@CodeRevision("$Id: $")
public interface UIModuleConfigKey extends DetailInterfaceObject
{
    String MODE_CLASS_NAME = "UIModuleConfigKey";
    String GUID = "guid";
    String REFERENCE_KEY = "referenceKey";

    void setGuid(String val);

    String getGuid();

    void setReferenceKey(String val);

    String getReferenceKey();

    public String toXml();

    public String toJSON();

    public UIModuleConfigKey fromXml(String _xml);

    public UIModuleConfigKey fromJSON(String _json);


}
