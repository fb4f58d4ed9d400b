/*
 * Declares no members, so every field and method of CaCertificate comes through CaCertificateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class CaCertificate extends CaCertificateCG {

}
