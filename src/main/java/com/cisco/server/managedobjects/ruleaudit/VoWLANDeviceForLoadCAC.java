package com.cisco.server.managedobjects.ruleaudit;

/**
 * A wireless LAN device entry holding the CAC mode settings.
 */
public class VoWLANDeviceForLoadCAC extends VoWLANDeviceForLoadCACCG {

}
