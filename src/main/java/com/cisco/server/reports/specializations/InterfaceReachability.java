/*
 * Turns a composite report's child counts into rows of label, count and link. Children with a zero
 * count are left out. A child named "Ok" is relabelled "No Alarms" and given severity 5. Other
 * names are parsed as severities, and the severity is appended to the link.
 */
package com.cisco.server.reports.specializations;

import com.cisco.server.events.SeverityMap;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.CompositeReportGenerator;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.Vector;

public class InterfaceReachability extends CompositeReportGenerator {

	public ReportData generateReport(ReportSettings settings, ReportDescriptor template,
			Partition part, int index) throws Exception {
		ReportData reportData = super.generateReport(settings, template, part, index);
		ReportData[] children = reportData.getChildren();
		ReportData ifChildren = null;
		int count;
		int found = 10;

		Vector data = new Vector();
		
		for (int i=0; i<children.length; i++) {
			// Each child's count is read from the first column of its first row and must be an
			// Integer.
			count = ((Integer)children[i].getObject(0)[0]).intValue();
			if (count == 0) {
				continue;
			}
			Object[] row = new Object[3];
			row[0] = children[i].attributes()[0].attributeName();
			row[1] = new Integer(count);
			String severity;
			// "Ok" has no parsed severity, so the fixed value 5 is used in its link.
			if (row[0].equals("Ok")) {
				severity = Integer.toString(5);
				row[0] = "No Alarms";
			}
			else {
            	severity = Integer.toString(SeverityMap.parseSeverity(row[0].toString()));
			}
			// The link always opens the same AP interface search; only the severity parameter
			// changes from row to row.
			row[2] = "/webacs/searchLradIfAction.do?isAscending=true&operation=monitor&searchApByType=AllTypes&searchRadioTypeallRadios=true&searchApType=homePage"+	"&severity="+severity;
			data.add(row);
		}	
		// The composite report's data is replaced by these rows.
		reportData.setData(data);
		return reportData;
	}	
	
}
