/*
 * Concrete class declaring no members; everything comes from MacFilterParamsCG.
 */
package com.cisco.server.managedobjects.aaa;

public class MacFilterParams extends MacFilterParamsCG {

}
