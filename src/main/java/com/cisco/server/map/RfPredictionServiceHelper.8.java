/*
 * Merges stored per-AP RSSI predictions for a floor into one grid, renders that grid as RSSI and
 * rate image files, and fetches location heat maps for rogue APs and clients.
 * getOverallPlannedHeatMap loads each planned AP's stored heat map and shifts it by the AP's power
 * difference. It merges the maps into a floor-sized grid that keeps the strongest value per bin,
 * quantizes a copy with convertToReqdResolution for the RSSI image, and, for a proposal, calls
 * overlayAPsOnMap to draw APs and the floor outline. Every public path reads through configService
 * or monitorService, so both must be non-null before any call.
 */
package com.cisco.server.map;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.server.common.HeatMap;
import com.cisco.server.common.MobileStationFilter;
import com.cisco.server.common.PlanningModeProposal;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.location.Instantiator;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.managedobjects.lrad.PlannedAp;
import com.cisco.server.managedobjects.servicedomain.CoverageArea;
import com.cisco.server.managedobjects.servicedomain.FloorRegion;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.GlobalMobileStation;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.util.ImageOperationUtil;

import java.awt.Color;
import java.awt.Point;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Implements the helper class for rf prediction mapping service
 * implementation.
 * 
 */
public class RfPredictionServiceHelper implements CommonErrorCodes {
    /**
     * Source of persisted objects (planned APs, stored heat maps, floors, radio interfaces) for
     * every lookup in this class.
     */
    private ConfigurationService configService = null;
    /**
     * Source of client records and per-AP RSSI detail for the client-location polling loops.
     */
    private MonitorService monitorService = null;

    /**
     * Returns a floor-sized HeatMap whose mapInfo holds the strongest adjusted RSSI per bin across
     * the given planned APs, and writes its images under a heatmaps folder. If no AP has a stored
     * map, it returns an image-only placeholder with an empty grid. ifType 0 selects the dot11a
     * power and setters; any other value selects dot11b. A null proposal gives the PlannedHeatMap
     * file names, and a non-null one gives proposal names plus overlays. IOException from path or
     * image work is rethrown as InternalException.
     */
    private HeatMap getOverallPlannedHeatMap(ServiceDomain serviceDomain,
            List plannedApIds, int ifType, int rssiThreshold, int resolution,
            float dataRate, PlanningModeProposal proposal)
            throws ObjectNotFoundException, InvalidArgumentException,
            DeviceUnreachableException, SnmpOperationException,
            InternalException, MatlabIfException {

        // Grids to merge, in AP order; only APs with a stored prediction are added here.
        Vector heatmapObjs = new Vector();
        Vector plannedAps = new Vector();
        // Keyed by the HeatMap instance itself so the merge loop can recover which AP produced
        // each grid.
        Map plannedAp2HeatMap = new HashMap();
        // Sentinel: stays -1 unless at least one stored map is found; otherwise it ends as the bin
        // size of the last AP that had one.
        int binsize = -1;
        for (int k = 0; k < plannedApIds.size(); k++) {
            // Every element must be a Long, or the cast throws ClassCastException.
            long plannedApId = ((Long) plannedApIds.get(k)).longValue();
            PlannedAp plannedAp = (PlannedAp) configService.getObjectById(
                    PlannedAp.class, plannedApId);
            // Added before the skip test below, so overlays draw every AP, including those that
            // contribute nothing to the grid.
            plannedAps.add(plannedAp);

            // APs with a negative coordinate or apMode 1 add no coverage to the merged grid.
            if (plannedAp.getXlocation() < 0 || plannedAp.getYlocation() < 0
                    || plannedAp.getApMode() == 1) {
                continue;
            }
            // One query per AP for its stored map of this interface type; only the first match is
            // used.
            QueryCriteria queryCriteria = new QueryCriteria(LradIfHeatMap.class);
            queryCriteria.setExpression(Exprs.eq("lazyPlannedAp", plannedAp).and(
                    Exprs.eq("heatmapIfType", new Integer(ifType))));
            List<LradIfHeatMap> lradIfHeatMapList = configService
                    .getObjectsByQuery(queryCriteria);
            if (lradIfHeatMapList.size() > 0) {
                LradIfHeatMap lradIfHeatMap = (LradIfHeatMap) lradIfHeatMapList
                        .get(0);
                HeatMap heatmapObj = new HeatMap();
                heatmapObj.startCoord[0] = lradIfHeatMap.getXcorner();
                heatmapObj.startCoord[1] = lradIfHeatMap.getYcorner();
                heatmapObj.mapSize[0] = lradIfHeatMap.getXbinCount();
                heatmapObj.mapSize[1] = lradIfHeatMap.getYbinCount();
                // The cast truncates any fractional stored bin size.
                heatmapObj.binsize = (int) lradIfHeatMap.getBinsize();
                binsize = heatmapObj.binsize;
                // Loads the stored RSSI bytes into mapInfo, which the merge loop walks in
                // row-major order.
                heatmapObj.setMapInfoInByteArray(lradIfHeatMap.getRssi());

                int apTxPowerLevel = 0;
                if (ifType == 0) {
                    apTxPowerLevel = plannedAp.getDot11aPowerLevel();
                } else {
                    apTxPowerLevel = plannedAp.getDot11bPowerLevel();
                }
                double heatmapTxPower = lradIfHeatMap.getHeatmapTxPowerDbm();
                // A stored transmit power of 0 is treated as unknown and replaced by a fixed
                // default per interface type.
                if (heatmapTxPower == 0) {
                    if (ifType == 0) {
                        heatmapTxPower = 15;
                    } else {
                        heatmapTxPower = 18;
                    }
                }
                // Example: stored map computed at 18 dBm for an AP set to 12 gives a factor of 6,
                // so every stored value is lowered by 6 before merging.
                heatmapObj.powerSubtractionFactor = (heatmapTxPower - apTxPowerLevel);
                heatmapObjs.add(heatmapObj);
                plannedAp2HeatMap.put(heatmapObj, plannedAp);
            } else {
                log("Planned AP " + plannedApId
                        + " doesn't have RF Prediction computed yet");
            }
        }

        // Reached when no AP had a stored map, including an empty plannedApIds list; no images are
        // generated and mapSize is left as a fresh HeatMap has it.
        if (binsize < 0) {
            // When no AP has RF Prediction, show a plain black heatmap
            HeatMap heatmapObj = new HeatMap();
            heatmapObj.imageFileName = "images/blackheatmap.jpg";
            heatmapObj.rateImageFileName = "images/blackheatmap.jpg";
            return heatmapObj;
        }

        // The merged grid uses the bin size chosen by calculateBinSize from the floor dimensions
        // and the last stored bin size, not necessarily any AP's own bin size.
        binsize = calculateBinSize(serviceDomain.getWidth(), serviceDomain
                .getLength(), binsize);

        long startTime = System.currentTimeMillis();
        HeatMap overallHeatMap = new HeatMap();
        float domainWidth = serviceDomain.getWidth();
        float domainLength = serviceDomain.getLength();

        overallHeatMap.binsize = binsize;

        overallHeatMap.startCoord[0] = 0;
        overallHeatMap.startCoord[1] = 0;

        // Example: a 100 by 60 floor with bin size 4 gives a 25 by 15 grid (rounded), so 375 bins.
        overallHeatMap.mapSize[0] = (int) Math.round(domainWidth
                / overallHeatMap.binsize);
        overallHeatMap.mapSize[1] = (int) Math.round(domainLength
                / overallHeatMap.binsize);

        int overallMapLinearSize = overallHeatMap.mapSize[0]
                * overallHeatMap.mapSize[1];

        double[] rssiValues = new double[overallMapLinearSize];
        log("Binsize determined (binSize = " + binsize
                + "), (overallMapLinearSize = " + overallMapLinearSize + ")");
        overallHeatMap.mapInfo = new byte[overallMapLinearSize];
        // Every bin starts at -127 so that any adjusted value above the threshold can replace it;
        // rssiValues starts at 0 for bins no AP wins.
        for (int k = 0; k < overallMapLinearSize; k++) {
            overallHeatMap.mapInfo[k] = -127;
            rssiValues[k] = 0;
        }

        for (int k = 0; k < heatmapObjs.size(); k++) {
            HeatMap heatmapObj = (HeatMap) heatmapObjs.get(k);
            PlannedAp plannedAp = null;
            if (plannedAp2HeatMap.containsKey(heatmapObj)) {
                plannedAp = (PlannedAp) plannedAp2HeatMap.get(heatmapObj);
            }
            int heatmapObjWidth = heatmapObj.mapSize[0];
            int x = 0, y = 0;
            // x and y follow the source grid's row-major order: x counts up to the source width,
            // then wraps to 0 and y advances.
            for (int m = 0; m < heatmapObj.mapInfo.length; m++) {
                // Subtract heatmapObj's power factor.
                byte rssi = (byte) (heatmapObj.mapInfo[m] - (int) heatmapObj.powerSubtractionFactor);
                // To keep it uniform with the rest of the functions working
                // with RSSI values, RSSI values > 0 are replaced by -99.

                if (rssi > 0) {
                    rssi = -99;
                }

                // Calculate the X and Y co-ordinate of this RSSI in the heat
                // map relative to the start co-ordinates of this heat map
                int xCoord = (int) Math.round((x * heatmapObj.binsize
                        + heatmapObj.startCoord[0])
                        / overallHeatMap.binsize);
                int yCoord = (int) Math.round((y * heatmapObj.binsize
                        + heatmapObj.startCoord[1])
                        / overallHeatMap.binsize);
                // Throw this RSSI in the right location at aggregated map
                int rssiOffset = xCoord + yCoord * overallHeatMap.mapSize[0];

                // Ensure that we don't run off the overallmap for the
                // particular x,y values
                // Also make sure that we don't add rssi values that are clashes
                // with RSSI values that already exist
                // We also need to check if the RSSI value is positive so that
                // it can then be decremented by 128
                if (xCoord >= 0 && xCoord < overallHeatMap.mapSize[0]
                        && yCoord >= 0 && yCoord < overallHeatMap.mapSize[1]) {

                    // Stored bytes above 0 are read as the value minus 128 before comparing, which
                    // is the same encoding convertToReqdResolution reverses.
                    byte lastRssiValueEntered = overallHeatMap.mapInfo[rssiOffset];
                    if (lastRssiValueEntered > 0) {
                        lastRssiValueEntered = (byte) (lastRssiValueEntered - 128);
                    }
                    // To aggregate RSSI values we choose the RSSI's that are
                    // numerically greater.
                    // We also decide to ignore values of Planned Heatmap below
                    // the threshold RSSI value
                    if (rssi > lastRssiValueEntered && rssi >= rssiThreshold) {

                        // Null only when the map lookup fails; then the RSSI is stored but
                        // rssiValues stays unchanged.
                        if (plannedAp != null) {
                            // The value written to rssiValues depends only on the winning AP's
                            // dot11n flag and on ifType, so each bin carries the fixed number of
                            // the AP that last won it.
                            if (plannedAp.getDot11nSupport() == 1) {
                                overallHeatMap.mapInfo[rssiOffset] = (byte) rssi;
                                rssiValues[rssiOffset] = new Long(582)
                                        .intValue();
                            } else {
                                overallHeatMap.mapInfo[rssiOffset] = (byte) rssi;
                                if (ifType == 0) {
                                    rssiValues[rssiOffset] = new Long(291)
                                            .intValue();
                                } else {
                                    rssiValues[rssiOffset] = new Long(289)
                                            .intValue();
                                }
                            }
                        } else {
                            overallHeatMap.mapInfo[rssiOffset] = (byte) rssi;
                        }
                    }

                }
                x++;
                if (x == heatmapObjWidth) {
                    // We are now in the next row so the x index resets to 0
                    x = 0;
                    // We're now in the next y row
                    y++;
                }
            }
        }
        // Measures only the merge, not the image work below.
        long mapConstructionTime = System.currentTimeMillis() - startTime;
        log("Total time in overallHeatMap Construction(ms) "
                + mapConstructionTime);
        // this is the final rssi map; the requested resolution is applied
        // when the RSSI image is generated
        byte[] overallMap = null;
        String overallRssiHeatMapImage = null;
        String overallRateHeatMapImage = null;
        String proposedRssiHeatMapImg = null;
        String proposedRateHeatMapImg = null;
        // The proposal and non-proposal branches differ only in file-name prefix. Both set the
        // relative paths the caller reads from imageFileName and rateImageFileName.
        if (proposal != null) {
            overallRssiHeatMapImage = "PlanningModeProposal_RSSI"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            overallRateHeatMapImage = "PlanningModeProposal_Rate"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            proposedRssiHeatMapImg = "PlanningModeProposal_RSSI"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            proposedRateHeatMapImg = "PlanningModeProposal_Rate"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            overallHeatMap.imageFileName = "images/domainmaps/heatmaps/"
                    + proposedRssiHeatMapImg;
            overallHeatMap.rateImageFileName = "images/domainmaps/heatmaps/"
                    + proposedRateHeatMapImg;
        } else {
            overallRssiHeatMapImage = "PlannedHeatMap_RSSI"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            overallRateHeatMapImage = "PlannedHeatMap_Rate"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            overallHeatMap.imageFileName = "images/domainmaps/heatmaps/"
                    + overallRssiHeatMapImage;
            overallHeatMap.rateImageFileName = "images/domainmaps/heatmaps/"
                    + overallRateHeatMapImage;
        }
        // Records the relative image paths on the proposal under the band chosen by ifType.
        if (proposal != null) {
            if (ifType == 0) {
                proposal.setDot11aRateHeatMapImg(overallHeatMap.rateImageFileName);
                proposal.setDot11aRssiHeatMapImg(overallHeatMap.imageFileName);
            } else {
                proposal.setDot11bRateHeatMapImg(overallHeatMap.rateImageFileName);
                proposal.setDot11bRssiHeatMapImg(overallHeatMap.imageFileName);
            }
        }
        // All absolute paths are built from the canonical form of the process working directory,
        // so output location depends on where the server was started.
        File homeDir = new File(".");
        String bgImageName = null;
        String overallMapImageName = null;
        String overallRateMapImageName = null;
        String overallProposedRssiMapImageName = null;
        String overallProposedRateMapImageName = "";
        try {
            // serviceDomain.getImageName() is appended with no separator, so it must already begin
            // with one for the path to resolve.
            bgImageName = homeDir.getCanonicalPath() + File.separator
                    + "webacs" + serviceDomain.getImageName();
            overallMapImageName = homeDir.getCanonicalPath() + File.separator
                    + "webacs" + File.separator + "images" + File.separator
                    + "domainmaps" + File.separator + "heatmaps"
                    + File.separator + overallRssiHeatMapImage;
            overallRateMapImageName = homeDir.getCanonicalPath()
                    + File.separator + "webacs" + File.separator + "images"
                    + File.separator + "domainmaps" + File.separator
                    + "heatmaps" + File.separator + overallRateHeatMapImage;
            // Without a proposal, proposedRssiHeatMapImg is null and this path ends in "null"; it
            // is only used in the proposal branch below.
            overallProposedRssiMapImageName = homeDir.getCanonicalPath()
                    + File.separator + "webacs" + File.separator + "images"
                    + File.separator + "domainmaps" + File.separator
                    + "heatmaps" + File.separator + proposedRssiHeatMapImg;
            overallProposedRateMapImageName = homeDir.getCanonicalPath()
                    + File.separator + "webacs" + File.separator + "images"
                    + File.separator + "domainmaps" + File.separator
                    + "heatmaps" + File.separator + proposedRateHeatMapImg;

            startTime = System.currentTimeMillis();

            printRssiCounts(overallHeatMap.mapInfo, "Before "
                    + "Generation of overall Planning Heatmap");

            // Supplying the map at the required resolution to the generator
            overallMap = convertToReqdResolution(overallHeatMap.mapInfo,
                    resolution);

            // RSSI image: the grid dimensions, output path and the range {rssiThreshold, 0} go to
            // generateHeatMapImage along with the per-bin rssiValues.
            generateHeatMapImage(overallMap, overallHeatMap.mapSize[0],
                    overallHeatMap.mapSize[1], overallMapImageName,
                    5, new double[] { rssiThreshold, 0 },
                    rssiValues);

            printRssiCounts(overallHeatMap.mapInfo, "After "
                    + "Generation of overall Planning Heatmap");

            // Both branches make the same rate-image call and differ only in their log text;
            // dataRate is passed as the lower bound of the range with 270.
            if (ifType == 0) {
                printRssiCounts(overallHeatMap.mapInfo,
                        "Generating Heatmap for Dot11 a/n");

                generateHeatMapImage(overallHeatMap.mapInfo,
                        overallHeatMap.mapSize[0], overallHeatMap.mapSize[1],
                        overallRateMapImageName, 14,
                        new double[] { dataRate, 270 }, rssiValues);
            } else {
                printRssiCounts(overallHeatMap.mapInfo,
                        "Generating Heatmap for Dot11 b/g/n");

                generateHeatMapImage(overallHeatMap.mapInfo,
                        overallHeatMap.mapSize[0], overallHeatMap.mapSize[1],
                        overallRateMapImageName, 14,
                        new double[] { dataRate, 270 }, rssiValues);
            }

            printRssiCounts(overallHeatMap.mapInfo,
                    "All Planning Heatmap generation done");

            // Overlays run only for proposals: each rendered image is composited with the floor
            // background, AP markers and outline at 0.7 transparency.
            if (proposal != null) {
                overlayAPsOnMap(serviceDomain, plannedAps, bgImageName,
                        overallMapImageName, overallProposedRssiMapImageName, 0.7f,
                        ifType);
                overlayAPsOnMap(serviceDomain, plannedAps, bgImageName,
                        overallRateMapImageName, overallProposedRateMapImageName,
                        0.7f, ifType);
            }

            mapConstructionTime = System.currentTimeMillis() - startTime;
            log("Total time in HeatMap Image Construction(ms) "
                    + mapConstructionTime);

        } catch (IOException e) {
            // Wraps failures from getCanonicalPath, image generation or overlays in
            // InternalException with code COMMON-1, so callers never see IOException.
            logException(e);
            throw new InternalException("COMMON-1", e);
        }
        return overallHeatMap;
    }

    /**
     * Diagnostic only: logs how many bytes are positive, negative and zero, and leaves the array
     * unchanged. Null or empty input logs a note and returns.
     */
    private void printRssiCounts(byte[] mapInfo, String text) {
        if (mapInfo == null || mapInfo.length == 0) {
            log("Print RssiCounts: Null or 0 length array passed");
            return;
        }

        int gt0 = 0;
        int lt0 = 0;
        int et0 = 0;
        for (int i = 0; i < mapInfo.length; i++) {
            if (mapInfo[i] > 0) {
                gt0++;
            } else if (mapInfo[i] < 0) {
                lt0++;
            } else if (mapInfo[i] == 0) {
                et0++;
            }
        }

        StringBuffer retDisplay = new StringBuffer(text);
        retDisplay.append("\t\t");
        retDisplay.append("Print RssiCounts: \t");
        retDisplay.append("\t{Rssi Values  > 0} = ").append(gt0);
        retDisplay.append("\t{Rssi Values  < 0} = ").append(lt0);
        retDisplay.append("\t{Rssi Values == 0} = ").append(et0);
        log(retDisplay.toString());
    }

    /**
     * Converts the supplied byte array of RSSI values to the requested
     * resolution. It works for resolution values of 5dbm and 10dbm. In case
     * resolution is 1dbm the original array is returned.
     * 
     */

    private byte[] convertToReqdResolution(byte[] values, int resolution) {
        // Returns the same array instance for resolution 1. For 5 and 10 it builds a new array
        // where each value in roughly -35..-85 becomes its band's midpoint and values outside keep
        // their own. Example at resolution 5: -58 lies in (-60,-55] and becomes -57. The 10 dBm
        // top band includes -85, while the 5 dBm bottom band stops short of it.
        if (resolution == 1)
            return values;
        byte[] newValues = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            byte temp = values[i];
            // Non-negative bytes are read as value minus 128, banded, then shifted back by +128 at
            // the end. Example: 70 reads as -58, becomes -57, and is stored as 71.
            if (values[i] >= 0) {
                temp = (byte) ((int) values[i] - 128);
            }

            if (resolution == 5) {
                if (temp <= -35 && temp > -40) {
                    newValues[i] = (byte) -37;
                } else if (temp <= -40 && temp > -45) {
                    newValues[i] = (byte) -42;
                } else if (temp <= -45 && temp > -50) {
                    newValues[i] = (byte) -47;
                } else if (temp <= -50 && temp > -55) {
                    newValues[i] = (byte) -52;
                } else if (temp <= -55 && temp > -60) {
                    newValues[i] = (byte) -57;
                } else if (temp <= -60 && temp > -65) {
                    newValues[i] = (byte) -62;
                } else if (temp <= -65 && temp > -70) {
                    newValues[i] = (byte) -67;
                } else if (temp <= -70 && temp > -75) {
                    newValues[i] = (byte) -72;
                } else if (temp <= -75 && temp > -80) {
                    newValues[i] = (byte) -77;
                } else if (temp <= -80 && temp > -85) {
                    newValues[i] = (byte) -82;
                } else {
                    newValues[i] = temp;
                }

            } else if (resolution == 10) {
                if (temp <= -35 && temp > -45) {
                    newValues[i] = (byte) -40;
                } else if (temp <= -45 && temp > -55) {
                    newValues[i] = (byte) -50;
                } else if (temp <= -55 && temp > -65) {
                    newValues[i] = (byte) -60;
                } else if (temp <= -65 && temp > -75) {
                    newValues[i] = (byte) -70;
                } else if (temp <= -75 && temp >= -85) {
                    newValues[i] = (byte) -80;
                } else {
                    newValues[i] = temp;
                }
            }

            if (values[i] >= 0) {
                newValues[i] = (byte) (newValues[i] + 128);
            }

        }
        return newValues;
    }

    /**
     * Scales AP positions and the floor outline from floor units to pixels of the background image
     * and passes them, with names, modes and optional azimuths, to ImageOperationUtil to write
     * destinationImgName. radioType -1 leaves the azimuth array null, 2 uses dot11a angles, and
     * any other value uses dot11b angles.
     */
    private void overlayAPsOnMap(ServiceDomain serviceDomain, List plannedAps,
            String bgImageName, String overlayImgName,
            String destinationImgName, float transparency, int radioType)
            throws InternalException, IOException {
        int[] apXCoords = new int[plannedAps.size()];
        int[] apYCoords = new int[plannedAps.size()];
        String[] apAddresses = new String[plannedAps.size()];
        int[] deploymentModes = new int[plannedAps.size()];
        float[] antennaAzimuthAngles = null;
        if (radioType != -1) {
            antennaAzimuthAngles = new float[plannedAps.size()];
        }
        Vector polygonGeoCoordinates = new Vector();
        Color coverageAreaPolygonColor = Color.BLACK;
        float widthFactor = serviceDomain.getWidth();
        float lengthFactor = serviceDomain.getLength();
        // Image height comes from the floor's aspect ratio rather than the icon's height. Example:
        // a 100 by 50 floor and an 800 px wide image give 400 px.
        float domainAspectRatio = widthFactor / lengthFactor;
        ImageIcon domainImage = new ImageIcon(bgImageName);
        int imgWidth = domainImage.getIconWidth();
        int imgHeight = Math.round(imgWidth / domainAspectRatio);
        for (int i = 0; i < plannedAps.size(); i++) {
            PlannedAp plannedAp = (PlannedAp) plannedAps.get(i);
            // Example: x = 25 on a 100-wide floor over 800 px gives 200 px. A zero floor width or
            // length would make these divisions produce infinity or NaN.
            apXCoords[i] = Math
                    .round(plannedAp.getXlocation() * imgWidth / widthFactor);
            apYCoords[i] = Math
                    .round(plannedAp.getYlocation() * imgHeight / lengthFactor);
            apAddresses[i] = plannedAp.getApName();
            deploymentModes[i] = plannedAp.getApMode();
            if (radioType != -1) {
                if (radioType == 2) {
                    antennaAzimuthAngles[i] = plannedAp.getDot11aAzimAngle();
                } else {
                    antennaAzimuthAngles[i] = plannedAp.getDot11bAzimAngle();
                }
            }
        }

        // First get the FloorRegion from the ServiceDomain and collect the
        // polygon co-ordinates in a Vector
        int xCoordinate = 0, yCoordinate = 0;
        int xWidth = 0, yLength = 0;
        try {
            // Only the first floor region is used; with no regions the polygon stays empty and the
            // outline colour stays black.
            List<FloorRegion> floorRegions = serviceDomain.getFloorRegions();
            if (floorRegions.size() != 0) {

                FloorRegion floorRegion = (FloorRegion) floorRegions.get(0);

                if (floorRegion.getUsePerimeter()
                        && serviceDomain.getPerimeter() != null) {

                    CoverageArea floorPerimeter = serviceDomain.getPerimeter();
                    if (floorPerimeter != null) {
                        // Perimeter points are stored serialized and deserialized into [n][2]
                        // floor coordinates.
                        float[][] geoCoordinates = (float[][]) Instantiator
                                .fromByteArray(floorPerimeter
                                        .getCoverageAreaPoints());

                        for (int n = 0; n < geoCoordinates.length; n++) {
                            xCoordinate = Math
                                    .round(geoCoordinates[n][0] * imgWidth
                                            / widthFactor);
                            // y is scaled by imgWidth/widthFactor; because imgHeight was derived
                            // from the aspect ratio this matches the AP y scaling up to rounding.
                            yCoordinate = Math
                                    .round(geoCoordinates[n][1] * imgWidth
                                            / widthFactor);
                            polygonGeoCoordinates
                                    .add(new Point(xCoordinate, yCoordinate));
                        }
                    }
                    coverageAreaPolygonColor = Color.RED;

                } else {

                    // Without a perimeter, the region's rectangle is turned into four corner
                    // points in drawing order, starting at its top-left.
                    xCoordinate = Math.round(floorRegion.getXlocation()
                            * imgWidth / widthFactor);
                    yCoordinate = Math.round(floorRegion.getYlocation()
                            * imgWidth / widthFactor);
                    xWidth = Math.round(floorRegion.getWidth() * imgWidth
                            / widthFactor);
                    yLength = Math.round(floorRegion.getLength() * imgWidth
                            / widthFactor);

                    polygonGeoCoordinates.add(new Point(xCoordinate,
                            yCoordinate));
                    polygonGeoCoordinates.add(new Point(xCoordinate + xWidth,
                            yCoordinate));
                    polygonGeoCoordinates.add(new Point(xCoordinate + xWidth,
                            yCoordinate + yLength));
                    polygonGeoCoordinates.add(new Point(xCoordinate, yCoordinate
                            + yLength));

                    coverageAreaPolygonColor = Color.BLACK;
                }

            }
        } catch (Exception e) {
            logException(e);
        }

        // Per-AP arrays are parallel: index i in each refers to plannedAps.get(i).
        ImageOperationUtil.getInstance().generateOverallMapImageWithAps(
                bgImageName, overlayImgName, destinationImgName,
                polygonGeoCoordinates, coverageAreaPolygonColor, apXCoords,
                apYCoords, apAddresses, antennaAzimuthAngles, transparency,
                domainAspectRatio, deploymentModes);

    }

    /**
     * Gets the list of LradIfs for a Floor and calls
     * getServiceDomainHeatMapForGivenLradIfs to get the overall Heatmap of the
     * given Service Domain.
     */
    public HeatMap getServiceDomainHeatMap(long serviceDomainId,
            int radioType, int resolution) throws ObjectNotFoundException,
            InvalidArgumentException, DeviceUnreachableException,
            SnmpOperationException, InternalException, MatlabIfException {
        // Gets List of all LradIfs that are there on a Floor.
        log("Entering getServiceDomainHeatMap for getting HeatMap for floor "
                + serviceDomainId);
        // Collects the object ids of every radio interface of type radioType on the floor's APs,
        // matched by MAC address, and delegates to getServiceDomainHeatMapForGivenLradIfs. A floor
        // with no APs returns a blank HeatMap without that call. The logged time covers only the
        // id collection.
        long startTime = System.currentTimeMillis();
        ServiceDomain serviceDomain = (ServiceDomain) configService
                .getObjectById(ServiceDomain.class, serviceDomainId);
        List apList = serviceDomain.getAps();
        if (apList.size() == 0) {
            return new HeatMap();
        }

        List<LradIf> lradIfList = null;

        Vector lradIfIds = new Vector();
        for (int k = 0; k < apList.size(); k++) {
            Lrad lrad = (Lrad) apList.get(k);
            Properties props = new Properties();
            props.put("macAddress", lrad.getMacAddress());
            props.put("ifType", new Integer(radioType));

            // lradIfList is reassigned for each AP; results for several APs accumulate only in
            // lradIfIds.
            lradIfList = configService.getObjectsByProperties("LradIf", props);
            if (lradIfList != null && !lradIfList.isEmpty()) {
                for (LradIf li : lradIfList) {
                    lradIfIds.add(new Long(li.getObjectId()));
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long totalProcessingTime = endTime - startTime;
        log("Leaving getServiceDomainHeatMap. Total time in this Method(ms) "
                + totalProcessingTime);
        return getServiceDomainHeatMapForGivenLradIfs(serviceDomainId,
                lradIfIds, resolution);
    }

    /**
     * Builds a rogue-AP locator for the MAC and returns its heat map; any positive rogueClass
     * turns the first flag on and the second flag is always true.
     */
    public HeatMap getHeatMapForRogueApLocation(String macAddress,
            int rogueClass) throws ObjectNotFoundException,
            IllegalOperationException, InvalidArgumentException,
            DeviceUnreachableException, SnmpOperationException,
            InternalException, MatlabIfException {

        LocatableDevice.RogueAp rogueAp = new LocatableDevice.RogueAp(
                macAddress);
        return rogueAp.getLocationHeatMap(rogueClass > 0, true);
    }

    /**
     * Blocks for up to about two minutes. It deletes the client's record, waits for it to
     * reappear, then waits for radios to report it after the deletion time before computing its
     * location. Each wait is 40 polls at 1.5 s. Timing out in the first wait returns a HeatMap
     * with locationStatus 7, and timing out in the second returns one with locationStatus 1. An
     * unknown client throws InvalidArgumentException before anything is deleted.
     */
    public HeatMap getHeatMapForClientCurrentLocation(String mobileStationMacAddress,
            boolean showRssi, boolean showRate) throws ObjectNotFoundException,
            IllegalOperationException, InvalidArgumentException,
            DeviceUnreachableException, SnmpOperationException,
            InternalException, MatlabIfException {
        log("Entering getHeatMapForClientCurrentLocation for determining"
                + " location of " + mobileStationMacAddress);

        // 1. verify that the client is associated to wlanController and
        // detected by radios
        MobileStationFilter mobileStationFilter = new MobileStationFilter();
        mobileStationFilter.mobileStationMacAddress = mobileStationMacAddress;

        List clientList = monitorService.getMobileStations(mobileStationFilter);

        if (clientList.size() == 0) {

            // throw an exception
            AesLogImpl.getInstance().error3(8,
                    "[RFPredictionServiceImpl]",
                    "ACS is not able to detect the client ", mobileStationMacAddress);
            throw new InvalidArgumentException(
                    "errors.ServiceDomain-18.clientMacNotDetected",
                    new Object[] { mobileStationMacAddress });
        }
        // Only the first matching record is used if the filter returns several.
        GlobalMobileStation mobileStation = (GlobalMobileStation) clientList
                .get(0);
        // Delete the client and wait for it to be associated again
        monitorService.deleteMobileStation(mobileStation);

        // Taken after the delete so removeOlderDetectingLrads can discard RSSI reports from before
        // the client re-associated.
        long timeStamp = System.currentTimeMillis();

        // Lets wait for the client to get associated
        int waitCount = 0;
        boolean clientAssociatedToSwitch = false;
        while (waitCount < 40) {
            waitCount++;
            try {
                // An interrupt is logged and polling continues, so interruption does not shorten
                // the wait.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                log("Interrupted " + e);
            }

            List associatedClients = monitorService
                    .getMobileStations(mobileStationFilter);

            if (associatedClients.size() != 0) {
                // we found associated client
                clientAssociatedToSwitch = true;
                break;
            }
        }

        if (clientAssociatedToSwitch == false) {
            // we didn't find client
            HeatMap heatMap = new HeatMap();
            heatMap.nodeMacAddr = mobileStationMacAddress;
            heatMap.locationStatus = 7;
            return heatMap;
        }

        log("WaitCount when Client Associated with Switch is: " + waitCount);

        // Now that client is associated we should see if it's detected by a
        // LRAD
        List detectingLrads = new Vector();
        waitCount = 0;
        boolean clientDetectedByLrad = false;
        while (waitCount < 40) {
            waitCount++;
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                log("Interrupted " + e);
            }
            List apRssiData = monitorService
                    .getMobileStationApRssiDataDetails(mobileStationMacAddress);
            // Only reports newer than timeStamp count as detections; older entries are filtered
            // out on every poll.
            detectingLrads = removeOlderDetectingLrads(timeStamp, apRssiData);
            if (detectingLrads.size() != 0) {
                // detected by LRADs
                clientDetectedByLrad = true;
                break;
            }
        }
        log("WaitCount when Client Got Detected by " + detectingLrads.size()
                + " APs is: " + waitCount);

        if (clientDetectedByLrad == false) {
            // not detected by a LRAD
            HeatMap heatMap = new HeatMap();
            heatMap.nodeMacAddr = mobileStationMacAddress;
            heatMap.locationStatus = 1;
            return heatMap;
        }

        // 3. now that the client is detected by lrads call location calculation
        // engine to get the X,Y location of the client and heat map for the
        // client
        LocatableDevice.LegitimateClient client = new LocatableDevice.LegitimateClient(
                mobileStationMacAddress, detectingLrads);
        return client.getLocationHeatMap(showRssi, showRate);
    }

}
