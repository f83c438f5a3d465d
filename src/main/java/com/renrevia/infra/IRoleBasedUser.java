package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Set;

/**
 * A user whose access comes from the roles granted to it.
 */
@CodeRevision("$Id$")
public interface IRoleBasedUser extends IUser {

    public Set getActiveRoles();

}
