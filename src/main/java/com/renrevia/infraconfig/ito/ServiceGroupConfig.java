/*
 * Declares a named group of services on top of ServiceGroupConfigKey's guid and referenceKey, with
 * the same audit fields as the other config records. Members are held as ServiceConfigKey
 * references rather than full ServiceConfig records. The list can be replaced whole or changed one
 * entry at a time.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.List;

@CodeRevision("$Id: $")
public interface ServiceGroupConfig extends ServiceGroupConfigKey
{
    String MODE_CLASS_NAME = "ServiceGroupConfig";
    String DATE_ADDED = "dateAdded";
    String DATE_MODIFIED = "dateModified";
    String CREATE_USER = "createUser";
    String UPDATE_USER = "updateUser";
    String REVISION = "revision";
    String SERVICE_GROUP_NAME = "serviceGroupName";
    String SERVICE_LIST = "serviceList";

    void setDateAdded(Date val);

    Date getDateAdded();

    void setDateModified(Date val);

    Date getDateModified();

    void setCreateUser(String val);

    String getCreateUser();

    void setUpdateUser(String val);

    String getUpdateUser();

    void setRevision(long val);

    long getRevision();

    void setServiceGroupName(String val);

    String getServiceGroupName();

    /**
     * ServiceConfig extends ServiceConfigKey, so full service records can also be placed in this
     * list.
     */
    void setServiceList(List<ServiceConfigKey> val);

    List<ServiceConfigKey> getServiceList();

    void addToServiceList(ServiceConfigKey val);

    void removeFromServiceList(ServiceConfigKey val);

    public String toXml();

    public String toJSON();

    public ServiceGroupConfig fromXml(String _xml);

    public ServiceGroupConfig fromJSON(String _json);


}
