/*
 * Reads, writes, deletes and lists eleven kinds of infrastructure configuration object stored as
 * files under a directory path: application, service group, service, transport, language, client
 * library, database, instance, instance role, UI module and UI skin. Each public operation runs a
 * protected underscore hook inside the same envelope: it starts a service event on the execution
 * context's event manager, calls the hook, logs the result at debug level, wraps any exception in
 * an InfraConfigStoreException, and ends the event in a finally block. Each hook calls a static
 * method on the matching *ConfigFile controller and passes the path from getConfigPath. For a
 * user-aware store, getConfigPath puts the current user into a {user} placeholder and caches the
 * result for each user. The get, save and delete wrappers are final, so subclasses change storage
 * behaviour by overriding the hooks; the list-keys wrappers are the only public wrappers that can
 * be overridden outright.
 */
package com.renrevia.infraconfig.services.impl;

import com.renrevia.config.util.InfraConfigLogEvents;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.controller.ApplicationConfigFile;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigFile;
import com.renrevia.infraconfig.ito.controller.DataBaseConfigFile;
import com.renrevia.infraconfig.ito.controller.InstanceConfigFile;
import com.renrevia.infraconfig.ito.controller.InstanceRoleConfigFile;
import com.renrevia.infraconfig.ito.controller.LanguageConfigFile;
import com.renrevia.infraconfig.ito.controller.ServiceConfigFile;
import com.renrevia.infraconfig.ito.controller.ServiceGroupConfigFile;
import com.renrevia.infraconfig.ito.controller.TransportConfigFile;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigFile;
import com.renrevia.infraconfig.ito.controller.UISkinConfigFile;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.InfraConfigStoreException;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Base FileInfraConfigStore implementation that is used internally by different
 * types of Services for file based data store of infra config system.
 */
@CodeRevision("$Id: $")
public class AbstractFileInfraConfigStoreImpl implements InfraConfigStore
{

    // Method names used for service event logging
    private static final String GET_APPLICATION_CONFIG_METHOD_NAME = "getApplicationConfig";
    /**
     * Each constant is passed as the method-name argument both when a service event starts and
     * when a failure is recorded, so this string, not the Java method name, labels that
     * operation's events; renaming a method without changing its constant leaves the old label in
     * place.
     */
    private static final String SAVE_APPLICATION_CONFIG_METHOD_NAME = "saveApplicationConfig";
    private static final String DELETE_APPLICATION_CONFIG_METHOD_NAME = "deleteApplicationConfig";
    private static final String GET_ALL_APPLICATION_CONFIG_REF_KEYS_METHOD_NAME = "getAllApplicationConfigRefKeys";
    private static final String GET_SERVICE_GROUP_CONFIG_METHOD_NAME = "getServiceGroupConfig";
    private static final String SAVE_SERVICE_GROUP_CONFIG_METHOD_NAME = "saveServiceGroupConfig";
    private static final String DELETE_SERVICE_GROUP_CONFIG_METHOD_NAME = "deleteServiceGroupConfig";
    private static final String GET_ALL_SERVICE_GROUP_CONFIG_REF_KEYS_METHOD_NAME = "getAllServiceGroupConfigRefKeys";
    private static final String GET_SERVICE_CONFIG_METHOD_NAME = "getServiceConfig";
    private static final String SAVE_SERVICE_CONFIG_METHOD_NAME = "saveServiceConfig";
    private static final String DELETE_SERVICE_CONFIG_METHOD_NAME = "deleteServiceConfig";
    private static final String GET_ALL_SERVICE_CONFIG_REF_KEYS_METHOD_NAME = "getAllServiceConfigRefKeys";
    private static final String GET_TRANSPORT_CONFIG_METHOD_NAME = "getTransportConfig";
    private static final String SAVE_TRANSPORT_CONFIG_METHOD_NAME = "saveTransportConfig";
    private static final String DELETE_TRANSPORT_CONFIG_METHOD_NAME = "deleteTransportConfig";
    private static final String GET_ALL_TRANSPORT_CONFIG_REF_KEYS_METHOD_NAME = "getAllTransportConfigRefKeys";
    private static final String GET_LANGUAGE_CONFIG_METHOD_NAME = "getLanguageConfig";
    private static final String SAVE_LANGUAGE_CONFIG_METHOD_NAME = "saveLanguageConfig";
    private static final String DELETE_LANGUAGE_CONFIG_METHOD_NAME = "deleteLanguageConfig";
    private static final String GET_ALL_LANGUAGE_CONFIG_REF_KEYS_METHOD_NAME = "getAllLanguageConfigRefKeys";
    private static final String GET_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "getClientLibraryConfig";
    private static final String SAVE_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "saveClientLibraryConfig";
    private static final String DELETE_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "deleteClientLibraryConfig";
    private static final String GET_ALL_CLIENT_LIBRARY_CONFIG_REF_KEYS_METHOD_NAME = "getAllClientLibraryConfigRefKeys";
    private static final String GET_DATA_BASE_CONFIG_METHOD_NAME = "getDataBaseConfig";
    private static final String SAVE_DATA_BASE_CONFIG_METHOD_NAME = "saveDataBaseConfig";
    private static final String DELETE_DATA_BASE_CONFIG_METHOD_NAME = "deleteDataBaseConfig";
    private static final String GET_ALL_DATA_BASE_CONFIG_REF_KEYS_METHOD_NAME = "getAllDataBaseConfigRefKeys";
    private static final String GET_INSTANCE_CONFIG_METHOD_NAME = "getInstanceConfig";
    private static final String SAVE_INSTANCE_CONFIG_METHOD_NAME = "saveInstanceConfig";
    private static final String DELETE_INSTANCE_CONFIG_METHOD_NAME = "deleteInstanceConfig";
    private static final String GET_ALL_INSTANCE_CONFIG_REF_KEYS_METHOD_NAME = "getAllInstanceConfigRefKeys";
    private static final String GET_INSTANCE_ROLE_CONFIG_METHOD_NAME = "getInstanceRoleConfig";
    private static final String SAVE_INSTANCE_ROLE_CONFIG_METHOD_NAME = "saveInstanceRoleConfig";
    private static final String DELETE_INSTANCE_ROLE_CONFIG_METHOD_NAME = "deleteInstanceRoleConfig";
    private static final String GET_ALL_INSTANCE_ROLE_CONFIG_REF_KEYS_METHOD_NAME = "getAllInstanceRoleConfigRefKeys";
    private static final String GET_UIMODULE_CONFIG_METHOD_NAME = "getUIModuleConfig";
    private static final String SAVE_UIMODULE_CONFIG_METHOD_NAME = "saveUIModuleConfig";
    private static final String DELETE_UIMODULE_CONFIG_METHOD_NAME = "deleteUIModuleConfig";
    private static final String GET_ALL_UIMODULE_CONFIG_REF_KEYS_METHOD_NAME = "getAllUIModuleConfigRefKeys";
    private static final String GET_UISKIN_CONFIG_METHOD_NAME = "getUISkinConfig";
    private static final String SAVE_UISKIN_CONFIG_METHOD_NAME = "saveUISkinConfig";
    private static final String DELETE_UISKIN_CONFIG_METHOD_NAME = "deleteUISkinConfig";
    private static final String GET_ALL_UISKIN_CONFIG_REF_KEYS_METHOD_NAME = "getAllUISkinConfigRefKeys";

    /** The configuration path. */
    private String __configPath = null;

    /** Is user aware service, Alternate location of config store based on user context */
    private boolean __isUserAware = false;

    /** Placeholder in the configuration path that is replaced with the user id */
    private static final String USER_REPLACEMET_KEY = "user";
    private static final String DEFAULT_SYSTEM_USER_ID = "DEFAULT_USER";
    /**
     * Regex that matches the literal text {user}; the braces are escaped because an unescaped
     * brace starts a regex repetition count. For a template "/cfg/{user}/infra", every occurrence
     * of {user} is replaced, not only the first.
     */
    private static final String USER_REPLACEMENT_PATTERN = "\\{" + USER_REPLACEMET_KEY + "\\}";

    /**
     * Cache from user id to resolved path, created on first use in getConfigPath and read and
     * written only inside that synchronized method; it gains one entry per distinct user and
     * entries are never removed.
     */
    private Map<String, String> userAwarePathMap = null;

    /**
     * Constructor. Initializes the FileInfraConfigStoreImpl with configuration path.
     * 
     * @param configPath
     *            path for the configuration store on File system.
     */
    public AbstractFileInfraConfigStoreImpl(String configPath)
    {
        // The single-argument form is never user aware, so a {user} token in configPath is left as
        // literal text and every caller shares the same directory.
        this.__configPath = configPath;
        this.__isUserAware = false;
        // getClass().getName() reports the concrete subclass, and the path logged here is the
        // stored template, not a per-user resolved path.
        InfraConfigLogEvents.logDebugConfigStoreInitialized(getClass().getName(), this.__configPath);
    }

    /**
     * Constructor. Initializes the FileInfraConfigStoreImpl with configuration path.
     * 
     * @param configPath
     *            path for the configuration store on File system.
     * @param userAware
     *            whether the path is resolved per user.
     */
    public AbstractFileInfraConfigStoreImpl(String configPath, boolean userAware)
    {
        // The path is stored as given; when userAware is true the placeholder is substituted
        // later, per call, in getConfigPath rather than here, because the user is known only from
        // the execution context at call time.
        this.__configPath = configPath;
        this.__isUserAware = userAware;
        // The log shows the unresolved template even for a user-aware store, since no user has
        // been resolved yet.
        InfraConfigLogEvents.logDebugConfigStoreInitialized(getClass().getName(), this.__configPath);
    }

    /**
     * This name is passed to every event start and every failure record, so overriding it relabels
     * all of the store's operations at once.
     */
    public String getServiceName()
    {
        return "InfraConfigStore";
    }

    /*
     * Is this service user aware ?
     */
    protected boolean isUserAware()
    {
        // Exposes the constructor choice to subclasses; it does not change after construction.
        return this.__isUserAware;
    }

    /*
     * Get user information for service.
     */
    protected String _getUserForService()
    {
        // The user comes from the current thread's execution context, so the same store instance
        // resolves different users for different callers.
        String user = Execution.context().getUserID();
        // trim() is used only for the emptiness test: null, "" and "   " fall back to the system
        // user, while " bob " is returned with its spaces, and those spaces then become part of
        // the resolved path and of the cache key.
        if (user == null || user.trim().length() == 0)
        {
            // The system user id is taken as is, with no further blank check.
            user = Execution.context().getSystemUserID();
        }
        return user;
    }

    /*
     * Returns the configuration path, resolved per user when the service is user aware.
     */
    protected synchronized String getConfigPath()
    {
        // synchronized because the lazy map creation and the get-then-put below are a
        // check-then-act sequence on a HashMap; without the lock, two threads could each create a
        // map or corrupt it with concurrent puts.
        String pathToUse = null;
        if (this.__isUserAware)
        {
            // The map is created only when a user-aware path is first requested, so non-user-aware
            // stores never allocate it.
            if (this.userAwarePathMap == null)
            {
                this.userAwarePathMap = new HashMap<>();
            }
            // user aware, get the user for service
            String user = _getUserForService();
            // return path for user
            pathToUse = this.userAwarePathMap.get(user);
            // Cache miss: the template is resolved for this user. Example: template
            // "/cfg/{user}/infra" with user "alice" gives "/cfg/alice/infra".
            // Matcher.quoteReplacement makes a "$" or "\" in the user id literal text, so it is
            // not treated as a group reference or an escape.
            if (pathToUse == null)
            {
                // Get the default place holder pattern and replace with user
                pathToUse = this.__configPath.replaceAll(USER_REPLACEMENT_PATTERN, Matcher.quoteReplacement(user));
                // Storing the result is sound because the template is fixed after construction, so
                // a user's resolved path never changes; the next call for "alice" returns
                // "/cfg/alice/infra" from the map without running the regex.
                this.userAwarePathMap.put(user, pathToUse);
            }
        }
        else
        {
            // Non-user-aware stores return the template untouched, so a {user} token stays
            // literal.
            pathToUse = this.__configPath;
        }
        return pathToUse;
    }

    /**
     * Looks up one ApplicationConfig by reference key. A key with no stored file yields null
     * rather than an exception, because the hook absorbs FileNotFoundException; every other
     * failure comes out as InfraConfigStoreException with the original as its cause.
     */
    @Override
    public final ApplicationConfig getApplicationConfig(String refKey) throws InfraConfigStoreException
    {
        ApplicationConfig rv = null;
        // The event manager is fetched before the try, so a failure while getting the context or
        // manager escapes unwrapped and no event is ended; everything inside the try is wrapped.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            // Starting the event inside the try means its own failure is also wrapped;
            // serviceEvent then stays null, and the finally block checks for that before ending
            // anything.
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_APPLICATION_CONFIG_METHOD_NAME);
            rv = _getApplicationConfig(refKey);
            // The result is logged even when it is null, so a missing entry appears in the debug
            // log as a null result.
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // The event manager, service name, method-name constant and cause go to
            // recordServiceException, and its return value becomes the first argument of the new
            // exception; ex is kept as the cause, so callers can still inspect the underlying I/O
            // or parse error.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_APPLICATION_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            // The event is ended on success and on failure alike, so each event that was started
            // is ended once; the null guard covers a start that threw.
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Default read hook: asks ApplicationConfigFile for the entry under the path resolved for the
     * current caller. Only FileNotFoundException is caught here; any other exception reaches the
     * wrapper and is wrapped there.
     */
    protected ApplicationConfig _getApplicationConfig(String refKey) throws Exception
    {
        ApplicationConfig rv = null;
        try
        {
            rv = ApplicationConfigFile.getApplicationConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // Only the exception message is logged, and rv keeps its initial null, which is what
            // the caller receives.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Stores an ApplicationConfig through the same envelope; since it returns nothing, no result
     * is logged, and success is shown only by the absence of an exception.
     */
    @Override
    public final void saveApplicationConfig(ApplicationConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_APPLICATION_CONFIG_METHOD_NAME);
            // The whole write happens in the hook, so a subclass that overrides
            // _saveApplicationConfig still gets the event and exception handling of this final
            // wrapper.
            _saveApplicationConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_APPLICATION_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveApplicationConfig(ApplicationConfig val) throws Exception
    {
        // Writes under the path resolved at call time, so a user-aware store writes into the
        // calling user's directory. Unlike the read hook, a FileNotFoundException here is not
        // caught and surfaces as an InfraConfigStoreException.
        ApplicationConfigFile.write(getConfigPath(), val);
    }

    /**
     * Removes a stored ApplicationConfig and returns the controller's boolean; a thrown exception,
     * not false, is how an I/O failure is reported.
     */
    @Override
    public final boolean deleteApplicationConfig(ApplicationConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_APPLICATION_CONFIG_METHOD_NAME);
            rv = _deleteApplicationConfig(val);
            // Boolean.valueOf boxes the primitive so the object-result logger can record it.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_APPLICATION_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteApplicationConfig(ApplicationConfig val) throws Exception
    {
        boolean rv = false;
        // The whole object is passed, not a key, so the controller decides which file identifies
        // it; a missing file is not absorbed here as it is in the read hook.
        rv = ApplicationConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Lists the stored reference keys. Unlike the get, save and delete wrappers this one is not
     * final, so a subclass may replace the whole envelope as well as the hook.
     */
    @Override
    public List<String> getAllApplicationConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_APPLICATION_CONFIG_REF_KEYS_METHOD_NAME);
            // The list is logged as an object result and returned as received, with no copy or
            // sorting here.
            rv = _getAllApplicationConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_APPLICATION_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllApplicationConfigRefKeys() throws Exception
    {
        // Whatever ApplicationConfigFile.getAll gives for an empty or absent directory is passed
        // up unchanged, as is any exception it throws.
        return ApplicationConfigFile.getAll(getConfigPath());
    }

    /**
     * Service-group lookup with the same shape as the application lookup; its own method-name
     * constant keeps its events and recorded failures apart from the other types'.
     */
    @Override
    public final ServiceGroupConfig getServiceGroupConfig(String refKey) throws InfraConfigStoreException
    {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_SERVICE_GROUP_CONFIG_METHOD_NAME);
            // refKey is passed through unchecked, so a null or blank key goes straight to
            // ServiceGroupConfigFile and whatever it does with it decides the outcome.
            rv = _getServiceGroupConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // The wrapped exception is always InfraConfigStoreException, whatever the hook threw,
            // so callers need only the one checked type.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_SERVICE_GROUP_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * A missing service-group file means the entry is absent: the caller gets null, not an error,
     * while corrupt or unreadable files still fail.
     */
    protected ServiceGroupConfig _getServiceGroupConfig(String refKey) throws Exception
    {
        ServiceGroupConfig rv = null;
        try
        {
            rv = ServiceGroupConfigFile.getServiceGroupConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // The debug log keeps the message of the missing-file exception, so the path that was
            // tried is visible when debugging a null result.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    @Override
    public final void saveServiceGroupConfig(ServiceGroupConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_SERVICE_GROUP_CONFIG_METHOD_NAME);
            // Validation, if any, is left to the hook and the controller; the wrapper forwards val
            // as received.
            _saveServiceGroupConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_SERVICE_GROUP_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveServiceGroupConfig(ServiceGroupConfig val) throws Exception
    {
        // Writes into the caller's resolved directory; the same object saved by two users of a
        // user-aware store lands in two separate directories.
        ServiceGroupConfigFile.write(getConfigPath(), val);
    }

    @Override
    public final boolean deleteServiceGroupConfig(ServiceGroupConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_SERVICE_GROUP_CONFIG_METHOD_NAME);
            rv = _deleteServiceGroupConfig(val);
            // Logging comes after the delete, so the boolean in the log is the controller's actual
            // answer.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_SERVICE_GROUP_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteServiceGroupConfig(ServiceGroupConfig val) throws Exception
    {
        boolean rv = false;
        // Delete goes to the same resolved path as save, so an entry saved by one user in a
        // user-aware store cannot be deleted through another user's context.
        rv = ServiceGroupConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Not final, so subclasses may override the listing of service-group keys directly.
     */
    @Override
    public List<String> getAllServiceGroupConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_SERVICE_GROUP_CONFIG_REF_KEYS_METHOD_NAME);
            rv = _getAllServiceGroupConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_SERVICE_GROUP_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllServiceGroupConfigRefKeys() throws Exception
    {
        // The keys come from the resolved directory, so a user-aware store lists only the calling
        // user's entries.
        return ServiceGroupConfigFile.getAll(getConfigPath());
    }

    /**
     * Service lookup through the standard envelope, returning null for a key whose file does not
     * exist.
     */
    @Override
    public final ServiceConfig getServiceConfig(String refKey) throws InfraConfigStoreException
    {
        ServiceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_SERVICE_CONFIG_METHOD_NAME);
            // The hook is the one point where the result is produced; overriding _getServiceConfig
            // changes the source without touching the event handling.
            rv = _getServiceConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // Wrapping covers runtime exceptions as well, because the catch is on Exception, so
            // even a null-pointer failure in the controller reaches callers as
            // InfraConfigStoreException.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_SERVICE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Reads through ServiceConfigFile; getConfigPath is called once per read, so the user in the
     * context at that moment picks the directory.
     */
    protected ServiceConfig _getServiceConfig(String refKey) throws Exception
    {
        ServiceConfig rv = null;
        try
        {
            rv = ServiceConfigFile.getServiceConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // Like every read hook, only the missing-file case is turned into null; a parse
            // failure on an existing file still propagates.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Saves a ServiceConfig; the event starts before the write, so a failed write leaves a
     * recorded failure on a started event that is then ended.
     */
    @Override
    public final void saveServiceConfig(ServiceConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_SERVICE_CONFIG_METHOD_NAME);
            _saveServiceConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_SERVICE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveServiceConfig(ServiceConfig val) throws Exception
    {
        // Errors from ServiceConfigFile.write all reach the wrapper unchanged and are wrapped
        // there.
        ServiceConfigFile.write(getConfigPath(), val);
    }

    /**
     * Deletes a ServiceConfig and reports the controller's boolean result.
     */
    @Override
    public final boolean deleteServiceConfig(ServiceConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_SERVICE_CONFIG_METHOD_NAME);
            rv = _deleteServiceConfig(val);
            // The boxed result is logged before the finally block ends the event, so the log entry
            // falls within the event.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_SERVICE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteServiceConfig(ServiceConfig val) throws Exception
    {
        boolean rv = false;
        // No missing-file handling here, so what happens when the file is already gone depends on
        // ServiceConfigFile.delete.
        rv = ServiceConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Lists service keys; it is overridable because it is not final.
     */
    @Override
    public List<String> getAllServiceConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_SERVICE_CONFIG_REF_KEYS_METHOD_NAME);
            rv = _getAllServiceConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_SERVICE_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllServiceConfigRefKeys() throws Exception
    {
        // The controller's list is returned as is, with no copy made here.
        return ServiceConfigFile.getAll(getConfigPath());
    }

    /**
     * Transport lookup through the standard envelope; null is both the not-found result and the
     * value logged for it.
     */
    @Override
    public final TransportConfig getTransportConfig(String refKey) throws InfraConfigStoreException
    {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_TRANSPORT_CONFIG_METHOD_NAME);
            // The hook result is assigned before logging, so an exception in logging still
            // discards it and the caller sees a wrapped failure.
            rv = _getTransportConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // The same method-name constant labels both the event start and the failure record, so
            // the two can be matched in the event stream.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_TRANSPORT_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Reads through TransportConfigFile under the caller's resolved path; only a missing file is
     * turned into null.
     */
    protected TransportConfig _getTransportConfig(String refKey) throws Exception
    {
        TransportConfig rv = null;
        try
        {
            rv = TransportConfigFile.getTransportConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // Debug-level only: a missing transport entry leaves no trace above debug logging.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Saves a TransportConfig; the wrapper is final, so changes to transport persistence go in
     * _saveTransportConfig.
     */
    @Override
    public final void saveTransportConfig(TransportConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_TRANSPORT_CONFIG_METHOD_NAME);
            _saveTransportConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_TRANSPORT_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveTransportConfig(TransportConfig val) throws Exception
    {
        // Writes through TransportConfigFile; no existence check is made first, so how an existing
        // entry is handled depends on the controller.
        TransportConfigFile.write(getConfigPath(), val);
    }

    /**
     * Deletes a TransportConfig and returns the controller's boolean.
     */
    @Override
    public final boolean deleteTransportConfig(TransportConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_TRANSPORT_CONFIG_METHOD_NAME);
            rv = _deleteTransportConfig(val);
            // The primitive result is boxed only to satisfy the object logger.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_TRANSPORT_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteTransportConfig(TransportConfig val) throws Exception
    {
        boolean rv = false;
        // The initial false is always overwritten by the controller's answer; a throw skips the
        // return and goes to the wrapper.
        rv = TransportConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Lists transport keys; overridable because it is not final.
     */
    @Override
    public List<String> getAllTransportConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_TRANSPORT_CONFIG_REF_KEYS_METHOD_NAME);
            rv = _getAllTransportConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_TRANSPORT_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllTransportConfigRefKeys() throws Exception
    {
        // Keys are read from the directory resolved for the current caller.
        return TransportConfigFile.getAll(getConfigPath());
    }

    /**
     * Language lookup in the standard envelope, null when no file exists for the key.
     */
    @Override
    public final LanguageConfig getLanguageConfig(String refKey) throws InfraConfigStoreException
    {
        LanguageConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_LANGUAGE_CONFIG_METHOD_NAME);
            // Any exception from the hook skips the result log and goes straight to the catch.
            rv = _getLanguageConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // Recording and wrapping happen in one expression, so the failure is recorded before
            // the new exception is thrown.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_LANGUAGE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Reads through LanguageConfigFile; FileNotFoundException becomes null and every other
     * exception propagates.
     */
    protected LanguageConfig _getLanguageConfig(String refKey) throws Exception
    {
        LanguageConfig rv = null;
        try
        {
            rv = LanguageConfigFile.getLanguageConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // The message is the only diagnostic kept for the missing-file case.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Saves a LanguageConfig; success is silent apart from the event start and end.
     */
    @Override
    public final void saveLanguageConfig(LanguageConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_LANGUAGE_CONFIG_METHOD_NAME);
            _saveLanguageConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_LANGUAGE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveLanguageConfig(LanguageConfig val) throws Exception
    {
        // The target directory depends on the caller's context when the store is user aware, as
        // with every hook here.
        LanguageConfigFile.write(getConfigPath(), val);
    }

    /**
     * Deletes a LanguageConfig and returns the controller's boolean.
     */
    @Override
    public final boolean deleteLanguageConfig(LanguageConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_LANGUAGE_CONFIG_METHOD_NAME);
            rv = _deleteLanguageConfig(val);
            // Logged before the event is ended in the finally block.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_LANGUAGE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteLanguageConfig(LanguageConfig val) throws Exception
    {
        boolean rv = false;
        // A missing file is not caught here, unlike in _getLanguageConfig, so it reaches the
        // caller as a wrapped failure if the controller throws.
        rv = LanguageConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Lists language keys; not final, so it can be overridden.
     */
    @Override
    public List<String> getAllLanguageConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_LANGUAGE_CONFIG_REF_KEYS_METHOD_NAME);
            rv = _getAllLanguageConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_LANGUAGE_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllLanguageConfigRefKeys() throws Exception
    {
        // Returned without copying, filtering or sorting.
        return LanguageConfigFile.getAll(getConfigPath());
    }

    /**
     * Client-library lookup through the standard envelope; a missing file gives null.
     */
    @Override
    public final ClientLibraryConfig getClientLibraryConfig(String refKey) throws InfraConfigStoreException
    {
        ClientLibraryConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_CLIENT_LIBRARY_CONFIG_METHOD_NAME);
            // Delegates to the protected hook, which subclasses may override while this final
            // envelope stays in place.
            rv = _getClientLibraryConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // Callers get the original exception as the cause of the wrapper and can unwrap it to
            // tell I/O problems from parse problems.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_CLIENT_LIBRARY_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Reads through ClientLibraryConfigFile under the resolved path; the missing-file case is
     * logged and yields null.
     */
    protected ClientLibraryConfig _getClientLibraryConfig(String refKey) throws Exception
    {
        ClientLibraryConfig rv = null;
        try
        {
            rv = ClientLibraryConfigFile.getClientLibraryConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // rv is still null here, so the method's return gives the not-found result.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Saves a ClientLibraryConfig in the standard envelope.
     */
    @Override
    public final void saveClientLibraryConfig(ClientLibraryConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_CLIENT_LIBRARY_CONFIG_METHOD_NAME);
            _saveClientLibraryConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_CLIENT_LIBRARY_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveClientLibraryConfig(ClientLibraryConfig val) throws Exception
    {
        // Writes through ClientLibraryConfigFile; failures are not caught in the hook.
        ClientLibraryConfigFile.write(getConfigPath(), val);
    }

    /**
     * Deletes a ClientLibraryConfig; true or false comes straight from the controller.
     */
    @Override
    public final boolean deleteClientLibraryConfig(ClientLibraryConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_CLIENT_LIBRARY_CONFIG_METHOD_NAME);
            rv = _deleteClientLibraryConfig(val);
            // Boxing lets the same object logger serve both the read and delete operations.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_CLIENT_LIBRARY_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteClientLibraryConfig(ClientLibraryConfig val) throws Exception
    {
        boolean rv = false;
        // The object, not a key, identifies what to delete.
        rv = ClientLibraryConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Lists client-library keys; can be overridden.
     */
    @Override
    public List<String> getAllClientLibraryConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_CLIENT_LIBRARY_CONFIG_REF_KEYS_METHOD_NAME);
            rv = _getAllClientLibraryConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_CLIENT_LIBRARY_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllClientLibraryConfigRefKeys() throws Exception
    {
        // Lists the directory resolved for the current caller.
        return ClientLibraryConfigFile.getAll(getConfigPath());
    }

    /**
     * Database-config lookup; the result is null when the key has no file and otherwise whatever
     * DataBaseConfigFile parses.
     */
    @Override
    public final DataBaseConfig getDataBaseConfig(String refKey) throws InfraConfigStoreException
    {
        DataBaseConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_DATA_BASE_CONFIG_METHOD_NAME);
            // A returned null is not treated as an error; only thrown exceptions go to the catch.
            rv = _getDataBaseConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // The recorded failure carries the data-base method-name constant, so it can be traced
            // to this operation.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_DATA_BASE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Reads through DataBaseConfigFile; only FileNotFoundException is absorbed.
     */
    protected DataBaseConfig _getDataBaseConfig(String refKey) throws Exception
    {
        DataBaseConfig rv = null;
        try
        {
            rv = DataBaseConfigFile.getDataBaseConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // After the debug log, execution falls through to return null.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Saves a DataBaseConfig in the standard envelope.
     */
    @Override
    public final void saveDataBaseConfig(DataBaseConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_DATA_BASE_CONFIG_METHOD_NAME);
            _saveDataBaseConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_DATA_BASE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveDataBaseConfig(DataBaseConfig val) throws Exception
    {
        // Writes under the caller's resolved path, which is computed afresh on each call.
        DataBaseConfigFile.write(getConfigPath(), val);
    }

    /**
     * Deletes a DataBaseConfig and passes up the controller's boolean.
     */
    @Override
    public final boolean deleteDataBaseConfig(DataBaseConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_DATA_BASE_CONFIG_METHOD_NAME);
            rv = _deleteDataBaseConfig(val);
            // Logged within the still-open event.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_DATA_BASE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteDataBaseConfig(DataBaseConfig val) throws Exception
    {
        boolean rv = false;
        // Exceptions from the controller propagate to the wrapper unchanged.
        rv = DataBaseConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Lists database keys; not final.
     */
    @Override
    public List<String> getAllDataBaseConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_DATA_BASE_CONFIG_REF_KEYS_METHOD_NAME);
            rv = _getAllDataBaseConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_DATA_BASE_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllDataBaseConfigRefKeys() throws Exception
    {
        // The list is returned as the controller produced it.
        return DataBaseConfigFile.getAll(getConfigPath());
    }

    /**
     * Instance-config lookup through the standard envelope.
     */
    @Override
    public final InstanceConfig getInstanceConfig(String refKey) throws InfraConfigStoreException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_INSTANCE_CONFIG_METHOD_NAME);
            // refKey is forwarded unchanged; any key checks happen below this class.
            rv = _getInstanceConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // Every failure, checked or not, is wrapped as InfraConfigStoreException.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_INSTANCE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Reads through InstanceConfigFile; a missing file yields null.
     */
    protected InstanceConfig _getInstanceConfig(String refKey) throws Exception
    {
        InstanceConfig rv = null;
        try
        {
            rv = InstanceConfigFile.getInstanceConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // Debug log of the missing-file message; the null result follows.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Saves an InstanceConfig in the standard envelope.
     */
    @Override
    public final void saveInstanceConfig(InstanceConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_INSTANCE_CONFIG_METHOD_NAME);
            _saveInstanceConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_INSTANCE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveInstanceConfig(InstanceConfig val) throws Exception
    {
        // Writes through InstanceConfigFile under the resolved path.
        InstanceConfigFile.write(getConfigPath(), val);
    }

    /**
     * Deletes an InstanceConfig, returning the controller's boolean.
     */
    @Override
    public final boolean deleteInstanceConfig(InstanceConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_INSTANCE_CONFIG_METHOD_NAME);
            rv = _deleteInstanceConfig(val);
            // Boxed for the object logger.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_INSTANCE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteInstanceConfig(InstanceConfig val) throws Exception
    {
        boolean rv = false;
        // A missing file is not absorbed here.
        rv = InstanceConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Lists instance keys; a subclass may override it.
     */
    @Override
    public List<String> getAllInstanceConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_INSTANCE_CONFIG_REF_KEYS_METHOD_NAME);
            rv = _getAllInstanceConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_INSTANCE_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllInstanceConfigRefKeys() throws Exception
    {
        // Keys come from the caller's resolved directory.
        return InstanceConfigFile.getAll(getConfigPath());
    }

    /**
     * Instance-role lookup through the standard envelope.
     */
    @Override
    public final InstanceRoleConfig getInstanceRoleConfig(String refKey) throws InfraConfigStoreException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_INSTANCE_ROLE_CONFIG_METHOD_NAME);
            // The hook is where the role config is loaded; override it to change the source.
            rv = _getInstanceRoleConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // Wrapped with the role-specific method-name constant.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_INSTANCE_ROLE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Reads through InstanceRoleConfigFile; FileNotFoundException gives null.
     */
    protected InstanceRoleConfig _getInstanceRoleConfig(String refKey) throws Exception
    {
        InstanceRoleConfig rv = null;
        try
        {
            rv = InstanceRoleConfigFile.getInstanceRoleConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // The not-found case is logged at debug level only.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Saves an InstanceRoleConfig in the standard envelope.
     */
    @Override
    public final void saveInstanceRoleConfig(InstanceRoleConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_INSTANCE_ROLE_CONFIG_METHOD_NAME);
            _saveInstanceRoleConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_INSTANCE_ROLE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveInstanceRoleConfig(InstanceRoleConfig val) throws Exception
    {
        // Write failures of any kind pass up to the wrapper.
        InstanceRoleConfigFile.write(getConfigPath(), val);
    }

    /**
     * Deletes an InstanceRoleConfig and returns the controller's result.
     */
    @Override
    public final boolean deleteInstanceRoleConfig(InstanceRoleConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_INSTANCE_ROLE_CONFIG_METHOD_NAME);
            rv = _deleteInstanceRoleConfig(val);
            // The result is logged before the event ends.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_INSTANCE_ROLE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteInstanceRoleConfig(InstanceRoleConfig val) throws Exception
    {
        boolean rv = false;
        // The controller's boolean is returned as is.
        rv = InstanceRoleConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    @Override
    public List<String> getAllInstanceRoleConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            // The call is wrapped over two lines but behaves like every other event start.
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
                                                               GET_ALL_INSTANCE_ROLE_CONFIG_REF_KEYS_METHOD_NAME);
            // Lists instance-role keys through the overridable hook.
            rv = _getAllInstanceRoleConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_INSTANCE_ROLE_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllInstanceRoleConfigRefKeys() throws Exception
    {
        // Returned unchanged from InstanceRoleConfigFile.
        return InstanceRoleConfigFile.getAll(getConfigPath());
    }

    /**
     * UI-module lookup through the standard envelope; null when absent.
     */
    @Override
    public final UIModuleConfig getUIModuleConfig(String refKey) throws InfraConfigStoreException
    {
        UIModuleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_UIMODULE_CONFIG_METHOD_NAME);
            // Whatever the hook returns, including null, is logged and returned.
            rv = _getUIModuleConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // Wrapped with the UI-module constant.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_UIMODULE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Reads through UIModuleConfigFile; only a missing file is treated as not found.
     */
    protected UIModuleConfig _getUIModuleConfig(String refKey) throws Exception
    {
        UIModuleConfig rv = null;
        try
        {
            rv = UIModuleConfigFile.getUIModuleConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // Message logged; rv stays null.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Saves a UIModuleConfig in the standard envelope.
     */
    @Override
    public final void saveUIModuleConfig(UIModuleConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_UIMODULE_CONFIG_METHOD_NAME);
            _saveUIModuleConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_UIMODULE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveUIModuleConfig(UIModuleConfig val) throws Exception
    {
        // Writes through UIModuleConfigFile under the resolved path.
        UIModuleConfigFile.write(getConfigPath(), val);
    }

    /**
     * Deletes a UIModuleConfig; false comes only from the controller, while failures throw.
     */
    @Override
    public final boolean deleteUIModuleConfig(UIModuleConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_UIMODULE_CONFIG_METHOD_NAME);
            rv = _deleteUIModuleConfig(val);
            // Boxed for logging.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_UIMODULE_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteUIModuleConfig(UIModuleConfig val) throws Exception
    {
        boolean rv = false;
        // No missing-file handling in delete.
        rv = UIModuleConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Lists UI-module keys; overridable.
     */
    @Override
    public List<String> getAllUIModuleConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_UIMODULE_CONFIG_REF_KEYS_METHOD_NAME);
            rv = _getAllUIModuleConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_UIMODULE_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllUIModuleConfigRefKeys() throws Exception
    {
        // Lists the caller's resolved directory.
        return UIModuleConfigFile.getAll(getConfigPath());
    }

    /**
     * UI-skin lookup through the standard envelope.
     */
    @Override
    public final UISkinConfig getUISkinConfig(String refKey) throws InfraConfigStoreException
    {
        UISkinConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_UISKIN_CONFIG_METHOD_NAME);
            // Hook result, possibly null, is logged next.
            rv = _getUISkinConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            // Wrapped with the UI-skin constant; the cause is kept.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_UISKIN_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Reads through UISkinConfigFile; a missing file is logged and gives null.
     */
    protected UISkinConfig _getUISkinConfig(String refKey) throws Exception
    {
        UISkinConfig rv = null;
        try
        {
            rv = UISkinConfigFile.getUISkinConfig(getConfigPath(), refKey);
        }
        catch (FileNotFoundException e)
        {
            // Only the message is logged before the null return.
            ServiceLogEvents.logDebugStringResult(e.getMessage());
        }
        return rv;
    }

    /**
     * Saves a UISkinConfig in the standard envelope.
     */
    @Override
    public final void saveUISkinConfig(UISkinConfig val) throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), SAVE_UISKIN_CONFIG_METHOD_NAME);
            _saveUISkinConfig(val);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        SAVE_UISKIN_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveUISkinConfig(UISkinConfig val) throws Exception
    {
        // Writes through UISkinConfigFile; failures propagate.
        UISkinConfigFile.write(getConfigPath(), val);
    }

    /**
     * Deletes a UISkinConfig and returns the controller's boolean.
     */
    @Override
    public final boolean deleteUISkinConfig(UISkinConfig val) throws InfraConfigStoreException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), DELETE_UISKIN_CONFIG_METHOD_NAME);
            rv = _deleteUISkinConfig(val);
            // Boxed so the object logger can record it.
            ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        DELETE_UISKIN_CONFIG_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteUISkinConfig(UISkinConfig val) throws Exception
    {
        boolean rv = false;
        // The controller decides from the object which file to remove.
        rv = UISkinConfigFile.delete(getConfigPath(), val);
        return rv;
    }

    /**
     * Lists UI-skin keys; not final, like the other list-keys wrappers.
     */
    @Override
    public List<String> getAllUISkinConfigRefKeys() throws InfraConfigStoreException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_UISKIN_CONFIG_REF_KEYS_METHOD_NAME);
            rv = _getAllUISkinConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),
                                                                                        GET_ALL_UISKIN_CONFIG_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllUISkinConfigRefKeys() throws Exception
    {
        // Returns the controller's list for the caller's resolved directory unchanged.
        return UISkinConfigFile.getAll(getConfigPath());
    }
}
