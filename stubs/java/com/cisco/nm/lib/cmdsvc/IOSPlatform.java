/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): an IOS access point. */
package com.cisco.nm.lib.cmdsvc;

public class IOSPlatform extends Platform {
    public IOSPlatform(String name) {
        super(name);
    }
}
