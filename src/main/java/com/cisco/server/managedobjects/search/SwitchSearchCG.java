package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * Abstract base for saved switch searches; getEntityClass names the concrete SwitchSearch class.
 */
public abstract class SwitchSearchCG extends SearchObject {
	

	/**
	 * CLASSNAME : "SwitchSearch"
	 */
	public static final String CLASSNAME = "SwitchSearch";

	public static final String DEFAULT_SEARCH_TYPE = "network";

	public static final int MAX_LENGTH_SEARCH_TEXT = 32;

	public static final String DEFAULT_NETWORK = "all";

	/**
	 * Same string as DEFAULT_SEARCH_TYPE, but operation and searchType are separate fields set on
	 * their own.
	 */
	public static final String DEFAULT_OPERATION = "network";

	public static final int MAX_LENGTH_WCS_ADDRESS = 32;

	/**
	 * Default 0 is the same code as ENUM_SEARCH_SWITCH_BY_AUDIT_STATUS_ALL_STATUS.
	 */
	public static final int DEFAULT_SEARCH_SWITCH_BY_AUDIT_STATUS = 0 ;

	public static final int ENUM_SEARCH_SWITCH_BY_AUDIT_STATUS_ALL_STATUS =  0 ;

	public static final int ENUM_SEARCH_SWITCH_BY_AUDIT_STATUS_MISMATCH =  1 ;

	public static final int ENUM_SEARCH_SWITCH_BY_AUDIT_STATUS_IDENTICAL =  2 ;

	public static final int ENUM_SEARCH_SWITCH_BY_AUDIT_STATUS_NOT_AVAILABLE =  3 ;

	/**
	 * Number of audit status codes, so valid codes run 0 to 3 (COUNT - 1); adding a code means
	 * raising this count.
	 */
	public static final int ENUM_SEARCH_SWITCH_BY_AUDIT_STATUS__COUNT = 4;

	protected String searchType = DEFAULT_SEARCH_TYPE ;

	protected String searchText = null;

	protected String network = DEFAULT_NETWORK ;

	protected String operation = DEFAULT_OPERATION ;

	protected String wcsAddress = null;

	/**
	 * Holds one of the ENUM_SEARCH_SWITCH_BY_AUDIT_STATUS codes; setSearchSwitchByAuditStatus
	 * stores any int without a range check.
	 */
	protected int searchSwitchByAuditStatus = DEFAULT_SEARCH_SWITCH_BY_AUDIT_STATUS ;


	public static final String SEARCH_TYPE = "searchType";

	public static final String SEARCH_TEXT = "searchText";

	public static final String NETWORK = "network";

	public static final String OPERATION = "operation";

	public static final String WCS_ADDRESS = "wcsAddress";

	/**
	 * Key strings equal their field names; keep them matched when a field is renamed.
	 */
	public static final String SEARCH_SWITCH_BY_AUDIT_STATUS = "searchSwitchByAuditStatus";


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
	 * Method to get the value of the network
	 */

	public String getNetwork(){
		return this.network;
	}

	/**
	 * Method to set the value of the network
	 */

	public void setNetwork(String network){
		this.network = network;
	}

	/**
	 * Method to get the value of the operation
	 */

	public String getOperation(){
		return this.operation;
	}

	/**
	 * Method to set the value of the operation
	 */

	public void setOperation(String operation){
		this.operation = operation;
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
	 * Method to get the value of the searchSwitchByAuditStatus
	 */

	public int getSearchSwitchByAuditStatus(){
		return this.searchSwitchByAuditStatus;
	}

	/**
	 * Method to set the value of the searchSwitchByAuditStatus
	 */

	public void setSearchSwitchByAuditStatus(int searchSwitchByAuditStatus){
		this.searchSwitchByAuditStatus = searchSwitchByAuditStatus;
	}

	public Class<?> getEntityClass(){
		return SwitchSearch.class;
	}

	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		// For a search named "edge" this gives "Saved Switch Search edge"; a null name appends
		// "null".
		sb.append("Saved Switch Search ");
		sb.append(getSearchName());
		return sb.toString();
	}
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass runs first; if it throws, the mask is not set and the search is not
		// saved.
		super.propagatePartitionMask(mask);
		this.setPartitionMask(mask);
		// The save comes after setPartitionMask, so the stored record carries the new mask.
		SwitchSearchCG object = (SwitchSearchCG) ObjectManager.getInstance()
				.saveObject(this);
		
		}
}
