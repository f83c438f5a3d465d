/*
 * Holds one stored config object: its id, reference key, serialized text, and the format that text
 * is in. The two filling constructors read the same column names, one from the current JDBC
 * ResultSet row and one from a map keyed by column name. The setters let a record be built field
 * by field, starting from the no-argument constructor.
 */
package com.renrevia.config.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * Holds one stored config row: the OBJECT_GUID, REFKEY, OBJECT_DATA and SERIALIZATION_TYPE columns.
 */
public class DBConfigRecord {
    private String guid = null;
    private String refKey = null;
    private String serializedData = null;
    private ConfigSerializationType serializationType = null;
    

    public DBConfigRecord() {

    }

    public DBConfigRecord(ResultSet rs) throws SQLException {

        this.guid = rs.getString("OBJECT_GUID");
        this.refKey = rs.getString("REFKEY");
        this.setSerializedData(rs.getString("OBJECT_DATA"));
        // Enum.valueOf needs the exact name XML, JSON or JAVA. Any other text throws
        // IllegalArgumentException, and a null column throws NullPointerException.
        this.setSerializationType(ConfigSerializationType.valueOf(rs.getString("SERIALIZATION_TYPE")));
    }

    public DBConfigRecord(Map<String, Object> map) {

        // Each map value is cast to String, so a value of any other type throws
        // ClassCastException.
        this.guid = (String) map.get("OBJECT_GUID");
        this.refKey = (String) map.get("REFKEY");
        this.setSerializedData((String) map.get("OBJECT_DATA"));
        this.setSerializationType(ConfigSerializationType.valueOf((String) map.get("SERIALIZATION_TYPE")));
    }

    public String getSerializedData() {
        return serializedData;
    }

    public void setSerializedData(String obj) {
        this.serializedData = obj;
    }

    public ConfigSerializationType getSerializationType() {
        return serializationType;
    }

    public void setSerializationType(ConfigSerializationType serializationType) {
        this.serializationType = serializationType;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getRefKey() {
        return refKey;
    }

    public void setRefKey(String refKey) {
        this.refKey = refKey;
    }

    @Override
    public String toString() {
        String TAB = "    ";

        String retValue = "";

        // The output starts with Object's class-name-and-hash form and separates the fields with
        // four spaces.
        retValue = "DBConfigRecord ( " + super.toString() + TAB + "guid = " + this.guid + TAB + "refKey = "
                + this.refKey + TAB + "serializedData = " + this.serializedData + TAB + "serializationType = "
                + this.serializationType + TAB + " )";

        return retValue;
    }

}
