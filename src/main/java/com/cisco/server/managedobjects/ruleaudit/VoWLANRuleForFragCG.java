package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <p>VoWLANRuleForFrag class.</p>
 *
 */
public abstract class VoWLANRuleForFragCG  extends VoWLANRuleAudit {

    // --- Class Data Members -------------------------------------------------
    /**
     * Class Name Type
     */
    public static final String CLASSNAME = "VoWLANRuleForFrag";

    // --- Data Members ------------------------------------------------------
    /**
     * DOM attribute - description.
     */
    public static final String DEFAULT_DESCRIPTION = "Check that Fragmentation Threshold is correctly configured";
    /**
     * The description starts with a fixed text. The setter stores whatever it is given, null
     * included, with no check.
     */
    protected String description = DEFAULT_DESCRIPTION;
    /**
     * DOM attribute - fragA.
     */
    public static final int DEFAULT_FRAG_A = 2346;
    /**
     * fragA and fragB share the default 2346 but are stored and set independently.
     */
    protected int fragA = DEFAULT_FRAG_A;
    /**
     * DOM attribute - fragB.
     */
    public static final int DEFAULT_FRAG_B = 2346;
    protected int fragB = DEFAULT_FRAG_B;

    /** Attribute name */
    public static final String NAME = "name";
    /** Attribute description */
    public static final String DESCRIPTION = "description";
    /** Attribute valid */
    public static final String VALID = "valid";
    /** Attribute enabled */
    public static final String ENABLED = "enabled";
    /** Attribute fragA */
    public static final String FRAG_A = "fragA";
    /** Attribute fragB */
    public static final String FRAG_B = "fragB";

    /**
     * <p>Constructor VoWLANRuleForFragCG.</p>
     */
    public VoWLANRuleForFragCG() {
        // The constructor leaves description, fragA and fragB at their field defaults. Unlike the
        // other rules, this one also lists DESCRIPTION among its attribute names.
        name = CLASSNAME;
        valid = true;
        enabled = true;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAudit#getEntityClass()
     */
    @Override public Class<?> getEntityClass() {
        // Reports the concrete subclass rather than this abstract base.
        return VoWLANRuleForFrag.class;
    }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>description</code>.
     */
    public String getDescription() { return description; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>description</code>.
     */
    public void setDescription(String aDescription) { this.description = aDescription; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>fragA</code>.
     */
    public int getFragA() { return fragA; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>fragA</code>.
     */
    public void setFragA(int aFragA) { this.fragA = aFragA; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>fragB</code>.
     */
    public int getFragB() { return fragB; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>fragB</code>.
     */
    public void setFragB(int aFragB) { this.fragB = aFragB; }
    /** {@inheritDoc} */
    @Override
    public void propagatePartitionMask(final PartitionMask aPartitionMask) throws InternalException,
                    ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(aPartitionMask);
        setPartitionMask(aPartitionMask);
        // Saved after the superclass call and setPartitionMask so the stored copy carries the new
        // mask.
        VoWLANRuleForFragCG ref = (VoWLANRuleForFragCG) ObjectManager.getInstance().saveObject(this);
    }

    /** {@inheritDoc} */
    @Override public String getObjectName() {
        // For example, object id 12 gives "VoWLANRuleForFrag 12".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
