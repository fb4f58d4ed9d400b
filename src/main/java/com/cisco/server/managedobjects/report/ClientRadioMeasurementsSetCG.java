/*
 * Holds the settings of a radio-measurement request tied to a device: a requesting MAC address, a
 * one-byte report type, an initiate flag, an iteration count and a duration, each with a plain
 * getter and setter. The report type can be read and written either as raw bytes or as a hex
 * string converted through BitsUtil. propagatePartitionMask passes a new mask to the superclass,
 * stores it on this object and then saves the object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientRadioMeasurementsSetCG extends DeviceObject {


    public static final String CLASSNAME = "ClientRadioMeasurementsSet";

    public static final int BITMASK_RM_REPORT_TYPE_CHANNEL_LOAD_REPORT = 0x0;

    public static final int BITMASK_RM_REPORT_TYPE_HISTOGRAM_REPORT = 0x1;

    public static final int BITMASK_RM_REPORT_TYPE_BEACON_REPORT = 0x2;

    public static final int BITMASK_RM_REPORT_TYPE_FRAME_REPORT = 0x3;

    public static final boolean DEFAULT_RM_INITIATE_REQ = false;

    public static final int DEFAULT_RM_NUM_ITERATIONS = 1;

    public static final int DEFAULT_RM_DURATION = 5;


    protected String rmReqMacAddress = null;

    /**
     * Starts as a single zero byte; setRmReportTypeRaw can replace it with an array of any length,
     * since no size check is made.
     */
    protected byte[] rmReportType = new byte[1];

    protected boolean rmInitiateReq = DEFAULT_RM_INITIATE_REQ;

    protected int rmNumIterations = DEFAULT_RM_NUM_ITERATIONS;

    protected int rmDuration = DEFAULT_RM_DURATION;


    public static final String RM_REQ_MAC_ADDRESS = "rmReqMacAddress";

    public static final String RM_REPORT_TYPE = "rmReportType";

    public static final String RM_INITIATE_REQ = "rmInitiateReq";

    public static final String RM_NUM_ITERATIONS = "rmNumIterations";

    public static final String RM_DURATION = "rmDuration";




    /**
     * Returns the underlying entity class.
     */
    public Class<?> getEntityClass() {
        // Names the concrete ClientRadioMeasurementsSet class rather than this abstract one.
        return ClientRadioMeasurementsSet.class;
    }

    public String getRmReqMacAddress() {
        return rmReqMacAddress;
    }

    public void setRmReqMacAddress(String rmReqMacAddress) {
        this.rmReqMacAddress = rmReqMacAddress;
    }

    public byte[] getRmReportTypeRaw() {
        // Returns the stored array itself, so a caller that changes its bytes changes this
        // object's state.
        return rmReportType;
    }

    public void setRmReportTypeRaw(byte[] rmReportTypeRaw) {
        // Keeps the caller's array reference without copying it, so later changes to that array
        // show up here.
        this.rmReportType = rmReportTypeRaw;
    }

    public String getRmReportType() {
        return BitsUtil.getHexStringFromByteArray(rmReportType, ".", 1);
    }

    public void setRmReportType(String rmReportTypeString) {
        // Replaces the whole array with the one BitsUtil builds from the string, rather than
        // writing into the existing array.
        rmReportType = BitsUtil.getByteArrayFromHexString(rmReportTypeString, 1, 1);
    }

    public boolean getRmInitiateReq() {
        return rmInitiateReq;
    }

    public void setRmInitiateReq(boolean rmInitiateReq) {
        this.rmInitiateReq = rmInitiateReq;
    }

    public int getRmNumIterations() {
        return rmNumIterations;
    }

    public void setRmNumIterations(int rmNumIterations) {
        this.rmNumIterations = rmNumIterations;
    }

    public int getRmDuration() {
        return rmDuration;
    }

    public void setRmDuration(int rmDuration) {
        this.rmDuration = rmDuration;
    }


    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException,
            ObjectNotFoundException,
            ValidationException {
        // The superclass runs first, then the mask is set here and the object is saved, so the
        // saved copy carries the new mask; an exception from any step stops the steps after it.
        super.propagatePartitionMask(partitionMask);

        // Add the new partition mask
        setPartitionMask(partitionMask);

        // Now save the object
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns the name of this object in human readable format.
     */
    public String getObjectName() {
        StringBuilder builder = new StringBuilder();
        builder.append("ClientRadioMeasurementsSet ");
        // String concatenation turns a null IP or MAC address into the text "null" rather than
        // failing.
        builder.append(getDeviceIpAddress());
        builder.append("/"+getRmReqMacAddress());
        return builder.toString();
    }

}
