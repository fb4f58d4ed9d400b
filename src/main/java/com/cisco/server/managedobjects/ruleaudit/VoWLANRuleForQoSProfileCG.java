/*
 * Holds the stored base of the QoS profile VoWLAN rule, which has only the inherited name, valid
 * and enabled values. A new rule takes its name from CLASSNAME and starts both valid and enabled.
 * getEntityClass names VoWLANRuleForQoSProfile as the concrete entity. propagatePartitionMask
 * cascades the partition to the parent, sets this object's mask and then passes the object to
 * ObjectManager.saveObject. getObjectName turns the object id into a display label.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForQoSProfileCG extends VoWLANRuleAudit {

	public static final String CLASSNAME = "VoWLANRuleForQoSProfile"; //$NON-NLS-1$

    // Attribute Names

    public static final String NAME = "name"; //$NON-NLS-1$
    public static final String VALID = "valid"; //$NON-NLS-1$
    public static final String ENABLED = "enabled"; //$NON-NLS-1$


    /**
     * Returns the entity class object for this object.
     */
    public Class<?> getEntityClass() {
        // The framework receives the concrete subclass rather than this abstract base.
        return VoWLANRuleForQoSProfile.class;
    }

	/**
	 * Instance variable constructor
	 * 
	 */
	public VoWLANRuleForQoSProfileCG () {
        super();
        this.name = CLASSNAME;
        // Unlike the platinum QoS and SSID rules, this rule starts valid.
        this.valid = true;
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
        // Because the superclass step runs first and the save runs last, the mask that is saved is
        // the one passed in.
        super.propagatePartitionMask(partitionMask);
        // Change my own elements.
        setPartitionMask(partitionMask);
        VoWLANRuleForQoSProfileCG obj =
            (VoWLANRuleForQoSProfileCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a natural name for the object, useful for UI presentation
     */
    public String getObjectName() {               
        StringBuilder sb = new StringBuilder();
        // For object id 4 the label is "VoWLANRuleForQoSProfile 4".
        sb.append("VoWLANRuleForQoSProfile ").append(getObjectId()); //$NON-NLS-1$
        return sb.toString();
    }
}
