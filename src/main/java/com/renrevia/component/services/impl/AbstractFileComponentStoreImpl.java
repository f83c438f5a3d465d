/*
 * Implements the ComponentStore service by reading and writing Action, Component, Bundle and
 * ComponentPage objects through the ActionFile, ComponentFile, BundleFile and ComponentPageFile
 * helpers, all rooted at one configured path. Each public store operation opens a service event,
 * delegates to a protected underscore-prefixed method, logs the result at debug level, and turns
 * any exception into a ComponentStoreException linked to a recorded exception event. The protected
 * methods are the override points, and each calls getConfigPath on every invocation. In user-aware
 * mode the storage location therefore follows whichever user the current Execution context reports
 * at call time. Single-object reads turn a FileNotFoundException into a null result, while saves,
 * deletes and key listings let every exception reach the wrapper.
 */
package com.renrevia.component.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.ito.controller.ActionFile;
import com.renrevia.component.ito.controller.BundleFile;
import com.renrevia.component.ito.controller.ComponentFile;
import com.renrevia.component.ito.controller.ComponentPageFile;
import com.renrevia.component.services.ComponentStore;
import com.renrevia.component.services.ComponentStoreException;
import com.renrevia.config.util.InfraConfigLogEvents;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Each instance holds a path template plus a per-user cache of resolved paths; that cache is read
 * and written only inside the synchronized getConfigPath, so concurrent callers on one instance
 * serialize there.
 */
@CodeRevision("$Id: $")
public class AbstractFileComponentStoreImpl
  implements ComponentStore
{
  private static final String GET_ACTION_METHOD_NAME = "getAction";
  private static final String SAVE_ACTION_METHOD_NAME = "saveAction";
  private static final String DELETE_ACTION_METHOD_NAME = "deleteAction";
  private static final String GET_ALL_ACTION_REF_KEYS_METHOD_NAME = "getAllActionRefKeys";
  private static final String GET_COMPONENT_METHOD_NAME = "getComponent";
  private static final String SAVE_COMPONENT_METHOD_NAME = "saveComponent";
  private static final String DELETE_COMPONENT_METHOD_NAME = "deleteComponent";
  private static final String GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME = "getAllComponentRefKeys";
  private static final String GET_BUNDLE_METHOD_NAME = "getBundle";
  private static final String SAVE_BUNDLE_METHOD_NAME = "saveBundle";
  private static final String DELETE_BUNDLE_METHOD_NAME = "deleteBundle";
  private static final String GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME = "getAllBundleRefKeys";
  private static final String GET_COMPONENT_PAGE_METHOD_NAME = "getComponentPage";
  private static final String SAVE_COMPONENT_PAGE_METHOD_NAME = "saveComponentPage";
  private static final String DELETE_COMPONENT_PAGE_METHOD_NAME = "deleteComponentPage";
  private static final String GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME = "getAllComponentPageRefKeys";
  /**
   * Path template handed to the file helpers; in user-aware mode any {user} token in it is
   * replaced by the current user id before use.
   */
  private String __configPath = null;
  /**
   * Set only by the constructors and read by getConfigPath to choose between the template as-is
   * and per-user substitution.
   */
  private boolean __isUserAware = false;
  private static final String USER_REPLACEMET_KEY = "user";
  private static final String DEFAULT_SYSTEM_USER_ID = "DEFAULT_USER";
  /**
   * Regex form of the {user} token; the braces are escaped because they are quantifier syntax in
   * Java regular expressions.
   */
  private static final String USER_REPLACEMENT_PATTERN = "\\{user\\}";
  /**
   * Created lazily on the first user-aware lookup; maps a user id to its resolved path, and
   * entries are only ever added, so it gains one entry per distinct user seen.
   */
  private Map<String,String> userAwarePathMap = null;
  
  /**
   * Uses the path exactly as given for every user and logs the store's class name and path at
   * debug level.
   */
  public AbstractFileComponentStoreImpl(String configPath)
  {
    __configPath = configPath;
    __isUserAware = false;
    InfraConfigLogEvents.logDebugConfigStoreInitialized(getClass().getName(), __configPath);
  }
  
  /**
   * With userAware true, the path is treated as a template whose {user} token is filled per caller
   * in getConfigPath.
   */
  public AbstractFileComponentStoreImpl(String configPath, boolean userAware)
  {
    __configPath = configPath;
    __isUserAware = userAware;
    InfraConfigLogEvents.logDebugConfigStoreInitialized(getClass().getName(), __configPath);
  }
  
  /**
   * The name passed to every service event and exception record, so all operations of this store
   * are logged under the same service.
   */
  public String getServiceName()
  {
    return "ComponentStore";
  }
  
  protected boolean isUserAware()
  {
    return __isUserAware;
  }
  
  /**
   * Resolves the user id for path substitution from the current Execution context.
   */
  protected String _getUserForService()
  {
    String user = Execution.context().getUserID();
    // A null, empty or whitespace-only id such as "  " counts as absent, and the context's system
    // user id is used in its place.
    if ((user == null) || (user.trim().length() == 0)) {
      user = Execution.context().getSystemUserID();
    }
    return user;
  }
  
  /**
   * Returns the directory path for the current call; synchronized because the lazy creation and
   * filling of the HashMap would otherwise race between threads.
   */
  protected synchronized String getConfigPath()
  {
    String pathToUse = null;
    if (__isUserAware)
    {
      // The map is built on first use, so a store that is never asked for a user-aware path never
      // allocates it.
      if (userAwarePathMap == null) {
        userAwarePathMap = new HashMap();
      }
      String user = _getUserForService();
      // A cache hit skips the regex replacement; because the key is the user id, each user keeps a
      // stable resolved path for the life of this instance.
      pathToUse = userAwarePathMap.get(user);
      if (pathToUse == null)
      {
        // For a template "/cfg/{user}/components" and user "alice" this yields
        // "/cfg/alice/components"; quoteReplacement keeps any $ or backslash in the user id
        // literal, and a template without the token comes back unchanged.
        pathToUse = __configPath.replaceAll("\\{user\\}", Matcher.quoteReplacement(user));
        userAwarePathMap.put(user, pathToUse);
      }
    }
    else
    {
      // Without user awareness the template is returned untouched for every caller.
      pathToUse = __configPath;
    }
    return pathToUse;
  }
  
  @Override
  public final Action getAction(String refKey)
    throws ComponentStoreException
  {
    // Stays null when the file helper finds nothing, and that null is what the caller receives.
    Action rv = null;
    // The event manager is fetched outside the try, so a failure here reaches the caller directly
    // rather than being wrapped in a ComponentStoreException.
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Starting the event inside the try means a failure to start it is still recorded and
      // wrapped by the catch below.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAction");
      rv = _getAction(refKey);
      
      // Logs the returned object at debug level even when it is null.
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      // Every exception, including one already of type ComponentStoreException, is recorded
      // against this service and operation and rewrapped, with the recorded event kept as the
      // cause.
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAction", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      // The event is ended only if it was started; if startServiceMethod threw, serviceEvent is
      // still null and there is nothing to close.
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  /**
   * Override point for loading one Action; passes the resolved path and the key straight to
   * ActionFile.
   */
  protected Action _getAction(String refKey)
    throws Exception
  {
    Action rv = null;
    try
    {
      rv = ActionFile.getAction(getConfigPath(), refKey);
    }
    catch (FileNotFoundException e)
    {
      // A missing file is logged at debug level and reported as a null result instead of an error;
      // any other exception goes to the wrapper.
      ServiceLogEvents.logDebugStringResult(e.getMessage());
    }
    return rv;
  }
  
  @Override
  public final void saveAction(Action val)
    throws ComponentStoreException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Same event bracketing as getAction; a save has no result, so none is logged on success.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAction");
      
      _saveAction(val);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAction", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }
  
  protected void _saveAction(Action val)
    throws Exception
  {
    // Any failure from the write, including a missing directory, travels up to saveAction and is
    // wrapped there.
    ActionFile.write(getConfigPath(), val);
  }
  
  @Override
  public final boolean deleteAction(Action val)
    throws ComponentStoreException
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteAction");
      
      rv = _deleteAction(val);
      
      // The boolean is boxed only so the shared object-result logger can record it.
      ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteAction", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected boolean _deleteAction(Action val)
    throws Exception
  {
    boolean rv = false;
    // The returned flag comes straight from ActionFile.delete; this class adds no checks of its
    // own.
    rv = ActionFile.delete(getConfigPath(), val);
    return rv;
  }
  
  /**
   * Unlike the single-object operations this wrapper is not final, so a subclass may replace the
   * whole listing call, event handling included.
   */
  @Override
  public List<String> getAllActionRefKeys()
    throws ComponentStoreException
  {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllActionRefKeys");
      
      rv = _getAllActionRefKeys();
      
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllActionRefKeys", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected List<String> _getAllActionRefKeys()
    throws Exception
  {
    // No FileNotFoundException handling here, so a missing location surfaces to the caller as a
    // ComponentStoreException rather than an empty or null list.
    return ActionFile.getAll(getConfigPath());
  }
  
  @Override
  public final Component getComponent(String refKey)
    throws ComponentStoreException
  {
    Component rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Mirrors getAction, with the event and exception records named getComponent.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getComponent");
      rv = _getComponent(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getComponent", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected Component _getComponent(String refKey)
    throws Exception
  {
    Component rv = null;
    try
    {
      // Same contract as _getAction: a missing file yields null, other failures propagate.
      rv = ComponentFile.getComponent(getConfigPath(), refKey);
    }
    catch (FileNotFoundException e)
    {
      ServiceLogEvents.logDebugStringResult(e.getMessage());
    }
    return rv;
  }
  
  @Override
  public final void saveComponent(Component val)
    throws ComponentStoreException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Save follows the saveAction pattern, here writing through ComponentFile.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveComponent");
      
      _saveComponent(val);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveComponent", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }
  
  protected void _saveComponent(Component val)
    throws Exception
  {
    // Writes to the path resolved for the current user at this moment, not when the store was
    // built.
    ComponentFile.write(getConfigPath(), val);
  }
  
  @Override
  public final boolean deleteComponent(Component val)
    throws ComponentStoreException
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Delete follows the deleteAction pattern, logging the boxed result on success.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteComponent");
      
      rv = _deleteComponent(val);
      
      ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteComponent", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected boolean _deleteComponent(Component val)
    throws Exception
  {
    boolean rv = false;
    // Outcome flag taken unchanged from ComponentFile.delete.
    rv = ComponentFile.delete(getConfigPath(), val);
    return rv;
  }
  
  @Override
  public List<String> getAllComponentRefKeys()
    throws ComponentStoreException
  {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Listing follows the getAllActionRefKeys pattern, with no null handling for a missing
      // location.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllComponentRefKeys");
      
      rv = _getAllComponentRefKeys();
      
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllComponentRefKeys", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected List<String> _getAllComponentRefKeys()
    throws Exception
  {
    // Keys come straight from ComponentFile for the current path.
    return ComponentFile.getAll(getConfigPath());
  }
  
  @Override
  public final Bundle getBundle(String refKey)
    throws ComponentStoreException
  {
    Bundle rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Bundle reads use the same event bracketing and null-on-missing-file contract as the other
      // getters.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getBundle");
      rv = _getBundle(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getBundle", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected Bundle _getBundle(String refKey)
    throws Exception
  {
    Bundle rv = null;
    try
    {
      // A FileNotFoundException here becomes a null Bundle; anything else is rethrown to
      // getBundle.
      rv = BundleFile.getBundle(getConfigPath(), refKey);
    }
    catch (FileNotFoundException e)
    {
      ServiceLogEvents.logDebugStringResult(e.getMessage());
    }
    return rv;
  }
  
  @Override
  public final void saveBundle(Bundle val)
    throws ComponentStoreException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Bundle saves are bracketed under the saveBundle operation name.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveBundle");
      
      _saveBundle(val);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveBundle", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }
  
  protected void _saveBundle(Bundle val)
    throws Exception
  {
    // Failures propagate to saveBundle and come back as ComponentStoreException.
    BundleFile.write(getConfigPath(), val);
  }
  
  @Override
  public final boolean deleteBundle(Bundle val)
    throws ComponentStoreException
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteBundle");
      
      // The delete outcome is logged and then returned unchanged.
      rv = _deleteBundle(val);
      
      ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteBundle", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected boolean _deleteBundle(Bundle val)
    throws Exception
  {
    boolean rv = false;
    // Result comes directly from BundleFile.delete for the resolved path.
    rv = BundleFile.delete(getConfigPath(), val);
    return rv;
  }
  
  @Override
  public List<String> getAllBundleRefKeys()
    throws ComponentStoreException
  {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllBundleRefKeys");
      
      // The listing may reflect a different directory per caller when the store is user aware.
      rv = _getAllBundleRefKeys();
      
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllBundleRefKeys", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected List<String> _getAllBundleRefKeys()
    throws Exception
  {
    // Not guarded against a missing location, matching the other key listings.
    return BundleFile.getAll(getConfigPath());
  }
  
  @Override
  public final ComponentPage getComponentPage(String refKey)
    throws ComponentStoreException
  {
    ComponentPage rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // ComponentPage reads follow the same pattern as the other getters.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getComponentPage");
      rv = _getComponentPage(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getComponentPage", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected ComponentPage _getComponentPage(String refKey)
    throws Exception
  {
    ComponentPage rv = null;
    try
    {
      // A missing file yields a null page; other exceptions reach getComponentPage and are
      // wrapped.
      rv = ComponentPageFile.getComponentPage(getConfigPath(), refKey);
    }
    catch (FileNotFoundException e)
    {
      ServiceLogEvents.logDebugStringResult(e.getMessage());
    }
    return rv;
  }
  
  @Override
  public final void saveComponentPage(ComponentPage val)
    throws ComponentStoreException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Page saves are bracketed under the saveComponentPage operation name.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveComponentPage");
      
      _saveComponentPage(val);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveComponentPage", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }
  
  protected void _saveComponentPage(ComponentPage val)
    throws Exception
  {
    // Writes through ComponentPageFile at the path resolved for the current call.
    ComponentPageFile.write(getConfigPath(), val);
  }
  
  @Override
  public final boolean deleteComponentPage(ComponentPage val)
    throws ComponentStoreException
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteComponentPage");
      
      // The page delete flag is logged and then passed back to the caller.
      rv = _deleteComponentPage(val);
      
      ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteComponentPage", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected boolean _deleteComponentPage(ComponentPage val)
    throws Exception
  {
    boolean rv = false;
    // Result taken directly from ComponentPageFile.delete.
    rv = ComponentPageFile.delete(getConfigPath(), val);
    return rv;
  }
  
  @Override
  public List<String> getAllComponentPageRefKeys()
    throws ComponentStoreException
  {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      // Last of the key listings, with the same non-final wrapper and exception wrapping as the
      // others.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllComponentPageRefKeys");
      
      rv = _getAllComponentPageRefKeys();
      
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      EventInstance cause = ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllComponentPageRefKeys", ex);
      throw new ComponentStoreException(cause, ex);
    }
    finally
    {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  
  protected List<String> _getAllComponentPageRefKeys()
    throws Exception
  {
    // Any failure, including a missing location, propagates to the wrapper above.
    return ComponentPageFile.getAll(getConfigPath());
  }
}
