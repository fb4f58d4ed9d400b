/*
 * Adds no members; all its state and behavior are inherited from RadiusFallbackConfigTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class RadiusFallbackConfigTemplate extends RadiusFallbackConfigTemplateCG {

}
