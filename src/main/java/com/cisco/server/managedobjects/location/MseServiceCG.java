/*
 * Holds the stored state of an MseService: a name, a version, a service type, admin and
 * operational status codes, and a link to its ServerEngine. The link is kept in a lazily loaded
 * field. The public getter reads that field on an attached object and asks the parent's
 * dereferenceObject for it when the object is detached. Each status and type has a DEFAULT and a
 * __COUNT constant. Partition-mask propagation sets the mask and then saves through the shared
 * ObjectManager.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MseServiceCG extends ManagedObject 
{ 

    public static final String CLASSNAME = "MseService";
    /**
     * Backing field for the engine link, and the field-name constant below holds this name.
     */
    protected ServerEngine lazyAssociatedServerEngine;
    protected String serviceName = null;
    protected String version = null;
    
    /**
     * Service type codes run from 0 to 2 with a count of 3. Admin and operational status each have
     * codes 0 and 1 with a count of 2, and all three fields start at 0.
     */
    public static final int DEFAULT_SERVICE_TYPE = 0;
    public static final int ENUM_SERVICE_TYPE_LOCATION = 0;
    public static final int ENUM_SERVICE_TYPE_WIPS = 1;
    public static final int ENUM_SERVICE_TYPE_SMC = 2;
    
    public static final int ENUM_SERVICE_TYPE__COUNT = 3;
    
    
    protected int serviceType = DEFAULT_SERVICE_TYPE ;
    
    public static final int DEFAULT_ADMIN_STATUS = 0;
    public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
    public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
    
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;
    
    
    protected int adminStatus = DEFAULT_ADMIN_STATUS ;
    
    public static final int DEFAULT_OPERATIONAL_STATUS = 0;
    public static final int ENUM_OPERATIONAL_STATUS_DOWN = 0;
    public static final int ENUM_OPERATIONAL_STATUS_UP = 1;
    
    public static final int ENUM_OPERATIONAL_STATUS__COUNT = 2;
    
    
    protected int operationalStatus = DEFAULT_OPERATIONAL_STATUS ;
    
    // Attribute Name Constants
    public static final String ASSOCIATED_SERVER_ENGINE = "lazyAssociatedServerEngine";
    public static final String SERVICE_NAME = "serviceName";
    public static final String VERSION = "version";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String ADMIN_STATUS = "adminStatus";
    public static final String OPERATIONAL_STATUS = "operationalStatus";
    
    @Override
    public Class<?> getEntityClass()
    {
        return MseService.class;
    }

    public ServerEngine getLazyAssociatedServerEngine()
    {
        return lazyAssociatedServerEngine;
    }
    public void setLazyAssociatedServerEngine(ServerEngine newValue)
    {
        lazyAssociatedServerEngine = newValue;
    }

    public ServerEngine getAssociatedServerEngine()
    {
        // On a detached object the value comes from dereferenceObject and the field is not read,
        // so a value stored with setAssociatedServerEngine is not consulted in that state.
        if (this.isDetached())
        {
            return (ServerEngine)dereferenceObject("associatedServerEngine");
        }
        else
        {
            return getLazyAssociatedServerEngine();
        }
    }
    public void setAssociatedServerEngine(ServerEngine newValue)
    {
        // Writes only the lazy field, whether or not the object is detached.
        this.setLazyAssociatedServerEngine(newValue);
    }
    public String getServiceName()
    {
        return serviceName;
    }
    public void setServiceName(String newValue)
    {
        serviceName = newValue;
    }
    public String getVersion()
    {
        return version;
    }
    public void setVersion(String newValue)
    {
        version = newValue;
    }
    public int getServiceType()
    {
        return serviceType;
    }
    public void setServiceType(int newValue)
    {
        serviceType = newValue;
    }
    public int getAdminStatus()
    {
        return adminStatus;
    }
    public void setAdminStatus(int newValue)
    {
        adminStatus = newValue;
    }
    public int getOperationalStatus()
    {
        return operationalStatus;
    }
    public void setOperationalStatus(int newValue)
    {
        operationalStatus = newValue;
    }

    // Partition Mask Propagation
    @Override
    public void propagatePartitionMask(PartitionMask pmid) throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(pmid);
        this.setPartitionMask(pmid);
        // Saved last so the stored copy carries the mask set just above.
        MseServiceCG dbObject = (MseServiceCG)(ObjectManager.getInstance().saveObject(this));
    }
    
    // Return a friendly name for this object
    @Override
    public String getObjectName()  {
        StringBuilder sb = new StringBuilder();
        sb.append("MseService ");
      sb.append(this.getObjectId());
        return sb.toString();
    }
    
}
