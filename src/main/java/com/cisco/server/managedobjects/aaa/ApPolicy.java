/*
 * Concrete class declaring no members; all behaviour comes from ApPolicyCG.
 */
package com.cisco.server.managedobjects.aaa;

public class ApPolicy extends ApPolicyCG {

}
