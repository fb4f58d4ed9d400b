/*
 * Concrete IosApImageString type with nothing added to IosApImageStringCG.
 */
package com.cisco.server.managedobjects.ios;

public class IosApImageString extends IosApImageStringCG {

}
