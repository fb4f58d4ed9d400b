package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Custom query named by a JavaTableQuery element; answers a list of objects.
 */
public interface JavaTableQueryIf {

    List query(DeviceIf device, List arguments);
}
