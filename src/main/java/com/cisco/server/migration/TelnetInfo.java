/*
 * Holds the address and the Telnet credentials (user name, password and enPassword) of one access
 * point, all set only through the constructor and read back through getters. UpgradeInfo extends
 * it.
 */
package com.cisco.server.migration;

import java.io.Serializable;

/**
 * The address and Telnet credentials of an access point to work on.
 */
public class TelnetInfo implements Serializable {
    /**
     * Fixed at 1, so serialized instances stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String ipAddress;
    private String userName;
    private String password;
    private String enPassword;

    public TelnetInfo(String ipAddress, String userName, String password, String enPassword) {
        this.ipAddress = ipAddress;
        this.userName = userName;
        this.password = password;
        this.enPassword = enPassword;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getEnPassword() {
        return enPassword;
    }
}
