package com.cisco.server.managedobjects.servicedomain;

public class CoverageArea extends CoverageAreaCG {

    public CoverageArea() {
    }

    /**
     * Copies the attributes of the given CoverageArea; the copy has no identity, parent or partition mask
     * of its own yet.
     */
    public CoverageArea(CoverageArea original) {
        setCoverageAreaName(original.getCoverageAreaName());
        setCoverageAreaPoints(original.getCoverageAreaPoints());
        setCoverageAreaType(original.getCoverageAreaType());
    }
}
