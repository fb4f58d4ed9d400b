/*
 * Turns historical report rows into a two-column table of channel number and aqMinIndex for one
 * radio. init locates the input columns by name. postProcess then seeds one row per displayed
 * channel and writes each input row's aqMinIndex into the row with the same channel. Rows whose
 * channel is not displayed are dropped, and channels with no data keep a null second cell.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.Vector;

public class SiMinAQ extends HistoricalReportGenerator
{
	private static final String CHANNEL_NUMBER = "channelNumber";
	private static final String MAC_ADDRESS    = "macAddress";
	private static final String SLOT_ID        = "slotId";
	private static final String AQ_MIN_INDEX   = "aqMinIndex";
	
	/**
	 * Input column positions set by init; -1 means not found.
	 */
	private int ixChannelNumber                = -1;
	private int ixMACAddress                   = -1;
	private int ixSlotID                       = -1;
	private int ixAQMinIndex                   = -1;
	
	/**
	 * Output positions: the channel number goes in cell 0 and aqMinIndex in cell 1.
	 */
	private int new_ixChannelNumber            = 0;
	private int new_ixAQMinIndex               = 1;

	public SiMinAQ() throws Exception
	{}

	/**
	 * Records the position of each needed input column by name, skipping null entries; a later
	 * duplicate name wins. If any column is missing it logs and throws a ReportException, which
	 * postProcess turns into a null result.
	 */
	private void init(ReportData report) throws Exception
	{
		// Reset so positions from an earlier report on this instance are not reused.
		ixChannelNumber = -1;
		ixMACAddress    = -1;
		ixSlotID        = -1;
		ixAQMinIndex    = -1;
		ReportAttribute reportAttrs[] = report.attributes();
		for(int i=0; i<reportAttrs.length; i++)
		{
			ReportAttribute attr = reportAttrs[i];
			if(attr == null)
			{
				continue;
			}
			else if(CHANNEL_NUMBER.equals(attr.attributeName()))
			{
				ixChannelNumber = i;
			}
			else if(AQ_MIN_INDEX.equals(attr.attributeName()))
			{
				ixAQMinIndex = i;
			}
			else if(MAC_ADDRESS.equals(attr.attributeName()))
			{
				ixMACAddress = i;
			}
			else if(SLOT_ID.equals(attr.attributeName()))
			{
				ixSlotID = i;
			}
		}

		// Check for missing indices
		if(ixChannelNumber == -1 || ixAQMinIndex == -1 || ixMACAddress == -1 || ixSlotID == -1 )
		{
	    AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
	    throw new ReportException("Failed to find index for some attributes");
		}

	}

	@Override
	public ReportData postProcess(ReportSettings options, ReportDescriptor descriptor, ReportData input) throws Exception
	{
		try
		{
			init(input);				
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class");
			AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "Exception: " + e.toString());
			return null;
		}

		Vector attributes = new Vector();
		{
			ReportAttribute attr = new ReportAttribute();
			attr.setAttributeName(CHANNEL_NUMBER);	
			attributes.add(attr);
		}
		{
			ReportAttribute attr = new ReportAttribute();
			attr.setAttributeName(AQ_MIN_INDEX);	
			attributes.add(attr);
		}
		
		ReportAttribute[] reportAttributes = new ReportAttribute[attributes.size()];
		for(int i=0;i<attributes.size();i++)
		{
			reportAttributes[i] = (ReportAttribute)attributes.get(i);
		}

		ReportData processedReport = new ReportData(input.reportName());
		Vector reportData = new Vector();
		Vector dataRow = null;

		// The channel list is taken from the first input row's MAC address and slot only; an empty
		// input gives an empty table.
		if(input.numObjects()>0)
		{
			Object[] data = input.getObject(0);
			String[] lChannels = SiMonitorHelper.getChannelListToDisplay(data[ixMACAddress].toString(), new Integer(data[ixSlotID].toString()));
			for(int i=0; i<lChannels.length; i++)
			{
				Vector vChannel = new Vector();
				// Sized to 2 so set can write cell 1 later; Vector.set throws if the cell does not
				// exist yet.
				vChannel.setSize(2);
				vChannel.set(new_ixChannelNumber,lChannels[i]);
				reportData.add(i,vChannel);
			}
		}

		for(int n = 0;n < input.numObjects();n++)
		{
			Object[] data = input.getObject(n);
			
			int channelNumber = new Integer(data[ixChannelNumber].toString()).intValue();
			
			int index = 0;
			Boolean foundChannel = false;
			
			// Linear search for the row with the same channel; when none matches, index reaches
			// the end and this input row is ignored.
			while( (index < reportData.size()) && (foundChannel != true) )
			{
				dataRow = (Vector)reportData.get(index);
				Object value = dataRow.get(new_ixChannelNumber);
				if( new Integer(value.toString()).intValue() == channelNumber )
				{
					foundChannel = true;					
				}
				else
				{
					index++;
				}
			}

			if(foundChannel == true)
			{
				Vector row = (Vector)reportData.get(index);
				int aqMinIndex = new Integer(data[ixAQMinIndex].toString()).intValue();
				// If several input rows share a channel, the last one processed overwrites the
				// earlier values.
				row.set(new_ixAQMinIndex, aqMinIndex);
			}
		}

		SiMonitorHelper.normalizeRows(reportData, attributes);

		processedReport.setAttributes(reportAttributes);
		processedReport.setData(reportData);

		return processedReport;
	}
}
