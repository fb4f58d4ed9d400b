/*
 * Builds RF coverage heat maps for a floor (service domain) from per-radio heat maps kept in the
 * configuration store as LradIfHeatMap objects. These are found through configService with the
 * properties heatmapType 1 and lazyParent, and missing ones are regenerated through
 * computeCoverageHeatMapForAps or computePredictionForLradList.
 * getServiceDomainHeatMapForGivenLradIfList shifts each radio map by its transmit-power difference
 * and merges them into one floor-sized grid by keeping the strongest value per bin, then writes an
 * image of it. The planned-AP methods call getOverallPlannedHeatMap once per band (0 and 1), and
 * computeRssiVsAreaMap turns a merged map into the percentage of floor cells in each RSSI band.
 */
package com.cisco.server.map;

import com.cisco.rfeng.MatlabIfException;
import com.cisco.server.common.HeatMap;
import com.cisco.server.common.PlanningModeProposal;
import com.cisco.server.common.RssiVsAreaMap;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.managedobjects.lrad.PlannedAp;
import com.cisco.server.managedobjects.servicedomain.FloorRegion;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class RfPredictionServiceHelper implements CommonErrorCodes {

    // configuration service
    private ConfigurationService configService     = null;
    /**
     * Regenerates the coverage heat map for the APs of all given radios whose
     * heat map is missing or empty.
     * @param radioList radios to check
     */
    public void checkForMissingHeatmapsForGivenLradIfList(List<BaseRadio> radioList) {
        // A null or empty list returns at once, without logging, querying the store or triggering
        // any regeneration.
        if (radioList == null) {
            return;
        }
        if (radioList.isEmpty()) {
            return;
        }
        long startTime = System.currentTimeMillis();
        logInfo("Checking for Missing Heatmaps on Given LradIfs.");
        LradIfHeatMap tmpLradIfHeatMap = null;
        String antPatternName;
        try {
            // Collects the parent AP of every radio judged to be missing a map. An AP with two
            // such radios is added twice, since nothing here removes duplicates.
            Vector lradList = new Vector();
            for (int i = 0; i < radioList.size(); i++) {
                // for all given LradIfs
                BaseRadio apIf = radioList.get(i);
                if (apIf.getOperStatus() == 1) {
                    // Skip physically and/or administratively down APs/Radios
                    continue;
                }
                Lrad apEntry = null;
                // Only LradIf radios are checked for an associated switch. Any other BaseRadio
                // kind goes straight on to the antenna and heat map checks.
                if (apIf instanceof LradIf) {
                    apEntry = (Lrad) apIf.getParent();
                    if (apEntry.getAssociatedSwitch() == null) {
                        continue; // this AP is not associated with any WLC hence cannot contribute
                    }
                }
                antPatternName = apIf.getAntennaPatternName();
                if ((antPatternName != null) && (antPatternName.equals("Other"))) {
                    continue; // We don't know how to generate the heat map - So skip this guy
                }

                // Asks the store for LradIfHeatMap objects with heatmapType 1 whose lazyParent is
                // this radio. Only the first result is examined.
                Properties properties = new Properties();
                properties.put("heatmapType", 1);
                properties.put("lazyParent", apIf);

                List lradIfHeatMapS = configService.getObjectsByProperties("LradIfHeatMap", properties);
                // A radio counts as missing when no map is stored, when the first map is null, or
                // when its rssi array is null or empty. In each case its parent AP is queued.
                if (lradIfHeatMapS == null || lradIfHeatMapS.isEmpty()) {
                    lradList.add((BaseAp)apIf.getParent());
                } else {
                    tmpLradIfHeatMap = (LradIfHeatMap)lradIfHeatMapS.get(0);
                    if ((tmpLradIfHeatMap == null) ||
                            (tmpLradIfHeatMap.getRssi() == null) || (tmpLradIfHeatMap.getRssi().length == 0)) {
                        lradList.add((BaseAp)apIf.getParent());
                    }
                }
            }
            // lradList is never null at this point. The emptiness check avoids a regeneration call
            // when every radio already had a usable map.
            if ((lradList != null) && (!lradList.isEmpty())) {
                logInfo("# of AP's with missing heatmap:" + lradList.size() + " Regenerating Coverage HeatMap");
                // A regeneration failure is logged and swallowed. The outer catch does the same
                // for failures in the lookup loop, so this method never throws to its caller and
                // always reaches the final timing log.
                try {
                    computeCoverageHeatMapForAps(lradList);
                } catch(Exception e) {
                    logError("Unexpected Exception: Could not regenerate Coverage Heat Map. Class:" + e.getClass().getName() +
                        ", Message:" + e.getMessage());
                    logException(e);
                }
            }
        } catch(Exception e) {
            logError("Exception trying to regenerate heatmaps for AP's with missing heatmap. Class" + e.getClass().getName() +
                        ", Message:" + e.getMessage());
            logException(e);
        }
        logInfo("End check for Missing Heatmaps for Given LradIfs. Total Time:" + String.valueOf(System.currentTimeMillis()-startTime));
    }

    /**
     * This API will computes the heat map for serviceDomain constructed out of
     * multiple LradIfs under it. This will be returned to contruct a model to 
     * render
     * @param svcDomain - service domain for which to get heat map
     * @param radioList - list of BaseRadios(LradIf or MacIf) under svcDomain for which to construct heat map
     * @param rssiThreshold - Threshold - bins below this value are not filled in
     * @return
     * @throws ObjectNotFoundException 
     * @throws InvalidArgumentException 
     * @throws DeviceUnreachableException 
     * @throws SnmpOperationException 
     * @throws InternalException 
     * @throws MatlabIfException 
     */
    public HeatMap getServiceDomainHeatMapForGivenLradIfList(ServiceDomain svcDomain, 
            List<BaseRadio> radioList, int rssiThreshold) 
            throws ObjectNotFoundException, InvalidArgumentException, 
            DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException {
        long startTime = System.currentTimeMillis();
        // String to put antenna pattern - Other will be flagged to be ignored - not rendered
        String antPatternName = null;
        // heat maps of the contributing radios, merged into the domain map below
        Vector overlayMaps = new Vector();
        // Bin size of the radio heat maps, stays -1 while no radio contributes
    	int binSize = -1;
    	// For building the image onto the full size of the floor layout, this value helps build file name
    	int ifTypeVal = 0;
        // see if we have heat maps for all the APs in the Domain
        List apList = new ArrayList();
        BaseRadio  apIf = null;
        for (int i = 0; i < radioList.size(); i++) {
        	apIf = (BaseRadio)radioList.get(i);
            if (apIf.getOperStatus() == 1) {
                // Skip physically and/or administratively down APs/Radios
            	continue;
            }
            Lrad apEntry = null;
            if (apIf instanceof LradIf) {
            	apEntry = (Lrad)apIf.getParent();
            	if (apEntry.getAssociatedSwitch() == null) {
            		continue; // this AP is not associated with any WLC hence cannot contribute
            	}
            }
    		antPatternName = apIf.getAntennaPatternName();
            if ((antPatternName != null) && (antPatternName.equals("Other"))) {
            	continue; // We don't know how to generate the heat map - So skip this guy
            }
            // ifTypeVal keeps the if type of the last contributing radio only. It goes into the
            // image file name, so radios of mixed types share one name.
            ifTypeVal = apIf.getIfType();
            LradIfHeatMap heatMap1 = null;
            Properties p = new Properties();
            p.put("heatmapType", 1);
            p.put("lazyParent", apIf);
            // Same store query as in the check method. Unlike there, a stored map with an empty
            // rssi array is used as it is here, not regenerated.
            List lradIfHeatMaps = configService.getObjectsByProperties(
                    "LradIfHeatMap", p);

            // On a miss, prediction is run for this radio's parent AP alone, and then the store is
            // queried again. If it is still empty, InvalidArgumentException aborts the whole
            // domain map, while a failed prediction is only logged.
            if (lradIfHeatMaps.size() > 0) {
                heatMap1 = (LradIfHeatMap)lradIfHeatMaps.get(0);
            } else {
            	// Compute the heat map for this radio's AP
            	apList.clear();
            	apList.add((BaseAp)apIf.getParent());
                // If no heat map exists, compute it now....
                try {
                    long startEntryTime = System.currentTimeMillis();
                    logInfo("Missing Heatmap for AP:" + ((BaseAp)apIf.getParent()).getMacAddress() + ". Regenerating Coverage Heatmap");
                    computePredictionForLradList(svcDomain, apList);
                    logInfo("Missing Heatmap for AP regenerated. Total Time:" + String.valueOf(System.currentTimeMillis()-startEntryTime));
                } catch(Exception e) {
                    logError("Unexpected Exception: Could not regenerate Coverage Heat Map. Class:" + e.getClass().getName() +
                            ", Message:" + e.getMessage());
                    logException(e);
                }
                // ensure heatmap computation did happen
                List altLradIfHeatMaps = configService.getObjectsByProperties(
                        "LradIfHeatMap", p);
                if (altLradIfHeatMaps.size() > 0) {
                    heatMap1 = (LradIfHeatMap)altLradIfHeatMaps.get(0);
                } else {
                    // still no heat map for this radio
                    throw new InvalidArgumentException("errors.ServiceDomain-14.heatMapMissing");
                } 
            }
            // Copies the radio map's start corner, its bin counts in x and y, its bin size
            // (truncated to int) and its rssi bytes into a HeatMap for merging.
            HeatMap heatMap = new HeatMap();
            heatMap.startCoord[0] = heatMap1.getXcorner();
            heatMap.startCoord[1] = heatMap1.getYcorner();
            heatMap.mapSize[0] = heatMap1.getXbinCount();
            heatMap.mapSize[1] = heatMap1.getYbinCount();
            heatMap.binsize = (int)heatMap1.getBinsize();
            // The overall grid is sized from the last radio's bin size. Each radio's own binsize
            // and start corner are still used when its bins are placed, so its positions are
            // scaled correctly.
            binSize = heatMap.binsize; // each time one will get set to same value
            heatMap.setMapInfoInByteArray(heatMap1.getRssi());
            // difference between the power the heat map was computed for and the current power
            int powerInDbm = determineTxPowerInDbm(apIf);
            heatMap.powerSubtractionFactor = heatMap1.getHeatmapTxPowerDbm() - powerInDbm;
            overlayMaps.add(heatMap);
        }
        
        // binSize is still -1 when the list was empty or every radio was skipped. The returned
        // HeatMap then carries only the fixed image name and default geometry.
        if (binSize < 0) {
        	// No radio contributed a heat map
        	HeatMap blackHeatmap = new HeatMap();
        	blackHeatmap.imageFileName = "images/blackheatmap.jpg";
        	return blackHeatmap;
        }
        // Now we can derive the binsize and that will help build the coordinate system
        binSize = calculateBinSize(svcDomain.getWidth(), svcDomain.getLength(), 
                                        binSize);
        long currentTime = System.currentTimeMillis();
        HeatMap overallHeatMap = new HeatMap();
        float width = svcDomain.getWidth();
        float height = svcDomain.getLength();
        
        overallHeatMap.binsize = binSize;
        overallHeatMap.startCoord[0] = 0.0;
        overallHeatMap.startCoord[1] = 0.0; 

        // Example: a width of 1200 and a length of 600 with bin size 12 give 100 x 50 bins, so the
        // linear size is 5000.
        overallHeatMap.mapSize[0] = Math.round(width / overallHeatMap.binsize);
        overallHeatMap.mapSize[1] = Math.round(height / overallHeatMap.binsize);
        
        int overallMapLinearSize = overallHeatMap.mapSize[0] * 
								  overallHeatMap.mapSize[1];

        // This is the final domain heatmap data
        log("Binsize determined (binSize = " + binSize + "), (overallMapLinearSize = " + overallMapLinearSize + ")");
        // mapInfo is row-major: bin (x, y) sits at index x + y * mapSize[0]. The merge loop and
        // computeRssiVsAreaMap rely on this layout.
        overallHeatMap.mapInfo = new byte[overallMapLinearSize];
        // Per-bin coverage data passed to the image generation
        double[] extraLineCoverageInfo = new double[overallMapLinearSize]; 
        for ( int k = 0; k < overallMapLinearSize; k++ ) {
    		// initializing to -127 marks all bins as empty
        	overallHeatMap.mapInfo[k] = -127;
        	extraLineCoverageInfo[k] = 0;
        }
        // Now re-iterate through all LradIfs and construct overall map
		for ( int q = 0; q < overlayMaps.size(); q++ ) {
			
			// Each radio map is laid onto the floor grid in turn. Because only stronger values are
			// written, the final result does not depend on the order of overlayMaps.
			HeatMap heatmapData = (HeatMap) overlayMaps.get(q);
			
	        // The radio map's column count. It is used to wrap the local column i back to 0 and
	        // move to the next row j.
	        int localBinSizeX = heatmapData.mapSize[0];
	        
			byte rssiVal = 0;
			
			//init counters
			int i = 0;
			int j = 0;
			
			for ( int m = 0; m < heatmapData.mapInfo.length; m++ ) {
				// Example: a stored -60 with a factor of 6 gives -66. A negative factor (current
				// power above the stored power) raises the values, and any result above 0 is
				// capped at -99.
				rssiVal = (byte) (heatmapData.mapInfo[m] - (int) heatmapData.powerSubtractionFactor);
                if (rssiVal > 0) {
                    // Implies code red and so cap the value to -99 for all pixels in dark red zone
                    rssiVal = -99;
                }
				//Adjust for the fact that the bin may not align
				int adjustedLeft = (int)Math.round( (i*heatmapData.binsize + heatmapData.startCoord[0]) / (double)overallHeatMap.binsize);  
				// Converts a local bin to floor-grid coordinates through its absolute position.
				// Example: i = 3, local bin 12, start x 30, overall bin 24 gives (36 + 30) / 24 =
				// 2.75, which rounds to 3. Several local bins can land on the same floor bin, and
				// the strongest one wins.
				int adjustedTop = (int)Math.round( (j*heatmapData.binsize + heatmapData.startCoord[1]) / (double)overallHeatMap.binsize);  
				//Get the linear index for the original map
				int originalPos = adjustedLeft + adjustedTop * overallHeatMap.mapSize[0];
				//Check that we have a valid position for the original map and a stronger data value
				if ( adjustedLeft < 0 || adjustedLeft >= overallHeatMap.mapSize[0] 
					|| adjustedTop < 0 || adjustedTop >= overallHeatMap.mapSize[1] 
					|| rssiVal <= overallHeatMap.mapInfo[originalPos] ) {
					// Bins that fall outside the floor grid are dropped. Because ||
					// short-circuits, mapInfo[originalPos] is read only after all four bounds
					// checks pass. A value no stronger than the one already stored is also
					// ignored.
					;
				} else {
                    // Values below rssiThreshold are never written, so those bins stay at -127
                    // with a coverage entry of 0.
                    if (rssiVal >= rssiThreshold) {
                        overallHeatMap.mapInfo[originalPos] = rssiVal;
                        extraLineCoverageInfo[originalPos] = 582.0;
                    }
				}
					
				// Advances through the radio map in row-major order, matching the layout of the
				// bytes from getRssi.
				i++;
				
				if ( i == localBinSizeX ) {
					i = 0;
					j++;
				}
			}
		}
	    log("Total time in overallHeatMap Construction(ms) (binsize = " + binSize + ") :" +
                            (System.currentTimeMillis() - currentTime));
		
        // Build the heat map image, store on disk and also put the filename into the model that will be returned
        StringBuffer fileName = new StringBuffer("HeatMap_")
                    .append(svcDomain.getObjectId())
                    .append("_")
                    .append(ifTypeVal)
                    .append(".png");
        // imageFileName is the web-relative path given to the caller. junk is the absolute disk
        // path under the working directory's webacs folder that the image is written to, and both
        // must name the same file.
        overallHeatMap.imageFileName = "images/domainmaps/heatmaps/" +
                                    fileName.toString();
        File f = new File(".");
        String junk = "";
        try {
            junk = new StringBuffer(f.getCanonicalPath())
                    .append(File.separator)
                    .append("webacs")
                    .append(File.separator)
                    .append("images")
                    .append(File.separator)
                    .append("domainmaps")
                    .append(File.separator)
                    .append("heatmaps")
                    .append(File.separator)
                    .append(fileName.toString())
                    .toString();
        } catch (IOException e) {
            logException(e);
            // A failure to resolve the working directory is reported as InternalException
            // COMMON-1, and no image is written.
            throw new InternalException("COMMON-1", e);
        }
        currentTime = System.currentTimeMillis();
		// Passes the merged bytes, the grid dimensions, the disk path, the constant 5, the
		// threshold pair {rssiThreshold, 0} and the per-bin coverage array to the image writer.
		generateHeatMapImage(
                overallHeatMap.mapInfo, 
				overallHeatMap.mapSize[0], 		
                overallHeatMap.mapSize[1],
                junk,
                5,
                new double[] {rssiThreshold, 0},
                extraLineCoverageInfo);
		log("Total time in HeatMap Image Construction(ms) " +
                        (System.currentTimeMillis() - currentTime));
        log("Leaving getServiceDomainHeatMapForGivenLradIfs. Total time in this Method. " +
                        (System.currentTimeMillis() - startTime));

		// The bin data is dropped before returning. Callers get only the geometry, the bin size
		// and the image name.
		overallHeatMap.mapInfo = null;
        return overallHeatMap;
    }
    
    /**
     * Keeps the given bin size while the floor needs at most one million bins. Otherwise it uses
     * the larger of the given size and the next power of two at or above sqrt(area / 1e6).
     * Example: a floor of 20000 x 10000 with bin 12 needs about 1,388,889 bins. sqrt(200) is about
     * 14.14, whose log2 of 3.82 rounds up to 4, giving 16. That yields 781,250 bins.
     */
    private int calculateBinSize(float width, float height, int binSizeInInches) {
        /** bin size will be increased dynamically such that overall heat map bins will be  
        *   equal to or below this number
        */ 
        double maxHeatmapCompositeBins = 1000000;
        double totalBins = Math.round(width * height / (binSizeInInches * binSizeInInches));
        double totalFloorArea = width * height;
        log("Deriving Bins (totalBins = " + totalBins + "), (maxHeatmapCompositeBins = " + maxHeatmapCompositeBins + "), (totalFloorArea = " + totalFloorArea + ")");
        if (totalBins > maxHeatmapCompositeBins) {
            binSizeInInches = (int)Math.max(binSizeInInches, Math.pow(2,Math.ceil(Math.log10(Math.sqrt(totalFloorArea/maxHeatmapCompositeBins))/(Math.log10(2)))));
        }
        return binSizeInInches;
    }

    /**
     * Returns all planned Ap's heatmap for a given floor
     * @param domainId - floor for which to get the heat map.
     * @param apIds - planned APs to include
     * @param rssiThreshold - threshold to control the number of green cells
     * @param qtzn - quantization of number of cells expressed in terms of dB
     * @param opacity - Opacity of colors
     * @return
     * @throws ObjectNotFoundException
     * @throws InvalidArgumentException
     * @throws DeviceUnreachableException
     * @throws SnmpOperationException
     * @throws InternalException
     * @throws MatlabIfException
     */
    public HeatMap[] getPlannedServiceDomainHeatMapForGivenAps(long domainId, 
            List apIds, int rssiThreshold, int qtzn, float opacity) 
            throws ObjectNotFoundException, InvalidArgumentException, 
            DeviceUnreachableException, SnmpOperationException, 
            InternalException, MatlabIfException {
        log("Entering getServiceDomainHeatMapForGivenAps for getting HeatMap for floor " + domainId);

        // The domain is loaded before the empty check, so an unknown id fails even when apIds is
        // empty.
        ServiceDomain svcDomain = (ServiceDomain) configService.getObjectById(ServiceDomain.class, domainId);
        
    	HeatMap res[] = null;
        
        // With no APs, two blank HeatMaps are returned and no computation or image writing
        // happens.
        if (apIds.size() == 0) {
        	// We have nothing to compute here. Simply return empty array
        	res = new HeatMap[2];
        	res[0] = new HeatMap();
        	res[1] = new HeatMap();
            return res;
        }
        // Index 0 of the result holds the band 0 map and index 1 the band 1 map. Passing null as
        // the proposal means that nothing is collected for planning.
        HeatMap output11a = getOverallPlannedHeatMap(svcDomain, apIds, 0, 
                rssiThreshold, qtzn, opacity, null);
        HeatMap output11b = getOverallPlannedHeatMap(svcDomain, apIds, 1, 
                rssiThreshold, qtzn, opacity, null);
	    res = new HeatMap[2];
	    res[0] = output11a;
	    res[1] = output11b;
	    return res;
    }
    /**
     * Same as getPlannedServiceDomainHeatMapForGivenAps but this also constructs the Proposal blob for planning
     * @param domainId
     * @param threshold
     * @param opacity
     * @param radio - "both", "dot11a" or "dot11b"
     * @return
     * @throws ObjectNotFoundException
     * @throws InvalidArgumentException
     * @throws DeviceUnreachableException
     * @throws SnmpOperationException
     * @throws InternalException
     * @throws MatlabIfException
     */
    public PlanningModeProposal generatePlanningModeProposal(long domainId, int threshold, float opacity, String radio) throws ObjectNotFoundException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException {
        log("Entering getServiceDomainHeatMapForGivenAps for getting HeatMap for floor " + domainId);

        PlanningModeProposal proposal = new PlanningModeProposal();
        
    	ServiceDomain svcDomain = (ServiceDomain) configService.getObjectById(ServiceDomain.class, domainId);
    	
    	// Collects the object ids of every planned AP on the floor, boxed as Long, to pass as the
    	// AP list.
    	Vector apsList = new Vector();
        // collect the ids of the planned APs in the Domain
        List plannedAps = svcDomain.getPlannedAps();
        for (int i = 0; i < plannedAps.size(); i++) {
            PlannedAp pAp = (PlannedAp)plannedAps.get(i);
            apsList.add(new Long(pAp.getObjectId()));
        }
        // A floor without planned APs returns an empty proposal, with no heat maps, area figures
        // or overlay image.
        if (apsList.size() == 0) {
        	// We have nothing to compute here. Return empty
            return proposal;
        }
        // now compute the area based information
        
        if ((radio.equals("both")) || (radio.equals("dot11a"))) {
	        // first get for dot11a
            HeatMap output11a = getOverallPlannedHeatMap(svcDomain, apsList, 0, threshold, 1, opacity, proposal);
            // Quantization is fixed at 1 here, and the proposal object is passed in so that
            // getOverallPlannedHeatMap can add to it. A radio value other than both, dot11a or
            // dot11b computes neither band but still renders the AP overlay below.
            proposal.setDot11aRssiVsAreaMap(this.computeRssiVsAreaMap(output11a, svcDomain));
        }

        if ((radio.equals("both")) || (radio.equals("dot11b"))) {
        
	        // now for dot11b
            HeatMap output11b = getOverallPlannedHeatMap(svcDomain, apsList, 1, threshold, 1, opacity, proposal);
	        proposal.setDot11bRssiVsAreaMap(this.computeRssiVsAreaMap(output11b, svcDomain));
        }
        
        // Now lets render the floor with the new AP locations
	    String filename1 = "PlanningModeProposal_apsoverlaid_" + svcDomain.getObjectId() + ".png";
        // The relative image path is set before rendering, so it is present even if the rendering
        // call later throws.
        proposal.setFloorWithApsImg("images/domainmaps/heatmaps/" + filename1);
        File f = new File(".");
        String sanitizedQuantizationString = "";
        String sanitizedOpacityString = "";
        try {
	        // The background path appends the domain's image name directly after webacs, with no
	        // separator added. The output goes to the shared heatmaps folder, and the call gets a
	        // null third argument, 0.7f and -1.
	        overlayAPsOnMap(svcDomain, plannedAps, 
	        		new StringBuffer(f.getCanonicalPath())
	                    .append(File.separator)
	                    .append("webacs")
	                    .append(svcDomain.getImageName()).toString(),
	                    null,
	                    new StringBuffer(f.getCanonicalPath())
	                    .append(File.separator)
	                    .append("webacs")
	                    .append(File.separator)
	                    .append("images")
	                    .append(File.separator)
	                    .append("domainmaps")
	                    .append(File.separator)
	                    .append("heatmaps")
	                    .append(File.separator)
	                    .append(filename1).toString(), 0.7f, -1);
        } catch (IOException e) {
            // Failure to resolve the working directory is reported as InternalException COMMON-1.
            logException(e);
            throw new InternalException("COMMON-1", e);
        } 
		return proposal;
    }
    
    /**
     * Computes the metric called Area vs RSSI for given heatmap based on planned APs for the floor
     * @param overlayMap
     * @param svcDomain
     * @return
     * @throws ObjectNotFoundException 
     * @throws InvalidArgumentException 
     * @throws DeviceUnreachableException 
     * @throws SnmpOperationException 
     * @throws InternalException 
     */
    private RssiVsAreaMap computeRssiVsAreaMap(HeatMap overlayMap, ServiceDomain svcDomain) 
    throws ObjectNotFoundException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException, InternalException {
    	// Each counter is named by the magnitude of its band's upper edge. area40 counts [-45,
    	// -40) and area85 counts below -85, while area35 counts everything at -40 or above.
    	int area35 = 0;
    	int area40 = 0;
    	int area45 = 0;
    	int area50 = 0;
    	int area55 = 0;
    	int area60 = 0;
    	int area65 = 0;
    	int area70 = 0;
    	int area75 = 0;
    	int area80 = 0;
    	int area85 = 0;
    	
    	int bin_width = 0;
    	int bin_height = 0;
    	int bin_start_x = 0;
    	int bin_start_y = 0;
    	
    	// When the floor has regions, only the first region's bounds are counted. They are
    	// converted to bins with the map's bin size. Example: an x location of 120 and a width of
    	// 600 at bin 12 give start 10 and width 50, so columns 10 through 60 inclusive are
    	// counted.
    	List floorRegions = svcDomain.getFloorRegions();
    	if (floorRegions.size() != 0) {
	    	// atleast one layout service domain
    		FloorRegion floor = (FloorRegion)floorRegions.get(0);
	        bin_width = Math.round(floor.getWidth()/overlayMap.binsize);
	    	bin_height = Math.round(floor.getLength()/overlayMap.binsize);
	        bin_start_x = Math.round(floor.getXlocation() / overlayMap.binsize);
	        bin_start_y = Math.round(floor.getYlocation() / overlayMap.binsize);
        } else {
    		// no layout
	        bin_width = Math.round(svcDomain.getWidth()/overlayMap.binsize);
	    	bin_height = Math.round(svcDomain.getLength()/overlayMap.binsize);
	        bin_start_x = 0;
	        bin_start_y = 0;
        }
    	
    	int cellIndex = 0;
    	int x = 0;
    	int y = 0;
		float totalCells = 0;
		int lineWidth = overlayMap.mapSize[0];
		// Walks the map row-major, like the merge loop, tracking the column x and row y so that
		// cells can be tested against the region.
		while (cellIndex < overlayMap.mapInfo.length) {
			if (y < bin_start_y || y > (bin_start_y+bin_height) || 
				x < bin_start_x || x > (bin_start_x+bin_width) ) {
					// outside the region, not counted
			} else {
				totalCells++;
				byte rssi = overlayMap.mapInfo[cellIndex];
			    // Non-negative bytes are shifted down by 128 before banding. For example, 10
			    // becomes -118 and falls into area85.
			    if (overlayMap.mapInfo[cellIndex] >= 0) {
				    rssi = (byte)((byte)rssi - 128);
				}				
				if ( rssi >= -40 ) { // -40
					area35++;
				} else if ( rssi >= -45 && rssi < -40 ) { //-45
					//Range -45 to -40 dBm
					area40++;
				} else if ( rssi >= -50 && rssi < -45 ) { //-50
					//range -50 to -45 dBm
					area45++;
				} else if ( rssi >= -55 && rssi < -50 ) { //-55
					//range -55 to -50 dBm
					area50++;
				} else if ( rssi >= -60 && rssi < -55 ) { //-60
					//range -60 to -55 dBm
					area55++;
				} else if ( rssi >= -65 && rssi < -60 ) { //-65
					//range -65 to -60 dBm
					area60++;
				} else if ( rssi >= -70 && rssi < -65 ) { //-70
					//range -70 to -65 dBm
					area65++;
				} else if ( rssi >= -75 && rssi < -70 ) { //-75
					//range -75 to -70 dBm
					area70++;
				} else if ( rssi >= -80 && rssi < -75 ) { //-80
					//range -80 to -75 dBm
					area75++;
				} else if ( rssi >= -85 && rssi < -80 ) { //-85
					//range -85 to -80 dBm
					area80++;
				} else if ( rssi < -85 ) { 
					// < -85
					area85++;
				}
			}
			x++;
            if (x == lineWidth) {
                x = 0;
                y++;
            }
			cellIndex++;
		}
		RssiVsAreaMap map = new RssiVsAreaMap();
		// Each figure is a percentage rounded to one decimal. Example: 37 of 400 cells gives
		// 0.0925 * 1000 = 92.5, which rounds to 93 and becomes 9.3.
		map.setAreaForRssi35((float)(Math.round((area35/totalCells)*1000)/10.0));
		map.setAreaForRssi40((float)(Math.round((area40/totalCells)*1000)/10.0));
		map.setAreaForRssi45((float)(Math.round((area45/totalCells)*1000)/10.0));
		map.setAreaForRssi50((float)(Math.round((area50/totalCells)*1000)/10.0));
		map.setAreaForRssi55((float)(Math.round(((float)area55/totalCells)*1000)/10.0));
		map.setAreaForRssi60((float)(Math.round(((float)area60/totalCells)*1000)/10.0));
		map.setAreaForRssi65((float)(Math.round(((float)area65/totalCells)*1000)/10.0));
		map.setAreaForRssi70((float)(Math.round(((float)area70/totalCells)*1000)/10.0));
		map.setAreaForRssi75((float)(Math.round(((float)area75/totalCells)*1000)/10.0));
		map.setAreaForRssi80((float)(Math.round(((float)area80/totalCells)*1000)/10.0));
		map.setAreaForRssi85((float)(Math.round(((float)area85/totalCells)*1000)/10.0));
		return map;
	}
  }
