/*
 * Declares no members, so every field and method of CaCertificateTemplate comes through
 * CaCertificateTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class CaCertificateTemplate extends CaCertificateTemplateCG {

}
