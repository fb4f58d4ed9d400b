/*
 * Declares no members, so every field and method of APListHreapTemplate comes through
 * APListHreapTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class APListHreapTemplate extends APListHreapTemplateCG {

}
