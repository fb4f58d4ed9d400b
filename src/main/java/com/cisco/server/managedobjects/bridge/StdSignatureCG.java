/*
 * Describes a standard signature on a device: its precedence, name, frame type, action, state,
 * timing and MAC settings, plus a list of StdSignaturePattern children. The children list is read
 * through getStdSignaturePatterns, which takes it from dereferenceCollection when the object is
 * detached and from the lazy field otherwise, and never hands back null. propagatePartitionMask
 * sets and saves this object's mask, then asks ConfigurationService for the saved object's pattern
 * children and passes the same parent mask to each. getObjectName labels the signature by device
 * address and precedence.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SignatureIf;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

public abstract class StdSignatureCG extends DeviceObject
	implements SignatureIf {

   /* Class name */
   public static final String CLASSNAME = "StdSignature";

   /**
    * The class is abstract, so persistence is pointed at the concrete subclass StdSignature.
    */
   @Override
   public Class<?> getEntityClass() {
      return StdSignature.class;
   }

   /* Enumerations */
   // Enum values for frameType
   public static final int ENUM_FRAME_TYPE_MANAGEMENT = 0;
   public static final int ENUM_FRAME_TYPE_DATA = 1;
   /**
    * These enums start at 0, so each __COUNT is one past the highest valid value, e.g. frame types
    * 0 and 1 with a count of 2.
    */
   public static final int ENUM_FRAME_TYPE__COUNT = 2;

   // Enum values for action
   public static final int ENUM_ACTION_NONE = 0;
   public static final int ENUM_ACTION_REPORT = 1;
   public static final int ENUM_ACTION_CONTAIN = 2;
   public static final int ENUM_ACTION_EXCLUDE = 3;
   public static final int ENUM_ACTION__COUNT = 4;

   // Enum values for state
   public static final int ENUM_STATE_DISABLED = 0;
   public static final int ENUM_STATE_ENABLED = 1;
   public static final int ENUM_STATE__COUNT = 2;

   // Enum values for configType
   public static final int ENUM_CONFIG_TYPE_PATTERN = 0;
   public static final int ENUM_CONFIG_TYPE_PROTOCOL = 1;
   public static final int ENUM_CONFIG_TYPE__COUNT = 2;

   // Default value for enable
   public static final boolean DEFAULT_ENABLE = true;

   //Enum values for macInfo
   public static final int ENUM_MAC_INFO_ALL = 0;
   public static final int ENUM_MAC_INFO_INDIVIDUAL = 1;
   public static final int ENUM_MAC_INFO_BOTH = 2;
   public static final int ENUM_MAC_INFO__COUNT = 3;

   /* Constrainted Attributes */
   public static final int MAX_LENGTH_SIGNATURE_NAME = 20;
   /**
    * The setters in this class store signatureName and descr as given and do not check them
    * against either length limit.
    */
   public static final int MAX_LENGTH_DESCR = 100;


   /**
    * Backing list for the pattern children while attached; it may stay null until
    * getStdSignaturePatterns first creates it.
    */
   private List<ManagedObject> lazyStdSignaturePatterns;

   protected int precedence = 0;
   protected String signatureName = null;
   protected String descr = null;
   /**
    * The zero defaults pick the first value of each enum: frameType MANAGEMENT, action NONE, state
    * DISABLED, configType PATTERN and, below, macInfo ALL.
    */
   protected int frameType = 0;
   protected int action = 0;
   protected int state = 0;
   protected int frequency = 0;
   protected int quietTime = 0;
   protected int version = 0;
   protected int configType = 0;
   /**
    * Starts true while state starts at ENUM_STATE_DISABLED; nothing here ties the two fields
    * together.
    */
   protected boolean enable = DEFAULT_ENABLE;
   protected int macInfo  = 0;
   protected int macFreq = 0;
   protected int interval = 0;





   /* Getters/Setters */

   public List<ManagedObject> getLazyStdSignaturePatterns()
   {
      return lazyStdSignaturePatterns;
   }

   public void setLazyStdSignaturePatterns(List<ManagedObject> val) {
      this.lazyStdSignaturePatterns = val;
   }

   @SuppressWarnings({"unchecked"})
   public List<ManagedObject> getStdSignaturePatterns()
   {
      List<ManagedObject> localList = null;
      // A detached object reads its children through dereferenceCollection under the name
      // StdSignaturePatterns, while an attached one reads the lazy field directly.
      if (isDetached())
         localList = dereferenceCollection("StdSignaturePatterns");
      else
         localList = getLazyStdSignaturePatterns();
      // An empty list replaces null and is stored in the lazy field, in the detached case as well,
      // so later calls and add/remove all work on that same list.
      if (localList == null) {
         localList = new ArrayList<ManagedObject>();
         setLazyStdSignaturePatterns(localList);
      }
      return localList;
   }

   /**
    * Replaces the list reference outright; null is accepted, and the next getter call then
    * substitutes a new empty list.
    */
   public void setStdSignaturePatterns(List<ManagedObject> val) {
      setLazyStdSignaturePatterns(val);
   }

   public void addToStdSignaturePatterns(ManagedObject val) {
      // Going through the getter means adding to an object with no list yet first creates one.
      getStdSignaturePatterns().add(val);
   }

   public void removeFromStdSignaturePatterns(ManagedObject val) {
      // Removes the first equal element only; removing an absent one leaves the list unchanged.
      getStdSignaturePatterns().remove(val);
   }


   public int getPrecedence()
   {
      return precedence;
   }

   public void setPrecedence(int val) {
      this.precedence = val;
   }

   public String getSignatureName()
   {
      return signatureName;
   }

   public void setSignatureName(String val) {
      this.signatureName = val;
   }

   public String getDescr()
   {
      return descr;
   }

   public void setDescr(String val) {
      this.descr = val;
   }

   public int getFrameType()
   {
      return frameType;
   }

   public void setFrameType(int val) {
      this.frameType = val;
   }

   public int getAction()
   {
      return action;
   }

   public void setAction(int val) {
      this.action = val;
   }

   public int getState()
   {
      return state;
   }

   public void setState(int val) {
      this.state = val;
   }

   public int getFrequency()
   {
      return frequency;
   }

   public void setFrequency(int val) {
      this.frequency = val;
   }

   public int getQuietTime()
   {
      return quietTime;
   }

   public void setQuietTime(int val) {
      this.quietTime = val;
   }

   public int getVersion()
   {
      return version;
   }

   public void setVersion(int val) {
      this.version = val;
   }

   public int getConfigType()
   {
      return configType;
   }

   public void setConfigType(int val) {
      this.configType = val;
   }

   public boolean getEnable()
   {
      return enable;
   }

   public void setEnable(boolean val) {
      this.enable = val;
   }

   public int getMacInfo()
   {
      return macInfo;
   }

   public void setMacInfo(int val) {
      this.macInfo = val;
   }

   public int getMacFreq()
   {
      return macFreq;
   }


   public void setMacFreq(int val) {
      this.macFreq = val;
   }

   public int getInterval()
   {
      return interval;
   }


   public void setInterval(int val) {
      this.interval = val;
   }

   @SuppressWarnings({"unchecked"})
   @Override
   public void propagatePartitionMask(PartitionMask parentPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
       super.propagatePartitionMask(parentPartitionMask);

       setPartitionMask(parentPartitionMask);
       // The saved instance, not this one, is what ConfigurationService is asked for children of.
       StdSignatureCG result = (StdSignatureCG)ObjectManager.getInstance().saveObject(this);

       // Each StdSignaturePattern child gets the parent's mask rather than this object's, so
       // signature and patterns end with one mask, and each child saves itself in turn.
       for (StdSignaturePattern child : ConfigurationService.getInstance().getChildrenObjects(result, StdSignaturePattern.class)) {
       	child.propagatePartitionMask(parentPartitionMask);
       }
   }   
   



   /* Constrained names (MO Names) */
   public static final String STD_SIGNATURE_PATTERNS = "lazyStdSignaturePatterns";

   /**
    * These strings equal the field names and must change with them; STD_SIGNATURE_PATTERNS above
    * names the lazy field, not the collection name the getter passes to dereferenceCollection.
    */
   public static final String PRECEDENCE = "precedence";
   public static final String SIGNATURE_NAME = "signatureName";
   public static final String DESCR = "descr";
   public static final String FRAME_TYPE = "frameType";
   public static final String ACTION = "action";
   public static final String STATE = "state";
   public static final String FREQUENCY = "frequency";
   public static final String QUIET_TIME = "quietTime";
   public static final String VERSION = "version";
   public static final String CONFIG_TYPE = "configType";
   public static final String ENABLE = "enable";
   public static final String MAC_INFO = "macInfo";
   public static final String MAC_FREQ = "macFreq";
   public static final String INTERVAL = "interval";

   @Override
   public String getObjectName() {
		StringBuilder name = new StringBuilder();
	        name.append("Standard Signature ");
	   	    name.append(this.getDeviceIpAddress());
	   	 	// Example: precedence 3 gives "Standard Signature <device address>/3"; signatureName
	   	 	// is not part of the label, so on one device only precedence tells two signatures
	   	 	// apart.
	   	 	name.append("/" + this.getPrecedence());

	   	    return name.toString();
   }
   
   
}
