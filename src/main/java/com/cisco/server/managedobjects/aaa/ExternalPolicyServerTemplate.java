/*
 * Concrete class declaring no members; everything comes from ExternalPolicyServerTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class ExternalPolicyServerTemplate extends ExternalPolicyServerTemplateCG {

}
