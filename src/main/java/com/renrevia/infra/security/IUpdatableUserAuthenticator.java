package com.renrevia.infra.security;

import com.renrevia.infra.IRoleBasedUser;

/**
 * An authenticator that can also report whether a user's identity has pending updates.
 */
public interface IUpdatableUserAuthenticator extends IAuthenticator
{
    /**
     * Tells whether the given user has pending updates to his identity.
     * 
     * @param user The user that is being tested for changes.
     * @param isAnonymous True, if the current session is represented
     * by an anonymous user (i.e., not logged in yet); false otherwise.
     * @return True, if the user requires an update; false otherwise.
     */
    public boolean isUpdateRequired(
        IRoleBasedUser    user,
        boolean           isAnonymous
    );
    
    /**
     * Tells whether this authenticator applies password lifecycle rules.
     */
    public boolean enforcePasswordLifecycle();
}
