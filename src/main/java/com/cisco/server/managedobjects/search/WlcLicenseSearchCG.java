package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * Abstract base for saved controller license searches; getEntityClass names the concrete
 * WlcLicenseSearch class. It defines no DEFAULT_ or MAX_LENGTH_ constants, so its string fields
 * start null and have no length limit in this class.
 */
public abstract class WlcLicenseSearchCG extends SearchObject {
	

	/**
	 * CLASSNAME : "WlcLicenseSearch"
	 */
	public static final String CLASSNAME = "WlcLicenseSearch";

	protected String wlcName = null;

	protected String deviceIpAddress = null;

	protected String wlcModel = null;

	protected String featureName = null;

	/**
	 * The counts are long and start at 0; nothing here keeps usageCountRemaining at or below
	 * maxUsageCount or rejects negative values.
	 */
	protected long maxUsageCount = 0L;

	protected long usageCountRemaining = 0L;

	protected String type = null;

	/**
	 * used is a String, not a boolean, so its values are not limited by this class.
	 */
	protected String used = null;


	/**
	 * Each key string equals its field's name; keep them matched when a field is renamed.
	 */
	public static final String WLC_NAME = "wlcName";

	public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";

	public static final String WLC_MODEL = "wlcModel";

	public static final String FEATURE_NAME = "featureName";

	public static final String MAX_USAGE_COUNT = "maxUsageCount";

	public static final String USAGE_COUNT_REMAINING = "usageCountRemaining";

	public static final String TYPE = "type";

	public static final String USED = "used";


	/**
	 * Method to get the value of the wlcName
	 */

	public String getWlcName(){
		return this.wlcName;
	}

	/**
	 * Method to set the value of the wlcName
	 */

	public void setWlcName(String wlcName){
		this.wlcName = wlcName;
	}

	/**
	 * Method to get the value of the deviceIpAddress
	 */

	public String getDeviceIpAddress(){
		return this.deviceIpAddress;
	}

	/**
	 * Method to set the value of the deviceIpAddress
	 */

	public void setDeviceIpAddress(String deviceIpAddress){
		this.deviceIpAddress = deviceIpAddress;
	}

	/**
	 * Method to get the value of the wlcModel
	 */

	public String getWlcModel(){
		return this.wlcModel;
	}

	/**
	 * Method to set the value of the wlcModel
	 */

	public void setWlcModel(String wlcModel){
		this.wlcModel = wlcModel;
	}

	/**
	 * Method to get the value of the featureName
	 */

	public String getFeatureName(){
		return this.featureName;
	}

	/**
	 * Method to set the value of the featureName
	 */

	public void setFeatureName(String featureName){
		this.featureName = featureName;
	}

	/**
	 * Method to get the value of the maxUsageCount
	 */

	public long getMaxUsageCount(){
		return this.maxUsageCount;
	}

	/**
	 * Method to set the value of the maxUsageCount
	 */

	public void setMaxUsageCount(long maxUsageCount){
		this.maxUsageCount = maxUsageCount;
	}

	/**
	 * Method to get the value of the usageCountRemaining
	 */

	public long getUsageCountRemaining(){
		return this.usageCountRemaining;
	}

	/**
	 * Method to set the value of the usageCountRemaining
	 */

	public void setUsageCountRemaining(long usageCountRemaining){
		this.usageCountRemaining = usageCountRemaining;
	}

	/**
	 * Method to get the value of the type
	 */

	public String getType(){
		return this.type;
	}

	/**
	 * Method to set the value of the type
	 */

	public void setType(String type){
		this.type = type;
	}

	/**
	 * Method to get the value of the used
	 */

	public String getUsed(){
		return this.used;
	}

	/**
	 * Method to set the value of the used
	 */

	public void setUsed(String used){
		this.used = used;
	}

	public Class<?> getEntityClass(){
		return WlcLicenseSearch.class;
	}

	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		// The label reads Controller License rather than the class name; for a search named "hq"
		// this gives "Saved Controller License Search hq".
		sb.append("Saved Controller License Search ");
		sb.append(getSearchName());
		return sb.toString();
	}
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass runs first; an exception there leaves the mask unset and nothing saved.
		super.propagatePartitionMask(mask);
		this.setPartitionMask(mask);
		// The save comes after setPartitionMask, so the stored copy carries the new mask.
		WlcLicenseSearchCG object = (WlcLicenseSearchCG) ObjectManager
				.getInstance().saveObject(this);
		
		}
	
}
