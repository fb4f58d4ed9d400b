/*
 * Extends LradIfCG with the behavior of an access point radio interface that belongs to an Lrad
 * parent. On create, discovery and refresh, the interface copies naming and address fields from
 * its parent and fills in a default antenna pattern. Provisioning and reprovisioning first push
 * location-optimized monitor settings and 802.11n beamforming children to the device, then hand
 * over to the superclass. Audit, restore and refresh methods compare the WLAN override children
 * stored in the database with those read from the device, and pass entries between them as
 * "overrideId,ssid" descriptions. The remaining methods build display strings for the interface
 * type and the object name.
 */
package com.cisco.server.managedobjects.lrad;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.discovery.IosApConversionHelper;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.map.AntennaHelper;
import com.cisco.server.map.AntennaInfo;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class LradIf extends LradIfCG {
	
	/**
	 * Labels that getInterfaceTypeString returns for interface types 1 and 2.
	 */
	private static final String IFTYPE_STRING_80211BG = "802.11b/g";
	private static final String IFTYPE_STRING_80211A = "802.11a";
	
	/**
	 * Copies the parent's name, AP and device IP addresses, Ethernet MAC and switch port onto this
	 * interface, storing both IPs also in numeric form through ConvertIpToNumeric.toLong. When the
	 * device IP is null or empty, operStatus is forced to 1; a non-empty IP leaves operStatus as
	 * it was.
	 */
	private void copyLradFields(Lrad lrad) {
		ConvertIpToNumeric convertIpToNumeric = new ConvertIpToNumeric(); 
		setLradIfName(lrad.getLradName());
		setIpAddress(lrad.getIpAddress());
		setConvertedApIpAddress(ConvertIpToNumeric.toLong(lrad.getIpAddress()));
		setLradEthernetMac(lrad.getEthernetMac());
		setDeviceIpAddress(lrad.getDeviceIpAddress());
		setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(lrad.getDeviceIpAddress()));	  
		setSwitchPort(lrad.getSwitchPort());
		if (getDeviceIpAddress() == null || getDeviceIpAddress().length() == 0)
			setOperStatus(ENUM_OPER_STATUS_DOWN);
	}

	/**
	 * Shared by preCreate and preDiscover. The default antenna pattern is chosen from the parent's
	 * AP type and this interface's ifType. Any exception from that lookup becomes an
	 * InternalException with code COMMON-1, and the rest of the setup is skipped.
	 */
	private void preCreateAndDiscover() throws InternalException {
		Lrad parent = (Lrad)getParent();
		try {
			AntennaInfo antennaInfo = AntennaHelper.getInstance().getDefaultAntennaPatternInfo(parent.getApType(), getIfType());
			if (antennaInfo != null)
				setAntennaPatternName(antennaInfo.getName());
		} catch (Exception ex) {
			throw new InternalException("COMMON-1", ex);
		}
		// The IOS migration runs after the default pattern is set, so radio values kept for a
		// converted IOS AP overwrite that default.
		copyLradFields(parent);
		
		// Take over the radio settings of a converted IOS AP, if any
		migrationIosRadioInfoIfNeeded((Lrad)getParent());
	}
 
	/**
	 * The superclass setup runs first and the parent-derived fields are filled afterwards, so the
	 * parent must already be attached when this is called.
	 */
	public void preCreate() throws InternalException {
		super.preCreate();
		preCreateAndDiscover();
	}
	
    /**
     * Interface fields are filled only when the superclass accepts the discovered object; a false
     * result skips them and is returned unchanged.
     */
    public boolean preDiscover(SnmpPropertiesIf snmpOptions, TransactionQueryCache queryCache) throws InternalException {        
    	boolean res = super.preDiscover(snmpOptions, queryCache);
    	if (res)
    		preCreateAndDiscover();
    	return res;
    }
    
	/**
	 * The superclass refresh runs only when refresh data is given, but the parent's fields are
	 * always copied again. A new parent name or address therefore reaches the interface even on a
	 * refresh without data. The result is always false, whatever the superclass returned.
	 */
	protected boolean preRefresh(DeviceObject refreshData, boolean refreshDueToDiscoveryMerge) throws InternalException {
		if (refreshData != null) {
			super.preRefresh(refreshData, refreshDueToDiscoveryMerge);
		}
		copyLradFields((Lrad)getParent());
		return false;
	}
	
	protected void postRefresh() {
		// Fall back to the default antenna pattern name when none is set,
		// so that the GUI is able to show it.
		String antennaPatternName = getAntennaPatternName();
		if (antennaPatternName == null || antennaPatternName.length() == 0) {
			Lrad lrad = (Lrad)getParent();
			// Errors are logged with the interface name and swallowed, so a failed lookup leaves
			// the pattern name empty without failing the refresh.
			try {
				AntennaInfo antennaInfo = AntennaHelper.getInstance().getDefaultAntennaPatternInfo(lrad.getApType(), getIfType());
				if (antennaInfo != null)
					setAntennaPatternName(antennaInfo.getName());
			} catch (Exception e) {
				AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Error in setting correct antenna pattern name in postRefresh of LradIf", getLradIfName());
				AesLogImpl.getInstance().throwing(e);
			}
		}
	}
	
	// Pushes the location optimized monitor mode settings before the regular
	// provisioning; the LOM channels themselves are not provisioned by the superclass.
	protected void provision2(Collection attrNames) throws InternalException, ObjectNotFoundException,
			DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException {
		// Provisioning needs a device address. Without one it fails with
		// DeviceUnreachableException code MEDIATION-26 before anything is sent.
		String finalDeviceIp = getDeviceIpAddress();
		if (finalDeviceIp == null || finalDeviceIp.length() == 0) {
			throw new DeviceUnreachableException("MEDIATION-26");
		}
		Lrad lrad = (Lrad)getParent();
		AesVersion apVersion = new AesVersion(lrad.getSoftwareVersion());
		if (getTrackingOptimizedModeCommon()) {
			if (apVersion.compareTo(new AesVersion("5.2.28.0")) < 0) {
				// Older APs: switch location mode off, then push it back on together with the channels
				ClassMetadata lradIfClsMetaData = MetadataRepository.getClassMetadata("LradIf");
				setLocationmodeEnable(false);
				setPropertyInDevice("locationmodeEnable");
				Collection lomNames = new ArrayList();
				lomNames.add("locationmodeEnable");
				lomNames.add("lomFirstChannel");
				lomNames.add("lomSecondChannel");
				lomNames.add("lomThirdChannel");
				lomNames.add("lomFourthChannel");
				setLocationmodeEnable(true);
				setLomFirstChannel(getLomFirstChannel());
				setLomSecondChannel(getLomSecondChannel());
				setLomThirdChannel(getLomThirdChannel());
				setLomFourthChannel(getLomFourthChannel());
				// All five attributes go to the device in a single update built from the LradIf
				// metadata.
				updateObjectInDevice(lradIfClsMetaData, lomNames, null);
			} else if (lrad.getMonitorOnlyMode() == Lrad.ENUM_MONITOR_ONLY_MODE_MONITOR) {
				MetadataRepository.getClassMetadata("LradIf");
				ClassMetadata lradClsMetaData = MetadataRepository.getClassMetadata("Lrad");
				Collection optimizationNames = new ArrayList();
				new ArrayList();
				optimizationNames.add("apMonitorModeOptimization");
				// The parent is set to optimization value 2, and that single attribute is written
				// to the device before any channel is sent.
				lrad.setApMonitorModeOptimization(Lrad.ENUM_AP_MONITOR_MODE_OPTIMIZATION_TRACKING);
				lrad.updateObjectInDevice(lradClsMetaData, optimizationNames, null);
				Collection lomNames = new ArrayList();
				// A channel of 0 counts as unset. With channels 1, 6, 11 and 36, all four names
				// are sent. With 1, 6, 11 and 0, the else branch writes optimization 4 and then 2
				// to the device, and sends only the first three channels.
				if (getLomFirstChannel() != 0 && getLomSecondChannel() != 0 && getLomThirdChannel() != 0
						&& getLomFourthChannel() != 0) {
					lomNames.add("lomFirstChannel");
					lomNames.add("lomSecondChannel");
					lomNames.add("lomThirdChannel");
					lomNames.add("lomFourthChannel");
				} else {
					// Not all channels are set: reset the optimization mode and send only the set ones
					lrad.setApMonitorModeOptimization(Lrad.ENUM_AP_MONITOR_MODE_OPTIMIZATION_NONE);
					lrad.updateObjectInDevice(lradClsMetaData, optimizationNames, null);
					lrad.setApMonitorModeOptimization(Lrad.ENUM_AP_MONITOR_MODE_OPTIMIZATION_TRACKING);
					lrad.updateObjectInDevice(lradClsMetaData, optimizationNames, null);
					if (getLomFirstChannel() != 0)
						lomNames.add("lomFirstChannel");
					if (getLomSecondChannel() != 0)
						lomNames.add("lomSecondChannel");
					if (getLomThirdChannel() != 0)
						lomNames.add("lomThirdChannel");
					if (getLomFourthChannel() != 0)
						lomNames.add("lomFourthChannel");
				}
				// The chosen channel names are written through MediationService, and the values it
				// returns are merged back into this object for those names only.
				updateFromDeviceObject(MediationService.getInstance().modifyObject(this, getSnmpProperties(), true,
						lomNames, lradClsMetaData.managedChildClasses, false, null, true), lomNames);
			}
		}
		// When tracking optimization is off, older APs only have the location mode flag cleared on
		// this object. Newer monitor-only APs get the parent's current apMonitorModeOptimization
		// value written to the device as it stands.
		if (!getTrackingOptimizedModeCommon()) {
			if (apVersion.compareTo(new AesVersion("5.2.28.0")) < 0) {
				setLocationmodeEnable(false);
			} else if (lrad.getMonitorOnlyMode() == Lrad.ENUM_MONITOR_ONLY_MODE_MONITOR) {
				ClassMetadata lradClsMetaData = MetadataRepository.getClassMetadata("Lrad");
				Collection optimizationNames = new ArrayList();
				optimizationNames.add("apMonitorModeOptimization");
				lrad.updateObjectInDevice(lradClsMetaData, optimizationNames, null);
			}
		}
		// The channel names are removed from the caller's collection so the superclass
		// provisioning never sends them; only the branches above push channels.
		attrNames.remove("lomFirstChannel");
		attrNames.remove("lomSecondChannel");
		attrNames.remove("lomThirdChannel");
		attrNames.remove("lomFourthChannel");
		super.provision2(attrNames);
	}
	
    public void reprovision(DeviceObject discoverData, boolean doNotSave)
            throws InternalException, ObjectNotFoundException,
            DeviceUnreachableException, SnmpOperationException,
            InvalidArgumentException, IllegalOperationException {
    	// If the LRAD has not yet been discovered then return silently.
    	if (discoverData == null)
    		return;
    	Lrad lrad = (Lrad)getParent();
    	AesVersion apVersion = new AesVersion(lrad.getSoftwareVersion());
    	int result = apVersion.compareTo(new AesVersion("6.0.0.0"));
    	
    	List lradIf11nList = getLradIfDot11ns();
    	LradIfDot11n lradIfDot11n = null;
    	if (!lradIf11nList.isEmpty()) {
    		lradIfDot11n = (LradIfDot11n)lradIf11nList.get(0);
    	}
    	List lradIf11nAntennaList = getLradIfDot11nAntennas();
     	
    	if (result >= 0 && getIfType11nCapable() && lradIfDot11n != null && lradIfDot11n.getBeamForming() == LradIfDot11n.ENUM_BEAM_FORMING_ENABLE) {
    		
    		ClassMetadata aClsMetaData = MetadataRepository.getClassMetadata("LradIfDot11nAntenna");
    		List fieldNames = aClsMetaData.getAllFieldNames();
    		
    		// Antennas are looked up by this interface's MAC, slot and antenna ids 1 through the
    		// number of antenna children. An antenna whose id lies outside that range is not
    		// pushed.
    		for (int k=1; k<= lradIf11nAntennaList.size(); k++) {
        		QueryCriteria aQueryCriteria = new QueryCriteria(LradIfDot11nAntenna.class);
    			aQueryCriteria.setExpression(Exprs.eq("macAddress", getMacAddress()).and(Exprs.eq("slotId", getSlotId())).and(Exprs.eq("antennaId", k)));
    			LradIfDot11nAntenna lradIf11Antenna = (LradIfDot11nAntenna)ConfigurationService.getInstance().getObjectByKeyQuery(aQueryCriteria);
    			lradIf11Antenna.updateObjectInDevice(aClsMetaData, fieldNames, null);
    		}
            
            ClassMetadata lradIf11nClsMetaData = MetadataRepository.getClassMetadata("LradIfDot11n");
    		List lradIf11nNames = lradIf11nClsMetaData.getAllFieldNames();
    		
    		QueryCriteria aQueryCriteria = new QueryCriteria(LradIfDot11n.class);
			aQueryCriteria.setExpression(Exprs.eq("macAddress", getMacAddress()).and(Exprs.eq("slotId", getSlotId())));
			// The 802.11n object is read again by MAC and slot rather than taken from the child
			// list used for the beamforming check.
			LradIfDot11n lradIf11n = (LradIfDot11n)ConfigurationService.getInstance().getObjectByKeyQuery(aQueryCriteria);
    		lradIf11n.updateObjectInDevice(lradIf11nClsMetaData, lradIf11nNames, null);
        }
        // Runs for every non-null discoverData, whether or not the 802.11n objects were pushed.
        super.reprovision(discoverData, doNotSave);
    }
    
    // Without a device IP address the interface can't be reached, so throw
    // without trying to reach it
    public DeviceObject getPropertiesFromDevice()
    	throws ObjectNotFoundException, InvalidArgumentException,
        	IllegalOperationException, DeviceUnreachableException,
        		SnmpOperationException, InternalException {
    	String finalDeviceIp = getDeviceIpAddress();
    	if (finalDeviceIp == null || finalDeviceIp.length() == 0) {
    		throw new DeviceUnreachableException("MEDIATION-24");
    	}
    	return super.getPropertiesFromDevice();
    }
    
    // Updates the deviceIpAddress and propagates it to descendant entities.
    public void updateAndPropagateDeviceIpAddress(String newDeviceIpAddress, int switchPort) throws ObjectNotFoundException, InternalException {
        ConvertIpToNumeric convertIpToNumeric = new ConvertIpToNumeric();
        setDeviceIpAddress(newDeviceIpAddress);
        setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(newDeviceIpAddress));
        setSwitchPort(switchPort);
        // This interface's converted IP, switch port and operStatus follow the same rules as
        // copyLradFields, while the children receive only the IP string.
        if (newDeviceIpAddress == null || newDeviceIpAddress.length() == 0)
        	setOperStatus(ENUM_OPER_STATUS_DOWN);
        // Profile thresholds, profile states, WLAN overrides, 802.11n settings and 802.11n
        // antennas are updated in memory only; nothing in this method saves them or contacts the
        // device.
        for (LradIfProfileThresholds lradIfProfileThresholds : (List<LradIfProfileThresholds>) (List) getLradIfProfileThresholdss()) {
			lradIfProfileThresholds.setDeviceIpAddress(newDeviceIpAddress);
		}
		for (LradIfProfileStates lradIfProfileStates : (List<LradIfProfileStates>) (List) getLradIfProfileStatess()) {
			lradIfProfileStates.setDeviceIpAddress(newDeviceIpAddress);
		}
		Collection lradIfWlanOverrideColl = getLradIfWlanOverrides();
		for (Iterator iter = lradIfWlanOverrideColl.iterator(); iter.hasNext();) {
			LradIfWlanOverride  lradIfWlanOverride = (LradIfWlanOverride) iter.next();
			lradIfWlanOverride.setDeviceIpAddress(newDeviceIpAddress);
		}
		for (LradIfDot11n lradIfDot11n : (List<LradIfDot11n>) (List) getLradIfDot11ns()) {
			lradIfDot11n.setDeviceIpAddress(newDeviceIpAddress);
        }
		for (LradIfDot11nAntenna lradIfDot11nAntenna : (List<LradIfDot11nAntenna>) (List) getLradIfDot11nAntennas()) {
			lradIfDot11nAntenna.setDeviceIpAddress(newDeviceIpAddress);
			setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(newDeviceIpAddress));			
        }
			
    }
    
	/**
	 * Returns null when the interface has no device IP, and an empty list when either the database
	 * or the device list is null. Otherwise it returns one AuditAttrDifferences for each WLAN
	 * override found on only one side. Entries are matched by SSID, and each difference is named
	 * "overrideId,ssid", for example "3,guest", which the restore and refresh methods later parse
	 * back.
	 */
	public List auditWlanOverrideObjects() throws Exception {
		List result = null;
		if(getDeviceIpAddress() != null && getDeviceIpAddress().length() > 0){
			//Get the wlanOverride objects from DB
			List dbWlanOverrideObjs = ConfigurationService.getInstance().getChildrenObjects(this, "LradIfWlanOverride");
			
			//Get the wlanOverride objs from Device
			List deviceWlanOverrideObjs = ConfigurationService.getInstance().getChildrenObjectsFromDevice(this, "LradIfWlanOverride");
			result = new ArrayList();
			List ssIdList = new ArrayList();
			if ((dbWlanOverrideObjs != null) && (deviceWlanOverrideObjs != null)) {
				for (int i = 0; i < deviceWlanOverrideObjs.size(); i++) {
					LradIfWlanOverride deviceWlanOverrideObj = (LradIfWlanOverride)deviceWlanOverrideObjs.get(i);
					//WlanSsId is used as a unique id to identify a perticular LradWlanOverride object
					ssIdList.add(deviceWlanOverrideObj.getWlanSsId());
				}
				// Each database entry with a device match removes that one device entry, so
				// afterwards the device list holds only entries missing from the database. With
				// duplicate SSIDs, each database row uses up one device row.
				for (int i = 0; i < dbWlanOverrideObjs.size(); i++) {
					LradIfWlanOverride dbWlanOverrideObj = (LradIfWlanOverride)dbWlanOverrideObjs.get(i);
					String ssId = dbWlanOverrideObj.getWlanSsId();
					if(!ssIdList.contains(ssId)){
						// A database-only entry is recorded as Present in the database and Absent
						// on the device.
						AuditAttrDifferences aad = createAuditDiffObj(dbWlanOverrideObj.getObjectId(), dbWlanOverrideObj.getWlanOverrideId() +","+dbWlanOverrideObj.getWlanSsId(), "Present", "Absent");
						result.add(aad);
					}else{
						//Remove the deviceWlanOverride object by comparing with ssId field
						LradIfWlanOverride deviceWlanRemoveObj = getDeviceObjToDelete(ssId, deviceWlanOverrideObjs);
						if(deviceWlanOverrideObjs.remove(deviceWlanRemoveObj)){
						}
					}
				}
				//Any wlanOverrideObj in deviceWlanOverrideObjs is absent in DB now
				for (int j = 0; j < deviceWlanOverrideObjs.size(); j++) {
					LradIfWlanOverride remainWlanOverrideObj = (LradIfWlanOverride)deviceWlanOverrideObjs.get(j);
					// A device-only entry gets the reverse values and carries the device object's
					// id.
					AuditAttrDifferences aad = createAuditDiffObj(remainWlanOverrideObj.getObjectId(), remainWlanOverrideObj.getWlanOverrideId() +","+remainWlanOverrideObj.getWlanSsId(), "Absent", "Present");
					result.add(aad);
				}
			}
		}
		return result;
	}
	
	/**
	 * Builds a difference without an attribute path; the attribute name carries the override
	 * description in place of a field name.
	 */
	private AuditAttrDifferences createAuditDiffObj(long objectId, String attrName, String attrValueFromDB, String attrValueFromDevice ){
		AuditAttrDifferences aad = new AuditAttrDifferences();
		aad.setAttrName(attrName);
		aad.setAttrPath(null);
		aad.setValueInDb(attrValueFromDB);
		aad.setValueInDevice(attrValueFromDevice);
		aad.setObjectId(objectId);
		return aad;
	}	
	
	/**
	 * Returns the first device entry whose SSID equals the given one, or null when none matches.
	 */
	private LradIfWlanOverride getDeviceObjToDelete(String ssId, List deviceWlanOverrideObjs){
		LradIfWlanOverride removeObj = null;
		for (int i = 0; i < deviceWlanOverrideObjs.size(); i++) {
			LradIfWlanOverride deviceWlanOverrideObj = (LradIfWlanOverride)deviceWlanOverrideObjs.get(i);
			if(deviceWlanOverrideObj.getWlanSsId().equals(ssId)){
				removeObj = deviceWlanOverrideObj;
				break;
			}
		}
		return removeObj;
	}
	
	/**
	 * Ids and descriptions are parallel arrays from the audit. A non-zero id is loaded from the
	 * database and its configuration is restored to the device. An id of "0" is treated as a
	 * device-only entry: its description is collected so that the matching device entries are
	 * removed.
	 */
	public void restoreWlanOverrideToDevice(String[] objIds, String[] descriptions) throws Exception{
		if(objIds == null || objIds.length == 0){
			return;
		}
		List nonDbEntryList = new ArrayList();
		for (int i = 0; i < objIds.length; i++) {
			String objId = objIds[i];
			if(!objId.equals("0")){
				LradIfWlanOverride dbEntry = ConfigurationService.getInstance().getObjectById(LradIfWlanOverride.class, Long.parseLong(objId));
				dbEntry.restoreConfigToDevice();
			}else{
				nonDbEntryList.add(descriptions[i]);
			}
		}
		deleteObjsFromDeviceAbsentInDB (this, nonDbEntryList);
	}
	
	/**
	 * Works the other way from restore: the database is made to match the device. A non-zero id
	 * deletes that database row. An id of "0" rebuilds a WLAN override from its description and
	 * adds and provisions it under this interface.
	 */
	public void refreshWlanOverrideFromDevice(String[] objIds, String[] descriptions) throws Exception{
		if(objIds == null || objIds.length == 0){
			return;
		}
		
		for (int i = 0; i < objIds.length; i++) {
			String objId = objIds[i];
			if(!objId.equals("0")){
				if(ConfigurationService.getInstance().deleteObjectById(LradIfWlanOverride.class, Long.parseLong(objId))){
				}
			}else{
				String description = descriptions[i];
				// The description splits at its first comma, so "3,guest" gives override id 3 and
				// SSID "guest", and an SSID that contains a comma stays whole. A description with
				// no comma or a non-numeric id throws.
				int index = description.indexOf(",");
				int wlanOverrideId = Integer.parseInt(description.substring(0,index));
				String wlanSsid = description.substring(index+1, description.length());
				LradIfWlanOverride wlanOverrideObj = new LradIfWlanOverride();
				wlanOverrideObj.setDeviceIpAddress(getDeviceIpAddress());
				wlanOverrideObj.setMacAddress(getMacAddress());
				wlanOverrideObj.setSlotId(getSlotId());
				wlanOverrideObj.setWlanSsId(wlanSsid);
				wlanOverrideObj.setWlanOverrideId(wlanOverrideId);
				//add and provision
				ConfigurationService.getInstance().addAndProvisionObject(getObjectId(), wlanOverrideObj);
			}
		}
	}
	
	/**
	 * Reads the device's WLAN overrides once. For each description, it removes from the device
	 * every entry whose override id matches the part before the comma; the SSID part is not
	 * compared. Does nothing when the device reports no overrides.
	 */
	private void deleteObjsFromDeviceAbsentInDB (LradIf lradIf, List nonDbEntryList) throws Exception{
		ClassMetadata childClsMetadata = MetadataRepository.getClassMetadata("LradIfWlanOverride"); 
		List deviceWlanOverrideColl = ConfigurationService.getInstance().getChildrenObjectsFromDevice(lradIf, "LradIfWlanOverride");
		if ((deviceWlanOverrideColl == null) || (deviceWlanOverrideColl.size() == 0)) {
			return;
		}
		for (int j = 0; j < nonDbEntryList.size(); j++) {
			String nonDbEntry = (String)nonDbEntryList.get(j);
			int index1 = nonDbEntry.indexOf(",");
			String wlanOverrideId = nonDbEntry.substring(0,index1);
			for (int i = 0; i < deviceWlanOverrideColl.size(); i++) {
				LradIfWlanOverride deviceWlanOverrideObj = (LradIfWlanOverride)deviceWlanOverrideColl.get(i);
				if(deviceWlanOverrideObj.getWlanOverrideId() == Integer.parseInt(wlanOverrideId)){
					deviceWlanOverrideObj.removeObjectInDevice(childClsMetadata);
				}
			}
		}
	}
	
	/**
	 * With antennaType 1, the antennaGain field is dropped from the names returned by the
	 * superclass.
	 */
	public Collection getFieldNames() {
    	Collection fieldNames = super.getFieldNames();
    	if (getAntennaType() == ENUM_ANTENNA_TYPE_INTERNAL)
    		fieldNames.remove("antennaGain");
    	return fieldNames;
    }
	
	// Tells whether the interface is 802.11n capable, as reported by its LradIfDot11n child
	public boolean getIfType11nCapable() {
	
		// Only the first LradIfDot11n child is checked; without one, the interface counts as not
		// 802.11n capable.
		List lradIf11nList = getLradIfDot11ns();
		if (!lradIf11nList.isEmpty()) {
			LradIfDot11n lt = (LradIfDot11n)lradIf11nList.get(0);
			return lt.getIfType11nCapable();
		}
		return false;
	}
	
	// Maps the interface type to its id string.
    public String getIfTypeId() {
    	// Types other than 1, 2 and 4, for example 3, fall back to "dot11a".
    	switch (ifType) {
        case ENUM_IF_TYPE_802_11B:
        	return "dot11b";
            
        case ENUM_IF_TYPE_802_11A:
        	return "dot11a";

        case ENUM_IF_TYPE_UWB:
        	return "UWB";
        default:
        	return "dot11a";   
    	}

    }
		
 	/**
 	 * Both parts come from the managedobj resource bundle. An 802.11n-capable type 1 or 2 uses key
 	 * enum.6 or enum.7 instead of enum.1 or enum.2, type 4 ignores the capability flag, and
 	 * unknown types use enum.1. Subband 1 adds nothing. For example, type 2, not capable, subband
 	 * 3 gives the enum.2 text followed by the subBand enum.3 text in parentheses.
 	 */
 	public static String getIfTypeString(int ifType, boolean ifType11nCapable, int ifTypeSubband) {
		// The string has the format "<ifTypeString>(<ifTypeSubbandString>)"
    	String typeString = null;
    	switch(ifType) {
        	case 1:
            	if (ifType11nCapable)
            		typeString = ResourceSupportUtil.getString("managedobj", "lradIfForm.ifType.enum.6");
            	else
            		typeString = ResourceSupportUtil.getString("managedobj", "lradIfForm.ifType.enum.1");
            	break;
            case 2:
            	if (ifType11nCapable)
            		typeString = ResourceSupportUtil.getString("managedobj", "lradIfForm.ifType.enum.7");
            	else
            		typeString = ResourceSupportUtil.getString("managedobj", "lradIfForm.ifType.enum.2");
            		break;
            case 4:
            	typeString = ResourceSupportUtil.getString("managedobj", "lradIfForm.ifType.enum.4");
            	break;
            default:
            	typeString = ResourceSupportUtil.getString("managedobj", "lradIfForm.ifType.enum.1");
            	break;
        }
    	
 	    StringBuffer sb = new StringBuffer();
        // When the type lookup yields null, only the parenthesized subband part is returned.
        if (typeString != null)
        	sb.append(typeString);

        if (ifTypeSubband != 1) {
        	sb.append("(");
        	switch (ifTypeSubband) {
            case 2:
            	sb.append(ResourceSupportUtil.getString("managedobj", "lradIfForm.ifTypeSubBand.enum.2"));
            	break;
            case 1:
            	sb.append(ResourceSupportUtil.getString("managedobj", "lradIfForm.ifTypeSubBand.enum.1"));
            	break;
            case 5:
            	sb.append(ResourceSupportUtil.getString("managedobj", "lradIfForm.ifTypeSubBand.enum.5"));
            	break;
            case 3:
            	sb.append(ResourceSupportUtil.getString("managedobj", "lradIfForm.ifTypeSubBand.enum.3"));
            	break;
            case 4:
            	sb.append(ResourceSupportUtil.getString("managedobj", "lradIfForm.ifTypeSubBand.enum.4"));
            	break;
            default:
            	sb.append(ResourceSupportUtil.getString("managedobj", "lradIfForm.ifTypeSubBand.enum.1"));
            	break;
		}
        	sb.append(")");
        }
        return sb.toString();
    }

 	public String getIfTypeString() {
		return getIfTypeString(ifType, getIfType11nCapable(), ifTypeSubBand);
    }
 	
	/**
	 * Asks IosApConversionHelper for the radio settings kept for the parent's MAC and this ifType.
	 * When some are found, the angle, elevation, gain and pattern name fields are assigned
	 * directly, replacing any default set earlier. Nothing changes when there is no parent or MAC.
	 */
	private void migrationIosRadioInfoIfNeeded(Lrad lrad) {
		
		if (lrad == null || lrad.getMacAddress() == null)
			return;
		
		BaseRadio baseRadio = IosApConversionHelper.getInstance().getRadioInfos(lrad.getMacAddress(), ifType);
		if (baseRadio != null) {
			antennaAngle 	   = baseRadio.getAntennaAngle();
			antennaElevAngle   = baseRadio.getAntennaElevAngle();
			antennaGain        = baseRadio.getAntennaGain();
			antennaPatternName = baseRadio.getAntennaPatternName();
		}
	}

	// Support methods for dynamic labels    	
	private String getInterfaceTypeString() {
		// Type 2 reads as 802.11a and type 1 as 802.11b/g; any other type is shown as its number,
		// such as "4".
		if (getIfType() == ENUM_IF_TYPE_802_11A)
			return IFTYPE_STRING_80211A;
		else if (getIfType() == ENUM_IF_TYPE_802_11B)
			return IFTYPE_STRING_80211BG;
		else
			return String.valueOf(getIfType());
	}	
	
	/**
	 * Falls back to the MAC when there is no interface name, giving for example "AP <mac>,
	 * Interface 802.11a".
	 */
	public String getObjectName() {
        StringBuilder strBuffer = new StringBuilder();
        strBuffer.append("AP ");
        if (getLradIfName() != null)
            strBuffer.append(getLradIfName());
        else
            strBuffer.append(getMacAddress());
        strBuffer.append(", Interface ");
        strBuffer.append(getInterfaceTypeString());
        return strBuffer.toString();
    }
}
