package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AclIpGroupTemplateCG
    extends ManagedObject implements AclIpGroupInterface
{
    /**
     * CLASSNAME and the string constants below name the class and its fields as strings, matching
     * the Java field names they stand beside.
     */
    public static final String CLASSNAME = "AclIpGroupTemplate";
    /**
     * Declared only; none of the setters in this class checks the group name length against it.
     */
    public static final int MAX_LENGTH_IP_GROUP_NAME = 32;
    public static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
    public static final String DEFAULT_NETWORK_MASK = "0.0.0.0";
    public static final boolean DEFAULT_IS_SYSTEM_DEFINED = false;
  protected String ipGroupName = null;
  protected String ipAddress = AclIpGroupTemplateCG.DEFAULT_IP_ADDRESS;
  protected String networkMask = AclIpGroupTemplateCG.DEFAULT_NETWORK_MASK;
  protected boolean isSystemDefined = AclIpGroupTemplateCG.DEFAULT_IS_SYSTEM_DEFINED;
    /**
     * Stays null until set or until the first getAssocSourceIpGroup call on an attached object
     * fills it with an empty list.
     */
    protected List<ManagedObject> lazyAssocSourceIpGroup;
    public final static String ASSOC_SOURCE_IP_GROUP = "lazyAssocSourceIpGroup";
    protected List<ManagedObject> lazyAssocDestinationIpGroup;
    public final static String ASSOC_DESTINATION_IP_GROUP = "lazyAssocDestinationIpGroup";
  public static final String IP_GROUP_NAME = "ipGroupName";
  public static final String IP_ADDRESS = "ipAddress";
  public static final String NETWORK_MASK = "networkMask";
  public static final String IS_SYSTEM_DEFINED = "isSystemDefined";

    @Override
    public Class<?> getEntityClass() {
        return AclIpGroupTemplate.class;
    }

    /**
    * lazyAssocSourceIpGroup getter method
    **/
    public List<ManagedObject> getLazyAssocSourceIpGroup() { return lazyAssocSourceIpGroup; }

    /**
    * lazyAssocSourceIpGroup setter method
    **/

    public void setLazyAssocSourceIpGroup (List<ManagedObject> aValue) {
        lazyAssocSourceIpGroup = aValue;
    }

    /**
    * assocSourceIpGroup getter method
    **/

    public List<ManagedObject> getAssocSourceIpGroup() {
        List<ManagedObject> assocSourceIpGroup;
        // A detached object reads its list through dereferenceCollection under
        // "assocSourceIpGroup" instead of the field.
        if (isDetached()) {
            assocSourceIpGroup = (List<ManagedObject>)dereferenceCollection("assocSourceIpGroup");
        } else {
            assocSourceIpGroup = getLazyAssocSourceIpGroup();
        }
        // A null result is replaced by an empty ArrayList written to the lazy field, so later
        // calls on an attached object return that same list.
        if (assocSourceIpGroup == null) {
            assocSourceIpGroup = new ArrayList<ManagedObject>();
            setLazyAssocSourceIpGroup(assocSourceIpGroup);
        }
        return assocSourceIpGroup;
    }

    /**
    * assocSourceIpGroup setter method
    **/

    public void setAssocSourceIpGroup(List<ManagedObject> aValue) {
        setLazyAssocSourceIpGroup(aValue);
    }

    /**
    * assocSourceIpGroup addToAssocSourceIpGroup method
    **/

    public void addToAssocSourceIpGroup(ManagedObject aValue) {

        // Mutates whatever list the getter returns; on the detached path a non-null dereferenced
        // list is not written back to the lazy field.
        getAssocSourceIpGroup().add(aValue);
    }

    /**
    * assocSourceIpGroup removeFromAssocSourceIpGroup method
    **/

    public void removeFromAssocSourceIpGroup(ManagedObject aValue) {

        getAssocSourceIpGroup().remove(aValue);
    }


    /**
    * lazyAssocDestinationIpGroup getter method
    **/
    public List<ManagedObject> getLazyAssocDestinationIpGroup() { return lazyAssocDestinationIpGroup; }

    /**
    * lazyAssocDestinationIpGroup setter method
    **/

    public void setLazyAssocDestinationIpGroup (List<ManagedObject> aValue) {
        lazyAssocDestinationIpGroup = aValue;
    }

    /**
    * assocDestinationIpGroup getter method
    **/

    public List<ManagedObject> getAssocDestinationIpGroup() {
        List<ManagedObject> assocDestinationIpGroup;
        // Same choice as the source list, using the name "assocDestinationIpGroup" for the
        // detached lookup.
        if (isDetached()) {
            assocDestinationIpGroup = (List<ManagedObject>)dereferenceCollection("assocDestinationIpGroup");
        } else {
            assocDestinationIpGroup = getLazyAssocDestinationIpGroup();
        }
        // The empty-list fallback also keeps addToAssocDestinationIpGroup and
        // removeFromAssocDestinationIpGroup from working on null.
        if (assocDestinationIpGroup == null) {
            assocDestinationIpGroup = new ArrayList<ManagedObject>();
            setLazyAssocDestinationIpGroup(assocDestinationIpGroup);
        }
        return assocDestinationIpGroup;
    }

    /**
    * assocDestinationIpGroup setter method
    **/

    public void setAssocDestinationIpGroup(List<ManagedObject> aValue) {
        setLazyAssocDestinationIpGroup(aValue);
    }

    /**
    * assocDestinationIpGroup addToAssocDestinationIpGroup method
    **/

    public void addToAssocDestinationIpGroup(ManagedObject aValue) {

        getAssocDestinationIpGroup().add(aValue);
    }

    /**
    * assocDestinationIpGroup removeFromAssocDestinationIpGroup method
    **/

    public void removeFromAssocDestinationIpGroup(ManagedObject aValue) {

        getAssocDestinationIpGroup().remove(aValue);
    }

  /**
   * Getter method for ipGroupName.
   * @return String value for ipGroupName.
   */
  public String getIpGroupName() {
    return ipGroupName;
  }

  /**
   * Setter method for ipGroupName.
   * @param aValue A new value for ipGroupName.
   */
  public void setIpGroupName(String aValue) {
    ipGroupName = aValue;
  }

  /**
   * Getter method for ipAddress.
   * @return String value for ipAddress.
   */
  public String getIpAddress() {
    return ipAddress;
  }

  /**
   * Setter method for ipAddress.
   * @param aValue A new value for ipAddress.
   */
  public void setIpAddress(String aValue) {
    ipAddress =  aValue;
  }

  /**
   * Getter method for networkMask.
   * @return String value for networkMask.
   */
  public String getNetworkMask() {
    return networkMask;
  }

  /**
   * Setter method for networkMask.
   * @param aValue A new value for networkMask.
   */
  public void setNetworkMask(String aValue) {
    networkMask = aValue;
  }

  /**
   * Getter method for isSystemDefined.
   * @return boolean value for isSystemDefined.
   */
  public boolean getIsSystemDefined() {
    return isSystemDefined;
  }

  /**
   * Setter method for isSystemDefined.
   * @param aValue A new value for isSystemDefined.
   */
  public void setIsSystemDefined(boolean aValue) {
    isSystemDefined = aValue;
  }

  @Override
  public void propagatePartitionMask(PartitionMask aPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
    // The base class propagates first, then this object takes the mask and saveObject stores it,
    // so the new mask is saved without the caller saving again.
    super.propagatePartitionMask(aPartitionMask);
    setPartitionMask(aPartitionMask);
        //manually save the update
        AclIpGroupTemplateCG updatedObject = (AclIpGroupTemplateCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName(){
        // Builds the display name as the label "IP Groups " followed by ipGroupName; a null name
        // appends the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append("IP Groups ");
        sb.append(this.getIpGroupName());
        return sb.toString();
    }
}
