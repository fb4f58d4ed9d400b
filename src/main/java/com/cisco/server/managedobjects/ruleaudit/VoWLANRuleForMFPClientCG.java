/*
 * Holds the stored base of the MFP client VoWLAN rule. It has no attributes of its own beyond the
 * inherited name, valid and enabled values. getEntityClass names VoWLANRuleForMFPClient as the
 * concrete entity. propagatePartitionMask cascades the partition to the parent first, then sets
 * this object's mask and passes it to ObjectManager.saveObject. getObjectName builds a display
 * label from a fixed prefix and the object id.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForMFPClientCG extends VoWLANRuleAudit {

	public static final String CLASSNAME = "VoWLANRuleForMFPClient"; //$NON-NLS-1$

    // Attribute Names

    public static final String NAME = "name"; //$NON-NLS-1$
    public static final String VALID = "valid"; //$NON-NLS-1$
    public static final String ENABLED = "enabled"; //$NON-NLS-1$


    /**
     * Returns the entity class object for this object.
     */
    public Class<?> getEntityClass() {
        // The framework is given the concrete subclass rather than this abstract base.
        return VoWLANRuleForMFPClient.class;
    }

	/**
	 * Instance variable constructor
	 * 
	 */
	public VoWLANRuleForMFPClientCG () {
        super();
        this.name = CLASSNAME;
        // Unlike the load-CAC and pico cell rules, a new MFP client rule starts with valid false,
        // while enabled is still true.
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
        // The superclass call comes first, then the mask is set, and only then is the object
        // saved, so the saved copy holds the new mask.
        super.propagatePartitionMask(partitionMask);
        // Change my own elements.
        setPartitionMask(partitionMask);
        VoWLANRuleForMFPClientCG obj =
            (VoWLANRuleForMFPClientCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a natural name for the object, useful for UI presentation
     */
    public String getObjectName() {               
        StringBuilder sb = new StringBuilder();
        // For object id 5 the label is "VoWLANRuleForMFPClient 5".
        sb.append("VoWLANRuleForMFPClient ").append(getObjectId()); //$NON-NLS-1$
        return sb.toString();
    }
}
