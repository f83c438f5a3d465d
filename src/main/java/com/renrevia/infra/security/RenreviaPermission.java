package com.renrevia.infra.security;

/**
 * A permission that carries a key. RoleBasedUser collects the keys of its security permissions.
 */
public interface RenreviaPermission
{
    public String getKey();
}
