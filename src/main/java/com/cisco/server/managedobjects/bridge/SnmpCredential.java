/*
 * Holds one device's SNMP read and write credentials and version switches on top of the storage in
 * SnmpCredentialCG, and maps them to and from an AddNodeInput. The IP-address constructor seeds a
 * full set of fixed values with only v2 enabled, and the copy constructor clones the credentials
 * of another instance. updateRef pushes this object's values into an AddNodeInput, and
 * updateFromRef pulls them back. Every secret passes through the superclass getters and setters,
 * which decrypt and encrypt as they go. The object also serves as its own SnmpPropertiesIf.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.server.common.AddNodeInput;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;

public class SnmpCredential extends SnmpCredentialCG implements SnmpPropertiesIf
{
	/**
	 * These are plain version labels; readSnmpVersion and writeSnmpVersion are separate free-form
	 * strings that are stored as given.
	 */
	public static final String SNMP_VERSION_V1 = "v1";
	public static final String SNMP_VERSION_V2 = "v2";
	public static final String SNMP_VERSION_V3 = "v3";

	/**
	 * Leaves every field at the initial values declared in SnmpCredentialCG, so all three versions
	 * start enabled and every secret starts null.
	 */
	public SnmpCredential()
	{
	}

	/**
	 * Unlike the no-argument form, this enables only v2, sets both auth and privacy types to NONE,
	 * and uses 3 retries and a timeout of 4 instead of the class defaults of 2 and 2. Each secret
	 * goes through its encrypting setter.
	 */
	public SnmpCredential( String ipAddress)
	{
		setSnmpV1WriteCommunity( "private");
		setWriteCommunity( "private");
		setWriteUserName( "admin");
		setWriteAuthPasswd( "default");
		setWritePrivacyPasswd( "default");
		setWriteAuthType( ENUM_WRITE_AUTH_TYPE_NONE);
		setWritePrivType( ENUM_WRITE_PRIV_TYPE_NONE);
		setWriteRetries( 3);
		setWriteTimeout( 4);

		setReadCommunity( "private");
		setSnmpV1ReadCommunity( "private");
		setReadUserName( "admin");
		setReadAuthPasswd( "default");
		setReadPrivacyPasswd( "default");
		setReadAuthType( ENUM_READ_AUTH_TYPE_NONE);
		setReadPrivType( ENUM_READ_PRIV_TYPE_NONE);
		setReadRetries( 3);
		setReadTimeout( 4);

		setSnmpV1Enabled(false);
		setSnmpV2Enabled(true);
		setSnmpV3Enabled(false);

		setIpAddress( ipAddress);
	}

	/**
	 * Copies field by field through the getters, so each secret is decrypted from newsnmp and
	 * passed through this object's own encrypting setter rather than sharing stored text. A null
	 * newsnmp throws NullPointerException.
	 */
	public SnmpCredential(SnmpCredential newsnmp)
	{
		setSnmpV1WriteCommunity( newsnmp.getSnmpV1WriteCommunity());
		setWriteCommunity( newsnmp.getWriteCommunity());
		setWriteUserName( newsnmp.getWriteUserName());
		setWriteAuthPasswd( newsnmp.getWriteAuthPasswd());
		setWritePrivacyPasswd( newsnmp.getWritePrivacyPasswd());
		setWriteAuthType( newsnmp.getWriteAuthType());
		setWritePrivType( newsnmp.getWritePrivType());
		setWriteRetries( newsnmp.getWriteRetries());
		setWriteTimeout( newsnmp.getWriteTimeout());

		setReadCommunity( newsnmp.getReadCommunity());
		setSnmpV1ReadCommunity( newsnmp.getSnmpV1ReadCommunity());
		setReadUserName( newsnmp.getReadUserName());
		setReadAuthPasswd( newsnmp.getReadAuthPasswd());
		setReadPrivacyPasswd( newsnmp.getReadPrivacyPasswd());
		setReadAuthType( newsnmp.getReadAuthType());
		setReadPrivType( newsnmp.getReadPrivType());
		setReadRetries( newsnmp.getReadRetries());
		setReadTimeout( newsnmp.getReadTimeout());

		setSnmpV1Enabled( newsnmp.getSnmpV1Enabled());
		setSnmpV2Enabled( newsnmp.getSnmpV2Enabled());
		setSnmpV3Enabled( newsnmp.getSnmpV3Enabled());
	}

	/**
	 * Returns this object itself, so changes made through the returned interface change this
	 * credential directly.
	 */
	public SnmpPropertiesIf getSnmpProperties()
	{
		return this;
	}

	/**
	 * Precondition: ipAddress must be set, because trim() on null throws NullPointerException.
	 * Copies the address, both community sets, the v3 user, auth and privacy settings and the
	 * version switches into snmp. The three discovery flags are fixed to one enabled and two
	 * disabled, and the telnet and enable login fields are cleared to null whatever snmp held
	 * before.
	 */
	public void updateRef(AddNodeInput snmp)
	{
		snmp.setIpAddress( getIpAddress().trim());
		snmp.setSnmpV1ReadCommunity( getSnmpV1ReadCommunity());
		snmp.setSnmpV1WriteCommunity( getSnmpV1WriteCommunity());
		snmp.setReadCommunity( getReadCommunity());
		snmp.setWriteCommunity( getWriteCommunity());
		snmp.setReadSnmpVersion( getReadSnmpVersion());
		snmp.setWriteSnmpVersion( getWriteSnmpVersion());
		snmp.setNetmask(getNetworkMask());
		snmp.setPort(getSnmpPortNumber());
		snmp.setDiscoverSwitch(false);
		snmp.setDiscoverAironet(true);
		snmp.setDiscoverOrinoco(false);

		snmp.setReadUserName( getReadUserName());
		snmp.setReadAuthPasswd( getReadAuthPasswd());
		snmp.setReadAuthType( getReadAuthType());
		snmp.setReadPrivacyPasswd( getReadPrivacyPasswd());
		snmp.setReadPrivType( getReadPrivType());
		snmp.setReadRetries( getReadRetries());
		snmp.setReadTimeout( getReadTimeout());

		snmp.setWriteUserName( getWriteUserName());
		snmp.setWriteAuthPasswd( getWriteAuthPasswd());
		snmp.setWriteAuthType( getWriteAuthType());
		snmp.setWritePrivacyPasswd( getWritePrivacyPasswd());
		snmp.setWritePrivType( getWritePrivType());
		snmp.setWriteRetries( getWriteRetries());
		snmp.setWriteTimeout( getWriteTimeout());

		snmp.setTelnetUserName( null);
		snmp.setTelnetPassword( null);
		snmp.setEnableUserName( null);
		snmp.setEnablePassword( null);
		snmp.setIpAddress( getIpAddress().trim());

		snmp.setSnmpV1Enabled( getSnmpV1Enabled());
		snmp.setSnmpV2Enabled( getSnmpV2Enabled());
		snmp.setSnmpV3Enabled( getSnmpV3Enabled());
	}

	/**
	 * Reads only the fields listed here from snmp; snmpPortNumber, trapPortNumber and sysOid keep
	 * their current values.
	 */
	public void updateFromRef(AddNodeInput snmp)
	{
		setReadSnmpVersion( snmp.getReadSnmpVersion());
		setReadCommunity( snmp.getReadCommunity());
		setSnmpV1ReadCommunity( snmp.getSnmpV1ReadCommunity());
		setReadUserName( snmp.getReadUserName());
		setReadAuthPasswd( snmp.getReadAuthPasswd());
		setReadAuthType( snmp.getReadAuthType());
		setReadPrivacyPasswd( snmp.getReadPrivacyPasswd());
		setReadPrivType( snmp.getReadPrivType());
		setReadRetries( snmp.getReadRetries());
		setReadTimeout( snmp.getReadTimeout());

		setWriteSnmpVersion( snmp.getWriteSnmpVersion());
		setWriteCommunity( snmp.getWriteCommunity());
		setSnmpV1WriteCommunity( snmp.getSnmpV1WriteCommunity());
		setWriteUserName( snmp.getWriteUserName());
		setWriteAuthPasswd( snmp.getWriteAuthPasswd());
		setWriteAuthType( snmp.getWriteAuthType());
		setWritePrivacyPasswd( snmp.getWritePrivacyPasswd());
		setWritePrivType( snmp.getWritePrivType());
		setWriteRetries( snmp.getWriteRetries());
		setWriteTimeout( snmp.getWriteTimeout());
		setIpAddress( snmp.getIpAddress());
		setNetworkMask( snmp.getNetmask());

		setSnmpV1Enabled( snmp.isSnmpV1Enabled());
		setSnmpV2Enabled( snmp.isSnmpV2Enabled());
		setSnmpV3Enabled( snmp.isSnmpV3Enabled());
	}

	/**
	 * Reads the same ipAddress field as getIpAddress, so the device-address and IP-address
	 * accessors always agree.
	 */
	public String getDeviceIpAddress()
	{
		return ipAddress;
	}

	public String getProductVersion()
	{
		return null;
	}

	/**
	 * Status and product version are not stored: getStatus always returns 0, getProductVersion
	 * always returns null, and both setters discard their argument.
	 */
	public int getStatus()
	{
		return 0;
	}

	public void setDeviceIpAddress( String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public void setProductVersion( String productVersion)
	{
	}

	public void setStatus( int status)
	{
	}

	@Override
	public int getSnmpPortNumber()
	{
		return snmpPortNumber;
	}

	@Override
	public String getSysOid()
	{
		return null;
	}

	@Override
	public int getTrapPortNumber()
	{
		return trapPortNumber;
	}

	@Override
	public void setSnmpPortNumber( int snmpPortNumber)
	{
		this.snmpPortNumber = snmpPortNumber;
	}

	@Override
	public void setSysOid( String sysOid)
	{
		this.sysOid = sysOid;
	}

	@Override
	public void setTrapPortNumber( int trapPortNumber)
	{
		this.trapPortNumber = trapPortNumber;
	}
}
