/*
 * Declares the identifying part of a UI skin record, a guid and a referenceKey with their
 * accessors and property-name constants, plus XML and JSON conversion that returns
 * UISkinConfigKey.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

@CodeRevision("$Id: $")
public interface UISkinConfigKey extends DetailInterfaceObject
{
    String MODE_CLASS_NAME = "UISkinConfigKey";
    String GUID = "guid";
    String REFERENCE_KEY = "referenceKey";

    void setGuid(String val);

    String getGuid();

    void setReferenceKey(String val);

    String getReferenceKey();

    public String toXml();

    public String toJSON();

    public UISkinConfigKey fromXml(String _xml);

    public UISkinConfigKey fromJSON(String _json);


}
