/*
 * Adds nothing to VoWLANDeviceForEAPReqCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANDeviceForEAPReq extends VoWLANDeviceForEAPReqCG {

}
