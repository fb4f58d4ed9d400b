package com.cisco.server.managedobjects.mesh;

/**
 * This is the baseclass for creating Mesh Battery Stats.
 *
 */
public class MeshBatteryStat extends MeshBatteryStatCG {

}
