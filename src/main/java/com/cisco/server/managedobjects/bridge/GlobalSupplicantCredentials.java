/*
 * Declares no members, so every field and method of GlobalSupplicantCredentials comes through
 * GlobalSupplicantCredentialsCG.
 */
package com.cisco.server.managedobjects.bridge;

public class GlobalSupplicantCredentials extends GlobalSupplicantCredentialsCG {

}
