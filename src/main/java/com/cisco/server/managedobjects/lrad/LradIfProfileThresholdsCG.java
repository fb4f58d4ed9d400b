/*
 * Holds the per-slot thresholds used with the profile states: an assignment mode, interference,
 * noise, utilization, throughput, mobile-count and coverage thresholds, plus two exception levels.
 * Each threshold has a DEFAULT_ value and a MIN/MAX pair declared as constants, and each field
 * starts at its default. The setters store values as given; the bounds exist only as constants.
 * The life-cycle overrides behave as in LradIfProfileStatesCG: the device IP comes from the parent
 * on discovery and on a refused or skipped refresh, audits require a matching device IP, and
 * applying a partition mask saves the object through ObjectManager.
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
 * This class contains the threshold values to be used by the LradIfProfiles.
 */
public abstract class LradIfProfileThresholdsCG extends DeviceObject {

    // Name of this class
    public static final String CLASSNAME = "LradIfProfileThresholds";

    /**
     * Together with slotId this forms the name in getObjectName; it starts null.
     */
    protected String macAddress = null;
    protected int slotId = 0;
    /**
     * Every field below starts at its DEFAULT_ constant, declared further down; these are
     * compile-time constants, so the forward references are legal.
     */
    protected int assignmentMode = DEFAULT_ASSIGNMENT_MODE;
    protected int interferenceThreshold = DEFAULT_INTERFERENCE_THRESHOLD;
    protected int noiseThreshold = DEFAULT_NOISE_THRESHOLD;
    protected int utilizationThreshold = DEFAULT_UTILIZATION_THRESHOLD;
    protected int throughputThreshold = DEFAULT_THROUGHPUT_THRESHOLD;
    protected int mobilesThreshold = DEFAULT_MOBILES_THRESHOLD;
    /**
     * The default 50 lies inside MIN 1 and MAX 75.
     */
    protected int mobileMinExceptionLevel =
        DEFAULT_MOBILE_MIN_EXCEPTION_LEVEL;
    protected int coverageThreshold = DEFAULT_COVERAGE_THRESHOLD;
    protected int coverageExceptionLevel = DEFAULT_COVERAGE_EXCEPTION_LEVEL;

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
     * CUSTOMIZED is 2 and AUTOMATIC is 1, so the codes are not in listing order;
     * DEFAULT_ASSIGNMENT_MODE 1 selects AUTOMATIC. __COUNT 2 is the number of codes, not the
     * largest code.
     */
    public static final int ENUM_ASSIGNMENT_MODE_CUSTOMIZED = 2;
    public static final int ENUM_ASSIGNMENT_MODE_AUTOMATIC = 1;
    public static final int ENUM_ASSIGNMENT_MODE__COUNT = 2;
    public static final int DEFAULT_ASSIGNMENT_MODE = 1;

    /**
     * Access method for assignmentMode.
     * 
     */
    public int getAssignmentMode() {
        return assignmentMode;
    }

    /**
     * Setter method for assignmentMode.
     * 
     * @param assignmentMode
     *            the new value for assignmentMode
     */
    public void setAssignmentMode(int assignmentMode) {
        this.assignmentMode = assignmentMode;
    }

    /**
     * The MIN and MAX bounds are longs while the field is an int; the default 50 lies within 0 to
     * 100. setInterferenceThreshold does not apply these bounds.
     */
    public static final int DEFAULT_INTERFERENCE_THRESHOLD = 50;
    public static final long MIN_INTERFERENCE_THRESHOLD = 0L;
    public static final long MAX_INTERFERENCE_THRESHOLD = 100L;

    /**
     * Access method for interferenceThreshold.
     * 
     */
    public int getInterferenceThreshold() {
        return interferenceThreshold;
    }

    /**
     * Setter method for interferenceThreshold.
     * 
     * @param interferenceThreshold
     *            the new value for interferenceThreshold
     */
    public void setInterferenceThreshold(int interferenceThreshold) {
        this.interferenceThreshold = interferenceThreshold;
    }

    /**
     * The only range here that is entirely non-positive: -127 to 0, with default -75.
     */
    public static final int DEFAULT_NOISE_THRESHOLD = -75;
    public static final long MIN_NOISE_THRESHOLD = -127L;
    public static final long MAX_NOISE_THRESHOLD = 0L;

    /**
     * Access method for noiseThreshold.
     * 
     */
    public int getNoiseThreshold() {
        return noiseThreshold;
    }

    /**
     * Setter method for noiseThreshold.
     * 
     * @param noiseThreshold
     *            the new value for noiseThreshold
     */
    public void setNoiseThreshold(int noiseThreshold) {
        this.noiseThreshold = noiseThreshold;
    }

    /**
     * The default 50 lies within 0 to 100.
     */
    public static final int DEFAULT_UTILIZATION_THRESHOLD = 50;
    public static final long MIN_UTILIZATION_THRESHOLD = 0L;
    public static final long MAX_UTILIZATION_THRESHOLD = 100L;

    /**
     * Access method for utilizationThreshold.
     * 
     */
    public int getUtilizationThreshold() {
        return utilizationThreshold;
    }

    /**
     * Setter method for utilizationThreshold.
     * 
     * @param utilizationThreshold
     *            the new value for utilizationThreshold
     */
    public void setUtilizationThreshold(int utilizationThreshold) {
        this.utilizationThreshold = utilizationThreshold;
    }

    /**
     * The default 500000 lies between 1000 and 1000000; both bounds fit in an int, so the int
     * field can hold every value in the range.
     */
    public static final int DEFAULT_THROUGHPUT_THRESHOLD = 500000;
    public static final long MIN_THROUGHPUT_THRESHOLD = 1000L;
    public static final long MAX_THROUGHPUT_THRESHOLD = 1000000L;

    /**
     * Access method for throughputThreshold.
     * 
     */
    public int getThroughputThreshold() {
        return throughputThreshold;
    }

    /**
     * Setter method for throughputThreshold.
     * 
     * @param throughputThreshold
     *            the new value for throughputThreshold
     */
    public void setThroughputThreshold(int throughputThreshold) {
        this.throughputThreshold = throughputThreshold;
    }

    /**
     * The bounds 1 to 75 exclude 0; the default is 50.
     */
    public static final int DEFAULT_MOBILES_THRESHOLD = 50;
    public static final long MIN_MOBILES_THRESHOLD = 1L;
    public static final long MAX_MOBILES_THRESHOLD = 75L;

    /**
     * Access method for mobilesThreshold.
     * 
     */
    public int getMobilesThreshold() {
        return mobilesThreshold;
    }

    /**
     * Setter method for mobilesThreshold.
     * 
     * @param mobilesThreshold
     *            the new value for mobilesThreshold
     */
    public void setMobilesThreshold(int mobilesThreshold) {
        this.mobilesThreshold = mobilesThreshold;
    }

    /**
     * Same bounds and default as the mobiles threshold: 1 to 75, default 50.
     */
    public static final int DEFAULT_MOBILE_MIN_EXCEPTION_LEVEL = 50;
    public static final long MIN_MOBILE_MIN_EXCEPTION_LEVEL = 1L;
    public static final long MAX_MOBILE_MIN_EXCEPTION_LEVEL = 75L;

    /**
     * Access method for mobileMinExceptionLevel.
     * 
     */
    public int getMobileMinExceptionLevel() {
        return mobileMinExceptionLevel;
    }

    /**
     * Setter method for mobileMinExceptionLevel.
     * 
     * @param mobileMinExceptionLevel
     *            the new value for mobileMinExceptionLevel
     */
    public void setMobileMinExceptionLevel(int mobileMinExceptionLevel) {
        this.mobileMinExceptionLevel = mobileMinExceptionLevel;
    }

    /**
     * The default 12 lies between 3 and 50.
     */
    public static final int DEFAULT_COVERAGE_THRESHOLD = 12;
    public static final long MIN_COVERAGE_THRESHOLD = 3L;
    public static final long MAX_COVERAGE_THRESHOLD = 50L;

    /**
     * Access method for coverageThreshold.
     * 
     */
    public int getCoverageThreshold() {
        return coverageThreshold;
    }

    /**
     * Setter method for coverageThreshold.
     * 
     * @param coverageThreshold
     *            the new value for coverageThreshold
     */
    public void setCoverageThreshold(int coverageThreshold) {
        this.coverageThreshold = coverageThreshold;
    }

    /**
     * The default 50 lies within 0 to 100.
     */
    public static final int DEFAULT_COVERAGE_EXCEPTION_LEVEL = 50;
    public static final long MIN_COVERAGE_EXCEPTION_LEVEL = 0L;
    public static final long MAX_COVERAGE_EXCEPTION_LEVEL = 100L;

    /**
     * Access method for coverageExceptionLevel.
     * 
     */
    public int getCoverageExceptionLevel() {
        return coverageExceptionLevel;
    }

    /**
     * Setter method for coverageExceptionLevel.
     * 
     * @param coverageExceptionLevel
     *            the new value for coverageExceptionLevel
     */
    public void setCoverageExceptionLevel(int coverageExceptionLevel) {
        this.coverageExceptionLevel = coverageExceptionLevel;
    }

    /**
     * Field names as strings; each must stay identical to its field name when a field is renamed.
     */
    public static final String ASSIGNMENT_MODE = "assignmentMode";
    public static final String INTERFERENCE_THRESHOLD =
        "interferenceThreshold";
    public static final String NOISE_THRESHOLD = "noiseThreshold";
    public static final String UTILIZATION_THRESHOLD = "utilizationThreshold";
    public static final String THROUGHPUT_THRESHOLD = "throughputThreshold";
    public static final String MOBILES_THRESHOLD = "mobilesThreshold";
    public static final String MOBILE_MIN_EXCEPTION_LEVEL =
        "mobileMinExceptionLevel";
    public static final String COVERAGE_THRESHOLD = "coverageThreshold";
    public static final String COVERAGE_EXCEPTION_LEVEL =
        "coverageExceptionLevel";

    /**
     * Returns the entity class of this object.
     * 
     */
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete entity type rather than this abstract class.
        return LradIfProfileThresholds.class;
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
        // Base propagation, then this object's mask, then the save, so the stored copy carries the
        // new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        LradIfProfileThresholdsCG newLradIfProfileThresholds =
            (LradIfProfileThresholdsCG) ObjectManager.getInstance().saveObject(
                this);
    }

    /**
     * Returns a human-readable name of this object made of the class name,
     * the MAC address and the slot id.
     * 
     */
    @Override
    public String getObjectName() {
        StringBuilder buf = new StringBuilder();
        buf.append("LradIfProfileThresholds ");
        // For example, MAC aa:bb:cc:00:00:01 and slot 0 give "LradIfProfileThresholds
        // aa:bb:cc:00:00:01/0"; a null MAC appears as "null".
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
        boolean retval = super.preDiscover(spi, cache);

        if (retval == true) {
            // The parent's device IP is copied only when the base allows discovery; the parent
            // must be a non-null DeviceObject for the cast and call.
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
    	
		boolean retval = false;
		DeviceObject parent = (DeviceObject)getParent();
		
		// The base check runs only with an old object, or with a parent IP that is non-null and
		// non-empty; otherwise the result stays false.
		if ((oldObject != null) || 
			 ((parent.getDeviceIpAddress() != null) && (parent.getDeviceIpAddress().length() > 0))) {

			retval = super.preRefresh(oldObject, refreshFlag);
		}
		// Covers both a refused check and a skipped one; after a skipped check the copied value is
		// the parent's null or empty IP.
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

        // A null object means no audit and a false result, with the report left alone.
        if (tof == null) {
            retval = false;
        } else {
            if (!(getNullSafeDeviceIpAddress().equals(tof.getDeviceIpAddress()))) {
                retval = false;
            } else {
                // The base audit's result is returned unchanged.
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
