/*
 * Defines the event keys the socket transport logs, each string equal to its constant's name. They
 * cover request handling, failed sends, exceptions that were or were not sent, file and
 * file-restart requests, close requests, and a missing host or port. The keys from ILogConstants
 * are inherited as well.
 */
package com.renrevia.infra.trnsp.socket2;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.ILogConstants;

@CodeRevision("$Id: ISocketLogConstants.java 42648 2012-06-18 15:50:10Z developer@example.com $")
interface ISocketLogConstants extends ILogConstants {

    static final String SOCKET_REQUEST = "SOCKET_REQUEST";
    static final String SOCKET_REQUEST_FAILED = "SOCKET_REQUEST_FAILED";
    static final String SOCKET_SEND_FAILED = "SOCKET_SEND_FAILED";
    static final String SOCKET_EXCEPTION_SEND_FAILED = "SOCKET_EXCEPTION_SEND_FAILED";
    static final String SOCKET_EXCEPTION_NOT_SENT = "SOCKET_EXCEPTION_NOT_SENT";
    static final String SOCKET_TRANSPORT_EXCEPTION = "SOCKET_TRANSPORT_EXCEPTION";
    static final String SOCKET_HANDLE_FILE_REQUEST = "SOCKET_HANDLE_FILE_REQUEST";
    static final String SOCKET_HANDLE_FILE_RESTART_REQUEST = "SOCKET_HANDLE_FILE_RESTART_REQUEST";
    static final String SOCKET_CLOSE_REQUEST = "SOCKET_CLOSE_REQUEST";
    static final String SOCKET_REQUEST_UNEXPECTED_EXCEPTION = "SOCKET_REQUEST_UNEXPECTED_EXCEPTION";
    static final String NO_HOST = "NO_HOST";
    static final String NO_PORT = "NO_PORT";
}
