package com.renrevia.infra.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts resource strings such as authentication tokens with AES/GCM, so a changed token fails
 * to decrypt. A token is the Base64 text of a random IV followed by the cipher text. The key is
 * derived from the passphrase in the system property KEY_PROPERTY_NAME, or is a random key made for
 * this process when it is unset, so every node that shares tokens must share that property.
 */
public class OKResourceEncryption
{
    private static final String KEY_PROPERTY_NAME = "com.renrevia.infra.security.OKResourceEncryption.key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private static final SecureRandom random = new SecureRandom();

    private static final byte[] PROCESS_KEY = new byte[16];

    static
    {
        random.nextBytes( PROCESS_KEY );
    }

    public static String encryptResource( String resource ) throws OKEncryptionException
    {
        try
        {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes( iv );
            Cipher cipher = Cipher.getInstance( TRANSFORMATION );
            cipher.init( Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec( TAG_BITS, iv ) );
            byte[] data = cipher.doFinal( resource.getBytes( StandardCharsets.UTF_8 ) );
            byte[] rc = new byte[IV_LENGTH + data.length];
            System.arraycopy( iv, 0, rc, 0, IV_LENGTH );
            System.arraycopy( data, 0, rc, IV_LENGTH, data.length );
            return Base64.getEncoder().encodeToString( rc );
        }
        catch( GeneralSecurityException ex )
        {
            throw new OKEncryptionException( "Unable to encrypt resource", ex );
        }
    }

    /**
     * Malformed Base64, a short token, a wrong key or a changed token all raise
     * OKEncryptionException.
     */
    public static String decryptResource( String resource ) throws OKEncryptionException
    {
        try
        {
            byte[] data = Base64.getDecoder().decode( resource );
            Cipher cipher = Cipher.getInstance( TRANSFORMATION );
            cipher.init( Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec( TAG_BITS, data, 0, IV_LENGTH ) );
            return new String( cipher.doFinal( data, IV_LENGTH, data.length - IV_LENGTH ), StandardCharsets.UTF_8 );
        }
        catch( GeneralSecurityException | IllegalArgumentException ex )
        {
            throw new OKEncryptionException( "Unable to decrypt resource", ex );
        }
    }

    /**
     * The AES-128 key is the first 16 bytes of the SHA-256 digest of the passphrase.
     */
    private static SecretKeySpec getKey() throws GeneralSecurityException
    {
        String passphrase = System.getProperty( KEY_PROPERTY_NAME );
        if( passphrase == null )
        {
            return new SecretKeySpec( PROCESS_KEY, "AES" );
        }
        byte[] digest = MessageDigest.getInstance( "SHA-256" ).digest( passphrase.getBytes( StandardCharsets.UTF_8 ) );
        return new SecretKeySpec( digest, 0, 16, "AES" );
    }
}
