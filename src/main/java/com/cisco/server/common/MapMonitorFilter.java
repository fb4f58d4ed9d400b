/*
 * Serializable bundle of public option fields for map monitoring: which bands to read, device
 * fetch, heatmaps, radio stats, basic-only info, selected AP keys and an RSSI cutoff.
 */
package com.cisco.server.common;

import java.io.Serializable;
import java.util.Set;

public class MapMonitorFilter implements Serializable {
	private static final long serialVersionUID = -9043894218021017831L;
	
	private static final int INIT_RSSI_CUTOFF = -75;
    public boolean getDot11aInfo = true;
    public boolean getDot11bInfo = true;
    public boolean fetchFromDevice = false;
    public boolean getRssiHeatmaps = false;
    public boolean getLradIfStats = true;
    public boolean getOnlyBasicInfo = true;
    public Set<String> selectedApKeys;
    public int rssiCutOff = INIT_RSSI_CUTOFF ;  
}
