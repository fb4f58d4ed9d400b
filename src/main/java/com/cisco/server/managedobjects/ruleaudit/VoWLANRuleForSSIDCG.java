/*
 * Holds the stored base of the SSID VoWLAN rule: a single integer match type that starts at 0,
 * plus the inherited name, valid and enabled values. The constructor names the rule from CLASSNAME
 * and starts it not valid but enabled. getEntityClass points at VoWLANRuleForSSID.
 * propagatePartitionMask applies the partition through the parent chain first, then sets this
 * object's mask and passes the object to ObjectManager.saveObject.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForSSIDCG extends VoWLANRuleAudit {

	public static final String CLASSNAME = "VoWLANRuleForSSID"; //$NON-NLS-1$
    /**
     * This is the starting value of matchType. The setter accepts any int, and no range check is
     * made here.
     */
    public static final int DEFAULT_MATCH_TYPE = 0;

    // attributes

    protected int matchType = DEFAULT_MATCH_TYPE;

    // Attribute Names

    public static final String MATCH_TYPE = "matchType"; //$NON-NLS-1$
    /**
     * MATCH_TYPE is spelled like the matchType field, and the other three keys name the inherited
     * properties the constructor sets.
     */
    public static final String NAME = "name"; //$NON-NLS-1$
    public static final String VALID = "valid"; //$NON-NLS-1$
    public static final String ENABLED = "enabled"; //$NON-NLS-1$

    /**
     * Returns the entity class object for this object.
     */
    public Class<?> getEntityClass() {
        // The concrete VoWLANRuleForSSID is the class the framework treats as the entity.
        return VoWLANRuleForSSID.class;
    }

	/**
	 * Instance variable constructor
	 * 
	 */
	public VoWLANRuleForSSIDCG () {
        super();
        this.name = CLASSNAME;
        // The rule starts not valid even though it is enabled.
        this.valid = false;
        this.enabled = true;
	}

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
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
        // The parent cascade comes before the local mask, and the save comes last so that it
        // includes that mask.
        super.propagatePartitionMask(partitionMask);
        // Change my own elements.
        setPartitionMask(partitionMask);
        VoWLANRuleForSSIDCG obj =
            (VoWLANRuleForSSIDCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a natural name for the object, useful for UI presentation
     */
    public String getObjectName() {               
        StringBuilder sb = new StringBuilder();
        // For object id 8 the label is "VoWLANRuleForSSID 8".
        sb.append("VoWLANRuleForSSID ").append(getObjectId()); //$NON-NLS-1$
        return sb.toString();
    }
}
