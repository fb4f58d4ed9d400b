/*
 * Device-side record of 802.11a RRM grouping state: the grouping mode, the current group leader's
 * MAC, whether this device is the leader, a last update time and a global interval. The fields are
 * plain holders. propagatePartitionMask sets a new mask and saves the object, and getObjectName
 * builds a display label from the device IP.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot11aRrmGroupingControlCG
    extends com.cisco.server.managedobjects.common.DeviceObject
{

    public static final String CLASSNAME = "Dot11aRrmGroupingControl";

    @Override
    public Class<?> getEntityClass()
    {
        return Dot11aRrmGroupingControl.class;
    }

    /**
     * These are the codes for automaticGrouping: 1 means automatic and 2 means off. __COUNT is 2,
     * one for each code.
     */
    public static final int ENUM_AUTOMATIC_GROUPING_AUTOMATIC = 1;
    public static final int ENUM_AUTOMATIC_GROUPING_OFF = 2;

    public static final int ENUM_AUTOMATIC_GROUPING__COUNT = 2;
    public static final int DEFAULT_IS_DOT11A_GROUP_LEADER = 0;

    /**
     * These are the codes for isDot11aGroupLeader. The default of 0 equals the NO code, so a newly
     * created object is not the leader.
     */
    public static final int ENUM_IS_DOT11A_GROUP_LEADER_NO = 0;
    public static final int ENUM_IS_DOT11A_GROUP_LEADER_YES = 1;

    public static final int ENUM_IS_DOT11A_GROUP_LEADER__COUNT = 2;
    //
    // Persistent field definitions and operations
    //

    protected int automaticGrouping = 0;

    public int getAutomaticGrouping()
    {
        return automaticGrouping;
    }
    public void setAutomaticGrouping(int on)
    {
        automaticGrouping = on;
    }

    /**
     * Stays null until set, so readers must handle a missing leader address.
     */
    protected String groupLeaderMacAddr = null;

    public String getGroupLeaderMacAddr()
    {
        return groupLeaderMacAddr;
    }
    public void setGroupLeaderMacAddr(String macAddr)
    {
        groupLeaderMacAddr = macAddr;
    }

    protected int isDot11aGroupLeader = DEFAULT_IS_DOT11A_GROUP_LEADER;

    public int getIsDot11aGroupLeader()
    {
        return isDot11aGroupLeader;
    }
    public void setIsDot11aGroupLeader(int isLeader)
    {
        isDot11aGroupLeader = isLeader;
    }

    protected int groupLastUpdateTime = 0;

    public int getGroupLastUpdateTime()
    {
        return groupLastUpdateTime;
    }
    public void setGroupLastUpdateTime(int time)
    {
        groupLastUpdateTime = time;
    }

    protected int globalGroupInterval = 0;

    public int getGlobalGroupInterval()
    {
        return globalGroupInterval;
    }
    public void setGlobalGroupInterval(int interval)
    {
        globalGroupInterval = interval;
    }


    //
    // Field name constants for query purposes.
    //

    public static final String AUTOMATIC_GROUPING = "automaticGrouping";

    public static final String GROUP_LEADER_MAC_ADDR = "groupLeaderMacAddr";

    public static final String IS_DOT11A_GROUP_LEADER = "isDot11aGroupLeader";

    public static final String GROUP_LAST_UPDATE_TIME = "groupLastUpdateTime";

    public static final String GLOBAL_GROUP_INTERVAL = "globalGroupInterval";


    @Override
    public void propagatePartitionMask(PartitionMask inMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Superclass handling runs first, then this object's mask is set, then the object is
        // saved, so the persisted object carries inMask.
        super.propagatePartitionMask(inMask);

        this.setPartitionMask(inMask);

        {
            Dot11aRrmGroupingControlCG mo = (Dot11aRrmGroupingControlCG)ObjectManager.getInstance().saveObject(this);
        }

    }

    @Override
    public String getObjectName()
    {
        // Yields "802.11a RRM Grouping " followed by the device IP. A null IP is appended as the
        // text "null" by StringBuilder.
        StringBuilder sb = new StringBuilder();
        sb.append("802.11a RRM Grouping ");
        sb.append(getDeviceIpAddress());

        return sb.toString();
    }

}
