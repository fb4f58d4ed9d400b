/*
 * Holds the stored attributes of one ACL rule inside a template: ACL name, rule index, permit or
 * deny action, direction, source and destination address and mask, protocol, two port ranges and
 * DSCP. Plain getters and setters carry the values. The class constants give their defaults,
 * ranges and enum codes. createInstanceForContainer turns the rule into an AclRuleConfig for one
 * Switch by copying every field. propagatePartitionMask stamps a partition mask onto the rule and
 * saves it, after the superclass has propagated the mask first.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.AclRuleInterface;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AclRuleTemplateCG extends ManagedObject implements AclRuleInterface
{

    /**
     * Reports the concrete AclRuleTemplate class rather than this abstract base, so code asking
     * for the entity class gets the subclass.
     */
    @Override
    public  Class<?> getEntityClass()
        { return AclRuleTemplate.class; }

    /**
     * class constants
     */

    public static final String CLASSNAME = "AclRuleTemplate";

    /**
     * Longest ACL name allowed. The setters below enforce neither this length nor any of the
     * MIN/MAX bounds that follow, so checking them is left to other code.
     */
    public static final int MAX_LENGTH_ACL_NAME = 32;
    /**
     * Rule indexes run from 1 to 64 inclusive. AclTemplate.reApplyTemplateToInstance pairs
     * template rules with switch rules by this index, looking them up as 1, 2, 3 and so on.
     */
    public static final long MIN_RULE_INDEX = 1;
    public static final long MAX_RULE_INDEX = 64;
    /**
     * Rule action codes: deny is 0 and is also the default, and permit is 1. The __COUNT constant
     * is the number of codes, one past the highest.
     */
    public static final int DEFAULT_RULE_ACTION = 0;
    public static final int ENUM_RULE_ACTION_DENY = 0;
    public static final int ENUM_RULE_ACTION_PERMIT = 1;
    public static final int ENUM_RULE_ACTION__COUNT = 2;
    /**
     * Direction defaults to the ANY code (2) rather than to inbound (0) or outbound (1). __COUNT
     * is again one past the highest code.
     */
    public static final int DEFAULT_DIRECTION = 2;
    public static final int ENUM_DIRECTION_INBOUND = 0;
    public static final int ENUM_DIRECTION_OUTBOUND = 1;
    public static final int ENUM_DIRECTION_ANY = 2;
    public static final int ENUM_DIRECTION__COUNT = 3;
    /**
     * Addresses and masks are held as dotted strings rather than numbers, and all four default to
     * 0.0.0.0.
     */
    public static final String DEFAULT_SOURCE_ADDRESS = "0.0.0.0";
    public static final String DEFAULT_SOURCE_MASK = "0.0.0.0";
    public static final String DEFAULT_DESTINATION_ADDRESS = "0.0.0.0";
    public static final String DEFAULT_DESTINATION_MASK = "0.0.0.0";
    /**
     * Protocol accepts 0 through 256 inclusive and defaults to 256, the top of its range.
     */
    public static final int DEFAULT_PROTOCOL = 256;
    public static final long MIN_PROTOCOL = 0;
    public static final long MAX_PROTOCOL = 256;
    /**
     * Each port range defaults to the whole span, starting at 0 and ending at 65535. Start and end
     * are separate fields, and nothing in this class checks that a start is not greater than its
     * end.
     */
    public static final int DEFAULT_START_SOURCE_PORT = 0;
    public static final long MIN_START_SOURCE_PORT = 0;
    public static final long MAX_START_SOURCE_PORT = 65535;
    public static final int DEFAULT_END_SOURCE_PORT = 65535;
    public static final long MIN_END_SOURCE_PORT = 0;
    public static final long MAX_END_SOURCE_PORT = 65535;
    public static final int DEFAULT_START_DESTINATION_PORT = 0;
    public static final long MIN_START_DESTINATION_PORT = 0;
    public static final long MAX_START_DESTINATION_PORT = 65535;
    public static final int DEFAULT_END_DESTINATION_PORT = 65535;
    public static final long MIN_END_DESTINATION_PORT = 0;
    public static final long MAX_END_DESTINATION_PORT = 65535;
    /**
     * DSCP uses the same 0 to 256 range as protocol and likewise defaults to its upper bound of
     * 256.
     */
    public static final int DEFAULT_DSCP = 256;
    public static final long MIN_DSCP = 0;
    public static final long MAX_DSCP = 256;

    /**
     * attribute fields
     */

    /** Aclname */
    protected String aclName = null;
    /** Ruleindex */
    protected int ruleIndex = 0;
    /** Ruleaction */
    protected int ruleAction = DEFAULT_RULE_ACTION;
    /** Direction */
    protected int direction = DEFAULT_DIRECTION;
    /** Sourceaddress */
    protected String sourceAddress = DEFAULT_SOURCE_ADDRESS;
    /** Sourcemask */
    protected String sourceMask = DEFAULT_SOURCE_MASK;
    /** Destinationaddress */
    protected String destinationAddress = DEFAULT_DESTINATION_ADDRESS;
    /** Destinationmask */
    protected String destinationMask = DEFAULT_DESTINATION_MASK;
    /** Protocol */
    protected int protocol = DEFAULT_PROTOCOL;
    /** Startsourceport */
    protected int startSourcePort = DEFAULT_START_SOURCE_PORT;
    /** Endsourceport */
    protected int endSourcePort = DEFAULT_END_SOURCE_PORT;
    /** Startdestinationport */
    protected int startDestinationPort = DEFAULT_START_DESTINATION_PORT;
    /** Enddestinationport */
    protected int endDestinationPort = DEFAULT_END_DESTINATION_PORT;
    /** Dscp */
    protected int dscp = DEFAULT_DSCP;

    /**
     * field name constants
     */

   /** AclName */
    public static final String ACL_NAME = "aclName";
   /** RuleIndex */
    public static final String RULE_INDEX = "ruleIndex";
   /** RuleAction */
    public static final String RULE_ACTION = "ruleAction";
   /** Direction */
    public static final String DIRECTION = "direction";
   /** SourceAddress */
    public static final String SOURCE_ADDRESS = "sourceAddress";
   /** SourceMask */
    public static final String SOURCE_MASK = "sourceMask";
   /** DestinationAddress */
    public static final String DESTINATION_ADDRESS = "destinationAddress";
   /** DestinationMask */
    public static final String DESTINATION_MASK = "destinationMask";
   /** Protocol */
    public static final String PROTOCOL = "protocol";
   /** StartSourcePort */
    public static final String START_SOURCE_PORT = "startSourcePort";
   /** EndSourcePort */
    public static final String END_SOURCE_PORT = "endSourcePort";
   /** StartDestinationPort */
    public static final String START_DESTINATION_PORT = "startDestinationPort";
   /** EndDestinationPort */
    public static final String END_DESTINATION_PORT = "endDestinationPort";
   /** Dscp */
    public static final String DSCP = "dscp";


    /**
     * default constructor
     */
    public AclRuleTemplateCG () {
        super();
    }


    /**
     * accessor methods for AclName field
     */

    public String getAclName() {

     return aclName;
    }

    /**
     * Stores the name exactly as given, null included; no length check against MAX_LENGTH_ACL_NAME
     * happens here.
     */
    public void setAclName(String v) {

     this.aclName = v;
    }

    /**
     * accessor methods for RuleIndex field
     */

    public int getRuleIndex() {

     return ruleIndex;
    }

    /**
     * The index is stored unchecked. AclTemplate keys rules by this value in a map, so two rules
     * with the same index in one template leave only one of them reachable there.
     */
    public void setRuleIndex(int v) {

     this.ruleIndex = v;
    }

    /**
     * accessor methods for RuleAction field
     */

    public int getRuleAction() {

     return ruleAction;
    }

    public void setRuleAction(int v) {

     this.ruleAction = v;
    }

    /**
     * accessor methods for Direction field
     */

    public int getDirection() {

     return direction;
    }

    public void setDirection(int v) {

     this.direction = v;
    }

    /**
     * accessor methods for SourceAddress field
     */

    public String getSourceAddress() {

     return sourceAddress;
    }

    public void setSourceAddress(String v) {

     this.sourceAddress = v;
    }

    /**
     * accessor methods for SourceMask field
     */

    public String getSourceMask() {

     return sourceMask;
    }

    public void setSourceMask(String v) {

     this.sourceMask = v;
    }

    /**
     * accessor methods for DestinationAddress field
     */

    public String getDestinationAddress() {

     return destinationAddress;
    }

    public void setDestinationAddress(String v) {

     this.destinationAddress = v;
    }

    /**
     * accessor methods for DestinationMask field
     */

    public String getDestinationMask() {

     return destinationMask;
    }

    public void setDestinationMask(String v) {

     this.destinationMask = v;
    }

    /**
     * accessor methods for Protocol field
     */

    public int getProtocol() {

     return protocol;
    }

    public void setProtocol(int v) {

     this.protocol = v;
    }

    /**
     * accessor methods for StartSourcePort field
     */

    public int getStartSourcePort() {

     return startSourcePort;
    }

    public void setStartSourcePort(int v) {

     this.startSourcePort = v;
    }

    /**
     * accessor methods for EndSourcePort field
     */

    public int getEndSourcePort() {

     return endSourcePort;
    }

    public void setEndSourcePort(int v) {

     this.endSourcePort = v;
    }

    /**
     * accessor methods for StartDestinationPort field
     */

    public int getStartDestinationPort() {

     return startDestinationPort;
    }

    public void setStartDestinationPort(int v) {

     this.startDestinationPort = v;
    }

    /**
     * accessor methods for EndDestinationPort field
     */

    public int getEndDestinationPort() {

     return endDestinationPort;
    }

    public void setEndDestinationPort(int v) {

     this.endDestinationPort = v;
    }

    /**
     * accessor methods for Dscp field
     */

    public int getDscp() {

     return dscp;
    }

    public void setDscp(int v) {

     this.dscp = v;
    }


    /**
     * Propagates the partitionMask to this object and saves it.
     *
     * @param partitionMask  - The partitionMask that the current object should also belong to.
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
       // The superclass propagation runs first. Then the mask is set on this rule and the rule is
       // saved through ObjectManager, so the stored copy carries the new mask.
       super.propagatePartitionMask(partitionMask);
       setPartitionMask(partitionMask);
       AclRuleTemplateCG mo = (AclRuleTemplateCG)ObjectManager.getInstance().saveObject(this);
       return;
    }

    /**
     * Translate the AclRuleTemplate into an instance to be inserted into the container object.
     * @see com.cisco.server.managedobjects.bridge.Switch
     * @param container the container to which we will apply this template.
     */
    public AclRuleConfig createInstanceForContainer (Switch container)
    {
        // Builds a fresh AclRuleConfig without a parent. Callers such as AclTemplate.applyTemplate
        // and reApplyTemplateToInstance attach it to the ACL instance with setParent before
        // handing it to ConfigurationService.
        AclRuleConfig instance = new AclRuleConfig();

        // first parent field
        instance.setDeviceIpAddress(container.getDeviceIpAddress());

        // After the switch's device IP address, every rule field is copied one for one, so the
        // config starts equal to this template rule. For example, a rule with protocol 256,
        // direction 2 and ports 0 to 65535 yields a config with those same values.
        instance.setAclName(this.getAclName());
        instance.setRuleIndex(this.getRuleIndex());
        instance.setRuleAction(this.getRuleAction());
        instance.setDirection(this.getDirection());
        instance.setSourceAddress(this.getSourceAddress());
        instance.setSourceMask(this.getSourceMask());
        instance.setDestinationAddress(this.getDestinationAddress());
        instance.setDestinationMask(this.getDestinationMask());
        instance.setProtocol(this.getProtocol());
        instance.setStartSourcePort(this.getStartSourcePort());
        instance.setEndSourcePort(this.getEndSourcePort());
        instance.setStartDestinationPort(this.getStartDestinationPort());
        instance.setEndDestinationPort(this.getEndDestinationPort());
        instance.setDscp(this.getDscp());
// The config is returned unsaved; this method never persists it.
return instance;
    }
}
