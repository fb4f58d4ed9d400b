/*
 * Subclass of ClientRadioMeasurementsSetCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientRadioMeasurementsSet extends ClientRadioMeasurementsSetCG {

}
