/*
 * Subclass of ClientRadioMeasurementsChannelLoadCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientRadioMeasurementsChannelLoad extends ClientRadioMeasurementsChannelLoadCG {

}
