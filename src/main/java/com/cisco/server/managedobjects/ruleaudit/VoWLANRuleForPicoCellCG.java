/*
 * Holds the stored settings of the pico cell VoWLAN rule: one flag for the 11a band and one for
 * the 11bg band, both starting true. The subclass reads these flags to decide which bands
 * executeRule checks and what updateValidity passes to updateBandsValidity. The constructor sets
 * the inherited name, valid and enabled values, and getEntityClass names VoWLANRuleForPicoCell as
 * the concrete entity. propagatePartitionMask cascades the partition to the parent first, then
 * sets this object's mask and passes it to ObjectManager.saveObject.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForPicoCellCG extends VoWLANRuleAudit {

	public static final String CLASSNAME = "VoWLANRuleForPicoCell"; //$NON-NLS-1$
    public static final boolean DEFAULT_PICO_ENABLED11A = true;
    public static final boolean DEFAULT_PICO_ENABLED11BG = true;

    // attributes

    protected boolean picoEnabled11a = DEFAULT_PICO_ENABLED11A;
    /**
     * Turning a flag off removes that band's row from the audit report entirely; no check is made
     * for it at all.
     */
    protected boolean picoEnabled11bg = DEFAULT_PICO_ENABLED11BG;

    // Attribute Names

    public static final String NAME = "name"; //$NON-NLS-1$
    public static final String VALID = "valid"; //$NON-NLS-1$
    public static final String ENABLED = "enabled"; //$NON-NLS-1$

    /**
     * These keys match the field names exactly, so the flags can be addressed by string.
     */
    public static final String PICO_ENABLED11A = "picoEnabled11a"; //$NON-NLS-1$
    public static final String PICO_ENABLED11BG = "picoEnabled11bg"; //$NON-NLS-1$

    /**
     * Returns the entity class object for this object.
     */
    public Class<?> getEntityClass() {
        // The concrete subclass holds the fetch and compare logic, so it is what the framework
        // instantiates.
        return VoWLANRuleForPicoCell.class;
    }

	/**
	 * Instance variable constructor
	 * 
	 */
	public VoWLANRuleForPicoCellCG () {
        super();
        this.name = CLASSNAME;
        // A new pico cell rule starts valid and enabled, with both band flags already true from
        // their field initialisers.
        this.valid = true;
        this.enabled = true;
	}

    public boolean getPicoEnabled11a() {
        return picoEnabled11a;
    }

    public void setPicoEnabled11a(boolean picoEnabled11a) {
        this.picoEnabled11a = picoEnabled11a;
    }

    public boolean getPicoEnabled11bg() {
        return picoEnabled11bg;
    }

    public void setPicoEnabled11bg(boolean picoEnabled11bg) {
        this.picoEnabled11bg = picoEnabled11bg;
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
        // The parent cascade runs before the local mask is set, and the save comes last so that it
        // sees the updated mask.
        super.propagatePartitionMask(partitionMask);
        // Change my own elements.
        setPartitionMask(partitionMask);
        VoWLANRuleForPicoCellCG obj =
            (VoWLANRuleForPicoCellCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a natural name for the object, useful for UI presentation
     */
    public String getObjectName() {               
        StringBuilder sb = new StringBuilder();
        // For object id 3 this gives "VoWLANRuleForPicoCell 3".
        sb.append("VoWLANRuleForPicoCell ").append(getObjectId()); //$NON-NLS-1$
        return sb.toString();
    }
}
