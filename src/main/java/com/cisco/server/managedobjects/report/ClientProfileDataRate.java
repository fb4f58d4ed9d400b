/*
 * Subclass of ClientProfileDataRateCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientProfileDataRate extends ClientProfileDataRateCG {

}
