package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * Abstract base holding the fields of a saved location sensor search; getEntityClass names the
 * concrete SensorSearch class, not this one.
 */
public abstract class SensorSearchCG extends SearchObject {
	

	/**
	 * CLASSNAME : "SensorSearch"
	 */
	public static final String CLASSNAME = "SensorSearch";

	public static final String DEFAULT_OBJECT_TYPE = "allmaps";

	/**
	 * Limit of 32 characters for searchText; the setters below store any length without checking
	 * it.
	 */
	public static final int MAX_LENGTH_SEARCH_TEXT = 32;

	public static final int MAX_LENGTH_WCS_ADDRESS = 32;

	public static final String DEFAULT_SEARCH_TYPE = "All";

	public static final boolean DEFAULT_IS_QUICK_SEARCH = false;

	protected String objectType = DEFAULT_OBJECT_TYPE ;

	/**
	 * searchText and wcsAddress start null, unlike objectType and searchType, so readers must
	 * handle null until they are set.
	 */
	protected String searchText = null;

	protected String wcsAddress = null;

	protected String searchType = DEFAULT_SEARCH_TYPE ;

	protected boolean isQuickSearch = DEFAULT_IS_QUICK_SEARCH ;

	protected String operType = null;


	/**
	 * Each key string equals its field's name; change both together when a field is renamed.
	 */
	public static final String OBJECT_TYPE = "objectType";

	public static final String SEARCH_TEXT = "searchText";

	public static final String WCS_ADDRESS = "wcsAddress";

	public static final String SEARCH_TYPE = "searchType";

	public static final String IS_QUICK_SEARCH = "isQuickSearch";

	public static final String OPER_TYPE = "operType";


	/**
	 * Method to get the value of the objectType
	 */

	public String getObjectType(){
		return this.objectType;
	}

	/**
	 * Method to set the value of the objectType
	 */

	public void setObjectType(String objectType){
		this.objectType = objectType;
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
	 * Method to get the value of the isQuickSearch
	 */

	public boolean getIsQuickSearch(){
		return this.isQuickSearch;
	}

	/**
	 * Method to set the value of the isQuickSearch
	 */

	public void setIsQuickSearch(boolean isQuickSearch){
		this.isQuickSearch = isQuickSearch;
	}

	/**
	 * Method to get the value of the operType
	 */

	public String getOperType(){
		return this.operType;
	}

	/**
	 * Method to set the value of the operType
	 */

	public void setOperType(String operType){
		this.operType = operType;
	}

	public Class<?> getEntityClass(){
		return SensorSearch.class;
	}

	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		// For a search named "lab" this gives "Saved Location Sensor Search lab"; a null name
		// appends "null".
		sb.append("Saved Location Sensor Search ");
		sb.append(getSearchName());
		return sb.toString();
	}
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass runs first; if it throws, the mask is not set here and nothing is saved.
		super.propagatePartitionMask(mask);
		this.setPartitionMask(mask);
		// The save comes after setPartitionMask, so the stored search carries the new mask.
		SensorSearchCG object = (SensorSearchCG) ObjectManager.getInstance()
				.saveObject(this);
		
		}
	
	
	
}
