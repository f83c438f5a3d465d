/*
 * EventManager that writes start and end lines to a log4j Logger instead of keeping an event
 * chain. The logger-taking start and record build a message from the definition code and
 * arguments, log it at info level and return a Log4jEventInstance holding the message and start
 * time. The logger-taking end reads those back and logs the elapsed milliseconds. The other
 * methods return null or do nothing, and the only stored state is the JVM id given to the
 * constructor.
 */
package com.renrevia.event.impl;

import com.renrevia.event.DelegationEventInstance;
import com.renrevia.event.EventDefinition;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

@CodeRevision("$Id: Log4jEventManagerImpl.java 42648 2012-06-18 15:50:10Z author@vcs.example $")
public class Log4jEventManagerImpl implements EventManager
   {

   /**
    * Returned unchanged by getJvmId.
    */
   protected final String jvmId;
   public Log4jEventManagerImpl(String jvmId)
      {
      this.jvmId = jvmId;
      }

   public EventInstance start(EventDefinition eventDefinition, Object[] args)
      {
      return null;
      }

   public EventInstance start(EventDefinition eventDefinition, String format, Object[] args)
      {
      return null;
      }

   public void end(EventInstance instance)
      {
      }

   /**
    * args must be non-null; e.g. code X with arguments 1 and "a" gives the message "X (1)(a)", and
    * a null argument prints as null.
    */
   public EventInstance start(org.apache.log4j.Logger logger, EventDefinition eventDefinition, Object[] args)
      {
      Date date = new Date();
      long startTime = date.getTime();
      StringBuffer sb = new StringBuffer(eventDefinition.getCode() +" ");
      for (int i = 0; i < args.length; i++)
         {
         sb.append("(").append(args[i]).append(")");
         }
      String message = sb.toString();
      String logMessage = message + " started at " + date.toString();
      EventInstance rv = new Log4jEventInstance(message, startTime);
      // The message is built even when info is disabled; only the log call is skipped.
      if (logger.isInfoEnabled())
         {
         logger.info(logMessage);
         }
      return rv;
      }

   /**
    * Works only with instances made by this class's start or record; any other type fails the
    * cast.
    */
   public void end(org.apache.log4j.Logger logger, EventInstance eventInstance)
      {
      Date date = new Date();
      long end = date.getTime();
      String message = ((Log4jEventInstance)eventInstance).getMessage();
      long start = ((Log4jEventInstance)eventInstance).getStartTime();
      // E.g. started at 1000 and ended at 1250 gives "took 250 msec".
      String logMessage = message + " ended at " + date.toString() + " took " + (end - start) + " msec";
      if (logger.isInfoEnabled())
         {
         logger.info(logMessage);
         }
      }

   public EventInstance delegate(String source, String target)
      {
      return null;
      }

   public EventInstance delegateChildThread(String parentThreadName)
      {
      return null;
      }

   public EventInstance delegateInvokeRemote(String source, String target, String transportName, String serviceName, String appName, String methodName)
      {
      return null;
      }

   public EventInstance delegateLocateRemote(String source, String target, String transportName, String appName)
      {
      return null;
      }

   public EventInstance getCurrentEvent()
      {
      return null;
      }

   public void markEnded(EventInstance eventInstance)
      {
      }

   public DelegationEventInstance receive(EventInstance eventInstance)
      {
      return null;
      }

   public EventInstance record(EventDefinition eventDefinition, Object[] args)
      {
      return null;
      }

   /**
    * Same as the logger-taking start, including the "started at" wording, so its result can be
    * passed to end to log a duration.
    */
   public EventInstance record(org.apache.log4j.Logger logger, EventDefinition eventDefinition, Object[] args)
      {
      Date date = new Date();
      long startTime = date.getTime();
      StringBuffer sb = new StringBuffer(eventDefinition.getCode() +" ");
      for (int i = 0; i < args.length; i++)
         {
         sb.append("(").append(args[i]).append(")");
         }
      String message = sb.toString();
      String logMessage = message + " started at " + date.toString();
      EventInstance rv = new Log4jEventInstance(message, startTime);
      if (logger.isInfoEnabled())
         {
         logger.info(logMessage);
         }
      return rv;
      }

   public Map remapSuspendedEvents(List suspendedEvents)
      {
      return null;
      }

   public EventInstance resume(Serializable key)
      {
      return null;
      }

   public Serializable suspend(EventInstance eventInstance)
      {
      return null;
      }

   public String getJvmId()
      {
      return this.jvmId;
      }
   }
