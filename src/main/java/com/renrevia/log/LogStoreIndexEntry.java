package com.renrevia.log;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;

/**
 * The interface for a Log Store Index Entry, which is a Log Store Entry that
 * lives in a Log Store Index.
 * <p>
 * A Log Store Index Entry references another Log Store. An implementation
 * of this interface can live in a Log Store and can therefore be passed
 * from one JVM to another. The actual Log Store that is referenced can
 * live in a different JVM.
 * <p>
 * Log Store Index Entries are unique per os process and as such there cannot be two
 * implementations of this interface, one for use within the causal store and
 * another for use within the analytic store for the same process. It is possible to
 * create more than one Log Store Entry for a process as long as only one
 * instance is in an active state at a time.
 * 
 */

@CodeRevision("$Id: LogStoreIndexEntry.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface LogStoreIndexEntry extends Serializable
{
    /**
     * Status codes for setStatus and getStatus. The interface does not restrict the int, so
     * callers and implementations must agree on these four values.
     */
    public static final int ENTRY_ACTIVE       = 0;
    public static final int ENTRY_ROTATED      = 1;
    public static final int ENTRY_EXTRACTED    = 2;
    public static final int ENTRY_DELETED      = 3;

    public String getInstanceName();

    /**
     * The referenced Log Store may live in a different JVM from this entry, which is why the entry
     * is Serializable.
     */
    public String getJVMId();

    public int getSequenceId();

    public void setStatus( int status );

    public int getStatus();
}
