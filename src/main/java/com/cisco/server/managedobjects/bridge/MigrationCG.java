package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Migration
 * 
 */
public abstract class MigrationCG extends ManagedObject implements ManagedObjectStatus
{
    /** CIW-Declared: Class Name */
    public static final String CLASSNAME = "Migration";

    /** CIW-Declared: default values of enumeration fields */
    public static final int DEFAULT_DHCP_SUPPORT = MigrationCG.ENUM_DHCP_SUPPORT_ENABLE;
    /**
     * These defaults name constants that are declared further down. Because those are compile-time
     * constants, all three defaults are 1 (enabled), not 0.
     */
    public static final int DEFAULT_RETAIN_HOST_NAME = MigrationCG.ENUM_RETAIN_HOST_NAME_ENABLE;
    public static final int DEFAULT_IS_EXTERNAL = MigrationCG.ENUM_IS_EXTERNAL_ENABLE;

    /** CIW-Declared: Constants of enumeration fields */
    public static final int ENUM_DHCP_SUPPORT_DISABLE = 0;
    public static final int ENUM_DHCP_SUPPORT_ENABLE = 1;
    /**
     * Each __COUNT is the number of values, 2 for these on/off flags, so a valid flag is 0 or 1.
     */
    public static final int ENUM_DHCP_SUPPORT__COUNT = 2;

    public static final int ENUM_RETAIN_HOST_NAME_DISABLE = 0;
    public static final int ENUM_RETAIN_HOST_NAME_ENABLE = 1;
    public static final int ENUM_RETAIN_HOST_NAME__COUNT = 2;

    public static final int ENUM_IS_EXTERNAL_DISABLE = 0;
    public static final int ENUM_IS_EXTERNAL_ENABLE = 1;
    public static final int ENUM_IS_EXTERNAL__COUNT = 2;

    /**
     * Length limits of 63 characters each for the download path and filename. The setters below do
     * not enforce them.
     */
    public static final int MAX_LENGTH_DOWNLOAD_PATH = 63;
    public static final int MAX_LENGTH_DOWNLOAD_FILENAME = 63;

    public static final int ENUM_STATE_NOT_INITIATED = 0;
    public static final int ENUM_STATE_IN_PROGRESS = 1;
    public static final int ENUM_STATE_SUCCESS = 2;
    public static final int ENUM_STATE_FAILURE = 3;
    public static final int ENUM_STATE_PARTIAL_SUCCESS = 4;
    /**
     * State codes run 0..4, and COUNT is one past the largest.
     */
    public static final int ENUM_STATE__COUNT = 5;

    /** CIW-Declared: Child reference fields */
    /** CIW-Declared: collection of MigrationReport */
    private List<ManagedObject> lazyMigrationReports;

    /** CIW-Declared: Attribute fields */
    protected int dhcpSupport = DEFAULT_DHCP_SUPPORT;
    protected int retainHostName = DEFAULT_RETAIN_HOST_NAME;
    protected String migrationName = null;
    protected String description = null;
    protected String controllerIpAddress = null;
    protected String apMgrIpAddress = null;
    protected String imageName = null;
    protected String userName = null;
    protected String password = null;
    protected String dnsAddress = null;
    protected String domainName = null;
    protected int isExternal = DEFAULT_IS_EXTERNAL;
    protected String downloadServerIP = null;
    protected String downloadPath = null;
    protected String downloadFilename = null;
    protected int state = ENUM_STATE_NOT_INITIATED;
    /**
     * status is a separate field from state and is reached only through getStatus and setStatus.
     * It has no field-name constant below.
     */
    protected int status = 5;

    /** CIW-Declared: Child reference field Names */
    /** CIW-Declared: Name of migration reports */
    public static final String MIGRATION_REPORTS = "lazyMigrationReports";

    /** CIW-Declared: Attribute field Names */
    /** CIW-Declared: Name of dhcpSupport */
    public static final String DHCP_SUPPORT = "dhcpSupport";
    /** CIW-Declared: Name of retainHostName */
    public static final String RETAIN_HOST_NAME = "retainHostName";
    /** CIW-Declared: Name of migrationName */
    public static final String MIGRATION_NAME = "migrationName";
    /** CIW-Declared: Name of description */
    public static final String DESCRIPTION = "description";
    /** CIW-Declared: Name of controllerIpAddress */
    public static final String CONTROLLER_IP_ADDRESS = "controllerIpAddress";
    /** CIW-Declared: Name of apMgrIpAddress */
    public static final String AP_MGR_IP_ADDRESS = "apMgrIpAddress";
    /** CIW-Declared: Name of imageName */
    public static final String IMAGE_NAME = "imageName";
    /** CIW-Declared: Name of userName */
    public static final String USER_NAME = "userName";
    /** CIW-Declared: Name of password */
    public static final String PASSWORD = "password";
    /** CIW-Declared: Name of dnsAddress */
    public static final String DNS_ADDRESS = "dnsAddress";
    /** CIW-Declared: Name of domainName */
    public static final String DOMAIN_NAME = "domainName";
    /** CIW-Declared: Name of isExternal */
    public static final String IS_EXTERNAL = "isExternal";
    /** CIW-Declared: Name of downloadServerIP */
    public static final String DOWNLOAD_SERVER_IP = "downloadServerIP";
    /** CIW-Declared: Name of downloadPath */
    public static final String DOWNLOAD_PATH = "downloadPath";
    /** CIW-Declared: Name of downloadFilename */
    public static final String DOWNLOAD_FILENAME = "downloadFilename";
    /** CIW-Declared: Name of state */
    public static final String STATE = "state";

    /**
     * Get corresponding entity class
     */
    public Class<?> getEntityClass()
    {
        return Migration.class;
    }

    /** CIW-Declared: Getter and Setter methods for the attribute fields */

    /**
     * Get MigrationReports
     */
    public List<ManagedObject> getLazyMigrationReports()
    {
        // Raw backing field, which may be null. Use getMigrationReports to get a list that is
        // never null.
        return lazyMigrationReports;
    }

    /**
     * Set MigrationReports
     */
    public void setLazyMigrationReports(List<ManagedObject> value)
    {
        lazyMigrationReports = value;
    }

    /**
     * Get Migration Report
     */
    public List<ManagedObject> getMigrationReports()
    {
        List list = null;

        // A detached object reads its reports through dereferenceCollection under the name
        // "MigrationReports". An attached object uses the backing field directly.
        if (isDetached())
        {
            list = dereferenceCollection("MigrationReports");
        }
        else
        {
            list = getLazyMigrationReports();
        }

        // A null from either source is replaced by an empty list that is also stored in the field.
        // A non-null list obtained while detached is returned without being stored in the field.
        if (list == null)
        {
            list = new ArrayList<ManagedObject>();
            setLazyMigrationReports(list);
        }
        return list;
    }

    /**
     * Set Migration Report
     */
    public void setMigrationReports(List<ManagedObject> lst)
    {
        // Replaces the whole collection. null is allowed and becomes an empty list on the next
        // getMigrationReports call.
        setLazyMigrationReports(lst);
    }

    /**
     * Add Migration Report
     */
    public void addToMigrationReports(ManagedObject object)
    {
        // Appends to whatever list getMigrationReports returns. Duplicates are not checked.
        getMigrationReports().add(object);
    }

    /**
     * Remove Migration Report
     */
    public void removeFromMigrationReports(ManagedObject object)
    {
        // Follows List.remove(Object): only the first equal element is removed, and an absent
        // object is ignored.
        getMigrationReports().remove(object);
    }

    /**
     * Get Dhcp Support
     */
    public int getDhcpSupport()
    {
        return dhcpSupport;

    }

    /**
     * Set Dhcp Support
     */
    public void setDhcpSupport(int value)
    {
        dhcpSupport = value;
    }

    /**
     * Get Retain Host Name
     */
    public int getRetainHostName()
    {
        return retainHostName;

    }

    /**
     * Set Retain Host Name
     */
    public void setRetainHostName(int value)
    {
        retainHostName = value;
    }

    /**
     * Get Migration Name
     */
    public String getMigrationName()
    {
        return migrationName;

    }

    /**
     * Set Migration Name
     */
    public void setMigrationName(String value)
    {
        migrationName = value;
    }

    /**
     * Get OverAll Description
     */
    public String getDescription()
    {
        return description;

    }

    /**
     * Set OverAll Description
     */
    public void setDescription(String value)
    {
        description = value;
    }

    /**
     * Get IPv4 address of Controller
     */
    public String getControllerIpAddress()
    {
        return controllerIpAddress;

    }

    /**
     * Set IPv4 address of Controller
     */
    public void setControllerIpAddress(String value)
    {
        controllerIpAddress = value;
    }

    /**
     * Get IPv4 address of AP Manager
     */
    public String getApMgrIpAddress()
    {
        return apMgrIpAddress;

    }

    /**
     * Set IPv4 address of AP Manager
     */
    public void setApMgrIpAddress(String value)
    {
        apMgrIpAddress = value;
    }

    /**
     * Get Image Name
     */
    public String getImageName()
    {
        return imageName;

    }

    /**
     * Set Image Name
     */
    public void setImageName(String value)
    {
        imageName = value;
    }

    /**
     * Get User Name
     */
    public String getUserName()
    {
        return userName;

    }

    /**
     * Set User Name
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Get Password
     */
    public String getPassword()
    {
        return password;

    }

    /**
     * Set Password
     */
    public void setPassword(String password)
    {
        this.password = password;
    }

    /**
     * Get DNS Address
     */
    public String getDnsAddress()
    {
        return dnsAddress;

    }

    /**
     * Set DNS Address
     */
    public void setDnsAddress(String dnsAddress)
    {
        this.dnsAddress = dnsAddress;
    }

    /**
     * Get Domain Name
     */
    public String getDomainName()
    {
        return domainName;

    }

    /**
     * Set Domain Name
     */
    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    /**
     * Get Is External
     */
    public int getIsExternal()
    {
        return isExternal;

    }

    /**
     * Set Is External
     */
    public void setIsExternal(int isExternal)
    {
        this.isExternal = isExternal;
    }

    /**
     * Get Download Server IP
     */
    public String getDownloadServerIP()
    {
        return downloadServerIP;

    }

    /**
     * Set Download Server IP
     */
    public void setDownloadServerIP(String downloadServerIP)
    {
        this.downloadServerIP = downloadServerIP;
    }

    /**
     * Get Download Path
     */
    public String getDownloadPath()
    {
        return downloadPath;

    }

    /**
     * Set Download Path
     */
    public void setDownloadPath(String downloadPath)
    {
        this.downloadPath = downloadPath;
    }

    /**
     * Get Download Filename
     */
    public String getDownloadFilename()
    {
        return downloadFilename;

    }

    /**
     * Set Download Filename
     */
    public void setDownloadFilename(String downloadFilename)
    {
        this.downloadFilename = downloadFilename;
    }

    /**
     * Get State
     */
    public int getState()
    {
        return state;

    }

    /**
     * Set State
     */
    public void setState(int state)
    {
        this.state = state;
    }

    /**
     * Share the objects of the ManagedObject tree with the partition mask
     * 
     * This method is recursively called for the object and all it children
     * within the tree
     * 
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException
    {
        // store the partitionMask on this managed object by calling the super
        // class implementation
        super.propagatePartitionMask(mask);

        // set the partition mask and save this object
        setPartitionMask(mask);
        // Order matters: the superclass runs first, then this object's mask is set and it is
        // saved, and only then are the children looked up from the saved object.
        MigrationCG obj = (MigrationCG) ObjectManager.getInstance().saveObject(this);

        // propagate the partition mask to the children in the list MigrationReports
        List<MigrationReport> children = ConfigurationService.getInstance().getChildrenObjects(obj,
                MigrationReport.class);
        // Each MigrationReport gets the same mask and saves itself. An exception from one child
        // stops the remaining children from being processed.
        for (MigrationReport child : children)
        {
            child.propagatePartitionMask(mask);
        }
    }

    /**
     * Get the printable object name
     */
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        // For example "Migration Lab-West". A null name prints as "Migration null".
        sb.append(this.getMigrationName());

        return sb.toString();
    }

    /**
     * returns value of status
     */
    public int getStatus()
    {
        return status;
    }

    /**
     * set status
     */
    public void setStatus(int sts)
    {
        // Any int is stored unchanged, with no check against a set of codes.
        this.status = sts;

    }

}
