/*
 * Subclass of ClientRadioMeasurementsReqStatusCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientRadioMeasurementsReqStatus extends ClientRadioMeasurementsReqStatusCG {

}
