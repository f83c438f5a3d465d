package com.renrevia.infra.security;

/**
 * Thrown when a resource cannot be encrypted or decrypted.
 */
public class OKEncryptionException extends Exception
{
    private static final long serialVersionUID = 8100L;

    public OKEncryptionException( String msg, Throwable t )
    {
        super( msg, t );
    }
}
