/*
 * Holds one client session: an id and an optional external id, a map of string keys to
 * serializable values guarded by an initialized flag, a log list, a salience set, the user, and
 * counters. Sessions get fresh UUIDs from the execution context and can be cloned under a new
 * external id. Externalization writes a fixed field order that readExternal must consume in the
 * same order. compact moves parts not selected by the SEND_ flags into a SessionResidentData
 * holder and blanks them here; combine merges such a holder back.
 */
package com.renrevia.infra.session;

import com.renrevia.infra.Execution;
import com.renrevia.infra.IUser;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.io.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

@CodeRevision("$Id: Session.java 42648 2012-06-18 15:50:10Z dev3@vendor.example $")
public class Session implements Externalizable {
  /**
   * Bit flags for compact, meant to be ORed together; each bit set keeps that part in the session.
   * Example: mode 33 (1|32) keeps the values and the user, and moves the log and salience lists
   * out.
   */
  public final static int SEND_VALUE_MAP         = 1;
  public final static int SEND_SESSION_LOG_LIST  = 2;
  public final static int SEND_QUESTION_HISTORY  = 4;
  public final static int SEND_SALIENCE_LIST     = 8;
  public final static int SEND_NAVIGATION_HISTORY     = 16;
  public final static int SEND_USER              = 32;
  public final static int SEND_PRIOR_REQUEST     = 64;
  private static int transactionIdGen = 0;

  static {
    // Starts the shared counter at a random value from 0 to Integer.MAX_VALUE - 1.
    Random r = new Random();
    transactionIdGen = r.nextInt(Integer.MAX_VALUE);
  }

  protected String id = null;
  protected String ext = null;
  protected HashMap valueMap = new HashMap(10);
  protected boolean init = false;
  protected boolean trackSessionDeath = true;
  protected ArrayList sessionLogList = null;
  protected SortedSet salienceList = null;
  protected IUser user = null;
  protected long startTime = -1L;
  protected int requestCount = 0;

  /**
   * Externalizable needs this public no-arg form. It leaves id null and marks the session
   * initialized, and readExternal then fills the fields.
   */
  public Session() { init = true; startTime = System.currentTimeMillis(); }
  public Session(String id) throws SessionException { this(id,true); }
  /**
   * A null id fails with NO_KEY. With init false, every value accessor throws NOT_INITIALIZED
   * until setIsInitialized(true) is called.
   */
  public Session(String id, boolean init) throws SessionException {
    valueMap = new HashMap();
    if(id == null) throw new SessionException("NO_KEY");
    this.id = id;
    this.init = init;
    startTime=System.currentTimeMillis();
  }

  /**
   * Keeps the given map itself, not a copy, and leaves init false.
   */
  public Session(String id, HashMap values) throws SessionException {
    if(id == null) throw new SessionException("NO_KEY");
    this.id = id;
    this.valueMap = values;
    startTime=System.currentTimeMillis();
  }

  public static Session createSession() throws SessionException {
    UUID uuid = Execution.context().uuids().getUUID();
    return new Session(uuid.toString(),true);
  }

  /**
   * The clone gets its own UUID and a shallow copy of the value map. It shares the log list,
   * salience set and user with this session, and its requestCount starts at zero.
   */
  public Session cloneSession(String newId) throws SessionException {
    Session rc = new Session(Execution.context().uuids().getUUID().toString(),new HashMap(this.valueMap));
    rc.setExternalId(newId);
    rc.init = this.init;
    rc.trackSessionDeath = this.trackSessionDeath;
    rc.sessionLogList = this.sessionLogList;
    rc.salienceList = this.salienceList;
    rc.user = this.user;
    rc.startTime = this.startTime;
    return rc;
  }

  /**
   * Unlike clear, this keeps the init flag and the log list.
   */
  public void reset() {
    valueMap = new HashMap(10);
    salienceList = null;
    user = null;
  }

  public boolean isInitialized() { return init; }
  public void setIsInitialized(boolean flag) { init = flag; }
  public void assureInitialized() throws SessionException { if(!isInitialized()) throw new SessionException("NOT_INITIALIZED"); }
  /**
   * Empties the map in place, then blocks value access until the session is initialized again.
   */
  public void clear() throws SessionException {
    valueMap.clear();
    setIsInitialized(false);
  }
  /**
   * A null id leaves the current one unchanged.
   */
  public void setSessionId(String id) throws SessionException { if(id != null) this.id = id; }
  public synchronized String getSessionId() { return id; }

  public Serializable getValue(String key)  throws SessionException { assureInitialized(); return (Serializable)valueMap.get(key); }
  protected static boolean sessionDebug = false;

  /**
   * When sessionDebug is on, the value is first serialized into a throwaway buffer, so a value
   * that cannot be serialized fails here as SessionEncodingException. Returns the previous value
   * for the key, or null.
   */
  public Serializable setValue(String key, Serializable value)  throws SessionException {
      assureInitialized();
      if(sessionDebug) {
        // Verify that the value can be serialized before storing it
        try {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          ObjectOutputStream oos = new ObjectOutputStream(baos);
          oos.writeObject(value);
        } catch(IOException ex) {
          throw new SessionEncodingException(ex);
        }
      }
     return (Serializable)valueMap.put(key,value);
  }

  public Serializable removeValue(String key)                throws SessionException { assureInitialized(); return (Serializable)valueMap.remove(key); }
  public boolean containsKey(String key)                     throws SessionException { assureInitialized(); return valueMap.containsKey(key); }
  public Set keySet()                                        throws SessionException { assureInitialized(); return Collections.unmodifiableSet(valueMap.keySet()); }
  public void trackSessionDeath(boolean flag) {
    trackSessionDeath = flag;
  }

  public boolean trackSessionDeath() {
    return trackSessionDeath;
  }
  /**
    *  Get the next transaction id
    */
  public int getNextTransactionId() {
    // Uses the class lock because every session shares the counter. On overflow it wraps negative
    // and resets to 0. Example: at Integer.MAX_VALUE the next call returns 0.
    synchronized(Session.class) { 
      transactionIdGen++; 
      if(transactionIdGen<0) transactionIdGen = 0; 
      return transactionIdGen; 
    }
  }
  public String getExternalId() { return ext; }
  /**
   * Replaces the external id when none is set, or when the new one is non-null and different, so a
   * null argument never clears an existing id. Returns the value in effect afterwards.
   */
  public String setExternalId(String ext) { if(this.ext == null || (ext != null && !this.ext.equals(ext))) this.ext = ext; return this.ext; }

  public int getRequestCount() { return requestCount; }
  public int incrementRequestCount() { requestCount++; return requestCount; }
  public String toString() { return super.toString()+"("+getSessionId()+","+isInitialized()+")"; }

  public void dump() {
    System.out.println("Session dump for "+toString());
    Iterator it = valueMap.entrySet().iterator();
    while(it.hasNext()) {
      Map.Entry e = (Map.Entry)it.next();
      System.out.println("key = "+e.getKey()+" of type "+e.getValue().getClass().getName()+" value = "+e.getValue());
    }
  }

  public void setUser(IUser user) throws SessionException {
    // Once a non-anonymous user is set, a different user fails with USER_ALREADY_SET and an equal
    // user changes nothing. A null or anonymous current user is simply replaced.
    if(this.user != null && ! this.user.isAnonymousUser() ) {
      if(!this.user.equals(user)) throw new SessionException("USER_ALREADY_SET");
    }
    else
      this.user = user;
  }

  public IUser getUser() { return user; }
  public void resetUser() throws SessionException {
    user = null;
  }
  public void removeUser() throws SessionException { user = null; }

  public static void main(String[] args) throws Exception {
    Session s = Session.createSession();

    s.setValue("abc","adf");

    HashSet t = new HashSet();
    t.add(new Object());

    s.setValue("avc", t);
  }

  /**
   * Wire order: id; an ext presence flag and ext; init; trackSessionDeath; the value count and
   * key/value pairs; the log size or -1; the salience size or -1 and its entries; user; startTime;
   * requestCount. Every key must be a String, or the cast throws ClassCastException.
   */
  public void writeDirectExternal(ObjectOutput out) throws IOException {
    IOUtils.writeStringAsChars(out, id);
    if(ext != null) {
      out.writeBoolean(true);
      IOUtils.writeStringAsChars(out, ext);
    }
    else
      out.writeBoolean(false);
    out.writeBoolean(init);
    out.writeBoolean(trackSessionDeath);

    int tmp = valueMap.size();
    out.writeInt(tmp);
    Iterator it = valueMap.entrySet().iterator();
    for(int i = 0; i < tmp; i++) {
      Map.Entry e = (Map.Entry)it.next();
      IOUtils.writeStringAsChars(out, (String)e.getKey());
      out.writeObject(e.getValue());
    }

    // Only the size of the log list is written, not its entries
    if(sessionLogList != null) {
      tmp = sessionLogList.size();
      out.writeInt(tmp);
    }
    else
      out.writeInt(-1);

    if(salienceList != null) {
      tmp = salienceList.size();
      out.writeInt(tmp);
      it = salienceList.iterator();
      for(int i = 0; i < tmp; i++)
        out.writeObject(it.next());
    }
    else
      out.writeInt(-1);

    out.writeObject(user);
    out.writeLong(startTime);
    out.writeInt(requestCount);
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    writeDirectExternal(out);
  }

  public static Session readDirectExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    Session rc = new Session();
    rc.readExternal(in);
    return rc;
  }
  /**
   * Entries are added to the valueMap already created by the no-arg constructor.
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    id = IOUtils.readStringFromChars(in);
    if(in.readBoolean()) ext = IOUtils.readStringFromChars(in);
    init = in.readBoolean();
    trackSessionDeath = in.readBoolean();

    int tmp = in.readInt();
    for(int i = 0; i < tmp; i++) {
      String key = IOUtils.readStringFromChars(in);
      Object value = in.readObject();
      valueMap.put(key,value);
    }

    tmp = in.readInt();
    // Only an empty list is recreated, with capacity rounded from the old size. Example: a size of
    // 1500 gives 1024*((2012/1024)+1) = 2048.
    if(tmp >= 0) sessionLogList = new ArrayList(1024*(((tmp+512)/1024)+1));

    tmp = in.readInt();
    if(tmp >= 0) {
      // Rebuilt as a TreeSet, so the entries must be mutually comparable.
      salienceList = new TreeSet();
      for(int i = 0; i < tmp; i++) 
        salienceList.add(in.readObject());
    }
    user = (IUser)in.readObject();
    startTime = in.readLong();
    requestCount = in.readInt();
    Execution cntx = Execution.context();
    if(cntx != null) cntx.log().rundown();
  }

  /**
   * Creates the list on first use, so this getter never returns null.
   */
  public ArrayList getLogList() {
    if(sessionLogList == null)
      sessionLogList = new ArrayList(2024);
    return sessionLogList;
  }

  public void clearLogList() { if(sessionLogList != null) sessionLogList.clear(); }

  public void setLogList(ArrayList newList) {
    this.sessionLogList =newList;
  }

  public SortedSet getSalienceList() { return salienceList; }
  public void setSalienceList(SortedSet salienceList) {
    this.salienceList = salienceList;
  }

  public long getSessionStartTime() { return startTime; }
  /**
   * Returns the start time, not the time of any later transaction.
   */
  public long getLastTransactionTime() { 
    long rc = startTime;
    return rc;
  }

  /**
   * Each part whose flag is clear moves to the holder and is dropped here. The value map is
   * replaced with an empty map rather than null, so value calls keep working. For parts that stay,
   * the holder keeps its defaults.
   */
  public SessionResidentData compact(int mode) {
    SessionResidentData rc = new SessionResidentData();
    if((mode & SEND_VALUE_MAP) == 0) {
      rc.valueMap = this.valueMap;
      this.valueMap = new HashMap(1);
    }

    if((mode & SEND_SESSION_LOG_LIST) == 0) {
      rc.sessionLogList = this.sessionLogList;
      this.sessionLogList = null;
    }

    if((mode & SEND_SALIENCE_LIST) == 0) {
      rc.salienceList = this.salienceList;
      this.salienceList = null;
    }

    if((mode & SEND_USER) == 0) {
      rc.user = this.user;
      this.user = null;
    }
    
    return rc;
  }
  
  /**
   * Keys already in this session win over the holder's values. The holder's log list gets this
   * session's entries appended and becomes this session's list; the salience list and user are
   * replaced only when the holder has them. Example: holder log [a,b] with session log [c] leaves
   * [a,b,c].
   */
  public void combine(SessionResidentData srd) {
    if(srd != null) {
       if(srd.valueMap.size() != 0) {
         Iterator it = srd.valueMap.entrySet().iterator();
         while(it.hasNext()) {
           Map.Entry e = (Map.Entry)it.next();
           String key = (String)e.getKey();
           if(!valueMap.containsKey(key)) valueMap.put(key,e.getValue());
         }
       }
       if(srd.sessionLogList != null) {
          if(this.sessionLogList != null) {
             // Grows once to the combined size, rounded the same way as in readExternal.
             srd.sessionLogList.ensureCapacity(1024*(((srd.sessionLogList.size()+sessionLogList.size()+512)/1024)+1));
             srd.sessionLogList.addAll(sessionLogList);
          }
          this.sessionLogList = srd.sessionLogList;
       }
       if(srd.salienceList != null) this.salienceList = srd.salienceList;
       if(srd.user != null) this.user = srd.user;
    }
  }
}
