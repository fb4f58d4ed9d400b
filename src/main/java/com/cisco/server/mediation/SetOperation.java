package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.MibServiceApi;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.server.common.errors.DeviceObjectNoCreationException;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.bridge.CiscoSnmpError;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpContextNameIf;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.MediationService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**	
 *	Handles set-related and disable/enable mediation operations at class API.
 */

public abstract class SetOperation extends MediationOperation {

	protected DeviceObject inputValue;
	protected String className;

	protected ClassMetadata classMetadata;
	protected ClassSnmpMetadata classSnmpMetadata;

	/**
	 * disableAttribute, disableDevAttribute and disableOid are filled only when multiset disable
	 * is requested. Otherwise disableAttribute and disableOid are null and no disable PDUs are
	 * built.
	 */
	protected FieldMetadata disableAttribute;
	protected FieldSnmpMetadata disableDevAttribute;
	protected OID disableOid;
	/**
	 * Value written to the disable attribute after the other PDUs. It is null when multiset
	 * disable is off.
	 */
	protected Object finalDisableValue;
	protected int maxVarBindsPerPdu;
	protected boolean ignoreTransientAttrs;

	/**
	 * Parallel lists: entry i of pduAttributes describes, slot by slot, the varbinds in entry i of
	 * pduVarBinds. This lets an SNMP error index be mapped back to an attribute name.
	 */
	protected List<FieldMetadata[]> pduAttributes;
	protected List<VariableBinding[]> pduVarBinds;

	protected ClassSnmpContextNameIf contextName;
	protected Target target;

	private static final ClassMetadata errorCodeCM =
		MetadataRepository.getClassMetadata("CiscoSnmpError");
	private static final Integer INET_ADDRESS_TYPE_V4 =
		new Integer(1);

	/**	Counts number of dots in String object
	 */
	private int countDots(String s) {
		// With the leading '.' the constructor adds, the dot count equals the number of index
		// sub-identifiers. For example ".3.17" gives 2.
		int dotCount = 0;
		int lastDot = s.indexOf('.');
		while(lastDot >= 0) {
			dotCount++;
			lastDot = s.indexOf('.', lastDot+1);
		}
		return dotCount;
	}
	
	private void setDisableAttribute(boolean doAll, String productVersion, String tableIndex)
		throws InternalException
	{
		// Only the multiset disable path needs the attribute. A missing attribute, or one with no
		// settable OID for this product version, is rejected here.
		if(doAll) {
			disableAttribute = classMetadata.
				getFieldMetadata(classSnmpMetadata.multisetDisableAttribute);
			if (disableAttribute == null)
				throw new IllegalArgumentException("Attribute " +
					classSnmpMetadata.multisetDisableAttribute +
					" does not exist in class " + classMetadata.className + " for disabling");

			disableDevAttribute =
				(FieldSnmpMetadata) snmpHelper.findSupportedVersion(
					disableAttribute, productVersion);
			// mode 4: plain set
			disableOid = (disableDevAttribute != null) ?
				lookupAttributeOid(classMetadata, disableAttribute,
					disableDevAttribute, 4, tableIndex) : null;
			if (disableOid == null)
				throw new IllegalArgumentException("Attribute " +
					classSnmpMetadata.multisetDisableAttribute +
					" in class " + classMetadata.className +
					" cannot be set to device for disabling");
		} else {
			disableAttribute = null;
			disableOid = null;
		}
	}
	
	
	private OID computeTableOidFromColumn(OID col, int mainTableIndexLength) throws InternalException {
		// A column instance OID is table OID + entry sub-identifier + column number + index, so
		// the index length plus 2 is stripped. With 10 sub-identifiers and an index of 2, the
		// first 6 are kept. At least one table sub-identifier must remain.
		if(col.size() < mainTableIndexLength + 3) {
			AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Column OID does not have enough integers: ", col);
			throw new InternalException("COMMON-1");
		}
		return new OID(col.getValue(), 0, col.size() - (mainTableIndexLength + 2));
	}
	
	/**	Initializes data structures for building one or more PDUs according to specified list of class/field names.
	 */
	private Map<Boolean, AttributeMap> buildAttributeMaps(
			Collection attributeNames,
			String productVersion,
			String tableIndex,
			int mainTableIndexLength,
			OID mainTableOid,
			boolean isCreate
			)
			throws InternalException {
		
			// mode 3 is used for create, mode 4 for plain set
			final int mode = isCreate ? 3 : 4;
			// Keyed by whether the attribute lives in the main table: TRUE for the main table,
			// FALSE for every other table together, so there are at most two entries. Without a
			// main table OID everything goes under FALSE.
			Map<Boolean, AttributeMap> ret = new LinkedHashMap<Boolean, AttributeMap>();
			
			Iterator attrNameIter = attributeNames.iterator();
			while (attrNameIter.hasNext()) {
				String devAttributeName = (String) attrNameIter.next();
				FieldMetadata devAttribute =
					classMetadata.getFieldMetadata(devAttributeName);
				// Transient attributes (when ignored), attributes unsupported in this product
				// version and attributes without an OID for this mode are dropped silently rather
				// than failing the set.
				if (ignoreTransientAttrs && devAttribute.isTransient)
					continue;
				FieldSnmpMetadata devAttrSnmp = (FieldSnmpMetadata)
					snmpHelper.findSupportedVersion(devAttribute, productVersion);
				if (devAttrSnmp == null)
					continue;
				
				OID snmpOid = lookupAttributeOid(
					classMetadata, devAttribute, devAttrSnmp, mode, tableIndex);
				if (snmpOid == null)
					continue;
					
				OID attrTableOid = computeTableOidFromColumn(snmpOid, mainTableIndexLength);
				Boolean isMainTable = mainTableOid != null && attrTableOid.equals(mainTableOid);
				AttributeMap table = ret.get(isMainTable);
				if(table == null) {
					table = new AttributeMapImpl();
					ret.put(isMainTable, table);
				}
				
				table.put(devAttribute, new AttributeMapValue(devAttrSnmp, snmpOid));
			}
			return ret;
		}
	
	/**	Builds rowStatus oid. Throws exception if could not be found.
	 */
	private OID lookupRowStatusOid(String tableIndex) throws IllegalOperationException
	{
		MibServiceApi mibService = MibService.getInstance();
	
		// The rowStatus column OID plus the instance index addresses the row. A class without a
		// resolvable rowStatus column cannot be created and gets the same error as a scalar.
		String rsName = classSnmpMetadata.deviceMibTableRowStatusName;
		if (rsName != null) {
			OID rsOid = mibService.getOID(rsName);
			if (rsOid != null) {
				if (tableIndex != null)
					rsOid.append(tableIndex);
				return rsOid;
			}
		}
		
		IllegalOperationException e = new IllegalOperationException("MEDIATION-16",
				new Object[] { className });
		AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, className, "-- Scalar object cannot be created.");
		AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "SetOperation", "createObject", e);
		throw e;
	}
	
	/**	Creates and returns set of attributes which are part of the 'create' set-together group,
	 *	or null if there are none.
	 */
	private Set<FieldMetadata> createSetCreateGroup(AttributeMap table){
		// Returns null rather than an empty set when no attribute is in the create group; callers
		// test for null.
		Set<FieldMetadata> createGroup = null;
		Iterator attrIter = table.keySet().iterator();
		while(attrIter.hasNext()) {
			FieldMetadata field = (FieldMetadata)attrIter.next();
			// -2147483278 marks the 'create' set-together group
			if(field.setTogetherGroup == -2147483278) {
				if(createGroup == null) {
					createGroup = new LinkedHashSet<FieldMetadata>();
				}
				createGroup.add(field);
			}
		}
	
		return createGroup;
	}
	
	/**	Creates and returns a map from each attribute included in at least one set-together group to a collection
	 *	of attributes included in that set-together group.
	 *	@param table			AttributeMap that might contain some attributes in set-together groups
	 *	@param excludeCreate	if true, members of 'create' set-together group are left out of return value
	 */
	private Map<FieldMetadata, Collection<FieldMetadata>> createSetTogetherGroups(AttributeMap table, boolean excludeCreate){
		// Every member of a group maps to the same collection instance, so gathering any member
		// pulls in the whole group. With excludeCreate the create-group members are left out,
		// because they are placed in the first PDU separately.
		Map<Integer, Collection<FieldMetadata>> setTogetherByGroup = new HashMap<Integer, Collection<FieldMetadata>>();
		Map<FieldMetadata, Collection<FieldMetadata>> setTogetherByAttr = new HashMap<FieldMetadata, Collection<FieldMetadata>>();
		Iterator attrIter = table.keySet().iterator();
		while(attrIter.hasNext()) {
			FieldMetadata field = (FieldMetadata)attrIter.next();
			// -2147483279 marks attributes without a set-together group
			if(field.setTogetherGroup == -2147483279) {
				continue;
			}
			
			if(excludeCreate && field.setTogetherGroup == -2147483278) {
				continue;
			}
			
			Integer key = new Integer(field.setTogetherGroup);
			Collection<FieldMetadata> group = setTogetherByGroup.get(key);
			if(group == null) {
				group = new ArrayList<FieldMetadata>();
				setTogetherByGroup.put(key, group);
			}
			group.add(field);
			setTogetherByAttr.put(field, group);
		}
		return setTogetherByAttr;
	}
	
	/**	Adds one PDU to list of SET PDUs which sets the disable attribute to the given value.
	 */
	private void addDisablePdu(Object disableValue) throws InvalidArgumentException, InternalException {
		
		AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Creating set PDU", new Integer(pduAttributes.size()+1));
	
		AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED, "    Set class=", className,
									  ", attr=", disableAttribute.fieldName);
	
		// One-varbind PDU. The attribute slot matches the varbind so an error index resolves to
		// the disable attribute.
		FieldMetadata[] attrArr = new FieldMetadata[1];
		VariableBinding[] bindArr = new VariableBinding[1];
	
		attrArr[0] = disableAttribute;
		bindArr[0] = new VariableBinding(disableOid,
				snmpHelper.makeSnmpVarFromFieldValue(
					disableValue,
					disableAttribute, disableDevAttribute,
					null
				));
		pduAttributes.add(attrArr);
		pduVarBinds.add(bindArr);
	}
	
	/**	Adds PDU for a subset of attributes (subset is defined by set attrSubset). If rsOid is not null, it means current PDU should
	 *	set rowStatus to 'createAndGo'. Attribute meta data lookup is performed using 'table'.
	 */
	private void addSetAttributesPdu(AttributeMap table, Set<FieldMetadata> attrSubset, OID rsOid) throws InvalidArgumentException, InternalException {
		AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Creating set PDU", new Integer(pduAttributes.size()+1));
		// rowStatus goes first with a null attribute slot, which getErrorAttrName reports as
		// "rowStatus". Every member of attrSubset must be a key of table, since its OID and SNMP
		// metadata come from there.
		int attrLen = attrSubset.size() + (rsOid != null ? 1 : 0);
		FieldMetadata[] attrArr = new FieldMetadata[attrLen];
		VariableBinding[] bindArr = new VariableBinding[attrLen];
		int index = 0;
		if(rsOid != null) {
			AesLogImpl.getInstance().trace3(AesLog.LOG_SNMP_MED, "    Set class=", className,
					  ", attr=rowStatus, value=createAndGo");
			attrArr[index] = null;
			// 4 = createAndGo
			bindArr[index] = new VariableBinding(rsOid, new Integer32(4));
			index++;
		}
		
		Iterator attrIter = attrSubset.iterator();
		while (attrIter.hasNext()) {
			FieldMetadata devAttribute = (FieldMetadata)attrIter.next();
			AttributeMapValue mapVal = table.get(devAttribute);
			
			AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED, "    Set class=", className,
										  ", attr=", devAttribute.fieldName);
			
			attrArr[index] = devAttribute;
			bindArr[index] = new VariableBinding(
					mapVal.getSnmpOid(),
					snmpHelper.makeSnmpVarFromDeviceObject(
							inputValue, devAttribute, mapVal.getSnmpMetadata()));
			index++;
		}
		pduAttributes.add(attrArr);
		pduVarBinds.add(bindArr);
	}
	
	/**	Gathers attributes from 'table', keeping set-together groups whole, until adding
	 *	the next attribute or group would exceed maxVarBinds.
	 */
	
	private Set<FieldMetadata> gatherAttributes(AttributeMap table,
			Map<FieldMetadata, Collection<FieldMetadata>> setTogetherGroups, int maxVarBinds, boolean skipCreateGroup){
		// Stops at the first attribute or group that does not fit instead of skipping it, so
		// attributes keep table order across PDUs. Example: maxVarBinds 4, A alone, group {B,C,D},
		// then E: A and the group fill 4 slots and E waits for the next PDU.
		Set<FieldMetadata> ret = new LinkedHashSet<FieldMetadata>();
		Iterator<FieldMetadata> attrIter = table.keySet().iterator();
		while(attrIter.hasNext()) {
			FieldMetadata field = attrIter.next();
			if(skipCreateGroup && field.setTogetherGroup == -2147483278){
				continue;
			}
			
			if(ret.contains(field)) {
				continue;
			}
			
			Collection<FieldMetadata> fieldGroup = setTogetherGroups.get(field);
			int size = fieldGroup != null ? fieldGroup.size() : 1;
			if(ret.size() + size <= maxVarBinds) {
				if(fieldGroup != null) {
					ret.addAll(fieldGroup);
				} else {
					ret.add(field);
				}
			} else {
				break;
			}
		}
		return ret;		
	}
	
	/**	Splits attributes of one table into several SET PDUs when they do not fit into one.
	 */
	private void addMultipleSetAttributesPdus(AttributeMap table, OID rsOid, boolean disableAll)
	throws InvalidArgumentException, InternalException {
		boolean addCreate = rsOid != null;
		
		// Outside the disable-all case the disable attribute is set in its own PDUs, before and
		// after the rest, so it is taken out of the table here.
		if(!disableAll && disableAttribute != null) {
			table.remove(disableAttribute);
		}		
		
		Set<FieldMetadata> createGroup = addCreate ? createSetCreateGroup(table) : null;
		/**	Table of attrs to their set together group collections
		 */
		Map<FieldMetadata, Collection<FieldMetadata>> setTogetherGroups = createSetTogetherGroups(table, addCreate);
		
		// If there is no create group, continueCreate stays true so the first PDU of the loop
		// carries createAndGo instead.
		boolean continueCreate = addCreate;
		
		// On create the first PDU carries rowStatus createAndGo, the whole create group and as
		// many other attributes as fit. With 10 varbinds per PDU and a create group of 3, 6 slots
		// are left.
		if(addCreate) {
			if(createGroup != null) {
				/**	Space left in current chunk (PDU) after accommodating 'create'
				 */
				int remainingCapacity = maxVarBindsPerPdu - 
							   (1 + createGroup.size());
	
				/** Fill the rest of the current PDU with other attributes
				 */
				if(table.size() > createGroup.size()) {
					Set<FieldMetadata> extra = gatherAttributes(table, setTogetherGroups,
																remainingCapacity, true);
					createGroup.addAll(extra);
				}
				
				addSetAttributesPdu(table, createGroup, rsOid);
				table.keySet().removeAll(createGroup);
				continueCreate = false;
			}
		} else if(!disableAll && disableAttribute != null) {
			// Only when not creating is the disable value sent before the attribute PDUs. A new
			// row gets the final value only at the end.
			addDisablePdu(classSnmpMetadata.multisetDisableValue);
		}
		
		while(!table.isEmpty()) {
			/**	One slot is kept for rowStatus while 'createAndGo' is still pending
			 */
			int maxObjectNumber = maxVarBindsPerPdu - (continueCreate ? 1 : 0);
			
			Set<FieldMetadata> attrSubset = gatherAttributes(table, setTogetherGroups, maxObjectNumber, false);
			// A set-together group larger than the PDU capacity can never be gathered. Without
			// this check the loop would never end.
			if(attrSubset.isEmpty()) {
				InternalException e = new InternalException("COMMON-1");
				AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, className, "-- maxVarBindsPerPdu is too small.");
				AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "SetOperation", "createObject", e);
				throw e;
			} else {
				/** Add attribute subset into PDU, possibly including 'createAndGo'
				 */
				addSetAttributesPdu(table, attrSubset, continueCreate ? rsOid : null);
				table.keySet().removeAll(attrSubset);
				continueCreate = false;
				continue;
			}
		}
	
		// The closing PDU writes the final value. It is skipped when that value equals the disable
		// value already sent.
		if(!disableAll && disableAttribute != null &&
				!classSnmpMetadata.multisetDisableValue.equals(finalDisableValue)) {
			addDisablePdu(finalDisableValue);
		}
	}
	
	/**	Adds set operation PDU(s) for attributes in a single table. This table could be main, or
	 *	auxilliary table. If needsRowStatusOid is true, rowStatus is set to 'createAndGo' in the first PDU.
	 */
	private void buildOneTableSetAttrLists(AttributeMap table,
			String tableIndex, boolean disableAll, boolean needsRowStatusOid)
	throws IllegalOperationException, InvalidArgumentException, InternalException {
		
		// In the disable-all case buildSetAttrLists writes the disable attribute around all
		// tables, so each table drops it.
		if(disableAll && disableAttribute != null) {
			table.remove(disableAttribute);
		}
		
		// Counted after the removal above; rowStatus takes one varbind.
		int possibleNumAttrs = table.size() + (needsRowStatusOid ? 1 : 0);
		
		OID rowStatusOid = needsRowStatusOid ? lookupRowStatusOid(tableIndex) : null;
		// Nothing to send for this table.
		if(table.isEmpty() && rowStatusOid == null) {
			return;
		}
		
		// When everything fits, a single PDU is built. The disable attribute, if present, is then
		// set together with the rest, with no disable toggling.
		if(possibleNumAttrs <= maxVarBindsPerPdu) {
			AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "All attributes fit into one PDU");
			addSetAttributesPdu(table, table.keySet(), rowStatusOid);
		} else {
			AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "Attributes have to be separated into multiple PDUs");
			addMultipleSetAttributesPdus(table, rowStatusOid, disableAll);
		}
	}	
	
	/**	
	 *	Builds the lists of SET PDUs for given attribute names. If attributes span
	 *	more than one table, the disable attribute is set to its disable value
	 *	before all other PDUs and to the final disable value after them.
	 *	@param attributeNames	names of attributes to be set
	 *	@param productVersion	product version of the device
	 *	@param tableIndex		MIB table index of the object
	 *	@param tableIndexLength	number of integers in table index
	 *	@param isCreate			if 'true', rowStatus of main table is set to 'createAndGo'
	 */
	private void buildSetAttrLists(Collection attributeNames,
								   String productVersion,
								   String tableIndex,
								   int tableIndexLength,
								   boolean isCreate)
		throws IllegalOperationException, InvalidArgumentException, InternalException {

		AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "Building set PDUs for operation");
		
		OID tableOid = null;
		if(classSnmpMetadata.deviceMibTableName != null) {
			tableOid = MibService.getInstance().getOID(classSnmpMetadata.deviceMibTableName);			
		}
		
		/**	Stores attributes in two maps - one main table and (possibly) one auxilliary.
		 */
		Map<Boolean, AttributeMap> attributeMaps  = buildAttributeMaps(attributeNames,
							productVersion, tableIndex, tableIndexLength, tableOid, isCreate);
		pduAttributes = new ArrayList<FieldMetadata[]>();
		pduVarBinds = new ArrayList<VariableBinding[]>();
		
		int numTables = attributeMaps.size();
		
		// Two maps means the attributes span the main table and another table, so the disable
		// attribute is toggled around all PDUs.
		boolean disableAll = numTables > 1;
		
		// No leading disable PDU on create. The final value is still written at the end.
		if(disableAll && !isCreate) {
			if (disableAttribute != null)
				addDisablePdu(classSnmpMetadata.multisetDisableValue);
		}
		
		// Main-table PDUs, including createAndGo, are built before auxiliary-table PDUs.
		if(tableOid != null) {
			/**	If something is set on main table
			 */
			AttributeMap table = attributeMaps.remove(Boolean.TRUE);
			if(table != null) {
				AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Building set PDUs for main table ", tableOid);
				buildOneTableSetAttrLists(table, tableIndex, disableAll, isCreate);
			/**	If only rowstatus should be set on main table
			 */
			} else if(isCreate) {
				AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Building rowStatus-only set PDU for main table ", tableOid);			
				// Create with no main-table attributes still needs a PDU that sets rowStatus
				// alone.
				buildOneTableSetAttrLists(new AttributeMapImpl(1), tableIndex, disableAll, true);
			}
		} else if(isCreate){
			AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Create has no main table attributes for class: ", className);
			throw new InternalException("COMMON-1");
		}

		AttributeMap auxTable = attributeMaps.get(Boolean.FALSE);
		if(auxTable != null) {
			/**	If something is set on aux table
			 */
			AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "Building set PDUs for auxilliary table");
			buildOneTableSetAttrLists(auxTable, tableIndex, disableAll, false);
		}
		
		// Closing disable PDU for the multi-table case, skipped when the final value equals the
		// disable value.
		if(disableAll
			&& disableAttribute != null
			&& !classSnmpMetadata.multisetDisableValue.equals(finalDisableValue))
				addDisablePdu(finalDisableValue);
		
		AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Number of PDUs = " + pduAttributes.size(), className);
	}

	/**	Initializes class variables and prepares everything so methods sendPdu can
	 *	be called possibly multiple times for each successive PDU.
	 */
	public SetOperation(
		MediationService mediation, SnmpPropertiesIf snmpProperties,
		boolean reachabilityResultCached, DeviceObject inputValue,
		Collection attributeNames, boolean multisetDisable,
		Object multisetDisableValue, int maxVarBindsPerPdu, boolean ignoreTransientAttrs,
		boolean isCreate)
		throws IllegalOperationException, InvalidArgumentException, InternalException
	{
		super(mediation, snmpProperties, reachabilityResultCached);
		
		this.inputValue = inputValue;
		className = inputValue.getMetadataClassname();

		classMetadata = MetadataRepository.getClassMetadata(className);
		classSnmpMetadata = mediation.findClassSnmpMetadata(classMetadata, snmpProperties);
		
		contextName = SnmpHelper.getInstance().getContextFromDeviceObject(classSnmpMetadata, inputValue);
		target = snmpHelper.createTargetWithDeviceInfo(snmpProperties, contextName);
		// Each PDU is sent once, with no SNMP-level retransmission.
		target.setRetries(0);
		
		// Final value priority: first the value being set on the object if the disable attribute
		// is among the names, then the argument, then the class default.
		if (multisetDisable) {
			if (attributeNames.contains(classSnmpMetadata.multisetDisableAttribute))
				finalDisableValue = inputValue.getAttributeValue(classSnmpMetadata.multisetDisableAttribute);
			else {
				if (multisetDisableValue != null)
					finalDisableValue = multisetDisableValue;
				else
					finalDisableValue = classSnmpMetadata.multisetDisableValue;
			}
		} else
			finalDisableValue = null;
			
		this.maxVarBindsPerPdu = maxVarBindsPerPdu;
		this.ignoreTransientAttrs = ignoreTransientAttrs;
		
		// Checked before the index is built. This is the same error lookupRowStatusOid raises.
		if(classMetadata.isSingletonClassInDevice && isCreate) {
			IllegalOperationException e = new IllegalOperationException("MEDIATION-16",
				new Object[] { className });
			AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, className, "-- Scalar object cannot be created.");
			AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "SetOperation", "createObject", e);
			throw e;
		}
		
		String tableIndex = snmpHelper.constructMibTableIndex(classMetadata, classSnmpMetadata,
															  inputValue, switchVersion, contextName);
		// Normalizes to a leading '.' so the index can be appended to OIDs and countDots yields
		// its length.
		if (tableIndex != null && tableIndex.length() > 0 && tableIndex.charAt(0) != '.')
			tableIndex = "." + tableIndex;
		int tableIndexLen = tableIndex != null ? countDots(tableIndex) : 0;
		String productVersion = snmpProperties.getProductVersion();
		
		// Must run before buildSetAttrLists, which reads disableAttribute, disableOid and the
		// fields set above.
		setDisableAttribute(multisetDisable, productVersion, tableIndex);
		buildSetAttrLists(attributeNames, productVersion, tableIndex, tableIndexLen, isCreate);
	}
	
	private PDU buildSetPdu(int index) throws InternalException {
		// A fresh PDU is built on each call, so the same index can be sent again.
		PDU pdu = snmpHelper.createSnmpPDUFromTarget(target, PDU.SET, contextName);
		VariableBinding[] bindArr = pduVarBinds.get(index);
		for (int i = 0; i < bindArr.length; i++)
			pdu.add(bindArr[i]);
		return pdu;
	}

	/**	Returns name of attribute with specified index, in given PDU.
	 */
	protected String getErrorAttrName(int pduIndex, int errorIndex) {
		FieldMetadata[] attrArr = pduAttributes.get(pduIndex);
		// SNMP error indexes are 1-based and 0 means no specific varbind. Anything outside the PDU
		// gives "[unknown]".
		if(errorIndex <= 0 || errorIndex > attrArr.length) {
			return "[unknown]";
		} else {
			FieldMetadata attr = attrArr[errorIndex-1];
			return attr != null ? attr.fieldName : "rowStatus";
		}
	}
	
	/**	Builds error description from error table.
	 */
	@Override
	protected String fetchErrorDescription(PDU responsePdu) {
		int errorStatus = responsePdu.getErrorStatus();
		// On commitFailed the device error table is queried by device address, IPv4 manager
		// address type, management address and request ID for a text description. Only the first
		// match is used. A failed lookup is logged and the generic description is returned.
		if (errorStatus == PDU.commitFailed &&
		 snmpHelper.isClassSupportedInProductVersion(errorCodeCM, snmpProperties)) {
                    long requestId = responsePdu.getRequestID().toLong();
                    Map indexArgs = new HashMap();
                    indexArgs.put("deviceIpAddress", snmpProperties.getDeviceIpAddress());
                    indexArgs.put("managerAddressType", INET_ADDRESS_TYPE_V4);
                    indexArgs.put("managerAddress", LocalHostUtils.getInstance().getManagementAddress());
                    indexArgs.put("requestId", new Long(requestId));
                    Collection attrs = new ArrayList(2);
                    attrs.add("errorCode");
                    attrs.add("errorDescription");
                    try {
                        List<CiscoSnmpError> objs = (List<CiscoSnmpError>)
                            mediation.getAllMatchingObjects("CiscoSnmpError", indexArgs, snmpProperties, reachabilityTest, attrs, null);
                        if (!objs.isEmpty()) {
                            return objs.get(0).getErrorDescription();
                        }
                    } catch (Exception excp) {
                        AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Error retrieving error table entry:", excp);
                    }
		}
		return super.fetchErrorDescription(responsePdu);
	}

	/**	Processes snmpResponsePdu according to operation type.
	 */
	protected abstract void processResponse(PDU snmpResponsePdu, int pduIndex)
		throws IllegalOperationException, InvalidArgumentException,
			DeviceUnreachableException, SnmpOperationException, ObjectNotFoundException,
			DeviceObjectNoCreationException, InternalException;
	
	/**
	 *	Builds the SET PDU with given index, sends it to device and passes the
	 *	response to processResponse.
	 *	@param pduIndex	index of PDU to be sent
	 */
	protected void sendPdu(int pduIndex)
		throws IllegalOperationException, InvalidArgumentException,
			DeviceUnreachableException, SnmpOperationException, ObjectNotFoundException,
			DeviceObjectNoCreationException, InternalException
	{
		AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Sending PDU", new Integer(pduIndex + 1));
	
		PDU pdu = buildSetPdu(pduIndex);
	
		ResponseEvent responseEvent = null;
		try {
			responseEvent = mediation.sendSnmpPDU(pdu, target);
		} catch (IOException e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "SetOperation", "removeObject", e);
			throw new InternalException("COMMON-1", e);
		}
	
		PDU responsePdu = (responseEvent != null) ?
			responseEvent.getResponse() : null;
	
		// Error responses are only logged here, and only when value tracing is on. processResponse
		// decides what they mean.
		if (responsePdu != null &&
			responsePdu.getType() == PDU.RESPONSE &&
			responsePdu.getErrorStatus() != PDU.noError)
		{
			if(snmpHelper.getTraceDisplayValues()) {
				AesLogImpl.getInstance().info(AesLog.LOG_SNMP_MED, "SNMP request generated error response:", pdu);
				AesLogImpl.getInstance().info(AesLog.LOG_SNMP_MED, "SNMP error response:", responsePdu);
			}
		}
	
		processResponse(responsePdu, pduIndex);
	}
	
	/**
	 *	Represents value associated with attribute, which is stored in AttributeMap.
	 *	Holds fields that are related to device -- metaData for SNMP and OID.
	 */
	private static class AttributeMapValue {

		private FieldSnmpMetadata snmpMetadata;
		private OID snmpOid;
		
		/**
		 *	Creates new instance of AttributeMapValue.
		 *	@param snmpMetadata		SNMP metadata associated with particular device attribute
		 *	@param snmpOid			OID associated with particular device attribute
		 */
		public AttributeMapValue(FieldSnmpMetadata snmpMetadata, OID snmpOid) {
			this.snmpMetadata = snmpMetadata;
			this.snmpOid = snmpOid;
		}
		
		/**
		 *	Returns SNMP metadata associated with attribute.
		 *	@return snmpMetadata	SNMP metadata associated with particular device attribute
		 */
		public FieldSnmpMetadata getSnmpMetadata() {
			return snmpMetadata;	
		}
		
		/**
		 *	Returns OID associated with device attribute for which this value is stored.
		 *	@return OID associated with particular device attribute
		 */
		public OID getSnmpOid() {
			return snmpOid;
		}
	}
	
	/**	Stores attributes and their fields which are associated with particular device.
	 */
	private interface AttributeMap extends Map<FieldMetadata, AttributeMapValue> {
		
	}
	
	/**
	 * Insertion order sets the varbind order and the order in which gatherAttributes fills PDUs.
	 * clone copies the entries into a new map; the values are shared.
	 */
	private static class AttributeMapImpl extends LinkedHashMap<FieldMetadata, AttributeMapValue> implements AttributeMap {

		private static final long serialVersionUID = 6036836786464051579L;
	
		public AttributeMapImpl() {
			super();
		}
		
		public AttributeMapImpl(int initialCapacity) {
			super(initialCapacity);
		}
		
		public AttributeMapImpl(AttributeMapImpl table) {
			super();
			putAll(table);
		}
		
		@Override
		public Object clone() {
			return new AttributeMapImpl(this);
		}
	}
}
