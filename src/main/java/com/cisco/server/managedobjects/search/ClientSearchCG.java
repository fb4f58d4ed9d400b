/*
 * Holds the criteria of one saved client search as plain mutable fields on top of SearchObject,
 * with each field starting from the DEFAULT_ constant declared above it, or null or false where
 * there is none. Callers fill the fields through the setters, in any order, since no setter reads
 * or changes another field. The upper-case String constants give each criterion's property name as
 * text, for code that reads or writes a field by name. propagatePartitionMask is the only method
 * here that persists anything: it runs the superclass step, stores the mask on this object, then
 * saves the whole object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * A Client Search.
 */
public abstract class ClientSearchCG extends SearchObject {
    /**
     * Has the same text as the simple name of ClientSearch, the class that getEntityClass returns,
     * so a lookup by this name and a lookup by that class refer to the same entity.
     */
    public static final String CLASSNAME = "ClientSearch";

    /**
     * Default value for searchIn.
     */
    public static final String DEFAULT_SEARCH_IN = "database";

    /**
     * Default value for radioBand.
     */
    public static final String DEFAULT_RADIO_BAND = "band_5";

    /**
     * Default value for lastDetected.
     */
    public static final int DEFAULT_LAST_DETECTED = 0;

    /**
     * Default value for firstSeen.
     */
    public static final int DEFAULT_FIRST_SEEN = 0;

    /**
     * Default value for clientState.
     */
    public static final String DEFAULT_CLIENT_STATE = "allstates";

    /**
     * Default value for ccx.
     */
    public static final String DEFAULT_CCX = "notSupported";

    /**
     * Default value for eeVersion.
     */
    public static final String DEFAULT_EEVERSION = "notSupported";

    /**
     * Maximum length value for wcsAddress.
     */
    public static final int MAX_LENGTH_WCS_ADDRESS = 32;

    /**
     * Maximum length value for controllerIpForName.
     */
    public static final int MAX_LENGTH_CONTROLLER_IP_FOR_NAME = 32;

    /**
     * Default value for wgbStatus.
     */
    public static final String DEFAULT_WGB_STATUS = "0";

    /**
     * Default value for policyType.
     */
    public static final int DEFAULT_POLICY_TYPE = -1;

    /**
     * Default value for encryption_cypher.
     */
    public static final int DEFAULT_ENCRYPTION_CYPHER = -1;

    /**
     * Default value for webSecurity.
     */
    public static final int DEFAULT_WEB_SECURITY = -1;

    /**
     * Default value for securityType.
     */
    public static final int DEFAULT_SECURITY_TYPE = -1;

    /**
     * Default value for securityPolicyStatus.
     */
    public static final int DEFAULT_SECURITY_POLICY_STATUS = -1;

    /**
     * Default value for isQuickSearch.
     */
    public static final boolean DEFAULT_IS_QUICK_SEARCH = false;

    /**
     * Search Type.
     * 
     */
    protected String searchType = null;

    /**
     * Search Text.
     * 
     */
    protected String searchText = null;

    /**
     * searchIn.
     * 
     */
    protected String searchIn = DEFAULT_SEARCH_IN;

    /**
     * searchByRadioBand.
     * 
     */
    protected boolean searchByRadioBand = false;

    /**
     * radioBand.
     * 
     */
    protected String radioBand = DEFAULT_RADIO_BAND;

    /**
     * searchByProtocol.
     * 
     */
    protected boolean searchByProtocol = false;

    /**
     * Protocol.
     * 
     */
    protected String protocol = null;

    /**
     * band5protocol.
     * 
     */
    protected String band5protocol = null;

    /**
     * band2_4protocol.
     * 
     */
    protected String band2_4protocol = null;

    /**
     * searchByVendor.
     * 
     */
    protected String searchByVendor = null;

    /**
     * Vendor.
     * 
     */
    protected String vendor = null;

    /**
     * searchBySsid.
     * 
     */
    protected boolean searchBySsid = false;

    /**
     * Ssid.
     * 
     */
    protected String ssid = null;

    /**
     * searchByProfileName.
     * 
     */
    protected boolean searchByProfileName = false;

    /**
     * profileName.
     * 
     */
    protected String profileName = null;

    /**
     * campus.
     * 
     */
    protected String campus = null;

    /**
     * building.
     * 
     */
    protected String building = null;

    /**
     * outdoor.
     * 
     */
    protected String outdoor = null;

    /**
     * floor.
     * 
     */
    protected String floor = null;

    /**
     * ap.
     * 
     */
    protected String ap = null;

    /**
     * switchIp.
     * 
     */
    protected String switchIp = null;

    /**
     * locationServerKey.
     * 
     */
    protected String locationServerKey = null;

    /**
     * searchDisassociatedClients.
     * 
     */
    protected boolean searchDisassociatedClients = false;

    /**
     * lastDetected.
     * 
     */
    protected int lastDetected = DEFAULT_LAST_DETECTED;

    /**
     * firstSeen.
     * 
     */
    protected int firstSeen = DEFAULT_FIRST_SEEN;

    /**
     * clientState.
     * 
     */
    protected String clientState = DEFAULT_CLIENT_STATE;

    /**
     * ccx.
     * 
     */
    protected String ccx = DEFAULT_CCX;

    /**
     * searchByCCX.
     * 
     */
    protected boolean searchByCCX = false;

    /**
     * searchByE2E.
     * 
     */
    protected boolean searchByE2E = false;

    /**
     * searchByController.
     * 
     */
    protected boolean searchByController = false;

    /**
     * eeVersion.
     * 
     */
    protected String EEVersion = DEFAULT_EEVERSION;

    /**
     * wcsAddress.
     * 
     */
    protected String wcsAddress = null;

    /**
     * controllerIpForName.
     * 
     */
    protected String controllerIpForName = null;

    /**
     * wgbStatus.
     * 
     */
    protected String wgbStatus = DEFAULT_WGB_STATUS;

    /**
     * searchByNacState.
     * 
     */
    protected boolean searchByNacState = false;

    /**
     * nacState.
     * 
     */
    protected String nacState = null;

    /**
     * searchByEapType.
     * 
     */
    protected boolean searchByEapType = false;

    /**
     * eapType.
     * 
     */
    protected String eapType = null;

    /**
     * searchBySecurityType.
     * 
     */
    protected boolean searchBySecurityType = false;

    /**
     * policyType.
     * 
     */
    protected int policyType = DEFAULT_POLICY_TYPE;

    /**
     * encryptionCypher.
     * 
     */
    protected int encryptionCypher = DEFAULT_ENCRYPTION_CYPHER;

    /**
     * webSecurity.
     * 
     */
    protected int webSecurity = DEFAULT_WEB_SECURITY;

    /**
     * securityType.
     * 
     */
    protected int securityType = DEFAULT_SECURITY_TYPE;

    /**
     * securityPolicyStatus.
     * 
     */
    protected int securityPolicyStatus = DEFAULT_SECURITY_POLICY_STATUS;

    /**
     * isQuickSearch.
     * 
     */
    protected boolean isQuickSearch = DEFAULT_IS_QUICK_SEARCH;

    // fields
    public static final String SEARCH_TYPE = "searchType";

    /**
     * Each of these values equals the JavaBeans property name derived from the matching getter,
     * which here also equals the field name, so a rename of a getter or field must be mirrored in
     * its constant.
     */
    public static final String SEARCH_TEXT = "searchText";

    public static final String SEARCH_IN = "searchIn";

    public static final String SEARCH_BY_RADIO_BAND = "searchByRadioBand";

    public static final String RADIO_BAND = "radioBand";

    public static final String SEARCH_BY_PROTOCOL = "searchByProtocol";

    public static final String PROTOCOL = "protocol";

    public static final String BAND5PROTOCOL = "band5protocol";

    /**
     * The underscore stays in the property name: getBand2_4protocol drops "get" and lowercases
     * only the leading "B", which gives "band2_4protocol".
     */
    public static final String BAND2_4PROTOCOL = "band2_4protocol";

    /**
     * Unlike the other searchBy criteria, searchByVendor is a String and not a boolean, so code
     * that reads these flags by name cannot treat every searchBy value as a boolean.
     */
    public static final String SEARCH_BY_VENDOR = "searchByVendor";

    public static final String VENDOR = "vendor";

    public static final String SEARCH_BY_SSID = "searchBySsid";

    public static final String SSID = "ssid";

    public static final String SEARCH_BY_PROFILE_NAME = "searchByProfileName";

    public static final String PROFILE_NAME = "profileName";

    public static final String CAMPUS = "campus";

    public static final String BUILDING = "building";

    public static final String OUTDOOR = "outdoor";

    public static final String FLOOR = "floor";

    public static final String AP = "ap";

    public static final String SWITCH_IP = "switchIp";

    public static final String LOCATION_SERVER_KEY = "locationServerKey";

    public static final String SEARCH_DISASSOCIATED_CLIENTS = "searchDisassociatedClients";

    public static final String LAST_DETECTED = "lastDetected";

    public static final String FIRST_SEEN = "firstSeen";

    public static final String CLIENT_STATE = "clientState";

    public static final String CCX = "ccx";

    public static final String SEARCH_BY_CCX = "searchByCCX";

    /**
     * The constant's name splits E2E into E2_E, but its value is "searchByE2E", the name of the
     * field and of the property behind getSearchByE2E.
     */
    public static final String SEARCH_BY_E2_E = "searchByE2E";

    public static final String SEARCH_BY_CONTROLLER = "searchByController";

    /**
     * The value keeps both capitals because, under the JavaBeans rule, a name whose first two
     * letters are upper case is not decapitalized: getEEVersion gives "EEVersion", not "eEVersion"
     * or "eeVersion".
     */
    public static final String EEVERSION = "EEVersion";

    public static final String WCS_ADDRESS = "wcsAddress";

    public static final String CONTROLLER_IP_FOR_NAME = "controllerIpForName";

    public static final String WGB_STATUS = "wgbStatus";

    public static final String SEARCH_BY_NAC_STATE = "searchByNacState";

    public static final String NAC_STATE = "nacState";

    public static final String SEARCH_BY_EAP_TYPE = "searchByEapType";

    public static final String EAP_TYPE = "eapType";

    public static final String SEARCH_BY_SECURITY_TYPE = "searchBySecurityType";

    public static final String POLICY_TYPE = "policyType";

    public static final String ENCRYPTION_CYPHER = "encryptionCypher";

    public static final String WEB_SECURITY = "webSecurity";

    public static final String SECURITY_TYPE = "securityType";

    public static final String SECURITY_POLICY_STATUS = "securityPolicyStatus";

    /**
     * getIsQuickSearch gives the property name "isQuickSearch", with the "is" kept, because the
     * getter begins with "get" and not with "is".
     */
    public static final String IS_QUICK_SEARCH = "isQuickSearch";

    /**
     * Returns the class object for the ClientSearch Entity.
     */
    @Override
    public Class<?> getEntityClass() {
        // Returns the fixed class literal, not getClass(), so an instance of any subclass of this
        // type reports ClientSearch as its entity class.
        return ClientSearch.class;
    }

    /**
     * Returns Search Type.
     * 
     * 
     */
    public String getSearchType() {
        // Null until setSearchType is called, because this field has no DEFAULT_ constant.
        return searchType;
    }

    /**
     * Sets Search Type.
     * 
     * @see #getSearchType
     */
    public void setSearchType(String aSearchType) {
        // Stores the argument as given, null included, with no check against any list of search
        // types.
        searchType = aSearchType;
    }

    /**
     * Returns Search Text.
     * 
     */
    public String getSearchText() {
        // Null until setSearchText is called.
        return searchText;
    }

    /**
     * Sets Search Text.
     * 
     * @see #getSearchText
     */
    public void setSearchText(String aSearchText) {
        searchText = aSearchText;
    }

    /**
     * Returns searchIn.
     * 
     * 
     */
    public String getSearchIn() {
        // Returns "database" until changed, because the field starts at DEFAULT_SEARCH_IN.
        return searchIn;
    }

    /**
     * Sets searchIn.
     * 
     * @see #getSearchIn
     */
    public void setSearchIn(String aSearchIn) {
        // A null argument replaces the default, and DEFAULT_SEARCH_IN is not restored afterward by
        // anything in this class.
        searchIn = aSearchIn;
    }

    /**
     * Returns searchByRadioBand.
     * 
     * 
     */
    public boolean getSearchByRadioBand() {
        // False until set, so a new search has no radio-band criterion switched on even though
        // radioBand already holds "band_5".
        return searchByRadioBand;
    }

    /**
     * Sets searchByRadioBand.
     * 
     * @see #getSearchByRadioBand
     */
    public void setSearchByRadioBand(boolean aSearchByRadioBand) {
        searchByRadioBand = aSearchByRadioBand;
    }

    /**
     * Returns radioBand.
     * 
     * 
     */
    public String getRadioBand() {
        // Returns DEFAULT_RADIO_BAND, "band_5", until setRadioBand is called, whatever the value
        // of searchByRadioBand.
        return radioBand;
    }

    /**
     * Sets radioBand.
     * 
     * @see #getRadioBand
     */
    public void setRadioBand(String aRadioBand) {
        // Writes only radioBand and leaves searchByRadioBand untouched, so enabling the criterion
        // takes a separate call to setSearchByRadioBand.
        radioBand = aRadioBand;
    }

    /**
     * Returns searchByProtocol.
     * 
     * 
     */
    public boolean getSearchByProtocol() {
        return searchByProtocol;
    }

    /**
     * Sets searchByProtocol.
     * 
     * @see #getSearchByProtocol
     */
    public void setSearchByProtocol(boolean aSearchByProtocol) {
        // Changes only the flag, and none of the three protocol fields is cleared or set by this
        // call.
        searchByProtocol = aSearchByProtocol;
    }

    /**
     * Returns Protocol.
     * 
     */
    public String getProtocol() {
        // Null until set, like band5protocol and band2_4protocol, and the three protocol fields
        // are stored independently of one another.
        return protocol;
    }

    /**
     * Sets Protocol.
     * 
     * @see #getProtocol
     */
    public void setProtocol(String aProtocol) {
        protocol = aProtocol;
    }

    /**
     * Returns band5protocol.
     * 
     */
    public String getBand5protocol() {
        return band5protocol;
    }

    /**
     * Sets band5protocol.
     * 
     * @see #getBand5protocol
     */
    public void setBand5protocol(String aBand5protocol) {
        // A value set here does not change protocol or band2_4protocol.
        band5protocol = aBand5protocol;
    }

    /**
     * Returns band2_4protocol.
     * 
     */
    public String getBand2_4protocol() {
        return band2_4protocol;
    }

    /**
     * Sets band2_4protocol.
     * 
     * @see #getBand2_4protocol
     */
    public void setBand2_4protocol(String aBand2_4protocol) {
        // Stores the 2.4 band protocol string as given, independent of radioBand.
        band2_4protocol = aBand2_4protocol;
    }

    /**
     * Returns searchByVendor.
     * 
     */
    public String getSearchByVendor() {
        // Returns a String, so callers get null, not false, when the vendor criterion was never
        // set.
        return searchByVendor;
    }

    /**
     * Sets searchByVendor.
     * 
     * @see #getSearchByVendor
     */
    public void setSearchByVendor(String aSearchByVendor) {
        searchByVendor = aSearchByVendor;
    }

    /**
     * Returns Vendor.
     * 
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * Sets Vendor.
     * 
     * @see #getVendor
     */
    public void setVendor(String aVendor) {
        // Sets only the vendor text, and searchByVendor keeps whatever value it had.
        vendor = aVendor;
    }

    /**
     * Returns searchBySsid.
     * 
     */
    public boolean getSearchBySsid() {
        return searchBySsid;
    }

    /**
     * Sets searchBySsid.
     * 
     * @see #getSearchBySsid
     */
    public void setSearchBySsid(boolean aSearchBySsid) {
        // Turning this flag on does not fill ssid, which stays null until setSsid is called.
        searchBySsid = aSearchBySsid;
    }

    /**
     * Returns Ssid.
     * 
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * Sets Ssid.
     * 
     * @see #getSsid
     */
    public void setSsid(String aSsid) {
        ssid = aSsid;
    }

    /**
     * Returns searchByProfileName.
     * 
     */
    public boolean getSearchByProfileName() {
        return searchByProfileName;
    }

    /**
     * Sets searchByProfileName.
     * 
     * @see #getSearchByProfileName
     */
    public void setSearchByProfileName(boolean aSearchByProfileName) {
        // Changes only the flag, and profileName keeps its value.
        searchByProfileName = aSearchByProfileName;
    }

    /**
     * Returns profileName.
     * 
     */
    public String getProfileName() {
        return profileName;
    }

    /**
     * Sets profileName.
     * 
     * @see #getProfileName
     */
    public void setProfileName(String aProfileName) {
        profileName = aProfileName;
    }

    /**
     * Returns campus.
     * 
     */
    public String getCampus() {
        // Null until set, like building, outdoor, floor and ap.
        return campus;
    }

    /**
     * Sets campus.
     * 
     * @see #getCampus
     */
    public void setCampus(String aCampus) {
        // No relation between campus, building, floor and ap is checked when any of them is set,
        // so a floor can be stored with no building.
        campus = aCampus;
    }

    /**
     * Returns building.
     * 
     */
    public String getBuilding() {
        return building;
    }

    /**
     * Sets building.
     * 
     * @see #getBuilding
     */
    public void setBuilding(String aBuilding) {
        building = aBuilding;
    }

    /**
     * Returns outdoor.
     * 
     */
    public String getOutdoor() {
        return outdoor;
    }

    /**
     * Sets outdoor.
     * 
     * @see #getOutdoor
     */
    public void setOutdoor(String aOutdoor) {
        outdoor = aOutdoor;
    }

    /**
     * Returns floor.
     * 
     */
    public String getFloor() {
        return floor;
    }

    /**
     * Sets floor.
     * 
     * @see #getFloor
     */
    public void setFloor(String aFloor) {
        floor = aFloor;
    }

    /**
     * Returns ap.
     * 
     */
    public String getAp() {
        return ap;
    }

    /**
     * Sets ap.
     * 
     * @see #getAp
     */
    public void setAp(String aAp) {
        // Stores the ap string as given, with no check that it belongs to the floor or building
        // already stored.
        ap = aAp;
    }

    /**
     * Returns switchIp.
     * 
     */
    public String getSwitchIp() {
        return switchIp;
    }

    /**
     * Sets switchIp.
     * 
     * @see #getSwitchIp
     */
    public void setSwitchIp(String aSwitchIp) {
        // Kept as a String, so any text is accepted with no check of address format.
        switchIp = aSwitchIp;
    }

    /**
     * Returns locationServerKey.
     * 
     */
    public String getLocationServerKey() {
        return locationServerKey;
    }

    /**
     * Sets locationServerKey.
     * 
     * @see #getLocationServerKey
     */
    public void setLocationServerKey(String aLocationServerKey) {
        // Null until set, and stored independently of the location fields.
        locationServerKey = aLocationServerKey;
    }

    /**
     * Returns searchDisassociatedClients.
     * 
     */
    public boolean getSearchDisassociatedClients() {
        return searchDisassociatedClients;
    }

    /**
     * Sets searchDisassociatedClients.
     * 
     * @see #getSearchDisassociatedClients
     */
    public void setSearchDisassociatedClients(boolean aSearchDisassociatedClients) {
        // False until set, so a new search leaves this option off.
        searchDisassociatedClients = aSearchDisassociatedClients;
    }

    /**
     * Returns lastDetected.
     * 
     */
    public int getLastDetected() {
        // Returns DEFAULT_LAST_DETECTED, 0, until set.
        return lastDetected;
    }

    /**
     * Sets lastDetected.
     * 
     * @see #getLastDetected
     */
    public void setLastDetected(int aLastDetected) {
        // Accepts any int, negative values included, with no range check.
        lastDetected = aLastDetected;
    }

    /**
     * Returns firstSeen.
     * 
     */
    public int getFirstSeen() {
        // Returns DEFAULT_FIRST_SEEN, 0, until setFirstSeen is called.
        return firstSeen;
    }

    /**
     * Sets firstSeen.
     * 
     * @see #getFirstSeen
     */
    public void setFirstSeen(int aFirstSeen) {
        firstSeen = aFirstSeen;
    }

    /**
     * Returns clientState.
     * 
     */
    public String getClientState() {
        // Returns "allstates" until set, because the field starts at DEFAULT_CLIENT_STATE.
        return clientState;
    }

    /**
     * Sets clientState.
     * 
     * @see #getClientState
     */
    public void setClientState(String aClientState) {
        clientState = aClientState;
    }

    /**
     * Returns ccx.
     * 
     */
    public String getCcx() {
        // Returns "notSupported" until set; EEVersion starts at the same text, but through its own
        // separate constant.
        return ccx;
    }

    /**
     * Sets ccx.
     * 
     * @see #getCcx
     */
    public void setCcx(String aCcx) {
        ccx = aCcx;
    }

    /**
     * Returns searchByCCX.
     * 
     */
    public boolean getSearchByCCX() {
        return searchByCCX;
    }

    /**
     * Sets searchByCCX.
     * 
     * @see #getSearchByCCX
     */
    public void setSearchByCCX(boolean aSearchByCCX) {
        // Changes only the flag, and ccx keeps its value, which is "notSupported" on a new search.
        searchByCCX = aSearchByCCX;
    }

    /**
     * Returns searchByE2E.
     * 
     */
    public boolean getSearchByE2E() {
        return searchByE2E;
    }

    /**
     * Sets searchByE2E.
     * 
     * @see #getSearchByE2E
     */
    public void setSearchByE2E(boolean aSearchByE2E) {
        searchByE2E = aSearchByE2E;
    }

    /**
     * Returns searchByController.
     * 
     */
    public boolean getSearchByController() {
        return searchByController;
    }

    /**
     * Sets searchByController.
     * 
     * @see #getSearchByController
     */
    public void setSearchByController(boolean aSearchByController) {
        searchByController = aSearchByController;
    }

    /**
     * Returns eeVersion.
     * 
     */
    public String getEEVersion() {
        // Reads the field EEVersion, whose capital E is kept because the EEVERSION constant and
        // the bean property name spell it that way.
        return EEVersion;
    }

    /**
     * Sets eeVersion.
     * 
     * @see #getEEVersion
     */
    public void setEEVersion(String aEEVersion) {
        EEVersion = aEEVersion;
    }

    /**
     * Returns wcsAddress.
     * 
     */
    public String getWcsAddress() {
        // Null until setWcsAddress is called.
        return wcsAddress;
    }

    /**
     * Sets wcsAddress.
     * 
     * @see #getWcsAddress
     */
    public void setWcsAddress(String aWcsAddress) {
        // Stores the argument with no length check, so a string longer than
        // MAX_LENGTH_WCS_ADDRESS, 32, stays in the field as given.
        wcsAddress = aWcsAddress;
    }

    /**
     * Returns controllerIpForName.
     * 
     */
    public String getControllerIpForName() {
        return controllerIpForName;
    }

    /**
     * Sets controllerIpForName.
     * 
     * @see #getControllerIpForName
     */
    public void setControllerIpForName(String aControllerIpForName) {
        // Like setWcsAddress, stores the value without comparing it with
        // MAX_LENGTH_CONTROLLER_IP_FOR_NAME, 32.
        controllerIpForName = aControllerIpForName;
    }

    /**
     * Returns wgbStatus.
     * 
     */
    public String getWgbStatus() {
        // Kept as a String that starts at "0", not as an int, so callers compare it as text.
        return wgbStatus;
    }

    /**
     * Sets wgbStatus.
     * 
     * @see #getWgbStatus
     */
    public void setWgbStatus(String aWgbStatus) {
        wgbStatus = aWgbStatus;
    }

    /**
     * Returns searchByNacState.
     * 
     */
    public boolean getSearchByNacState() {
        return searchByNacState;
    }

    /**
     * Sets searchByNacState.
     * 
     * @see #getSearchByNacState
     */
    public void setSearchByNacState(boolean aSearchByNacState) {
        // Changes only the flag, and nacState stays null until setNacState is called.
        searchByNacState = aSearchByNacState;
    }

    /**
     * Returns nacState.
     * 
     */
    public String getNacState() {
        return nacState;
    }

    /**
     * Sets nacState.
     * 
     * @see #getNacState
     */
    public void setNacState(String aNacState) {
        nacState = aNacState;
    }

    /**
     * Returns searchByEapType.
     * 
     */
    public boolean getSearchByEapType() {
        return searchByEapType;
    }

    /**
     * Sets searchByEapType.
     * 
     * @see #getSearchByEapType
     */
    public void setSearchByEapType(boolean aSearchByEapType) {
        // Changes only the flag, and eapType keeps its value.
        searchByEapType = aSearchByEapType;
    }

    /**
     * Returns eapType.
     * 
     */
    public String getEapType() {
        return eapType;
    }

    /**
     * Sets eapType.
     * 
     * @see #getEapType
     */
    public void setEapType(String aEapType) {
        eapType = aEapType;
    }

    /**
     * Returns searchBySecurityType.
     * 
     */
    public boolean getSearchBySecurityType() {
        return searchBySecurityType;
    }

    /**
     * Sets searchBySecurityType.
     * 
     * @see #getSearchBySecurityType
     */
    public void setSearchBySecurityType(boolean aSearchBySecurityType) {
        // Changes only the flag, and policyType, encryptionCypher, webSecurity, securityType and
        // securityPolicyStatus each keep their value.
        searchBySecurityType = aSearchBySecurityType;
    }

    /**
     * Returns policyType.
     * 
     */
    public int getPolicyType() {
        // Returns -1 until set, the DEFAULT_POLICY_TYPE value, which the other four security ints
        // also start from.
        return policyType;
    }

    /**
     * Sets policyType.
     * 
     * @see #getPolicyType
     */
    public void setPolicyType(int aPolicyType) {
        // Accepts any int, including -1, so a caller can put back the starting value by passing
        // DEFAULT_POLICY_TYPE.
        policyType = aPolicyType;
    }

    /**
     * Returns encryptionCypher.
     * 
     */
    public int getEncryptionCypher() {
        return encryptionCypher;
    }

    /**
     * Sets encryptionCypher.
     * 
     * @see #getEncryptionCypher
     */
    public void setEncryptionCypher(int aEncryptionCypher) {
        // Sets only encryptionCypher; the field name has no underscore, although its DEFAULT_
        // constant's comment writes it as encryption_cypher.
        encryptionCypher = aEncryptionCypher;
    }

    /**
     * Returns webSecurity.
     * 
     */
    public int getWebSecurity() {
        return webSecurity;
    }

    /**
     * Sets webSecurity.
     * 
     * @see #getWebSecurity
     */
    public void setWebSecurity(int aWebSecurity) {
        webSecurity = aWebSecurity;
    }

    /**
     * Returns securityType.
     * 
     */
    public int getSecurityType() {
        return securityType;
    }

    /**
     * Sets securityType.
     * 
     * @see #getSecurityType
     */
    public void setSecurityType(int aSecurityType) {
        securityType = aSecurityType;
    }

    /**
     * Returns securityPolicyStatus.
     * 
     */
    public int getSecurityPolicyStatus() {
        return securityPolicyStatus;
    }

    /**
     * Sets securityPolicyStatus.
     * 
     * @see #getSecurityPolicyStatus
     */
    public void setSecurityPolicyStatus(int aSecurityPolicyStatus) {
        // Accepts any int with no range check, and securityPolicyStatus starts at -1.
        securityPolicyStatus = aSecurityPolicyStatus;
    }

    /**
     * Returns isQuickSearch.
     * 
     */
    public boolean getIsQuickSearch() {
        // Returns false until set, because the field starts at DEFAULT_IS_QUICK_SEARCH.
        return isQuickSearch;
    }

    /**
     * Sets isQuickSearch.
     * 
     * @see #getIsQuickSearch
     */
    public void setIsQuickSearch(boolean aIsQuickSearch) {
        isQuickSearch = aIsQuickSearch;
    }

    /**
     * Applies the partition mask to this search and saves it.
     */
    @Override
    public void propagatePartitionMask(PartitionMask aPartitionMask) throws InternalException,
            ObjectNotFoundException, ValidationException {
        // Runs first, so if the superclass step throws, the mask is not stored on this object and
        // nothing is saved.
        super.propagatePartitionMask(aPartitionMask);

        // Sets the mask before the save so the state written by saveObject already carries the new
        // mask.
        this.setPartitionMask(aPartitionMask);
        // Persists this object through the shared ObjectManager instance; its InternalException,
        // ObjectNotFoundException or ValidationException reaches the caller, and the cast of its
        // result to ClientSearchCG is checked at run time.
        ClientSearchCG savedSearch = (ClientSearchCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a descriptive name of this ClientSearch object.
     */
    @Override
    public String getObjectName() {
        StringBuilder bufObjName = new StringBuilder();
        // Adds a fixed prefix, a space, and the search name from SearchObject; for a name "Lobby"
        // the result is "Saved Client Search Lobby", and a null name is appended as the text
        // "null".
        bufObjName.append("Saved Client Search").append(" ").append(this.getSearchName());
        // Builds a new String on each call, so later changes to the search name are reflected the
        // next time this method runs.
        return bufObjName.toString();

    }

}
