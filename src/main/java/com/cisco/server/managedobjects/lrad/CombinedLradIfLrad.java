/*
 * Empty subclass whose fields and methods all come from CombinedLradIfLradCG.
 */
package com.cisco.server.managedobjects.lrad;

public class CombinedLradIfLrad extends CombinedLradIfLradCG {

}
