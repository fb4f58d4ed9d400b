/*
 * Subclass of MeshSecurityStatCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.mesh;

public class MeshSecurityStat extends MeshSecurityStatCG {

}
