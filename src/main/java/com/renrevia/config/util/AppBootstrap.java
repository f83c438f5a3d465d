/*
 * Starts the config system from the working directory. It reads the bootstrap XML, loads its
 * variables, opens the config store the bootstrap points to, and looks up the instance named by
 * the bootstrap's instance key. That key is also kept in a static field. Progress is printed to
 * standard output, and the request mapper factories are reset before the config service is
 * returned.
 */
package com.renrevia.config.util;

import com.renrevia.infra.EVManager;
import com.renrevia.infraconfig.ito.BootstrapConfig;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.impl.serialize.BootstrapConfigSerializer;
import com.renrevia.infraconfig.mapper.InfraConfigITOImplMapper;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceFactory;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.InfraConfigStoreFactory;
import com.renrevia.request.IQITOImplMapperFactory;
import com.renrevia.request.IQServiceMapperFactory;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 
 * 
 * Loads the bootstrap config and resolves the app instance it points to.
 *
 */
public class AppBootstrap {

	/**
	 * Stays null until init reaches the bootstrap's instance key, and then holds that key.
	 */
	public static String INSTANCE_NAME = null;
	
	
	
	
	public static InfraConfigService  init() throws Exception{
		// Registers the config ITO names (e.g. DataBaseConfigkey in the instance's maps), as the Instance does.
		new InfraConfigITOImplMapper();
		// Both the bootstrap file and the config folder are resolved against the process working
		// directory, so the program must be started from the folder that holds bootstrapConfig.
		String basePath  = System.getProperty("user.dir");
		
		// Load the bootstrap config.xml
		String bootstrapFilePath = basePath + "/bootstrapConfig/bootstrap/config.xml";
		String bootstrapXml = FileUtils.readFileToString(new File(bootstrapFilePath),"utf-8");
		

		
		logSection("Reading booststrap config");
		
		BootstrapConfig bcc = BootstrapConfigSerializer.fromXml(bootstrapXml);
		// The config files use the bootstrap's %VARIABLES%, as they do when the Instance reads them.
		EVManager.loadVariablesFromBootstrap(bcc);

		log(bcc.toXml());
		
		// get the Instance 
		
		String instancePath = bcc.getConfigPath();
		logValue("About to read config at location ", instancePath);
		// The bootstrap's config path is treated as relative to the working directory.
		String configFolder = basePath + "/"+ instancePath;
		logValue("getInstanceKey",bcc.getInstanceKey());
		
		INSTANCE_NAME=bcc.getInstanceKey();
		
		logSection("Loading Instance");
		InfraConfigStore  store = InfraConfigStoreFactory.getStore(configFolder);		
		InfraConfigService  service = InfraConfigServiceFactory.getService(store);
		InstanceConfig ic =  service.getInstanceConfig(bcc.getInstanceKey());
		logValue("FOUND INSTANCE = ", ic.getReferenceKey());
		 
		logSection("Starting instance  = " +  ic.getReferenceKey());
		log("Instance = " + ic.toXml());
		logNewLine();
		logNewLine();

		// Runs only after the instance has been read, so the mapper factories are in their reset
		// state when the service is returned.
		resetImplMappers();
		return service;
	}
	
	private  static void initBootstrapImplMappers() 
	{		
		IQITOImplMapperFactory.setMapper(new DefaultITOImplMapper());
		IQServiceMapperFactory.setMapper(new DefaultServiceMapper());		
	}
	
	private  static void resetImplMappers() 
	{		
		IQITOImplMapperFactory.reset();
		IQServiceMapperFactory.reset();
	}
	
	
	
	private static void log(Object  value){
		System.out.println(value);
	}
	
	private static void logNewLine(){
		// println adds its own line break after the one in the string, so each call prints two
		// line breaks.
		System.out.println("\n");
	}
	
	private static void logSection(String message){
		logNewLine();
		System.out.println(StringUtils.center("", 100, "#"));
		// center pads both sides with '#' up to 100 characters. " Loading Instance " is 18
		// characters long, so it gets 41 on each side.
		System.out.println(StringUtils.center(" " + message + " ", 100, "#"));
		System.out.println(StringUtils.center("", 100, "#"));
		logNewLine();
	}
	
	
	
	private static void logValue(String format,Object  value){
		System.out.println(format+ " = " + value);
	}
	
	public static void main(String[] args) 
	{
		// Any failure is printed as a stack trace, and DONE is printed whether or not init
		// succeeded.
		try {
			AppBootstrap.init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("DONE");
	}
}
