/*
 * Holds the data of an interference sensor alert as an abstract base over NmsAlert: the MAC
 * address and radio slot of the sensing AP, the channel it was tuned to, two index values and a
 * trap threshold. Fields are plain values with unchecked setters, and each has a String constant
 * spelling its name. propagatePartitionMask pushes a mask up, records it and saves the object,
 * while getObjectName labels the alert by CLASSNAME and id.
 */
package com.cisco.server.managedobjects.alerts;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Interference sensor detected alert
 */
public abstract class SiAqAlertCG extends NmsAlert {

    /**
     * Prefix that getObjectName puts before the object id.
     */
    public final static String CLASSNAME = "SiAqAlert";

    @Override
    public Class<?> getEntityClass() {
        return SiAqAlert.class;
    }

    /**
     * MAC address of AP that sensed the interferer
     */
    protected String     apSysMacAddress     = null;
    /**
     * Slot ID of the radio that sensed the interferer
     */
    protected long       apDot11IfSlotId     = 0;
    /**
     * Channel number that the radio was tuned to
     */
    protected long       siAqChannelNumber   = 0;
    /**
     * siAqIndex and rawSiAqIndex are separate int fields, both 0 until set; the slot id and
     * channel above are long instead.
     */
    protected int        siAqIndex           = 0;
    protected int        rawSiAqIndex        = 0;
    /**
     * Stored next to the index values, but this class never compares either index with the
     * threshold.
     */
    protected int        siD11AqiTrapThreshold = 0;

    public final static String AP_SYS_MAC_ADDRESS         = "apSysMacAddress";

    public final static String AP_DOT11_IF_SLOT_ID        = "apDot11IfSlotId";

    public final static String SI_AQ_CHANNEL_NUMBER       = "siAqChannelNumber";

    public final static String SI_AQ_INDEX                = "siAqIndex";

    public final static String RAW_SI_AQ_INDEX            = "rawSiAqIndex";

    public final static String SI_D11_AQI_TRAP_THRESHOLD  = "siD11AqiTrapThreshold";

    public String getApSysMacAddress() {
        return apSysMacAddress;
    }

    public void setApSysMacAddress(String apSysMacAddress) {
        this.apSysMacAddress = apSysMacAddress;
    }

    public long getApDot11IfSlotId() {
        return apDot11IfSlotId;
    }

    public void setApDot11IfSlotId(long apDot11IfSlotId) {
        this.apDot11IfSlotId = apDot11IfSlotId;
    }

    public long getSiAqChannelNumber() {
        return siAqChannelNumber;
    }

    public void setSiAqChannelNumber(long siAqChannelNumber) {
        this.siAqChannelNumber = siAqChannelNumber;
    }

    public int getSiAqIndex() {
        return siAqIndex;
    }

    public void setSiAqIndex(int siAqIndex) {
        this.siAqIndex = siAqIndex;
    }

    public int getRawSiAqIndex() {
        return rawSiAqIndex;
    }

    public void setRawSiAqIndex(int rawSiAqIndex) {
        this.rawSiAqIndex = rawSiAqIndex;
    }

    public int getSiD11AqiTrapThreshold() {
        return siD11AqiTrapThreshold;
    }

    public void setSiD11AqiTrapThreshold(int siD11AqiTrapThreshold) {
        this.siD11AqiTrapThreshold = siD11AqiTrapThreshold;
    }

    /**
     * Parent propagation first, then the mask is recorded here, then ObjectManager saves the
     * object with pm already set.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException,
            ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        SiAqAlertCG tmpObj = (SiAqAlertCG) (ObjectManager.getInstance()
                .saveObject(this));
    }

    /**
     * For an alert with id 7 this yields "SiAqAlert 7".
     */
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
