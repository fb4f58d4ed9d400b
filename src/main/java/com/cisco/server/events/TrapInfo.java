package com.cisco.server.events;

/**
 * An entry of a TrapHandler's queue: the trap type and the received PDU.
 */
public class TrapInfo {

    private String trapType;
    private ReceivedPDUInfo pduInfo;

    public TrapInfo(String trapType, ReceivedPDUInfo pduInfo) {
        this.trapType = trapType;
        this.pduInfo = pduInfo;
    }

    public String getTrapType() {
        return trapType;
    }

    public ReceivedPDUInfo getPduInfo() {
        return pduInfo;
    }
}
