package com.cisco.server.events;

import java.net.InetSocketAddress;

import org.snmp4j.PDU;

/**
 * A decoded trap PDU together with the address it came from and the time it was received.
 */
public class ReceivedPDUInfo {

    private PDU pdu;
    private InetSocketAddress address;
    private long receiveTime;

    public ReceivedPDUInfo(PDU pdu, InetSocketAddress address, long receiveTime) {
        this.pdu = pdu;
        this.address = address;
        this.receiveTime = receiveTime;
    }

    public PDU getPdu() {
        return pdu;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public long getReceiveTime() {
        return receiveTime;
    }
}
