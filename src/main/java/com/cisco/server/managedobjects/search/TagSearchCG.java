package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * Abstract base for saved tag searches; getEntityClass names the concrete TagSearch class. Unlike
 * the other search bases in this package, every string field here has a DEFAULT_ constant and
 * starts as an empty string rather than null.
 */
public abstract class TagSearchCG extends SearchObject {
	

	/**
	 * CLASSNAME : "TagSearch"
	 */
	public static final String CLASSNAME = "TagSearch";

	public static final String DEFAULT_SEARCH_TYPE = "alltags";

	/**
	 * Empty defaults mean the string getters return non-null values until a setter stores null.
	 */
	public static final String DEFAULT_SEARCH_TEXT = "";

	/**
	 * Limit of 32 characters for searchText, the same as MAX_LENGTH_WCS_ADDRESS; no setter here
	 * checks either limit.
	 */
	public static final int MAX_LENGTH_SEARCH_TEXT = 32;

	public static final String DEFAULT_SEARCH_IN = "";

	public static final String DEFAULT_BATTERY_OP_TYPE = "";

	public static final String DEFAULT_BATTERY_PERCENT = "";

	public static final String DEFAULT_VENDOR = "";

	public static final String DEFAULT_CAMPUS = "";

	public static final String DEFAULT_BUILDING = "";

	public static final String DEFAULT_OUTDOOR = "";

	public static final String DEFAULT_FLOOR = "";

	public static final String DEFAULT_SWITCH_ID = "";

	public static final String DEFAULT_LOCATION_SERVER_KEY = "";

	/**
	 * Initial lastDetected value; setLastDetected stores any int, zero and negative values
	 * included.
	 */
	public static final int DEFAULT_LAST_DETECTED = 15 ;

	public static final String DEFAULT_WCS_ADDRESS = "";

	public static final int MAX_LENGTH_WCS_ADDRESS = 32;

	protected String searchType = DEFAULT_SEARCH_TYPE ;

	protected String searchText = DEFAULT_SEARCH_TEXT ;

	protected String searchIn = DEFAULT_SEARCH_IN ;

	/**
	 * The search-by flags start false and have no DEFAULT_ constants. Nothing in this class clears
	 * batteryOpType, batteryPercent or vendor while the matching flag is false, so those values
	 * stay as last set.
	 */
	protected boolean searchByBatteryLife = false;

	protected String batteryOpType = DEFAULT_BATTERY_OP_TYPE ;

	/**
	 * The battery percentage is held as a String, so no numeric range is checked here.
	 */
	protected String batteryPercent = DEFAULT_BATTERY_PERCENT ;

	protected boolean searchByVendor = false;

	protected String vendor = DEFAULT_VENDOR ;

	protected String campus = DEFAULT_CAMPUS ;

	protected String building = DEFAULT_BUILDING ;

	/**
	 * outdoor is a String, not a boolean, and starts empty like campus, building and floor.
	 */
	protected String outdoor = DEFAULT_OUTDOOR ;

	protected String floor = DEFAULT_FLOOR ;

	/**
	 * switchId and locationServerKey are plain Strings starting empty; no format is checked here.
	 */
	protected String switchId = DEFAULT_SWITCH_ID ;

	protected String locationServerKey = DEFAULT_LOCATION_SERVER_KEY ;

	protected int lastDetected = DEFAULT_LAST_DETECTED ;

	protected String wcsAddress = DEFAULT_WCS_ADDRESS ;

	/**
	 * Starts false like the other search-by flags.
	 */
	protected boolean searchByAllTelemetry = false;


	/**
	 * Each key string equals its field's name; a renamed field needs its key changed too.
	 */
	public static final String SEARCH_TYPE = "searchType";

	public static final String SEARCH_TEXT = "searchText";

	public static final String SEARCH_IN = "searchIn";

	public static final String SEARCH_BY_BATTERY_LIFE = "searchByBatteryLife";

	public static final String BATTERY_OP_TYPE = "batteryOpType";

	public static final String BATTERY_PERCENT = "batteryPercent";

	public static final String SEARCH_BY_VENDOR = "searchByVendor";

	public static final String VENDOR = "vendor";

	public static final String CAMPUS = "campus";

	public static final String BUILDING = "building";

	public static final String OUTDOOR = "outdoor";

	public static final String FLOOR = "floor";

	public static final String SWITCH_ID = "switchId";

	public static final String LOCATION_SERVER_KEY = "locationServerKey";

	public static final String LAST_DETECTED = "lastDetected";

	public static final String WCS_ADDRESS = "wcsAddress";

	public static final String SEARCH_BY_ALL_TELEMETRY = "searchByAllTelemetry";


	/**
	 * Method to get the value of the searchType
	 */

	public String getSearchType(){
		return this.searchType;
	}

	/**
	 * Method to set the value of the searchType
	 */

	public void setSearchType(String searchType){
		this.searchType = searchType;
	}

	/**
	 * Method to get the value of the searchText
	 */

	public String getSearchText(){
		return this.searchText;
	}

	/**
	 * Method to set the value of the searchText
	 */

	public void setSearchText(String searchText){
		this.searchText = searchText;
	}

	/**
	 * Method to get the value of the searchIn
	 */

	public String getSearchIn(){
		return this.searchIn;
	}

	/**
	 * Method to set the value of the searchIn
	 */

	public void setSearchIn(String searchIn){
		this.searchIn = searchIn;
	}

	/**
	 * Method to get the value of the searchByBatteryLife
	 */

	public boolean getSearchByBatteryLife(){
		return this.searchByBatteryLife;
	}

	/**
	 * Method to set the value of the searchByBatteryLife
	 */

	public void setSearchByBatteryLife(boolean searchByBatteryLife){
		this.searchByBatteryLife = searchByBatteryLife;
	}

	/**
	 * Method to get the value of the batteryOpType
	 */

	public String getBatteryOpType(){
		return this.batteryOpType;
	}

	/**
	 * Method to set the value of the batteryOpType
	 */

	public void setBatteryOpType(String batteryOpType){
		this.batteryOpType = batteryOpType;
	}

	/**
	 * Method to get the value of the batteryPercent
	 */

	public String getBatteryPercent(){
		return this.batteryPercent;
	}

	/**
	 * Method to set the value of the batteryPercent
	 */

	public void setBatteryPercent(String batteryPercent){
		this.batteryPercent = batteryPercent;
	}

	/**
	 * Method to get the value of the searchByVendor
	 */

	public boolean getSearchByVendor(){
		return this.searchByVendor;
	}

	/**
	 * Method to set the value of the searchByVendor
	 */

	public void setSearchByVendor(boolean searchByVendor){
		this.searchByVendor = searchByVendor;
	}

	/**
	 * Method to get the value of the vendor
	 */

	public String getVendor(){
		return this.vendor;
	}

	/**
	 * Method to set the value of the vendor
	 */

	public void setVendor(String vendor){
		this.vendor = vendor;
	}

	/**
	 * Method to get the value of the campus
	 */

	public String getCampus(){
		return this.campus;
	}

	/**
	 * Method to set the value of the campus
	 */

	public void setCampus(String campus){
		this.campus = campus;
	}

	/**
	 * Method to get the value of the building
	 */

	public String getBuilding(){
		return this.building;
	}

	/**
	 * Method to set the value of the building
	 */

	public void setBuilding(String building){
		this.building = building;
	}

	/**
	 * Method to get the value of the outdoor
	 */

	public String getOutdoor(){
		return this.outdoor;
	}

	/**
	 * Method to set the value of the outdoor
	 */

	public void setOutdoor(String outdoor){
		this.outdoor = outdoor;
	}

	/**
	 * Method to get the value of the floor
	 */

	public String getFloor(){
		return this.floor;
	}

	/**
	 * Method to set the value of the floor
	 */

	public void setFloor(String floor){
		this.floor = floor;
	}

	/**
	 * Method to get the value of the switchId
	 */

	public String getSwitchId(){
		return this.switchId;
	}

	/**
	 * Method to set the value of the switchId
	 */

	public void setSwitchId(String switchId){
		this.switchId = switchId;
	}

	/**
	 * Method to get the value of the locationServerKey
	 */

	public String getLocationServerKey(){
		return this.locationServerKey;
	}

	/**
	 * Method to set the value of the locationServerKey
	 */

	public void setLocationServerKey(String locationServerKey){
		this.locationServerKey = locationServerKey;
	}

	/**
	 * Method to get the value of the lastDetected
	 */

	public int getLastDetected(){
		return this.lastDetected;
	}

	/**
	 * Method to set the value of the lastDetected
	 */

	public void setLastDetected(int lastDetected){
		this.lastDetected = lastDetected;
	}

	/**
	 * Method to get the value of the wcsAddress
	 */

	public String getWcsAddress(){
		return this.wcsAddress;
	}

	/**
	 * Method to set the value of the wcsAddress
	 */

	public void setWcsAddress(String wcsAddress){
		this.wcsAddress = wcsAddress;
	}

	/**
	 * Method to get the value of the searchByAllTelemetry
	 */

	public boolean getSearchByAllTelemetry(){
		return this.searchByAllTelemetry;
	}

	/**
	 * Method to set the value of the searchByAllTelemetry
	 */

	public void setSearchByAllTelemetry(boolean searchByAllTelemetry){
		this.searchByAllTelemetry = searchByAllTelemetry;
	}

	public Class<?> getEntityClass(){
		return TagSearch.class;
	}

	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		// For a search named "dock" this yields "Saved Tag Search dock"; a null name appends
		// "null".
		sb.append("Saved Tag Search ");
		sb.append(getSearchName());
		return sb.toString();
	}
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass runs first: if it throws, the mask is neither set here nor saved.
		super.propagatePartitionMask(mask);
		this.setPartitionMask(mask);
		// The save comes after setPartitionMask, so the persisted search carries the new mask; the
		// cast throws ClassCastException if saveObject returns another type.
		TagSearchCG object = (TagSearchCG) ObjectManager.getInstance()
				.saveObject(this);
		
		}
}
