/*
 * Records one failure of an operation in the controller: the config and instance where it
 * happened, a readable message, the exception trace text and the epoch time. The same type also
 * serves as a template when isTemplate is set, with description holding the template's text, and
 * both of those fields start from the DEFAULT_ constants. Getters and setters pass values straight
 * through with no checks. propagatePartitionMask updates the inherited mask, then this object's
 * mask, then saves the object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <pre>
 * Report class for reporting unexpected operation failure in the controller.
 * </pre>
 **/
public abstract class OperationFailureControllerReportCG extends ManagedObject {

    /**
     * The class name for the objects represented by this class.
     **/
    public static final String CLASSNAME = "OperationFailureControllerReport";

    // Default value for the isTemplate field
    public static final boolean DEFAULT_IS_TEMPLATE = false;
    // Default value for the description field
    public static final String DEFAULT_DESCRIPTION = "";

    /**
     * The config in which the failure occurs
     *
     **/
    protected String configName = null;

    /**
     * The instance in which the failure occurs
     *
     **/
    protected String instanceName = null;

    /**
     * User friendly error message
     *
     **/
    protected String errorMessage = null;

    /**
     * Java trace of the exception causing the failure in the controller application
     *
     **/
    protected String exceptionTrace = null;

    /**
     * The time (epoch) when the failure occurs
     *
     **/
    protected long timeStamp = 0L;

    /**
     * Flag to indicate templates
     *
     **/
    protected boolean isTemplate = DEFAULT_IS_TEMPLATE;

    /**
     * Template description
     *
     **/
    protected String description = DEFAULT_DESCRIPTION;

    // managed object type name and attribute names
    public static final String CONFIG_NAME = "configName";
    /**
     * Each name constant matches its field's spelling exactly, from instanceName through
     * description.
     */
    public static final String INSTANCE_NAME = "instanceName";
    public static final String ERROR_MESSAGE = "errorMessage";
    public static final String EXCEPTION_TRACE = "exceptionTrace";
    public static final String TIME_STAMP = "timeStamp";
    public static final String IS_TEMPLATE = "isTemplate";
    public static final String DESCRIPTION = "description";

    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete OperationFailureControllerReport class, never this abstract type.
        return com.cisco.server.managedobjects.report.OperationFailureControllerReport.class;
    }

    /**
     * Getter for the configName property.
     *
     * @return Returns a String with the value for this property.
     **/
    public String getConfigName() {
        return this.configName;
    }

    /**
     * Setter for the configName property.
     *
     * @param value The String to use to set this property.
     **/
    public void setConfigName(String value) {
        // Accepts null or any text; no lookup confirms the config exists.
        this.configName = value;
    }

    /**
     * Getter for the instanceName property.
     *
     * @return Returns a String with the value for this property.
     **/
    public String getInstanceName() {
        return this.instanceName;
    }

    /**
     * Setter for the instanceName property.
     *
     * @param value The String to use to set this property.
     **/
    public void setInstanceName(String value) {
        this.instanceName = value;
    }

    /**
     * Getter for the errorMessage property.
     *
     * @return Returns a String with the value for this property.
     **/
    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Setter for the errorMessage property.
     *
     * @param value The String to use to set this property.
     **/
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /**
     * Getter for the exceptionTrace property.
     *
     * @return Returns a String with the value for this property.
     **/
    public String getExceptionTrace() {
        return this.exceptionTrace;
    }

    /**
     * Setter for the exceptionTrace property.
     *
     * @param value The String to use to set this property.
     **/
    public void setExceptionTrace(String value) {
        // Keeps the whole trace string as given, with no length limit or trimming applied here.
        this.exceptionTrace = value;
    }

    /**
     * Getter for the timeStamp property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Setter for the timeStamp property.
     *
     * @param value The long to use to set this property.
     **/
    public void setTimeStamp(long value) {
        // The value is kept as a raw long; no conversion from a date and no check for a zero or
        // future time is done.
        this.timeStamp = value;
    }

    /**
     * Getter for the isTemplate property.
     *
     * @return Returns a boolean with the value for this property.
     **/
    public boolean getIsTemplate() {
        // Uses the get prefix rather than is for a boolean, so callers must look for
        // getIsTemplate. A new object returns DEFAULT_IS_TEMPLATE, which is false.
        return this.isTemplate;
    }

    /**
     * Setter for the isTemplate property.
     *
     * @param value The boolean to use to set this property.
     **/
    public void setIsTemplate(boolean value) {
        this.isTemplate = value;
    }

    /**
     * Getter for the description property.
     *
     * @return Returns a String with the value for this property.
     **/
    public String getDescription() {
        return this.description;
    }

    /**
     * Setter for the description property.
     *
     * @param value The String to use to set this property.
     **/
    public void setDescription(String value) {
        // Accepts null, which replaces DEFAULT_DESCRIPTION, and getDescription then returns null.
        this.description = value;
    }

    /**
     * This method propagates the partitionMask to all child object and also the current object
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException,
            ObjectNotFoundException, ValidationException {

        // first the parent's mask
        super.propagatePartitionMask(partitionMask);

        // now change the current mask and save
        setPartitionMask(partitionMask);

        // Runs only after the super call and setPartitionMask succeed, so the saved object holds
        // the new mask.
        OperationFailureControllerReportCG myobj = (OperationFailureControllerReportCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a human readable name for the object.
     *
     * @return A string that represents the managed object and its attributes.
     */
    @Override
    public String getObjectName() {
        // Error text and names are left out; if getObjectId() yields 7, the result is
        // "OperationFailureControllerReport 7".
        StringBuilder s = new StringBuilder();
        s.append("OperationFailureControllerReport ");

        s.append(getObjectId());
        return s.toString();
    }
}
