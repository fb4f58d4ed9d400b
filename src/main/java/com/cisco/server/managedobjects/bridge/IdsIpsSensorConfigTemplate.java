/*
 * Declares no members, so every field and method of IdsIpsSensorConfigTemplate comes through
 * IdsIpsSensorConfigTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class IdsIpsSensorConfigTemplate extends IdsIpsSensorConfigTemplateCG {

}
