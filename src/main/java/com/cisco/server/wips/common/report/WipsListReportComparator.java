/*
 * Orders WipsListReport records by a list of sort keys, each naming a record attribute by number
 * and giving a direction. compare walks the keys in order and returns the first non-zero result,
 * so later keys only break ties left by earlier ones, and with no keys every pair compares equal.
 * compareByAttr maps each attribute number to one getter and uses that value's own compareTo.
 */
package com.cisco.server.wips.common.report;

import com.cisco.server.managedobjects.wips.WipsListReport;

import java.util.Comparator;

public class WipsListReportComparator implements Comparator<WipsListReport> {

    /**
     * Private copy of the caller's array; stays null when the constructor receives null, which
     * makes compare return 0 for every pair.
     */
    private WipsOrderElement[] sortByElements = null;

    public WipsListReportComparator(WipsOrderElement[] sortByElements) {
        // Copying the array means later changes to the caller's array do not alter the sort order;
        // the elements themselves are still shared.
        if (sortByElements != null) {
            this.sortByElements = new WipsOrderElement[sortByElements.length];
            System.arraycopy(sortByElements, 0, this.sortByElements, 0, sortByElements.length);
        }
    }

    /**
     * Example: keys {attr 8, dir 1} then {attr 0, dir 0} sort by severity descending, and records
     * with equal severity by alarm name ascending.
     */
    public int compare(WipsListReport o1, WipsListReport o2) {
        if (sortByElements != null) {
            for (int i = 0; i < sortByElements.length; i++) {
                int rtn = compareByAttr(o1, o2, sortByElements[i]);
                if (rtn != 0) {
                    return rtn;
                }
            }
        }
        return 0;
    }

    // direction 0 sorts ascending, anything else descending
    private int compareByAttr(WipsListReport o1, WipsListReport o2, WipsOrderElement orderElement) {
        // Descending order swaps the operands instead of negating the result. Attribute numbers
        // handled: 0 alarm name, 1 category, 2 source device, 3 target device, 4 target SSID, 5 AP
        // name, 6 AP MAC, 8 severity, 9 channel, 10 first seen, 11 last seen, 12 status, 13
        // getMseName.
        if (orderElement.getAttrVal() == 0) {
            if (orderElement.getDirVal() == 0) {
                return o1.getAlarmName().compareTo(o2.getAlarmName());
            } else {
                return o2.getAlarmName().compareTo(o1.getAlarmName());
            }
        } else if (orderElement.getAttrVal() == 5) {
            if (orderElement.getDirVal() == 0) {
                return o1.getAPName().compareTo(o2.getAPName());
            } else {
                return o2.getAPName().compareTo(o1.getAPName());
            }
        } else if (orderElement.getAttrVal() == 1) {
            if (orderElement.getDirVal() == 0) {
                return o1.getAlarmCategory().compareTo(o2.getAlarmCategory());
            } else {
                return o2.getAlarmCategory().compareTo(o1.getAlarmCategory());
            }
        } else if (orderElement.getAttrVal() == 6) {
            if (orderElement.getDirVal() == 0) {
                return o1.getAPMac().compareTo(o2.getAPMac());
            } else {
                return o2.getAPMac().compareTo(o1.getAPMac());
            }
        } else if (orderElement.getAttrVal() == 9) {
            if (orderElement.getDirVal() == 0) {
                return o1.getChannel().compareTo(o2.getChannel());
            } else {
                return o2.getChannel().compareTo(o1.getChannel());
            }
        } else if (orderElement.getAttrVal() == 10) {
            if (orderElement.getDirVal() == 0) {
                return o1.getFirstSeen().compareTo(o2.getFirstSeen());
            } else {
                return o2.getFirstSeen().compareTo(o1.getFirstSeen());
            }
        } else if (orderElement.getAttrVal() == 11) {
            if (orderElement.getDirVal() == 0) {
                return o1.getLastSeen().compareTo(o2.getLastSeen());
            } else {
                return o2.getLastSeen().compareTo(o1.getLastSeen());
            }
        } else if (orderElement.getAttrVal() == 13) {
            if (orderElement.getDirVal() == 0) {
                return o1.getMseName().compareTo(o2.getMseName());
            } else {
                return o2.getMseName().compareTo(o1.getMseName());
            }
        } else if (orderElement.getAttrVal() == 8) {
            if (orderElement.getDirVal() == 0) {
                // Severity is compared through the stored display value from getSeverity, not the
                // numeric severity id.
                return o1.getSeverity().compareTo(o2.getSeverity());
            } else {
                return o2.getSeverity().compareTo(o1.getSeverity());
            }
        } else if (orderElement.getAttrVal() == 2) {
            if (orderElement.getDirVal() == 0) {
                return o1.getSourceDevice().compareTo(o2.getSourceDevice());
            } else {
                return o2.getSourceDevice().compareTo(o1.getSourceDevice());
            }
        } else if (orderElement.getAttrVal() == 12) {
            if (orderElement.getDirVal() == 0) {
                return o1.getStatus().compareTo(o2.getStatus());
            } else {
                return o2.getStatus().compareTo(o1.getStatus());
            }
        } else if (orderElement.getAttrVal() == 3) {
            if (orderElement.getDirVal() == 0) {
                return o1.getTargetDevice().compareTo(o2.getTargetDevice());
            } else {
                return o2.getTargetDevice().compareTo(o1.getTargetDevice());
            }
        } else if (orderElement.getAttrVal() == 4) {
            if (orderElement.getDirVal() == 0) {
                return o1.getTargetSSID().compareTo(o2.getTargetSSID());
            } else {
                return o2.getTargetSSID().compareTo(o1.getTargetSSID());
            }
        }
        // An attribute number with no branch, such as 7, counts as equal, so compare moves on to
        // the next key.
        return 0;
    }
}
