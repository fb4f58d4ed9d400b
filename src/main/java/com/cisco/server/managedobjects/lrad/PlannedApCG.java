/*
 * Holds a planned access point record as a managed object: its type, name, mode, x/y/z position,
 * azimuth and elevation angles and power levels for each band, antenna settings, dot11n support
 * and a monitor-only mode, plus a lazily created list of related heat map objects. The static
 * constants give defaults, allowed integer codes and position bounds, but every setter stores its
 * value unchecked, so any check against those constants has to happen in calling code. The heat
 * map list is read through getLradIfHeatMaps, which picks its source by whether the object is
 * detached and creates an empty list on first use; the add and remove helpers both go through it.
 * propagatePartitionMask sets and saves the mask, and getObjectName labels the record by its
 * object ID.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract; getEntityClass reports PlannedAp.class, not this class, as the entity type.
 */
public abstract class PlannedApCG extends ManagedObject {

    /** Property class name */
    public static final String CLASSNAME = "PlannedAp";

    // Property: apType

    /** Enumeration Value: AP5212 */
    public static final int ENUM_AP_TYPE_AP5212 = 1;

    /** Enumeration Value: AP5312 */
    public static final int ENUM_AP_TYPE_AP5312 = 2;

    /** Enumeration Value: MIMO */
    public static final int ENUM_AP_TYPE_MIMO = 3;

    /** Enumeration Value: UNKNOWN */
    public static final int ENUM_AP_TYPE_UNKNOWN = 4;

    /** Enumeration Value: AP1100 */
    public static final int ENUM_AP_TYPE_AP1100 = 5; 

    /** Enumeration Value: AP1130 */
    public static final int ENUM_AP_TYPE_AP1130 = 6; 

    /** Enumeration Value: AP1240 */
    public static final int ENUM_AP_TYPE_AP1240 = 7; 

    /** Enumeration Value: AP1200 */
    public static final int ENUM_AP_TYPE_AP1200 = 8; 

    /** Enumeration Value: AP1310 */
    public static final int ENUM_AP_TYPE_AP1310 = 9; 

    /** Enumeration Value: AP1500 */
    public static final int ENUM_AP_TYPE_AP1500 = 10; 

    /** Enumeration Value: AP1250 */
    public static final int ENUM_AP_TYPE_AP1250 = 11; 

    /** Enumeration Value: AP1505 */
    public static final int ENUM_AP_TYPE_AP1505 = 12; 

    /** Enumeration Value: AP3201 */
    public static final int ENUM_AP_TYPE_AP3201 = 13; 

    /** Enumeration Value: AP1520 */
    public static final int ENUM_AP_TYPE_AP1520 = 14; 

    /** Enumeration Value: AP1140 */
    public static final int ENUM_AP_TYPE_AP1140 = 16; 

    /** Count of enumeration values */
    public static final int ENUM_AP_TYPE__COUNT = 15; 

    // Property: apMode

    /** Default value */
    public static final int DEFAULT_AP_MODE = 0; 

    /** Enumeration Value: LOCAL */
    public static final int ENUM_AP_MODE_LOCAL = 0;

    /** Enumeration Value: MONITOR */
    public static final int ENUM_AP_MODE_MONITOR = 1;

    /** Enumeration Value: REAP */
    public static final int ENUM_AP_MODE_REAP = 2; 

    /** Enumeration Value: ROGUE_DETECTOR */
    public static final int ENUM_AP_MODE_ROGUE_DETECTOR = 3;

    /** Enumeration Value: SNIFFER */
    public static final int ENUM_AP_MODE_SNIFFER = 4; 

    /** Enumeration Value: BRIDGE */
    public static final int ENUM_AP_MODE_BRIDGE = 5; 

    /** Count of enumeration values */
    public static final int ENUM_AP_MODE__COUNT = 6; 

    // Property: xlocation

    /** Default value */
    public static final float DEFAULT_XLOCATION = -1; 

    /** Minimum value */
    public static final long MIN_XLOCATION = -99999; 

    /** Maximum value */
    public static final long MAX_XLOCATION = 99999; 

    // Property: ylocation

    /** Default value */
    public static final float DEFAULT_YLOCATION = -1; 

    /** Minimum value */
    public static final long MIN_YLOCATION = -99999; 

    /** Maximum value */
    public static final long MAX_YLOCATION = 99999; 

    // Property: zlocation

    /** Default value */
    public static final float DEFAULT_ZLOCATION = 0; 

    /** Minimum value */
    public static final long MIN_ZLOCATION = -99999; 

    /** Maximum value */
    public static final long MAX_ZLOCATION = 99999; 

    // Property: dot11aAzimAngle

    /** Default value */
    public static final float DEFAULT_DOT11A_AZIM_ANGLE = (float)1.57; 

    // Property: dot11bAzimAngle

    /** Default value */
    public static final float DEFAULT_DOT11B_AZIM_ANGLE = (float)1.57; 

    // Property: dot11aElevAngle

    /** Default value */
    public static final float DEFAULT_DOT11A_ELEV_ANGLE = (float)0; 

    // Property: dot11bElevAngle

    /** Default value */
    public static final float DEFAULT_DOT11B_ELEV_ANGLE = (float)0; 

    // Property: dot11aPowerLevel

    /** Default value */
    public static final int DEFAULT_DOT11A_POWER_LEVEL = 15; 

    // Property: dot11bPowerLevel

    /** Default value */
    public static final int DEFAULT_DOT11B_POWER_LEVEL = 18; 

    // Property: dot11bAntennaType

    /** Default value */
    public static final int DEFAULT_DOT11B_ANTENNA_TYPE = 1; 

    /** Enumeration Value: INTERNAL */
    public static final int ENUM_DOT11B_ANTENNA_TYPE_INTERNAL = 1;

    /** Enumeration Value: EXTERNAL */
    public static final int ENUM_DOT11B_ANTENNA_TYPE_EXTERNAL = 2; 

    /** Count of enumeration values */
    public static final int ENUM_DOT11B_ANTENNA_TYPE__COUNT = 2; 

    // Property: dot11aAntennaMode

    /** Default value */
    public static final int DEFAULT_DOT11A_ANTENNA_MODE = 3; 

    /** Enumeration Value: SECTOR_A */
    public static final int ENUM_DOT11A_ANTENNA_MODE_SECTOR_A = 1;

    /** Enumeration Value: SECTOR_B */
    public static final int ENUM_DOT11A_ANTENNA_MODE_SECTOR_B = 2; 

    /** Enumeration Value: OMNI */
    public static final int ENUM_DOT11A_ANTENNA_MODE_OMNI = 3;

    /** Enumeration Value: NOT_APPLICABLE */
    public static final int ENUM_DOT11A_ANTENNA_MODE_NOT_APPLICABLE = 99; 

    /** Count of enumeration values */
    public static final int ENUM_DOT11A_ANTENNA_MODE__COUNT = 4; 

    // Property: dot11bAntennaDiversity

    /** Default value */
    public static final int DEFAULT_DOT11B_ANTENNA_DIVERSITY = 255; 

    /** Enumeration Value: CONNECTOR_A */
    public static final int ENUM_DOT11B_ANTENNA_DIVERSITY_CONNECTOR_A = 0;

    /** Enumeration Value: CONNECTOR_B */
    public static final int ENUM_DOT11B_ANTENNA_DIVERSITY_CONNECTOR_B = 1;

    /** Enumeration Value: ENABLED */
    public static final int ENUM_DOT11B_ANTENNA_DIVERSITY_ENABLED = 255;

    /** Count of enumeration values */
    public static final int ENUM_DOT11B_ANTENNA_DIVERSITY__COUNT = 3; 

    // Property: dot11nSupport

    /** Default value */
    public static final int DEFAULT_DOT11N_SUPPORT = 0; 

    /** Enumeration Value: DISABLE */
    public static final int ENUM_DOT11N_SUPPORT_DISABLE = 0;

    /** Enumeration Value: ENABLE */
    public static final int ENUM_DOT11N_SUPPORT_ENABLE = 1;

    /** Count of enumeration values */
    public static final int ENUM_DOT11N_SUPPORT__COUNT = 2; 

    // Property: monitorOnlyMode

    /** Default value */
    public static final int DEFAULT_MONITOR_ONLY_MODE = 0; 

    /** Enumeration Value: LOCAL */
    public static final int ENUM_MONITOR_ONLY_MODE_LOCAL = 0;

    /** Enumeration Value: MONITOR */
    public static final int ENUM_MONITOR_ONLY_MODE_MONITOR = 1;

    /** Enumeration Value: REAP */
    public static final int ENUM_MONITOR_ONLY_MODE_REAP = 2; 

    /** Enumeration Value: ROGUE_DETECTOR */
    public static final int ENUM_MONITOR_ONLY_MODE_ROGUE_DETECTOR = 3;

    /** Enumeration Value: SNIFFER */
    public static final int ENUM_MONITOR_ONLY_MODE_SNIFFER = 4; 

    /** Enumeration Value: BRIDGE */
    public static final int ENUM_MONITOR_ONLY_MODE_BRIDGE = 5; 

    /** Count of enumeration values */
    public static final int ENUM_MONITOR_ONLY_MODE__COUNT = 6; 


    /// 
    /// Property get/set
    ///

    public Class<?> getEntityClass() { return PlannedAp.class; }

    // Property: lazyLradIfHeatMaps
    protected List<ManagedObject>  lazyLradIfHeatMaps;
    /**
     * Raw field access: unlike getLradIfHeatMaps, this returns null when no list has been set and
     * never takes the detached path.
     */
    public List<ManagedObject>  getLazyLradIfHeatMaps() { return (lazyLradIfHeatMaps); }
    /**
     * Stores the list reference as given, null included; a null here is replaced by a new empty
     * list on the next getLradIfHeatMaps call.
     */
    public void setLazyLradIfHeatMaps(List<ManagedObject> lazyLradIfHeatMaps) { this.lazyLradIfHeatMaps = lazyLradIfHeatMaps; }

    /**
     * Returns the heat map collection, taking it from a source chosen by detach state. Example: on
     * an attached object with no list yet, the lazy field is null, so a new ArrayList is created,
     * stored and returned, and later calls return that same list.
     */
    public List<ManagedObject>  getLradIfHeatMaps() { 
        List<?>  retList;
        if (isDetached()) {
            // When detached, the collection comes from the base class dereferenceCollection under
            // the key lradIfHeatMaps, which differs from the LRAD_IF_HEAT_MAPS ID string
            // lazyLradIfHeatMaps. A non-null result is returned without being stored in the lazy
            // field.
            retList = (List<?>)(dereferenceCollection("lradIfHeatMaps"));
        } else {
            // Attached objects read the lazy field directly, so callers get the very list the
            // field holds, and changes made through it change this object's collection.
            retList = getLazyLradIfHeatMaps();
        }
        // A null from either source is replaced by an empty list that is also stored in the lazy
        // field, so callers never receive null and adds have a list to go into.
        if (retList == null) {
            retList = new ArrayList<ManagedObject>();
            setLazyLradIfHeatMaps((List<ManagedObject> )retList);
        }
        // Unchecked cast: element types are not checked here, so a list holding other types fails
        // only when an element is later read as a ManagedObject.
        return((List<ManagedObject> ) retList);
    }
    /**
     * Same as setLazyLradIfHeatMaps: replaces the reference rather than copying elements into the
     * current list.
     */
    public void  setLradIfHeatMaps(List<ManagedObject> lradIfHeatMaps) { setLazyLradIfHeatMaps(lradIfHeatMaps); }
    /**
     * Goes through getLradIfHeatMaps so a list always exists first; no duplicate check is made, so
     * adding the same item twice can store it twice.
     */
    public void  addToLradIfHeatMaps(ManagedObject lradIfHeatMapsItem) { getLradIfHeatMaps().add(lradIfHeatMapsItem); }
    /**
     * List.remove(Object) drops only the first element equal to the item and leaves the list
     * unchanged if the item is absent.
     */
    public void  removeFromLradIfHeatMaps(ManagedObject lradIfHeatMapsItem) { getLradIfHeatMaps().remove(lradIfHeatMapsItem); }

    // Property: apType
    protected  int   apType   = 0;
    public  int   getApType() { return (apType); }
    /**
     * apType starts at 0, which is none of the ENUM_AP_TYPE codes (1 to 14, then 16), and the
     * setter accepts any int. ENUM_AP_TYPE__COUNT is 15, the number of codes, not one past the
     * largest code 16, so it cannot size an array indexed by code.
     */
    public void  setApType(int apType) { this.apType = apType; }

    // Property: apName
    protected  String   apName   = null;
    public  String   getApName() { return (apName); }
    public void  setApName(String apName) { this.apName = apName; }

    // Property: apMode
    protected  int   apMode   = DEFAULT_AP_MODE;
    public  int   getApMode() { return (apMode); }
    /**
     * Codes run from ENUM_AP_MODE_LOCAL 0 to ENUM_AP_MODE_BRIDGE 5, six values matching
     * ENUM_AP_MODE__COUNT; the default is LOCAL (0).
     */
    public void  setApMode(int apMode) { this.apMode = apMode; }

    // Property: xlocation
    protected  float   xlocation   = DEFAULT_XLOCATION;
    public  float   getXlocation() { return (xlocation); }
    /**
     * Starts at DEFAULT_XLOCATION (-1). MIN_XLOCATION and MAX_XLOCATION (-99999 to 99999) are not
     * enforced here, so a value such as 150000 is stored as given.
     */
    public void  setXlocation(float xlocation) { this.xlocation = xlocation; }

    // Property: ylocation
    protected  float   ylocation   = DEFAULT_YLOCATION;
    public  float   getYlocation() { return (ylocation); }
    /**
     * Same pattern as xlocation: default -1, with the bounds -99999 to 99999 kept only as
     * constants.
     */
    public void  setYlocation(float ylocation) { this.ylocation = ylocation; }

    // Property: zlocation
    protected  float   zlocation   = DEFAULT_ZLOCATION;
    public  float   getZlocation() { return (zlocation); }
    /**
     * Unlike x and y, z defaults to 0; its bounds are the same -99999 to 99999 and are likewise
     * unchecked.
     */
    public void  setZlocation(float zlocation) { this.zlocation = zlocation; }

    // Property: dot11aAzimAngle
    protected  float   dot11aAzimAngle   = DEFAULT_DOT11A_AZIM_ANGLE;
    public  float   getDot11aAzimAngle() { return (dot11aAzimAngle); }
    /**
     * Both bands' azimuth angles default to 1.57 and both elevation angles to 0; the a and b
     * values are separate fields, so setting one band leaves the other unchanged.
     */
    public void  setDot11aAzimAngle(float dot11aAzimAngle) { this.dot11aAzimAngle = dot11aAzimAngle; }

    // Property: dot11bAzimAngle
    protected  float   dot11bAzimAngle   = DEFAULT_DOT11B_AZIM_ANGLE;
    public  float   getDot11bAzimAngle() { return (dot11bAzimAngle); }
    public void  setDot11bAzimAngle(float dot11bAzimAngle) { this.dot11bAzimAngle = dot11bAzimAngle; }

    // Property: dot11aElevAngle
    protected  float   dot11aElevAngle   = DEFAULT_DOT11A_ELEV_ANGLE;
    public  float   getDot11aElevAngle() { return (dot11aElevAngle); }
    public void  setDot11aElevAngle(float dot11aElevAngle) { this.dot11aElevAngle = dot11aElevAngle; }

    // Property: dot11bElevAngle
    protected  float   dot11bElevAngle   = DEFAULT_DOT11B_ELEV_ANGLE;
    public  float   getDot11bElevAngle() { return (dot11bElevAngle); }
    public void  setDot11bElevAngle(float dot11bElevAngle) { this.dot11bElevAngle = dot11bElevAngle; }

    // Property: dot11aPowerLevel
    protected  int   dot11aPowerLevel   = DEFAULT_DOT11A_POWER_LEVEL;
    public  int   getDot11aPowerLevel() { return (dot11aPowerLevel); }
    /**
     * The default power differs by band: dot11a starts at 15 and dot11b at 18, and no range is
     * checked on either.
     */
    public void  setDot11aPowerLevel(int dot11aPowerLevel) { this.dot11aPowerLevel = dot11aPowerLevel; }

    // Property: dot11bPowerLevel
    protected  int   dot11bPowerLevel   = DEFAULT_DOT11B_POWER_LEVEL;
    public  int   getDot11bPowerLevel() { return (dot11bPowerLevel); }
    public void  setDot11bPowerLevel(int dot11bPowerLevel) { this.dot11bPowerLevel = dot11bPowerLevel; }

    // Property: dot11bAntennaType
    protected  int   dot11bAntennaType   = DEFAULT_DOT11B_ANTENNA_TYPE;
    public  int   getDot11bAntennaType() { return (dot11bAntennaType); }
    /**
     * Codes are ENUM_DOT11B_ANTENNA_TYPE_INTERNAL 1, which is the default, and EXTERNAL 2.
     */
    public void  setDot11bAntennaType(int dot11bAntennaType) { this.dot11bAntennaType = dot11bAntennaType; }

    // Property: dot11aAntennaMode
    protected  int   dot11aAntennaMode   = DEFAULT_DOT11A_ANTENNA_MODE;
    public  int   getDot11aAntennaMode() { return (dot11aAntennaMode); }
    /**
     * Codes are SECTOR_A 1, SECTOR_B 2, OMNI 3 (the default) and NOT_APPLICABLE 99.
     * ENUM_DOT11A_ANTENNA_MODE__COUNT is 4, the number of codes, so it cannot bound the code
     * values.
     */
    public void  setDot11aAntennaMode(int dot11aAntennaMode) { this.dot11aAntennaMode = dot11aAntennaMode; }

    // Property: dot11bAntennaDiversity
    protected  int   dot11bAntennaDiversity   = DEFAULT_DOT11B_ANTENNA_DIVERSITY;
    public  int   getDot11bAntennaDiversity() { return (dot11bAntennaDiversity); }
    /**
     * Codes are CONNECTOR_A 0, CONNECTOR_B 1 and ENABLED 255, which is also the default; the three
     * codes match ENUM_DOT11B_ANTENNA_DIVERSITY__COUNT.
     */
    public void  setDot11bAntennaDiversity(int dot11bAntennaDiversity) { this.dot11bAntennaDiversity = dot11bAntennaDiversity; }

    // Property: dot11aAntennaName
    protected  String   dot11aAntennaName   = null;
    public  String   getDot11aAntennaName() { return (dot11aAntennaName); }
    /**
     * The antenna names are free strings, null until set, and nothing in this class ties them to
     * the antenna type or mode codes.
     */
    public void  setDot11aAntennaName(String dot11aAntennaName) { this.dot11aAntennaName = dot11aAntennaName; }

    // Property: dot11bAntennaName
    protected  String   dot11bAntennaName   = null;
    public  String   getDot11bAntennaName() { return (dot11bAntennaName); }
    public void  setDot11bAntennaName(String dot11bAntennaName) { this.dot11bAntennaName = dot11bAntennaName; }

    // Property: dot11nSupport
    protected  int   dot11nSupport   = DEFAULT_DOT11N_SUPPORT;
    public  int   getDot11nSupport() { return (dot11nSupport); }
    /**
     * DISABLE 0 is the default and ENABLE 1 is the only other code.
     */
    public void  setDot11nSupport(int dot11nSupport) { this.dot11nSupport = dot11nSupport; }

    // Property: monitorOnlyMode
    protected  int   monitorOnlyMode   = DEFAULT_MONITOR_ONLY_MODE;
    public  int   getMonitorOnlyMode() { return (monitorOnlyMode); }
    /**
     * Uses the same six code values as apMode (LOCAL 0 to BRIDGE 5) under its own constant names
     * and also defaults to LOCAL; the two fields are set independently of each other.
     */
    public void  setMonitorOnlyMode(int monitorOnlyMode) { this.monitorOnlyMode = monitorOnlyMode; }

    // Property ID Definitions
    public static final String LRAD_IF_HEAT_MAPS = "lazyLradIfHeatMaps";
    /**
     * From here on each ID equals its field name; the heat map ID above names the lazy field, not
     * the lradIfHeatMaps key used on the detached path.
     */
    public static final String AP_TYPE = "apType";
    public static final String AP_NAME = "apName";
    public static final String AP_MODE = "apMode";
    public static final String XLOCATION = "xlocation";
    public static final String YLOCATION = "ylocation";
    public static final String ZLOCATION = "zlocation";
    public static final String DOT11A_AZIM_ANGLE = "dot11aAzimAngle";
    public static final String DOT11B_AZIM_ANGLE = "dot11bAzimAngle";
    public static final String DOT11A_ELEV_ANGLE = "dot11aElevAngle";
    public static final String DOT11B_ELEV_ANGLE = "dot11bElevAngle";
    public static final String DOT11A_POWER_LEVEL = "dot11aPowerLevel";
    public static final String DOT11B_POWER_LEVEL = "dot11bPowerLevel";
    public static final String DOT11B_ANTENNA_TYPE = "dot11bAntennaType";
    public static final String DOT11A_ANTENNA_MODE = "dot11aAntennaMode";
    public static final String DOT11B_ANTENNA_DIVERSITY = "dot11bAntennaDiversity";
    public static final String DOT11A_ANTENNA_NAME = "dot11aAntennaName";
    public static final String DOT11B_ANTENNA_NAME = "dot11bAntennaName";
    public static final String DOT11N_SUPPORT = "dot11nSupport";
    public static final String MONITOR_ONLY_MODE = "monitorOnlyMode";


    /**
     * This routine is called from ObjectManger to propagate a partition mask
     * to a contained object.  The mask is not propagated to any children which
     * must be set explicitly.
     */
    public void propagatePartitionMask(PartitionMask partMask) throws InternalException, ObjectNotFoundException, ValidationException 
    {
        // Invoke default processing on base class
        super.propagatePartitionMask(partMask);

        // Set the specified mask on this object
        setPartitionMask(partMask);
        // Calls ObjectManager.saveObject after the mask is assigned, so the save sees the new
        // mask. The result is cast and discarded, and the cast throws ClassCastException only if a
        // non-null object of another class comes back.
        PlannedApCG.class.cast(ObjectManager.getInstance().saveObject(this));
    }

    /** Returns a concise string describing this managed object (usually the class
      * name and key) to use in log messages. */
    public String getObjectName()
    {
        // Return the object name with the object ID 
        StringBuilder retString = new StringBuilder();
        retString.append(CLASSNAME + " ");
        // Labels by the base class object ID rather than by apName; for example, an object whose
        // ID is 42 gives PlannedAp 42.
        retString.append(getObjectId());
        return retString.toString();
    }
}
