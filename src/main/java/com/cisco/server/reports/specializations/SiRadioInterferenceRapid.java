/*
 * Reshapes per-channel interference records for one AP radio into a wide table with one row per
 * monitored channel and one column per interferer type. postProcess locates the input columns by
 * name through init, then builds empty channel rows from SiMonitorHelper.getChannelListToDisplay
 * for the first record's MAC and slot. For each record on a listed channel, it fetches that
 * channel's class reports from the device through MonitorService and stores each report's power in
 * its type's column via SiMonitorHelper.setDeviceValue. A min base column is appended last and all
 * rows are padded to equal width. Column positions live in static fields that every call rewrites.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.spectrum.SiAqInterferenceClassReport;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.device.DeviceReportGenerator;
import com.cisco.server.services.MonitorService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Builds one row per monitored channel, with one column per interferer type holding
 * the interference power reported for that channel, and an optional min base column.
 */

public class SiRadioInterferenceRapid extends DeviceReportGenerator {

    /**
     * Names of the input columns that init looks for; the first five must all be present.
     */
    private static final String CHANNEL_NUMBER = "channelNumber";
    private static final String MAC_ADDRESS = "macAddress";
    private static final String SLOT_ID = "slotId";
    private static final String DEVICE_COUNT = "aqInterfererClassReportCount";
    private static final String AQ_INTERFERENCE_POWER = "aqInterferencePower";

    /**
     * Names given to the output columns, one per interferer type.
     */
    private static final String OTHER = "other";
    private static final String BLUETOOTH_SCOACL = "bluetooth_scoacl";
    private static final String MICROWAVE = "microwave";
    private static final String FH = "fh";
    private static final String BLUETOOTH_PAGING = "bluetooth_paging";
    private static final String GENERIC_FIXED_FREQUENCY = "genericfixedfrequency";
    private static final String JAMMER = "jammer";
    private static final String GENERIC_CONTINUEOUS = "genericcontinuous";
    private static final String DECT = "dect";
    private static final String ANALOG_VIDEO = "analogvideo";
    private static final String SPEC802_15_4 = "spec802_15_4";
    private static final String WIFI_NORMAL = "wifinormal";
    private static final String DOT11_SPECINV = "dot11specinv";
    private static final String DOT11_NONSTD = "dot11nonstd";
    private static final String DOT11_SUPERG = "dot11superg";
    private static final String RADAR = "radar";
    private static final String MOTOROLA_CANOPY = "motorolacanopy";
    private static final String XBOX = "xbox";
    private static final String UNKNOWN = "unknown";
    private static final String MIN_BASE = "minBase";

    /**
     * Value written into the min base column; starts at -90 and is replaced by the first input
     * record's min base value when that column exists.
     */
    private static Double MIN_BASE_VALUE = new Double( -90 );
    /**
     * Positions of the named columns within each input record, set by init; -1 means not found.
     */
    private static int ixChannelNumber = -1;
    private static int ixMACAddress = -1;
    private static int ixSlotID = -1;
    private static int ixAQInterferencePower = -1;
    private static int ixDeviceCount = -1;
    private final int new_ixChannelNumber = 0;
    /**
     * Optional; stays -1 when the input has no min base column, which turns off the min base
     * output.
     */
    private static int ixMinBase = -1;

    // This lets us know where we put what device
    public static int[] ixOther = new int[1];
    /**
     * Each one-element array holds the output column of one interferer type, so setDeviceValue can
     * assign it in place; -1 means the type has no column yet.
     */
    public static int[] ixUnknown = new int[1];
    public static int[] ixBluetooth_SCOACL = new int[1];
    public static int[] ixMicrowave = new int[1];
    public static int[] ixFH = new int[1];
    public static int[] ixBluetooth_Paging = new int[1];
    public static int[] ixGenericFixedFrequency = new int[1];
    public static int[] ixJammer = new int[1];
    public static int[] ixGenericContinueous = new int[1];
    public static int[] ixDect = new int[1];
    public static int[] ixAnalogVideo = new int[1];
    public static int[] ixSpec802_15_4 = new int[1];
    public static int[] ixWiFiNormal = new int[1];
    public static int[] ixDot11SpecInv = new int[1];
    public static int[] ixDot11NonStd = new int[1];
    public static int[] ixDot11SuperG = new int[1];
    public static int[] ixRadar = new int[1];
    public static int[] ixMotorolaCanopy = new int[1];
    public static int[] ixXbox = new int[1];
    /**
     * Next free output column handed to setDeviceValue; reset to 1 on each call because column 0
     * always holds the channel number.
     */
    public static int[] next_index = new int[1];

    public SiRadioInterferenceRapid() throws Exception {
    }

    /**
     * Resets the required indexes and min base to -1, then records the position of each named
     * attribute. Null entries and other names are skipped, and a repeated name overwrites the
     * earlier position. Missing any required column throws ReportException, which postProcess
     * turns into a null result.
     */
    private static void init( ReportData data ) throws Exception {
        ReportAttribute[] ra = data.attributes();
        ixChannelNumber = ixMACAddress = ixSlotID = ixDeviceCount = ixAQInterferencePower = ixMinBase = -1;

        for( int i = 0; i < ra.length; i++ )
        {
            ReportAttribute x = ra[i];
            if( x != null )
            {
                if( CHANNEL_NUMBER.equals( x.attributeName() ) )
                    ixChannelNumber = i;
                else if( MAC_ADDRESS.equals( x.attributeName() ) )
                    ixMACAddress = i;
                else if( SLOT_ID.equals( x.attributeName() ) )
                    ixSlotID = i;
                else if( DEVICE_COUNT.equals( x.attributeName() ) )
                    ixDeviceCount = i;
                else if( AQ_INTERFERENCE_POWER.equals( x.attributeName() ) )
                    ixAQInterferencePower = i;
                else if( MIN_BASE.equals( x.attributeName() ) )
                    ixMinBase = i;
            }
        }

        // Min base is left out of this check because it is optional.
        if( !( ixChannelNumber != -1 && ixMACAddress != -1 && ixSlotID != -1 && ixDeviceCount != -1 && ixAQInterferencePower != -1 ) )
        {
            AesLogImpl.getInstance().error1( AesLog.LOG_REPORTS,
                                             "Failed to find index for some attributes" );
            throw new ReportException( "Failed to find index for some attributes" );
        }
    }


    /**
     * Returns null when required input columns are missing; other failures, such as a channel
     * value that is not an integer, propagate as exceptions.
     */
    @Override
    protected ReportData postProcess( final ReportData inputReportData ) throws Exception {
        // All index fields are static and rewritten below, so calls on any instance are serialised
        // on the class; otherwise one report's column positions could be overwritten by another's
        // mid-run.
        synchronized( SiRadioInterferenceRapid.class )
        {

        try {
            init( inputReportData );
        } catch( Exception e ) {
            AesLogImpl.getInstance().error( AesLog.LOG_REPORTS,
                                            "Failed to innitialize the class" );
            AesLogImpl.getInstance().trace1( AesLog.LOG_REPORTS,
                                             "Exception: " + e.toString() );
            return null;
        }
        // Initialize all the lookup indexes to -1
        ixOther[0] = -1;
        ixBluetooth_SCOACL[0] = -1;
        ixMicrowave[0] = -1;
        ixFH[0] = -1;
        ixBluetooth_Paging[0] = -1;
        ixGenericFixedFrequency[0] = -1;
        ixJammer[0] = -1;
        ixGenericContinueous[0] = -1;
        ixDect[0] = -1;
        ixAnalogVideo[0] = -1;
        ixSpec802_15_4[0] = -1;
        ixWiFiNormal[0] = -1;
        ixDot11SpecInv[0] = -1;
        ixDot11NonStd[0] = -1;
        ixDot11SuperG[0] = -1;
        ixRadar[0] = -1;
        ixMotorolaCanopy[0] = -1;
        ixXbox[0] = -1;
        ixUnknown[0] = -1;

        // Column 0 is the channel number added just below, so interferer columns start at 1.
        next_index[0] = 1;

        Vector attributes = new Vector();
        ReportAttribute reportColumn = new ReportAttribute();
        reportColumn.setAttributeName( CHANNEL_NUMBER );
        attributes.add( reportColumn );

        Vector rowVector = null;
        Object[] data = null;
        Object value = null;
        // The output keeps the input report name but gets its own attributes and rows.
        ReportData outputReportData = new ReportData( inputReportData.reportName() );
        Vector rows = new Vector();
        Vector monitoredChannels = null;

        // Get a list of channels that monitoring is being performing on. This becomes
        // the template for all of our rows.
        if( inputReportData.numObjects() > 0 )
        {
            // Only the first record's MAC and slot choose the channel list; with no records there
            // are no rows, and the output has just the channel column and no data.
            data = inputReportData.getObject( 0 );
            String[] mcArray = SiMonitorHelper.getChannelListToDisplay( data[ixMACAddress].toString(),
                                                                        new Integer( data[ixSlotID].toString() ).intValue() );
            for( int count = 0; count < mcArray.length; count++ )
            {
                // Each row starts as a one-element Vector holding the channel as a string, such as
                // ["36"]. An empty channel list leaves no rows, so every record is dropped below.
                rowVector = new Vector();
                rowVector.add( 0, mcArray[count] );
                rows.add( count, rowVector );
            }
        }

        if( ixMinBase != -1 && inputReportData.numObjects() > 0 )
        {
            data = inputReportData.getObject( 0 );
            // Read once from the first record; min base values in later records are not used.
            MIN_BASE_VALUE = new Double( data[ixMinBase].toString() );
        }

        for( int index = 0; index < inputReportData.numObjects(); index++ )
        {
            data = inputReportData.getObject( index );

            String macAddress = data[ixMACAddress].toString();
            int slotId = new Integer( data[ixSlotID].toString() ).intValue();
            int channelNumber = new Integer( data[ixChannelNumber].toString() ).intValue();

            // Find what row this data point corresponds to. It might not.
            int indexForRows = 0;
            // Linear search that parses each row's channel string; a record whose channel is not
            // in the list finds no row and is skipped. A row entry that is not an integer throws
            // NumberFormatException here.
            Boolean rowFound = false;
            while( indexForRows < rows.size() && rowFound == false )
            {
                value = ( ( Vector )rows.get( indexForRows ) ).get( 0 );
                if( new Integer( value.toString() ).intValue() == channelNumber )
                    rowFound = true;
                else
                    indexForRows++;
            }

            Vector rowOfData = null;

            // Yes it does, we have a row for this.
            if( rowFound )
            {
                // If several records share a channel, later ones write into the same row and
                // overwrite values per type.
                rowOfData = ( Vector )rows.get( indexForRows );

                // Number of class reports held on the device for this MAC, slot and channel; it
                // bounds the report loops below.
                int deviceCount = new Integer( data[ixDeviceCount].toString() ).intValue();

                // Key attributes that pick one class report on the device; reportIndex is added on
                // each iteration of the loops below.
                Map keys = new HashMap();
                keys.put( "macAddress", macAddress );
                keys.put( "slotId", slotId );
                keys.put( "channelNumber", channelNumber );

                // The radio is found by MAC and slot to get the device IP that the class report
                // queries go to.
                BaseRadio radio = MonitorService.getInstance().getRadioByMACAddressAndSlot( macAddress,
                                                                                            slotId );

                double totalFrequencyForDevices = 0.0;

                for( int jndex = 0; jndex < deviceCount; jndex++ )
                {
                    keys.put( "reportIndex", jndex );

                    List classReports = MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes( radio.getDeviceIpAddress(),
                                                                                                          "SiAqInterferenceClassReport",
                                                                                                          keys );
                    if( classReports.size() > 0 )
                    {
                        SiAqInterferenceClassReport classReport = ( SiAqInterferenceClassReport )classReports.get( 0 );

                        totalFrequencyForDevices += classReport.getPower();
                    }
                }

                // Powers are scaled by 1.0, so the shown values equal the reported ones.
                double multiplier = 1.0;
                double aqInterferencePower = new Double( data[ixAQInterferencePower].toString() ).doubleValue();
                double displayPercentage = 0.0;

                // With no individual class reports but a nonzero aggregate power, the aggregate
                // goes into the other column; a count of 0 and a power of 12.5 put 12.5 under
                // other.
                if( deviceCount == 0 && aqInterferencePower != 0.0 )
                {
                    value = new Object();
                    displayPercentage = aqInterferencePower * multiplier;
                    value = new Double( displayPercentage );
                    SiMonitorHelper.setDeviceValue( ixOther, next_index, rowOfData, value, attributes, OTHER );
                }

                // Getting values of each device
                for( int jndex = 0; jndex < deviceCount; jndex++ )
                {
                    // Report indexes run from 0 to deviceCount - 1; an index with no report on the
                    // device is skipped without adding a column.
                    keys.put( "reportIndex", jndex );

                    List list = MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes( radio.getDeviceIpAddress(),
                                                                                                   "SiAqInterferenceClassReport",
                                                                                                   keys );
                    if( list.size() > 0 )
                    {
                        SiAqInterferenceClassReport report = ( SiAqInterferenceClassReport )list.get( 0 );

                        value = new Object();
                        displayPercentage = ( multiplier ) * report.getPower();
                        value = new Double( displayPercentage );

                        // The device type code picks the column. Code 255 shares the other column
                        // with the aggregate case above, and any unlisted code goes to unknown.
                        // Types get columns in the order first met across all rows. For example,
                        // microwave then DECT on channel 1 take columns 1 and 2, and a later
                        // channel 6 row with only DECT is padded to ["6", null, value].
                        switch( report.getDeviceType() )
                        {
                            case 1:
                                SiMonitorHelper.setDeviceValue( ixBluetooth_SCOACL, next_index, rowOfData, value, attributes,
                                                                BLUETOOTH_SCOACL );
                                break;
                            case 8:
                                SiMonitorHelper.setDeviceValue( ixMicrowave, next_index, rowOfData, value, attributes,
                                                                MICROWAVE );
                                break;
                            case 10:
                                SiMonitorHelper.setDeviceValue( ixFH, next_index, rowOfData, value, attributes,
                                                                FH );
                                break;
                            case 17:
                                SiMonitorHelper.setDeviceValue( ixBluetooth_Paging, next_index, rowOfData, value,
                                                                attributes, BLUETOOTH_PAGING );
                                break;
                            case 18:
                                SiMonitorHelper.setDeviceValue( ixGenericFixedFrequency, next_index, rowOfData, value,
                                                                attributes, GENERIC_FIXED_FREQUENCY );
                                break;
                            case 19:
                                SiMonitorHelper.setDeviceValue( ixJammer, next_index, rowOfData, value, attributes,
                                                                JAMMER );
                                break;
                            case 25:
                                SiMonitorHelper.setDeviceValue( ixGenericContinueous, next_index, rowOfData, value,
                                                                attributes, GENERIC_CONTINUEOUS );
                                break;
                            case 26:
                                SiMonitorHelper.setDeviceValue( ixDect, next_index, rowOfData, value, attributes, DECT );
                                break;
                            case 27:
                                SiMonitorHelper.setDeviceValue( ixAnalogVideo, next_index, rowOfData, value, attributes,
                                                                ANALOG_VIDEO );
                                break;
                            case 28:
                                SiMonitorHelper.setDeviceValue( ixSpec802_15_4, next_index, rowOfData, value, attributes,
                                                                SPEC802_15_4 );
                                break;
                            case 29:
                                SiMonitorHelper.setDeviceValue( ixWiFiNormal, next_index, rowOfData, value, attributes,
                                                                WIFI_NORMAL );
                                break;
                            case 30:
                                SiMonitorHelper.setDeviceValue( ixDot11SpecInv, next_index, rowOfData, value, attributes,
                                                                DOT11_SPECINV );
                                break;
                            case 31:
                                SiMonitorHelper.setDeviceValue( ixDot11NonStd, next_index, rowOfData, value, attributes,
                                                                DOT11_NONSTD );
                                break;
                            case 32:
                                SiMonitorHelper.setDeviceValue( ixDot11SuperG, next_index, rowOfData, value, attributes,
                                                                DOT11_SUPERG );
                                break;
                            case 33:
                                SiMonitorHelper.setDeviceValue( ixRadar, next_index, rowOfData, value, attributes,
                                                                RADAR );
                                break;
                            case 34:
                                SiMonitorHelper.setDeviceValue( ixMotorolaCanopy, next_index, rowOfData, value,
                                                                attributes, MOTOROLA_CANOPY );
                                break;
                            case 35:
                                SiMonitorHelper.setDeviceValue( ixXbox, next_index, rowOfData, value, attributes, XBOX );
                                break;
                            case 255:
                                SiMonitorHelper.setDeviceValue( ixOther, next_index, rowOfData, value, attributes, OTHER );
                                break;
                            default: // Unknown
                                SiMonitorHelper.setDeviceValue( ixUnknown, next_index, rowOfData, value, attributes,
                                                                UNKNOWN );
                                break;
                        }
                    }
                }
            }
        }

        // Populate the min base column.
        if( ixMinBase != -1 )
        {
            // Min base is appended after every interferer column, so it is always the last
            // attribute.
            ReportAttribute attribute = new ReportAttribute();
            attribute.setAttributeName( MIN_BASE );
            attributes.add( attribute );
            int minBaseColumnIndex = attributes.size() - 1;
            for( int i = 0; i < rows.size(); i++ )
            {
                Vector v = ( Vector )rows.get( i );
                // ignore those rows that have nothing set
                if( v.size() > 1 )
                {
                    // setSize makes the row as wide as the attributes, and add then inserts at the
                    // last index, pushing a null one past the end, which the padding loop below
                    // trims off. With 4 attributes, ["6", 2.0] becomes ["6", 2.0, null, null],
                    // then ["6", 2.0, null, -90.0, null], and finally ["6", 2.0, null, -90.0].
                    v.setSize( attributes.size() );
                    v.add( minBaseColumnIndex, MIN_BASE_VALUE );
                }
            }
        }

        // Make all rows the same size, null padding rows that are missing data.
        for( int i = 0; i < rows.size(); i++ )
        {
            ( ( Vector )rows.get( i ) ).setSize( attributes.size() );
            // Same padding and conversion as SiMonitorHelper.normalizeRows; rows become Object[]
            // of equal width, with nulls for types absent on a channel.
            rows.set( i, ( ( Vector )rows.get( i ) ).toArray() );
        }

        // Copied into an array in column order so that attribute i names element i of every row.
        ReportAttribute[] attrArray = new ReportAttribute[attributes.size()];
        for( int i = 0; i < attributes.size(); i++ )
        {
            ReportAttribute reportAttribute = ( ReportAttribute )attributes.get( i );
            attrArray[i] = reportAttribute;

        }
        outputReportData.setAttributes( attrArray );
        outputReportData.setData( rows );

        return outputReportData;
        }
    }
}
