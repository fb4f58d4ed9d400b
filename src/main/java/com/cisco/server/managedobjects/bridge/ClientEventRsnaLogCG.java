/*
 * Holds one RSNA client event record attached to a device: a client MAC address, a sequence
 * number, a timestamp, the negotiated authentication type, a result code, cipher OUI lists and
 * capability bits. The class is abstract and reports the concrete ClientEventRsnaLog as its entity
 * class, so persistence works on that subclass while these fields and accessors live here. The
 * string constants name the fields for property-based lookups, and the integer constants give the
 * codes stored in rsnaDataAuthType and rsnaDataResult. propagatePartitionMask updates the
 * partition mask and saves the record straight away, and getObjectName builds a readable label
 * from the device address, MAC and sequence number.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientEventRsnaLogCG extends DeviceObject
{
	public static final String CLASSNAME = "ClientEventRsnaLog";  

	// Enum Format for rsnaDataAuthType.
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_LEAP = 0;
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_EAP_FAST = 1;
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_EAP_TLS = 2;
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_EAP_TTLS = 3;
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_PEAP_V0 = 4;
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_PEAP_V1 = 5;
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_EAP_MD5 = 6;
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_EAP_SIM = 7;
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_PSK = 8;
	public static final int ENUM_RSNA_DATA_AUTH_TYPE_DOT1X_UNKNOWN = 255;
	/**
	 * This counts the named codes, not the highest code. Codes 0 through 8 give nine, and UNKNOWN
	 * at 255 makes ten, so this value cannot bound an array indexed by code.
	 */
	public static final int ENUM_RSNA_DATA_AUTH_TYPE__COUNT = 10;

    // Enum Format for rsnaDataResult.
	public static final int ENUM_RSNA_DATA_RESULT_SUCCESS = 0;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE___GROUP_KEY_HANDSHAKE_TIMEOUT = 1;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE___INFORMATION_ELEMENT_IN_4_WAY_HANDSHAKE_ = 2;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE___INVALID_GROUP_CIPHER = 3;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE___INVALID_PAIRWISE_CIPHER = 4;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE___INVALID_AKMP_ = 5;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE___UNSUPPORTED_RSN_INFORMATION_ELEMENT_VERSION_ = 6;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE___INVALID_RSN_INFORMATION_ELEMENT_CAPABILITIES_ = 7;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE___IEEE_802_1_X_AUTHENTICATION_FAILED = 8;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE___CIPHER_SUITE_REJECTED_PER_SECURITY_POLICY = 9;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE_UNKNOWN_OR_UNSPECIFIED_FAILURE = 10;
	public static final int ENUM_RSNA_DATA_RESULT_FAILURE_UNKNOWN = 255;
	/**
	 * The same rule applies as for the auth-type count: codes 0 through 10 give eleven, and
	 * UNKNOWN at 255 makes twelve.
	 */
	public static final int ENUM_RSNA_DATA_RESULT__COUNT = 12;


	protected String rsnamacAddress = null;
	protected int rsnasequenceNum = 0;
	protected long rsnaTimeStamp = 0;
	protected int rsnaDataVersion = 0;
	protected String rsnatargetssidmacAddress = null;
	/**
	 * Meant to hold one of the ENUM_RSNA_DATA_AUTH_TYPE_ codes; the setter stores any int without
	 * checking it against them.
	 */
	protected int rsnaDataAuthType = 0;
	/**
	 * Holds an ENUM_RSNA_DATA_RESULT_ code, where 0 is success and every other value is a failure
	 * reason; like the auth type, it is stored unchecked.
	 */
	protected int rsnaDataResult = 0;
	protected String rsnaDataElemMultiCastOuis = null;
	protected String rsnaDataElemUnicastCastOuis = null;
	protected String rsnaDataElemAuthOuis = null;
	protected int rsnaDataElemCapabilities = 0;


	/**
	 * Each constant spells its field name exactly, so renaming a field means changing the matching
	 * constant as well.
	 */
	public static final String RSNAMAC_ADDRESS="rsnamacAddress";
	public static final String RSNASEQUENCE_NUM="rsnasequenceNum";
	public static final String RSNA_TIME_STAMP="rsnaTimeStamp";
	public static final String RSNA_DATA_VERSION="rsnaDataVersion";
	public static final String RSNATARGETSSIDMAC_ADDRESS="rsnatargetssidmacAddress";
	public static final String RSNA_DATA_AUTH_TYPE="rsnaDataAuthType";
	public static final String RSNA_DATA_RESULT="rsnaDataResult";
	public static final String RSNA_DATA_ELEM_MULTI_CAST_OUIS="rsnaDataElemMultiCastOuis";
	public static final String RSNA_DATA_ELEM_UNICAST_CAST_OUIS="rsnaDataElemUnicastCastOuis";
	public static final String RSNA_DATA_ELEM_AUTH_OUIS="rsnaDataElemAuthOuis";
	public static final String RSNA_DATA_ELEM_CAPABILITIES="rsnaDataElemCapabilities";

    public Class<?> getEntityClass()
    {
    	return ClientEventRsnaLog.class;
    }
    
    
	public String getRsnamacAddress()
	{
		return this.rsnamacAddress;
	}

	public void setRsnamacAddress(String rsnamacAddress)
	{
		this.rsnamacAddress = rsnamacAddress;
	}
	
	public int getRsnasequenceNum()
	{
		return this.rsnasequenceNum;
	}

	public void setRsnasequenceNum(int rsnasequenceNum)
	{
		this.rsnasequenceNum = rsnasequenceNum;
	}
	
	public long getRsnaTimeStamp()
	{
		return this.rsnaTimeStamp;
	}

	public void setRsnaTimeStamp(long rsnaTimeStamp)
	{
		this.rsnaTimeStamp = rsnaTimeStamp;
	}
	
	public int getRsnaDataVersion()
	{
		return this.rsnaDataVersion;
	}

	public void setRsnaDataVersion(int rsnaDataVersion)
	{
		this.rsnaDataVersion = rsnaDataVersion;
	}
	
	public String getRsnatargetssidmacAddress()
	{
		return this.rsnatargetssidmacAddress;
	}

	public void setRsnatargetssidmacAddress(String rsnatargetssidmacAddress)
	{
		this.rsnatargetssidmacAddress = rsnatargetssidmacAddress;
	}
	
	public int getRsnaDataAuthType()
	{
		return this.rsnaDataAuthType;
	}

	public void setRsnaDataAuthType(int rsnaDataAuthType)
	{
		this.rsnaDataAuthType = rsnaDataAuthType;
	}
	
	public int getRsnaDataResult()
	{
		return this.rsnaDataResult;
	}

	public void setRsnaDataResult(int rsnaDataResult)
	{
		this.rsnaDataResult = rsnaDataResult;
	}
	
	public String getRsnaDataElemMultiCastOuis()
	{
		return this.rsnaDataElemMultiCastOuis;
	}

	public void setRsnaDataElemMultiCastOuis(String rsnaDataElemMultiCastOuis)
	{
		this.rsnaDataElemMultiCastOuis = rsnaDataElemMultiCastOuis;
	}
	
	public String getRsnaDataElemUnicastCastOuis()
	{
		return this.rsnaDataElemUnicastCastOuis;
	}

	public void setRsnaDataElemUnicastCastOuis(String rsnaDataElemUnicastCastOuis)
	{
		this.rsnaDataElemUnicastCastOuis = rsnaDataElemUnicastCastOuis;
	}
	
	public String getRsnaDataElemAuthOuis()
	{
		return this.rsnaDataElemAuthOuis;
	}

	public void setRsnaDataElemAuthOuis(String rsnaDataElemAuthOuis)
	{
		this.rsnaDataElemAuthOuis = rsnaDataElemAuthOuis;
	}
	
	public int getRsnaDataElemCapabilities()
	{
		return this.rsnaDataElemCapabilities;
	}

	public void setRsnaDataElemCapabilities(int rsnaDataElemCapabilities)
	{
		this.rsnaDataElemCapabilities = rsnaDataElemCapabilities;
	}
 
	/**
	 * The superclass handles the mask first, then the mask is recorded on this object and saved
	 * through the shared ObjectManager, so the stored record carries the new mask as soon as the
	 * call returns.
	 */
	public void propagatePartitionMask( PartitionMask inPartitionMask ) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(inPartitionMask);
		setPartitionMask(inPartitionMask);
		ObjectManager om = ObjectManager.getInstance();
		ClientEventRsnaLogCG cghost = (ClientEventRsnaLogCG)om.saveObject(this);
	}

	/**
	 * Joins the fixed prefix, the device IP address, the MAC and the sequence number with slashes.
	 * For example, device address A, MAC M and sequence 7 give "ClientEventRsnaLog A/M/7". A null
	 * MAC appears as the text null.
	 */
	public String getObjectName()
	{
		StringBuilder buf = new StringBuilder();
          buf.append("ClientEventRsnaLog ");
          buf.append(getDeviceIpAddress());
          buf.append("/" + getRsnamacAddress());
          buf.append("/" + getRsnasequenceNum());
         
          return buf.toString();
	}
	

}
