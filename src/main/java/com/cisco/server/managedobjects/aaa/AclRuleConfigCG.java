/*
 * Holds one ACL rule as configured on a device, built on DeviceObject. A rule has the ACL name, a
 * rule index, action and direction codes, source and destination addresses with masks as strings,
 * protocol, port ranges, DSCP and a hit counter. Every field has a getter and a setter that stores
 * input unchecked, so the MIN_/MAX_/DEFAULT_ constants are not enforced in this class.
 * propagatePartitionMask applies a mask and saves through ObjectManager, getObjectName labels the
 * rule by ACL name and index, and createTemplateObject copies the rule's settings into a new
 * AclRuleTemplate.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.AclRuleInterface;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AclRuleConfigCG extends DeviceObject implements AclRuleInterface {

	@Override
	public Class<?> getEntityClass() {
		return AclRuleConfig.class;
	}

	public static final String CLASSNAME = "AclRuleConfig";

    
    /**
     * The name limit is 32, but setAclName does not enforce it and also accepts null.
     */
    public static final int MAX_LENGTH_ACL_NAME = 32;
   /**
    * Rule indexes run from 1 to 64, yet ruleIndex starts at 0, so a rule whose index was never set
    * sits below that range.
    */
   public static final long MIN_RULE_INDEX = 1L;
  public static final long MAX_RULE_INDEX = 64L;
 /**
  * Action and direction use the same codes as AclIpProtocolMapTemplateCG: deny 0 and permit 1 with
  * deny as the default, and inbound 0, outbound 1 and any 2 with any as the default.
  */
 public static final int DEFAULT_RULE_ACTION = 0;
 public static final int ENUM_RULE_ACTION_DENY = 0;
 public static final int ENUM_RULE_ACTION_PERMIT = 1;
 public static final  int ENUM_RULE_ACTION__COUNT = 2;
 public static final int DEFAULT_DIRECTION = 2;
 public static final int ENUM_DIRECTION_INBOUND = 0;
 public static final int ENUM_DIRECTION_OUTBOUND = 1;
 public static final int ENUM_DIRECTION_ANY = 2;
 public static final  int ENUM_DIRECTION__COUNT = 3;
  public static final String DEFAULT_SOURCE_ADDRESS = "0.0.0.0";
  public static final String DEFAULT_SOURCE_MASK = "0.0.0.0";
  public static final String DEFAULT_DESTINATION_ADDRESS = "0.0.0.0";
  public static final String DEFAULT_DESTINATION_MASK = "0.0.0.0";
  /**
   * Protocol, port and DSCP limits and defaults repeat those of AclProtocolGroupTemplateCG:
   * protocol and DSCP default to 256, and ports cover 0..65535.
   */
  public static final int DEFAULT_PROTOCOL = 256;
   public static final long MIN_PROTOCOL = 0L;
  public static final long MAX_PROTOCOL = 256L;
  public static final int DEFAULT_START_SOURCE_PORT = 0;
   public static final long MIN_START_SOURCE_PORT = 0L;
  public static final long MAX_START_SOURCE_PORT = 65535L;
  public static final int DEFAULT_END_SOURCE_PORT = 65535;
   public static final long MIN_END_SOURCE_PORT = 0L;
  public static final long MAX_END_SOURCE_PORT = 65535L;
  public static final int DEFAULT_START_DESTINATION_PORT = 0;
   public static final long MIN_START_DESTINATION_PORT = 0L;
  public static final long MAX_START_DESTINATION_PORT = 65535L;
  public static final int DEFAULT_END_DESTINATION_PORT = 65535;
   public static final long MIN_END_DESTINATION_PORT = 0L;
  public static final long MAX_END_DESTINATION_PORT = 65535L;
  public static final int DEFAULT_DSCP = 256;
   public static final long MIN_DSCP = 0L;
  public static final long MAX_DSCP = 256L;
  
   protected String aclName = null;
	protected int ruleIndex = 0;
    protected int ruleAction = AclRuleConfigCG.DEFAULT_RULE_ACTION;
    protected int direction = AclRuleConfigCG.DEFAULT_DIRECTION;
    protected String sourceAddress = AclRuleConfigCG.DEFAULT_SOURCE_ADDRESS;
    protected String sourceMask = AclRuleConfigCG.DEFAULT_SOURCE_MASK;
    protected String destinationAddress = AclRuleConfigCG.DEFAULT_DESTINATION_ADDRESS;
    protected String destinationMask = AclRuleConfigCG.DEFAULT_DESTINATION_MASK;
    protected int protocol = AclRuleConfigCG.DEFAULT_PROTOCOL;
    protected int startSourcePort = AclRuleConfigCG.DEFAULT_START_SOURCE_PORT;
    protected int endSourcePort = AclRuleConfigCG.DEFAULT_END_SOURCE_PORT;
    protected int startDestinationPort = AclRuleConfigCG.DEFAULT_START_DESTINATION_PORT;
    protected int endDestinationPort = AclRuleConfigCG.DEFAULT_END_DESTINATION_PORT;
    protected int dscp = AclRuleConfigCG.DEFAULT_DSCP;
    /**
     * Hit counter, starting at 0; it is the one field createTemplateObject does not copy.
     */
    protected int aclRuleHits = 0;
    /**
     * Property names as strings, one for each field, each equal to its field name.
     */
    public static final String ACL_NAME = "aclName";
    public static final String RULE_INDEX = "ruleIndex";
    public static final String RULE_ACTION = "ruleAction";
    public static final String DIRECTION = "direction";
    public static final String SOURCE_ADDRESS = "sourceAddress";
    public static final String SOURCE_MASK = "sourceMask";
    public static final String DESTINATION_ADDRESS = "destinationAddress";
    public static final String DESTINATION_MASK = "destinationMask";
    public static final String PROTOCOL = "protocol";
    public static final String START_SOURCE_PORT = "startSourcePort";
    public static final String END_SOURCE_PORT = "endSourcePort";
    public static final String START_DESTINATION_PORT = "startDestinationPort";
    public static final String END_DESTINATION_PORT = "endDestinationPort";
    public static final String DSCP = "dscp";
    public static final String ACL_RULE_HITS = "aclRuleHits";
    
    

    
    
	/**
	 * Returns the name as stored, which is null if it was never set.
	 */
	public String getAclName() {
		return this.aclName;
	}
	/**
	 * @param name the aclName to set
	 */
	public void setAclName(String name) {
		this.aclName = name;
	}
	/**
	 * @return the ruleIndex
	 */
	public int getRuleIndex() {
		return this.ruleIndex;
	}
	/**
	 * @param ruleIndex the ruleIndex to set
	 */
	public void setRuleIndex(int ruleIndex) {
		// Stores any int, including values outside MIN_RULE_INDEX..MAX_RULE_INDEX.
		this.ruleIndex = ruleIndex;
	}
	/**
	 * @return the ruleAction
	 */
	public int getRuleAction() {
		return this.ruleAction;
	}
	/**
	 * @param ruleAction the ruleAction to set
	 */
	public void setRuleAction(int ruleAction) {
		this.ruleAction = ruleAction;
	}
	/**
	 * @return the direction
	 */
	public int getDirection() {
		return this.direction;
	}
	/**
	 * @param direction the direction to set
	 */
	public void setDirection(int direction) {
		// Any int is stored; values outside 0..2 are not rejected.
		this.direction = direction;
	}
	/**
	 * @return the sourceAddress
	 */
	public String getSourceAddress() {
		return this.sourceAddress;
	}
	/**
	 * @param sourceAddress the sourceAddress to set
	 */
	public void setSourceAddress(String sourceAddress) {
		// Accepts any string, so a value that is not a dotted address is stored as given.
		this.sourceAddress = sourceAddress;
	}
	/**
	 * @return the sourceMask
	 */
	public String getSourceMask() {
		return this.sourceMask;
	}
	/**
	 * @param sourceMask the sourceMask to set
	 */
	public void setSourceMask(String sourceMask) {
		this.sourceMask = sourceMask;
	}
	/**
	 * @return the destinationAddress
	 */
	public String getDestinationAddress() {
		return this.destinationAddress;
	}
	/**
	 * @param destinationAddress the destinationAddress to set
	 */
	public void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}
	/**
	 * @return the destinationMask
	 */
	public String getDestinationMask() {
		return this.destinationMask;
	}
	/**
	 * @param destinationMask the destinationMask to set
	 */
	public void setDestinationMask(String destinationMask) {
		this.destinationMask = destinationMask;
	}
	/**
	 * @return the protocol
	 */
	public int getProtocol() {
		return this.protocol;
	}
	/**
	 * @param protocol the protocol to set
	 */
	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
	/**
	 * @return the startSourcePort
	 */
	public int getStartSourcePort() {
		return this.startSourcePort;
	}
	/**
	 * @param startSourcePort the startSourcePort to set
	 */
	public void setStartSourcePort(int startSourcePort) {
		this.startSourcePort = startSourcePort;
	}
	/**
	 * @return the endSourcePort
	 */
	public int getEndSourcePort() {
		return this.endSourcePort;
	}
	/**
	 * @param endSourcePort the endSourcePort to set
	 */
	public void setEndSourcePort(int endSourcePort) {
		this.endSourcePort = endSourcePort;
	}
	/**
	 * @return the startDestinationPort
	 */
	public int getStartDestinationPort() {
		return this.startDestinationPort;
	}
	/**
	 * @param startDestinationPort the startDestinationPort to set
	 */
	public void setStartDestinationPort(int startDestinationPort) {
		this.startDestinationPort = startDestinationPort;
	}
	/**
	 * @return the endDestinationPort
	 */
	public int getEndDestinationPort() {
		return this.endDestinationPort;
	}
	/**
	 * @param endDestinationPort the endDestinationPort to set
	 */
	public void setEndDestinationPort(int endDestinationPort) {
		this.endDestinationPort = endDestinationPort;
	}
	/**
	 * @return the dscp
	 */
	public int getDscp() {
		return this.dscp;
	}
	/**
	 * @param dscp the dscp to set
	 */
	public void setDscp(int dscp) {
		this.dscp = dscp;
	}
	/**
	 * @return the aclRuleHits
	 */
	public int getAclRuleHits() {
		return this.aclRuleHits;
	}
	/**
	 * @param aclRuleHits the aclRuleHits to set
	 */
	public void setAclRuleHits(int aclRuleHits) {
		// Overwrites the count; there is no increment here, so any increase has to be computed by
		// the caller.
		this.aclRuleHits = aclRuleHits;
	}
    
    /* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// Runs the superclass propagation, then sets the mask here, then saves, so the stored rule
		// carries the mask.
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		ObjectManager om = ObjectManager.getInstance();
		// The cast requires saveObject to return an AclRuleConfigCG; any other type would throw
		// ClassCastException.
		AclRuleConfigCG mo = (AclRuleConfigCG) om.saveObject(this);
	}
	
	/** {@inheritDoc}
	 */
	@Override
	public String getObjectName() {
		StringBuilder buf = new StringBuilder();
		
    // The label is the prefix, the ACL name and the index joined by a slash; for example, name
    // acl1 with index 5 gives Access Control List acl1/5. A null name prints as null.
    buf.append("Access Control List ");
		buf.append(this.getAclName() );
 buf.append("/" + this.getRuleIndex());

		return buf.toString();
	}

	/**
	 * Builds a new AclRuleTemplate from this rule's current values, copying fourteen fields one by
	 * one through getters and setters. Neither aclRuleHits nor the DeviceObject state is copied.
	 */
	public AclRuleTemplate createTemplateObject(){
		// Each call returns a separate instance holding ints and Strings, so changing the template
		// later leaves this rule's fields as they were.
		AclRuleTemplate template = new AclRuleTemplate();
		template.setAclName(this.getAclName());
		template.setRuleIndex(this.getRuleIndex());
		template.setRuleAction(this.getRuleAction());
		template.setDirection(this.getDirection());
		template.setSourceAddress(this.getSourceAddress());
		template.setSourceMask(this.getSourceMask());
		template.setDestinationAddress(this.getDestinationAddress());
		template.setDestinationMask(this.getDestinationMask());
		template.setProtocol(this.getProtocol());
		template.setStartSourcePort(this.getStartSourcePort());
		template.setEndSourcePort(this.getEndSourcePort());
		template.setStartDestinationPort(this.getStartDestinationPort());
		template.setEndDestinationPort(this.getEndDestinationPort());
		template.setDscp(this.getDscp());		
		// The template is returned without being saved; nothing here passes it to ObjectManager.
		return template;
		
	}
}
