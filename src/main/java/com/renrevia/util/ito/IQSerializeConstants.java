/*
 * Shared string constants: names for keys, values, maps, lists and ITO class markers, plus raw XML
 * markup fragments and the literal text null.
 */
package com.renrevia.util.ito;

public class IQSerializeConstants {

	public static final String KEY = "key";
	public static final String VALUE = "value";
	public static final String ITEM = "item";
	public static final String MAP = "map";
	public static final String LIST = "list";
	public static final String SOURCE = "source";
	public static final String NAME = "name";
	/**
	 * ITOObjectSerializer.deserializeJSON reads the ITO class name from a JSON object under this
	 * key.
	 */
	public static final String ITO_MODE_CLASS = "itoModeClass";
	public static final String ITO_CLASS = "itoClass";
	public static final String END_QUOTE ="\"";
	public static final String EQUALS_QUOTE = "=\"";
	public static final String SPACE_STRING = " ";
	/**
	 * The CDATA start and end markers let text be embedded in XML without escaping.
	 */
	public static final String END_CDATA_TAG = "]]>";
	public static final String START_CDATA_TAG = "<![CDATA[";
	public static final String START_CLOSE_TAG = "</";
	public static final String START_TAG = "<";
	public static final String END_TAG = ">";
	public static final String END_EMPTY_TAG = "/>";
	public static final String NULL_STRING = "null";

}
