/*
 * Plans where access points go on a floor and keeps the saved planned-AP records in step with that
 * plan, and also hands out location heat maps for clients, rogue clients and RF tags. The planning
 * methods share one pattern: load the service domain or floor region through configService, delete
 * the planned APs they will replace, build new PlannedAp objects (copied from deployed APs or laid
 * out on a grid), add them, then pass them to computePlannedFloorCoverageHeatMap. Grid size comes
 * from getXYPlannedApCountWithAngle and getOptimizedXYApCounts, which fit rectangular coverage
 * cells with a 1.6 aspect ratio into the floor in two orientations.
 * precalculatePlannedApsForFloorRegion uses the same grid maths, and the per-model rate lookup
 * tables, to store AP counts and coverage area on a floor region without creating any APs.
 */
package com.cisco.server.map;

import com.cisco.rfeng.MatlabIfException;
import com.cisco.server.common.HeatMap;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.PlannedAp;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;
import com.cisco.server.managedobjects.servicedomain.FloorRegion;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Implements CommonErrorCodes only to get its constants; every data access goes through
 * configService, except the static deleteLradHeatMaps, which calls
 * ConfigurationService.getInstance().
 */
public class RfPredictionServiceHelper implements CommonErrorCodes {

   /**
    * Every instance method uses this for its lookups, adds, updates and deletes, so it must be set
    * before any of them is called.
    */
   private ConfigurationService configService = null;
   // AP coverage area lookup tables: model name -> (rate -> coverage area)
   private Map<String, Map<String, String>> dot11aApAreaLookupByRate;
   /**
    * The outer key is a calibration model name. Inner keys are rates written as decimal strings
    * (String.valueOf of an int rate), plus the fixed keys "5", "6" and "15" read in the capacity
    * branch. Values are numeric strings parsed with Double.parseDouble, so each value must parse
    * as a number.
    */
   private Map<String, Map<String, String>> dot11bApAreaLookupByRate;

   /**
    * Retrieve the client location heat map for a specific client.
    * 
    * @param clientMACAddress the MAC address of the wireless client.
    * @return the client heat map.
    */
   public HeatMap getHeatMapForClientLocation(String clientMACAddress, boolean reUse, boolean hiLightPath)
         throws ObjectNotFoundException, IllegalOperationException, InvalidArgumentException,
         DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException {
      // A fresh LegitimateClient is built from the MAC on every call; any reuse of earlier results
      // goes through the reUse flag, not through this object.
      LocatableDevice.LegitimateClient client = new LocatableDevice.LegitimateClient(clientMACAddress);
      // Passes both caller flags through unchanged, unlike the rogue and tag variants below, which
      // always pass true for the second flag.
      return client.getLocationHeatMap(reUse, hiLightPath);
   }

   /**
    * Retrieve the client location heat map for a specific rogue client.
    * 
    * 
    * @param rogueMacAddress the MAC address of the rogue
    * @return the client heat map.
    */
   public HeatMap getHeatMapForRogueClientLocation(String rogueMacAddress, boolean reUse) throws ObjectNotFoundException,
         IllegalOperationException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException,
         InternalException, MatlabIfException {
      // Same delegation as the client case, but the rogue path gives the caller no choice of the
      // second flag.
      LocatableDevice.RogueClient client = new LocatableDevice.RogueClient(rogueMacAddress);
      return client.getLocationHeatMap(reUse,true);
   }

   /**
    * Retrieve rf tag location heat map for a specific rfTag.
    * 
    * @param rfTagMacAddress the MAC address of the rfTag.
    * @param reUse re use existing cached data.
    * @return the rf Tag location heat map.
    */

   public HeatMap getHeatMapForRfTagLocation(String rfTagMacAddress, boolean reUse) throws ObjectNotFoundException,
         IllegalOperationException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException,
         DuplicateObjectException, ValidationException, InternalException, MatlabIfException {
      // Builds an RfTag wrapper for the MAC and leaves all heat-map work to LocatableDevice.
      LocatableDevice.RfTag rfTag = new LocatableDevice.RfTag(rfTagMacAddress);
      return rfTag.getLocationHeatMap(reUse, true);
   }

   /**
    * Replaces all planned APs of a service domain with one planned AP per deployed AP, copying its
    * position and the radio settings of each interface, then recomputes planned coverage. With no
    * deployed APs the method only deletes, so the domain is left with no planned APs and no
    * coverage is recomputed.
    */
   public void synchronizePlanningModeWithDeployMode(long serviceDomainId) throws ObjectNotFoundException,
         InvalidArgumentException, IllegalOperationException, DeviceUnreachableException, SnmpOperationException,
         DuplicateObjectException, ValidationException, InternalException, MatlabIfException {

      // List of APs in the deploy mode which will be used to get deploy mode AP
      // Layout and will be converted to planned APs
      List deployLradList = null;
      // List of Planned APs on the current serviceDomain
      List plannedApList = null;
      // Radios of the deployed AP being copied; it is reloaded for each AP in the outer loop.
      List deployLradifList = null;
      PlannedAp plannedAp = null;
      Lrad deployLrad = null;

      log("Entering synchronizePlanningModeWithDeployMode");
      // Get the service domain and get all the deploy mode APs associated with
      // the serviceDomain
      ServiceDomain serviceDomain = (ServiceDomain) configService.getObjectById(ServiceDomain.class, serviceDomainId);

      log("Entered RfPredictionService.computeFloorCoverageHeatMap()");
      deployLradList = serviceDomain.getLrads();
      plannedApList = serviceDomain.getPlannedAps();

      // Delete the existing PlannedAPs
      configService.deleteObjects(plannedApList);

      // The early return comes after the delete, so an empty deploy list still clears the old
      // planned APs.
      if (deployLradList.size() == 0) {
         return;
      }

      // Clear the plannedApList for the next plannedAps
      plannedApList = new Vector();

      // Each deployed AP gives exactly one planned AP, and the new APs keep the order of the
      // deploy list.
      for (int i = 0; i < deployLradList.size(); i++) {
         deployLrad = (Lrad) deployLradList.get(i);
         deployLradifList = deployLrad.getLradIfs();

         plannedAp = new PlannedAp();
         plannedAp.setApName(deployLrad.getLradName());
         plannedAp.setApType(deployLrad.getApType());
         plannedAp.setApMode(deployLrad.getMonitorOnlyMode());
         plannedAp.setMonitorOnlyMode(deployLrad.getMonitorOnlyMode());
         // These defaults hold only for a radio type the AP has no interface for; any matching
         // interface below overwrites them.
         plannedAp.setDot11aPowerLevel(15);
         plannedAp.setDot11aAntennaMode(3);
         plannedAp.setDot11aAntennaName("AIR-ANT1000");
         plannedAp.setDot11bPowerLevel(18);
         plannedAp.setDot11bAntennaDiversity(255);
         plannedAp.setDot11bAntennaName("AIR-ANT1000");
         String antennaPatternName;
         // Interfaces are applied in list order, so if an AP has two radios of one kind, the later
         // one's settings win.
         for (int j = 0; j < deployLradifList.size(); j++) {
            LradIf deployLradIf = (LradIf) deployLradifList.get(j);
            // Only ifType 2 takes the 802.11a branch; every other value, including unknown ones,
            // goes to the b/g branch.
            if (deployLradIf.getIfType() == 2) {
               plannedAp.setDot11aPowerLevel(determineTxPowerInDbm(deployLradIf));
               plannedAp.setDot11aAntennaMode(deployLradIf.getAntennaMode());
               antennaPatternName = deployLradIf.getAntennaPatternName();
               // "Other" is swapped for the default pattern of this AP type and radio type from
               // AntennaHelper, when one exists.
               if (antennaPatternName.equals("Other")) {
                  // Use the default antenna pattern for this AP and radio type.
                  AntennaInfo antennaInfo = AntennaHelper.getInstance().getDefaultAntennaPatternInfo(
                        deployLrad.getApType(), deployLradIf.getIfType());
                  // Keep "Other" if there is no default Antenna.
                  if (antennaInfo == null) {
                     antennaPatternName = "Other";
                  } else {
                     antennaPatternName = antennaInfo.getName();
                  }
               }
               plannedAp.setDot11aAntennaName(antennaPatternName);
               plannedAp.setDot11aAzimAngle(deployLradIf.getAntennaAngle());
               plannedAp.setDot11aElevAngle(deployLradIf.getAntennaElevAngle());
            } else {
               // The b/g branch sets the antenna type and diversity, where the a branch sets
               // antenna mode, so each branch touches only its own radio's setters.
               plannedAp.setDot11bPowerLevel(determineTxPowerInDbm(deployLradIf));
               plannedAp.setDot11bAntennaType(deployLradIf.getAntennaType());
               antennaPatternName = deployLradIf.getAntennaPatternName();
               if (antennaPatternName.equals("Other")) {
                  // Use the default antenna pattern for this AP and radio type.
                  AntennaInfo antennaInfo = AntennaHelper.getInstance().getDefaultAntennaPatternInfo(
                        deployLrad.getApType(), deployLradIf.getIfType());
                  // Keep "Other" if there is no default Antenna.
                  if (antennaInfo == null) {
                     antennaPatternName = "Other";
                  } else {
                     antennaPatternName = antennaInfo.getName();
                  }
               }
               plannedAp.setDot11bAntennaName(antennaPatternName);
               plannedAp.setDot11bAntennaDiversity(deployLradIf.getAntennaDiversity());
               plannedAp.setDot11bAzimAngle(deployLradIf.getAntennaAngle());
               plannedAp.setDot11bElevAngle(deployLradIf.getAntennaElevAngle());
            }
         }

         // The AP is added before its coordinates are set; the copy kept in plannedApList carries
         // the coordinates that the coverage computation uses.
         configService.addObject(serviceDomainId, plannedAp);

         // The planned AP sits exactly where the deployed AP is, including its height (Z).
         plannedAp.setXlocation(deployLrad.getXcoordinate());
         plannedAp.setYlocation(deployLrad.getYcoordinate());
         plannedAp.setZlocation(deployLrad.getZcoordinate());
         // Add the newly created planned Aps to the plannedApList
         plannedApList.add(plannedAp);

      }

      // Compute floor coverage using the newly created planned APs
      computePlannedFloorCoverageHeatMap(serviceDomainId, plannedApList);

      log("Leaving synchronizePlanningModeWithDeployMode");
   }

   public void autoplacePlannedApsOnFloorRegion(long serviceDomainId, String desiredApNamePrefix, int desiredApType,
         String desiredDot11aAntennaName, String desiredDot11bAntennaName, long floorRegionId)
         throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException,
         DeviceUnreachableException, SnmpOperationException, DuplicateObjectException, ValidationException,
         InternalException, MatlabIfException {

      // Fills a floor region with a fresh grid of planned APs, all sharing one AP type, antenna
      // names and azimuth, and records when this was done on the region.
      float plannedApX, plannedApY;
      float azimuth = 0;

      ServiceDomain serviceDomain = (ServiceDomain) configService.getObjectById(ServiceDomain.class, serviceDomainId);
      FloorRegion localFloorRegion = (FloorRegion) configService.getObjectById(FloorRegion.class, floorRegionId);
      // The timestamp is set on the loaded region object here and saved only by the updateObject
      // at the end, after coverage has been computed.
      long currentTime = System.currentTimeMillis();
      localFloorRegion.setLastAutoplacementTime(currentTime);

      List allPlannedApList = serviceDomain.getPlannedAps();

      double floorWidth = localFloorRegion.getWidth();
      double floorLength = localFloorRegion.getLength();
      double floorXLocation = localFloorRegion.getXlocation();
      double floorYLocation = localFloorRegion.getYlocation();

      // Scans every planned AP in the domain, not only those on this region, and keeps the ones
      // outside the rectangle.
      for (int i = 0; i < allPlannedApList.size(); i++) {
         PlannedAp plannedAp = (PlannedAp) allPlannedApList.get(i);
         float plannedApXLocation = plannedAp.getXlocation();
         float plannedApYLocation = plannedAp.getYlocation();
         // Only remove the planned APs in the floor region
         if (plannedApXLocation >= floorXLocation && plannedApXLocation <= (floorXLocation + floorWidth)
               && plannedApYLocation >= floorYLocation && plannedApYLocation <= (floorYLocation + floorLength)) {
            // The bounds test includes the edges, so an AP exactly on the region's border is
            // removed as well.
            configService.deleteObject(plannedAp);
         }
      }

      // Grid size is worked out from the coverage area already stored on the region, for example
      // by precalculatePlannedApsForFloorRegion, and the returned array is {x count, y count,
      // rotated flag}.
      int[] xyPlannedApCountWithAngle = getXYPlannedApCountWithAngle(floorWidth, floorLength, localFloorRegion.getApCoverageArea());
      
      int xPlannedApCount = xyPlannedApCountWithAngle[0];
      int yPlannedApCount = xyPlannedApCountWithAngle[1];
      // A flag of 0 means the cells keep their long side along x, and the azimuth is about pi
      // radians; 1 means they are turned 90 degrees, and it is about pi/2.
      if (xyPlannedApCountWithAngle[2] == 0) {
         azimuth = 3.14f;
       } else {
         azimuth = 1.57f;
       }

      log("Total number of APs needed for Autoplacement on floor " + serviceDomainId + " is " + xPlannedApCount
            * yPlannedApCount);

      // The sequence number starts at 1 for the first AP, so names run prefix_1, prefix_2, and so
      // on, going through columns first, then rows within a column.
      int plannedApNameSeqNum = 0;
      Vector autoplacementPlannedApList = new Vector();

      for (int xLoc = 0; xLoc < xPlannedApCount; xLoc++) {
         // Places each AP at the center of its cell: with a width of 200, an x offset of 10 and 3
         // columns, the x values are 43.3, 110 and 176.7.
         plannedApX = (float) ((floorWidth / xPlannedApCount) * (xLoc + 0.5) + floorXLocation);
         for (int yLoc = 0; yLoc < yPlannedApCount; yLoc++) {
            // Rows are spaced the same way along the region's length, from the y offset.
            plannedApY = (float) ((floorLength / yPlannedApCount) * (yLoc + 0.5) + floorYLocation);
            PlannedAp plannedAp = new PlannedAp();
            plannedAp.setApName(desiredApNamePrefix + "_" + (++plannedApNameSeqNum));
            plannedAp.setDot11aAzimAngle(azimuth);
            plannedAp.setDot11bAzimAngle(azimuth);
            plannedAp.setApType(desiredApType);
            plannedAp.setDot11aAntennaName(desiredDot11aAntennaName);
            plannedAp.setDot11bAntennaName(desiredDot11bAntennaName);
            // Only name, type, antenna names and azimuth are set here; power levels and antenna
            // modes stay at whatever PlannedAp starts with.
            configService.addObject(serviceDomainId, plannedAp);

            plannedAp.setXlocation(plannedApX);
            plannedAp.setYlocation(plannedApY);
            autoplacementPlannedApList.add(plannedAp);
         }
      }

      // Coverage is computed only for the newly placed APs on this region, not for planned APs
      // elsewhere in the domain.
      computePlannedFloorCoverageHeatMap(serviceDomainId, autoplacementPlannedApList);
      // Write the modified floor region back
      configService.updateObject(localFloorRegion);

      log("Leaving autoplacePlannedApsOnFloorinSelectedArea");
   }

   /**
    * Precalculate planned APs for a floor region based on its area, either from
    * the overridden AP coverage area or from the rate lookup tables.
    * 
    * @param serviceDomainId
    * @param floorRegionId
    */
   public FloorRegion precalculatePlannedApsForFloorRegion(long serviceDomainId, long floorRegionId)
         throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException,
         DeviceUnreachableException, SnmpOperationException, ValidationException, InternalException {

      // Works out how many planned APs a floor region needs and writes the counts and the chosen
      // coverage area back to the region without creating any AP. The count by coverage comes from
      // the stored override area or the rate tables; when deployType is 1, a count by user
      // capacity is also worked out and the larger count wins.
      boolean isOverride80211n = false;
      int throughputRate;
      
      FloorRegion floorRegion = (FloorRegion) configService.getObjectById(FloorRegion.class, floorRegionId);
      double area = 0;
      double maxwidth = floorRegion.getWidth();
      double maxlength = floorRegion.getLength();
      // Full floor area, which the capacity branch divides among the region's users.
      double maxarea = maxwidth * maxlength;
      int plannedapcount = 0;
      int plannedapcountbycoverage = 0;
      int plannedapcountbyuser = 0;
      double apCoverageArea = 0;
         
      // With the override on, the stored area is used as is: no clamping and no capacity check,
      // and the count by coverage stays 0 when written back.
      if (floorRegion.getApCoverageAreaOverride()) {
         double floorApCoverageArea = floorRegion.getApCoverageArea();
         area = floorApCoverageArea;
         int plannedApCount = getPlannedApCount(maxwidth, maxlength, floorApCoverageArea);
         plannedapcount = plannedApCount;
      } else {
         // lookup by service domain to get the model
         ServiceDomain serviceDomain = (ServiceDomain) configService.getObjectById(ServiceDomain.class, serviceDomainId);
         long model = serviceDomain.getRfModelId();
         
         // lookup this model
         CalibrationModel calibrationModel = (CalibrationModel)configService.getObjectById(CalibrationModel.class, model);
         // Only the model named "Drywall Office Only" gets its own table; every other calibration
         // model uses the "Cubes And Walled Offices" table.
         String modelName = "Cubes And Walled Offices";
         if (calibrationModel.getModelName().equals("Drywall Office Only")) {
            modelName = "Drywall Office Only";
         }
         
         // look up AP Coverage Area 
         if (floorRegion.getProtocol() == 0) {
            // Protocol 0 reads the 802.11a table with the region's dot11a rate, and protocol 1
            // reads the b/g table with its dot11b rate.
            throughputRate = floorRegion.getDot11aRate();
            // get apCoverageArea from the 802.11a lookup table
            apCoverageArea = Double.parseDouble(dot11aApAreaLookupByRate.get(modelName).get(String.valueOf(throughputRate)));
         
         } else if (floorRegion.getProtocol() == 1) {
           throughputRate = floorRegion.getDot11bRate();
           // get apCoverageArea from the 802.11b/g lookup table
           apCoverageArea = Double.parseDouble(dot11bApAreaLookupByRate.get(modelName).get(String.valueOf(throughputRate)));
            
         } else if (floorRegion.getProtocol() == 2) {
            
                // Protocol 2 looks up both tables with the dot11b rate and keeps the smaller area,
                // which gives more APs. Any other protocol value leaves the area at 0, and the
                // clamp below raises it to 2000.
                throughputRate = floorRegion.getDot11bRate();
            
            // get apCoverageArea from the 802.11b/g lookup table
            double dot11bg_apCoverageArea = Double.parseDouble(dot11bApAreaLookupByRate.get(modelName).get(String.valueOf(throughputRate)));
            
            // get apCoverageArea from the 802.11a lookup table
            
            double dot11g_apCoverageArea = Double.parseDouble(dot11aApAreaLookupByRate.get(modelName).get(String.valueOf(throughputRate)));
            
            // compare these two coverage areas and pick the smaller one for apCoverageArea value
            if (dot11g_apCoverageArea < dot11bg_apCoverageArea) {
               apCoverageArea = dot11g_apCoverageArea;
            } else {
               apCoverageArea = dot11bg_apCoverageArea;
           }
         }
      
            
            // value limitation
            if (apCoverageArea < 2000)
            apCoverageArea = 2000;
            
            if (apCoverageArea > 9999)
                   apCoverageArea = 9999;
         
            // The clamp above keeps the area between 2000 and 9999, so a table value of 12000 is
            // stored as 9999 and one of 1500 as 2000.
            area = apCoverageArea;
               
            // get the number of required AP by Coverage
            plannedapcountbycoverage = getPlannedApCount(maxwidth, maxlength, apCoverageArea);
            plannedapcount = plannedapcountbycoverage;
         
            // get the number of required AP by User
         if (floorRegion.getDeployType() == 1) {
               // This flag decides at the end whether the user count and the count by capacity are
               // written to the region.
               isOverride80211n = true;

                  double userAndCoverageArea = 0;
                  double maxAssociatedAreaBandG = 0;
                  double minAssociatedAreaBandG = 0;
                  Map lookupTable;
                  // Bounds come from the fixed keys of the model's table, "5" for the upper one
                  // and "6" (b/g) or "15" (other protocols) for the lower one.
                  if (floorRegion.getProtocol() == 1) {
                     lookupTable = dot11bApAreaLookupByRate.get(modelName);
                     maxAssociatedAreaBandG = Double.parseDouble((String) lookupTable.get("5"));            
                     minAssociatedAreaBandG = Double.parseDouble((String) lookupTable.get("6"));
                  } else {
                     lookupTable = dot11aApAreaLookupByRate.get(modelName);
                     maxAssociatedAreaBandG = Double.parseDouble((String) lookupTable.get("5"));            
                     minAssociatedAreaBandG = Double.parseDouble((String) lookupTable.get("15"));
                  }
                  
                  // Area per AP from user load, which is the floor area divided by users and
                  // scaled by utilization: a 200 x 100 floor with 100 users and a utilization of
                  // 20 gives 20000 / 100 * 20 = 4000.
                  userAndCoverageArea = (maxarea / floorRegion.getTotalUsers())
                        * floorRegion.getUtlization();
                  // The minimum is applied before the maximum, so if a table's lower bound is
                  // above its upper bound, the upper bound is the result.
                  if (userAndCoverageArea < minAssociatedAreaBandG) {
                     userAndCoverageArea = minAssociatedAreaBandG;
                  }
                  
                  if (userAndCoverageArea > maxAssociatedAreaBandG) {
                     userAndCoverageArea = maxAssociatedAreaBandG;
                  }
                  plannedapcountbyuser = getPlannedApCount(maxwidth, maxlength, userAndCoverageArea);
               
               // get the max number
               if (plannedapcountbyuser > plannedapcount) {
                  // The larger of the two counts wins, and the stored area becomes the one that
                  // produced it.
                  plannedapcount = plannedapcountbyuser;
                  area = userAndCoverageArea;
               }
         }
         }

      // update floor properties
      floorRegion.setTotalAps(plannedapcount);
      // In the override path this writes 0, because the count by coverage is never computed there.
      floorRegion.setTotalApsByCoverage(plannedapcountbycoverage);
      if (isOverride80211n) {
         // The user total is rewritten from the result: a utilization of 20 and 6 APs by capacity
         // gives ceil(20 * 6) = 120 users.
         floorRegion.setTotalUsers((int)Math.ceil(floorRegion.getUtlization() * plannedapcountbyuser));
         floorRegion.setTotalApsByCapacity(plannedapcountbyuser);
      }
      floorRegion.setApCoverageArea((float) area);
      // Returns the object given back by updateObject, not the local instance that was changed.
      floorRegion = (FloorRegion) configService.updateObject(floorRegion);
      return floorRegion;
   }
   
   /*
    * 
    *  getPlannedApCount() - get the number of planned APs for the floorRegion
    *  
    */
   private int getPlannedApCount(double maxwidth, double maxlength, double area) {
      // Total APs is just columns times rows from the grid fit; the orientation flag is dropped.
      int[] xyPlannedApCountWithAngle = getXYPlannedApCountWithAngle(maxwidth, maxlength, area);
      int xPlannedApCount = xyPlannedApCountWithAngle[0];
      int yPlannedApCount = xyPlannedApCountWithAngle[1];
      return xPlannedApCount * yPlannedApCount;
   }

   
   /**
    * Shared by the autoplacement for a floor region and by the precalculation, so both always
    * agree on the grid for a given area.
    */
   private int[] getXYPlannedApCountWithAngle(double maxwidth, double maxlength, double area) {
      /* Each AP covers a cell with aspect ratio 1.6. The AP grid is computed with
       * the cell in both orientations (180 and 90 degrees), and the one whose AP
       * count is closer to floor area / coverage area is chosen.
       * Returns {x count, y count, 0 for 180 degrees or 1 for 90 degrees}.
       */
      int retlengthnumber;
      int retwidthnumber;
      
      // Since length is sqrt(area / 1.6) and width is 1.6 * length, one cell is exactly the area
      // given: 4000 gives a 50 x 80 cell.
      double value = area / 1.6;
      double length = Math.sqrt(value);
      double width = length * 1.6;
      
      // calculate the number of the APs needed
      float temp = (float) (maxwidth / width);
      // The 180-degree fit lays the cell's long side (width) along the floor's x axis.
      float tempy = (float) (maxlength / length);
      
      log("With 180 degrees no of APs in x is " + temp + " and in y is " + tempy);
      
      int[] xyofApCount_180 = getOptimizedXYApCounts(temp, tempy);
      int xPlannedApCount = xyofApCount_180[0];
      int yPlannedApCount = xyofApCount_180[1];
      
      int rotated = 0;
      
      int expecteddifferenceat180 = xPlannedApCount * yPlannedApCount;
      
      // Now calculate for 90 degrees
      double value90 = area / 1.6;
      double length1 = Math.sqrt(value90);
      double width1 = length1 * 1.6;
      // The 90-degree fit swaps the cell sides, so the short side runs along x and the long side
      // along y.
      float temp90 = (float) (maxwidth / length1);
      float temp90y = (float) (maxlength / width1);
      log("With 90 degrees no of APs in x is " + temp90 + " and in y is " + temp90y);
      xyofApCount_180 = getOptimizedXYApCounts(temp90, temp90y);
      int xPlannedApCount90 = xyofApCount_180[0];
      int yPlannedApCount90 = xyofApCount_180[1];
      int value_90 = xPlannedApCount90 * yPlannedApCount90;
      
      // the AP count expected from the plain area ratio
      float value01 = (float) (maxlength * maxwidth / area);
      
      // compare to choose the best one
      if (java.lang.Math.abs(value_90 - value01) < java.lang.Math.abs(expecteddifferenceat180 - value01)) {
        // Takes the orientation whose product is closer to the plain area ratio, and 180 degrees
        // wins ties. On a 200 x 100 floor with area 4000 the ratio is 5; 180 degrees gives 2.5 to
        // 3 and 2 to 2, so 6 APs; 90 degrees gives 4 to 4 and 1.25 to 2, so 8 APs. Since 1 is less
        // than 3, the result is {3, 2, 0}.
        xPlannedApCount = xPlannedApCount90;
        yPlannedApCount = yPlannedApCount90;
         rotated = 1;
         
         length = length1;
         width = width1;
      }
      
      retlengthnumber = xPlannedApCount;
      retwidthnumber = yPlannedApCount;
      
      int[] retVal = new int[3];
      retVal[0] = retlengthnumber;
      retVal[1] = retwidthnumber;
      retVal[2] = rotated;
      return retVal;
   }
   
   /*
    * 
    * Autoplace function
    * 
    */

   public void autoplacePlannedApsOnFloorinSelectedArea(long serviceDomainId, float selectedAreaXLocation,
         float selectedAreaYLocation, float selectedAreaWidth, float selectedAreaLength, PlannedAp desiredPlannedAp, int areaClass)
           throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException,
           DeviceUnreachableException, SnmpOperationException, ValidationException, DuplicateObjectException,
           InternalException, MatlabIfException {

      // Grid-fills any rectangle with copies of a template planned AP. The cell area comes from
      // the template's 802.11a power level and the area class, not from the floor region, and no
      // floor region is updated.
      float plannedApX, plannedApY;
      float azimuth = 0;

      log("Entering autoplacePlannedApsOnFloorinSelectedArea");

      ServiceDomain serviceDomain = (ServiceDomain) configService.getObjectById(ServiceDomain.class, serviceDomainId);

      List plannedApList = serviceDomain.getPlannedAps();

      // Like the floor-region version, every planned AP in the domain is checked, and those inside
      // the rectangle, edges included, are removed.
      for (int i = 0; i < plannedApList.size(); i++) {
         PlannedAp plannedAp = (PlannedAp) plannedApList.get(i);
         float plannedApXLocation = plannedAp.getXlocation();
         float plannedApYLocation = plannedAp.getYlocation();
         // Only remove the planned APs in the selected area
         if (plannedApXLocation >= selectedAreaXLocation
               && plannedApXLocation <= (selectedAreaXLocation + selectedAreaWidth)
               && plannedApYLocation >= selectedAreaYLocation
               && plannedApYLocation <= (selectedAreaYLocation + selectedAreaLength)) {
            configService.deleteObject(plannedAp);
         }
      }
      
      double capacity = 0;
      double coefficient = 0;
      
      // Power levels 1 to 5 scale the cell area down, from 1.0 to 0.25; any other level leaves the
      // coefficient at 0.
      switch (desiredPlannedAp.getDot11aPowerLevel()) {
      case 1:
         coefficient = 1.0;
         break;
      case 2:
         coefficient = 0.75;
         break;
      case 3:
         coefficient = 0.5;
         break;
      case 4:
         coefficient = 0.375;
         break;
      case 5:
         coefficient = 0.25;
         break;
      default:
         break;
      }
      
      // Area classes 1 to 3 give a base cell area of 6000, 5000 or 3000; any other class leaves it
      // at 0.
      switch (areaClass) {
      case 1:
         capacity = 6000;
         break;
      case 2:
         capacity = 5000;
         break;
      case 3:
         capacity = 3000;
         break;
      default:
         break;
      }
      
      // For example, power level 2 in class 1 gives 6000 * 0.75 = 4500 as the area of one cell.
      double adjustedCapacity = capacity * coefficient;
            
      // rotation angle is 180 degrees
      double value = adjustedCapacity / 1.6;
      // Same cell shape as getXYPlannedApCountWithAngle, with the side lengths worked out from the
      // adjusted capacity: 4500 gives about 53.0 x 84.9.
      double length = Math.sqrt(value);
      double width = length * 1.6;
      
      // calculate the number of the APs needed
      float temp = (float) (selectedAreaWidth / width);
      float tempy = (float) (selectedAreaLength / length);
      
      log("With 180 degrees no of APs in x is " + temp + " and in y is " + tempy);
      
      // From here on the grid fit repeats getXYPlannedApCountWithAngle inline, using the selected
      // rectangle instead of a floor region.
      int[] xyofApCount_180 = getOptimizedXYApCounts(temp, tempy);
      int xPlannedApCount = xyofApCount_180[0];
      int yPlannedApCount = xyofApCount_180[1];
      
      // Kept in degrees here and turned into radians (3.14 or 1.57) only when the azimuth is set
      // below.
      int angleOfRotation = 180;
      
      int expecteddifferenceat180 = xPlannedApCount * yPlannedApCount;
      
      // Now calculate for 90 degrees
      int xPlannedApCount90 = 0, yPlannedApCount90 = 0;
      double value90 = adjustedCapacity / 1.6;
      double length1 = Math.sqrt(value90);
      double width1 = length1 * 1.6;
      float temp90 = (float) (selectedAreaWidth / length1);
      float temp90y = (float) (selectedAreaLength / width1);
      log("With 90 degrees no of APs in x is " + temp90 + " and in y is " + temp90y);
      xyofApCount_180 = getOptimizedXYApCounts(temp90, temp90y);
      xPlannedApCount90 = xyofApCount_180[0];
      yPlannedApCount90 = xyofApCount_180[1];
      
      // As before, the orientation whose AP count is nearer to area over capacity is kept, and 180
      // degrees wins a tie.
      int value_90 = xPlannedApCount90 * yPlannedApCount90;
      
      // the AP count expected from the plain area ratio
      float value01 = (float) (selectedAreaWidth * selectedAreaLength / adjustedCapacity);
      
      // compare
      if (java.lang.Math.abs(value_90 - value01) < java.lang.Math.abs(expecteddifferenceat180 - value01)) {
        xPlannedApCount = xPlannedApCount90;
        yPlannedApCount = yPlannedApCount90;
         angleOfRotation = 90;
         
         length = length1;
         width = width1;
      }
      
      if (angleOfRotation == 180)
         azimuth = 3.14f;
      else
         azimuth = 1.57f;

      log("Total number of APs needed for Autoplacement on floor " + serviceDomainId + " is " + xPlannedApCount
            * yPlannedApCount);

      int plannedApNameSeqNum = 0;
      List autoplacementPlannedApList = new ArrayList();

      for (int xLoc = 0; xLoc < xPlannedApCount; xLoc++) {
         // Cell centers fall inside the selected rectangle, offset by its x and y location.
         plannedApX = (float) ((selectedAreaWidth / xPlannedApCount) * (xLoc + 0.5) + selectedAreaXLocation);
         for (int yLoc = 0; yLoc < yPlannedApCount; yLoc++) {
            plannedApY = (float) ((selectedAreaLength / yPlannedApCount) * (yLoc + 0.5) + selectedAreaYLocation);
            PlannedAp plannedAp = new PlannedAp();
            // Names use the template's name as prefix, such as Lobby_1, Lobby_2, counted over the
            // whole grid.
            plannedAp.setApName(desiredPlannedAp.getApName() + "_" + (++plannedApNameSeqNum));
            plannedAp.setApType(desiredPlannedAp.getApType());
            plannedAp.setDot11aAntennaName(desiredPlannedAp.getDot11aAntennaName());
            plannedAp.setDot11bAntennaName(desiredPlannedAp.getDot11bAntennaName());
            plannedAp.setDot11aPowerLevel(desiredPlannedAp.getDot11aPowerLevel());
            plannedAp.setDot11bPowerLevel(desiredPlannedAp.getDot11bPowerLevel());
            plannedAp.setDot11aAntennaMode(desiredPlannedAp.getDot11aAntennaMode());
            plannedAp.setDot11bAntennaType(desiredPlannedAp.getDot11bAntennaType());
            plannedAp.setDot11bAntennaDiversity(desiredPlannedAp.getDot11bAntennaDiversity());
            plannedAp.setDot11aAzimAngle(azimuth);
            plannedAp.setDot11bAzimAngle(azimuth);
            // Unlike the floor-region version, this copies the template's power levels, antenna
            // mode, type and diversity too; only the azimuth comes from the grid fit.
            configService.addObject(serviceDomainId, plannedAp);

            plannedAp.setXlocation(plannedApX);
            plannedAp.setYlocation(plannedApY);
            autoplacementPlannedApList.add(plannedAp);
         }
      }

      // Coverage is recomputed only for the APs placed in this call.
      computePlannedFloorCoverageHeatMap(serviceDomainId, autoplacementPlannedApList);

      log("Leaving autoplacePlannedApsOnFloorinSelectedArea");
   }
   
   /* getOptimizedXYApCounts()
    *  Optimize xApCount and yApCount
    *  
    */
   private int[] getOptimizedXYApCounts(float temp, float tempy) {
      // Truncating first, then rounding up below only when the leftover fraction is more than a
      // tenth of the whole count.
      int xApCountSize = (int) Math.floor(temp);
      int yApCountSize = (int) Math.floor(tempy);
      
      // round up if the remainder is more than 10% of the whole count
      if ((temp - xApCountSize) > xApCountSize*.10) {
           // 3.4 becomes 4 (0.4 > 0.3) but 3.2 stays 3. Below 1 any fraction rounds up, so 0.6
           // becomes 1, while an exact 0 stays 0. With 12.9 the 0.9 is not more than 1.2, so it
           // stays 12.
           xApCountSize++;
      }
      
      // The y count uses the same rule on its own, so the two axes may round differently.
      if ((tempy - yApCountSize) > yApCountSize * .10) {
        yApCountSize++;
      }
 
      int[] xyApCount = new int[2];
      xyApCount[0] = xApCountSize;
      xyApCount[1] = yApCountSize;
      return xyApCount;
   }
   
   /*
    * Deletes the heat maps of all radios of the given AP.
    */
   public static void deleteLradHeatMaps(long lradId) throws InvalidArgumentException, DeviceUnreachableException,
           SnmpOperationException, ObjectNotFoundException, InternalException {

      // Get the radios and delete their heat maps
      List lradIfList = ConfigurationService.getInstance().getChildrenObjects(lradId, "LradIf");
      // Finds every LradIf child of the AP through the shared ConfigurationService instance, since
      // this static method cannot use configService.
      for (int i = 0; i < lradIfList.size(); i++) {
         LradIf lradIf = (LradIf) lradIfList.get(i);

         // Remove all the heat maps associated
         List heatMapList = lradIf.getLradIfHeatMaps();
         // Only the heat maps are deleted; the radios and the AP itself are not touched.
         ConfigurationService.getInstance().deleteObjects(heatMapList);
      }
   }

}
