package com.cisco.server.common;

import com.cisco.rfeng.mxarray.MxArray;

import java.io.Serializable;
import java.util.List;

/**
 * An RSSI heat map: one signed byte (dBm) per bin, X bins varying fastest (the bin at x, y is
 * mapInfo[x + y * mapSize[0]]), binsize feet per bin, starting at startCoord (feet). For a located
 * device it also carries the location found and the APs that detected it.
 */
public class HeatMap implements Serializable {

    public byte[] mapInfo;

    /** X bins, Y bins. */
    public int[] mapSize = new int[2];

    public double[] startCoord = new double[2];

    public int binsize;

    public double powerSubtractionFactor;

    public String imageFileName;

    public String rateImageFileName;

    public long floorId;

    public String nodeMacAddr;

    public int nodeType;

    public double[] nodeLocation = new double[2];

    public int locationStatus;

    public String locationStatusErrorMessage;

    public List detectingLradIfs;

    public int totalDetectingApsOnThisFloor;

    public HeatMap() {
    }

    /** Wraps a heat map the RF engine computed (an X by Y int8 array). */
    public HeatMap(MxArray heatmap, double[] startFt, int binFt) {
        this.mapInfo = (byte[]) heatmap.mxGetData();
        this.mapSize = heatmap.mxGetDimensions();
        this.startCoord = startFt;
        this.binsize = binFt;
    }

    public byte[] getMapInfoInByteArray() {
        return mapInfo;
    }

    public void setMapInfoInByteArray(byte[] mapInfo) {
        this.mapInfo = mapInfo;
    }

    public int getNumOfXBins() {
        return mapSize[0];
    }

    public int getNumOfYBins() {
        return mapSize[1];
    }

    public double getStartCoordInX() {
        return startCoord[0];
    }

    public double getStartCoordInY() {
        return startCoord[1];
    }
}
