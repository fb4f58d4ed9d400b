package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Stores what a poll unit's query returned for one device.
 */
public interface PersistIf {

    /** @return the managed objects written */
    List persist(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, long timestamp) throws Exception;
}
