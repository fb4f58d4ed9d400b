package com.cisco.server.managedobjects.bridge;

/**
 * This class contains the attributes and operations to manage <code>LocationConfigTemplate</code> object. 
 */
public class LocationConfigTemplate extends LocationConfigTemplateCG {

}
