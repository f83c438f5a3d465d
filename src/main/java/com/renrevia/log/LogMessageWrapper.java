/*
 * Pairs a message definition with its argument array, keeping the references it is given.
 */
package com.renrevia.log;

import java.io.Serializable;

public class LogMessageWrapper implements Serializable
{
	MessageDefinition msg;
	Object[] args;


	public LogMessageWrapper(MessageDefinition msg, Object[] args)
	{
		this.msg = msg;
		this.args = args;
	}
}
