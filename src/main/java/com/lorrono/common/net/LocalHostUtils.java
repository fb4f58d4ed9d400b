package com.lorrono.common.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * Names and addresses of this host. The management address is the one controllers send traps and
 * files to; the peer server address is the one other servers (location servers, the peer health
 * monitor) reach this server at. Both are the host's own address unless the system properties
 * "localhost.managementAddress" and "localhost.peerServerAddress" name another; the host's
 * address is the first non-loopback IPv4 address when its name resolves to the loopback.
 */
public final class LocalHostUtils {
    public static final String MANAGEMENT_ADDRESS_PROP = "localhost.managementAddress";
    public static final String PEER_SERVER_ADDRESS_PROP = "localhost.peerServerAddress";

    private static final LocalHostUtils instance = new LocalHostUtils();

    private LocalHostUtils() {
    }

    public static LocalHostUtils getInstance() {
        return instance;
    }

    public String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }

    public String getManagementAddress() {
        return System.getProperty(MANAGEMENT_ADDRESS_PROP, getHostAddress());
    }

    public String getPeerServerAddress() {
        return System.getProperty(PEER_SERVER_ADDRESS_PROP, getHostAddress());
    }

    private String getHostAddress() {
        InetAddress local = null;
        try {
            local = InetAddress.getLocalHost();
            if (!local.isLoopbackAddress()) {
                return local.getHostAddress();
            }
        } catch (UnknownHostException e) {
            local = null;
        }
        try {
            for (Enumeration<NetworkInterface> ifs = NetworkInterface.getNetworkInterfaces();
                    ifs != null && ifs.hasMoreElements();) {
                NetworkInterface ni = ifs.nextElement();
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (Enumeration<InetAddress> addrs = ni.getInetAddresses(); addrs.hasMoreElements();) {
                    InetAddress a = addrs.nextElement();
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // fall back to the loopback below
        }
        return (local != null) ? local.getHostAddress() : InetAddress.getLoopbackAddress().getHostAddress();
    }
}
