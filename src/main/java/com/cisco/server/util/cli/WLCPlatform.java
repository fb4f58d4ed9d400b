package com.cisco.server.util.cli;

import com.cisco.nm.lib.cmdsvc.Platform;

/**
 * The command-line platform of a wireless LAN controller, for CLI sessions to controllers (its
 * prompt ends in ">", as "(Controller) >").
 */
public class WLCPlatform extends Platform {

    public WLCPlatform() {
        super("wlc");
    }
}
