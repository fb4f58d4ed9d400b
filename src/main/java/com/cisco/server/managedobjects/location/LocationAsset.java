/*
 * Concrete LocationAsset class, with every member inherited from LocationAssetCG.
 */
package com.cisco.server.managedobjects.location;

public class LocationAsset extends LocationAssetCG {

}
