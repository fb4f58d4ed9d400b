package com.cisco.server.managedobjects.report;

/**
 * ClientCcxv5OperTxPower: the list of v5 Tx Power octets supported by a client, indexed by radio type.
 */
public class ClientCcxv5OperTxPower extends ClientCcxv5OperTxPowerCG {

}
