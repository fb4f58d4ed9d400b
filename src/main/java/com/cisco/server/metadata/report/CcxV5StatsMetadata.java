/*
 * Builds three ClassMetadata objects: the request table and the 802.11 and security response
 * tables. Each is registered under its short class name. All three come from table(), so they
 * share the DeviceObject superclass and the single macAddress key. The two response tables are
 * generated by counters() from the name arrays, and every field goes through field(), which fixes
 * the field access policy and varies only the MIB access.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of the CCX version 5 client statistics on a controller: the request rows
 * (CcxV5StatsReq, created per client MAC address with a RowStatus; the controller measures for
 * the given duration and reports the request status) and the two response tables it fills,
 * 802.11 counters (CcxV5Dot11Resp) and security counters (CcxV5SecurityResp), keyed by the client
 * MAC address.
 */
public class CcxV5StatsMetadata {

    /**
     * Each name becomes a field and, with its first letter raised, a MIB column after the prefix;
     * for example "failCount" becomes "bsnCcxV5Dot11FailCount". Fields are added in this order.
     */
    private static final String[] DOT11_COUNTERS = {
            "transFragmentCount", "multiTransFrameCount", "failCount", "retryCount", "multiRetryCount",
            "frameDuplicateCount", "rtsSuccCount", "rtsFailCount", "ackFailCount", "recvFragmentCount",
            "multiRecvFrameCount", "fcsErrCount", "transFrameCount" };

    /**
     * Built the same way with the security prefix; for example "tkipIcvErrors" becomes
     * "bsnCcxV5SecurityTkipIcvErrors".
     */
    private static final String[] SECURITY_COUNTERS = {
            "pairwiseCipher", "tkipIcvErrors", "tkipLocalMicFail", "ccmpReplys", "ccmpDecrypErrors",
            "tkipReplys", "mgmtTkipIcvErrors", "tkipLocalMicFailures", "ccmpReply", "ccmpDecryptErrors",
            "tkipReplays", "tkipMhdrErrors", "ccmpMhdrErrors", "bmsDisassoCount", "bmsDeauthCount",
            "bmsActionFrameCount" };

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = table("CcxV5StatsReq", "bsnCcxV5StatsReqTable");
        // Only the request table names a row status column; the two tables built by counters() do
        // not set one.
        cm.deviceMibTableRowStatusName = "bsnCcxV5ReqRowStatus";
        cm.addFieldMetadata(macAddress("bsnCcxV5ReqMacAddress"));
        // The status has mibAccess 2, while type and duration have 4. By position, 4 pairs with
        // "Success" and 5 with "In Progress".
        FieldMetadata fm = field("reqStatus", 1, "bsnCcxV5ReqStatus", 1, 2);
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1, 2, 3, 4, 5 };
        fm.enumStrings = new String[] { "Incapable", "Refused", "Invalid State", "Failure", "Success", "In Progress" };
        cm.addFieldMetadata(fm);
        fm = field("reqType", 1, "bsnCcxV5ReqType", 1, 4);
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "802.11 Measurement", "Security Measurement" };
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(field("duration", 1, "bsnCcxV5ReqDuration", 1, 4));
        classNameToMetadataList.put("CcxV5StatsReq", cm);

        // The MAC column name comes from the prefix, here "bsnCcxV5Dot11MacAddress"; put replaces
        // any entry already stored under the same key.
        classNameToMetadataList.put("CcxV5Dot11Resp", counters("CcxV5Dot11Resp", "bsnCcxV5Dot11RespTable",
                "bsnCcxV5Dot11", DOT11_COUNTERS));
        classNameToMetadataList.put("CcxV5SecurityResp", counters("CcxV5SecurityResp", "bsnCcxV5SecurityRespTable",
                "bsnCcxV5Security", SECURITY_COUNTERS));
    }

    private static ClassMetadata table(String name, String mibTable) {
        // The class name is the report package plus the short name, and the key is always
        // macAddress alone.
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.report." + name);
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName = mibTable;
        cm.keyAttributeNames = new String[] { "macAddress" };
        return cm;
    }

    private static ClassMetadata counters(String name, String mibTable, String mibPrefix, String[] counters) {
        ClassMetadata cm = table(name, mibTable);
        cm.addFieldMetadata(macAddress(mibPrefix + "MacAddress"));
        for (int i = 0; i < counters.length; i++) {
            // An empty counter name would make charAt(0) throw StringIndexOutOfBoundsException; an
            // empty array leaves only the MAC field.
            String mibName = mibPrefix + Character.toUpperCase(counters[i].charAt(0)) + counters[i].substring(1);
            cm.addFieldMetadata(field(counters[i], 2, mibName, 7, 2));
        }
        return cm;
    }

    private static FieldMetadata macAddress(String mibName) {
        // The field is always named "macAddress"; only the MIB column varies by table, and
        // mibAccess 1 marks it as the index.
        FieldMetadata fm = field("macAddress", 3, mibName, 18, 1);
        fm.fieldSubType = 3;
        return fm;
    }

    private static FieldMetadata field(String name, int type, String mibName, int mibType, int mibAccess) {
        FieldMetadata fm = new FieldMetadata(name);
        fm.fieldType = type;
        // Fixed at 2 whatever mibAccess is, unlike LradIfMetadata.field, which gives index fields
        // 1.
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = mibName;
        fm.deviceMibAttributeType = mibType;
        fm.deviceMibAttributeAccessPolicy = mibAccess;
        return fm;
    }
}
