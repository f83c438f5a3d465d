package com.renrevia.preference.provider;

import com.renrevia.infra.session.Session;
import com.renrevia.infra.session.SessionAccess;
import com.renrevia.infra.session.SessionException;
import com.renrevia.preference.AbstractProvider;
import com.renrevia.preference.Preference;
import com.renrevia.preference.PreferenceValue;

import java.io.Serializable;
import java.util.Map;

/**
 * A provider that keeps preference values in the session bound to the current thread
 * (see {@link SessionAccess}).
 */
public class SessionProvider extends AbstractProvider {

    private static final long serialVersionUID = 8100l;

    /**
     * The internal type qualifier of this PreferenceProvider.
     */
    private static final String type = "Session Preference Provider";

    /**
     * Prefix of the session keys, so preference values do not collide with other session data.
     */
    protected static final String KEY_PREFIX = "preference:";

    protected SessionProvider() {
    }

    /**
     * configValue is not read.
     */
    public SessionProvider(Map configValue) {
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the thread's session when it is initialized and has the given key as its id, else
     * null. Subclasses override this to load a session kept elsewhere.
     */
    protected Session retrieveSession(Serializable key) {
        Session rc = SessionAccess.get();
        if (rc == null || !rc.isInitialized() || !key.equals(rc.getSessionId())) {
            rc = null;
        }
        return rc;
    }

    /**
     * Returns the thread's session, or null when none is bound. A session bound by id only is
     * replaced by the one retrieveSession finds for that id, or else initialized empty.
     */
    protected Session getSession() {
        Session rc = SessionAccess.get();
        if (rc != null && !rc.isInitialized() && rc.getSessionId() != null) {
            Session stored = retrieveSession(rc.getSessionId());
            if (stored == null) {
                rc.setIsInitialized(true);
            }
            else if (stored != rc) {
                stored.setIsInitialized(true);
                SessionAccess.set(stored);
                rc = stored;
            }
        }
        return rc;
    }

    protected PreferenceValue get(Preference p, String key) {
        PreferenceValue rc = null;
        Session s = getSession();
        if (s != null) {
            try {
                rc = (PreferenceValue) s.getValue(KEY_PREFIX + key);
            }
            catch (SessionException ex) {
                ex.printStackTrace();
            }
        }
        return rc;
    }

    protected boolean set(String key, PreferenceValue value) {
        boolean rc = false;
        Session s = getSession();
        if (s != null) {
            try {
                s.setValue(KEY_PREFIX + key, value);
                rc = true;
            }
            catch (SessionException ex) {
                ex.printStackTrace();
            }
        }
        return rc;
    }

    /**
     * The values live in the session itself, so there is nothing to flush.
     */
    public void rundown() {
    }
}
