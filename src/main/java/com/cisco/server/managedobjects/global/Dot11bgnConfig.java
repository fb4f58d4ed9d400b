package com.cisco.server.managedobjects.global;

/**
 * This class represents the 802.11bgn configuration information for a particular
 * radio interface.  This information is used to configure the 11b/g/n frequency
 * bands.
 */
public class Dot11bgnConfig extends Dot11bgnConfigCG {

}
