package com.cisco.server.managedobjects.ruleaudit;

/**
 * A wireless LAN device entry holding the legacy pico cell mode.
 */
public class VoWLANDeviceForLegacyPicoCell extends VoWLANDeviceForLegacyPicoCellCG {

}
