package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

/**
 * Base implementation for EventDefinition types
 *
 */


@CodeRevision("$Id: AbstractEventDefinition.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public abstract class AbstractEventDefinition implements EventDefinition {

    /** Module associated with event */
    protected final String module;
    /** Code that identifies event based on module prefix */
    protected final String code;
    /** Message description */
    protected String description;
    /** Array of key values, representing positional bind variables */
    protected final String[] keyNames;
    /** Packed attribute holding options, key count and disposition */
    protected final int attribute;
    /** MessageDefinition associated with event */
    protected final MessageDefinition messageDefinition;

	/**
	 * Attribute layout: bits 0-7 options, bits 8-15 key count, bits 16-23 disposition stored XOR
	 * 0xFF.
	 */
	protected AbstractEventDefinition(
        String module,
        String code,
        String[] keyNames,
        int attribute,
        MessageDefinition messageDefinition)
    {
        super();
        this.module = module;
        this.code = code;
        this.keyNames = keyNames;
        this.attribute = attribute;
        this.messageDefinition = messageDefinition;
    }

    /**
     * <p>
     * Returns application module
     * </p>
     * @return name of application module
     */
    public String getModule() {
        return this.module;
    }

    /**
     * <p>
     * Returns event code
     * </p>
     * @return event code, which applies to module
     */
    public String getCode() {
        return this.code;
    }

    /**
     * <p>
     * Messages associated with event, including the formatting and locale handling.
     * </p>
     * @return messages associated with events
     */
    public MessageDefinition getMessageDefinition() {
        return this.messageDefinition;
    }

    /**
     * <p>
     * Attributes of the event
     * </p>
     * @return packed attribute value
     */
    public int getAttribute() {
        return this.attribute;
    }

    /**
     * <p>
     * Returns key names associated with bind variables of message definition.
     * </p>
     * @return array of key names
     */
    public String[] getKeyNames() {
        return this.keyNames;
    }

    /**
     * <p>
     * Returns the number of key names
     * </p>
     * @return number of keys
     */
    public int getKeyCount() {
        return decodeKeyCount(this.attribute);
    }

    /**
     * <p>
     * Returns options for event definition
     * </p>
     * @return options associated with definition
     */
    public int getOptions() {
        return decodeOptions(this.attribute);
    }

    /**
     * <p>
     * Applications specific option
     * </p>
     * @return true if option is selected, otherwise false
     */
    public boolean eventOption1() {
        // Option flags live only in bits 0-7, so a set option bit always yields a positive result
        // here.
        return (this.attribute & EVENT_OPTION_1) > 0;
    }

    /**
     * <p> Application specific option</p>
     * @return true if option is selected, otherwise false
     */
    public boolean eventOption2() {
        return (this.attribute & EVENT_OPTION_2) > 0;
    }

    /**
     * <p> Application specific option</p>
     * @return true if option is selected, otherwise false
     */
    public boolean eventOption3() {
        return (this.attribute & EVENT_OPTION_3) > 0;
    }

    /**
     * <p> Application specific option</p>
     * @return true if option is selected, otherwise false
     */
    public boolean eventOption4() {
        return (this.attribute & EVENT_OPTION_4) > 0;
    }

    /**
     * <p> Application specific option</p>
     * @return true if option is selected, otherwise false
     */
    public boolean eventOption5() {
        return (this.attribute & EVENT_OPTION_5) > 0;
    }

    /**
     * <p> Application specific option</p>
     * @return true if option is selected, otherwise false
     */
    public boolean eventOption6() {
        return (this.attribute & EVENT_OPTION_6) > 0;
    }

    /**
     * <p> Application specific option</p>
     * @return true if option is selected, otherwise false
     */
    public boolean eventOption7() {
        return (this.attribute & EVENT_OPTION_7) > 0;
    }

    /**
     * <p> Application specific option</p>
     * @return true if option is selected, otherwise false
     */
    public boolean eventOption8() {
        return (this.attribute & EVENT_OPTION_8) > 0;
    }

    /**
     * Creates an Event Instance based on this definition
     */
    public EventInstance createInstance(
        String appName,
        String jvmId,
        EventInstance parent,
        Object[] args) {
        return new BasicEventInstance(appName, jvmId, parent, this, args);
    }

    /**
     * Returns a String representation of this instance
     * @return a String representation of this instance
     */
    public String identity() {
        StringBuffer buf = new StringBuffer();
        // Same text as identity(StringBuffer), written into a fresh buffer.
        return identity(buf).toString();
    }

    /**
     * Populates a StringBuffer with a representation of this Object instance
     * @return the StringBuffer with additional content
     */
    public StringBuffer identity(StringBuffer sb) {
        sb.append("EventDefinition: " + this.code);
        return sb;
    }

    /**
     * <p>
     * pack key count attribute
     * </p>
     */
    protected static int encodeKeyCount(int keyCount) {
        int rc = 0;
        // Accepts 0..255 so the count fits in bits 8-15; for example, 3 keys encode as 0x00000300.
        if ((keyCount >= 0) && (keyCount <= 0x000000FF)) {
            rc = (rc | (keyCount & 0x000000FF) << 8);
        } else {
            throw new IllegalArgumentException(
                "Illegal key count parameter: " + keyCount);
        }
        return rc;
    }

    /**
     * <p>
     * packed disposition attribute
     * </p>
     */
    protected static int encodeDisposition(int disposition) {
        int rc = 0;
        // Stores the complement so that disposition 0 still leaves bits 16-23 non-zero: 0 becomes
        // 0x00FF0000 and 4 becomes 0x00FB0000.
        if ((disposition >= 0) && (disposition <= 0x000000FF)) {
            rc =
                (rc
                    | (((disposition & 0x000000FF) ^ 0x000000FF) << 16));
        } else {
            throw new IllegalArgumentException(
                "Illegal key count parameter: " + disposition);
        }
        return rc;
    }

    /**
     * <p> Return key count attribute</p>
     */
    public static int decodeKeyCount(int attribute) {
        // Reverses encodeKeyCount: 0x00000300 gives 3.
        return ((attribute & 0x0000FF00) >> 8);
    }

    /**
     * <p> Decode option attribute</p>
     */
    public static int decodeOptions(int attribute) {
        return attribute & 0x000000FF;
    }

    /**
     * <p> Decoded packed disposition</p>
     */
    public static int decodeDisposition(int value) {
        // Reverses encodeDisposition: 0x00FB0000 gives 4. An attribute whose bits 16-23 are zero
        // decodes to 255.
        return ((value & 0x00FF0000) >> 16) ^ 0x000000FF;
    }

    /**
     * <p> Pack user options attribute</p>
     */
    protected static int encodeOptions(int options) {
        int rc = 0;
        // Accepts 0..255, the eight EVENT_OPTION bits. Only the low byte is used.
        if ((options >= 0) && (options <= 0x000000FF)) {
            rc = (rc | (options & 0x000000FF));
        } else {
            throw new IllegalArgumentException(
                "Illegal optins parameter: " + options);
        }
        return rc;
    }

    /**
     * <p> Returns true if event is marked to associate with an atomic event instance</p>
     */
    public boolean isAtomic() {
        // True when bits 16-23 are non-zero. encodeDisposition of 0..254 sets them, while 255
        // encodes to zero and reads as not atomic.
        return ((attribute & 0x00FF0000) >> 16) > 0;
    }

    /**
     * <p> Return the event disposition</p>
     */
    public int getDisposition() {
        // Base definitions carry no disposition. AtomicEventDefinition overrides this to decode
        // bits 16-23.
        return 0;
    }

    /**
     * <p> Returns a meaningful description for the event</p>
     */
    public String getDescription() {
        return this.code;
    }

    /**
     * <p> Returns display name of event</p>
     */
    public String getDisplayName() {
        return this.code;
    }
}
