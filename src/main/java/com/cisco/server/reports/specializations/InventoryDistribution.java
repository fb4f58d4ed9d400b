/*
 * Flattens a composite report into one row per child report. Each row holds the child's first
 * attribute name and the count from the first column of that child's first row. The composite
 * report's data is replaced by these rows.
 */
package com.cisco.server.reports.specializations;

import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.CompositeReportGenerator;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.Vector;

public class InventoryDistribution extends CompositeReportGenerator {

	public ReportData generateReport(ReportSettings settings, ReportDescriptor template,
			Partition part, int index) throws Exception {
		ReportData reportData = super.generateReport(settings, template, part, index);
		ReportData[] children = reportData.getChildren();
		int total = 0;
		int count;

		for (int i=0; i<children.length; i++) {
			count = ((Integer)children[i].getObject(0)[0]).intValue();
			total += count;
		}

		Vector data = new Vector();
		
		// Rows follow the order of the children, and children with a zero count are kept.
		for (int i=0; i<children.length; i++) {
			count = ((Integer)children[i].getObject(0)[0]).intValue();
			Object[] row = new Object[2];
			row[0] = children[i].attributes()[0].attributeName();
			row[1] = new Integer(count);
			data.add(row);
		}
		reportData.setData(data);
		return reportData;
	}	

}
