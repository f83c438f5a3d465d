/*
 * Keeps sessions across rundown by serializing each one to its own ".bin" file and reading it back
 * when the superclass has no session for a key. rundown writes the current session through
 * encodeFile and encode, then clears it. retrieveSession later maps the same key through
 * encodeFile and restores the session with decode. The file name comes from the session key, so
 * encodeFile must give the same result on both paths or saved sessions are not found. Failures on
 * either path are printed and swallowed, which leaves a null session or an unsaved one.
 */
package com.renrevia.preference.provider;

import com.renrevia.infra.session.Session;
import com.renrevia.infra.session.SessionException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A subclass of {@code SessionProvider} that saves the session to a
 * per-session file.
 */
public class FileBackedSessionProvider extends SessionProvider {

    private static final long serialVersionUID = 8100l;
    /**
     * Directory prefix for every session file. The Map constructor leaves it at "./", while the
     * no-argument constructor appends a per-instance subdirectory.
     */
    protected String baseDir = "./";

    /**
     * The internal type qualifier of this PreferenceProvider.
     */
    private static final String type = "File Backed Session Preference Provider";

    /**
     * Constructs a new {@code FileBackedSessionProvider} object.
     */
    protected FileBackedSessionProvider() {
        // Appends the instance hash in hex, so hash 255 gives "./ff/", and creates that directory
        // so later createNewFile calls have a parent to write into.
        baseDir = baseDir + Integer.toHexString(hashCode()) + "/";
        new File(baseDir).mkdirs();
    }

    public FileBackedSessionProvider(Map configValue) {
    }

    /**
     * Returns the internal type qualifier of this PreferenceProvider.
     * 
     * @return the internal type qualifier of this PreferenceProvider.
     */
    public String getType() {
        return type;
    }

    /**
     * Retrieves session information from storage.
     * 
     * @param key
     *            the session key.
     * 
     * @return the session.
     */
    protected Session retrieveSession(Serializable key) {
        Session rc = super.retrieveSession(key);
        if (rc == null) {
            File f = null;
            try {
                f = encodeFile(key);
                // createNewFile returns false only when the file already exists, so only an
                // existing file is decoded; a key seen for the first time leaves an empty file
                // behind and returns null.
                boolean flag = f.createNewFile();
                if (!flag)
                    rc = decode(f);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return rc;
    }

    protected File encodeFile(Serializable key) throws IOException {
        // URL-encodes the key text so it can serve as a file name; for example, key "a b/c"
        // becomes "a+b%2Fc.bin" under baseDir.
        return new File(baseDir + URLEncoder.encode(key.toString(), "US-ASCII")
                + ".bin");
    }

    protected Session decode(File f) throws IOException, SessionException,
            ClassNotFoundException {
        ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(
                new FileInputStream(f)));
        try {
            // The stream holds the whole Session, as encode writes it.
            Session s = (Session) ois.readObject();
            return s;
        }
        finally {
            ois.close();
        }
    }

    public void rundown() {
        Session s = getSession();
        // Without an initialized session that has an id there is no key to name the file, so
        // nothing is written.
        if (s == null || !s.isInitialized() || s.getSessionId() == null) {
            System.err.println("no session " + s);
            return;
        }
        File f = null;
        try {
            f = encodeFile(s.getSessionId());
            encode(f, s);
            // Runs only after encode returns; an exception skips the clear and leaves the
            // in-memory session intact.
            s.clear();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void encode(File f, Session s) throws IOException, SessionException {
        System.out.println("writing session to " + f.toString());
        ObjectOutputStream oos = new ObjectOutputStream(new BufferedOutputStream(
                new FileOutputStream(f)));
        boolean done = false;
        try {
            oos.writeObject(s);
            System.out.println("writing done");
            done = true;
        }
        finally {
            oos.close();
            // A failed write deletes the partial file after closing it, so a truncated stream is
            // not left for retrieveSession to decode.
            if (!done)
                f.delete();
        }
    }
}
