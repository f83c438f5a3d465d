package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;

/**
 * A marker interface used by Services and Transports, identifying the
 * Configuration objects for the transports/services. This is a typesafe marker
 * to identify to developers or maintenance programs that the object is a
 * Configuration object.
 */
@CodeRevision("$Id: Configuration.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public interface Configuration extends Serializable {

} /* end interface Configuration */
