/*
 * Concrete class declaring no members; everything comes from ExternalWebAuthServerTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class ExternalWebAuthServerTemplate extends ExternalWebAuthServerTemplateCG {

}
