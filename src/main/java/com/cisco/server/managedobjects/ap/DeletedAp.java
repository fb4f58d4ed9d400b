/*
 * Adds nothing to DeletedApCG; every field and method is inherited.
 */
package com.cisco.server.managedobjects.ap;

public class DeletedAp extends DeletedApCG {

}
