/*
 * Declares no members, so every field and method of GlobalSupplicantCredentialsTemplate comes
 * through GlobalSupplicantCredentialsTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class GlobalSupplicantCredentialsTemplate extends GlobalSupplicantCredentialsTemplateCG {

}
