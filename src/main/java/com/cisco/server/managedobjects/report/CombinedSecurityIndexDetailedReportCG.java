/*
 * Holds the stored fields of one detailed entry of a combined security index report: an
 * acknowledgement flag, a security config id, issue and solution descriptions, the key, display
 * name and type of the affected object, and a flag that leaves the entry out of the index. Each
 * getter and setter reads or writes its protected field directly, with no checks. A string
 * constant repeats each field's name. Partition mask propagation runs the superclass step first,
 * sets the mask on this object, then saves it through the ObjectManager singleton. The object name
 * is built from the security config id.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so instances are always of a subclass; getEntityClass reports
 * CombinedSecurityIndexDetailedReport as the concrete entity type for this data.
 */
public abstract class CombinedSecurityIndexDetailedReportCG extends ManagedObject {
    /**
     * Equals the simple name of the class returned by getEntityClass, without its package.
     */
    public static final String CLASSNAME = "CombinedSecurityIndexDetailedReport";

    public Class<?> getEntityClass() {
        return CombinedSecurityIndexDetailedReport.class;
    }

    /**
     * The two booleans start false, so a new entry is unacknowledged and counts toward the index
     * until a setter changes that.
     */
    public static final boolean DEFAULT_IS_ACKNOWLEDGED = false;
    protected boolean isAcknowledged = DEFAULT_IS_ACKNOWLEDGED;
    public static final String DEFAULT_CONTROLLER_SECURITY_ISSUE_DESCRIPTION = "";
    /**
     * Unlike the other strings, which start null, this one starts as the shared default constant,
     * so reading it before any set gives a non-null value.
     */
    protected String controllerSecurityIssueDescription = DEFAULT_CONTROLLER_SECURITY_ISSUE_DESCRIPTION;
    protected String securityConfigId = null;
    protected String wcsSecurityIssueDescription = null;
    protected String securitySolutionDescription = null;
    protected String securityObjectKey = null;
    protected String securityObjectDisplayName = null;
    /**
     * Object types are the ints 0 and 1; the __COUNT constant is 2, one past the last value, so a
     * valid type lies in the range 0 to COUNT minus 1.
     */
    public static final int ENUM_SECURITY_OBJECT_TYPE_CONTROLLER=0;
    public static final int ENUM_SECURITY_OBJECT_TYPE_LOCATION_SERVICE=1;    
    public static final int ENUM_SECURITY_OBJECT_TYPE__COUNT=2;
    public static final int DEFAULT_SECURITY_OBJECT_TYPE = ENUM_SECURITY_OBJECT_TYPE_CONTROLLER;
    // This should be one of the security object type fields above
    protected int securityObjectType = DEFAULT_SECURITY_OBJECT_TYPE;
    public static final boolean DEFAULT_EXCLUDE_FROM_SECURITY_INDEX = false;
    protected boolean excludeFromSecurityIndex = DEFAULT_EXCLUDE_FROM_SECURITY_INDEX;

    
    /**
     * Each constant's text matches its field name exactly, so renaming a field without also
     * changing its constant makes the two differ.
     */
    public static final String IS_ACKNOWLEDGED = "isAcknowledged";
    public static final String SECURITY_CONFIG_ID = "securityConfigId";
    public static final String CONTROLLER_SECURITY_ISSUE_DESCRIPTION = "controllerSecurityIssueDescription";
    public static final String WCS_SECURITY_ISSUE_DESCRIPTION = "wcsSecurityIssueDescription";
    public static final String SECURITY_SOLUTION_DESCRIPTION = "securitySolutionDescription";
    public static final String SECURITY_OBJECT_KEY = "securityObjectKey";
    public static final String SECURITY_OBJECT_DISPLAY_NAME = "securityObjectDisplayName";
    public static final String SECURITY_OBJECT_TYPE = "securityObjectType";
    public static final String EXCLUDE_FROM_SECURITY_INDEX = "excludeFromSecurityIndex";

    public CombinedSecurityIndexDetailedReportCG() {
        super();
    }

    /**
     * return the value of isAcknowledged.
     */
    public boolean getIsAcknowledged() {
        return isAcknowledged;
    }

    /**
     * set the value of isAcknowledged.
     */
    public void setIsAcknowledged(boolean isAcknowledged) {
        this.isAcknowledged = isAcknowledged;
    }
    /**
     * return the value of securityConfigId.
     */
    public String getSecurityConfigId() {
        return securityConfigId;
    }

    /**
     * set the value of securityConfigId.
     */
    public void setSecurityConfigId(String securityConfigId) {
        this.securityConfigId = securityConfigId;
    }
    /**
     * return the value of controllerSecurityIssueDescription.
     */
    public String getControllerSecurityIssueDescription() {
        return controllerSecurityIssueDescription;
    }

    /**
     * set the value of controllerSecurityIssueDescription.
     */
    public void setControllerSecurityIssueDescription(String controllerSecurityIssueDescription) {
        this.controllerSecurityIssueDescription = controllerSecurityIssueDescription;
    }
    /**
     * return the value of wcsSecurityIssueDescription.
     */
    public String getWcsSecurityIssueDescription() {
        return wcsSecurityIssueDescription;
    }

    /**
     * set the value of wcsSecurityIssueDescription.
     */
    public void setWcsSecurityIssueDescription(String wcsSecurityIssueDescription) {
        this.wcsSecurityIssueDescription = wcsSecurityIssueDescription;
    }
    /**
     * return the value of securitySolutionDescription.
     */
    public String getSecuritySolutionDescription() {
        return securitySolutionDescription;
    }

    /**
     * set the value of securitySolutionDescription.
     */
    public void setSecuritySolutionDescription(String securitySolutionDescription) {
        this.securitySolutionDescription = securitySolutionDescription;
    }
    /**
     * return the value of securityObjectKey.
     */
    public String getSecurityObjectKey() {
        return securityObjectKey;
    }

    /**
     * set the value of securityObjectKey.
     */
    public void setSecurityObjectKey(String securityObjectKey) {
        this.securityObjectKey = securityObjectKey;
    }
    /**
     * return the value of securityObjectDisplayName.
     */
    public String getSecurityObjectDisplayName() {
        return securityObjectDisplayName;
    }

    /**
     * set the value of securityObjectDisplayName.
     */
    public void setSecurityObjectDisplayName(String securityObjectDisplayName) {
        this.securityObjectDisplayName = securityObjectDisplayName;
    }
    /**
     * return the value of securityObjectType.
     */
    public int getSecurityObjectType() {
        return securityObjectType;
    }

    /**
     * set the value of securityObjectType.
     */
    public void setSecurityObjectType(int securityObjectType) {
        // Any int is stored as given, so callers must keep the value within the type constants'
        // range of 0 to 1.
        this.securityObjectType = securityObjectType;
    }
    /**
     * return the value of excludeFromSecurityIndex.
     */
    public boolean getExcludeFromSecurityIndex() {
        return excludeFromSecurityIndex;
    }

    /**
     * set the value of excludeFromSecurityIndex.
     */
    public void setExcludeFromSecurityIndex(boolean excludeFromSecurityIndex) {
        this.excludeFromSecurityIndex = excludeFromSecurityIndex;
    }

    /**
     * Order matters: the superclass propagation runs first, this object's own mask is set next,
     * and the save comes last, so the saved state already holds the new mask. An exception from
     * any step stops the rest and reaches the caller.
     */
    public void propagatePartitionMask(PartitionMask partitionMask) 
        throws InternalException,
               ObjectNotFoundException,
               ValidationException {
        super.propagatePartitionMask(partitionMask);

        setPartitionMask(partitionMask);

        // The save is cast back to this generated type, so a result of some other class would
        // raise ClassCastException here.
        CombinedSecurityIndexDetailedReportCG temp =
            (CombinedSecurityIndexDetailedReportCG) ObjectManager.getInstance().saveObject(this);
    }
    /**
     * The name is the entity name, a space, then the config id: an id of "abc" gives
     * "CombinedSecurityIndexDetailedReport abc", and a null id gives the word null after the
     * space, since StringBuilder appends null that way.
     */
    public String getObjectName() {
        StringBuilder retval = new StringBuilder();
        retval.append("CombinedSecurityIndexDetailedReport ");
        retval.append(getSecurityConfigId());
        return retval.toString();
    }
}
