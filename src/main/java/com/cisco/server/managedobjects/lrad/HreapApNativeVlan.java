/*
 * Empty subclass whose fields and methods all come from HreapApNativeVlanCG.
 */
package com.cisco.server.managedobjects.lrad;

public class HreapApNativeVlan extends HreapApNativeVlanCG {

}
