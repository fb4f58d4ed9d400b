/*
 * Holds the stored base of the non-platinum QoS VoWLAN rule, which has no attributes beyond the
 * inherited name, valid and enabled values. The constructor sets the name from CLASSNAME, starts
 * the rule not valid and enabled, and getEntityClass names VoWLANRuleForNonPlatinumQos as the
 * concrete entity. propagatePartitionMask runs the parent's cascade, sets this object's own mask
 * and passes the object to ObjectManager.saveObject. getObjectName builds a display label from the
 * object id.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForNonPlatinumQosCG extends VoWLANRuleAudit {

	public static final String CLASSNAME = "VoWLANRuleForNonPlatinumQos"; //$NON-NLS-1$

    // Attribute Names

    public static final String NAME = "name"; //$NON-NLS-1$
    public static final String VALID = "valid"; //$NON-NLS-1$
    public static final String ENABLED = "enabled"; //$NON-NLS-1$


    /**
     * Returns the entity class object for this object.
     */
    public Class<?> getEntityClass() {
        // Returns the concrete subclass, which holds the audit logic, rather than this abstract
        // base.
        return VoWLANRuleForNonPlatinumQos.class;
    }

	/**
	 * Instance variable constructor
	 * 
	 */
	public VoWLANRuleForNonPlatinumQosCG () {
        super();
        this.name = CLASSNAME;
        // The rule starts not valid, and only updateValidity in the subclass can raise it, through
        // the inherited SSID check.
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
        // The order matters: the parent cascade first, then the local mask, then the save, so the
        // saved object reflects the new mask.
        super.propagatePartitionMask(partitionMask);
        // Change my own elements.
        setPartitionMask(partitionMask);
        VoWLANRuleForNonPlatinumQosCG obj =
            (VoWLANRuleForNonPlatinumQosCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a natural name for the object, useful for UI presentation
     */
    public String getObjectName() {               
        StringBuilder sb = new StringBuilder();
        // For object id 9 this yields "VoWLANRuleForNonPlatinumQos 9".
        sb.append("VoWLANRuleForNonPlatinumQos ").append(getObjectId()); //$NON-NLS-1$
        return sb.toString();
    }
}
