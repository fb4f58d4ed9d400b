package com.cisco.server.managedobjects.report;

/**
 * The ReportSettings class is the server-side representation of the custom settings of a given report.
 */
public class ReportSettings extends ReportSettingsCG {

    /**
     * Names the report view codes: tabular (0), graph (1) and both (2); any other code gives null.
     */
    public static String getReportViewString(int reportView) {
        switch (reportView) {
            case ENUM_REPORT_VIEW_TABULAR:
                return "Tabular";
            case ENUM_REPORT_VIEW_GRAPH:
                return "Graph";
            case ENUM_REPORT_VIEW_BOTH:
                return "Both";
            default:
                return null;
        }
    }
}
