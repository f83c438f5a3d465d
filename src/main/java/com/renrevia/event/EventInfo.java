package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageInfo;

import java.text.MessageFormat;

/**
 * A Descriptor object for event codes: a MessageInfo with the key names of the event.
 */
@CodeRevision("$Id: EventInfo.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class EventInfo extends MessageInfo
{

	private static final long serialVersionUID = 8100L;

	protected final String[] keyNames;

	public EventInfo( String module, String code, String bundle, int attribute,
					  MessageFormat format, String[] keyNames )
	{
		super( module, code, bundle, attribute, format, keyNames.length );
		this.keyNames = keyNames;
	}

	public String[] getKeyNames() { return keyNames; }
}
