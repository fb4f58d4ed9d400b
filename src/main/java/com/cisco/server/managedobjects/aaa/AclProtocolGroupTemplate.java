/*
 * Empty subclass of AclProtocolGroupTemplateCG, returned by AclIpProtocolMapInterface as the
 * associated protocol group.
 */
package com.cisco.server.managedobjects.aaa;

public class AclProtocolGroupTemplate extends AclProtocolGroupTemplateCG {

}
