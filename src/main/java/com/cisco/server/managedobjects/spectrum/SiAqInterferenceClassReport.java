package com.cisco.server.managedobjects.spectrum;

/**
 * Interference class report.
 */
public class SiAqInterferenceClassReport extends SiAqInterferenceClassReportCG {

}
