/*
 * Signals an authentication failure and can carry the fields a login form needs. Its constructors
 * pass message ids, arguments and causes to the parent security exception; the message-and-cause
 * form also sets a disposition of 1, and the args-and-cause form uses the id
 * AUTHENTICATION_EXCEPTION. Login fields are set after construction, and getLoginSpec turns them
 * into a loginSpec node.
 */
package com.renrevia.infra.security;

import com.renrevia.infra.RenreviaSecurityException;
import com.renrevia.request.INameConstants;
import com.renrevia.util.xml.Node;

public class RenreviaAuthenticationException extends RenreviaSecurityException implements INameConstants {
   static {
      new String("$Id: RenreviaAuthenticationException.java 2993 2007-07-18 00:41:10Z dev1 $");
   }

   private static final long serialVersionUID = 8100L;

   public RenreviaAuthenticationException(String id, Object[] args) {
      super(id, args);
   }

   public RenreviaAuthenticationException(String id) {
      super(id);
   }

   public RenreviaAuthenticationException(Throwable t) {
      super(t);
   }

   public RenreviaAuthenticationException(String msg, Throwable t) {
      super(msg, t); 
      setDisposition(1);
   }

   public RenreviaAuthenticationException(Object[] args, Throwable t) {
      super("AUTHENTICATION_EXCEPTION", args, t);
   }
   public RenreviaAuthenticationException(String id, Object[] args, Throwable t) {
      super(id, args, t);
   }

   protected Field[] loginFields = null;

   public void setLoginFields(Field[] loginFields) {
      this.loginFields = loginFields;
   }

   public Field[] getLoginFields() {
      return loginFields;
   }

   public Node getLoginSpec() {
      if(loginFields != null) return getLoginSpec(loginFields);
      return null;
   }

   /**
    * Adds one child per field in array order, so an empty array gives a childless node. A null
    * array throws NullPointerException, which the instance method avoids by returning null
    * instead.
    */
   public static Node getLoginSpec(Field[] fields) {
      Node rc = new Node("loginSpec");
      for(int i = 0; i < fields.length; i++) 
         rc.addChild(fields[i].toNode());
      return rc;
   }
}
