package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Custom value computation named by a SingleValueJavaCall element.
 */
public interface SingleValueJavaCallIf {

    Object invoke(List arguments);
}
