package com.cisco.server.managedobjects.report;

/**
 * ClientCcxv5OperDataRate: the list of v5 data rate octets supported by a client, indexed by radio type.
 */
public class ClientCcxv5OperDataRate extends ClientCcxv5OperDataRateCG {

}
