package com.cisco.server.reports;

import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.descriptor.ReportDescriptor;

/**
 * The abstract base class for ReportGenerator implementations. A custom ReportGenerator
 * implementation can choose to extend this class and override only those methods for
 * which it wishes to perform some special processing. Default behavior is implemented
 * by this class for public methods defined in ReportGeneratorIf interface.
 * 
 *  @see ReportGeneratorIf
 */
public abstract class AbstractReportGenerator implements ReportGeneratorIf {

	/**
	 * Returns <tt>true</tt> to allow report generation to continue.
	 */
	public boolean preProcess(ReportSettings rset, ReportDescriptor rd, Partition mp)
		throws Exception {
		// Returning false stops report generation; this default lets every report proceed.
		return true;
	}

	/**
	 * Simply returns the passed-in data thereby allowing the report to be processed
	 * without any further processing.
	 */
	public ReportData postProcess(ReportSettings rset, ReportDescriptor rd, ReportData data)
		throws Exception {
		// Returns the same instance unchanged; the composite generator drops a child whose
		// postProcess returns null, so subclasses should not return null unless that is intended.
		return data;
	}	
}
