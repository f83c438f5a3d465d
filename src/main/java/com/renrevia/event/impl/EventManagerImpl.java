/*
 * Keeps a chain of nested event instances and a pointer to the innermost active one. start builds
 * an instance from a definition, links it as the current instance's child and makes it current;
 * end closes it and moves the pointer back to its parent. A separate stack of definition codes is
 * pushed and popped along with start and end, joined with dots and published to a per-thread
 * status object each time. record and the delegate methods log new instances without moving the
 * pointer, while receive, suspend and resume do move it. Each change of state is written through
 * the LogWriter; the Logger-taking overloads do nothing here.
 */
package com.renrevia.event.impl;

import com.renrevia.event.AtomicEventDefinition;
import com.renrevia.event.BasicEventDefinition;
import com.renrevia.event.BasicEventInstance;
import com.renrevia.event.DelegationEventInstance;
import com.renrevia.event.DelegationEventInstanceImpl;
import com.renrevia.event.EventDefinition;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventLogEvents;
import com.renrevia.event.EventManager;
import com.renrevia.event.ExtendedEventInstance;
import com.renrevia.event.SendLocalEventInstance;
import com.renrevia.event.SendRemoteEventInstance;
import com.renrevia.event.ThreadStartEventInstance;
import com.renrevia.infra.Application;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.Instance;
import com.renrevia.infra.ThreadEventStatus;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageDefinition;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@CodeRevision("$Id: EventManagerImpl.java 42648 2012-06-18 15:50:10Z author@vcs.example $")
public class EventManagerImpl implements EventManager
   {
   protected Application app;
   protected String appName;
   protected String jvmId;
   protected LogWriter log;

   /**
    * Innermost active event; new instances take it as their parent, and null means no event is
    * active.
    */
   protected EventInstance currentInstance;


	/**
	 * The following code keeps track of the hierarchy of event states that are running in the current Thread
	 */
    protected EventInstance initialInstance;
    /**
     * Stack of definition codes for the events started so far; it starts with 20 slots and only
     * slots below nextEventStateIndex hold codes.
     */
    protected String[] eventStates = new String[20];
    /**
     * Count of codes on the stack, which is also the slot the next push writes to.
     */
    protected int nextEventStateIndex = 0;
    /**
     * Looked up on the first start or end call by the id of the thread running that call, then
     * reused for every later call on this manager.
     */
    protected ThreadEventStatus ts = null;

    public void startEventState(String state) {
        // When full the array doubles, e.g. the 21st push copies the 20 codes into a 40-slot array
        // first.
        if (nextEventStateIndex == eventStates.length) {
            String [] temp = new String[eventStates.length*2];
            System.arraycopy(eventStates, 0, temp, 0, eventStates.length);
            eventStates = temp;
        }
        eventStates[nextEventStateIndex++] = state;
        if (ts == null) {
            // PONDER: is this thread safe?
            ts = Instance.getThreadEventStatus(Thread.currentThread().getId());
        }
        // The whole joined path is republished on every push, not just the new code.
        ts.setEventState(getEventState());
    }

    public void endEventState() {
        // An end with nothing on the stack pops nothing but still republishes the (empty) path.
        if (nextEventStateIndex > 0) {
            nextEventStateIndex--;
            eventStates[nextEventStateIndex] = null;
        }
        if (ts == null) {
            // PONDER: is this thread safe?
            ts = Instance.getThreadEventStatus(Thread.currentThread().getId());
        }
        ts.setEventState(getEventState());
    }

    /**
     * Joins the stacked codes with dots, e.g. codes ROOT then E1 give "ROOT.E1"; an empty stack
     * gives an empty string.
     */
    private String getEventState() {
        StringBuilder sb = new StringBuilder();

        for (int i=0; i<nextEventStateIndex; i++) {
            if (i != 0)
                sb.append(".");
            sb.append(eventStates[i]);
        }
        return sb.toString();
    }

	/**
	 * End Code of interest
	 */

   public EventManagerImpl(Application app, LogWriter logWriter)
      {
      this(app, logWriter, null);
      }

   public EventManagerImpl(Application app, LogWriter logWriter, EventInstance currentInstance)
      {
      // app must be non-null, since its raw name and JVM id are read once here and cached.
      this.app = app;
      appName = app.getRawName();
      jvmId = app.getInstance().getJvmId().toString();
      log = logWriter;
      // A non-null instance lets the manager continue an existing chain; null starts with no
      // current event.
      this.currentInstance = currentInstance;
      }

   public String getJvmId()
      {
      return jvmId;
      }

   public EventInstance start(org.apache.log4j.Logger logger, EventDefinition eventDefinition, Object[] args)
      {
      return null;
      }

   public synchronized EventInstance start(EventDefinition eventDefinition, Object[] args)
      {
      // The new instance gets the current event as parent before the pointer moves, so parent
      // links always lead back up the chain.
      EventInstance eventInstance = eventDefinition.createInstance(appName, jvmId, currentInstance, args);
	  startEventState(eventDefinition.getCode());
      if (currentInstance != null)
         {
         EventInstance currentChildInstance = currentInstance.getChildInstance();
         // If the current event still holds an unfinished child, that child is logged as
         // unfinished, ended and logged as ended before the new instance takes its place.
         if (currentChildInstance != null && !currentChildInstance.hasEnded())
            {
            EventLogEvents.logUnfinishedChildEvent(log,
               currentChildInstance.getCode(), currentChildInstance.getExternalId(),
               eventInstance.getCode(), eventInstance.getExternalId());
            currentChildInstance.end();
            log.endEvent(currentChildInstance);
            }
         currentInstance.setChildInstance(eventInstance);
         }
      log.startEvent(eventInstance);
      // From here on the new instance is current until it is ended, suspended or replaced by
      // receive.
      currentInstance = eventInstance;
      return currentInstance;
      }

   public void end(org.apache.log4j.Logger logger, EventInstance eventInstance)
      {
      }

   public synchronized void end(EventInstance eventInstance)
      {
	  // One code is popped up front whichever branch runs below.
	  endEventState();
      if (currentInstance.equals(eventInstance))
         {
         currentInstance.end();
         log.endEvent(currentInstance);
         currentInstance = eventInstance.getParentInstance();
         }
      else
         {
         EventLogEvents.logEndingInvalidEvent(currentInstance, eventInstance, new RenreviaRuntimeException("ENDING_INVALID_EVENT"));
         // Searches down the child links from the instance being ended towards the current one,
         // force-ending each instance on the way, so the ended instance must be an ancestor of the
         // current one. E.g. with A > B > C and C current, end(A) ends C then B, and then A below.
         if (findChildAndEnd(eventInstance, currentInstance))
            {
            // Pops one more code for each instance from the current one up to, but not including,
            // the one being ended; for end(A) above that is C and B, which with the earlier pop
            // removes all three.
            for (EventInstance ended = currentInstance; ended != null && !ended.equals(eventInstance); ended = ended.getParentInstance())
               {
               endEventState();
               }
            }
         else
            { // give up. Can not find event in current path.
            // Reached when the instance is neither current nor above it; nothing has been ended by
            // the search at this point.
            throw new RenreviaRuntimeException("BAD_EVENT",
               new Object[]{eventInstance,currentInstance});
            }
         eventInstance.end();
         log.endEvent(eventInstance);
         currentInstance = eventInstance.getParentInstance();
         }
      // A null parent means the top-level event was ended: a stack trace is printed but no
      // exception is thrown.
      if (currentInstance == null)
         {
         // one tries to end the last event. should not happen!
         new RenreviaRuntimeException("!!!Ended last event " + eventInstance).printStackTrace();
         }
      else
         {
         // Clears the new current event's child link so the ended instance is no longer reachable
         // from it.
         currentInstance.setChildInstance(null);
         }
      }

   // Ends and logs the given event without changing the current event.
   public synchronized void markEnded(EventInstance eventInstance)
      {
      eventInstance.end();
      log.endEvent(eventInstance);
      }

   protected boolean findChildAndEnd(EventInstance parent, EventInstance target)
      {
      // Recursive descent: returns true only if the target is found somewhere down the child links
      // from parent, and false without ending anything otherwise.
      boolean rc = false;
      EventInstance child = parent.getChildInstance();
      if (child != null)
         {
         if (child.equals(target))
            {
            System.out.println("forcing end of " + child);
            child.end();
            log.endEvent(child);
            EventInstance grandChild = child.getChildInstance();
            if (grandChild != null && !grandChild.hasEnded())
               {
               // Thrown after the target has already been ended and logged, when the target still
               // has an unfinished child of its own.
               throw new RenreviaRuntimeException(
                  "UNFINISHED_NESTED_EVENT",
                  new Object[]
                     {
                     parent, child, grandChild
                     });
               }
            else
               {
               child.setChildInstance(null);
               }
            rc = true;
            }
         else
            {
            // As the recursion unwinds, each instance between parent and target is ended, logged
            // and unlinked, so ends are logged innermost first.
            rc = findChildAndEnd(child, target);
            if (rc)
               {
               System.out.println("!forcing end of " + child);
               child.end();
               log.endEvent(child);
               child.setChildInstance(null);
               }
            }
         }
      return rc;
      }

   public EventInstance record(org.apache.log4j.Logger logger, EventDefinition eventDefinition, Object[] args)
      {
      return null;
      }

   public synchronized EventInstance record(EventDefinition eventDefinition, Object[] args)
      {
      // Parented to the current event, but neither the pointer nor the code stack changes.
      EventInstance eventInstance = eventDefinition.createInstance(appName, jvmId, currentInstance, args);
      if (currentInstance != null && eventDefinition instanceof AtomicEventDefinition)
         {
         AtomicEventDefinition atomicEventDefinition = (AtomicEventDefinition) eventDefinition;
         // Only atomic definitions report their disposition to the current event, and only when
         // there is one.
         currentInstance.setStatus(eventInstance, atomicEventDefinition.getDisposition());
         }
      log.recordEvent(eventInstance);
      return eventInstance;
      }

   public EventInstance delegate(String source, String target)
      {
      // Local send instance whose arguments are source, target and two null slots; logged as a
      // delegation, with the pointer left unchanged.
      EventInstance eventInstance = new SendLocalEventInstance(appName, jvmId, currentInstance, EventLogEvents.DELEGATE_EVENT, new Object[]{source, target, null, null});
      log.delegateEvent(eventInstance);
      return eventInstance;
      }

   public EventInstance delegateInvokeRemote(String source, String target, String transportName, String serviceName, String appName, String methodName)
      {
      // Remote-invoke arguments are source, target, a null slot, then transport, service,
      // application and method names.
      return delegate(EventLogEvents.INVOKE_REMOTE, new Object[]{source, target, null, transportName, serviceName, appName, methodName});
      }

   public EventInstance delegateLocateRemote(String source, String target, String transportName, String appName)
      {
      // Remote-locate arguments are source, target, a null slot, then transport and application
      // names.
      return delegate(EventLogEvents.LOCATE_REMOTE, new Object[]{source, target, null, transportName, appName});
      }

   protected synchronized EventInstance delegate(EventDefinition eventDefinition, Object[] args)
      {
      // Shared by both remote variants: the instance is parented to the current event and logged,
      // and the pointer is left unchanged.
      EventInstance eventInstance = new SendRemoteEventInstance(appName, jvmId, currentInstance, eventDefinition, args);
      log.delegateEvent(eventInstance);
      return eventInstance;
      }

   public synchronized EventInstance delegateChildThread(String parentThreadName)
      {
      // Carries the parent thread's name; the child thread hands this instance to its own
      // manager's receive.
      EventInstance eventInstance = new ThreadStartEventInstance(appName, jvmId, currentInstance, parentThreadName);
      log.delegateEvent(eventInstance);
      return eventInstance;
      }

   public synchronized DelegationEventInstance receive(EventInstance eventInstance)
      {
      // Wraps the incoming instance in a delegation instance under the current event and makes it
      // current, so it has to be ended to return to the previous event.
      DelegationEventInstance rc = new DelegationEventInstanceImpl(appName, jvmId, currentInstance, eventInstance);
      currentInstance = rc;
      if (eventInstance instanceof ThreadStartEventInstance)
         {
         ((DelegationEventInstance)currentInstance).setTarget(Thread.currentThread().getName());
         }
      log.receiveEvent(currentInstance);
      return rc;
      }

   public synchronized Serializable suspend(EventInstance eventInstance)
      {
      Serializable suspendedKey = null;
      EventInstance parentInstance = null;
      // The instance must be the current event or one of its ancestors; otherwise a
      // RuntimeException is thrown.
      if (currentInstance.equals(eventInstance) || isKnownInstance(eventInstance))
         {
         parentInstance = eventInstance.getParentInstance();
         if (parentInstance != null)
            {
            // The parent stores the suspended instance and returns the key that resume needs
            // later.
            suspendedKey = parentInstance.suspend(eventInstance);
            eventInstance.setSuspended(true);
            // Current moves to the parent; any descendants of the suspended instance stay linked
            // below it.
            currentInstance = parentInstance;
            log.suspendEvent(eventInstance, currentInstance, System.currentTimeMillis());
            }
         else
            {
            // A top-level instance has no parent to hold it, so it cannot be suspended.
            throw new RuntimeException("Attempting to suspend top most event instance: " + eventInstance);
            }
         }
      else
         {
         throw new RuntimeException("Attempting to suspend unknown event instance: " + eventInstance);
         }
      return suspendedKey;
      }

   /**
    * executed within a synchronized block
    */
   protected boolean isKnownInstance(EventInstance eventInstance)
      {
      // Walks from the current event up its parent links and returns true on the first equal
      // instance; false if the chain ends.
      boolean rc = false;
      EventInstance compareInstance = currentInstance;
      while (compareInstance != null)
         {
         if (compareInstance.equals(eventInstance))
            {
            rc = true;
            break;
            }
         compareInstance = compareInstance.getParentInstance();
         }
      return rc;
      }

   public synchronized EventInstance resume(Serializable key)
      {
      // A current event is required; it hands back the instance stored under the key.
      EventInstance eventInstance = currentInstance.resume(key);
      EventInstance childInstance = eventInstance;
      EventInstance temp;
      // Descends from the resumed instance through children that are not themselves suspended,
      // e.g. resumed B with unsuspended child C makes C current.
      while ((temp = childInstance.getChildInstance()) != null && !temp.isSuspended())
         {
         childInstance = temp;
         }
      currentInstance = childInstance;
      currentInstance.setSuspended(false);
      // Logs both the resumed instance and the instance that became current, with the same
      // timestamp.
      log.resumeEvent(eventInstance, currentInstance, System.currentTimeMillis());
      return currentInstance;

      }

   public synchronized EventInstance getCurrentEvent()
      {
      return currentInstance;
      }

   public synchronized Map<String,String> remapSuspendedEvents(List<EventInstance> suspendedEvents)
      {
      // Maps each old external id to the external id of its restarted instance, including nested
      // suspended events.
      Map<String,String> rc = new HashMap<String,String>();
      for (int i=0; i<suspendedEvents.size(); i++)
         {
         EventInstance ei = suspendedEvents.get(i);
         remapSuspendedEvent(ei, rc);
         }
      return rc;
      }

   protected void remapSuspendedEvent(EventInstance ei, Map<String,String> keyMapping)
      {
      // The old instance serves as its own definition; the restart is parented to the current
      // event and becomes current.
      EventInstance nei = start(ei, ei.getArguments());
      log.restartEvent(ei, nei);
      if (ei instanceof ExtendedEventInstance)
         {
         ExtendedEventInstance eei = (ExtendedEventInstance)ei;
         // Nested suspended events are restarted while nei is current, so they become its children
         // and are suspended under it.
         Collection<EventInstance> seis = eei.getSuspendedEvents();
         if (seis != null)
            {
            Iterator<EventInstance> it = seis.iterator();
            while (it.hasNext())
               {
               EventInstance sei = it.next();
               remapSuspendedEvent(sei, keyMapping);
               }
            }
         }
      else
         {
         System.out.println("not an ExtendedEventInstance " + ei);
         }
      // The mapping is stored only after all nested events were remapped.
      keyMapping.put(ei.getExternalId(), nei.getExternalId());
      // Suspending nei moves the pointer back to its parent, so the next listed event is restarted
      // under the same parent.
      suspend(nei);
      }

   /**
    * for test only
    */
   public static void main(String[] args)
      {
      // Needs an execution context so the context's event manager can be used below.
      ArchExecution.assureContext();
      EventManager eventManager = Execution.context().eventManager();

      MessageDefinition md = MessageDefinition.create("TEST", "ROOT", "bundle", 1);
      BasicEventDefinition bed = new BasicEventDefinition("TEST", "ROOT", 1, 1, new String[0], md);
      BasicEventInstance rootInstance = new BasicEventInstance("App", eventManager.getJvmId(), null, bed, new Object[0]);

      md = MessageDefinition.create("TEST", "E1", "bundle", 1);
      bed = new BasicEventDefinition("TEST", "E1", 1, 1, new String[0], md);
      BasicEventInstance e1Instance = new BasicEventInstance("App", eventManager.getJvmId(), rootInstance, bed, new Object[0]);

      // Starts E1 from the definition, records the prebuilt E1 instance used as a definition, then
      // ends the started one.
      EventInstance ei = eventManager.start(bed, new Object[0]);
      eventManager.record(e1Instance, new Object[0]);
      eventManager.end(ei);
      }

   }
