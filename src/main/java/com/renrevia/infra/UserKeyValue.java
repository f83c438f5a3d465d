/*
 * Holds a string key and value stored on a user and compares pairs by content, treating null as
 * equal only to null, so pairs work as set members or map keys.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;

/**
 * A key/value pair stored on a user. Two pairs are equal when both key and value are equal.
 */
@CodeRevision("$Id$")
public class UserKeyValue implements Serializable {

    private static final long serialVersionUID = 8100L;

    protected String key;
    protected String value;

    public UserKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserKeyValue))
            return false;
        UserKeyValue other = (UserKeyValue) o;
        // instanceof lets a subclass instance equal a plain UserKeyValue with the same key and
        // value.
        return (key == null ? other.key == null : key.equals(other.key))
            && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // Example: key null, value "a" gives 0 * 31 + 97 = 97; equal pairs always give equal
        // hashes.
        return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

}
