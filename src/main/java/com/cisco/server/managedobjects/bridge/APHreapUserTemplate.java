/*
 * Declares no members, so every field and method of APHreapUserTemplate comes through
 * APHreapUserTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class APHreapUserTemplate extends APHreapUserTemplateCG {

}
