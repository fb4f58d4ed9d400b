/*
 * Subclass of MeshLradTemplateCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.lrad;

public class MeshLradTemplate extends MeshLradTemplateCG {

}
