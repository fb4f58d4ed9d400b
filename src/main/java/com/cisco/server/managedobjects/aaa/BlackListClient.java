/*
 * Concrete class declaring no members; all behaviour comes from BlackListClientCG.
 */
package com.cisco.server.managedobjects.aaa;

public class BlackListClient extends BlackListClientCG {

}
