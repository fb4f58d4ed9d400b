package com.cisco.server.common;

import java.io.Serializable;

/**
 * An LRAD radio that hears a client station, with the RSSI it hears it at.
 */
public class MobileStationApRssiDataDetails implements Serializable {
    public long lradObjId;
    public long lradIfObjId;
    public String lradName;
    public String lradMacAddress;
    public int lradSlotId;
    public int lradIfType;
    public String fqsdn;
    public long domainObjId;
    public int lradAntennaIndex;
    public int rssi;
    public int lastHeard;
    public String debugInfo;
    public long recvTimestamp;
}
