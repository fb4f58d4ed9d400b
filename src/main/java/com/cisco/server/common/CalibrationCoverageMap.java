/*
 * Holds a floor's calibration coverage result for one client: a status code, the calibration
 * model, per-band completion percentages and measurement counts, the data points at the last
 * location, and an image file name. The status constants give the meaning of mapStatus, and
 * MINIMUM_REQUIRED_DATAPOINTS is the accepted floor for the number of calibration data points. All
 * fields are set and read through unchecked accessors.
 */
package com.cisco.server.common;

import com.cisco.server.managedobjects.servicedomain.CalibrationModel;

/**
 * class representing calibration coverage map status and percentage completion
 */

public class CalibrationCoverageMap
{
    // Status codes
    public static final int SUCCESS = 0;
    /**
     * Status codes 0 to 5 are distinct values for mapStatus; since mapStatus defaults to 0, a new
     * instance reports SUCCESS until another code is set.
     */
    public static final int ALL_APS_NOT_ASSIGNED_TO_AREAS = 1;
    public static final int ALL_APS_ON_FLOOR_DONT_HEAR = 2;
    public static final int EXCEPTION = 3;
    public static final int APS_NOT_POSITIONED = 4;
    public static final int CLIENT_NOT_GETTING_DETECTED = 5;

    // This is the minimum required datapoints that is acceptable for
    // calibration
    public static final int MINIMUM_REQUIRED_DATAPOINTS = 150;

    /**
     * Holds one of the status constants above, but setMapStatus accepts any int.
     */
    private int mapStatus;
    private String clientMacAddr;
    private long floorId;
    private CalibrationModel calibrationModel;
    /**
     * Compared against MINIMUM_REQUIRED_DATAPOINTS (150) to judge whether enough data points were
     * gathered; 149 falls short and 150 meets it.
     */
    private int dataPointInLastLocation;
    /**
     * Both percentage fields start at 0, and their setters do not clamp them to the range 0 to
     * 100.
     */
    private int dot11aCompletionPercent;
    private int dot11bCompletionPercent;
    /**
     * Measurement counts per band start at 0. The a-band is tracked by numDot11aMeasurements and
     * the b/g band by numDot11bgMeasurements.
     */
    private int numDot11aMeasurements;
    private int numDot11bgMeasurements;
    /**
     * Null until set; this class does not check whether the named file exists.
     */
    private String imageFileName;

    /**
     * Default constructor
     */
    public CalibrationCoverageMap()
    {

    }

    public int getMapStatus()
    {
        return mapStatus;
    }

    public void setMapStatus(int mapStatus)
    {
        this.mapStatus = mapStatus;
    }

    public String getClientMacAddr()
    {
        return clientMacAddr;
    }

    public void setClientMacAddr(String clientMacAddr)
    {
        this.clientMacAddr = clientMacAddr;
    }

    public long getFloorId()
    {
        return floorId;
    }

    public void setFloorId(long floorId)
    {
        this.floorId = floorId;
    }

    public CalibrationModel getCalibrationModel()
    {
        return calibrationModel;
    }

    public void setCalibrationModel(CalibrationModel calibrationModel)
    {
        this.calibrationModel = calibrationModel;
    }

    public int getDataPointInLastLocation()
    {
        return dataPointInLastLocation;
    }

    public void setDataPointInLastLocation(int dataPointInLastLocation)
    {
        this.dataPointInLastLocation = dataPointInLastLocation;
    }

    public int getDot11aCompletionPercent()
    {
        return dot11aCompletionPercent;
    }

    public void setDot11aCompletionPercent(int dot11aCompletionPercent)
    {
        this.dot11aCompletionPercent = dot11aCompletionPercent;
    }

    public int getDot11bCompletionPercent()
    {
        return dot11bCompletionPercent;
    }

    public void setDot11bCompletionPercent(int dot11bCompletionPercent)
    {
        this.dot11bCompletionPercent = dot11bCompletionPercent;
    }

    public int getNumDot11aMeasurements()
    {
        return numDot11aMeasurements;
    }

    public void setNumDot11aMeasurements(int numDot11aMeasurements)
    {
        this.numDot11aMeasurements = numDot11aMeasurements;
    }

    public int getNumDot11bgMeasurements()
    {
        return numDot11bgMeasurements;
    }

    public void setNumDot11bgMeasurements(int numDot11bgMeasurements)
    {
        this.numDot11bgMeasurements = numDot11bgMeasurements;
    }

    public String getImageFileName()
    {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName)
    {
        this.imageFileName = imageFileName;
    }

}
