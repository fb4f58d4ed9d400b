/*
 * Estimates where a wireless device sits on a floor from the signal strengths that detecting
 * access points report for it, and can render the result as a PNG heat map. The abstract base
 * holds the device MAC and a list of detecting-AP records. The four nested subclasses differ only
 * in which record type they cast those entries to, how they fetch the list and which node type
 * number they report. getLocationHeatMap checks each AP's floor and interface heat map and sends
 * per-AP data to the RfEng node_locate_prepare function, which prunes the list and returns a
 * search rectangle. It then either runs lcs_node_locate for a full estimate or places the device
 * beside the strongest AP. Floor and lrad lookups are cached only for the length of one call.
 */
package com.cisco.server.map;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.rfeng.RfEng;
import com.cisco.rfeng.mxarray.MxArray;
import com.cisco.rfeng.mxarray.MxCharArray;
import com.cisco.rfeng.mxarray.MxDoubleArray;
import com.cisco.rfeng.mxarray.MxInt8Array;
import com.cisco.rfeng.mxarray.MxStructArray;
import com.cisco.server.common.HeatMap;
import com.cisco.server.common.MobileStationApRssiDataDetails;
import com.cisco.server.common.RfTagApRssiDataDetails;
import com.cisco.server.common.RogueApDetectingLradDetails;
import com.cisco.server.common.RogueClientApRssiDataDetails;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.location.Instantiator;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.managedobjects.servicedomain.RailsRegionsLineInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Each instance is bound to one MAC address and the AP list captured when it was built, so a later
 * location call reuses that list and sees no newer RSSI data.
 */
public abstract class LocatableDevice {
    /**
     * Handed to makeLcsNodeLocateInput as the RSSI sensitivity cutoff for the full location run;
     * it is not used anywhere else in this class.
     */
    public static final double RSSI_SENSITIVITY_CUTOFF_DBM = -90;
    private String macAddr;
    /**
     * Entries are subclass-specific records read only through the abstract accessors; on early
     * exits the whole list is returned as detectingLradIfs, while on success only the pruned
     * subset is.
     */
    private List detectingAps;
    /**
     * Both services are singletons taken in the constructors; the private no-argument constructor
     * leaves them null.
     */
    private ConfigurationService configService;
    private MonitorService monitorService;
    
    /**
     * Passed unchanged as the range argument to generateHeatMapImage when the location image is
     * written.
     */
    private static final double[] RANGE = {0, 20};
    
    /**
     * Called from the one-argument base constructor after monitorService has been assigned, so
     * implementations may use monitorService and macAddr but not fields of their own subclass,
     * which are not yet initialised at that point.
     */
    protected abstract List getDetectingApList() throws ObjectNotFoundException, 
                                                        IllegalOperationException,
                                                        InvalidArgumentException, 
                                                        DeviceUnreachableException, 
                                                        SnmpOperationException, 
                                                        InternalException;
    
    /**
     * Each accessor casts the opaque record to the subclass's record type, so a list holding
     * another record type fails with ClassCastException on first access.
     */
    protected abstract long getDetectingApLradIfId(Object detectingAp);
    protected abstract long getDetectingApLradId(Object detectingAp);
    protected abstract String getDetectingApLradName(Object detectingAp);
    protected abstract String getDetectingApLradMacAddress(Object detectingAp);
    protected abstract long getDetectingApDomainId(Object detectingAp);
    protected abstract double getDetectingApRSSI(Object detectingAp);
    protected abstract int getHeatMapNodeType();
    
    /**
     * The device transmit power assumed for an AP interface: heatmapIfType 0 gives 15.0 dBm and
     * any other type gives 18.0 dBm; RfTag overrides this for type 1.
     */
    protected double getDetectingApDeviceTxPowerDbm(LradIfHeatMap ifHeatMap) {
        if (ifHeatMap.getHeatmapIfType() == 0) {
            return 15.0;
        } else {
            return 18.0;
        }
    }
    
    /**
     * Queries LradIfHeatMap rows whose parent is the AP's radio interface and whose heatmapType is
     * 2, and returns the first match in list order. It throws InternalException when none exists,
     * which aborts the whole location call.
     */
    private LradIfHeatMap getDetectingApLradIfHeatMap(Object detectingAp, boolean fullLocate) throws InternalException, ObjectNotFoundException {
        long lradIfId = getDetectingApLradIfId(detectingAp);
        QueryCriteria qc = new QueryCriteria(LradIfHeatMap.class);
        
        qc.setExpression(Exprs.parentIdEq(lradIfId).and(Exprs.eq("heatmapType", 2)));
        List heatMaps = ConfigurationService.getInstance().getObjectsByQuery(qc);
        
        if (heatMaps.size() == 0) {
            throw new InternalException("errors.ServiceDomain-14.heatMapMissing");
        }
        
        return (LradIfHeatMap) heatMaps.get(0);
    }
    
    // When a device has not been assigned to a floor, we flag it and move on!
    // No need to proceed further because the heat map cannot be generated...
    public HeatMap genApNotAssignedHM(){
        // Status 3 with no floor, node or AP fields set; callers return this object straight away
        // when an AP's floor record cannot be loaded.
        HeatMap heatMap = new HeatMap();
        heatMap.locationStatus = 3;
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "getLocationHeatMap: exiting as the detecting APs domain was not found");
        return heatMap;
    }
    
    
    
    /**
     * Returns a HeatMap whose locationStatus reports the outcome: 1 when there are no APs, 3 for
     * an AP with no floor or on the root domain, 6 for an unpositioned AP, 4 when the estimate
     * falls outside the floor and 0 otherwise. Without fullLocate only a point beside the
     * strongest AP is computed; generateImage takes effect only together with fullLocate.
     */
    public HeatMap getLocationHeatMap(boolean fullLocate, boolean generateImage) throws ObjectNotFoundException, 
                                                                                        IllegalOperationException, 
                                                                                        InvalidArgumentException, 
                                                                                        DeviceUnreachableException, 
                                                                                        SnmpOperationException,
                                                                                        InternalException,
                                                                                        MatlabIfException {
        // determine if location is possible 
        RfPredictionServiceHelper serviceHelper = RfPredictionServiceHelper.getInstance();
        int nDetectingAps = detectingAps.size();
        long floorId = 0;
        
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "getLocationHeatMap: called with " + nDetectingAps + " detecting APs");
        
        // An empty AP list returns status 1 with every other HeatMap field left at its default.
        if (nDetectingAps == 0) {
            // AP rssi list is empty   
            HeatMap heatMap = new HeatMap();
            heatMap.locationStatus = 1; 
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "getLocationHeatMap: exiting as there are no detecting APs");
            return heatMap;
        } 
        
        ServiceDomain serviceDomain = null;
        // Both caches are keyed by Long ids and live only for this call; the second loop reads
        // lrads and the chosen floor back from them rather than querying again.
        HashMap floorIdCache = new HashMap();
        HashMap lradCache = new HashMap();
        
        // One struct element per detecting AP, in list order, with the field names that RfEng
        // expects for location preparation.
        MxStructArray apInfoList = new MxStructArray(nDetectingAps, 1, RfEng.LOCATION_PREP_INFO_FIELD_NAMES);
        for (int apIndex = 0; apIndex < nDetectingAps; ++apIndex) {
            Object detectingAp = detectingAps.get(apIndex);
            long detectingApFloorId = getDetectingApDomainId(detectingAp);
            
            // The floor is fetched once per distinct id, so ten APs on the same floor cost one
            // getObjectById call.
            serviceDomain =(ServiceDomain) floorIdCache.get(new Long (detectingApFloorId));
            if (serviceDomain == null) {
                try { 
                    
                    serviceDomain = configService.getObjectById(ServiceDomain.class, detectingApFloorId);
                    floorIdCache.put(new Long(detectingApFloorId), serviceDomain);
                } catch (ObjectNotFoundException e1) {
                    
                    // FloorId is not found: log it and report the AP as not assigned
                    AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL, "ServiceDomain ObjectNotFoundException for FloorId:", 
                    detectingApFloorId, "Ignored");
                    // The first AP whose floor id is not found aborts the whole call; no heat map
                    // is built from the remaining APs.
                    return genApNotAssignedHM();   
                }
            }
            
            // Covers a lookup that returns null instead of throwing, which also leaves nothing
            // cached for that id.
            if (serviceDomain == null) {
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "ServiceDomain not found for FloorId:", 
                                            detectingApFloorId);
                return genApNotAssignedHM();
            } 
            
            // An AP still attached to the root domain ends the call with status 3 and a message
            // naming that AP, and the full AP list is returned for display.
            if (serviceDomain.getIsRootDomain()) {
                // we return a heat map telling the user that it isn't possible to generate 
                // a heat map because the AP has not been assigned to a floor yet
                HeatMap heatMap = new HeatMap();
                heatMap.locationStatus = 3;
                heatMap.locationStatusErrorMessage = "Detecting AP " + getDetectingApLradName(detectingAp) 
                                                                      + " has not been assigned to an area.";
                heatMap.detectingLradIfs = detectingAps;
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "getLocationHeatMap: exiting as AP ID: " 
                                                + getDetectingApLradIfId(detectingAp) 
                                                + " NAME: "
                                                + getDetectingApLradName(detectingAp) 
                                                + " MAC: "
                                                + getDetectingApLradMacAddress(detectingAp)
                                                + " is not assigned to a floor");
                return heatMap;
            } 
            // Called here only to check that the heat map exists and to read its geometry; a
            // missing heat map throws and stops location for every AP.
            LradIfHeatMap ifHeatMap = getDetectingApLradIfHeatMap(detectingAp, false);
            
            Long lradId = new Long(getDetectingApLradId(detectingAp));
            // The lrad is cached by id so the second loop can read its coordinates for a pruned AP
            // without another lookup.
            Lrad lrad = (Lrad) lradCache.get(lradId);
            if (lrad == null) {
                lrad = configService.getObjectById(Lrad.class, lradId.longValue());
                lradCache.put(lradId, lrad);
            }
            
            // The floor id is sent as a string, so APs on different floors can be told apart by
            // RfEng.
            apInfoList.mxSetField(apIndex, "ap_floor_id", new MxCharArray(String.valueOf(detectingApFloorId)));
            double[] apXyz = new double[] {lrad.getXcoordinate(), lrad.getYcoordinate(), lrad.getZcoordinate()};
            apInfoList.mxSetField(apIndex, "ap_xyz_ft", new MxDoubleArray(1, 3, apXyz));
            // Corner coordinates in feet; the name sizeFt notwithstanding, this array holds the
            // start corner sent as start_ft.
            double[] sizeFt = new double[] {ifHeatMap.getXcorner(), ifHeatMap.getYcorner()};
            apInfoList.mxSetField(apIndex, "start_ft", new MxDoubleArray(1, 2, sizeFt));
            double[] heatmapSize = new double[] {ifHeatMap.getXbinCount(), ifHeatMap.getYbinCount()};
            apInfoList.mxSetField(apIndex, "heatmap_size", new MxDoubleArray(1, 2, heatmapSize));
            apInfoList.mxSetField(apIndex, "bin_ft", new MxDoubleArray(ifHeatMap.getBinsize()));
            apInfoList.mxSetField(apIndex, "ap_rssi_dbm", new MxDoubleArray(getDetectingApRSSI(detectingAp)));
            apInfoList.mxSetField(apIndex, "client_tx_power_dbm", new MxDoubleArray(getDetectingApDeviceTxPowerDbm(ifHeatMap))); 
            // pair_id carries the zero-based list position, which is how the pruned indices
            // returned below map back into detectingAps.
            apInfoList.mxSetField(apIndex, "pair_id", new MxDoubleArray(apIndex));
        }
        
        // RfEng builds the node_locate_prepare argument from the per-AP structs; any engine
        // failure is logged and rethrown as InternalException COMMON-1.
        MxStructArray nodeLocatePrepareInput = RfEng.getInstance().makeNodeLocatePrepareInput(apInfoList);
        MxArray[] nodeLocatePrepareOutputs;
        try {
            nodeLocatePrepareOutputs = RfEng.getInstance().callMatlabFunction("node_locate_prepare", nodeLocatePrepareInput);
        } catch (MatlabIfException e) {
            serviceHelper.logMatlabException(e);
            throw new InternalException("COMMON-1", e);
        }
        
        // Zero-based positions into detectingAps of the APs kept after pruning, returned as
        // doubles and cast to int below; their count fixes the size of locationInfoList.
        double[] prunedIdxs0 = nodeLocatePrepareOutputs[0].mxGetField(0,"pruned_idx0").mxGetPr();
        // Kept as returned and passed unchanged to the full location step to bound the search
        // area.
        MxArray searchRectangle = nodeLocatePrepareOutputs[0].mxGetField(0, "search_rectangle_ft");
        // Sized to the pruned count; its elements are filled only when fullLocate is true and are
        // otherwise left empty.
        MxStructArray locationInfoList = new MxStructArray(prunedIdxs0.length, 1, RfEng.LOCATION_INFO_FIELD_NAMES);
        Vector finalDetectingApList = new Vector();
        
        ServiceDomain serviceDomainForBestApLrad = null;
        // Starting at negative infinity guarantees the first pruned AP becomes the initial best
        // even at a very low RSSI.
        double bestDetectingApRssi = Double.NEGATIVE_INFINITY;
        Lrad bestDetectingApLrad = null;
        
        for (int apIndex = 0; apIndex < prunedIdxs0.length; ++apIndex) {
            // Each pruned index refers to an AP that the first loop accepted, so its floor and
            // lrad are already in the caches.
            Object detectingAp = detectingAps.get((int)prunedIdxs0[apIndex]);
            LradIfHeatMap ifHeatMap = getDetectingApLradIfHeatMap(detectingAp, true);
            // the floor of the first pruned AP is used for the whole heat map
            if (floorId == 0)
            {
                floorId = getDetectingApDomainId(detectingAp);
                serviceDomainForBestApLrad = (ServiceDomain) floorIdCache.get(new Long(floorId));
            }
                           
            Lrad lrad = (Lrad) lradCache.get(new Long(getDetectingApLradId(detectingAp)));
            double dbRssi = getDetectingApRSSI(detectingAp);
            // determine the AP with the highest RSSI
            if (dbRssi > bestDetectingApRssi) {
                bestDetectingApRssi = dbRssi;
                bestDetectingApLrad = lrad;
            }
            
            if (fullLocate) {
                // verify that this lrad was positioned properly
                if (lrad.getXcoordinate() == -1.0F || lrad.getYcoordinate() == -1.0F) {
                    HeatMap heatMap = new HeatMap();
                    heatMap.locationStatus = 6; 
                    heatMap.detectingLradIfs = detectingAps;
                    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "getLocationHeatMap: exiting as AP " + getDetectingApLradIfId(detectingAp) + " is not positioned");
                    return heatMap;
                }
                
                double[] sizeFt = new double[] {ifHeatMap.getXcorner(), ifHeatMap.getYcorner()};
                locationInfoList.mxSetField(apIndex, "start_ft", new MxDoubleArray(1, 2, sizeFt));
                locationInfoList.mxSetField(apIndex, "bin_ft", new MxDoubleArray(ifHeatMap.getBinsize()));
                int rows = ifHeatMap.getYbinCount(); 
                int cols = ifHeatMap.getXbinCount();
                // The stored RSSI bytes are wrapped as Y-bin rows by X-bin columns, then
                // mxTranspose is applied before the array is stored under heatmap.
                MxArray heatmap = new MxInt8Array(rows, cols, ifHeatMap.getRssi());
                heatmap.mxTranspose();
                locationInfoList.mxSetField(apIndex, "heatmap", heatmap);
                locationInfoList.mxSetField(apIndex, "heatmap_tx_power_dbm", new MxDoubleArray(ifHeatMap.getHeatmapTxPowerDbm()));
                locationInfoList.mxSetField(apIndex, "ap_rssi_dbm", new MxDoubleArray(dbRssi));
                locationInfoList.mxSetField(apIndex, "client_tx_power_dbm", new MxDoubleArray(getDetectingApDeviceTxPowerDbm(ifHeatMap)));
                locationInfoList.mxSetField(apIndex, "plmodel_stddev_db", new MxDoubleArray(ifHeatMap.getPlModelStdDevDb()));  
                // The boolean sweep flag becomes 1.0 or 0.0 because the struct fields carry
                // numeric arrays.
                locationInfoList.mxSetField(apIndex, "client_tx_power_dbm_is_swept", new MxDoubleArray(ifHeatMap.getSweepClientTxPowerForLocation() ? 1.0 : 0.0));
            }
            
            // Only pruned APs reach this list, so the result reports the APs that were actually
            // used rather than all the APs that were heard.
            finalDetectingApList.add(detectingAp);
        }
        
        HeatMap heatMap = new HeatMap();
        heatMap.floorId = floorId;
        heatMap.nodeType = getHeatMapNodeType();
        heatMap.nodeMacAddr = macAddr;
        heatMap.detectingLradIfs = finalDetectingApList;
        // Counts pruned APs only; for example, with five detecting APs of which three survive
        // pruning, this is 3.
        heatMap.totalDetectingApsOnThisFloor = finalDetectingApList.size();
        
        if (fullLocate) {
            // perform full location calculation
            MxStructArray RRLI = buildMxRRLI(serviceDomainForBestApLrad);
            MxStructArray lcsNodeLocateInput = RfEng.getInstance().makeLcsNodeLocateInput(locationInfoList, searchRectangle, RSSI_SENSITIVITY_CUTOFF_DBM, RRLI);
            MxArray[] lcsNodeLocateOutputs;
            try {
                lcsNodeLocateOutputs = RfEng.getInstance().callMatlabFunction("lcs_node_locate", lcsNodeLocateInput);
            } catch (MatlabIfException e) {
                serviceHelper.logMatlabException(e);
                throw new InternalException("COMMON-1", e);
            }
            
            MxArray nodeLocateInfo = lcsNodeLocateOutputs[0];
            MxArray mapArray = nodeLocateInfo.mxGetField(0,"heatimage_location");
             
            // The image bytes and their dimensions are kept together; generateLocationHeatMapImage
            // reads mapSize[0] and mapSize[1] to size the image.
            heatMap.mapInfo = (byte[]) mapArray.mxGetData();
            heatMap.mapSize = mapArray.mxGetDimensions();

            heatMap.nodeLocation =  nodeLocateInfo.mxGetField( 0, "xy_ft" ).mxGetPr();
            
            // The x and y of xy_ft are the values used for the bounds check and reported as the
            // position after snapping.
            double xTruncated = heatMap.nodeLocation[0];
            double yTruncated = heatMap.nodeLocation[1];
            
            MxArray mapArray1 = nodeLocateInfo.mxGetField(0, "xy_minvar_ft");
            // The pre-snap point is used only for this trace message and only when it holds
            // exactly two values.
            if (mapArray1 != null) {
                double[] xy_minvar_ft = mapArray1.mxGetPr();
                if (xy_minvar_ft.length == 2) {
                    AesLogImpl.getInstance().trace(AesLog.LOG_LOCATION, "X and Y for MAC:"
                            + macAddr + "  Before Snapping:" + xy_minvar_ft[0] + ", " + xy_minvar_ft[1]
                            + " After Snapping:" + xTruncated + "," + yTruncated);
                }
            }
                      
            heatMap.startCoord =  nodeLocateInfo.mxGetField( 0, "start_ft" ).mxGetPr();
            // The bin size is truncated toward zero, so a bin_ft of 2.5 is stored as 2.
            heatMap.binsize = (int)(nodeLocateInfo.mxGetField( 0, "bin_ft" ).mxGetDoubleScalar());
            
            // flag nodes which are outside the map
            if ((xTruncated < 0)
                    || (yTruncated < 0)
                    || xTruncated>serviceDomainForBestApLrad.getWidth()
                    || yTruncated>serviceDomainForBestApLrad.getLength()){
               // Coordinates are checked against the floor of the first pruned AP; on a floor 100
               // ft wide, x = 101 gives status 4, while x = 100 exactly still counts as inside.
               heatMap.locationStatus = 4;
            } else {
               heatMap.locationStatus = 0;
            }

            // The image is written only after the status is set, and only on the full locate path.
            if (generateImage) {
                generateLocationHeatMapImage(macAddr, heatMap, serviceDomainForBestApLrad);
            }
        } 
        else 
        {
            // all we have is the best detecting AP's location
            heatMap.nodeLocation[0] = bestDetectingApLrad.getXcoordinate();
            
            // The point sits 5 percent of the floor length from the best AP on the Y axis; with a
            // length of 200 the offset is 10.
            float yOffset = serviceDomainForBestApLrad.getLength() / 20.0f; // offset by 5%
            
            // The point moves in positive y unless that would reach the far edge: an AP at y = 195
            // on a 200 ft floor gives 205, which is not below 200, so 185 is used instead.
            if (bestDetectingApLrad.getYcoordinate() + yOffset < serviceDomainForBestApLrad.getLength()) {
                heatMap.nodeLocation[1] = bestDetectingApLrad.getYcoordinate() + yOffset;
            } else {
                heatMap.nodeLocation[1] = bestDetectingApLrad.getYcoordinate() - yOffset;
            }
            heatMap.locationStatus = 0; 
        }
        
        return heatMap;
    }
    
    /**
     * Builds the single-element rails and regions struct for one floor from its first
     * RailsRegionsLineInfo. Any exception is logged and yields null rather than propagating.
     */
    private MxStructArray buildMxRRLI(ServiceDomain serviceDomain)  {
        try {
            RailsRegionsLineInfo railsRegionsLineInfo = (RailsRegionsLineInfo)serviceDomain.getRailsRegionsLineInfos().get(0);
            // A 0 by 1 struct array tells the location engine that no track-based locating applies
            // to this floor.
            if (railsRegionsLineInfo == null) {
                //empty coloum vector signals no track locating
                return new MxStructArray(0, 1, RfEng.RRLI_FIELD_NAMES_IN );
            }
            else {
                // Built but never stored in curRRLI; only bin_ft, start_idx and
                // lineidx_count_xyidx are set on the struct below.
                MxCharArray cname = new MxCharArray(Long.toString(serviceDomain.getObjectId()));
                double[] startIdx = new double[2];
                startIdx[0] = railsRegionsLineInfo.getStartX();
                startIdx[1] = railsRegionsLineInfo.getStartY();
                MxDoubleArray MxStartIdx = new MxDoubleArray(1, 2 , startIdx);
                MxDoubleArray MxBinFt = new MxDoubleArray(railsRegionsLineInfo.getBinFt());
                // The stored bytes are deserialized into a double array and laid out as rows of
                // four values, so 12 doubles become a 3 by 4 matrix; the integer division drops a
                // trailing partial row.
                double[] lineIp = (double[]) Instantiator.fromByteArray(railsRegionsLineInfo.getData());
                MxDoubleArray lineInfo = new MxDoubleArray(lineIp.length /4, 4 , lineIp);

                MxStructArray curRRLI = new MxStructArray(1, 1, RfEng.RRLI_FIELD_NAMES_IN);
                curRRLI.mxSetField(0, "bin_ft", MxBinFt);
                curRRLI.mxSetField(0, "start_idx", MxStartIdx);
                curRRLI.mxSetField(0, "lineidx_count_xyidx",  lineInfo);
                return curRRLI;
            }
        }
        catch (Exception e1) {
            // After logging, control falls through to the final return, so callers receive null on
            // every failure.
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "AesLocationMathRfEng", "buildMxRRLI", e1);
        }
        return null;
    }

    
    /**
     * Writes the location image as a PNG under the server's working directory and records its
     * web-relative path on the HeatMap. It needs mapInfo and mapSize, which are set only by the
     * full locate path.
     */
    private void generateLocationHeatMapImage(String deviceMac, HeatMap heatMap, ServiceDomain serviceDomain) throws InternalException, MatlabIfException {
        log("Entering generateLocationHeatMapImage");
        long end = 0;
        long begin = System.currentTimeMillis();
        
        // replace all ':' with '_'
        String withoutColons = deviceMac.replaceAll(":", "_");
        
        // For the MAC aa:bb:cc:dd:ee:ff this gives LocationHeatMap__aa_bb_cc_dd_ee_ff.png, so a
        // new run for the same device overwrites the previous image.
        String fileName = "LocationHeatMap__" + withoutColons + ".png";
        // This path is relative to the images root and is stored on the HeatMap before the file is
        // written, so it is already set if image generation later throws.
        heatMap.imageFileName = "images/domainmaps/heatmaps/" + fileName;
        
        File np = new File(".");
        String imageFileName = "";
        try {
            // The absolute target is the canonical current directory plus
            // webacs/images/domainmaps/heatmaps, matching the relative path recorded above.
            imageFileName = np.getCanonicalPath() + File.separator + "webacs" + File.separator + "images" + File.separator + "domainmaps" + File.separator + "heatmaps" + File.separator + fileName;
        } catch (IOException e) {
            logException(e);
            throw new InternalException("COMMON-1", e);
        }
        
        long imageBegin = System.currentTimeMillis();
        RfPredictionServiceHelper serviceHelper = RfPredictionServiceHelper.getInstance();
        // The second dimension is used as the row count and the first as the RSSI count, in the
        // order that generateHeatMapImage takes them.
        int nRows = heatMap.mapSize[1]; int nRssi = heatMap.mapSize[0];
        // A zero-filled scratch buffer with one entry per image cell, for example 40 by 30 gives
        // 1200 doubles, handed to the image generator.
        double[] greyMap = new double[ nRows * nRssi];
        serviceHelper.generateHeatMapImage( heatMap.mapInfo, nRssi, nRows, imageFileName, 1, RANGE, greyMap );

        end = System.currentTimeMillis();
        log("Total time in Location HeatMap Image Construction(ms) " + (end - imageBegin));
        
        log("Leaving generateLocationHeatMapImage. Total time in this Method. " + (System.currentTimeMillis() - begin));
    }
    
    /**
     * Every constructor is private, so only the nested classes in this file can extend
     * LocatableDevice.
     */
    private LocatableDevice() {
        // shield constructor
    }
    
    /**
     * The services must be set before getDetectingApList runs because the subclass implementations
     * read monitorService, so these lines cannot be reordered.
     */
    private LocatableDevice(String macAddr) throws ObjectNotFoundException, 
                                                   IllegalOperationException,
                                                   InvalidArgumentException,
                                                   DeviceUnreachableException,
                                                   SnmpOperationException,
                                                   InternalException {
        this.macAddr = macAddr;
        configService = ConfigurationService.getInstance();
        monitorService = MonitorService.getInstance();
        this.detectingAps = getDetectingApList();
    }
    
    /**
     * Uses the caller's list as given without calling getDetectingApList; only LegitimateClient
     * exposes this form.
     */
    private LocatableDevice(String macAddr, List detectingAps) throws ObjectNotFoundException, 
                                                   IllegalOperationException,
                                                   InvalidArgumentException,
                                                   DeviceUnreachableException,
                                                   SnmpOperationException,
                                                   InternalException {
        this.macAddr = macAddr;
        configService = ConfigurationService.getInstance();
        monitorService = MonitorService.getInstance();
        this.detectingAps = detectingAps;
    }
    
    /**
     * Locates a client station from MobileStationApRssiDataDetails records and reports node type
     * 2; it is the only variant that can be built from a list the caller already holds.
     */
    public static class LegitimateClient extends LocatableDevice {
        /**
         * Leaves macAddr, services and the AP list null, so getLocationHeatMap cannot be used on
         * an instance built this way.
         */
        private LegitimateClient() {
            // shield constructor
            super();
        }
        
        public LegitimateClient(String macAddr) throws ObjectNotFoundException, 
                                           IllegalOperationException,
                                           InvalidArgumentException,
                                           DeviceUnreachableException,
                                           SnmpOperationException,
                                           InternalException {
            super(macAddr);
        }

        public LegitimateClient(String macAddr, List detectingAps) throws ObjectNotFoundException, 
                                                                    IllegalOperationException,
                                                                    InvalidArgumentException,
                                                                    DeviceUnreachableException,
                                                                    SnmpOperationException,
                                                                    InternalException{
            super(macAddr,detectingAps);                                                               
        }
        
        protected List getDetectingApList() throws ObjectNotFoundException, 
                                                        IllegalOperationException,
                                                        InvalidArgumentException, 
                                                        DeviceUnreachableException, 
                                                        SnmpOperationException, 
                                                        InternalException {
            // The list is fetched by this device's MAC, so it reflects the RSSI data available
            // when the object was constructed.
            return super.monitorService.getMobileStationApRssiDataDetails(super.macAddr);
        }
        
        protected long getDetectingApLradIfId(Object detectingAp) {
            return ((MobileStationApRssiDataDetails) detectingAp).lradIfObjId;
        }
        
        protected long getDetectingApLradId(Object detectingAp) {
            return ((MobileStationApRssiDataDetails) detectingAp).lradObjId;
        }
        
        protected String getDetectingApLradName(Object detectingAp) {
            return ((MobileStationApRssiDataDetails) detectingAp).lradName;    
        }
        
        protected String getDetectingApLradMacAddress(Object detectingAp) {
            return ((MobileStationApRssiDataDetails) detectingAp).lradMacAddress;
        }
        
        protected long getDetectingApDomainId(Object detectingAp) {
            return ((MobileStationApRssiDataDetails) detectingAp).domainObjId;   
        }
        
        protected double getDetectingApRSSI(Object detectingAp) {
            // The record's rssi is widened to double for the engine fields and the best-AP
            // comparison.
            return (double) ((MobileStationApRssiDataDetails) detectingAp).rssi;
        }
        
        protected int getHeatMapNodeType() {
            return 2;
        }
    }
    
    /**
     * Locates an RF tag from RfTagApRssiDataDetails records, reports node type 3 and assumes a
     * higher transmit power on interface type 1.
     */
    public static class RfTag extends LocatableDevice {
        private RfTag() {
            // shield constructor
            super();
        }
        
        public RfTag(String macAddr) throws ObjectNotFoundException, 
                                            IllegalOperationException,
                                            InvalidArgumentException,
                                            DeviceUnreachableException,
                                            SnmpOperationException,
                                            InternalException {
            super(macAddr);
        }
        
        protected List getDetectingApList() throws ObjectNotFoundException, 
                                                        IllegalOperationException,
                                                        InvalidArgumentException, 
                                                        DeviceUnreachableException, 
                                                        SnmpOperationException, 
                                                        InternalException {
            return super.monitorService.getRfTagDetectingApRssiDetails(super.macAddr);        
        }
        
        protected long getDetectingApLradIfId(Object detectingAp) {
            return ((RfTagApRssiDataDetails) detectingAp).lradIfObjId;
        }
        
        protected long getDetectingApLradId(Object detectingAp) {
            return ((RfTagApRssiDataDetails) detectingAp).lradObjId;
        }
        
        protected String getDetectingApLradName(Object detectingAp) {
            return ((RfTagApRssiDataDetails) detectingAp).lradName;    
        }
        
        protected String getDetectingApLradMacAddress(Object detectingAp) {
            return ((RfTagApRssiDataDetails) detectingAp).lradMacAddress;
        }
        
        protected long getDetectingApDomainId(Object detectingAp) {
            return  ((RfTagApRssiDataDetails) detectingAp).domainObjId;   
        }
        
        protected double getDetectingApRSSI(Object detectingAp) {
            return (double) ((RfTagApRssiDataDetails) detectingAp).rssi;
        }
        
        protected int getHeatMapNodeType() {
            return 3;
        }
        
        /**
         * Interface type 1 gives 19.0 dBm for tags; type 0 still falls back to the base value of
         * 15.0 dBm, and any other type to 18.0 dBm.
         */
        protected double getDetectingApDeviceTxPowerDbm(LradIfHeatMap ifHeatMap) {
            if (ifHeatMap.getHeatmapIfType() == 1) {
                return 19.0;
            }
            
            return super.getDetectingApDeviceTxPowerDbm(ifHeatMap);
        }
    }
    
    /**
     * Locates a rogue access point from RogueApDetectingLradDetails records and reports node type
     * 1.
     */
    public static class RogueAp extends LocatableDevice {
        
        private RogueAp() {
            // shield constructor
            super();
        }
        
        public RogueAp(String macAddr) throws ObjectNotFoundException, 
                                              IllegalOperationException,
                                              InvalidArgumentException,
                                              DeviceUnreachableException,
                                              SnmpOperationException,
                                              InternalException {
            super(macAddr);
        }
        
        protected List getDetectingApList() throws ObjectNotFoundException, 
                                                        IllegalOperationException,
                                                        InvalidArgumentException, 
                                                        DeviceUnreachableException, 
                                                        SnmpOperationException, 
                                                        InternalException {
            // The list comes from the monitor service's rogue AP detection records for this MAC.
            return super.monitorService.getRogueApDetectingLradDetails(super.macAddr);        
        }
        
        protected long getDetectingApLradIfId(Object detectingAp) {
            return ((RogueApDetectingLradDetails) detectingAp).lradIfObjId;
        }
        
        protected long getDetectingApLradId(Object detectingAp) {
            return ((RogueApDetectingLradDetails) detectingAp).lradObjId;   
        }
        
        protected String getDetectingApLradName(Object detectingAp) {
            return ((RogueApDetectingLradDetails) detectingAp).lradName;   
        }
        
        protected String getDetectingApLradMacAddress(Object detectingAp) {
            return ((RogueApDetectingLradDetails) detectingAp).lradMacAddress;
        }
        
        protected long getDetectingApDomainId(Object detectingAp) {
            return ((RogueApDetectingLradDetails) detectingAp).domainObjId;
        }
        
        protected double getDetectingApRSSI(Object detectingAp) {
            return ((RogueApDetectingLradDetails) detectingAp).rssi;
        }
        
        protected int getHeatMapNodeType() {
            return 1;
        }
    }
    
    /**
     * Locates a rogue client from RogueClientApRssiDataDetails records and reports node type 4.
     */
    public static class RogueClient extends LocatableDevice {
        private RogueClient() {
            // shield constructor
            super();
        }
        
        public RogueClient(String macAddr) throws ObjectNotFoundException, 
                                                  IllegalOperationException,
                                                  InvalidArgumentException,
                                                  DeviceUnreachableException,
                                                  SnmpOperationException,
                                                  InternalException {
            super(macAddr);
        }
        
        protected List getDetectingApList() throws ObjectNotFoundException, 
                                                        IllegalOperationException,
                                                        InvalidArgumentException, 
                                                        DeviceUnreachableException, 
                                                        SnmpOperationException, 
                                                        InternalException {
            // The list comes from the monitor service's rogue client RSSI records for this MAC.
            return super.monitorService.getRogueClientDetectingLradRssiDetails(super.macAddr);        
        }
        
        protected long getDetectingApLradIfId(Object detectingAp) {
            return ((RogueClientApRssiDataDetails) detectingAp).lradIfObjId;
        }
        
        protected long getDetectingApLradId(Object detectingAp) {
            return ((RogueClientApRssiDataDetails) detectingAp).lradObjId;  
        }
        
        protected String getDetectingApLradName(Object detectingAp) {
            return ((RogueClientApRssiDataDetails) detectingAp).lradName;
        }
        
        protected String getDetectingApLradMacAddress(Object detectingAp) {
            return ((RogueClientApRssiDataDetails) detectingAp).lradMacAddress;
        }
        
        protected long getDetectingApDomainId(Object detectingAp) {
            return ((RogueClientApRssiDataDetails) detectingAp).domainObjId;
        }
        
        protected double getDetectingApRSSI(Object detectingAp) {
            return ((RogueClientApRssiDataDetails) detectingAp).rssi;
        }
        
        protected int getHeatMapNodeType() {
            return 4;
        }
    }
    
    
    /**
     * Trace output at level 8 is tagged RFPredictionServiceImpl, so image timing lines appear
     * under that tag rather than this class's name.
     */
    private void log (String message) {
        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]", message);
    }
    
    /**
     * Reports the exception through the logger's throwing call at level 8 with "<>" as the method
     * name; generateLocationHeatMapImage then wraps it in InternalException.
     */
    private void logException (Exception ex) {
        AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "RfPredictionServiceImpl", "<>", ex);
    }
    
    
    public static void main (String[] args) throws ObjectNotFoundException, 
    IllegalOperationException,
    InvalidArgumentException,
    DeviceUnreachableException,
    SnmpOperationException,
    InternalException {
    }
}
