/*
 * Subclass of MeshConfigTemplateCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.mesh;

public class MeshConfigTemplate extends MeshConfigTemplateCG {

}
