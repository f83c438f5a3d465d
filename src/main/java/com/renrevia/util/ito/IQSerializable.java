/*
 * Contract for objects that write themselves as XML or JSON strings and rebuild an instance of T
 * from such strings.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IQSerializable.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public interface IQSerializable<T> {
	public String toXml();
	public String toJSON();
	public T fromXml(String xml);
	public T fromJSON(String json);
}
