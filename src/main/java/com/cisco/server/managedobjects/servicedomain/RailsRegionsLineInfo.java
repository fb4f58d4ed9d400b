package com.cisco.server.managedobjects.servicedomain;

public class RailsRegionsLineInfo extends RailsRegionsLineInfoCG {

    public RailsRegionsLineInfo() {
    }

    /**
     * Copies the attributes of the given RailsRegionsLineInfo; the copy has no identity, parent or partition mask
     * of its own yet.
     */
    public RailsRegionsLineInfo(RailsRegionsLineInfo original) {
        setStartX(original.getStartX());
        setStartY(original.getStartY());
        setBinFt(original.getBinFt());
        setData(original.getData());
    }
}
