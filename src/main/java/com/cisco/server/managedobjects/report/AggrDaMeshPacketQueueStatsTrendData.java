/*
 * Subclass of AggrDaMeshPacketQueueStatsTrendDataCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaMeshPacketQueueStatsTrendData extends AggrDaMeshPacketQueueStatsTrendDataCG {

}
