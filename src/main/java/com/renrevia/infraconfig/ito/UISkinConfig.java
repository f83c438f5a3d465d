/*
 * Declares a UI skin record on top of UISkinConfigKey's guid and referenceKey, adding the shared
 * audit fields plus a title and a skin path. Each constant holds the property name of one accessor
 * pair, and the conversion methods are redeclared to return UISkinConfig.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;

@CodeRevision("$Id: $")
public interface UISkinConfig extends UISkinConfigKey
{
    /**
     * Hides UISkinConfigKey.MODE_CLASS_NAME, so the value read depends on the referenced
     * interface.
     */
    String MODE_CLASS_NAME = "UISkinConfig";
    String DATE_ADDED = "dateAdded";
    String DATE_MODIFIED = "dateModified";
    String CREATE_USER = "createUser";
    String UPDATE_USER = "updateUser";
    String REVISION = "revision";
    String TITLE = "title";
    String SKIN_PATH = "skinPath";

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

    void setTitle(String val);

    String getTitle();

    void setSkinPath(String val);

    String getSkinPath();

    public String toXml();

    public String toJSON();

    public UISkinConfig fromXml(String _xml);

    public UISkinConfig fromJSON(String _json);


}
