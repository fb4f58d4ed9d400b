/*
 * Adds no members, so all state and behaviour come from TsmClientsByAPCG.
 */
package com.cisco.server.managedobjects.wlan;

public class TsmClientsByAP extends TsmClientsByAPCG {

}
