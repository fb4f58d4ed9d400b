/*
 * Holds the stored attributes of one controller reference used in auto provisioning. These are a
 * reference id, a device type code, a LAG flag, management and AP manager addressing, a DHCP
 * server address, an applied-to code, a status code and a timestamp. Each int attribute starts at
 * its DEFAULT_ value and is meant to hold a code from the matching ENUM_ group. The accessors
 * store and return values as given; no MAX_LENGTH_ or ENUM_ constant is applied anywhere in this
 * class. getEntityClass reports ControllerRef as the concrete entity, and propagatePartitionMask
 * updates this object's mask and then saves it through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/******************************************************************************
 * This CodeGeneration class is the auto generation class 
 * for the ControllerRef domain object. 
 */

public abstract class ControllerRefCG extends ManagedObject {
    /**
     * Class name string for this entity; it matches the simple name of ControllerRef, the class
     * that getEntityClass returns.
     */
    public static final String CLASSNAME = "ControllerRef";

    // constants for attributes
    public static final int MAX_LENGTH_REFERENCE_ID = 32;

    /**
     * The default device type for this application.
     */
    public static final int DEFAULT_DEVICE_TYPE = 1;

    /**
     * Device type codes start at 1, so ENUM_DEVICE_TYPE__COUNT of 2 is also the highest code and a
     * range check of 1 to the count fits. DEFAULT_DEVICE_TYPE, also 1, selects
     * ENUM_DEVICE_TYPE_NON_5500.
     */
    public static final int ENUM_DEVICE_TYPE_NON_5500 = 1;

    /**
     * The only other device type code; a field holding any value but 1 or 2 matches neither
     * constant.
     */
    public static final int ENUM_DEVICE_TYPE_5500 = 2;

    /**
     * Use the _COUNT value for defaulting, range qualifications, and random
     * selections of the enumeration options.
     */
    public static final int ENUM_DEVICE_TYPE__COUNT = 2;

    /**
     * The default value for whether LAG is enabled.
     */
    public static final boolean DEFAULT_LAG = false;

    /**
     * Length bound for the management address string. This bound and the six address, mask and
     * DHCP bounds below all have the value 32, and the setters in this class store strings of any
     * length.
     */
    public static final int MAX_LENGTH_MANAGEMENT_IP = 32;

    public static final int MAX_LENGTH_MANAGEMENT_NETMASK = 32;

    public static final int MAX_LENGTH_MANAGEMENT_GATEWAY = 32;

    public static final int MAX_LENGTH_AP_MANAGER_IP = 32;

    public static final int MAX_LENGTH_AP_MANAGER_NETMASK = 32;

    public static final int MAX_LENGTH_AP_MANAGER_GATEWAY = 32;

    public static final int MAX_LENGTH_DHCP_SERVER_IP = 32;

    /**
     * Whether the provision parameters have been applied to the controller.
     * Default No: the parameters has not yet been applied to the controller.
     */
    public static final int DEFAULT_APPLIED_TO = 0;

    /**
     * Applied-to codes start at 0, unlike the device type and status groups.
     * ENUM_APPLIED_TO__COUNT of 2 therefore covers codes 0 and 1, so a range check here runs from
     * 0 to COUNT-1, while the other groups run from 1 to COUNT.
     */
    public static final int ENUM_APPLIED_TO_NO = 0;

    public static final int ENUM_APPLIED_TO_YES = 1;

    /**
     * Use the _COUNT value for defaulting, range qualifications, and random
     * selections of the enumeration options.
     */
    public static final int ENUM_APPLIED_TO__COUNT = 2;

    /**
     * DEFAULT_STATUS of 1 equals ENUM_STATUS_INIT_STATE, so a new instance reports that state
     * until setStatus is called.
     */
    public static final int DEFAULT_STATUS = 1;

    /**
     * Status codes run from 1 to 8. Codes 6 and 7 are the two managed states, and 3, 4, 5 and 8
     * are the failure codes.
     */
    public static final int ENUM_STATUS_INIT_STATE = 1;

    public static final int ENUM_STATUS_TRAP_RECEIVED = 2;

    public static final int ENUM_STATUS_FAILED_IN_TRAP_PROCESSING = 3;

    public static final int ENUM_STATUS_FAILED_IN_APPLYING_TEMPLATES = 4;

    public static final int ENUM_STATUS_FAILED_IN_DISCOVER_SWITCH = 5;

    public static final int ENUM_STATUS_MANAGED = 6;

    public static final int ENUM_STATUS_MANAGED_PARTIALLY_APPLIED_TEMPLATES = 7;

    public static final int ENUM_STATUS_UNKNOWN_ERROR = 8;

    /**
     * The count equals the highest status code because numbering starts at 1. For example, a check
     * of 1 <= status <= ENUM_STATUS__COUNT accepts 8 (ENUM_STATUS_UNKNOWN_ERROR) and rejects 0.
     */
    public static final int ENUM_STATUS__COUNT = 8;

    /**
     * Auto Generated references id for the controller generated for the
     * collection APControllerProvisionRec records. The records are identified by
     * 'provisionRecId'
     */
    protected String referenceId = null;

    /**
     * This field indicates whether the controller is a non 5500 series or 5500
     * controller.
     */
    protected int deviceType = DEFAULT_DEVICE_TYPE;

    /**
     * LAG flag, false for a new instance because DEFAULT_LAG supplies the initial value.
     */
    protected boolean lag = DEFAULT_LAG;

    /**
     * The IP address for the management channel on the controller
     */
    protected String managementIP = null;

    /**
     * The net mask for the management channel on the controller
     */
    protected String managementNetmask = null;

    /**
     * The gateway for the management channel on the controller
     */
    protected String managementGateway = null;

    /**
     * The ip address for the AP manager channel on the controller
     */
    protected String apManagerIP = null;

    /**
     * The net mask for the AP manager channel on the controller
     */
    protected String apManagerNetmask = null;

    /**
     * The gateway for the DAP manager channel on the controller
     */
    protected String apManagerGateway = null;

    /**
     * The ip address of the dhcp server associated to the controller
     */
    protected String dhcpServerIP = null;

    /**
     * Whether the provision parameters have been applied to the controller
     */
    protected int appliedTo = DEFAULT_APPLIED_TO;

    /**
     * Controller's status.
     */
    protected int status = DEFAULT_STATUS;

    /**
     * The timestamp of when the controller's last trap is processed
     */
    protected long timeStamp = 0L;

    // Standard property names
    /**
     * The standard DOM property name for the 'Auto Generated references id for
     * the controller generated for the collection APControllerProvisionRec
     * records. The records are identified by 'provisionRecId'' field.
     */
    public static final String REFERENCE_ID = "referenceId";

    /**
     * The standard DOM property name for the 'This field indicates whether the
     * controller is a non 5500 series or 5500 controller.' field.
     */
    public static final String DEVICE_TYPE = "deviceType";

    /**
     * The standard DOM property name for the 'lag' field.
     */
    public static final String LAG = "lag";

    /**
     * The standard DOM property name for the 'The IP address for the management
     * channel on the controller' field.
     */
    public static final String MANAGEMENT_IP = "managementIP";

    /**
     * The standard DOM property name for the 'The net mask for the management
     * channel on the controller' field.
     */
    public static final String MANAGEMENT_NETMASK = "managementNetmask";

    /**
     * The standard DOM property name for the 'The gateway for the management
     * channel on the controller' field.
     */
    public static final String MANAGEMENT_GATEWAY = "managementGateway";

    /**
     * The standard DOM property name for the 'The ip address for the AP manager
     * channel on the controller' field.
     */
    public static final String AP_MANAGER_IP = "apManagerIP";

    /**
     * The standard DOM property name for the 'The net mask for the AP manager
     * channel on the controller' field.
     */
    public static final String AP_MANAGER_NETMASK = "apManagerNetmask";

    /**
     * The standard DOM property name for the 'The gateway for the DAP manager
     * channel on the controller' field.
     */
    public static final String AP_MANAGER_GATEWAY = "apManagerGateway";

    /**
     * The standard DOM property name for the 'The ip address of the dhcp server
     * associated to the controller' field.
     */
    public static final String DHCP_SERVER_IP = "dhcpServerIP";

    /**
     * The standard DOM property name for the 'Whether the provision parameters
     * have been applied to the controller.
     * Default No: the parameters has not yet been applied to the controller.'
     * field.
     */
    public static final String APPLIED_TO = "appliedTo";

    /**
     * The standard DOM property name for the 'Controller's status.' field.
     */
    public static final String STATUS = "status";

    /**
     * The standard DOM property name for the 'The timestamp of when the
     * controller's last trap is processed' field.
     */
    public static final String TIME_STAMP = "timeStamp";

    // end of Standard Property names
    /**
     * @see ManagedObject#getEntityClass()
     */
    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete ControllerRef class rather than this abstract class as the entity
        // type.
        return ControllerRef.class;
    }

    /**
     * Accessor for the 'referenceId' attribute.
     *
     * @return Auto Generated references id for the controller generated for the
     *         collection APControllerProvisionRec records. The records are
     *         identified by 'provisionRecId'
     */
    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Mutator for the 'referenceId' attribute.
     *
     * @param Auto
     *            Generated references id for the controller generated for the
     *            collection APControllerProvisionRec records. The records are
     *            identified by 'provisionRecId'
     */
    public void setReferenceId(String referenceId) {
        // Stores the id as given. A null clears it, and getObjectName then prints the text "null"
        // after the slash.
        this.referenceId = referenceId;
    }

    /**
     * Accessor for the 'deviceType' attribute.
     *
     * @return This field indicates whether the controller is a non 5500 series
     *         or 5500 controller.
     */
    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Mutator for the 'deviceType' attribute.
     *
     * @param This
     *            field indicates whether the controller is a non 5500 series or
     *            5500 controller.
     */
    public void setDeviceType(final int deviceType) {
        // Stores any int without comparing it with the ENUM_DEVICE_TYPE_ codes; for example, 3 is
        // kept even though no constant names it.
        this.deviceType = deviceType;
    }

    /**
     * Accessor for the 'lag' attribute.
     */
    public boolean getLag() {
        return lag;
    }

    /**
     * Mutator for the 'lag' attribute.
     */
    public void setLag(final boolean lag) {
        this.lag = lag;
    }

    /**
     * Accessor for the 'managementIP' attribute.
     *
     * @return The IP address for the management channel on the controller
     */
    public String getManagementIP() {
        return managementIP;
    }

    /**
     * Mutator for the 'managementIP' attribute.
     *
     * @param The
     *            IP address for the management channel on the controller
     */
    public void setManagementIP(String managementIP) {
        // Stores the address string as given, with no format check and no MAX_LENGTH_MANAGEMENT_IP
        // check. The other address, mask and gateway setters below behave the same way.
        this.managementIP = managementIP;
    }

    /**
     * Accessor for the 'managementNetmask' attribute.
     *
     * @return The net mask for the management channel on the controller
     */
    public String getManagementNetmask() {
        return managementNetmask;
    }

    /**
     * Mutator for the 'managementNetmask' attribute.
     *
     * @param The
     *            net mask for the management channel on the controller
     */
    public void setManagementNetmask(String managementNetmask) {
        this.managementNetmask = managementNetmask;
    }

    /**
     * Accessor for the 'managementGateway' attribute.
     *
     * @return The gateway for the management channel on the controller
     */
    public String getManagementGateway() {
        return managementGateway;
    }

    /**
     * Mutator for the 'managementGateway' attribute.
     *
     * @param The
     *            gateway for the management channel on the controller
     */
    public void setManagementGateway(String managementGateway) {
        this.managementGateway = managementGateway;
    }

    /**
     * Accessor for the 'apManagerIP' attribute.
     *
     * @return The ip address for the AP manager channel on the controller
     */
    public String getApManagerIP() {
        return apManagerIP;
    }

    /**
     * Mutator for the 'apManagerIP' attribute.
     *
     * @param The
     *            ip address for the AP manager channel on the controller
     */
    public void setApManagerIP(String apManagerIP) {
        this.apManagerIP = apManagerIP;
    }

    /**
     * Accessor for the 'apManagerNetmask' attribute.
     *
     * @return The net mask for the AP manager channel on the controller
     */
    public String getApManagerNetmask() {
        return apManagerNetmask;
    }

    /**
     * Mutator for the 'apManagerNetmask' attribute.
     *
     * @param The
     *            net mask for the AP manager channel on the controller
     */
    public void setApManagerNetmask(String apManagerNetmask) {
        this.apManagerNetmask = apManagerNetmask;
    }

    /**
     * Accessor for the 'apManagerGateway' attribute.
     *
     * @return The gateway for the DAP manager channel on the controller
     */
    public String getApManagerGateway() {
        return apManagerGateway;
    }

    /**
     * Mutator for the 'apManagerGateway' attribute.
     *
     * @param The
     *            gateway for the DAP manager channel on the controller
     */
    public void setApManagerGateway(String apManagerGateway) {
        this.apManagerGateway = apManagerGateway;
    }

    /**
     * Accessor for the 'dhcpServerIP' attribute.
     *
     * @return The ip address of the dhcp server associated to the controller
     */
    public String getDhcpServerIP() {
        return dhcpServerIP;
    }

    /**
     * Mutator for the 'dhcpServerIP' attribute.
     *
     * @param The
     *            ip address of the dhcp server associated to the controller
     */
    public void setDhcpServerIP(String dhcpServerIP) {
        this.dhcpServerIP = dhcpServerIP;
    }

    /**
     * Accessor for the 'appliedTo' attribute.
     *
     * @return Whether the provision parameters have been applied to the
     *         controller.
     *         Default No: the parameters has not yet been applied to the
     *         controller.
     */
    public int getAppliedTo() {
        return appliedTo;
    }

    /**
     * Mutator for the 'appliedTo' attribute.
     *
     * @param Whether
     *            the provision parameters have been applied to the controller.
     *            Default No: the parameters has not yet been applied to the
     *            controller.
     */
    public void setAppliedTo(final int appliedTo) {
        // Stores the code as given; only 0 (ENUM_APPLIED_TO_NO) and 1 (ENUM_APPLIED_TO_YES) have
        // constants.
        this.appliedTo = appliedTo;
    }

    /**
     * Accessor for the 'status' attribute.
     *
     * @return Controller's status.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Mutator for the 'status' attribute.
     *
     * @param Controller's
     *            status.
     */
    public void setStatus(final int status) {
        // Replaces the status in one step, and no order of transitions between ENUM_STATUS_ codes
        // is enforced here. For example, a move from ENUM_STATUS_MANAGED (6) back to
        // ENUM_STATUS_INIT_STATE (1) is accepted.
        this.status = status;
    }

    /**
     * Accessor for the 'timeStamp' attribute.
     *
     * @return The timestamp of when the controller's last trap is processed
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Mutator for the 'timeStamp' attribute.
     *
     * @param The
     *            timestamp of when the controller's last trap is processed
     */
    public void setTimeStamp(long timeStamp) {
        // Stores the value as given. The field starts at 0 and keeps that value until a caller
        // sets one.
        this.timeStamp = timeStamp;
    }

    /*
     * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newPartitionMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        // Runs the inherited propagation first, then records the new mask on this object itself.
        super.propagatePartitionMask(newPartitionMask);
        // The mask is set before the save below so that the stored copy carries the new mask;
        // saving first would persist the old one.
        this.setPartitionMask(newPartitionMask);
        // Now store updated instance
        ObjectManager.getInstance().saveObject(this);
    }

    /*
     * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        // Builds the label from a prefix, the parent id, a slash and the reference id. For parent
        // id 12 and reference id "abc", the result is "Auto Provision Controller Reference
        // 12/abc".
        StringBuilder objectName = new StringBuilder();
        objectName.append("Auto Provision Controller Reference ");
        objectName.append(this.getParentId());
        // String concatenation turns a null reference id into the text "null", which gives for
        // example "...12/null" instead of an exception.
        objectName.append("/" + this.getReferenceId());
        return objectName.toString();
    }

}
