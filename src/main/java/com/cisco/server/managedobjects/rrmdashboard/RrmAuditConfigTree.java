/*
 * Holds one member of an RRM group as the RRM dashboard shows it: the controller address, the
 * radio type, the RF group name, the address of the group leader (empty while no grouping trap
 * named one), and when the record was built. RrmLeaderToPeerMap rebuilds these records after each
 * RRM poll. getObjectName labels the record by controller address and radio type.
 */
package com.cisco.server.managedobjects.rrmdashboard;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class RrmAuditConfigTree extends ManagedObject {

    public static final String CLASSNAME = "RrmAuditConfigTree";

    protected String deviceIpAddr = null;
    protected int radioIfType = 0;
    protected String rfGroup = null;
    protected String leaderIpAddr = null;
    protected long createTime = 0;

    public static final String DEVICE_IP_ADDR = "deviceIpAddr";
    public static final String RADIO_IF_TYPE = "radioIfType";
    public static final String RF_GROUP = "rfGroup";
    public static final String LEADER_IP_ADDR = "leaderIpAddr";
    public static final String CREATE_TIME = "createTime";

    public String getDeviceIpAddr() {
        return deviceIpAddr;
    }

    public void setDeviceIpAddr(String deviceIpAddr) {
        this.deviceIpAddr = deviceIpAddr;
    }

    public int getRadioIfType() {
        return radioIfType;
    }

    public void setRadioIfType(int radioIfType) {
        this.radioIfType = radioIfType;
    }

    public String getRfGroup() {
        return rfGroup;
    }

    public void setRfGroup(String rfGroup) {
        this.rfGroup = rfGroup;
    }

    public String getLeaderIpAddr() {
        return leaderIpAddr;
    }

    public void setLeaderIpAddr(String leaderIpAddr) {
        this.leaderIpAddr = leaderIpAddr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public Class<?> getEntityClass() {
        return RrmAuditConfigTree.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getDeviceIpAddr() + " " + getRadioIfType();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
