package com.cisco.server.managedobjects.bridge;

/**
 * Mesh link test result of a device
 * 
 */
public class MeshLinkTestResult extends MeshLinkTestResultCG {

}
