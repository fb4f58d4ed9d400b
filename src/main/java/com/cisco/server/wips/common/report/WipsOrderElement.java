package com.cisco.server.wips.common.report;

import com.cisco.server.reports.descriptor.OrderElement;

/**
 * One sort key of a wIPS report: the attribute name and direction of the report's order element
 * (read by WipsTopNApReportComparator), and the attribute as a code for WipsListReportComparator
 * with the direction, 0 ascending and 1 descending.
 */
public class WipsOrderElement extends OrderElement {

    /**
     * Attribute names in the order of their codes; code 7 has no attribute.
     */
    private static final String[] ATTRIBUTES = {
        "alarmName", "alarmCategory", "sourceDevice", "targetDevice", "targetSSID", "APName", "APMac",
        null, "severity", "channel", "firstSeen", "lastSeen", "status", "mseName"
    };

    private int attrVal = -1;
    private int dirVal;

    /**
     * @param attribute the attribute name, compared without case
     * @param direction "desc" or "descending" (any case) sorts descending, anything else ascending
     */
    public WipsOrderElement(String attribute, String direction) {
        super(attribute, direction);
        for (int i = 0; i < ATTRIBUTES.length; i++)
            if (ATTRIBUTES[i] != null && ATTRIBUTES[i].equalsIgnoreCase(attribute))
                attrVal = i;
        dirVal = (direction != null && direction.toLowerCase().startsWith("desc")) ? 1 : 0;
    }

    public int getAttrVal() {
        return attrVal;
    }

    public int getDirVal() {
        return dirVal;
    }
}
