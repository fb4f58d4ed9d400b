/*
 * Abstract managed-object model of a server engine that holds plain fields with getters and
 * setters for its address, login, ports and protocol flags, its last reported version and status,
 * and its hardware identity, plus three owned child lists. Each child list has a raw lazy accessor
 * pair and a public accessor. On a detached object the public accessor reads the list through
 * dereferenceCollection, otherwise it uses the field, and it creates and stores an empty ArrayList
 * when neither yields one. The password is kept in a transient plain field that is decrypted on
 * demand and re-encrypted on every set, while passwordEncrypted is the stored form.
 * propagatePartitionMask sets and saves this object's mask, then pushes the same mask to the
 * MseLicFile and MseLicSESummary children that ConfigurationService returns.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 *  ServerEngineCG Class for ServerEngine
 */
public abstract class ServerEngineCG extends ManagedObject {

    /** This is name of this class. It is used in access strings and in XML serialization. */
    public static final String CLASSNAME = "ServerEngine";

    // Access strings and default values
    public static final String DEFAULT_USER_NAME = "admin";
    public static final String DEFAULT_PASSWORD = "admin";
    /**
     * Default for port. httpPort and httpsPort are separate fields that default to 80 and 443, so
     * a new object carries three port values.
     */
    public static final int DEFAULT_PORT = 8001;
    
    public static final int DEFAULT_HTTPS_ENABLED = 0;
    /**
     * Codes for httpsEnabled run from 0 to ENUM_HTTPS_ENABLED__COUNT - 1, that is 0 and 1.
     * setHttpsEnabled stores any int without checking this range.
     */
    public static final int ENUM_HTTPS_ENABLED_DISABLE = 0;
    public static final int ENUM_HTTPS_ENABLED_ENABLE =  1;    
    public static final int ENUM_HTTPS_ENABLED__COUNT = 2;
    /**
     * A new object reports itself reachable until setIsReachable(false) is called.
     */
    public static final boolean DEFAULT_IS_REACHABLE = true;

    /**
     * Product type codes run 0 to 3, and __COUNT holds the number of codes, 4. The default 0
     * selects ENUM_PRODUCT_TYPE_LEGACY_LOCATION_SERVER.
     */
    public static final int DEFAULT_PRODUCT_TYPE = 0;
    public static final int ENUM_PRODUCT_TYPE_LEGACY_LOCATION_SERVER =  0;    
    public static final int ENUM_PRODUCT_TYPE_HIGH_END_MSE =  1;    
    public static final int ENUM_PRODUCT_TYPE_LOW_END_MSE =  2;    
    public static final int ENUM_PRODUCT_TYPE_DEMO_MSE =  3;    
    public static final int ENUM_PRODUCT_TYPE__COUNT = 4;

    /**
     * Codes for httpTransportEnabled follow the same pattern, 0 disable and 1 enable, so a new
     * object has it disabled.
     */
    public static final int DEFAULT_HTTP_TRANSPORT_ENABLED = 0;
    public static final int ENUM_HTTP_TRANSPORT_ENABLED_DISABLE =  0;    
    public static final int ENUM_HTTP_TRANSPORT_ENABLED_ENABLE =  1;    
    public static final int ENUM_HTTP_TRANSPORT_ENABLED__COUNT = 2;

    /**
     * A length limit declared for wcsAddress. setWcsAddress does not apply it, so any check must
     * happen in the caller.
     */
    public static final int MAX_LENGTH_WCS_ADDRESS = 32;
    public static final int DEFAULT_HTTP_PORT = 80;
    public static final int DEFAULT_HTTPS_PORT = 443;
    /**
     * Codes for httpsTransportEnabled, separate from httpsEnabled. The default 0 means disabled.
     */
    public static final int DEFAULT_HTTPS_TRANSPORT_ENABLED = 0;
    public static final int ENUM_HTTPS_TRANSPORT_ENABLED_DISABLE =  0;    
    public static final int ENUM_HTTPS_TRANSPORT_ENABLED_ENABLE =  1;    
    public static final int ENUM_HTTPS_TRANSPORT_ENABLED__COUNT = 2;


    /**
     * Hardware identity strings default to empty rather than null, so their getters return
     * non-null values until a setter stores null.
     */
    public static final String DEFAULT_HW_VERSION = "";
    public static final String DEFAULT_HW_PRODUCT_IDENTIFIER = "";
    public static final String DEFAULT_HW_SERIAL_NUMBER = "";
    public static final String DEFAULT_DEVICE_UDI = ""; // UDI returned by device

  
    /**
     * Fields  
     */  
    protected String ipAddress = null; 
    protected String serverName = null;
    protected String contactName = null; // Who to contact at this server
    protected String userName = DEFAULT_USER_NAME; // user name to login to it
    /**
     * Transient, so Java serialization skips it. getPassword and setPassword reach it through
     * decryptThisObject and encryptFields, and the access string PASSWORD names passwordEncrypted
     * instead of this field.
     */
    protected transient String password = null; // password login to it
    protected String passwordEncrypted = DEFAULT_PASSWORD; //  the encrypted form of password
    protected int port = DEFAULT_PORT;
    protected int httpsEnabled = DEFAULT_HTTPS_ENABLED;         
    protected String version = null; // last reported version
    protected String productName = null; // last reported product name
    protected long startTime = 0; // last reported start time
    protected long millisAheadOfNms = 0;
    protected boolean isReachable = DEFAULT_IS_REACHABLE;
    protected int productType = DEFAULT_PRODUCT_TYPE;
    protected int httpTransportEnabled = DEFAULT_HTTP_TRANSPORT_ENABLED;  // HTTP transport
    protected String wcsAddress = null; // IP address of WCS
    protected int httpPort = DEFAULT_HTTP_PORT; // HTTP port
    protected int httpsPort = DEFAULT_HTTPS_PORT; // HTTPS port
    protected int httpsTransportEnabled = DEFAULT_HTTPS_TRANSPORT_ENABLED;  // HTTPS transport
    protected String hwVersion = DEFAULT_HW_VERSION;// hardware version
    protected String hwProductIdentifier = DEFAULT_HW_PRODUCT_IDENTIFIER; // hw product identifier
    protected String hwSerialNumber = DEFAULT_HW_SERIAL_NUMBER; // hw serial number
    protected String deviceUDI = DEFAULT_DEVICE_UDI; // UDI returned by device

    /**
     * Owned child lists held lazily, so each may be null until its getMse... accessor creates an
     * empty ArrayList. lazyMseServices is protected while the other two are private, so subclasses
     * reach those two only through the accessors.
     */
    protected List<ManagedObject> lazyMseServices; // collection of MseService instances.  This object is the owner of that set of objects
    private List<ManagedObject> lazyMseLicFiles; // collection of MseLicFile instances.  This object is the owner of that set of objects
    private List<ManagedObject> lazyMseLicSESummarys; // collection of MseLicSESummary instances.  This object is the owner of that set of objects


    /**
     * Access Strings
     */

    public static final String MSE_SERVICES = "lazyMseServices";
    public static final String MSE_LIC_FILES = "lazyMseLicFiles";
    public static final String MSE_LIC_SESUMMARYS = "lazyMseLicSESummarys";


    /**
     * Each access string matches its field name exactly. PASSWORD points at passwordEncrypted, not
     * at the transient password field.
     */
    public static final String IP_ADDRESS = "ipAddress";
    public static final String SERVER_NAME = "serverName";
    public static final String CONTACT_NAME = "contactName";
    public static final String USER_NAME = "userName";
    public static final String PASSWORD = "passwordEncrypted";
    public static final String PORT = "port";
    public static final String HTTPS_ENABLED = "httpsEnabled";
    public static final String VERSION = "version";
    public static final String PRODUCT_NAME = "productName";
    public static final String START_TIME = "startTime";
    public static final String MILLIS_AHEAD_OF_NMS = "millisAheadOfNms";
    public static final String IS_REACHABLE = "isReachable";
    public static final String PRODUCT_TYPE = "productType";
    public static final String HTTP_TRANSPORT_ENABLED = "httpTransportEnabled";
    public static final String WCS_ADDRESS = "wcsAddress";
    public static final String HTTP_PORT = "httpPort";
    public static final String HTTPS_PORT = "httpsPort";
    public static final String HTTPS_TRANSPORT_ENABLED = "httpsTransportEnabled";
    public static final String HW_VERSION = "hwVersion";
    public static final String HW_PRODUCT_IDENTIFIER = "hwProductIdentifier";
    public static final String HW_SERIAL_NUMBER = "hwSerialNumber";
    public static final String DEVICE_UDI = "deviceUDI";


    /**
     * Reports the concrete ServerEngine subclass, not this abstract class, as the entity type.
     */
    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.location.ServerEngine.class;
    }

    /**
     * Returns the raw field, which may be null. Unlike getMseServices it never checks isDetached
     * and never creates a list.
     */
    public List<ManagedObject> getLazyMseServices() {
        return this.lazyMseServices;
    }

    
    public void setLazyMseServices(List<ManagedObject> anLazyMseServices) {
        this.lazyMseServices = anLazyMseServices;
    }


    /**
     * A detached object reads the list through dereferenceCollection with key "MseServices", and
     * an attached one uses the field. If either path yields null, a new empty ArrayList is created
     * and stored in the field. The result is therefore never null, and later attached calls return
     * that same list.
     */
    public List<ManagedObject> getMseServices() {
        List<ManagedObject> result = null;
        
        if (isDetached()) {
            result = (List<ManagedObject>)dereferenceCollection("MseServices");
        } else {
            result = getLazyMseServices();
        }
        if (result == null) {
            // need to instantiate the collection
            result = new ArrayList<ManagedObject>();
            setLazyMseServices(result);
        }
        return result;
    }

    
    /**
     * Stores the caller's list reference as is, null included. A null is replaced by a fresh empty
     * list on the next getMseServices call.
     */
    public void setMseServices(List<? extends ManagedObject> anLazyMseServices) {
        setLazyMseServices((List<ManagedObject>) anLazyMseServices);
    }

    
    /**
     * Adds to whatever list getMseServices returns, so the first add on an empty object creates
     * the list. Duplicates are not filtered here.
     */
    public void addToMseServices(ManagedObject newMember) {
        getMseServices().add(newMember);
    }

    
    /**
     * Removes the first element equal to oldMember. An absent member leaves the list unchanged and
     * raises no error.
     */
    public void removeFromMseServices(ManagedObject oldMember) {
        getMseServices().remove(oldMember);
    }

    
    public List<ManagedObject> getLazyMseLicFiles() {
        return this.lazyMseLicFiles;
    }

    
    public void setLazyMseLicFiles(List<ManagedObject> anLazyMseLicFiles) {
        this.lazyMseLicFiles = anLazyMseLicFiles;
    }


    /**
     * Same lookup and null handling as getMseServices, keyed "MseLicFiles" and backed by
     * lazyMseLicFiles.
     */
    public List<ManagedObject> getMseLicFiles() {
        List<ManagedObject> result = null;
        
        if (isDetached()) {
            result = (List<ManagedObject>)dereferenceCollection("MseLicFiles");
        } else {
            result = getLazyMseLicFiles();
        }
        if (result == null) {
            // need to instantiate the collection
            result = new ArrayList<ManagedObject>();
            setLazyMseLicFiles(result);
        }
        return result;
    }

    
    public void setMseLicFiles(List<ManagedObject> anLazyMseLicFiles) {
        setLazyMseLicFiles(anLazyMseLicFiles);
    }

    
    public void addToMseLicFiles(ManagedObject newMember) {
        getMseLicFiles().add(newMember);
    }

    
    public void removeFromMseLicFiles(ManagedObject oldMember) {
        getMseLicFiles().remove(oldMember);
    }

    
    public List<ManagedObject> getLazyMseLicSESummarys() {
        return this.lazyMseLicSESummarys;
    }

    
    public void setLazyMseLicSESummarys(List<ManagedObject> anLazyMseLicSESummarys) {
        this.lazyMseLicSESummarys = anLazyMseLicSESummarys;
    }


    /**
     * Same lookup and null handling as getMseServices, keyed "MseLicSESummarys" and backed by
     * lazyMseLicSESummarys.
     */
    public List<ManagedObject> getMseLicSESummarys() {
        List<ManagedObject> result = null;
        
        if (isDetached()) {
            result = (List<ManagedObject>)dereferenceCollection("MseLicSESummarys");
        } else {
            result = getLazyMseLicSESummarys();
        }
        if (result == null) {
            // need to instantiate the collection
            result = new ArrayList<ManagedObject>();
            setLazyMseLicSESummarys(result);
        }
        return result;
    }

    
    public void setMseLicSESummarys(List<ManagedObject> anLazyMseLicSESummarys) {
        setLazyMseLicSESummarys(anLazyMseLicSESummarys);
    }

    
    public void addToMseLicSESummarys(ManagedObject newMember) {
        getMseLicSESummarys().add(newMember);
    }

    
    public void removeFromMseLicSESummarys(ManagedObject oldMember) {
        getMseLicSESummarys().remove(oldMember);
    }

    
    public String getIpAddress() {
        return this.ipAddress;
    }

    
    public void setIpAddress(String anIpAddress) {
        this.ipAddress = anIpAddress;
    }

    
    public String getServerName() {
        return this.serverName;
    }

    
    public void setServerName(String aServerName) {
        this.serverName = aServerName;
    }

    
    public String getContactName() {
        return this.contactName;
    }

    
    public void setContactName(String aContactName) {
        this.contactName = aContactName;
    }

    
    public String getUserName() {
        return this.userName;
    }

    
    public void setUserName(String aUserName) {
        this.userName = aUserName;
    }

    
    public String getPasswordEncrypted() {
        return this.passwordEncrypted;
    }

    
    public void setPasswordEncrypted(String aPassword) {
        this.passwordEncrypted = aPassword;
    }

    
    /**
     * When isDecrypted reports false, decryptThisObject runs first, and only then is the transient
     * field read. A caller therefore never needs to decrypt before asking for the password.
     */
    public String getPassword() {
        if (!this.isDecrypted()) {
            this.decryptThisObject();
        }
        return this.password;
    }

    
    /**
     * Brings the object into its decrypted state before storing the new plain value, then asks
     * encryptFields to encrypt the field named "password". The string in that array must stay
     * equal to the field name.
     */
    public void setPassword(String aPassword) {
        if (!this.isDecrypted()) {
            this.decryptThisObject();
        }
        this.password = aPassword;
        this.encryptFields(new String[] {"password"});
    }

    
    public int getPort() {
        return this.port;
    }

    
    public void setPort(int aPort) {
        this.port = aPort;
    }

    
    public int getHttpsEnabled() {
        return this.httpsEnabled;
    }

    
    /**
     * Any int is accepted, so for example 5 is stored even though the defined codes are 0 and 1.
     */
    public void setHttpsEnabled(int aHttpsEnabled) {
        this.httpsEnabled = aHttpsEnabled;
    }

    
    public String getVersion() {
        return this.version;
    }

    
    public void setVersion(String aVersion) {
        this.version = aVersion;
    }

    
    public String getProductName() {
        return this.productName;
    }

    
    public void setProductName(String aProductName) {
        this.productName = aProductName;
    }

    
    public long getStartTime() {
        return this.startTime;
    }

    
    public void setStartTime(long aStartTime) {
        this.startTime = aStartTime;
    }

    
    public long getMillisAheadOfNms() {
        return this.millisAheadOfNms;
    }

    
    public void setMillisAheadOfNms(long aMillisAheadOfNms) {
        this.millisAheadOfNms = aMillisAheadOfNms;
    }

    
    public boolean getIsReachable() {
        return this.isReachable;
    }

    
    public void setIsReachable(boolean aIsReachable) {
        this.isReachable = aIsReachable;
    }

    
    public int getProductType() {
        return this.productType;
    }

    
    /**
     * Accepts any int, so 7 is stored unchanged even though the defined product codes stop at 3.
     */
    public void setProductType(int aProductType) {
        this.productType = aProductType;
    }

    
    public int getHttpTransportEnabled() {
        return this.httpTransportEnabled;
    }

    
    public void setHttpTransportEnabled(int aHttpTransportEnabled) {
        this.httpTransportEnabled = aHttpTransportEnabled;
    }

    
    public String getWcsAddress() {
        return this.wcsAddress;
    }

    
    public void setWcsAddress(String aWcsAddress) {
        this.wcsAddress = aWcsAddress;
    }

    
    public int getHttpPort() {
        return this.httpPort;
    }

    
    public void setHttpPort(int aHttpPort) {
        this.httpPort = aHttpPort;
    }

    
    public int getHttpsPort() {
        return this.httpsPort;
    }

    
    public void setHttpsPort(int aHttpsPort) {
        this.httpsPort = aHttpsPort;
    }

    
    public int getHttpsTransportEnabled() {
        return this.httpsTransportEnabled;
    }

    
    public void setHttpsTransportEnabled(int aHttpsTransportEnabled) {
        this.httpsTransportEnabled = aHttpsTransportEnabled;
    }

    
    public String getHwVersion() {
        return this.hwVersion;
    }

    
    public void setHwVersion(String aHwVersion) {
        this.hwVersion = aHwVersion;
    }

    
    public String getHwProductIdentifier() {
        return this.hwProductIdentifier;
    }

    
    public void setHwProductIdentifier(String aHwProductIdentifier) {
        this.hwProductIdentifier = aHwProductIdentifier;
    }

    
    public String getHwSerialNumber() {
        return this.hwSerialNumber;
    }

    
    public void setHwSerialNumber(String aHwSerialNumber) {
        this.hwSerialNumber = aHwSerialNumber;
    }

    
    public String getDeviceUDI() {
        return this.deviceUDI;
    }

    
    public void setDeviceUDI(String aDeviceUDI) {
        this.deviceUDI = aDeviceUDI;
    }

    
    /**
     * Propagate the supplied partition mask to the whole object graph (not for collections)
     * 
     * @param aPartitionMask
     * @throws ValidationException
     * @throws ObjectNotFoundException
     * @throws InternalException
     */
    public void propagatePartitionMask(PartitionMask aPartitionMask)
                throws InternalException, ObjectNotFoundException, ValidationException
            {
                // Runs the inherited propagation first, then assigns the mask on this object.
                super.propagatePartitionMask(aPartitionMask);
                // Change this object's partition mask first!
                setPartitionMask(aPartitionMask);
                // Saves this object with its new mask before the children are walked. The object
                // returned by saveObject, not this, is the one ConfigurationService is asked
                // about.
                ServerEngineCG me = (ServerEngineCG)ObjectManager.getInstance().saveObject(this);
                ConfigurationService cfg = ConfigurationService.getInstance();
    
                // Only MseLicFile and MseLicSESummary children receive the mask here, and
                // MseServices entries are not walked. Each child recurses through its own
                // propagatePartitionMask. An exception from one child stops the loop, so later
                // children keep their old mask while this object keeps the saved one.
                List<MseLicFile> mseLicFiles = cfg.getChildrenObjects(me, MseLicFile.class);
                for (MseLicFile child : mseLicFiles) {
                    child.propagatePartitionMask(aPartitionMask);
                }
                List<MseLicSESummary> mseLicSESummarys = cfg.getChildrenObjects(me, MseLicSESummary.class);
                for (MseLicSESummary child : mseLicSESummarys) {
                    child.propagatePartitionMask(aPartitionMask);
                }
            }
    
    
    /**
     * getObjectName - objects implement this to return a string identifying the object to a user
     */
    public String getObjectName()
    {
      StringBuilder result = new StringBuilder();
      // Gives "ServerEngine " followed by the IP address. With no address set, StringBuilder
      // appends "null", giving "ServerEngine null".
      result.append(CLASSNAME).append(" ").append(this.getIpAddress());
      return(result.toString());
    }
}
