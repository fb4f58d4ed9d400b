/*
 * Holds the defaults applied when a lobby ambassador creates guest accounts, as a managed object
 * with a lazily held list of associated switches. These cover the profile, lifetime, disclaimer
 * and description text, the location scope a user is applied to, a user-count limit, expiry
 * settings and print-page options. Scalar fields sit behind unchecked setters, so the MIN, MAX and
 * MAX_LENGTH constants are declared but not applied in this class. The switch list is read through
 * getAssociatedSwitches, which picks the detached or lazy source and substitutes an empty list for
 * null; the add and remove helpers go through it. propagatePartitionMask runs the superclass step,
 * sets the mask and saves through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public abstract class LobbyAmbDefaultsCG extends ManagedObject {
	public static final String CLASSNAME = "LobbyAmbDefaults";


	/**
	 * this must point to valid MSE
	 */
	protected List<ManagedObject> lazyAssociatedSwitches;

	/**
	 * username of the default lobbyamb user
	 */

	public static final int MAX_LENGTH_DFLT_PROFILE = 80;
	/**
	 * default is the profile name to be used 
	 */

	public static final long DEFAULT_DFLT_LIFE_TIME = 8640000;
	/**
	 * The bounds bracket the default: 6000 <= 8640000 <= 259200000. Nothing here checks
	 * dfltLifeTime against them, since setDfltLifeTime stores any long.
	 */
	public static final long MIN_DFLT_LIFE_TIME = 6000;
	public static final long MAX_DFLT_LIFE_TIME = 259200000;
	/**
	 * lifetime in seconds 
	 */

	/**
	 * if set, passwords cannot be changed, if reset it can be changed 
	 */
	public static final boolean DEFAULT_IS_DFLT_EDITABLE = false;

	public static final String DEFAULT_DFLT_DISCLAIMER = "Guests understand and acknowledge that we exercise no control over the nature, content or reliability of the information and/or data passing through our network";
	/**
	 * This limit, MAX_LENGTH_DFLT_DESCRIPTION and MAX_LENGTH_PRINT_PAGE_HEADER are only declared
	 * here. The matching setters store longer strings unchanged, without truncating or rejecting
	 * them.
	 */
	public static final int MAX_LENGTH_DFLT_DISCLAIMER = 255;
	/**
	 * the disclaimer message to be used
	 */

	public static final String DEFAULT_DFLT_DESCRIPTION = "Wireless Network Guest Access";
	public static final int MAX_LENGTH_DFLT_DESCRIPTION = 32;
	/**
	 * the description message to be used
	 */

	/**
	 * email message to be sent to the user after creating a guest user account
	 */

	public static final String DEFAULT_APPLY_USER_TO = "indoorArea";
	/**
	 * indicates to which set of MSEs the guest user should be created
	 */

	/**
	 * indicates which campus MSEs to create user on (needed if applyTo is campus, building, floorArea, outdoorArea)
	 */

	/**
	 * indicates which building(s) to create user on 
	 */

	/**
	 * indicates which floor area(s) to create user on 
	 */

	/**
	 * indicates which outdoor area(s) to create user on 
	 */

	/**
	 * indicates which config group(s) to create user on 
	 */

	public static final String DEFAULT_DFLT_USER_ROLE = "";
	/**
	 * default userRole to be used 
	 */

	public static final boolean DEFAULT_IS_USER_LIMIT_ENFORCED = false;
	/**
	 * if set, limit is imposed on max number of guest user accounts
	 */

	public static final int DEFAULT_MAX_ALLOWED_USERS = 1;
	/**
	 * maximum number of guest users allowed 
	 */

	public static final int DEFAULT_CURR_USER_COUNT = 0;
	/**
	 * current number of guest users existing including all sub mse users
	 */

	public static final long DEFAULT_TIME_PERIOD = 0;
	/**
	 * the time period (in secs) to be set down for a guest user account expiry
	 */

	public static final long DEFAULT_EXPIRY_TIME = 0;
	/**
	 * the time set down for a guest user account after which it expires
	 */

	public static final int DEFAULT_NUM_TIME_VALUE = 1;
	/**
	 * the number of time units, say 56 of the time period
	 */

	/**
	 * the actual time unit, say minutes of the time period
	 */

	/**
	 * should the Print page logo be hidden or not 
	 */
	public static final boolean DEFAULT_HIDE_PRINT_PAGE_LOGO = false;

	public static final String DEFAULT_PRINT_PAGE_HEADER = "Guest Account Details";
	public static final int MAX_LENGTH_PRINT_PAGE_HEADER = 255;
	/**
	 * default print page header
	 */

	public static final String DEFAULT_LOGO_FILE_NAME = "default.jpg";
	/**
	 * logo file name (like default.jpg, logo.jpg, etc.)
	 */

	public static final int DEFAULT_NUM_LIFE_TIME_VALUE = 8;
	/**
	 * the sub number part of the lifetime
	 */

	public static final String DEFAULT_PHY_LIFE_TIME_UNIT = "hours";
	/**
	 * the physical time unit like hours, years,months,days
	 */


	protected String lobbyAmbUser = null;
	/**
	 * dfltProfile, dfltEmail, campus, building, floorArea, outdoorArea, configGroup and
	 * phyTimeUnit start null, while every other field starts from its DEFAULT_ constant. A reader
	 * of the null-default fields must allow for null until they are set.
	 */
	protected String dfltProfile = null;
	protected long dfltLifeTime = DEFAULT_DFLT_LIFE_TIME;
	protected boolean isDfltEditable = DEFAULT_IS_DFLT_EDITABLE;
	protected String dfltDisclaimer = DEFAULT_DFLT_DISCLAIMER;
	protected String dfltDescription = DEFAULT_DFLT_DESCRIPTION;
	protected String dfltEmail = null;
	/**
	 * applyUserTo starts as "indoorArea". The campus, building, floorArea, outdoorArea and
	 * configGroup fields are stored independently of it, so changing the scope neither clears nor
	 * checks them.
	 */
	protected String applyUserTo = DEFAULT_APPLY_USER_TO;
	protected String campus = null;
	protected String building = null;
	protected String floorArea = null;
	protected String outdoorArea = null;
	protected String configGroup = null;
	protected String dfltUserRole = DEFAULT_DFLT_USER_ROLE;
	/**
	 * The limit flag, the maximum and the current count are kept side by side with no check
	 * between them here. With the defaults the limit is off, the maximum is 1 and the count is 0,
	 * so setting currUserCount above maxAllowedUsers is not refused by this class.
	 */
	protected boolean isUserLimitEnforced = DEFAULT_IS_USER_LIMIT_ENFORCED;
	protected int maxAllowedUsers = DEFAULT_MAX_ALLOWED_USERS;
	protected int currUserCount = DEFAULT_CURR_USER_COUNT;
	/**
	 * timePeriod and expiryTime both start at 0. numTimeValue with phyTimeUnit splits the period
	 * into a count and a unit; all four are stored separately and none is derived from the others
	 * here.
	 */
	protected long timePeriod = DEFAULT_TIME_PERIOD;
	protected long expiryTime = DEFAULT_EXPIRY_TIME;
	protected int numTimeValue = DEFAULT_NUM_TIME_VALUE;
	protected String phyTimeUnit = null;
	protected boolean hidePrintPageLogo = DEFAULT_HIDE_PRINT_PAGE_LOGO;
	protected String printPageHeader = DEFAULT_PRINT_PAGE_HEADER;
	protected String logoFileName = DEFAULT_LOGO_FILE_NAME;
	/**
	 * numLifeTimeValue and phyLifeTimeUnit default to 8 and "hours", a count-and-unit form of the
	 * lifetime. dfltLifeTime is a separate field and is not recomputed when either of them
	 * changes.
	 */
	protected int numLifeTimeValue = DEFAULT_NUM_LIFE_TIME_VALUE;
	protected String phyLifeTimeUnit = DEFAULT_PHY_LIFE_TIME_UNIT;


	/**
	 * This constant names the backing field "lazyAssociatedSwitches", while the detached path of
	 * getAssociatedSwitches passes "associatedSwitches" to dereferenceCollection. The two strings
	 * are not interchangeable.
	 */
	public static final String ASSOCIATED_SWITCHES = "lazyAssociatedSwitches";
	/**
	 * The remaining constants equal their field names exactly, so a renamed field needs its
	 * constant renamed too.
	 */
	public static final String LOBBY_AMB_USER = "lobbyAmbUser";
	public static final String DFLT_PROFILE = "dfltProfile";
	public static final String DFLT_LIFE_TIME = "dfltLifeTime";
	public static final String IS_DFLT_EDITABLE = "isDfltEditable";
	public static final String DFLT_DISCLAIMER = "dfltDisclaimer";
	public static final String DFLT_DESCRIPTION = "dfltDescription";
	public static final String DFLT_EMAIL = "dfltEmail";
	public static final String APPLY_USER_TO = "applyUserTo";
	public static final String CAMPUS = "campus";
	public static final String BUILDING = "building";
	public static final String FLOOR_AREA = "floorArea";
	public static final String OUTDOOR_AREA = "outdoorArea";
	public static final String CONFIG_GROUP = "configGroup";
	public static final String DFLT_USER_ROLE = "dfltUserRole";
	public static final String IS_USER_LIMIT_ENFORCED = "isUserLimitEnforced";
	public static final String MAX_ALLOWED_USERS = "maxAllowedUsers";
	public static final String CURR_USER_COUNT = "currUserCount";
	public static final String TIME_PERIOD = "timePeriod";
	public static final String EXPIRY_TIME = "expiryTime";
	public static final String NUM_TIME_VALUE = "numTimeValue";
	public static final String PHY_TIME_UNIT = "phyTimeUnit";
	public static final String HIDE_PRINT_PAGE_LOGO = "hidePrintPageLogo";
	public static final String PRINT_PAGE_HEADER = "printPageHeader";
	public static final String LOGO_FILE_NAME = "logoFileName";
	public static final String NUM_LIFE_TIME_VALUE = "numLifeTimeValue";
	public static final String PHY_LIFE_TIME_UNIT = "phyLifeTimeUnit";

	@Override
	public Class<?> getEntityClass() {
  	return LobbyAmbDefaults.class;
  }

	/**
	 * Returns the raw backing field, which is null until it is set or until getAssociatedSwitches
	 * first fills it. Callers that need a usable list should go through getAssociatedSwitches.
	 */
	public List<ManagedObject> getLazyAssociatedSwitches() {
    return lazyAssociatedSwitches;
  }

	public void setLazyAssociatedSwitches(List<ManagedObject> arg) {
		lazyAssociatedSwitches = arg;
  }

	@SuppressWarnings("unchecked")
  public List<ManagedObject> getAssociatedSwitches() {
    List<ManagedObject> tmpList = null;
  	// When the object is detached, the list comes from dereferenceCollection by attribute name;
  	// otherwise it comes from the lazy field.
  	if (isDetached()) {
  		// A detached object cannot lazy-load, so the collection is dereferenced.
  		tmpList = (List<ManagedObject>)dereferenceCollection("associatedSwitches");
  	} else {
  		tmpList = getLazyAssociatedSwitches();
  	}
  	// A null from either source is replaced by a new empty ArrayList, which is also stored in the
  	// lazy field, even on the detached path. This way an add lands in the same list that the next
  	// call returns.
  	if (tmpList == null) {
  		tmpList = new ArrayList<ManagedObject>();
  		setLazyAssociatedSwitches(tmpList);
  	}
		return tmpList;
  }

	/**
	 * The given list is stored as is, including null, and a null becomes an empty list on the next
	 * getAssociatedSwitches call.
	 */
	public void setAssociatedSwitches(List<ManagedObject> arg) {
		setLazyAssociatedSwitches(arg);
  }

	public void addToAssociatedSwitches(ManagedObject object) {
		// Going through the getter means add never meets a null list. The same switch can be added
		// twice, since List.add does not reject duplicates.
		getAssociatedSwitches().add(object);
  }

	public void removeFromAssociatedSwitches(ManagedObject object) {
		// List.remove(Object) removes only the first element equal to the argument and leaves the
		// list unchanged if there is none.
		getAssociatedSwitches().remove(object);
  }

	public String getLobbyAmbUser() {
    return lobbyAmbUser;
  }

	public void setLobbyAmbUser(String attributeValue) {
		this.lobbyAmbUser = attributeValue;
  }

	public String getDfltProfile() {
    return dfltProfile;
  }

	public void setDfltProfile(String attributeValue) {
		this.dfltProfile = attributeValue;
  }

	public long getDfltLifeTime() {
    return dfltLifeTime;
  }

	public void setDfltLifeTime(long attributeValue) {
		this.dfltLifeTime = attributeValue;
  }

	public boolean getIsDfltEditable() {
    return isDfltEditable;
  }

	public void setIsDfltEditable(boolean attributeValue) {
		this.isDfltEditable = attributeValue;
  }

	public String getDfltDisclaimer() {
    return dfltDisclaimer;
  }

	public void setDfltDisclaimer(String attributeValue) {
		this.dfltDisclaimer = attributeValue;
  }

	public String getDfltDescription() {
    return dfltDescription;
  }

	public void setDfltDescription(String attributeValue) {
		this.dfltDescription = attributeValue;
  }

	public String getDfltEmail() {
    return dfltEmail;
  }

	public void setDfltEmail(String attributeValue) {
		this.dfltEmail = attributeValue;
  }

	public String getApplyUserTo() {
    return applyUserTo;
  }

	public void setApplyUserTo(String attributeValue) {
		this.applyUserTo = attributeValue;
  }

	public String getCampus() {
    return campus;
  }

	public void setCampus(String attributeValue) {
		this.campus = attributeValue;
  }

	public String getBuilding() {
    return building;
  }

	public void setBuilding(String attributeValue) {
		this.building = attributeValue;
  }

	public String getFloorArea() {
    return floorArea;
  }

	public void setFloorArea(String attributeValue) {
		this.floorArea = attributeValue;
  }

	public String getOutdoorArea() {
    return outdoorArea;
  }

	public void setOutdoorArea(String attributeValue) {
		this.outdoorArea = attributeValue;
  }

	public String getConfigGroup() {
    return configGroup;
  }

	public void setConfigGroup(String attributeValue) {
		this.configGroup = attributeValue;
  }

	public String getDfltUserRole() {
    return dfltUserRole;
  }

	public void setDfltUserRole(String attributeValue) {
		this.dfltUserRole = attributeValue;
  }

	public boolean getIsUserLimitEnforced() {
    return isUserLimitEnforced;
  }

	public void setIsUserLimitEnforced(boolean attributeValue) {
		this.isUserLimitEnforced = attributeValue;
  }

	public int getMaxAllowedUsers() {
    return maxAllowedUsers;
  }

	public void setMaxAllowedUsers(int attributeValue) {
		this.maxAllowedUsers = attributeValue;
  }

	public int getCurrUserCount() {
    return currUserCount;
  }

	public void setCurrUserCount(int attributeValue) {
		this.currUserCount = attributeValue;
  }

	public long getTimePeriod() {
    return timePeriod;
  }

	public void setTimePeriod(long attributeValue) {
		this.timePeriod = attributeValue;
  }

	public long getExpiryTime() {
    return expiryTime;
  }

	public void setExpiryTime(long attributeValue) {
		this.expiryTime = attributeValue;
  }

	public int getNumTimeValue() {
    return numTimeValue;
  }

	public void setNumTimeValue(int attributeValue) {
		this.numTimeValue = attributeValue;
  }

	public String getPhyTimeUnit() {
    return phyTimeUnit;
  }

	public void setPhyTimeUnit(String attributeValue) {
		this.phyTimeUnit = attributeValue;
  }

	public boolean getHidePrintPageLogo() {
    return hidePrintPageLogo;
  }

	public void setHidePrintPageLogo(boolean attributeValue) {
		this.hidePrintPageLogo = attributeValue;
  }

	public String getPrintPageHeader() {
    return printPageHeader;
  }

	public void setPrintPageHeader(String attributeValue) {
		this.printPageHeader = attributeValue;
  }

	public String getLogoFileName() {
    return logoFileName;
  }

	public void setLogoFileName(String attributeValue) {
		this.logoFileName = attributeValue;
  }

	public int getNumLifeTimeValue() {
    return numLifeTimeValue;
  }

	public void setNumLifeTimeValue(int attributeValue) {
		this.numLifeTimeValue = attributeValue;
  }

	public String getPhyLifeTimeUnit() {
    return phyLifeTimeUnit;
  }

	public void setPhyLifeTimeUnit(String attributeValue) {
		this.phyLifeTimeUnit = attributeValue;
  }

	@Override
	public void propagatePartitionMask(PartitionMask newPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		// Superclass propagation runs first, then this object's mask is set, then a save follows
		// on every call.
		super.propagatePartitionMask(newPartitionMask);
		setPartitionMask(newPartitionMask);
    LobbyAmbDefaultsCG saved = (LobbyAmbDefaultsCG)ObjectManager.getInstance().saveObject(this);
  }

  @Override
  public String getObjectName() {
  	StringBuilder sb = new StringBuilder();
  	sb.append("LobbyAmbDefaults ");
  	// The name is built from lobbyAmbUser rather than the object id. lobbyAmbUser starts null, and
  	// StringBuilder appends a null String as "null", giving "LobbyAmbDefaults null" until a user
  	// is set.
  	sb.append(getLobbyAmbUser());
  	return sb.toString();
  }
}
