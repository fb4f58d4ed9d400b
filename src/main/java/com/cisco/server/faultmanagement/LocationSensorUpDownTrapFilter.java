package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.util.MacUtils;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.servicedomain.Sensor;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * Filter to process SNMP traps from the device(Location Sensor) if it goes up,
 * down or fails or enables and generate events
 *
 */
public class LocationSensorUpDownTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {
    /**
     * Trap names this filter receives; handleTrap branches on exactly these strings.
     */
    private static String[] HANDLED_TRAP_TYPES = { "LOC_SENSOR_UP", "LOC_SENSOR_DOWN", "LOC_SENSOR_FAIL", "LOC_SENSOR_STATUS" };

    /**
     * Constructor
     */
    public LocationSensorUpDownTrapFilter() {
        LocationSensorTrapParameters.register();
    }

    /**
     * Definition of trap types handled by this class
     */
    @Override
    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    @Override
    public Object createBatchInfo() {
        return new MyInfo();
    }

    /**
     * Indicate if this filter should be the only one called
     */
    @Override
    public boolean isExclusive() {
        return false;
    }

    /**
     * Indicate if this filter requires locks to be applied on any objects
     */
    @Override
    public boolean requiresLocks() {
        return true;
    }

    /**
     * Compute the lock objects held for the duration of the processing for this
     * notification.
     *
     * @param trapName
     *            Trap name extracted from the SNMP notification itself
     */
    @Override
    public Collection<Object> computeLockObjects(String trapName, ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache, Object batchInfo)
            throws Exception {
        return null;
    }

    /**
     * Handles the snmp trap.
     *
     * @param trapName
     *            the SNMP trap for which this class has to generate events on
     */
    @Override
    public Object handleTrap(final String trapName, final ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache, Object batchInfo)
            throws Exception {

        // batchInfo must be the MyInfo made by createBatchInfo, or this cast throws
        // ClassCastException. All three of its fields are overwritten from every trap, so nothing
        // carries over from an earlier one.
        final MyInfo user = (MyInfo) batchInfo;
        // process all the varbinds
        Vector varmap = pduInfo.getPdu().getVariableBindings();
        final LocationSensorTrapParameters trapParams = new LocationSensorTrapParameters(varmap);
        String lsMacAddr = trapParams.getLocationSensorMacAddress();
        user.setLsMacAddr(lsMacAddr);
        user.setLsName(trapParams.getLocationSensorName());
        user.setNotificationContent(trapParams.getLocationSensorNotificationContent());

        // A trap without a sensor MAC varbind produces no event and touches no sensor.
        if (user.getLsMacAddr() == null) {
            return null;
        }

        List eventList = new LinkedList();
        // Get the IP address of the location sensor device
        String deviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, queryCache);
        long trapReceiveTime = pduInfo.getReceiveTime();

        NmsEvent event = new NmsEvent();
        event.setGeneratedBy("Location Service");
        event.setCategory(CategoryMap.getInstance().getCategory("LOCATION_NOTIFY"));
        event.setNode(deviceIP);
        event.setSource(deviceIP);
        event.setSeverity(SeverityMap.getInstance().getSeverity("LOCATION_NOTIFY"));
        event.setType("LOCATION_NOTIFY");
        event.setEntity(user.getLsMacAddr());
        event.setSourceDisplayName(user.getLsName());
        event.setEventTime(trapReceiveTime);
        // The text stays empty for a trap name outside the four handled ones, yet the event is
        // still returned.
        String msg = "";

        // Retrive the location sensor from database
        Sensor locationSensor = getLocationSensorByMacAddress(lsMacAddr);

        // handle the traps for location sensors
        if (trapName.equals("LOC_SENSOR_DOWN")) {
            // DOWN, FAIL and STATUS never create a sensor; for an unknown MAC the status update is
            // only logged. A null name or content prints as the word null, e.g. "Location sensor
            // 00:11:22:33:44:55 null is Down. null".
            msg = "Location sensor " + user.getLsMacAddr() + " " + user.getLsName() + " is Down. " + user.getLsNotificationContent();
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, msg);
            // Status values set here are 1 for DOWN, 2 for UP and enabled STATUS, and 3 for FAIL
            // and not-enabled STATUS.
            updateLocationSensorStatus(locationSensor, 1);
        } else if (trapName.equals("LOC_SENSOR_UP")) {
            msg = "Location sensor " + user.getLsMacAddr() + " " + user.getLsName() + " is Up. " + user.getLsNotificationContent();
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, msg);
            // If the location sensor is not known yet, then add it to
            // database.
            if (locationSensor == null) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Sensor with Mac Address " + lsMacAddr + " is not found.");
                AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Adding a new Sensor with Mac Address.");
                // Only UP creates a missing sensor. A MAC that MacUtils rejects makes
                // addLocationSensor throw InternalException, which propagates out of handleTrap
                // with no event returned.
                locationSensor = addLocationSensor(lsMacAddr, user.getLsName());
            }

            // UP replaces the severity mapped from SeverityMap with a fixed value; DOWN and FAIL
            // keep the mapped one.
            event.setSeverity(SEVERITY_CLEAR);
            updateLocationSensorStatus(locationSensor, 2);
        } else if (trapName.equals("LOC_SENSOR_FAIL")) {
            msg = "Location sensor " + user.getLsMacAddr() + " " + user.getLsName() + " is Fail. " + user.getLsNotificationContent();
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, msg);
            updateLocationSensorStatus(locationSensor, 3);
        } else if (trapName.equals("LOC_SENSOR_STATUS")) {
            msg = "Location sensor " + user.getLsMacAddr() + " " + user.getLsName() + " got status. " + user.getLsNotificationContent();
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, msg);

            // A status trap counts as enabled only when the value is exactly true in lower case.
            // False, a missing Enabled token or anything else is handled like FAIL.
            String enabled = parseLocationSensorStatusTrap(user.getLsNotificationContent(), "Enabled");
            if ((enabled != null) && enabled.equals("true")) {
                event.setSeverity(SEVERITY_CLEAR);
                updateLocationSensorStatus(locationSensor, 2);
            } else {
                updateLocationSensorStatus(locationSensor, 3);
            }
        }

        event.setText(msg);
        eventList.add(event);
        return eventList;
    }

    protected static class MyInfo {
        private String lsMacAddr;
        private String lsName;
        private String lsNotificationContent;

        public MyInfo() {}

        public void setLsMacAddr(String lsMacAddr) {
            this.lsMacAddr = lsMacAddr;
        }

        public String getLsMacAddr() {
            return lsMacAddr;
        }

        public String getLsName() {
            return lsName;
        }

        public void setLsName(String lsName) {
            this.lsName = lsName;
        }

        public String getLsNotificationContent() {
            return lsNotificationContent;
        }

        public void setNotificationContent(String notificationContent) {
            this.lsNotificationContent = notificationContent;
        }
    }

    /**
     * Parses the location sensor trap content for the value of "Enabled".
     *
     * @param content
     * @return status of location sensor
     */
    private String parseLocationSensorStatusTrap(String content, String key) {
        // Splits on space, equals sign and double quote. The token right after Enabled is skipped
        // and the one after that is returned. For content "Enabled : true" the tokens are Enabled,
        // :, true, and the result is true. Returns null when Enabled never appears.
        String delim = new String(" =\"");
        String token;

        String value = null;
        if (content == null) {
            return null;
        }
        StringTokenizer st = new StringTokenizer(content, delim);
        int i = 0;
        // parse tokens in the content
        while (st.hasMoreTokens()) {
            token = st.nextToken();
            i++;

            if ((token != null) && token.equals("Enabled")) {
                if (st.countTokens() < 2) {
                    return null;
                }
                st.nextToken();

                // parse the value of status
                value = st.nextToken();

                AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Parsing status trap content, Value for enable: " + value);
                return value;
            }
        }

        return null;
    }

    /**
     * Updates the status of location sensor
     *
     * @param locationSensor
     * @param operationStatus
     */
    private void updateLocationSensorStatus(Sensor locationSensor, int operationStatus) {
        // Failures are logged and swallowed, so the event is still built and returned even when
        // the database update fails.
        try {

            if (locationSensor != null) {
                ConfigurationService configService = ConfigurationService.getInstance();
                // The record is written only when the status changes, so repeated traps reporting
                // the same state cause no update.
                if (locationSensor.getOperStatus() != operationStatus) {
                    locationSensor.setOperStatus(operationStatus);
                    configService.updateObject(locationSensor);
                }
            } else {
                AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Sensor is Null in updateLocationSensorStatus.");
            }
        } catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "LocationSensorUpDownFilter", "updateLocationSensorStatus", ex);
        }
    }

    /**
     * Gets location sensor by MAC address
     *
     * @param lsMacAddr
     * @return locationSensor Object, or null if none is found
     * @exception TransactionException
     *                If a general database error occurs.
     * @exception InternalException
     *                If an internal error occurs.
     */
    public Sensor getLocationSensorByMacAddress(String lsMacAddr) throws TransactionException, InternalException, ObjectNotFoundException {
        // A null MAC returns at once without a database lookup.
        if (lsMacAddr == null) {
            return null;
        }

        Sensor locationSensor = null;
        try {
            ConfigurationService configService = ConfigurationService.getInstance();
            Properties properties = new Properties();
            properties.put("macAddress", lsMacAddr);
            locationSensor = (Sensor) configService.getObjectByKeyProperties("Sensor", properties);
        } catch (ObjectNotFoundException e) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Did not find sensor with mac address " + lsMacAddr);
        }
        return locationSensor;
    }

    /**
     * Adds a new location Sensor with MacAddress and Name
     *
     * @param macAddr
     * @param name
     * @exception TransactionException
     *                If a general database error occurs.
     * @exception InternalException
     *                If an internal error occurs or the MAC address is malformed.
     * @exception DuplicateObjectException
     *                If the object already exists
     * @exception ValidationException
     *                If the object is invalid for a related reason
     */
    public Sensor addLocationSensor(String macAddr, String name) throws TransactionException, InternalException, ObjectNotFoundException,
            DuplicateObjectException, ValidationException {

        ConfigurationService configService = ConfigurationService.getInstance();
        Sensor locationSensor = new Sensor();
        // verify the mac address
        if (!MacUtils.verifyMacAddress(macAddr)) {
            throw new InternalException("Wrong format for MAC Address " + macAddr + " when trying to add location sensor via trap notification");
        }

        // set the properties for location sensor
        locationSensor.setMacAddress(macAddr);
        locationSensor.setName(name);
        // New sensors always get sensorType 1 and the trap's display name, which may be null.
        locationSensor.setSensorType(1);
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Creating Location Sensor ...");
        // Created a new location sensor into the database
        configService.addObject(locationSensor);

        return locationSensor;
    }

    /**
     * Reverse mapping object for SNMP trap locationsensor parameters
     */
    public static class LocationSensorTrapParameters extends VariableBinder {
        /**
         * Each field is set only by its bind method and otherwise stays null.
         */
        private String locationSensorMacAddress;
        private String locationSensorName;
        private String locationSensorNotificationContent;

        /**
         * Register with snmpVarBinder class
         */
        public static void register() {
            // Called from the filter constructor, so this class is registered before that filter
            // handles any trap.
            registerClass(LocationSensorTrapParameters.class);
        }

        public LocationSensorTrapParameters() {
            super();
        }

        public LocationSensorTrapParameters(List<?> varmap) throws InternalException {
            populate(varmap);
        }

        public String getLocationSensorMacAddress() {
            return locationSensorMacAddress;
        }

        public void bindCiscoLocationSensorMacAddress(OID oid, Variable var, int index) {
            locationSensorMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        }

        public String getLocationSensorName() {
            return locationSensorName;
        }

        public void bindCiscoLocationSensorName(OID oid, Variable var, int index) {
            locationSensorName = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        }

        public String getLocationSensorNotificationContent() {
            return locationSensorNotificationContent;
        }

        public void bindCiscoLocationSensorNotificationContent(OID oid, Variable var, int index) {
            locationSensorNotificationContent = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        }
    }
}
