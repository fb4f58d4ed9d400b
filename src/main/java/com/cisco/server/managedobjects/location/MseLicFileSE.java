/*
 * Holds the part of an engine license file that grants one service engine type, parented to its
 * MseLicFile: the service engine type and when the record was created and last updated. Its
 * element limits (MseLicFileSEElement) hang below it. getObjectName labels the entry by its
 * service engine type.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class MseLicFileSE extends ManagedObject {

    public static final String CLASSNAME = "MseLicFileSE";

    protected String serviceEngineType = null;
    protected long createTime = 0;
    protected long updateTime = 0;

    public static final String SERVICE_ENGINE_TYPE = "serviceEngineType";
    public static final String CREATE_TIME = "createTime";
    public static final String UPDATE_TIME = "updateTime";

    public String getServiceEngineType() {
        return serviceEngineType;
    }

    public void setServiceEngineType(String serviceEngineType) {
        this.serviceEngineType = serviceEngineType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public Class<?> getEntityClass() {
        return MseLicFileSE.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getServiceEngineType();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
