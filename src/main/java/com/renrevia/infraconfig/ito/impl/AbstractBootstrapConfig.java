package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.BootstrapConfig;
import com.renrevia.infraconfig.ito.impl.serialize.BootstrapConfigSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.ArrayList;

/** <pre>
 * This represents the structure of the bootstrap configuration used
 * within the platform.
 * </pre>
 */
////////////////////////////////////////////////////////////////////////////////////////////////// 
@CodeRevision ("$Id: $")
////////////////////////////////////////////////////////////////////////////////////////////////// 	
public abstract class AbstractBootstrapConfig extends DetailInterfaceObjectImpl implements BootstrapConfig
{

  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Constants  
  ////////////////////////////////////////////////////////////////////////////////////////////  
  /** Bootstrap property name <code>configPath</code> */
  public static final String CONFIG_PATH = "configPath";
  /** Bootstrap property name <code>baseDirectoryPath</code> */
  public static final String BASE_DIRECTORY_PATH = "baseDirectoryPath";
  /** Bootstrap property name <code>logDirectoryPath</code> */
  public static final String LOG_DIRECTORY_PATH = "logDirectoryPath";
  /** Bootstrap property name <code>dataDirectoryPath</code> */
  public static final String DATA_DIRECTORY_PATH = "dataDirectoryPath";
  /** Bootstrap property name <code>defaultLanguage</code> */
  public static final String DEFAULT_LANGUAGE = "defaultLanguage";
  /** Bootstrap property name <code>instanceKey</code> */
  public static final String INSTANCE_KEY = "instanceKey";
  /** Bootstrap property name <code>workspace</code> */
  public static final String WORKSPACE = "workspace";
  /** Bootstrap property name <code>staticInitClassList</code> */
  public static final String STATIC_INIT_CLASS_LIST = "staticInitClassList";
  /** Bootstrap property name <code>itoClassOverrides</code> */
  public static final String ITO_CLASS_OVERRIDES = "itoClassOverrides";
  /** Bootstrap property name <code>serviceClassOverrides</code> */
  public static final String SERVICE_CLASS_OVERRIDES = "serviceClassOverrides";
  /** Bootstrap property name <code>environmentVariables</code> */
  public static final String ENVIRONMENT_VARIABLES = "environmentVariables";
  
  

  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Attributes  
  ////////////////////////////////////////////////////////////////////////////////////////////  
  
  /** Bootstrap property <code>configPath</code> */
  private java.lang.String configPath = null;
  /** Bootstrap property <code>baseDirectoryPath</code> */
  private java.lang.String baseDirectoryPath = null;
  /** Bootstrap property <code>logDirectoryPath</code> */
  private java.lang.String logDirectoryPath = null;
  /** Bootstrap property <code>dataDirectoryPath</code> */
  private java.lang.String dataDirectoryPath = null;
  /** Bootstrap property <code>defaultLanguage</code> */
  private java.lang.String defaultLanguage = null;
  /** Bootstrap property <code>instanceKey</code> */
  private java.lang.String instanceKey = null;
  /** Bootstrap property <code>workspace</code> */
  private java.lang.String workspace = null;
  /** Bootstrap property <code>staticInitClassList</code> */
  private java.util.List<String> staticInitClassList = null;
  /** Bootstrap property <code>itoClassOverrides</code> */
  private java.util.Map<String,String> itoClassOverrides = null;
  /** Bootstrap property <code>serviceClassOverrides</code> */
  private java.util.Map<String,String> serviceClassOverrides = null;
  /** Bootstrap property <code>environmentVariables</code> */
  private java.util.Map<String,String> environmentVariables = null;
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Property Accessors  
  ////////////////////////////////////////////////////////////////////////////////////////////
    
   /**
   * Basic "root" bootstrap configuration file name and path.
   */
  @Override
  public void setConfigPath(java.lang.String value)
  {
    // Stores the given reference as is; null is accepted here and is only caught later by isValid.
    this.configPath=value;
  }
  @Override
  public java.lang.String getConfigPath()
  {
    return this.configPath;
  }
  
  
    
   /**
   * Base directory for application artifacts, configurations and components
   */
  @Override
  public void setBaseDirectoryPath(java.lang.String value)
  {
    this.baseDirectoryPath=value;
  }
  @Override
  public java.lang.String getBaseDirectoryPath()
  {
    return this.baseDirectoryPath;
  }
  
  
    
   /**
   * The directory where log files will be placed
   */
  @Override
  public void setLogDirectoryPath(java.lang.String value)
  {
    this.logDirectoryPath=value;
  }
  @Override
  public java.lang.String getLogDirectoryPath()
  {
    return this.logDirectoryPath;
  }
  
  
    
   /**
   * The directory where data files will be placed
   */
  @Override
  public void setDataDirectoryPath(java.lang.String value)
  {
    this.dataDirectoryPath=value;
  }
  @Override
  public java.lang.String getDataDirectoryPath()
  {
    return this.dataDirectoryPath;
  }
  
  
    
   /**
   * Basic language property
   */
  @Override
  public void setDefaultLanguage(java.lang.String value)
  {
    this.defaultLanguage=value;
  }
  @Override
  public java.lang.String getDefaultLanguage()
  {
    return this.defaultLanguage;
  }
  
  
    
   /**
   * The specific name of the instance of the application.
   */
  @Override
  public void setInstanceKey(java.lang.String value)
  {
    this.instanceKey=value;
  }
  @Override
  public java.lang.String getInstanceKey()
  {
    return this.instanceKey;
  }
  
  
    
   /**
   * The complete path to the root of the workspace
   */
  @Override
  public void setWorkspace(java.lang.String value)
  {
    this.workspace=value;
  }
  @Override
  public java.lang.String getWorkspace()
  {
    return this.workspace;
  }
  
  
    
   /**
   * The list of classes that should be statically initialized at startup
   */
  @Override
  public void setStaticInitClassList(java.util.List<String> value)
  {
    // Keeps the caller's list itself, not a copy, so later changes through either reference are
    // shared. Passing null puts the list back to the unset state that addToStaticInitClassList
    // handles.
    this.staticInitClassList=value;
  }
  @Override
  public java.util.List<String> getStaticInitClassList()
  {
    // Returns the stored list, not a copy, and null when nothing was set or added.
    return this.staticInitClassList;
  }
  
  @Override
  public void addToStaticInitClassList(java.lang.String value)
  {
    // The list is created only on the first add, so an untouched config keeps null rather than an
    // empty list.
    if (staticInitClassList == null)
      staticInitClassList = new ArrayList<String>();
    // Duplicates are kept, so adding the same class name twice stores it twice.
    staticInitClassList.add(value);
  }
  
  @Override
  public void removeFromStaticInitClassList(java.lang.String value)
  {
    // Removing from an unset list does nothing instead of failing.
    if (staticInitClassList == null)
      return;
    // List.remove(Object) drops only the first match, so a name added twice needs two removals to
    // disappear.
    if (staticInitClassList.contains(value))
      staticInitClassList.remove(value);
  }
  
    
   /**
   * Basic map of Interface-to-implementation class override\n*\n<B>Key:</B> string representing fully qualified interface class name (without ".class" notation)\n<B>Value:</B> string representing fully qualified implementation class name (without ".class" notation)\n
   */
  @Override
  public void setItoClassOverrides(java.util.Map<String,String> value)
  {
    // The map is stored as passed, with no copy and no check of its keys or values;
    // serviceClassOverrides and environmentVariables work the same way.
    this.itoClassOverrides=value;
  }
  @Override
  public java.util.Map<String,String> getItoClassOverrides()
  {
    return this.itoClassOverrides;
  }
  
  
    
   /**
   * Basic map of Interface-to-implementation class override\n*\n<B>Key:</B> string representing fully qualified interface class name (without ".class" notation)\n<B>Value:</B> string representing fully qualified implementation class name (without ".class" notation)\n
   */
  @Override
  public void setServiceClassOverrides(java.util.Map<String,String> value)
  {
    this.serviceClassOverrides=value;
  }
  @Override
  public java.util.Map<String,String> getServiceClassOverrides()
  {
    return this.serviceClassOverrides;
  }
  
  
    
   /**
   * A map containing the environment variables to be set as part of a shared configuration.\n*\n<B>Key:</B> String name of the environment variable\n<B>Value:</B> String content of the variable\n*
   */
  @Override
  public void setEnvironmentVariables(java.util.Map<String,String> value)
  {
    this.environmentVariables=value;
  }
  @Override
  public java.util.Map<String,String> getEnvironmentVariables()
  {
    return this.environmentVariables;
  }
  
  
    
  ///////////////////////////////////////////////////////////////////////////////////
  // Common Interface Methods
  
  @Override
  public String toXml ()
  {
    // BootstrapConfigSerializer decides the output format; this class only hands itself over.
    return BootstrapConfigSerializer.toXml (this);
  }

  @Override
  public String toJSON()
  {
    return BootstrapConfigSerializer.toJSON (this);
  }
  
  @Override
  public BootstrapConfig fromXml (String xml)
  {
    // Builds and returns a separate object from the text; this method does not change the fields
    // of this instance.
    return BootstrapConfigSerializer.fromXml (xml);
  }
  
  @Override
  public BootstrapConfig fromJSON (String json)
  {
    return BootstrapConfigSerializer.fromJSON (json);
  }
  
  @Override
  public boolean isValid ()
  {
  
    // Every check below runs even after an earlier one fails, because each check is an argument
    // that Java evaluates before eval sees the running result.
    boolean result = true;
    
    // Only the seven string properties are required; the class list and the three maps may stay
    // null and still pass.
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(configPath, "configPath"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(baseDirectoryPath, "baseDirectoryPath"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(logDirectoryPath, "logDirectoryPath"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(dataDirectoryPath, "dataDirectoryPath"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(defaultLanguage, "defaultLanguage"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(instanceKey, "instanceKey"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(workspace, "workspace"));
    
    return result;
    
  }
  
  @Override
  public String toString()
  {
    // Prints only the seven string properties, each followed by a tab, so the list and maps never
    // show up. A null field prints as the text null.
    StringBuffer sb = new StringBuffer ();
    sb.append("BootstrapConfig (");
    sb.append(CONFIG_PATH).append("=").append(configPath).append("\t");
    sb.append(BASE_DIRECTORY_PATH).append("=").append(baseDirectoryPath).append("\t");
    sb.append(LOG_DIRECTORY_PATH).append("=").append(logDirectoryPath).append("\t");
    sb.append(DATA_DIRECTORY_PATH).append("=").append(dataDirectoryPath).append("\t");
    sb.append(DEFAULT_LANGUAGE).append("=").append(defaultLanguage).append("\t");
    sb.append(INSTANCE_KEY).append("=").append(instanceKey).append("\t");
    sb.append(WORKSPACE).append("=").append(workspace).append("\t");
    sb.append(")");
    return (sb.toString());
  }
  
}
