/*
 * Turns a device report of uplink packet counts into a time series of per-time averages.
 * preProcess stores the system up-time and returns the client list from TSMClientList. postProcess
 * then finds the four attribute columns and converts each row's relative timestamp into an
 * absolute event time. It groups rows that share an event time and replaces the data with one row
 * per time, in ascending order, holding the rounded average count, followed by a final row holding
 * the largest average. The up-time is static, so every instance shares it and each run overwrites
 * it.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.device.DeviceReportGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class TSMUpLinkTotalPacketCount extends DeviceReportGenerator 
{
    /**
     * Column positions within the report attributes, filled by init; -1 means the attribute has
     * not been found yet.
     */
    private int ixEventTime = -1;
    private int ixTimestamp = -1;
    private int ixCalcAvg = -1;
    private int ixTotalPacketCt = -1;

    private static final String EVENTTIME = "eventTime";
    private static final String TIMESTAMP = "timestamp";
    private static final String CALC_AVG = "calcTotalPacketCount";
    private static final String TOTAL_PACKET_COUNT = "totalPacketCount";

    /**
     * Milliseconds since the system started, stored by setSystemUpTime from a value in hundredths
     * of a second (12345 becomes 123450 ms). preProcess must set it before postProcess subtracts
     * it from the current time.
     */
    private static long systemUpTime = 0;

    public TSMUpLinkTotalPacketCount() throws Exception 
    {
        super(); 
    }
  
    /**
    * set the system up time to calculate the real collection time
    */
    private void setSystemUpTime(long upTime) 
    {
        // the time unit is hundreth second
        systemUpTime = upTime * 10;
    }
    
    /**
    *  initialize the column indexes
    **/
    private void init(ReportData inputData) throws Exception
    {
        // Every attribute is scanned once; null slots are skipped, and a later attribute with the
        // same name overwrites the earlier index.
        ixEventTime = -1;
        ixTimestamp = -1;
        ixCalcAvg = -1;
        ixTotalPacketCt = -1;
        ReportAttribute[] attributes = inputData.attributes();
        for (int i = 0; i < attributes.length; i++) 
        {
            ReportAttribute attr = attributes[i];
            if(attr == null)
        	{
        	    continue;
        	}

            String attrName = attr.attributeName();
            
            if (EVENTTIME.equals(attrName)) 
            {
                // get the index for the attibute: eventTime
                ixEventTime = i;
            } 
            else if (TIMESTAMP.equals(attrName)) 
            {
                // get the index for the attibute: timestamp
                ixTimestamp = i;
            } 
            else if (CALC_AVG.equals(attrName)) 
            {
                // get the index for the attibute: calcTotalPacketCount
                ixCalcAvg= i;
            } 
            else if (TOTAL_PACKET_COUNT.equals(attrName)) 
            {
                // get the index for the attibute: totalPacketCount
                ixTotalPacketCt= i;
            }
        }

        // postProcess needs all four columns, so a missing one is logged and raised as a
        // ReportException, which postProcess turns into a null result.
        if(ixEventTime == -1 || ixTimestamp == -1 || ixCalcAvg == -1  || ixTotalPacketCt == -1) {
            AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                                            "Failed to find index for some attributes");
            throw new ReportException("Failed to find index for some attributes");
        }
    }

 
    /**
     * overwite the preProcess method to set the system up time for time calculation
     */
    protected List preProcess(long[] ids) throws Exception
    {
        
        // set the system start time
 	     setSystemUpTime(TSMClientList.instance().getSystemUpTime(ids));

        return (TSMClientList.instance().getTsmClientList(ids)); 
    }
 
    /** post process to figure out the time axis for report
    * Writting a customized ReportGenerator which inherits from the DeviceReportGenerator. 
    * The implementation  is dependent on the eventTime for sorting
    */    
    protected ReportData postProcess(ReportData data) throws Exception
    {  
    	try
    	{
            // If the columns cannot be resolved, postProcess returns null instead of a report.
            init(data);
    	}
    	catch (Exception e)
    	{
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class");
            AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "Exception: " + e.toString());
            return null;
    	}    
    
        // recalculate the EVENT_TIME from timestamp
    	Object[] oa = null;
    	// turn the timestamp to real time
    	long currentTimeMillis = new Date().getTime();
    	// The moment the system started, in milliseconds since the epoch: now = 1,000,000 ms and
    	// an up-time of 200,000 ms give a start of 800,000 ms.
    	long startTime = currentTimeMillis - systemUpTime;
    	
  	    for(int i=0; i < data.numObjects(); i++)
  	    {
            oa = data.getObject(i);
            // The timestamp cell must hold a Long in hundredths of a second since start.
            // Multiplying by 10 gives milliseconds, so 1500 becomes 15,000 ms, and with the start
            // above the event time is 815,000.
            long timestamp = ((Long) oa[ixTimestamp]).longValue() * 10;
            long calcTime = startTime + timestamp;
            
            // set the time course to real time in properties
            oa[ixEventTime] = new Long(calcTime);
	    }
        
        // group the rows by event time
        HashMap timeMap = new HashMap();
        
        for (int i=0; i < data.numObjects(); i++)
        {
            oa = data.getObject(i);
            
            // The key is rebuilt from the cell's string form so it is always a Long, and rows with
            // equal event times land in one list.
            Long currentTime = new Long(oa[ixEventTime].toString());
            List tgtList = (List) timeMap.get(currentTime);
            if(tgtList == null)
        	{
        		// if not exists
        		tgtList = new ArrayList();
        		timeMap.put(currentTime, tgtList);
        	}
            tgtList.add(oa);
        }

        // now process the post process 
        // 1. calculate the average packet count for the entry;
        // 2. add an entry for max packet count
        Vector dataVector = new Vector();
        
        List timeTable = new ArrayList(timeMap.keySet());
        // Sorting the keys puts the output rows in ascending event-time order.
        Collections.sort(timeTable);

        int max = 0;
        for(int i=0; i < timeTable.size(); i++)
        {
            Long curTime = (Long) timeTable.get(i);
            List tgtList = (List) timeMap.get(curTime);
            // calculate the average packet count
            int sum=0;
            // The average stays 0 unless the group has rows, although every group built above
            // holds at least one.
            int average =sum;
            
            for(int j=0; j< tgtList.size(); j++)
            {
                oa = (Object[]) tgtList.get(j);
                // The packet-count cell must hold an Integer, and the sum is kept as an int.
                Integer value = (Integer) oa[ixTotalPacketCt];
                sum += value.intValue();
            }

            if(tgtList.size() > 0) 
        	{
        	    // The float mean is rounded to the nearest int: counts 3 and 4 give 7/2 = 3.5,
        	    // which rounds to 4.
        	    average = Math.round((float)sum/tgtList.size());
        	}
            
            // create a new entry
            oa = new Object[data.attributes().length];
            oa[ixEventTime] = curTime;
            oa[ixCalcAvg] = new Integer(average);
            oa[ixTimestamp] = curTime;
            oa[ixTotalPacketCt] = new Integer(0);

            dataVector.add(oa);
            
            if(average > max)
        	{
        	    max = average;
        	}
            
        } // end of timeTable loop
        
        // add max entry
        oa = new Object[data.attributes().length];
        oa[ixCalcAvg] = new Integer(max);
        
        dataVector.add(oa);
        
        // The averaged rows plus the summary row replace the input rows.
        data.setData(dataVector);
        
        return data;
    } // end of postProcess

} // end of class
