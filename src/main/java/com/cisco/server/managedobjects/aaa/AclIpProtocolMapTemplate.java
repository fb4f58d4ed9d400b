/*
 * Gives the mapping of an ACL template to its source IP group, destination IP group and protocol
 * group a set of accessors named with "Associated". Each one delegates to the matching assoc
 * accessor of AclIpProtocolMapTemplateCG and stores or returns a single object. The one-argument
 * getAssociatedSourceIpGroup and getAssociatedDestinationIpGroup store their argument through the
 * setters.
 */
package com.cisco.server.managedobjects.aaa;

/**
 *
 * AclIpProtocolMapTemplate is the class storing the mapping of an ACL template
 * to its source and destination IP groups and its protocol group.
 * @see AclRuleConfig
 * @see AclConfig
 * @see AclTemplate
 * @see AclRuleTemplate
 */

public class AclIpProtocolMapTemplate extends AclIpProtocolMapTemplateCG
{
      public void setAssociatedAclTemplate(AclTemplate aClassToAssociate)
    {
        super.setAssocAclTemplate(aClassToAssociate);
    }
    public AclTemplate getAssociatedAclTemplate()
    {
        return super.getAssocAclTemplate();
    }
        public void getAssociatedSourceIpGroup(AclIpGroupTemplate aClassToAssociate)
    {
        super.setAssocSourceIpGroup(aClassToAssociate);
    }
    public AclIpGroupTemplate getAssociatedSourceIpGroup()
    {
        return super.getAssocSourceIpGroup();
    }
        public void getAssociatedDestinationIpGroup(AclIpGroupTemplate aClassToAssociate)
    {
        super.setAssocDestinationIpGroup(aClassToAssociate);
    }
    public AclIpGroupTemplate getAssociatedDestinationIpGroup()
    {
        return super.getAssocDestinationIpGroup();
    }
        public void setAssociatedProtocolGroup(AclProtocolGroupTemplate aClassToAssociate)
    {
        super.setAssocProtocolGroup(aClassToAssociate);
    }
    public AclProtocolGroupTemplate getAssociatedProtocolGroup()
    {
        return super.getAssocProtocolGroup();
    }
}
