/*
 * Holds one integer audit setting, timeOut, which starts at 30, on a rule-audit object whose
 * constructor marks it as named, valid and enabled. getEntityClass reports the concrete subclass
 * VoWLANRuleForEAPReq rather than this abstract class. propagatePartitionMask lets the superclass
 * propagate the mask first, then stamps this object with it and saves it through the ObjectManager
 * singleton. getObjectName builds a display name from the class name and the object id.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <p>VoWLANRuleForEAPReq class.</p>
 *
 */
public abstract class VoWLANRuleForEAPReqCG  extends VoWLANRuleAudit {

    // --- Class Data Members -------------------------------------------------
    /**
     * Class Name Type
     */
    public static final String CLASSNAME = "VoWLANRuleForEAPReq";

    // --- Data Members ------------------------------------------------------
    /**
     * DOM attribute - timeOut.
     */
    public static final int DEFAULT_TIME_OUT = 30;
    /**
     * Starts at DEFAULT_TIME_OUT; the setter stores any int as given, with no range check.
     */
    protected int timeOut = DEFAULT_TIME_OUT;

    /** Attribute name */
    public static final String NAME = "name";
    /** Attribute valid */
    public static final String VALID = "valid";
    /** Attribute enabled */
    public static final String ENABLED = "enabled";
    /** Attribute timeOut */
    public static final String TIME_OUT = "timeOut";

    /**
     * <p>Constructor VoWLANRuleForEAPReqCG.</p>
     */
    public VoWLANRuleForEAPReqCG() {
        // name, valid and enabled are inherited fields, so every new instance starts named
        // "VoWLANRuleForEAPReq" and active.
        name = CLASSNAME;
        valid = true;
        enabled = true;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAudit#getEntityClass()
     */
    @Override public Class<?> getEntityClass() {
        return VoWLANRuleForEAPReq.class;
    }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>timeOut</code>.
     */
    public int getTimeOut() { return timeOut; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>timeOut</code>.
     */
    public void setTimeOut(int aTimeOut) { this.timeOut = aTimeOut; }
    /** {@inheritDoc} */
    @Override
    public void propagatePartitionMask(final PartitionMask aPartitionMask) throws InternalException,
                    ObjectNotFoundException, ValidationException {

        // The superclass runs first, and only then is this object's own mask set and saved.
        super.propagatePartitionMask(aPartitionMask);
        setPartitionMask(aPartitionMask);
        // The cast throws ClassCastException if saveObject hands back an object of another type.
        VoWLANRuleForEAPReqCG ref = (VoWLANRuleForEAPReqCG) ObjectManager.getInstance().saveObject(this);
    }

    /** {@inheritDoc} */
    @Override public String getObjectName() {
        // For object id 42, this yields "VoWLANRuleForEAPReq 42".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
