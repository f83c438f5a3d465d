/*
 * Describes one log message by module, code, bundle and a packed int attribute, and supplies the
 * static helpers that build and read that attribute. The top byte holds 7 minus the level, bits 8
 * to 15 hold option flags and the low byte holds the argument count. The six-argument create
 * checks each part and adds them, while the four-argument create and the constructor take an
 * attribute that is already packed. Instance methods decode the attribute, compare definitions by
 * code alone and render a module:code:LEVEL identity string. A static name table lets
 * decodeOptions turn text such as "MSG_TIMESTAMP | MSG_ETL" into flag bits.
 */
package com.renrevia.log;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Message definition objects define log messages.
 * <p>
 * The attribute field is encoded as follows:
 * <p>
 * <pre>
 * 
 * 31                              8 7        0
 * ---------------------------------------------
 * |          level          | options |  args |
 * ---------------------------------------------
 * 
 * </pre>
 *  
 * The level field encodes the severity of the message, the higher
 * the number, the more important the message.  For example MSG_FATAL = 0,
 * MSG_DEBUG = 5.
 * <p>
 * The args field indicates how many arguments are expected by this
 * message.
 * <p>
 * The last field, options, are predefined options.
 *
 * @see com.renrevia.log.MessageInfo
 */

@CodeRevision("$Id: MessageDefinition.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public class MessageDefinition implements MessageConstants, Serializable
{

    private static final long serialVersionUID = 8100L;

    //
    // Constants and methods for encoding the attribute
    //

    public static final int LOG_FATAL     =   encodeSeverity(MSG_FATAL);
    /**
     * These are encoded level constants: ERROR is (7 - 1) << 24 = 0x06000000, and TRACE, the least
     * severe, is the smallest at 1 << 24 = 0x01000000.
     */
    public static final int LOG_ERROR     =   encodeSeverity(MSG_ERROR);
    public static final int LOG_WARNING   =   encodeSeverity(MSG_WARNING);
    public static final int LOG_INFO      =   encodeSeverity(MSG_INFO);
    public static final int LOG_VERBOSE   =   encodeSeverity(MSG_VERBOSE);
    public static final int LOG_DEBUG     =   encodeSeverity(MSG_DEBUG);
    public static final int LOG_TRACE     =   encodeSeverity(MSG_TRACE);

    /**
     * These option flags already sit in bits 8 to 15; each equals the matching MSG_ value shifted
     * left by 8, so MSG_ETL 0x02 becomes 0x200. The named constants alias the numbered ones.
     */
    public static final int LOG_OPTION_1    =    0x100;
    public static final int LOG_TIMESTAMP   =    0x100;

    public static final int LOG_OPTION_2    =    0x200;
    public static final int LOG_ETL         =    0x200;

    public static final int LOG_OPTION_3    =    0x400;
    public static final int LOG_TESTDRIVE     =  0x400;

    public static final int LOG_OPTION_4    =    0x800;
    public static final int LOG_EVENT       =    0x800;

    public static final int LOG_OPTION_5    =    0x1000;
    public static final int LOG_STACKTRACE  =    0x1000;

    public static final int LOG_OPTION_6    =    0x2000;
    public static final int LOG_STATUS      =    0x2000;

    public static final int LOG_OPTION_7    =    0x4000;
    public static final int LOG_OPTION_8    =    0x8000;

    /**
     * Maps option names to their unshifted MSG_ values for decodeOptions(String), and is filled
     * once in the static block below. Keys have no underscore before the digit, so "MSG_OPTION1"
     * is found but "MSG_OPTION_1" is not.
     */
    static final HashMap<String,Integer> optionMap = new HashMap<String,Integer>();

    static final int MIN_LOG_OPTION_SHIFT   = 8;
    static final int LOG_OPTION_COUNT       = 8;
    static final int MAX_LOG_OPTION         = 65535;

    static {
        // Names that share a bit map to the same value, so giving both names sets only one flag.
        optionMap.put( "MSG_OPTION1", new Integer( MSG_OPTION_1 ) );
        optionMap.put( "MSG_TIMESTAMP", new Integer( MSG_OPTION_1 ) );
        optionMap.put( "MSG_OPTION2", new Integer( MSG_OPTION_2 ) );
        optionMap.put( "MSG_ETL", new Integer( MSG_OPTION_2 ) );
        optionMap.put( "MSG_OPTION3", new Integer( MSG_OPTION_3 ) );
        optionMap.put( "MSG_TESTDRIVE", new Integer( MSG_OPTION_3 ) );
        optionMap.put( "MSG_OPTION4", new Integer( MSG_OPTION_4 ) );
        optionMap.put( "MSG_EVENT", new Integer( MSG_OPTION_4 ) );
        optionMap.put( "MSG_OPTION5", new Integer( MSG_OPTION_5 ) );
        optionMap.put( "MSG_STACKTRACE", new Integer( MSG_OPTION_5 ) );
        optionMap.put( "MSG_OPTION6", new Integer( MSG_OPTION_6 ) );
        optionMap.put( "MSG_STATUS", new Integer( MSG_OPTION_6 ) );
        optionMap.put( "MSG_OPTION7", new Integer( MSG_OPTION_7 ) );
        optionMap.put( "MSG_OPTION8", new Integer( MSG_OPTION_8 ) );
    }

    /**
     * Encode severity. Make higher severity larger (more important visually) numbers.
     */

    public static final int encodeSeverity( int severity )
    {
        // The 7 - severity inversion encodes FATAL (0) as 0x07000000 and TRACE (6) as 0x01000000,
        // so a larger encoded number means a more severe message. The result fills only bits 24
        // and up and leaves the options and argument fields clear.
        return ( (7 - severity) << 24);
    }

    /**
     * Decode the severity.
     */

    public static int decodeSeverity( int attribute )
    {
        // The shift and mask take the top byte back out and undo the inversion. For example,
        // 0x06000F02 >> 24 & 0xff = 6, and 7 - 6 = 1 (ERROR); the lower fields fall away in the
        // shift.
        return (7 - ( ( attribute >> 24) & 0xff ) );
    }

    /**
     * Encode an option value.
     */

    static final int encodeOptions( int options )
    {
        // LOG_OPTION_COUNT serves as the shift width here. Only the low 8 bits of options are
        // kept, so 0x0f becomes 0x0f00 and any higher bits are dropped.
        return ( ( options & 0xff ) << LOG_OPTION_COUNT);
    }

    /**
     * Decode options.
     */

    public static int decodeOptions( int attribute )
    {
        // Masks bits 8 to 15 and shifts them down, which gives back the unshifted MSG_ flags; for
        // example, 0x06000F02 yields 0x0f.
        return ( ( attribute & 0xff00 ) >> LOG_OPTION_COUNT);
    }

    /**
     * Indexed by raw level, so the order must match MSG_FATAL through MSG_TRACE.
     */
    static final String[] levels =
    { "FATAL", "ERROR", "WARNING", "INFO", "VERBOSE", "DEBUG", "TRACE"};

    public static String level( int level )
    {
        // A level outside the table produces readable text instead of an exception; for example, 9
        // gives "UNKNOWN(9)".
        if( level >= 0 && level < levels.length)  return levels[level];
        else return "UNKNOWN(" + level + ")";
    }

    public static int decodeLevel( String level )
    {
        // Returns the encoded form, not the raw level. For example, "info" matches index 3
        // ignoring case and yields 4 << 24 = 67108864, while a name that matches nothing, null
        // included, leaves -1.
        int rc = -1;
        for( int i = 0; i < levels.length; ++i)
        {
            if( levels[i].equalsIgnoreCase( level ) )
            {
                rc = encodeSeverity( i );
                break;
            }
        }

        return rc;
    }

    public static int decodeOptions( String options )
    {
        int rc = 0;
        // Both '|' and '+' separate names, and the trim below lets spaces surround them.
        StringTokenizer st = new StringTokenizer(options, "|+");

        while( st.hasMoreTokens() )
        {
            String token = st.nextToken().trim();
            // Names missing from the map are skipped, so they add nothing to the result.
            Integer tmp = optionMap.get( token );
            if( tmp != null )
            {
                int value = tmp.intValue();
                // Clearing the bit before setting it makes a repeated name harmless.
                // "MSG_TIMESTAMP | MSG_ETL" gives 1 | 2 = 3, and "MSG_TIMESTAMP | MSG_TIMESTAMP"
                // gives 1. The result is unshifted and still needs encodeOptions before it fits an
                // attribute.
                int mask = ~value;
                rc = ( rc & mask ) | value;
            }
        }

        return rc;
    }

    //
    // Definition
    //

    /**
     * Module name.
     */

    public final String module;

    /**
     * Message code, e.g. E1001.
     */

    public final String code;

    /**
     * Resource bundle name for Messages.
     */

    public final String bundle;

    /**
     * Level & attributes for message.
     */

    public final int attribute;

    /**
     * Stores the attribute as given without checks; only the six-argument create validates its
     * parts.
     */
    protected MessageDefinition( String __module,
                                 String __code,
                                 String __bundle,
                                 int __attribute )
    {
        this.module = __module;
        this.code = __code;
        this.bundle = __bundle;
        this.attribute = __attribute;
    }

    /**
     * Encode a new message definition.
     */

    public static MessageDefinition create( String module, String code,
                                            String bundle, int attribute )
    {
        // Takes a ready-packed attribute, such as LOG_ERROR, with no range checks.
        return new MessageDefinition( module, code, bundle, attribute );
    }

    public static MessageDefinition create( String mod, String code, String bundle,
                                            int level, int argumentCount )
    {
        return create( mod, code, bundle, level, argumentCount, 0 );
    }

    /**
     * Encode a new message definition.
     */

    public static MessageDefinition create( String mod, String code, String bundle,
                                            int level, int argumentCount, int options )
    {

        // Only module is tested for null. The level must be 0 to 6, and argumentCount and options
        // must each fit in one byte.
        if( mod == null ) throw new IllegalArgumentException( "Illegal module parameter: " + mod );
        if( level < MSG_FATAL || level > MSG_TRACE )
        {
            throw new IllegalArgumentException( "Illegal severity parameter: " + level );
        }

        if( argumentCount < 0 || argumentCount > 0xff )
        {
            throw new IllegalArgumentException( "Illegal argumentCount parameter: " + argumentCount );
        }

        if( options != 0 && ( options < 0 || options > 0xff ) )
        {
            throw new IllegalArgumentException( "Illegal options parameter: " + options );
        }

        // The three parts occupy separate bit ranges, so adding them equals ORing them. Level 1,
        // options 0x0f and two arguments give 0x06000000 + 0x0f00 + 2 = 0x06000F02.
        int attribute = encodeSeverity( level ) + encodeOptions( options ) + argumentCount;

        return new MessageDefinition( mod, code, bundle, attribute );
    }

    /**
     * Returns the severity level of this message.
     */

    public int severity()
    {
        return decodeSeverity( attribute );
    }

    /**
     * Indicates if this message is an error message.
     */

    public boolean isErrorMsg()
    {
        // Compares with MSG_ERROR only, so a FATAL message returns false.
        return severity() == MSG_ERROR;
    }

    /**
     * Returns the options mask for this message.
     */

    public int options()
    {
        return decodeOptions( attribute );
    }

    /**
     * Each test reads one encoded bit straight from the attribute; for example, logOption1 checks
     * 0x100.
     */
    public boolean logOption1() { return ( ( attribute & LOG_OPTION_1 ) != 0 ); }
    public boolean logOption2() { return ( ( attribute & LOG_OPTION_2 ) != 0 ); }
    public boolean logOption3() { return ( ( attribute & LOG_OPTION_3 ) != 0 ); }
    public boolean logOption4() { return ( ( attribute & LOG_OPTION_4 ) != 0 ); }
    public boolean logOption5() { return ( ( attribute & LOG_OPTION_5 ) != 0 ); }

    public boolean logOption6() { return ( ( attribute & LOG_OPTION_6 ) != 0 ); }
    public boolean logOption7() { return ( ( attribute & LOG_OPTION_7 ) != 0 ); }
    public boolean logOption8() { return ( ( attribute & LOG_OPTION_8 ) != 0 ); }

    /**
     * These are named views of the first five option bits, matching the MSG_ aliases.
     */
    public boolean logTimestamp() { return logOption1(); }
    public boolean logETL() { return logOption2(); }
    public boolean logTestDrive() { return logOption3(); }
    public boolean logEvent() { return logOption4(); }
    public boolean logStackTrace() { return logOption5(); }

    /**
     * Returns the hashCode for this definition.
     *
     * @see java.lang.Object#hashCode
     */

    public int hashCode()
    {
        // Equality and hash both use code alone, so definitions that share a code but differ in
        // module, bundle or level count as the same key.
        return code.hashCode();
    }

    /**
     * Checks for equality.
     *
     * @see java.lang.Object#equals
     */

    public boolean equals( Object o )
    {
        return o != null &&
               o instanceof MessageDefinition &&
               ( (MessageDefinition)o ).code.equals( code );
    }

    /**
     * Returns a string representation of this message definition.
     *
     * @see java.lang.Object#toString
     */

    public String toString()
    {
        // Begins with Object's class name and hash, then adds the identity in parentheses.
        StringBuffer sb = new StringBuffer( super.toString() );
        sb.append( "(" ).append( identity() ).append( ")" );
        return sb.toString();
    }

    public StringBuffer identity( StringBuffer sb )
    {
        sb.append( module );
        sb.append( ":" ).append( code );
        // Writes the level name decoded from the attribute, giving for example
        // com.comp.module1:id1:ERROR.
        sb.append( ":" ).append( level( decodeSeverity( attribute ) ) );
        identityOptions( sb );
        return sb;
    }

    /**
     * Only the first four options are written, each as a suffix; options 0x0f add
     * :TimeStamp:ETL:TestDrive:Event. A subclass can override this to change the suffixes.
     */
    protected void identityOptions( StringBuffer sb )
    {
        if( logTimestamp() ) sb.append( ":TimeStamp" );
        if( logETL() ) sb.append( ":ETL" );
        if( logTestDrive() ) sb.append( ":TestDrive" );
        if( logEvent() ) sb.append( ":Event" );
    }

    public String identity()
    {
        StringBuffer sb = new StringBuffer();
        return identity( sb ).toString();
    }

    /**
     * Returns true, if 'module' is a sub-module of 'testModule'.
     *
     * Given a module: "com.comp.module1"
     *
     * is a submodule of: "com"
     * is a submodule of: "com.comp"
     * is a submodule of: "com.comp.module1"
     *
     * and not:
     *
     * is a submodule of "com.compx"
     */

    public boolean isSubmodule( String testModule )
    {
        boolean rc = false;

        // A prefix match is not enough, because the next character of module must be '.'. For
        // "com.comp.module1", the prefix "com.co" is rejected because 'm' follows it. An empty
        // testModule fails unless module is empty too.
        if( module.startsWith( testModule ) )
        {
            int moduleLength = module.length();
            int testModuleLength = testModule.length();
            // An exact match counts as a submodule of itself.
            if( moduleLength == testModuleLength ) rc = true;
            else if( moduleLength > testModuleLength &&
                     module.charAt( testModuleLength ) == '.' )
            {
                rc = true;
            }
        }

        return rc;
    }

    /**
     * Prints sample encodings and decodings, such as LOG_FATAL as 117440512 and
     * decodeLevel("TRACE") as 16777216.
     */
    public static void main( String[] args )
    {
        System.out.println( LOG_FATAL );
        System.out.println( LOG_ERROR );
        System.out.println( LOG_INFO );
        System.out.println( LOG_DEBUG );
        System.out.println( LOG_TRACE );

        System.out.println( level( decodeSeverity( LOG_FATAL ) ) );
        System.out.println( level( decodeSeverity( LOG_ERROR ) ) );
        System.out.println( level( decodeSeverity( LOG_TRACE ) ) );

        System.out.println( decodeLevel( "FATAL" ) );
        System.out.println( decodeLevel( "TRACE" ) );
        System.out.println( decodeSeverity( LOG_DEBUG ) );

        // Passes the encoded LOG_ERROR to the four-argument create, which takes it as the whole
        // attribute.
        MessageDefinition m1 =
            create( "com.comp.module1", "id1", "bundle", LOG_ERROR );
        MessageDefinition m2 =
            create( "com.comp.module1", "id1", "bundle", MSG_ERROR, 2 );

        MessageDefinition m3 =
            create( "com.comp.module1", "id1", "bundle", MSG_ERROR, 2, 0x0f );

        System.out.println( m1 );
        System.out.println( m1.identity() );
        System.out.println( m2 );
        System.out.println( m3 );

        System.out.println( m1.isSubmodule( "com" ) );
        System.out.println( m1.isSubmodule( "com.comp" ) );
        System.out.println( m1.isSubmodule( "com.compx" ) );
        System.out.println( m1.isSubmodule( "com.comp.module1" ) );
        System.out.println( m1.isSubmodule( "com.comp.module1.xxxx" ) );

        // optionMap has no key "MSG_OPTION_1", so this prints 0; the three lines after it print 1,
        // 1 and 3.
        System.out.println( decodeOptions( "MSG_OPTION_1" ) );
        System.out.println( decodeOptions( "MSG_TIMESTAMP" ) );
        System.out.println( decodeOptions( "MSG_TIMESTAMP | MSG_TIMESTAMP" ) );
        System.out.println( decodeOptions( "MSG_TIMESTAMP | MSG_ETL" ) );

    }

}
