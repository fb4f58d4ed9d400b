package com.cisco.server.polling.driver;

import com.cisco.server.managedobjects.common.ManagedObject;

import java.util.List;

/**
 * Custom query named by a JavaScalarQuery element; answers a single object.
 */
public interface JavaScalarQueryIf {

    ManagedObject query(DeviceIf device, List arguments);
}
