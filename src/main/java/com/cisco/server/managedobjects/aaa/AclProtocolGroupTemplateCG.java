/*
 * Holds a reusable protocol group template: a name, a protocol value, source and destination port
 * ranges, a DSCP value and a list of associated managed objects. Scalar fields start at their
 * DEFAULT_ constants, and the setters store values without checking them against the MIN_/MAX_
 * constants. The list getter creates and stores an empty ArrayList when it finds null, and
 * addToAssocProtocolGroup and removeFromAssocProtocolGroup go through it, so they always work on a
 * non-null list. propagatePartitionMask sets the mask and saves through ObjectManager, and
 * getObjectName labels the group by its name.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AclProtocolGroupTemplateCG extends ManagedObject implements AclProtocolGroupInterface {

	@Override
	public Class<?> getEntityClass() {
		return AclProtocolGroupTemplate.class;
	}

	public static final String CLASSNAME = "AclProtocolGroupTemplate";

    
    /**
     * This is only a constant here; setProtocolGroupName stores a name of any length, including
     * null.
     */
    public static final int MAX_LENGTH_PROTOCOL_GROUP_NAME = 32;
  /**
   * Protocol and DSCP default to 256, the same as their MAX, while each port range defaults to its
   * widest span of start 0 and end 65535. The MIN/MAX constants are long, while the fields they
   * describe are int.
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
  
  /**
   * Starts as null; getAssocProtocolGroup replaces a null here with a new empty list and stores
   * it.
   */
  protected List<ManagedObject> lazyAssocProtocolGroup;
	protected String protocolGroupName = null;
    protected int protocol = AclProtocolGroupTemplateCG.DEFAULT_PROTOCOL;
    protected int startSourcePort = AclProtocolGroupTemplateCG.DEFAULT_START_SOURCE_PORT;
    protected int endSourcePort = AclProtocolGroupTemplateCG.DEFAULT_END_SOURCE_PORT;
    protected int startDestinationPort = AclProtocolGroupTemplateCG.DEFAULT_START_DESTINATION_PORT;
    protected int endDestinationPort = AclProtocolGroupTemplateCG.DEFAULT_END_DESTINATION_PORT;
    protected int dscp = AclProtocolGroupTemplateCG.DEFAULT_DSCP;

    public static final String ASSOC_PROTOCOL_GROUP = "lazyAssocProtocolGroup";
    public static final String PROTOCOL_GROUP_NAME = "protocolGroupName";
    public static final String PROTOCOL = "protocol";
    public static final String START_SOURCE_PORT = "startSourcePort";
    public static final String END_SOURCE_PORT = "endSourcePort";
    public static final String START_DESTINATION_PORT = "startDestinationPort";
    public static final String END_DESTINATION_PORT = "endDestinationPort";
    public static final String DSCP = "dscp";
    
    /**
     * @return the lazyAssocProtocolGroup
     */
	public List<ManagedObject> getLazyAssocProtocolGroup() {
        return lazyAssocProtocolGroup;
    }

    /**
     * @param lazyAssocProtocolGroup the lazyAssocProtocolGroup to set
     */
    public void setLazyAssocProtocolGroup(List<ManagedObject> lazyAssocProtocolGroup) {
        this.lazyAssocProtocolGroup = lazyAssocProtocolGroup;
    }
    
    
    /**
     * @return assocProtocolGroup
     */
    public  List<ManagedObject> getAssocProtocolGroup() {
    	// Detached objects resolve the collection by the name assocProtocolGroup, and attached
    	// ones use the field. The cast to List<ManagedObject> is unchecked, so the element types
    	// are not verified here.
    	List<ManagedObject> lObj = (isDetached()) ? (List<ManagedObject>) dereferenceCollection("assocProtocolGroup") : this.getLazyAssocProtocolGroup();     
        // A null from either source is replaced by a fresh ArrayList stored in the lazy field,
        // even when the object is detached, so a later call while attached returns that same list.
        if (lObj == null)
        {
            lObj = new ArrayList<ManagedObject>();
            this.setLazyAssocProtocolGroup(lObj);
        }

        return lObj;
    }

    /**
     * @param lObj the assocProtocolGroup to set
     */
    public  void setAssocProtocolGroup(List<ManagedObject> lObj) {
        this.setLazyAssocProtocolGroup(lObj);     
    }
    
    /**
     *  get list if null allocates new one
     * @param obj
     */
    public void addToAssocProtocolGroup(ManagedObject obj) {
        // Goes through the getter, so the first add creates the list; adding the same object twice
        // puts it in an ArrayList twice.
        this.getAssocProtocolGroup().add( obj );
    }
    public void removeFromAssocProtocolGroup(ManagedObject obj) {
        // Removes only the first equal element; an absent element leaves the list unchanged,
        // though the call may still allocate an empty list.
        this.getAssocProtocolGroup().remove( obj );
    }
    
	/**
	 * @return the protocolGroupName
	 */
	public String getProtocolGroupName() {
		return this.protocolGroupName;
	}
	/**
	 * @param protocolGroupName the protocolGroupName to set
	 */
	public void setProtocolGroupName(String protocolGroupName) {
		this.protocolGroupName = protocolGroupName;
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
    
    /* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		super.propagatePartitionMask(partitionMask);
		// The mask is set on this object after the superclass call and before saving, so the saved
		// record holds it.
		setPartitionMask(partitionMask);
		ObjectManager om = ObjectManager.getInstance();
		// The cast requires saveObject to return an AclProtocolGroupTemplateCG; any other type
		// would throw ClassCastException.
		AclProtocolGroupTemplateCG mo = (AclProtocolGroupTemplateCG) om.saveObject(this);
	}
	
	/** {@inheritDoc}
	 */
	@Override
	public String getObjectName() {
		StringBuilder buf = new StringBuilder();
		
    // Yields the prefix followed by the name, for example Protocol Groups web; a null name appends
    // the text null.
    buf.append("Protocol Groups ");
		buf.append(this.getProtocolGroupName() );

		return buf.toString();
	}

}
