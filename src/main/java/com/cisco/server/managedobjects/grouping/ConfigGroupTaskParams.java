/*
 * ConfigGroupTaskParams adds no members to the inherited ConfigGroupTaskParamsCG.
 */
package com.cisco.server.managedobjects.grouping;

public class ConfigGroupTaskParams extends ConfigGroupTaskParamsCG {

}
