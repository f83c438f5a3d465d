/*
 * Holds one socket transport configuration as a mutable object layered on the key class it
 * extends: audit fields (dates, users, revision), a name and description, host and port, two
 * connect timeouts and a restart flag. Each setter and getter writes or reads one private field
 * with no checks, so any value, null included, is kept as given. Conversion to and from XML and
 * JSON goes to the static TransportConfigSerializer. isValid chains the inherited check with
 * checks on three string fields, and toString prints every field followed by the inherited text.
 * The class is abstract, and because it does not override equals or hashCode, those come from
 * TransportConfigKeyImpl.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.impl.serialize.TransportConfigSerializer;
import com.renrevia.util.ito.CommonValidations;

import java.util.Date;

/**
 * AbstractTransportConfig Entity: This class represents the socket transport
 * configuration.
 * 
 */

@CodeRevision("$Id: $")
public abstract class AbstractTransportConfig extends TransportConfigKeyImpl
        implements TransportConfig {
    
    /** The DATE_ADDED constant */
    public static final String DATE_ADDED =  "dateAdded";
    /** The DATE_MODIFIED constant */
    public static final String DATE_MODIFIED =  "dateModified";
    /** The CREATE_USER constant */
    public static final String CREATE_USER =  "createUser";
    /** The UPDATE_USER constant */
    public static final String UPDATE_USER =  "updateUser";
    /** The REVISION constant */
    public static final String REVISION =  "revision";
    /** The SOCKET_TRANSPORT_NAME constant */
    public static final String SOCKET_TRANSPORT_NAME =  "socketTransportName";
    /** The DESCRIPTION constant */
    public static final String DESCRIPTION =  "description";
    /** The HOST constant */
    public static final String HOST =  "host";
    /** The PORT constant */
    public static final String PORT =  "port";
    /** The CLIENT_CONNECT_TIMEOUT constant */
    public static final String CLIENT_CONNECT_TIMEOUT =  "clientConnectTimeout";
    /** The SERVER_CONNECT_TIMEOUT constant */
    public static final String SERVER_CONNECT_TIMEOUT =  "serverConnectTimeout";
    /** The FILE_TRANSFER_RESTART constant */
    public static final String FILE_TRANSFER_RESTART =  "fileTransferRestart";
    
    // --- VARIABLES ---
    /** The date added. */
    private Date dateAdded = null;
    /** The date modified. */
    private Date dateModified = null;
    /** The create user. */
    private String createUser = null;
    /** The update user. */
    private String updateUser = null;
    /** The revision. */
    private long revision = 0L;
    /** The socket transport name. */
    private String socketTransportName = null;
    /** The description. */
    private String description = null;
    /** The host. */
    private String host = null;
    /** The port. */
    private int port = 0;
    /** The client connect timeout. */
    private int clientConnectTimeout = 0;
    /** The server connect timeout. */
    private int serverConnectTimeout = 0;
    /** The file transfer restart. */
    private boolean fileTransferRestart = false;
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setDateAdded(java.util.Date)
     */
    @Override
    public void setDateAdded(Date value) {
        // Audit fields are plain storage; nothing in this class fills them in, so they stay null
        // until a caller sets them.
        dateAdded = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getDateAdded()
     */
    @Override
    public Date getDateAdded() {
        return dateAdded;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setDateModified(java.util.Date)
     */
    @Override
    public void setDateModified(Date value) {
        dateModified = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getDateModified()
     */
    @Override
    public Date getDateModified() {
        return dateModified;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setCreateUser(java.lang.String)
     */
    @Override
    public void setCreateUser(String value) {
        createUser = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getCreateUser()
     */
    @Override
    public String getCreateUser() {
        return createUser;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setUpdateUser(java.lang.String)
     */
    @Override
    public void setUpdateUser(String value) {
        updateUser = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getUpdateUser()
     */
    @Override
    public String getUpdateUser() {
        return updateUser;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setRevision(long)
     */
    @Override
    public void setRevision(long value) {
        // Revision starts at 0L, changes only through this setter, and isValid does not look at
        // it.
        revision = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getRevision()
     */
    @Override
    public long getRevision() {
        return revision;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setSocketTransportName(java.lang.String)
     */
    @Override
    public void setSocketTransportName(String value) {
        // The name is stored as given; only isValid later requires it to pass the non-empty check.
        socketTransportName = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getSocketTransportName()
     */
    @Override
    public String getSocketTransportName() {
        return socketTransportName;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setDescription(java.lang.String)
     */
    @Override
    public void setDescription(String value) {
        description = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getDescription()
     */
    @Override
    public String getDescription() {
        return description;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setHost(java.lang.String)
     */
    @Override
    public void setHost(String value) {
        // Host is stored unchanged; whether it names a reachable machine is never checked here.
        host = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getHost()
     */
    @Override
    public String getHost() {
        return host;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setPort(int)
     */
    @Override
    public void setPort(int value) {
        // Port is not range-checked here or in isValid, so the default 0, negative values and
        // values above 65535 are all kept and reported as valid.
        port = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getPort()
     */
    @Override
    public int getPort() {
        return port;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setClientConnectTimeout(int)
     */
    @Override
    public void setClientConnectTimeout(int value) {
        // Both connect timeouts default to 0 and are never checked; this class does not fix their
        // unit.
        clientConnectTimeout = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getClientConnectTimeout()
     */
    @Override
    public int getClientConnectTimeout() {
        return clientConnectTimeout;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setServerConnectTimeout(int)
     */
    @Override
    public void setServerConnectTimeout(int value) {
        serverConnectTimeout = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getServerConnectTimeout()
     */
    @Override
    public int getServerConnectTimeout() {
        return serverConnectTimeout;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#setFileTransferRestart(boolean)
     */
    @Override
    public void setFileTransferRestart(boolean value) {
        // The flag defaults to false, and its getter below uses the get prefix rather than is.
        fileTransferRestart = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#getFileTransferRestart()
     */
    @Override
    public boolean getFileTransferRestart() {
        return fileTransferRestart;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#toXml()
     */
    @Override
    public String toXml() {
        // Passes this whole object to the static serializer, which alone decides the XML layout
        // and which fields appear.
        return TransportConfigSerializer.toXml(this);  
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#toJSON()
     */
    @Override
    public String toJSON() {
        return TransportConfigSerializer.toJSON(this); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#fromXml(java.lang.String)
     */
    @Override
    public TransportConfig fromXml(String xml) {
        // The receiver is not passed to the serializer, so this instance's fields play no part in
        // the result and this method does not change them.
        return TransportConfigSerializer.fromXml(xml); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#fromJSON(java.lang.String)
     */
    @Override
    public TransportConfig fromJSON(String json) {
        // Like fromXml, the result is whatever the serializer builds from the JSON text,
        // independent of this instance.
        return TransportConfigSerializer.fromJSON(json);
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#isValid()
     */
    @Override
    public boolean isValid(){
    	// The chain is seeded with the inherited isValid, so the key fields count too. Each
    	// isStringNonEmpty call is an argument to eval, so Java runs it before eval. All three
    	// field checks therefore run even when an earlier result is already false. How eval merges
    	// the two values is up to CommonValidations.
    	boolean result = super.isValid();
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(socketTransportName, "socketTransportName"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(description, "description"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(host, "host"));
        // Port, both timeouts, the restart flag and the audit fields take no part in validation.
        return result;
    }
    /**
     * @see com.renrevia.infraconfig.ito.TransportConfig#toString()
     */
    @Override
    public String toString() {
        // Builds "TransportConfig (" then name=value pairs from the field-name constants,
        // tab-separated. A fresh object prints "dateAdded=null", "port=0",
        // "fileTransferRestart=false", because StringBuffer turns null into "null".
        StringBuffer sb = new StringBuffer();
        sb.append("TransportConfig (");
        sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
        sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
        sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
        sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
        sb.append(REVISION).append("=").append(this.revision).append("\t");
        sb.append(SOCKET_TRANSPORT_NAME).append("=").append(this.socketTransportName).append("\t");
        sb.append(DESCRIPTION).append("=").append(this.description).append("\t");
        sb.append(HOST).append("=").append(this.host).append("\t");
        sb.append(PORT).append("=").append(this.port).append("\t");
        sb.append(CLIENT_CONNECT_TIMEOUT).append("=").append(this.clientConnectTimeout).append("\t");
        sb.append(SERVER_CONNECT_TIMEOUT).append("=").append(this.serverConnectTimeout).append("\t");
        sb.append(FILE_TRANSFER_RESTART).append("=").append(this.fileTransferRestart);
     	// The " >> " marker separates this class's fields from the inherited text, and the closing
     	// parenthesis follows the superclass output, so the superclass output sits inside this
     	// class's own parentheses.
     	sb.append("\t >> ");
     	sb.append(super.toString());
        sb.append(")");
        return sb.toString();
    }
    
}
