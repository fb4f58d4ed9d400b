/*
 * Holds the settings of a syslog transport, namely a port, a priority and a facility, as a managed
 * object that can be saved, named and written out as XML. Setters store values in protected fields
 * without checks. propagatePartitionMask passes the mask to the ManagedObject base, records it on
 * this object and then saves the object through the ObjectManager singleton. toXml writes the
 * port, priority and facility as attributes of one empty element.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class TransportSysLogCG extends ManagedObject
{
    public static final String CLASSNAME = "TransportSysLog";

    public static final String XML_CLASSNAME = "AesTransportSysLog";
	/**
	 * 514 is the standard syslog port, and portNumber starts at it.
	 */
	public static final int    DEFAULT_PORT_NUMBER          = 514;

    protected long   destId = 0;
	protected int    portNumber = DEFAULT_PORT_NUMBER;
	/**
	 * priority and facility both start at 0 and are plain ints. They are stored without any range
	 * check and are written by toXml as decimal numbers.
	 */
	protected int    priority       = 0; 
	protected int    facility       = 0;
    /**
     * destId and modifiedOn are kept and exposed through accessors but are not part of the XML.
     */
    protected long   modifiedOn = 0;

    /**
     * Each constant spells the Java name of its field, and toXml uses the same names as attributes
     * for the three fields it writes.
     */
    public static final String DEST_ID = "destId";
    public static final String PORT_NUMBER = "portNumber";
    public static final String PRIORITY = "priority";
    public static final String FACILITY = "facility";
    public static final String MODIFIED_ON = "modifiedOn";


    /**
     * Reports TransportSysLog as the entity class rather than this abstract class.
     */
    @Override
    public Class<?> getEntityClass() { return TransportSysLog.class; }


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
	 * Get priority
	 * @uml.property  name="priority"
	 */
	public int getPriority()
	{
		return this.priority;
	}

	/**
	 * Set priority
	 * @uml.property  name="priority"
	 */
	public void setPriority(int value)
	{
		this.priority = value;
	}

	/**
	 * Get facility
	 * @uml.property  name="facility"
	 */
	public int getFacility()
	{
		return this.facility;
	}

	/**
	 * Set facility
	 * @uml.property  name="facility"
	 */
	public void setFacility(int value)
	{
		this.facility = value;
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
        // last, so the object passed to saveObject carries the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager objectManager = ObjectManager.getInstance();
        TransportSysLogCG target = (TransportSysLogCG) objectManager.saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // With an object id of 5 the result is "TransportSysLog 5".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }


    /**
     * A default object gives "<AesTransportSysLog portNumber="514" priority="0" facility="0">
     * </AesTransportSysLog>".
     */
    public String toXml()
    {
        StringBuffer sb = new StringBuffer();

        // Every value here is an int, so none is escaped; a negative priority would be written as,
        // for example, "-1".
        sb.append("<" + XML_CLASSNAME + " ");
        sb.append("portNumber=\"" + portNumber + "\" ");
        sb.append("priority=\"" + priority + "\" ");
        sb.append("facility=\"" + facility + "\">");
        sb.append("</" + XML_CLASSNAME + ">");

        return sb.toString();
    }


}
