/*
 * Concrete class declaring no members; all behaviour comes from EapFastParamsCG.
 */
package com.cisco.server.managedobjects.aaa;

public class EapFastParams extends EapFastParamsCG {

}
