/*
 * Declares no members; all attributes and behavior come from DhcpGeneralTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class DhcpGeneralTemplate extends DhcpGeneralTemplateCG {

}
