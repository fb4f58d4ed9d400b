/*
 * Subclass of AcsVersionCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AcsVersion extends AcsVersionCG {

}
