package com.cisco.server.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds location hierarchy names. Any null level is left out of the arrays and the display string.
 */
public class AesHierarchyHolder {
    private String designName;
    private String groupName;
    private String buildingName;
    private String floorName;
    private String coverageArea;
    private int containerTypeCode;
    private String marker;
    
    /**
     * Constructs a new AesHierarchyHolder
     */
    public AesHierarchyHolder() {
    	super();
    }
    
    /**
     * Constructs a new AesHierarchyHolder
     * @param holder the holder to copy
     */
    public AesHierarchyHolder(AesHierarchyHolder holder) {
    	// containerTypeCode is not copied. getContainerTypeCode derives it again from the copied
    	// names.
    	super();
    	designName = holder.getDesignName();
    	groupName = holder.getGroupName();
    	buildingName = holder.getBuildingName();
    	floorName = holder.getFloorName();
    	coverageArea = holder.getCoverageAreaName();
    	marker = holder.getMarker();
    }

    /**
     * @return Returns the marker.
     */
    public String getMarker() {
        return marker;
    }
    
    /**
     * @return Returns the coverageArea.
     */
    public String getCoverageAreaName() {
        return coverageArea;
    }
    /**
     * @return Returns the floor.
     */
    public String getFloorName() {
        return floorName;
    }
    /**
     * @return Returns the buildingName.
     */
    public String getBuildingName() {
        return buildingName;
    }
    /**
     * @return Returns the groupName.
     */
    public String getGroupName() {
        return groupName;
    }
    /**
     * @return Returns the designName.
     */
    public String getDesignName() {
        return designName;
    }
    /**
     * @param coverageArea The coverageArea to set.
     */
    public void setCoverageAreaName(String coverageArea) {
        this.coverageArea = coverageArea;
    }
    /**
     * @param floor The floor to set.
     */
    public void setFloorName(String floor) {
        this.floorName = floor;
    }
    /**
     * @param buildingName The buildingName to set.
     */
    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
	/**
	 * @param groupName The groupName to set.
	 */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
	/**
	 * @param systemName The designName to set.
	 */
    public void setDesignName(String systemName) {
        this.designName = systemName;
    }
    
    /**
     * @param marker The marker to set.
     */
    public void setMarker(String marker) {
        this.marker = marker;
    }
    
    /**
     * Returns an Object array containing the various hierarchy element names.
     * Returned objects reference one of the following holder attributes in this order:
     * [design||building],[group],[building],[floor],[coveragearea],[marker]
     * e.g., 
     * location Americas -> USA -> RTP -> Bldg12 -> F1 -> C3 -> AccessPoint1
     * will return String[6] containing:
     * { Americas, Americas_Group, Bldg12, F1, C3, AccessPoint1 } 
     * @return The values as they exist as LBS attributes.
     */
    public Object[] toLBSArray() {
    	// The first element is the design name, or the building name when there is no design. The
    	// group element is "<design>_Group" only when both design and building are set, and
    	// "<building>_Group" when only the building is set. For example, design D, building B and
    	// floor F give {D, D_Group, B, F}. Building B alone gives {B, B_Group, B}.
    	List result = new ArrayList();
    	if (designName != null) {
    		result.add(designName);
    	} else if (buildingName != null) {
    		result.add(buildingName);
    	}
    	
    	if (designName != null) {
    		if (buildingName != null) {
    			result.add(designName + "_Group");
    		}
    	} else if (buildingName != null) {
    		result.add(buildingName + "_Group");
    	}    	
    		
    	if (buildingName != null) { result.add(buildingName); }
    	if (floorName != null) { result.add(floorName); }
    	if (coverageArea != null) { result.add(coverageArea); }
    	if (marker != null) { result.add(marker); }
    	// The cast succeeds because toArray receives a String[] and so returns one.
    	return (String[]) result.toArray(new String[]{});
    }

    /**
     * Returns an Object array containing the various hierarchy element names.
     * Returned objects reference one of the following holder attributes in this order:
     * [design],[building],[floor],[coveragearea],[marker]
     * e.g., 
     * location Americas -> USA -> RTP -> Bldg12 -> F1 -> C3 -> AccessPoint1
     * will return String[5] containing:
     * { Americas, Bldg12, F1, C3, AccessPoint1 } 
     * @return The values as they exist as NMS name attributes.
     */
    public Object[] toNMSArray() {
    	List result = new ArrayList();
    	
    	if (designName != null) { result.add(designName); }
    	if (buildingName != null) { result.add(buildingName); }
    	if (floorName != null) { result.add(floorName); }
    	if (coverageArea != null) { result.add(coverageArea); }
    	if (marker != null) { result.add(marker); }
    	return (String[]) result.toArray(new String[]{});
    }
    
    /**
     * 
     * @return The string representation of this object.
     */
    public String toDisplayableNames() {
    	// For example, design D, building B and floor F give "D > B > F". All-null fields give "".
    	String s = "";
    	String[] names = (String[])toNMSArray();
    	for (int i=0; i < names.length; i++) {
    		s += names[i];
    		if (i < names.length-1) {
    			s += " > ";
    		}
    	}
    	return s;
    }


	// The most specific set level decides: design 3, building 2, floor 0, coverage area 1.
	public int getContainerTypeCode() {
		// Later checks overwrite earlier ones, so the last non-null level in this sequence wins.
		// Design plus floor gives 0, and floor plus coverage area gives 1. When every name is
		// null, the previously stored code is returned, which is 0 for a new holder.
		if (designName != null) {
			this.containerTypeCode = 3;
		}
		if (buildingName != null) {
			this.containerTypeCode = 2;
		}
		if (floorName != null) {
			this.containerTypeCode = 0;
		}
		if (coverageArea != null) {
			this.containerTypeCode = 1;
		}
		return this.containerTypeCode;
	}
}
