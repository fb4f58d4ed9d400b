package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Hook run once after a poll unit has polled all its devices.
 */
public interface PostNetworkJavaCallIf {

    void invoke(PollUnit pollUnit, long pollTime, List arguments) throws Exception;
}
