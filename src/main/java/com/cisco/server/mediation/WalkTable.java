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
import com.cisco.server.metadata.common.ClassSnmpContextNameIf;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;
import com.cisco.server.services.MediationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Walks an SNMP table column by column with GetNext, or with GetBulk for versions other than v1,
 * and builds one DeviceObject per row index found. Buffered bindings are read in row order and
 * released once every column has passed them.
 */
public class WalkTable extends GetSingleOperation {
	// Magic numbers returned by setSnmpVarToDeviceObject()
	private static final int SETVAR_NO_FLAGS = 0x0000;
	/**
	 * Flags are OR-ed over all columns of a row in invoke, so a single retaining or sparse column
	 * marks the whole row.
	 */
	private static final int SETVAR_RETAIN_ROW = 0x0001;
	private static final int SETVAR_IS_SPARSE = 0x0002;
	
	/** flag whether or not to use GetBulk operation instead of GetNext operation */
	private boolean useGetBulk;

	/** maximum number of rows to be returned */
	private int maxRowsPerTable;

	/** maximum repetitions */
	private int maxRepetitions;
	
	/** ignore sparse interface tables */
	private boolean ignoreSparse;

	/** flag whether or not to allow out of order responses */
	private boolean allowOutOfOrder;
	
	/**
	 * starting index at which to begin the snmpWalk -- may be null to start at beginning of
	 * table (class-specific)
	 */
	private String startingIndex;

	
	// Walk table data items
	/**
	 * array of next response VarBind position indexes for columns in results list --
	 * additionally indicates that all VarBinds of current results list element have been
	 * processed -- 0 <= walkPositions[i] <= walkLastAvailable[i]
	 */
	private int[] walkPositions;

	/**
	 * array of last available VarBind element with non-null data for all columns, indicates
	 * when a fetch of more response data needs to be made --  -1 <= walkLastAvailable[i]
	 */
	private int[] walkLastAvailable;

	/**
	 * array of flags indicating that no further VarBind results will be returned from the Agent
	 * for a particular columns -- true means that fetch is done, false means no fetch yet done
	 * or more data possibly available from Agent
	 */
	private boolean[] columnFetchDone;
	
	/** count of number of different row indexes */
	private int currentRowCount;
	
	/** linked list of response VarBinds for fetched results -- NOTE:  must be sorted by row */
	private LinkedList<VariableBinding[]> walkResults;

	/** flag indicating that fetch operation is done for all columns -- default is false */
	private boolean fetchDone;


	/**
	 * constructor
	 * 
	 * @param mediation the associated Mediation instance
	 * @param snmpProperties the SNMP properties structure
	 * @param reachabilityTest the reachability test indicator
	 * @param className the class name
	 * @param classMetadata the class metadata
	 * @param classSnmpMetadata the class SNMP metadata
	 * @param attrsToBeSent the attributes to be sent
	 * @param timeout the timeout value
	 * @param maxRowsPerTable the maximum rows per table
	 * @param maxRepetitions the maximum repetitions
	 * @param allowOutOfOrder flag indicating whether out of order results are allowed
	 * @param allowSparse flag indicating whether sparse tables are allowed
	 * 
	 */
	public WalkTable(
		MediationService mediation,
		SnmpPropertiesIf snmpProperties,
		boolean reachabilityTest,
		String className,
		ClassMetadata classMetadata,
		ClassSnmpMetadata classSnmpMetadata,
		Collection attrsToBeSent,
		int timeout,
		int maxRowsPerTable,
		int maxRepetitions,
		boolean allowOutOfOrder,
		boolean allowSparse,
		boolean ignoreSparse,
		String startingIndex,
		ClassSnmpContextNameIf contextName)
		throws InternalException {
		super(
			mediation,
			snmpProperties,
			reachabilityTest,
			className,
			classMetadata,
			classSnmpMetadata,
			attrsToBeSent,
			timeout,
			allowSparse,
		    contextName);
		
		initWalkTable(
			snmpProperties,
			maxRowsPerTable,
			maxRepetitions,
			allowOutOfOrder,
			ignoreSparse,
			startingIndex);
	}
	
	/**
	 * initializes the WalkTable object  
	 * 
	 * @param snmpProperties the SNMP properties structure
	 * @param maxRowsPerTable the maximum rows per table
	 * @param maxRepetitions the maximum repetitions
	 * @param allowOutOfOrder flag indicating whether out of order results are allowed
	 * @param ignoreSparse ignore sparse interface tables
	 * @param startingIndex starting index at which to begin the snmpWalk
	 * 
	 */
	private void initWalkTable(
		SnmpPropertiesIf snmpProperties,
		int maxRowsPerTable,
		int maxRepetitions,
		boolean allowOutOfOrder,
		boolean ignoreSparse,
		String startingIndex) {
		// Any version other than "v1", including null, uses GetBulk.
		useGetBulk = !"v1".equals(snmpProperties.getWriteSnmpVersion());
	
		this.maxRowsPerTable = maxRowsPerTable;
		this.maxRepetitions = maxRepetitions;
		this.allowOutOfOrder = allowOutOfOrder;		
		this.ignoreSparse = ignoreSparse;
		
		// The index is normalised to start with a dot so it can be appended to a column OID
		// string. Both "5" and ".5" give ".5", and column 1.2.3 becomes 1.2.3.5. Null or empty
		// starts at the first row.
		if (startingIndex == null || startingIndex.length() == 0)
			this.startingIndex = null;
		else if (startingIndex.startsWith("."))
			this.startingIndex = startingIndex;
		else
			this.startingIndex = "." + startingIndex;
	}

	/* (non-Javadoc)
	 * @see com.cisco.server.mediation.GetSingleOperation#getInitialRowIndex()
	 */
	protected String getInitialRowIndex() throws InternalException {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.server.mediation.GetSingleOperation#getResponseErrorObjectKey()
	 */
	protected String getResponseErrorObjectKey() throws InternalException {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.server.mediation.GetSingleOperation#removeAttributeAt(int)
	 */
	protected int removeAttributeAt(int index) {
		int removed = super.removeAttributeAt(index);
		// Marking the column done prevents any further fetch for it. The value returned by the
		// superclass is used as a column index.
		this.columnFetchDone[removed] = true;
		return removed;
	}

	/**
	 * Get and check the validity of the response length
	 * 
	 * @param pdu the PDU to be checked
	 * @param expectedCount the expected count
	 * @return the response length
	 * @throws SnmpOperationException on SNMP operation errors
	 */
	protected int getResponseLength(PDU pdu, int expectedCount)
		throws SnmpOperationException {		
		int size = pdu.size();

		if (useGetBulk) {
			// GetBulk may return fewer repetitions than requested, but at least one binding per
			// requested column is required. A partial last repetition is dropped: 11 bindings for
			// 3 columns gives 9.
			if (size < expectedCount) {
				AesLogImpl.getInstance().error1(AesLog.LOG_SNMP_MED, "Response came back with too few VarBinds");
				throw new SnmpOperationException("MEDIATION-1",
					new Object[] {getMessageResource("SNMP_TOO_FEW_VB"), className});
			}
			
			// Truncate the response to a whole multiple of the expected count.
			size = (size / expectedCount * expectedCount);
		} else {
			// GetNext must return exactly one binding per requested OID.
			if (size != expectedCount) {
				AesLogImpl.getInstance().error1(AesLog.LOG_SNMP_MED, "Response came back with wrong number of VarBinds");
				throw new SnmpOperationException("MEDIATION-1",
					new Object[] {getMessageResource("SNMP_WRONG_NUM_VB"), className});
			}
		}
		
		return size;
	}
	
	/**
	 * Verify that the VariableBinding lies within the walked column
	 * 
	 * @param binding the VariableBinding to be checked
	 * @param column the column to be checked
	 * @return true if the VariableBinding passes the checks, otherwise false
	 * 
	 */
	protected boolean shouldProcessVarBind(VariableBinding binding, int column) {
		// If response has other-oid instead of endOfMibView value,
		// verify that it's in table, discard if it's not.
		OID oid = binding.getOid();
		
		// Past the end of a column, the next OID lies in another column or table. Such bindings
		// are not stored, which ends the walk of that column.
		return snmpHelper.isInSubTree(oid, columnOids[column]);
	}
	
	/**
	 * Just convey information and return false
	 * 
	 * @param attributeName the name of the invalid attribute
	 * @return false 
	 * @throws ObjectNotFoundException on internal errors
	 * @throws InternalException on internal errors
	 */
	protected boolean handleMissingResponseVarBind(String attributeName)
		throws ObjectNotFoundException, InternalException {
		AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
										"Response VarBind missing for class", className, "attribute", 
										attributeName);
		return false;
	}
	
	/**
	 * Stores a response VariableBinding in the walkResults list
	 * 
	 *  @param column the column of the VariableBinding
	 *  @param binding the VariableBinding to be stored
	 *  
	 */
	protected void storeResponseVarBind(int column, VariableBinding binding) {
		// walkLastAvailable starts at -1, so a column's first stored binding lands in element 0.
		// Elements are shared across columns by position, not by row index. Element 2 may hold one
		// row of a full column and a later row of a sparse column, so rows are matched by
		// comparing indexes in findNextOidIndex.
		int last = ++walkLastAvailable[column];

		if (last >= walkResults.size())
			walkResults.add(new VariableBinding[totalAttributes]);
		walkResults.get(last)[column] = binding;
	}
	
	/**
	 * Gets rid of the done attributes - fetchDone is set to true if attributes are only rowStatus,
	 * and their fetch is done, or the number of done attributes matches the number of total ones:
	 * all done
	 * 
	 * @param doneAttributes the set of done attributes
	 * 
	 */
	protected void processDoneAttributes(Set<Integer> doneAttributes) {
		// Filter out attributes where fetch is done.
		// rowStatusOnly is a special case: a single column is walked, and the whole
		// fetch is done as soon as it is done.
        if (rowStatusOnly && !doneAttributes.isEmpty()
        		|| doneAttributes.size() == attributeIndexes.size())
            fetchDone = true;
        else {
            // Sort from lowest to highest, for removal.
            Integer[] sorted = new Integer[doneAttributes.size()];
            doneAttributes.toArray(sorted);
            Arrays.sort(sorted);
            
            // Positions are removed from highest to lowest, because each removal shifts the later
            // positions down. Removing in ascending order would hit the wrong attributes.
            for (int i = sorted.length - 1; i >= 0; i--)
                removeAttributeAt(sorted[i]);
        }
	}
	
	/**
	 * Computes and returns an oid consisting by the starting index, or the oid, if there
	 * is no startIndex
	 * 
	 * @param  oid the partial oid
	 * @return the oid consisting return by the starting index, or the oid, if there is no startIndex
	 */
	private OID computeOidPlusStartingIndex(OID oid) {
		return startingIndex == null ? oid : new OID(oid.toString() + startingIndex);
	}
	
	/**
	 * Creates the PDU to be sent to the device
	 * 
	 *  @param initial flag whether this is the initial fetch
	 *  @param attributeIndex the index for the attributeIndexes array
	 *  @param attributeCount the count for the attributeIndexes array
	 *  
	 */
	protected PDU createRequestPdu(boolean initial,
								   int attributeIndex,
								   int attributeCount) {
		PDU pdu;
		int repetitions;
		
		AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Creating PDU: ", 
										(useGetBulk ? "GetBulk" : "GetNext"));

		// The PDU's binding limit is spread over the requested columns and clamped to
		// 1..maxRepetitions. For example, 40 bindings over 6 columns gives 6, which becomes 5 when
		// maxRepetitions is 5; 3 over 6 gives 1. attributeCount must be at least 1.
		repetitions = (maxVarBindsPerPdu / attributeCount);
		if (repetitions > maxRepetitions)
			// more than enough
			repetitions = maxRepetitions;
		else if (repetitions == 0)
			// at least one repetition
			repetitions = 1;
		if (useGetBulk)
			AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "    max-repetitions: ", new Integer(repetitions));
		pdu = snmpHelper.createSnmpPDUFromTarget(target,
				useGetBulk ? PDU.GETBULK : PDU.GETNEXT,
						repetitions, contextName);	
		// In rowStatusOnly mode only column 0 is requested, whatever attributeIndex and
		// attributeCount say.
		if (rowStatusOnly) { // ALL requested attributes come from a single OID (for status)
			OID oid;
			
			if (initial) {
				// First attempt to read an object
				oid = computeOidPlusStartingIndex(columnOids[0]);
				AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "    VarBind OID=", columnOids[0]);
				pdu.add(new VariableBinding(oid));
			} else {
				// Continue from the last response oid
				int column = 0;
				
				// This is only reached after the column has consumed a buffered binding, so
				// walkLastAvailable[column] is at least 0. GetNext from the last stored OID
				// continues right after it.
				oid = (walkResults.get(walkLastAvailable[column]))[column].getOid();
				AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "    VarBind OID=", oid);
				pdu.add(new VariableBinding(oid));
			}
		} else { // Walking through the table
			for (int i = 0; i < attributeCount; i++) {
				int column = attributeIndexes.get(attributeIndex+i).intValue();
				OID oid;
			
				if (initial) {
					// For the initial request, just use the column
					// name, if startingIndex specified use it as well
					oid = computeOidPlusStartingIndex(columnOids[column]);
					AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "    VarBind OID=", columnOids[column]);
					pdu.add(new VariableBinding(oid));
				} else {
					// For subsequent requests, use the last response
					// result oid
					oid = (walkResults.get(walkLastAvailable[column]))[column].getOid();
					AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "    VarBind OID=", oid);
					pdu.add(new VariableBinding(oid));
				}
			}
		}
		
		return pdu;
	}
	
	/**
	 * Sets an empty walk state, then does the blocking initial fetch.
	 * 
	 * @exception DeviceUnreachableException on unreachable device, as checked by the
	 *                SnmpResourceManager when creating the SNMP Session.
	 * @exception InternalException on internal problems 
	 * @exception SnmpOperationException on SNMP operation problems
	 * 
	 */
	private void initializeWalkState()
		throws DeviceUnreachableException, InvalidArgumentException, 
			   InternalException, SnmpOperationException {
		// All buffers and positions are reset before the first fetch.
		currentRowCount = 0;
		walkResults = new LinkedList<VariableBinding[]>();
		walkPositions = new int[totalAttributes];
		walkLastAvailable = new int[totalAttributes];
		columnFetchDone = new boolean[totalAttributes];
		
		for (int i = 0; i < totalAttributes; i++) {
		    walkPositions[i] = 0;
			// -1 means no binding is buffered yet for the column.
			walkLastAvailable[i] = -1;
			columnFetchDone[i] = false;
		}
		
		fetchDone = false;
		
		// Just do the initial fetch.
		try {
			// A walk is not expected to raise ObjectNotFoundException, so it is reported as an
			// internal error.
			performGetOperation(true);
		} catch (ObjectNotFoundException e) {
			// Unknown object, shouldn't happen, let's convert to InternalException.
			AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "WalkTable", "initializeWalkState", e);
			throw new InternalException("COMMON-1", e);
		}
	}
	
	/**
	 * Steps through different columns to find the next oid.
	 * 
	 * @return the next oid, or null if none is found
	 *
	 * @exception DeviceUnreachableException on unreachable device
	 * @exception SnmpOperationException on SNMP operation problems
	 */
	private OID findNextOidIndex()
		throws DeviceUnreachableException, SnmpOperationException {
		OID nextOid = null;
		
		for (int i = 0; i < totalAttributes; i++) {
			OID checkOid;
			
			if (walkPositions[i] <= walkLastAvailable[i]) {
				VariableBinding binding;
				OID vbOid;
				
				binding = walkResults.get(
					walkPositions[i])[i];
				vbOid = binding.getOid();
				checkOid = snmpHelper.extractMibIndex(columnOids[i], vbOid);
				
				// Without sparse tables every column has every row, so the first column with
				// pending data already names the next row. With sparse tables a column may lack
				// that row, so the smallest pending index over all columns is taken.
				if (nextOid == null) {
					 nextOid = checkOid;
					 if (!allowSparse) {
					 	// Sorted table, so this must be the smallest
					 	break;
					 }
				}
				else
					nextOid = OID.min(checkOid, nextOid);
			}
		}
		
		// This is null only when every column's buffered bindings are consumed. A drained column
		// is refetched unless it is done, so null marks the end of the walk.
		return nextOid;
	}
	
	/**
	 * Extracts the oid and value from the result and sets it to the device object
	 * 
	 * @param  object the device object to be set
	 * @param  column the column belonging to the oid
	 * @param  oid the object id 
	 * @return the result FLAGS
	 *
	 * @exception DeviceUnreachableException on unreachable device
	 * @exception SnmpOperationException on SNMP operation problems
	 * @exception InternalException if a bug has made somebody provide parameters
	 * 					that we can't handle 
	 */
	private int setSnmpVarToDeviceObject(DeviceObject object, int column, OID oid)
		throws DeviceUnreachableException, SnmpOperationException,
			   InternalException, InvalidArgumentException {	
		// The result starts as sparse and is cleared only when the column has a binding at this
		// row. RETAIN_ROW may be added in either case.
		int rc = SETVAR_IS_SPARSE;
		// Check whether this attribute column has a value at this row.
		// This is called multiple times, once for each attribute to be retrieved.
		if (walkPositions[column] <= walkLastAvailable[column]) {			
			VariableBinding binding;
			OID vbOid;
			binding = (walkResults.get(walkPositions[column]))[column];
			vbOid = binding.getOid();
			
			// A different index means this column's next binding belongs to a later row. It is
			// left unconsumed, and the row is treated as sparse for this column.
			if (snmpHelper.extractMibIndex(columnOids[column], vbOid).equals(oid)) {
				String label;
				
				label = rowStatusOnly ? "rowStatus" : attributes[column].fieldName;
				AesLogImpl.getInstance().trace6(AesLog.LOG_SNMP_MED,
												"    WalkTable ", className,
												" row ", oid, " contains ", label);
				
				if (!rowStatusOnly) {
					Variable variable;
					Object infoValue;
					FieldMetadata field = attributes[column];
					FieldSnmpMetadata devField = devAttributes[column];
						
					infoValue = null;
					// The info value is read from the object as populated so far, that is, from
					// the key attributes or from columns handled earlier for this row.
					if (devField.deviceMibAttributeType == 22
					    && field.infoFieldName != null)
                        // need value of "infoFieldName" attribute of object
                        infoValue = object.getAttributeValue(field.infoFieldName);	

					variable = binding.getVariable();
					snmpHelper.setSnmpVarToDeviceObject(object, field, devField,
														variable, infoValue);
				}
				// Advance past the consumed VarBind
				walkPositions[column]++;
				
				// This column's buffer is refetched as soon as it is drained while the agent may
				// still have more. That way findNextOidIndex never treats a column as finished
				// before its remaining data has been requested.
				if (((walkPositions[column] > walkLastAvailable[column])
					 && !columnFetchDone[column]) && !fetchDone) {
					// All fetched VarBinds of this column are consumed and
					// more may be available, so fetch more.
					try {
						performGetOperation(false);
					} catch (ObjectNotFoundException e) {
						// Unknown object, shouldn't happen, let's convert to InternalException.
						AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "WalkTable", "setSnmpVarToDeviceObject", e);
						throw new InternalException("COMMON-1", e);
					}
				}
				
				rc &= ~SETVAR_IS_SPARSE;
			}
			
			// Position 0 means this column has not yet consumed the oldest buffered element, so
			// invoke must keep that element. Removing it would move this column's position to -1
			// and lose a binding it has not read.
			if (walkPositions[column] == 0)
				// reads of this row will start over at index 0, so the oldest
				// walkResults entry must be kept
			    rc |= SETVAR_RETAIN_ROW;
		}
		
		if ((rc & SETVAR_IS_SPARSE) != 0) {
			String fieldName = attributes[column].fieldName;
			
			if (!allowSparse) {
				AesLogImpl.getInstance().error4(AesLog.LOG_SNMP_MED,
												"Response VarBind missing for class", className, "attribute", 
												fieldName);
				AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED,
												"SNMP Operation Error: sparse table not supported for class ", 
												className);
				throw new SnmpOperationException("MEDIATION-1",
						new Object[]{getMessageResource("SNMP_SPARSE_TABLE"), className});
			}
			AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
											"Response VarBind missing for class", className,
											"attribute", fieldName);
		}
		return rc;
	}
	
	/**
	 * Remove the oldest VariableBinding responses
	 */
	private void removeOldestResponseVarBinds() {
		// Every position and last index is shifted down by one, so each keeps pointing at the same
		// binding after element 0 is removed.
		walkResults.removeFirst();
		
		for (int i = 0; i < totalAttributes; i++) {
			walkPositions[i]--;
			walkLastAvailable[i]--;
		}
	}
	
	/**
	 * The default implementation just returns true, and will be overridden as appropriate.
	 * 
	 *  @param object the DeviceObject to be imported
	 *  @return the success
	 *  
	 */
	protected boolean deviceObjectMatchesFilter(DeviceObject object)
		throws InternalException {
	    return true;
	}
	
	/**
	 * Base-class implementation sets the key attributes of the object from the
	 * MIB table index.
	 * 
	 *  @param object the DeviceObject to be imported
	 *  @param oid the oid of the Object
	 *
	 * @exception InternalException on internal problems
	 * 
	 */
	protected void setObjectKeyAttributes(DeviceObject object, OID oid)
		throws InvalidArgumentException, InternalException {
	    snmpHelper.setKeyAttrsToObjectFromMibTableIndex(
	    		classMetadata,
	    		classSnmpMetadata,
	    		remoteHost,
	    		object,
	    		switchVersion,
	    		oid,
	    		null);
	}
	
	/**
	 * If needed, finishes populating the results 
	 * 
	 * @param list the list of results
	 * @return a list containing the updated result objects
	 * 
	 * @exception DeviceUnreachableException on unreachable device
	 * @exception SnmpOperationException on SNMP operation problems
     * @exception InternalException on internal problems
	 */
	private List finishPopulatingResults(List list)
	    throws DeviceUnreachableException, SnmpOperationException,
			   InvalidArgumentException, InternalException {
	    // See if results retrieved so far are sufficient
		// Not all attributes were necessarily fetched by the table walk
	    Set remaining = new HashSet(attrsToBeSent);
	    
	    // Attributes outside the walked set were not read by the walk, so each object is fetched
	    // again for them. If nothing remains, the walked list is returned unchanged.
	    remaining.removeAll(Arrays.asList(classSnmpMetadata.deviceTableWalkAttributes));
	    if (remaining.isEmpty())
	        return list;

	    // We need to do additional processing
		boolean sparseAllowed = allowSparse && !ignoreSparse;
	    List results = new ArrayList(list.size());
	    Iterator iter = list.iterator();
	    
	    while (iter.hasNext()) {
	        DeviceObject object = (DeviceObject) iter.next();
			
	        try {
		        // The returned object replaces the walked one in the results.
		        object = mediation.getObject(
		        		object, snmpProperties, reachabilityTest,
		        		remaining, null, sparseAllowed);
		        results.add(object);
	        } catch (ObjectNotFoundException e) {
	        	// Without sparse support, an object missing its extra attributes fails the whole
	        	// walk; otherwise the object is dropped.
	        	if (!allowSparse) {
		            AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED,
							"SNMP Operation Error: sparse table not supported for class ", 
							className);
		            throw new SnmpOperationException("MEDIATION-1",
		            		new Object[] {getMessageResource("SNMP_SPARSE_TABLE"), className});
	        	}
	        	if (SnmpHelper.getInstance().getTraceDisplayValues()
	        		&& !classMetadata.doNotPrintKeyAttrValuesInLog)
	        		AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
	        				"WalkTable ", className,
	        				": Discarding sparse result object, key=",
	        				object.getExternalKey());
	        	else
	        		AesLogImpl.getInstance().trace3(AesLog.LOG_SNMP_MED,
	        				"WalkTable ", className,
	        				": Discarding sparse result object, key= ?");
	        }
	    }
		
		return results;
	}
	
	/**
	 * Invoke method
	 * 
	 * @return a list of results from the Mediation operation
	 *
	 * @exception DeviceUnreachableException on unreachable device
	 * @exception SnmpOperationException on SNMP operation problems
	 * @exception InternalException on internal problems
	 * 
	 */
	public List invoke()
	    throws DeviceUnreachableException, SnmpOperationException,
	    	   InternalException, InvalidArgumentException {
		List list;
		Collection attributes;
		OID previousOid;
		
		list = new ArrayList();
		AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "WalkTable invoked");
		checkDeviceReachable(target);
		
		// Only attributes listed in deviceTableWalkAttributes are walked; the rest are fetched per
		// object afterwards.
		if (classSnmpMetadata.deviceTableWalkAttributes != null) {
		    attributes = new HashSet(attrsToBeSent);
	        attributes.retainAll(
	                Arrays.asList(classSnmpMetadata.deviceTableWalkAttributes));
		}
		else
		    attributes = attrsToBeSent;
		
		finishInit(attributes);
		initializeWalkState();
		previousOid = null;
		
		while (true) {
			OID rowOid;
			DeviceObject object;
			int attrFlags;
			
			rowOid = findNextOidIndex();
			if (rowOid == null)
				/* Table walk is completed */
				break;
			
			AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
											"WalkTable ", className, ", next rowIndex=", 
											rowOid);
			// The count includes rows later discarded by filtering or sparseness. With
			// maxRowsPerTable 100, the 101st row throws.
			if (++currentRowCount > maxRowsPerTable) {
				AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED,
												"SNMP Operation Error: Table too large for class ", 
												className);
				throw new SnmpOperationException("MEDIATION-1",
						new Object[] {getMessageResource("SNMP_TABLE_SIZE"), className});
			}

			// Row indexes must strictly increase. A repeated index counts as out of order, which
			// stops an agent that keeps returning the same row.
			if (!allowOutOfOrder && previousOid != null
				&& rowOid.compareTo(previousOid) <= 0) {
				AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED,
												"SNMP Operation Error: Table out of order for class ", 
												className);
				throw new SnmpOperationException("MEDIATION-1",
						new Object[] {getMessageResource("SNMP_TABLE_ORDER"), className});
			}
				
			object = snmpHelper.createInstance(classMetadata, remoteHost, contextName);
			// Key attributes are set before the columns so that column conversions can read them
			// from the object.
			setObjectKeyAttributes(object, rowOid);
			attrFlags = 0;
			
			/* Go through all fields, setting the values found at this row. */
			for (int i = 0; i < totalAttributes; i++) {
				int flags = setSnmpVarToDeviceObject(object, i, rowOid);
					
				attrFlags |= flags;
			}
			
			// Discarded rows still advance the walk, and their bindings are released below like
			// those of any other row.
			if ((ignoreSparse && (attrFlags & SETVAR_IS_SPARSE) != 0)
				|| !deviceObjectMatchesFilter(object)) {			
				if (!SnmpHelper.getInstance().getTraceDisplayValues()
					|| classMetadata.doNotPrintKeyAttrValuesInLog)
				    AesLogImpl.getInstance().trace3(AesLog.LOG_SNMP_MED,
							"WalkTable ", className,
							": Discarding result object, key= ?");
				else
				    AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
							"WalkTable ", className,
							": Discarding result object, key=", 
							object.getExternalKey());
			} else {
		        if (!SnmpHelper.getInstance().getTraceDisplayValues()
					|| classMetadata.doNotPrintKeyAttrValuesInLog)
		            AesLogImpl.getInstance().trace3(AesLog.LOG_SNMP_MED,
		                    "WalkTable ", className,
		                    ": Adding result object, key= ?");
		        else
		            AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED,
		                    "WalkTable ", className,
		                    ": Adding result object, key=", 
							object.getExternalKey());
				
				list.add(object);
			}
			
			// Once no column still needs the oldest element, it is dropped, so the buffer holds
			// only unread bindings. Memory then grows with the fetch size, not with the table
			// size.
			if ((attrFlags & SETVAR_RETAIN_ROW) == 0)
			    removeOldestResponseVarBinds();
				
			previousOid = rowOid;
		}
		
		// Fetch the attributes not covered by the table walk
		if (classSnmpMetadata.deviceTableWalkAttributes != null)
            list = finishPopulatingResults(list);
		return list;
	}
}
