/*
 * Declares a method for every pairing of ten return types (void, String and the eight primitives)
 * with ten parameter shapes: no argument, or one value of int, float, double, boolean, byte,
 * short, long, char or String. A few more methods take two arguments or raw and generic
 * collections. Each name is the return type followed by the parameter type, so every name is
 * distinct and no call depends on overload resolution.
 */
package com.renrevia.service.test;

import java.util.List;
import java.util.Map;

/**
 * All 107 methods are abstract, so an implementation must supply every one.
 */
public interface SignatureTestService {
	
	//Testing void
	public void voidMethod();
	/**
	 * Each group lists its parameter types in the same order after the no-argument form: int,
	 * float, double, boolean, byte, short, long, char, String.
	 */
	public void voidIntMethod(int intValue);
	public void voidFloatMethod(float floatValue);
	public void voidDoubleMethod(double doubleValue);
	public void voidBooleanMethod(boolean booleanValue);
	/**
	 * Method arguments never narrow implicitly, so even a constant needs a cast here:
	 * voidByteMethod((byte) 5) compiles, but voidByteMethod(5) does not.
	 */
	public void voidByteMethod(byte byteValue);
	public void voidShortMethod(short shortValue);
	/**
	 * An int widens to long implicitly, so voidLongMethod(5) compiles without a cast.
	 */
	public void voidLongMethod(long longValue);
	public void voidCharMethod(char charValue);
	public void voidStringMethod(String stringValue);
	
	//Testing int
	public int intVoidMethod();
	public int intIntMethod(int intValue);
	public int intFloatMethod(float floatValue);
	public int intDoubleMethod(double doubleValue);
	public int intBooleanMethod(boolean booleanValue);
	public int intByteMethod(byte byteValue);
	public int intShortMethod(short shortValue);
	public int intLongMethod(long longValue);
	public int intCharMethod(char charValue);
	public int intStringMethod(String stringValue);
	
	//Testing float
	public float floatVoidMethod();
	public float floatIntMethod(int intValue);
	public float floatFloatMethod(float floatValue);
	public float floatDoubleMethod(double doubleValue);
	public float floatBooleanMethod(boolean booleanValue);
	public float floatByteMethod(byte byteValue);
	public float floatShortMethod(short shortValue);
	public float floatLongMethod(long longValue);
	public float floatCharMethod(char charValue);
	public float floatStringMethod(String stringValue);
	
	//Testing double
	public double doubleVoidMethod();
	public double doubleIntMethod(int intValue);
	public double doubleFloatMethod(float floatValue);
	public double doubleDoubleMethod(double doubleValue);
	public double doubleBooleanMethod(boolean booleanValue);
	public double doubleByteMethod(byte byteValue);
	public double doubleShortMethod(short shortValue);
	public double doubleLongMethod(long longValue);
	public double doubleCharMethod(char charValue);
	public double doubleStringMethod(String stringValue);
	
	//Testing boolean
	public boolean booleanVoidMethod();
	public boolean booleanIntMethod(int intValue);
	public boolean booleanFloatMethod(float floatValue);
	public boolean booleanDoubleMethod(double doubleValue);
	public boolean booleanBooleanMethod(boolean booleanValue);
	public boolean booleanByteMethod(byte byteValue);
	public boolean booleanShortMethod(short shortValue);
	public boolean booleanLongMethod(long longValue);
	public boolean booleanCharMethod(char charValue);
	public boolean booleanStringMethod(String stringValue);
	
	//Testing byte
	public byte byteVoidMethod();
	public byte byteIntMethod(int intValue);
	public byte byteFloatMethod(float floatValue);
	public byte byteDoubleMethod(double doubleValue);
	public byte byteBooleanMethod(boolean booleanValue);
	public byte byteByteMethod(byte byteValue);
	public byte byteShortMethod(short shortValue);
	public byte byteLongMethod(long longValue);
	public byte byteCharMethod(char charValue);
	public byte byteStringMethod(String stringValue);
	
	//Testing short
	public short shortVoidMethod();
	public short shortIntMethod(int intValue);
	public short shortFloatMethod(float floatValue);
	public short shortDoubleMethod(double doubleValue);
	public short shortBooleanMethod(boolean booleanValue);
	public short shortByteMethod(byte byteValue);
	public short shortShortMethod(short shortValue);
	public short shortLongMethod(long longValue);
	public short shortCharMethod(char charValue);
	public short shortStringMethod(String stringValue);
	
	//Testing long
	public long longVoidMethod();
	public long longIntMethod(int intValue);
	public long longFloatMethod(float floatValue);
	public long longDoubleMethod(double doubleValue);
	public long longBooleanMethod(boolean booleanValue);
	public long longByteMethod(byte byteValue);
	public long longShortMethod(short shortValue);
	public long longLongMethod(long longValue);
	public long longCharMethod(char charValue);
	public long longStringMethod(String stringValue);
	
	//Testing char
	public char charVoidMethod();
	public char charIntMethod(int intValue);
	public char charFloatMethod(float floatValue);
	public char charDoubleMethod(double doubleValue);
	public char charBooleanMethod(boolean booleanValue);
	public char charByteMethod(byte byteValue);
	public char charShortMethod(short shortValue);
	public char charLongMethod(long longValue);
	public char charCharMethod(char charValue);
	public char charStringMethod(String stringValue);
	
	//Testing String
	public String stringVoidMethod();
	public String stringIntMethod(int intValue);
	public String stringFloatMethod(float floatValue);
	public String stringDoubleMethod(double doubleValue);
	public String stringBooleanMethod(boolean booleanValue);
	public String stringByteMethod(byte byteValue);
	public String stringShortMethod(short shortValue);
	public String stringLongMethod(long longValue);
	public String stringCharMethod(char charValue);
	public String stringStringMethod(String stringValue);
	
	/**
	 * The byte comes first and needs a cast from int. The double accepts an int or float argument
	 * by widening.
	 */
	public int intByteDoubleMethod(byte byteValue, double doubleValue);

	/**
	 * Raw List and Map carry no element type, so the compiler checks nothing about their contents
	 * and callers must cast what they read.
	 */
	public List listIntMethod(int intValue);
	public List listByteDoubleMethod(byte byteValue, double doubleValue);
	
	public Map mapListIntMethod(List list, int intValue);
	/**
	 * A generic List<String> or Map<String,String> converts to these raw parameters without a
	 * cast.
	 */
	public int intListMapMethod (List list, Map map);
	
	/**
	 * The nested generic type is part of the signature, so values read from the result are typed
	 * as List<String> with no cast.
	 */
	public Map<String, List<String>>mapStringListStringMethod(String keyName);
	/**
	 * Takes the same type mapStringListStringMethod returns, so one's result can be passed
	 * straight to the other.
	 */
	public String stringMapStringListStringMethod (Map<String,List<String>> value);
}
