/*
 * Holds two boolean audit settings, ebwEnabled11a and ebwEnabled11b, both true by default, on a
 * rule-audit object whose constructor marks it as named, valid and enabled. getEntityClass reports
 * the concrete subclass VoWLANRuleForEBW. propagatePartitionMask lets the superclass propagate the
 * mask first, then stamps this object and saves it through the ObjectManager singleton.
 * getObjectName joins the class name and object id with a space.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <p>VoWLANRuleForEBW class.</p>
 *
 */
public abstract class VoWLANRuleForEBWCG  extends VoWLANRuleAudit {

    // --- Class Data Members -------------------------------------------------
    /**
     * Class Name Type
     */
    public static final String CLASSNAME = "VoWLANRuleForEBW";

    // --- Data Members ------------------------------------------------------
    /**
     * DOM attribute - ebwEnabled11a.
     */
    public static final boolean DEFAULT_EBW_ENABLED11A = true;
    /**
     * Starts true, so a new rule expects the 11a setting on until a setter changes it.
     */
    protected boolean ebwEnabled11a = DEFAULT_EBW_ENABLED11A;
    /**
     * DOM attribute - ebwEnabled11b.
     */
    public static final boolean DEFAULT_EBW_ENABLED11B = true;
    /**
     * Starts true, like ebwEnabled11a, and the two are set independently.
     */
    protected boolean ebwEnabled11b = DEFAULT_EBW_ENABLED11B;

    /** Attribute name */
    public static final String NAME = "name";
    /** Attribute valid */
    public static final String VALID = "valid";
    /** Attribute enabled */
    public static final String ENABLED = "enabled";
    /** Attribute ebwEnabled11a */
    public static final String EBW_ENABLED11A = "ebwEnabled11a";
    /** Attribute ebwEnabled11b */
    public static final String EBW_ENABLED11B = "ebwEnabled11b";

    /**
     * <p>Constructor VoWLANRuleForEBWCG.</p>
     */
    public VoWLANRuleForEBWCG() {
        // Sets the inherited fields so each new instance is named "VoWLANRuleForEBW" and starts
        // valid and enabled.
        name = CLASSNAME;
        valid = true;
        enabled = true;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAudit#getEntityClass()
     */
    @Override public Class<?> getEntityClass() {
        // Returns the concrete subclass, not this abstract class, so callers get the runnable
        // type.
        return VoWLANRuleForEBW.class;
    }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>ebwEnabled11a</code>.
     */
    public boolean getEbwEnabled11a() { return ebwEnabled11a; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>ebwEnabled11a</code>.
     */
    public void setEbwEnabled11a(boolean aEbwEnabled11a) { this.ebwEnabled11a = aEbwEnabled11a; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>ebwEnabled11b</code>.
     */
    public boolean getEbwEnabled11b() { return ebwEnabled11b; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>ebwEnabled11b</code>.
     */
    public void setEbwEnabled11b(boolean aEbwEnabled11b) { this.ebwEnabled11b = aEbwEnabled11b; }
    /** {@inheritDoc} */
    @Override
    public void propagatePartitionMask(final PartitionMask aPartitionMask) throws InternalException,
                    ObjectNotFoundException, ValidationException {

        // Superclass propagation comes first, and then this object takes the mask and is saved.
        super.propagatePartitionMask(aPartitionMask);
        setPartitionMask(aPartitionMask);
        // The cast throws ClassCastException if saveObject returns an object of any other type.
        VoWLANRuleForEBWCG ref = (VoWLANRuleForEBWCG) ObjectManager.getInstance().saveObject(this);
    }

    /** {@inheritDoc} */
    @Override public String getObjectName() {
        // For object id 7, the result is "VoWLANRuleForEBW 7".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
