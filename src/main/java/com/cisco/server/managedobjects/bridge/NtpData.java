/*
 * Declares no members, so every field and method of NtpData comes through NtpDataCG.
 */
package com.cisco.server.managedobjects.bridge;

public class NtpData extends NtpDataCG {

}
