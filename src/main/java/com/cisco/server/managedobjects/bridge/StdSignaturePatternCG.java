/*
 * Describes one pattern of a standard signature: its precedence and pattern index, an offset with
 * the point it counts from, and a string pattern with its mask. The fields are plain values read
 * and written through accessors. propagatePartitionMask runs the parent handling, then sets and
 * saves the mask, with no children of its own to walk. getObjectName labels the pattern by device
 * address, precedence and pattern index.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.PatternIf;

public abstract class StdSignaturePatternCG extends DeviceObject
	implements PatternIf {

   /* Class name */
   public static final String CLASSNAME = "StdSignaturePattern";

   /**
    * The class is abstract, so persistence is pointed at the concrete subclass
    * StdSignaturePattern.
    */
   @Override
   public Class<?> getEntityClass() {
      return StdSignaturePattern.class;
   }

   /* Enumerations */
   // Enum values for offsetStart
   public static final int ENUM_OFFSET_START_START_FRAME = 0;
   public static final int ENUM_OFFSET_START_START_FRAME_BODY = 1;
   /**
    * Values start at 0, so the count 2 is one past the highest valid value.
    */
   public static final int ENUM_OFFSET_START__COUNT = 2;

   /* bounds */
   public static final int MAX_LENGTH_STRING_PATTERN = 62;
   /**
    * Both limits are 62; the setters below store stringPattern and mask as given without checking
    * them.
    */
   public static final int MAX_LENGTH_MASK = 62;



   /**
    * Precedence and patternIndex form the last two parts of the object name, so together they are
    * what tells patterns on one device apart in that label.
    */
   protected int precedence = 0;
   protected int patternIndex = 0;
   protected int offset = 0;
   protected String stringPattern = null;
   protected String mask = null;
   /**
    * Zero is ENUM_OFFSET_START_START_FRAME, so a new pattern starts with that choice until set
    * otherwise.
    */
   protected int offsetStart = 0;

   /* Getters/Setters */
   public int getPrecedence()
   {
      return precedence;
   }

   public void setPrecedence(int val) {
      this.precedence = val;
   }

   public int getPatternIndex()
   {
      return patternIndex;
   }

   public void setPatternIndex(int val) {
      this.patternIndex = val;
   }

   public int getOffset()
   {
      return offset;
   }

   public void setOffset(int val) {
      this.offset = val;
   }

   public String getStringPattern()
   {
      return stringPattern;
   }

   public void setStringPattern(String val) {
      this.stringPattern = val;
   }

   public String getMask()
   {
      return mask;
   }

   public void setMask(String val) {
      this.mask = val;
   }

   public int getOffsetStart()
   {
      return offsetStart;
   }

   public void setOffsetStart(int val) {
      this.offsetStart = val;
   }

   @Override
   public void propagatePartitionMask(PartitionMask parentPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
       super.propagatePartitionMask(parentPartitionMask);

       setPartitionMask(parentPartitionMask);
       // Saving after super means the mask written is the parent's mask that was just set.
       StdSignaturePatternCG result = (StdSignaturePatternCG)ObjectManager.getInstance().saveObject(this);

   }   





   /* Constrained names (MO Names) */
   public static final String PRECEDENCE = "precedence";
   public static final String PATTERN_INDEX = "patternIndex";
   public static final String OFFSET = "offset";
   public static final String STRING_PATTERN = "stringPattern";
   public static final String MASK = "mask";
   public static final String OFFSET_START = "offsetStart";
   
   
   @Override
   public String getObjectName() {
		StringBuilder name = new StringBuilder();
	        name.append("StdSignaturePattern ");
	   	    name.append(this.getDeviceIpAddress());
	   	 	name.append("/" + this.getPrecedence());
	   	 	// Example: precedence 3 and patternIndex 2 give "StdSignaturePattern <device
	   	 	// address>/3/2".
	   	 	name.append("/" + this.getPatternIndex());

	   	    return name.toString();
   } 
   
   
}
