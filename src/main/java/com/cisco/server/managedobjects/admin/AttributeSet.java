/*
 * Adds no members; all its state and behavior are inherited from AttributeSetCG.
 */
package com.cisco.server.managedobjects.admin;

public class AttributeSet extends AttributeSetCG {

}
