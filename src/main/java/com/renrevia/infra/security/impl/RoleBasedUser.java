/*
 * A user whose access is decided by a fixed permission collection; it also carries a read-only
 * role set and a map of profile attributes. The constructor wraps the roles in an unmodifiable
 * view and marks the given Permissions read-only, so hasAccessImpl only asks that collection
 * whether it implies the request. getSecurityKeys and getSecurityPermissions filter the
 * SecurityPermission entries on first call and cache the result. Because those caches are
 * transient, default serialization does not write them, and they are rebuilt whenever they are
 * null.
 */
package com.renrevia.infra.security.impl;

import com.renrevia.infra.IRoleBasedUser;
import com.renrevia.infra.security.AbstractUser;
import com.renrevia.infra.security.IAASLogConstants;
import com.renrevia.infra.security.RenreviaPermission;
import com.renrevia.infra.security.SecurityPermission;
import com.renrevia.infra.security.UserAttribute;
import com.renrevia.util.security.SimplePrincipal;

import java.security.Permission;
import java.security.Permissions;
import java.security.Principal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;

public class RoleBasedUser extends AbstractUser implements IRoleBasedUser, IAASLogConstants {
   static {
      new String("$Id: RoleBasedUser.java 5820 2007-12-14 05:15:23Z dev2 $");
   }

   private static final long serialVersionUID = 8100L;

   protected Set availableRoles;
   protected Permissions permissions;
   
   protected transient Set securityPermissions;
   protected transient Set securityKeys;

   //Use this map to retrieve various additional user profile attributes.
   // Such as FIRST_NAME, LAST_NAME. 
   protected Map<UserAttribute, String> userAttributes;

   public RoleBasedUser(String userId, 
                        String domain, 
                        String displayName, 
                        Principal principal, 
                        Set roles, 
                        Permissions permissions, 
                        long timestamp, 
                        Subject subject) {
      super(userId, domain, displayName, principal, timestamp, subject);
      // The view still shows later changes made to the caller's set, and a null roles argument
      // throws NullPointerException.
      this.availableRoles = Collections.unmodifiableSet(roles);
      this.permissions = permissions;
      // This marks the caller's own Permissions object read-only, so any later add on it throws
      // SecurityException.
      this.permissions.setReadOnly();
      // Creates the map that setAttribute writes into.
      if(this.userAttributes == null) {
       this.userAttributes = new HashMap<UserAttribute, String>();
      }
   }


   public RoleBasedUser(String userId, 
                        String domain, 
                        String displayName, 
                        Principal principal, 
                        Set roles, 
                        Permissions permissions, 
                        long timestamp) {
      this(userId, domain, displayName, principal, roles, permissions, timestamp, null);
   }

   public Set getActiveRoles() { return availableRoles; }

   protected boolean hasAccessImpl(Permission perm) {
      return permissions.implies(perm);
   }

   public void dump() {
      super.dump();
      System.out.println("ActiveRoles = "+getActiveRoles());
      System.out.println("Permissions = "+permissions);
   }

   /**
    * Synchronized so the cache is built only once. Example: one SecurityPermission keyed admin
    * plus a plain StandardPermission named view yields {admin}.
    */
   public synchronized Set getSecurityKeys() {
      if(securityKeys == null) {
         Set temp = new HashSet();
         for(Enumeration e = permissions.elements(); e.hasMoreElements();) {
            Permission p = (Permission)e.nextElement();
            // The cast always succeeds, because SecurityPermission extends StandardPermission,
            // which implements RenreviaPermission.
            if(p instanceof SecurityPermission) temp.add(((RenreviaPermission)p).getKey());
         }
         securityKeys = Collections.unmodifiableSet(temp);
      }
      return securityKeys;
   }

   public synchronized Set getSecurityPermissions() {
      if(securityPermissions == null) {
         Set temp = new HashSet();
         for(Enumeration e = permissions.elements(); e.hasMoreElements();) {
            Permission p = (Permission)e.nextElement();
            if(p instanceof SecurityPermission) temp.add(p);
         }
         securityPermissions = Collections.unmodifiableSet(temp);
      }
      return securityPermissions;
   }

   public String getAttribute(UserAttribute id){
    String attributeValue=null;
    // Returns null for an absent attribute, for an empty map, and for a null id.
    if(userAttributes != null && !userAttributes.isEmpty()) {
      attributeValue = userAttributes.get(id);
    }
    return attributeValue;
}

  public void setAttribute(UserAttribute id, String value) {
    // Null ids are ignored. A null value is stored and later reads back the same as an absent
    // attribute.
    if(id != null){
      userAttributes.put(id, value);
    }
  }

   public static void main(String[] args) throws Exception {
      HashSet r = new HashSet();
      r.add("role1");
      r.add("role2");
      RoleBasedUser u = new RoleBasedUser("abc", "domain1", "Abc Def", 
            new SimplePrincipal("RENREVIA\\abc"), r, new Permissions(), System.currentTimeMillis());
    u.setAttribute(UserAttribute.LAST_NAME, "me");
    u.setAttribute(UserAttribute.FIRST_NAME, "mine");
    System.out.println(u.getAttribute(UserAttribute.FIRST_NAME));
System.out.println(u.getAttribute(UserAttribute.LAST_NAME));
   }
}
