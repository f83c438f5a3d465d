package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

/**
 * <p>
 * DelegationEventInstance defines a delegated event instance
 * </p>
 *
 */
@CodeRevision("$Id: DelegationEventInstance.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public interface DelegationEventInstance extends EventInstance {

    /**
     * <p>
     * Message definition of delegated event
     * </p>
     * @return message definition of delegated event
     */
    public MessageDefinition getDelegatedMessageDefinition();

    /**
     * <p>
     * Identifier of the source
     * </p>
     * @return source identifier
     */
    public String getSource();

    /**
     * <p>
     * Identifier of the target destination
     * </p>
     * @return target destination identifier
     */
    public String getTarget();

    /**
     * <p>
     * Identifier target destination
     * </p>
     */
    public void setTarget(String target);

    /**
     * <p>
     * Id to be used for delegated event
     * </p>
     * @return ID to be used for delegated event
     */
    public String getDelegatedExternalId();

    /**
     * <p>
     * LogId to be used for delegated event
     * </p>
     * @return logID to be used for delegated event
     */
    public String getDelegatedLogId();

    /**
     * <p>
     * EventInstance for delegated event
     * </p>
     * @return Delegated event
     */
    public EventInstance getDelegatedEventInstance();

    /**
     * Controls whether status changes reported to this instance are recorded in its status
     * instance list; in DelegationEventInstanceImpl this flag replaces the definition's
     * track-status option.
     */
    public void setTrackStatus(boolean flag);
}
