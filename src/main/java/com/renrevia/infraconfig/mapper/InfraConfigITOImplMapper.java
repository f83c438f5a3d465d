/*
 * Registers the implementation class name for each ITO type name with DefaultITOImplMapper, all in
 * one static block that runs when this class is initialized. Keys are bare type names, and values
 * are fully qualified Impl classes from the infraconfig, component, search, infra.authentication
 * and versioncontrol packages. Nothing else happens here, so code needing these mappings gets them
 * only once this class has been loaded.
 */
package com.renrevia.infraconfig.mapper;

import com.renrevia.config.util.DefaultITOImplMapper;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class InfraConfigITOImplMapper
{
/**
 * Keys and class names are plain strings that the compiler checks in neither case. Renaming or
 * moving an implementation class needs a matching edit here, and a key must be spelled exactly as
 * it will be looked up, including case, as with DataBaseConfigkey below.
 */
static
	{
		// set mappings for core infra on top
		DefaultITOImplMapper.addToMap("ApplicationConfig", "com.renrevia.infraconfig.ito.impl.ApplicationConfigImpl");
		DefaultITOImplMapper.addToMap("ApplicationConfigKey", "com.renrevia.infraconfig.ito.impl.ApplicationConfigKeyImpl");
		DefaultITOImplMapper.addToMap("ServiceGroupConfig", "com.renrevia.infraconfig.ito.impl.ServiceGroupConfigImpl");
		DefaultITOImplMapper.addToMap("ServiceGroupConfigKey", "com.renrevia.infraconfig.ito.impl.ServiceGroupConfigKeyImpl");
		DefaultITOImplMapper.addToMap("ServiceConfig", "com.renrevia.infraconfig.ito.impl.ServiceConfigImpl");
		DefaultITOImplMapper.addToMap("ServiceConfigKey", "com.renrevia.infraconfig.ito.impl.ServiceConfigKeyImpl");
		DefaultITOImplMapper.addToMap("TransportConfig", "com.renrevia.infraconfig.ito.impl.TransportConfigImpl");
	    DefaultITOImplMapper.addToMap("TransportConfigKey", "com.renrevia.infraconfig.ito.impl.TransportConfigKeyImpl");
	    DefaultITOImplMapper.addToMap("LanguageConfig", "com.renrevia.infraconfig.ito.impl.LanguageConfigImpl");
	    DefaultITOImplMapper.addToMap("LanguageConfigKey", "com.renrevia.infraconfig.ito.impl.LanguageConfigKeyImpl");
	    
	    // WorkspaceConfigImpl is the same class that WorkspaceConfigSerializer creates directly
	    // with new in fromNode and fromJSON, so those paths do not go through this map.
	    DefaultITOImplMapper.addToMap("WorkspaceConfig", "com.renrevia.infraconfig.ito.impl.WorkspaceConfigImpl");
	    DefaultITOImplMapper.addToMap("EnvironmentVariableITO", "com.renrevia.infraconfig.ito.impl.EnvironmentVariableITOImpl");
	    DefaultITOImplMapper.addToMap("BootstrapConfig", "com.renrevia.infraconfig.ito.impl.BootstrapConfigImpl");
	    
	    DefaultITOImplMapper.addToMap("ClientLibraryConfig", "com.renrevia.infraconfig.ito.impl.ClientLibraryConfigImpl");
	    DefaultITOImplMapper.addToMap("ClientLibraryConfigKey", "com.renrevia.infraconfig.ito.impl.ClientLibraryConfigKeyImpl");
	    // From here the component package supplies actions, data elements, action services,
	    // bindings, components, bundles, resources and pages.
	    DefaultITOImplMapper.addToMap("Action", "com.renrevia.component.ito.impl.ActionImpl");
	    DefaultITOImplMapper.addToMap("ActionKey", "com.renrevia.component.ito.impl.ActionKeyImpl");
	    DefaultITOImplMapper.addToMap("DataElement", "com.renrevia.component.ito.impl.DataElementImpl");
		DefaultITOImplMapper.addToMap("ActionServiceITO", "com.renrevia.component.ito.impl.ActionServiceITOImpl");
		DefaultITOImplMapper.addToMap("BindingITO", "com.renrevia.component.ito.impl.BindingITOImpl");
		DefaultITOImplMapper.addToMap("Component", "com.renrevia.component.ito.impl.ComponentImpl");
		DefaultITOImplMapper.addToMap("ComponentKey", "com.renrevia.component.ito.impl.ComponentKeyImpl");
		DefaultITOImplMapper.addToMap("Bundle", "com.renrevia.component.ito.impl.BundleImpl");
		DefaultITOImplMapper.addToMap("BundleKey", "com.renrevia.component.ito.impl.BundleKeyImpl");
		DefaultITOImplMapper.addToMap("Resource", "com.renrevia.component.ito.impl.ResourceImpl");
		DefaultITOImplMapper.addToMap("ComponentPage", "com.renrevia.component.ito.impl.ComponentPageImpl");
		DefaultITOImplMapper.addToMap("ComponentPageKey", "com.renrevia.component.ito.impl.ComponentPageKeyImpl");
		// Preference types come from component.preferences.impl rather than component.ito.impl, so
		// a value's package cannot be inferred from its key's name.
		DefaultITOImplMapper.addToMap("BasePreference", "com.renrevia.component.preferences.impl.BasePreferenceImpl");
		DefaultITOImplMapper.addToMap("LoginComponentPreference", "com.renrevia.component.preferences.impl.LoginComponentPreferenceImpl");
		DefaultITOImplMapper.addToMap("UserWebPreferences", "com.renrevia.component.preferences.impl.UserWebPreferencesImpl");
		// Back to infraconfig for releases, database, dependency, instance, instance role and UI
		// module types, again mostly in config and Key pairs.
		DefaultITOImplMapper.addToMap("ConfigRelease", "com.renrevia.infraconfig.ito.impl.ConfigReleaseImpl");
		DefaultITOImplMapper.addToMap("ConfigStoreRelease", "com.renrevia.infraconfig.ito.impl.ConfigStoreReleaseImpl");
		DefaultITOImplMapper.addToMap("DataBaseConfig", "com.renrevia.infraconfig.ito.impl.DataBaseConfigImpl");
		DefaultITOImplMapper.addToMap("DataBaseConfigkey", "com.renrevia.infraconfig.ito.impl.DataBaseConfigkeyImpl");
		DefaultITOImplMapper.addToMap("DependencyITO", "com.renrevia.infraconfig.ito.impl.DependencyITOImpl");
		DefaultITOImplMapper.addToMap("InstanceConfig", "com.renrevia.infraconfig.ito.impl.InstanceConfigImpl");
		DefaultITOImplMapper.addToMap("InstanceConfigKey", "com.renrevia.infraconfig.ito.impl.InstanceConfigKeyImpl");
		DefaultITOImplMapper.addToMap("InstanceRoleConfig", "com.renrevia.infraconfig.ito.impl.InstanceRoleConfigImpl");
		DefaultITOImplMapper.addToMap("InstanceRoleConfigKey", "com.renrevia.infraconfig.ito.impl.InstanceRoleConfigKeyImpl");
		DefaultITOImplMapper.addToMap("UIModuleConfig", "com.renrevia.infraconfig.ito.impl.UIModuleConfigImpl");
		DefaultITOImplMapper.addToMap("UIModuleConfigKey", "com.renrevia.infraconfig.ito.impl.UIModuleConfigKeyImpl");
		DefaultITOImplMapper.addToMap("UIInstanceModule", "com.renrevia.infraconfig.ito.impl.UIInstanceModuleImpl");
		// Search-package types dominate from here. They are interleaved with
		// UIAuthenticationResponseITO from infra.authentication and with UIModuleITO and the
		// UISkin pair from infraconfig, because each key carries no package and the value string
		// alone decides where it resolves.
		DefaultITOImplMapper.addToMap("IQFieldList", "com.renrevia.search.impl.IQFieldListImpl");
		DefaultITOImplMapper.addToMap("IQFieldValue", "com.renrevia.search.impl.IQFieldValueImpl");
		DefaultITOImplMapper.addToMap("UIAuthenticationResponseITO", "com.renrevia.infra.authentication.impl.UIAuthenticationResponseITOImpl");
		DefaultITOImplMapper.addToMap("UserInfo", "com.renrevia.search.impl.UserInfoImpl");
		DefaultITOImplMapper.addToMap("UIModuleITO", "com.renrevia.infraconfig.ito.impl.UIModuleITOImpl");
		DefaultITOImplMapper.addToMap("AuthenticationResponseITO", "com.renrevia.search.impl.AuthenticationResponseITOImpl");
		DefaultITOImplMapper.addToMap("CCAInfo", "com.renrevia.search.impl.CCAInfoImpl");
		DefaultITOImplMapper.addToMap("ClientInfo", "com.renrevia.search.impl.ClientInfoImpl");
		DefaultITOImplMapper.addToMap("IQCookie", "com.renrevia.search.impl.IQCookieImpl");
		DefaultITOImplMapper.addToMap("FacetTreeNode", "com.renrevia.search.impl.FacetTreeNodeImpl");
		DefaultITOImplMapper.addToMap("LogLine", "com.renrevia.search.impl.LogLineImpl");
		DefaultITOImplMapper.addToMap("RequestInfo", "com.renrevia.search.impl.RequestInfoImpl");
		DefaultITOImplMapper.addToMap("SearchInfo", "com.renrevia.search.impl.SearchInfoImpl");
		DefaultITOImplMapper.addToMap("UISkinConfig", "com.renrevia.infraconfig.ito.impl.UISkinConfigImpl");
		DefaultITOImplMapper.addToMap("UISkinConfigKey", "com.renrevia.infraconfig.ito.impl.UISkinConfigKeyImpl");
		// Version-control types all resolve to com.renrevia.versioncontrol.ito.impl.
		DefaultITOImplMapper.addToMap("VCInfo", "com.renrevia.versioncontrol.ito.impl.VCInfoImpl");
		DefaultITOImplMapper.addToMap("VCLogEntry", "com.renrevia.versioncontrol.ito.impl.VCLogEntryImpl");
		DefaultITOImplMapper.addToMap("VCStatus", "com.renrevia.versioncontrol.ito.impl.VCStatusImpl");
	}
}
