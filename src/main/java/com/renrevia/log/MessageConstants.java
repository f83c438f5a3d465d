/*
 * Defines the raw message levels and option bits that MessageDefinition packs into its attribute.
 * Levels run from 0, the most severe, to 6, the least; encodeSeverity stores 7 minus the level in
 * the top byte, so a more severe message gets a larger encoded number. Each MSG_OPTION_n has the
 * same value as the named flag beside it (1, 2, 4, 8, 16, 32). These unshifted values are what
 * encodeOptions moves into bits 8 to 15.
 */
package com.renrevia.log;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Message level and option constants.
 */

@CodeRevision("$Id: MessageConstants.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface MessageConstants
{

    //
    // Supported message levels
    //

    public static final int MSG_FATAL     =   0;
    public static final int MSG_ERROR     =   1;
    public static final int MSG_WARNING   =   2;
    public static final int MSG_INFO      =   3;
    public static final int MSG_VERBOSE   =   4;
    public static final int MSG_DEBUG     =   5;
    public static final int MSG_TRACE     =   6;

    //
    // Supported message options
    //

    public static final int MSG_OPTION_1    =     1;
    /**
     * A named flag equals its numbered partner, so MSG_TIMESTAMP and MSG_OPTION_1 select the same
     * bit.
     */
    public static final int MSG_TIMESTAMP   = 0x01;

    public static final int MSG_OPTION_2    =     2;
    public static final int MSG_ETL         = 0x02;

    public static final int MSG_OPTION_3    =     4;
    public static final int MSG_TESTDRIVE   = 0x04;

    public static final int MSG_OPTION_4    =     8;
    public static final int MSG_EVENT       = 0x08;

    public static final int MSG_OPTION_5    =    16;
    public static final int MSG_STACKTRACE  = 0x10;

    public static final int MSG_OPTION_6    =    32;
    public static final int MSG_STATUS      = 0x20;

    public static final int MSG_OPTION_7    =    64;
    public static final int MSG_OPTION_8    =   128;
}
