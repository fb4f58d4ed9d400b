package com.cisco.server.mediation;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.services.MediationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.snmp4j.smi.OID;

/**
 * Walks a table for the rows matching the supplied properties. Supplied key attributes are encoded
 * into the starting row index, and any other properties are compared against each fetched row.
 */
public class WalkMatching extends WalkTable {
	/** properties supplied in the match request */
	private Map<String, Object> attributeProps;
	
	/**
	 * subset of the match request properties whose key attribute values were converted
	 * into the MIB table index, or null if none
	 */
	private Map<String, Object> propKeyAttributes;
	
	/** attribute names corresponding to properties in propKeyAttributes */
	private String[] propKeyAttributeNames;
	
	/** key attribute names not in propKeyAttributes, or null if none */
	private String[] indexKeyAttributeNames;
	
	/**
	 * flag whether or not walk results need to be filtered -- set to true if
	 * the match request contains additional properties other than propKeyAttributes and
	 * snmpContextAttributes
	 */
	private boolean bFilterResults;

	/**
	 * constructor
	 */
	public WalkMatching(
		MediationService mediation,
		SnmpPropertiesIf snmpProperties,
		boolean reachabilityTest,
		String className,
		ClassMetadata classMetadata,
		ClassSnmpMetadata classSnmpMetadata,
		Map<String, Object> attributeProps,
		Collection attrsToBeSent,
		int timeout,
		int maxRowsPerTable,
		int maxRepetitions,
		boolean allowOutOfOrder,
		boolean allowSparse,
		boolean ignoreSparse,
		String startingIndex)
		throws InternalException {
		// The SNMP context is derived from the supplied properties here because the superclass
		// needs it before attributeProps is stored.
		super(
			mediation,
			snmpProperties,
			reachabilityTest,
			className,
			classMetadata,
			classSnmpMetadata,
			attrsToBeSent,
			timeout,
			maxRowsPerTable,
			maxRepetitions,
			allowOutOfOrder,
			allowSparse,
			ignoreSparse,
			startingIndex,
			SnmpHelper.getInstance().getContextFromKeyAttributeValues(
			        classSnmpMetadata,
			        attributeProps)
			);
		
		initWalkMatching(attributeProps);
	}

	/**
	 * Initializes the matching state
	 * 
	 * @param attributeProps the attribute properties
	 */
	private void initWalkMatching(Map<String, Object> attributeProps) {
		this.attributeProps = attributeProps;
		
		// Assume that some filtering is needed until getInitialRowIndex() determines otherwise.
		this.bFilterResults = true;
	}

	/* (non-Javadoc)
	 * @see com.cisco.server.mediation.WalkTable#getInitialRowIndex()
	 */
	protected String getInitialRowIndex() throws InternalException {
	    
		// Singleton classes are read with Get, so walking one is an error.
		if (classMetadata.isSingletonClassInDevice) {
			// Get operations should be sent instead of GetNext to retrieve results
			throw new InternalException("COMMON-1");
		}
		
		// Convert the supplied key attribute values to a table index; the set receives
		// the names of the key attributes that were used.
		Set propKeyAttributeSet = new HashSet();
		String index = snmpHelper.convertPropertiesToMibTableIndex(
			classMetadata,
			classSnmpMetadata,
			switchVersion,
			attributeProps,
			contextName,
			propKeyAttributeSet
			);
		int propKeyCount = propKeyAttributeSet.size();
		int contextAttributeCount = (contextName != null ? contextName.numContextAttributes() : 0);
		
		// Filtering is needed only when some property is neither an index key nor a context
		// attribute. For example, 4 properties with 2 keys and 1 context attribute gives 4 > 3, so
		// rows are filtered.
		bFilterResults = attributeProps.size() > (propKeyCount + contextAttributeCount);
		if (!propKeyAttributeSet.isEmpty()) {
			// The map is copied before retainAll so that attributeProps keeps all properties for
			// filtering.
			propKeyAttributes = new HashMap(attributeProps);
			propKeyAttributes.keySet().retainAll(propKeyAttributeSet);
			propKeyAttributeNames = new String[propKeyAttributeSet.size()];
			propKeyAttributeSet.toArray(propKeyAttributeNames);
			
			// Key attributes that were not supplied must be decoded from each row's OID index.
			Collection indexKeyNames = new ArrayList(classMetadata.keyAttributeNames.length);
			for (int i=0; i<classMetadata.keyAttributeNames.length; i++) {
				if (!propKeyAttributeSet.contains(classMetadata.keyAttributeNames[i]))
					indexKeyNames.add(classMetadata.keyAttributeNames[i]);
			}
			if (indexKeyNames.isEmpty())
				indexKeyAttributeNames = null;
			else {
				indexKeyAttributeNames = new String[indexKeyNames.size()];
				indexKeyNames.toArray(indexKeyAttributeNames);
			}
		} else {
			propKeyAttributes = null;
			propKeyAttributeNames = null;
			// No key was supplied, so all key attributes come from the index. The metadata array
			// is shared here, not copied.
			indexKeyAttributeNames = classMetadata.keyAttributeNames;
		}
		
		return index;
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.server.mediation.WalkTable#setObjectKeyAttributes(com.cisco.server.managedobjects.common.DeviceObject,
	 * org.snmp4j.smi.OID)
	 */
	protected void setObjectKeyAttributes(DeviceObject object, OID oid)
		throws InvalidArgumentException, InternalException {
		if (propKeyAttributes != null)
			snmpHelper.setMibKeyAttributeValues(
				object,
				this.propKeyAttributes,
				remoteHost,
				classMetadata,
				this.propKeyAttributeNames,
				contextName);
		
		if (indexKeyAttributeNames != null)
			snmpHelper.setKeyAttrsToObjectFromMibTableIndex(
				classMetadata,
				classSnmpMetadata,
				remoteHost,
				object,
				switchVersion,
				oid,
				indexKeyAttributeNames,
				contextName);
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.server.mediation.WalkTable#deviceObjectMatchesFilter(com.cisco.server.managedobjects.common.DeviceObject)
	 */
	protected boolean deviceObjectMatchesFilter(DeviceObject object)
		throws InternalException {
		if (!bFilterResults)
			return true;
		
		Iterator iter = attributeProps.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			Object value = entry.getValue();
			
			// Keys and context attributes are already enforced by the index and the context, so
			// they are skipped. Request values must be non-null, since equals is called on them.
			boolean isPropKey = (propKeyAttributes != null && propKeyAttributes.containsKey(key));
			boolean isContextAttr = (contextName != null && contextName.isContextAttribute(key));
			if (!isPropKey && !isContextAttr && !value.equals(
				object.getAttributeValue(key)))
				return false;
		}

		return true;
	}
}
