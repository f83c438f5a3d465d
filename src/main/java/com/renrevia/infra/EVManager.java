package com.renrevia.infra;

import com.renrevia.infraconfig.ito.BootstrapConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * EV is short for Environment Variable.  
 * This is done to keep length down as much as possible as this terminology is fairly long.
 * 
 * This class is responsible for replacing %KEY% placeholders in configuration values with the
 * values loaded into it.
 */
public class EVManager
	{
	private static final String BOOTSTRAP_KEY_DELIMITER = "%";
	
	/**
	 * Static and shared by all callers. getEnvironmentMap returns this same map, so changes made
	 * through it affect every later replacement.
	 */
	private static Map<String, String> map = new HashMap<String, String>();
	
	public static void loadVariable(String key, String value)
		{
		map.put(key, value);
		}
	
	/**
	 * @param strVal The string value to perform replacement on.  You may pass nulls in but they are passed
	 * back out without actually doing any work.
	 * @return The replaced string or the original string if no replacements were done or strVal was null.
	 * @throws EVReplacementException if no value is known for a key
	 */
	public static String replaceVariables(String strVal) throws EVReplacementException
		{
		String result = strVal;
		if (strVal == null || strVal.indexOf("%") <= -1)
			return result;
		
		// Example: "%A%/x/%B%" yields keys [A, B]. A single % has no closing pair and yields none,
		// which is rejected below.
		String[] split = StringUtils.substringsBetween(result,BOOTSTRAP_KEY_DELIMITER,BOOTSTRAP_KEY_DELIMITER);
		
		// A lone % is reported as an unchecked RenreviaRuntimeException, not as
		// EVReplacementException.
		if (split == null || split.length <= 0)
			{
			throw new RenreviaRuntimeException("Environment replacement key is not well formed. Valid format is = [%KEY%]. Supplied value = " + result);
			}
		
		for (int i = 0; i < split.length; i++)
			{
			String nextKey = split[i];
			String replaceValue = map.get(nextKey);
			if (replaceValue == null)
				throw new EVReplacementException("Environment Variable replacement could not find value for key [" 
						+ nextKey + "]",nextKey);
			
			// Replaces every occurrence of this placeholder at once; with A mapped to "x",
			// "%A%-%A%" becomes "x-x".
			result = StringUtils.replace(result, BOOTSTRAP_KEY_DELIMITER + nextKey + BOOTSTRAP_KEY_DELIMITER, replaceValue);
			}
		
		return result;
		}
	
	public static void loadVariablesFromBootstrap(BootstrapConfig bc)
		{
		// Adds to the variables already loaded, and a bootstrap value overwrites an existing key.
		if (bc != null && bc.getEnvironmentVariables() != null && bc.getEnvironmentVariables().size() > 0)
			{
			map.putAll(bc.getEnvironmentVariables());
			}
		}
	
	public static Map<String, String> getEnvironmentMap()
		{
		return map;
		}
	
	public static void main(String[] args) 
		{
		try
			{
			String test2 = "%SAMPLE%";
			EVManager.loadVariable("CONF_DIR1", "**the value goes here**");
			EVManager.loadVariable("SAMPLE", "** test value 1**");
			EVManager.loadVariable("CONF_DIR","/src/code/");
			EVManager.loadVariable("PROJECT","MyProject");
			System.out.println("REPLACED = " + EVManager.replaceVariables(test2));
			}
		catch (EVReplacementException e)
			{
			e.printStackTrace();
			}
		}
	}
