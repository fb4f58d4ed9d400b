/*
 * Subclass of ClientProfileChannelCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientProfileChannel extends ClientProfileChannelCG {

}
