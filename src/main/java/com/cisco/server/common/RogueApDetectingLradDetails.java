package com.cisco.server.common;

import java.io.Serializable;

/**
 * An LRAD radio that detects a rogue AP, with what it hears of it.
 */
public class RogueApDetectingLradDetails implements Serializable {
    public long lradObjId;
    public long lradIfObjId;
    public String lradName;
    public String lradMacAddress;
    public int lradSlotId;
    public int lradIfType;
    public String fqsdn;
    public long domainObjId;
    public int channelNumber;
    public String ssId;
    public int rssi;
    public int snr;
    public int containmentMode;
    public int containingChannelCount;
    public String containingChannelNumbers;
    public int lastHeard;
    public int wepMode;
    public int wpaMode;
    public int preamble;
}
