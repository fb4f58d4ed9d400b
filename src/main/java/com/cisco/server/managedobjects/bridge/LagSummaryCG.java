/*
 * Holds one link aggregation group as configured on a device: its name and index, link-trap, admin
 * and STP settings stored as numeric codes, and port membership stored as a bit mask. The ENUM,
 * BITMASK and length constants describe legal values, but every setter stores its argument
 * unchecked, so callers must apply them. propagatePartitionMask follows the pattern of the sibling
 * device objects: propagate through DeviceObject, record the mask here, then save. getObjectName
 * labels the group by its LAG name rather than by device address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Represents LAG configuration
 */
public abstract class LagSummaryCG extends DeviceObject {

    public static final String CLASSNAME = "LagSummary";
    /**
     * Upper bound for lagSummaryName length; setLagSummaryName does not check it and stores longer
     * names unchanged.
     */
    public static final int MAX_LENGTH_LAG_SUMMARY_NAME = 15;

    /**
     * Enum codes start at 1, while the matching fields start at 0, which matches none of these
     * codes until a setter stores a real value. Each __COUNT constant equals the number of codes,
     * so valid values run from 1 to COUNT, for example STP mode 1 to 3.
     */
    public static final int ENUM_LAG_SUMMARY_LINK_TRAP_ENABLE = 1;
    public static final int ENUM_LAG_SUMMARY_LINK_TRAP_DISABLE = 2;
    public static final int ENUM_LAG_SUMMARY_LINK_TRAP__COUNT = 2;
    public static final int ENUM_LAG_SUMMARY_ADMIN_MODE_ENABLE = 1;
    public static final int ENUM_LAG_SUMMARY_ADMIN_MODE_DISABLE = 2;
    public static final int ENUM_LAG_SUMMARY_ADMIN_MODE__COUNT = 2;
    public static final int ENUM_LAG_SUMMARY_STP_MODE_802_1_D = 1;
    public static final int ENUM_LAG_SUMMARY_STP_MODE_FAST = 2;
    public static final int ENUM_LAG_SUMMARY_STP_MODE_OFF = 3;
    public static final int ENUM_LAG_SUMMARY_STP_MODE__COUNT = 3;

    /**
     * Port N occupies bit N-1 of lagSummaryPortsBitMask: ports 1 and 3 give 0x01 | 0x04 = 0x05,
     * and port 25 is bit 24 (0x1000000), which still fits in a positive int. The default 0 means
     * no member ports.
     */
    public static final int DEFAULT_LAG_SUMMARY_PORTS_BIT_MASK = 0;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT1 = 0x01;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT2 = 0x02;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT3 = 0x04;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT4 = 0x08;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT5 = 0x0010;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT6 = 0x0020;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT7 = 0x0040;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT8 = 0x0080;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT9 = 0x0100;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT10 = 0x0200;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT11 = 0x0400;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT12 = 0x0800;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT13 = 0x1000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT14 = 0x2000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT15 = 0x4000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT16 = 0x8000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT17 = 0x010000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT18 = 0x020000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT19 = 0x040000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT20 = 0x080000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT21 = 0x100000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT22 = 0x200000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT23 = 0x400000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT24 = 0x800000;
    public static final int BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT25 = 0x1000000;
    
    protected String lagSummaryName = null;  // LAG header
    protected int lagIndex = 0;              // LAG index
    protected int lagSummaryLinkTrap = 0;    // LAG enable trap
    protected int lagSummaryAdminMode = 0;   // LAG mode
    protected int lagSummaryStpMode = 0;     // LAG STP
    protected int lagSummaryPortsBitMask = 0; // LAG port membership

    public Class<?> getEntityClass() {
	return LagSummary.class;
    }

    public static final String LAG_SUMMARY_NAME = "lagSummaryName";
    public String getLagSummaryName(){
        return lagSummaryName;
    }
    public void setLagSummaryName(String value){
        lagSummaryName = value;
    }
    
    public static final String LAG_INDEX = "lagIndex";
    public int getLagIndex(){
        return lagIndex;
    }
    public void setLagIndex(int value){
        lagIndex = value;
    }
    
    public static final String LAG_SUMMARY_LINK_TRAP = "lagSummaryLinkTrap";
    public int getLagSummaryLinkTrap(){
        return lagSummaryLinkTrap;
    }
    public void setLagSummaryLinkTrap(int value){
        lagSummaryLinkTrap = value;
    }
    
    public static final String LAG_SUMMARY_ADMIN_MODE = "lagSummaryAdminMode";
    public int getLagSummaryAdminMode(){
        return lagSummaryAdminMode;
    }
    public void setLagSummaryAdminMode(int value){
        lagSummaryAdminMode = value;
    }

    public static final String LAG_SUMMARY_STP_MODE = "lagSummaryStpMode";
    public int getLagSummaryStpMode(){
        return lagSummaryStpMode;
    }
    public void setLagSummaryStpMode(int value){
        lagSummaryStpMode = value;
    }
  
    public static final String LAG_SUMMARY_PORTS_BIT_MASK = "lagSummaryPortsBitMask";
    public int getLagSummaryPortsBitMask(){
        return lagSummaryPortsBitMask;
    }
    /**
     * Replaces the whole mask; to add a port, OR its bit into the current value, for example
     * setLagSummaryPortsBitMask(getLagSummaryPortsBitMask() |
     * BITMASK_LAG_SUMMARY_PORTS_BIT_MASK_PORT2).
     */
    public void setLagSummaryPortsBitMask(int value){
        lagSummaryPortsBitMask = value;
    }
    
    /**
     * Same order as the sibling device objects: DeviceObject propagation, then the local mask,
     * then the save, so the saved copy includes the mask. An exception at any step skips the steps
     * after it.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        LagSummaryCG ciD = 
            (LagSummaryCG) ObjectManager.getInstance().saveObject(this);
    }
    
    /**
     * Unlike its siblings, this label uses the literal LAG plus the LAG name rather than CLASSNAME
     * or the device IP, for example "LAG ch1". A null name yields "LAG null", and two LAGs with
     * the same name on different devices produce the same label.
     */
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append("LAG").append(" ").append(getLagSummaryName());
        return name.toString();
    }
}
