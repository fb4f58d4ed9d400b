/*
 * Holds one ACL mapping template entry that links an ACL template to a protocol group template and
 * to source and destination IP group templates, with a sequence number, a direction and a
 * permit/deny action stored as ints. Each association has a lazy field with plain accessors, plus
 * a public getter. While the object is attached, that getter returns the field; once isDetached()
 * is true, it looks the object up by name through dereferenceObject. The public association
 * setters only ever write the lazy field. propagatePartitionMask applies a mask to this object and
 * saves it through the ObjectManager singleton, and getObjectName builds a slash-separated label.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AclIpProtocolMapTemplateCG extends ManagedObject implements AclIpProtocolMapInterface {

	@Override
	public Class<?> getEntityClass() {
		return AclIpProtocolMapTemplate.class;
	}

	public static final String CLASSNAME = "AclIpProtocolMapTemplate";

   
    /**
     * Backing fields for the four associations, all starting as null. While the object is
     * attached, the public getAssoc getters return these as they are.
     */
    protected AclTemplate lazyAssocAclTemplate;
    protected AclProtocolGroupTemplate lazyAssocProtocolGroup;
    protected AclIpGroupTemplate lazyAssocDestinationIpGroup;
    protected AclIpGroupTemplate lazyAssocSourceIpGroup;
    /**
     * Direction codes are 0 inbound, 1 outbound and 2 any, with __COUNT giving the number of codes
     * (3); the default of 2 selects any.
     */
    public static final int DEFAULT_DIRECTION = 2;
 public static final int ENUM_DIRECTION_INBOUND = 0;
 public static final int ENUM_DIRECTION_OUTBOUND = 1;
 public static final int ENUM_DIRECTION_ANY = 2;
 public static final  int ENUM_DIRECTION__COUNT = 3;
 
 /**
  * Rule action codes are 0 deny and 1 permit, with a count of 2; the default of 0 makes a new
  * entry deny.
  */
 public static final int DEFAULT_RULE_ACTION = 0;
 public static final int ENUM_RULE_ACTION_DENY = 0;
 public static final int ENUM_RULE_ACTION_PERMIT = 1;
 public static final  int ENUM_RULE_ACTION__COUNT = 2;
 
	/**
	 * These are plain int state, and the setters below store any value as given, so nothing in
	 * this class keeps direction within 0..2 or ruleAction within 0..1.
	 */
	protected int sequence = 0;
    protected int direction = DEFAULT_DIRECTION;
    protected int ruleAction = DEFAULT_RULE_ACTION;

    /**
     * Property names as strings; the ASSOC_ ones equal the lazy field names, not the assocX names
     * passed to dereferenceObject.
     */
    public static final String ASSOC_ACL_TEMPLATE = "lazyAssocAclTemplate";
    public static final String ASSOC_PROTOCOL_GROUP = "lazyAssocProtocolGroup";
    public static final String ASSOC_DESTINATION_IP_GROUP = "lazyAssocDestinationIpGroup";
    public static final String ASSOC_SOURCE_IP_GROUP = "lazyAssocSourceIpGroup";
    public static final String SEQUENCE = "sequence";
    public static final String DIRECTION = "direction";
    public static final String RULE_ACTION = "ruleAction";
    
    /**
     * @return the lazyAssocAclTemplate
     */
    public AclTemplate getLazyAssocAclTemplate() {
        return lazyAssocAclTemplate;
    }

    /**
     * @param lazyAssocAclTemplate the lazyAssocAclTemplate to set
     */
    public void setLazyAssocAclTemplate(AclTemplate lazyAssocAclTemplate) {
        this.lazyAssocAclTemplate = lazyAssocAclTemplate;
    }
    
    
    /**
     * @return assocAclTemplate
     */
    public  AclTemplate getAssocAclTemplate() {
        // When detached, the field is bypassed and the object is looked up under the name
        // assocAclTemplate; otherwise the field is returned as is, which may be null.
        return (isDetached()) ? (AclTemplate) dereferenceObject("assocAclTemplate") : this.getLazyAssocAclTemplate();     
    }

    /**
     * @param obj the assocAclTemplate to set
     */
    public  void setAssocAclTemplate(AclTemplate obj) {
        // Writes only the lazy field, whatever isDetached() reports.
        this.setLazyAssocAclTemplate(obj);     
    }
    

    /**
     * @return the lazyAssocProtocolGroup
     */
    public AclProtocolGroupTemplate getLazyAssocProtocolGroup() {
        return lazyAssocProtocolGroup;
    }

    /**
     * @param lazyAssocProtocolGroup the lazyAssocProtocolGroup to set
     */
    public void setLazyAssocProtocolGroup(AclProtocolGroupTemplate lazyAssocProtocolGroup) {
        this.lazyAssocProtocolGroup = lazyAssocProtocolGroup;
    }
    
    
    /**
     * @return assocProtocolGroup
     */
    public  AclProtocolGroupTemplate getAssocProtocolGroup() {
        return (isDetached()) ? (AclProtocolGroupTemplate) dereferenceObject("assocProtocolGroup") : this.getLazyAssocProtocolGroup();     
    }

    /**
     * @param obj the assocProtocolGroup to set
     */
    public  void setAssocProtocolGroup(AclProtocolGroupTemplate obj) {
        this.setLazyAssocProtocolGroup(obj);     
    }
    

    /**
     * @return the lazyAssocDestinationIpGroup
     */
    public AclIpGroupTemplate getLazyAssocDestinationIpGroup() {
        return lazyAssocDestinationIpGroup;
    }

    /**
     * @param lazyAssocDestinationIpGroup the lazyAssocDestinationIpGroup to set
     */
    public void setLazyAssocDestinationIpGroup(AclIpGroupTemplate lazyAssocDestinationIpGroup) {
        this.lazyAssocDestinationIpGroup = lazyAssocDestinationIpGroup;
    }
    
    
    /**
     * @return assocDestinationIpGroup
     */
    public  AclIpGroupTemplate getAssocDestinationIpGroup() {
        // Source and destination share the AclIpGroupTemplate type, so each getter must keep its
        // own lookup name, here assocDestinationIpGroup.
        return (isDetached()) ? (AclIpGroupTemplate) dereferenceObject("assocDestinationIpGroup") : this.getLazyAssocDestinationIpGroup();     
    }

    /**
     * @param obj the assocDestinationIpGroup to set
     */
    public  void setAssocDestinationIpGroup(AclIpGroupTemplate obj) {
        this.setLazyAssocDestinationIpGroup(obj);     
    }
    

    /**
     * @return the lazyAssocSourceIpGroup
     */
    public AclIpGroupTemplate getLazyAssocSourceIpGroup() {
        return lazyAssocSourceIpGroup;
    }

    /**
     * @param lazyAssocSourceIpGroup the lazyAssocSourceIpGroup to set
     */
    public void setLazyAssocSourceIpGroup(AclIpGroupTemplate lazyAssocSourceIpGroup) {
        this.lazyAssocSourceIpGroup = lazyAssocSourceIpGroup;
    }
    
    
    /**
     * @return assocSourceIpGroup
     */
    public  AclIpGroupTemplate getAssocSourceIpGroup() {
        return (isDetached()) ? (AclIpGroupTemplate) dereferenceObject("assocSourceIpGroup") : this.getLazyAssocSourceIpGroup();     
    }

    /**
     * @param obj the assocSourceIpGroup to set
     */
    public  void setAssocSourceIpGroup(AclIpGroupTemplate obj) {
        this.setLazyAssocSourceIpGroup(obj);     
    }


	/**
	 * @return the sequence
	 */
	public int getSequence() {
		return this.sequence;
	}
	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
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
		this.direction = direction;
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
    
    /* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The order is superclass propagation first, then the mask on this object, then the save,
		// so the persisted state carries the new mask.
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		ObjectManager om = ObjectManager.getInstance();
		// The cast requires saveObject to return an instance of this class; any other type would
		// throw ClassCastException.
		AclIpProtocolMapTemplateCG mo = (AclIpProtocolMapTemplateCG) om.saveObject(this);
	}
	
	/** {@inheritDoc}
	 */
	@Override
	public String getObjectName() {
		StringBuilder buf = new StringBuilder();
		
    // The label is the prefix, then the getAssociated values for ACL template, source IP group,
    // destination IP group and protocol group, then direction and action, separated by slashes;
    // with default direction and action it ends in /2/0. These use the getAssociated methods, not
    // the getAssoc getters above.
    buf.append("AclIpProtocolMapTemplate ");
    	buf.append(this.getAssociatedAclTemplate() );
		buf.append("/" + this.getAssociatedSourceIpGroup());
		buf.append("/" + this.getAssociatedDestinationIpGroup());
		buf.append("/" + this.getAssociatedProtocolGroup());
		buf.append("/" + this.getDirection());
		buf.append("/" + this.getRuleAction());

		return buf.toString();
	}

}
