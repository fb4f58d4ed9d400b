package com.cisco.server.managedobjects.report;

/**
 * This class is used to store rogue ap trend details or events as seen by the detecting device
 * ({@link #detectingLradName}).
 */
public class RogueApTrendData extends RogueApTrendDataCG {

}
