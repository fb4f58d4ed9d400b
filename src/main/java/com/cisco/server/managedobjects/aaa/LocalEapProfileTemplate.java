/*
 * Concrete class declaring no members; everything comes from LocalEapProfileTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class LocalEapProfileTemplate extends LocalEapProfileTemplateCG {

}
