/*
 * Subclass of AggrWkMeshPacketQueueStatsTrendDataCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkMeshPacketQueueStatsTrendData extends AggrWkMeshPacketQueueStatsTrendDataCG {

}
