/*
 * A plain bean with one getter and setter per field, where every field starts null and holds only
 * what the caller sets, with each band kept in its own dot11a or dot11b fields.
 */
package com.cisco.server.common;

import java.io.Serializable;

/**
 * Result of AP planning for a floor: the images rendered for each band and the coverage by RSSI level.
 */
public class PlanningModeProposal implements Serializable {

    /**
     * Image of the floor with the planned APs drawn on it, kept apart from the per-band heat map
     * images below.
     */
    private String floorWithApsImg;

    public String getFloorWithApsImg() {
        return floorWithApsImg;
    }

    public void setFloorWithApsImg(String floorWithApsImg) {
        this.floorWithApsImg = floorWithApsImg;
    }

    /**
     * Each band has an RSSI heat map image and a rate heat map image; one band's pair may be
     * filled while the other's stays null.
     */
    private String dot11aRssiHeatMapImg;

    public String getDot11aRssiHeatMapImg() {
        return dot11aRssiHeatMapImg;
    }

    public void setDot11aRssiHeatMapImg(String dot11aRssiHeatMapImg) {
        this.dot11aRssiHeatMapImg = dot11aRssiHeatMapImg;
    }

    private String dot11aRateHeatMapImg;

    public String getDot11aRateHeatMapImg() {
        return dot11aRateHeatMapImg;
    }

    public void setDot11aRateHeatMapImg(String dot11aRateHeatMapImg) {
        this.dot11aRateHeatMapImg = dot11aRateHeatMapImg;
    }

    private String dot11bRssiHeatMapImg;

    public String getDot11bRssiHeatMapImg() {
        return dot11bRssiHeatMapImg;
    }

    public void setDot11bRssiHeatMapImg(String dot11bRssiHeatMapImg) {
        this.dot11bRssiHeatMapImg = dot11bRssiHeatMapImg;
    }

    private String dot11bRateHeatMapImg;

    public String getDot11bRateHeatMapImg() {
        return dot11bRateHeatMapImg;
    }

    public void setDot11bRateHeatMapImg(String dot11bRateHeatMapImg) {
        this.dot11bRateHeatMapImg = dot11bRateHeatMapImg;
    }

    /**
     * Coverage share per RSSI level for the dot11a band; the dot11b map below has the same layout.
     */
    private RssiVsAreaMap dot11aRssiVsAreaMap;

    public RssiVsAreaMap getDot11aRssiVsAreaMap() {
        return dot11aRssiVsAreaMap;
    }

    public void setDot11aRssiVsAreaMap(RssiVsAreaMap dot11aRssiVsAreaMap) {
        this.dot11aRssiVsAreaMap = dot11aRssiVsAreaMap;
    }

    private RssiVsAreaMap dot11bRssiVsAreaMap;

    public RssiVsAreaMap getDot11bRssiVsAreaMap() {
        return dot11bRssiVsAreaMap;
    }

    public void setDot11bRssiVsAreaMap(RssiVsAreaMap dot11bRssiVsAreaMap) {
        this.dot11bRssiVsAreaMap = dot11bRssiVsAreaMap;
    }
}
