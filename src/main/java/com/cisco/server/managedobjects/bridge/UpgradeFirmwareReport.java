package com.cisco.server.managedobjects.bridge;

/**
 * Status report of a firmware upgrade.
 */
public class UpgradeFirmwareReport extends UpgradeFirmwareReportCG {

}
