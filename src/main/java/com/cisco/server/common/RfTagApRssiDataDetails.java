package com.cisco.server.common;

import java.io.Serializable;

/**
 * An LRAD radio that hears an RF tag, with the RSSI it hears it at.
 */
public class RfTagApRssiDataDetails implements Serializable {
    public long lradObjId;
    public long lradIfObjId;
    public String lradName;
    public String lradMacAddress;
    public int lradSlotId;
    public int lradIfType;
    public String fqsdn;
    public long domainObjId;
    public int rssi;
    public int snr;
    public int lastHeard;
}
