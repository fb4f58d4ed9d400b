/*
 * Concrete Dot11hConfigTemplate type; every member is inherited from Dot11hConfigTemplateCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11hConfigTemplate extends Dot11hConfigTemplateCG {

}
