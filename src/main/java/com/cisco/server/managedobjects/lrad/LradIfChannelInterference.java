/*
 * Empty subclass whose fields and methods all come from LradIfChannelInterferenceCG.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfChannelInterference extends LradIfChannelInterferenceCG {

}
