package com.cisco.server.managedobjects.mesh;

/**
 * This is the baseclass for creating Mesh Packet Queue Stats objects.
 *
 */
public class MeshPacketQueueStats extends MeshPacketQueueStatsCG {

}
