/*
 * Reads live values from the devices for the monitor pages, reports and trap filters: objects of
 * a class matching key attributes, attribute values of a group of classes for a list of stored
 * objects, radios and client stations from the data store, and reachability probes (host ping
 * and service port).
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.ClassObjects;
import com.cisco.server.common.ClassProperties;
import com.cisco.server.common.MobileStationFilter;
import com.cisco.server.common.ObjectValuesFromDevice;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.wlan.ClientCalibRssiData;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.common.MobileStationApRssiDataDetails;
import com.cisco.server.common.RfTagApRssiDataDetails;
import com.cisco.server.common.RogueApDetectingLradDetails;
import com.cisco.server.common.RogueClientApRssiDataDetails;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.managedobjects.wlan.MobileStationApRssiData;
import com.cisco.server.managedobjects.wlan.RfTagRssiData;
import com.cisco.server.managedobjects.wlan.RogueApDetectingLrad;
import com.cisco.server.managedobjects.wlan.RogueClientAirespaceAP;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MonitorService {

    private static MonitorService instance = null;

    private MonitorService() {
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new MonitorService();
        }
    }

    public static MonitorService getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * Reads from the controller at this address the objects of the class whose key attributes
     * equal the given values.
     */
    public List getObjectsFromDeviceByKeyAttributes(String deviceIpAddress, String className, Map keyAttributes)
            throws ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException,
            InvalidArgumentException, InternalException {
        DeviceObject device = ConfigurationService.getInstance().getControllerByIp(deviceIpAddress);
        if (device == null) {
            throw new ObjectNotFoundException("COMMON-3", deviceIpAddress);
        }
        return getObjectsFromDeviceByKeyAttributes(device, className, keyAttributes);
    }

    /**
     * Reads from the device the objects of the class whose key attributes equal the given
     * values; all the class's attributes are read.
     */
    public List getObjectsFromDeviceByKeyAttributes(DeviceObject device, String className, Map keyAttributes)
            throws DeviceUnreachableException, SnmpOperationException, InvalidArgumentException,
            InternalException {
        ClassMetadata cmd = MetadataRepository.getClassMetadata(className);
        return MediationService.getInstance().getAllMatchingObjects(className, keyAttributes,
                device.getSnmpProperties(), false, cmd.getAllFieldNames(), null);
    }

    /**
     * For each stored device object (or object id, of the first class asked for), reads the
     * listed attributes of each class (ClassProperties) from its device: the object's own class
     * from the object, another class from the object of that class with the same key values.
     * A device that cannot be read gives an entry with status 1.
     */
    public List getAttributeValuesOfClassGroupFromDevice(List deviceObjects, List classProperties) {
        List result = new ArrayList(deviceObjects.size());
        for (Iterator it = deviceObjects.iterator(); it.hasNext();) {
            Object next = it.next();
            DeviceObject object = next instanceof DeviceObject ? (DeviceObject) next : null;
            ObjectValuesFromDevice values = new ObjectValuesFromDevice(object, classProperties.size());
            try {
                if (object == null) {
                    object = (DeviceObject) ConfigurationService.getInstance().getObjectById(MetadataUtil.getClassForName(
                            ((ClassProperties) classProperties.get(0)).getClassName()), ((Number) next).longValue());
                    values = new ObjectValuesFromDevice(object, classProperties.size());
                }
                for (Iterator cit = classProperties.iterator(); cit.hasNext();) {
                    ClassProperties cp = (ClassProperties) cit.next();
                    ClassObjects classObjects = new ClassObjects(cp.getClassName());
                    DeviceObject target = object;
                    if (!cp.getClassName().equals(object.getMetadataClassname())) {
                        target = (DeviceObject) MetadataUtil.getClassForName(cp.getClassName()).getDeclaredConstructor().newInstance();
                        for (Object key : object.getKeyValueMap().entrySet()) {
                            Map.Entry e = (Map.Entry) key;
                            target.setAttributeValue((String) e.getKey(), e.getValue());
                        }
                    }
                    DeviceObject read = MediationService.getInstance().getObject(target,
                            object.getSnmpProperties(), false, Arrays.asList(cp.getAttributesNames()), null);
                    for (String attr : cp.getAttributesNames()) {
                        classObjects.getAttributeValues().put(attr, read.getAttributeValue(attr));
                    }
                    values.addClassObjects(classObjects);
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "Cannot read values from device of",
                        object == null ? String.valueOf(next) : object.getObjectName());
                values.setStatus(1);
            }
            result.add(values);
        }
        return result;
    }

    /**
     * For each device, reads all objects of each class (ClassProperties) from it. A device that
     * cannot be read gives an entry with status 1.
     */
    public List getObjectsOfClassGroupFromDevice(List devices, List classProperties) {
        List result = new ArrayList(devices.size());
        for (Iterator it = devices.iterator(); it.hasNext();) {
            DeviceObject device = (DeviceObject) it.next();
            ObjectValuesFromDevice values = new ObjectValuesFromDevice(device, classProperties.size());
            try {
                SnmpPropertiesIf spi = device.getSnmpProperties();
                for (Iterator cit = classProperties.iterator(); cit.hasNext();) {
                    ClassProperties cp = (ClassProperties) cit.next();
                    ClassMetadata cmd = MetadataRepository.getClassMetadata(cp.getClassName());
                    Collection attrs = cp.getAttributesNames().length > 0
                            ? Arrays.asList(cp.getAttributesNames()) : cmd.getAllFieldNames();
                    List objects = MediationService.getInstance().getAllObjects(cp.getClassName(), spi, false, attrs, null);
                    ClassObjects classObjects = new ClassObjects(cp.getClassName());
                    classObjects.setObjects(objects);
                    values.addClassObjects(classObjects);
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "Cannot read objects from device", device.getObjectName());
                values.setStatus(1);
            }
            result.add(values);
        }
        return result;
    }

    /**
     * The stored radio of the access point with this base radio MAC address in this slot.
     */
    public BaseRadio getRadioByMACAddressAndSlot(String macAddress, int slotId)
            throws InternalException, ObjectNotFoundException {
        ExpressionList and = Exprs.andList();
        and.add(Exprs.eq("macAddress", macAddress));
        and.add(Exprs.eq("slotId", Integer.valueOf(slotId)));
        List radios = ConfigurationService.getInstance().getObjectsByQuery(
                new QueryCriteria(BaseRadio.class).setExpression(and));
        if (radios.isEmpty()) {
            throw new ObjectNotFoundException("COMMON-3", macAddress + "/" + slotId);
        }
        return (BaseRadio) radios.get(0);
    }

    /**
     * The stored client stations (BsnMobileStation) selected by the filter: by station MAC
     * address if set, else those heard by the given radio.
     */
    public List getMobileStations(MobileStationFilter filter) throws InternalException {
        QueryCriteria query = new QueryCriteria(BsnMobileStation.class);
        if (filter.mobileStationMacAddress != null) {
            query.setExpression(Exprs.eq(BsnMobileStation.MAC_ADDRESS, filter.mobileStationMacAddress));
        } else {
            ExpressionList and = Exprs.andList();
            and.add(Exprs.eq(BsnMobileStation.LRAD_MAC_ADDR, filter.lradMacAddress));
            and.add(Exprs.eq(BsnMobileStation.LRAD_IF_SLOT_ID, Integer.valueOf(filter.lradIfSlotId)));
            query.setExpression(and);
        }
        return ConfigurationService.getInstance().getObjectsByQuery(query);
    }

    /**
     * Removes the client station from its controller (it has to associate again).
     */
    public void deleteMobileStation(BsnMobileStation station) throws DeviceUnreachableException,
            SnmpOperationException, ObjectNotFoundException, InternalException, IllegalOperationException {
        station.removeObjectInDevice(MetadataRepository.getClassMetadata(BsnMobileStation.CLASSNAME));
    }

    /** The radios hearing the client station, read from the reachable controllers. */
    public List getMobileStationApRssiDataDetails(String macAddress) throws InternalException {
        List result = new ArrayList();
        for (Object o : readFromControllers(MobileStationApRssiData.CLASSNAME, macAddress)) {
            MobileStationApRssiData d = (MobileStationApRssiData) o;
            MobileStationApRssiDataDetails r = new MobileStationApRssiDataDetails();
            if (fillRadio(d.getLradMacAddress(), d.getLradSlotId(), r)) {
                r.lradName = d.getLradName();
                r.lradIfType = d.getLradIfType();
                r.lradAntennaIndex = d.getLradAntennaIndex();
                r.rssi = d.getLradRSSI();
                r.lastHeard = d.getLastHeard();
                r.debugInfo = d.getApDebugInfo();
                r.recvTimestamp = System.currentTimeMillis();
                result.add(r);
            }
        }
        return result;
    }

    /** The radios hearing the RF tag, read from the reachable controllers. */
    public List getRfTagDetectingApRssiDetails(String macAddress) throws InternalException {
        List result = new ArrayList();
        for (Object o : readFromControllers(RfTagRssiData.CLASSNAME, macAddress)) {
            RfTagRssiData d = (RfTagRssiData) o;
            RfTagApRssiDataDetails r = new RfTagApRssiDataDetails();
            if (fillRadio(d.getDetectingApMacAddr(), d.getDetectingApSlotId(), r)) {
                r.lradName = d.getApName();
                r.lradIfType = d.getApIfType();
                r.rssi = d.getRssi();
                r.snr = d.getSnr();
                r.lastHeard = d.getLastHeard();
                result.add(r);
            }
        }
        return result;
    }

    /** The radios detecting the rogue access point, read from the reachable controllers. */
    public List getRogueApDetectingLradDetails(String macAddress) throws InternalException {
        List result = new ArrayList();
        for (Object o : readFromControllers(RogueApDetectingLrad.CLASSNAME, macAddress)) {
            RogueApDetectingLrad d = (RogueApDetectingLrad) o;
            RogueApDetectingLradDetails r = new RogueApDetectingLradDetails();
            if (fillRadio(d.getLradMacAddress(), d.getLradSlotId(), r)) {
                r.lradName = d.getLradName();
                r.lradIfType = d.getLradIfType();
                r.channelNumber = d.getChannelNumber();
                r.ssId = d.getSsId();
                r.rssi = d.getLradRSSI();
                r.snr = d.getLradSNR();
                r.containmentMode = d.getContainmentMode();
                r.containingChannelCount = d.getContainingChannelCount();
                r.containingChannelNumbers = d.getContainingChannelNumbers();
                r.lastHeard = d.getLastHeard();
                r.wepMode = d.getWepMode();
                r.wpaMode = d.getWpaMode();
                r.preamble = d.getPreamble();
                result.add(r);
            }
        }
        return result;
    }

    /** The radios hearing the rogue client, read from the reachable controllers. */
    public List getRogueClientDetectingLradRssiDetails(String macAddress) throws InternalException {
        List result = new ArrayList();
        for (Object o : readFromControllers(RogueClientAirespaceAP.CLASSNAME, macAddress)) {
            RogueClientAirespaceAP d = (RogueClientAirespaceAP) o;
            RogueClientApRssiDataDetails r = new RogueClientApRssiDataDetails();
            if (fillRadio(d.getDetectingLradMacAddress(), d.getSlotId(), r)) {
                r.lradName = d.getLradName();
                r.lradIfType = d.getRadioType();
                r.rssi = d.getLradRssi();
                r.lastHeard = d.getLastHeard();
                result.add(r);
            }
        }
        return result;
    }

    /** The calibration RSSI readings of the client (ClientCalibRssiData), read from the reachable controllers. */
    public List getClientCalibRssiDataDetails(String macAddress) throws InternalException {
        return readFromControllers(ClientCalibRssiData.CLASSNAME, macAddress);
    }

    /** The stored access point (Lrad) with this base radio MAC address, or null. */
    public BaseAp getApByMACAddress(String macAddress) throws InternalException {
        List aps = ConfigurationService.getInstance().getObjectsByQuery(
                new QueryCriteria(Lrad.class).setExpression(Exprs.eq("macAddress", macAddress)));
        return aps.isEmpty() ? null : (BaseAp) aps.get(0);
    }

    /** The rows of the class for this MAC address on every reachable controller. */
    private List readFromControllers(String className, String macAddress) throws InternalException {
        List rows = new ArrayList();
        Map<String, Object> keys = new HashMap<String, Object>();
        keys.put("macAddress", macAddress);
        List controllers = ConfigurationService.getInstance().getObjectsByQuery(
                new QueryCriteria(Switch.class).setExpression(Exprs.eq("reachable", Boolean.TRUE)));
        ClassMetadata cmd = MetadataRepository.getClassMetadata(className);
        for (Object c : controllers) {
            Switch sw = (Switch) c;
            try {
                rows.addAll(MediationService.getInstance().getAllMatchingObjects(className, keys,
                        sw.getSnmpProperties(), false, cmd.getAllFieldNames(), null));
            } catch (Exception e) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "Cannot read " + className + " from", sw.getDeviceIpAddress());
            }
        }
        return rows;
    }

    /**
     * Fills the stored radio's ids, access point and floor into the details object (fields
     * lradObjId, lradIfObjId, lradMacAddress, lradSlotId, fqsdn, domainObjId); false if the radio
     * is not stored.
     */
    private boolean fillRadio(String lradMacAddress, int slotId, Object details) throws InternalException {
        try {
            return fillRadio0(lradMacAddress, slotId, details);
        } catch (InternalException e) {
            throw e;
        } catch (Exception e) {
            throw new InternalException("COMMON-1", e);
        }
    }

    private boolean fillRadio0(String lradMacAddress, int slotId, Object details) throws Exception {
        ExpressionList and = Exprs.andList();
        and.add(Exprs.eq("macAddress", lradMacAddress));
        and.add(Exprs.eq("slotId", Integer.valueOf(slotId)));
        List radios = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(LradIf.class).setExpression(and));
        if (radios.isEmpty()) {
            return false;
        }
        LradIf radio = (LradIf) radios.get(0);
        Lrad lrad = (Lrad) radio.getParent();
        Class<?> c = details.getClass();
        c.getField("lradIfObjId").setLong(details, radio.getObjectId());
        c.getField("lradObjId").setLong(details, lrad == null ? 0 : lrad.getObjectId());
        c.getField("lradMacAddress").set(details, lradMacAddress);
        c.getField("lradSlotId").setInt(details, slotId);
        ServiceDomain floor = lrad == null ? null : lrad.getServiceDomain();
        if (floor != null) {
            c.getField("fqsdn").set(details, floor.getFqsdn());
            c.getField("domainObjId").setLong(details, floor.getObjectId());
        }
        return true;
    }

    /**
     * True if the host answers within the timeout.
     */
    public boolean ping(String ipAddress, int timeoutSecs) {
        try {
            return InetAddress.getByName(ipAddress).isReachable(timeoutSecs * 1000);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True if a TCP connection to the service port opens within the timeout.
     */
    public boolean pingService(String ipAddress, int port, int timeoutSecs) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ipAddress, port), timeoutSecs * 1000);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // closing only
            }
        }
    }
}
