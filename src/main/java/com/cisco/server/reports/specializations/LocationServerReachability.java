/*
 * Turns the composite report's child reports into a location server reachability summary. Each
 * child's first row holds a count in column 0, and the child's first attribute name is used as its
 * label. Each child with a nonzero count becomes a row of label, count and a home-page link whose
 * reachable parameter is true only for the "Up" label. These rows replace the composite report's
 * own data.
 */
package com.cisco.server.reports.specializations;

import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.CompositeReportGenerator;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.Vector;

/**
 * This class is specialized to generate the location server reachability report.
 */
public class LocationServerReachability extends CompositeReportGenerator
{
   /**
    * Generate the report data from the report descriptor and report settings.
    */
   public ReportData generateReport(ReportSettings settings, ReportDescriptor report, Partition currentReportPartition, int totalNumSiblings)
      throws Exception
   {
      ReportData reportData = super.generateReport(settings,report, currentReportPartition, totalNumSiblings);
      ReportData[] subReportData = reportData.getChildren();
      Vector v = new Vector();
      
      // Children with a zero count are dropped, so the summary can have fewer rows than there are
      // children, or none.
      for(int i=0;i<subReportData.length;i++)
      {
         // Each child must have at least one row whose first value is an Integer count.
         Object[] robject = subReportData[i].getObject(0);
         int count = ((Integer)robject[0]).intValue();
         if(count!=0)
         {
            Object [] object = new Object[3];
            object[0]=subReportData[i].attributes()[0].attributeName();
            object[1] = new Integer(count);
            // Only the exact label "Up" gets reachable=true; every other label links with
            // reachable=false.
            if(((String)object[0]).equals("Up"))
            {
               StringBuffer url = new StringBuffer();
               url.append("/webacs/serverEngineGeneralAction.do?command=homePage");
               url.append("&reachable=true");
               object[2]=url.toString();
            }
            else
            {
               StringBuffer url = new StringBuffer();
               url.append("/webacs/serverEngineGeneralAction.do?command=homePage");
               url.append("&reachable=false");
               object[2]=url.toString();
            }
            v.add(object);
         }
      }
      reportData.setData(v);   
      return reportData;
   }
}
