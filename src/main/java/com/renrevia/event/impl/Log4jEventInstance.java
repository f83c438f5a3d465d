/*
 * Minimal event instance that holds only a message text and a start time in milliseconds.
 * Log4jEventManagerImpl creates it in its logger-based start and record, and its end reads both
 * values back to compute elapsed time. Every other instance and definition method returns a fixed
 * null, false or 0, or does nothing, so an instance has no parent, child, status, key or
 * suspension state and never reports itself ended.
 */
package com.renrevia.event.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

import java.io.Serializable;
import java.util.List;

@CodeRevision("$Id: Log4jEventInstance.java 42648 2012-06-18 15:50:10Z author@vcs.example $")
public class Log4jEventInstance implements EventInstance
   {
   /**
    * Code followed by each argument in parentheses, as built by the manager, e.g. "X (1)(a)".
    */
   String message;
   /**
    * Milliseconds since the epoch, taken when the event was started.
    */
   long startTime;

   public Log4jEventInstance(String message, long startTime)
      {
      this.message = message;
      this.startTime = startTime;
      }

   public String getMessage()
      {
      return this.message;
      }

   public void addStatusInstances(List newStatusInstances)
      {
      }

   public boolean contains(EventInstance eventInstance)
      {
      return false;
      }

   /**
    * Does nothing, so hasEnded keeps returning false after end is called.
    */
   public void end()
      {
      }

   public EventInstance createInstance(String appName,
                                       String jvmId,
                                       EventInstance parentEvent,
                                       Object[] args)
      {
      return null;
      }

   public String getAppName()
      {
      return null;
      }

   public Object[] getArguments()
      {
      return null;
      }

   public EventInstance getChildInstance()
      {
      return null;
      }

   public long getDuration()
      {
      return 0;
      }

   public long getEndTime()
      {
      return 0;
      }

   public String getExternalId()
      {
      return null;
      }

   public void setExternalId(String id)
      {
      }

   public String getJVMID()
      {
      return null;
      }

   public EventInstance getParentInstance()
      {
      return null;
      }

   public long getStartTime()
      {
      return this.startTime;
      }

   public int getStatus()
      {
      return 0;
      }

   public List getStatusInstances()
      {
      return null;
      }

   public Serializable getSuspendKey()
      {
      return null;
      }

   public boolean hasEnded()
      {
      return false;
      }

   public boolean hasSuspendedEvents()
      {
      return false;
      }

   public boolean isSuspended()
      {
      return false;
      }

   /**
    * No suspended events are stored, so every key resumes to null.
    */
   public EventInstance resume(Serializable key)
      {
      return null;
      }

   public void setChildInstance(EventInstance childInstance)
      {
      }

   public void setStatus(EventInstance eventInstance, int status)
      {
      }

   public void setSuspended(boolean flag)
      {
      }

   public Serializable suspend(EventInstance eventInstance)
      {
      return null;
      }

   // EventDefinition
    public boolean eventOption1() { return false; }
    /**
     * The definition methods also return fixed defaults, so code, module, key names and message
     * definition are all null.
     */
    public boolean eventOption2() { return false; }
    public boolean eventOption3() { return false; }
    public boolean eventOption4() { return false; }
    public boolean eventOption5() { return false; }
    public boolean eventOption6() { return false; }
    public boolean eventOption7() { return false; }
    public boolean eventOption8() { return false; }
    public int getAttribute() { return 0; }
    public String getCode() { return null; }
    public String getDescription() { return null; }
    public int getDisposition() { return 0; }
    public int getKeyCount() { return 0; }
    public String[] getKeyNames() { return null; }
    public MessageDefinition getMessageDefinition() { return null; }
    public String getModule() { return null; }
    public int getOptions() { return 0; }
    public String identity() { return null; }
    public StringBuffer identity(StringBuffer buffer) { return null; }
    public boolean isAtomic() { return false; }
   }
