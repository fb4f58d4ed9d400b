/*
 * Subclass of ClientRadioMeasurementsFrameCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientRadioMeasurementsFrame extends ClientRadioMeasurementsFrameCG {

}
