/*
 * Declares a socket transport record on top of TransportConfigKey. It adds audit fields, a name
 * and description, host and port, client and server connect timeouts and a file-transfer restart
 * flag. Each constant holds the property name of one accessor pair; for example, HOST is "host".
 * The conversion methods are redeclared to return TransportConfig.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;

@CodeRevision("$Id: $")
public interface TransportConfig extends TransportConfigKey
{
    /**
     * Hides TransportConfigKey.MODE_CLASS_NAME, so the value read depends on the interface named
     * in the reference.
     */
    String MODE_CLASS_NAME = "TransportConfig";
    String DATE_ADDED = "dateAdded";
    String DATE_MODIFIED = "dateModified";
    String CREATE_USER = "createUser";
    String UPDATE_USER = "updateUser";
    String REVISION = "revision";
    String SOCKET_TRANSPORT_NAME = "socketTransportName";
    String DESCRIPTION = "description";
    String HOST = "host";
    String PORT = "port";
    String CLIENT_CONNECT_TIMEOUT = "clientConnectTimeout";
    String SERVER_CONNECT_TIMEOUT = "serverConnectTimeout";
    String FILE_TRANSFER_RESTART = "fileTransferRestart";

    void setDateAdded(Date val);

    Date getDateAdded();

    void setDateModified(Date val);

    Date getDateModified();

    void setCreateUser(String val);

    String getCreateUser();

    void setUpdateUser(String val);

    String getUpdateUser();

    void setRevision(long val);

    long getRevision();

    void setSocketTransportName(String val);

    String getSocketTransportName();

    void setDescription(String val);

    String getDescription();

    void setHost(String val);

    String getHost();

    void setPort(int val);

    int getPort();

    /**
     * Both connect timeouts are plain ints; this interface fixes no unit or range for them.
     */
    void setClientConnectTimeout(int val);

    int getClientConnectTimeout();

    void setServerConnectTimeout(int val);

    int getServerConnectTimeout();

    void setFileTransferRestart(boolean val);

    boolean getFileTransferRestart();

    public String toXml();

    public String toJSON();

    public TransportConfig fromXml(String _xml);

    public TransportConfig fromJSON(String _json);


}
