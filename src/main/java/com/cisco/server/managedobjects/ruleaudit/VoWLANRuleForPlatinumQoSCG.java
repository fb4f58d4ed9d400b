/*
 * Holds the stored base of the platinum QoS VoWLAN rule, which has no attributes beyond the
 * inherited name, valid and enabled values. The constructor names it from CLASSNAME and starts it
 * not valid but enabled, and getEntityClass points the framework at VoWLANRuleForPlatinumQoS.
 * propagatePartitionMask lets the parent chain apply a partition first, then sets this object's
 * mask and hands it to ObjectManager.saveObject. getObjectName builds the display label from the
 * object id.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForPlatinumQoSCG extends VoWLANRuleAudit {

	public static final String CLASSNAME = "VoWLANRuleForPlatinumQoS"; //$NON-NLS-1$

    // Attribute Names

    public static final String NAME = "name"; //$NON-NLS-1$
    public static final String VALID = "valid"; //$NON-NLS-1$
    public static final String ENABLED = "enabled"; //$NON-NLS-1$


    /**
     * Returns the entity class object for this object.
     */
    public Class<?> getEntityClass() {
        // The concrete VoWLANRuleForPlatinumQoS, not this abstract base, is reported as the entity
        // class.
        return VoWLANRuleForPlatinumQoS.class;
    }

	/**
	 * Instance variable constructor
	 * 
	 */
	public VoWLANRuleForPlatinumQoSCG () {
        super();
        this.name = CLASSNAME;
        // Like the MFP client and SSID rules, a new instance starts with valid false.
        this.valid = false;
        this.enabled = true;
	}

    /**
     * This method is invoked by the framework to cascade the partition
     * from a parent object to all contained children.  It may also be
     * invoked by contained objects when their parent changes so that
     * they can cascade the change to their children.
     * 
     * @param partitionMask
     *            the partition mask to set
     * @throws com.cisco.server.common.errors.ObjectNotFoundException
     * @throws com.cisco.server.common.errors.ValidationException
     * @throws com.cisco.server.common.errors.InternalException
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The order is fixed: the parent cascade, then the local mask, then the save, so the saved
        // object carries the new partition.
        super.propagatePartitionMask(partitionMask);
        // Change my own elements.
        setPartitionMask(partitionMask);
        VoWLANRuleForPlatinumQoSCG obj =
            (VoWLANRuleForPlatinumQoSCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a natural name for the object, useful for UI presentation
     */
    public String getObjectName() {               
        StringBuilder sb = new StringBuilder();
        // For object id 21 the label is "VoWLANRuleForPlatinumQoS 21".
        sb.append("VoWLANRuleForPlatinumQoS ").append(getObjectId()); //$NON-NLS-1$
        return sb.toString();
    }
}
