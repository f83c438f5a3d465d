/*
 * Maps short ITO names to implementation class names in one static table shared by every subclass
 * and instance, and loads the class by reflection on request. The static block seeds the defaults,
 * and addToMap, replaceEntry and overrideMap change the table for all users at once.
 */
package com.renrevia.request;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractITOImplMapper implements IQITOImplMapper {
    protected static Map<String, String> itomap = new HashMap<String, String>();

    static {
        itomap.put("AuthenticationResponseITO", "com.renrevia.search.impl.AuthenticationResponseITOImpl");
        itomap.put("CCAInfo", "com.renrevia.search.impl.CCAInfoImpl");
        itomap.put("ClientInfo", "com.renrevia.search.impl.ClientInfoImpl");
        itomap.put("RequestInfo", "com.renrevia.search.impl.RequestInfoImpl");
        itomap.put("SearchInfo", "com.renrevia.search.impl.SearchInfoImpl");
        itomap.put("UserInfo", "com.renrevia.search.impl.UserInfoImpl");
        itomap.put("GIML", "com.renrevia.search.util.GIML");
    }

    /**
     * Returns the implementation class for the ITO represented by "itoClassName".
     * 
     * @param itoClassName
     */
    public Class implClassForIto(String itoClassName) throws ClassNotFoundException {
        String implClass = itomap.get(itoClassName);
        // An unknown name yields null from the map, and Class.forName then throws
        // NullPointerException rather than ClassNotFoundException, so callers check classIsIto
        // first.
        return Class.forName(implClass);
    }

    public boolean classIsIto(String itoClassName) {
        return itomap.containsKey(itoClassName);
    }

    public void overrideMap(Map<String, String> val) {
        // Swaps the static reference, so the caller's map becomes the live table and later
        // addToMap calls write into it.
        AbstractITOImplMapper.itomap = val;
    }

    public static void addToMap(String className, String impl) {
        itomap.put(className, impl);
    }
    
    public Map<String, String> getMap() {
        return itomap;
    }
    
    public static void replaceEntry(String key, String value){
        itomap.put(key, value);
    }
}
