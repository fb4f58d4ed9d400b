package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassSnmpContextNameIf;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.services.MediationService;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Generic superclass for objects that execute an SNMP Get operation on a device.
 * 
 * <p>This class requires implementation of the following methods:
 * <ul>
 * <li>{@link #getResponseErrorObjectKey()}
 * <li>{@link #getResponseLength(org.snmp4j.PDU, int)}
 * <li>{@link #shouldProcessVarBind(org.snmp4j.smi.VariableBinding, int)}
 * <li>{@link #handleMissingResponseVarBind(java.lang.String)}
 * <li>{@link #storeResponseVarBind(int, org.snmp4j.smi.VariableBinding)}
 * <li>{@link #processDoneAttributes(java.util.Set)}
 * <li>{@link #createRequestPdu(boolean, int, int)}
 * </ul>
 */

public abstract class GetOperation extends MediationOperation {

    /**
     * Used when the caller does not know the class name of the operation
     * being performed (generic getAttributes for example).
     */
    protected String defaultClassName;

    /**
     * Upper bound on varbinds per request PDU. performGetOperation splits the list into fragments
     * of at most this many, so it must be at least 1 or the fragment loop never advances.
     */
    protected int maxVarBindsPerPdu;

    /**
     * Allow the NoSuchName error to be returned from the device.
     * For such an error the appropriate attribute is simply removed
     * from the attribute list for the class.
     */
    protected boolean allowSparse;

    /**
     * The initial number of attributes found before any error handling
     * is applied.
     */
    protected int totalAttributes;

    /**
     * When dealing with retry after the device returns an error,
     * we need to know what attributes to request. This list
     * tells us. Each entry is an index into the columnOids and
     * devAttributes arrays.
     */
    protected List<Integer> attributeIndexes;

    /**
     * Array of supported metadata for the class being operated on.
     * The only element is null when rowStatusOnly is true.
     */
    protected FieldMetadata[] attributes;

    /**
     * Array of supported SNMP device metadata for the class being operated on.
     */
    protected FieldSnmpMetadata[] devAttributes;

    /**
     * Array of complete Oids to be used to retrieve values from the device.
     * This array will always be populated. On a row class get where no
     * attributes are found, this array will contain only one element;
     * that element will point to the rowstatus field.
     */
    protected OID[] columnOids;

    /**
     * True when a get is being performed on an empty row class, in which case
     * only the rowStatus field is requested and only one OID is found in the
     * columnOids array. Otherwise, false.
     */
    protected boolean rowStatusOnly;

    /**
     * Values that must be used by the call to createTargetWithDeviceInfo.
     */
    protected ClassSnmpContextNameIf contextName;

    /**
     * Built once in the constructor and reused for every fragment and every retry of this
     * operation.
     */
    protected Target target;

    //--------------------------------------------------------------------------
    /**
     * Constructor for GetOperation.
     * @param svc the mediation service.
     * @param snmpProperties properties containing SNMP related information
     * @param isReachability true if doing reachability check.
     * @param className the class of object being read
     * @param maxVarBindsPerPdu maximum number of attributes to request in each PDU.
     * @param allowSparse true if unsupported MIB objects should be ignored.
     * @param contextName the target class context name to be used for a V3 get
     * @throws InternalException if a serious, unrecoverable error occurs
     */
    public GetOperation (MediationService svc, SnmpPropertiesIf snmpProperties,
            boolean isReachability, String className, int maxVarBindsPerPdu,
            boolean allowSparse, ClassSnmpContextNameIf contextName)
        throws InternalException {
        super(svc, snmpProperties, isReachability);
        // Used in error reports when no class name is given or when the failing attribute cannot
        // be mapped.
        this.defaultClassName = (className != null) ? className : "[unknown]";
        this.maxVarBindsPerPdu = maxVarBindsPerPdu;
        this.allowSparse = allowSparse;
        this.contextName = contextName;

        // Construct a target end point
        this.target = snmpHelper.createTargetWithDeviceInfo(snmpProperties, contextName);
    }

    //--------------------------------------------------------------------------
    /**
     * Remove an attribute from the list of attributes to be requested.
     * Subclasses implementing createRequestPdu() should use this method
     * to implement the NoSuchName sparse attribute handling.
     * @param  position a position in the attributeIndexes list, NOT
     *         an attribute index.
     * @return the index of the removed attribute, which can be used to
     *         determine which attribute it is.
     */
    protected int removeAttributeAt(int position) {
        // position is a primitive int, so List.remove(int) removes by position; passing an Integer
        // would remove the first equal value instead. Later positions shift down by one.
        Integer index = attributeIndexes.remove(position);
        return index.intValue();
    }

    //--------------------------------------------------------------------------
    /**
     * Return the object_key to be used in a SnmpOperationException
     * thrown because the device responded with an error.
     * Subclasses must implement this method to select the proper
     * version of the object_key (ordinary or transient).
     * @return object_key string
     * @throws InternalException for any serious error.
     */
    protected abstract String getResponseErrorObjectKey()
        throws InternalException;

    /**
     * Given a received PDU and the number of varbinds requested in it,
     * compute the number of varbinds to process from the response.
     * Subclasses must implement this method.
     * @param _pdu the response PDU.
     * @param varBindCount number of varbinds requested in the PDU.
     * @throws SnmpOperationException if the response is not usable.
     */
    protected abstract int getResponseLength(PDU _pdu, int varBindCount)
        throws SnmpOperationException;

    /**
     * Determine if the specified object value should be included
     * in the results returned by this operation.
     * Subclasses must implement this method and return
     * true if we should process, false if we should skip.
     * @param vb the VariableBinding being checked.
     * @param currentAttributeIndex index into the device attributes list
     *        of the object currently being processed.
     */
    protected abstract boolean shouldProcessVarBind (VariableBinding vb,
        int currentAttributeIndex);

    /**
     * Handle a missing varbind in a PDU which was part of a
     * device response to this operation. Subclasses must implement
     * this method.
     * @param attrName name of the attribute missing from the response.
     * @return true if the missing value should be ignored. A return of
     *              false may cause an error to be thrown by the caller.
     * @throws ObjectNotFoundException
     * @throws InternalException
     */
    protected abstract boolean handleMissingResponseVarBind(String attrName)
        throws ObjectNotFoundException, InternalException;

    /**
     * Called to have the object construction specialized
     * for each operation type. Subclasses must implement this method.
     * @param currentAttributeIndex index into the device attributes list
     * @param vb the returned varbind
     * @throws InvalidArgumentException
     * @throws InternalException
     * @throws SnmpOperationException
     */
    protected abstract void storeResponseVarBind(
        int currentAttributeIndex, VariableBinding vb)
        throws InvalidArgumentException, InternalException, SnmpOperationException;

    /**
     * Called to perform any operation specific wrapup when some
     * attributes were skipped or returned as null. Subclasses
     * must implement this method.
     * @param doneIndexes set of already-processed attribute positions.
     */
    protected abstract void processDoneAttributes (Set<Integer> doneIndexes);

   //--------------------------------------------------------------------------
    private void checkGetResponseErrors (PDU _pdu, int firstVarBindIndex,
            int lastVarBindIndex) throws DeviceUnreachableException,
            SnmpOperationException, InternalException
    {
        int errorIndex, attrIndex;
        String className = defaultClassName;
        String attrName  = "[unknown]";

        if (_pdu != null) {
            // Check for an error status indication from the device.
            errorIndex = _pdu.getErrorIndex();
            // The error index is 1-based and counts within this request. 0 means no varbind is
            // blamed, and values beyond the request length keep the default names.
            if ((errorIndex > 0) && (errorIndex <= lastVarBindIndex)) {
                // In a rowStatus-only get the attributes array holds only null, so the name is
                // fixed rather than read from it.
                if (rowStatusOnly) {
                    // Empty class get
                    attrName = "rowStatus";
                }
                else {
                    // Determine actual index of failed varbind in the request,
                    // and grab the attr name that goes with it.
                    attrIndex = (errorIndex - 1) % lastVarBindIndex + firstVarBindIndex;
                    // Example: firstVarBindIndex 10, count 5 and errorIndex 3 give position (2 %
                    // 5) + 10 = 12, which this line maps to an attribute index.
                    attrIndex = (attributeIndexes.get(attrIndex)).intValue();
                    attrName = attributes[attrIndex].fieldName;
                    className = MetadataUtil.toClassNameFromFQCN(
                        attributes[attrIndex].className);
                }
            }
        }

        // Runs even when no PDU was received, using the default class and attribute names.
        checkGenericErrors(target, _pdu, className,
            attrName, getResponseErrorObjectKey());
    }

    //--------------------------------------------------------------------------
    private void processResponseFragment (PDU _pdu, int firstVarBindIndex,
            int lastVarBindIndex, Set<Integer> doneIndexes)
        throws DeviceUnreachableException, ObjectNotFoundException,
            InvalidArgumentException, InternalException, SnmpOperationException
    {
        // firstVarBindIndex is a position in attributeIndexes, not an attribute index.
        int indexOffset = firstVarBindIndex;
        VariableBinding vb;
        Variable value;
        String className, attrName;
        int numObjectsReturned, varBindIndex, position, currentAttributeIndex;

        // Check for a variety of errors
        checkGetResponseErrors(_pdu, firstVarBindIndex, lastVarBindIndex);

        // Determine how many attributes were returned by the device. Under normal
        // conditions, this returned length will be the same as the requested.
        numObjectsReturned = getResponseLength(_pdu, lastVarBindIndex);

        // Iterate over all of the returned attributes for this row.
        for (varBindIndex = 0; varBindIndex < numObjectsReturned; ++varBindIndex) {

            // Position of the attribute in attributeIndexes.
            position = varBindIndex % lastVarBindIndex + indexOffset;

            // See if this attribute has been processed yet.
            if (doneIndexes.contains(position)) {
                // A position already stored, skipped or Null is not handled again. Positions wrap:
                // with 4 varbinds requested at offset 8, response varbind 5 maps to 5 % 4 + 8 = 9,
                // so a response longer than the request revisits the same positions.
                continue;
            }

            // Map the attribute offset to an index into the device attributes list.
            currentAttributeIndex = (attributeIndexes.get(position)).intValue();

            // Get the varbind object
            vb = _pdu.get(varBindIndex);

            // check if the device returned nothing
            if (vb == null) {
                // A missing varbind within the reported response length is treated as the device
                // being unreachable, not as a missing attribute.
                throw new DeviceUnreachableException("MEDIATION-2",
                        new Object[] { target.getAddress() });
            }

            // See if the object should be processed; skipped objects are
            // marked as done.
            if (!shouldProcessVarBind(vb, currentAttributeIndex)) {
                // Skipped positions are kept so processDoneAttributes can deal with them after all
                // fragments are done.
                doneIndexes.add(position);
                continue;
            }

            value = vb.getVariable();

            // A rowStatus-only get has no FieldMetadata, so fixed names are used for logging.
            if (rowStatusOnly) {
                className = defaultClassName;
                attrName = "rowStatus";
            }
            else {
                className = MetadataUtil.toClassNameFromFQCN(
                    attributes[currentAttributeIndex].className);
                attrName = attributes[currentAttributeIndex].fieldName;
            }

            // See if we found a null.
            if (value instanceof Null) {
                AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
                        "SNMP Null was returned for class ", className,
                        " attribute ", attrName);

                // Don't process any more attributes for this index
                Integer intCol = new Integer(position);
                // A Null value ends processing of this position. With allowSparse false the
                // subclass decides what happens, and its boolean result is not consulted here.
                doneIndexes.add(intCol);
                if (allowSparse == false) {
                    handleMissingResponseVarBind(attrName);
                }
            }
            else {
                // Only non-Null values that passed shouldProcessVarBind reach the subclass store.
                storeResponseVarBind(currentAttributeIndex, vb);
            }
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Create an SNMP request PDU. Subclasses must implement this method.
     * Before a PDU is sent out, the subclass implementation
     * of this method should use the removeAttributeAt() method
     * to remove from the attributeIndexes array any attribute which
     * the device is known to not support.
     * @param firstPass true for first request attempt.
     * @param firstVarBindIndex index of first varbind to create for the PDU
     * @param varBindCount number of varbinds to create for the PDU
     */
    protected abstract PDU createRequestPdu (boolean firstPass,
        int firstVarBindIndex, int varBindCount) throws InternalException;

    //--------------------------------------------------------------------------
    /**
     * Perform a single SNMP get fragment, which may represent the entire get
     * operation's worth of attributes, or only a part of it. If noSuchName
     * is returned by the device and allowSparse is true, this method
     * retries the request with fewer attributes.
     * @param firstPass true for first request attempt.
     * @param firstVarBindIndex index into the attributeIndexes list
     * @return the position following the last attribute requested
     */
    private int performGetFragment (boolean firstPass, int firstVarBindIndex,
            int varBindCount, Set<Integer> doneIndexes)
        throws DeviceUnreachableException, ObjectNotFoundException,
            InvalidArgumentException, InternalException, SnmpOperationException
    {
        // Create the request
        PDU _pdu;
        ResponseEvent response;
        int status, errIndex, attrIndex;
        boolean retry = true;
        String className, attrName;

        AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
            "Get fragment");
        try {
            while (retry) {
                // Rebuilt on every pass, so a retry after removeAttributeAt requests only the
                // attributes still left in this fragment.
                _pdu = createRequestPdu(firstPass, firstVarBindIndex, varBindCount);

                // Attempt to execute the request (GET).
                response = mediation.sendSnmpPDU(_pdu, target);

                // The request variable is reused to hold the response; it is null when nothing
                // came back.
                _pdu = (response != null) ? response.getResponse() : null;

                // Only a RESPONSE PDU carries an error status to handle.
                status = (_pdu != null && _pdu.getType() == PDU.RESPONSE)
                        ? _pdu.getErrorStatus() : 0;

                // Check for a problem receiving the response PDU
                if (status == 0) {

                    // A missing response or a non-RESPONSE PDU also lands here with status 0,
                    // leaving checkGetResponseErrors to report it.
                    retry = false;

                    // Process response fragment.
                    processResponseFragment(_pdu, firstVarBindIndex,
                            varBindCount, doneIndexes);
                }

                // If the device does not have this attribute, then we will never
                // get what we really want. For the case where we aren't allowing
                // unsupported attributes, report it as missing. Otherwise, remove
                // this attribute from the list of attributes for this class and try
                // again.
                else if (status == PDU.noSuchName) {
                    AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
                        "noSuchName PDU");

                    errIndex = _pdu.getErrorIndex();
                    // Removal needs the blamed varbind to lie within this fragment, allowSparse to
                    // be set, and a real attribute list. Otherwise the attribute is reported as
                    // missing.
                    if ((errIndex > 0) && (errIndex <= varBindCount) && allowSparse
                            && !rowStatusOnly) {
                        // Example: a fragment starting at position 20 with errIndex 3 blames
                        // position 22.
                        attrIndex = firstVarBindIndex + (errIndex - 1);
                        attrIndex = (attributeIndexes.get(attrIndex)).intValue();
                        attrName = attributes[attrIndex].fieldName;

                        AesLogImpl.getInstance().trace3(AesLog.LOG_SNMP_MED,
                                "Removing attribute at index " + errIndex,
                                "attrName", attrName);
                        removeAttributeAt(firstVarBindIndex + (errIndex - 1));

                        // Decrement the attribute count so we don't try to get
                        // any of the attributes which got bumped down in the array
                        --varBindCount;

                        // If there are no attributes left to try, stop repeating
                        if (varBindCount == 0) {
                            AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
                                "No attributes remaining to retry");
                            retry = false;
                            // Called with the last removed attribute. Its boolean result is not
                            // consulted, because the loop ends anyway.
                            handleMissingResponseVarBind(attrName);
                        }

                        // Otherwise loop around to retry with the remaining attributes
                    }
                    else {
                        if (rowStatusOnly) {
                            attrName = "rowStatus";
                        }
                        else  if ((errIndex <= 0) || (errIndex > varBindCount)) {
                            // An error index outside this request cannot be mapped to an
                            // attribute.
                            attrName = "[unknown]";
                        }
                        else {
                            attrIndex = firstVarBindIndex + (errIndex - 1);
                            attrIndex = (attributeIndexes.get(attrIndex)).intValue();
                            attrName = attributes[attrIndex].fieldName;
                        }

                        // Attribute not supported and sparse objects disallowed
                        retry = false;
                        // If the subclass returns here without throwing, the fragment ends without
                        // processing any varbinds.
                        handleMissingResponseVarBind(attrName);
                    }
                }
                else if (status == PDU.genErr) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                            "SNMP Operation Error: ",
                            _pdu.getErrorStatusText());

                    errIndex = _pdu.getErrorIndex();
                    if (rowStatusOnly) {
                        className = defaultClassName;
                        attrName = "rowStatus";
                    }
                    else if ((errIndex > 0) && (errIndex <= varBindCount)) {
                        attrIndex = firstVarBindIndex + (errIndex - 1);
                        attrIndex = (attributeIndexes.get(attrIndex)).intValue();
                        className = attributes[attrIndex].className;
                        attrName = attributes[attrIndex].fieldName;
                    }
                    else {
                        className = defaultClassName;
                        attrName = "[unknown]";
                    }
                    AesLogImpl.getInstance().trace3(AesLog.LOG_SNMP_MED,
                            "genErr at index " + errIndex, "attrName", attrName);
                    // When the subclass accepts the missing value, the fragment ends without
                    // sending the same request again.
                    retry = false;
                    if (!handleMissingResponseVarBind(attrName)) {
                        throw new SnmpOperationException("MEDIATION-1",
                                new Object[] { fetchErrorDescription(response.getResponse()),
                                               className, attrName });
                    }
                }
                else {
                    AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED,
                            "SNMP Operation Error: ",
                            _pdu.getErrorStatusText());
                    // Any other error status ends the operation, and no attribute name is
                    // reported.
                    throw new SnmpOperationException("MEDIATION-1",
                            new Object[] { fetchErrorDescription(_pdu),
                                           defaultClassName });
                }
            } // End while retry
        }
        catch (IOException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                "GetOperation", "performInitialGetFragment", e);
            // Transport failures surface here as InternalException, not as
            // DeviceUnreachableException.
            throw new InternalException("COMMON-1", e);
        }

        // Returns the next position to request. Example: a fragment at 0 of 10 that lost one
        // attribute returns 9, which is where the former position-10 attribute now sits.
        return firstVarBindIndex + varBindCount;
    }

    //--------------------------------------------------------------------------
    /**
     * Perform the SNMP Get operation.
     * @param firstPass true for first request attempt.
     * @throws DeviceUnreachableException if an error occurs during the request.
     * @throws SnmpOperationException
     */
    protected void performGetOperation(boolean firstPass)
        throws DeviceUnreachableException, ObjectNotFoundException,
            InvalidArgumentException, InternalException, SnmpOperationException
    {
        // Positions here index attributeIndexes.
        int start = 0;
        int varBindCount;

        // Keep track of which columns have either a null value returned
        // by the device or are already processed.
        Set<Integer> doneIndexes = new HashSet<Integer>();

        if (rowStatusOnly) {
            // A rowStatus-only get always has exactly one OID, at position 0, so the returned
            // position is not needed.
            performGetFragment(firstPass, start, 1, doneIndexes);
        } else {
            // The list may shrink while fragments are performed.
            while (start < attributeIndexes.size()) {

                // Split the number of attribute ids to request into multiple
                // fragments of at most maxVarBindsPerPdu varbinds.
                varBindCount = attributeIndexes.size() - start;
                // Example: 25 attributes with maxVarBindsPerPdu 10 give fragments of 10, 10 and 5
                // when nothing is removed.
                if (varBindCount > maxVarBindsPerPdu) {
                    varBindCount = maxVarBindsPerPdu;
                }

                // The loop condition re-reads size() because noSuchName removals shrink the list
                // during a fragment.
                start = performGetFragment(firstPass, start, varBindCount, doneIndexes);
            }
        }

        // If we had any skipped or null attributes, let the subclass handle them.
        if (!doneIndexes.isEmpty()) {
            // Called once, after every fragment, with the positions gathered across all of them.
            processDoneAttributes(doneIndexes);
        }
    }
}
