/*
 * Filters the rows of an AP inventory report before the base report generator processes them.
 * initReport first sees every column, then each row is wrapped by makeObject and kept only when
 * validObject accepts it. The kept rows, in their original form and order, replace the result
 * data, and super.postProcess runs on them. In this class makeObject gives details with no
 * columns, so every index is -1, each getter returns null (getWlanOverride returns 0), and isValid
 * accepts every row. AttributeDetails maps the known column names to their positions in a row.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * AP inventory: the rows of the report query, each wrapped in a ReportObject, kept when
 * validObject accepts them. Subclasses narrow the rows through initReport, makeObject and
 * validObject.
 */
public class APInventory extends SimpleReportGenerator {

    /** The first quoted value compared with the ssid column in a filter string. */
    private static final Pattern SSID_FILTER =
        Pattern.compile("ssid\\s*(?:=|in)\\s*\\(?\\s*'([^']*)'", Pattern.CASE_INSENSITIVE);

    @Override
    public ReportData postProcess(ReportSettings settings, ReportDescriptor reportDef, ReportData results)
        throws Exception {
        // A null result returns null at once, and the base postProcess is not called.
        if (results == null) {
            return null;
        }
        // the rows are judged with all their columns, internal ones included, before those are dropped
        initReport(results.attributes());
        Vector rows = results.getData();
        Vector kept = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // Each row must be an Object[]. The wrapper is used only to decide, and the original
            // row object is what goes into the kept list.
            ReportObject obj = makeObject((Object[]) rows.get(i));
            if (validObject(settings, obj)) {
                kept.add(rows.get(i));
            }
        }
        // The row list is replaced before the base postProcess runs, so it processes only the kept
        // rows.
        results.setData(kept);
        return super.postProcess(settings, reportDef, results);
    }

    /**
     * The SSID a filter string selects, e.g. "wlan.ssid IN ('guest')" gives "guest"; null when the
     * filter selects no SSID.
     */
    protected String getSSIDFilter(String filter) {
        if (filter == null) {
            return null;
        }
        Matcher m = SSID_FILTER.matcher(filter);
        // Only the first match counts: "ssid = 'a' or ssid = 'b'" gives "a". The match ignores
        // case, so "SSID='x'" gives "x".
        return m.find() ? m.group(1) : null;
    }

    protected void initReport(ReportAttribute[] allAttributes) throws ReportException {
    }

    protected ReportObject makeObject(Object[] dbObj) throws ReportException {
        // An empty attribute array leaves every column index at -1.
        return new ReportObject(dbObj, new AttributeDetails(new ReportAttribute[0]));
    }

    protected boolean validObject(ReportSettings settings, ReportObject obj) {
        return obj.isValid(settings);
    }

    /**
     * A row of the report.
     */
    protected static class ReportObject {

        protected Object[] _obj;
        private AttributeDetails _details;

        protected ReportObject(Object[] dbObj, AttributeDetails details) throws ReportException {
            // Only the details are checked; a null dbObj is stored as given.
            if (details == null) {
                throw new ReportException("No attribute details for AP inventory row");
            }
            _obj = dbObj;
            _details = details;
        }

        protected boolean isValid(ReportSettings settings) {
            return true;
        }

        private Object get(int idx) {
            // Any index outside the row, including the -1 of a missing column, reads as null
            // instead of throwing.
            return (idx >= 0 && idx < _obj.length) ? _obj[idx] : null;
        }

        private String getString(int idx) {
            Object o = get(idx);
            return (o == null) ? null : o.toString();
        }

        protected String getName() {
            return getString(_details._nameIdx);
        }

        protected String getSSID() {
            return getString(_details._ssidIdx);
        }

        protected String getOverrideSSID() {
            return getString(_details._overrideSsidIdx);
        }

        protected String getAPSoftwareVersion() {
            return getString(_details._softwareVersionIdx);
        }

        protected int getWlanOverride() {
            Object o = get(_details._wlanOverrideIdx);
            // A missing column or a non-numeric value gives 0. A Number is cut to an int, so 2.7
            // gives 2.
            return (o instanceof Number) ? ((Number) o).intValue() : 0;
        }

        protected String getMappingProfile() {
            return getString(_details._mappingProfileIdx);
        }
    }

    /**
     * Positions of the columns the rows are examined by, found by attribute name; -1 when the
     * report has no such column.
     */
    static class AttributeDetails {

        protected int _nameIdx = -1;
        protected int _ssidIdx = -1;
        protected int _overrideSsidIdx = -1;
        protected int _softwareVersionIdx = -1;
        protected int _wlanOverrideIdx = -1;
        protected int _mappingProfileIdx = -1;

        private static final String NAME = "lradName";
        private static final String SSID = "ssid";
        private static final String OVERRIDE_SSID = "overrideSsid";
        private static final String SOFTWARE_VERSION = "softwareVersion";
        private static final String WLAN_OVERRIDE = "wlanOverride";
        private static final String MAPPING_PROFILE = "mappingProfile";

        protected AttributeDetails(ReportAttribute[] allAttributes) throws ReportException {
            // Names are compared exactly, case included. If a name appears twice, its last
            // position wins.
            for (int ix = 0; ix < allAttributes.length; ++ix) {
                String attrName = allAttributes[ix].attributeName();
                if (NAME.equals(attrName)) {
                    _nameIdx = ix;
                } else if (SSID.equals(attrName)) {
                    _ssidIdx = ix;
                } else if (OVERRIDE_SSID.equals(attrName)) {
                    _overrideSsidIdx = ix;
                } else if (SOFTWARE_VERSION.equals(attrName)) {
                    _softwareVersionIdx = ix;
                } else if (WLAN_OVERRIDE.equals(attrName)) {
                    _wlanOverrideIdx = ix;
                } else if (MAPPING_PROFILE.equals(attrName)) {
                    _mappingProfileIdx = ix;
                }
            }
            // Only the name column's position is traced.
            AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "AP inventory name column:", _nameIdx);
        }
    }
}
