/*
 * Empty subclass of AclIpGroupTemplateCG, typed as source and destination groups in
 * AclIpProtocolMapInterface.
 */
package com.cisco.server.managedobjects.aaa;

public class AclIpGroupTemplate extends AclIpGroupTemplateCG {

}
