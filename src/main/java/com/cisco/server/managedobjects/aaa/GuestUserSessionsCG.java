/*
 * Generated record of one guest-user session seen on a device. It holds the user name, session id,
 * client MAC and IP with the IP's address type, the access point MAC, login and logout times, and
 * received and transmitted byte counts. Each value is a plain field with a getter and setter, with
 * no checks or conversions. Unlike GuestUserCG, it extends DeviceObject rather than
 * TemplateInstance, so it has no template link or compliance test. getObjectName builds a display
 * name from the device IP, user name and session id, and propagatePartitionMask stores the record
 * after updating its mask.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class GuestUserSessionsCG extends DeviceObject
{
	public static final String CLASSNAME = "GuestUserSessions";
	public static final int DEFAULT_CLIENT_IP_ADDR_TYPE = 1;
	public static final int ENUM_CLIENT_IP_ADDR_TYPE_UNKNOWN = 0;
	public static final int ENUM_CLIENT_IP_ADDR_TYPE_IPV4 = 1;
	public static final int ENUM_CLIENT_IP_ADDR_TYPE_IPV6 = 2;
	public static final int ENUM_CLIENT_IP_ADDR_TYPE_IPV4Z = 3;
	public static final int ENUM_CLIENT_IP_ADDR_TYPE_IPV6Z = 4;
	/**
	 * DNS is 16 while the other codes run 0 to 4, so _COUNT (6) is the number of named codes, not
	 * the highest code plus one.
	 */
	public static final int ENUM_CLIENT_IP_ADDR_TYPE_DNS = 16;
	public static final int ENUM_CLIENT_IP_ADDR_TYPE__COUNT = 6;
protected String guestUserName = null;
	protected int sessionId = 0;
	protected String clientMacAddress = null;
	/**
	 * Starts at 1, the IPv4 code, the same as DEFAULT_CLIENT_IP_ADDR_TYPE.
	 */
	protected int clientIpAddrType = 1;
	protected String clientIpAddress = null;
	protected String apMacAddress = null;
	/**
	 * Login and logout times start at 0 and are stored exactly as set, with no check that logout
	 * comes after login.
	 */
	protected long loginTime = 0;
	protected long logoutTime = 0;
	/**
	 * Byte counters are longs, so totals beyond the int limit of about 2.1 billion are kept
	 * without overflow.
	 */
	protected long rxBytes = 0;
	protected long txBytes = 0;
	public static final String GUEST_USER_NAME = "guestUserName";
	public static final String SESSION_ID = "sessionId";
	public static final String CLIENT_MAC_ADDRESS = "clientMacAddress";
	public static final String CLIENT_IP_ADDR_TYPE = "clientIpAddrType";
	public static final String CLIENT_IP_ADDRESS = "clientIpAddress";
	public static final String AP_MAC_ADDRESS = "apMacAddress";
	public static final String LOGIN_TIME = "loginTime";
	public static final String LOGOUT_TIME = "logoutTime";
	public static final String RX_BYTES = "rxBytes";
	public static final String TX_BYTES = "txBytes";
  /**
   * Returns java class associated with this entity.
   */
  public Class<?> getEntityClass() {return GuestUserSessions.class;}
  	
	  public String getGuestUserName()
	  {
	    return guestUserName;
	  }
	  	 
	  	 
	  

	  /**
	   * Sets the name of the guest user
	   * @param guestUserName Name of the guest user
	   */
	  public void setGuestUserName(String guestUserName)
	  {
	    this.guestUserName = guestUserName;
	  }
	  
  	 
	  

	  /**
	   * getObjectName includes this value, so the names of two sessions of one user on one device
	   * differ only here.
	   */
	  public int getSessionId()
	  {
	    return sessionId;
	  }
	  	 
	  	 
	  

	  /**
	   * Sets the session id
	   * @param sessionId Session id
	   */
	  public void setSessionId(int sessionId)
	  {
	    this.sessionId = sessionId;
	  }
	  
  	 
	  

	  public String getClientMacAddress()
	  {
	    return clientMacAddress;
	  }
	  	  
	  

	  /**
	   * Sets Client's MAC address
	   * @param clientMacAddress Client's MAC address
	   */
	  public void setClientMacAddress(String clientMacAddress)
	  {
	    this.clientMacAddress = clientMacAddress;
	  }
	  
  	 
	  

	  public int getClientIpAddrType()
	  {
	    return clientIpAddrType;
	  }
	  	  
	  

	  /**
	   * Sets The logical set of values the property identifying the
	   * type of address in ClientIpAddress (IPv4, DNS, etc..)
	   * @param clientIpAddrType The logical set of values the property identifying the
	   * type of address in ClientIpAddress (IPv4, DNS, etc..)
	   */
	  public void setClientIpAddrType(int clientIpAddrType)
	  {
	    this.clientIpAddrType = clientIpAddrType;
	  }
	  
  	 
	  

	  public String getClientIpAddress()
	  {
	    return clientIpAddress;
	  }
	  	  
	  

	  /**
	   * Sets Client's IP address.
	   * @param clientIpAddress Client's IP address.
	   */
	  public void setClientIpAddress(String clientIpAddress)
	  {
	    this.clientIpAddress = clientIpAddress;
	  }
	  
  	 
	  

	  public String getApMacAddress()
	  {
	    return apMacAddress;
	  }
	  	  
	  

	  /**
	   * Sets The AP to which the client is associated
	   * @param apMacAddress The AP to which the client is associated
	   */
	  public void setApMacAddress(String apMacAddress)
	  {
	    this.apMacAddress = apMacAddress;
	  }
	  
  	 
	  	 
	  

	  public long getLoginTime()
	  {
	    return loginTime;
	  }
	  	  
	  

	  /**
	   * Sets Client's login time
	   * @param loginTime Client's login time
	   */
	  public void setLoginTime(long loginTime)
	  {
	    this.loginTime = loginTime;
	  }
	  
    
	  	 
	  

	  public long getLogoutTime()
	  {
	    return logoutTime;
	  }
	  	  
	  

	  /**
	   * Sets Client's logout time
	   * @param logoutTime Client's logout time
	   */
	  public void setLogoutTime(long logoutTime)
	  {
	    this.logoutTime = logoutTime;
	  }
	  
    
	  	 
	  

	  public long getRxBytes()
	  {
	    return rxBytes;
	  }
	  	  
	  

	  /**
	   * Sets Client's Received bytes
	   * @param rxBytes Client's Received bytes
	   */
	  public void setRxBytes(long rxBytes)
	  {
	    this.rxBytes = rxBytes;
	  }
	  
    
	  	 
	  

	  public long getTxBytes()
	  {
	    return txBytes;
	  }
	  	  
	  

	  /**
	   * Sets Client's Transmitted bytes
	   * @param txBytes Client's Transmitted bytes
	   */
	  public void setTxBytes(long txBytes)
	  {
	    this.txBytes = txBytes;
	  }
	  
  
  /**
   * Propagates partition mask to this cg object and saves it
   */
  public void propagatePartitionMask(PartitionMask mask) 
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(mask);
    setPartitionMask(mask);
    // The save comes last so the stored record holds the mask that was just set.
    GuestUserSessionsCG result = (GuestUserSessionsCG) ObjectManager.getInstance().saveObject(this);
  }
  
    
  public String getObjectName()
  {
    // After the prefix and the device IP, the user name and session id are each added behind a
    // slash, so session 7 of user guest1 ends in /guest1/7. A null user name appears as the text
    // null.
    StringBuilder oname = new StringBuilder();
    oname.append("GuestUserSessions ");
    oname.append(getDeviceIpAddress());
    oname.append("/"+getGuestUserName());
    oname.append("/"+getSessionId());
    return oname.toString();
  }

      }
