/*
 * Concrete RF tag entity whose state and behaviour all come from RfTagCG.
 */
package com.cisco.server.managedobjects.wlan;

public class RfTag extends RfTagCG {
}
