package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.MibServiceApi;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpContextNameIf;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.MediationService;

import java.io.IOException;
import java.util.ArrayList;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Operation to delete an existing object in the device.
 */
public class DeleteObject extends MediationOperation
{
    // parameter for this operation
    private DeviceObject inputValue;

    // class metadata associated with this operation
    private String className;
    /**
     * Both metadata fields are resolved once in the constructor and used for every PDU and error
     * message.
     */
    private ClassMetadata classMetadata;
    private ClassSnmpMetadata classSnmpMetadata;

    // contextName used by this operation
    protected ClassSnmpContextNameIf contextName;


    // target for this operation
    protected Target target;

    public DeleteObject(final MediationService mediation,
            final SnmpPropertiesIf         snmpProperties,
            final boolean                  reachabilityTest,
            final DeviceObject             inputValue)
    throws InternalException
    {
        super(mediation, snmpProperties, reachabilityTest);
        this.inputValue = inputValue;
        this.className = inputValue.getMetadataClassname();
        // get metadata for this object
        classMetadata = MetadataRepository.getClassMetadata(className);
        // Unless the class has SNMP metadata for the device's switch version, the constructor
        // fails with an unchecked IllegalArgumentException.
        classSnmpMetadata = (ClassSnmpMetadata)snmpHelper.findSupportedVersion(classMetadata, switchVersion);
        if (classSnmpMetadata == null)
        {
            throw new IllegalArgumentException("Class "+classMetadata.className+" not supported in switch version "+switchVersion);
        }
        // get the context of this object
        contextName = snmpHelper.getContextFromDeviceObject(classSnmpMetadata, inputValue);

        // create snmp target using this context values
        target = snmpHelper.createTargetWithDeviceInfo(snmpProperties, contextName);
    }

    /**
     * The delete is a single SET of the row's RowStatus column. Its OID is the column OID followed
     * by the row index.
     */
    private PDU buildDeletePdu()
    throws IllegalOperationException, InternalException
    {
        final MibServiceApi mibService = MibService.getInstance();
        // create pdu with version taken from contextName
        final PDU pdu = snmpHelper.createSnmpPDUFromTarget(target, PDU.SET, contextName);

        // first get the remove variable name
        String rowStatusName = classSnmpMetadata.deviceMibTableRowStatusName;
        AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "rowStatusName : ", rowStatusName);
        // Get the rowStatusOid from the given name
        final OID rowStatusOid = mibService.getOID(rowStatusName);

        AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "MIB table row status OID : ", rowStatusOid);

        // Without a RowStatus OID the row cannot be addressed, so the delete is refused before
        // anything is sent.
        if (rowStatusOid == null)
        {
            // Row status OID could not be identified
            final IllegalOperationException ex =
                new IllegalOperationException("MEDIATION-9",
                                              new Object[] { className, inputValue.getExternalKey() });

            AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, className, "Object cannot be deleted. Cannot get RowStatusOid.");
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "DeleteObject", "removeObject", ex);
            throw ex;
        }

        // now we have to add the index at the end of the table
        String index = snmpHelper.constructMibTableIndex(classMetadata, classSnmpMetadata,
            inputValue, switchVersion, contextName);

        AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "MIB table row index: ", index);

        // OID.append changes the OID it is called on, so the index is appended to a new OID rather
        // than to rowStatusOid.
        OID rowIndex = new OID(rowStatusOid);
        // The index string is appended as dotted sub-identifiers. For example, column
        // 1.3.6.1.4.1.9.1.5 with index "2.7" gives 1.3.6.1.4.1.9.1.5.2.7.
        rowIndex.append(index);

        AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Row Status OID : ", rowIndex);

        // RowStatus destroy(6)
        final Integer32 rowStatus = new Integer32(6);

        pdu.add(new VariableBinding(rowIndex, rowStatus));

        // return the pdu
        return pdu;
    }

    /**
     * Attempts to verify if the object trying to be deleted is known to the device
     * @param response pdu received as response from device
     * @param pduError error code contained within the pdu received from the device
     * @throws DeviceUnreachableException
     * @throws SnmpOperationException
     * @throws InternalException
     */
    private void verifyObjectIsDeleted(PDU response, int pduError)
        throws DeviceUnreachableException, SnmpOperationException, InternalException
    {
        String  message = "[no response]";
        // A pduError of 0 means there was no response, and the text above stays "[no response]".
        if(pduError == PDU.commitFailed)
        {
            message = "SNMP_ERR_COMMITFAILED";
        }
        else if(pduError == PDU.genErr)
        {
            message = "SNMP_ERR_GENERR";
        }
        // response is null when this is called from the no-response path.
        String errorStatusText = (response != null) ? response.getErrorStatusText() : "[no response]";
        AesLogImpl.getInstance().trace6(AesLog.LOG_SNMP_MED, message, "verifying if object with PK ", inputValue.getExternalKey(),
            " exists in the device.", "SNMP Error status - ", errorStatusText);

        AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "WRITE_SNMP_VERSION: ", snmpProperties.getWriteSnmpVersion());

        // Only ObjectNotFoundException turns the outcome into success. A successful get, meaning
        // the row still exists, or an InvalidArgumentException leaves this false. Then the delete
        // is reported as failed.
        boolean doesNotExist = false;

        try
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "Doing getObject to check if object exists");
            // Get the Device Object of the object to be removed
            mediation.getObject(inputValue, snmpProperties, reachabilityTest, new ArrayList(), null, false);
        }
        catch (ObjectNotFoundException e)
        {
            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "BsnObjectNotFoundException: ", e.translate());
            // This actually means that the object to be removed doesn't even exist, so this is really success.
            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                "BsnObjectNotFoundException: this means that the object to be", "removed doesn't even exist, returning success.");
            doesNotExist = true;
        }
        catch (InvalidArgumentException e)
        {
          //Should never happen since we got it from a get
          AesLogImpl.getInstance().error(AesLog.LOG_SNMP_MED,
              "BsnIllegalArgumentException, this should never happen,", "reporting it as remove failed.");
          AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "DeleteObject", "removeObject", e);
        }

        // Other exceptions from getObject have already propagated. This point is reached only
        // after the get returned or raised InvalidArgumentException.
        if (!doesNotExist)
        {
            AesLogImpl logger = AesLogImpl.getInstance();

            logger.error6(AesLog.LOG_SNMP_MED, "Failed to delete object from device: ", inputValue.getExternalKey(),
                ", SNMP Error status - ", errorStatusText, ", Status: ", Integer.toString(pduError));

            SnmpOperationException soe =
                        new SnmpOperationException("MEDIATION-1",
                                                   new Object[] { fetchErrorDescription(response), className,
                                                                    inputValue.getExternalKey() });
            throw soe;
        }
    }

    /**
     * Check for any errors.
     * @param response Response PDU
     * @exception ObjectNotFoundException
     * @exception DeviceUnreachableException
     * @exception SnmpOperationException
     * @exception InternalException
     */
    private void processResponse(final PDU response)
      throws ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException,
        InternalException
    {
        String externalKey = inputValue.getExternalKey();

        // Only take the PDU error if its type is RESPONSE
        int pduError =
           (response != null && response.getType() == PDU.RESPONSE) ? response.getErrorStatus()
                                                                    : 0;

        // pduError is non-zero only for a non-null RESPONSE PDU. So response.getErrorStatusText()
        // in the cases below cannot see a null response.
        switch (pduError)
        {
            // These statuses mean the agent does not know the row, so the caller gets
            // ObjectNotFoundException instead of a generic SNMP failure.
            case PDU.inconsistentValue:
            case PDU.noSuchName:
            case PDU.noCreation:
            case PDU.inconsistentName:
            {
                AesLogImpl logger = AesLogImpl.getInstance();

                logger.error5(AesLog.LOG_SNMP_MED, "Object of PK - ", externalKey, " not found in the device.",
                    "SNMP Error status - ", response.getErrorStatusText());
                throw new ObjectNotFoundException("MEDIATION-4",
                                new Object[] { className, externalKey, response.getErrorStatusText() });
            }
            // After commitFailed or genErr the destroy may still have taken effect. A follow-up
            // get decides between success and failure.
            case PDU.commitFailed:
            case PDU.genErr:
            {
                verifyObjectIsDeleted(response, pduError);
                break;
            }
            // Covers a clean or non-RESPONSE reply, any other error status, and a missing
            // response.
            default:
            {
                // A missing response does not prove the destroy failed, so existence is checked
                // instead of reporting a timeout.
                if (response == null)
                {
                    // if there's no response, verify if the object has actually been removed in the device
                    //
                    verifyObjectIsDeleted(response, 0);
                }
                else
                {
                    checkGenericErrors(target, response, className, "rowStatus", externalKey);
                }
            }
        }
    }

    /**
     * Perform the snmp operation
     * @exception IllegalOperationException
     * @exception InternalException
     * @exception ObjectNotFoundException
     * @exception DeviceUnreachableException
     * @exception SnmpOperationException
     */
    public void invoke()
        throws IllegalOperationException, InternalException, ObjectNotFoundException,
               DeviceUnreachableException, SnmpOperationException
    {
        AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED, "Remove object, class=", className, ", key=", inputValue.getExternalKey());

        // Reachability is checked before the PDU is built, so an unreachable device fails before
        // MIB lookups.
        checkDeviceReachable(target);

        PDU         pdu         = buildDeletePdu();
        ResponseEvent response = null;

        try
        {
            response = mediation.sendSnmpPDU(pdu, target);
        }
        catch (IOException ioe)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "DeleteObject", "removeObject", ioe);
            // Transport errors are reported as InternalException with the IOException as cause.
            throw new  InternalException("COMMON-1", ioe);
        }
        // Get the PDU response from the responseEvent
        PDU responsePdu = (response != null) ? response.getResponse() : null;
        // A null ResponseEvent and an event with no response PDU, as on an snmp4j timeout, both
        // reach processResponse as null.
        processResponse(responsePdu);
    }
}
