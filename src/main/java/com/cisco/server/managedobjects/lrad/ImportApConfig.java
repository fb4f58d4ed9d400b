/*
 * Empty subclass whose fields and methods all come from ImportApConfigCG.
 */
package com.cisco.server.managedobjects.lrad;

public class ImportApConfig extends ImportApConfigCG {

}
