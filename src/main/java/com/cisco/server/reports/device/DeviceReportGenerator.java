package com.cisco.server.reports.device;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.device.DeviceReport;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Vector;

/**
 * Generator of a device report: the rows come from the device rather than from the database.
 * preProcess gives the objects to report on for the selected object ids; by default the
 * descriptor's device query method (of its device query class, or of that class's instance(),
 * taking the ids)
 * gives them. Each object is one row holding the values of the report's attributes, read by
 * attribute name. postProcess may then reshape the rows.
 */
public class DeviceReportGenerator {

    protected DeviceReport _descriptor;

    public DeviceReportGenerator() {
    }

    public ReportData generateReport(DeviceReport descriptor, long[] ids) throws Exception {
        _descriptor = descriptor;
        List objects = preProcess(ids);
        if (objects == null) {
            objects = queryDevice(ids);
        }
        ReportAttribute[] attrs = descriptor.attributes();
        ReportData data = new ReportData(descriptor.reportName(), attrs);
        Vector rows = new Vector();
        if (objects != null) {
            for (Object o : objects) {
                Object[] row = new Object[attrs.length];
                for (int i = 0; i < attrs.length; i++) {
                    row[i] = (o instanceof ManagedObject)
                        ? ((ManagedObject) o).getAttributeValue(attrs[i].attributeName())
                        : null;
                }
                rows.add(row);
            }
        }
        data.setData(rows);
        return postProcess(data);
    }

    /**
     * Objects to report on for the given ids; null leaves it to the descriptor's device query.
     */
    protected List preProcess(long[] ids) throws Exception {
        return null;
    }

    protected ReportData postProcess(ReportData data) throws Exception {
        return data;
    }

    private List queryDevice(long[] ids) throws Exception {
        String cls = _descriptor.getDeviceQueryClass();
        String method = _descriptor.getDeviceQueryMethod();
        if (cls == null || method == null) {
            return null;
        }
        AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "Device query:", cls, "method:", method);
        Class<?> c = Class.forName(cls);
        Method m = c.getMethod(method, long[].class);
        // A query method of a singleton is called on its instance().
        Object target = Modifier.isStatic(m.getModifiers()) ? null : c.getMethod("instance").invoke(null);
        return (List) m.invoke(target, new Object[] { ids });
    }
}
