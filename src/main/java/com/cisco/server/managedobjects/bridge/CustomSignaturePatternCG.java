/*
 * Declares the persisted form of one pattern within a custom signature on a device: a string
 * pattern, a mask, the precedence of its signature, its own index, an offset and the point the
 * offset counts from. The setters store values as given and do not check the length caps or the
 * offset-start codes declared here. propagatePartitionMask sets the mask on this pattern and saves
 * it, and a pattern has no children of its own. The object name joins device address, precedence
 * and pattern index.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.PatternIf;

public abstract class CustomSignaturePatternCG extends DeviceObject implements PatternIf {

    public final static String CLASSNAME = "CustomSignaturePattern";

    /**
     * Cap Strings
     */

    public final static int MAX_LENGTH_STRING_PATTERN = 62;
    public final static int MAX_LENGTH_MASK = 62;

    /**
     * Enumerations
     */

    public static final int ENUM_OFFSET_START_START_FRAME = 0;
    public static final int ENUM_OFFSET_START_START_FRAME_BODY = 1;
    public static final int ENUM_OFFSET_START__COUNT = 2;

    /**
     * Defaulted Strings
     */
    protected String stringPattern = null;
    protected String mask = null;

    /**
     * Defaulted Numerations
     */
    protected int precedence = 0;
    protected int patternIndex = 0;
    protected int offset = 0;
    protected int offsetStart = ENUM_OFFSET_START_START_FRAME;

    /**
     * Fields
     */

    public static final String PRECEDENCE = "precedence";
    public static final String PATTERN_INDEX = "patternIndex";
    public static final String OFFSET = "offset";
    public static final String STRING_PATTERN = "stringPattern";
    public static final String MASK = "mask";
    public static final String OFFSET_START = "offsetStart";

    public CustomSignaturePatternCG() {
        super();
    }

    public Class<?> getEntityClass() {
        return CustomSignaturePattern.class;
    }

    /**
     * Default Strings
     */
    public String getStringPattern() {
        return stringPattern;
    }

    public void setStringPattern(String val) {
        stringPattern = val;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String val) {
        mask = val;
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

    public int getPatternIndex() {
        return patternIndex;
    }

    public void setPatternIndex(int val) {
        patternIndex = val;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int val) {
        offset = val;
    }

    public int getOffsetStart() {
        return offsetStart;
    }

    public void setOffsetStart(int val) {
        offsetStart = val;
    }

    public void propagatePartitionMask(PartitionMask pm)
        throws InternalException, ObjectNotFoundException, ValidationException {

        // The base class runs first and the mask is set on this pattern before saving, so the
        // saved copy carries the mask.
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);

        CustomSignaturePatternCG theObject =
            (CustomSignaturePatternCG) ObjectManager.getInstance().saveObject(this);

    }

    /**
     * For device address A, precedence 3 and pattern index 1 this builds "CustomSignaturePattern
     * A/3/1".
     */
    public String getObjectName() {
        StringBuilder str = new StringBuilder();
        str.append("CustomSignaturePattern");
            str.append(" ");
            str.append(this.getDeviceIpAddress());
            str.append("/" + this.getPrecedence());
            str.append("/" + this.getPatternIndex());
        return str.toString();
    }
}
