/*
 * Subclass of CcxV5SecurityRespCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class CcxV5SecurityResp extends CcxV5SecurityRespCG {

}
