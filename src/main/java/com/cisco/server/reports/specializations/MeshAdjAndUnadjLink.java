/*
 * Adds a summary row to mesh link trend results holding the largest adjusted ease value and the
 * largest unadjusted ease value found. init finds the two column indexes once per process, guarded
 * by a static flag. The trend base class post-processes the data first, and a scan over its output
 * rows then computes both maxima. The summary row is added to the output vector with every other
 * column left null.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Vector;

/**
 * This class is specialized to provide support for Mesh-Adjusted-And-Unadjusted-Link-Stats report.
 * It finds the worst adjusted and the worst unadjusted values of nodes.
 */
public class MeshAdjAndUnadjLink extends TrendReportGenerator
{

   /**
    * Set after a successful attribute search, so init does its work only until it first succeeds and
    * the indexes then stay fixed for every later report.
    */
   private static boolean inited = false;  
   private static int ixNeighAdjustedEase = -1;
   private static int ixNeighUnadjustedEase = -1;

   private static synchronized void init(TabularReport report) throws Exception
   {

      if(inited)
      {
         return;
      }

      ixNeighAdjustedEase = -1;
      ixNeighUnadjustedEase = -1;
      
      ReportAttribute[] attrs = report.allAttributes();
      
      int numAttrs=attrs.length;
      for(int i=0;i<numAttrs;i++)
      {

         ReportAttribute a = attrs[i];
         // Null entries in the attribute list are skipped.
         if(a != null)
         {

            if("neighAdjustedEase".equals(a.attributeName()))
            {

               ixNeighAdjustedEase = i;

            }
            else if("neighUnadjustedEase".equals(a.attributeName()))
            {

               ixNeighUnadjustedEase = i;

            }

         }

      }

      if((ixNeighAdjustedEase == -1) || (ixNeighUnadjustedEase == -1))
      {
         AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
         throw new ReportException("Failed to find index for some attributes");
      }

      inited=true;
   }

   /**
    * Postprocess the given data. 
    */
   public ReportData postProcess(ReportSettings settings,
                                 ReportDescriptor report,
                                 ReportData data)
      throws Exception
   {

      AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"Postprocessing results of MeshAdjAndUnadjLink");
      
      if(report==null)
      {
         return null;
      }

      if(data==null)
      {
         return null;
      }
      
      try
      {
         init((TabularReport)report);
      }
      catch(Exception ex)
      {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class", ex);
         return null;
      }

      // The maxima are taken over the base class's output rows, not over the raw input.
      ReportData result = super.postProcess(settings, report, data);
      
      // Starting at 0 means negative values never become the maximum, and a column that is null in
      // every row reports 0.
      int maxAdjustedValue = 0;
      int maxUnadjustedValue = 0;
      
      Vector output = result.getData();

      int numObjects = result.numObjects();

      for(int n = 0; n < numObjects; n++)
      {
         
         Object[] obj = result.getObject(n);

         // Null values are skipped, so rows without a value don't affect the maximum.
         if (obj[ixNeighAdjustedEase] != null)
         {
            int adjustedValue = ((Integer)obj[ixNeighAdjustedEase]).intValue();
            if(maxAdjustedValue < adjustedValue)
            {
               maxAdjustedValue = adjustedValue;
            }
         }
         if (obj[ixNeighUnadjustedEase] !=  null)
         {
            int unadjustedValue = ((Integer)obj[ixNeighUnadjustedEase]).intValue();
            if(maxUnadjustedValue < unadjustedValue)
            {
               maxUnadjustedValue = unadjustedValue;
            }
         }
      }

      // The summary row is added only when there is at least one row; it copies the first row's
      // length so that both indexes fit.
      if(result.numObjects()>0)
      {
         Object[] obj = new Object[result.getObject(0).length];

         obj[ixNeighAdjustedEase] = new Integer(maxAdjustedValue);
         obj[ixNeighUnadjustedEase] = new Integer(maxUnadjustedValue);

         // The summary row goes at the end of the output vector, after all the data rows.
         output.add(obj);
      }

      return result;
   }
}
