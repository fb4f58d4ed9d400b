/*
 * Concrete class declaring no members; everything comes from AAADatabaseCG.
 */
package com.cisco.server.managedobjects.aaa;

public class AAADatabase extends AAADatabaseCG {

}
