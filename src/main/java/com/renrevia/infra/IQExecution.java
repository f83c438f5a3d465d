package com.renrevia.infra;

import com.renrevia.config.Config;
import com.renrevia.config.ConfigException;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.localization.LocalizationService;
import com.renrevia.log.LogWriter;
import com.renrevia.search.RequestInfo;
import com.renrevia.util.ewr.ErrorWarningResponse;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

@CodeRevision("$Id: IQExecution.java 42648 2012-06-18 15:50:10Z dev.author@corp.example $")
public abstract class IQExecution {

    // the EWR that this context should use
    protected ErrorWarningResponse ewr = null;

    // the repository that should be used in the context
    protected String repositoryRefKey = null;

    // is this operating on behalf of user?
    protected String userID = null;

    // is this operating on the locale identified through the code?
    protected String localeCode = null;

    // is this a system initiated action being act upon an already existing user
    protected String systemUserID = null;

    // the request context fro this execution object
    protected RequestContext requestContext = null;

    // the User that this Execution runs this Application with
    protected IUser user = null;

    // the application this execution context belongs to
    protected Application app;
    
    protected RequestInfo requestInfo;

    // child threads get a fresh execution bound to the parent's application
    protected static ThreadLocal context = new InheritableThreadLocal() {
        @Override
        public Object initialValue() {
            return null;
        }

        @Override
        protected Object childValue(Object parent) {
            // The parent must be an ExecutionImpl or the cast fails; only its application is
            // passed to the child's execution.
            if (parent != null) {
                ExecutionImpl parentContext = (ExecutionImpl) parent;
                Execution rc = null;
                // Holds the parent's lock while its application is read.
                synchronized (parentContext) {
                    rc = new ExecutionImpl(parentContext.getApplication());
                }

                return rc;
            } else
                return null;
        }
    };

    static {
        // ThreadInfo is set up before the first context lookup and before Instance is obtained.
        ThreadInfo.threadInfo();

        
        // Touches the thread-local for the initializing thread, which yields null from
        // initialValue when nothing was inherited.
        context.get();
        com.renrevia.infra.Instance.getInstance();
    }

    /**
     * Calling any static method forces this class's static initializer to run if it has not yet
     * run.
     */
    static void clinit() {
        context.get();
    }

    /**
     * Returns null on a thread that has no execution set and inherited none.
     */
    public static IQExecution IQContext() {
        return (IQExecution) context.get();
    }

    public abstract RequestContext getRequestContext();

    public abstract LogWriter log();

    public abstract Config config() throws ConfigException;

    public abstract UUID getJvmId();

    public abstract IUser getUser();

    public abstract File getDataFile(String path);

    public abstract File getDataFile(File path);

    public abstract String getDataPath(String path);

    public abstract File createTempFile() throws IOException;

    public abstract File createTempFile(String prefix) throws IOException;

    public abstract File createTempFile(String prefix, String postfix) throws IOException;

    public abstract String getName();

    public abstract String getRawName();

    public abstract int getRevision();

    public abstract UUID getUUID();

    public abstract ErrorWarningResponse getEWR();

    public abstract String getRepositoryRefKey();

    public abstract String getLocaleCode();

    public abstract String getUserID();

    public abstract String getSystemUserID();

    public abstract LocalizationService localization();

    // execution's registry
    public abstract Object getService(String id);

}
