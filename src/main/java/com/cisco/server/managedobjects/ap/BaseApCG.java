/*
 * Holds the stored state of an access point record on top of DeviceObject: plain getters and
 * setters for its scalar properties, plus constants for text lengths, coordinate bounds, defaults,
 * integer codes and property names. Four relationships (a geo marker, a service domain, and lists
 * of partitions, folders and base radios) each have a raw lazy field and a public accessor. When
 * isDetached() is true, that accessor fetches the value through dereferenceObject or
 * dereferenceCollection under a string key instead of reading the field. List accessors never
 * return null, so the add and remove helpers can work on their result directly.
 * propagatePartitionMask sets a mask on this object, saves it, then hands the same mask to every
 * BaseRadio child found through ConfigurationService.
 */
package com.cisco.server.managedobjects.ap;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.geodata.GeoMarker;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Class 'BaseApCG'
 *
 * Base properties and relationships of an access point.
 */
public abstract class BaseApCG extends DeviceObject implements ManagedObjectStatus
{
    /**
     * Type name string; getObjectName builds its label from the separate literal "BaseAP ", so the
     * two strings differ in case and are not interchangeable.
     */
    public static final String CLASSNAME = "BaseAp";

    // Property Name of "lradName" constants
    public static final int MAX_LENGTH_LRAD_NAME = 255;

    // Property Name of "location" constants
    public static final int MAX_LENGTH_LOCATION = 80;

    // Property Name of "xcoordinate" constants
    public static final float DEFAULT_XCOORDINATE = (float)-1;
    /**
     * The bounds are declared as long while the coordinate fields are float; setXcoordinate stores
     * whatever it is given and does not apply these bounds.
     */
    public static final long MIN_XCOORDINATE = -99999;
    public static final long MAX_XCOORDINATE = 99999;

    // Property Name of "ycoordinate" constants
    public static final float DEFAULT_YCOORDINATE = (float)-1;
    /**
     * Same bounds as the x axis; the y default of -1 lies inside them.
     */
    public static final long MIN_YCOORDINATE = -99999;
    public static final long MAX_YCOORDINATE = 99999;

    // Property Name of "ipAddress" constants
    public static final String DEFAULT_IP_ADDRESS = "0.0.0.0";

    // Property Name of "apType" constants

    public static final int ENUM_AP_TYPE_AP5212 = 1;

    public static final int ENUM_AP_TYPE_AP5312 = 2;

    public static final int ENUM_AP_TYPE_MIMO = 3;

    public static final int ENUM_AP_TYPE_UNKNOWN = 4;

    public static final int ENUM_AP_TYPE_AP1100 = 5;

    public static final int ENUM_AP_TYPE_AP1130 = 6;

    public static final int ENUM_AP_TYPE_AP1240 = 7;

    public static final int ENUM_AP_TYPE_AP1200 = 8;

    public static final int ENUM_AP_TYPE_AP1310 = 9;

    public static final int ENUM_AP_TYPE_AP1500 = 10;

    public static final int ENUM_AP_TYPE_AP1250 = 11;

    public static final int ENUM_AP_TYPE_AP1505 = 12;

    public static final int ENUM_AP_TYPE_AP3201 = 13;

    public static final int ENUM_AP_TYPE_AP1520 = 14;

    public static final int ENUM_AP_TYPE_AP801GN = 15;

    public static final int ENUM_AP_TYPE_AP1140 = 16;

    public static final int ENUM_AP_TYPE_AP801AGN = 17;

    public static final int ENUM_AP_TYPE_ISR1801 = 116;

    public static final int ENUM_AP_TYPE_ISR1802 = 117;

    public static final int ENUM_AP_TYPE_ISR1803 = 118;

    public static final int ENUM_AP_TYPE_ISR1811 = 119;

    public static final int ENUM_AP_TYPE_ISR1812 = 120;

    public static final int ENUM_AP_TYPE_ISR851 = 121;

    public static final int ENUM_AP_TYPE_ISR857 = 122;

    public static final int ENUM_AP_TYPE_ISR871 = 123;

    public static final int ENUM_AP_TYPE_ISR876 = 124;

    public static final int ENUM_AP_TYPE_ISR877 = 125;

    public static final int ENUM_AP_TYPE_ISR878 = 126;

    public static final int ENUM_AP_TYPE_BR1410 = 127;

    public static final int ENUM_AP_TYPE_BR1430 = 128;

    /**
     * Equals the number of ENUM_AP_TYPE codes declared above (17 codes from 1 to 17 plus 13 codes
     * from 116 to 128, 30 in all), not the highest code, so it cannot serve as an upper bound when
     * checking an apType value.
     */
    public static final int ENUM_AP_TYPE__COUNT = 30;
    // Property Name of "zcoordinate" constants
    public static final float DEFAULT_ZCOORDINATE = (float)10;
    /**
     * The z default of 10 lies inside these bounds, unlike x and y, which default to -1.
     */
    public static final long MIN_ZCOORDINATE = -99999;
    public static final long MAX_ZCOORDINATE = 99999;

    // Property Name of "wcsAddress" constants
    public static final int MAX_LENGTH_WCS_ADDRESS = 32;

    // Property Name of "angle" constants
    public static final float DEFAULT_ANGLE = (float)1.57;

    // Property Name of "adminStatus" constants
    public static final int ENUM_ADMIN_STATUS_DISABLE = 2;

    public static final int ENUM_ADMIN_STATUS_ENABLE = 1;

    /**
     * Counts the two admin status codes, ENABLE = 1 and DISABLE = 2; the adminStatus field itself
     * starts at 0 until a setter runs.
     */
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;
    // Property Name of "apUpTime" constants
    public static final long DEFAULT_AP_UP_TIME = 0;

    // Property Name of "convertedApIpAddress" constants
    public static final long DEFAULT_CONVERTED_AP_IP_ADDRESS = 0;

    // Property Name of "convertedDeviceIpAddress" constants
    public static final long DEFAULT_CONVERTED_DEVICE_IP_ADDRESS = 0;

    // Property Name of "apOnlyStatus" constants
    public static final int DEFAULT_AP_ONLY_STATUS = 5;

    // Property Name of "refreshRequired" constants
    public static final boolean DEFAULT_REFRESH_REQUIRED = false;


    // Instance fields
    protected GeoMarker lazyGeoMarker;
    /**
     * The raw relationship fields are read only while the object is attached; the public accessors
     * bypass them when isDetached() is true. lazyBaseRadios is private, so subclasses reach it
     * only through getLazyBaseRadios and setLazyBaseRadios.
     */
    protected List<ManagedObject> lazyAssociatedPartitions;
    protected ServiceDomain lazyServiceDomain;
    protected List<ManagedObject> lazyFolder;
    private List<ManagedObject> lazyBaseRadios;
    /**
     * String properties start null except ipAddress, and numeric properties start from their
     * DEFAULT constants or 0; none of the setters below check lengths, ranges or codes.
     */
    protected String macAddress = null;
    protected String lradName = null;
    protected String location = null;
    protected String softwareVersion = null;
    protected String model = null;
    protected String serialNumber = null;
    protected float xcoordinate = DEFAULT_XCOORDINATE;
    protected float ycoordinate = DEFAULT_YCOORDINATE;
    protected int dot11aClientCount = 0;
    protected int dot11bClientCount = 0;
    protected int dot11gClientCount = 0;
    protected String ipAddress = DEFAULT_IP_ADDRESS;
    protected int apType = 0;
    protected String apNetmask = null;
    protected String apGatewayIpAddress = null;
    protected float zcoordinate = DEFAULT_ZCOORDINATE;
    protected String ethernetMac = null;
    protected String wcsAddress = null;
    protected float angle = DEFAULT_ANGLE;
    protected int adminStatus = 0;
    protected long apUpTime = DEFAULT_AP_UP_TIME;
    protected long convertedApIpAddress = DEFAULT_CONVERTED_AP_IP_ADDRESS;
    protected long convertedDeviceIpAddress = DEFAULT_CONVERTED_DEVICE_IP_ADDRESS;
    protected int apOnlyStatus = DEFAULT_AP_ONLY_STATUS;
    protected boolean refreshRequired = DEFAULT_REFRESH_REQUIRED;
    /**
     * Starts at 5, the same value as DEFAULT_AP_ONLY_STATUS, but it is a separate field with its
     * own getter and setter and no named default.
     */
    protected int status = 5;

    // Relationship Property Name constants
    public static final String GEO_MARKER = "lazyGeoMarker";
    /**
     * Each value is the name of the lazy field that backs the relationship, whereas the detached
     * lookups in the accessors pass other keys such as "geoMarker" and "folder".
     */
    public static final String ASSOCIATED_PARTITIONS = "lazyAssociatedPartitions";
    public static final String SERVICE_DOMAIN = "lazyServiceDomain";
    public static final String FOLDER = "lazyFolder";
    public static final String BASE_RADIOS = "lazyBaseRadios";

    // Property Name constants
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * Each value is exactly the name of the field it describes, so code that addresses properties
     * by name can use these instead of literals.
     */
    public static final String LRAD_NAME = "lradName";
    public static final String LOCATION = "location";
    public static final String SOFTWARE_VERSION = "softwareVersion";
    public static final String MODEL = "model";
    public static final String SERIAL_NUMBER = "serialNumber";
    public static final String XCOORDINATE = "xcoordinate";
    public static final String YCOORDINATE = "ycoordinate";
    public static final String DOT11A_CLIENT_COUNT = "dot11aClientCount";
    public static final String DOT11B_CLIENT_COUNT = "dot11bClientCount";
    public static final String DOT11G_CLIENT_COUNT = "dot11gClientCount";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String AP_TYPE = "apType";
    public static final String AP_NETMASK = "apNetmask";
    public static final String AP_GATEWAY_IP_ADDRESS = "apGatewayIpAddress";
    public static final String ZCOORDINATE = "zcoordinate";
    public static final String ETHERNET_MAC = "ethernetMac";
    public static final String WCS_ADDRESS = "wcsAddress";
    public static final String ANGLE = "angle";
    public static final String ADMIN_STATUS = "adminStatus";
    public static final String AP_UP_TIME = "apUpTime";
    public static final String CONVERTED_AP_IP_ADDRESS = "convertedApIpAddress";
    public static final String CONVERTED_DEVICE_IP_ADDRESS = "convertedDeviceIpAddress";
    public static final String AP_ONLY_STATUS = "apOnlyStatus";
    public static final String REFRESH_REQUIRED = "refreshRequired";

    /**
     * Leaves every field at its declared initializer; relationship fields stay null until set or
     * until a list accessor creates an empty list.
     */
    public BaseApCG()
    {
    }

    /* Returns the Java class to which this object maps */
    @Override
    public Class<?> getEntityClass() {
        // Returns the fixed BaseAp class instead of getClass(), so every instance reports the same
        // entity class whatever its runtime subclass.
        return BaseAp.class;
    }

    /**
    * GeoMarker: Reference to a GeoMarker
    */
    // GETTER - 1-to-1 reference to an entity
    public GeoMarker getLazyGeoMarker()
    {
        // A plain field read with no detached check, so it can return null even where getGeoMarker
        // would find a marker through the lookup.
        return this.lazyGeoMarker;
    }
    // SETTER - 1-to-1 reference to an entity
    public void setLazyGeoMarker(GeoMarker lazyGeoMarker)
    {
        this.lazyGeoMarker = lazyGeoMarker;
    }
    // Reference access
    public GeoMarker getGeoMarker()
    {
        // A detached object ignores the field and looks the marker up under the key "geoMarker";
        // the cast expects that lookup to yield a GeoMarker or null.
        if (isDetached()) {
            return (GeoMarker) this.dereferenceObject("geoMarker");
        } else {
            return getLazyGeoMarker();
        }
    }
    // SETTER - 1-to-1 reference to an entity
    public void setGeoMarker(GeoMarker geoMarker)
    {
        // This writes only the lazy field, whatever the detached state, so while detached
        // getGeoMarker keeps answering from the lookup rather than from the value set here.
        this.setLazyGeoMarker(geoMarker);
    }
    /**
    * AssociatedPartitions: The partitions this object is associated with.
    */
    // GETTER - 1-to-many reference to an entity
    public List<ManagedObject> getLazyAssociatedPartitions()
    {
        return this.lazyAssociatedPartitions;
    }
    // SETTER - 1-to-many reference to an entity
    public void setLazyAssociatedPartitions(List<ManagedObject> lazyAssociatedPartitions)
    {
        // The cast changes nothing at run time; the caller's list reference is kept as given,
        // including null, so later changes the caller makes to that list show through here.
        this.lazyAssociatedPartitions = lazyAssociatedPartitions;
    }
    // Reference access
    public List<ManagedObject> getAssociatedPartitions()
    {
        List<ManagedObject> m;
        // Detached objects read the collection under the key "associatedPartitions"; attached ones
        // read the lazy field.
        if (isDetached()) {
            m = dereferenceCollection("associatedPartitions");
        } else {
            m = getLazyAssociatedPartitions();
        }
        // A null result is replaced by a new empty ArrayList stored into the lazy field. For
        // example, an attached AP whose field is null returns a fresh empty list, and a following
        // getLazyAssociatedPartitions returns that same list instead of null.
        if (m == null) {
            m = new ArrayList<ManagedObject>();
            setLazyAssociatedPartitions(m);
        }
        return m;
    }
    // SETTER - 1-to-many reference to an entity
    public void setAssociatedPartitions(List<ManagedObject> associatedPartitions)
    {
        // Passing null is allowed; the next getAssociatedPartitions call then replaces it with an
        // empty list.
        this.setLazyAssociatedPartitions(associatedPartitions);
    }

    public void addToAssociatedPartitions(ManagedObject entry)
    {
        // Going through the accessor creates the list on first use. Nothing checks for duplicates,
        // so adding the same partition twice stores it twice.
        List<ManagedObject> collection = this.getAssociatedPartitions();
        collection.add(entry);
    }

    public void removeFromAssociatedPartitions(ManagedObject entry)
    {
        List<ManagedObject> collection = this.getAssociatedPartitions();
        // List.remove(Object) drops only the first element equal to the argument and silently does
        // nothing when no element matches.
        collection.remove(entry);
    }

    /**
    * ServiceDomain: the parent ServiceDomain
    */
    // GETTER - 1-to-1 reference to an entity
    public ServiceDomain getLazyServiceDomain()
    {
        return this.lazyServiceDomain;
    }
    // SETTER - 1-to-1 reference to an entity
    public void setLazyServiceDomain(ServiceDomain lazyServiceDomain)
    {
        this.lazyServiceDomain = lazyServiceDomain;
    }
    // Reference access
    public ServiceDomain getServiceDomain()
    {
        // Same detached switch as getGeoMarker, using the key "serviceDomain" and casting the
        // result to ServiceDomain.
        if (isDetached()) {
            return (ServiceDomain) this.dereferenceObject("serviceDomain");
        } else {
            return getLazyServiceDomain();
        }
    }
    // SETTER - 1-to-1 reference to an entity
    public void setServiceDomain(ServiceDomain serviceDomain)
    {
        // Like setGeoMarker, this writes only the lazy field, so it does not change what a
        // detached object returns from getServiceDomain.
        this.setLazyServiceDomain(serviceDomain);
    }
    /**
    * Folder: The folders this managed object is assigned to.
    */
    // GETTER - 1-to-many reference to an entity
    public List<ManagedObject> getLazyFolder()
    {
        return this.lazyFolder;
    }
    // SETTER - 1-to-many reference to an entity
    public void setLazyFolder(List<ManagedObject> lazyFolder)
    {
        this.lazyFolder = lazyFolder;
    }
    // Reference access
    public List<ManagedObject> getFolder()
    {
        List<ManagedObject> m;
        if (isDetached()) {
            // The detached key here is "folder"; the null-to-empty-list step below works as in
            // getAssociatedPartitions.
            m = dereferenceCollection("folder");
        } else {
            m = getLazyFolder();
        }
        if (m == null) {
            m = new ArrayList<ManagedObject>();
            setLazyFolder(m);
        }
        return m;
    }
    // SETTER - 1-to-many reference to an entity
    public void setFolder(List<ManagedObject> folder)
    {
        this.setLazyFolder(folder);
    }

    public void addToFolder(ManagedObject entry)
    {
        List<ManagedObject> collection = this.getFolder();
        // Appends without a duplicate check, after the accessor has ensured the list exists.
        collection.add(entry);
    }

    public void removeFromFolder(ManagedObject entry)
    {
        List<ManagedObject> collection = this.getFolder();
        // Removes the first matching folder entry only; it has no effect when the entry is absent.
        collection.remove(entry);
    }

    /**
    * BaseRadios: The managed objects contained by this object.
    */
    // GETTER - 1-to-many reference to an entity
    public List<ManagedObject> getLazyBaseRadios()
    {
        return this.lazyBaseRadios;
    }
    // SETTER - 1-to-many reference to an entity
    public void setLazyBaseRadios(List<ManagedObject> lazyBaseRadios)
    {
        this.lazyBaseRadios = lazyBaseRadios;
    }
    // Reference access
    public <T extends ManagedObject> List<T> getBaseRadios()
    {
        List<ManagedObject> m;
        if (isDetached()) {
            // The detached lookup key for radios is "BaseRadios", in a different case from the
            // other collection keys, so code adding a lookup for this relationship must use this
            // exact spelling.
            m = dereferenceCollection("BaseRadios");
        } else {
            m = getLazyBaseRadios();
        }
        // As with the other lists, a missing radio list becomes a stored empty ArrayList, so
        // addToBaseRadios never sees null.
        if (m == null) {
            m = new ArrayList<ManagedObject>();
            setLazyBaseRadios(m);
        }
        return (List<T>) m;
    }
    // SETTER - 1-to-many reference to an entity
    public void setBaseRadios(List<ManagedObject> baseRadios)
    {
        // Replaces the whole radio list reference; entries added earlier through addToBaseRadios
        // are dropped unless they are in the new list.
        this.setLazyBaseRadios(baseRadios);
    }

    public void addToBaseRadios(ManagedObject entry)
    {
        List<ManagedObject> collection = this.getBaseRadios();
        // Nothing checks for duplicates; the same radio added twice appears twice in the list.
        collection.add(entry);
    }

    public void removeFromBaseRadios(ManagedObject entry)
    {
        List<ManagedObject> collection = this.getBaseRadios();
        collection.remove(entry);
    }

    /**
    * macAddress: the MAC address of the AP
    */
    public String getMacAddress()
    {
        return this.macAddress;
    }
    // Setter
    public void setMacAddress(String macAddress)
    {
        // Also feeds getObjectName, which prints this value after the "BaseAP " prefix.
        this.macAddress = macAddress;
    }

    /**
    * lradName: lradName property is defined to get the name of the AP
    */
    public String getLradName()
    {
        return this.lradName;
    }
    // Setter
    public void setLradName(String lradName)
    {
        // Stored as given; MAX_LENGTH_LRAD_NAME (255) is declared but not checked here.
        this.lradName = lradName;
    }

    /**
    * location: location property is defined to get the name of the location for the particular AP
    */
    public String getLocation()
    {
        return this.location;
    }
    // Setter
    public void setLocation(String location)
    {
        // Stored as given; MAX_LENGTH_LOCATION (80) is not applied by this setter.
        this.location = location;
    }

    /**
    * softwareVersion: softwareVersion property stores version of the software
    */
    public String getSoftwareVersion()
    {
        return this.softwareVersion;
    }
    // Setter
    public void setSoftwareVersion(String softwareVersion)
    {
        this.softwareVersion = softwareVersion;
    }

    /**
    * model: Model property stores name of device
    */
    public String getModel()
    {
        return this.model;
    }
    // Setter
    public void setModel(String model)
    {
        this.model = model;
    }

    /**
    * serialNumber: SerialNumber property stores Serial Number of device
    */
    public String getSerialNumber()
    {
        return this.serialNumber;
    }
    // Setter
    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    /**
    * xcoordinate: xcoordinate property is defined to get the xcoordinate in the floor Map.
    */
    public float getXcoordinate()
    {
        // Returns -1 until set, the value of DEFAULT_XCOORDINATE.
        return this.xcoordinate;
    }
    // Setter
    public void setXcoordinate(float xcoordinate)
    {
        this.xcoordinate = xcoordinate;
    }

    /**
    * ycoordinate: ycoordinate property is defined to get the ycoordinate in the floor Map.
    */
    public float getYcoordinate()
    {
        return this.ycoordinate;
    }
    // Setter
    public void setYcoordinate(float ycoordinate)
    {
        // Like setXcoordinate, no range check against MIN_YCOORDINATE or MAX_YCOORDINATE.
        this.ycoordinate = ycoordinate;
    }

    /**
    * dot11aClientCount: dot11aClientCount property is defined to get the client count in the radio.
    */
    public int getDot11aClientCount()
    {
        return this.dot11aClientCount;
    }
    // Setter
    public void setDot11aClientCount(int dot11aClientCount)
    {
        // The three client counts are independent fields; no total is derived from them here, and
        // negative values are accepted.
        this.dot11aClientCount = dot11aClientCount;
    }

    /**
    * dot11bClientCount: dot11bClientCount property is defined to get the client count in the radio.
    */
    public int getDot11bClientCount()
    {
        return this.dot11bClientCount;
    }
    // Setter
    public void setDot11bClientCount(int dot11bClientCount)
    {
        this.dot11bClientCount = dot11bClientCount;
    }

    /**
    * dot11gClientCount: dot11gClientCount property is defined to get the client count in the radio.
    */
    public int getDot11gClientCount()
    {
        return this.dot11gClientCount;
    }
    // Setter
    public void setDot11gClientCount(int dot11gClientCount)
    {
        this.dot11gClientCount = dot11gClientCount;
    }

    /**
    * ipAddress: ipAddress is a dotted string
    */
    public String getIpAddress()
    {
        // Starts as DEFAULT_IP_ADDRESS rather than null, so an unset AP still returns a dotted
        // string.
        return this.ipAddress;
    }
    // Setter
    public void setIpAddress(String ipAddress)
    {
        // Does not check the dotted format and does not update convertedApIpAddress, which is kept
        // as a separate field.
        this.ipAddress = ipAddress;
    }

    /**
    * apType: Ap Type property is defined to get the Ap type like 5212, 5312
    */
    public int getApType()
    {
        return this.apType;
    }
    // Setter
    public void setApType(int apType)
    {
        // Any int is accepted; the expected codes are the ENUM_AP_TYPE values, but the field
        // starts at 0 until set.
        this.apType = apType;
    }

    /**
    * apNetmask: the netmask of the AP
    */
    public String getApNetmask()
    {
        return this.apNetmask;
    }
    // Setter
    public void setApNetmask(String apNetmask)
    {
        this.apNetmask = apNetmask;
    }

    /**
    * apGatewayIpAddress: the gateway IP address of the AP
    */
    public String getApGatewayIpAddress()
    {
        return this.apGatewayIpAddress;
    }
    // Setter
    public void setApGatewayIpAddress(String apGatewayIpAddress)
    {
        this.apGatewayIpAddress = apGatewayIpAddress;
    }

    /**
    * zcoordinate: zcoordinate property is defined to get the zcoordinate in the floor Map.
    */
    public float getZcoordinate()
    {
        return this.zcoordinate;
    }
    // Setter
    public void setZcoordinate(float zcoordinate)
    {
        // No range check against MIN_ZCOORDINATE or MAX_ZCOORDINATE; the default is 10.
        this.zcoordinate = zcoordinate;
    }

    /**
    * ethernetMac: ethernetMac property is defined to get the ethernetMac for Ap
    */
    public String getEthernetMac()
    {
        return this.ethernetMac;
    }
    // Setter
    public void setEthernetMac(String ethernetMac)
    {
        this.ethernetMac = ethernetMac;
    }

    /**
    * wcsAddress: the WCS address of the Ap
    */
    public String getWcsAddress()
    {
        return this.wcsAddress;
    }
    // Setter
    public void setWcsAddress(String wcsAddress)
    {
        // Stored as given; MAX_LENGTH_WCS_ADDRESS (32) is not applied here.
        this.wcsAddress = wcsAddress;
    }

    /**
    * angle: angle property is defined to get the antenna facing direction for the Ap
    */
    public float getAngle()
    {
        // Defaults to DEFAULT_ANGLE until set.
        return this.angle;
    }
    // Setter
    public void setAngle(float angle)
    {
        this.angle = angle;
    }

    /**
    * adminStatus: adminStatus property is defined to get the admin status (enable/disable) of the Ap
    */
    public int getAdminStatus()
    {
        return this.adminStatus;
    }
    // Setter
    public void setAdminStatus(int adminStatus)
    {
        // Expected values are ENUM_ADMIN_STATUS_ENABLE (1) or ENUM_ADMIN_STATUS_DISABLE (2), but
        // any int is stored.
        this.adminStatus = adminStatus;
    }

    /**
    * apUpTime: apUpTime property is defined to get the Ap Up Time
    */
    public long getApUpTime()
    {
        return this.apUpTime;
    }
    // Setter
    public void setApUpTime(long apUpTime)
    {
        this.apUpTime = apUpTime;
    }

    /**
    * convertedApIpAddress: convertedApIpAddress property is defined to get the Ip Address of the Ap in integer format
    */
    public long getConvertedApIpAddress()
    {
        return this.convertedApIpAddress;
    }
    // Setter
    public void setConvertedApIpAddress(long convertedApIpAddress)
    {
        // Stored independently of ipAddress; setting one never changes the other.
        this.convertedApIpAddress = convertedApIpAddress;
    }

    /**
    * convertedDeviceIpAddress: convertedDeviceIpAddress property is defined to get the device Ip Address in integer format
    */
    @Override
    public long getConvertedDeviceIpAddress() {
        // Overrides the DeviceObject accessor to return this class's own field, which stays 0
        // until setConvertedDeviceIpAddress runs.
        return this.convertedDeviceIpAddress;
    }

    // Setter
    public void setConvertedDeviceIpAddress(long convertedDeviceIpAddress) {
        this.convertedDeviceIpAddress = convertedDeviceIpAddress;
    }

    /**
    * apOnlyStatus: apOnlyStatus property is defined to get the Ap Status
    */
    public int getApOnlyStatus()
    {
        return this.apOnlyStatus;
    }
    // Setter
    public void setApOnlyStatus(int apOnlyStatus)
    {
        // Independent of the status field, although both start at 5.
        this.apOnlyStatus = apOnlyStatus;
    }

    /**
    * refreshRequired: whether a refresh of the Ap is required
    */
    public boolean getRefreshRequired()
    {
        return this.refreshRequired;
    }
    // Setter
    public void setRefreshRequired(boolean refreshRequired)
    {
        this.refreshRequired = refreshRequired;
    }

    /**
     * Sets the partition mask on this AP, saves it and propagates the mask
     * to its child base radios.
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first, and then the mask is also set on this object before
        // saving, so the saved state carries the new mask.
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        // The children are looked up for the object returned by saveObject, not for this, so the
        // save must come before the lookup. If saveObject throws, no radio receives the mask.
        BaseApCG ap = (BaseApCG) ObjectManager.getInstance().saveObject(this);
        // The unchecked cast expects getChildrenObjects to return only BaseRadio instances for the
        // BaseRadio.class filter; a null result would throw NullPointerException in the loop.
        List<BaseRadio> baseRadios = ConfigurationService.getInstance().getChildrenObjects(ap, BaseRadio.class);
        // Each radio runs its own propagatePartitionMask, in the order of the returned list; an
        // exception from one radio stops the loop, leaving later radios with their old mask while
        // this AP is already saved.
        for (BaseRadio baseRadio: baseRadios) {
            // Need to propagate it to the base Radio because it is contained in here as well
            baseRadio.propagatePartitionMask(partitionMask);
        }
    }

    @Override
    public String getObjectName()
    {
        // The label is "BaseAP " followed by the MAC address; when macAddress is null,
        // StringBuilder appends the text "null", giving "BaseAP null".
        final StringBuilder sb = new StringBuilder();
        sb.append("BaseAP ");
        sb.append(this.getMacAddress());
        return sb.toString();
    }

    /**
    * status: Status property is defined to get the Status of the Ap
    */
    public int getStatus()
    {
        // Starts at 5 until setStatus runs and is not derived from adminStatus or apOnlyStatus.
        return this.status;
    }
    // Setter
    public void setStatus(int status)
    {
        // Any int is stored; no code list for this field is declared in this class.
        this.status = status;
    }
}
