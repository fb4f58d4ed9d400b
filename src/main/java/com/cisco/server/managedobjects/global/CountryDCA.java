/*
 * Concrete CountryDCA class that only extends CountryDCACG, with no additions.
 */
package com.cisco.server.managedobjects.global;

public class CountryDCA extends CountryDCACG {

}
