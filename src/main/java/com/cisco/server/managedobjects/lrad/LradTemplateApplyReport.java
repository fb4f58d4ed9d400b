/*
 * Subclass of LradTemplateApplyReportCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.lrad;

public class LradTemplateApplyReport extends LradTemplateApplyReportCG {

}
