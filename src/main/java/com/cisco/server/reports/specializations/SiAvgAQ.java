/*
 * Turns a list of per-channel air-quality samples for one radio into a two-column table with one
 * row per channel. The channel list to show comes from SiMonitorHelper, based on the MAC address
 * and slot of the first input row. Each input sample's aqIndex is then placed into the row for its
 * channel. The rows are passed through SiMonitorHelper.normalizeRows before being returned as a
 * new ReportData.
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

public class SiAvgAQ extends HistoricalReportGenerator {

    private final static String CHANNEL_NUMBER = "channelNumber";
    private final static String MAC_ADDRESS = "macAddress";
    private final static String SLOT_ID = "slotId";
    private final static String AQ_INDEX = "aqIndex";

    /**
     * Input column positions of this run; init overwrites them on every call and fails
     * unless all four are found.
     */
    private int ixChannelNumber = -1;
    private int ixMACAddress = -1;
    private int ixSlotID = -1;
    private int ixAQIndex = -1;
    
    /**
     * Column positions in the output rows, matching the order of the two attributes built in
     * postProcess.
     */
    private int new_ixChannelNumber = 0;
    private int new_ixAQIndex = 1;

    public SiAvgAQ() throws Exception {
    }

    private void init(ReportData rd) throws Exception {
        ReportAttribute[] attributes = rd.attributes();
        ixChannelNumber = ixMACAddress = ixSlotID = ixAQIndex = -1;
        for (int i = 0; i < attributes.length; i++) {
            ReportAttribute attr = attributes[i];
            if (attr != null) {
                if (CHANNEL_NUMBER.equals(attr.attributeName())) 
                    ixChannelNumber = i;
               else if ( AQ_INDEX.equals( attr.attributeName() )) 
                    ixAQIndex = i;
                else if (MAC_ADDRESS.equals(attr.attributeName())) 
                    ixMACAddress = i;
                else if (SLOT_ID.equals(attr.attributeName())) 
                    ixSlotID = i;
            }
        }
        if (ixChannelNumber == -1 || ixAQIndex == -1 || ixMACAddress == -1 || ixSlotID == -1) {
            AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,"Failed to find index for some attributes");
            throw new ReportException("Failed to find index for some attributes");
        }
    }

    public ReportData postProcess(ReportSettings rs, ReportDescriptor rd, ReportData rdata) throws Exception {

        // A null rdata also ends up here, because init dereferences it, so the method returns
        // null.
        try {
            init(rdata);
        } catch (Exception ex) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,"Failed to innitialize the class");
            AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS,"Exception: " + ex.toString());
            return null;
        }

        int cur, numObjects;
        Object[] objCur = null;
        numObjects = 0;
        
        Vector<ReportAttribute> new_attr = new Vector<ReportAttribute>();

        ReportAttribute new_attr1 = new ReportAttribute();
        new_attr1.setAttributeName(CHANNEL_NUMBER);
        new_attr.add(new_attr1);

        ReportAttribute new_attr2 = new ReportAttribute();
        new_attr2.setAttributeName(AQ_INDEX);
        new_attr.add(new_attr2);
    
        ReportAttribute new_ats[] = new ReportAttribute[ new_attr.size()];
        for ( int i=0 ; i < new_attr.size() ; i++ )
            new_ats[i] = new_attr.get(i);

        ReportData newRdata = null;
        newRdata = new ReportData( rdata.reportName());
        
        // one row per channel to display for the radio of the first entry
        numObjects = rdata.numObjects();
        Vector<Vector> rows = new Vector<Vector>();

        String res[] = null;
        if ( numObjects > 0 ) {
        	objCur = rdata.getObject(0);
        	// Only the first row's radio decides which channels get rows; the slot is parsed from
        	// its string form.
        	res = SiMonitorHelper.getChannelListToDisplay (objCur[ixMACAddress].toString(), new Integer(objCur[ixSlotID].toString()));
        
        	for (int i = 0; i < res.length; i++ ) {
            		Vector rowDst = new Vector();
            		// Each row starts with two slots, so aqIndex stays null for channels that have
            		// no sample.
            		rowDst.setSize(2);
            		rowDst.set( new_ixChannelNumber, res[i] );
            		rows.add( i, rowDst );
        	}
        }
        
        // copy rdata to rows
        for (cur = 0 ; cur < rdata.numObjects() ; cur ++) {
            objCur = rdata.getObject(cur);
            int curChannel = (new Integer( objCur[ixChannelNumber].toString() )).intValue();
            int i = 0;
            Boolean chDone = false;
            // find the row of this channel
            while ( i < rows.size() && chDone == false) {
                Vector rowCur = rows.get(i);
                Object o = rowCur.get(new_ixChannelNumber);
                // Channel values on both sides are compared as parsed ints; a non-numeric value
                // throws NumberFormatException out of postProcess.
                int new_curChannel = (new Integer(o.toString())).intValue();
                if ( new_curChannel == curChannel ) {
                    int newValue = (new Integer(objCur[ixAQIndex].toString() ) ).intValue();
                    rowCur.set(new_ixAQIndex, newValue) ;
                    chDone = true;
                } else {
                    i++;
                }
            }
        }

        // Now, normalize the rows
        SiMonitorHelper.normalizeRows (rows, new_attr);

        // The output carries only the two new attributes, not the input report's attributes.
        newRdata.setAttributes(new_ats);
        newRdata.setData( rows );
        
        return newRdata;   
    }
}
