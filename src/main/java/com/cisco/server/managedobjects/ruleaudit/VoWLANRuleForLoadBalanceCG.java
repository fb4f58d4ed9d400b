/*
 * Base rule-audit object for load balancing with no settings of its own; it only sets the
 * inherited name, valid and enabled fields. getEntityClass reports the concrete
 * VoWLANRuleForLoadBalance. propagatePartitionMask lets the superclass propagate first, then sets
 * this object's mask and saves it through the ObjectManager singleton. getObjectName pairs the
 * class name with the object id.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <p>VoWLANRuleForLoadBalance class.</p>
 *
 */
public abstract class VoWLANRuleForLoadBalanceCG  extends VoWLANRuleAudit {

    // --- Class Data Members -------------------------------------------------
    /**
     * Class Name Type
     */
    public static final String CLASSNAME = "VoWLANRuleForLoadBalance";

    // --- Data Members ------------------------------------------------------

    /** Attribute name */
    public static final String NAME = "name";
    /** Attribute valid */
    public static final String VALID = "valid";
    /** Attribute enabled */
    public static final String ENABLED = "enabled";

    /**
     * <p>Constructor VoWLANRuleForLoadBalanceCG.</p>
     */
    public VoWLANRuleForLoadBalanceCG() {
        // VoWLANRuleForLoadBalance declares no CLASSNAME, so this resolves to the constant
        // inherited from this class.
        name = VoWLANRuleForLoadBalance.CLASSNAME;
        valid = true;
        enabled = true;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAudit#getEntityClass()
     */
    @Override public Class<?> getEntityClass() {
        // Returns the concrete subclass, whose execute performs the audit.
        return VoWLANRuleForLoadBalance.class;
    }
    /** {@inheritDoc} */
    @Override
    public void propagatePartitionMask(final PartitionMask aPartitionMask) throws InternalException,
                    ObjectNotFoundException, ValidationException {

        // The superclass propagates first, then this object is stamped and saved.
        super.propagatePartitionMask(aPartitionMask);
        setPartitionMask(aPartitionMask);
        // The cast throws ClassCastException if saveObject returns an object of another type.
        VoWLANRuleForLoadBalanceCG ref = (VoWLANRuleForLoadBalanceCG) ObjectManager.getInstance().saveObject(this);
    }

    /** {@inheritDoc} */
    @Override public String getObjectName() {
        // For object id 3, the result is "VoWLANRuleForLoadBalance 3".
        StringBuilder sb = new StringBuilder();
        sb.append(VoWLANRuleForLoadBalance.CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
