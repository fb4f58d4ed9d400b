/*
 * Carries the four profile states of one radio slot (load, interference, noise and coverage), each
 * a code where 0 means ISSUE and 1 means OKAY. Besides plain accessors, it hooks into the
 * DeviceObject life cycle. preDiscover and preRefresh copy the parent's device IP address onto
 * this object, and audit only compares against an object with the same device IP address.
 * preDelete does nothing. Like the other per-slot objects, it names itself from the MAC address
 * and slot id, and it saves itself through ObjectManager after a partition mask is applied.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.ArrayList;

/**
 * This class contains the load, interference, noise and coverage profile
 * states of a radio interface.
 */
public abstract class LradIfProfileStatesCG extends DeviceObject {

    // Name of this class
    public static final String CLASSNAME = "LradIfProfileStates";

    /**
     * macAddress and slotId together build the name in getObjectName; macAddress starts null.
     */
    protected String macAddress = null;
    protected int slotId = 0;
    /**
     * All four states start at 0, the ISSUE code of each set, so a new object reports every
     * profile as ISSUE until it is set.
     */
    protected int loadProfileState = 0;
    protected int interferenceProfileState = 0;
    protected int noiseProfileState = 0;
    protected int coverageProfileState = 0;

    /**
     * Access method for macAddress.
     * 
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Setter method for macAddress.
     * 
     * @param macAddress
     *            the new value for macAddress
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Access method for slotId.
     * 
     */
    public int getSlotId() {
        return slotId;
    }

    /**
     * Setter method for slotId.
     * 
     * @param slotId
     *            the new value for slotId
     */
    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public static final String MAC_ADDRESS = "macAddress";
    public static final String SLOT_ID = "slotId";
    /**
     * Every state uses the same two codes, 0 for ISSUE and 1 for OKAY, with __COUNT 2; the setters
     * store any int without checking it against these codes.
     */
    public static final int ENUM_LOAD_PROFILE_STATE_ISSUE = 0;
    public static final int ENUM_LOAD_PROFILE_STATE_OKAY = 1;
    public static final int ENUM_LOAD_PROFILE_STATE__COUNT = 2;

    /**
     * Access method for loadProfileState.
     * 
     */
    public int getLoadProfileState() {
        return loadProfileState;
    }

    /**
     * Setter method for loadProfileState.
     * 
     * @param loadProfileState
     *            the new value for loadProfileState
     */
    public void setLoadProfileState(int loadProfileState) {
        this.loadProfileState = loadProfileState;
    }

    public static final int ENUM_INTERFERENCE_PROFILE_STATE_ISSUE = 0;
    public static final int ENUM_INTERFERENCE_PROFILE_STATE_OKAY = 1;
    public static final int ENUM_INTERFERENCE_PROFILE_STATE__COUNT = 2;

    /**
     * Access method for interferenceProfileState.
     * 
     */
    public int getInterferenceProfileState() {
        return interferenceProfileState;
    }

    /**
     * Setter method for interferenceProfileState.
     * 
     * @param interferenceProfileState
     *            the new value for interferenceProfileState
     */
    public void setInterferenceProfileState(int interferenceProfileState) {
        this.interferenceProfileState = interferenceProfileState;
    }

    public static final int ENUM_NOISE_PROFILE_STATE_ISSUE = 0;
    public static final int ENUM_NOISE_PROFILE_STATE_OKAY = 1;
    public static final int ENUM_NOISE_PROFILE_STATE__COUNT = 2;

    /**
     * Access method for noiseProfileState.
     * 
     */
    public int getNoiseProfileState() {
        return noiseProfileState;
    }

    /**
     * Setter method for noiseProfileState.
     * 
     * @param noiseProfileState
     *            the new value for noiseProfileState
     */
    public void setNoiseProfileState(int noiseProfileState) {
        this.noiseProfileState = noiseProfileState;
    }

    public static final int ENUM_COVERAGE_PROFILE_STATE_ISSUE = 0;
    public static final int ENUM_COVERAGE_PROFILE_STATE_OKAY = 1;
    public static final int ENUM_COVERAGE_PROFILE_STATE__COUNT = 2;

    /**
     * Access method for coverageProfileState.
     * 
     */
    public int getCoverageProfileState() {
        return coverageProfileState;
    }

    /**
     * Setter method for coverageProfileState.
     * 
     * @param coverageProfileState
     *            the new value for coverageProfileState
     */
    public void setCoverageProfileState(int coverageProfileState) {
        this.coverageProfileState = coverageProfileState;
    }

    /**
     * Field names as strings; each must match its field name exactly.
     */
    public static final String LOAD_PROFILE_STATE = "loadProfileState";
    public static final String INTERFERENCE_PROFILE_STATE =
        "interferenceProfileState";
    public static final String NOISE_PROFILE_STATE = "noiseProfileState";
    public static final String COVERAGE_PROFILE_STATE = "coverageProfileState";

    /**
     * Returns the entity class of this object.
     * 
     */
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete entity type rather than this abstract class.
        return LradIfProfileStates.class;
    }

    /**
     * Applies the given partition mask to this object and saves it.
     * 
     * @param mask
     *            PartitionMask value
     * @throws InternalException
     * @throws ObjectNotFoundException
     * @throws ValidationException
     * 
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        // Base propagation, then this object's mask, then the save, so the stored copy has the new
        // mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        LradIfProfileStatesCG newLradIfProfileStates =
            (LradIfProfileStatesCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a human-readable name of this object made of the class name,
     * the MAC address and the slot id.
     * 
     */
    @Override
    public String getObjectName() {
        StringBuilder buf = new StringBuilder();
        buf.append("LradIfProfileStates ");
        // For example, MAC aa:bb:cc:00:00:01 and slot 1 give "LradIfProfileStates
        // aa:bb:cc:00:00:01/1"; a null MAC appears as "null".
        buf.append(getMacAddress());
        buf.append("/" + getSlotId());
        return buf.toString();
    }

    /**
     * Marks this object as belonging to the AP family.
     * 
     */
    @Override
    public boolean isApFamilyObject() {
        // Returns true for every object of this type.
        return true;
    }

    /**
     * Called prior to discovery. When the base class allows discovery, the
     * device IP address is taken from the parent.
     * 
     * @param spi
     * @param cache
     *            optimization cache
     * @throws InternalException
     * @return False if this object should not be discovered. True otherwise.
     */
    @Override
    public boolean preDiscover(SnmpPropertiesIf spi, TransactionQueryCache cache)
        throws InternalException {
        // The base decision is kept unchanged; this override only adds the IP copy below.
        boolean retval = super.preDiscover(spi, cache);

        if (retval == true) {
            // Copies the parent's device IP only when discovery goes ahead, and when the base
            // returns false the IP is left as it was. The parent must be a non-null DeviceObject,
            // since both the cast and the call depend on it.
            setDeviceIpAddress(((DeviceObject) getParent()).getDeviceIpAddress());
        }

        return retval;
    }

    /**
     * Runs the base refresh check only when an old object is given or the
     * parent has a device IP address. If the refresh is not allowed, the
     * device IP address is taken from the parent.
     * 
     * @return the result of the base check, or false if it was not run
     */
    @Override
    protected boolean preRefresh(DeviceObject oldObject, boolean refreshFlag)
		throws InternalException {
    	
		// Stays false unless the base check runs and allows the refresh.
		boolean retval = false;
		DeviceObject parent = (DeviceObject)getParent();
		
		// The base check runs when there is an old object, or when the parent's IP is non-null and
		// non-empty. For example, oldObject null and parent IP "" skip the base check, and the
		// method returns false.
		if ((oldObject != null) || 
			 ((parent.getDeviceIpAddress() != null) && (parent.getDeviceIpAddress().length() > 0))) {

			retval = super.preRefresh(oldObject, refreshFlag);
		}
		// Reached both when the base check refused and when it was skipped; in the skipped case
		// the copied IP is the parent's null or empty value.
		if (retval == false) {
			setDeviceIpAddress(parent.getDeviceIpAddress());
		}
		
	return retval;
    }

    /**
     * Audits this object against the given one. The audit is only done when
     * the given object is present and has the same device IP address.
     * 
     * @param tof
     *            object to audit against
     * @param ofp
     *            audit report
     * @param empty
     *            flag passed on to the base audit
     * @param forceCodeList
     *            list passed on to the base audit
     * @throws ObjectNotFoundException
     * @throws DuplicateObjectException
     * @throws ValidationException
     * @throws InternalException
     */
    @Override
    public boolean audit(DeviceObject tof, AuditReport ofp, boolean empty,
        ArrayList<String> forceCodeList)
        throws ObjectNotFoundException, DuplicateObjectException,
        ValidationException, InternalException {

        boolean retval = true;

        // With no object to compare against there is no audit, the result is false, and the report
        // is not touched.
        if (tof == null) {
            retval = false;
        } else {
            if (!(getNullSafeDeviceIpAddress().equals(tof.getDeviceIpAddress()))) {
                retval = false;
            } else {
                // Only an object with the same device IP reaches the base audit, whose result is
                // returned unchanged.
                retval = super.audit(tof, ofp, empty, forceCodeList);
            }
        }
        
        return retval;
    }

    /**
     * Nothing to do before deletion.
     */
    @Override
    public void preDelete() {

        // NOOP
    }

}
