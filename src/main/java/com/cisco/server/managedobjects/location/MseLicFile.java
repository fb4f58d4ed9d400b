/*
 * Holds one license file installed on a mobility services engine, parented to its ServerEngine:
 * the license file id and name and when the record was created and last updated. Its service
 * engine entries (MseLicFileSE) hang below it. getObjectName labels the file by its name.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class MseLicFile extends ManagedObject {

    public static final String CLASSNAME = "MseLicFile";

    protected String licFileID = null;
    protected String licFileName = null;
    protected long createTime = 0;
    protected long updateTime = 0;

    public static final String LIC_FILE_ID = "licFileID";
    public static final String LIC_FILE_NAME = "licFileName";
    public static final String CREATE_TIME = "createTime";
    public static final String UPDATE_TIME = "updateTime";

    public String getLicFileID() {
        return licFileID;
    }

    public void setLicFileID(String licFileID) {
        this.licFileID = licFileID;
    }

    public String getLicFileName() {
        return licFileName;
    }

    public void setLicFileName(String licFileName) {
        this.licFileName = licFileName;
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
        return MseLicFile.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getLicFileName();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
