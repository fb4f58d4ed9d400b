package com.cisco.server.managedobjects.bridge;

/**
 * Inventory information
 */
public class InventoryInfo extends InventoryInfoCG {

}
