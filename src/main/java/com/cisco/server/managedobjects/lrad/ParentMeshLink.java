/*
 * Subclass of ParentMeshLinkCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.lrad;

public class ParentMeshLink extends ParentMeshLinkCG {

}
