/*
 * Declares no members, so every field and method of Certificate comes through CertificateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class Certificate extends CertificateCG {

}
