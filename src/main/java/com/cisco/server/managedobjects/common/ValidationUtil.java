/*
 * Checks a ManagedObject's attribute values against the FieldMetadata that MetadataUtil supplies
 * for its metadata class, and throws ValidationException at the first bad value. Callers get the
 * shared instance from getInstance and then call a create or update entry point. That entry point
 * picks the creatable or updatable field list, reads each attribute from the object and passes it,
 * with its metadata, to validateAttribute. validateAttribute parses integer fields and tests them
 * against enum lists or min/max bounds, while string and password fields go through
 * validateStringFieldLength and then, by subtype, an IP, MAC or WEP key format check. Each failure
 * is logged through AesLogImpl before the exception is thrown, and the class keeps no state
 * besides the singleton.
 */
package com.cisco.server.managedobjects.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.util.StringValidator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** 
 ***************************************************************************
 * @file ValidationUtil.java
 * Class that implements common validations of the MO data.
 * 
 ***************************************************************************
 */
public class ValidationUtil implements CommonErrorCodes, 
    ManagedObjectsErrorCodes {

    /*************************************************************************
     * Constructor 
     ************************************************************************/

    private ValidationUtil() {
    }

    /*************************************************************************
     * Get instance of the singleton
     * @return ValidationUtil
     ************************************************************************/
    public synchronized static ValidationUtil getInstance() {
        // The instance is created lazily on the first call. Because the method is synchronized on
        // the class, two threads making that first call at once still share one instance, and
        // every later call returns the same object.
        if (instance == null) {
            instance = new ValidationUtil();
        }
        return instance;
    }

    /*************************************************************************
     * Validate all creatable attributes for the specified object. 
     * If invalid throw meaningful exception.
     * @param object
     * @throws InternalException
     * @throws ValidationException
     ************************************************************************/
    public void validateAttributesForCreate(ManagedObject object)
        throws InternalException, ValidationException {
        // The object's own metadata class name selects which field metadata applies, so objects of
        // different classes are checked against different rules.
        String metadataClassname = object.getMetadataClassname();
        List creatableFields = MetadataUtil.getCreatableFields(
            metadataClassname);
        // Only the creatable fields are checked; attributes outside that list are never read here.
        validateAttributes(object, metadataClassname, creatableFields);
    }

    /*************************************************************************
     * Validate all creatable attributes for the specified collection of objects
     * All of the objects are assumed to be of the same class.
     * If any object is invalid throw meaningful exception.
     * @param collection
     * @throws InternalException
     * @throws ValidationException
     ************************************************************************/
    public void validateAttributesForCreate(Collection collection)
        throws InternalException, ValidationException {
        // A null or empty collection returns at once with nothing checked, so no element is needed
        // to look up metadata.
        if (collection == null || collection.size() <= 0) {
            return;
        }

        // A separate iterator peeks at the first element only to learn the metadata class; every
        // element must be a ManagedObject or the cast throws ClassCastException.
        ManagedObject firstObject 
            = (ManagedObject) collection.iterator().next();
        String metadataClassname = firstObject.getMetadataClassname();
        // The field list is fetched once and reused for every element, so an element of a
        // different class is still checked against the first element's fields and class name.
        List creatableFields = MetadataUtil.getCreatableFields(
            metadataClassname);
        for (Iterator i = collection.iterator(); i.hasNext();) {
            ManagedObject object = (ManagedObject) i.next();
            // The loop stops at the first object that fails, and objects after it are not checked.
            validateAttributes(object, metadataClassname, creatableFields);
        }
    }

    /*************************************************************************
     * Validate all updatable attributes for the specified object. 
     * If invalid throw meaningful exception.
     * @param object
     * @throws InternalException
     * @throws ValidationException
     ************************************************************************/
    public void validateAttributesForUpdate(ManagedObject object)
        throws InternalException, ValidationException {
        // Same flow as the create variant, but MetadataUtil supplies the updatable fields, so a
        // field can be checked on update and skipped on create, or the other way round.
        String metadataClassname = object.getMetadataClassname();
        List updatableFields = MetadataUtil.getUpdatableFields(
            metadataClassname);
        validateAttributes(object, metadataClassname, updatableFields);
    }

    /*************************************************************************
     * Validate all updatable attributes for the specified collection of objects
     * All of the objects are assumed to be of the same class.
     * If any object is invalid throw meaningful exception.
     * @param collection
     * @throws InternalException
     * @throws ValidationException
     ************************************************************************/
    public void validateAttributesForUpdate(Collection collection)
        throws InternalException, ValidationException {
        // Null or empty input does nothing, as in the create variant.
        if (collection == null || collection.size() <= 0) {
            return;
        }

        ManagedObject firstObject 
            = (ManagedObject) collection.iterator().next();
        String metadataClassname = firstObject.getMetadataClassname();
        // The list is fetched once from the first element and applied to all, so the whole
        // collection is held to one class's updatable fields.
        List updatableFields = MetadataUtil.getUpdatableFields(
            metadataClassname);
        for (Iterator i = collection.iterator(); i.hasNext();) {
            ManagedObject object = (ManagedObject) i.next();
            // Any thrown exception ends the loop: earlier objects have already passed, and later
            // ones are never visited.
            validateAttributes(object, metadataClassname, updatableFields);
        }
    }

    /*************************************************************************
     * Validate specified list of fields in the specified object.
     * If invalid throw meaningful exception.
     * @param object
     * @param metadataClassname
     * @param fieldMetadataList
     * @throws InternalException
     * @throws ValidationException
     ************************************************************************/
    public void validateAttributes(ManagedObject object,
        final String metadataClassname,
        List fieldMetadataList)
        throws InternalException, ValidationException {
        // Fields are checked in list order and the first failure propagates, so the exception
        // always names the earliest bad field; the list must not be null.
        for (Iterator i = fieldMetadataList.iterator(); i.hasNext();) {
            FieldMetadata fieldMetadata = (FieldMetadata) i.next();
            // The value is looked up by fieldName; a null result means the attribute is unset, and
            // validateAttribute accepts it.
            Object value = object.getAttributeValue(fieldMetadata.fieldName);
            validateAttribute(metadataClassname, value, fieldMetadata);
        }
    }

    /*************************************************************************
     * Validate specified attribute.
     * If invalid throw meaningful exception.
     * @param metadataClassname
     * @param value
     * @param fieldMetadata
     * @throws ValidationException
     ************************************************************************/
    public void validateAttribute(final String metadataClassname, Object value,
        FieldMetadata fieldMetadata)
        throws ValidationException {

        // Do not validate fields that have not been set.
        if (value == null) {
            // A null value passes every rule, including enum and range, so an unset attribute can
            // never fail here.
            return;
        }

        // Use the label resource if present, otherwise the field name.
        String fieldName = fieldMetadata.fieldName;
        // The label goes into most messages, but the enum error below uses the raw fieldName
        // instead.
        String fieldLabel = (fieldMetadata.fieldLabelResource == null 
            ? fieldName : fieldMetadata.fieldLabelResource);

        // Integer field: check that it parses and lies within its bounds.
        if (fieldMetadata.fieldType == 1) {
            // The initial 0 only satisfies definite assignment; the catch always throws, so later
            // code always sees the parsed value.
            int value_int = 0;
            try {
                // Parsing goes through toString, so an Integer 42 and a String "42" both yield 42.
                // Inputs such as "4.2", " 42" with a leading space, or "2147483648" (past the int
                // range) throw and are rejected.
                value_int = Integer.parseInt(value.toString());
            } catch (Exception e) {
                AesLogImpl.getInstance().error3(AesLog.LOG_OBJ_MGR, 
                    "Invalid integer value", fieldLabel, value);
                // Any parse failure is reported as an illegal integer, with the class name, label
                // and original value as message arguments.
                throw new ValidationException(
                    "errors.MO-003.illegalValueForInteger",
                    new Object[] {metadataClassname, fieldLabel, value});
            }
            // Enum subtype: the value must be one of the valid enums.
            if (fieldMetadata.fieldSubType == 1) {
                // The enum check replaces the range check: when the subtype is 1, the min/max
                // bounds are not consulted even if checkRange is set.
                int[] validEnums = fieldMetadata.validEnums;
                boolean isValid = false;
                // This is a linear scan that stops at the first match, so an empty validEnums
                // array rejects every value. For example, validEnums {1, 2, 3} accepts 2 and
                // rejects 5.
                for (int i = 0; i < validEnums.length; i++) {
                    if (value_int == validEnums[i]) {
                        isValid = true;
                        break;
                    }
                }
                
                if (isValid == false) {
                    // Only fields without a device MIB attribute name are strict; a field tied to
                    // one logs a trace and accepts the unlisted value.
                    if (fieldMetadata.deviceMibAttributeName == null) {
                        AesLogImpl.getInstance().error3(AesLog.LOG_OBJ_MGR, 
                            "Value not valid enum", fieldName, value);
                        throw new ValidationException(
                            "errors.MO-004.unsupportedEnumValue",
                            new Object[] {metadataClassname, 
                                fieldName, value});                        
                    } else {
                        // Device MIB attributes may hold other enum values.
                        AesLogImpl.getInstance().trace3(AesLog.LOG_OBJ_MGR, 
                        	"Allowing value not valid enum", 
                        	fieldName, value);
                    }
                }
            } else if (fieldMetadata.checkRange == true) {
                // The bounds are long and value_int is widened for the comparison, so a bound
                // beyond the int range still compares correctly.
                long minValue = fieldMetadata.minValue;
                long maxValue = fieldMetadata.maxValue;
                // With minValue 1 and maxValue 100, a value of 0 fails here and 101 fails the next
                // check, while 1 and 100 both pass.
                if (value_int < minValue) {
                    if (fieldMetadata.deviceMibAttributeName == null) {
                        AesLogImpl.getInstance().error3(AesLog.LOG_OBJ_MGR, 
                            "Value less than min", value, fieldLabel);
                        // The message arguments are the two bounds, not the offending value, which
                        // appears only in the log line.
                        throw new ValidationException(
                            "errors.MO-005.integerValueLessThanMin",
                            new Object[] {metadataClassname, 
                                fieldLabel, 
                                new Long(minValue), 
                                new Long(maxValue)});
                    } else {
                    	// Device MIB attributes may be out of range.
                    	AesLogImpl.getInstance().trace3(AesLog.LOG_OBJ_MGR, 
                    		"Allowing value less than min", value, fieldLabel);
                    }
                }
                // For a device MIB field this test only traces, as the minimum test does, so an
                // out-of-range value is accepted.
                if (value_int > maxValue) {
                    if (fieldMetadata.deviceMibAttributeName == null) {
                        AesLogImpl.getInstance().error3(AesLog.LOG_OBJ_MGR, 
                            "Value greater than max", value, fieldLabel);
                        throw new ValidationException(
                            "errors.MO-006.integerValueGreaterThanMax",
                            new Object[] {metadataClassname, 
                                fieldLabel, 
                                new Long(minValue), 
                                new Long(maxValue)});
                    } else {
                    // Device MIB attributes may be out of range.
                	AesLogImpl.getInstance().trace3(AesLog.LOG_OBJ_MGR, 
                		"Allowing value greater than max", value, fieldLabel);
                    }
                }
            }
        }
        // String or password field types.
        if ((fieldMetadata.fieldType == 3) 
            || (fieldMetadata.fieldType == 11)) {
            // Field types 3 and 11 require the value to be a String; any other object makes this
            // cast throw ClassCastException. Integer-type fields never reach this block, and
            // fields of any other type pass with no checks at all.
            String value_string = (String) value;

            // Empty strings are accepted when the field allows them.
            if (fieldMetadata.allowsEmpty == true
                && (value_string == null || value_string.length() == 0)) {
                // An empty value in a field that allows it skips both the length check and the
                // format check. When allowsEmpty is false, "" still reaches them and the format
                // validators decide.
                return;
            }
            // Length is checked before format, so an over-long IP string reports the length error
            // rather than the format error.
            validateStringFieldLength(metadataClassname, 
                value, fieldMetadata);
            // Subtypes 2 and 7 hold IP addresses, 3 MAC addresses,
            // 4 WEP key types.
            if ((fieldMetadata.fieldSubType == 2)
                || (fieldMetadata.fieldSubType == 7)) {
        		// The format rules live in StringValidator. A false result is logged with the
        		// value and reported with only the class name and label.
        		if (!StringValidator.validateIpAddressString(value_string)) {
                    AesLogImpl.getInstance().error3(AesLog.LOG_OBJ_MGR, 
                        "Invalid IP address format", value_string, fieldLabel);
                    throw new ValidationException(
                        "errors.MO-008.stringValueInvalidIP",
                        new Object[] {metadataClassname, 
                            fieldLabel});
        		}
            } else if (fieldMetadata.fieldSubType == 3) {
        		// At most one format validator runs per value; subtypes other than 2, 3, 4 and 7
        		// get only the length check.
        		if (!StringValidator.validateMacAddressString(value_string)) {
                    AesLogImpl.getInstance().error3(AesLog.LOG_OBJ_MGR, 
                        "Invalid MAC address format", 
                        value_string, 
                        fieldLabel);
                    throw new ValidationException(
                        "errors.MO-009.stringValueInvalidMacAddress",
                        new Object[] {metadataClassname, fieldLabel});
                }
            } else if (fieldMetadata.fieldSubType == 4) {
        		// This is the last format branch; when it passes, the method returns normally and
        		// the value is accepted.
        		if (!StringValidator.validateWepKeyTypeString(value_string)) {
                    AesLogImpl.getInstance().error3(AesLog.LOG_OBJ_MGR, 
                        "Invalid wep key format", 
                        value_string, 
                        fieldLabel);
                    throw new ValidationException(
                        "errors.MO-010.stringValueInvalidWepkeytype",
                        new Object[] {metadataClassname, fieldLabel});
                }
            }
        }
    }

    /*************************************************************************
     * Validate that the length of the specified string field is within
     * max length.
     * If invalid throw meaningful exception.
     * @param metadataClassname
     * @param value
     * @param fieldMetadata
     * @throws ValidationException
     ************************************************************************/
    public void validateStringFieldLength(final String metadataClassname, 
            Object value, FieldMetadata fieldMetadata)
            throws ValidationException {

        // Do not validate fields that have not been set.
        if (value == null) {
            // Null means unset, as in validateAttribute. Because this method is public, it repeats
            // the null and type checks for direct callers.
            return;
        }
        // String or password field types.
        if ((fieldMetadata.fieldType == 3) 
            || (fieldMetadata.fieldType == 11)) {
            // Only types 3 and 11 reach this point, so other field types return with no length
            // test; the value must be a String for this cast.
            String value_string = (String) value;

            String fieldLabel = getFieldLabel(fieldMetadata);
            
            // Apply the max length when size or range checking is enabled;
            // a length equal to the max is accepted.
            if (fieldMetadata.checkSize || fieldMetadata.checkRange) {
                // With maxLength 32, a 33-character string throws MO-007 while a 32-character one
                // passes. If neither checkSize nor checkRange is set, any length is accepted.
                if (value_string.length() > fieldMetadata.maxLength) {
                    AesLogImpl.getInstance().error3(AesLog.LOG_OBJ_MGR, 
                        "Field exceeds max len", value_string, fieldLabel);
                    // The max length is passed as a message argument along with the class name and
                    // label.
                    throw new ValidationException(
                        "errors.MO-007.stringValueTooLong",
                        new Object[] {metadataClassname, 
                            fieldLabel, new Integer(fieldMetadata.maxLength)});
                }
            }
        }
    }
    /*************************************************************************
     * Return field label for the given field 
     * @param fieldMetadata
     * @return label resource if present, otherwise the field name
     ************************************************************************/
    private String getFieldLabel(FieldMetadata fieldMetadata) {
        String fieldName = fieldMetadata.fieldName;
        // This is the same label rule that validateAttribute computes inline.
        return (fieldMetadata.fieldLabelResource == null ? fieldName
            : fieldMetadata.fieldLabelResource);
    }
    /*************************************************************** 
     * instance of this singleton
     ***************************************************************/
    private static ValidationUtil instance = null;
}
