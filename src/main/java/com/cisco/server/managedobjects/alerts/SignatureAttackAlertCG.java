/*
 * Holds the data of a signature attack alert as an abstract base over NmsAlert: signature name,
 * description and type, the channel, the attacker's MAC address, how alerts are grouped by MAC,
 * and how many APs detected it. Int fields take values from the ENUM_ groups declared beside them,
 * but the setters store any int without a range check. Each field has a String constant spelling
 * its name, propagatePartitionMask pushes a mask up and saves the object, and getObjectName labels
 * the alert by CLASSNAME and id.
 */
package com.cisco.server.managedobjects.alerts;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Signature Attack Alert
 */
public abstract class SignatureAttackAlertCG extends NmsAlert {

    /**
     * Prefix that getObjectName puts before the object id.
     */
    public final static String CLASSNAME = "SignatureAttackAlert";

    @Override
    public Class<?> getEntityClass() {
        return SignatureAttackAlert.class;
    }

    /**
     * Signature Attack Name
     */
    protected String     signatureName     = null;
    /**
     * Signature Description
     */
    protected String     description       = null;
    // enum-000: values for signatureType
    public final static int ENUM_SIGNATURE_TYPE_STANDARD                        = 0;
    public final static int ENUM_SIGNATURE_TYPE_CUSTOM                         = 1;
    /**
     * Two types, 0 standard and 1 custom, with __COUNT one past the last.
     */
    public final static int ENUM_SIGNATURE_TYPE__COUNT                         = 2;

    /**
     * Signature Type (custom can be created and managed by users)
     */
    protected int        signatureType     = 0;
    /**
     * Signature Channel Number
     */
    protected int        signatureChannel  = 0;
    /**
     * MAC address of the Attacker
     */
    protected String     attackerMacAddr   = null;
    /**
     * Group all alerts based on MAC address (all channels for all MAC address)
     */
    public final static int ENUM_MAC_INFO_ALL                                  = 0;
    /**
     * Group individual alerts based on MAC address
     */
    public final static int ENUM_MAC_INFO_INDIVIDUAL                           = 1;
    /**
     * Group all alerts based on MAC&Channel groups
     */
    public final static int ENUM_MAC_INFO_BOTH                                 = 2;
    /**
     * The MAC grouping values run 0 to 2 and belong to the macInfo field below.
     */
    public final static int ENUM_MAC_INFO__COUNT                               = 3;

    /**
     * MAC Info
     */
    protected int        macInfo           = 0;
    /**
     * Detecting AP Count
     */
    protected int        detectingApCount  = 0;

    /**
     * Each name constant spells its field's name exactly; rename the string together with the
     * field so the two stay matched.
     */
    public final static String SIGNATURE_NAME        = "signatureName";

    public final static String DESCRIPTION           = "description";

    public final static String SIGNATURE_TYPE        = "signatureType";

    public final static String SIGNATURE_CHANNEL     = "signatureChannel";

    public final static String ATTACKER_MAC_ADDR     = "attackerMacAddr";

    public final static String MAC_INFO              = "macInfo";

    public final static String DETECTING_AP_COUNT    = "detectingApCount";

    public String getSignatureName() {
        return signatureName;
    }

    public void setSignatureName(String signatureName) {
        this.signatureName = signatureName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(int signatureType) {
        this.signatureType = signatureType;
    }

    public int getSignatureChannel() {
        return signatureChannel;
    }

    public void setSignatureChannel(int signatureChannel) {
        this.signatureChannel = signatureChannel;
    }

    public String getAttackerMacAddr() {
        return attackerMacAddr;
    }

    public void setAttackerMacAddr(String attackerMacAddr) {
        this.attackerMacAddr = attackerMacAddr;
    }

    public int getMacInfo() {
        return macInfo;
    }

    public void setMacInfo(int macInfo) {
        this.macInfo = macInfo;
    }

    public int getDetectingApCount() {
        return detectingApCount;
    }

    public void setDetectingApCount(int detectingApCount) {
        this.detectingApCount = detectingApCount;
    }

    /**
     * Parent propagation first, then the mask is recorded on this alert, then the ObjectManager
     * singleton saves it, so the saved object carries pm.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException,
            ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        SignatureAttackAlertCG tmpObj = (SignatureAttackAlertCG) (ObjectManager.getInstance()
                .saveObject(this));
    }

    /**
     * For an alert with id 5 this yields "SignatureAttackAlert 5".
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
