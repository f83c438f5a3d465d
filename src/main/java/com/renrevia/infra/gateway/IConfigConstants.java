package com.renrevia.infra.gateway;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Configuration element keys
 */
@CodeRevision("$Id: IConfigConstants.java 42648 2012-06-18 15:50:10Z committer@vcs.example $")
public interface IConfigConstants {

    /** Key for element name. */
    String NAME = "name";
    /** Key for repository request queue size */
    String REQUEST_QUEUE_SIZE = "size";
    /** Key for consumer threads */
    String CONSUMER_THREADS = "consumerThreads";
    /** Key for default queue */
    String DEFAULT_QUEUE = "defaultQueue";
    /** Key for repository request queue map */
    String REQUEST_QUEUE_MAP = "requestQueueMap";
    /** Key for request name */
    String REQUEST_NAME = "request";
    /** Key for repository request queue used by the request */
    String REQUEST_QUEUE = "queue";
    /** Key for timeout */
    String TIMEOUT = "timeout";
    /** Key for repository request queue manager */
    String REQUEST_QUEUE_MANAGER = "requestQueueManager";
    /** Key for gateway mode */
    String GATEWAY_CONTROL = "maintenanceControl";
    /** Key for logging requests */
    String LOG_REQUESTS = "logRequests";
    /** Key for logging request responses */
    String LOG_RESPONSES = "logResponses";
    /** Key for starting up in maintenance mode*/
    String EARLY_MAINTENANCE_MODE = "earlyMaintenanceMode";
}
