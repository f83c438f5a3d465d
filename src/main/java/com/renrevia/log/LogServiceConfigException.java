/*
 * A configuration error for the log service, built from a message id with optional arguments and
 * cause, all passed unchanged to ConfigException.
 */
package com.renrevia.log;

import com.renrevia.config.ConfigException;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: LogServiceConfigException.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public class LogServiceConfigException extends ConfigException
{
	private static final long serialVersionUID = 8100L;

	public LogServiceConfigException(String id, Object[] args)
	{
		super(id, args);
	}

	public LogServiceConfigException(String id, Object[] args, Throwable cause)
	{
		super(id, args, cause);
	}

	/**
	 * When only a cause is given, the inherited empty value is used as the argument list.
	 */
	public LogServiceConfigException(String id, Throwable cause)
	{
		super(id, empty, cause);
	}

	public LogServiceConfigException(String id)
	{
		super(id);
	}
}
