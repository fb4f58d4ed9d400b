/*
 * Concrete class declaring no members; everything comes from ExternalWebAuthServerCG.
 */
package com.cisco.server.managedobjects.aaa;

public class ExternalWebAuthServer extends ExternalWebAuthServerCG {

}
