/*
 * Subclass of ClientRadioMeasurementsNoiseCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientRadioMeasurementsNoise extends ClientRadioMeasurementsNoiseCG {

}
