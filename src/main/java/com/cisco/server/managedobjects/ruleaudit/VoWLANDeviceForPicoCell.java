package com.cisco.server.managedobjects.ruleaudit;

/**
 * A wireless LAN device entry holding the pico cell mode of a radio.
 */
public class VoWLANDeviceForPicoCell extends VoWLANDeviceForPicoCellCG {

}
