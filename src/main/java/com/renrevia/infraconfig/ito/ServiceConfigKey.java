/*
 * Declares the identifying part of a service record, a guid and a referenceKey with their
 * accessors and property-name constants, plus XML and JSON conversion that returns
 * ServiceConfigKey.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

@CodeRevision("$Id: $")
public interface ServiceConfigKey extends DetailInterfaceObject
{
    String MODE_CLASS_NAME = "ServiceConfigKey";
    String GUID = "guid";
    String REFERENCE_KEY = "referenceKey";

    void setGuid(String val);

    String getGuid();

    void setReferenceKey(String val);

    String getReferenceKey();

    public String toXml();

    public String toJSON();

    public ServiceConfigKey fromXml(String _xml);

    public ServiceConfigKey fromJSON(String _json);


}
