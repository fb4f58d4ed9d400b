package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Hook run once before a poll unit polls its devices.
 */
public interface PreNetworkJavaCallIf {

    void invoke(PollUnit pollUnit, long pollTime, List arguments) throws Exception;
}
