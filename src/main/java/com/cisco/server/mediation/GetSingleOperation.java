package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.MibServiceApi;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpContextNameIf;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;
import com.cisco.server.services.MediationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.snmp4j.smi.OID;

/**
 * Generic superclass for objects that execute an SNMP Get operation.
 * 
 * This class requires implementation of the following methods:
 * <ul>
 * <li>{@link #getInitialRowIndex()}
 * <li>{@link #getResponseErrorObjectKey()}
 * </ul>
 */

public abstract class GetSingleOperation extends GetOperation {

    /**
     * Class name we're dealing with.
     */
    protected String className;

    /**
     * Read by gatherMetadata and buildInitialAttrList, so both metadata fields must be non-null
     * before finishInit runs.
     */
    protected ClassMetadata classMetadata;

    protected ClassSnmpMetadata classSnmpMetadata;

    /**
     * List of attribute names we know we want to send to the
     * device for this class. This list has not yet been pruned according
     * to device metadata or by any device complaints (noSuchName, etc).
     */
    protected Collection attrsToBeSent;

    //--------------------------------------------------------------------------
    /**
     * Constructor for GetSingleOperation.
     * @param svc the mediation service.
     * @param snmpProperties properties containing SNMP related information
     * @param isReachability true if doing reachability check.
     * @param className the class of object being read
     * @param classMetadata metadata of the class
     * @param classSnmpMetadata SNMP metadata of the class
     * @param attrsToBeSent names of the attributes to request
     * @param maxVarBindsPerPdu maximum number of attributes to request in each PDU.
     * @param allowSparse true if unsupported MIB objects should be ignored.
     * @param contextName the target class context name to be used for a V3 get
     * 
     * @throws InternalException if a serious, unrecoverable error occurs
     */
    public GetSingleOperation (MediationService svc, SnmpPropertiesIf snmpProperties,
            boolean isReachability, String className, ClassMetadata classMetadata,
            ClassSnmpMetadata classSnmpMetadata, Collection attrsToBeSent,
            int maxVarBindsPerPdu, boolean allowSparse, ClassSnmpContextNameIf contextName)
        throws InternalException {
        super(svc, snmpProperties, isReachability, className,
                maxVarBindsPerPdu, allowSparse, contextName);
        this.className = className;
        this.classMetadata = classMetadata;
        this.classSnmpMetadata = classSnmpMetadata;
        this.attrsToBeSent = attrsToBeSent;
    }

    /**
     * Return a string usable as the starting value of the row_index
     * wildcard component when building the initial attribute list for a GET.
     */
    protected abstract String getInitialRowIndex()
        throws InternalException;
    /**
     * Fills attributes, devAttributes, columnOids and attributeIndexes, so it must run before
     * performGetOperation. It is not called from the constructor; the subclass must invoke it.
     */
    protected void finishInit(Collection attrsToBeSent) throws InternalException {
        buildInitialAttrList(attrsToBeSent, getInitialRowIndex());
    }

    //--------------------------------------------------------------------------
    @Override
    protected abstract String getResponseErrorObjectKey()
        throws InternalException;

    //--------------------------------------------------------------------------
    private void gatherMetadata (Collection attrnamesList,
            List<FieldMetadata> supportedFields, List<FieldSnmpMetadata> supportedDevFields)
    {
        Iterator elements;
        String attrName;
        FieldMetadata classField, tableField;
        FieldSnmpMetadata classDevField, tableDevField;

        elements = attrnamesList.iterator();
        while (elements.hasNext()) {
            attrName = (String)elements.next();
            classField = classMetadata.getFieldMetadata(attrName);
            // A null result means the field has no version supported for switchVersion, and the
            // name is dropped.
            classDevField = (FieldSnmpMetadata)snmpHelper.findSupportedVersion(classField,
                    switchVersion);

            // If attribute is supported, set the correct field_metadata pointer.
            if (classDevField != null) {
                // Both lists always receive their entries together, so index i in one matches
                // index i in the other. Type 21 entries are added only if they are not already
                // present.
                if (classDevField.deviceMibAttributeType == 21) {
                    if (!supportedFields.contains(classField)) {
                        // Add this attribute only once.
                        supportedFields.add(classField);
                        supportedDevFields.add(classDevField);
                    }
                } else if (classDevField.deviceMibAttributeType == 22 &&
                        classField.infoFieldName != null) {
                    // Add the attribute named by infoFieldName ahead of this one,
                    // if it is supported and not already present.
                    tableField = classMetadata.getFieldMetadata(classField.infoFieldName);
                    // When supported and not yet listed, the infoFieldName field goes directly
                    // before the type 22 field; otherwise the type 22 field is added alone.
                    if (tableField != null) {
                        if (!supportedFields.contains(tableField)) {
                            tableDevField = (FieldSnmpMetadata)snmpHelper.findSupportedVersion(tableField,
                                    switchVersion);
                            if (tableDevField != null) {
                                supportedFields.add(tableField);
                                supportedDevFields.add(tableDevField);
                            }
                        }
                    }

                    supportedFields.add(classField);
                    supportedDevFields.add(classDevField);

                } else {
                    supportedFields.add(classField);
                    supportedDevFields.add(classDevField);
                }
            }
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Build list of MIB attributes to be requested by the device for this class.
     * This list initially represents all of the known metadata attributes
     * defined by the class that are supported by the device OS version.
     * If none is found for a non-singleton class, only the row status is requested.
     * @param attrnamesList collection of attribute names which should not be ignored
     * @param singletonIndex row_index value appended to the attribute OIDs
     */
    private void buildInitialAttrList (Collection attrnamesList, String singletonIndex)
        throws InternalException
    {
        FieldMetadata field;
        FieldSnmpMetadata devField;
        OID colOid;
        List<FieldMetadata> supportedFields;
        List<FieldSnmpMetadata> supportedDevFields;
        boolean isSnmpV1;
        int size, arraySize, elementCount;

        MibServiceApi mibSvc = MibService.getInstance();

        AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
            "Initialize get operation for ", className);

        // Check whether the device is written with SNMPv1.
        isSnmpV1 = "v1".equals(snmpProperties.getWriteSnmpVersion());

        // Gather the pieces of metadata that we support for this class and its
        // attribute members. The storage collections must be in synch.
        supportedFields = new ArrayList<FieldMetadata>(attrnamesList.size() + 10);
        supportedDevFields = new ArrayList<FieldSnmpMetadata>(attrnamesList.size() + 10);
        gatherMetadata(attrnamesList, supportedFields, supportedDevFields);
        // buildInitialAttrList depends on the two lists being index-aligned, and a mismatch fails
        // with an unchecked exception.
        if (supportedFields.size() != supportedDevFields.size()) {
            throw new RuntimeException("Internal error gathering metadata");
        }
        size = supportedFields.size();

        // Create storage for the retrieved metadata attributes, with room
        // for the row status when no attribute is supported.
        // Note that attributeIndexes is a var-len List, not fixed-size.
        arraySize = size;
        // Keeps one slot for the rowStatus OID when no attribute is supported.
        if (arraySize == 0) {
            arraySize = 1;
        }
        attributeIndexes = new ArrayList<Integer>(arraySize);
        attributes = new FieldMetadata[arraySize];
        devAttributes = new FieldSnmpMetadata[arraySize];
        // The arrays are sized to the supported count, but skipped fields leave trailing slots
        // null. Only the first totalAttributes entries are meaningful.
        columnOids = new OID[arraySize];
        totalAttributes = 0;
        rowStatusOnly = false;

        // Iterate over the list of supported supportedFields retrieved above.
    fieldLoop:
        for (elementCount = 0; elementCount < size; elementCount++) {

            // Elements in the two lists will always be configured correctly and in
            // the correct order in terms of field index and device attribute index.
            field = supportedFields.get(elementCount);
            devField = supportedDevFields.get(elementCount);

            // Get an OID to the attribute; attributes without one are skipped.
            colOid = lookupAttributeOid(classMetadata, field, devField,
                2, singletonIndex);
            // Fields without an OID are dropped without being counted.
            if (colOid == null) {
                continue fieldLoop;
            }

            // Counter64 attributes are not requested over SNMPv1.
            if (isSnmpV1 && devField.deviceMibAttributeType == 16) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
                    "    SNMPv1 ignoring Counter64 attribute ", field.fieldName);
                continue fieldLoop;
            }

            // This is a valid attribute so we'll store it's name and oid in the object.
            attributes[totalAttributes] = field;
            devAttributes[totalAttributes] = devField;
            attributeIndexes.add(new Integer(totalAttributes));
            columnOids[totalAttributes] = colOid;
            totalAttributes++;
        }

        // If we have no attributes for this class then something is wrong.
        // But... there is one exception. If the class is not a singleton and
        // has a row status object, we request only the row status to
        // determine if the row actually exists.
        if ((totalAttributes == 0) && !classMetadata.isSingletonClassInDevice &&
                classSnmpMetadata.deviceMibTableRowStatusName != null) {
            // Reached only when nothing else was kept, so the rowStatus OID takes slot 0.
            colOid = mibSvc.getOID(classSnmpMetadata.deviceMibTableRowStatusName);
            if (colOid != null) {
                // A null index leaves the bare column OID.
                if (singletonIndex != null) {
                    colOid.append(singletonIndex);
                }
                // attributes[0] stays null in this mode. GetOperation checks rowStatusOnly before
                // reading it.
                attributes[totalAttributes] = null;
                attributeIndexes.add(new Integer(totalAttributes));
                columnOids[totalAttributes] = colOid;
                ++totalAttributes;
                rowStatusOnly = true;
            }
        }

        // Verify that we actually set up at least one reference
        if (totalAttributes == 0) {
            // This exception is unchecked, so it is not in the throws clause. It is raised when
            // neither attributes nor a rowStatus OID were found.
            throw new IllegalArgumentException("GetObject: Class " + className +
                " has no supported MIB attributes for switch version " + switchVersion);
        }
    }
}
