/*
 * Adds nothing of its own; all state and behavior come from SiAqInterferenceClassReportInfoCG.
 */
package com.cisco.server.managedobjects.report;

public class SiAqInterferenceClassReportInfo extends SiAqInterferenceClassReportInfoCG {

}
