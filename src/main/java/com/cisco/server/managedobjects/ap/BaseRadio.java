/*
 * Adds nothing to BaseRadioCG; every field and method is inherited.
 */
package com.cisco.server.managedobjects.ap;

public class BaseRadio extends BaseRadioCG {

}
