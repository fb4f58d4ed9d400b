/*
 * Concrete class declaring no members; all behaviour comes from ApAuthCG.
 */
package com.cisco.server.managedobjects.aaa;

public class ApAuth extends ApAuthCG {

}
