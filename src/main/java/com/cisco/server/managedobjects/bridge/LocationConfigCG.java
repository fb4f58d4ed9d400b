/*
 * Holds one device's location settings as thirteen values: RFID status and timeout, calibration
 * flags, burst interval, notify intervals and RSSI expiry times, each starting at its DEFAULT
 * constant. As a TemplateInstance it ties these values to LocationConfigTemplate objects.
 * buildTemplateObject copies every value into a new template, lookupTemplateObject searches the
 * configuration service for an existing one, and compliesWith checks that a template carries the
 * same thirteen values. The string name constants double as property keys in the lookup query.
 * propagatePartitionMask passes a mask to the parent logic, stores it on this object and saves the
 * object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Abstract base for the location configuration entity; getEntityClass reports LocationConfig as
 * the persisted class. The getters and setters are plain field reads and writes, and compliesWith
 * and buildTemplateObject reach the state only through those getters, so an override of a getter
 * changes what both of them see.
 */
public abstract class LocationConfigCG extends TemplateInstance {

    /**
     * Class name as a string constant, kept next to the property name constants that appear
     * further down.
     */
    public static final String CLASSNAME = "LocationConfig";

    /**
     * Defaults seed the fields below, so a new instance starts with these values until a setter
     * runs. Each MIN and MAX pair is declared as long while its field is an int. Nothing in this
     * class checks a value against its range, because every setter simply assigns. Note that the
     * RSSI_EXPIRY_TAGS default of 300 sits exactly on its maximum.
     */
    public static final boolean DEFAULT_RFID_STATUS = true;
    public static final int DEFAULT_RFID_TIMEOUT = 1200;
    /**
     * RFID timeout range 60 to 7200; the default of 1200 lies inside it.
     */
    public static final long MIN_RFID_TIMEOUT = 60;
    public static final long MAX_RFID_TIMEOUT = 7200;
    public static final boolean DEFAULT_CALIB_CLIENT_REQUEST = true;
    public static final boolean DEFAULT_LOCATION_PLM_CALIB_CLIENT_UNI_MULTI_BAND = true;
    public static final boolean DEFAULT_LOCATION_PLM_NORMAL_BURST_INTERVAL_ENABLE = true;
    public static final int DEFAULT_LOCATION_PLM_NORMAL_BURST_INTERVAL = 60;
    /**
     * Burst interval range 5 to 3600, with a default of 60.
     */
    public static final long MIN_LOCATION_PLM_NORMAL_BURST_INTERVAL = 5;
    public static final long MAX_LOCATION_PLM_NORMAL_BURST_INTERVAL = 3600;
    public static final int DEFAULT_NOTIFY_INTERVAL_CLIENTS = 2;
    /**
     * The three notify interval settings share the same range of 1 to 7200 and the same default of
     * 2.
     */
    public static final long MIN_NOTIFY_INTERVAL_CLIENTS = 1;
    public static final long MAX_NOTIFY_INTERVAL_CLIENTS = 7200;
    public static final int DEFAULT_NOTIFY_INTERVAL_RFID = 2;
    public static final long MIN_NOTIFY_INTERVAL_RFID = 1;
    public static final long MAX_NOTIFY_INTERVAL_RFID = 7200;
    public static final int DEFAULT_NOTIFY_INTERVAL_ROGUES = 2;
    public static final long MIN_NOTIFY_INTERVAL_ROGUES = 1;
    public static final long MAX_NOTIFY_INTERVAL_ROGUES = 7200;
    /**
     * RSSI expiry ranges start at 5 for every kind. Tags top out at 300, while clients,
     * calibration clients and rogue APs top out at 3600.
     */
    public static final int DEFAULT_RSSI_EXPIRY_CLIENTS = 10;
    public static final long MIN_RSSI_EXPIRY_CLIENTS = 5;
    public static final long MAX_RSSI_EXPIRY_CLIENTS = 3600;
    public static final int DEFAULT_RSSI_EXPIRY_CALIB_CLIENTS = 10;
    public static final long MIN_RSSI_EXPIRY_CALIB_CLIENTS = 5;
    public static final long MAX_RSSI_EXPIRY_CALIB_CLIENTS = 3600;
    public static final int DEFAULT_RSSI_EXPIRY_TAGS = 300;
    public static final long MIN_RSSI_EXPIRY_TAGS = 5;
    public static final long MAX_RSSI_EXPIRY_TAGS = 300;
    public static final int DEFAULT_RSSI_EXPIRY_ROGUE_APS = 60;
    public static final long MIN_RSSI_EXPIRY_ROGUE_APS = 5;
    public static final long MAX_RSSI_EXPIRY_ROGUE_APS = 3600;


    /**
     * 
     * Field RFID_STATUS
     */
    protected boolean rfidStatus = DEFAULT_RFID_STATUS;

    /**
     * 
     * Field RFID_TIMEOUT
     */
    protected int rfidTimeout = DEFAULT_RFID_TIMEOUT;

    /**
     * 
     * Field CALIB_CLIENT_REQUEST
     */
    protected boolean calibClientRequest = DEFAULT_CALIB_CLIENT_REQUEST;

    /**
     * 
     * Field LOCATION_PLM_CALIB_CLIENT_UNI_MULTI_BAND
     */
    protected boolean locationPlmCalibClientUniMultiBand = DEFAULT_LOCATION_PLM_CALIB_CLIENT_UNI_MULTI_BAND;

    /**
     * 
     * Field LOCATION_PLM_NORMAL_BURST_INTERVAL_ENABLE
     */
    protected boolean locationPlmNormalBurstIntervalEnable = DEFAULT_LOCATION_PLM_NORMAL_BURST_INTERVAL_ENABLE;

    /**
     * 
     * Field LOCATION_PLM_NORMAL_BURST_INTERVAL
     */
    protected int locationPlmNormalBurstInterval = DEFAULT_LOCATION_PLM_NORMAL_BURST_INTERVAL;

    /**
     * 
     * Field NOTIFY_INTERVAL_CLIENTS
     */
    protected int notifyIntervalClients = DEFAULT_NOTIFY_INTERVAL_CLIENTS;

    /**
     * 
     * Field NOTIFY_INTERVAL_RFID
     */
    protected int notifyIntervalRfid = DEFAULT_NOTIFY_INTERVAL_RFID;

    /**
     * 
     * Field NOTIFY_INTERVAL_ROGUES
     */
    protected int notifyIntervalRogues = DEFAULT_NOTIFY_INTERVAL_ROGUES;

    /**
     * 
     * Field RSSI_EXPIRY_CLIENTS
     */
    protected int rssiExpiryClients = DEFAULT_RSSI_EXPIRY_CLIENTS;

    /**
     * 
     * Field RSSI_EXPIRY_CALIB_CLIENTS
     */
    protected int rssiExpiryCalibClients = DEFAULT_RSSI_EXPIRY_CALIB_CLIENTS;

    /**
     * 
     * Field RSSI_EXPIRY_TAGS
     */
    protected int rssiExpiryTags = DEFAULT_RSSI_EXPIRY_TAGS;

    /**
     * 
     * Field RSSI_EXPIRY_ROGUE_APS
     */
    protected int rssiExpiryRogueAPs = DEFAULT_RSSI_EXPIRY_ROGUE_APS;

    /**
     * Returns the LocationConfig class rather than this abstract class, so callers that ask for
     * the entity type get the concrete type.
     */
    @java.lang.Override
    public java.lang.Class<?> getEntityClass() {
        return LocationConfig.class;
    }

    /**
     * Accessor pairs for the thirteen settings follow. None of them validate input, so a value
     * outside the MIN to MAX range above is stored as given.
     */
    public boolean getRfidStatus() {
        return rfidStatus;
    }

    /**
    * Set rfidStatus
    * @param rfidStatus new value for rfidStatus attribute
    */    
    public void setRfidStatus( boolean rfidStatus ) {
        this.rfidStatus = rfidStatus;
    }

    public int getRfidTimeout() {
        return rfidTimeout;
    }

    /**
    * Set rfidTimeout
    * @param rfidTimeout new value for rfidTimeout attribute
    */    
    public void setRfidTimeout( int rfidTimeout ) {
        this.rfidTimeout = rfidTimeout;
    }

    public boolean getCalibClientRequest() {
        return calibClientRequest;
    }

    /**
    * Set calibClientRequest
    * @param calibClientRequest new value for calibClientRequest attribute
    */    
    public void setCalibClientRequest( boolean calibClientRequest ) {
        this.calibClientRequest = calibClientRequest;
    }

    public boolean getLocationPlmCalibClientUniMultiBand() {
        return locationPlmCalibClientUniMultiBand;
    }

    /**
    * Set locationPlmCalibClientUniMultiBand
    * @param locationPlmCalibClientUniMultiBand new value for locationPlmCalibClientUniMultiBand attribute
    */    
    public void setLocationPlmCalibClientUniMultiBand( boolean locationPlmCalibClientUniMultiBand ) {
        this.locationPlmCalibClientUniMultiBand = locationPlmCalibClientUniMultiBand;
    }

    public boolean getLocationPlmNormalBurstIntervalEnable() {
        return locationPlmNormalBurstIntervalEnable;
    }

    /**
    * Set locationPlmNormalBurstIntervalEnable
    * @param locationPlmNormalBurstIntervalEnable new value for locationPlmNormalBurstIntervalEnable attribute
    */    
    public void setLocationPlmNormalBurstIntervalEnable( boolean locationPlmNormalBurstIntervalEnable ) {
        this.locationPlmNormalBurstIntervalEnable = locationPlmNormalBurstIntervalEnable;
    }

    public int getLocationPlmNormalBurstInterval() {
        return locationPlmNormalBurstInterval;
    }

    /**
    * Set locationPlmNormalBurstInterval
    * @param locationPlmNormalBurstInterval new value for locationPlmNormalBurstInterval attribute
    */    
    public void setLocationPlmNormalBurstInterval( int locationPlmNormalBurstInterval ) {
        this.locationPlmNormalBurstInterval = locationPlmNormalBurstInterval;
    }

    public int getNotifyIntervalClients() {
        return notifyIntervalClients;
    }

    /**
    * Set notifyIntervalClients
    * @param notifyIntervalClients new value for notifyIntervalClients attribute
    */    
    public void setNotifyIntervalClients( int notifyIntervalClients ) {
        this.notifyIntervalClients = notifyIntervalClients;
    }

    public int getNotifyIntervalRfid() {
        return notifyIntervalRfid;
    }

    /**
    * Set notifyIntervalRfid
    * @param notifyIntervalRfid new value for notifyIntervalRfid attribute
    */    
    public void setNotifyIntervalRfid( int notifyIntervalRfid ) {
        this.notifyIntervalRfid = notifyIntervalRfid;
    }

    public int getNotifyIntervalRogues() {
        return notifyIntervalRogues;
    }

    /**
    * Set notifyIntervalRogues
    * @param notifyIntervalRogues new value for notifyIntervalRogues attribute
    */    
    public void setNotifyIntervalRogues( int notifyIntervalRogues ) {
        this.notifyIntervalRogues = notifyIntervalRogues;
    }

    public int getRssiExpiryClients() {
        return rssiExpiryClients;
    }

    /**
    * Set rssiExpiryClients
    * @param rssiExpiryClients new value for rssiExpiryClients attribute
    */    
    public void setRssiExpiryClients( int rssiExpiryClients ) {
        this.rssiExpiryClients = rssiExpiryClients;
    }

    public int getRssiExpiryCalibClients() {
        return rssiExpiryCalibClients;
    }

    /**
    * Set rssiExpiryCalibClients
    * @param rssiExpiryCalibClients new value for rssiExpiryCalibClients attribute
    */    
    public void setRssiExpiryCalibClients( int rssiExpiryCalibClients ) {
        this.rssiExpiryCalibClients = rssiExpiryCalibClients;
    }

    public int getRssiExpiryTags() {
        return rssiExpiryTags;
    }

    /**
    * Set rssiExpiryTags
    * @param rssiExpiryTags new value for rssiExpiryTags attribute
    */    
    public void setRssiExpiryTags( int rssiExpiryTags ) {
        this.rssiExpiryTags = rssiExpiryTags;
    }

    public int getRssiExpiryRogueAPs() {
        return rssiExpiryRogueAPs;
    }

    /**
    * Set rssiExpiryRogueAPs
    * @param rssiExpiryRogueAPs new value for rssiExpiryRogueAPs attribute
    */    
    public void setRssiExpiryRogueAPs( int rssiExpiryRogueAPs ) {
        this.rssiExpiryRogueAPs = rssiExpiryRogueAPs;
    }

    /**
     * Property names that match the field names of this class. lookupTemplateObject uses them as
     * keys in the Properties passed to Exprs.allEq, so renaming a field without updating its
     * constant breaks that query match.
     */
    public static final String RFID_STATUS = "rfidStatus";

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
     * Order matters here. The parent handling runs first, then the mask is set on this object, and
     * only then is the object saved through ObjectManager, so the saved state already carries the
     * new mask. Any of the three declared exceptions from these calls stops the sequence, and the
     * object is not saved.
     */
    @java.lang.Override
    public void propagatePartitionMask(com.cisco.common.util.PartitionMask mask) throws com.cisco.server.common.errors.InternalException,com.cisco.server.common.errors.ObjectNotFoundException,com.cisco.server.common.errors.ValidationException {
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        LocationConfigCG locationconfigCG = (LocationConfigCG)ObjectManager.getInstance().saveObject(this);
    }
    @java.lang.Override
    public java.lang.String getObjectName() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("Location Configuration ");
        buffer.append(getDeviceIpAddress());
        return buffer.toString();
    }

    /**
     * Returns false for anything that is not a LocationConfigTemplate, and null counts too, since
     * instanceof is false for null. Otherwise it compares all thirteen values in declaration order
     * and stops at the first mismatch. A template made by buildTemplateObject from this object
     * therefore complies until one of these values changes.
     */
    @java.lang.Override
    public boolean compliesWith(TemplateObject templateObject) {
        if (!(templateObject instanceof LocationConfigTemplate)) {
            return false;
        }

        LocationConfigTemplate locationConfigTemplate = (LocationConfigTemplate)templateObject;

        // Primitive booleans and ints are compared with !=, so these are value comparisons. For
        // example, a template rfidTimeout of 1200 against a local 1800 returns false here, and the
        // later fields are never checked.
        if (locationConfigTemplate.getRfidStatus() != getRfidStatus()) {
            return false;
        }
        if (locationConfigTemplate.getRfidTimeout() != getRfidTimeout()) {
            return false;
        }
        if (locationConfigTemplate.getCalibClientRequest() != getCalibClientRequest()) {
            return false;
        }
        if (locationConfigTemplate.getLocationPlmCalibClientUniMultiBand() != getLocationPlmCalibClientUniMultiBand()) {
            return false;
        }
        if (locationConfigTemplate.getLocationPlmNormalBurstIntervalEnable() != getLocationPlmNormalBurstIntervalEnable()) {
            return false;
        }
        if (locationConfigTemplate.getLocationPlmNormalBurstInterval() != getLocationPlmNormalBurstInterval()) {
            return false;
        }
        if (locationConfigTemplate.getNotifyIntervalClients() != getNotifyIntervalClients()) {
            return false;
        }
        if (locationConfigTemplate.getNotifyIntervalRfid() != getNotifyIntervalRfid()) {
            return false;
        }
        if (locationConfigTemplate.getNotifyIntervalRogues() != getNotifyIntervalRogues()) {
            return false;
        }
        if (locationConfigTemplate.getRssiExpiryClients() != getRssiExpiryClients()) {
            return false;
        }
        if (locationConfigTemplate.getRssiExpiryCalibClients() != getRssiExpiryCalibClients()) {
            return false;
        }
        if (locationConfigTemplate.getRssiExpiryTags() != getRssiExpiryTags()) {
            return false;
        }
        if (locationConfigTemplate.getRssiExpiryRogueAPs() != getRssiExpiryRogueAPs()) {
            return false;
        }

        return true;
    }

    /**
     * Searches for an existing LocationConfigTemplate that shares this object's four boolean
     * settings. Only the first result that complies with this object is returned, and null means
     * no match.
     */
    @java.lang.Override
    protected TemplateObject lookupTemplateObject()
        throws InternalException
    {
        Properties properties = new Properties();
        Collection<String> setFields = new ArrayList<String>();
            // Only the four boolean settings are put into the match properties. The integer
            // settings such as rfidTimeout are not part of the query, so a template found by the
            // query can differ from this object in those values.
            properties.put(RFID_STATUS, new Boolean(getRfidStatus()));
            properties.put(CALIB_CLIENT_REQUEST, new Boolean(getCalibClientRequest()));
            properties.put(LOCATION_PLM_CALIB_CLIENT_UNI_MULTI_BAND, new Boolean(getLocationPlmCalibClientUniMultiBand()));
            properties.put(LOCATION_PLM_NORMAL_BURST_INTERVAL_ENABLE, new Boolean(getLocationPlmNormalBurstIntervalEnable()));
        // All conditions are joined with AND, so a candidate must satisfy every expression added
        // below.
        QueryCriteria query = new QueryCriteria(LocationConfigTemplate.class);
        ExpressionList el = Exprs.andList();

        for (String field : setFields) {
            el.add(Exprs.isNull(field));
        }

        // The four puts above always fill properties, so in practice the allEq condition is always
        // added.
        if (!properties.isEmpty()) {
            el.add(Exprs.allEq(properties));
        }
        // Filters out any template whose templateName is "FILLER_TEMPLATE", so such a template is
        // never returned even when its flags match.
        el.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        query.setExpression(el);

        // When several templates match, the one returned depends on the order the service gives
        // back, because no sort is set on the query. The raw List is cast to TemplateObject
        // element by element.
        List results = ConfigurationService.getInstance().getObjectsByQuery(query);
        for (Object result : results) {
            if (compliesWith((TemplateObject) result)) {
                return (TemplateObject) result;
            }
        }
        return null;

    }


    /**
     * Builds a fresh, unsaved template by copying all thirteen current values, including the
     * integer settings that lookupTemplateObject leaves out of its query.
     */
    @java.lang.Override
    protected TemplateObject buildTemplateObject() {
        LocationConfigTemplate locationConfigTemplate = new LocationConfigTemplate();

        locationConfigTemplate.setRfidStatus(getRfidStatus());
        locationConfigTemplate.setRfidTimeout(getRfidTimeout());
        locationConfigTemplate.setCalibClientRequest(getCalibClientRequest());
        locationConfigTemplate.setLocationPlmCalibClientUniMultiBand(getLocationPlmCalibClientUniMultiBand());
        locationConfigTemplate.setLocationPlmNormalBurstIntervalEnable(getLocationPlmNormalBurstIntervalEnable());
        locationConfigTemplate.setLocationPlmNormalBurstInterval(getLocationPlmNormalBurstInterval());
        locationConfigTemplate.setNotifyIntervalClients(getNotifyIntervalClients());
        locationConfigTemplate.setNotifyIntervalRfid(getNotifyIntervalRfid());
        locationConfigTemplate.setNotifyIntervalRogues(getNotifyIntervalRogues());
        locationConfigTemplate.setRssiExpiryClients(getRssiExpiryClients());
        locationConfigTemplate.setRssiExpiryCalibClients(getRssiExpiryCalibClients());
        locationConfigTemplate.setRssiExpiryTags(getRssiExpiryTags());
        locationConfigTemplate.setRssiExpiryRogueAPs(getRssiExpiryRogueAPs());
        // The returned template has no name or partition set here; whatever sets those is left to
        // the caller.
        return locationConfigTemplate;
    }

}
