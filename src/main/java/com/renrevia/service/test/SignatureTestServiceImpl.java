/*
 * Implements each SignatureTestService method as a stateless echo: every method writes one line to
 * standard error through log, naming the method, the argument and the result, then returns a value
 * obtained from its argument by a fixed Java conversion. Methods are grouped by return type (void,
 * int, float, double, boolean, byte, short, long, char, String) and, within each group, by
 * parameter type, followed by a few methods over byte and double pairs, lists and maps. Because
 * results follow plain casting, hashing and concatenation rules, a caller can work out the
 * expected return value from the argument alone. There are no fields, so no call depends on an
 * earlier one.
 */
package com.renrevia.service.test;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SignatureTestServiceImpl implements SignatureTestService
{
    /**
     * Every method sends its one trace line through here; writing to System.err keeps these lines
     * apart from anything printed on standard output.
     */
    private static void log(String s)
    {
        System.err.println(s);
    }

    public void voidMethod()
    {
        log("voidMethod received void returned void");
    }

    public void voidIntMethod(int arg)
    {
        log("voidIntMethod received " + arg + " returned void");
    }

    public void voidFloatMethod(float arg)
    {
        log("voidFloatMethod received " + arg + " returned void");
    }

    public void voidDoubleMethod(double doubleArg)
    {
        log("voidDoubleMethod received " + doubleArg + " returned void");
    }

    public void voidBooleanMethod(boolean booleanArg)
    {
        log("voidBooleanMethod received " + booleanArg + " returned void");
    }

    public void voidByteMethod(byte byteArg)
    {
        log("voidByteMethod received " + byteArg + " returned void");
    }

    public void voidShortMethod(short shortArg)
    {
        log("voidShortMethod received " + shortArg + " returned void");
    }

    public void voidLongMethod(long longArg)
    {
        log("voidLongMethod received " + longArg + " returned void");
    }

    public void voidCharMethod(char charArg)
    {
        log("voidCharMethod received " + charArg + " returned void");
    }

    /**
     * String concatenation prints a null argument as the text null, so no null check is needed
     * here.
     */
    public void voidStringMethod(String stringArg)
    {
        log("voidStringMethod received " + stringArg + " returned void");
    }

    public int intVoidMethod()
    {
        log("intVoidMethod received void returned 1");
        return (1);
    }

    public int intIntMethod(int intArg)
    {
        log("intIntMethod received " + intArg + " returned " + intArg);
        return (intArg);
    }

    /**
     * The cast truncates toward zero: 2.7f gives 2 and -2.7f gives -2, while NaN gives 0 and
     * values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public int intFloatMethod(float floatArg)
    {
        log("intFloatMethod received " + floatArg + " returned " + (int) floatArg);
        return ((int) floatArg);
    }

    public int intDoubleMethod(double doubleArg)
    {
        log("intDoubleMethod received " + doubleArg + " returned " + (int) doubleArg);
        return ((int) doubleArg);
    }

    public int intBooleanMethod(boolean booleanArg)
    {
        log("intBooleanMethod received " + booleanArg + " returned " + (booleanArg ? 1 : 0));
        return (booleanArg ? 1 : 0);
    }

    public int intByteMethod(byte byteArg)
    {
        log("intByteMethod received " + byteArg + " returned " + (int) byteArg);
        return ((int) byteArg);
    }

    public int intShortMethod(short shortArg)
    {
        log("intShortMethod received " + shortArg + " returned " + shortArg);
        return ((int) shortArg);
    }

    public int intLongMethod(long longArg)
    {
        // Only the low 32 bits survive the cast, so 4294967297L (2^32 + 1) returns 1.
        log("intLongMethod received " + longArg + " returned " + (int) longArg);
        return ((int) longArg);
    }

    public int intCharMethod(char charArg)
    {
        // The char's UTF-16 code unit is returned, so 'a' gives 97.
        log("intCharMethod received " + charArg + " returned " + (int) charArg);
        return ((int) charArg);
    }

    public int intStringMethod(String stringArg)
    {
        // A null string maps to 0; otherwise String.hashCode is returned, e.g. "a" gives 97 and
        // "ab" gives 97 * 31 + 98 = 3105.
        log("intStringMethod received " + stringArg + " returned " + (stringArg == null ? 0 : stringArg.hashCode()));
        return (stringArg == null ? 0 : stringArg.hashCode());
    }

    public float floatVoidMethod()
    {
        log("floatVoidMethod received void returned 0.5");
        return (0.5f);
    }

    public float floatIntMethod(int intArg)
    {
        // int to float rounds once the magnitude passes 2^24, so 16777217 comes back as 16777216.
        log("floatIntMethod received " + intArg + " returned " + (float) intArg);
        return ((float) intArg);
    }

    public float floatFloatMethod(float floatArg)
    {
        log("floatIntMethod received " + floatArg + " returned " + floatArg);
        return (floatArg);
    }

    public float floatDoubleMethod(double doubleArg)
    {
        log("floatIntMethod received " + doubleArg + " returned " + (float) doubleArg);
        return ((float) doubleArg);
    }

    public float floatBooleanMethod(boolean booleanArg)
    {
        // true and false map to 1.1f and 0.1f rather than to 1 and 0.
        log("floatBooleanMethod received " + booleanArg + " returned " + (booleanArg ? 1.1f : 0.1f));
        return (booleanArg ? 1.1f : 0.1f);
    }

    public float floatByteMethod(byte byteArg)
    {
        log("floatByteMethod received " + byteArg + " returned " + (float) byteArg);
        return ((float) byteArg);
    }

    public float floatShortMethod(short shortArg)
    {
        log("floatShortMethod received " + shortArg + " returned " + (float) shortArg);
        return ((float) shortArg);
    }

    public float floatLongMethod(long longArg)
    {
        // Same rounding as for int but over a wider range; large longs keep only about 24
        // significant bits.
        log("floatLongMethod received " + longArg + " returned " + (float) longArg);
        return ((float) longArg);
    }

    public float floatCharMethod(char charArg)
    {
        log("floatCharMethod received " + charArg + " returned " + (float) charArg);
        return ((float) charArg);
    }

    public float floatStringMethod(String stringArg)
    {
        log("floatStringMethod received " + stringArg + " returned " + (stringArg == null ? 0.0f : stringArg.hashCode()));
        // The hash is computed as an int and then widened to float, so large hash values lose
        // their low digits.
        return (float) (stringArg == null ? 0 : stringArg.hashCode());
    }

    public double doubleVoidMethod()
    {
        log("doubleVoidMethod received void returned 1");
        return ((double) 1);
    }

    public double doubleIntMethod(int intArg)
    {
        log("doubleIntMethod received " + intArg + " returned " + (double) intArg);
        return ((double) intArg);
    }

    public double doubleFloatMethod(float floatArg)
    {
        log("doubleFloatMethod received " + floatArg + " returned " + (double) floatArg);
        return ((double) floatArg);
    }

    public double doubleDoubleMethod(double doubleArg)
    {
        log("doubleDoubleMethod received " + doubleArg + " returned " + doubleArg);
        return (doubleArg);
    }

    public double doubleBooleanMethod(boolean booleanArg)
    {
        log("doubleBooleanMethod received " + booleanArg + " returned " + (booleanArg ? 1 : 0));
        return (booleanArg ? 1.0 : 0.0);
    }

    public double doubleByteMethod(byte byteArg)
    {
        log("doubleByteMethod received " + byteArg + " returned " + (double) byteArg);
        return ((double) byteArg);
    }

    public double doubleShortMethod(short shortArg)
    {
        log("doubleShortMethod received " + shortArg + " returned " + (double) shortArg);
        return ((double) shortArg);
    }

    public double doubleLongMethod(long longArg)
    {
        // Longs above 2^53 in magnitude may round when widened to double.
        log("doubleLongMethod received " + longArg + " returned " + (double) longArg);
        return ((double) longArg);
    }

    public double doubleCharMethod(char charArg)
    {
        log("doubleCharMethod received " + charArg + " returned " + (double) charArg);
        return ((double) charArg);
    }

    public double doubleStringMethod(String stringArg)
    {
        log("doubleStringMethod received " + stringArg + " returned " + (stringArg == null ? 0.0 : stringArg.hashCode()));
        // The int hash widens to double exactly, and null gives 0.0.
        return (double) (stringArg == null ? 0 : stringArg.hashCode());
    }

    public boolean booleanVoidMethod()
    {
        log("booleanVoidMethod received void returned true");
        return (true);
    }

    public boolean booleanIntMethod(int intArg)
    {
        log("booleanIntMethod received " + intArg + " returned " + (intArg > 0));
        // Only strictly positive values give true, so 0 and every negative value give false.
        return (intArg > 0);
    }

    public boolean booleanFloatMethod(float floatArg)
    {
        log("booleanFloatMethod received " + floatArg + " returned " + (floatArg > 0));
        // NaN compares false with 0, so NaN returns false, as do 0.0f and -0.0f.
        return (floatArg > 0);
    }

    public boolean booleanDoubleMethod(double doubleArg)
    {
        log("booleanDoubleMethod received " + doubleArg + " returned " + (doubleArg > 0));
        return (doubleArg > 0);
    }

    public boolean booleanBooleanMethod(boolean booleanArg)
    {
        log("booleanBooleanMethod received " + booleanArg + " returned " + booleanArg);
        return (booleanArg);
    }

    public boolean booleanByteMethod(byte byteArg)
    {
        log("booleanByteMethod received " + byteArg + " returned " + (byteArg > 0));
        return (byteArg > 0);
    }

    public boolean booleanShortMethod(short shortArg)
    {
        log("booleanShortMethod received " + shortArg + " returned " + (shortArg > 0));
        return (shortArg > 0);
    }

    public boolean booleanLongMethod(long longArg)
    {
        log("booleanLongMethod received " + longArg + " returned " + (longArg > 0));
        return (longArg > 0);
    }

    public boolean booleanCharMethod(char charArg)
    {
        log("booleanCharMethod received " + charArg + " returned " + (charArg > 0));
        return (charArg > 0);
    }

    public boolean booleanStringMethod(String stringArg)
    {
        log("booleanStringMethod received " + stringArg + " returned " + (stringArg != null));
        // true for any non-null string, the empty string included.
        return (stringArg != null);
    }

    public byte byteVoidMethod()
    {
        log("byteVoidMethod received void, returned 1");
        return ((byte) 1);
    }

    public byte byteIntMethod(int intArg)
    {
        log("byteIntMethod received " + intArg + " returned " + (byte) intArg);
        // Narrowing keeps the low 8 bits as a signed byte: 300 gives 44 and 200 gives -56.
        return ((byte) intArg);
    }

    public byte byteFloatMethod(float floatArg)
    {
        log("byteFloatMethod received " + floatArg + " returned " + (byte) (int) floatArg);
        // Two steps: truncate to int, then keep the low 8 bits, so 300.9f becomes 300 and then 44.
        return ((byte) (int) floatArg);
    }

    public byte byteDoubleMethod(double doubleArg)
    {
        log("byteDoubleMethod received " + doubleArg + " returned " + (byte) (int) doubleArg);
        // An out-of-range double first clamps to an int bound, so 1e10 becomes 2147483647, whose
        // low byte reads as -1.
        return ((byte) (int) doubleArg);
    }

    public byte byteBooleanMethod(boolean booleanArg)
    {
        log("byteBooleanMethod received " + booleanArg + " returned " + (booleanArg ? 1 : 0));
        return (booleanArg ? (byte) 1 : (byte) 0);
    }

    public byte byteByteMethod(byte byteArg)
    {
        log("byteByteMethod received " + byteArg + " returned " + byteArg);
        return (byteArg);
    }

    public byte byteShortMethod(short shortArg)
    {
        log("byteShortMethod received " + shortArg + " returned " + (byte) shortArg);
        return ((byte) shortArg);
    }

    public byte byteLongMethod(long longArg)
    {
        log("byteLongMethod received " + longArg + " returned " + (byte) (int) longArg);
        // Only the low 8 bits of the int are kept, so 257L returns 1.
        return ((byte) (int) longArg);
    }

    public byte byteCharMethod(char charArg)
    {
        log("byteCharMethod received " + charArg + " returned " + (byte) charArg);
        // Code units above 127 wrap to negatives, so char 200 gives -56.
        return ((byte) charArg);
    }

    public byte byteStringMethod(String stringArg)
    {
        log("byteStringMethod received " + stringArg + " returned " + (stringArg == null ? 0 : (int) (byte) stringArg.hashCode()));
        // Low 8 bits of the hash: "ab" hashes to 3105, which is 12 * 256 + 33, so 33 is returned.
        return (stringArg == null ? (byte) 0 : (byte) stringArg.hashCode());
    }

    public short shortVoidMethod()
    {
        log("shortVoidMethod received void returned 1");
        return ((short) 1);
    }

    public short shortIntMethod(int intArg)
    {
        log("shortVoidMethod received " + intArg + " returned " + (short) intArg);
        // Low 16 bits as a signed short, so 70000 returns 70000 - 65536 = 4464.
        return ((short) intArg);
    }

    public short shortFloatMethod(float floatArg)
    {
        log("shortFloatMethod received " + floatArg + " returned " + (short) (int) floatArg);
        // 40000.5f truncates to 40000, which wraps to 40000 - 65536 = -25536.
        return (short) (int) floatArg;
    }

    public short shortDoubleMethod(double doubleArg)
    {
        log("shortDoubleMethod received " + doubleArg + " returned " + (short) (int) doubleArg);
        return (short) (int) doubleArg;
    }

    public short shortBooleanMethod(boolean booleanArg)
    {
        log("shortBooleanMethod received " + booleanArg + " returned " + (booleanArg ? 1 : 0));
        return (booleanArg ? (short) 1 : (short) 0);
    }

    public short shortByteMethod(byte byteArg)
    {
        log("shortByteMethod received " + byteArg + " returned " + (short) byteArg);
        return ((short) byteArg);
    }

    public short shortShortMethod(short shortArg)
    {
        log("shortShortMethod received " + shortArg + " returned " + shortArg);
        return (shortArg);
    }

    public short shortLongMethod(long longArg)
    {
        log("shortLongMethod received " + longArg + " returned " + (short) (int) longArg);
        return ((short) (int) longArg);
    }

    public short shortCharMethod(char charArg)
    {
        log("shortCharMethod received " + charArg + " returned " + (short) charArg);
        return ((short) charArg);
    }

    public short shortStringMethod(String stringArg)
    {
        log("shortStringMethod received " + stringArg + " returned " +
                (stringArg == null ? 0 : (int) (short) stringArg.hashCode()));
        // Low 16 bits of the hash as a signed short; "ab" gives 3105 unchanged because it fits.
        return (stringArg == null ? (short) 0 : (short) stringArg.hashCode());
    }

    public long longVoidMethod()
    {
        log("longVoidMethod received void returned 1");
        return ((long) 1);
    }

    public long longIntMethod(int intArg)
    {
        log("longIntMethod received " + intArg + " returned " + (long) intArg);
        return ((long) intArg);
    }

    public long longFloatMethod(float floatArg)
    {
        log("longFloatMethod received " + floatArg + " returned " + (long) floatArg);
        // Truncates toward zero straight to long, and NaN gives 0.
        return ((long) floatArg);
    }

    public long longDoubleMethod(double doubleArg)
    {
        log("longDoubleMethod received " + doubleArg + " returned " + (long) doubleArg);
        return ((long) doubleArg);
    }

    public long longBooleanMethod(boolean booleanArg)
    {
        log("longBooleanMethod received " + booleanArg + " returned " + (booleanArg ? 1 : 0));
        return (booleanArg ? (long) 1 : (long) 0);
    }

    public long longByteMethod(byte byteArg)
    {
        log("longByteMethod received " + byteArg + " returned " + (long) byteArg);
        return ((long) byteArg);
    }

    public long longShortMethod(short shortArg)
    {
        log("longShortMethod received " + shortArg + " returned " + (long) shortArg);
        return ((long) shortArg);
    }

    public long longLongMethod(long longArg)
    {
        log("longLongMethod received " + longArg + " returned " + longArg);
        return (longArg);
    }

    public long longCharMethod(char charArg)
    {
        log("longCharMethod received " + charArg + " returned " + (long) charArg);
        // The char widens to long implicitly, so 'a' returns 97.
        return (charArg);
    }

    public long longStringMethod(String stringArg)
    {
        log("longStringMethod received " + stringArg + " returned " + (stringArg == null ? 0 : stringArg.hashCode()));
        // The int hash widens with its sign, so a negative hash stays negative as a long.
        return (stringArg == null ? 0 : stringArg.hashCode());
    }

    public char charVoidMethod()
    {
        log("charVoidMethod received void returned a");
        return ('a');
    }

    public char charIntMethod(int intArg)
    {
        log("charVoidMethod received " + intArg + " returned " + (char) ('a' + intArg));
        return ((char) ('a' + intArg));
    }

    public char charFloatMethod(float floatArg)
    {
        // Rounds half away from zero before offsetting: 1.5f gives 2 and so 'c', 2.4f gives 2,
        // -1.5f gives -2, and 0 takes the second branch, which still yields 0.
        int offset = (floatArg > 0 ? (int) (floatArg + 0.5f) : (int) (floatArg - 0.5f));
        log("charFloatMethod received " + floatArg + " returned " + (char) ('a' + offset));
        return ((char) ('a' + offset));
    }

    public char charDoubleMethod(double doubleArg)
    {
        log("charDoubleMethod received " + doubleArg + " returned " + (char) ('a' + doubleArg));
        // No rounding step here: 'a' + 1.9 is 98.9, which converts to int 98 by truncation and
        // then to 'b'.
        return ((char) ('a' + doubleArg));
    }

    public char charBooleanMethod(boolean booleanArg)
    {
        log("charBooleanMethod received " + booleanArg + " returned " + (booleanArg ? 't' : 'f'));
        return (booleanArg ? 't' : 'f');
    }

    public char charByteMethod(byte byteArg)
    {
        log("charByteMethod received " + byteArg + " returned " + (char) ('a' + byteArg));
        // The byte offset is added to 'a' as an int, so -1 gives '`' (96).
        return ((char) ('a' + byteArg));
    }

    public char charShortMethod(short shortArg)
    {
        log("charShortMethod received " + shortArg + " returned " + (char) ('a' + shortArg));
        return ((char) ('a' + shortArg));
    }

    public char charLongMethod(long longArg)
    {
        log("charLongMethod received " + longArg + " returned " + (char) ('a' + longArg));
        // The long sum keeps only its low 16 bits: 65537 gives 97 + 65537 = 65634, which wraps to
        // 98, that is 'b'.
        return ((char) ('a' + longArg));
    }

    public char charCharMethod(char charArg)
    {
        log("charCharMethod received " + charArg + " returned " + (charArg));
        return (charArg);
    }

    public char charStringMethod(String stringArg)
    {
        log("charStringMethod received " + stringArg + " returned " + (stringArg == null ? '0' : stringArg.charAt(0)));
        // null gives the character '0'; otherwise the first character is returned, so an empty
        // string makes charAt throw StringIndexOutOfBoundsException.
        return (stringArg == null ? '0' : stringArg.charAt(0));
    }

    public String stringVoidMethod()
    {
        log("stringVoidMethod received void returned \"stringVoidMethod\"");
        return ("stringVoidMethod");
    }

    public String stringIntMethod(int intArg)
    {
        log("stringIntMethod received " + intArg + " returned stringIntMethod" + intArg);
        // The argument is appended to the method name, so 5 returns "stringIntMethod5".
        return ("stringIntMethod" + intArg);
    }

    public String stringFloatMethod(float floatArg)
    {
        log("stringFloatMethod received " + floatArg + " returned stringFloatMethod" + floatArg);
        // Float.toString formatting applies, so 1.0f appends "1.0".
        return ("stringFloatMethod" + floatArg);
    }

    public String stringDoubleMethod(double doubleArg)
    {
        log("stringDoubleMethod received " + doubleArg + " returned stringDoubleMethod" + doubleArg);
        return ("stringDoubleMethod" + doubleArg);
    }

    public String stringBooleanMethod(boolean booleanArg)
    {
        log("stringBooleanMethod received " + booleanArg + " returned stringBooleanMethod" + booleanArg);
        return ("stringBooleanMethod" + booleanArg);
    }

    public String stringByteMethod(byte byteArg)
    {
        log("stringByteMethod received " + byteArg + " returned stringByteMethod" + byteArg);
        return ("stringByteMethod" + byteArg);
    }

    public String stringShortMethod(short shortArg)
    {
        log("stringShortMethod received " + shortArg + " returned stringShortMethod" + shortArg);
        return ("stringShortMethod" + shortArg);
    }

    public String stringLongMethod(long longArg)
    {
        log("stringLongMethod received " + longArg + " returned stringLongMethod" + longArg);
        return ("stringLongMethod" + longArg);
    }

    public String stringCharMethod(char charArg)
    {
        log("stringCharMethod received " + charArg + " returned stringCharMethod" + charArg);
        return ("stringCharMethod" + charArg);
    }

    public String stringStringMethod(String stringArg)
    {
        log("stringStringMethod received " + stringArg + " returned stringStringMethod" + stringArg);
        // A null argument appends the text null, giving "stringStringMethodnull".
        return ("stringStringMethod" + stringArg);
    }

    public int intByteDoubleMethod(byte b, double d)
    {
        log("intByteDoubeMethod received byte " + b + " double " + d + " returned " + (int) (b + d));
        // The byte widens to double before the addition, then the sum truncates toward zero: 3 and
        // 2.7 give 5, and -3 and 0.5 give -2.
        return ((int) (b + d));
    }

    public List listIntMethod(int i)
    {
        List l = new LinkedList();
        // There are always two entries, both the decimal text of i, so 7 gives ["7", "7"].
        for (int j = 0; j < 2; j++)
        {
            l.add("" + i);
        }
        log("listIntMethod received " + i + " returned " + l);
        return (l);
    }

    public List listByteDoubleMethod(byte b, double d)
    {
        // Same truncation as intByteDoubleMethod: 1 and 2.6 give 3, so the list is ["3", "3"].
        int sum = (int) (b + d);
        List l = new LinkedList();
        for (int j = 0; j < 2; j++)
        {
            l.add("" + sum);
        }
        log("listByteDoubleMethod received byte " + b + " double " + d + " returned " + l);
        return (l);
    }

    public Map<String, List<String>> mapListIntMethod(List l, int i)
    {
        // A null list becomes an empty LinkedList, so the map never holds a null value.
        if (l == null)
        {
            l = new LinkedList();
        }
        Map<String, List<String>> m = new HashMap<String, List<String>>();
        // The given list object itself is stored under the decimal key of i; 5 with [x] gives
        // {"5"=[x]}.
        m.put("" + i, l);
        log("mapListIntMethod received list " + l + " int " + i + " returned " + m);
        return (m);
    }

    public int intListMapMethod(List l, Map m)
    {
        log("intListMapMethod received list " + l + " map " + m + " returned " + (l.size() + m.size()));
        // Both arguments must be non-null because size is called on each; a two-element list and a
        // one-entry map return 3.
        return (l.size() + m.size());
    }

    public Map<String, List<String>> mapStringListStringMethod(final String s)
    {
        // A null string is replaced by the text "null", so every key and value built below is
        // non-null.
        final String s2 = (s == null) ? "null" : s;
        final Map<String, List<String>> map = new HashMap<String, List<String>>();

        final List<String> theList1 = new LinkedList<String>();
        for (int i = 0; i < 2; i++)
        {
            // s2 + 1 is string concatenation, not addition, so "x" gives "x1".
            theList1.add(s2 + 1);
        }
        
        final List<String> theList2 = new LinkedList<String>();
        for (int i = 0; i < 2; i++)
        {
            theList2.add(s2 + 2);
        }
        
        // For "x" the result is {"x1"=["x1","x1"], "x2"=["x2","x2"]}; each list holds two copies
        // of its own key.
        map.put(s2+1, theList1);
        map.put(s2+2, theList2);
        
        // The log shows the original argument, so a null argument is printed as received.
        log("mapStringListStringMethod received string " + s + " returned " + map);
        return map;
    }

    public String stringMapStringListStringMethod(final Map<String, List<String>> map)
    {
        // An empty map skips the loop and returns this empty string.
        String retS = "";
        // Only the first key in HashMap iteration order is read, and HashMap does not fix that
        // order, so with the two-key map from mapStringListStringMethod either list's first
        // element may come back.
        for (final String s : map.keySet())
        {
            // Each value read must be a non-empty list; a null list or an empty one throws.
            List<String> theList = map.get(s);
            retS = theList.get(0);
            break;
        }
        log("stringMapStringListStringMethod received map " + map + " returned " + retS);
        return retS;
    }
}
