/*
 * Declares no members of its own, so every field and method comes from
 * AggrHrMeshPacketQueueStatsTrendDataCG.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrMeshPacketQueueStatsTrendData extends AggrHrMeshPacketQueueStatsTrendDataCG {

}
