/*
 * Declares how to resolve ITO names to implementation classes, test whether a name is listed, and
 * read or replace the name-to-class table.
 */
package com.renrevia.request;

import java.util.Map;

public interface IQITOImplMapper {
    public Class implClassForIto(String itoClass) throws ClassNotFoundException;
    public boolean classIsIto(String itoClassName);
    public void overrideMap(Map<String, String> val);
    public Map<String, String> getMap();
}
