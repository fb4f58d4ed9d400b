package com.cisco.server.managedobjects.report;

/**
 * The ResourceInfo is the class that is used to store the device&apos;s resource information.
 */
public class ResourceInfo extends ResourceInfoCG {

}
