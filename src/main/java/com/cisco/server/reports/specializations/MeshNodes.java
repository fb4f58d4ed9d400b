/*
 * Post-processes mesh node report rows in place and then hands them to the base generator. It
 * first finds the column positions by attribute name. A first pass resets each row's counters and
 * derived columns and maps each row by its MAC address. A second pass walks each row's chain of
 * parents through that map. Along the way it counts direct children and all descendant APs on the
 * ancestors, and builds a backslash-separated path of AP names from the root down. Rows are
 * finally sorted by that path string. init must run before both passes because they read every
 * index it sets.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MeshNodes extends SimpleReportGenerator {

   private static final String NUMBER_CHILDREN = "numberChildren";
   private static final String NUMBER_CONNECTED_APS = "numberConnectedAps";
   private static final String MESH_PATH = "meshPath";

   /**
    * Column positions in each row array, recomputed by init on every postProcess call; -1 means
    * the report has no such column.
    */
   private int _ixApName;
   private int _ixMacAddress;
   private int _ixParentMacAddress;
   private int _ixNodeHops;
   private int _ixNumberChildren;
   private int _ixNumberConnectedAps;
   private int _ixDataRate;
   private int _ixChannel;
   private int _ixPath;
   private int _ixConvertedDataRate;
   /**
    * Attribute name of the column that receives the data rate as text.
    */
   private final String CONVERTEDDATARATE = "ConverteddataRate";

   /**
    * Sets every index back to -1 and then to the position of the attribute with the matching name,
    * so a column absent from this report keeps -1. The loop does not stop at a match, so if a name
    * appears twice the later position wins.
    */
   private void init(ReportData currentData) throws Exception {

      _ixApName = -1;
      _ixMacAddress = -1;
      _ixParentMacAddress = -1;
      _ixNodeHops = -1;
      _ixNumberChildren = -1;
      _ixNumberConnectedAps = -1;
      _ixDataRate = -1;
      _ixChannel = -1;
      _ixPath = -1;
      _ixConvertedDataRate = -1;

      ReportAttribute attr[] = currentData.attributes();
      for (int i = 0; i < attr.length; i++) {
         ReportAttribute ra = attr[i];
         if (ra != null) {
            if ("lradName".equals(ra.attributeName())) {
               _ixApName = i;
            }
            else if ("macAddress".equals(ra.attributeName())) {
               _ixMacAddress = i;
            }
            else if ("parentAddress".equals(ra.attributeName())) {
               _ixParentMacAddress = i;
            }
            else if ("nodeHops".equals(ra.attributeName())) {
               _ixNodeHops = i;
            }
            else if (NUMBER_CHILDREN.equals(ra.attributeName())) {
               _ixNumberChildren = i;
            }
            else if (NUMBER_CONNECTED_APS.equals(ra.attributeName())) {
               _ixNumberConnectedAps = i;
            }
            else if ("dataRate".equals(ra.attributeName())) {
               _ixDataRate = i;
            }
            else if ("nodeChannel".equals(ra.attributeName())) {
               _ixChannel = i;
            }
            else if (MESH_PATH.equals(ra.attributeName())) {
               _ixPath = i;
            }
            else if (CONVERTEDDATARATE.equals(ra.attributeName())) {
               _ixConvertedDataRate = i;
            }
         }
      }

      // Only the AP name, MAC and parent MAC columns are required; the rest are optional and each
      // use below checks its index first.
      if (_ixApName == -1 || _ixMacAddress == -1 || _ixParentMacAddress == -1) {
         AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
         throw new ReportException("Failed to find index for some attributes");
      }
   }

   /**
    * Returns null for null input or when init fails; otherwise it mutates the rows of currentData
    * and returns the base generator's result for them.
    */
   @Override
   public ReportData postProcess(ReportSettings settings, ReportDescriptor currentDescriptor, ReportData currentData)
      throws Exception {

      AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Post process results for Mesh Nodes");

      if (currentDescriptor == null || currentData == null) {
         return null;
      }

      // init throws ReportException when a required column is missing, and that becomes a null
      // result instead of an error.
      try {
         init(currentData);
      }
      catch (Exception e) {
         AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to initialize the class");
         return null;
      }

      // map the MAC address of each AP to its row
      Map<String, Object[]> apMacAddressList = new HashMap<String, Object[]>();

      // build Mac address, AP hash
      for (int i = 0; i < currentData.numObjects(); i++) {
         // The row array is changed in place, so the writes below land directly in currentData.
         Object row[] = currentData.getObject(i);

         // init path
         if (_ixPath >= 0) {
            // The path starts as the node's own name; the second pass prepends each ancestor's
            // name to it.
            row[_ixPath] = row[_ixApName];
         }

         // init number of children and number of connected Aps
         if (_ixNumberChildren >= 0) {
            // Both counters must start at 0 for every row before the second pass adds to them,
            // because any row can be reached as a parent.
            row[_ixNumberChildren] = 0;
         }
         if (_ixNumberConnectedAps >= 0) {
            row[_ixNumberConnectedAps] = 0;
         }
         // Convert the data rate to a string; 0 means auto
         if (_ixDataRate >= 0 && _ixConvertedDataRate >= 0) {

            // Data rate is read as an Integer; 0 becomes "auto", and any other value becomes its
            // decimal text, e.g. 54 becomes "54".
            if (((Integer)row[_ixDataRate]).intValue() == 0) {
               row[_ixConvertedDataRate] = "auto";
            }
            else {
               row[_ixConvertedDataRate] = row[_ixDataRate].toString();
            }
         }

         // A later row with the same MAC replaces the earlier one in the map. Only the last such
         // row is then found as a parent and walked in the second pass. The earlier row stays in
         // the data with counters 0 and a path of just its own name.
         apMacAddressList.put((String)row[_ixMacAddress], row);
      }

      // Iterates over the map rather than the data, so each distinct MAC is processed once.
      for (Object aobj1[] : apMacAddressList.values()) {

         // Tracks whether the direct parent has been seen, so only it gains a child, while every
         // ancestor gains a connected AP.
         boolean isParentOneHope = false;
         // find parent
         Object parent[] = apMacAddressList.get(aobj1[_ixParentMacAddress]);
         Set<Object[]> visited = new HashSet<Object[]>();
         visited.add(aobj1);
         // The walk stops at the first parent MAC not in the map or at a row already on this
         // walk. Example chain R <- M <- L,
         // processing L: M children +1, M connected +1, R connected +1, and L's path becomes
         // "R\M\L".
         while (parent != null && visited.add(parent)) {

            if (!isParentOneHope) {

               if (_ixNumberChildren >= 0) {
                  parent[_ixNumberChildren] = ((Integer)parent[_ixNumberChildren]).intValue() + 1;
               }
               isParentOneHope = true;
            }

            if (_ixNumberConnectedAps >= 0) {
               parent[_ixNumberConnectedAps] = ((Integer)parent[_ixNumberConnectedAps]).intValue() + 1;
            }
            if (_ixPath >= 0) {
               // Each step adds one more ancestor's name in front, so after the walk the path
               // reads from the root down to this node.
               aobj1[_ixPath] = parent[_ixApName] + "\\" + aobj1[_ixPath];
            }
            // Moves one level up using the current parent's own parent MAC.
            parent = apMacAddressList.get(parent[_ixParentMacAddress]);
         }
      }

      // Sorting compares the full path strings, so rows that share a root-to-node path prefix sort
      // next to each other.
      if (_ixPath >= 0) {
         // sort data by path
         Collections.sort(currentData.getData(), new Comparator<Object[]>() {

            public int compare(Object[] o1, Object[] o2) {
               return ((String)o1[_ixPath]).compareTo((String)o2[_ixPath]);
            }
         });
      }

      // Runs only after all counters and paths are final, so the base generator sees the completed
      // rows.
      return super.postProcess(settings, currentDescriptor, currentData);
   }
}
