/*
 * Holds the stored settings of the load-CAC VoWLAN rule: two band flags that start true, plus the
 * inherited name, valid and enabled values that the constructor fills in. getEntityClass points
 * the framework at the concrete VoWLANRuleForLoadCAC subclass. propagatePartitionMask lets the
 * parent chain apply a partition first, then sets this object's own mask and passes the object to
 * ObjectManager.saveObject. The string constants spell out the attribute names, and each matches
 * its field or inherited property.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForLoadCACCG extends VoWLANRuleAudit {

	/**
	 * This is the value the constructor copies into the inherited name field, so every new
	 * instance starts with it as its name.
	 */
	public static final String CLASSNAME = "VoWLANRuleForLoadCAC"; //$NON-NLS-1$
    public static final boolean DEFAULT_LOAD_CACENABLED11A = true;
    public static final boolean DEFAULT_LOAD_CACENABLED11B = true;

    // attributes

    protected boolean loadCACEnabled11a = DEFAULT_LOAD_CACENABLED11A;
    /**
     * Both flags start true through the DEFAULT constants; only the setters below change them.
     */
    protected boolean loadCACEnabled11b = DEFAULT_LOAD_CACENABLED11B;

    // Attribute Names

    public static final String NAME = "name"; //$NON-NLS-1$
    public static final String VALID = "valid"; //$NON-NLS-1$
    public static final String ENABLED = "enabled"; //$NON-NLS-1$

    /**
     * Each key is spelled exactly like the field it names, so a lookup by string reaches the
     * matching getter and setter pair.
     */
    public static final String LOAD_CACENABLED11A = "loadCACEnabled11a"; //$NON-NLS-1$
    public static final String LOAD_CACENABLED11B = "loadCACEnabled11b"; //$NON-NLS-1$

    /**
     * Returns the entity class object for this object.
     */
    public Class<?> getEntityClass() {
        // Returns the concrete subclass, not this abstract class, so the framework's entity is
        // always VoWLANRuleForLoadCAC.
        return VoWLANRuleForLoadCAC.class;
    }

	/**
	 * Instance variable constructor
	 * 
	 */
	public VoWLANRuleForLoadCACCG () {
        super();
        // The superclass constructor runs first, and these assignments then override whatever it
        // set. A new rule starts valid and enabled.
        this.name = CLASSNAME;
        this.valid = true;
        this.enabled = true;
	}

    public boolean getLoadCACEnabled11a() {
        return loadCACEnabled11a;
    }

    public void setLoadCACEnabled11a(boolean loadCACEnabled11a) {
        this.loadCACEnabled11a = loadCACEnabled11a;
    }

    public boolean getLoadCACEnabled11b() {
        return loadCACEnabled11b;
    }

    public void setLoadCACEnabled11b(boolean loadCACEnabled11b) {
        this.loadCACEnabled11b = loadCACEnabled11b;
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
        // The parent chain is updated before this object, and the mask is set before saving, so
        // the object handed to saveObject already carries the new partition.
        super.propagatePartitionMask(partitionMask);
        // Change my own elements.
        setPartitionMask(partitionMask);
        VoWLANRuleForLoadCACCG obj =
            (VoWLANRuleForLoadCACCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a natural name for the object, useful for UI presentation
     */
    public String getObjectName() {               
        StringBuilder sb = new StringBuilder();
        // The label is the fixed prefix followed by the object id; for id 12 it reads
        // "VoWLANRuleForLoadCAC 12".
        sb.append("VoWLANRuleForLoadCAC ").append(getObjectId()); //$NON-NLS-1$
        return sb.toString();
    }

}
