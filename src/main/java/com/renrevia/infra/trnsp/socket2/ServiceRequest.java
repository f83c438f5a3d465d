/*
 * Carries one delegated service call: who is calling, which application, service and method are
 * targeted, the resident session mode, and the arguments. It is serialized in two steps, a
 * fixed-order header and then the parameter array. readHeader rebuilds a request from the header
 * alone, and readParameters fills in the arguments afterwards. The reader must call them in the
 * same order the writer used writeHeader and writeParameters on the same object streams.
 */
package com.renrevia.infra.trnsp.socket2;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@CodeRevision("$Id: ServiceRequest.java 42648 2012-06-18 15:50:10Z developer@example.com $")
public class ServiceRequest {

    /**
     * Holds the external id of the delegation event the caller created for this call.
     */
    private String  delegationEventId;
    private String  locatingAppName;
    private int     locatingAppRevision;
    private String  appName;
    private int     appRevision;
    private String  serviceName;
    /**
     * An index into the caller's method list, or a negative code that the handler assigns for
     * Object methods and locate requests.
     */
    private int     methodId;
    private Object[]  params;
    private int     residentSessionMode;

    protected ServiceRequest() {
        //Nothing to do
    }

    /**
     * The arguments put residentSessionMode before serviceName, which differs from the order used
     * in the header.
     */
    public ServiceRequest( String  delegationEventID, String  locatingAppName, int locatingAppRevision, String appName, int appRevision, int  residentSessionMode, String serviceName, int methodId, Object[] params) {
        this.delegationEventId      = delegationEventID;
        this.locatingAppName             = locatingAppName;
        this.locatingAppRevision    = locatingAppRevision;
        this.appName     = appName;
        this.appRevision    = appRevision;
        this.serviceName    = serviceName;
        this.methodId   = methodId;
        this.params = params;
        this.residentSessionMode = residentSessionMode;
    }

    public String  getDelegationEventId() {
        return delegationEventId;
    }

    public String  getLocatingApplicationName() {
        return locatingAppName;
    }

    public int  getLocatingApplicationRevision() {
        return locatingAppRevision;
    }

    public String  getApplicationName() {
        return appName;
    }

    public int  getApplicationRevision() {
        return appRevision;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getMethodId() {
        return methodId;
    }

    public Object[]  getParams() {
        return params;
    }

    public int getResidentSessionMode() {
        return residentSessionMode;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("\n\nDelegationEventId=").append(delegationEventId);
        sb.append("\nLocatinApplication=").append(locatingAppName).append("(").append(locatingAppRevision).append(")");
        sb.append("\nApplication=").append(appName).append("(").append(appRevision).append(")");
        sb.append("\nServiceName=").append(serviceName);
        sb.append("\nMethodId=").append(methodId);

        // A null parameter array and an empty one print the same "No Params" line.
        if ( params != null && params.length != 0) {
            for ( int i = 0; i < params.length;i++) {
                sb.append("\n\tParam=").append(params[i]);
            }
        } else {
            sb.append("\n\tNo Params");
        }

        sb.append("\nrsm=").append(residentSessionMode);

        sb.append("\n\n");

        return sb.toString();
    }

    /*package*/ void writeHeader( ObjectOutputStream out ) 
            throws IOException {

        // This field order is the wire format, and readHeader reads the same sequence, so the two
        // must change together. Strings are written as objects, so a null name comes back as null.
        out.writeObject( delegationEventId );
        out.writeObject( locatingAppName );
        out.writeInt( locatingAppRevision );
        out.writeObject( appName );
        out.writeInt( appRevision );
        out.writeObject( serviceName );
        out.writeInt( methodId );
        out.writeInt( residentSessionMode );
    }

    /*package*/ void writeParameters( ObjectOutputStream out ) 
            throws IOException {
        // The whole array is written as one object, and a null array is written as null.
        out.writeObject( params );
    }

    /*package*/ static ServiceRequest readHeader( ObjectInputStream in ) 
            throws IOException, ClassNotFoundException {

        // Uses the no-argument constructor, so params stays null until readParameters is called.
        ServiceRequest  rc = new ServiceRequest();
        rc.delegationEventId = (String )in.readObject();
        rc.locatingAppName = (String)in.readObject();
        rc.locatingAppRevision = in.readInt();
        rc.appName = (String)in.readObject();
        rc.appRevision = in.readInt();
        rc.serviceName = (String)in.readObject();
        rc.methodId = in.readInt();
        rc.residentSessionMode = in.readInt();
        return rc;
    }

    /*package*/ void readParameters( ObjectInputStream in ) 
            throws IOException, ClassNotFoundException {
        // Must follow readHeader on the same stream, mirroring writeParameters after writeHeader.
        params =  (Object[])in.readObject();
    }
}
