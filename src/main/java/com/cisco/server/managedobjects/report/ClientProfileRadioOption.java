/*
 * Subclass of ClientProfileRadioOptionCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientProfileRadioOption extends ClientProfileRadioOptionCG {

}
