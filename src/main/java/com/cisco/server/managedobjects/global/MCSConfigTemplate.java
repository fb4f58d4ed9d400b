/*
 * MCSConfigTemplate declares nothing of its own beyond extending MCSConfigTemplateCG.
 */
package com.cisco.server.managedobjects.global;

public class MCSConfigTemplate extends MCSConfigTemplateCG {

}
