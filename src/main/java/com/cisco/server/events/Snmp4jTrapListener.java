/*
 * Takes raw trap datagrams from the PDU file buffer on one daemon thread, decodes them with
 * snmp4j's message dispatcher (using the mediation service's SNMPv1, v2c and v3 models) and hands
 * each decoded trap, with its source address and arrival time, to the trap dispatcher.
 */
package com.cisco.server.events;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PDUFileBuffer;
import com.cisco.common.util.ReceivedRawPDUInfo;
import com.cisco.server.services.MediationService;

import java.net.InetSocketAddress;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.TransportStateReference;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.AbstractTransportMapping;

public class Snmp4jTrapListener implements CommandResponder {

    private TrapDispatcher trapDispatcher;
    private PDUFileBuffer pduFileBuffer;
    private MessageDispatcherImpl messageDispatcher;
    private BufferTransport transport = new BufferTransport();

    // Source and arrival time of the datagram being decoded; only used on the listener thread,
    // since the message dispatcher calls processPdu before processMessage returns.
    private InetSocketAddress currentAddress;
    private long currentReceiveTime;

    public Snmp4jTrapListener(TrapDispatcher trapDispatcher, PDUFileBuffer pduFileBuffer,
                              MediationService mediationService) {
        this.trapDispatcher = trapDispatcher;
        this.pduFileBuffer = pduFileBuffer;
        this.messageDispatcher = new MessageDispatcherImpl();
        if (mediationService != null) {
            mediationService.populateMessageProcessingModels(messageDispatcher);
        } else {
            messageDispatcher.addMessageProcessingModel(new MPv1());
            messageDispatcher.addMessageProcessingModel(new MPv2c());
        }
        messageDispatcher.addCommandResponder(this);
    }

    /**
     * Starts the daemon thread that drains the PDU file buffer.
     */
    public void listen() {
        Thread listenerThread = new Thread(new Runnable() {
            public void run() {
                receivePDUs();
            }
        });
        listenerThread.setDaemon(true);
        listenerThread.setName("Snmp4jTrapListener");
        listenerThread.start();
    }

    protected void receivePDUs() {
        while (true) {
            try {
                ReceivedRawPDUInfo raw = pduFileBuffer.getPDU();
                currentAddress = raw.getAddress();
                currentReceiveTime = raw.getReceiveTime();
                UdpAddress peer = new UdpAddress(currentAddress.getAddress(), currentAddress.getPort());
                messageDispatcher.processMessage(transport, peer, raw.getBuffer(), null);
            } catch (Throwable t) {
                // A PDU that cannot be decoded is logged and dropped.
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "Snmp4jTrapListener", "receivePDUs", t);
            }
        }
    }

    /**
     * Called by the message dispatcher for each decoded PDU; only traps (v1 and v2) are passed on.
     */
    public void processPdu(CommandResponderEvent event) {
        PDU pdu = event.getPDU();
        if (pdu == null)
            return;
        int type = pdu.getType();
        if (type != PDU.TRAP && type != PDU.V1TRAP)
            return;
        event.setProcessed(true);
        try {
            trapDispatcher.dispatchTrap(new ReceivedPDUInfo(pdu, currentAddress, currentReceiveTime));
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "Snmp4jTrapListener", "processPdu", e);
        }
    }

    /**
     * The transport the message dispatcher sees for datagrams taken from the PDU file buffer: the
     * receiver already read them, and a trap needs no reply, so nothing is ever sent or listened to.
     */
    private static class BufferTransport extends AbstractTransportMapping<UdpAddress> {
        public Class<? extends Address> getSupportedAddressClass() {
            return UdpAddress.class;
        }

        public void sendMessage(UdpAddress address, byte[] message, TransportStateReference tmStateReference) {
        }

        public void close() {
        }

        public void listen() {
        }

        public UdpAddress getListenAddress() {
            return null;
        }

        public boolean isListening() {
            return true;
        }
    }
}
