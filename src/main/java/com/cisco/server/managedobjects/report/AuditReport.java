/*
 * Holds the report of one configuration audit of a controller or access point: its key (the device
 * address), when it ran (as text and as event time), the audit type, the operation status of the
 * audit, extra information about a
 * failure, and whether the audit was template based or limited to selected parameters. The audit
 * entries found hang below it; an audit made for a configuration group points at that group's
 * ConfigGroupReport. getObjectName labels the report by its key.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.grouping.ConfigGroupReport;

public class AuditReport extends ManagedObject {

    public static final String CLASSNAME = "AuditReport";

    protected String auditReportKey = null;
    protected String timeOfOperation = null;
    protected long eventTime = 0;
    protected int auditType = 0;
    protected int operationStatus = 0;
    protected String additionalInfo = null;
    protected boolean isTemplateBasedAudit = false;
    protected boolean isAuditOnSelectedParameters = false;

    public static final String AUDIT_REPORT_KEY = "auditReportKey";
    public static final String TIME_OF_OPERATION = "timeOfOperation";
    public static final String EVENT_TIME = "eventTime";
    public static final String AUDIT_TYPE = "auditType";
    public static final String OPERATION_STATUS = "operationStatus";
    public static final String ADDITIONAL_INFO = "additionalInfo";
    public static final String IS_TEMPLATE_BASED_AUDIT = "isTemplateBasedAudit";
    public static final String IS_AUDIT_ON_SELECTED_PARAMETERS = "isAuditOnSelectedParameters";

    public String getAuditReportKey() {
        return auditReportKey;
    }

    public void setAuditReportKey(String auditReportKey) {
        this.auditReportKey = auditReportKey;
    }

    public String getTimeOfOperation() {
        return timeOfOperation;
    }

    public void setTimeOfOperation(String timeOfOperation) {
        this.timeOfOperation = timeOfOperation;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public boolean getIsTemplateBasedAudit() {
        return isTemplateBasedAudit;
    }

    public void setIsTemplateBasedAudit(boolean isTemplateBasedAudit) {
        this.isTemplateBasedAudit = isTemplateBasedAudit;
    }

    public boolean getIsAuditOnSelectedParameters() {
        return isAuditOnSelectedParameters;
    }

    public void setIsAuditOnSelectedParameters(boolean isAuditOnSelectedParameters) {
        this.isAuditOnSelectedParameters = isAuditOnSelectedParameters;
    }

    @Override
    public Class<?> getEntityClass() {
        return AuditReport.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getAuditReportKey();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * The configuration group report this audit belongs to, if any.
     */
    protected ConfigGroupReport lazyConfigGroupReport;

    public static final String CONFIG_GROUP_REPORT = "lazyConfigGroupReport";

    public ConfigGroupReport getLazyConfigGroupReport() {
        return lazyConfigGroupReport;
    }

    public void setLazyConfigGroupReport(ConfigGroupReport configGroupReport) {
        this.lazyConfigGroupReport = configGroupReport;
    }

    public ConfigGroupReport getConfigGroupReport() {
        return (isDetached()) ? (ConfigGroupReport) dereferenceObject("configGroupReport") : getLazyConfigGroupReport();
    }

    public void setConfigGroupReport(ConfigGroupReport configGroupReport) {
        setLazyConfigGroupReport(configGroupReport);
    }
}
