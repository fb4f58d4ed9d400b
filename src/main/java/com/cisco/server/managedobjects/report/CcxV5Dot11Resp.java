/*
 * Subclass of CcxV5Dot11RespCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class CcxV5Dot11Resp extends CcxV5Dot11RespCG {

}
