/*
 * Holds the string keys of the rule audit for device report text, detail text, attribute labels
 * and error status. They are grouped by the prefixes devReport., devDetails., attrName. and
 * devReport.err., and nothing else in the interface is computed. As interface fields they are
 * implicitly public, static and final, so an implementing class can use them unqualified and any
 * other class through the interface name. Every REPORT_ check comes as a yes/no pair, and many
 * checks also come in A and B variants, each with its own key.
 */
package com.cisco.server.ruleaudit;

/**
 * RuleAudit messages for standard rules.
 * 
 */
public interface RuleAuditMessagesIf {
    /**
     * Report messages
     */
    public static final String REPORT_NO_SSID = "devReport.noSSID";

    /**
     * Pairs with REPORT_NO_SSID just above. In every REPORT_ pair the two values differ only in
     * the yes or no word after devReport., so devReport.yesSSID and devReport.noSSID share the
     * tail SSID.
     */
    public static final String REPORT_YES_SSID = "devReport.yesSSID";
    
    /**
     * Report keys use only the tail after yes/no, so the DHCP report keys and the attrName.DHCP
     * label key are separate strings that happen to share that tail.
     */
    public static final String REPORT_NO_DHCP = "devReport.noDHCP";

    public static final String REPORT_YES_DHCP = "devReport.yesDHCP";

    /**
     * A and B variants are distinct keys, but the case of the suffix differs between checks, for
     * example TSMa here against CACMaxBwA further down, so copy a key's text rather than build it
     * from the constant name.
     */
    public static final String REPORT_YES_TSM_A = "devReport.yesTSMa";

    public static final String REPORT_NO_TSM_A = "devReport.noTSMa";

    public static final String REPORT_YES_TSM_B = "devReport.yesTSMb";

    public static final String REPORT_NO_TSM_B = "devReport.noTSMb";

    /**
     * Here the value spells APCAC in capitals, while the attribute key ATTR_NAME_7920APCAC spells
     * ApCAC, so the two strings differ in case as well as in prefix.
     */
    public static final String REPORT_YES_7920APCAC = "devReport.yes7920APCAC";

    public static final String REPORT_NO_7920APCAC = "devReport.no7920APCAC";

    /**
     * The value reads 7920ClCAC with a lower-case l, not the CLCAC of the constant name; only the
     * string value counts as the key.
     */
    public static final String REPORT_YES_7920CLCAC = "devReport.yes7920ClCAC";

    public static final String REPORT_NO_7920CLCAC = "devReport.no7920ClCAC";

    public static final String REPORT_YES_ACM_VOICE_A = "devReport.yesACMVoicea";

    public static final String REPORT_NO_ACM_VOICE_A = "devReport.noACMVoicea";

    public static final String REPORT_YES_ACM_VOICE_B = "devReport.yesACMVoiceb";

    public static final String REPORT_NO_ACM_VOICE_B = "devReport.noACMVoiceb";

    public static final String REPORT_YES_ACM_VIDEO_A = "devReport.yesACMVideoa";

    public static final String REPORT_NO_ACM_VIDEO_A = "devReport.noACMVideoa";

    public static final String REPORT_YES_ACM_VIDEO_B = "devReport.yesACMVideob";

    public static final String REPORT_NO_ACM_VIDEO_B = "devReport.noACMVideob";

    /**
     * Report keys spell Bw here, while ATTR_NAME_CAC_MAX_BW_A uses CACMaxBWA, so the report and
     * attribute keys for this check are not the same word in different prefixes.
     */
    public static final String REPORT_YES_CAC_MAX_BW_A = "devReport.yesCACMaxBwA";

    public static final String REPORT_NO_CAC_MAX_BW_A = "devReport.noCACMaxBwA";

    public static final String REPORT_YES_CAC_MAX_BW_B = "devReport.yesCACMaxBwB";

    public static final String REPORT_NO_CAC_MAX_BW_B = "devReport.noCACMaxBwB";

    /**
     * The report value reads CACRRA, while the matching attribute key ATTR_NAME_CAC_RR_A reads
     * CACMaxRRA with an extra Max.
     */
    public static final String REPORT_YES_CAC_RR_A = "devReport.yesCACRRA";

    public static final String REPORT_NO_CAC_RR_A = "devReport.noCACRRA";

    public static final String REPORT_YES_CAC_RR_B = "devReport.yesCACRRB";

    public static final String REPORT_NO_CAC_RR_B = "devReport.noCACRRB";

    public static final String REPORT_YES_DTIM = "devReport.yesDTIM";

    public static final String REPORT_NO_DTIM = "devReport.noDTIM";

    public static final String REPORT_YES_DTPC_A = "devReport.yesDTPCa";

    public static final String REPORT_NO_DTPC_A = "devReport.noDTPCa";

    public static final String REPORT_YES_DTPC_B = "devReport.yesDTPCb";

    public static final String REPORT_NO_DTPC_B = "devReport.noDTPCb";

    public static final String REPORT_YES_EBW_A = "devReport.yesEBWa";

    public static final String REPORT_NO_EBW_A = "devReport.noEBWa";

    public static final String REPORT_YES_EBW_B = "devReport.yesEBWb";

    public static final String REPORT_NO_EBW_B = "devReport.noEBWb";

    /**
     * The no key is declared before the yes key here; declaration order has no effect, since each
     * constant is an independent value.
     */
    public static final String REPORT_NO_LD_BAL = "devReport.noLdBal";

    public static final String REPORT_YES_LD_BAL = "devReport.yesLdBal";

    public static final String REPORT_NO_WLLD_BAL = "devReport.noWlLdBal";

    public static final String REPORT_YES_WLLD_BAL = "devReport.yesWlLdBal";

    public static final String REPORT_YES_LCAC_A = "devReport.yesLCACa";

    public static final String REPORT_NO_LCAC_A = "devReport.noLCACa";

    public static final String REPORT_YES_LCAC_B = "devReport.yesLCACb";

    public static final String REPORT_NO_LCAC_B = "devReport.noLCACb";

    /**
     * The report keys say MFPClient, while the attribute key ATTR_NAME_MFP_CLIENT_DISABLED uses
     * MFPClDisabled.
     */
    public static final String REPORT_YES_MFP_CLIENT = "devReport.yesMFPClient";

    public static final String REPORT_NO_MFP_CLIENT = "devReport.noMFPClient";

    /**
     * This is the only report check besides SSID that also has a devDetails. key,
     * DETAILS_NO_NON_PLAT_QOS.
     */
    public static final String REPORT_YES_NON_PLAT_QOS = "devReport.yesNonPlatQos";

    public static final String REPORT_NO_NON_PLAT_QOS = "devReport.noNonPlatQos";

    public static final String REPORT_YES_PLAT_QOS = "devReport.yesPlatQos";

    public static final String REPORT_NO_PLAT_QOS = "devReport.noPlatQos";

    public static final String REPORT_YES_WMM = "devReport.yesWMM";

    public static final String REPORT_NO_WMM = "devReport.noWMM";
    
    public static final String REPORT_YES_QOS_PROFILE = "devReport.yesQosProfile";

    public static final String REPORT_NO_QOS_PROFILE = "devReport.noQosProfile";

    public static final String REPORT_YES_BEACON_PERIOD_A = "devReport.yesBeaconPeriodA";

    public static final String REPORT_NO_BEACON_PERIOD_A = "devReport.noBeaconPeriodA";

    public static final String REPORT_YES_BEACON_PERIOD_B = "devReport.yesBeaconPeriodB";

    public static final String REPORT_NO_BEACON_PERIOD_B = "devReport.noBeaconPeriodB";

    /**
     * The constant name is shortened to SP, but the value spells out ShortPreamble in full.
     */
    public static final String REPORT_YES_SP = "devReport.yesShortPreamble";

    public static final String REPORT_NO_SP = "devReport.noShortPreamble";

    public static final String REPORT_YES_FRAG_A = "devReport.yesFragA";

    public static final String REPORT_NO_FRAG_A = "devReport.noFragA";

    public static final String REPORT_YES_FRAG_B = "devReport.yesFragB";

    public static final String REPORT_NO_FRAG_B = "devReport.noFragB";

    public static final String REPORT_YES_EAP_TIMEOUT = "devReport.yesEAPTimeOut";

    public static final String REPORT_NO_EAP_TIMEOUT = "devReport.noEAPTimeOut";

    /**
     * A single yes/no pair covers the data rate check, while the attribute section further down
     * has a separate label key for each rate.
     */
    public static final String REPORT_YES_DATA_RATE = "devReport.yesDataRate";

    public static final String REPORT_NO_DATA_RATE = "devReport.noDataRate";

    public static final String REPORT_NO_CCKM = "devReport.noCCKM";

    public static final String REPORT_YES_CCKM = "devReport.yesCCKM";

    public static final String REPORT_YES_PICO_A = "devReport.yesPICOa";

    public static final String REPORT_NO_PICO_A = "devReport.noPICOa";

    public static final String REPORT_YES_PICO_B = "devReport.yesPICOb";

    public static final String REPORT_NO_PICO_B = "devReport.noPICOb";

    public static final String REPORT_NO_ARP = "devReport.noARP";

    public static final String REPORT_YES_ARP = "devReport.yesARP";
    
    /** Details messages */
    public static final String DETAILS_NO_SSID = "devDetails.noSSID";
    
    /**
     * Only two detail keys exist, both for the no case, so a yes result or any other check has no
     * devDetails. entry to look up.
     */
    public static final String DETAILS_NO_NON_PLAT_QOS = "devDetails.noNonPlatQos";

    /** Attribute Names. */
    public static final String ATTR_NAME_DHCP = "attrName.DHCP";

    /**
     * The attribute key carries VoWLANSSID although the report keys for the same check end in
     * plain SSID.
     */
    public static final String ATTR_NAME_VoWLANSSID = "attrName.VoWLANSSID";

    public static final String ATTR_NAME_TSMEnabledA = "attrName.TSMEnabledA";

    public static final String ATTR_NAME_TSMEnabledB = "attrName.TSMEnabledB";

    public static final String ATTR_NAME_7920APCAC = "attrName.7920ApCAC";

    public static final String ATTR_NAME_7920CLCAC = "attrName.7920ClCAC";

    public static final String ATTR_NAME_ACMEnabledVoiceA = "attrName.ACMEnabledVoiceA";

    public static final String ATTR_NAME_ACMEnabledVoiceB = "attrName.ACMEnabledVoiceB";

    public static final String ATTR_NAME_ACMEnabledVideoA = "attrName.ACMEnabledVideoA";

    public static final String ATTR_NAME_ACMEnabledVideoB = "attrName.ACMEnabledVideoB";

    /**
     * Uses BW in capitals, unlike the Bw of the matching report keys.
     */
    public static final String ATTR_NAME_CAC_MAX_BW_A = "attrName.CACMaxBWA";

    public static final String ATTR_NAME_CAC_MAX_BW_B = "attrName.CACMaxBWB";

    /**
     * Contains Max although the constant name has none.
     */
    public static final String ATTR_NAME_CAC_RR_A = "attrName.CACMaxRRA";

    public static final String ATTR_NAME_CAC_RR_B = "attrName.CACMaxRRB";

    public static final String ATTR_NAME_DTIM = "attrName.DTIM";

    public static final String ATTR_NAME_DTPCEnabledA = "attrName.DTPCEnabledA";

    public static final String ATTR_NAME_DTPCEnabledB = "attrName.DTPCEnabledB";

    public static final String ATTR_NAME_EBWEnabledA = "attrName.EBWEnabledA";

    public static final String ATTR_NAME_EBWEnabledB = "attrName.EBWEnabledB";

    /**
     * The value adds an aggr prefix that neither the constant name nor the report key noLdBal has;
     * the same holds for the WlLdBal key below.
     */
    public static final String ATTR_NAME_LD_BAL = "attrName.aggrLdBal";

    public static final String ATTR_NAME_WLLD_BAL = "attrName.aggrWlLdBal";

    public static final String ATTR_NAME_LCACEnabledA = "attrName.LCACEnabledA";

    public static final String ATTR_NAME_LCACEnabledB = "attrName.LCACEnabledB";

    /**
     * The key names a disabled state with the shortened Cl, while the report keys speak of
     * MFPClient.
     */
    public static final String ATTR_NAME_MFP_CLIENT_DISABLED = "attrName.MFPClDisabled";

    public static final String ATTR_NAME_NON_PLAT_QOS = "attrName.nonPlatQos";

    public static final String ATTR_NAME_PLAT_QOS = "attrName.platQos";
    
    public static final String ATTR_NAME_WMM = "attrName.WMM";

    /**
     * These QoS attribute keys form a grid of four tiers (Plat, Gold, Slvr, Brnz) by six
     * properties, 24 keys in all, each with extra dot-separated segments such as
     * attrName.QoS.Plat.AvgDataRate.
     */
    public static final String ATTR_NAME_QOS_PLATINUM_AVG_RATE = "attrName.QoS.Plat.AvgDataRate";

    public static final String ATTR_NAME_QOS_GOLD_AVG_RATE = "attrName.QoS.Gold.AvgDataRate";

    public static final String ATTR_NAME_QOS_SILVER_AVG_RATE = "attrName.QoS.Slvr.AvgDataRate";

    public static final String ATTR_NAME_QOS_BRONZE_AVG_RATE = "attrName.QoS.Brnz.AvgDataRate";

    /**
     * A prefix match on attrName.QoS.Plat.Burst would catch both this BurstRate key and the
     * BurstRealRate key declared further down.
     */
    public static final String ATTR_NAME_QOS_PLATINUM_BURST_RATE = "attrName.QoS.Plat.BurstRate";

    public static final String ATTR_NAME_QOS_GOLD_BURST_RATE = "attrName.QoS.Gold.BurstRate";

    public static final String ATTR_NAME_QOS_SILVER_BURST_RATE = "attrName.QoS.Slvr.BurstRate";

    public static final String ATTR_NAME_QOS_BRONZE_BURST_RATE = "attrName.QoS.Brnz.BurstRate";

    public static final String ATTR_NAME_QOS_PLATINUM_REAL_RATE = "attrName.QoS.Plat.RealRate";

    public static final String ATTR_NAME_QOS_GOLD_REAL_RATE = "attrName.QoS.Gold.RealRate";

    public static final String ATTR_NAME_QOS_SILVER_REAL_RATE = "attrName.QoS.Slvr.RealRate";

    public static final String ATTR_NAME_QOS_BRONZE_REAL_RATE = "attrName.QoS.Brnz.RealRate";

    /**
     * BurstRealRate is its own key, not a combination of BurstRate and RealRate; each of the four
     * tiers has one.
     */
    public static final String ATTR_NAME_QOS_PLATINUM_BURST_REAL_RATE = "attrName.QoS.Plat.BurstRealRate";

    public static final String ATTR_NAME_QOS_GOLD_BURST_REAL_RATE = "attrName.QoS.Gold.BurstRealRate";

    public static final String ATTR_NAME_QOS_SILVER_BURST_REAL_RATE = "attrName.QoS.Slvr.BurstRealRate";

    public static final String ATTR_NAME_QOS_BRONZE_BURST_REAL_RATE = "attrName.QoS.Brnz.BurstRealRate";

    /**
     * The tier segments use the short forms Slvr and Brnz in the values, though the constant names
     * spell SILVER and BRONZE.
     */
    public static final String ATTR_NAME_QOS_PLATINUM_MAX_RF = "attrName.QoS.Plat.MxRF";

    public static final String ATTR_NAME_QOS_GOLD_MAX_RF = "attrName.QoS.Gold.MxRF";

    public static final String ATTR_NAME_QOS_SILVER_MAX_RF = "attrName.QoS.Slvr.MxRF";

    public static final String ATTR_NAME_QOS_BRONZE_MAX_RF = "attrName.QoS.Brnz.MxRF";

    public static final String ATTR_NAME_QOS_PLATINUM_Q_DEPTH = "attrName.QoS.Plat.QDepth";

    public static final String ATTR_NAME_QOS_GOLD_Q_DEPTH = "attrName.QoS.Gold.QDepth";

    public static final String ATTR_NAME_QOS_SILVER_Q_DEPTH = "attrName.QoS.Slvr.QDepth";

    public static final String ATTR_NAME_QOS_BRONZE_Q_DEPTH = "attrName.QoS.Brnz.QDepth";

    public static final String ATTR_NAME_BEACON_PERIOD_A = "attrName.beaconPeriodA";

    public static final String ATTR_NAME_BEACON_PERIOD_B = "attrName.beaconPeriodB";

    public static final String ATTR_NAME_FRAG_A = "attrName.FragA";

    public static final String ATTR_NAME_FRAG_B = "attrName.FragB";

    public static final String ATTR_NAME_SP = "attrName.shortPreamble";

    public static final String ATTR_NAME_EAP_TIMEOUT = "attrName.eapTimeOut";

    /**
     * Only 1, 2, 5.5 and 11 appear without an A suffix alone; 6 through 54 appear both plain and
     * with the A suffix.
     */
    public static final String ATTR_NAME_1_MHZ = "attrName.1Mhz";

    public static final String ATTR_NAME_2_MHZ = "attrName.2Mhz";

    /**
     * The value holds a dot inside the number, so splitting attrName.5.5Mhz on dots gives three
     * parts, attrName, 5 and 5Mhz, not two.
     */
    public static final String ATTR_NAME_5Half_MHZ = "attrName.5.5Mhz";

    public static final String ATTR_NAME_6_MHZ = "attrName.6Mhz";

    public static final String ATTR_NAME_9_MHZ = "attrName.9Mhz";

    public static final String ATTR_NAME_11_MHZ = "attrName.11Mhz";

    public static final String ATTR_NAME_12_MHZ = "attrName.12Mhz";

    public static final String ATTR_NAME_18_MHZ = "attrName.18Mhz";

    public static final String ATTR_NAME_24_MHZ = "attrName.24Mhz";

    public static final String ATTR_NAME_36_MHZ = "attrName.36Mhz";

    public static final String ATTR_NAME_48_MHZ = "attrName.48Mhz";

    public static final String ATTR_NAME_54_MHZ = "attrName.54Mhz";

    /**
     * The A-suffixed set has eight keys, 6, 9, 12, 18, 24, 36, 48 and 54, matching the eight plain
     * keys of the same rates.
     */
    public static final String ATTR_NAME_6_MHZ_A = "attrName.6MhzA";

    public static final String ATTR_NAME_9_MHZ_A = "attrName.9MhzA";

    public static final String ATTR_NAME_12_MHZ_A = "attrName.12MhzA";

    public static final String ATTR_NAME_18_MHZ_A = "attrName.18MhzA";

    public static final String ATTR_NAME_24_MHZ_A = "attrName.24MhzA";

    public static final String ATTR_NAME_36_MHZ_A = "attrName.36MhzA";

    public static final String ATTR_NAME_48_MHZ_A = "attrName.48MhzA";

    public static final String ATTR_NAME_54_MHZ_A = "attrName.54MhzA";

    public static final String ATTR_NAME_CCKM = "attrName.CCKM";

    public static final String ATTR_NAME_PICOEnabledA = "attrName.PICOEnabledA";

    public static final String ATTR_NAME_PICOEnabledB = "attrName.PICOEnabledB";

    /**
     * The value is lower-case arp, while the report keys end in ARP.
     */
    public static final String ATTR_NAME_ARP = "attrName.arp";

    /** Status messages. */
    
    public static final String ERROR_MSG_INVALID_RULE = "devReport.err.invalidRule";

    /**
     * The error keys sit under devReport.err., so a match on the devReport. prefix also takes in
     * these status keys.
     */
    public static final String ERROR_MSG_VERSION_MISMATCH = "devReport.err.versionMismatch";

    public static final String ERROR_MSG_NO_DATA = "devReport.err.noData";

    public static final String ERROR_MSG_DEV_UNREACHABLE = "devReport.err.unreachable";
    
    /**
     * The value is swVersionMismatch, a key separate from the versionMismatch of
     * ERROR_MSG_VERSION_MISMATCH, so the two mismatch statuses are not interchangeable.
     */
    public static final String ERROR_MSG_DEV_VER_MISMATCH = "devReport.err.swVersionMismatch";
}
