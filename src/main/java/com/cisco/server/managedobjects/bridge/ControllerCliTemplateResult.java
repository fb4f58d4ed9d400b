/*
 * Declares no members, so every field and method of ControllerCliTemplateResult comes through
 * ControllerCliTemplateResultCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ControllerCliTemplateResult extends ControllerCliTemplateResultCG {

}
