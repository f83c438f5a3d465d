/*
 * Names the configuration keys for the socket transport: the server host and port, an allowed
 * host, a tunnel endpoint, the client and server connect timeouts, and whether file transfers
 * restart.
 */
package com.renrevia.infra.trnsp.socket2;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: ISocketConfigConstants.java 42648 2012-06-18 15:50:10Z developer@example.com $")
interface ISocketConfigConstants {
    static final String HOST = "host";
    static final String PORT = "port";
    static final String ALLOWED_HOST = "allowedHost";
    static final String TUNNEL_HOST = "tunnelHost";
    static final String TUNNEL_PORT = "tunnelPort";
    static final String CLIENT_CONNECT_TIMEOUT = "clientConnectTimeout";
    static final String SERVER_CONNECT_TIMEOUT = "serverConnectTimeout";
    static final String FILE_TRANSFER_RESTART = "fileTransferRestart";
}
