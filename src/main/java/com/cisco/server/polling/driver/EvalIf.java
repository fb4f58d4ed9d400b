package com.cisco.server.polling.driver;

import java.util.Map;

/**
 * An element that computes a value for one output record. keyNames are the output object's keys
 * and keyValues the current record's values for them; variables holds the values of the record's
 * Variable elements.
 */
public interface EvalIf {

    Object eval(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, OutputObject outputObject,
            String[] keyNames, Object[] keyValues, Map<String, Object> variables) throws Exception;
}
