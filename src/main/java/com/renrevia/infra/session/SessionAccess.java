/*
 * Keeps the current Session per thread in a ThreadLocal that starts empty. assure creates and
 * stores a session only when the thread has none, and setId stores an uninitialized session with
 * the given id. remove empties the slot and returns the old session. pack returns an empty buffer
 * when a session exists; unpack installs a fresh session for a non-null buffer and clears the slot
 * for null.
 */
package com.renrevia.infra.session;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: SessionAccess.java 42648 2012-06-18 15:50:10Z dev3@vendor.example $")
public class SessionAccess {
  private static ThreadLocal session = new ThreadLocal() { public Object initialValue() { return null; } };

  public static Session get() { return (Session)session.get(); }

  public static Session assure() throws SessionException {
    Session rc = get();
    if(rc == null) {
      rc = Session.createSession();
      set(rc);
    }
    return rc; 
  }

  public static void setId(String id) throws SessionException { session.set(new Session(id,false)); }

  public static void set(Session s) {
    session.set(s);
  }

  public static Session remove() {
    Session s = (Session)session.get();
    session.set(null);
    return s;
  }

  public static StringBuffer pack() {
    StringBuffer sb = null;
    Session s = get();
    if(s != null) {
      sb = new StringBuffer();
    }
    return sb;
  }

  public static Session unpack(StringBuffer sb) {
    Session s = null;
    if(sb != null) {
      s = new Session();
    }
    set(s);
    return s;
  }
}
