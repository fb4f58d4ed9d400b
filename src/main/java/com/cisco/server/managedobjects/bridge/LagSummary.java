package com.cisco.server.managedobjects.bridge;

/**
 * Represents LAG configuration
 */
public class LagSummary extends LagSummaryCG {

}
