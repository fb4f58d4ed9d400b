/*
 * Concrete class declaring no members; all behaviour comes from MacFilterCG.
 */
package com.cisco.server.managedobjects.aaa;

public class MacFilter extends MacFilterCG {

}
