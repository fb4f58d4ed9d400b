/*
 * Concrete switch interface object that adds SNMP access settings to the interface data inherited
 * from SwitchIfCG, and acts as its own SnmpPropertiesIf view through getSnmpProperties. Read and
 * write credentials are kept in parallel sets. Plaintext community strings and passwords are
 * transient, while their encrypted counterparts, user names, versions, security types, retries and
 * timeouts are ordinary fields. updateSnmpProperties and updateSnmpSwitch copy the plaintext
 * credentials and per-direction settings from another source in one pass, leaving encrypted
 * values, ports, sysOid, software version and status as they were. Product version and software
 * version share one field.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.server.managedobjects.common.SnmpPropertiesIf;

/**
 * Inherits portNumber, ifDescr and ifAdminStatus, plus the SnmpPropertiesIf contract, from
 * SwitchIfCG; everything declared here is SNMP access state or device identity.
 */
public class SwitchIf extends SwitchIfCG 
{


/**read Community is Not stored. It is use for transfering data over structure*/
protected transient String readCommunity=null; 
/**
 * Encrypted form of the read community; unlike readCommunity it is not transient, so it is the
 * copy Java serialization keeps.
 */
protected String readCommunityEncrypted=null;
protected String  readSnmpVersion=null;
protected String readUserName=null ;
/**
 * Plaintext v3 authentication password for reads; transient like readCommunity, with
 * readAuthPasswdEncrypted as the retained form.
 */
protected transient String readAuthPasswd=null ;
protected String readAuthPasswdEncrypted=null ;
/**
 * Default security-type codes for reads; the code here only stores and copies them and does not
 * interpret them.
 */
protected int     readAuthType=21;
protected int     readPrivType=2;
protected transient String readPrivacyPasswd=null;
protected String  readPrivacyPasswdEncrypted=null;
/**
 * Read retry count and timeout both default to 2, and both update methods copy them verbatim.
 */
protected int  readRetries=2;
protected int  readTimeout=2;


/**write Community - Not stored! It is use for transfering data over structure*/
protected String writeSnmpVersion=null;
/**
 * The write side mirrors the read side one for one: each transient plaintext value
 * (writeCommunity, writeAuthPasswd, writePrivacyPasswd) has a non-transient encrypted field beside
 * it.
 */
protected transient String writeCommunity=null;
protected String writeCommunityEncrypted=null;
protected String writeUserName=null;
protected transient String writeAuthPasswd=null;
protected String writeAuthPasswdEncrypted=null;
/**
 * Write defaults match the read defaults: auth type 21, priv type 2, 2 retries, timeout 2.
 */
protected int writeAuthType=21;
protected int writePrivType=2;
protected transient String writePrivacyPasswd=null;
protected String writePrivacyPasswdEncrypted=null;
protected int writeRetries=2;
protected int writeTimeout=2;
/**
 * Default SNMP agent port 161 and trap port 162, the standard SNMP ports; neither update method
 * copies them.
 */
protected int snmpPortNumber=161;
protected int trapPortNumber=162;
protected String sysOid=null  ;
protected String softwareVersion=null;
/**
 * Package-private status, defaulting to 0; only getStatus and setStatus touch it here.
 */
int status=0;



public int getStatus() {
	return status;
}
public void setStatus(int status) {
	this.status = status;
}
/*--------------------------------------------------------------------- product version*/
public String getProductVersion() 
	{
		// Returns softwareVersion, so product version and software version are the same value, and
		// setting either one changes both.
		return softwareVersion;
}

public void setProductVersion(String value) 
	{
		softwareVersion=value;
}
/*---------------------------------------------------------------------------- sw version*/
public String getSoftwareVersion() 
	{
		return softwareVersion;
}

public void setSoftwareVersion(String value) 
	{
		softwareVersion=value;
}
/*--------------------------------------------------------------------- Snmp Port Number*/
public int getSnmpPortNumber() 
	{
		return snmpPortNumber;
}

public void setSnmpPortNumber(int value) 
	{
		snmpPortNumber=value;
}
/*------------------------------------------------------------------- Snmp Trap Port Number*/
public int getTrapPortNumber() 
	{
		return trapPortNumber;
}

public void setTrapPortNumber(int value) 
	{
		trapPortNumber=value;
}
/*--------------------------------------------------------------------------------- sysOid*/
public String getSysOid() 
	{
		return sysOid;
}

public void setSysOid(String value) 
	{
		sysOid=value;
}


/**
 * Returns this object itself rather than a copy, so any change made through the returned
 * SnmpPropertiesIf lands on this switch interface.
 */
public SnmpPropertiesIf getSnmpProperties() {
	return this;
}

public String getReadCommunityEncrypted() {
	return readCommunityEncrypted;
}

public void setReadCommunityEncrypted(String readCommunityEncrypted) {
	this.readCommunityEncrypted = readCommunityEncrypted;
}

/**
 * Null until set; because the field is transient, it is also null after Java deserialization even
 * if the encrypted form survives.
 */
public String getReadCommunity() {
	return readCommunity;
}

public void setReadCommunity(String readCommunity) {
	this.readCommunity = readCommunity;
}

public String getReadSnmpVersion() {
	return readSnmpVersion;
}

public void setReadSnmpVersion(String readSnmpVersion) {
	this.readSnmpVersion = readSnmpVersion;
}

public String getReadUserName() {
	return readUserName;
}

public void setReadUserName(String readUserName) {
	this.readUserName = readUserName;
}

public String getReadAuthPasswdEncrypted() {
	return readAuthPasswdEncrypted;
}

public void setReadAuthPasswdEncrypted(String readAuthPasswdEncrypted) {
	this.readAuthPasswdEncrypted = readAuthPasswdEncrypted;
}

public String getReadAuthPasswd() {
	return readAuthPasswd;
}

public void setReadAuthPasswd(String readAuthPasswd) {
	this.readAuthPasswd = readAuthPasswd;
}

public int getReadAuthType() {
	return readAuthType;
}

public void setReadAuthType(int readAuthType) {
	this.readAuthType = readAuthType;
}

public int getReadPrivType() {
	return readPrivType;
}

public void setReadPrivType(int readPrivType) {
	this.readPrivType = readPrivType;
}

public String getReadPrivacyPasswdEncrypted() {
	return readPrivacyPasswdEncrypted;
}

public void setReadPrivacyPasswdEncrypted(String readPrivacyPasswdEncrypted) {
	this.readPrivacyPasswdEncrypted = readPrivacyPasswdEncrypted;
}

public String getReadPrivacyPasswd() {
	return readPrivacyPasswd;
}

public void setReadPrivacyPasswd(String readPrivacyPasswd) {
	this.readPrivacyPasswd = readPrivacyPasswd;
}

public int getReadRetries() {
	return readRetries;
}

public void setReadRetries(int readRetries) {
	this.readRetries = readRetries;
}

public int getReadTimeout() {
	return readTimeout;
}

public void setReadTimeout(int readTimeout) {
	this.readTimeout = readTimeout;
}

public String getWriteSnmpVersion() {
	return writeSnmpVersion;
}

public void setWriteSnmpVersion(String writeSnmpVersion) {
	this.writeSnmpVersion = writeSnmpVersion;
}

public String getWriteCommunityEncrypted() {
	return writeCommunityEncrypted;
}

public void setWriteCommunityEncrypted(String writeCommunityEncrypted) {
	this.writeCommunityEncrypted = writeCommunityEncrypted;
}

public String getWriteCommunity() {
	return writeCommunity;
}

public void setWriteCommunity(String writeCommunity) {
	this.writeCommunity = writeCommunity;
}

public String getWriteUserName() {
	return writeUserName;
}

public void setWriteUserName(String writeUserName) {
	this.writeUserName = writeUserName;
}

public String getWriteAuthPasswdEncrypted() {
	return writeAuthPasswdEncrypted;
}

public void setWriteAuthPasswdEncrypted(String writeAuthPasswdEncrypted) {
	this.writeAuthPasswdEncrypted = writeAuthPasswdEncrypted;
}

public String getWriteAuthPasswd() {
	return writeAuthPasswd;
}

public void setWriteAuthPasswd(String writeAuthPasswd) {
	this.writeAuthPasswd = writeAuthPasswd;
}

public int getWriteAuthType() {
	return writeAuthType;
}

public void setWriteAuthType(int writeAuthType) {
	this.writeAuthType = writeAuthType;
}

public int getWritePrivType() {
	return writePrivType;
}

public void setWritePrivType(int writePrivType) {
	this.writePrivType = writePrivType;
}

public String getWritePrivacyPasswdEncrypted() {
	return writePrivacyPasswdEncrypted;
}

public void setWritePrivacyPasswdEncrypted(String writePrivacyPasswdEncrypted) {
	this.writePrivacyPasswdEncrypted = writePrivacyPasswdEncrypted;
}

public String getWritePrivacyPasswd() {
	return writePrivacyPasswd;
}

public void setWritePrivacyPasswd(String writePrivacyPasswd) {
	this.writePrivacyPasswd = writePrivacyPasswd;
}

public int getWriteRetries() {
	return writeRetries;
}

public void setWriteRetries(int writeRetries) {
	this.writeRetries = writeRetries;
}

public int getWriteTimeout() {
	return writeTimeout;
}

public void setWriteTimeout(int writeTimeout) {
	this.writeTimeout = writeTimeout;
}

/**
 * Overwrites every plaintext credential and per-direction setting with the value from spi, nulls
 * included, so a source that lacks a value clears it here. Encrypted fields, ports, sysOid and the
 * product version are not touched and must be set separately if they have to match.
 */
public void updateSnmpProperties(SnmpPropertiesIf spi) {
	
	//SNMP SNMP v1,v2c variables below
	setReadCommunity(spi.getReadCommunity()); 
	// Every setter is a plain assignment, so the order of these copies carries no meaning.
	setWriteCommunity(spi.getWriteCommunity());
	
	//SNMP v3 variables below
	setReadSnmpVersion(spi.getReadSnmpVersion());	
	setWriteSnmpVersion(spi.getWriteSnmpVersion());
	
	setReadUserName(spi.getReadUserName());	
	setReadAuthPasswd(spi.getReadAuthPasswd());	
	setReadAuthType(spi.getReadAuthType());	
	setReadPrivacyPasswd(spi.getReadPrivacyPasswd());	
	setReadPrivType(spi.getReadPrivType());	
	setReadRetries(spi.getReadRetries());	
	setReadTimeout(spi.getReadTimeout());

	setWriteUserName(spi.getWriteUserName());	
	setWriteAuthPasswd(spi.getWriteAuthPasswd());	
	setWriteAuthType(spi.getWriteAuthType());	
	setWritePrivacyPasswd(spi.getWritePrivacyPasswd());	
	setWritePrivType(spi.getWritePrivType());	
	setWriteRetries(spi.getWriteRetries());	
	setWriteTimeout(spi.getWriteTimeout());

}
/**
 * The same copy as updateSnmpProperties, field for field, but reading from a SnmpSwitch; a setting
 * added to one list is not picked up by the other.
 */
public void updateSnmpSwitch(SnmpSwitch ss) {
	
	//SNMP SNMP v1,v2c variables below
	setReadCommunity(ss.getReadCommunity()); 
	setWriteCommunity(ss.getWriteCommunity());
	
	//SNMP v3 variables below
	setReadSnmpVersion(ss.getReadSnmpVersion());	
	setWriteSnmpVersion(ss.getWriteSnmpVersion());
	
	setReadUserName(ss.getReadUserName());	
	setReadAuthPasswd(ss.getReadAuthPasswd());	
	setReadAuthType(ss.getReadAuthType());	
	setReadPrivacyPasswd(ss.getReadPrivacyPasswd());	
	setReadPrivType(ss.getReadPrivType());	
	setReadRetries(ss.getReadRetries());	
	setReadTimeout(ss.getReadTimeout());

	setWriteUserName(ss.getWriteUserName());	
	setWriteAuthPasswd(ss.getWriteAuthPasswd());	
	setWriteAuthType(ss.getWriteAuthType());	
	setWritePrivacyPasswd(ss.getWritePrivacyPasswd());	
	setWritePrivType(ss.getWritePrivType());	
	setWriteRetries(ss.getWriteRetries());	
	setWriteTimeout(ss.getWriteTimeout());

}
}
