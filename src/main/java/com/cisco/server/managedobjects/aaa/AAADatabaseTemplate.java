/*
 * Concrete class declaring no members; everything comes from AAADatabaseTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class AAADatabaseTemplate extends AAADatabaseTemplateCG {

}
