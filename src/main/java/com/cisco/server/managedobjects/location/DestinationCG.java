/*
 * Holds the stored settings of a Destination: a track id, a message format code, a transport type
 * code and a destination IP list kept as one string. Int constants list the allowed formats and
 * transports. A label is built from the object id, and toXml renders only the format and the IP
 * list as text under the AesDestDefn element name. Partition-mask propagation sets the mask on
 * this object and then saves it through the shared ObjectManager.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class DestinationCG extends ManagedObject 
{ 

    public static final String CLASSNAME = "Destination";
    public static final String XML_CLASSNAME = "AesDestDefn";
    protected long trackId = 0L;
    
    /**
     * Format codes run from 0 to 1, and the count 2 is one past the largest code. The field starts
     * at 0, the XML code.
     */
    public static final int DEFAULT_MSG_FORMAT = 0;
    public static final int ENUM_MSG_FORMAT_XML = 0;
    public static final int ENUM_MSG_FORMAT_PLAIN = 1;
    
    public static final int ENUM_MSG_FORMAT__COUNT = 2;
    
    
    protected int msgFormat = 0;
    
    /**
     * Transport codes start at 1, not 0, so the count 4 equals the largest code, SYSLOG. A new
     * object starts at SOAP, and setters store any int without checking these ranges.
     */
    public static final int DEFAULT_TRANSPORT_TYPE = 1;
    public static final int ENUM_TRANSPORT_TYPE_SOAP = 1;
    public static final int ENUM_TRANSPORT_TYPE_SMTP = 2;
    public static final int ENUM_TRANSPORT_TYPE_SNMP = 3;
    public static final int ENUM_TRANSPORT_TYPE_SYSLOG = 4;
    
    public static final int ENUM_TRANSPORT_TYPE__COUNT = 4;
    
    protected int transportType = DEFAULT_TRANSPORT_TYPE ;
    protected String destIPList = null;
    
    // Attribute Name Constants
    public static final String TRACK_ID = "trackId";
    public static final String MSG_FORMAT = "msgFormat";
    public static final String TRANSPORT_TYPE = "transportType";
    public static final String DEST_IPLIST = "destIPList";
    
    @Override
    public Class<?> getEntityClass()
    {
        return Destination.class;
    }

    public long getTrackId()
    {
        return trackId;
    }
    public void setTrackId(long newValue)
    {
        trackId = newValue;
    }
    public int getMsgFormat()
    {
        return msgFormat;
    }
    public void setMsgFormat(int newValue)
    {
        msgFormat = newValue;
    }
    public int getTransportType()
    {
        return transportType;
    }
    public void setTransportType(int newValue)
    {
        transportType = newValue;
    }
    public String getDestIPList()
    {
        return destIPList;
    }
    public void setDestIPList(String newValue)
    {
        destIPList = newValue;
    }

    // Partition Mask Propagation
    @Override
    public void propagatePartitionMask(PartitionMask pmid) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The save runs after both the parent step and setPartitionMask so the stored copy carries
        // the new mask.
        super.propagatePartitionMask(pmid);
        this.setPartitionMask(pmid);
        DestinationCG dbObject = (DestinationCG)(ObjectManager.getInstance().saveObject(this));
    }
    
    // Return a friendly name for this object
    @Override
    public String getObjectName()  {
        StringBuilder sb = new StringBuilder();
        sb.append("Destination ");
      sb.append(this.getObjectId());
        return sb.toString();
    }

    public String toXml()  {
        StringBuffer xml = new StringBuffer();

        // Appends each attribute as name="value", separated by a space, and leaves
        // out trackId and transportType. A null IP list prints as "null". For msgFormat 1 and list
        // "x" the result is "<AesDestDefn msgFormat="1" destIPList="x"></AesDestDefn>".
        xml.append("<AesDestDefn ");
        xml.append(MSG_FORMAT + "=\"" + this.msgFormat + "\" ");
        xml.append(DEST_IPLIST + "=\"" + this.destIPList + "\"");
        xml.append("></AesDestDefn>");

        return xml.toString();
    }

}
