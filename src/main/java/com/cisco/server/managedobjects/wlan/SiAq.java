/*
 * Concrete class with no members of its own, so its behaviour all comes from SiAqCG.
 */
package com.cisco.server.managedobjects.wlan;

public class SiAq extends SiAqCG {
}
