package com.renrevia.infra;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Encapsulate and propagate a unified name for the thread
 */

@CodeRevision("$Id: ThreadInfo.java 42648 2012-06-18 15:50:10Z dev.user@example.com $")
public class ThreadInfo
{

  /**
   * Set once at class load: true when system property com.renrevia.infra.ThreadInfo contains
   * "trace"; a SecurityException leaves it false.
   */
  protected static boolean TRACE_THREAD_INFO;

  static
  {
    boolean flag = false;
    try
    {
      String tmp = System.getProperty("com.renrevia.infra.ThreadInfo");
      if (tmp != null && tmp.indexOf("trace") >= 0)
      {
        flag = true;
      }
    }
    catch (SecurityException e)
    {
    }
    TRACE_THREAD_INFO = flag;
  }
  
  /** This thread local manages the ThreadInfo objects */
  private static ThreadLocal threadInfo = new InheritableThreadLocal()
  {
    /**
     * Create the initial thread information for a thread that wasn't created
     * by a currently running thread.
     */
    public Object initialValue()
    {
      // Used for any thread that did not inherit a ThreadInfo from its creator.
      ThreadInfo rc = new ThreadInfo();
      return rc;
    }
    
    /**
     * this method is called when creating a new thread based on a thread
     * before it gets a chance to execute any code. The method generates a new
     * ThreadInfo, bumping up the child count in the parent. And, if the parent
     * was event traced, this code issues a call in the parent thread for the
     * eventManager to delegate activities involving the new thread to the
     * parent event.
     */
    protected Object childValue(Object parent)
    {
      ((ThreadInfo) parent).getThreadName();
      // Runs in the parent thread while the child Thread is constructed, so the child takes the
      // parent's next child number.
      ThreadInfo rc = new ThreadInfo((ThreadInfo) parent);
      
      // Both the context and Thread.currentThread() here belong to the parent thread.
      Execution parentContext = Execution.context();
      if (parentContext == null
          || Thread.currentThread().getName() == null
          || Thread.currentThread().getName().equals("null")
          || ((ThreadInfo) parent).threadName == null
          || ((ThreadInfo) parent).threadName.equals("null"))
      {
        // infra call issued in non-renrevia thread, don't call event manager
        if (TRACE_THREAD_INFO)
        {
          System.out.println("threadInfo: no pc");
        }
      }
      else
      {
        EventManager em = parentContext.eventManager();
        if (em != null)
        {
          // The parent thread's name is passed, because the child is not running yet.
          rc.setDelegatedEvent(em.delegateChildThread(Thread.currentThread().getName()));
        }
        else
        {
          if (TRACE_THREAD_INFO)
          {
            System.out.println("threadInfo: no em");
          }
        }
      }
      
      if (TRACE_THREAD_INFO)
      {
        System.out.println("threadInfo: " + rc);
      }
      return rc;
    }
  };
  
  /**
   * the thread hierarchy of the parent thread
   */
  protected String parentHierarchy;
  protected int childCount;
  /**
   * the thread hierarchy, which can be used as a unique name for a thread,
   * even in the presence of pooled threads that actually execute multiple
   * runnables.
   */
  protected String threadHierarchy;
  /**
   * this thread's name (appended to threadHierarchy)
   */
  protected String threadName;
  /**
   * the EventInstance (only if there is an em)
   */
  protected EventInstance threadEvent;
  /**
   * the EventInstance for the delegated, only if there is an em.
   */
  protected EventInstance delegatedEvent;
  /**
   * this is the stack trace as formatted by RenreviaException at the time of
   * thread creation
   */
  protected String creationLocation;
  
  //******************************************************************
  
  static
  {
    // create the ThreadInfo of the loading thread
    threadInfo.get();
  }
  
  public ThreadInfo()
  {
    super();
    Thread t = Thread.currentThread();
    this.parentHierarchy = "";
    // Root hierarchy is name@group, with @ # . replaced by _ so those separators stay unambiguous;
    // thread "main" in group "main" gives "main@main".
    this.threadHierarchy = buildThreadHierachy(t);
    this.threadName = t.getName();
    this.creationLocation = RenreviaException.formatStackTrace(new RuntimeException("Thread Creation"));
    
  }
  
  public ThreadInfo(ThreadInfo parentInfo)
  {
    // Locking the parent gives concurrently created children distinct numbers.
    synchronized (parentInfo)
    {
      this.parentHierarchy = parentInfo.threadHierarchy;
      
      // Child prefix is the parent hierarchy plus "#n."; the first child of "main@main" gets
      // "main@main#0.", which is completed with its own name@group later.
      this.threadHierarchy = parentInfo.threadHierarchy +
                             "#" +
                             parentInfo.childCount +
                             ".";
      
      parentInfo.childCount++;
      
    }
    // For a child this captures the parent's stack at the moment the thread was created.
    this.creationLocation = RenreviaException.formatStackTrace(new RuntimeException("Thread Creation"));
  }
  
  public String getParentHierarchy()
  {
    return this.parentHierarchy;
  }
  
  protected String buildThreadHierachy(Thread t)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(t.getName().replaceAll("[@#.]", "_"))
      .append("@")
      .append(t.getThreadGroup().getName().replaceAll("[@#.]", "_"));
    return sb.toString();
  }

  void printCreationLocation()
  {
    if (TRACE_THREAD_INFO)
    {
      System.err.println("threadInfo: hierarchy = " + this.threadHierarchy);
      System.err.println("threadInfo: creationLocation = " + this.creationLocation);
    }
  }
  
  /**
   * A child's name stays null until first asked for; completing it reads Thread.currentThread(),
   * so the first call should come from the thread this info belongs to.
   */
  public synchronized String getThreadName()
  {
    if (threadName == null)
    {
      setThreadName();
    }
    return threadName;
  }
  
  public synchronized String getThreadHierarchy()
  {
    if (threadName == null)
    {
      setThreadName();
    }
    return threadHierarchy;
  }
  
  /**
   * Callers hold the lock and call this only while threadName is null, so the suffix is appended
   * once.
   */
  protected void setThreadName()
  {
    Thread t = Thread.currentThread();
    this.threadName = t.getName();
    this.threadHierarchy = this.threadHierarchy + buildThreadHierachy(t);
  }
  
  public synchronized String toString()
  {
    StringBuffer sb = new StringBuffer(super.toString());
    sb.append("(").append(getThreadHierarchy());
    if (this.delegatedEvent != null) 
    {
      sb.append(", delegatedEvent=").append(this.delegatedEvent.getExternalId());
    }
    if (this.threadEvent != null)
    {
      sb.append(", threadEvent=").append(this.threadEvent.getExternalId());
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * set this thread's ThreadInfo's delegatedEvent; fails if it is already set
   */
  public synchronized void setDelegatedEvent(EventInstance delegatedEvent)
  {
    // Null is ignored; a second non-null value throws instead of replacing the first.
    if (delegatedEvent != null)
    {
      if (this.delegatedEvent != null)
      {
        throw new RuntimeException("Trying to reset delegatedEvent for " + this.toString());
      }
      this.delegatedEvent = delegatedEvent;
    }
  }
  
  public synchronized void setThreadEvent(EventInstance threadEvent)
  {
    // A thread event is refused while a delegated event is still pending.
    if (threadEvent != null)
    {
      if (this.threadEvent != null)
      {
        throw new RuntimeException("Trying to reset threadEvent for " + this.toString());
      }
      if (this.delegatedEvent != null)
      {
        throw new RuntimeException("Trying to reset threadEvent for " + this.toString());
      }
      this.threadEvent = threadEvent;
    }
  }
  
  public synchronized EventInstance getThreadEvent()
  {
    return threadEvent;
  }
  
  /**
   * Get-and-clear: only the first caller receives the delegated event, and later calls return
   * null.
   */
  public synchronized EventInstance getDelegatedEvent()
  {
    EventInstance rc = delegatedEvent;
    delegatedEvent = null;
    return rc;
  }
  
  /**
   * The field is cleared before ending, so an event is ended at most once; a foreign thread only
   * marks it ended.
   */
  protected synchronized void endThreadEvent(Execution context, boolean calledFromForeignThread)
  {
    if (shouldEndEvent(threadEvent))
    {
      EventInstance eventInstance = threadEvent;
      this.threadEvent = null;
      if (!calledFromForeignThread)
      {
        context.eventManager().end(eventInstance);
      }
      else
      {
        // mark the event as ended without trying to flush the pc, which is not owned by the running thread
        context.eventManager().markEnded(eventInstance);
      }
      context.log().rundown();

    }
  }
  
  /**
   * return true if eventInstance is not-null and the event code isn't
   * InfraLogEvents.INSTANCE_EVENT.getCode()
   * @param eventInstance the EventInstance to be tested
   * @return whether the event should be ended
   */
  protected static boolean shouldEndEvent(EventInstance eventInstance)
  {
    // The instance-level event is never ended through this class.
    return eventInstance != null
           &&
           !eventInstance.getCode().equals(InfraLogEvents.INSTANCE_EVENT.getCode());

  }
  
  public void finalize() throws Throwable
  {
    if (ThreadInfo.TRACE_THREAD_INFO)
    {
      System.err.println("threadInfo " + this.getThreadHierarchy() + " was finalized");
    }
    if (ThreadInfo.shouldEndEvent(threadEvent))
    {
      // The finalizer runs on another thread, so any context found here is not the owner's, and
      // the event is ended as foreign; without a context it is dropped unended.
      Execution context = Execution.context();
      if (context != null)
      {
        endThreadEvent(context, true);
      }
      else
      {
        // no context available, so the event is just dropped
        EventInstance eventInstance = threadEvent;
        threadEvent = null;
      }
    }
    super.finalize();
  }
  
  public static ThreadInfo threadInfo()
  {
    // Returns the calling thread's info, creating it on first use.
    return (ThreadInfo) threadInfo.get();
    
  }
  
}
