/*
 * IosApCliTemplate declares no members; IosApCliTemplateCG supplies all of them.
 */
package com.cisco.server.managedobjects.ios;

public class IosApCliTemplate extends IosApCliTemplateCG {

}
