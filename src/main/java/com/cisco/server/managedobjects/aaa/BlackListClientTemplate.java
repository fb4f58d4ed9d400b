/*
 * Concrete class declaring no members; everything comes from BlackListClientTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class BlackListClientTemplate extends BlackListClientTemplateCG {

}
