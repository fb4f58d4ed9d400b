package com.cisco.server.managedobjects.wlan;

/**SwitchIfExt - an interface on a switch, extending the SwitchIf interface MO (Managed Object) 
 with the interface name and alias*/
public class SwitchIfExt extends SwitchIfExtCG {

}
