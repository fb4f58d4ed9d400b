/*
 * Subclass of ClientCcxv5OperChannelsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientCcxv5OperChannels extends ClientCcxv5OperChannelsCG {

}
