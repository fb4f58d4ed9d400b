package com.cisco.server.discovery;

import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.metadata.common.ClassMetadata;

import java.util.List;

/**
 * Reads an access point and its objects from the controller for the access point audit.
 */
public interface DeviceLradObjectGetter {

    Lrad getDeviceLrad(Lrad controllerObj, SnmpPropertiesIf snmpProperties)
        throws DeviceUnreachableException, ObjectNotFoundException, SnmpOperationException,
               InvalidArgumentException, InternalException;

    /** The objects of the class that belong to the access point with this MAC address. */
    List getLradClassObjects(String lradMacAddress, String className, ClassMetadata cmd,
                             SnmpPropertiesIf snmpProperties)
        throws DeviceUnreachableException, SnmpOperationException, InvalidArgumentException,
               InternalException;
}
