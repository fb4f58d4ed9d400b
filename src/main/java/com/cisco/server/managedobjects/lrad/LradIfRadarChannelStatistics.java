package com.cisco.server.managedobjects.lrad;

/**
 * This class contains the detected radar signals per radar channel.
 */
public class LradIfRadarChannelStatistics extends LradIfRadarChannelStatisticsCG {

}
