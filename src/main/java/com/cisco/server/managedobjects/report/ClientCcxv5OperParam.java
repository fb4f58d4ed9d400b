package com.cisco.server.managedobjects.report;

/**
 * ClientCcxv5OperParam: operational parameters reported by a CCX v5 client.
 */
public class ClientCcxv5OperParam extends ClientCcxv5OperParamCG {

}
