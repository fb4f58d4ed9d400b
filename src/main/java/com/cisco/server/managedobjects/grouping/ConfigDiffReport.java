/*
 * Concrete ConfigDiffReport class whose members all come from ConfigDiffReportCG.
 */
package com.cisco.server.managedobjects.grouping;

public class ConfigDiffReport extends ConfigDiffReportCG {

}
