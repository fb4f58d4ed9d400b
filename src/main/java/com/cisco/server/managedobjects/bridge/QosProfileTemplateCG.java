/*
 * Holds the QoS profile settings of a template and copies them onto QosProfile instances under a
 * Switch. buildInstanceForContainer creates a new instance from the template's current values.
 * reApplyTemplateToInstance overwrites an existing instance with the same ten settings, so a new
 * field has to be added to both methods. propagatePartitionMask lets the parent class run first
 * and then saves this template with the new mask. The MIN_ and MAX_ constants give ranges, but the
 * setters here store whatever value they are given.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * <p>Title: QosProfileTemplateCG</p>
 * <p>Description: Qos Profile Template</p>
 */

public abstract class QosProfileTemplateCG extends TemplateObject {

    /**
     * Class name for this managed object, without the CG suffix; getEntityClass likewise points at
     * the concrete QosProfileTemplate.
     */
    public static final String CLASSNAME = "QosProfileTemplate";

    /**
     * Limits for the four data rate fields, which all share the range 0 to 60000.
     */
    public static final long MIN_AVG_DATA_RATE = 0;
    public static final long MAX_AVG_DATA_RATE = 60000;
    public static final long MIN_BURST_DATA_RATE = 0;
    public static final long MAX_BURST_DATA_RATE = 60000;
    public static final long MIN_AVG_REAL_TIME_DATA_RATE = 0;
    public static final long MAX_AVG_REAL_TIME_DATA_RATE = 60000;
    public static final long MIN_BURST_REAL_TIME_DATA_RATE = 0;
    public static final long MAX_BURST_REAL_TIME_DATA_RATE = 60000;
    /**
     * Per-AP RF usage starts at 1 rather than 0, and queue depth runs from 10 to 255.
     */
    public static final long MIN_MAX_RFUSAGE_PER_AP = 1;
    public static final long MAX_MAX_RFUSAGE_PER_AP = 100;
    public static final long MIN_QUEUE_DEPTH = 10;
    public static final long MAX_QUEUE_DEPTH = 255;

    /**
     * Codes for wiredProtocol are 0 for none and 1 for dot1P; __COUNT is the number of codes, one
     * past the highest.
     */
    public static final int ENUM_WIRED_PROTOCOL_NONE = 0;
    public static final int ENUM_WIRED_PROTOCOL_DOT1P = 1;
    public static final int ENUM_WIRED_PROTOCOL__COUNT = 2;
    /**
     * Limits for dot1PTag, 0 through 7, which fit in three bits.
     */
    public static final long MIN_DOT1_PTAG = 0;
    public static final long MAX_DOT1_PTAG = 7;

    /**
     * The two strings start as null and are copied to instances as they are, null included.
     */
    protected String profileName = null;
    protected String profileDesc = null;
    protected int avgDataRate = 0;
    protected int burstDataRate = 0;
    protected int avgRealTimeDataRate = 0;
    protected int burstRealTimeDataRate = 0;
    protected int maxRFUsagePerAP = 0;
    protected int queueDepth = 0;
    protected int wiredProtocol = 0;
    protected int dot1PTag = 0;

    /**
     * Returns the concrete subclass rather than this abstract class.
     */
    public Class<?> getEntityClass () {
        return QosProfileTemplate.class;
    }

    public String getProfileName () {
        return profileName;
    }

    public void setProfileName (String profileName) {
        this.profileName = profileName;
    }

    public String getProfileDesc () {
        return profileDesc;
    }

    public void setProfileDesc (String profileDesc) {
        this.profileDesc = profileDesc;
    }

    public int getAvgDataRate () {
        return avgDataRate;
    }

    public void setAvgDataRate (int avgDataRate) {
        this.avgDataRate = avgDataRate;
    }

    public int getBurstDataRate () {
        return burstDataRate;
    }

    public void setBurstDataRate (int burstDataRate) {
        this.burstDataRate = burstDataRate;
    }

    public int getAvgRealTimeDataRate () {
        return avgRealTimeDataRate;
    }

    public void setAvgRealTimeDataRate (int avgRealTimeDataRate) {
        this.avgRealTimeDataRate = avgRealTimeDataRate;
    }

    public int getBurstRealTimeDataRate () {
        return burstRealTimeDataRate;
    }

    public void setBurstRealTimeDataRate (int burstRealTimeDataRate) {
        this.burstRealTimeDataRate = burstRealTimeDataRate;
    }

    public int getMaxRFUsagePerAP () {
        return maxRFUsagePerAP;
    }

    public void setMaxRFUsagePerAP (int maxRFUsagePerAP) {
        this.maxRFUsagePerAP = maxRFUsagePerAP;
    }

    public int getQueueDepth () {
        return queueDepth;
    }

    public void setQueueDepth (int queueDepth) {
        this.queueDepth = queueDepth;
    }

    public int getWiredProtocol () {
        return wiredProtocol;
    }

    public void setWiredProtocol (int wiredProtocol) {
        this.wiredProtocol = wiredProtocol;
    }

    public int getDot1PTag () {
        return dot1PTag;
    }

    public void setDot1PTag (int dot1PTag) {
        this.dot1PTag = dot1PTag;
    }

    /**
     * Property names spelled exactly like the fields above, case included; keep them identical
     * when a field is renamed.
     */
    public static final String PROFILE_NAME = "profileName";
    public static final String PROFILE_DESC = "profileDesc";
    public static final String AVG_DATA_RATE = "avgDataRate";
    public static final String BURST_DATA_RATE = "burstDataRate";
    public static final String AVG_REAL_TIME_DATA_RATE = "avgRealTimeDataRate";
    public static final String BURST_REAL_TIME_DATA_RATE = "burstRealTimeDataRate";
    public static final String MAX_RFUSAGE_PER_AP = "maxRFUsagePerAP";
    public static final String QUEUE_DEPTH = "queueDepth";
    public static final String WIRED_PROTOCOL = "wiredProtocol";
    public static final String DOT1_PTAG = "dot1PTag";

    public void propagatePartitionMask (PartitionMask pm)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The parent class handles the mask first; only then is this template's own mask set and
        // the template saved through ObjectManager, so the stored copy carries the new mask.
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        QosProfileTemplateCG dup = (QosProfileTemplateCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Overwrites every setting of an existing instance with the template's values; the cast
     * assumes a QosProfile and throws ClassCastException for any other instance type.
     */
    protected void reApplyTemplateToInstance (TemplateInstance ti) throws InternalException {
        QosProfile tio = (QosProfile) ti;
        // Same compliance state value that buildInstanceForContainer gives a newly built instance.
        tio.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // Field-by-field copy; keep this list in step with the one in buildInstanceForContainer.
        tio.setProfileName(getProfileName());
        tio.setProfileDesc(getProfileDesc());
        tio.setAvgDataRate(getAvgDataRate());
        tio.setBurstDataRate(getBurstDataRate());
        tio.setAvgRealTimeDataRate(getAvgRealTimeDataRate());
        tio.setBurstRealTimeDataRate(getBurstRealTimeDataRate());
        tio.setMaxRFUsagePerAP(getMaxRFUsagePerAP());
        tio.setQueueDepth(getQueueDepth());
        tio.setWiredProtocol(getWiredProtocol());
        tio.setDot1PTag(getDot1PTag());

        // an already provisioned instance has to be provisioned again
        if (tio.getProvisionState() == 2)
            tio.setProvisionState(3);
    }

    /**
     * Builds a new QosProfile under the given Switch and returns it; nothing is persisted here.
     */
    public TemplateInstance buildInstanceForContainer (Switch con) {
        QosProfile inst = new QosProfile();
        inst.setParent(con);
        // Address and parent come from the container, and the instance keeps a link back to this
        // template.
        inst.setDeviceIpAddress(con.getDeviceIpAddress());
        inst.setTemplate(this);
        inst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // The partition mask is taken from the container, not from this template, so the instance
        // follows the switch's partitioning.
        inst.setPartitionMask(con.getPartitionMask());
        inst.setProfileName(getProfileName());
        inst.setProfileDesc(getProfileDesc());
        inst.setAvgDataRate(getAvgDataRate());
        inst.setBurstDataRate(getBurstDataRate());
        inst.setAvgRealTimeDataRate(getAvgRealTimeDataRate());
        inst.setBurstRealTimeDataRate(getBurstRealTimeDataRate());
        inst.setMaxRFUsagePerAP(getMaxRFUsagePerAP());
        inst.setQueueDepth(getQueueDepth());
        inst.setWiredProtocol(getWiredProtocol());
        inst.setDot1PTag(getDot1PTag());

        return inst;
    }

}
