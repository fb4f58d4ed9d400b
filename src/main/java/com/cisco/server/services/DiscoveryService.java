/*
 * Brings stored device objects up to date with their devices: a controller with its managed
 * children (optionally dropping stored children the device no longer has), an access point tree,
 * one class of objects under a parent, and pushing the stored configuration back to a
 * controller (reprovision).
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DiscoveryService {

    /** sysObjectID -> IosAp apType code. */
    public static final String IOS_AP_TYPES = "com.cisco.server.resources.IosApTypes";

    private static DiscoveryService instance = null;

    private DiscoveryService() {
    }

    public static synchronized DiscoveryService getInstance() {
        if (instance == null) {
            instance = new DiscoveryService();
        }
        return instance;
    }

    /**
     * Reads the controller and its managed children from the device and stores them; with
     * deleteMissing false, stored children the device no longer reports are kept.
     */
    public Switch refreshSwitchAndChildren(Switch sw, boolean deleteMissing) throws Exception {
        ClassMetadata cmd = MetadataRepository.getClassMetadata(sw.getMetadataClassname());
        Switch result = (Switch) ObjectManager.getInstance().refreshObject(sw, cmd.getAllFieldNames(), true, null);
        refreshChildren(result, cmd, deleteMissing, null, null);
        return result;
    }

    /**
     * As refreshSwitchAndChildren, leaving the access points (Lrad) alone.
     */
    public Switch refreshSwitchTreeNotLrads(Switch sw, boolean deleteMissing) throws Exception {
        ClassMetadata cmd = MetadataRepository.getClassMetadata(sw.getMetadataClassname());
        Switch result = (Switch) ObjectManager.getInstance().refreshObject(sw, cmd.getAllFieldNames(), true, null);
        refreshChildren(result, cmd, deleteMissing, Lrad.CLASSNAME, null);
        return result;
    }

    /**
     * Reads the access point with its tree from its controller and stores it: an AP stored at its
     * key (found again, e.g. after an upgrade) is the one brought up to date.
     */
    public Lrad refreshLradTree(Lrad lrad) throws Exception {
        List stored = lrad.getObjectId() != 0 ? Collections.EMPTY_LIST
                : ConfigurationService.getInstance().getObjectsByProperties(Lrad.CLASSNAME, lrad.getKeyValueMap());
        if (!stored.isEmpty()) {
            Lrad known = (Lrad) stored.get(0);
            known.setDeviceIpAddress(lrad.getDeviceIpAddress()); // the controller it is on now
            // linked to it as a new AP is (preDiscover): the address set above leaves preRefresh
            // nothing to link
            known.associateWith(ConfigurationService.getInstance().getControllerByIp(lrad.getDeviceIpAddress()));
            lrad = known;
        } else if (lrad.getObjectId() == 0) {
            // newly found: read with its tree and stored through the discover hooks, which link it
            // to its controller (null when refused)
            lrad.updateFromDeviceObject(lrad.getPropertiesFromDevice());
            return (Lrad) ObjectManager.getInstance().discoverObject(lrad,
                    ConfigurationService.getInstance().getControllerByIp(lrad.getDeviceIpAddress()), null);
        }
        return (Lrad) ObjectManager.getInstance().refreshObject(lrad, null, true, null);
    }

    public IosAp refreshIosApTree(IosAp iosAp, TransactionQueryCache tqc) throws Exception {
        return (IosAp) ObjectManager.getInstance().refreshObject(iosAp, null, true, tqc);
    }

    /**
     * Refreshes each access point tree; a failure is logged and the others go on.
     */
    public void invokeRefreshTreeForLrads(List lrads) {
        for (Object o : lrads) {
            try {
                refreshLradTree((Lrad) o);
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "DiscoveryService", "invokeRefreshTreeForLrads", e);
            }
        }
    }

    /**
     * Writes the stored configuration of the controller back to it.
     */
    public void reprovisionSwitchAndChildren(Switch sw, boolean upload) throws Exception {
        DeviceObject real = sw.getPropertiesFromDevice();
        sw.reprovision(real, upload);
    }

    /**
     * Reads all objects of the class under the parent from the device: stored ones with the same
     * key are updated, new ones added, and with deleteMissing stored ones the device no longer has
     * are deleted.
     */
    public List refreshClass(String className, SnmpPropertiesIf spi, DeviceObject parent, boolean deleteMissing,
                             TransactionQueryCache tqc) throws Exception {
        ClassMetadata cmd = MetadataRepository.getClassMetadata(className);
        List fromDevice;
        if (cmd.isSingletonClassInDevice) {
            // a single instance (scalar values) on the device, no table to walk
            fromDevice = new ArrayList(1);
            try {
                fromDevice.add(MediationService.getInstance().getSingletonObject(className, spi, false,
                        cmd.getAllFieldNames(), cmd.managedChildClasses));
            } catch (ObjectNotFoundException e) {
                // the device has none
            }
        } else {
            fromDevice = MediationService.getInstance().getAllObjects(className, spi, false,
                    cmd.getAllFieldNames(), cmd.managedChildClasses);
        }
        Map<List, DeviceObject> stored = new HashMap<List, DeviceObject>();
        for (Object o : parent.getChildren(className)) {
            DeviceObject d = (DeviceObject) o;
            stored.put(d.getKeyValueList(), d);
        }
        List result = new ArrayList();
        ConfigurationService cs = ConfigurationService.getInstance();
        for (Object o : fromDevice) {
            DeviceObject real = (DeviceObject) o;
            DeviceObject old = stored.remove(real.getKeyValueList());
            if (old != null) {
                old.updateFromDeviceObject(real);
                result.add(cs.saveObject(old));
            } else {
                // newly found: stored through its discover hooks, unless preDiscover refuses it
                real.setParent(parent);
                DeviceObject found = ObjectManager.getInstance().discoverObject(real, spi, tqc);
                if (found != null) {
                    result.add(found);
                }
            }
        }
        if (deleteMissing) {
            for (DeviceObject gone : stored.values()) {
                // absent from the device: stored so, then deleted from the database only
                gone.setProvisionState(1);
                cs.deleteObject(cs.saveObject(gone));
            }
        }
        return result;
    }

    private void refreshChildren(DeviceObject parent, ClassMetadata cmd, boolean deleteMissing, String skip,
                                 TransactionQueryCache tqc) throws Exception {
        if (cmd.managedChildClasses == null) {
            return;
        }
        // the single-instance children (controller-wide settings that the checks of the table rows
        // read) first
        List<String> children = new ArrayList<String>();
        int singletons = 0;
        for (String child : cmd.managedChildClasses) {
            if (MetadataRepository.getClassMetadata(child).isSingletonClassInDevice) {
                children.add(singletons++, child);
            } else {
                children.add(child);
            }
        }
        for (String child : children) {
            if (child.equals(skip)) {
                continue;
            }
            try {
                refreshClass(child, parent.getSnmpProperties(), parent, deleteMissing, tqc);
            } catch (InternalException e) {
                throw e;
            } catch (Exception e) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Cannot refresh " + child + " of", parent.getObjectName());
            }
        }
    }

    /**
     * The IosAp apType code of an access point model by its sysObjectID (0 when not listed).
     */
    public int getIosApType(String sysOid) {
        try {
            return Integer.parseInt(ResourceBundle.getBundle(IOS_AP_TYPES).getString(sysOid).trim());
        } catch (MissingResourceException e) {
            return 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
