/*
 * Holds the DHCP traffic counters reported for one device and DHCP server: the server address, a
 * proxy flag, packet counts for each message type, a transmit-failure count, and two long values
 * for the last request sent and the last response received. There is no constructor, so every
 * field starts at its Java default (a null address, false, and zero) until a setter fills it. The
 * class only stores and exposes values. propagatePartitionMask saves it through ObjectManager, and
 * getObjectName labels it by the device and server addresses.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class DhcpStatisticsCG extends DeviceObject
{
    public static final String CLASSNAME = "DhcpStatistics";
    /**
     * The server address appears after the slash in getObjectName; while it is unset the name ends
     * in "/null".
     */
    protected String dhcpServerIP;
    /**
     * This field is separate from dhcpProxy in DhcpGeneralCG; nothing here keeps the two in step.
     */
    protected boolean proxy;
    /**
     * The counters are int, and each setter overwrites the stored count rather than adding to it,
     * accepting any value including negatives.
     */
    protected int discoverPackets;
    protected int requestPackets;
    protected int declinePackets;
    protected int informPackets;
    protected int releasePackets;
    protected int replyPackets;
    protected int offerPackets;
    protected int ackPackets;
    protected int nakPackets;
    protected int txFailPackets;
    /**
     * Both long values are stored exactly as given; this class fixes no unit for them.
     */
    protected long lastRespReceived;
    protected long lastReqSent;
    /**
     * The property-name strings match the field names exactly, including the capitalised IP in
     * dhcpServerIP.
     */
    public static final String DHCP_SERVER_IP = "dhcpServerIP";
    public static final String PROXY = "proxy";
    public static final String DISCOVER_PACKETS = "discoverPackets";
    public static final String REQUEST_PACKETS = "requestPackets";
    public static final String DECLINE_PACKETS = "declinePackets";
    public static final String INFORM_PACKETS = "informPackets";
    public static final String RELEASE_PACKETS = "releasePackets";
    public static final String REPLY_PACKETS = "replyPackets";
    public static final String OFFER_PACKETS = "offerPackets";
    public static final String ACK_PACKETS = "ackPackets";
    public static final String NAK_PACKETS = "nakPackets";
    public static final String TX_FAIL_PACKETS = "txFailPackets";
    public static final String LAST_RESP_RECEIVED = "lastRespReceived";
    public static final String LAST_REQ_SENT = "lastReqSent";

    public Class<?> getEntityClass()
    {
        return DhcpStatistics.class;
    }

    public String getDhcpServerIP()
    {
        return dhcpServerIP;
    }

    public void setDhcpServerIP(String dhcpServerIP)
    {
        this.dhcpServerIP = dhcpServerIP;
    }

    public boolean getProxy()
    {
        return proxy;
    }

    public void setProxy(boolean proxy)
    {
        this.proxy = proxy;
    }

    public int getDiscoverPackets()
    {
        return discoverPackets;
    }

    public void setDiscoverPackets(int discoverPackets)
    {
        this.discoverPackets = discoverPackets;
    }

    public int getRequestPackets()
    {
        return requestPackets;
    }

    public void setRequestPackets(int requestPackets)
    {
        this.requestPackets = requestPackets;
    }

    public int getDeclinePackets()
    {
        return declinePackets;
    }

    public void setDeclinePackets(int declinePackets)
    {
        this.declinePackets = declinePackets;
    }

    public int getInformPackets()
    {
        return informPackets;
    }

    public void setInformPackets(int informPackets)
    {
        this.informPackets = informPackets;
    }

    public int getReleasePackets()
    {
        return releasePackets;
    }

    public void setReleasePackets(int releasePackets)
    {
        this.releasePackets = releasePackets;
    }

    public int getReplyPackets()
    {
        return replyPackets;
    }

    public void setReplyPackets(int replyPackets)
    {
        this.replyPackets = replyPackets;
    }

    public int getOfferPackets()
    {
        return offerPackets;
    }

    public void setOfferPackets(int offerPackets)
    {
        this.offerPackets = offerPackets;
    }

    public int getAckPackets()
    {
        return ackPackets;
    }

    public void setAckPackets(int ackPackets)
    {
        this.ackPackets = ackPackets;
    }

    public int getNakPackets()
    {
        return nakPackets;
    }

    public void setNakPackets(int nakPackets)
    {
        this.nakPackets = nakPackets;
    }

    public int getTxFailPackets()
    {
        return txFailPackets;
    }

    public void setTxFailPackets(int txFailPackets)
    {
        this.txFailPackets = txFailPackets;
    }

    public long getLastRespReceived()
    {
        return lastRespReceived;
    }

    public void setLastRespReceived(long lastRespReceived)
    {
        this.lastRespReceived = lastRespReceived;
    }

    public long getLastReqSent()
    {
        return lastReqSent;
    }

    public void setLastReqSent(long lastReqSent)
    {
        this.lastReqSent = lastReqSent;
    }

    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        // The mask is set before the save so the stored copy carries it.
        setPartitionMask(partitionMask);
        ObjectManager objMgr = ObjectManager.getInstance();
        DhcpStatisticsCG saved = (DhcpStatisticsCG)objMgr.saveObject(this);
    }

    public String getObjectName()
    {
        // The name has the form "DHCP Statistics <device address>/<server address>", so device A
        // with server B gives "DHCP Statistics A/B".
        StringBuilder nameSb = new StringBuilder();
        nameSb.append("DHCP Statistics ");
        nameSb.append(getDeviceIpAddress());
        nameSb.append("/" + getDhcpServerIP());
        return nameSb.toString();
    }
}
