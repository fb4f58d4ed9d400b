package com.cisco.server.reports;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.ScopedReport;

import java.util.List;

/**
 * This generator expects a ScopedReport descriptor and SimpleReportSettings.
 * The tabular report for the settings' scope is looked up and its processor is
 * used; the processor is cached until a call resolves a different tabular report.
 */
public class ScopedReportGenerator extends AbstractReportGenerator {

	
    /**
     * Set on the first call that sees it null and replaced when a call resolves a different
     * tabular report; the tabular descriptor itself is looked up again on every call.
     */
    private ReportGeneratorIf processor = null;

    /** The tabular report descriptor the cached processor was taken from. */
    private ReportDescriptor processorDescriptor = null;

    /**
     * Returns the cached processor, taking a new one from the tabular report when none is cached
     * or the cached one came from a different tabular report.
     */
    private ReportGeneratorIf processorFor(ReportDescriptor tabularDescriptor) throws Exception {
        if (processor == null || processorDescriptor != tabularDescriptor) {
            processor = tabularDescriptor.processor();
            processorDescriptor = tabularDescriptor;
        }
        return processor;
    }
    
	/**
     * Looks up the tabular report descriptor for the scope named in the settings.
     * @param reportSettings
     * @return
     * @throws ReportException
     */
	private ReportDescriptor getTabularReportDescriptor(
	        ReportSettings reportSettings,
			ReportDescriptor descriptor) throws ReportException {
		
		ScopedReport scopedDesc = null;
		
		SimpleReportSettings settings = null;
		// A wrong type for either argument is reported as an illegal descriptor, named after the
		// descriptor even when the settings caused it.
		try {
			scopedDesc = (ScopedReport)descriptor;
			settings = (SimpleReportSettings) reportSettings;
		} catch (ClassCastException e) {
			throw new ReportException(
				"Illegal descriptor: " + descriptor.reportName() + " for scoped report");
		}
		
		// now get the inner descriptor
		ReportDescriptor tabularReportDescriptor = scopedDesc.getScopedTabularReport(settings.getScopeName());

		// The scope in the settings has no tabular report in this ScopedReport.
		if (tabularReportDescriptor == null) {
		    throw new ReportException(
					"Non-existent alternate report for scope: " + settings.getScopeName());
		}

		AesLogImpl.getInstance().info(AesLog.LOG_REPORTS, "Using report:",
				tabularReportDescriptor.reportName());
		
		return tabularReportDescriptor;
	}
	
	
	/**
	 * Each of the four entry points resolves the scope again, so any of them can throw
	 * ReportException for a bad descriptor, settings type or scope.
	 */
	public ReportData generateReport( ReportSettings reportSettings,
	        ReportDescriptor descriptor, Partition lastSelectedPartition, int maxRecordCount )
	    // exceptions are caught and rethrown by the server
	    throws Exception {
		
	    ReportDescriptor tabularDescriptor = getTabularReportDescriptor( reportSettings, descriptor );
		return processorFor(tabularDescriptor).generateReport(reportSettings, tabularDescriptor, lastSelectedPartition, maxRecordCount );
		
	}

    public int getCount( ReportSettings reportSettings,
            ReportDescriptor descriptor, Partition lastSelectedPartition, int maxRecordCount )
            throws Exception {
    	
        ReportDescriptor tabularDescriptor = getTabularReportDescriptor( reportSettings, descriptor );
        return processorFor(tabularDescriptor).getCount(reportSettings, tabularDescriptor, lastSelectedPartition, maxRecordCount);
    }

	/**
	 * This generator declares no parameters and returns null rather than an empty list.
	 */
	public List parameters() {

		return null;
	}

    @Override
	public boolean preProcess(ReportSettings reportSettings, ReportDescriptor descriptor, Partition lastSelectedPartition ) throws Exception {

        ReportDescriptor tabularDescriptor = getTabularReportDescriptor( reportSettings, descriptor );
		return processorFor(tabularDescriptor).preProcess(reportSettings, tabularDescriptor, lastSelectedPartition);

    }

    @Override
    public ReportData postProcess( ReportSettings reportSettings, ReportDescriptor reportDescriptor, ReportData data )     throws Exception {
        ReportDescriptor tabularDescriptor = getTabularReportDescriptor(reportSettings, reportDescriptor);
        return processorFor(tabularDescriptor).postProcess(reportSettings, tabularDescriptor, data);
    }

}
