/*
 * Declares no members, so every field and method of QosProfileTemplate comes through
 * QosProfileTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class QosProfileTemplate extends QosProfileTemplateCG {

}
