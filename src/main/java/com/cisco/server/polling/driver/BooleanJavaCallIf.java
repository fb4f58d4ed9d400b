package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Custom condition named by a BooleanJavaCall element.
 */
public interface BooleanJavaCallIf {

    Boolean invoke(DeviceIf device, List arguments);
}
