package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * Sync time with this NTP server
 */
 

public abstract class NtpServerTemplateCG  extends TemplateObject   
{
static public final String CLASSNAME = "NtpServerTemplate";

/**
 *         Default constructor
 */
public NtpServerTemplateCG()
{
    super();
}

 
//-------------------------------------------------------------------------
// Property Storage
//-------------------------------------------------------------------------


    @Override
    public Class<?> getEntityClass(){
        // Reports the concrete subclass, not this abstract class.
        return NtpServerTemplate.class;
    }





    protected String serverAddress = null;
    static public final String SERVER_ADDRESS = "serverAddress";





//-------------------------------------------------------------------------
// Access Methods
//-------------------------------------------------------------------------

/**
 * Get accessor method for Server IP address. 
 * NTP server IP address.
 * 
 * @return      String (Optional)
 */
public String getServerAddress()
{
    return (this.serverAddress);
}



/**
 * Set accessor method for Server IP address. 
 * NTP server IP address.
 * 
 * @param       newServerAddress
 */
public void setServerAddress(String newServerAddress)
{
    this.serverAddress = newServerAddress;
}

//-------------------------------------------------------------------------
// Hierarchical Operations
//-------------------------------------------------------------------------

public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
{
    // Base-class propagation runs first. Then this object's own mask is set and saved at once.
    super.propagatePartitionMask(partitionMask);

    // Update this instance
    this.setPartitionMask(partitionMask);
    NtpServerTemplateCG updatedInstance =
        (NtpServerTemplateCG)ObjectManager.getInstance().saveObject(this);
}

    /**
     *  Reapply this template to the given NtpServer instance.
     */
    protected void reApplyTemplateToInstance(TemplateInstance tiBase)
    throws InternalException
    {
        NtpServer ti = (NtpServer)tiBase;
        // Same compliance state that buildInstanceForContainer gives a new instance.
        ti.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // serverAddress is the only template property, so it is the only value copied.
        ti.setServerAddress(this.getServerAddress());
        

        // Only an instance in provision state 2 moves to 3. Any other state is left as it is.
        if (ti.getProvisionState() == 2)
        {
            ti.setProvisionState(3);
        }
    }
    

    /**
     *  Build an NtpServer instance of this template to be
     *  associated under a container.
     */
    public TemplateInstance buildInstanceForContainer(Switch container)
    {
        NtpServer ti = new NtpServer();
        // Parent and device IP come from the container, so the instance is keyed to that device.
        ti.setParent(container);

        //
        //  Assign instance's FKs
        //
        ti.setDeviceIpAddress(container.getDeviceIpAddress());
        ti.setTemplate(this);

        //
        //  Assign compliance state and partition mask.
        //
        ti.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The partition mask is taken from the container, not from the template.
        ti.setPartitionMask(container.getPartitionMask());

        //
        //  Assign template properties to the instance.
        //
        ti.setServerAddress(this.getServerAddress());
        
        // The instance is returned unsaved. Persisting it is up to the caller.
        return ti;
    }
    

}
