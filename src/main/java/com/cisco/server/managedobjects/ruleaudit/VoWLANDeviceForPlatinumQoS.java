/*
 * A concrete entity type that adds nothing to VoWLANDeviceForPlatinumQoSCG's fields and methods.
 */
package com.cisco.server.managedobjects.ruleaudit;

    public class VoWLANDeviceForPlatinumQoS extends com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForPlatinumQoSCG {
}
