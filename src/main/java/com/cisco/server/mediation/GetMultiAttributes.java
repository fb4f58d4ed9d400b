package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.MibServiceApi;
import com.cisco.server.common.ClassObjects;
import com.cisco.server.common.ClassProperties;
import com.cisco.server.common.ObjectValuesFromDevice;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpContextNameIf;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.MediationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

 /**
 * Performs an SNMP GET for attributes of multiple objects on a device.
 */

public class GetMultiAttributes extends GetOperation
{
    /**
     * Key attributes used to build a Port object's row index when If or PortDot3Stats attributes
     * are requested. Once chosen, they index that object's row for every class.
     */
    private static final String[] PORT_KEY_ATTRIBUTES = new String[]
    {
        "deviceIpAddress", "portNumber" 
    };

    // Arguments to the operation

    private List<DeviceObject> neededObjects;   // DeviceObject's to fetch attributes for
    /**
     * One entry per class whose attributes are wanted. The same attribute list, built from all of
     * these classes, is requested for every object in neededObjects.
     */
    private List classPropertiesGroup;          // List of ClassProperties
    /**
     * Position in neededObjects of the first object not yet placed in a PDU. It only moves
     * forward, so each object is fetched at most once per instance.
     */
    private int nextObjectIndex;

    // Actual attributes to be fetched - interleaved for multiple objects

    private List<FieldMetadata> neededFieldMetadatas;
    /**
     * Parallel to neededFieldMetadatas: entry i is the SNMP metadata for field i. Both lists are
     * built once and reused for every object.
     */
    private List<FieldSnmpMetadata> neededSnmpMetadatas; 

    // Row index of each fetched attribute, parallel to attributes
    protected String[] rowIndexes;
    
    // Results of the operation

    private Map<String,ObjectValuesFromDevice> rowIndexToObjectResult;
    /**
     * Objects placed in the current batch. On a caught failure, each of them gets a status-only
     * result.
     */
    private List<DeviceObject> nextNeededObjects;   // objects passed to next PDU
    private List finalQueryResults;      // List of ObjectValuesFromDevice  
    
    /**
     * Copies objectList, so batches are built in the order fixed here. Field metadata is resolved
     * once, for the whole object list.
     */
    public GetMultiAttributes(MediationService mediationService, SnmpPropertiesIf snmpProperties,
            boolean checkDeviceTimedOut, Collection objectList, List classPropertiesGroup,
        int MaxVarBindsPerPdu, boolean checkForEorMoR, ClassSnmpContextNameIf contextNameIf)
        throws InternalException
    {
        super(mediationService, snmpProperties, checkDeviceTimedOut, null,
            MaxVarBindsPerPdu, checkForEorMoR, contextNameIf);
        this.neededObjects = new ArrayList<DeviceObject>(objectList);
        this.classPropertiesGroup = classPropertiesGroup;
        
        this.nextObjectIndex = 0;
        assembleFieldMetadata();
    }
    
    //---------------------------------------------------------------------------------------------
    // Assemble Field Metadata
    //---------------------------------------------------------------------------------------------

    private void assembleFieldMetadata()
        throws InternalException
    {
        // Builds the attributes requested for every object: the union over all classes in
        // classPropertiesGroup. It leaves out fields with no SNMP metadata for switchVersion or no
        // OID, and Counter64 fields on SNMPv1.
        neededFieldMetadatas = new ArrayList<FieldMetadata>();
        neededSnmpMetadatas = new ArrayList<FieldSnmpMetadata>();
        AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
            "GetMultiAttributes, assembling field metadata");
        // Only an exact "v1" counts. Any other value, including null, still requests Counter64
        // attributes.
        boolean isSnmpV1 = "v1".equals(snmpProperties.getWriteSnmpVersion());

        for (int i = 0; i < classPropertiesGroup.size(); i++)
        {
            ClassProperties classProperties = (ClassProperties) classPropertiesGroup.get(i);
            ClassMetadata classMetadata =
                MetadataRepository.getClassMetadata(classProperties.getClassName());
            String[] attributeNames = classProperties.getAttributesNames();
            for (String attrName : attributeNames)
            {
                FieldMetadata fieldMetadata = classMetadata.getFieldMetadata(attrName);
                FieldSnmpMetadata snmpMetadata = (FieldSnmpMetadata)
                    snmpHelper.findSupportedVersion(fieldMetadata, switchVersion);
                
                if (snmpMetadata == null ||
                    lookupAttributeOid(classMetadata, fieldMetadata,
                        snmpMetadata, 2, null) == null)
                {
                    // Skip attributes marked as UnSupported in metadata
                    continue;
                }

                // SNMP v1 doesn't support Counter64 - don't try to get these attributes
                
                if (isSnmpV1 && snmpMetadata.deviceMibAttributeType == 16)
                {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                        "    SNMPv1 ignoring Counter64 attribute ",
                        fieldMetadata.fieldName);
                    continue;
                }

                // Note that the same field may be present in more than one object

                AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
                    "    GetMultiAttributes needs class=", classProperties.getClassName(),
                    ", field=", fieldMetadata.fieldName);

                // Type 21 attributes are added at most once, however many classes list them.
                // Fields of other types are added once per listing.
                if (snmpMetadata.deviceMibAttributeType == 21)
                {
                    // The attribute may already be in the query list from another object,
                    // so check for that before adding it.

                    if (!neededFieldMetadatas.contains(fieldMetadata))
                    {
                        neededFieldMetadatas.add(fieldMetadata);
                        neededSnmpMetadatas.add(snmpMetadata);
                    }
                    continue;
                }
                
                if (snmpMetadata.deviceMibAttributeType == 22 &&
                    fieldMetadata.infoFieldName != null)
                {
                    // Simple or UnitValue fields with units must obtain both the main and the
                    // Info attribute so that they know how to decipher the main value
                    
                    FieldMetadata infoFieldMetadata =
                        classMetadata.getFieldMetadata(fieldMetadata.infoFieldName);
                    // The info field goes in ahead of its main field. For each object, its varbind
                    // is then stored first, and storeResponseVarBind can read it when converting
                    // the main value. It is added only once, and not at all without SNMP metadata
                    // for switchVersion; the main field is then converted with a null info value.
                    if (infoFieldMetadata != null && !neededFieldMetadatas.contains(infoFieldMetadata))
                    {
                        FieldSnmpMetadata infoSnmpMetadata = (FieldSnmpMetadata)
                        snmpHelper.findSupportedVersion(infoFieldMetadata, switchVersion);
                        if (infoSnmpMetadata != null)
                        {
                            neededFieldMetadatas.add(infoFieldMetadata);
                            neededSnmpMetadatas.add(infoSnmpMetadata);
                        }
                    }
                    
                    // Now add the needed field metadata to the query list
                    neededFieldMetadatas.add(fieldMetadata);
                    neededSnmpMetadatas.add(snmpMetadata);
                    
                    continue;
                }

                neededFieldMetadatas.add(fieldMetadata);
                neededSnmpMetadatas.add(snmpMetadata);
            }
        }
        
        // Entry i of both lists must describe the same field, since assembleNextPduOids reads them
        // together by index.
        if (neededFieldMetadatas.size() != neededSnmpMetadatas.size())
        {
            throw new RuntimeException(
            		"Internal error gathering metadata");
        }

    }

    //========================================================================
    // callbacks used by the GetOperation base class
    //========================================================================

    @Override
    protected String getResponseErrorObjectKey()
        throws InternalException
    {
        // shouldn't be needed, we'll instead refer to multiple objects via rowIndex
        return null;
    }
    
    /**
     * Varbinds are matched to attributes by position, so a response of any other length cannot be
     * mapped and is rejected.
     */
    @Override
    protected int getResponseLength(PDU pdu, int requestLength)
        throws SnmpOperationException
    {
        int responseLen = pdu.size();
        if (responseLen != requestLength)
        {
            AesLogImpl.getInstance().error1(AesLog.LOG_SNMP_MED, 
                "Response came back with wrong number of VarBinds");
            throw new SnmpOperationException("MEDIATION-1",
                new Object[] { getMessageResource("SNMP_WRONG_NUM_VB")});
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
     * Returns true when the missing OID belongs to this batch, after setting status 4 on that
     * object's result. The other objects' results are kept.
     */
    @Override
    protected boolean handleMissingResponseVarBind(String attributeOid)
        throws ObjectNotFoundException, InternalException
    {
        // if this is an OID for one of our objects then set it's result status
        // if not then this must have been a getNext extra OID that we don't need to treat as an error
        for (int i = 0; i < attributes.length; i++)
        {
            if (attributeOid.equals(attributes[i].fieldName))
            {
                ObjectValuesFromDevice objectResult = rowIndexToObjectResult.get(rowIndexes[i]);
                objectResult.setStatus(4);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores one converted value into the result of the object that owns the attribute, under the
     * ClassObjects for the attribute's class.
     */
    @Override
    protected void storeResponseVarBind(int attributeIndex, VariableBinding resultVb)
        throws InvalidArgumentException, InternalException, SnmpOperationException
    {
        FieldMetadata fieldMetadata = attributes[attributeIndex];
        FieldSnmpMetadata snmpMetadata = devAttributes[attributeIndex];
        
        // retrieve the saved ObjectValuesFromDevice (holds the result for one object 
        // for all the attributes that we are retrieving)

        ObjectValuesFromDevice objectResult =
            rowIndexToObjectResult.get(rowIndexes[attributeIndex]);
        List attrResultList = objectResult.getClassObjectsList();

        // Find the ClassObects entry for the correct class (entry may not exist for another class
        // if no attributes from that class were actually requested)

        ClassObjects classObjects = null;
        // fieldMetadata.className is fully qualified, while ClassObjects carry the names from
        // ClassProperties, so it is reduced before comparing.
        String className =
            MetadataUtil.toClassNameFromFQCN(fieldMetadata.className);
        for (Iterator coi = attrResultList.iterator(); coi.hasNext();)
        {
            ClassObjects cObj = (ClassObjects) coi.next();
            if (cObj.getClassName().equals(className))
            {
                classObjects = cObj;
                break;
            }
        }
        // if we didn't find a ClassObjects with the right class name, the we must
        // have fetched attributes for a class that wasn't wanted by the caller. No
        // problem - we don't need to do anything with the result.

        if (classObjects == null)
        {
            return;
        }

        // Convert the SNMP result to the appropriate Java type

        Object valueInfoValue = null;
        if (snmpMetadata.deviceMibAttributeType == 22 &&
            fieldMetadata.infoFieldName != null)
        {
            // Reads the info value stored earlier in this pass for the same object. It is null if
            // the info attribute was not fetched.
            valueInfoValue =
                classObjects.getAttributeValues().get(fieldMetadata.infoFieldName);
        }
        Variable snmpValue = resultVb.getVariable();
        Object newAttrValue = snmpHelper.getValueFromSnmpVar(
            fieldMetadata, snmpMetadata, snmpValue, valueInfoValue);

        // store the new value in the ClassObjects for this class of this object
        
        AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
            "GetMultiAttributes, storing result, class=",
            classObjects.getClassName(), ", attr=", fieldMetadata.fieldName);
        // A field listed more than once overwrites its earlier value here.
        classObjects.getAttributeValues().put(fieldMetadata.fieldName, newAttrValue);
    }
    
    @Override
    protected void processDoneAttributes(Set<Integer> doneAttributeIndexes)
        // nothing to do for this operation
    {
    }
    
    /**
     * The OIDs already carry each object's row index, so the PDU is only the columnOids picked
     * through attributeIndexes. Here that mapping is the identity.
     */
    @Override
	protected PDU createRequestPdu(boolean isFirstRequest, int firstAttributeIndex, int numInThisBatch)
		throws InternalException
	{
        AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "Creating PDU: Get");

        PDU pdu = snmpHelper.createSnmpPDUFromTarget(target, PDU.GET, contextName);

        for (int i = 0; i < numInThisBatch; i++)
        {
            int varbindindex = attributeIndexes.get(firstAttributeIndex+i).intValue();
            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                "    VarBind OID=", (columnOids[varbindindex]));
            VariableBinding vb = new VariableBinding(columnOids[varbindindex]);
            pdu.add(vb);
        }
        return pdu;
    }

    //----------------------------------------------------------------------------------------------
    // Build initial ObjectValuesFromDevice list for Interface object not found, exception etc.
    //----------------------------------------------------------------------------------------------

    private void generateObjectValuesFromDeviceForException(
        List<ObjectValuesFromDevice> resultList, Collection<DeviceObject> deviceObjects, int status)
    {
        // Each object gets a result holding only the status, with no ClassObjects entries.
        for (ManagedObject mo : deviceObjects)
        {
            ObjectValuesFromDevice objectResult = new ObjectValuesFromDevice(mo);
            objectResult.setStatus(status);
            resultList.add(objectResult);
        }
    }
    
    //----------------------------------------------------------------------------------------------
    // Assemble OIDs for Next PDU
    //----------------------------------------------------------------------------------------------

    private List<MultiOIDInfo> assembleNextPduOids()
        throws InternalException
    {
        // Fills one batch starting at nextObjectIndex. Each object contributes one OID per needed
        // field, in neededFieldMetadatas order. The caller must ensure nextObjectIndex <
        // neededObjects.size().
        MibServiceApi mibService = MibService.getInstance();
        AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, 
            "GetMultiAttributes building OIDs for next PDU");

        // Create a List with an entry per InstanceOID Fieldname including the dotted suffix
        // for the particular instance
        List<MultiOIDInfo> list = new ArrayList<MultiOIDInfo>(maxVarBindsPerPdu);

        // The do-while puts at least one object in every batch, even when one object alone needs
        // more than maxVarBindsPerPdu OIDs. It also guarantees that nextObjectIndex advances.
        // Example: 3 fields and a limit of 10 give 3 objects and 9 OIDs, because a fourth object
        // would make 12.
        do
        {
            DeviceObject objectPtr = neededObjects.get(nextObjectIndex);
            ClassMetadata classMetadata =
                MetadataRepository.getClassMetadata(objectPtr.getMetadataClassname());
            ClassSnmpMetadata classSnmpMetadata = (ClassSnmpMetadata)
                SnmpHelper.getInstance().findSupportedVersion(classMetadata, switchVersion);

            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, 
                "Adding attributes for object ", objectPtr.getExternalKey());
            nextNeededObjects.add(objectPtr);

            String [] keyAttributes = null;
            // Construct a blank value object and add blank entries for each class to -
            // the attributes will be added later as the SNMP requests succeed
            ObjectValuesFromDevice objectResult =
                new ObjectValuesFromDevice(objectPtr, classPropertiesGroup.size());
            // One empty ClassObjects per class, in classPropertiesGroup order, so
            // storeResponseVarBind can find the class by name.
            for (Iterator cp = classPropertiesGroup.iterator(); cp.hasNext();)
            {
                ClassProperties classProperties = (ClassProperties) cp.next();
                objectResult.addClassObjects(new ClassObjects(classProperties.getClassName()));
                
                // For Port objects the If and Dot3 attributes are fetched from the ifTable,
                // so the table index is built from the port key attributes
				if (objectPtr.getMetadataClassname().equals("Port") &&
                    (classProperties.getClassName().equals("If") || classProperties.getClassName().equals("PortDot3Stats")))
                {
					keyAttributes = PORT_KEY_ATTRIBUTES;
                }
            }

            // Fetch key attribute values, needed for indexing into MIBs

            Object originalKeysObject = null;

            // The row index is computed once per object and shared by all of its attributes,
            // whatever class they come from.
            String rowIndex = snmpHelper.constructMibTableIndex(
            	classMetadata, classSnmpMetadata, objectPtr, switchVersion, null, keyAttributes);
            // A null index is treated as empty, so the column OIDs are used unchanged. A non-empty
            // index gets a leading dot before it is appended, e.g. "3.1" becomes ".3.1".
            if (rowIndex == null)
            {
                rowIndex = "";
            }
            else if (rowIndex.length() > 0 && rowIndex.charAt(0) != '.')
            {
                rowIndex = "." + rowIndex;
            }
            AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, 
                "MIB table row index: ", rowIndex);

            // The row index is the only link from a varbind back to its object. Two objects in one
            // batch with the same index share one entry: the later replaces the earlier, and only
            // one result comes back for them.
            rowIndexToObjectResult.put(rowIndex, objectResult);

            // For each attribute needed from this instance wanted by caller
            
            for (int i = 0; i < neededFieldMetadatas.size(); i++)
            {
                FieldMetadata fieldMetadata = neededFieldMetadatas.get(i);
                FieldSnmpMetadata snmpMetadata = neededSnmpMetadatas.get(i);
                OID mibOid = mibService.getOID(snmpMetadata.deviceMibAttributeName);
                mibOid.append(rowIndex);

                AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED, "    OID for : ", fieldMetadata.fieldName, " : ", mibOid);
                if (mibOid != null)
                {
                    MultiOIDInfo multiOidInfo = new MultiOIDInfo(fieldMetadata, snmpMetadata, mibOid, rowIndex);
                    list.add(multiOidInfo);
                }
            }
            
            // The loop stops when the objects run out or when another object's full set of OIDs
            // would exceed maxVarBindsPerPdu.
            nextObjectIndex++;  // move on to next object
        }
        // Keep adding objects while there is room for another instance
        while (nextObjectIndex < neededObjects.size() &&
            list.size() + neededFieldMetadatas.size() <= maxVarBindsPerPdu);
        return list;
    }

    //---------------------------------------------------------------------------------------------
    // Initialize Operation From Objects
    //---------------------------------------------------------------------------------------------

    private void initializeOperationFromObjects()
        throws InternalException
    {
        // Per-batch state is rebuilt on every call, so results already moved into
        // finalQueryResults are not repeated. The arrays are sized to this batch only.
        rowIndexToObjectResult = new HashMap<String, ObjectValuesFromDevice>();
        nextNeededObjects = new ArrayList<DeviceObject>();

        List<MultiOIDInfo> multiOidList = assembleNextPduOids();
        int totalAttributes = multiOidList.size();
        this.totalAttributes = totalAttributes;
        attributeIndexes = new ArrayList<Integer>(totalAttributes);
        attributes = new FieldMetadata[totalAttributes];
        devAttributes = new FieldSnmpMetadata[totalAttributes];
        columnOids = new OID[totalAttributes];
        rowIndexes = new String[totalAttributes];
        
        int index = 0;
        for (MultiOIDInfo multiOidInfo : multiOidList)
        {
            attributes[index] = multiOidInfo.getFieldMetadata();
            devAttributes[index] = multiOidInfo.getSnmpMetadata();
            columnOids[index] = multiOidInfo.getSnmpOid();
            rowIndexes[index] = multiOidInfo.getRowIndex();
            // Identity mapping: batch position i is attribute i.
            attributeIndexes.add(Integer.valueOf(index));
            index++;
        }
    }

    /**
     * Fetches one batch. Any of the four caught exceptions replaces the whole batch with
     * status-only results and drops values already stored for it. DeviceUnreachableException is
     * not caught and ends invoke.
     */
    private void doNextObjects()
        throws InternalException, DeviceUnreachableException
    {
        initializeOperationFromObjects();

        try
        {
            performGetOperation(true);
            // Adds one result per distinct row index, in HashMap order rather than neededObjects
            // order.
            finalQueryResults.addAll(rowIndexToObjectResult.values());
        }
        catch (ObjectNotFoundException objectNotFoundException)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                "GetMultiAttributes", "getAttrValuesForMultipleObjects", objectNotFoundException);
            generateObjectValuesFromDeviceForException(finalQueryResults, nextNeededObjects, 4);
        }
        catch (InvalidArgumentException invalidArgumentException)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                "GetMultiAttributes", "getAttrValuesForMultipleObjects", invalidArgumentException);
            generateObjectValuesFromDeviceForException(finalQueryResults, nextNeededObjects, 5);
        }
        catch (SnmpOperationException snmpOperationException)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                "GetMultiAttributes", "getAttrValuesForMultipleObjects", snmpOperationException);
            generateObjectValuesFromDeviceForException(finalQueryResults, nextNeededObjects, 5);
        }
        catch (InternalException internalException)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
                "GetMultiAttributes", "getAttrValuesForMultipleObjects", internalException);
            generateObjectValuesFromDeviceForException(finalQueryResults, nextNeededObjects, 5);
        }
    }

    //---------------------------------------------------------------------------------------------
    // Main Loop for the Get Operation
    //---------------------------------------------------------------------------------------------

    /**
     * Perform the Get.
     * 
     * @return List of ObjectValuesFromDevice
     * @throws DeviceUnreachableException
     * @throws InternalException
     */
    public List invoke()
        throws InternalException, DeviceUnreachableException
    {
        AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
            "GetMultiAttributes invoked");

        finalQueryResults = new ArrayList<ObjectValuesFromDevice>();

        // If there are no attributes to fetch, mark every object accordingly

        if (neededFieldMetadatas.isEmpty())
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
                "No attributes to be fetched: ");

            // With nothing to request, every object gets status 3 and the device is never
            // contacted.
            generateObjectValuesFromDeviceForException(finalQueryResults, neededObjects, 3);
            return finalQueryResults;
        }
        
        // Check first to see if this device is unreachable (causes DeviceUnreachableException)

        checkDeviceReachable(target);

        // Each pass takes at least one object, so the loop ends. nextObjectIndex is never reset,
        // so a second invoke on the same instance returns an empty list when there are attributes
        // to fetch.
        while (nextObjectIndex < neededObjects.size())
        {
            doNextObjects();
        }
        
        return finalQueryResults;
    }
    
    //---------------------------------------------------
    // MultiOIDInfo inner class
    //---------------------------------------------------

    private static class MultiOIDInfo
    {
        /**
         * One requested varbind: the field and its SNMP metadata, the full OID with the object's
         * row index appended, and that row index for finding the owning object's result.
         */
        private FieldMetadata fieldMetadata;
        private FieldSnmpMetadata snmpMetadata;
        private OID snmpOid;
        private String rowIndex;

        public MultiOIDInfo(FieldMetadata fieldMetadata, FieldSnmpMetadata snmpMetadata,
            OID snmpOid, String rowIndex)
        {
            this.fieldMetadata = fieldMetadata;
            this.snmpMetadata = snmpMetadata;
            this.snmpOid = snmpOid;
            this.rowIndex = rowIndex;
        }
        
        public FieldMetadata getFieldMetadata()
        {
            return fieldMetadata;
        }
        
        public FieldSnmpMetadata getSnmpMetadata()
        {
            return snmpMetadata;
        }
        
        public String getRowIndex()
        {
            return rowIndex;
        }
        
        public OID getSnmpOid()
        {
            return snmpOid;
        }
    }
}
