/*
 * Holds the settings of a SOAP transport, namely a port and an HTTPS flag, as a managed object
 * that can be saved, named and written out as XML. Setters store values in protected fields
 * without checks. propagatePartitionMask passes the mask to the ManagedObject base, records it on
 * this object and then saves the object through the ObjectManager singleton. toXml writes the port
 * and the flag as attributes of one empty element.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class TransportSOAPCG extends ManagedObject
{
    public static final String CLASSNAME = "TransportSOAP";

    public static final String XML_CLASSNAME = "AesTransportSOAP";
    /**
     * portNumber and useHttps start from these two defaults. setPortNumber accepts any int,
     * including zero or negative values.
     */
    public static final int     DEFAULT_PORT_NUMBER = 9955;
    public static final boolean DEFAULT_USE_HTTPS   = false;

    /**
     * destId and modifiedOn are stored and exposed through accessors only.
     */
    protected long    destId = 0;
    protected int     portNumber = DEFAULT_PORT_NUMBER;
    protected boolean useHttps   = DEFAULT_USE_HTTPS;
    protected long    modifiedOn = 0;

    public static final String DEST_ID = "destId";
    public static final String PORT_NUMBER = "portNumber";
    /**
     * USE_HTTPS spells "useHttps", but toXml writes the attribute as "useHTTPS", so anything
     * reading that XML must match the upper-case spelling.
     */
    public static final String USE_HTTPS = "useHttps";
    public static final String MODIFIED_ON = "modifiedOn";


    /**
     * Reports TransportSOAP as the entity class rather than this abstract class.
     */
    @Override
    public Class<?> getEntityClass() { return TransportSOAP.class; }


    /**
     * Get destId
     * @uml.property  name="destId"
     */
    public long getDestId()
    {
        return this.destId;
    }

    /**
     * Set destId
     * @uml.property  name="destId"
     */
    public void setDestId(long value)
    {
        this.destId = value;
    }

    /**
     * Get portNumber
     * @uml.property  name="portNumber"
     */
    public int getPortNumber()
    {
        return this.portNumber;
    }

    /**
     * Set portNumber
     * @uml.property  name="portNumber"
     */
    public void setPortNumber(int value)
    {
        this.portNumber = value;
    }

    /**
     * Get useHttps
     * @uml.property  name="useHttps"
     */
    public boolean getUseHttps()
    {
        return this.useHttps;
    }

    /**
     * Set useHttps
     * @uml.property  name="useHttps"
     */
    public void setUseHttps(boolean value)
    {
        this.useHttps = value;
    }

    /**
     * Get modifiedOn
     * @uml.property  name="modifiedOn"
     */
    public long getModifiedOn()
    {
        return this.modifiedOn;
    }

    /**
     * Set modifiedOn
     * @uml.property  name="modifiedOn"
     */
    public void setModifiedOn(long value)
    {
        this.modifiedOn = value;
    }


    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The base class handles the mask first, then this object records it, and the save comes
        // last, so saveObject receives the object with the mask already set.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager objectManager = ObjectManager.getInstance();
        TransportSOAPCG target = (TransportSOAPCG) objectManager.saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // With an object id of 3 the result is "TransportSOAP 3".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }


    /**
     * A default object gives "<AesTransportSOAP portNumber="9955" useHTTPS="false">
     * </AesTransportSOAP>". destId and modifiedOn are not written.
     */
    public String toXml()
    {
        StringBuffer sb = new StringBuffer();

        // No String field is written, so nothing is escaped; the port and the flag appear as Java
        // int and boolean text.
        sb.append("<" + XML_CLASSNAME + " ");
        sb.append("portNumber=\"" + portNumber + "\" ");
        sb.append("useHTTPS=\"" + useHttps + "\">");
        sb.append("</" + XML_CLASSNAME + ">");

        return sb.toString();
    }


}
