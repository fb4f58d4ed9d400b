package com.cisco.server.managedobjects.report;

/**
 * This class is used to provide history of rogue APs detected over time.
 */
public class RogueApHistoryData extends RogueApHistoryDataCG {

}
