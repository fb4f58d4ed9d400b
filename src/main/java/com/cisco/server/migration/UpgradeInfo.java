package com.cisco.server.migration;

/**
 * An access point to upgrade: its address and Telnet credentials, and the full path (URL) of the
 * image archive it downloads.
 */
public class UpgradeInfo extends TelnetInfo {
    private static final long serialVersionUID = 1L;

    private String fullPath;

    public UpgradeInfo(String ipAddress, String userName, String password, String enPassword, String fullPath) {
        super(ipAddress, userName, password, enPassword);
        this.fullPath = fullPath;
    }

    public String getFullPath() {
        return fullPath;
    }
}
