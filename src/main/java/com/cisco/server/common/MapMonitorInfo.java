package com.cisco.server.common;

import com.cisco.server.managedobjects.servicedomain.ServiceDomain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the map monitor view shows of one service domain: its APs, the radios picked for display,
 * the child floors and the URLs of the RSSI heat map images of each band.
 */
public class MapMonitorInfo implements Serializable {

    public ServiceDomain serviceDomain;

    public List lrads = new ArrayList();

    public List dot11LradIfs = new ArrayList();

    public List campusChildrenDomainList = new ArrayList();

    public List floorMonitorInfoList = new ArrayList();

    public String dot11aRssiHeatmapUrl;

    public String dot11bRssiHeatmapUrl;

    /** The id of the service domain shown. */
    public final long serviceDomainId;

    public MapMonitorInfo(long serviceDomainId) {
        this.serviceDomainId = serviceDomainId;
    }
}
