package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * Abstract base for saved server engine searches; getEntityClass names the concrete
 * ServerEngineSearch class.
 */
public abstract class ServerEngineSearchCG extends SearchObject {
	

	/**
	 * CLASSNAME : "ServerEngineSearch"
	 */
	public static final String CLASSNAME = "ServerEngineSearch";

	public static final String DEFAULT_SEARCH_TYPE = "network";

	/**
	 * Both length limits are 32 characters, and the setters do not enforce them.
	 */
	public static final int MAX_LENGTH_SEARCH_TEXT = 32;

	public static final int MAX_LENGTH_WCS_ADDRESS = 32;

	protected String searchType = DEFAULT_SEARCH_TYPE ;

	/**
	 * Starts null; only searchType has a default, "network".
	 */
	protected String searchText = null;

	protected String wcsAddress = null;


	public static final String SEARCH_TYPE = "searchType";

	public static final String SEARCH_TEXT = "searchText";

	public static final String WCS_ADDRESS = "wcsAddress";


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

	public Class<?> getEntityClass(){
		return ServerEngineSearch.class;
	}

	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		// For a search named "core" this yields "Saved ServerEngine Search core".
		sb.append("Saved ServerEngine Search ");
		sb.append(getSearchName());
		return sb.toString();
	}
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass runs first: an exception there leaves the mask unset and skips the save.
		super.propagatePartitionMask(mask);
		this.setPartitionMask(mask);
		// The save comes after setPartitionMask, so the stored copy carries the new mask.
		ServerEngineSearchCG object = (ServerEngineSearchCG) ObjectManager
				.getInstance().saveObject(this);
		
		}
	
	
}
