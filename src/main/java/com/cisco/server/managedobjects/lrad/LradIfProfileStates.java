package com.cisco.server.managedobjects.lrad;

/**
 * This class contains the load, interference, noise and coverage profile
 * states of a radio interface.
 */
public class LradIfProfileStates extends LradIfProfileStatesCG {

}
