package com.cisco.server.events;

import com.cisco.server.managedobjects.common.NmsEvent;

import java.util.List;

/**
 * Works on a batch of events before and after they are correlated to alerts.
 */
public interface EventPreAndPostProcessor {

    boolean isPreProcessingRequired(List<NmsEvent> events) throws Exception;

    List<NmsEvent> preProcess(List<NmsEvent> events) throws Exception;

    boolean isPostProcessingRequired(List<NmsEvent> events) throws Exception;

    void postProcess(List<NmsEvent> events) throws Exception;
}
