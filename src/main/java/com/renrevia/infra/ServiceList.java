package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * A <code>ServiceList</code> is a marker interface to distinguish
 * two different methods for joining a <i>service group</i>.  
 * <p>
 * A searchable service may join the group by using a 
 * {@link SearchServiceList}
 * object instead of specifying the name.
 */
@CodeRevision("$Id: ServiceList.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public interface ServiceList
{
    /**
     * Releases what the list has acquired. A list that holds nothing has nothing to release.
     */
    public default void rundown() {}
}
