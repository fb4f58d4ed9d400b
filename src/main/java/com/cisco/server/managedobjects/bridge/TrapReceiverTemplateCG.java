package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * The code-generation baseclass for TrapReceiverTemplate.
 * 
 */
@SuppressWarnings( value={"all"})

public abstract class TrapReceiverTemplateCG extends TemplateObject {

    // Attributes

    public static final String CLASSNAME = "TrapReceiverTemplate";

    public static final int MAX_LENGTH_TRAP_RECEIVER_NAME = 32;

    public static final int DEFAULT_ADMIN_STATUS = 1;
    public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
    public static final int ENUM_ADMIN_STATUS_ENABLE = 1;

    // number of enum values defined
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;

    protected String      trapReceiverName = null;
    protected String      ipAddress = null;
    protected int      adminStatus = DEFAULT_ADMIN_STATUS;

    // Attribute Names, for dynamic attr introspection

    public static final String        TRAP_RECEIVER_NAME = "trapReceiverName";
    public static final String        IP_ADDRESS = "ipAddress";
    public static final String        ADMIN_STATUS = "adminStatus";

    //
    // Getters for EntityClass
    //

    public Class<?> getEntityClass() {
        return TrapReceiverTemplate.class;
    }


    //
    // Getters/setter for Attributes
    //

    public String getTrapReceiverName() {
        return trapReceiverName;
    }

    public void setTrapReceiverName(String trapReceiverName) {
        this.trapReceiverName = trapReceiverName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getAdminStatus() {
        return adminStatus;
    }

    public void setAdminStatus(int adminStatus) {
        this.adminStatus = adminStatus;
    }


    //
    // ManagedObject methods
    //


    /**
     *  Method to propagate a change down the MO hierarchy
     */
    public void propagatePartitionMask( PartitionMask partitionMask ) 
        throws InternalException,
        ObjectNotFoundException,
        ValidationException {
        
        super.propagatePartitionMask( partitionMask );
        setPartitionMask( partitionMask );
        TrapReceiverTemplateCG obj = 
            (TrapReceiverTemplateCG)ObjectManager.getInstance().saveObject( this );
    }
    //
    // Template methods
    //


    /** 
     * Method to re-apply this template to the supplied instance
     */
    protected void reApplyTemplateToInstance( TemplateInstance instance ) 
        throws InternalException {

        TrapReceiver obj = (TrapReceiver)instance;
        
        // update the instance's template compliance state
        obj.setTemplateComplianceState( TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );

        // copy all of the attributes locally to the trapReceiver
        obj.setTrapReceiverName( getTrapReceiverName() );
        obj.setIpAddress( getIpAddress() );
        obj.setAdminStatus( getAdminStatus() );

        // move provision state 2 to state 3 after the attributes changed
        if( obj.getProvisionState() ==
            2 ) {
            obj.setProvisionState( 
                    3 );
        }
    }

    /**
     * Method to create an instance of this template 
     * for the container object
     */
    public TemplateInstance buildInstanceForContainer( Switch obj ) 
	{
        // create new trapReceiver locally
        TrapReceiver trapReceiver = new TrapReceiver(  );

        trapReceiver.setParent( obj );
        trapReceiver.setDeviceIpAddress( obj.getDeviceIpAddress() );

        trapReceiver.setTemplate( this );
        trapReceiver.setTemplateComplianceState( 
            TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT );
        trapReceiver.setPartitionMask( obj.getPartitionMask() );

        trapReceiver.setTrapReceiverName( getTrapReceiverName() );
        trapReceiver.setIpAddress( getIpAddress() );
        trapReceiver.setAdminStatus( getAdminStatus() );


        return trapReceiver;
    }


}
