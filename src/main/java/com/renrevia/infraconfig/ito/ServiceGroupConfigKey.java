/*
 * Declares the identifying part of a service group record, a guid and a referenceKey with their
 * accessors and property-name constants, plus XML and JSON conversion that returns
 * ServiceGroupConfigKey.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

@CodeRevision("$Id: $")
public interface ServiceGroupConfigKey extends DetailInterfaceObject
{
    String MODE_CLASS_NAME = "ServiceGroupConfigKey";
    String GUID = "guid";
    String REFERENCE_KEY = "referenceKey";

    void setGuid(String val);

    String getGuid();

    void setReferenceKey(String val);

    String getReferenceKey();

    public String toXml();

    public String toJSON();

    public ServiceGroupConfigKey fromXml(String _xml);

    public ServiceGroupConfigKey fromJSON(String _json);


}
