package com.renrevia.infra.gateway;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Log message keys used by the gateway.
 */
@CodeRevision("$Id: ILogConstants.java 42648 2012-06-18 15:50:10Z committer@vcs.example $")
public interface ILogConstants extends com.renrevia.log.ILogConstants {

    /** Key for missing request name element. */
    String NO_NAME = "NO_NAME";
    /** Key for missing queue size attribute. */
    String NO_QUEUE_SIZE = "NO_QUEUE_SIZE";
    /** Key for missing consumer threads attribute. */
    String NO_CONSUMER_THREADS = "NO_CONSUMER_THREADS";
    /** Key for bad queue size attribute. */
    String BAD_QUEUE_SIZE = "BAD_QUEUE_SIZE";
    /** Key for bad consumer threads attribute. */
    String BAD_CONSUMER_THREADS = "BAD_CONSUMER_THREADS";
    /** Key for missing default queue element. */
    String NO_DEFAULT_QUEUE = "NO_DEFAULT_QUEUE";
    /** Key for missing request queue map element. */
    String NO_REQUEST_QUEUE_MAP = "NO_REQUEST_QUEUE_MAP";
    /** Key for missing request name element. */
    String NO_REQUEST_NAME = "NO_REQUEST_NAME";
    /** Key for missing request queue element. */
    String NO_REQUEST_QUEUE = "NO_REQUEST_QUEUE";
    /** Key for invalid consumer thread priority. */
    String BAD_CONSUMER_THREAD_PRIORITY = "BAD_CONSUMER_THREAD_PRIORITY";
    /** Key for invalid gateway configuration. */
    String BAD_GATEWAY_CONFIGURATION = "BAD_GATEWAY_CONFIGURATION";
    /** Key for missing request queue manager. */
    String NO_REQUEST_QUEUE_MANAGER = "NO_REQUEST_QUEUE_MANAGER";
    /** Key for gateway initialization. */
    String GATEWAY_INIT_FIRST_THREAD = "GATEWAY_INIT_FIRST_THREAD";
    /** Key for gateway enter maintenance. */
    String GATEWAY_ENTER_MAINTENANCE_MODE = "GATEWAY_ENTER_MAINTENANCE_MODE";
    /** Key for gateway left maintenance. */
    String GATEWAY_LEFT_MAINTENANCE_MODE = "GATEWAY_LEFT_MAINTENANCE_MODE";
    /** Key for gateway startup. */
    String GATEWAY_STARTUP = "GATEWAY_STARTUP";
    /** Key for gateway shutdown. */
    String GATEWAY_SHUTDOWN = "GATEWAY_SHUTDOWN";
    /** Key for gateway queues empty. */
    String GATEWAY_QUEUES_EMPTY = "GATEWAY_QUEUES_EMPTY";
    /** Key for gateway queues empty timeout. */
    String GATEWAY_QUEUES_EMPTY_TIMEOUT = "GATEWAY_QUEUES_EMPTY_TIMEOUT";
    /** Key for gateway initialization. */
    String GATEWAY_INIT_OTHER_THREAD = "GATEWAY_INIT_OTHER_THREAD";
    /** Key for gateway initialization completed. */
    String GATEWAY_INIT_COMPLETED = "GATEWAY_INIT_COMPLETED";
    /** Key for gateway initialization completed by the first thread. */
    String GATEWAY_INIT_FIRST_THREAD_COMPLETED = "GATEWAY_INIT_FIRST_THREAD_COMPLETED";
    /** Key for gateway error with request. */
    String GATEWAY_ERROR_WITH_REQUEST = "GATEWAY_ERROR_WITH_REQUEST";
    /** Key for gateway error. */
    String GATEWAY_ERROR = "GATEWAY_ERROR";
    /** Key for gateway maintenance control. */
    String GATEWAY_MAINTENANCE_CONTROL = "GATEWAY_MAINTENANCE_CONTROL";
    /** Key for request execution start. */
    String EXECUTE_REQUEST_START = "EXECUTE_REQUEST_START";
    /** Key for request execution finish. */
    String EXECUTE_REQUEST_FINISH = "EXECUTE_REQUEST_FINISH";
    /** Key for request dump. */
    String DUMP_REQUEST = "DUMP_REQUEST";
    /** Key for request enqueue. */
    String ENQUEUED_REQUEST = "ENQUEUED_REQUEST";
    /** Key for waiting for request completion. */
    String WAITING_FOR_REQUEST_COMPLETION = "WAITING_FOR_REQUEST_COMPLETION";
    /**
     * The value equals the constant's name, as for every key here.
     */
    String WAITING_FOR_REQUEST_COMPLETION_CONT = "WAITING_FOR_REQUEST_COMPLETION_CONT";
    /** Key for notify of request completion. */
    String NOTIFY_REQUEST_COMPLETION = "NOTIFY_REQUEST_COMPLETION";
    /** Key for notify of request failure. */
    String NOTIFY_REQUEST_FAILURE = "NOTIFY_REQUEST_FAILURE";
    /** Key for notify of request timeout. */
    String NOTIFY_REQUEST_TIMEOUT = "NOTIFY_REQUEST_TIMEOUT";
    /** Key for dispatching request. */
    String DISPATCHED_REQUEST = "DISPATCHED_REQUEST";
    /** Key for invoking gateway.requestComplete() on requests. */
    String GATEWAY_REQUEST_COMPLETION = "GATEWAY_REQUEST_COMPLETION";
    /** Key for restarting request consumer. */
    String RESTARTING_REQUEST_CONSUMER = "RESTARTING_REQUEST_CONSUMER";
    /** Key for restarted request consumer. */
    String RESTARTED_REQUEST_CONSUMER = "RESTARTED_REQUEST_CONSUMER";
    /** Key for canceled queued request. */
    String CANCELED_QUEUED_REQUEST = "CANCELED_QUEUED_REQUEST";
    /** Key for canceled current request. */
    String CANCELED_CURRENT_REQUEST = "CANCELED_CURRENT_REQUEST";
    /**
     * A constant declared here hides any same-named constant in the extended
     * com.renrevia.log.ILogConstants. These keys also use their own names as values, so a rename
     * must keep the value in step.
     */
    String REQUEST_CONSUMER_EXIT = "REQUEST_CONSUMER_EXIT";
    String REQUEST_CONSUMER_EXIT2 = "REQUEST_CONSUMER_EXIT2";
    String REQUEST_CONSUMER_EXIT3 = "REQUEST_CONSUMER_EXIT3";
    String REQUEST_CONSUMER_EXIT4 = "REQUEST_CONSUMER_EXIT4";
    String REQUEST_CONSUMER_STOP = "REQUEST_CONSUMER_STOP";
    /**
     * Distinct from NOTIFY_REQUEST_FAILURE. Every key value in this interface must stay unique.
     */
    String REQUEST_FAILURE = "REQUEST_FAILURE";
    String REQUEST_CONSUMER_UNCAUGHT_EXCEPTION = "REQUEST_CONSUMER_UNCAUGHT_EXCEPTION";
    /**
     * Unlike the keys above, this constant and the next two hold a relative path and file names,
     * not message keys.
     */
    String GATEWAY_LOG_BASE_DIR = "data/gateway_log";
    String REQUEST_LOG_FILE = "requests.xml";
    String RESPONSE_LOG_FILE = "responses.xml";
}
