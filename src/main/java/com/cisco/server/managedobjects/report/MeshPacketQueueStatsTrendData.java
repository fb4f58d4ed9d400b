package com.cisco.server.managedobjects.report;

/**
 * <pre>
 * Mesh packet queue utilization reports for nodes on an instance.
 * </pre>
 **/
public class MeshPacketQueueStatsTrendData extends MeshPacketQueueStatsTrendDataCG {

}
