/*
 * Holds one stored heat map for a planned AP. It records the heat map type and radio band, the
 * campus, building and floor ids, a grid given by bin size, X and Y bin counts and corner
 * coordinates, an RSSI byte array, and path-loss and client power settings. It is a ManagedObject,
 * with no device IP handling. The planned AP is a lazily loaded reference: getPlannedAp
 * dereferences it when this object is detached and otherwise returns the stored field. The name is
 * built from the object id alone.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfHeatMapCG extends ManagedObject
{
    public static final String  CLASSNAME = "LradIfHeatMap";

    // the planned AP to which this heat map corresponds
    protected PlannedAp        lazyPlannedAp;
    /**
     * This name is the lazy field's name, which differs from the "plannedAp" name that
     * getPlannedAp dereferences when detached.
     */
    public static final String  PLANNED_AP        = "lazyPlannedAp";


    /**
     * Starts at 0, while the named heat map types are 1 and 2. __COUNT gives how many types there
     * are.
     */
    protected int        heatmapType = 0;
    public static final int ENUM_HEATMAP_TYPE_COVERAGE = 1;
    public static final int ENUM_HEATMAP_TYPE_LOCATION = 2;
    public static final int ENUM_HEATMAP_TYPE__COUNT = 2;
    /**
     * Defaults to 802_11A. Unlike heatmapType, the interface types start at 0, so this default is
     * a named value.
     */
    protected int        heatmapIfType = ENUM_HEATMAP_IF_TYPE_802_11A;
    public static final int ENUM_HEATMAP_IF_TYPE_802_11A = 0;
    public static final int ENUM_HEATMAP_IF_TYPE_802_11B = 1;
    public static final int ENUM_HEATMAP_IF_TYPE__COUNT = 2;

    protected long       campusId = 0L;
    public static final String  CAMPUS_ID        = "campusId";
    protected long        buildingId = 0L;
    public static final String  BUILDING_ID        = "buildingId";
    protected long        floorId = 0L;
    public static final String  FLOOR_ID        = "floorId";
    /**
     * The forward reference works because DEFAULT_BINSIZE is a static constant, so binsize starts
     * at 0.0f.
     */
    protected float        binsize = DEFAULT_BINSIZE;
    public static final float DEFAULT_BINSIZE = 0.0f;
    public static final String  BINSIZE        = "binsize";
    /**
     * The bin counts and the corner coordinates below all start at zero until they are set.
     */
    protected int        xbinCount = 0;
    public static final String  XBIN_COUNT        = "xbinCount";
    protected int        ybinCount = 0;
    public static final String  YBIN_COUNT        = "ybinCount";
    protected float        xcorner = 0.0f;
    public static final String  XCORNER        = "xcorner";
    protected float        ycorner = 0.0f;
    public static final String  YCORNER        = "ycorner";

    /**
     * Null until set. The accessors hand the same array in and out with no copy, so changes made
     * through either side are shared.
     */
    protected byte[]        rssi = null;
    public static final String  RSSI        = "rssi";


    protected float        heatmapTxPowerDbm = 0.0f;
    public static final String  HEATMAP_TX_POWER_DBM        = "heatmapTxPowerDbm";


    /**
     * Starts at the 7.0f default through the forward-referenced static constant.
     */
    protected float        plModelStdDevDb = DEFAULT_PL_MODEL_STD_DEV_DB;
    public static final float DEFAULT_PL_MODEL_STD_DEV_DB = 7.0f;

    /** If set, then sweep client TX power while making heat map for
     * location */
    protected boolean        sweepClientTxPowerForLocation = DEFAULT_SWEEP_CLIENT_TX_POWER_FOR_LOCATION;
    /**
     * Off by default, so a new heat map does not sweep client power until the flag is set.
     */
    public static final boolean DEFAULT_SWEEP_CLIENT_TX_POWER_FOR_LOCATION = false;
    /**
     * These name strings label the two fields declared above them.
     */
    public static final String  PL_MODEL_STD_DEV_DB        = "plModelStdDevDb";
    public static final String  SWEEP_CLIENT_TX_POWER_FOR_LOCATION        = "sweepClientTxPowerForLocation";

    /**
     * This is the LradIfHeatMap specific implementation of the method
     * to retrieve the appropriate Entity object.
     */
    public Class<?> getEntityClass() 
    { 
        return LradIfHeatMap.class;
    }

    /**
     * Return the lazy loaded attribute. Don't use this unless 
     * you know you need it.
     */
    public PlannedAp getLazyPlannedAp() 
    {
        // Returns the field directly with no detached check, unlike getPlannedAp.
        return lazyPlannedAp;
    }
     
    /**
     * Set the lazy loaded attribute. 
     */ 
    public void setLazyPlannedAp(PlannedAp value)
    {
        lazyPlannedAp = value;
    }

    /**
     * Get the attribute planned-ap. A detached object dereferences it.
     */
    public PlannedAp getPlannedAp() 
    {
	// A detached object resolves the reference with dereferenceObject and casts the result to
	// PlannedAp. An attached one returns the lazy field.
	return isDetached() ? 
 	    (PlannedAp)dereferenceObject("plannedAp") : getLazyPlannedAp();
    }
    
    /**
     * Set the attribute planned-ap. 
     */
    public void setPlannedAp(PlannedAp value)
    {
        // Always writes the lazy field. A detached object's getPlannedAp still dereferences
        // instead of returning this value.
        setLazyPlannedAp(value);
    }

    public int getHeatmapType() 
    {
        return heatmapType;
    }
    
    public void setHeatmapType(int value)
    {
        heatmapType = value;
    }

    public int getHeatmapIfType() 
    {
        return heatmapIfType;
    }
    
    public void setHeatmapIfType(int value)
    {
        heatmapIfType = value;
    }

    /**
     * The campus id.
     */ 
    public long getCampusId() 
    {
        return campusId;
    }

    public void setCampusId(long value)
    {
        campusId = value;
    }

    /**
     * The building id.
     */ 
    public long getBuildingId() 
    {
        return buildingId;
    }

    public void setBuildingId(long value)
    {
        buildingId = value;
    }

    /**
     * The floor id.
     */ 
    public long getFloorId() 
    {
        return floorId;
    }

    public void setFloorId(long value)
    {
        floorId = value;
    }

    public float getBinsize() 
    {
        return binsize;
    }
    
    public void setBinsize(float value)
    {
        binsize = value;
    }

    /**
     * The X-axis bin count.
     */ 
    public int getXbinCount() 
    {
        return xbinCount;
    }

    public void setXbinCount(int value)
    {
        xbinCount = value;
    }

    /**
     * The Y-axis bin count.
     */ 
    public int getYbinCount() 
    {
        return ybinCount;
    }

    public void setYbinCount(int value)
    {
        ybinCount = value;
    }

    /**
     * The X corner.
     */ 
    public float getXcorner() 
    {
        return xcorner;
    }

    public void setXcorner(float value)
    {
        xcorner = value;
    }

    /**
     * The Y corner.
     */ 
    public float getYcorner() 
    {
        return ycorner;
    }

    public void setYcorner(float value)
    {
        ycorner = value;
    }

    public byte[] getRssi() 
    {
        // Returns the stored array itself, so a caller that edits it changes this object's data.
        return rssi;
    }
    
    public void setRssi(byte[] value)
    {
        // Keeps the caller's array by reference, and null is accepted.
        rssi = value;
    }

    public float getHeatmapTxPowerDbm() 
    {
        return heatmapTxPowerDbm;
    }
    
    public void setHeatmapTxPowerDbm(float value)
    {
        heatmapTxPowerDbm = value;
    }

    public float getPlModelStdDevDb() 
    {
        return plModelStdDevDb;
    }
    
    public void setPlModelStdDevDb(float value)
    {
        plModelStdDevDb = value;
    }

    public boolean getSweepClientTxPowerForLocation() 
    {
        return sweepClientTxPowerForLocation;
    }
    
    public void setSweepClientTxPowerForLocation(boolean value)
    {
        sweepClientTxPowerForLocation = value;
    }

    //==================================================================
    // virtual and utility methods
    //==================================================================
    /**
     * This method is used to change the partition of this object and 
     * all of its descendents to match the input parameter
     */
    public void  propagatePartitionMask(PartitionMask newPartitionMask)
			      throws InternalException, ObjectNotFoundException,
			             ValidationException
    {
        // The base propagation runs first, then the mask is set and the object saved. The save
        // result must be an instance of this type for the cast to succeed.
        super.propagatePartitionMask(newPartitionMask);
        
        // simply set the new partition mask that is passed in
        setPartitionMask(newPartitionMask);
            
        // Save the modified object
        LradIfHeatMapCG lradIfHeatMap = 
            (LradIfHeatMapCG)ObjectManager.getInstance().saveObject(this);
    }

    
    /**
     * Returns the object name built from the object id.
     */ 
    public String getObjectName()
    { 
        StringBuilder buf = new StringBuilder();
        // Example: object id 42 gives "LradIfHeatMap 42", since the planned AP and location fields
        // are not part of the name.
        buf.append(CLASSNAME).append(" ").append(getObjectId());
        return buf.toString();
    }




}
