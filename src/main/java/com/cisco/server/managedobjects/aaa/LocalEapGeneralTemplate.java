/*
 * Concrete class declaring no members; everything comes from LocalEapGeneralTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class LocalEapGeneralTemplate extends LocalEapGeneralTemplateCG {

}
