/*
 * Holds one alert as plain stored values: a fixed set of fields with matching getters and setters,
 * plus a string constant spelling each field's name. Nothing here computes or checks those values;
 * they are only assigned and read back. The class adds two behaviours on top of NmsAlert.
 * propagatePartitionMask first lets the parent run its own propagation, then records the mask on
 * this object and saves it through the shared ObjectManager instance. getObjectName builds a
 * display label from the object id.
 */
package com.cisco.server.managedobjects.alerts;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so it is never created directly; it supplies the stored fields and the save-on-mask
 * behaviour to whatever concrete type extends it.
 */
public abstract class WipsAlertCG extends NmsAlert {
	/**
	 * Holds the same text that getObjectName puts in front of the id, though getObjectName writes
	 * the literal itself rather than reading this constant.
	 */
	public static final String CLASSNAME = "WipsAlert";
	/**
	 * Every field starts at 0 or null and no setter checks its argument, so a 0 or null read back
	 * cannot tell "never set" apart from "set to 0 or null".
	 */
	protected int ciscoLwappIpsActive = 0;
	/**
	 * Address strings are stored exactly as given, with no parsing or format check, so any text,
	 * the empty string or null is accepted.
	 */
	protected java.lang.String ciscoLwappIpsSrcIPAddress = null;
	protected long ciscoLwappIpsChannel = 0;
	protected java.lang.String ciscoLwappIpsKAMApIPAddress = null;
	protected long ciscoLwappIpsDescId = 0;
	protected java.lang.String ciscoLwappIpsWLCIPAddress = null;
	/**
	 * The integer address-type fields are kept apart from their address strings; setting one never
	 * changes the other, so keeping the pair consistent is up to the caller.
	 */
	protected int ciscoLwappIpsKAMApIPAddressType = 0;
	protected java.lang.String ciscoLwappIpsDescriptionParams = null;
	protected java.lang.String ciscoLwappIpsWLCMACAddress = null;
	protected java.lang.String ciscoLwappIpsSrcMACAddress = null;
	protected int ciscoLwappIpsWLCIPAddressType = 0;
	/**
	 * These long values are stored as raw numbers; this class fixes no unit or epoch for them and
	 * never compares first-seen with last-seen or disappear times.
	 */
	protected long ciscoLwappIpsLastTimeDisappear = 0;
	protected long ciscoLwappIpsSeverityScore = 0;
	protected java.lang.String ciscoLwappIpsKAMApName = null;
	protected long ciscoLwappIpsLastSeen = 0;
	protected java.lang.String ciscoLwappIpsKAMApMACAddress = null;
	protected long ciscoLwappIpsSeverity = 0;
	protected java.lang.String ciscoLwappIpsDstMACAddress = null;
	/**
	 * Like the other string fields, starts as null until a setter is called.
	 */
	protected java.lang.String ciscoLwappIpsForensicName =null;
	protected java.lang.String ciscoLwappIpsDstIPAddress = null;
	protected long ciscoLwappIpsType = 0;
	protected int ciscoLwappIpsDstIPAddressType = 0;
	protected int ciscoLwappIpsSrcIPAddressType = 0;
	/**
	 * Stored as an ordinary long; nothing in this class uses it for hashing or lookup.
	 */
	protected long ciscoLwappIpsHashKey = 0;
	protected long ciscoLwappIpsFirstSeen = 0;
	/**
	 * Each constant is the exact spelling of the field it names, for example
	 * CISCO_LWAPP_IPS_ACTIVE equals "ciscoLwappIpsActive"; if a field is renamed, its constant has
	 * to be changed with it or the two stop matching.
	 */
	public static final String
			CISCO_LWAPP_IPS_ACTIVE = "ciscoLwappIpsActive";
	public static final String
			CISCO_LWAPP_IPS_SRC_IPADDRESS = "ciscoLwappIpsSrcIPAddress";
	public static final String
			CISCO_LWAPP_IPS_CHANNEL = "ciscoLwappIpsChannel";
	public static final String
			CISCO_LWAPP_IPS_KAMAP_IPADDRESS = "ciscoLwappIpsKAMApIPAddress";
	public static final String
			CISCO_LWAPP_IPS_DESC_ID = "ciscoLwappIpsDescId";
	public static final String
			CISCO_LWAPP_IPS_WLCIPADDRESS = "ciscoLwappIpsWLCIPAddress";
	public static final String
			CISCO_LWAPP_IPS_KAMAP_IPADDRESS_TYPE = "ciscoLwappIpsKAMApIPAddressType";
	public static final String
			CISCO_LWAPP_IPS_DESCRIPTION_PARAMS = "ciscoLwappIpsDescriptionParams";
	public static final String
			CISCO_LWAPP_IPS_WLCMACADDRESS = "ciscoLwappIpsWLCMACAddress";
	public static final String
			CISCO_LWAPP_IPS_SRC_MACADDRESS = "ciscoLwappIpsSrcMACAddress";
	public static final String
			CISCO_LWAPP_IPS_WLCIPADDRESS_TYPE = "ciscoLwappIpsWLCIPAddressType";
	public static final String
			CISCO_LWAPP_IPS_LAST_TIME_DISAPPEAR = "ciscoLwappIpsLastTimeDisappear";
	public static final String
			CISCO_LWAPP_IPS_SEVERITY_SCORE = "ciscoLwappIpsSeverityScore";
	public static final String
			CISCO_LWAPP_IPS_KAMAP_NAME = "ciscoLwappIpsKAMApName";
	public static final String
			CISCO_LWAPP_IPS_LAST_SEEN = "ciscoLwappIpsLastSeen";
	public static final String
			CISCO_LWAPP_IPS_KAMAP_MACADDRESS = "ciscoLwappIpsKAMApMACAddress";
	public static final String
			CISCO_LWAPP_IPS_SEVERITY = "ciscoLwappIpsSeverity";
	public static final String
			CISCO_LWAPP_IPS_DST_MACADDRESS = "ciscoLwappIpsDstMACAddress";
	public static final String
			CISCO_LWAPP_IPS_FORENSIC_NAME = "ciscoLwappIpsForensicName";
	public static final String
			CISCO_LWAPP_IPS_DST_IPADDRESS = "ciscoLwappIpsDstIPAddress";
	public static final String
			CISCO_LWAPP_IPS_TYPE = "ciscoLwappIpsType";
	public static final String
			CISCO_LWAPP_IPS_DST_IPADDRESS_TYPE = "ciscoLwappIpsDstIPAddressType";
	public static final String
			CISCO_LWAPP_IPS_SRC_IPADDRESS_TYPE = "ciscoLwappIpsSrcIPAddressType";
	public static final String
			CISCO_LWAPP_IPS_HASH_KEY = "ciscoLwappIpsHashKey";
	public static final String
			CISCO_LWAPP_IPS_FIRST_SEEN = "ciscoLwappIpsFirstSeen";


	/**
	 * Return the entity Class object for this object.
	 * 
	 * @return The entity Class object.
	 */
	public Class<?> getEntityClass() {
		// Returns the fixed class literal rather than getClass(), so every instance reports
		// WipsAlert as its entity class, whatever its runtime type.
		return WipsAlert.class;
	}

	public int getCiscoLwappIpsActive(){
		return ciscoLwappIpsActive;
	}
	/**
	 * Any int is accepted, negative values included; no range is enforced here.
	 */
	public void setCiscoLwappIpsActive(int ciscoLwappIpsActive){
		this.ciscoLwappIpsActive = ciscoLwappIpsActive;
	}
	public java.lang.String getCiscoLwappIpsSrcIPAddress(){
		return ciscoLwappIpsSrcIPAddress;
	}
	public void setCiscoLwappIpsSrcIPAddress(java.lang.String ciscoLwappIpsSrcIPAddress){
		this.ciscoLwappIpsSrcIPAddress = ciscoLwappIpsSrcIPAddress;
	}
	public long getCiscoLwappIpsChannel(){
		return ciscoLwappIpsChannel;
	}
	/**
	 * The channel is a long taken as given, with no bounds check against valid channel numbers.
	 */
	public void setCiscoLwappIpsChannel(long ciscoLwappIpsChannel){
		this.ciscoLwappIpsChannel = ciscoLwappIpsChannel;
	}
	public java.lang.String getCiscoLwappIpsKAMApIPAddress(){
		return ciscoLwappIpsKAMApIPAddress;
	}
	public void setCiscoLwappIpsKAMApIPAddress(java.lang.String ciscoLwappIpsKAMApIPAddress){
		this.ciscoLwappIpsKAMApIPAddress = ciscoLwappIpsKAMApIPAddress;
	}
	public long getCiscoLwappIpsDescId(){
		return ciscoLwappIpsDescId;
	}
	public void setCiscoLwappIpsDescId(long ciscoLwappIpsDescId){
		this.ciscoLwappIpsDescId = ciscoLwappIpsDescId;
	}
	public java.lang.String getCiscoLwappIpsWLCIPAddress(){
		return ciscoLwappIpsWLCIPAddress;
	}
	public void setCiscoLwappIpsWLCIPAddress(java.lang.String ciscoLwappIpsWLCIPAddress){
		this.ciscoLwappIpsWLCIPAddress = ciscoLwappIpsWLCIPAddress;
	}
	public int getCiscoLwappIpsKAMApIPAddressType(){
		return ciscoLwappIpsKAMApIPAddressType;
	}
	public void setCiscoLwappIpsKAMApIPAddressType(int ciscoLwappIpsKAMApIPAddressType){
		this.ciscoLwappIpsKAMApIPAddressType = ciscoLwappIpsKAMApIPAddressType;
	}
	public java.lang.String getCiscoLwappIpsDescriptionParams(){
		return ciscoLwappIpsDescriptionParams;
	}
	public void setCiscoLwappIpsDescriptionParams(java.lang.String ciscoLwappIpsDescriptionParams){
		this.ciscoLwappIpsDescriptionParams = ciscoLwappIpsDescriptionParams;
	}
	public java.lang.String getCiscoLwappIpsWLCMACAddress(){
		return ciscoLwappIpsWLCMACAddress;
	}
	public void setCiscoLwappIpsWLCMACAddress(java.lang.String ciscoLwappIpsWLCMACAddress){
		this.ciscoLwappIpsWLCMACAddress = ciscoLwappIpsWLCMACAddress;
	}
	public java.lang.String getCiscoLwappIpsSrcMACAddress(){
		return ciscoLwappIpsSrcMACAddress;
	}
	public void setCiscoLwappIpsSrcMACAddress(java.lang.String ciscoLwappIpsSrcMACAddress){
		this.ciscoLwappIpsSrcMACAddress = ciscoLwappIpsSrcMACAddress;
	}
	public int getCiscoLwappIpsWLCIPAddressType(){
		return ciscoLwappIpsWLCIPAddressType;
	}
	public void setCiscoLwappIpsWLCIPAddressType(int ciscoLwappIpsWLCIPAddressType){
		this.ciscoLwappIpsWLCIPAddressType = ciscoLwappIpsWLCIPAddressType;
	}
	public long getCiscoLwappIpsLastTimeDisappear(){
		return ciscoLwappIpsLastTimeDisappear;
	}
	public void setCiscoLwappIpsLastTimeDisappear(long ciscoLwappIpsLastTimeDisappear){
		this.ciscoLwappIpsLastTimeDisappear = ciscoLwappIpsLastTimeDisappear;
	}
	public long getCiscoLwappIpsSeverityScore(){
		return ciscoLwappIpsSeverityScore;
	}
	/**
	 * Severity score and severity are stored separately; setting one does not derive or update the
	 * other.
	 */
	public void setCiscoLwappIpsSeverityScore(long ciscoLwappIpsSeverityScore){
		this.ciscoLwappIpsSeverityScore = ciscoLwappIpsSeverityScore;
	}
	public java.lang.String getCiscoLwappIpsKAMApName(){
		return ciscoLwappIpsKAMApName;
	}
	public void setCiscoLwappIpsKAMApName(java.lang.String ciscoLwappIpsKAMApName){
		this.ciscoLwappIpsKAMApName = ciscoLwappIpsKAMApName;
	}
	public long getCiscoLwappIpsLastSeen(){
		return ciscoLwappIpsLastSeen;
	}
	public void setCiscoLwappIpsLastSeen(long ciscoLwappIpsLastSeen){
		this.ciscoLwappIpsLastSeen = ciscoLwappIpsLastSeen;
	}
	public java.lang.String getCiscoLwappIpsKAMApMACAddress(){
		return ciscoLwappIpsKAMApMACAddress;
	}
	public void setCiscoLwappIpsKAMApMACAddress(java.lang.String ciscoLwappIpsKAMApMACAddress){
		this.ciscoLwappIpsKAMApMACAddress = ciscoLwappIpsKAMApMACAddress;
	}
	public long getCiscoLwappIpsSeverity(){
		return ciscoLwappIpsSeverity;
	}
	public void setCiscoLwappIpsSeverity(long ciscoLwappIpsSeverity){
		this.ciscoLwappIpsSeverity = ciscoLwappIpsSeverity;
	}
	public java.lang.String getCiscoLwappIpsDstMACAddress(){
		return ciscoLwappIpsDstMACAddress;
	}
	public void setCiscoLwappIpsDstMACAddress(java.lang.String ciscoLwappIpsDstMACAddress){
		this.ciscoLwappIpsDstMACAddress = ciscoLwappIpsDstMACAddress;
	}
	public java.lang.String getCiscoLwappIpsForensicName(){
		return ciscoLwappIpsForensicName;
	}
	public void setCiscoLwappIpsForensicName(java.lang.String ciscoLwappIpsForensicName){
		this.ciscoLwappIpsForensicName = ciscoLwappIpsForensicName;
	}
	public java.lang.String getCiscoLwappIpsDstIPAddress(){
		return ciscoLwappIpsDstIPAddress;
	}
	public void setCiscoLwappIpsDstIPAddress(java.lang.String ciscoLwappIpsDstIPAddress){
		this.ciscoLwappIpsDstIPAddress = ciscoLwappIpsDstIPAddress;
	}
	public long getCiscoLwappIpsType(){
		return ciscoLwappIpsType;
	}
	public void setCiscoLwappIpsType(long ciscoLwappIpsType){
		this.ciscoLwappIpsType = ciscoLwappIpsType;
	}
	public int getCiscoLwappIpsDstIPAddressType(){
		return ciscoLwappIpsDstIPAddressType;
	}
	public void setCiscoLwappIpsDstIPAddressType(int ciscoLwappIpsDstIPAddressType){
		this.ciscoLwappIpsDstIPAddressType = ciscoLwappIpsDstIPAddressType;
	}
	public int getCiscoLwappIpsSrcIPAddressType(){
		return ciscoLwappIpsSrcIPAddressType;
	}
	public void setCiscoLwappIpsSrcIPAddressType(int ciscoLwappIpsSrcIPAddressType){
		this.ciscoLwappIpsSrcIPAddressType = ciscoLwappIpsSrcIPAddressType;
	}
	public long getCiscoLwappIpsHashKey(){
		return ciscoLwappIpsHashKey;
	}
	public void setCiscoLwappIpsHashKey(long ciscoLwappIpsHashKey){
		this.ciscoLwappIpsHashKey = ciscoLwappIpsHashKey;
	}
	public long getCiscoLwappIpsFirstSeen(){
		return ciscoLwappIpsFirstSeen;
	}
	public void setCiscoLwappIpsFirstSeen(long ciscoLwappIpsFirstSeen){
		this.ciscoLwappIpsFirstSeen = ciscoLwappIpsFirstSeen;
	}
	/**
	 * Declares the three exceptions that the parent call and the save can raise; any of them stops
	 * the method where it occurs.
	 */
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// Runs the parent's propagation first. If it throws, this object's mask is left unchanged
		// and nothing is saved.
		super.propagatePartitionMask(mask);

		/*
		 * Set our partition mask and save ourselves.
		 */
		this.setPartitionMask(mask);
		// The mask is set before the save so that the stored copy already carries it; reversing
		// the two steps would save the old mask. The returned object is cast to WipsAlertCG, so a
		// save that returned another type would throw ClassCastException after the save had
		// already run.
		WipsAlertCG theAlert = (WipsAlertCG)ObjectManager
				.getInstance().saveObject(this);
		return;
	}
	/**
	 * Builds the label from a fixed prefix and the id, so an object whose id is 42 is named
	 * "WipsAlert 42"; two alerts with the same id get the same name.
	 */
	public String getObjectName(){
		return "WipsAlert " + getObjectId();
	}
}
