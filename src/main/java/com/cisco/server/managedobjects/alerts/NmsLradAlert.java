package com.cisco.server.managedobjects.alerts;

import com.cisco.server.managedobjects.common.NmsAlert;

/**
 * The base of the alerts about an LRAD (access point) and one of its radios.
 */
public class NmsLradAlert extends NmsAlert {

    public static final String LRAD_MAC_ADDR = "lradMacAddr";
    public static final String LRAD_SLOT_ID = "lradSlotId";
    public static final String LRAD_NAME = "lradName";

    /** MAC address of the LRAD */
    private String lradMacAddr;

    /** Slot id of the radio */
    private int lradSlotId;

    /** Name of the LRAD */
    private String lradName;

    @Override
    public Class<?> getEntityClass() {
        return NmsLradAlert.class;
    }

    public String getLradMacAddr() {
        return lradMacAddr;
    }

    public void setLradMacAddr(final String lradMacAddr) {
        this.lradMacAddr = lradMacAddr;
    }

    public int getLradSlotId() {
        return lradSlotId;
    }

    public void setLradSlotId(final int lradSlotId) {
        this.lradSlotId = lradSlotId;
    }

    public String getLradName() {
        return lradName;
    }

    public void setLradName(final String lradName) {
        this.lradName = lradName;
    }
}
