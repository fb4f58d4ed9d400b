/*
 * Subclass of MobilityAnchorsCG with an empty body; all fields and methods are inherited.
 */
package com.cisco.server.managedobjects.mobility;

public class MobilityAnchors extends MobilityAnchorsCG {

}
