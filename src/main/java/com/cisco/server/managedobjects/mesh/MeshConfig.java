package com.cisco.server.managedobjects.mesh;

/**
 * MeshConfig class defining the concrete object.
 * See {@link com.cisco.server.managedobjects.mesh.MeshConfigCG MeshConfigCG class}
 */
public class MeshConfig extends MeshConfigCG
{
}
