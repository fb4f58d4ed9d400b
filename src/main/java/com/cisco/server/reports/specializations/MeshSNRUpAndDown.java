/*
 * Post-processes the mesh SNR trend report. The base trend generator processes the data first.
 * Then every row is scanned for the highest neighSnrUp and neighSnrDown values, and one extra row
 * is appended holding just those two maxima, with its other cells null. The column positions come
 * from the descriptor's full attribute list.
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

public class MeshSNRUpAndDown extends TrendReportGenerator {

   // member fields
   private static boolean inited = false;
   /**
    * Static, so every instance shares these indexes; init sets them.
    */
   private static int ixNeighSnrUp = -1;
   private static int ixNeighSnrDown = -1;

   /**
    * Because inited is static and set only once both columns are found, the attribute lookup runs
    * until it first succeeds across all instances, and later calls keep the indexes found then.
    */
   private static synchronized void init(TabularReport currentDescriptor) throws Exception {

      if (inited) {
         return;
      }

      ixNeighSnrUp = -1;
      ixNeighSnrDown = -1;

      ReportAttribute attr[] = currentDescriptor.allAttributes();
      for (int i = 0; i < attr.length; i++) {
         ReportAttribute ra = attr[i];
         if (ra != null) {
            if ("neighSnrUp".equals(ra.attributeName())) {
               ixNeighSnrUp = i;
            }
            else if ("neighSnrDown".equals(ra.attributeName())) {
               ixNeighSnrDown = i;
            }
         }
      }

      // Both SNR columns are required; a missing one throws ReportException, which postProcess
      // turns into a null result.
      if (ixNeighSnrUp == -1 || ixNeighSnrDown == -1) {
         AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
         throw new ReportException("Failed to find index for some attributes");
      }

      inited = true;
   }

   @Override
   public ReportData postProcess(ReportSettings settings, ReportDescriptor inputDescriptor, ReportData inputData)
      throws Exception {

      AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Postprocessing results of MeshSNRUpAndDown");

      if (inputDescriptor == null || inputData == null) {
         return null;
      }

      try {
         init((TabularReport)inputDescriptor);
      }
      catch (Exception e) {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class", e);
         return null;
      }

      // The maxima are taken from the base generator's output, not from the raw input.
      ReportData reportData = super.postProcess(settings, inputDescriptor, inputData);
      Vector data = reportData.getData();

      // Both maxima start at 0, so negative values never lower them. For example, up values -3 and
      // -5 still give 0.
      int maxSnrUp = 0;
      int maxSnrDown = 0;

      for (int i = 0; i < reportData.numObjects(); i++) {
         Object row[] = reportData.getObject(i);

         // Null cells are skipped, so a column with only nulls reports 0.
         if (row[ixNeighSnrUp] != null) {
            int val = ((Integer)row[ixNeighSnrUp]).intValue();
            if (maxSnrUp < val) {
               maxSnrUp = val;
            }
         }

         if (row[ixNeighSnrDown] != null) {
            int val = ((Integer)row[ixNeighSnrDown]).intValue();
            if (maxSnrDown < val) {
               maxSnrDown = val;
            }
         }

      }

      // No extra row is added to empty data. The new row copies the width of the first row, and
      // only its two SNR cells are filled.
      if (reportData.numObjects() > 0) {
         // add one row holding the maximum values
         Object aobj1[] = new Object[reportData.getObject(0).length];
         aobj1[ixNeighSnrUp] = maxSnrUp;
         aobj1[ixNeighSnrDown] = maxSnrDown;
         data.add(aobj1);
      }

      return reportData;
   }
}
