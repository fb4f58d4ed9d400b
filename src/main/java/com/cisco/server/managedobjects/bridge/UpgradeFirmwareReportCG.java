/*
 * Records the result of a firmware upgrade for one access point. It keeps an integer status code
 * along with a message, an address, a name and a timestamp, all held as strings. The status starts
 * as NOT_INITIATED and the strings start as null. getObjectName labels the report by its object
 * id. propagatePartitionMask sets the new mask and saves the report through ObjectManager.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Status report of a firmware upgrade.
 */
public abstract class UpgradeFirmwareReportCG extends ManagedObject {

    public static final String CLASSNAME = "UpgradeFirmwareReport";

    // Enum for STATUS
    public static final int ENUM_STATUS_NOT_INITIATED = 0;
    /**
     * Status codes run from 0 to 5, and __COUNT is 6. setStatus does not check that a value falls
     * in this range.
     */
    public static final int ENUM_STATUS_IN_PROGRESS = 1;
    public static final int ENUM_STATUS_SUCCESS = 2;
    public static final int ENUM_STATUS_FAILURE = 3;
    public static final int ENUM_STATUS_NOT_REACHABLE = 4;
    public static final int ENUM_STATUS_IMAGE_VERIFY_FAILED = 5;
    public static final int ENUM_STATUS__COUNT = 6;

    /*
     * The status of the upgrade, one of the ENUM_STATUS_* values.
     */

    protected int status = ENUM_STATUS_NOT_INITIATED;
    protected String apMessage = null;
    protected String apAddress = null;
    protected String apName = null;
    /**
     * The timestamp is stored as free text, so no parsing or date ordering happens here. It has no
     * initializer, so it starts as null, the same as the other strings.
     */
    protected String timeStamp;

    /**
     * Each attribute name string equals the name of its field.
     */
    public static final String STATUS = "status";
    public static final String AP_MESSAGE = "apMessage";
    public static final String AP_ADDRESS = "apAddress";
    public static final String AP_NAME = "apName";
    public static final String TIME_STAMP = "timeStamp";

    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete UpgradeFirmwareReport subclass as the entity type.
        return UpgradeFirmwareReport.class;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApMessage() {
        return apMessage;
    }

    public void setApMessage(String apMessage) {
        this.apMessage = apMessage;
    }

    public String getApAddress() {
        return apAddress;
    }

    public void setApAddress(String apAddress) {
        this.apAddress = apAddress;
    }

    public String getApName() {
        return apName;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    // CG Overrides
 	@Override
 	public void propagatePartitionMask(PartitionMask mask ) throws InternalException,
			ObjectNotFoundException, ValidationException {
		// The mask is applied first and the save comes last, so the stored report carries it.
		super.propagatePartitionMask(mask);

		setPartitionMask(mask);

		com.cisco.server.managedobjects.bridge.UpgradeFirmwareReportCG entity = (com.cisco.server.managedobjects.bridge.UpgradeFirmwareReportCG) ObjectManager
				.getInstance().saveObject(this);
	}

 	@Override
 	public String getObjectName(){
 		StringBuilder builder = new StringBuilder();
 		
 		// Uses the object id rather than any AP field, so an id of 42 gives "UpgradeFirmwareReport
 		// 42" even when apName is null.
 		builder.append(UpgradeFirmwareReport.CLASSNAME + " " + getObjectId());
 		
 		return builder.toString();
 	}
}
