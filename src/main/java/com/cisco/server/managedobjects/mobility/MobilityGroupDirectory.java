/*
 * Subclass of MobilityGroupDirectoryCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.mobility;

public class MobilityGroupDirectory extends MobilityGroupDirectoryCG {

}
