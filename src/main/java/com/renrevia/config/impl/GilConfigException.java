/*
 * Config exception whose message arguments are always empty, so only the id and the cause describe
 * it.
 */
package com.renrevia.config.impl;

import com.renrevia.config.ConfigException;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: GilConfigException.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public class GilConfigException extends ConfigException {

	public GilConfigException(String id, Throwable t) {
		super(id, empty, t);
	}
}
