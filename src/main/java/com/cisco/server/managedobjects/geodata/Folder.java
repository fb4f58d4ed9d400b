/*
 * Folder inherits all of its fields and behavior from FolderCG unchanged.
 */
package com.cisco.server.managedobjects.geodata;

public class Folder extends FolderCG {

}
