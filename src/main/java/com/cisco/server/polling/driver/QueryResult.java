package com.cisco.server.polling.driver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the queries of a poll unit returned for one device: lists of objects by result name (a
 * query's alias, or its object name), the first exception met, whether the poll may go on, and
 * the device status seen by the queries (1 reachable, 2 unreachable, 0 not known).
 */
public class QueryResult {

    private DeviceIf _device;

    private PollUnit _pollUnit;

    private Map<String, List> _results = new HashMap<String, List>();

    private Exception _exception = null;

    private boolean _canProceed = true;

    private int _deviceStatus = 0;

    public QueryResult(DeviceIf device, PollUnit pollUnit) {
        _device = device;
        _pollUnit = pollUnit;
    }

    public DeviceIf getDevice() {
        return _device;
    }

    public PollUnit getPollUnit() {
        return _pollUnit;
    }

    /**
     * Adds the objects under the name; objects already held under that name are kept.
     */
    public void addResult(String name, List objects) {
        List list = _results.get(name);
        if (list == null) {
            _results.put(name, objects == null ? new ArrayList() : objects);
        } else if (objects != null) {
            list.addAll(objects);
        }
    }

    /** @return the objects under the name, or null */
    public List getResult(String name) {
        return _results.get(name);
    }

    public Map<String, List> getResults() {
        return _results;
    }

    /**
     * Takes over the other result's objects, and its exception and status where this one has none.
     */
    public void mergeResults(QueryResult other) {
        if (other == null) {
            return;
        }
        for (Map.Entry<String, List> entry : other._results.entrySet()) {
            addResult(entry.getKey(), new ArrayList(entry.getValue()));
        }
        if (_exception == null) {
            _exception = other._exception;
        }
        if (other._deviceStatus != 0) {
            _deviceStatus = other._deviceStatus;
        }
        _canProceed = _canProceed && other._canProceed;
    }

    public Exception getException() {
        return _exception;
    }

    public void setException(Exception exception) {
        _exception = exception;
    }

    public boolean canProceed() {
        return _canProceed;
    }

    public void setCanProceed(boolean canProceed) {
        _canProceed = canProceed;
    }

    public int getDeviceStatus() {
        return _deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        _deviceStatus = deviceStatus;
    }

    /**
     * Finds the object of the named result that matches a record. keyNames are "Result.attribute"
     * references and keyValues the record's values for them; an object matches when every key
     * attribute it holds has the record's value. With no keys the first object is returned.
     *
     * @return the matching object, or null
     */
    public Object getObject(String name, String[] keyNames, Object[] keyValues) {
        List list = _results.get(name);
        if (list == null) {
            return null;
        }
        for (Object obj : list) {
            if (obj != null && matches(obj, keyNames, keyValues)) {
                return obj;
            }
        }
        return null;
    }

    /**
     * The value of an attribute of the object of the named result that matches the record.
     */
    public Object getAttribute(String name, String attributeName, String[] keyNames, Object[] keyValues) {
        Object obj = getObject(name, keyNames, keyValues);
        return obj == null ? null : getAttributeValue(obj, attributeName);
    }

    private static boolean matches(Object obj, String[] keyNames, Object[] keyValues) {
        if (keyNames == null || keyValues == null) {
            return true;
        }
        for (int i = 0; i < keyNames.length && i < keyValues.length; i++) {
            String attr = keyNames[i].substring(keyNames[i].indexOf('.') + 1);
            // a key attribute the object does not have does not constrain it
            if (findGetter(obj.getClass(), attr) != null && !sameValue(getAttributeValue(obj, attr), keyValues[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.equals(b) || a.toString().equals(b.toString());
    }

    /**
     * Reads an attribute of a polled object through its getter; null when it has none.
     */
    static Object getAttributeValue(Object obj, String attributeName) {
        Method getter = findGetter(obj.getClass(), attributeName);
        if (getter == null) {
            return null;
        }
        try {
            return getter.invoke(obj);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read " + attributeName + " of " + obj.getClass().getName(), e);
        }
    }

    private static Method findGetter(Class cls, String attributeName) {
        String name = Character.toUpperCase(attributeName.charAt(0)) + attributeName.substring(1);
        try {
            return cls.getMethod("get" + name);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getMethod("is" + name);
            } catch (NoSuchMethodException e2) {
                return null;
            }
        }
    }
}
