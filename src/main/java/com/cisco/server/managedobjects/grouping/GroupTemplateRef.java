/*
 * Concrete GroupTemplateRef type; the template class, id and name it exposes come from
 * GroupTemplateRefCG.
 */
package com.cisco.server.managedobjects.grouping;

public class GroupTemplateRef extends GroupTemplateRefCG {

}
