/*
 * Holds a version record, a version string and an upgrade timestamp, as plain mutable properties
 * of a managed object whose concrete entity type is AcsVersion. Changing the partition passes the
 * mask to the superclass first, then sets it on this object, then saves the object through the
 * shared ObjectManager instance.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AcsVersionCG
    extends ManagedObject
{
    public static final String CLASSNAME = "AcsVersion";
    /**
     * Starts null and the setter accepts null, so readers must allow for a missing version.
     */
    protected String version = null;
    protected long upgradeTimestamp = 0;
    public static final String VERSION = "version";
    public static final String UPGRADE_TIMESTAMP = "upgradeTimestamp";

    @Override
    public Class<?> getEntityClass()
    {
        return AcsVersion.class;
    }

    public String getVersion()
    {
        return version;
    }
    public void setVersion(String version)
    {
        this.version = version;
    }
    public long getUpgradeTimestamp()
    {
        return upgradeTimestamp;
    }
    public void setUpgradeTimestamp(long upgradeTimestamp)
    {
        this.upgradeTimestamp = upgradeTimestamp;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Runs before the local mask is set, so superclass work sees the object with its previous
        // mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        
        // persist this object with its new partition mask
        AcsVersionCG cg = (AcsVersionCG)ObjectManager.getInstance().saveObject(this);

    }

    @Override
    public String getObjectName()
    {
        // Built from a fixed label, a space and the object id, so id 42 gives "AcsVersion 42".
        StringBuilder builder = new StringBuilder();
        builder.append("AcsVersion");
        builder.append(" ");
        builder.append(this.getObjectId());
        return builder.toString();
    }
}
