/*
 * Concrete subclass of IfCG that adds no members of its own.
 */
package com.cisco.server.managedobjects.bridge;

public class If extends IfCG
{

}
