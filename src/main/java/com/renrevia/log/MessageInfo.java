/*
 * Adds a MessageFormat pattern and a key count to a message definition, so a message can be
 * rendered with its arguments. One constructor packs level, options and keyCount into the
 * attribute, with keyCount filling the argument-count byte; the other takes an attribute already
 * packed. buildDynamic makes a format for a code whose text is not available, from a
 * caller-supplied pattern plus one quoted placeholder per key. format appends the rendered text to
 * a buffer.
 */
package com.renrevia.log;

import com.renrevia.infra.annotation.CodeRevision;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * A Descriptor object for message codes.
 */

@CodeRevision("$Id: MessageInfo.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public class MessageInfo extends MessageDefinition
{

    private static final long serialVersionUID = 8100L;
    
    static 
    {
        new String( "$Id: MessageInfo.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $" );
    }

    protected int          keyCount=0;
    protected final MessageFormat format;

    public MessageInfo( String module, String code, String bundle,
                        int level, int options, int keyCount, MessageFormat format)
    {
        // Packs the attribute as MessageDefinition.create does but without range checks, so
        // keyCount must fit in one byte; a larger value carries into the options bits.
        super( module, code, bundle, encodeSeverity(level) + encodeOptions(options) + keyCount);

        this.format=format;

        this.keyCount=keyCount;

    }


    public MessageInfo( String module, String code, String bundle, int attribute,
                        MessageFormat format, int keyCount )
    {
        // keyCount is stored on its own and is never compared with the attribute's low byte.
        super( module, code, bundle, attribute );

        this.format = format;
        this.keyCount = keyCount;

    }

    public int getKeyCount() { return keyCount; }

    public static MessageInfo buildDynamic( MessageFormat        unknownIdFormat,
                                            Locale           locale,
                                            MessageDefinition        msg,
                                            int keyCount )
    {
        // Reuses the existing definition's module, code and packed attribute.
        return buildDynamic(unknownIdFormat, locale, msg.module, msg.code, msg.attribute, keyCount);
    }
    
    public static MessageInfo buildDynamic( MessageFormat        unknownIdFormat,
                                            Locale           locale,
                                            String          mod,
                                            String          id,
                                            int attribute,
                                            int keyCount )
    {
          StringBuffer format = new StringBuffer();

          // The id is argument {0} of unknownIdFormat, and the formatted text starts the new
          // pattern, so braces or apostrophes in that text are read as pattern syntax.
          unknownIdFormat.format( new Object[] { id }, format, null );
          if( keyCount > 0 )
          {
              // Adds one quoted placeholder per key, separated by spaces; keyCount 3 appends "{0}"
              // "{1}" "{2}", and MessageFormat keeps the double quotes as literal text.
              format.append( "\"{0}\"" );
              for( int i = 1; i < keyCount; ++i )
              {
                  format.append( " \"{" ).append( i ).append( "}\"" );
              }
          }
          // The bundle name is the fixed text "unknown", and the pattern is compiled with the
          // caller's locale.
          MessageInfo rc =
                  new MessageInfo( mod, id, "unknown", attribute,
                                   new MessageFormat( format.toString(), locale ), keyCount );
          rc.keyCount = keyCount;

          return rc;
    }

    public StringBuffer format( StringBuffer buf, Object[] args )
    {
        // Appends to the given buffer and returns that same buffer, with args filling the
        // placeholders by index.
        buf = format.format( args, buf, null);
        return buf;
    }

}
