/*
 * A named BasicPermission that also keeps its name as a key. Two static helpers check whether one
 * permission or a Permissions collection implies a StandardPermission of a given name, print the
 * check and its result to standard output, and return the result.
 */
package com.renrevia.infra.security;

import java.security.BasicPermission;
import java.security.Permission;
import java.security.Permissions;

public class StandardPermission extends BasicPermission implements RenreviaPermission {
   static {
      new String("$Id: StandardPermission.java 2993 2007-07-18 00:41:10Z dev1 $");
   }

   private static final long serialVersionUID = 8100L;

   public StandardPermission(String name) {
      super(name);
      this.key = name;
   }
   
 protected static boolean testImplies(Permission perm, String name) {
    StandardPermission ap = new StandardPermission(name);
    boolean rc = perm.implies(ap);
    System.out.println(perm.toString() + ".implies( " + ap.toString() + " ) = " + rc);
    return rc;
 }

 /**
  * Holds the same string given to the constructor; RoleBasedUser collects it into its security
  * keys.
  */
 protected String key;
 public String getKey() { return key; }

 protected static boolean testImplies(Permissions perms, String name) {
    StandardPermission ap = new StandardPermission(name);
    boolean rc = perms.implies(ap);
    System.out.println(perms.toString() + ".implies( " + ap.toString() + " ) = " + rc);
    return rc;
 }
}
