/*
 * Holds the stored SNMP community template: the same five properties as an instance, with the
 * community name kept as an encrypted persisted field and a transient plain copy. The template
 * copies its values onto instances in two ways. reApplyTemplateToInstance overwrites an existing
 * instance and flags it for provisioning again. buildInstanceForContainer creates a new, unsaved
 * instance bound to a switch and to this template. Callers such as applyTemplate persist what
 * these methods return.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public abstract class SnmpCommunityTemplateCG extends TemplateObject
{


//=================================================
//                   Constants
//=================================================


    public static final String  CLASSNAME = "SnmpCommunityTemplate";

    /**
     * The template's encrypted name starts at this default, while an instance's starts as null.
     */
    public static final String  DEFAULT_COMMUNITY_NAME = "";
    public static final int     MAX_LENGTH_COMMUNITY_NAME = 32;
    public static final String  DEFAULT_IP_ADDRESS = "0.0.0.0";
    public static final String  DEFAULT_IP_MASK = "0.0.0.0";
    /**
     * Access mode and enabled use the same codes as on the instance: 1 and 2 for read-only and
     * read-write, 0 and 1 for no and yes.
     */
    public static final int     DEFAULT_ACCESS_MODE = 1;
    public static final int     ENUM_ACCESS_MODE_READ_ONLY = 1;
    public static final int     ENUM_ACCESS_MODE_READ_WRITE = 2;
    public static final int     ENUM_ACCESS_MODE__COUNT = 2;
    public static final int     DEFAULT_ENABLED = 1;
    public static final int     ENUM_ENABLED_NO = 0;
    public static final int     ENUM_ENABLED_YES = 1;
    public static final int     ENUM_ENABLED__COUNT = 2;

//=================================================
//               Instance Variables
//=================================================


    protected transient String communityName = null;
    /* Stored encrypted form of communityName; the transient field holds the decrypted value. */
    
    protected String communityNameEncrypted = DEFAULT_COMMUNITY_NAME;
    protected String ipAddress = DEFAULT_IP_ADDRESS;
    protected String ipMask = DEFAULT_IP_MASK;
    protected int accessMode = DEFAULT_ACCESS_MODE;
    protected int enabled = DEFAULT_ENABLED;

//=================================================
//              Property key constants
//=================================================


    public static final String  COMMUNITY_NAME = "communityNameEncrypted";
    public static final String  IP_ADDRESS = "ipAddress";
    public static final String  IP_MASK = "ipMask";
    public static final String  ACCESS_MODE = "accessMode";
    public static final String  ENABLED = "enabled";

//=================================================
//                 Core Protocol
//=================================================


    // --- ENTITY ROUTING SUPPORT ----

    public Class<?> getEntityClass()
    {
        return SnmpCommunityTemplate.class;
    }

    // ---- MANAGED PROPERTIES GETTER/SETTER METHODS ----

    public String getCommunityNameEncrypted()
    {
        return communityNameEncrypted;
    }
    public void setCommunityNameEncrypted(String inCommunityName)
    {
        communityNameEncrypted = inCommunityName;
    }
    public String getCommunityName()
    {
    	// Decrypts lazily on first read, the same way as on the instance.
    	if (!isDecrypted())
    		this.decryptThisObject();
        return communityName;
    }
    public void setCommunityName(String inCommunityName)
    {
    	// Decrypting first keeps a later lazy decrypt from replacing the name set here.
    	// encryptFields then encrypts the new plain name.
    	if (!isDecrypted())
    		this.decryptThisObject();
        communityName = inCommunityName;
        encryptFields(new String[]{"communityName"});
    }
    public String getIpAddress()
    {
        return ipAddress;
    }
    public void setIpAddress(String inIpAddress)
    {
        ipAddress = inIpAddress;
    }
    public String getIpMask()
    {
        return ipMask;
    }
    public void setIpMask(String inIpMask)
    {
        ipMask = inIpMask;
    }
    public int getAccessMode()
    {
        return accessMode;
    }
    public void setAccessMode(int inAccessMode)
    {
        accessMode = inAccessMode;
    }
    public int getEnabled()
    {
        return enabled;
    }
    public void setEnabled(int inEnabled)
    {
        enabled = inEnabled;
    }

    /**
     * Method propagatePartitionMask
     *
     * Passes the new partition mask on through the superclass, then sets
     * and saves this template's own partition mask.
     **/
    public void propagatePartitionMask(PartitionMask inPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(inPartitionMask);

        // now change own partition mask
    	setPartitionMask(inPartitionMask);
        ObjectManager objMgr = ObjectManager.getInstance();
		SnmpCommunityTemplateCG objSave =
			(SnmpCommunityTemplateCG)objMgr.saveObject(this);

    }

//=================================================
//            Template Instance Operations
//=================================================


    protected void reApplyTemplateToInstance(TemplateInstance inTemplateInstance)
        throws InternalException
    {
        // copy the template values onto the SNMP Community instance
        SnmpCommunity instance = (SnmpCommunity)inTemplateInstance;
        // The instance is marked with compliance state 2, and its name goes through its own
        // setter, which encrypts it there.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setCommunityName(this.getCommunityName());
        instance.setIpAddress(this.getIpAddress());
        instance.setIpMask(this.getIpMask());
        instance.setAccessMode(this.getAccessMode());
        instance.setEnabled(this.getEnabled());
        // mark for re-provisioning if it was already provisioned
        if (instance.getProvisionState() == 2)
            instance.setProvisionState(3);
    }    
    /**
     * Binds the new instance to the switch, its device address and this template. Nothing is saved
     * here; the caller adds the instance.
     */
    public TemplateInstance buildInstanceForContainer(Switch inContainer)
    {
        SnmpCommunity instance = new SnmpCommunity();
        instance.setParent(inContainer);
        instance.setDeviceIpAddress(inContainer.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The instance takes the container's partition mask, not this template's.
        instance.setPartitionMask(inContainer.getPartitionMask());
        instance.setCommunityName(this.getCommunityName());
        instance.setIpAddress(this.getIpAddress());
        instance.setIpMask(this.getIpMask());
        instance.setAccessMode(this.getAccessMode());
        instance.setEnabled(this.getEnabled());
        return instance;
    }

}
