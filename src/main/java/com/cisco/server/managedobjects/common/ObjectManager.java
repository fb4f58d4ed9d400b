package com.cisco.server.managedobjects.common;

import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Carries managed objects through their life cycle (validation, the pre/post
 * hooks of the object, the store) through the ConfigurationService, in the
 * transaction of the current thread when one is open; refreshes device
 * objects from their devices.
 */
public class ObjectManager
{
    private static final ObjectManager instance = new ObjectManager();

    private ObjectManager()
    {
    }

    public static ObjectManager getInstance()
    {
        return instance;
    }

    /**
     * Stores the object as it is, with no validation and no hooks: adds a new
     * object, copies a changed one into the store.
     *
     * @return the stored object
     */
    public ManagedObject saveObject(ManagedObject mo)
        throws InternalException, ObjectNotFoundException
    {
        return saveObject(mo, null, null);
    }

    /**
     * As saveObject; with spi, held children that are new (read from the device) are stored
     * through their discover hooks.
     */
    private ManagedObject saveObject(ManagedObject mo, SnmpPropertiesIf spi, TransactionQueryCache tqc)
        throws InternalException, ObjectNotFoundException
    {
        ConfigurationService configService = ConfigurationService.getInstance();
        try {
            ManagedObject stored = configService.saveObject(mo);
            saveChildren(configService, mo, stored, spi, tqc);
            return stored;
        } catch (ValidationException e) {
            throw new InternalException("COMMON-1", e);
        }
    }

    /**
     * Brings the stored children of each class that the object holds (e.g.
     * after it was synchronised with its device) in line with the held list:
     * held children are saved under the stored parent, stored ones that are
     * no longer held are deleted; with spi, a new child is stored through its discover hooks
     * (one that preDiscover refuses is no longer held).
     */
    private void saveChildren(ConfigurationService configService, ManagedObject mo, ManagedObject stored,
                              SnmpPropertiesIf spi, TransactionQueryCache tqc)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        for (Iterator it = mo.heldChildren().entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            List held = (List) entry.getValue();
            Set heldIds = new HashSet();
            for (Iterator ci = held.iterator(); ci.hasNext();) {
                ManagedObject child = (ManagedObject) ci.next();
                child.setParent(stored);
                if (spi != null && child.getObjectId() == 0L && child instanceof DeviceObject) {
                    if (discoverObject((DeviceObject) child, spi, tqc) == null) {
                        ci.remove();
                        continue;
                    }
                    heldIds.add(Long.valueOf(child.getObjectId()));
                } else {
                    heldIds.add(Long.valueOf(saveObject(child, spi, tqc).getObjectId()));
                }
            }
            List storedChildren = configService.getChildrenObjects(stored, (String) entry.getKey());
            for (Iterator si = storedChildren.iterator(); si.hasNext();) {
                ManagedObject child = (ManagedObject) si.next();
                if (!heldIds.contains(Long.valueOf(child.getObjectId()))) {
                    configService.deleteObject(child);
                }
            }
        }
    }

    /**
     * Stores an object newly found on its device, with the children it holds, through its discover
     * hooks: preDiscover prepares it (its parent, discovered state) or refuses it, then it is
     * stored and postDiscover runs.
     *
     * @param spi the device it was read from
     * @param tqc the cache of the current transaction, null for a new one
     * @return the stored object, null when preDiscover refuses it (nothing is stored)
     */
    public DeviceObject discoverObject(DeviceObject real, SnmpPropertiesIf spi, TransactionQueryCache tqc)
        throws InternalException, ObjectNotFoundException
    {
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction("ObjectManager.discoverObject");
            if (tqc == null) {
                tqc = new TransactionQueryCache(ut);
            }
            boolean discovered = real.preDiscover(spi, tqc);
            if (discovered) {
                saveObject(real, spi, tqc);
                real.postDiscover();
            }
            ut.setCommitOnEnd(true);
            return discovered ? real : null;
        } catch (TransactionException e) {
            throw new InternalException("COMMON-1", e);
        } finally {
            try {
                if (ut != null) {
                    ut.end();
                }
            } catch (TransactionException e) {
                throw new InternalException("COMMON-1", e);
            }
        }
    }

    /** Validates, stores and runs the create hooks of a new object */
    public ManagedObject addObject(ManagedObject mo)
        throws InternalException, DuplicateObjectException
    {
        try {
            return ConfigurationService.getInstance().addObject(mo);
        } catch (ValidationException e) {
            throw new InternalException("COMMON-1", e);
        }
    }

    /** Validates, stores and runs the update hooks of a changed object */
    public ManagedObject updateObject(ManagedObject mo)
        throws InternalException, ObjectNotFoundException
    {
        try {
            return ConfigurationService.getInstance().updateObject(mo);
        } catch (ValidationException e) {
            throw new InternalException("COMMON-1", e);
        }
    }

    /** Validates, runs the delete hooks of and removes an object */
    public void deleteObject(ManagedObject mo)
        throws InternalException, ValidationException, ObjectNotFoundException
    {
        ConfigurationService.getInstance().deleteObject(mo);
    }

    /**
     * Reads the object from its device and brings the stored object up to date
     * with it.
     *
     * @param subsetOfFieldNames the fields to read, null for all (and the children with them)
     * @param parentFound false if the parent of the object is gone from the device
     * @return the stored object
     */
    public ManagedObject refreshObject(DeviceObject deviceObject,
                                       Collection subsetOfFieldNames,
                                       boolean parentFound,
                                       TransactionQueryCache tqc)
        throws InternalException, ObjectNotFoundException
    {
        DeviceObject real = null;
        try {
            real = (subsetOfFieldNames == null)
                ? deviceObject.getPropertiesFromDevice()
                : deviceObject.getPropertiesFromDevice(subsetOfFieldNames);
        } catch (ObjectNotFoundException e) {
            real = null;
        } catch (InternalException e) {
            throw e;
        } catch (Exception e) {
            throw new InternalException("COMMON-1", e);
        }
        deviceObject.preRefresh(real, parentFound);
        if (real != null && subsetOfFieldNames == null) {
            // the whole tree was read: the children held become those of the device
            deviceObject.updateFromDeviceObject(real, Collections.EMPTY_LIST, null);
        }
        // children new on the device are stored through their discover hooks
        ManagedObject result = real != null && subsetOfFieldNames == null
            ? saveObject(deviceObject, deviceObject.getSnmpProperties(), tqc) : saveObject(deviceObject);
        deviceObject.postRefresh();
        return result;
    }
}
