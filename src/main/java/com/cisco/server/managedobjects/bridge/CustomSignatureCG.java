/*
 * Declares the persisted form of a custom signature on a device: name, description, precedence,
 * frame type, action, state, config type, MAC info, several counters and an enable flag, plus a
 * list of child pattern objects. The enumerated settings are plain ints whose allowed values are
 * the ENUM_ constants, and every setter stores its value as given. Patterns are read through one
 * accessor that draws on the lazy field or a collection fetched by the base class, depending on
 * whether the object is detached, and it never returns null. propagatePartitionMask sets a mask on
 * this signature, saves it, then passes the same mask to each CustomSignaturePattern child found
 * for the saved object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SignatureIf;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CustomSignatureCG extends DeviceObject implements SignatureIf {

    public final static String CLASSNAME = "CustomSignature";

    /**
     * Cap Strings
     */

    public final static int MAX_LENGTH_SIGNATURE_NAME = 20;
    public final static int MAX_LENGTH_DESCR = 100;

    /**
     * Enumerations
     */

    public static final int ENUM_FRAME_TYPE_MANAGEMENT = 0;
    public static final int ENUM_FRAME_TYPE_DATA = 1;
    public static final int ENUM_FRAME_TYPE__COUNT = 2;
    public static final int ENUM_ACTION_NONE = 0;
    public static final int ENUM_ACTION_REPORT = 1;
    public static final int ENUM_ACTION_CONTAIN = 2;
    public static final int ENUM_ACTION_EXCLUDE = 3;
    public static final int ENUM_ACTION__COUNT = 4;
    public static final int ENUM_STATE_DISABLED = 0;
    public static final int ENUM_STATE_ENABLED = 1;
    public static final int ENUM_STATE__COUNT = 2;
    public static final int ENUM_CONFIG_TYPE_PATTERN = 0;
    public static final int ENUM_CONFIG_TYPE_PROTOCOL = 1;
    public static final int ENUM_CONFIG_TYPE__COUNT = 2;
    public static final int ENUM_MAC_INFO_ALL = 0;
    public static final int ENUM_MAC_INFO_INDIVIDUAL = 1;
    public static final int ENUM_MAC_INFO_BOTH = 2;
    public static final int ENUM_MAC_INFO__COUNT = 3;

    /**
     * Defaulted Strings
     */
    protected String signatureName = null;
    protected String descr = null;

    /**
     * Defaulted Numerations
     */
    protected int precedence = 0;
    /**
     * The defaults give a new signature the management frame type, no action, the disabled state
     * and the pattern config type.
     */
    protected int frameType = ENUM_FRAME_TYPE_MANAGEMENT;
    protected int action = ENUM_ACTION_NONE;
    protected int state = ENUM_STATE_DISABLED;
    protected int frequency = 0;
    protected int quietTime = 0;
    protected int version = 0;
    protected int configType = ENUM_CONFIG_TYPE_PATTERN;

    /**
     * Defaulted Boolean
     */
    public static final boolean DEFAULT_ENABLE = true;
    protected boolean enable = DEFAULT_ENABLE;

    /**
     * MAC info defaults to ENUM_MAC_INFO_ALL (0); macFreq and interval default to 0.
     */
    protected int macInfo = ENUM_MAC_INFO_ALL;
    protected int macFreq = 0;
    protected int interval = 0;

    /**
     * Collections
     */
    private List<ManagedObject> lazyCustomSignaturePatterns;
    /**
     * Holds the name of the lazy pattern field as text, so code elsewhere can refer to the field
     * without using a literal.
     */
    public static final String CUSTOM_SIGNATURE_PATTERNS = "lazyCustomSignaturePatterns";

    /**
     * Fields
     */

    public static final String PRECEDENCE = "precedence";
    public static final String SIGNATURE_NAME = "signatureName";
    public static final String DESCR = "descr";
    public static final String FRAME_TYPE = "frameType";
    public static final String ACTION = "action";
    public static final String STATE = "state";
    public static final String FREQUENCY = "frequency";
    public static final String QUIET_TIME = "quietTime";
    public static final String VERSION = "version";
    public static final String CONFIG_TYPE = "configType";
    public static final String ENABLE = "enable";
    public static final String MAC_INFO = "macInfo";
    public static final String MAC_FREQ = "macFreq";
    public static final String INTERVAL = "interval";

    public CustomSignatureCG() {
        super();
    }

    public Class<?> getEntityClass() {
        return CustomSignature.class;
    }

    public List<ManagedObject> getLazyCustomSignaturePatterns() {
        return lazyCustomSignaturePatterns;
    }

    public void setLazyCustomSignaturePatterns(List<ManagedObject> lazyCustomSignaturePatterns) {
        this.lazyCustomSignaturePatterns = lazyCustomSignaturePatterns;
    }

    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    public List<ManagedObject> getCustomSignaturePatterns() {
        List tmp = null;
        // A detached signature reads its patterns through dereferenceCollection under the name
        // "CustomSignaturePatterns"; an attached one uses the lazy field.
        if (isDetached()) {
            tmp = dereferenceCollection("CustomSignaturePatterns");
        } else {
            tmp = (List) (getLazyCustomSignaturePatterns());
        }

        // A missing list becomes a new empty list that is stored in the lazy field, so the add and
        // remove helpers below always have a list to work on.
        if (tmp == null) {
            tmp = new ArrayList();
            setLazyCustomSignaturePatterns(tmp);
        }

        return tmp;
    }

    public void setCustomSignaturePatterns(List<ManagedObject> cg) {
        setLazyCustomSignaturePatterns(cg);
    }

    public void addToCustomSignaturePatterns(ManagedObject mo) {
        getCustomSignaturePatterns().add(mo);
    }

    public void removeFromCustomSignaturePatterns(ManagedObject mo) {
        getCustomSignaturePatterns().remove(mo);
    }



    /**
     * Default Strings
     */
    public String getSignatureName() {
        return signatureName;
    }

    public void setSignatureName(String val) {
        signatureName = val;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String val) {
        descr = val;
    }

    /**
     * Defaulted Enumerations
     */
    public int getPrecedence() {
        return precedence;
    }

    public void setPrecedence(int val) {
        precedence = val;
    }

    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int val) {
        frameType = val;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int val) {
        action = val;
    }

    public int getState() {
        return state;
    }

    public void setState(int val) {
        state = val;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int val) {
        frequency = val;
    }

    public int getQuietTime() {
        return quietTime;
    }

    public void setQuietTime(int val) {
        quietTime = val;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int val) {
        version = val;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int val) {
        configType = val;
    }

    /**
     * Defaulted Boolean
     */
    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean val) {
        enable = val;
    }

    public int getMacInfo() {
        return macInfo;
    }

    public void setMacInfo(int val) {
        macInfo = val;
    }

    public int getMacFreq() {
        return macFreq;
    }

    public void setMacFreq(int val) {
        macFreq = val;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int val) {
        interval = val;
    }

    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    public void propagatePartitionMask(PartitionMask pm)
        throws InternalException, ObjectNotFoundException, ValidationException {

        // The order matters: the base class runs first, this object gets the mask, and it is saved
        // before the pattern children are looked up.
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);

        CustomSignatureCG theObject =
            (CustomSignatureCG) ObjectManager.getInstance().saveObject(this);

        // get children
        List<CustomSignaturePattern> _processList =
            (List) ConfigurationService.getInstance().getChildrenObjects(
                (ManagedObject) theObject, CustomSignaturePattern.class);

        Iterator itr = _processList.iterator();
        // Each pattern saves itself with the same mask; an exception from one pattern stops the
        // loop and skips the patterns after it.
        while (itr.hasNext()) {
            CustomSignaturePattern element = (CustomSignaturePattern) itr.next();
            element.propagatePartitionMask(pm);
        }
    }

    /**
     * Joins the device address and precedence, so a signature at address A with precedence 3 is
     * named "Custom Signature A/3".
     */
    public String getObjectName() {
       StringBuilder str = new StringBuilder();
            str.append("Custom Signature");
                str.append(" ");
                str.append(this.getDeviceIpAddress());
                str.append("/" + this.getPrecedence());
                return str.toString();  

    }




}
