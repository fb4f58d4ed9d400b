/*
 * Holds one mobility group member's configuration as an abstract device object: member MAC and IP
 * strings, a group name, a multicast address and an integer code for that address's type. The
 * accessors store and return values unchecked, so any string or int, null included, can be set.
 * propagatePartitionMask first hands the mask to the superclass, then stamps it on this object and
 * saves it through the shared ObjectManager instance. getObjectName builds a display label from
 * the member IP and MAC.
 */
package com.cisco.server.managedobjects.mobility;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MobilityGroupConfigCG extends DeviceObject {


    /**
     * Class name without the CG suffix; it matches the class that getEntityClass returns.
     */
    public static final String CLASSNAME = "MobilityGroupConfig";

    protected java.lang.String      memberMacAddress = null;

    protected java.lang.String      memberIpAddress = null;

    protected java.lang.String      groupName = null;

    /**
     * Starting value of the multicast address field, so unlike the other string fields that field
     * is non-null on a new object.
     */
    public static final java.lang.String            DEFAULT_MOBILITY_GROUP_MEMBER_MULTICAST_ADDRESS = "0.0.0.0";

    protected java.lang.String      mobilityGroupMemberMulticastAddress = DEFAULT_MOBILITY_GROUP_MEMBER_MULTICAST_ADDRESS;

    public static final int            DEFAULT_MOBILITY_MULTICAST_GROUP_IPADDRESS_TYPE = 1;
    public static final int ENUM_MOBILITY_MULTICAST_GROUP_IPADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_MOBILITY_MULTICAST_GROUP_IPADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_MOBILITY_MULTICAST_GROUP_IPADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_MOBILITY_MULTICAST_GROUP_IPADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_MOBILITY_MULTICAST_GROUP_IPADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_MOBILITY_MULTICAST_GROUP_IPADDRESS_TYPE_DNS = 16;
    /**
     * Counts the six named type codes, not their range: the codes run 0 to 4 plus 16, so this
     * value cannot serve as an upper bound when checking a code.
     */
    public static final int ENUM_MOBILITY_MULTICAST_GROUP_IPADDRESS_TYPE__COUNT = 6;

    /**
     * Starts at 1, the same value as the default and the IPv4 code, though written as a literal
     * rather than through either constant; the setter accepts any int without comparing it to the
     * codes above.
     */
    protected int            mobilityMulticastGroupIPAddressType = 1;

    /**
     * Each key string equals the name of the field it stands for.
     */
    public static final String MEMBER_MAC_ADDRESS = "memberMacAddress";
    public static final String MEMBER_IP_ADDRESS = "memberIpAddress";
    public static final String GROUP_NAME = "groupName";
    public static final String MOBILITY_GROUP_MEMBER_MULTICAST_ADDRESS = "mobilityGroupMemberMulticastAddress";
    public static final String MOBILITY_MULTICAST_GROUP_IPADDRESS_TYPE = "mobilityMulticastGroupIPAddressType";

    public java.lang.String getMemberMacAddress() {
       return memberMacAddress;
    }

    public void setMemberMacAddress(java.lang.String _memberMacAddress) {
       this.memberMacAddress = _memberMacAddress;
    }
    public java.lang.String getMemberIpAddress() {
       return memberIpAddress;
    }

    public void setMemberIpAddress(java.lang.String _memberIpAddress) {
       this.memberIpAddress = _memberIpAddress;
    }
    public java.lang.String getGroupName() {
       return groupName;
    }

    public void setGroupName(java.lang.String _groupName) {
       this.groupName = _groupName;
    }
    public java.lang.String getMobilityGroupMemberMulticastAddress() {
       return mobilityGroupMemberMulticastAddress;
    }

    public void setMobilityGroupMemberMulticastAddress(java.lang.String _mobilityGroupMemberMulticastAddress) {
       this.mobilityGroupMemberMulticastAddress = _mobilityGroupMemberMulticastAddress;
    }
    public int getMobilityMulticastGroupIPAddressType() {
       return mobilityMulticastGroupIPAddressType;
    }

    public void setMobilityMulticastGroupIPAddressType(int _mobilityMulticastGroupIPAddressType) {
       this.mobilityMulticastGroupIPAddressType = _mobilityMulticastGroupIPAddressType;
    }

    /**
     * Return the entity class associated with this class
     */
    public Class<?> getEntityClass()
    {
        return MobilityGroupConfig.class;
    }

    /**
     * Propagate a PartitionMask down through the containment hierarchy.
     */
    public void propagatePartitionMask(PartitionMask partitionMaskValue)
        throws InternalException, ObjectNotFoundException, ValidationException {

        // do any superclass propagation logic first
        super.propagatePartitionMask(partitionMaskValue);

        // now set our partition mask and re-save ourselves
        setPartitionMask(partitionMaskValue);
        // The super call runs first, so if it throws, this object's mask is left unchanged and
        // nothing is saved; the save comes after setPartitionMask so the stored copy carries the
        // new mask.
        MobilityGroupConfigCG saved_object = (MobilityGroupConfigCG)ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        StringBuilder buffer = new StringBuilder();
        buffer.append("Mobility Group Config ");
        // StringBuilder appends a null String as the text null, so an object with neither address
        // set is named Mobility Group Config null/null.
        buffer.append(this.getMemberIpAddress());
        buffer.append("/" + this.getMemberMacAddress());
        return buffer.toString();
    }

}
