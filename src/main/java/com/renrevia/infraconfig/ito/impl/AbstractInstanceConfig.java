/*
 * Holds the full configuration of one instance as plain mutable state on top of its key
 * superclass. That state covers audit fields (dates, users, revision), six directory paths,
 * references to application, role and client library keys, and collections of UI modules, database
 * connections, bootstrap service groups, transports, static init classes and class overrides.
 * Callers fill it through setters or the add/remove helpers, then call isValid, which layers field
 * checks over the superclass checks. XML and JSON conversion goes to InstanceConfigSerializer, and
 * toString prints the scalar fields followed by the superclass text.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfigKey;
import com.renrevia.infraconfig.ito.ClientLibraryConfigKey;
import com.renrevia.infraconfig.ito.DataBaseConfigkey;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.UIInstanceModule;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceConfigSerializer;
import com.renrevia.util.ito.CommonValidations;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract, so only a concrete subclass can be instantiated; no field is guarded by a
 * lock, and every setter and helper writes straight into the fields.
 */
@CodeRevision("$Id: $")public abstract class AbstractInstanceConfig extends InstanceConfigKeyImpl  implements InstanceConfig 
{
    /**
     * Field-name constants; within this class they label values in toString and name each field
     * passed to the validation checks in isValid.
     */
    public static final String DATE_ADDED = "dateAdded";
    public static final String DATE_MODIFIED = "dateModified";
    public static final String CREATE_USER = "createUser";
    public static final String UPDATE_USER = "updateUser";
    public static final String REVISION = "revision";

    public static final String BASE_DIRECTORY_PATH = "baseDirectoryPath";
    public static final String APP_DIRECTORY_PATH = "appDirectoryPath";
    public static final String DATA_DIRECTORY_PATH = "dataDirectoryPath";
    public static final String PRODUCT_DIRECTORY_PATH = "productDirectoryPath";
    public static final String TEMP_DIRECTORY_PATH = "tempDirectoryPath";
    public static final String INSTALL_DIRECTORY_PATH = "installDirectoryPath";
    public static final String APPLICATION = "application";
    public static final String INSTANCE_ROLE = "instanceRole";
    public static final String CLIENT_LIBRARY = "clientLibrary";
    public static final String UI_MODULES = "uiModules";
    public static final String DATA_BASE_CONNECTIONS = "dataBaseConnections";
    public static final String BOOTSTRAP_SERVICE_GROUPS = "bootstrapServiceGroups";
    public static final String BOOTSTRAP_IMPORTED_SERVICE_GROUPS = "bootstrapImportedServiceGroups";
    public static final String NAMED_TRANSPORT_MAP = "namedTransportMap";
    public static final String STATIC_INIT_CLASS_LIST = "staticInitClassList";
    public static final String ITO_CLASS_OVERRIDES = "itoClassOverrides";
    public static final String SERVICE_CLASS_OVERRIDES = "serviceClassOverrides";

    /**
     * Audit fields start null, except revision, which is a primitive long and so starts at 0.
     */
    private Date dateAdded = null;
    private Date dateModified = null;
    private String createUser = null;
    private String updateUser = null;
    private long revision = 0;

    /**
     * All reference fields default to null, so every getter can return null until the matching
     * setter or add helper has run; only the checks in isValid enforce that some of them are
     * present.
     */
    private String baseDirectoryPath = null;
    private String appDirectoryPath = null;
    private String dataDirectoryPath = null;
    private String productDirectoryPath = null;
    private String tempDirectoryPath = null;
    private String installDirectoryPath = null;
    private ApplicationConfigKey application = null;
    private InstanceRoleConfigKey instanceRole = null;
    private ClientLibraryConfigKey clientLibrary = null;
    /**
     * Collection setters store the caller's own instance, so later changes made by the caller show
     * through the getter, and changes made through the getter reach the caller.
     */
    private List<UIInstanceModule> uiModules = null;
    private Map<String,DataBaseConfigkey> dataBaseConnections = null;
    private Map<String,List<ServiceGroupConfigKey>> bootstrapServiceGroups = null;
    private Map<String,List<ServiceGroupConfigKey>> bootstrapImportedServiceGroups = null;
    private Map<String,String> namedTransportMap = null;
    private List<String> staticInitClassList = null;
    private Map<String,String> itoClassOverrides = null;
    private Map<String,String> serviceClassOverrides = null;

    public AbstractInstanceConfig()
    {
    }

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
    public void setBaseDirectoryPath(String value)
    {
        this.baseDirectoryPath = value;
    }

    @Override
    public String getBaseDirectoryPath()
    {
        return this.baseDirectoryPath;
    }

    @Override
    public void setAppDirectoryPath(String value)
    {
        this.appDirectoryPath = value;
    }

    @Override
    public String getAppDirectoryPath()
    {
        return this.appDirectoryPath;
    }

    @Override
    public void setDataDirectoryPath(String value)
    {
        this.dataDirectoryPath = value;
    }

    @Override
    public String getDataDirectoryPath()
    {
        return this.dataDirectoryPath;
    }

    @Override
    public void setProductDirectoryPath(String value)
    {
        this.productDirectoryPath = value;
    }

    @Override
    public String getProductDirectoryPath()
    {
        return this.productDirectoryPath;
    }

    @Override
    public void setTempDirectoryPath(String value)
    {
        this.tempDirectoryPath = value;
    }

    @Override
    public String getTempDirectoryPath()
    {
        return this.tempDirectoryPath;
    }

    @Override
    public void setInstallDirectoryPath(String value)
    {
        this.installDirectoryPath = value;
    }

    @Override
    public String getInstallDirectoryPath()
    {
        return this.installDirectoryPath;
    }

    @Override
    public void setApplication(ApplicationConfigKey value)
    {
        this.application = value;
    }

    @Override
    public ApplicationConfigKey getApplication()
    {
        return this.application;
    }

    @Override
    public void setInstanceRole(InstanceRoleConfigKey value)
    {
        this.instanceRole = value;
    }

    @Override
    public InstanceRoleConfigKey getInstanceRole()
    {
        return this.instanceRole;
    }

    @Override
    public void setClientLibrary(ClientLibraryConfigKey value)
    {
        this.clientLibrary = value;
    }

    @Override
    public ClientLibraryConfigKey getClientLibrary()
    {
        return this.clientLibrary;
    }

    @Override
    public void setUiModules(List<UIInstanceModule> value)
    {
        // Replaces the list reference outright; passing null clears it, and a later addToUiModules
        // then starts a fresh ArrayList.
        this.uiModules = value;
    }

    @Override
    public List<UIInstanceModule> getUiModules()
    {
        // Returns the live list rather than a copy, so callers that mutate it change this config.
        return this.uiModules;
    }

    @Override
    public void addToUiModules(UIInstanceModule value)
    {
        // Lazily creates the list on first add, so a config built only through addToUiModules
        // never holds null here; duplicates and null elements are accepted, as ArrayList allows.
        if( this.uiModules == null )
        {
            this.uiModules = new ArrayList<UIInstanceModule>();
        }
        this.uiModules.add(value);
    }

    @Override
    public void removeFromUiModules(UIInstanceModule value)
    {
        // A null list or an absent value is a no-op; List.remove(Object) drops only the first
        // equal element, so if the same module was added twice, one copy remains.
        if(this.uiModules != null && this.uiModules.contains(value))
        {
            this.uiModules.remove(value);
        }
    }

    @Override
    public void setDataBaseConnections(Map<String,DataBaseConfigkey> value)
    {
        this.dataBaseConnections = value;
    }

    @Override
    public Map<String,DataBaseConfigkey> getDataBaseConnections()
    {
        return this.dataBaseConnections;
    }

    @Override
    public void setBootstrapServiceGroups(Map<String,List<ServiceGroupConfigKey>> value)
    {
        // Each map value is itself a list; both the map and its lists are held exactly as given.
        this.bootstrapServiceGroups = value;
    }

    @Override
    public Map<String,List<ServiceGroupConfigKey>> getBootstrapServiceGroups()
    {
        return this.bootstrapServiceGroups;
    }

    @Override
    public void setBootstrapImportedServiceGroups(Map<String,List<ServiceGroupConfigKey>> value)
    {
        this.bootstrapImportedServiceGroups = value;
    }

    @Override
    public Map<String,List<ServiceGroupConfigKey>> getBootstrapImportedServiceGroups()
    {
        return this.bootstrapImportedServiceGroups;
    }

    @Override
    public void setNamedTransportMap(Map<String,String> value)
    {
        this.namedTransportMap = value;
    }

    @Override
    public Map<String,String> getNamedTransportMap()
    {
        return this.namedTransportMap;
    }

    @Override
    public void setStaticInitClassList(List<String> value)
    {
        this.staticInitClassList = value;
    }

    @Override
    public List<String> getStaticInitClassList()
    {
        return this.staticInitClassList;
    }

    @Override
    public void addToStaticInitClassList(String value)
    {
        // Same lazy creation as the UI module list; an add after setStaticInitClassList(null)
        // starts a new empty list.
        if( this.staticInitClassList == null )
        {
            this.staticInitClassList = new ArrayList<String>();
        }
        this.staticInitClassList.add(value);
    }

    @Override
    public void removeFromStaticInitClassList(String value)
    {
        // Removes only the first matching class name, compared with String.equals; a missing list
        // or name leaves the state unchanged.
        if(this.staticInitClassList != null && this.staticInitClassList.contains(value))
        {
            this.staticInitClassList.remove(value);
        }
    }

    @Override
    public void setItoClassOverrides(Map<String,String> value)
    {
        this.itoClassOverrides = value;
    }

    @Override
    public Map<String,String> getItoClassOverrides()
    {
        return this.itoClassOverrides;
    }

    @Override
    public void setServiceClassOverrides(Map<String,String> value)
    {
        this.serviceClassOverrides = value;
    }

    @Override
    public Map<String,String> getServiceClassOverrides()
    {
        return this.serviceClassOverrides;
    }

    @Override
    public String toXml()
    {
        // Serialization is delegated to the static serializer, with this object as its input.
        return InstanceConfigSerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return InstanceConfigSerializer.toJSON(this);
    }

    @Override
    public InstanceConfig fromXml(String xml)
    {
        // Parsing ignores the receiver's fields and returns whatever the serializer builds from
        // the text, so this instance is not updated; callers must use the returned value.
        return InstanceConfigSerializer.fromXml(xml);
    }

    @Override
    public InstanceConfig fromJSON(String json)
    {
        return InstanceConfigSerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        // Starts from the superclass validation, so a config whose key part fails is invalid even
        // when every field checked below is set.
        boolean result = super.isValid();
        // Each check receives the field's name constant along with its value. Because the check
        // call is an argument to CommonValidations.eval, Java evaluates it before eval runs, so
        // every check executes even after an earlier one has failed.
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(baseDirectoryPath, BASE_DIRECTORY_PATH ) );
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(appDirectoryPath, APP_DIRECTORY_PATH ) );
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(dataDirectoryPath, DATA_DIRECTORY_PATH ) );
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(productDirectoryPath, PRODUCT_DIRECTORY_PATH ) );
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(tempDirectoryPath, TEMP_DIRECTORY_PATH ) );
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(installDirectoryPath, INSTALL_DIRECTORY_PATH ) );
        // Only presence is tested for these three fields. clientLibrary, the database connections,
        // both bootstrap group maps, the transport map, the static init list and the two override
        // maps are not checked, so they may be null on a config that passes.
        result = CommonValidations.eval(result, CommonValidations.isObjectNotNull(application, APPLICATION ) );
        result = CommonValidations.eval(result, CommonValidations.isObjectNotNull(instanceRole, INSTANCE_ROLE ) );
        result = CommonValidations.eval(result, CommonValidations.isObjectNotNull(uiModules, UI_MODULES ) );

        return result;
    }

    @Override
    public String toString()
    {
        // Only scalar fields are printed; the UI module list and all of the maps and lists are
        // left out of the text.
        StringBuffer sb = new StringBuffer();
        sb.append("InstanceConfig (");

        sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
        sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
        sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
        sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
        sb.append(REVISION).append("=").append(this.revision).append("\t");

        sb.append(BASE_DIRECTORY_PATH).append("=").append(this.baseDirectoryPath).append("\t");
        sb.append(APP_DIRECTORY_PATH).append("=").append(this.appDirectoryPath).append("\t");
        sb.append(DATA_DIRECTORY_PATH).append("=").append(this.dataDirectoryPath).append("\t");
        sb.append(PRODUCT_DIRECTORY_PATH).append("=").append(this.productDirectoryPath).append("\t");
        sb.append(TEMP_DIRECTORY_PATH).append("=").append(this.tempDirectoryPath).append("\t");
        sb.append(INSTALL_DIRECTORY_PATH).append("=").append(this.installDirectoryPath).append("\t");
        sb.append(APPLICATION).append("=").append(this.application).append("\t");
        sb.append(INSTANCE_ROLE).append("=").append(this.instanceRole).append("\t");
        sb.append(CLIENT_LIBRARY).append("=").append(this.clientLibrary).append("\t");
        // The superclass text follows a " >> " marker inside the same parentheses, so the key
        // fields appear at the end of this output.
        sb.append("\t >> ");
        sb.append(super.toString());
        sb.append(")");
        return sb.toString();
    }
}
