package com.cisco.server.reports.filter;

/**
 * One row of a filter's selection query: the attribute values in the order of the list's
 * attribute names.
 */
public class SelectableObject {

    private String[] _values;

    public SelectableObject(String[] values) {
        _values = values;
    }

    public String get(int idx) {
        return _values[idx];
    }

    /**
     * True when the attribute at idx equals the value; two missing values match too.
     */
    public boolean matches(int idx, String value) {
        String v = _values[idx];
        return (v == null) ? value == null : v.equals(value);
    }
}
