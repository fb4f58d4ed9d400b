/*
 * Concrete class declaring no members; everything comes from LocalUserTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class LocalUserTemplate extends LocalUserTemplateCG {

}
