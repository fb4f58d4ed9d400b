package com.cisco.server.managedobjects.ruleaudit;

/**
 * A wireless LAN device entry holding the short preamble setting.
 */
public class VoWLANDeviceForShortPreamble extends VoWLANDeviceForShortPreambleCG {

}
