/*
 * Carries the outcome of adding a controller or switch back to the caller: the device's address,
 * name, node type, a status code with its message, a telnet status, and the resulting node object.
 * Three separate sets of int constants share the value 0 and overlap numerically: the add result
 * codes, the telnet codes and the node types. Which field a constant is stored in decides what it
 * means. The getters and setters store values unchecked. telnetCheckCodeList groups a fixed subset
 * of the result codes for membership tests.
 */
package com.cisco.server.common;

import com.cisco.server.managedobjects.common.SnmpPropertiesIf;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 *  A structure which is used to store the result of 
 * adding a controller or a switch.
 */
public final class AddNodeOutput
    implements Serializable
{
    private static final long serialVersionUID = -4936521425600145334L;

    // the ipAddress of the added device
    private String ipAddress = null;

    // name of  added device
    private String name = null;

    // type of the added node
    private int nodeType = 0;

    // error message
    private String statusStr = null;

    // return code
    private int retStatus = 0;

    /**
     * Holds the added node as an SnmpPropertiesIf and stays null until setNodeObject is called,
     * for example when the add did not succeed.
     */
    private SnmpPropertiesIf nodeObject = null;

    /**
     * A text form set separately from nodeType; the setters do not keep the two in step, so
     * callers must set both.
     */
    private String nodeTypeStr = null;

    /**
     * status of adding a telnet capable object
     */
    private int telnetStatus = 0;

    /**
     * The device was successfully added.
     */
    public static final int SUCCESS = 0;

    /**
    * The IP address that was entered already belongs to a device
    * that was previously added.
    */
    public static final int IP_ADDRESS_ALREADY_EXISTS = 1;

    /**
    * The device already exists.
    */
    public static final int DEVICE_ALREADY_EXISTS = 2;

    /**
    * The device type cannot be added.
    */
    public static final int DEVICE_TYPE_CANNOT_BE_ADDED = 3;

    /**
    * The device did not response to SNMP requests
    */
    public static final int NO_RESPONSE_FROM_DEVICE = 4;

    /**
     * adding the device failed
     */
    public static final int FAILED_TO_ADD_DEVICE = 5;

    /**
     * the switch already exists
     */
    public static final int SWITCH_ALREADY_EXISTS = 6;

    /**
    * an Aironet AP already exists
    */
    public static final int AIRONET_AP_ALREADY_EXISTS = 7;

    /**
    * an Orinoco AP already exists
    */
    public static final int ORINOCO_AP_ALREADY_EXISTS = 8;

    /**
     * adding the switch resulted in some records being dropped
     */
    public static final int RECORDS_DROPPED_WHILE_ADDING_SWITCH = 9;
    /**
     * adding the IOS AP resulted in some records being dropped
     */
    public static final int RECORDS_DROPPED_WHILE_ADDING_IOSAP = 10;

    /**
     * the IOS AP credential was applied
     */
    public static final int IOSAP_CREDENTIAL_APPLIED = 11;

    /**
     * Codes 12 to 17 continue the add-result sequence after 11; each must keep a distinct value
     * because results are compared by number, including in telnetCheckCodeList.
     */
    public static final int DEVICE_ALREADY_EXISTS_IN_OTHER_PARTITION = 12;

    public static final int DEVICE_ALREADY_EXISTS_WITH_DIFFERENT_CREDENTIAL
     = 13;

    public static final int DEVICE_IS_NOT_A_SWITCH = 14;

    public static final int DEVICE_ALREADY_ADDED_USING_OTHER_IP = 15;

    public static final int NO_CHANGE_APPLIED = 16;

    public static final int OVER_AP_COUNT = 17;
    
    /**
    * telnet succeeded
    */
    public static final int TELNET_SUCCESS = 0;
    /**
    * telnet failed for an unknown reason
    */
    public static final int TELNET_ERROR_UNKNOWN = 1;

    /**
    * telnet failed because of a wrong user id or password
    */

    public static final int TELNET_ERROR_UIDPWD = 2;
    /**
     * telnet was interrupted
     */
    public static final int TELNET_ERROR_INTERRUPT = 3;

    /**
     * telnet failed because of a wrong enable password
     */

    public static final int TELNET_ERROR_ENABLEPWD = 4;

    /**
     * when connection with device was disconnected.
     */
    public static final int TELNET_ERROR_DISCONNECT = 5;

    /**
     * telnet failed because of a connectivity problem
     */
    public static final int TELNET_ERROR_CONNECTIVITY = 6;

    /**
     * no node type
     */
    public static final int NONE = 0;

    /**
     * the node is a switch
     */
    public static final int SWITCH = 1;

    /**
     * the node is an IOS AP
     */
    public static final int IOS_AP = 2;

    /**
    * the node uses SNMP credentials
    */
    public static final int SNMP_CREDENTIAL = 3;

    
    /**
     * An unmodifiable list of the result codes 0, 1, 2, 12 and 13. A call such as
     * telnetCheckCodeList.contains(getRetStatus()) autoboxes the int and tests membership. Any
     * attempt to add or remove an element throws UnsupportedOperationException.
     */
    public static final List<Integer> telnetCheckCodeList =
        Collections
            .unmodifiableList(Arrays
                .asList(new Integer[] {SUCCESS, IP_ADDRESS_ALREADY_EXISTS,
                    DEVICE_ALREADY_EXISTS,
                    DEVICE_ALREADY_EXISTS_IN_OTHER_PARTITION,
                    DEVICE_ALREADY_EXISTS_WITH_DIFFERENT_CREDENTIAL,
                    }));

    /**
     * default constructor
     */
    public AddNodeOutput()
    {
    }

    /**
     * <CodeBase>
     *  @return ip-address of the device that was added
     * </CodeBase>
     */
    public String getIpAddress()
    {
        return ipAddress;
    }
    /**
     * <CodeBase>
     *  @param ipAddress sets the ip-address of the device that was added.
     * </CodeBase>
     */
    public void setIpAddress(final String ipAddress)
    {
        this.ipAddress = ipAddress;
    }
    /**
     * <CodeBase>
     *  @return name of the device that was added
     * </CodeBase>
     */
    public String getName()
    {
        return name;
    }
    /**
     * <CodeBase>
     *  @param name name of the device that was added.
     * </CodeBase>
     */
    public void setName(final String name)
    {
        this.name = name;
    }
    /**
     * <CodeBase>
     *  @return nodeType of the current operation
     * </CodeBase>
     */
    public int getNodeType()
    {
        // Defaults to 0, which equals NONE, so a node type that was never set reads as no node
        // type.
        return nodeType;
    }
    /**
     * <CodeBase>
     *  @param nodeType type of the node that was added
     * </CodeBase>
     */
    public void setNodeType(final int nodeType)
    {
        this.nodeType = nodeType;
    }
    /**
     * <CodeBase>
     *  @return status string
     * </CodeBase>
     */
    public String getStatusStr()
    {
        return statusStr;
    }
    /**
     * <CodeBase>
     *  @param statusStr a short description stating something about the status of adding a new device
     * </CodeBase>
     */
    public void setStatusStr(final String statusStr)
    {
        this.statusStr = statusStr;
    }
    /**
     * <CodeBase>
     *  @return status of the add operation
     * </CodeBase>
     */
    public int getRetStatus()
    {
        // Defaults to 0, which equals SUCCESS, so an output whose status was never set reads as a
        // successful add.
        return retStatus;
    }
    /**
     * <CodeBase>
     *  @param retStatus status of the add operation
     * </CodeBase>
     */
    public void setRetStatus(final int retStatus)
    {
        this.retStatus = retStatus;
    }

    /**
     * <CodeBase>
     * @return telnet status of adding this node
     * </CodeBase>
     */
    public int getTelnetStatus()
    {
        // Defaults to 0, the same value as TELNET_SUCCESS, so an unset telnet status reads as
        // success.
        return telnetStatus;
    }
    /**
     * <CodeBase>
     * set the status on telnet
     * </CodeBase>
     */
    public void setTelnetStatus(int telnetStatus)
    {
        this.telnetStatus = telnetStatus;
    }
    /**
     * @return Returns the nodeObject.
     */
    public SnmpPropertiesIf getNodeObject()
    {
        return nodeObject;
    }
    /**
     * @param nodeObject The nodeObject to set.
     */
    public void setNodeObject(final SnmpPropertiesIf nodeObject)
    {
        // Accepts null, which returns the object to its unset state.
        this.nodeObject = nodeObject;
    }
    /**
     * @return Returns the text representation of the node
     */
    public String getNodeTypeStr()
    {
        return nodeTypeStr;
    }
    /**
     * @param nodeTypeStr The node type in string.
     */
    public void setNodeTypeStr(final String nodeTypeStr)
    {
        this.nodeTypeStr = nodeTypeStr;
    }

}
