/*
 * Holds the persisted settings of a RADIUS accounting server entry on a device, namely address,
 * port, shared key, admin and IPsec/VPN options and retransmit timeout, together with their
 * defaults, ranges and enumeration codes. It also ties the entry to templates. compliesWith checks
 * field by field whether the entry matches a RadiusAcctServerTemplate, and lookupTemplateObject
 * queries stored templates by address and port. buildTemplateObject copies the settings into a new
 * template. The string constants name the persisted properties and serve as field names in
 * queries. propagatePartitionMask passes a mask down through the parent class, then stores it on
 * this object and saves it.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 *         This is the class that implements the ManagedObject interface.
 */
public abstract class RadiusAcctServerCG extends TemplateInstance {



    /** Name the the class is known by. */
    public static final String CLASSNAME = "RadiusAcctServer";


    /** Field serverPort. */
    public static final int DEFAULT_SERVER_PORT = 1813;
    /**
     * Port bounds 1 to 65535 span the whole range of a 16-bit port number except 0; the default
     * 1813 lies inside it.
     */
    public static final long MIN_SERVER_PORT = 1;
    public static final long MAX_SERVER_PORT = 65535;

    /** Field serverKey. */
    public static final int MAX_LENGTH_SERVER_KEY = 128;

    /** Field adminStatus. */
    public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
    /**
     * Admin status is a two-value code, 0 or 1; each __COUNT constant gives how many values its
     * enumeration has.
     */
    public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;

    /** Field serverKeyFormat. */
    public static final int ENUM_SERVER_KEY_FORMAT_HEX = 1;
    /**
     * Key format codes start at 1, so a value of 0 is outside this enumeration even though the
     * count is 2.
     */
    public static final int ENUM_SERVER_KEY_FORMAT_ASCII = 2;
    public static final int ENUM_SERVER_KEY_FORMAT__COUNT = 2;

    /** Field ipsecStatus. */
    public static final int ENUM_IPSEC_STATUS_DISABLE = 0;
    /**
     * IPsec status uses the same 0/1 disable/enable coding as admin status.
     */
    public static final int ENUM_IPSEC_STATUS_ENABLE = 1;
    public static final int ENUM_IPSEC_STATUS__COUNT = 2;

    /** Field vpnEncrType. */
    public static final int ENUM_VPN_ENCR_TYPE_NONE = 0;
    /**
     * Encryption codes run 0 to 3, four values; the default declared further down is TRIPLE_DES,
     * code 2.
     */
    public static final int ENUM_VPN_ENCR_TYPE_DES = 1;
    public static final int ENUM_VPN_ENCR_TYPE_TRIPLE_DES = 2;
    public static final int ENUM_VPN_ENCR_TYPE_AES_CBC = 3;
    public static final int ENUM_VPN_ENCR_TYPE__COUNT = 4;

    /** Field vpnAuthType. */
    public static final int ENUM_VPN_AUTH_TYPE_NONE = 0;
    /**
     * Authentication codes run 0 to 2, three values; the default declared further down is
     * HMAC_SHA1, code 2.
     */
    public static final int ENUM_VPN_AUTH_TYPE_HMAC_MD5 = 1;
    public static final int ENUM_VPN_AUTH_TYPE_HMAC_SHA1 = 2;
    public static final int ENUM_VPN_AUTH_TYPE__COUNT = 3;

    /** Field vpnIkePhase1Mode. */
    public static final int ENUM_VPN_IKE_PHASE1_MODE_MAIN = 1;
    /**
     * Phase 1 mode codes are 1 and 2; the default is MAIN, code 1.
     */
    public static final int ENUM_VPN_IKE_PHASE1_MODE_AGGRESSIVE = 2;
    public static final int ENUM_VPN_IKE_PHASE1_MODE__COUNT = 2;

    /** Field vpnIkeLifetime (seconds). */
    public static final int DEFAULT_VPN_IKE_LIFETIME = 28800;
    /**
     * Lifetime bounds are in seconds, 1800 to 57600; the default 28800 seconds, 8 hours, lies
     * between them.
     */
    public static final long MIN_VPN_IKE_LIFETIME = 1800; // 30 minutes convert to seconds
    public static final long MAX_VPN_IKE_LIFETIME = 57600; // 960 minutes convert to seconds

    /** Field vpnIkeDhGroup. */
    public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_1 = 1;
    public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_2 = 2;
    /**
     * Diffie-Hellman group codes are 1, 2 and 5, so the count of 3 is not the largest code; a
     * check against 1..count would reject group 5.
     */
    public static final int ENUM_VPN_IKE_DH_GROUP_GROUP_5 = 5;
    public static final int ENUM_VPN_IKE_DH_GROUP__COUNT = 3;

    /** Field networkUserConfig. */
    public static final int ENUM_NETWORK_USER_CONFIG_DISABLE = 0;
    /**
     * Network user config is another 0/1 disable/enable code.
     */
    public static final int ENUM_NETWORK_USER_CONFIG_ENABLE = 1;
    public static final int ENUM_NETWORK_USER_CONFIG__COUNT = 2;

    /** Field retransmitTimeout. */
    public static final int DEFAULT_RETRANSMIT_TIMEOUT = 2;
    /**
     * Retransmit timeout bounds are 2 to 30, and the default equals the minimum.
     */
    public static final long MIN_RETRANSMIT_TIMEOUT = 2;
    public static final long MAX_RETRANSMIT_TIMEOUT = 30;


    /** Field serverIndex. */
protected int serverIndex = 0;

    /** Field serverAddress. */
protected String serverAddress = null;

    /** Field serverPort. */
protected int serverPort = DEFAULT_SERVER_PORT;

    /** Field serverKey. */
protected String serverKey = null;

    /** Field adminStatus. */
protected int adminStatus = ENUM_ADMIN_STATUS_DISABLE;

    /** Field serverKeyFormat. */
protected int serverKeyFormat = DEFAULT_SERVER_KEY_FORMAT;
/**
 * Instance fields can use static constants declared further down, because static constants are set
 * when the class is initialized, before any object is constructed.
 */
public static final int DEFAULT_SERVER_KEY_FORMAT = ENUM_SERVER_KEY_FORMAT_ASCII;

    /** Field ipsecStatus. */
protected int ipsecStatus = ENUM_IPSEC_STATUS_DISABLE;

    /** Field vpnEncrType. */
protected int vpnEncrType = DEFAULT_VPN_ENCR_TYPE;
/**
 * Default encryption is TRIPLE_DES, code 2.
 */
public static final int DEFAULT_VPN_ENCR_TYPE = ENUM_VPN_ENCR_TYPE_TRIPLE_DES;

    /** Field vpnAuthType. */
protected int vpnAuthType = DEFAULT_VPN_AUTH_TYPE;
/**
 * Default authentication is HMAC_SHA1, code 2.
 */
public static final int DEFAULT_VPN_AUTH_TYPE = ENUM_VPN_AUTH_TYPE_HMAC_SHA1;

    /** Field vpnIkePhase1Mode. */
protected int vpnIkePhase1Mode = DEFAULT_VPN_IKE_PHASE1_MODE;
/**
 * Default phase 1 mode is MAIN, code 1.
 */
public static final int DEFAULT_VPN_IKE_PHASE1_MODE = ENUM_VPN_IKE_PHASE1_MODE_MAIN;

    /** Field vpnIkeLifetime (seconds). */
protected int vpnIkeLifetime = DEFAULT_VPN_IKE_LIFETIME;

    /** Field vpnIkeDhGroup. */
protected int vpnIkeDhGroup = DEFAULT_VPN_IKE_DH_GROUP;
/**
 * Default DH group is GROUP_2, code 2.
 */
public static final int DEFAULT_VPN_IKE_DH_GROUP = ENUM_VPN_IKE_DH_GROUP_GROUP_2;

    /** Field networkUserConfig. */
protected int networkUserConfig = ENUM_NETWORK_USER_CONFIG_DISABLE;

    /** Field retransmitTimeout. */
protected int retransmitTimeout = DEFAULT_RETRANSMIT_TIMEOUT;

    /** Field SERVER_INDEX. */
    public static final String SERVER_INDEX = "serverIndex";

    /** Field SERVER_ADDRESS. */
    public static final String SERVER_ADDRESS = "serverAddress";

    /** Field SERVER_PORT. */
    public static final String SERVER_PORT = "serverPort";

    /** Field SERVER_KEY. */
    public static final String SERVER_KEY = "serverKey";

    /** Field ADMIN_STATUS. */
    public static final String ADMIN_STATUS = "adminStatus";

    /** Field SERVER_KEY_FORMAT. */
    public static final String SERVER_KEY_FORMAT = "serverKeyFormat";

    /** Field IPSEC_STATUS. */
    public static final String IPSEC_STATUS = "ipsecStatus";

    /** Field VPN_ENCR_TYPE. */
    public static final String VPN_ENCR_TYPE = "vpnEncrType";

    /** Field VPN_AUTH_TYPE. */
    public static final String VPN_AUTH_TYPE = "vpnAuthType";

    /** Field VPN_IKE_PHASE1_MODE. */
    public static final String VPN_IKE_PHASE1_MODE = "vpnIkePhase1Mode";

    /** Field VPN_IKE_LIFETIME. */
    public static final String VPN_IKE_LIFETIME = "vpnIkeLifetime";

    /** Field VPN_IKE_DH_GROUP. */
    public static final String VPN_IKE_DH_GROUP = "vpnIkeDhGroup";

    /** Field NETWORK_USER_CONFIG. */
    public static final String NETWORK_USER_CONFIG = "networkUserConfig";

    /** Field RETRANSMIT_TIMEOUT. */
    public static final String RETRANSMIT_TIMEOUT = "retransmitTimeout";

	/**
	 * Gets the persistent class, this can be overridden to have a the data of
	 * the object saved in another table
	 * 
	 * @return The persistent class of this object
	 */
	public Class< ? > getEntityClass() {
		// Objects of this abstract class are persisted under the concrete RadiusAcctServer class.
		return RadiusAcctServer.class;
	}

    /**
     * 
     * 
     * @return int
     */
    public int getServerIndex() {
	return serverIndex;
    }

    /**
     * Sets the serverIndex.
     * 
     * @param serverIndex
     *            The serverIndex to set
     */
    public void setServerIndex( final int serverIndex) {
	this.serverIndex = serverIndex;
    }


    /**
     * 
     * 
     * @return String
     */
    public String getServerAddress() {
	return serverAddress;
    }

    /**
     * Sets the serverAddress.
     * 
     * @param serverAddress
     *            The serverAddress to set
     */
    public void setServerAddress( final String serverAddress) {
	this.serverAddress = serverAddress;
    }
    /**
     * 
     * 
     * @return int
     */
    public int getServerPort() {
	return serverPort;
    }

    /**
     * Sets the serverPort.
     * 
     * @param serverPort
     *            The serverPort to set
     */
    public void setServerPort( final int serverPort) {
	// The value is stored as given; MIN_SERVER_PORT and MAX_SERVER_PORT are not applied in this
	// setter.
	this.serverPort = serverPort;
    }
    /**
     * 
     * 
     * @return String
     */
    public String getServerKey() {
	return serverKey;
    }

    /**
     * Sets the serverKey.
     * 
     * @param serverKey
     *            The serverKey to set
     */
    public void setServerKey( final String serverKey) {
	// The key is stored as given; MAX_LENGTH_SERVER_KEY is not applied in this setter.
	this.serverKey = serverKey;
    }
    /**
     * Get the adminStatus
     * 
     * 
     * @return int
     */
    public int getAdminStatus() {
	return adminStatus;
    }

    /**
     * Sets the adminStatus.
     * 
     * @param adminStatus
     *            The adminStatus to set
     */
    public void setAdminStatus( final int adminStatus) {
	// Any int is accepted here; the ENUM_ADMIN_STATUS constants are not checked in this setter.
	this.adminStatus = adminStatus;
    }
    /**
     * <pre>
     * 1: HEXIDECIMAL
     * 2: ASCII
     * </pre>
     * 
     * 
     * @return int
     */
    public int getServerKeyFormat() {
	return serverKeyFormat;
    }

    /**
     * Sets the serverKeyFormat.
     * 
     * @param serverKeyFormat
     *            The serverKeyFormat to set
     */
    public void setServerKeyFormat( final int serverKeyFormat) {
	this.serverKeyFormat = serverKeyFormat;
    }
    /**
     * Get the ipsecStatus
     * 
     * 
     * @return int
     */
    public int getIpsecStatus() {
	return ipsecStatus;
    }

    /**
     * Sets the ipsecStatus.
     * 
     * @param ipsecStatus
     *            The ipsecStatus to set
     */
    public void setIpsecStatus( final int ipsecStatus) {
	this.ipsecStatus = ipsecStatus;
    }
    /**
     * <pre>
     * 0: NONE
     * 1: DES
     * 2: TRIPLEDES
     * 3: AESCBC
     * </pre>
     * 
     * 
     * @return int
     */
    public int getVpnEncrType() {
	return vpnEncrType;
    }

    /**
     * Sets the vpnEncrType.
     * 
     * @param vpnEncrType
     *            The vpnEncrType to set
     */
    public void setVpnEncrType( final int vpnEncrType) {
	this.vpnEncrType = vpnEncrType;
    }
    /**
     * <pre>
     * 0: NONE
     * 1: HMACMD5
     * 2: HMACSHA1
     * </pre>
     * 
     * 
     * @return int
     */
    public int getVpnAuthType() {
	return vpnAuthType;
    }

    /**
     * Sets the vpnAuthType.
     * 
     * @param vpnAuthType
     *            The vpnAuthType to set
     */
    public void setVpnAuthType( final int vpnAuthType) {
	this.vpnAuthType = vpnAuthType;
    }
    /**
     * <pre>
     * 1: Main
     * 2: Aggressive
     * </pre>
     * 
     * 
     * @return int
     */
    public int getVpnIkePhase1Mode() {
	return vpnIkePhase1Mode;
    }

    /**
     * Sets the vpnIkePhase1Mode.
     * 
     * @param vpnIkePhase1Mode
     *            The vpnIkePhase1Mode to set
     */
    public void setVpnIkePhase1Mode( final int vpnIkePhase1Mode) {
	this.vpnIkePhase1Mode = vpnIkePhase1Mode;
    }
    /**
     * 
     * 
     * @return int
     */
    public int getVpnIkeLifetime() {
	return vpnIkeLifetime;
    }

    /**
     * Sets the vpnIkeLifetime (seconds).
     * 
     * @param vpnIkeLifetime
     *            The vpnIkeLifetime to set
     */
    public void setVpnIkeLifetime( final int vpnIkeLifetime) {
	// The value is in seconds and is stored without comparing it to MIN_VPN_IKE_LIFETIME or
	// MAX_VPN_IKE_LIFETIME.
	this.vpnIkeLifetime = vpnIkeLifetime;
    }
    /**
     * <pre>
     * 1: Group 1
     * 2: Group 2
     * 5: Group 5
     * </pre>
     * 
     * 
     * @return int
     */
    public int getVpnIkeDhGroup() {
	return vpnIkeDhGroup;
    }

    /**
     * Sets the vpnIkeDhGroup.
     * 
     * @param vpnIkeDhGroup
     *            The vpnIkeDhGroup to set
     */
    public void setVpnIkeDhGroup( final int vpnIkeDhGroup) {
	this.vpnIkeDhGroup = vpnIkeDhGroup;
    }
    /**
     * Get the networkUserConfig
     * 
     * 
     * @return int
     */
    public int getNetworkUserConfig() {
	return networkUserConfig;
    }

    /**
     * Sets the networkUserConfig.
     * 
     * @param networkUserConfig
     *            The networkUserConfig to set
     */
    public void setNetworkUserConfig( final int networkUserConfig) {
	this.networkUserConfig = networkUserConfig;
    }
    /**
     * Get the retransmitTimeout
     * 
     * 
     * @return int
     */
    public int getRetransmitTimeout() {
	return retransmitTimeout;
    }

    /**
     * Sets the retransmitTimeout.
     * 
     * @param retransmitTimeout
     *            The retransmitTimeout to set
     */
    public void setRetransmitTimeout( final int retransmitTimeout) {
	this.retransmitTimeout = retransmitTimeout;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask
     * (com.cisco.common.util.PartitionMask)
     */
    public void propagatePartitionMask(PartitionMask mask)
	    throws InternalException, ObjectNotFoundException,
	    ValidationException {
        
        // The parent class handles propagation first. This object then takes the mask and is
        // saved, so the stored association follows the new mask.
        super.propagatePartitionMask (mask);     

        // Update group Id
        setPartitionMask (mask);
        
        // Persist this to update association
        RadiusAcctServerCG partitionedObject = (RadiusAcctServerCG)
            ObjectManager.getInstance().saveObject (this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
     */
    public String getObjectName() {
    	// Builds a label such as "RADIUS Acct Server <device address>/2" for server index 2, using
    	// the device address from the parent class.
    	StringBuilder rv = new StringBuilder();
	    rv.append("RADIUS Acct Server ");
	    rv.append (getDeviceIpAddress());
        rv.append("/" + getServerIndex());
    	return rv.toString();
    }

    public boolean compliesWith(TemplateObject template) {
	// Any other template type, and null, never complies, because instanceof is false for null.
	if ( !(template instanceof RadiusAcctServerTemplate) ) {
	    return false;
	}
	
	RadiusAcctServerTemplate castTemplate = (RadiusAcctServerTemplate) template;
	        
	// Null-aware comparison: two null addresses match, while a null on only one side does not.
	if ( (castTemplate.getServerAddress()==null && this.getServerAddress()!=null) || (castTemplate.getServerAddress()!=null && !castTemplate.getServerAddress().equals(this.getServerAddress())) ) {
	    return false;
	}

	// Numeric settings are compared with != and must be exactly equal.
	if ( castTemplate.getServerPort()!=this.getServerPort() ) {
		return false;
		}

	// The server key uses the same null-aware rule as the address.
	if ( (castTemplate.getServerKey()==null && this.getServerKey()!=null) || (castTemplate.getServerKey()!=null && !castTemplate.getServerKey().equals(this.getServerKey())) ) {
	    return false;
	}

	if ( castTemplate.getAdminStatus()!=this.getAdminStatus() ) {
		return false;
		}

	// Key format is compared as a code, so the same key text in HEX and in ASCII format does not
	// comply.
	if ( castTemplate.getServerKeyFormat()!=this.getServerKeyFormat() ) {
		return false;
		}

	if ( castTemplate.getIpsecStatus()!=this.getIpsecStatus() ) {
		return false;
		}

	if ( castTemplate.getVpnEncrType()!=this.getVpnEncrType() ) {
		return false;
		}

	if ( castTemplate.getVpnAuthType()!=this.getVpnAuthType() ) {
		return false;
		}

	if ( castTemplate.getVpnIkePhase1Mode()!=this.getVpnIkePhase1Mode() ) {
		return false;
		}

	if ( castTemplate.getVpnIkeLifetime()!=this.getVpnIkeLifetime() ) {
		return false;
		}

	if ( castTemplate.getVpnIkeDhGroup()!=this.getVpnIkeDhGroup() ) {
		return false;
		}

	if ( castTemplate.getNetworkUserConfig()!=this.getNetworkUserConfig() ) {
		return false;
		}

	if ( castTemplate.getRetransmitTimeout()!=this.getRetransmitTimeout() ) {
		return false;
		}

	// True only when all thirteen settings are equal; serverIndex is never compared, so entries at
	// different indexes with equal settings comply with the same template.
	return true;
    }

    /**
     * Finds a stored template by address and port only. Other settings such as the key are not
     * part of the query, so the template found may differ from this entry in them.
     */
    protected TemplateObject lookupTemplateObject() throws InternalException {

	TemplateObject returnTemplate = null;
        
	Properties fields = new Properties();
	Collection isNullFields = new ArrayList();
        
	if (this.getServerAddress() != null) {
		fields.put(SERVER_ADDRESS, this.getServerAddress());
	}
	else {
		// A null address is matched with an IS NULL clause, because an equality test against null
		// would not find it.
		isNullFields.add(SERVER_ADDRESS);
        }

	// The port is always added, so the allEq clause below is always present in the query.
	fields.put(SERVER_PORT, new Integer(this.getServerPort()));
        
	QueryCriteria queryCriteria = new QueryCriteria(RadiusAcctServerTemplate.class);
	ExpressionList exprList = null;
        
	exprList = Exprs.andList();
        
	for (Iterator iterator = isNullFields.iterator(); iterator.hasNext();) {
		exprList.add(Exprs.isNull((String)iterator.next()));
	}
        
	if (!fields.isEmpty()) {
		exprList.add(Exprs.allEq(fields));
	}

	// exclude the filler template
	exprList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));

	queryCriteria.setExpression(exprList);
        
	List results = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
        
	// With no match null is returned; with several matches, the first one the query returns is
	// used.
	if (results.isEmpty()) {
		returnTemplate = null;
	}
	else {
		returnTemplate = (TemplateObject)results.get(0);
        }

	return returnTemplate;
    }

    protected TemplateObject buildTemplateObject() {

	// Copies every setting that compliesWith compares, so the new template complies with this
	// entry; serverIndex and the template name are not set here.
	RadiusAcctServerTemplate returnTemplate = new RadiusAcctServerTemplate();
        
	returnTemplate.setServerAddress(this.getServerAddress());
	returnTemplate.setServerPort(this.getServerPort());
	returnTemplate.setServerKey(this.getServerKey());
	returnTemplate.setAdminStatus(this.getAdminStatus());
	returnTemplate.setServerKeyFormat(this.getServerKeyFormat());
	returnTemplate.setIpsecStatus(this.getIpsecStatus());
	returnTemplate.setVpnEncrType(this.getVpnEncrType());
	returnTemplate.setVpnAuthType(this.getVpnAuthType());
	returnTemplate.setVpnIkePhase1Mode(this.getVpnIkePhase1Mode());
	returnTemplate.setVpnIkeLifetime(this.getVpnIkeLifetime());
	returnTemplate.setVpnIkeDhGroup(this.getVpnIkeDhGroup());
	returnTemplate.setNetworkUserConfig(this.getNetworkUserConfig());
	returnTemplate.setRetransmitTimeout(this.getRetransmitTimeout());
        
	return returnTemplate;
    }
}
