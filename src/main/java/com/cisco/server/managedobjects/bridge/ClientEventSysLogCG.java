/*
 * Holds one syslog-style client event for a device: the client MAC address, a sequence number, the
 * client's timestamp and the message text. It follows the same pattern as the RSNA log record:
 * ClientEventSysLog is the concrete entity class, field-name constants serve property lookups, a
 * partition-mask update saves immediately, and a label is built from device address, MAC and
 * sequence number.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientEventSysLogCG extends DeviceObject
{
	public static final String CLASSNAME = "ClientEventSysLog";  


	protected String syslogmacAddress = null;
	protected int syslogsequenceNum = 0;
	protected long syslogclientTimeStamp = 0;
	protected String syslogmessage = null;


	public static final String SYSLOGMAC_ADDRESS="syslogmacAddress";
	public static final String SYSLOGSEQUENCE_NUM="syslogsequenceNum";
	public static final String SYSLOGCLIENT_TIME_STAMP="syslogclientTimeStamp";
	public static final String SYSLOGMESSAGE="syslogmessage";


    public Class<?> getEntityClass()
    {
    	return ClientEventSysLog.class;
    }
    

	public String getSyslogmacAddress()
	{
		return this.syslogmacAddress;
	}

	public void setSyslogmacAddress(String syslogmacAddress)
	{
		this.syslogmacAddress = syslogmacAddress;
	}
	
	public int getSyslogsequenceNum()
	{
		return this.syslogsequenceNum;
	}

	public void setSyslogsequenceNum(int syslogsequenceNum)
	{
		this.syslogsequenceNum = syslogsequenceNum;
	}
	
	public long getSyslogclientTimeStamp()
	{
		return this.syslogclientTimeStamp;
	}

	public void setSyslogclientTimeStamp(long syslogclientTimeStamp)
	{
		this.syslogclientTimeStamp = syslogclientTimeStamp;
	}
	
	public String getSyslogmessage()
	{
		return this.syslogmessage;
	}

	public void setSyslogmessage(String syslogmessage)
	{
		this.syslogmessage = syslogmessage;
	}
 
	/**
	 * The superclass goes first, then this object's own mask is set, then an immediate save
	 * through ObjectManager runs, so the stored record reflects the new mask when the call
	 * returns.
	 */
	public void propagatePartitionMask( PartitionMask inPartitionMask ) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(inPartitionMask);
		setPartitionMask(inPartitionMask);
		ObjectManager om = ObjectManager.getInstance();
		ClientEventSysLogCG cghost = (ClientEventSysLogCG)om.saveObject(this);
	}

	/**
	 * Device address A, MAC M and sequence 3 give "ClientEventSysLog A/M/3"; the message text is
	 * never part of the label.
	 */
	public String getObjectName()
	{
		StringBuilder buf = new StringBuilder();
          buf.append("ClientEventSysLog ");
          buf.append(getDeviceIpAddress());
          buf.append("/" + getSyslogmacAddress());
          buf.append("/" + getSyslogsequenceNum());
         
          return buf.toString();
	}
	

}
