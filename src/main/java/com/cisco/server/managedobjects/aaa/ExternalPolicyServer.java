/*
 * Concrete class declaring no members; everything comes from ExternalPolicyServerCG.
 */
package com.cisco.server.managedobjects.aaa;

public class ExternalPolicyServer extends ExternalPolicyServerCG {

}
