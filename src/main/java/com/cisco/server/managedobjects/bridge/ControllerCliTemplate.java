/*
 * Declares no members, so every field and method of ControllerCliTemplate comes through
 * ControllerCliTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ControllerCliTemplate extends ControllerCliTemplateCG {

}
