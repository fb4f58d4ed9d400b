/*
 * Runs the composite sub-reports through the superclass, then replaces the combined data with one
 * three-column row per child whose count is not zero. Each row holds the child's first attribute
 * name, its count and a device search link. The link asks for reachable devices when the name is
 * exactly "Up" and for unreachable devices for any other name.
 */
package com.cisco.server.reports.specializations;

import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.CompositeReportGenerator;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.Vector;

/** This class assumes the sub-report returns a single-valued attribute
 * which is a count.
 */
public class ControllerReachability extends CompositeReportGenerator {


    public ReportData generateReport(ReportSettings reportSettings, ReportDescriptor descriptor, Partition ancestorPartition, int tupleFlags) throws Exception {

        ReportData data = super.generateReport(reportSettings, descriptor, ancestorPartition, tupleFlags);
        ReportData[] children = data.getChildren();
        Vector v = new Vector();
        for (int i = 0; i < children.length; i++) {
            // Reads the first column of each child's first row as an Integer count.
            int count = ((Integer)children[i].getObject(0)[0]).intValue();
            if (count != 0) {  //filter out the zeros
                Object[] o = new Object[3]; //build a three-col return - name; count; link
                o[0] = children[i].attributes()[0].attributeName();
                o[1] = new Integer(count);
                // An exact, case-sensitive match; every other name gets the unreachable link.
                if(o[0].equals("Up"))
                o[2] = "/webacs/searchSwitchAction.do?orderByColumn=deviceIpAddress&isAscending=true&operation=monitor&searchType=reachable&reachable=true";
                else
                o[2] = "/webacs/searchSwitchAction.do?orderByColumn=deviceIpAddress&isAscending=true&operation=monitor&searchType=reachable&reachable=false";
                v.add(o);
            }
        }
        // The returned ReportData now holds only the nonzero rows, in child order.
        data.setData(v);
        return data;
    }
}
