package com.cisco.server.reports;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.CompositeReportSettings;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.descriptor.CompositeReport;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default ReportGenerator implementation for ReportDescriptors of type CompositeReport.
 * Its operation is to simply delegate to generate/post-process operations to
 * ReportGenerators of ReportDescriptors that are part of composite report.
 */
public class CompositeReportGenerator extends AbstractReportGenerator {
	
    /**
     * One generator per child report name, kept for the life of this composite generator, so later
     * calls for the same child reach the same instance and any state it holds in fields between
     * calls.
     */
    private final Map<String, ReportGeneratorIf> rgMap = new HashMap<String, ReportGeneratorIf>();
    
	/*
	 * Helper method to populate child report descriptors and report settings.
	 */
	private void setCompositeListsAndMaps(ReportSettings rset, ReportDescriptor rd,
			Map<String, ReportSettings> rsetMap, List<ReportDescriptor> rdList) 
		throws Exception {
		
		// Both casts must succeed; a mismatched settings or descriptor type is logged and reported
		// as IllegalReportSetting.
		CompositeReportSettings crsets = null;
		CompositeReport cr = null;
		try {
			crsets = (CompositeReportSettings)rset;
			cr = (CompositeReport)rd;
		}
		catch (ClassCastException ex) {
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Illegal report setting:",
					rset.getSettingName(), "or descriptor:", rd.reportName(), 
					"for composite report generator");
			throw new IllegalReportSetting(rd.reportName());
		}
		// Extract the composite report settings
		List compsets = crsets.getCompositeReportSettings();
		// Composite settings go in first, so a simple setting with the same report name replaces
		// it in the map.
		populateReportSettingsMap(rsetMap, compsets);
		
		// Extract the simple report settings
		List simplesets = crsets.getSimpleReportSettings();
		populateReportSettingsMap(rsetMap, simplesets);
		
		// Extract the child report descriptors
		ReportDescriptor[] rds = cr.descriptors();
		// Children are processed in the order the descriptor returns them.
		rdList.addAll(Arrays.asList(rds));		
	}
	
	private ReportGeneratorIf retrieveProcessor(ReportDescriptor rd) throws Exception {
	    // The cache is keyed by report name only, so two children with the same name share one
	    // generator.
	    ReportGeneratorIf rpg = rgMap.get(rd.reportName());
	    if (rpg == null) {
	        rpg = rd.processor();
	        rgMap.put(rd.reportName(), rpg);
	    }
	    return rpg;
	}
	
	/**
	 * Returns the sum of record-counts for all child reports for which this composite report is defined. 
	 */
	public int getCount(ReportSettings rset, ReportDescriptor rd, Partition mp, int type) 
			throws Exception {
		int count = 0;
		ReportGeneratorIf rpg = null;
		
		Map<String, ReportSettings> rsetMap = new HashMap<String, ReportSettings>();
		List<ReportDescriptor> rdList = new ArrayList<ReportDescriptor>();
		setCompositeListsAndMaps(rset, rd, rsetMap, rdList);
		
		// Make separate calls for every child report descriptor to get their respective counts.
		for (ReportDescriptor crd : rdList) {
			String cname = crd.reportName();
			// Every child descriptor needs a setting with the same report name, or the whole call
			// fails.
			ReportSettings crset = rsetMap.get(cname);
			if (crset == null) {
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, 
						"No report setting for child descriptor:", crd.displayName());
				throw new IllegalReportSetting(cname);
			}
			rpg = retrieveProcessor(crd);
			// The total is the sum of the children's counts; a nested composite child adds its own
			// children's sum.
			count += rpg.getCount(crset, crd, mp, type);
		}
		return count;
	}
	
	/**
	 * Generates the composite report data from its child ReportDescriptor components. 
	 * It generates all report data for child report components of this composite report.
	 * @param rset reflects a CompositeReportSettings
	 * @param rd reflects a CompositeReport
	 * @param mp the Partition
	 * @param type the type of report action
	 * @return ReportData the ReportData representing this composite report data
	 */
	public ReportData generateReport(ReportSettings rset, ReportDescriptor rd, 
			Partition mp, int type) throws Exception {
		
		// The result is named after the composite, and each child's data is attached under its own
		// report name.
		ReportData crdata = new ReportData(rd.reportName());
		ReportGeneratorIf rpg = null;
		
		Map<String, ReportSettings> rsetMap = new HashMap<String, ReportSettings>();
		List<ReportDescriptor> rdList = new ArrayList<ReportDescriptor>();
		
		setCompositeListsAndMaps(rset, rd, rsetMap, rdList);
		// Make separate calls to each child report descriptor to retrieve respective ReportData.
		// Then populate these as children to the composite-report ReportData instance.
		for (ReportDescriptor crd : rdList) {
			String cname = crd.reportName();
			ReportSettings crset = rsetMap.get(cname);
			if (crset == null) {
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, 
						"No report setting for child descriptor:", crd.displayName());
				throw new IllegalReportSetting(cname);
			}
			rpg = retrieveProcessor(crd);
			ReportData cdata = rpg.generateReport(crset, crd, mp, type);
			crdata.addChild(cdata);
			// Checked after each child is added, so the total may pass MAX_RECORD_SIZE by up to
			// the last child's rows before generation stops and the remaining children are not
			// generated.
			if (crdata.numObjects() > SimpleReportGenerator.MAX_RECORD_SIZE) {
				AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS, 
						"SimpleReportGenerator", "generateReport", 
						SimpleReportGenerator.EXCEEDED_MAX_RECORD_SIZE);
				throw new ReportException(SimpleReportGenerator.EXCEEDED_MAX_RECORD_SIZE);				
			}
		}
		return crdata;
	}
	
	/**
	 * Runs pre-processor operations for child report generators.
	 * If preProcess of any sub-components return false, than this method
	 * also returns false. Otherwise it returns <tt>true</tt>. 
	 */
	@Override
	public boolean preProcess(ReportSettings rset, ReportDescriptor rd, 
			Partition mp) throws Exception {
		boolean val = true;
		ReportGeneratorIf rpg = null;
		
		Map<String, ReportSettings> rsetMap = new HashMap<String, ReportSettings>();
		List<ReportDescriptor> rdList = new ArrayList<ReportDescriptor>();
		
		setCompositeListsAndMaps(rset, rd, rsetMap, rdList);
		// Make separate calls to each component report generator.
		for (ReportDescriptor crd : rdList) {
			String cname = crd.reportName();
			ReportSettings crset = rsetMap.get(cname);
			if (crset == null) {
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, 
						"No report setting for child descriptor:", crd.displayName());
				throw new IllegalReportSetting(cname);
			}
			rpg = retrieveProcessor(crd);
			// Stops at the first false, so later children are never pre-processed.
			val = rpg.preProcess(crset, crd, mp);
			// If any component Descriptor's preProcess returns false, we 
			// stop the entire process and return false.
			if (!val)
				return val;
		}
		return val;
	}

	/**
	 *  Calls postProcess of all the child reports of ReportData and populates the data 
	 *  in <tt>data</tt>. Children for which postProcess returns null are removed.
	 *  @param rset reflects a CompositeReportSettings
	 *  @param rd reflects a CompositeReport
	 *  @param data reflects the composite ReportData with children to be processed 
	 */
	@Override
	public ReportData postProcess(ReportSettings rset, ReportDescriptor rd,
	        ReportData data) throws Exception {
		
		ReportGeneratorIf rpg = null;
		ReportData postData = null;

		Map<String, ReportSettings> rsetMap = new HashMap<String, ReportSettings>();
		List<ReportDescriptor> rdList = new ArrayList<ReportDescriptor>();

		setCompositeListsAndMaps(rset, rd, rsetMap, rdList);
		// Make separate calls to each child report descriptor's generator.
		for (ReportDescriptor crd : rdList) {
			String cname = crd.reportName();
			ReportSettings crset = rsetMap.get(cname);
			if (crset == null) {
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, 
						"No report setting for child descriptor:", crd.displayName());
				throw new IllegalReportSetting(crd.reportName());
			}
			// Children with no data in the composite are skipped, as are any data children without
			// a matching descriptor.
			ReportData cdata = data.getChild(cname);
			if (cdata != null) {
				rpg = retrieveProcessor(crd);
				postData = rpg.postProcess(crset, crd, cdata);
				// addChild keys by the returned data's report name, replacing the child of that
				// name.
				if (postData != null)
					data.addChild(postData);
				else
					data.removeChild(cname);
			}
		}
		return data;
	}	
	
	//Method to populate the report descriptor map.
	private void populateReportSettingsMap(Map<String, ReportSettings> rMap, List rSettings) {
		// Every element must be a ReportSettings, or the cast throws ClassCastException.
		int size = rSettings.size();
		for (int i=0; i<size; i++) {
			ReportSettings rset = (ReportSettings)rSettings.get(i);
			String rname = rset.getReportName();
			rMap.put(rname, rset);
		}
		return;	
	}	
}
