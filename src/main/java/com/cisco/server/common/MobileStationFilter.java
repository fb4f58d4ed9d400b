package com.cisco.server.common;

import java.io.Serializable;

/**
 * Selects the client stations (by MAC address) or the stations heard by one LRAD radio.
 */
public class MobileStationFilter implements Serializable {
    public String mobileStationMacAddress;
    public String lradMacAddress;
    public int lradIfSlotId;
}
