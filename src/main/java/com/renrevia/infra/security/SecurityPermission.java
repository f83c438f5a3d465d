/*
 * Abstract subtype of StandardPermission; RoleBasedUser selects permissions of this type for its
 * security keys and permission sets.
 */
package com.renrevia.infra.security;

public abstract class SecurityPermission extends StandardPermission {
   static {
      new String("$Id: SecurityPermission.java 2993 2007-07-18 00:41:10Z dev1 $");
   }

   protected SecurityPermission(String name) {
      super(name);
   }
}
