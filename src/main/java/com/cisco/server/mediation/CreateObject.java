package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceObjectNoCreationException;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.services.MediationService;

import java.util.ArrayList;
import java.util.Collection;

import org.snmp4j.PDU;

/**
 * Operation to create a new object in the device.
 *
 */
public class CreateObject extends SetOperation
{
    // Properties to set and to read back after creation
    private Collection attrsToBeSent;
    /**
     * Child classes are only passed to the read-back after creation in invoke(); the SET PDUs
     * never use them.
     */
    private Collection managedChildClasses;

    /**
     * @param mediation mediation service used to run the operation
     * @param snmpProperties Snmp properties to run operation against
     * @param reachabilityTest boolean value indicating whether device reachability test needs to be performed prior
     * to snmp operation.
     * @param inputValue Object to be created
     * @param attrsToBeSent List<DeviceObjectProperty>
     * @param managedChildClasses child classes to read back with the created object
     * @throws IllegalOperationException any error in the validation of the input
     * @throws InvalidArgumentException any error in the validation of the input
     * @throws InternalException any error in the validation of the input
     */
    public CreateObject(final MediationService mediation,
            final SnmpPropertiesIf            snmpProperties,
            final boolean                     reachabilityTest,
            final DeviceObject                inputValue,
            final Collection                  attrsToBeSent,
            final Collection                  managedChildClasses,
            final boolean                     useSnmpWriteVersion,
            int                               itemsToSet,
            boolean                           handleBulkOperation)
            throws IllegalOperationException,
            InvalidArgumentException,
            InternalException
    {
        // The attributes go to the superclass, which builds the PDUs from them. The same
        // collection is kept below so invoke() can read those attributes back.
        super(mediation, snmpProperties, reachabilityTest, inputValue, attrsToBeSent,
            useSnmpWriteVersion, null, itemsToSet, handleBulkOperation, true);

        // The same attribute collection is reused as the list of properties to fetch after a
        // successful create.
        this.attrsToBeSent = attrsToBeSent;
        this.managedChildClasses = managedChildClasses;
    }

    /**
     * Checks that the object marked by the index has been created in the device.
     * In case that it has not been created, it throws a DeviceObjectNoCreationException
     */
    private void verifyRowStatusCreated()
        throws DeviceUnreachableException, SnmpOperationException, InternalException, InvalidArgumentException,
            DeviceObjectNoCreationException
    {
        try
        {
            AesLogImpl logger = AesLogImpl.getInstance();

            // This method is reached only when the first PDU (propIndex 0) got no response. The
            // create may still have been applied, so existence decides the outcome.
            logger.trace2(AesLog.LOG_SNMP_MED, "No response for create.  Verifying: PK - ", inputValue.getExternalKey());

            // Get the Device Object of the object to be created
            mediation.getObject(inputValue, snmpProperties, reachabilityTest, new ArrayList(), null, false);
        }
        catch (ObjectNotFoundException e)
        {
            AesLogImpl logger = AesLogImpl.getInstance();

            logger.error2(AesLog.LOG_SNMP_MED, "Failed to create object in the device: PK - ", inputValue.getExternalKey());
            // Only ObjectNotFoundException means the row is absent. Any other exception from
            // getObject keeps its own type and propagates unchanged.
            throw new DeviceObjectNoCreationException("MEDIATION-22", new Object[] { inputValue.getExternalKey() });
        }
        // let any new exceptions propagate
    }

    /**
     * Check for any errors in the response to a create.
     * @param response  the PDU response
     * @param propIndex Index of the property
     * @exception IllegalOperationException thrown on noAccess or notWritable errors
     * @exception DeviceUnreachableException
     * @exception SnmpOperationException
     * @exception InvalidArgumentException thrown on value, type, length or encoding errors
     * @exception ObjectNotFoundException
     */
    @Override
    protected void processResponse(final PDU response,
                                   int propIndex)
              throws IllegalOperationException,
                     InvalidArgumentException,
                     DeviceUnreachableException,
                     SnmpOperationException,
                     ObjectNotFoundException,
                     DeviceObjectNoCreationException,
                     InternalException
    {
        String          externalKey = inputValue.getExternalKey();
        int             statusError =   0;
        String          errorAttr   = "[unknown]";

        // Only a RESPONSE-type PDU supplies an error status. A null response or another PDU type
        // leaves statusError at 0 and falls to the default branch. So in every numbered case
        // below, response is non-null.
        if (response != null && response.getType() == PDU.RESPONSE)
        {
            statusError = response.getErrorStatus();
            errorAttr = getErrorAttrName(propIndex, response.getErrorIndex());
        }

        switch (statusError)
        {
            // Value-related SNMP errors point at bad input, so they map to
            // InvalidArgumentException with the failing attribute name.
            case PDU.badValue:
            case PDU.wrongType:
            case PDU.wrongLength:
            case PDU.wrongEncoding:
            case PDU.wrongValue:
            {
                String errStatusText = response.getErrorStatusText();
                InvalidArgumentException   iae  =
                                new InvalidArgumentException("MEDIATION-7",
                                                             new Object[] { externalKey, errorAttr, errStatusText });
                AesLogImpl logger = AesLogImpl.getInstance();

                logger.error6(AesLog.LOG_SNMP_MED, "Failed to create object in the device: PK - ", externalKey,
                             ", SNMP Error status - ", errStatusText, ", attribute - ", errorAttr);
                throw iae;
            }

            // Access errors mean the attribute cannot be written here, so they are reported as
            // IllegalOperationException rather than an input error.
            case PDU.noAccess:
            case PDU.notWritable:
            {
                String                     errStatusText = response.getErrorStatusText();
                IllegalOperationException  ioe = new IllegalOperationException("MEDIATION-5",
                                                                               new Object[] { externalKey,
                                                                                              errorAttr,
                                                                                              errStatusText });;
                AesLogImpl logger = AesLogImpl.getInstance();

                logger.error6(AesLog.LOG_SNMP_MED, "Failed to create object in the device: PK - ", externalKey,
                             ", SNMP Error status - ", errStatusText, ", attribute - ", errorAttr);
                throw ioe;
            }

            // These statuses mean the agent refused or could not make the row. They are reported
            // as a failed creation, with no attribute in the exception arguments.
            case PDU.noCreation:
            case PDU.inconsistentValue:
            case PDU.resourceUnavailable:
            case PDU.inconsistentName:
            {
                String                        errStatusText = response.getErrorStatusText();
                DeviceObjectNoCreationException nce =
                            new DeviceObjectNoCreationException("MEDIATION-11",
                                                                new Object[] { externalKey, errStatusText });
                AesLogImpl logger = AesLogImpl.getInstance();

                logger.error6(AesLog.LOG_SNMP_MED, "Failed to create object in the device: PK - ", externalKey,
                             ", SNMP Error status - ", errStatusText, ", attribute - ", errorAttr);
                throw nce;
            }

            // Reached for noError, for other statuses such as noSuchName, genErr and commitFailed,
            // and for a missing response.
            default:
            {
                // General processing of any errors
                if ((response == null) && (propIndex == 0))
                {
                    // For RowStatus set, if there is no response, verify if the object has been created.
                    //
                    verifyRowStatusCreated();
                }
                else
                {
                    // Every response not handled above, including a null response for propIndex >
                    // 0, is left to the generic error check.
                    checkGenericErrors(target, response, className, errorAttr, externalKey);
                }
            }
        }
    }

    /**
     * Perform the snmp SET operation
     * @return result of create the object
     * @exception InternalException
     * @exception IllegalOperationException
     * @exception InvalidArgumentException
     * @exception DeviceUnreachableException
     * @exception SnmpOperationException
     * @exception DeviceObjectNoCreationException
     */
    public DeviceObject invoke()
                 throws InternalException,
                        IllegalOperationException,
                        InvalidArgumentException,
                        DeviceUnreachableException,
                        SnmpOperationException,
                        DeviceObjectNoCreationException
    {
        AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "CreateObject invoked");
        // Reachability is checked before any PDU is sent, so an unreachable device never gets a
        // partial create.
        checkDeviceReachable(target);

        // A null attribute list counts as zero PDUs and ends in InternalException below.
        int     propCount      =   (pduAttributes != null)
                                      ? pduAttributes.size()
                                      : 0;

        if (propCount > 0)
        {
            // PDUs are sent strictly in index order. Index 0 is the one whose missing response
            // triggers the existence check in processResponse.
            for (int i = 0; i < propCount; i++)
            {
                // This stays true if sendPdu throws anything, so the finally block can tell that
                // this step failed.
                boolean partialCreate = true;

                try
                {
                    sendPdu(i);
                    partialCreate = false;
                }
                catch (ObjectNotFoundException fnf)
                {
                    AesLogImpl.getInstance().throwing(fnf);
                    // ObjectNotFoundException during a create is mapped to InternalException. The
                    // finally block still runs first and removes the partial row when i > 0.
                    throw new InternalException("COMMON-1");
                }
                finally
                {
                    // No delete is attempted when the first PDU fails, since no earlier step
                    // succeeded. From the second PDU on, the whole object is removed.
                    if (partialCreate && i > 0)
                    {
                        try
                        {
                            // Remove the partially created row if a later set failed.
                            AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "Attempting to delete partial object");
                            mediation.removeObject(inputValue, snmpProperties, reachabilityTest);
                        }
                        catch (Exception e)
                        {
                            // Failures of the removal are only logged, so the exception from the
                            // failed set is the one the caller sees.
                            AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Failed to delete partially created object:",
                                e);
                        }
                    }
                }
            }
        }
        else
        {
            // Creating with no attributes is treated as an internal error, not as a no-op.
            throw new InternalException("COMMON-1");
        }

        // Get the Device Object of the object just created
        try
        {
            // The object is read back with the sent attributes and the managed child classes, so
            // the caller gets the device's view and not the input.
            return mediation.getObject(inputValue, snmpProperties, reachabilityTest, attrsToBeSent, managedChildClasses);
        }
        catch(ObjectNotFoundException onfe)
        {
            AesLogImpl logger = AesLogImpl.getInstance();

            logger.error2(AesLog.LOG_SNMP_MED, "Get failed after creation for object PK : ", inputValue.getExternalKey());
            // A missing object after all sets succeeded is reported as MEDIATION-13. No removal is
            // attempted on this path.
            throw new DeviceObjectNoCreationException("MEDIATION-13", new Object[] { inputValue.getExternalKey() });
        }
    }
}
