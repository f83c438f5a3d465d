package com.renrevia.util;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

@CodeRevision( "$Id: LocalizedMessages.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $" )
public class LocalizedMessages
{
    private static final String BUNDLE_NAME = "errormessages";

    private LocalizedMessages( )
    {
    }

    /**
     * Expects localeCode as language or language_COUNTRY, for example "en_US".
     * Any other form falls back to Locale.US.
     */
    public static ResourceBundle bundleForLocale( final String localeCode )
    {
        // A null localeCode throws here, and getLocalizedMessage turns that into its not-found
        // text. split drops trailing empty parts, so "en_" is treated as "en"; three parts such as
        // "en_US_x" fall back to Locale.US.
        String[] languageComponents = localeCode.split( "_" );

        Locale localeToUse = null;
        if ( languageComponents.length > 0 )
        {
            if ( languageComponents.length == 1 )
            {
                localeToUse = new Locale( languageComponents[0] );
            }
            else if ( languageComponents.length == 2 )
            {
                localeToUse = new Locale( languageComponents[0],
                    languageComponents[1] );
            }
        }
        // if the above failed, set it to default
        if ( localeToUse == null )
        {
            localeToUse = Locale.US;
        }
        // getBundle throws MissingResourceException if no "errormessages" bundle is found for the
        // locale or its fallbacks.
        return ResourceBundle.getBundle( BUNDLE_NAME, localeToUse );
    }

    public static String getLocalizedMessage( final String key,
        final Object[] replacementValues, final String localeCode )
    {
        String result = null;

        try
        {
            ResourceBundle bundle = bundleForLocale( localeCode );
            result = bundle.getString( key );

            // if the key is found we will look for {0}, {1} ... patterns
            // and replace them in sequence with the objects in
            // replacementValue array
            if ( result != null )
            {
                result = replaceKeys( result, replacementValues );
            }
        }
        catch ( Throwable e )
        {
            e.printStackTrace();
            result = "key = " + key + "  not found";
        }
        return result;
    }

    /**
     * Plain text substitution, not MessageFormat: "{0}" becomes String.valueOf(args[0]) and so on,
     * while apostrophes and forms like "{0,number}" are left untouched. Replacement runs in order,
     * so a value containing "{1}" is itself replaced by args[1]. Placeholders beyond args.length
     * stay literal.
     */
    private static String replaceKeys( final String messageString,
        final Object[] args )
    {
        String result = messageString;
        if ( ( args != null ) && ( args.length > 0 ) )
        {
            for ( int i = 0; i < args.length; i++ )
            {
                String replaceKey = "{" + i + "}";
                result = StringUtils.replace( result, replaceKey, String
                    .valueOf( args[i] ) );
            }
        }
        return result;
    }
}
