/*
 * Holds one PollTask definition read from XML and drives its collection runs. The XML reader fills
 * it through setAttributes and addChild; verify must then run before any poll, since it creates
 * the device manager, links each PollUnit to this task, checks the units and works out whether any
 * written object is aggregatable. pollNetwork runs the units one after another, each over the
 * whole device list. Task values persist across runs and are guarded by this object's lock, while
 * per-device values are guarded by their own map and emptied at the start of every run.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.util.task.ScheduleFactory;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A data collection task read from one file of polling/conf: the root PollTask element. Its
 * attributes: "name", "description", "enabled" (default true), "deviceManager" (the DeviceMgrIf
 * class that lists the devices, default DBDeviceMgr: the controllers in the database),
 * "interval" (the default poll interval), "recurrenceMode" (a ScheduleFactory.RecurrenceMode
 * name, default MinuteFixedRate, the unit of the interval) and "retainPeriod" (days the collected
 * rows are kept, default 31). Its PollUnit children poll every device in turn.
 */
public class PollTask implements XMLDataObjectReaderIf, HelperIf {

    private static final int DEFAULT_RETAIN_PERIOD = 31;

    private String _name;
    private String _description;
    private boolean _enabled = true;
    /**
     * The class is instantiated by reflection in verify, so a replacement manager needs a public
     * no-argument constructor and must implement DeviceMgrIf.
     */
    private String _deviceManagerClass = DBDeviceMgr.class.getName();
    /**
     * Counted in the unit the recurrence mode gives; with the default MinuteFixedRate this is 15
     * minutes.
     */
    private int _pollIntervalValueDef = 15;
    private ScheduleFactory.RecurrenceMode _recurrenceMode = ScheduleFactory.RecurrenceMode.MinuteFixedRate;
    private int _retainPeriodDef = DEFAULT_RETAIN_PERIOD;

    private ArrayList<PollUnit> _pollUnits = new ArrayList<PollUnit>();
    /**
     * Stays null until verify runs, so pollNetwork() without arguments depends on verify having
     * been called first.
     */
    private DeviceMgrIf _deviceMgr;
    /**
     * Only ever set to true, in verify, once one written object's metadata is aggregatable.
     */
    private boolean _aggregated = false;

    /**
     * Guarded by the synchronized accessors below, which lock this object.
     */
    private Map _taskValues = new HashMap();
    /**
     * Device IP address to a map of value name to value; guarded by locking the outer map itself.
     */
    private Map<String, Map<String, Object>> _deviceValues = new HashMap<String, Map<String, Object>>();

    /**
     * Children other than PollUnit are dropped silently; verify later rejects a task left with no
     * units.
     */
    public void addChild(XMLDataObjectReaderIf child) throws XMLParseException {
        if (child instanceof PollUnit) {
            _pollUnits.add((PollUnit) child);
        }
    }

    public void appendText(String text) throws XMLParseException {
    }

    /**
     * Missing attributes keep the field defaults, so a bare element gives an enabled task polling
     * every 15 minutes and retaining 31 days.
     */
    public void setAttributes(Map map) throws XMLParseException {
        _name = (String) map.get("name");
        _description = (String) map.get("description");
        try {
            if (map.get("enabled") != null) {
                // Boolean.valueOf never throws: any text other than "true", in any case, disables
                // the task.
                _enabled = Boolean.valueOf((String) map.get("enabled")).booleanValue();
            }
            if (map.get("deviceManager") != null) {
                _deviceManagerClass = (String) map.get("deviceManager");
            }
            if (map.get("interval") != null) {
                _pollIntervalValueDef = Integer.parseInt((String) map.get("interval"));
            }
            if (map.get("recurrenceMode") != null) {
                _recurrenceMode = ScheduleFactory.RecurrenceMode.valueOf((String) map.get("recurrenceMode"));
            }
            if (map.get("retainPeriod") != null) {
                _retainPeriodDef = Integer.parseInt((String) map.get("retainPeriod"));
            }
        } catch (IllegalArgumentException e) {
            throw new XMLParseException("Invalid attribute in PollTask " + _name, e);
        }
    }

    public String getName() {
        return _name;
    }

    public String getDescription() {
        return _description;
    }

    public boolean isEnabled() {
        return _enabled;
    }

    public int getPollIntervalValueDef() {
        return _pollIntervalValueDef;
    }

    public ScheduleFactory.RecurrenceMode getRecurrenceMode() {
        return _recurrenceMode;
    }

    public int getRetainPeriodDef() {
        return _retainPeriodDef;
    }

    public List<PollUnit> getPollUnits() {
        return _pollUnits;
    }

    public DeviceMgrIf getDeviceMgr() {
        return _deviceMgr;
    }

    /** True when any object the task writes is aggregated hourly, daily and weekly. */
    public boolean isAggregated() {
        return _aggregated;
    }

    /** The names of the objects the task's units write. */
    public List<String> getAllOutputObjectNames() {
        // Names keep first-seen order and appear once; two units both writing the same object give
        // a single entry.
        List<String> names = new ArrayList<String>();
        for (PollUnit pu : _pollUnits) {
            Output output = pu.getOutput();
            if (output == null || output.getOutputObjects() == null) {
                continue;
            }
            for (Object oo : output.getOutputObjects()) {
                String name = ((OutputObject) oo).getObjectName();
                if (name != null && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    public void print() throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, _name, _description);
        for (PollUnit pu : _pollUnits) {
            pu.print();
        }
    }

    public void printSummary() {
        AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "PollTask", _name, new Integer(_pollUnits.size()), "PollUnits");
    }

    public void verify(PollUnit parent) throws Exception {
        if (_name == null || _name.length() == 0) {
            throw new Exception("No name provided for PollTask.");
        }
        if (_pollUnits.isEmpty()) {
            throw new Exception("PollTask " + _name + " contains no PollUnit.");
        }
        // Created before the units are verified; a class that is not a DeviceMgrIf fails here with
        // a ClassCastException.
        _deviceMgr = (DeviceMgrIf) DriverUtil.createObjectFromClass(_deviceManagerClass);
        for (PollUnit pu : _pollUnits) {
            // The unit is linked to this task before its own verify runs.
            pu.setPollTask(this);
            pu.verify(parent);
        }
        for (String objectName : getAllOutputObjectNames()) {
            // A name with no metadata leaves the flag as it was.
            ClassMetadata cm = MetadataRepository.getClassMetadata(objectName);
            if (cm != null && cm.isAggregatable()) {
                _aggregated = true;
            }
        }
    }

    /** Polls the devices of the task's own device manager. */
    public void pollNetwork() throws Exception {
        // Before verify has run, _deviceMgr is null and this call throws.
        pollNetwork(_deviceMgr);
    }

    /**
     * Runs every poll unit over the manager's devices: the unit's PreNetwork hook, then each
     * device, then its PostNetwork hook. A failure on one device is logged and the others go on.
     */
    public void pollNetwork(DeviceMgrIf deviceMgr) throws Exception {
        // One timestamp for the whole run: every unit and device of this run sees the same
        // pollTime.
        long pollTime = System.currentTimeMillis();
        // Fetched once and reused by every unit; null means no devices, and then only the network
        // hooks run.
        DeviceIf[] devices = deviceMgr.getDevices();
        synchronized (_deviceValues) {
            // Per-device values from the previous run are dropped before any unit records new
            // ones.
            _deviceValues.clear();
        }
        // The run's timestamp is also published as the "pollTime" task value.
        setTaskValue("pollTime", new Long(pollTime));
        for (PollUnit pu : _pollUnits) {
            if (pu.getPreNetwork() != null) {
                pu.getPreNetwork().process(pu, pollTime);
            }
            if (devices != null) {
                for (int i = 0; i < devices.length; i++) {
                    if (devices[i] == null) {
                        continue;
                    }
                    // Only device failures are caught; an exception from a PreNetwork or
                    // PostNetwork hook ends the run, including the units after it.
                    try {
                        pu.pollDevice(devices[i], pollTime, this);
                    } catch (Exception e) {
                        AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, devices[i].getDeviceIpAddress(), "Failed to poll PollUnit",
                                pu.getName(), e);
                    }
                }
            }
            if (pu.getPostNetwork() != null) {
                pu.getPostNetwork().process(pu, pollTime);
            }
        }
    }

    /** Records whether the last poll of the device got its data. */
    public void setDevicePollStatus(DeviceIf device, boolean pollOK) {
        // Kept under "pollStatus" for the device's address until the next run clears it.
        setDeviceValue(device.getDeviceIpAddress(), "pollStatus", Boolean.valueOf(pollOK));
    }

    private void setDeviceValue(String deviceIpAddress, String name, Object value) {
        synchronized (_deviceValues) {
            Map<String, Object> values = _deviceValues.get(deviceIpAddress);
            // The inner map is created on the first value set for a device.
            if (values == null) {
                values = new HashMap<String, Object>();
                _deviceValues.put(deviceIpAddress, values);
            }
            values.put(name, value);
        }
    }

    public Object getDeviceValue(String deviceIpAddress, String name) {
        synchronized (_deviceValues) {
            Map<String, Object> values = _deviceValues.get(deviceIpAddress);
            return values == null ? null : values.get(name);
        }
    }

    public synchronized void setTaskValues(Map values) {
        _taskValues.putAll(values);
    }

    public synchronized Map getTaskValues() {
        // Returns the map itself, so changes made through it show in later getTaskValue calls.
        return _taskValues;
    }

    public synchronized void setTaskValue(String name, Object value) {
        _taskValues.put(name, value);
    }

    public synchronized Object getTaskValue(String name) {
        return _taskValues.get(name);
    }

    public Object getSystemValue(String name) {
        try {
            // Any failure reaching the driver gives null, the same answer as a name with no value.
            return PollDriver.getInstance().getSystemValues().get(name);
        } catch (Exception e) {
            return null;
        }
    }
}
