package com.cisco.server.managedobjects.report;

/**
 * Weekly Aggregated Lrad Interface Voice Call Statistics
 * Weekly table of aggregated lrad interface statistics data.
 *
 */
public class AggrWkLradIfVoiceCallStats extends AggrWkLradIfVoiceCallStatsCG {

}
