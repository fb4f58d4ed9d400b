/*
 * Looks up which channel numbers a spectrum report should show for one access point radio, and
 * offers small row-building helpers for report generators. getChannelListToDisplay is the entry
 * point. It finds the AP by MAC address, then reads the monitoring-channel option of that AP's
 * band config by its IP: slot 0 reads the 2.4 GHz config and slot 1 the 5 GHz config. Finally it
 * either splits a fixed channel string or reads the country or DCA channel list for the AP's
 * selected country. Any exception in that chain is caught there and becomes an empty array.
 * setDeviceValue and normalizeRows build rows of varying width: a column is assigned when a value
 * first needs it, and at the end every row is padded to the final column count.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.global.CountryDCA;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.report.SiAqInterferenceClassReportInfo;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

public class SiMonitorHelper {
    // constants section.
    private static final int TWO_DOT_FOUR_GHZ = 0; // slot of the 2.4GHz radio
    private static final int FIVE_GHZ = 1; // slot of the 5GHz radio

    // Channel option constants
    private static final int ALL_CHANNELS = 1; // this is Monitoring Channel Option defined in a/nConfig objects.
    /**
     * Values 1 to 3 are compared against getMonitoringChannels(); any other value, including the 0
     * returned for an unknown slot, selects no channel list.
     */
    private static final int COUNTRY_CHANNELS = 2; // this is Monitoring Channel Option defined in a/nConfig objects.
    private static final int DCA_CHANNELS = 3; // this is Monitoring Channel Option defined in a/nConfig objects.

    // hard-coded list of channel numbers for 2.4Ghz.
    private static final String ALL_2DOT4GHZ_CHANNELS = "1,2,3,4,5,6,7,8,9,10,11,12,13,14";

    // hard-coded list of channel numbers for 5Ghz.
    private static final String ALL_5GHZ_CHANNELS = "36,40,44,48,52,56,60,64,100,104,108,112,116,120,124,128," +
                                                    "132,136,140,149,153,157,161,165";

    public SiMonitorHelper() {
    }

    // Retrieves the SI AQ Stats report info objects of the last 15 minutes.
    public static List getSiAqInterferenceClassReportInfoObjs(String macAddress, int slotId, int channelNumber) {
        // Returned unchanged when the query throws, so a failure yields this empty list, while a
        // null answer from the query is passed on as null.
        List siAqInterferenceClassReportInfoList = new ArrayList();

        Calendar cal = Calendar.getInstance();
        // Only records whose eventTime is strictly later than now minus 15 minutes, in epoch
        // milliseconds, match; if now is T ms the cutoff is T - 900000 and a record stamped
        // exactly at the cutoff is excluded.
        cal.add(Calendar.MINUTE, -15);
        Long milliTime = new Long(cal.getTime().getTime());

        try {
            // All four conditions must hold, so the result covers one radio slot of one AP on one
            // channel.
            QueryCriteria query = new QueryCriteria(SiAqInterferenceClassReportInfo.class).
                                                                      setExpression(
                        Exprs.andList(new Expression[] {
                                Exprs.gt("eventTime", milliTime),
                                Exprs.eq("slotId", slotId),
                                Exprs.eq("macAddress", macAddress),
                                Exprs.eq("channelNumber", channelNumber)
                         }));
            siAqInterferenceClassReportInfoList = ConfigurationService.getInstance().getObjectsByQuery(query);

            if (siAqInterferenceClassReportInfoList != null)
                AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Total SI AQ Entries: ", siAqInterferenceClassReportInfoList.size());
            else
                AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Retrieved null when queried for SiAQ entries");
        } catch (Exception ex) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Exception when getting SiAQStats Objects from database", ex);

        }
        return siAqInterferenceClassReportInfoList;
    }

    /*
      This method is to get the channel list according to the monitoring channel setting of the AP.
    */
    public static String[] getChannelListToDisplay(String macAddress, int slot) {
        String[] channelListString = null;

        try {
            Lrad lradAP = getLradAP(macAddress);
            // The band config is looked up by the AP's IP address, not by its MAC.
            int channelSetting = getChannelSetting(slot, lradAP.getDeviceIpAddress());
            channelListString = getChannelListFromSettings(slot, channelSetting, lradAP);

        } catch (Exception radioExcp) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Exception when getting channel list from database", radioExcp);
        }
        // Null comes back when the option or slot matches no known case, and stays null when any
        // step throws; both become an empty array so callers can iterate without a null check.
        return (channelListString != null) ? channelListString : new String[0];
    }

    //
    // Gets Lrad object using mac address.
    //
    static Lrad getLradAP(String macAddress) throws Exception {
        // Queries BaseAp by MAC and casts the first match to Lrad; an empty result makes get(0)
        // throw, which getChannelListToDisplay catches.
        QueryCriteria query = new QueryCriteria(BaseAp.class).setExpression(Exprs.andList(new Expression[] { Exprs.eq("macAddress",
                                                                                                          macAddress) }));
        List result = ConfigurationService.getInstance().getObjectsByQuery(query);

        return (Lrad) result.get(0);

    }

    //
    // This method gets the monitoring channel setting of the radio band.
    //
    static int getChannelSetting(int slot, String devIP) throws Exception {
        // Stays 0 for a slot other than 0 or 1, and 0 matches no channel option, so the display
        // list ends up empty. Each branch uses the first config row for the IP and throws if there
        // is none.
        int channelSetting = 0;
        QueryCriteria query;
        List result;

        if (slot == TWO_DOT_FOUR_GHZ) {
            query = new QueryCriteria(Dot11bConfig.class).setExpression(Exprs.andList(new Expression[] {
                                                                                      Exprs.eq("deviceIpAddress", devIP) }));
            result = ConfigurationService.getInstance().getObjectsByQuery(query);
            channelSetting = ((Dot11bConfig) result.get(0)).getMonitoringChannels();
        } else if (slot == FIVE_GHZ) {
            query = new QueryCriteria(Dot11aConfig.class).setExpression(Exprs.andList(new Expression[] {
                                                                                      Exprs.eq("deviceIpAddress", devIP) }));
            result = ConfigurationService.getInstance().getObjectsByQuery(query);

            channelSetting = ((Dot11aConfig) result.get(0)).getMonitoringChannels();
        }

        return channelSetting;
    }

    /**
     * Picks the list by option and slot: option 1 splits a fixed string, so slot 0 gives the 14
     * strings "1" to "14" and slot 1 gives 24 strings from "36" to "165". Options 2 and 3 go to
     * the AP's country record. Any other option, or option 1 with a slot other than 0 or 1,
     * returns null.
     */
    static String[] getChannelListFromSettings(int slot, int channelSetting,
                                               Lrad lrad) throws Exception {
        String[] channelListString = null;
        if (channelSetting == ALL_CHANNELS) {
            if (slot == TWO_DOT_FOUR_GHZ)
                channelListString = ALL_2DOT4GHZ_CHANNELS.split(",");
            else if (slot == FIVE_GHZ)
                channelListString = ALL_5GHZ_CHANNELS.split(",");
        } else if ( (channelSetting == COUNTRY_CHANNELS) || (channelSetting == DCA_CHANNELS) ) {
            channelListString = getChannelsFromDatabase(slot, channelSetting, lrad);
        }
        return channelListString;
    }

    static String[] getChannelsFromDatabase(int slot, int channelSetting,
                                            Lrad lrad) throws Exception {
        // first get selected country configured in the AP
        Collection attrNames = new ArrayList();

        attrNames.add("selectedCountryCode");

        // The country code is read from the device itself rather than from the stored AP record,
        // asking only for the attribute named above.
        Lrad lradWithCC = (Lrad) lrad.getPropertiesFromDevice(attrNames);

        // A two-letter code such as "US" gains one trailing space, giving "US ", before the
        // equality match on countryCode below; a null code would throw on length().
        String cc = lradWithCC.getSelectedCountryCode();

        // pad the country code to three chars
        if (cc.length() < 3)
            cc += " ";

        // Both the AP's IP and the padded code must match; the first match is used and an empty
        // result throws.
        QueryCriteria query = new QueryCriteria(CountryDCA.class).setExpression(Exprs.andList(new Expression[] {
                                                                                              Exprs.eq("deviceIpAddress",
                                                                                                 lrad.getDeviceIpAddress()),
                                                                                              Exprs.eq("countryCode", cc) }));
        List result = ConfigurationService.getInstance().getObjectsByQuery(query);

        CountryDCA countryDCA = (CountryDCA) result.get(0);

        String[] channelListString = null;

        // The slot picks the 11b or 11a columns and the option picks the country list or the DCA
        // list; each comma-separated string is split as is, so entries keep any spaces they
        // contain.
        if (slot == TWO_DOT_FOUR_GHZ) {
            if (channelSetting == COUNTRY_CHANNELS)
                channelListString = countryDCA.getCountryDot11bChannels().split(",");
            else if (channelSetting == DCA_CHANNELS)
                channelListString = countryDCA.getCountryDot11bDcaChannels().split(",");
        } else if (slot == FIVE_GHZ) {
            if (channelSetting == COUNTRY_CHANNELS)
                channelListString = countryDCA.getCountryDot11aChannels().split(",");
            else if (channelSetting == DCA_CHANNELS)
                channelListString = countryDCA.getCountryDot11aDcaChannels().split(",");
        }
        return channelListString;
    }


    /**
     * mapDevice and index are one-element arrays used as in-out ints. mapDevice holds this device
     * type's column, with -1 meaning not yet assigned; index holds the next free column shared by
     * all types. On first use the type takes index[0], index[0] advances and a column named
     * attributeName is appended, so the attributes order matches the column order. For example,
     * with index[0] = 1 a first microwave value takes column 1 and index[0] becomes 2. The value
     * then replaces any earlier value for the same type in this row.
     */
    public static void setDeviceValue(int[] mapDevice, int[] index, Vector rowVector, Object value,
                                       Vector attributes, String attributeName) {
        if (mapDevice[0] == -1) {
            mapDevice[0] = index[0];
            index[0]++;
            ReportAttribute attrb = new ReportAttribute();
            attrb.setAttributeName(attributeName);
            attributes.add(attrb);
        }
        // Rows grow only as far as the column being written, padded with nulls, so a row may stay
        // shorter than the attribute list until it is normalised.
        if( mapDevice[0] + 1 > rowVector.size() )
        {
            rowVector.setSize( mapDevice[0] + 1 );
        }

        rowVector.set(mapDevice[0], value);
    }

    /**
     * Every element of rows must still be a Vector; each is padded or cut to the attribute count
     * and replaced by its Object[] copy, so a second call on the same rows throws
     * ClassCastException.
     */
    public static void normalizeRows(Vector rows, Vector attributes){
        for (int i = 0; i < rows.size(); i++) {
            ((Vector) rows.get(i)).setSize(attributes.size());
            rows.set(i, ((Vector) rows.get(i)).toArray());
        }
    }
}
