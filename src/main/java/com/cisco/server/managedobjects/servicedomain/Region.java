package com.cisco.server.managedobjects.servicedomain;

public class Region extends RegionCG {

    public Region() {
    }

    /**
     * Copies the attributes of the given Region; the copy has no identity, parent or partition mask
     * of its own yet.
     */
    public Region(Region original) {
        setRegionName(original.getRegionName());
        setRegionPoints(original.getRegionPoints());
        setRegionType(original.getRegionType());
    }
}
