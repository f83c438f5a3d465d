/*
 * Writes a small sample infrastructure configuration to a file-backed store and prints a bootstrap
 * configuration as XML. createConfig builds a language, a service, two service groups holding that
 * service, an instance role, a transport, an application and an instance, and saves each through
 * one Config. The transport's reference key is the map key that links the groups to the instance
 * and the application. main only calls assureContext, so createConfig has to be invoked by other
 * code.
 */
package com.renrevia.infra;

import com.renrevia.config.Config;
import com.renrevia.config.impl.Gil2ConfigImpl;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.BootstrapConfig;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.TransportConfigKey;
import com.renrevia.infraconfig.ito.impl.ApplicationConfigImpl;
import com.renrevia.infraconfig.ito.impl.BootstrapConfigImpl;
import com.renrevia.infraconfig.ito.impl.InstanceConfigImpl;
import com.renrevia.infraconfig.ito.impl.InstanceRoleConfigImpl;
import com.renrevia.infraconfig.ito.impl.LanguageConfigImpl;
import com.renrevia.infraconfig.ito.impl.ServiceConfigImpl;
import com.renrevia.infraconfig.ito.impl.ServiceGroupConfigImpl;
import com.renrevia.infraconfig.ito.impl.TransportConfigImpl;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.impl.FileInfraConfigStoreImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenXml {

public static void main(String[] args) throws Exception {
  ArchExecution.assureContext();
}

public static void createConfig(String instancePath) throws Exception {
  // Repeated here so createConfig works without main having run.
  ArchExecution.assureContext();

  InfraConfigStore cs = new FileInfraConfigStoreImpl(instancePath);
  // All saves below go through this Config, which wraps the file store rooted at instancePath.
  Config config = new Gil2ConfigImpl(cs, true);

  LanguageConfig lc = new LanguageConfigImpl();
  lc.setActive(true);
  List<String> ls = new ArrayList<>();
  ls.add("EN");
  ls.add("EN-US");
  lc.setAliases(ls);
  lc.setGroupDefault(true);
  lc.setLocaleCode("en_US");
  config.saveLanguageConfig(lc);

  ServiceConfig sc = new ServiceConfigImpl();
  sc.setDescription("Test Service");
  sc.setInterfaceClass("com.renrevia.infra.services.impl.TestServiceImpl");
  sc.setReferenceKey("TestService");
  config.saveServiceConfig(sc);

  ServiceGroupConfig sg = new ServiceGroupConfigImpl();
  List<ServiceConfigKey> scl = new ArrayList<>();
  // A ServiceConfig goes into a ServiceConfigKey list, so the config object itself serves as its
  // key, and the same holds for the groups and the transport below.
  scl.add(sc);
  sg.setServiceList(scl);
  sg.setReferenceKey("SG1");
  config.saveServiceGroupConfig(sg);

  ServiceGroupConfig sg2 = new ServiceGroupConfigImpl();
  List<ServiceConfigKey> scl2 = new ArrayList<>();
  scl2.add(sc);
  sg2.setServiceList(scl2);
  sg2.setReferenceKey("SG2");
  config.saveServiceGroupConfig(sg2);

  InstanceRoleConfig rc = new InstanceRoleConfigImpl();
  List<String> operationList = new ArrayList<>();
  operationList.add("operation1");
  operationList.add("operation2");
  rc.setRoleOperations(operationList);
  rc.setReferenceKey("roleRefKey");
  rc.setUpdateUser("updateUser");
  config.saveInstanceRoleConfig(rc);

  TransportConfig tc = new TransportConfigImpl();
  tc.setFileTransferRestart(true);
  tc.setHost("host");
  tc.setPort(6666);
  tc.setClientConnectTimeout(1000);
  tc.setReferenceKey("myTransport");
  tc.setSocketTransportName("socket");
  tc.setDescription("transport config");
  tc.setCreateUser("user");
  config.saveTransportConfig(tc);

  // Bootstrap groups for the instance are keyed by the transport's reference key, so "myTransport"
  // maps to SG2.
  Map<String,List<ServiceGroupConfigKey>> serviceGroup = new HashMap<>();
  List<ServiceGroupConfigKey> sgList2 = new ArrayList<>();
  sgList2.add(sg2);
  serviceGroup.put(tc.getReferenceKey(),sgList2);

  ApplicationConfig ac = new ApplicationConfigImpl();
  ac.setAppDirectoryPath("myAppPath");
  Map<String,List<ServiceGroupConfigKey>> importedServiceGroup = new HashMap<>();
  List<ServiceGroupConfigKey> sgList = new ArrayList<>();
  sgList.add(sg);
  // Imported groups use the same key, so "myTransport" maps to SG1 here, and this one map object
  // is later handed to both the application and the instance.
  importedServiceGroup.put(tc.getReferenceKey(),sgList);
  ac.setImportedServiceGroups(importedServiceGroup);
  ac.setName("app");
  ac.setReferenceKey("myApp");

  InstanceConfig ic = new InstanceConfigImpl();
  ic.setReferenceKey("myInstance");
  List<TransportConfigKey> tcList = new ArrayList<>();
  tcList.add(tc);
  ic.setApplication(ac);
  ic.setInstanceRole(rc);
  ic.setBootstrapServiceGroups(serviceGroup);
  List<String> staticInitList = new ArrayList<>();
  // Static initializer classes are listed by fully qualified name as strings.
  staticInitList.add("com.renrevia.infra.StaticInit");
  ic.setStaticInitClassList(staticInitList);
  ic.setBootstrapImportedServiceGroups(importedServiceGroup);
  Map<String,String> itoOverrides = new HashMap<>();
  itoOverrides.put("overrideItoThingee","com.renrevia.infra.OverrideIto");
  ic.setItoClassOverrides(itoOverrides);
  Map<String,String> serviceOverrides = new HashMap<>();
  serviceOverrides.put("overrideServiceThingee","com.renrevia.infra.OverrideService");
  ic.setServiceClassOverrides(serviceOverrides);
  // The instance, which references ac, is saved before ac itself.
  config.saveInstanceConfig(ic);

  config.saveApplicationConfig(ac);


  // This bootstrap config is never passed to config, and its only output is the XML printed to
  // standard error.
  BootstrapConfig bc = new BootstrapConfigImpl();
  bc.setConfigPath("BP");
  bc.setDataDirectoryPath("DD");
  bc.setDefaultLanguage("en_US");
  bc.setInstanceKey("IK");
  Map<String,String> io = new HashMap<>();
  io.put("I1","class_for_i1");
  bc.setItoClassOverrides(io);
  bc.setLogDirectoryPath("LP");
  Map<String,String> so = new HashMap<>();
  so.put("S1","class_for_S1");
  bc.setServiceClassOverrides(so);
  List<String> scl3 = new ArrayList<>();
  scl3.add("sc");
  bc.setStaticInitClassList(scl3);
  bc.setWorkspace("workspace");

  System.err.println(bc.toXml());

}

}
