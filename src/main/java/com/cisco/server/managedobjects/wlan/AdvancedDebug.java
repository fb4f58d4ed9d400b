/*
 * Concrete AdvancedDebug entity; all behaviour comes from AdvancedDebugCG.
 */
package com.cisco.server.managedobjects.wlan;

@SuppressWarnings("serial")
public class AdvancedDebug extends AdvancedDebugCG 
{
}
