/*
 * Concrete class declaring no members; everything comes from ExternalPolicyParamsCG.
 */
package com.cisco.server.managedobjects.aaa;

public class ExternalPolicyParams extends ExternalPolicyParamsCG {

}
