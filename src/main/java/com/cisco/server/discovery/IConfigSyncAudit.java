package com.cisco.server.discovery;

import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;

import java.util.Map;

/**
 * One kind of configuration sync run over the controllers (network audit, RRM audit, security
 * index): ConfigSyncHelper calls preProcessConfigSync once, then for each controller
 * setInitProperties and processConfigSyncObjects (or processDeviceUnreachableException), and
 * postProcessConfigSync once at the end.
 */
public interface IConfigSyncAudit {

    void preProcessConfigSync();

    void postProcessConfigSync();

    void setInitProperties(String key, String timeOfOperation, long nowTime, int auditType);

    /**
     * Compares a controller's stored objects with those read from it, per class name and key.
     */
    void processConfigSyncObjects(Switch switchObject, Switch deviceObject,
                                  Map<String, Map> deviceObjectsMap, Map<String, Map> dbObjectsMap,
                                  Map<String, Map> lradDeviceObjectsMap, Map<String, Map> lradDBObjectsMap)
        throws InternalException, DuplicateObjectException, ValidationException, ObjectNotFoundException,
               InvalidArgumentException, IllegalOperationException, SnmpOperationException,
               DeviceUnreachableException;

    void processDeviceUnreachableException(int type) throws InternalException;
}
