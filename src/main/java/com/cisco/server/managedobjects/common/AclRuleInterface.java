/*
 * Lets code handle a rule on a controller or in a template through one type. It covers identity
 * and parent, the list name and rule index, and the match fields: direction, action, protocol,
 * dscp, source and destination address with mask, and start and end ports for source and
 * destination. The int codes get no meaning here, and nothing here checks that a start port is at
 * or below its end port.
 */
package com.cisco.server.managedobjects.common;

/**
 * A rule of an access control list, on a controller (AclRuleConfig) or in a
 * template (AclRuleTemplate).
 */
public interface AclRuleInterface {
    /**
     * Has the same signatures as ManagedObject's getObjectId, getParent and setParent, so a
     * ManagedObject subclass meets these three with no extra code.
     */
    public long getObjectId();
    public ManagedObject getParent();
    public void setParent(ManagedObject parent);
    public String getAclName();
    public void setAclName(String aclName);
    public int getRuleIndex();
    public void setRuleIndex(int ruleIndex);
    public int getDirection();
    public void setDirection(int direction);
    public int getRuleAction();
    public void setRuleAction(int ruleAction);
    public int getProtocol();
    public void setProtocol(int protocol);
    public int getDscp();
    public void setDscp(int dscp);
    public String getSourceAddress();
    public void setSourceAddress(String sourceAddress);
    public String getSourceMask();
    public void setSourceMask(String sourceMask);
    public String getDestinationAddress();
    public void setDestinationAddress(String destinationAddress);
    public String getDestinationMask();
    public void setDestinationMask(String destinationMask);
    public int getStartSourcePort();
    public void setStartSourcePort(int startSourcePort);
    public int getEndSourcePort();
    public void setEndSourcePort(int endSourcePort);
    public int getStartDestinationPort();
    public void setStartDestinationPort(int startDestinationPort);
    public int getEndDestinationPort();
    public void setEndDestinationPort(int endDestinationPort);
}
