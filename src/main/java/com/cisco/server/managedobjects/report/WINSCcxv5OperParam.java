/*
 * Declares no members of its own, so every field and method comes from WINSCcxv5OperParamCG.
 */
package com.cisco.server.managedobjects.report;

public class WINSCcxv5OperParam extends WINSCcxv5OperParamCG {

}
