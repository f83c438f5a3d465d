package com.renrevia.request;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a service name to its implementation class through a static name-to-class-name table
 * shared by all instances and subclasses; the static block seeds only "SearchService".
 */
public abstract class AbstractServiceImplMapper implements IQServiceImplMapper {

    private static Map<String, String> serviceMap = new HashMap<String, String>();
    
    static {
        serviceMap.put("SearchService",
        "com.renrevia.search.impl.SearchServiceImpl");
        
        // Add other valid service names and map them to their implementation classes.
    }
    
    public Class implClassForService(String serviceName) throws ClassNotFoundException {
        String implClass = serviceMap.get(serviceName);
        // Unlisted names give null here, which makes Class.forName throw NullPointerException;
        // isValidServiceName tells the two cases apart first.
        return Class.forName(implClass);
    }

    public boolean isValidServiceName(String serviceName) {
        return serviceMap.containsKey(serviceName);
    }

    public void overrideMap(Map<String, String> val) {
        // Replaces the shared table for every instance, so getServiceMap and addToMap then work on
        // the supplied map.
        serviceMap = val;
    }
    
    public static void addToMap(String className, String impl){
    	serviceMap.put(className, impl);
    }

	public static Map<String, String> getServiceMap() {
		return serviceMap;
	}

	public static void replaceEntry(String className, String impl) {
		serviceMap.put(className, impl);
	}

}
