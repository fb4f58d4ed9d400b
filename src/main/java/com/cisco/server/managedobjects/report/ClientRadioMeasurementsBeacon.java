/*
 * Subclass of ClientRadioMeasurementsBeaconCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientRadioMeasurementsBeacon extends ClientRadioMeasurementsBeaconCG {

}
