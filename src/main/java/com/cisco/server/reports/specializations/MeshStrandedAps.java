/*
 * Builds and post-processes the mesh stranded AP report. makeQuery adjusts the generated SQL by
 * the first character of the filter instance key. postProcess fills each row's detecting-AP column
 * with the names and link SNR of the APs that detect it, highest SNR first, looked up through
 * ConfigurationService. It then queries Lrad objects by device IP address and monitorOnlyMode 5.
 * For each one with no stranded AP record it appends a placeholder row. Column indexes are static
 * and are resolved on the first postProcess call.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.GlobalConstants;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.managedobjects.lrad.LradMeshStrandedAp;
import com.cisco.server.managedobjects.lrad.LradMeshStrandedDetectingAp;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.services.ConfigurationService;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class MeshStrandedAps extends SimpleReportGenerator {

   // member fields
   private static String newLine = GlobalConstants.newLine;
   /**
    * Attribute name of the column that receives the joined detecting-AP text.
    */
   private static final String DETECTING_APS = "detectingStrandedAps";
   /**
    * Static, so once set by init it stays set for every later call and instance.
    */
   private static boolean _inited = false;

   private static int _ixMacAddress = -1;
   private static int _ixState = -1;
   private static int _ixFirstSeen = -1;
   private static int _ixLastSeen = -1;
   private static int _ixDetectingAps = -1;

   /**
    * The base query is generated with the filter instance key cleared and the key is restored
    * afterwards; a null key returns the base query unchanged.
    */
   @Override
   protected String makeQuery(SimpleReportSettings settings, TabularReport report, Map params,
      PartitionMask partitionMask) throws ReportException {

      // get filter instance key
      String filterInstanceKey = settings.getFilterInstanceKey();

      if (filterInstanceKey == null) {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "MeshStrandedAps filter instance key is null");
         return super.makeQuery(settings, report, params, partitionMask);
      }

      // build the query without the filter instance key
      settings.setFilterInstanceKey(null);
      try {

      // get query based on selected fields
      String baseQuery = super.makeQuery(settings, report, params, partitionMask);

      String queryWithFilter;
      // A key starting with "1" restricts rows to state 0 or 2. Any other key makes the select
      // unique and admits rows that match the earlier conditions with state 0 or 2, or with
      // LradMeshStrandedAp.state 1.
      if (filterInstanceKey.startsWith("1")) {
         queryWithFilter = baseQuery + " and (state in (0,2)) ";
      }

      else {
         // need to filter out the duplications
         queryWithFilter = baseQuery.replaceFirst("select", "select unique");
         queryWithFilter +=
            " and (state in (0,2) or LradMeshStrandedAp.state = 1)";

      }

      return queryWithFilter;
      }
      finally {
         // put back filter instance key
         settings.setFilterInstanceKey(filterInstanceKey);
      }
   }

   // init the columns
   private static void init(ReportData currentData) throws Exception {

      // The index search runs only until it succeeds, because _inited is static and set after it.
      if (_inited) {
         return;
      }

      ReportAttribute attr[] = currentData.attributes();
      for (int i = 0; i < attr.length; i++) {
         ReportAttribute ra = attr[i];
         if (ra != null) {
            if ("macAddress".equals(ra.attributeName())) {
               _ixMacAddress = i;
            }
            else if ("state".equals(ra.attributeName())) {
               _ixState = i;
            }
            else if ("firstSeen".equals(ra.attributeName())) {
               _ixFirstSeen = i;
            }
            else if ("lastSeen".equals(ra.attributeName())) {
               _ixLastSeen = i;
            }
            else if (DETECTING_APS.equals(ra.attributeName())) {
               _ixDetectingAps = i;
            }
         }
      }

      // All five columns are required, since postProcess writes to each of them, including in the
      // rows it builds.
      if (_ixMacAddress == -1 || _ixState == -1 || _ixFirstSeen == -1 || _ixLastSeen == -1 || _ixDetectingAps == -1) {
         AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
            "Failed to find index for some attributes in the Mesh Stranded APs report");
         throw new ReportException("Failed to find index for some attributes");
      }

      _inited = true;
   }

   /**
    * Returns null for null input or when init fails. Otherwise it rewrites the detecting-AP cell
    * of existing rows, may append rows, and then passes currentData to the base generator.
    */
   @Override
   public ReportData postProcess(ReportSettings settings, ReportDescriptor currentDescriptor, ReportData currentData) throws Exception {

      AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Post process results for Mesh Stranded Aps");

      if (currentDescriptor == null || currentData == null) {
         return null;
      }

      try {
         init(currentData);
      }
      catch (Exception e) {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to initialize the class: " + e);
         return null;
      }

      for (int i = 0; i < currentData.numObjects(); i++) {
         Object row[] = currentData.getObject(i);

         // need to get the Stranded Detecting Aps
         LradMeshStrandedAp strandedAp = null;
         Properties props = new Properties();
         // The stranded AP record is looked up by the row's MAC address.
         props.setProperty("macAddress", (String)row[_ixMacAddress]);
         try {
            ConfigurationService cs = ConfigurationService.getInstance();
            // If the lookup throws, the row is skipped and keeps its detecting-AP cell as it came
            // from the query.
            strandedAp = (LradMeshStrandedAp)cs.getObjectByKeyProperties("LradMeshStrandedAp", props);
         }
         catch (Exception e) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to get stranded AP: ",
               row[_ixMacAddress] + " error: " + e);
            continue;
         }

         List strandedDetectingApsList = strandedAp.getLradMeshStrandedDetectingAps();

         List<MeshStrandedDetectingAps> detectingApsList = new Vector<MeshStrandedDetectingAps>();
         for (LradMeshStrandedDetectingAp sdAp : (List<LradMeshStrandedDetectingAp>)strandedDetectingApsList) {

            // Each detecting AP is shown by its Lrad name, or by its MAC when getApName cannot
            // resolve one.
            MeshStrandedDetectingAps fAp =
               new MeshStrandedDetectingAps(getApName(sdAp.getDetectingMacAddress()), sdAp.getNeighborLinkSnr());
            detectingApsList.add(fAp);
         }

         // sort the detecting Aps by linkSNR, highest first
         Collections.sort(detectingApsList, new Comparator<MeshStrandedDetectingAps>() {

            public int compare(MeshStrandedDetectingAps o1, MeshStrandedDetectingAps o2) {
               // Sorts in descending order of SNR, e.g. 20, 35, 12 becomes 35, 20, 12.
               // Integer.compare avoids the overflow a plain subtraction could hit.
               return Integer.compare(o2.getLinkSnr(), o1.getLinkSnr());
            }
         });

         // write the detecting Aps in a string buffer
         StringBuffer sb = new StringBuffer("");

         boolean first = true;
         for (MeshStrandedDetectingAps fAp : detectingApsList) {

            if (!first) {
               sb.append(",");
            }
            first = false;
            // Each entry is written as name(snr) followed by newLine, e.g. AP1(35).
            sb.append(fAp.getLradName());
            sb.append("(").append(fAp.getLinkSnr()).append(")");
            sb.append(newLine);
         }

         // An AP with no detecting APs gets an empty string here.
         row[_ixDetectingAps] = sb.toString();
      }

      // find the APs without a device IP address and with monitorOnlyMode 5
      QueryCriteria qc = new QueryCriteria(Lrad.class);
      qc.setExpression(Exprs.isNull("deviceIpAddress").or(Exprs.eq("deviceIpAddress", ""))
         .and(Exprs.eq("monitorOnlyMode", 5)));
      try {
         List strandedApsList = ConfigurationService.getInstance().getObjectsByQuery(qc);
         // With no matching Lrad objects, the rows are passed on with only the detecting-AP cells
         // rewritten.
         if (strandedApsList == null || strandedApsList.size() == 0) {
            return super.postProcess(settings, currentDescriptor, currentData);
         }

         for (Lrad lrad : (List<Lrad>)strandedApsList) {

            LradMeshNode lnn = null;
            Properties props = new Properties();
            props.setProperty("macAddress", lrad.getMacAddress());
            try {
               ConfigurationService cs = ConfigurationService.getInstance();
               // The result is ignored; only whether the lookup throws matters. An AP with a
               // stranded AP record adds nothing, and one whose lookup throws gets a placeholder
               // row.
               cs.getObjectByKeyProperties("LradMeshStrandedAp", props);
            }
            // this AP is not a known stranded AP
            catch (Exception e) {

               // need to get the node attributes, to retrieve the last contact time
               try {
                  ConfigurationService cs = ConfigurationService.getInstance();
                  // If this lookup throws or returns null, lnn stays null and the last-seen cell
                  // shows "-".
                  lnn = (LradMeshNode)cs.getObjectByKeyProperties("LradMeshNode", props);
               }
               catch (Exception e1) {
                  AesLogImpl.getInstance().trace3(AesLog.LOG_REPORTS, "Unable to find Mesh node attributes for: ",
                     lrad.getMacAddress(), e1);
               }

               AesLogImpl.getInstance().trace3(AesLog.LOG_REPORTS, "MeshStrandedAps", "Not detected and previously associated AP", e);
               // The row has exactly five cells and is filled through the resolved indexes, so the
               // five columns must sit at positions 0 to 4. The MAC column holds the AP name in
               // these rows.
               Object row[] = new Object[5];
               row[_ixMacAddress] = lrad.getLradName();
               row[_ixState] = "Not Detected and Not Previously Associated";
               row[_ixFirstSeen] = "-";
               if (lnn == null) {
                  row[_ixLastSeen] = "-";
               }
               else {
                  row[_ixLastSeen] = lnn.getEventTime();
               }
               row[_ixDetectingAps] = "None";

               // add the info to the current data
               currentData.getData().add(row);
            }
         }
      }
      catch (Exception e) {
         // Any exception from the query or the loop is logged, and the rows gathered so far still
         // go to the base postProcess below.
         AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "MeshStrandedAps",
            "Failed to delete ParentMeshLink objects", e);
      }

      return super.postProcess(settings, currentDescriptor, currentData);
   }

   // retrieves the Lrad name based on Mac address
   private static String getApName(String macAddress) {
      // Looks up the Lrad by MAC and returns its name. Any exception from the lookup or from
      // reading the name makes it return the MAC itself.
      QueryCriteria qc = new QueryCriteria(Lrad.class).setExpression(Exprs.eq("macAddress", macAddress));

      String lradName = null;
      try {
         ConfigurationService cs = ConfigurationService.getInstance();
         lradName = ((Lrad)cs.getObjectByKeyQuery(qc)).getLradName();
      }
      catch (Exception e) {
         AesLogImpl.getInstance().trace5(AesLog.LOG_REPORTS, "MeshStrandedAps", "Lrad name not set for ",
            macAddress, " error: ", e);
         lradName = macAddress;
      }

      return lradName;
   }

   //
   // holder class for the detecting Aps
   //
   protected static class MeshStrandedDetectingAps {

      /**
       * Set only by the constructor, since the class has no setters.
       */
      String lradName;
      int linkSnr;

      protected MeshStrandedDetectingAps(String name, int snr) {

         lradName = name;
         linkSnr = snr;
      }

      protected String getLradName() {
         return lradName;
      }

      protected int getLinkSnr() {
         return linkSnr;
      }
   }

}
