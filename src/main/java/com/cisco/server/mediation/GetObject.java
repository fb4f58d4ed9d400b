package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;
import com.cisco.server.services.MediationService;

import java.util.Collection;
import java.util.Set;

import org.snmp4j.PDU;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Do an SNMP GET for all attributes or a limited set of attributes
 * of a single object of any class.
 * 
 */

public class GetObject extends GetSingleOperation
{
    /**
     * The object whose row is read. It supplies the row index, the SNMP context and the external
     * key used in errors.
     */
    private DeviceObject inputValue;

    // Results of the operation
    private VariableBinding[] getResults;

    public GetObject(MediationService mediationService, SnmpPropertiesIf snmpProperties,
            boolean checkDeviceTimedOut, DeviceObject inputValue,
            String className, ClassMetadata classMetadata,
            ClassSnmpMetadata classSnmpMetadata, Collection attributesNeeded,
            int maxVarBindsPerPdu, boolean relyOnEorMoR)
        throws InternalException
    {
        // The SNMP context comes from the input object and the class SNMP metadata, and is fixed
        // before the base class is built.
        super(mediationService, snmpProperties, checkDeviceTimedOut, className,
            classMetadata, classSnmpMetadata,
            attributesNeeded, maxVarBindsPerPdu, relyOnEorMoR,
            SnmpHelper.getInstance().getContextFromDeviceObject(classSnmpMetadata, inputValue));
        this.inputValue = inputValue;
    }
    
    //========================================================================
    // callbacks used by the GetOperation base class
    //========================================================================

    @Override
    protected String getInitialRowIndex() throws InternalException
    {
        // construct a MIB table index, this method returns string of the form "123.2.1" or else
        // a null(meaning the MIB Scalar case) or an empty string.
        // Since all instances of the MIB must be prefixed with a dot as per SNMP spec, add that here.
        
        String rowIndex =
            snmpHelper.constructMibTableIndex(classMetadata, classSnmpMetadata, inputValue, switchVersion, contextName);

        // Null and empty indexes are returned unchanged; unlike GetMultiAttributes, null is not
        // turned into an empty string.
        if (rowIndex != null && rowIndex.length() > 0 && rowIndex.charAt(0) != '.')
        {
            rowIndex = "." + rowIndex;
        }
        return rowIndex;
    }

    @Override
    protected String getResponseErrorObjectKey()
        throws InternalException
    {
        return inputValue.getExternalKey();

    }
    
    @Override
    protected int getResponseLength(PDU pdu, int requestLength)
        throws SnmpOperationException
    {
        int responseLen = pdu.size();
        if (responseLen != requestLength)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_SNMP_MED, 
                "Response came back with wrong number of VarBinds");
            // Same length check as GetMultiAttributes, but the error also names the class.
            throw new SnmpOperationException("MEDIATION-1",
                new Object[] { getMessageResource("SNMP_WRONG_NUM_VB"), className});
        }
        return responseLen;
    }

    @Override
    protected boolean shouldProcessVarBind(VariableBinding vb, int resultIndex)
    {
        // We always process varbinds no matter what their type is
        return true;
    }
    
    /**
     * A single missing varbind fails the whole get with ObjectNotFoundException, so this method
     * never returns normally.
     */
    @Override
    protected boolean handleMissingResponseVarBind(String attributeOid)
        throws ObjectNotFoundException, InternalException
    {
        // throw an exception to indicate that the caller didn't find the object it was looking for
        
        throw new ObjectNotFoundException("MEDIATION-4", new Object[] { className,
            inputValue.getExternalKey(), attributeOid});
    }

    /**
     * The array is allocated on the first stored varbind and sized to all attributes, because
     * attributeIndex spans every batch. It stays null if nothing is stored, which invoke reports
     * as not found.
     */
    @Override
    protected void storeResponseVarBind(int attributeIndex, VariableBinding resultVb)
    {
        // store the SNMP result pieces
        if (getResults == null)
        {
            getResults = new VariableBinding[totalAttributes];
        }
        getResults[attributeIndex] = resultVb;
    }
    

    @Override
    protected void processDoneAttributes(Set<Integer> doneAttributeIndexes)
        // nothing to do for this operation
    {
    }
    
    @Override
	protected PDU createRequestPdu(boolean isFirstRequest, int firstAttributeIndex, int numInThisBatch)
		throws InternalException
	{
        AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "Creating PDU: Get");

        PDU pdu = snmpHelper.createSnmpPDUFromTarget(target, PDU.GET, contextName);

        // Only columnOids[0] is sent, whatever numInThisBatch says.
        if (rowStatusOnly)
        {
            // this is to double check if the specific row is there in the table 
            // for example, time test scenario 
            // OID needs to be the rowstatus optional attribute OID
            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                "    VarBind OID=", (columnOids[0]));
            VariableBinding vb = new VariableBinding(columnOids[0]);
            pdu.add(vb);
        }
        else
        {
            for (int i = 0; i < numInThisBatch; i++)
            {
				int varbindindex = attributeIndexes.get(firstAttributeIndex+i).intValue();
                AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                    "    VarBind OID=", (columnOids[varbindindex]));
                VariableBinding vb = new VariableBinding(columnOids[varbindindex]);
                pdu.add(vb);
            }
        }
        return pdu;
    }

    /**
     * Store the SNMP variable into the corresponding Java 
     * attribute of a DeviceObject.
     * @throws InvalidArgumentException 
     * @throws SnmpOperationException 
     */
    private void setSnmpVarToDeviceObject(DeviceObject instance,
    	int indexOfVBResults)
       throws DeviceUnreachableException, SnmpOperationException, InternalException, InvalidArgumentException
    {
        // Attributes with no stored varbind are skipped, leaving that attribute as
        // createInstanceForResult made it.
        if (getResults[indexOfVBResults] != null)
        {
            AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
                "    GetObject ", className, " contains ", (attributes[indexOfVBResults].fieldName));

            Variable snmpValue = getResults[indexOfVBResults].getVariable();
    
            // Convert the SNMP result to the appropriate Java type
            
            Object valueInfoValue = null;
            FieldMetadata fieldMetadata = attributes[indexOfVBResults];
            FieldSnmpMetadata snmpMetadata = devAttributes[indexOfVBResults];
            if (snmpMetadata.deviceMibAttributeType == 22 &&
                fieldMetadata.infoFieldName != null)
            {
                // Read from the instance being filled. invoke fills it in ascending index order,
                // so an info attribute with a lower index is already set.
                valueInfoValue = instance.getAttributeValue(fieldMetadata.infoFieldName);
            }
            snmpHelper.setSnmpVarToDeviceObject(instance, 
        		fieldMetadata, snmpMetadata, snmpValue, valueInfoValue);
        }
    }

	//---------------------------------------------------------------------------------------------
	// Perform the Get
	//---------------------------------------------------------------------------------------------

    /**
     * Perform the Get.
     * 
     * @return DeviceObject subtype
     * @throws InvalidArgumentException 
     * @throws ObjectNotFoundException
     * @throws DeviceUnreachableException
     */
    public DeviceObject invoke()
        throws DeviceUnreachableException, SnmpOperationException,
			InternalException, InvalidArgumentException, ObjectNotFoundException
    {
        // Check first to see if this device is unreachable (causes DeviceUnreachableException)

        checkDeviceReachable(target);

        // Create unique varbinds from the Java attributes

		finishInit(attrsToBeSent);

        // This code assumes that the VariableBinding list has not yet been created

        getResults = null;

        // loop until we have retrieved all our attributes

        performGetOperation(true);

        // Build a new instance of the Java object and load the attribute
        //    values from the SNMP varbinds.  If no varbinds were returned
        //    the object was not found.

        if (getResults == null)
        {
            // The message names all attributes instead of one OID, since none came back.
            throw new ObjectNotFoundException("MEDIATION-4", new Object[] { className,
                inputValue.getExternalKey(), "[AllAttributes]"});
        }

		DeviceObject deviceObject =
			snmpHelper.createInstanceForResult(inputValue, null);

        // A rowStatusOnly get only confirms that the row exists. The returned instance gets no
        // values from the response.
        if (!rowStatusOnly)
        {
            for (int i = 0; i < totalAttributes; i++)
            {
                setSnmpVarToDeviceObject(deviceObject, i);
            }
        }

        return deviceObject;
    }
}
