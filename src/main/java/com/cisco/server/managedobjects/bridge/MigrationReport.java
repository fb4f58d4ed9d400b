package com.cisco.server.managedobjects.bridge;

/**
 * AP Migration Report
 * 
 */
public class MigrationReport extends MigrationReportCG {

}
