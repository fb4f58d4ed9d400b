/*
 * Holds the settings of an SNMP transport, namely a port and a community string, as a managed
 * object that can be saved, named and written out as XML. Setters store values in protected fields
 * without checks. propagatePartitionMask passes the mask to the ManagedObject base, records it on
 * this object and then saves the object through the ObjectManager singleton. toXml writes the port
 * and the community as attributes of one empty element.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import org.apache.commons.lang.StringEscapeUtils;

public abstract class TransportSNMPCG extends ManagedObject
{
    public static final String CLASSNAME = "TransportSNMP";

    public static final String XML_CLASSNAME = "AesTransportSNMP";
	/**
	 * 162 is the standard SNMP trap port, and portNumber starts at it.
	 */
	public static final int    DEFAULT_PORT_NUMBER          = 162;
	/**
	 * community starts as "public" rather than null, so toXml prints that text unless setCommunity
	 * replaces it.
	 */
	public static final String DEFAULT_COMMUNITY = "public";

    /**
     * destId and modifiedOn are kept and exposed through accessors but are not written by toXml.
     */
    protected long   destId = 0;
	protected int    portNumber = DEFAULT_PORT_NUMBER;
    protected String community = DEFAULT_COMMUNITY;
    protected long   modifiedOn = 0;

    public static final String DEST_ID = "destId";
    public static final String PORT_NUMBER = "portNumber";
    public static final String COMMUNITY = "community";
    public static final String MODIFIED_ON = "modifiedOn";

    /**
     * Reports TransportSNMP as the entity class rather than this abstract class.
     */
    @Override
    public Class<?> getEntityClass() { return TransportSNMP.class; }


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
     * Returns the stored community unchanged; it is "public" until setCommunity is called.
     */
    public String getCommunity()
    {
        return this.community;
    }

    /**
     * Set community
     * @uml.property  name="community"
     */
    public void setCommunity(String value)
    {
        this.community = value;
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
        // The base class handles the mask first, this object then records it, and the save follows
        // last, so saveObject receives the object with the new mask in place.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager objectManager = ObjectManager.getInstance();
        TransportSNMPCG target = (TransportSNMPCG) objectManager.saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // With an object id of 12 the result is "TransportSNMP 12".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }


    /**
     * Only portNumber and community are written. A default object gives "<AesTransportSNMP
     * portNumber="162" community="public"></AesTransportSNMP>".
     */
    public String toXml()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("<" + XML_CLASSNAME + " ");
        sb.append("portNumber=\"" + portNumber + "\" ");
        // Only the community is escaped, because it is the only String field. An & in it is
        // written as an entity, and a null community comes out as "null".
        sb.append("community=\"" + StringEscapeUtils.escapeXml(community) + "\">");
        sb.append("</" + XML_CLASSNAME + ">");

        return sb.toString();
    }


}
