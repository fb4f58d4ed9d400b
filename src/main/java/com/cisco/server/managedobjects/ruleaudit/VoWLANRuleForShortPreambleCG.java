/*
 * Holds the stored base of the short preamble VoWLAN rule, which has no attributes beyond the
 * inherited name, valid and enabled values. A new rule takes its name from CLASSNAME and starts
 * valid and enabled. getEntityClass names VoWLANRuleForShortPreamble as the concrete entity.
 * propagatePartitionMask cascades the partition to the parent first, then sets this object's own
 * mask and hands it to ObjectManager.saveObject. getObjectName builds the display label from the
 * object id.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForShortPreambleCG extends VoWLANRuleAudit {

	public static final String CLASSNAME = "VoWLANRuleForShortPreamble"; //$NON-NLS-1$

    // Attribute Names

    public static final String NAME = "name"; //$NON-NLS-1$
    public static final String VALID = "valid"; //$NON-NLS-1$
    public static final String ENABLED = "enabled"; //$NON-NLS-1$


    /**
     * Returns the entity class object for this object.
     */
    public Class<?> getEntityClass() {
        // The concrete subclass, not this abstract base, is what the framework treats as the
        // entity.
        return VoWLANRuleForShortPreamble.class;
    }

	/**
	 * Instance variable constructor
	 * 
	 */
	public VoWLANRuleForShortPreambleCG () {
        super();
        this.name = CLASSNAME;
        // This rule starts valid, like the load-CAC, pico cell and QoS profile rules.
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
        // The saved object already holds the new mask, because setPartitionMask runs after the
        // parent cascade and before the save.
        super.propagatePartitionMask(partitionMask);
        // Change my own elements.
        setPartitionMask(partitionMask);
        VoWLANRuleForShortPreambleCG obj =
            (VoWLANRuleForShortPreambleCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a natural name for the object, useful for UI presentation
     */
    public String getObjectName() {               
        StringBuilder sb = new StringBuilder();
        // For object id 6 the label is "VoWLANRuleForShortPreamble 6".
        sb.append("VoWLANRuleForShortPreamble ").append(getObjectId()); //$NON-NLS-1$
        return sb.toString();
    }
}
