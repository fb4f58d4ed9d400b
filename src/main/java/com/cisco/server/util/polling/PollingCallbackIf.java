package com.cisco.server.util.polling;

import java.util.List;
import java.util.Map;

/**
 * Receives the results of an on-demand poll.
 */
public interface PollingCallbackIf {

    void processResults(List<?> results, long pollTime, Map<String, Object> params);
}
