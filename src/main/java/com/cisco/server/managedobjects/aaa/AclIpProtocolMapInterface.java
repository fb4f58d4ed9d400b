package com.cisco.server.managedobjects.aaa;

/**
 * An object that maps IP groups and a protocol group onto an access control list
 * (AclIpProtocolMapTemplate), as named in the interfaceNames of its class metadata. Its generated
 * base names it through these associations.
 */
public interface AclIpProtocolMapInterface {

    AclTemplate getAssociatedAclTemplate();

    AclIpGroupTemplate getAssociatedSourceIpGroup();

    AclIpGroupTemplate getAssociatedDestinationIpGroup();

    AclProtocolGroupTemplate getAssociatedProtocolGroup();
}
