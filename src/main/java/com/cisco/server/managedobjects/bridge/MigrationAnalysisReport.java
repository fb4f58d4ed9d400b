package com.cisco.server.managedobjects.bridge;

/**
 * AP Migration Analysis Report
 * 
 */
public class MigrationAnalysisReport extends MigrationAnalysisReportCG {

}
