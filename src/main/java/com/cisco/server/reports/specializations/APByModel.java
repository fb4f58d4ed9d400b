/*
 * Post-processes per-model device rows. It finds the total, SI-capable and model columns, then
 * fills each row's SI-capable count from the apbyModel named query, keyed by model. It sums both
 * counts and puts an "All" row holding the sums in front of the rows before handing them to the
 * superclass. The column indexes are static, so every instance shares them and each init call
 * resets them.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * <code>APByModel</code>
 * 
 * 
 * Fills in the SI-capable device count per model and prepends a summary
 * row ("All") holding the totals.
 */
public class APByModel extends SimpleReportGenerator {

	/**
	 * attribute indexes, shared by all instances
	 */
	private static int ixaptotalIndex = -1;
    private static final String totalDevice = "ndevices";
    
    private static int ixSicapable = -1;
	private static final String SICapabledevice = "SIdevices";
	
	private static int ixmodel = -1;
	private static final String model = "model";

    private static void init(ReportData data) throws Exception {
    	
    	 
    	ReportAttribute[] allAttributes = data.attributes();
    	// Reset first so that a column missing from this result set stays -1 instead of keeping
    	// its position from an earlier report.
    	ixSicapable = -1;
        ixmodel = -1;
        ixaptotalIndex = -1;
        // Figure out the indexes of the attributes we care about
        for (int ix = 0; ix < allAttributes.length; ++ix) {
            ReportAttribute attrib = allAttributes[ix];
            if (attrib == null) {
                continue;
            }
            // Columns are matched on the original attribute name.
            if (totalDevice.equals(attrib.origAttributeName())) {
            	ixaptotalIndex = ix;
            }
            else if(SICapabledevice.equals(attrib.origAttributeName()))
            {
            	ixSicapable = ix;
            }
            else if(model.equals(attrib.origAttributeName()))
            {
            	ixmodel = ix;
            }
            
        }
    }

	
	/**
	 * @see com.cisco.server.reports.SimpleReportGenerator#postProcess(com.cisco.server.managedobjects.report.ReportSettings, com.cisco.server.reports.descriptor.ReportDescriptor, com.cisco.server.reports.ReportData)
	 */
	@Override
	public ReportData postProcess(ReportSettings settings, ReportDescriptor reportDef, ReportData results) throws Exception {


		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"Postprocessing results of APbyModel");

		// Sanity check the report descriptor
		if ((reportDef == null) || (results == null)) {
			return null;
		}
		try{
			init(results);
		}catch(Exception e){
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"Failed to initialize the class",e.getMessage());
			return null;
		}
		// This stays null when the lookup fails; every row then gets a count of 0 and the report
		// still builds.
		HashMap siDeviceCount = null;
		if (ixSicapable >= 0) {
			try{
			siDeviceCount = getSIdeviceCount();
			}catch(Exception e)
			{
				AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"SIdeviceCount:Error ",e.getMessage());
				
			}
			
		}
		int aptotal = 0;
		int sicapabletotal = 0;
		
		for (int ixObject = 0; ixObject < results.numObjects(); ++ixObject) {
			// Iterate through each object in turn
			Object[] rawData = results.getObject(ixObject);
			
			if (ixSicapable >= 0) {
				// Default to 0 so that models absent from the query result still have a number to
				// add to the total.
				rawData[ixSicapable] = 0;
				if(siDeviceCount != null && siDeviceCount.get(rawData[ixmodel]) != null)
				{
					rawData[ixSicapable] = siDeviceCount.get(rawData[ixmodel]);
				}
			}
			
			// Counts are parsed from their string form, so any numeric type works; a non-numeric
			// value throws out of postProcess.
			aptotal+= Integer.parseInt(rawData[ixaptotalIndex].toString());
			if(ixSicapable >= 0)
			{
				sicapabletotal+=Integer.parseInt(rawData[ixSicapable].toString());
			}
			
			

		}
		Vector<Object> newResults = new Vector<Object>();
		Object[] newRawData = null;
		// The summary row is laid out by position (label, total, SI total), not by the column
		// indexes found in init.
		if (ixSicapable >= 0) {
			newRawData = new Object[3];
		}else{
			newRawData = new Object[2];
		}
		newRawData[0] = (Object) "All";
		newRawData[1] = aptotal;
		if(ixSicapable >= 0)
		{
			newRawData[2] = sicapabletotal;
		}
		
		// The summary row goes first, then the original rows in their order; for example, models
		// with 4 and 6 devices give an All row of 10.
		newResults.add(newRawData);
		for (int ixObject = 0; ixObject < results.numObjects(); ++ixObject) {
			newResults.add(results.getObject(ixObject));
		}
		results.setData(newResults);
		

		return super.postProcess(settings, reportDef, results);
	}
	
	private HashMap getSIdeviceCount() throws Exception
	{
		List objects = null;
		HashMap siDeviceCount = new HashMap();
		// Each query row is read as [model, count]; a repeated model keeps the last count.
		objects = ConfigurationService.getInstance().getObjectsByNamedQuery("apbyModel", null);
		
		for (Object o : objects) {
			Object[] val = (Object[]) o;
			siDeviceCount.put(val[0],val[1]);
			
		}
		return siDeviceCount;
	}

}
