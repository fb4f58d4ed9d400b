/*
 * Holds a template's location settings and copies them onto per-device LocationConfig objects.
 * Each setting is a field initialised from its DEFAULT constant, with a plain getter and setter;
 * no code here consults the MIN and MAX constants. The three template hooks share one pattern:
 * obtain a LocationConfig (fetched from the device, passed in, or newly created), set compliance
 * state 2, then copy all thirteen settings through the getters. A new setting must be added to the
 * fields, to the field-name constants and to all three copy blocks, or instances built by
 * different paths will differ.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

/**
 * This class contains the attributes and operations to manage <code>LocationConfigTemplate</code> object. 
 */
public abstract class LocationConfigTemplateCG extends TemplateObject
{
	// Static variables
	public static final String CLASSNAME = "LocationConfigTemplate";

	/**
	 * Defaults are typed to match their fields (boolean or int), while the bounds are long; for
	 * example, the RFID timeout defaults to 1200, inside its range of 60 to 7200.
	 */
	public static final boolean DEFAULT_RFID_STATUS = true;
	public static final int DEFAULT_RFID_TIMEOUT = 1200;
	public static final long MIN_RFID_TIMEOUT = 60;
	public static final long MAX_RFID_TIMEOUT = 7200;
	public static final boolean DEFAULT_CALIB_CLIENT_REQUEST = true;
	public static final boolean DEFAULT_LOCATION_PLM_CALIB_CLIENT_UNI_MULTI_BAND = true;
	public static final boolean DEFAULT_LOCATION_PLM_NORMAL_BURST_INTERVAL_ENABLE = true;
	public static final int DEFAULT_LOCATION_PLM_NORMAL_BURST_INTERVAL = 60;
	public static final long MIN_LOCATION_PLM_NORMAL_BURST_INTERVAL = 5;
	public static final long MAX_LOCATION_PLM_NORMAL_BURST_INTERVAL = 3600;
	public static final int DEFAULT_NOTIFY_INTERVAL_CLIENTS = 2;
	public static final long MIN_NOTIFY_INTERVAL_CLIENTS = 1;
	public static final long MAX_NOTIFY_INTERVAL_CLIENTS = 7200;
	public static final int DEFAULT_NOTIFY_INTERVAL_RFID = 2;
	public static final long MIN_NOTIFY_INTERVAL_RFID = 1;
	public static final long MAX_NOTIFY_INTERVAL_RFID = 7200;
	public static final int DEFAULT_NOTIFY_INTERVAL_ROGUES = 2;
	public static final long MIN_NOTIFY_INTERVAL_ROGUES = 1;
	public static final long MAX_NOTIFY_INTERVAL_ROGUES = 7200;
	public static final int DEFAULT_RSSI_EXPIRY_CLIENTS = 10;
	public static final long MIN_RSSI_EXPIRY_CLIENTS = 5;
	public static final long MAX_RSSI_EXPIRY_CLIENTS = 3600;
	public static final int DEFAULT_RSSI_EXPIRY_CALIB_CLIENTS = 10;
	public static final long MIN_RSSI_EXPIRY_CALIB_CLIENTS = 5;
	public static final long MAX_RSSI_EXPIRY_CALIB_CLIENTS = 3600;
	/**
	 * The tag RSSI expiry default of 300 sits exactly on its maximum. The client,
	 * calibration-client and rogue AP defaults lie strictly inside 5 to 3600.
	 */
	public static final int DEFAULT_RSSI_EXPIRY_TAGS = 300;
	public static final long MIN_RSSI_EXPIRY_TAGS = 5;
	public static final long MAX_RSSI_EXPIRY_TAGS = 300;
	public static final int DEFAULT_RSSI_EXPIRY_ROGUE_APS = 60;
	public static final long MIN_RSSI_EXPIRY_ROGUE_APS = 5;
	public static final long MAX_RSSI_EXPIRY_ROGUE_APS = 3600;

	// InstanceVariables
	protected boolean rfidStatus = DEFAULT_RFID_STATUS;
	/**
	 * Each field starts at its DEFAULT constant, so a template that is never edited passes those
	 * defaults to every LocationConfig it builds or reapplies. The setters assign without range
	 * checks, so a value outside MIN..MAX is stored and copied as is.
	 */
	protected int rfidTimeout = DEFAULT_RFID_TIMEOUT;
	protected boolean calibClientRequest = DEFAULT_CALIB_CLIENT_REQUEST;
	protected boolean locationPlmCalibClientUniMultiBand = DEFAULT_LOCATION_PLM_CALIB_CLIENT_UNI_MULTI_BAND;
	protected boolean locationPlmNormalBurstIntervalEnable = DEFAULT_LOCATION_PLM_NORMAL_BURST_INTERVAL_ENABLE;
	protected int locationPlmNormalBurstInterval = DEFAULT_LOCATION_PLM_NORMAL_BURST_INTERVAL;
	protected int notifyIntervalClients = DEFAULT_NOTIFY_INTERVAL_CLIENTS;
	protected int notifyIntervalRfid = DEFAULT_NOTIFY_INTERVAL_RFID;
	protected int notifyIntervalRogues = DEFAULT_NOTIFY_INTERVAL_ROGUES;
	protected int rssiExpiryClients = DEFAULT_RSSI_EXPIRY_CLIENTS;
	protected int rssiExpiryCalibClients = DEFAULT_RSSI_EXPIRY_CALIB_CLIENTS;
	protected int rssiExpiryTags = DEFAULT_RSSI_EXPIRY_TAGS;
	protected int rssiExpiryRogueAPs = DEFAULT_RSSI_EXPIRY_ROGUE_APS;

    // Field Names
    public static final String RFID_STATUS = "rfidStatus";
    /**
     * Each string is exactly the name of the field it refers to; for example,
     * RSSI_EXPIRY_ROGUE_APS is "rssiExpiryRogueAPs", with the mixed-case APs of the field.
     */
    public static final String RFID_TIMEOUT = "rfidTimeout";
    public static final String CALIB_CLIENT_REQUEST = "calibClientRequest";
    public static final String LOCATION_PLM_CALIB_CLIENT_UNI_MULTI_BAND = "locationPlmCalibClientUniMultiBand";
    public static final String LOCATION_PLM_NORMAL_BURST_INTERVAL_ENABLE = "locationPlmNormalBurstIntervalEnable";
    public static final String LOCATION_PLM_NORMAL_BURST_INTERVAL = "locationPlmNormalBurstInterval";
    public static final String NOTIFY_INTERVAL_CLIENTS = "notifyIntervalClients";
    public static final String NOTIFY_INTERVAL_RFID = "notifyIntervalRfid";
    public static final String NOTIFY_INTERVAL_ROGUES = "notifyIntervalRogues";
    public static final String RSSI_EXPIRY_CLIENTS = "rssiExpiryClients";
    public static final String RSSI_EXPIRY_CALIB_CLIENTS = "rssiExpiryCalibClients";
    public static final String RSSI_EXPIRY_TAGS = "rssiExpiryTags";
    public static final String RSSI_EXPIRY_ROGUE_APS = "rssiExpiryRogueAPs";

    /**
     * Returns the entity class. 
     * 
     * @return the entity class
     */
    @Override
    public Class<?> getEntityClass() {
		// Reports the concrete LocationConfigTemplate class rather than this abstract one.
		return LocationConfigTemplate.class;
	}

	/**
	 * Method getRfidStatus.
	 *
	 * @return boolean - rfid status
	 */
	public boolean getRfidStatus() {
		return rfidStatus;
	}

	/**
	 * This sets the RFID Status.
	 * 
	 * @param rfidStatus - boolean
	 */
	public void setRfidStatus(boolean rfidStatus) {
		this.rfidStatus = rfidStatus;
	}

	/**
	 * Method getRfidTimeout.
	 *
	 * @return int - rfid timeout
	 */
	public int getRfidTimeout() {
		return rfidTimeout;
	}

	/**
	 * This sets the timeout Value.
	 * 
	 * @param rfidTimeout - Integer
	 */
	public void setRfidTimeout(int rfidTimeout) {
		// Stores the value as given: 30 would be kept even though MIN_RFID_TIMEOUT is 60, and it
		// would then be copied to every instance.
		this.rfidTimeout = rfidTimeout;
	}

	/**
	 * Method getCalibClientRequest.
	 *
	 * @return boolean - calib client request
	 */
	public boolean getCalibClientRequest() {
		return calibClientRequest;
	}

	/**
	 * Method setCalibClientRequest.
	 *
	 * @param calibClientRequest -boolean
	 */
	public void setCalibClientRequest(boolean calibClientRequest) {
		this.calibClientRequest = calibClientRequest;
	}

	/**
	 * Method getLocationPlmCalibClientUniMultiBand.
	 *
	 * @return boolean - plmCalibClientUniMultiBand
	 */
	public boolean getLocationPlmCalibClientUniMultiBand() {
		return locationPlmCalibClientUniMultiBand;
	}

	/**
	 *
	 *  locationPlmCalibClientUniMultiBand 
	 *
	 * @param locationPlmCalibClientUniMultiBand -boolean
	 */
	public void setLocationPlmCalibClientUniMultiBand(boolean locationPlmCalibClientUniMultiBand) {
		this.locationPlmCalibClientUniMultiBand = locationPlmCalibClientUniMultiBand;
	}

	/**
	 *
	 *  locationPlmNormalBurstIntervalEnable 
	 *
	 * @return boolean 
	 * 
	 */
	public boolean getLocationPlmNormalBurstIntervalEnable() {
		return locationPlmNormalBurstIntervalEnable;
	}

	/**
	 *
	 *  locationPlmNormalBurstIntervalEnable 
	 *
	 * @param locationPlmNormalBurstIntervalEnable boolean
	 */
	public void setLocationPlmNormalBurstIntervalEnable(boolean locationPlmNormalBurstIntervalEnable) {
		this.locationPlmNormalBurstIntervalEnable = locationPlmNormalBurstIntervalEnable;
	}

	/**
	 *
	 *  locationPlmNormalBurstInterval 
	 *
	 * @return int 
	 * 
	 */
	public int getLocationPlmNormalBurstInterval() {
		return locationPlmNormalBurstInterval;
	}

	/**
	 *
	 *  locationPlmNormalBurstInterval 
	 *
	 * @param locationPlmNormalBurstInterval int
	 */
	public void setLocationPlmNormalBurstInterval(int locationPlmNormalBurstInterval) {
		// The interval is stored and later copied even when locationPlmNormalBurstIntervalEnable
		// is false; the two settings are kept independently.
		this.locationPlmNormalBurstInterval = locationPlmNormalBurstInterval;
	}

	/**
	 * Method getNotifyIntervalClients.
	 *
	 * @return int - notify Interval
	 */
	public int getNotifyIntervalClients() {
		return notifyIntervalClients;
	}

	/**
	 * Method setNotifyIntervalClients.
	 *
	 * @param notifyIntervalClients - int
	 */
	public void setNotifyIntervalClients(int notifyIntervalClients) {
		this.notifyIntervalClients = notifyIntervalClients;
	}

	/**
	 * Method getNotifyIntervalRfid.
	 *
	 * @return int - notifyIntervalRfid
	 */
	public int getNotifyIntervalRfid() {
		return notifyIntervalRfid;
	}

	/**
	 *
	 *  notifyIntervalRfid 
	 *
	 * @param notifyIntervalRfid int
	 */
	public void setNotifyIntervalRfid(int notifyIntervalRfid) {
		this.notifyIntervalRfid = notifyIntervalRfid;
	}

	/**
	 * Method getNotifyIntervalRogues.
	 *
	 * @return int
	 */
	public int getNotifyIntervalRogues() {
		return notifyIntervalRogues;
	}

	/**
	 * Method setNotifyIntervalRogues.
	 *
	 * @param notifyIntervalRogues -integer
	 */
	public void setNotifyIntervalRogues(int notifyIntervalRogues) {
		this.notifyIntervalRogues = notifyIntervalRogues;
	}

	/**
	 *
	 *  rssiExpiryClients 
	 *
	 * @return int 
	 * 
	 */
	public int getRssiExpiryClients() {
		return rssiExpiryClients;
	}

	/**
	 *
	 *  rssiExpiryClients 
	 *
	 * @param rssiExpiryClients int
	 */
	public void setRssiExpiryClients(int rssiExpiryClients) {
		this.rssiExpiryClients = rssiExpiryClients;
	}

	/**
	 * Method setRssiExpiryCalibClients.
	 *
	 * @param rssiExpiryCalibClients -integer
	 */
	public void setRssiExpiryCalibClients(int rssiExpiryCalibClients) {
		this.rssiExpiryCalibClients = rssiExpiryCalibClients;
	}

	/**
	 * Method getRssiExpiryCalibClients.
	 *
	 * @return int 
	 */
	public int getRssiExpiryCalibClients() {
		return rssiExpiryCalibClients;
	}

	/**
	 *
	 *  rssiExpiryTags 
	 *
	 * @return int 
	 * 
	 */
	public int getRssiExpiryTags() {
		return rssiExpiryTags;
	}

	/**
	 *
	 *  rssiExpiryTags 
	 *
	 * @param rssiExpiryTags int
	 */
	public void setRssiExpiryTags(int rssiExpiryTags) {
		// Tags have the narrowest expiry range of the four RSSI settings, 5 to 300, against 5 to
		// 3600 for the others.
		this.rssiExpiryTags = rssiExpiryTags;
	}

	/**
	 *
	 *  rssiExpiryRogueAPs 
	 *
	 * @return int 
	 * 
	 */
	public int getRssiExpiryRogueAPs() {
		return rssiExpiryRogueAPs;
	}

	/**
	 *
	 *  rssiExpiryRogueAPs 
	 *
	 * @param rssiExpiryRogueAPs int
	 */
	public void setRssiExpiryRogueAPs(int rssiExpiryRogueAPs) {
		this.rssiExpiryRogueAPs = rssiExpiryRogueAPs;
	}

	/**
	 * Propagates the partition mask, applies it to this object and saves it.
	 *
	 * @throws InternalException
	 * @throws ObjectNotFoundException
	 * @throws ValidationException
	 */
	 @Override
	 public void propagatePartitionMask(PartitionMask partitionMask)
	 	throws InternalException, ObjectNotFoundException, ValidationException {
 		// The superclass propagates the mask first. The mask is then set on this template before
 		// saveObject, so the saved copy carries the new mask rather than the old one.
 		super.propagatePartitionMask(partitionMask);
 		this.setPartitionMask(partitionMask);
 		LocationConfigTemplateCG locationConfigTemplateCG = 
 			(LocationConfigTemplateCG) ObjectManager.getInstance().saveObject(this);
	} 

	/* 
	 * Template methods for building and applying templates into controller.
	 */
	@Override
	public boolean allowedSingleInstanceInContainer() {
        // Always true for this template. It matches rebuildSingleInstanceForContainer below, which
        // reuses the device's one existing LocationConfig child instead of creating another.
        return true;
	}
	/**
	 * This method gets the child object of class LocationConfig. The child class Object
	 * will be updated with template configuration.
	 * 
	 * @return TemplateInstance 
	 * 
	 * @throws InternalException if an unexpected internal error occurred.
	 * 
	 * @throws ObjectNotFoundException if an object is not found.
	 */
	@Override
	public TemplateInstance rebuildSingleInstanceForContainer(Switch device) throws InternalException, ObjectNotFoundException {
		// Looks up the device's existing LocationConfig child through ConfigurationService and
		// casts it, so a child of another type raises ClassCastException. The template then links
		// itself to that child before overwriting its settings.
		LocationConfig templateInstance = (LocationConfig) ConfigurationService.getInstance().getChildObject(device, "LocationConfig");
		templateInstance.setTemplate(this);
		// Compliance state 2 is set on every path in this class (rebuild, reapply and build)
		// before the settings are copied.
		templateInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // Overwrites whatever the device's instance held with the template's values, in the same
        // order as the other two copy blocks.
        templateInstance.setRfidStatus(getRfidStatus());
        templateInstance.setRfidTimeout(getRfidTimeout());
        templateInstance.setCalibClientRequest(getCalibClientRequest());
        templateInstance.setLocationPlmCalibClientUniMultiBand(getLocationPlmCalibClientUniMultiBand());
        templateInstance.setLocationPlmNormalBurstIntervalEnable(getLocationPlmNormalBurstIntervalEnable());
        templateInstance.setLocationPlmNormalBurstInterval(getLocationPlmNormalBurstInterval());
        templateInstance.setNotifyIntervalClients(getNotifyIntervalClients());
        templateInstance.setNotifyIntervalRfid(getNotifyIntervalRfid());
        templateInstance.setNotifyIntervalRogues(getNotifyIntervalRogues());
        templateInstance.setRssiExpiryClients(getRssiExpiryClients());
        templateInstance.setRssiExpiryCalibClients(getRssiExpiryCalibClients());
        templateInstance.setRssiExpiryTags(getRssiExpiryTags());
        templateInstance.setRssiExpiryRogueAPs(getRssiExpiryRogueAPs());
            
        // Only provision state 2 is moved, to 3. An instance in any other state, for example 3 or
        // 0, keeps it.
        if (templateInstance.getProvisionState() == 2) {
	        templateInstance.setProvisionState(3);
	    }
	    // Returns the same object fetched from the device, now carrying the template's values;
	    // nothing in this method saves it.
	    return templateInstance;
	}
		
	/**
	 * This method updates the given LocationConfig instance with the
	 * template configuration.
	 * 
	 * @param instance the LocationConfig instance
	 * 
	 * @throws InternalException if an unexpected internal error occurred.
	 */
	@Override
	protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {
		// Unlike the rebuild path, this neither fetches the instance nor calls setTemplate, so the
		// instance keeps whatever template link it already has. Any TemplateInstance that is not a
		// LocationConfig fails this cast.
		LocationConfig templateInstance =  (LocationConfig) instance;
		templateInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // Same thirteen copies as the rebuild path. Keeping both lists identical is what makes
        // reapply and rebuild leave an instance with the same settings.
        templateInstance.setRfidStatus(getRfidStatus());
        templateInstance.setRfidTimeout(getRfidTimeout());
        templateInstance.setCalibClientRequest(getCalibClientRequest());
        templateInstance.setLocationPlmCalibClientUniMultiBand(getLocationPlmCalibClientUniMultiBand());
        templateInstance.setLocationPlmNormalBurstIntervalEnable(getLocationPlmNormalBurstIntervalEnable());
        templateInstance.setLocationPlmNormalBurstInterval(getLocationPlmNormalBurstInterval());
        templateInstance.setNotifyIntervalClients(getNotifyIntervalClients());
        templateInstance.setNotifyIntervalRfid(getNotifyIntervalRfid());
        templateInstance.setNotifyIntervalRogues(getNotifyIntervalRogues());
        templateInstance.setRssiExpiryClients(getRssiExpiryClients());
        templateInstance.setRssiExpiryCalibClients(getRssiExpiryCalibClients());
        templateInstance.setRssiExpiryTags(getRssiExpiryTags());
        templateInstance.setRssiExpiryRogueAPs(getRssiExpiryRogueAPs());
        
        // Same provision-state step as the rebuild path: 2 becomes 3, and anything else is left
        // alone.
        if (templateInstance.getProvisionState() == 2) { 
        	templateInstance.setProvisionState(3); 
        }
	}

	/**
	 * This method creates an instance of LocationConfig. The object will be
	 * updated with configuration available in Template.
	 * 
	 * @param device -- Container Object (Switch)
	 * 
	 * @return TemplateInstance - LocationConfig instance
	 * 
	 */
	@Override
	public TemplateInstance buildInstanceForContainer(Switch device) {
		// A fresh LocationConfig is created rather than fetched, so, unlike the other two paths,
		// this one sets the parent, device IP address and partition mask itself.
		LocationConfig childInstance = new LocationConfig();
		childInstance.setParent(device);
		childInstance.setDeviceIpAddress(device.getDeviceIpAddress());
		childInstance.setTemplate(this);
		childInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		// The partition mask comes from the device, not from the template, so the new child shares
		// its switch's partition.
		childInstance.setPartitionMask(device.getPartitionMask());
        // Copies the same thirteen settings as the other paths. Provision state is not touched
        // here, so the new object keeps whatever value LocationConfig starts with.
        childInstance.setRfidStatus(getRfidStatus());
        childInstance.setRfidTimeout(getRfidTimeout());
        childInstance.setCalibClientRequest(getCalibClientRequest());
        childInstance.setLocationPlmCalibClientUniMultiBand(getLocationPlmCalibClientUniMultiBand());
        childInstance.setLocationPlmNormalBurstIntervalEnable(getLocationPlmNormalBurstIntervalEnable());
        childInstance.setLocationPlmNormalBurstInterval(getLocationPlmNormalBurstInterval());
        childInstance.setNotifyIntervalClients(getNotifyIntervalClients());
        childInstance.setNotifyIntervalRfid(getNotifyIntervalRfid());
        childInstance.setNotifyIntervalRogues(getNotifyIntervalRogues());
        childInstance.setRssiExpiryClients(getRssiExpiryClients());
        childInstance.setRssiExpiryCalibClients(getRssiExpiryCalibClients());
        childInstance.setRssiExpiryTags(getRssiExpiryTags());
        childInstance.setRssiExpiryRogueAPs(getRssiExpiryRogueAPs());
        
		// The new child is returned unsaved; nothing in this method persists it.
		return childInstance;
	}
}
