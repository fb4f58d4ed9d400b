/*
 * Concrete AesEntry type whose state and behavior come wholly from AesEntryCG.
 */
package com.cisco.server.managedobjects.location;

public class AesEntry extends AesEntryCG {

}
