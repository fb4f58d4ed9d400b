/*
 * Adds nothing to VoWLANDeviceFor7920CACCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceFor7920CAC extends VoWLANDeviceFor7920CACCG {

}
