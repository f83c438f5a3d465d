package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

import java.io.Serializable;

/**
 * EventDefinition defines additional elements about this message, which
 * may be used to describe the entry itself, or it's operational support.
 *
 */
@CodeRevision ("$Id: EventDefinition.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $" )
public interface EventDefinition extends EventConstants, Serializable {

	/**
	 * Returns the module associated with this Event instance
	 * @return the module name
	 */
	public String getModule();
	
	/**
	 * Returns the domain secific code
	 * @return the domain specific code
	 */
	public String getCode();	
	
	/**
	 * Returns the message definition associated with this event
	 * @return the message definition associated with this event
	 */
	public MessageDefinition getMessageDefinition();	
	
	/**
	 * Returns the logging attribute associated with this event instance
	 * @return the logging attribute associated with this event instance
	 */	 
	public int getAttribute();
	 
    /**
     * Return the number of keys associate wtih this event
     * @return the number of keys for this event 
     */		 
    public int getKeyCount();

	/**
	 * Returns the array of string keys associated with this instance
	 * @return the array of string keys associated with this instance 
	 */	 
	public String[] getKeyNames();
	
    /**
     * Return the options associated with this definition 
     * @return the options associated with this definition 
     */		 
	public int getOptions();

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption1();

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption2();

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption3();

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption4();

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption5();

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption6();

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption7();

	/**
	 * Application specific options, for determining attributes of the event
	 */
	public boolean eventOption8();

	/**
	 * Returns true if event is an atomic event, otherwise false
	 * @return true if ebvent is atomic
	 */
	public boolean isAtomic();

    /**
     * Returns disposition, which is the status applied to event instance at time of creation.
     * @return disposition packed into bits 16-23 of attribute
     */    
    public int getDisposition();

    /**
     * Creates an event instance based on this definition
     */
    public EventInstance createInstance(String appName, String jvmId, EventInstance parent, Object[] args);

    /**
     * Returns a String representation of this instance
     * @return a String representation of this instance 
     */
    public String identity();
    
    /**
     * Populates a StringBuffer with a representation of this Object instance
     * @return the StringBuffer with additional content 
     */
    public StringBuffer identity(StringBuffer sb);
    
    /**
     * <p> Returns a meaningful description for the event.
     * </p>
     * @return a meaningful event description
     */
    public String getDescription();
}
