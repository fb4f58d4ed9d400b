/*
 * Keeps a stored managed object and its counterpart on a network device, reached over SNMP, in
 * step with each other. Provisioning (provision, reprovision, deprovision, restoreConfigToDevice)
 * is driven by the integer provisionState and pushes the object and its managed child classes to
 * the device through MediationService. Before writing, it reads the device copy, audits it against
 * this object and then sends only the changed attributes, or deletes and recreates the object.
 * Reading back (getPropertiesFromDevice, updateFromDeviceObject, preDiscover, preRefresh) copies
 * device values into this object and matches children by external key. Auditing compares field
 * string values class by class, recursing into children, and can store the differences as
 * AuditEntry records. Every device call finds its SNMP settings through the stored device record
 * that matches deviceIpAddress, so that address must be set first.
 */
package com.cisco.server.managedobjects.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceObjectNoCreationException;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.MediationErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.SwitchCommands;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.managedobjects.report.AuditEntry;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.managedobjects.wlan.SnmpSwitch;
import com.cisco.server.managedobjects.wlan.SwitchIf;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.util.IdGenerationService;
import com.cisco.server.util.StringValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceObject
    extends ManagedObject
    implements CommonErrorCodes, MediationErrorCodes
{
    /**
     * Used as both the read and the write timeout when setPropertyInDevice sends one of the
     * certificate-regeneration properties. No unit is applied here; the value goes straight to the
     * SnmpPropertiesIf setters.
     */
    private static final int REGENERATE_CERT_TIMEOUT = 30;

    //------------------------------------------------------------------------
    // Constants
    //------------------------------------------------------------------------

    public static final String    DEVICE_IP_ADDRESS = "deviceIpAddress";
    public static final String    PROVISION_STATE   = "provisionState";
    /**
     * Unmodifiable empty list that preRefresh hands to updateFromDeviceObject so that no child
     * classes are synchronised. Passing null there would instead select every managed child class.
     */
    private static final  List EMPTY_LIST  = Collections.unmodifiableList(new ArrayList());

    //------------------------------------------------------------------------
    // Accessors
    //------------------------------------------------------------------------

    protected String deviceIpAddress;

    /**
     * Filled only by setConvertedDeviceIpAddress. setDeviceIpAddress leaves it untouched, so
     * callers must set both to keep the two forms consistent.
     */
    protected long convertedDeviceIpAddress;

    /**
     * New objects start in state 1. provision2 treats that state like state 3 (update the device
     * copy, creating it when missing), and deprovision treats it as already absent from the
     * device.
     */
    protected int provisionState = 1;
    
    /**
     * Returns DeviceObject.class for every subclass that does not override it.
     */
    public Class<?> getEntityClass() {
        return DeviceObject.class;
    }

    public String getDeviceIpAddress()
    {
        return deviceIpAddress;
    }

    public long getConvertedDeviceIpAddress()
    {
        return convertedDeviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress)
    {
        this.deviceIpAddress = deviceIpAddress;
    }

    /**
     * Stores the supplied device IP address in numeric form.
     */
    public void setConvertedDeviceIpAddress(String deviceIpAddress)
    {
        this.convertedDeviceIpAddress = ConvertIpToNumeric.toLong(deviceIpAddress);
    }

    public String getNullSafeDeviceIpAddress()
    {
        // An empty string stands in for a missing address, so callers can concatenate or compare
        // without a null check. getDeviceIpAddress still returns null in that case.
        return deviceIpAddress != null ?
               deviceIpAddress :
               "";
    }

    public int getProvisionState()
    {
        return provisionState;
    }

    public void setProvisionState(int state)
    {
        provisionState = state;
    }

    //------------------------------------------------------------------------
    // Overridden methods - ManagedObject
    //------------------------------------------------------------------------

    /**
     * Inherit the parent's device IP address
     */
    public void preCreate() throws InternalException
    {
        // The copy happens before super.preCreate runs. A parent that is not a DeviceObject,
        // including a null parent, leaves the current address unchanged.
        ManagedObject parent = getParent();
        if (parent instanceof DeviceObject)
        { setDeviceIpAddress(((DeviceObject)parent).getDeviceIpAddress()); }

        // An id the metadata has the server pick (autoGenerateIdAttributeNames, e.g. a server
        // index) that is still below its range takes the lowest one free under the parent.
        ClassMetadata cm = MetadataRepository.getClassMetadata(getMetadataClassname());
        String[] generated = (cm == null || parent == null) ? null : cm.autoGenerateIdAttributeNames;
        for (int i = 0; generated != null && i < generated.length; i++) {
            FieldMetadata fm = cm.getFieldMetadata(generated[i]);
            Object value = getAttributeValue(generated[i]);
            if (fm != null && value instanceof Number && ((Number) value).longValue() < fm.minValue) {
                long id = IdGenerationService.getInstance().generateLowestNewId(getClass(),
                        Exprs.eq("lazyParent", parent), generated[i], fm.minValue, fm.maxValue);
                setAttributeValue(generated[i], Integer.valueOf((int) id));
            }
        }

        super.preCreate();
    }

    public Object preProvision() throws InternalException{
        // Only state 2 moves to 3, so the next provision2 call sends the object again instead of
        // skipping it. States 1 and 3 are left alone, and the method always returns null.
        if (getProvisionState() == 2) {
            setProvisionState(3);
        }
        return null;
    }

    public void preDelete() throws InternalException
    {
        ClassMetadata metadata =
            MetadataRepository.getClassMetadata(getMetadataClassname());

        // Objects the device creates on its own cannot be deleted here. The check comes before any
        // device call, so such objects are left untouched on both sides.
        if (metadata.isAutoCreatedInDevice)
        { throw new InternalException("errors.MO-012.cannotRemoveAutocreatedObject"); }

        try
        {
           // deprovision removes the device copy only in states 2 and 3 and only for non-singleton
           // classes. Any failure, checked or unchecked, is logged and rewrapped as
           // InternalException COMMON-1 with the cause attached.
           deprovision();
        }
        catch (Exception e)
        {
        	AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,"EXCEPTION IN DEVICEOBJECT " + this, e);
            throw
                new InternalException("COMMON-1", e);
        }

    }

    //------------------------------------------------------------------------
    // Provisioning model
    //------------------------------------------------------------------------

    public final void provision()
        throws InternalException, ObjectNotFoundException,
               DeviceUnreachableException, SnmpOperationException,
               InvalidArgumentException, IllegalOperationException
    {
        // Provisions every field name the object reports.
        provision2(getFieldNames());
    }

    /**
     * Provisions the intersection of this object's field names and the requested ones. For
     * example, fields {a, b, c} with request {b, d} provision only {b}. The argument must not be
     * null, because HashSet.retainAll rejects a null collection. An empty intersection still goes
     * through provision2 with an empty field set.
     */
    public final void provision(Collection subsetOfFieldNamesToProvision)
        throws InternalException, ObjectNotFoundException,
               DeviceUnreachableException, SnmpOperationException,
               InvalidArgumentException, IllegalOperationException
    {
        // Keep only the requested fields that this object has
        Set fieldNamesToProvision = new HashSet(getFieldNames());
        fieldNamesToProvision.retainAll(subsetOfFieldNamesToProvision);

        provision2(fieldNamesToProvision);
    }
    /**
     * States 1 and 3 send the object to the device and copy the result back; state 2 sends
     * nothing; any other value raises InternalException COMMON-1. Only the listed fields are
     * copied back afterwards, but every class from getManagedChildClasses is pushed and synced
     * whatever the field subset.
     */
    protected void provision2(Collection fieldNamesToProvision)
     throws InternalException, ObjectNotFoundException,
            DeviceUnreachableException, SnmpOperationException,
            InvalidArgumentException, IllegalOperationException
    {
        ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        Collection subsetOfChildClassesToProvision =
            getManagedChildClasses();

        switch (provisionState)
        {
            // Create or Update
            case 1 :
            case 3 :
                {
                    DeviceObject deviceObject;
                    try
                    {
                        // Update is tried first. An ObjectNotFoundException from it is the only
                        // thing that leads to creation.
                        deviceObject =
                            updateObjectInDevice(metadata, fieldNamesToProvision,
                                                 subsetOfChildClassesToProvision);
                    }
                    catch (ObjectNotFoundException onfE)
                    {
                        // For auto-created or singleton classes, the missing object is rethrown
                        // rather than created. createObjectInDevice itself also rejects
                        // auto-created classes.
                        if (metadata.isAutoCreatedInDevice ||
                            metadata.isSingletonClassInDevice) throw onfE;

                        // Create obj in device.
                        deviceObject =
                            createObjectInDevice(metadata, fieldNamesToProvision,
                                                 subsetOfChildClassesToProvision);
                    }

                    // The returned device object is copied back for the provisioned fields and child
                    // classes before the state becomes 2 and the object is saved. A failure in the
                    // device call leaves provisionState unchanged.
                    updateFromDeviceObject(deviceObject, fieldNamesToProvision,
                                           subsetOfChildClassesToProvision);
                    setProvisionState(2);
                    ObjectManager.getInstance().saveObject(this);
                }
                break;

            case 2:
                break;
            default :
                throw new InternalException("COMMON-1");

        }
    }

  /**
   * Empty hooks that run before and after reprovision's device call, with the same realDO
   * argument; subclasses override them.
   */
  public void preReprovision(DeviceObject realDO)
    throws InternalException {
  }

  public void postReprovision(DeviceObject realDO)
    throws InternalException {
  }

  /**
   * Unlike provision2, this ignores provisionState and has no fallback: a null realDO always
   * creates and a non-null one always updates, so an ObjectNotFoundException from the update
   * reaches the caller. postReprovision runs only if the device call returned. The result is then
   * copied back over all field names and the provisioned child classes, the state is set to 2 and
   * the object is saved.
   */
  public void reprovision (DeviceObject realDO, boolean build)
    throws InternalException, ObjectNotFoundException,
           DeviceUnreachableException, SnmpOperationException,
           InvalidArgumentException, IllegalOperationException {
    DeviceObject deviceObject;
    ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());

    Collection fieldNamesToProvision = getFieldNames();
    Collection subsetOfChildClassesToProvision = getManagedChildClasses();
    preReprovision(realDO);

    if (realDO == null) {
      deviceObject = createObjectInDevice(metadata,
                                          fieldNamesToProvision,
                                          subsetOfChildClassesToProvision);
    } else {
          deviceObject =
              updateObjectInDevice(metadata, fieldNamesToProvision,
                                   subsetOfChildClassesToProvision);
    }

    postReprovision(realDO);


    updateFromDeviceObject(deviceObject, fieldNamesToProvision, subsetOfChildClassesToProvision);
    setProvisionState(2);
    ObjectManager.getInstance().saveObject(this);

  }

    /**
     * Returns null when nothing was removed, which happens in state 1 or for a singleton class in
     * state 2 or 3. Otherwise it returns whatever saveObject gives back after the state returns to
     * 1. Unknown states raise InternalException COMMON-1.
     */
    public DeviceObject deprovision()
        throws DeviceUnreachableException, SnmpOperationException,
               ObjectNotFoundException, InvalidArgumentException,
               InternalException, IllegalOperationException
    {
        DeviceObject deviceObject = null;

        ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        switch (provisionState)
        {
            case 1 :
                break;

            case 2 :
            case 3 :
                // Singleton classes keep both their state and their device copy. Only
                // non-singleton objects are removed and reset to state 1.
                if (metadata.isSingletonClassInDevice) return deviceObject;

                // Remove obj in device.
                removeObjectInDevice(metadata);

                // The state is reset only after removeObjectInDevice returns, so a device failure
                // leaves the object marked as present.
                setProvisionState(1);
                deviceObject = (DeviceObject) ObjectManager.getInstance().saveObject(this);
                break;

            default :
                throw new InternalException("COMMON-1");

        }

        return deviceObject;
    }

    //------------------------------------------------------------------------
    // Property get/set and device calls
    //------------------------------------------------------------------------

    public void setPropertyInDevice(String propertyName)
        throws ObjectNotFoundException, InvalidArgumentException,
               IllegalOperationException, DeviceUnreachableException,
               SnmpOperationException, InternalException
    {
        // A resetSystem request on SwitchCommands gets five-unit timeouts with no retries. A
        // DeviceUnreachableException from it is logged and not rethrown.
        boolean ignoreFailedResponse = this instanceof SwitchCommands &&
                                       propertyName.equals("resetSystem");
        // Regenerate cert commands get longer timeouts
        boolean regenerateCert = 
            this instanceof SwitchCommands &&
            (propertyName.equals("webAuthCertRegenerateCmdInvoke") ||
             propertyName.equals("webAdminCertRegenerateCmdInvoke"));
             
        try
        {
            // Exactly one property is written per call. modifyObject receives it as the list of
            // attributes to send, with null for child classes.
            Collection propertiesToSend = new ArrayList();
            propertiesToSend.add(propertyName);            
            SnmpPropertiesIf snmpProperties = getSnmpProperties();

            // These setters change the SnmpPropertiesIf instance obtained just above, before
            // modifyObject receives it.
            if(ignoreFailedResponse){
                snmpProperties.setReadTimeout(5);
                snmpProperties.setReadRetries(0);
                snmpProperties.setWriteTimeout(5);
                snmpProperties.setWriteRetries(0);
            }
            // Only the two certificate-regeneration properties on SwitchCommands get here. They
            // raise the read and write timeouts to REGENERATE_CERT_TIMEOUT but keep the retry
            // counts that getSnmpProperties returned.
            if (regenerateCert) {
        	snmpProperties.setWriteTimeout(REGENERATE_CERT_TIMEOUT);                
                snmpProperties.setReadTimeout(REGENERATE_CERT_TIMEOUT);
            }
            MediationService.getInstance().modifyObject(this,
                                                        snmpProperties,
                                                        true,
                                                        propertiesToSend,
                                                        null, false,
                                                        null, false, 
                                                        false);

        }
        catch(DeviceUnreachableException due)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,"DeviceObject", "setPropertyInDevice", due);

            // Other exception types, and unreachable errors for every other property, propagate
            // unchanged.
            if(!ignoreFailedResponse){
                throw due;
            }
        }

    }

    // Method to get all device props for a list of obj at once
    public static List<DeviceObject> getAllFromDevice( List configdevices)
        throws ObjectNotFoundException, InvalidArgumentException,
               IllegalOperationException, DeviceUnreachableException,
               SnmpOperationException, InternalException
    {
        // Reads each element's full property set one device read at a time, in list order, and
        // returns a list of the same size and order. Every element must be a DeviceObject. The
        // first failing read ends the call with an exception and no partial result.
        int listSize = configdevices.size();
        List<DeviceObject> devices = new ArrayList<DeviceObject>(listSize);
        for(int i = 0; i < listSize ; i++){
            DeviceObject devObj = ((DeviceObject) configdevices.get(i)).getPropertiesFromDevice();
            devices.add(devObj);
        }
        return devices;
    }
    
    public DeviceObject getPropertiesFromDevice()
    throws ObjectNotFoundException, InvalidArgumentException,
        IllegalOperationException, DeviceUnreachableException,
        SnmpOperationException, InternalException
    {
        ClassMetadata metadata =
            MetadataRepository.getClassMetadata(getMetadataClassname());
        // All fields and all managed child classes are taken from the class metadata, not from the
        // instance's getFieldNames.
        return getObjectFromDevice(metadata, metadata.getAllFieldNames(),
                                   metadata.managedChildClasses);
    }
    
    
    public DeviceObject getPropertiesFromDevice(Collection subsetOfFieldNamesToGet)
        throws ObjectNotFoundException, InvalidArgumentException,
               IllegalOperationException, DeviceUnreachableException,
               SnmpOperationException, InternalException
    {
        ClassMetadata metadata =
            MetadataRepository.getClassMetadata(getMetadataClassname());
        
        // No child classes are fetched, because the two-argument getObjectFromDevice passes null
        // for them.
        return getObjectFromDevice(metadata, subsetOfFieldNamesToGet);
    }

    public DeviceObject getTransientProperties()
        throws ObjectNotFoundException, InvalidArgumentException,
               IllegalOperationException, DeviceUnreachableException,
               SnmpOperationException, InternalException
    {
        ClassMetadata metadata =
            MetadataRepository.getClassMetadata(getMetadataClassname());

        // Only the class's transient field names are requested, with no child classes.
        // candidateForAudit never audits transient fields, so values read here never show up as
        // audit differences.
        return getObjectFromDevice(metadata, metadata.getTransientFieldNames());
    }

    //------------------------------------------------------------------------
    // Utility methods
    //------------------------------------------------------------------------

    public void updateFromDeviceObject(DeviceObject deviceObject)
        throws InternalException
    {
        // A null subset selects every device-backed field. The three-argument overload then also
        // syncs all managed child classes.
        updateFromDeviceObject(deviceObject, (Collection) null);
    }

    public void updateFromDeviceObject(DeviceObject deviceObject,
                                       Collection subsetOfFieldNamesToUpdate)
        throws InternalException
    {
        updateFromDeviceObject(deviceObject, subsetOfFieldNamesToUpdate,
                               (Collection) null);
    }

    /**
     * Maps the given device objects by their external key.
     */
    private Map<String, DeviceObject> sortDeviceObjectsByExternalKey(
    		List children)
        throws InternalException
    {
    	// An object with a duplicate external key overwrites the earlier one in the map, so only
    	// the last one is matched. HashMap also accepts a null key.
    	Map<String, DeviceObject> sorted = new HashMap<String, DeviceObject>();

        for (DeviceObject deviceObj : (List<DeviceObject>) children)
        {
            sorted.put(deviceObj.getExternalKey(), deviceObj);
        }

        return sorted;
    }

    /**
     * Brings the local children of one class in line with the device children. Local children
     * whose external key the device lacks are removed, matched ones are updated from their device
     * twin, and device-only ones are adopted with this object as parent. For example, local keys
     * {A, B} against device keys {B, C} drop A, update B and add C. All changes go through the
     * list that getChildren returns.
     */
    private void updateChildClassFromDevice(DeviceObject realDeviceObject,
                                            String childClassName)
        throws InternalException
    {
        List children = getChildren(childClassName);
        Map<String, DeviceObject> childToUpdate = sortDeviceObjectsByExternalKey(realDeviceObject.getChildren(childClassName));

        // Clean up child objects
        for (Iterator it = children.iterator(); it.hasNext();)
        {
            DeviceObject realChild =
                childToUpdate
                .get(((DeviceObject) it.next()).getExternalKey());
            if (realChild == null) {
                it.remove();
            }
        }

        // The second pass iterates a copy of the pruned list. Removing each match from
        // childToUpdate leaves only device-only children for the final loop.
        List<DeviceObject> temp_children = new ArrayList<DeviceObject>(children);
        for(DeviceObject ch : temp_children){
            DeviceObject realChild = childToUpdate.remove(ch.getExternalKey());
            if (realChild != null)  {
                // The one-argument overload syncs every device-backed field and all managed child
                // classes of the child, so the update reaches any depth.
                ch.updateFromDeviceObject(realChild);
            }
        }

        for (DeviceObject chObj : childToUpdate.values()) {
            chObj.setParent(this);
            children.add(chObj);
        }
    }

    public void updateFromDeviceObject
        (DeviceObject realDeviceObject,
         Collection    subsetOfFieldNamesToUpdate,
         Collection    subsetOfChildClassesToUpdate)
        throws InternalException
    {
        // Only fields with a deviceMibAttributeName are copied; fields the device does not model
        // keep their local values.
        ClassMetadata             metadata     =
            MetadataRepository.getClassMetadata(getMetadataClassname());
        FieldMetadata[]           fieldsMData  =
            metadata.getAllFieldsMetadata();

        for (int i = 0; i < fieldsMData.length; i++)
        {
            FieldMetadata fm = fieldsMData[i];

            // Get out if not a device attribute
            if (fm.deviceMibAttributeName == null)
            {
                continue;
            }

            String fieldName = fm.fieldName;

            // Determine if this is a member of requested subset to update
            if (subsetOfFieldNamesToUpdate == null ||
                subsetOfFieldNamesToUpdate.contains(fieldName))
            {
                Object value = realDeviceObject.getAttributeValue(fieldName);
                // A null device value is skipped, so a value missing on the device never clears
                // the local one.
                if (value == null) {
                    continue;
                }

                // Update the field in builder
                setAttributeValue(fieldName, value);
            }
        }

          // Determine if this is a member of requested subset to populate
          Collection childClassesToPopulate = (subsetOfChildClassesToUpdate != null) ?
                  subsetOfChildClassesToUpdate :
                    metadata.managedChildClasses;

            // Update all the child classes populated by the device
            if (childClassesToPopulate != null)
            {
                // A null subset syncs every managed child class from the metadata, while an empty
                // collection such as EMPTY_LIST syncs none.
                for (Iterator it = childClassesToPopulate.iterator(); it.hasNext();)
                {
                    updateChildClassFromDevice(realDeviceObject,
                                               (String) it.next());
                }
            }
    }

    /**
     * Prepares a newly discovered object. If its persisted fields fail validateAttributes, it
     * returns false and changes nothing. Otherwise it attaches the object to the parent found by
     * lookupParent, copies that parent's partition mask and moves to state 2. A null parent leaves
     * both parent and mask unchanged, and lookupParent may throw when a required parent or key
     * value is missing.
     */
    public boolean preDiscover(SnmpPropertiesIf snmpProperties, TransactionQueryCache tqc)
        throws InternalException
    {
        ClassMetadata metadata =
            MetadataRepository.getClassMetadata(getMetadataClassname());
        Collection fieldsMeta =
            MetadataUtil.getAllPersistedFieldMetadata(metadata);

        if (!validateAttributes(fieldsMeta)) {
        	return false;
        }

        ManagedObject parent =
        			lookupParent(snmpProperties, tqc);

		if(parent != null) {            
			setParent(parent);
                        setPartitionMask(parent.getPartitionMask());
		}

        setProvisionState(2); // Set as discovered
        return true;
    }

    public void postDiscover()
    {
    }

    /**
     * Updates this object from the object read from the device and marks it
     * provisioned if the read attributes are valid.  If neither this object
     * nor its parent was found, marks it undiscovered.
     * @param realDeviceObj The object read from the device.  If null
     * then it was not found.
     * @param parentFound true if the parent object was found
     * @return true if this object was not found but its parent was
     */
    protected boolean preRefresh(DeviceObject realDeviceObj, boolean parentFound) throws InternalException {

		// Parent found but this object not: leave its state alone
		if (realDeviceObj == null && parentFound) {
			return true;
		}
 		else if (realDeviceObj != null) {
	        // Metadata comes from the device object's class, and validation runs on the device
	        // object's values, not on this object's.
	        ClassMetadata metadata  =
	            MetadataRepository.getClassMetadata(realDeviceObj.getMetadataClassname());
	        Collection fieldsMeta =
	            MetadataUtil.getAllPersistedFieldMetadata(metadata);

			// Validate that the data pulled in actually means something,
			if (!realDeviceObj.validateAttributes(fieldsMeta))  {
				// Invalid device data returns false and leaves this object as it was.
				return false;
			}

			// Fields are refreshed but children are not, because EMPTY_LIST selects no child
			// classes.
			updateFromDeviceObject(realDeviceObj, null, EMPTY_LIST);
			setProvisionState(2);
		} else {
			setProvisionState(1);
		}

    	// Every path except "parent found, object missing" returns false.
    	return false;
    }

    protected void postRefresh()  {
    }

    public void restoreConfigToDevice()
     throws InvalidArgumentException, DeviceUnreachableException,
     SnmpOperationException, ObjectNotFoundException,
     InternalException, IllegalOperationException
    {

        // Forcing state 3 makes provision2 push the full object even if it was already in state 2,
        // which would otherwise send nothing.
        setProvisionState(3);
     
        provision();

    }

    /**
     * Finds this object's parent in the configuration store during discovery. It returns null when
     * the class declares no parent class, and the SNMP properties object itself when the parent
     * class name equals that object's class name. Otherwise it returns the single stored object of
     * the parent class whose key attributes equal the same-named attributes on this object.
     */
    protected ManagedObject lookupParent(SnmpPropertiesIf snmpProperties, TransactionQueryCache tqc
    )
        throws InternalException
    {
        ClassMetadata objectClassMetadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        String parentName = objectClassMetadata.parentClassName;

        // Quick out if this should have no parent or if it is discovering itself
        if (parentName == null) {
            return null;
        }
        else if (parentName.equals(snmpProperties.getClass().getName())) {
            // The comparison uses the fully qualified runtime class name of snmpProperties, so
            // parentClassName must be fully qualified for this shortcut to match.
            return (ManagedObject) snmpProperties;
        }

        // Strips the package: "a.b.Switch" gives "Switch". A name without a dot is used whole,
        // since lastIndexOf returns -1 and the substring starts at 0.
        String className =  parentName.substring(parentName.lastIndexOf('.') + 1);
        ClassMetadata parentMetadata = MetadataRepository.getClassMetadata(className);
        String[] keyNames = parentMetadata.keyAttributeNames;
        Map args = new HashMap();

        // Each parent key must have a non-null value on this object, under the same attribute
        // name, or the lookup fails with InternalException COMMON-1 before any query.
        for (int i = 0; i < keyNames.length; i++) {
            String key = keyNames[i];
            Object value = getAttributeValue(key);

            if (value == null) {
                throw new InternalException("COMMON-1");
            }

            args.put(key, value);
        }

        try {
            ManagedObject parent = tqc.getOneObjectByProperties(className, args);
            
            // A missing parent returns null unless the class sets mustHaveParent. In that case it
            // raises InternalException wrapping ObjectNotFoundException COMMON-11, with text
            // "class:args". Transaction failures become COMMON-1.
            if (parent == null) {
                // A missing parent is an error only if the class requires one
                if (objectClassMetadata.mustHaveParent) {
                    throw new InternalException("COMMON-1",
                            new ObjectNotFoundException("COMMON-11", className + ":" + args));
                }
            }
            
            return parent;          
        }
        catch (TransactionException e) {
            throw new InternalException("COMMON-1", e);
        }
    }

    //------------------------------------------------------------------------
    // Managed child creation and tracking
    //------------------------------------------------------------------------

    private void updateChildrenObjectsInDevice(DeviceObject realDeviceObj,
                                               String managedChildClassName,
                                               SnmpPropertiesIf snmpProperties
                                               ) 
        throws DeviceUnreachableException,
               SnmpOperationException,
               IllegalOperationException,
               InvalidArgumentException,
               InternalException
    {
		// See if this class is supported with this version
        ClassMetadata childMetadata =
               MetadataRepository.getClassMetadata(managedChildClassName);

		// The whole class is skipped when SnmpHelper reports it unsupported for the device's
		// product version. realDeviceObj's children of that class are then left as they were.
		if (!SnmpHelper.getInstance().isClassSupportedInProductVersion(childMetadata, snmpProperties) ) {
			// Unsupported class -- skip this processing
			return;
		}

		// Reconciles one class of children by external key: device children without a local twin
		// are removed from the device, matched ones are updated there, and unmatched local ones
		// are created. realDeviceObj's child list is then replaced with the results. For example,
		// local {A, B} against device {B, C} removes C, updates B and creates A, giving [B, A].
		// For auto-created classes nothing is removed or created, so the list holds only
		// successful updates.
		List configStoreChildren = getChildren(managedChildClassName);
		List deviceChildren = realDeviceObj.getChildren(managedChildClassName);

		// Map our children by their external keys so we can match with device children
		Map myChildrenMap = sortDeviceObjectsByExternalKey(configStoreChildren);

		// Remove any device children that have no local counterpart
		if (!childMetadata.isAutoCreatedInDevice) {
            // An ObjectNotFoundException during removal means the child is already gone from the
            // device, so it is ignored.
            for (Iterator nextDevChild = deviceChildren.iterator(); nextDevChild.hasNext();) {
				DeviceObject remoteDeviceObjectChild = (DeviceObject)nextDevChild.next();

                if (!myChildrenMap.containsKey(remoteDeviceObjectChild.getExternalKey())) {
				try {
					remoteDeviceObjectChild.removeObjectInDevice(childMetadata);
				}
				catch (ObjectNotFoundException onfE) {
					// already gone from the device
				}
			}
		}
        }

        // Update in the device the local children that match a device child
		List finalChildList = new ArrayList(configStoreChildren.size());
        for (Iterator nextDevChild = deviceChildren.iterator(); nextDevChild.hasNext();) {
			DeviceObject remoteDeviceObjectChild = (DeviceObject)nextDevChild.next();
			// Removing matched twins from myChildrenMap leaves only unmatched local children for
			// the creation pass. A child whose update finds nothing on the device is put back
			// there.
			DeviceObject matchingLocalDeviceObject = (DeviceObject) myChildrenMap.remove(remoteDeviceObjectChild.getExternalKey());

            if (matchingLocalDeviceObject != null) {
                try {
                    // Take whatever is there and update it in the device
                    DeviceObject updatedChild =
                        matchingLocalDeviceObject.updateObjectInDevice(
                                                   childMetadata,
                                                       matchingLocalDeviceObject.getFieldNames(),
                                                       matchingLocalDeviceObject.getManagedChildClasses());
                    // A null update result is left out of the final list.
                    if (updatedChild != null) {
                    	updatedChild.setParent(realDeviceObj);
                        finalChildList.add(updatedChild);
                    }
                }
                catch (ObjectNotFoundException onfE)
                {
                    // Not in the device after all: keep it for creation
                        myChildrenMap.put(matchingLocalDeviceObject.getExternalKey(), matchingLocalDeviceObject);
                }
            }
		}

		// If we we not able to match local children to device children (or the
		// local children have extras), then create in device
		if (!childMetadata.isAutoCreatedInDevice) {
            // Runs only for classes the device does not auto-create. An exception from any
            // creation stops the loop before setChildren, so realDeviceObj keeps its previous
            // children for this class.
            for (Iterator nextLocalChild = myChildrenMap.values().iterator(); nextLocalChild.hasNext();) {
                 DeviceObject unmatchedLocalChildObject = (DeviceObject) nextLocalChild.next();

			DeviceObject createdChild =
                    unmatchedLocalChildObject.createObjectInDevice(
                                                     childMetadata,
                        unmatchedLocalChildObject.getFieldNames(),
                        unmatchedLocalChildObject.getManagedChildClasses());
			if (createdChild != null) {
                        createdChild.setParent(realDeviceObj);
                        finalChildList.add(createdChild);
                    }
                }
            }

		// Reset children for the device object with updated list
		realDeviceObj.setChildren(managedChildClassName, finalChildList);

    }

    /**
     * Creates this object on the device with the given fields and child classes. It first rejects
     * auto-created classes (InternalException COMMON-1) and requires SNMP metadata for the
     * device's product version (logged, then COMMON-1). The multiset flag passed to createObject
     * is true only when that metadata names a multisetDisableAttribute. Each requested child class
     * is then reconciled against the created object, which may replace its child lists.
     */
    public DeviceObject createObjectInDevice(ClassMetadata metadata,
                                             Collection subsetOfFieldNamesToSend,
                                             Collection<String> subsetOfChildClassesToCreate
                                            )
        throws DeviceUnreachableException, SnmpOperationException,
               IllegalOperationException, InvalidArgumentException, InternalException
    {
        DeviceObject deviceObject = null;

        if (metadata.isAutoCreatedInDevice)
        {
            throw new InternalException("COMMON-1");
        }

        SnmpPropertiesIf snmpProperties = getSnmpProperties();
        String productVersion = snmpProperties.getProductVersion();
        ClassSnmpMetadata snmpMetadata =
                (ClassSnmpMetadata)
                SnmpHelper.getInstance().findSupportedVersion(metadata, productVersion);

       if (snmpMetadata == null) {
            AesLogImpl.getInstance().error4(AesLog.LOG_CONFIG,"Class", metadata.className,
			    "not supported in product version", productVersion);
            throw new InternalException("COMMON-1");
            }

        try
        {
            deviceObject = MediationService.getInstance().createObject(this,
                                                                       snmpProperties,
                                                                       true,
                                                                       subsetOfFieldNamesToSend,
                                                                       subsetOfChildClassesToCreate,
												                                               snmpMetadata.multisetDisableAttribute != null,
                                                                       true);

            // A null subset means no child reconciliation at all, unlike updateFromDeviceObject,
            // where null means every class.
            if (subsetOfChildClassesToCreate != null)
            {
                for (Iterator it = subsetOfChildClassesToCreate.iterator(); it.hasNext();)
                {
                    updateChildrenObjectsInDevice(deviceObject, (String) it.next(), snmpProperties);
                }
            }
        }
        catch (DeviceObjectNoCreationException dncE)
        {
        	AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR,"DeviceObject", "createObjectInDevice", dncE);
            // A DeviceObjectNoCreationException from anywhere in the block, child reconciliation
            // included, is rethrown as SnmpOperationException COMMON-1 with the original as cause.
            throw new SnmpOperationException("COMMON-1", dncE);
        }

        return deviceObject;
    }

    /**
     * Takes the SNMP settings from the stored device record, not from this object. The IP address
     * must be non-empty (otherwise InternalException MO-017), and the device class to query
     * depends on this object's type. No record with the same deviceIpAddress raises COMMON-11 with
     * "Device!" plus the address.
     */
    public SnmpPropertiesIf getSnmpProperties()
	throws InternalException
    {

        String deviceIpAddress = getDeviceIpAddress();
        if(deviceIpAddress == null || deviceIpAddress.length() == 0) {
            throw new InternalException("errors.MO-017.switchKeyNotSet");
        }

        Map args = new HashMap();
        args.put(DeviceObject.DEVICE_IP_ADDRESS, deviceIpAddress);

        String className = null;
        // IosRadio objects look up their device as IosAp, and any type not listed falls back to
        // Switch.
        if(this instanceof SnmpSwitch) {
            className = "SnmpSwitch";
        } else if(this instanceof SwitchIf) {
            className = "SwitchIf";
        } else if(this instanceof IosAp)  {
            className = "IosAp";
        } else if(this instanceof IosRadio)  {
            className = "IosAp";
        } else
        className = "Switch";

	List devices = ConfigurationService.getInstance().getObjectsByProperties(className, args);

        if(className.equals("IosAp")){
             if(devices == null || devices.size() == 0) {
                    devices= ConfigurationService.getInstance().getObjectsByProperties("IosAp", args);
             }
        }
        else if(className.equals("SnmpSwitch")){
            if(devices == null || devices.size() == 0) {
                devices= ConfigurationService.getInstance().getObjectsByProperties("SnmpSwitch", args);
            }
        }else if(className.equals("SwitchIf")){
           if (devices == null || devices.size() == 0) {
                devices = ConfigurationService.getInstance().getObjectsByProperties("SwitchIf",args);
               }
        }


        if(devices == null || devices.size() == 0) {
            throw new InternalException("COMMON-11", new Object[] {("Device!" + deviceIpAddress)} );
         }

        // When several records share the address, only the first is used; its runtime type picks
        // the cast.
        if(devices.get(0) instanceof SnmpSwitch) {
            return ((SnmpSwitch)devices.get(0)).getSnmpProperties();
        } else if(devices.get(0) instanceof SwitchIf) {
            return ((SwitchIf)devices.get(0)).getSnmpProperties();
        } else if(devices.get(0) instanceof IosAp)   {
            return ((IosAp)devices.get(0)).getSnmpProperties();
        } else
	    return ((Switch)devices.get(0)).getSnmpProperties();

    }

   /**
    * Returns its argument unchanged.
    */
   public SnmpPropertiesIf updateSnmpPropertiesForSet(SnmpPropertiesIf snmpProps) {
       return snmpProps;
   }

    /**
     * Brings an existing device object in line with this one. It reads the device copy, audits it
     * against this object, gathers the names of top-level attributes that differ and lets
     * addDependentAttributes extend them. Singletons, and objects where no changed attribute has
     * access policy 3 (or any WlanConfig), get a modify of only those attributes plus child
     * reconciliation. Otherwise the device object is removed and recreated with every field.
     */
    public DeviceObject updateObjectInDevice(ClassMetadata metadata,
                                             Collection subsetOfFieldNamesToSend,
                                             Collection<String> subsetOfChildClassesToUpdate
                                            )
        throws DeviceUnreachableException, SnmpOperationException,
               IllegalOperationException, ObjectNotFoundException,
               InvalidArgumentException, InternalException
    {
        DeviceObject deviceObject = null;

        SnmpPropertiesIf snmpProperties = getSnmpProperties();
        String productVersion = snmpProperties.getProductVersion();
        ClassSnmpMetadata snmpMetadata =
                (ClassSnmpMetadata)
                SnmpHelper.getInstance().findSupportedVersion(metadata, productVersion);

       if (snmpMetadata == null) {
            AesLogImpl.getInstance().error4(AesLog.LOG_CONFIG,"Class", metadata.className,
			    "not supported in product version", productVersion);
            throw new InternalException("COMMON-1");
            }

        // An ObjectNotFoundException from this read propagates; provision2 relies on it to switch
        // to creation.
        DeviceObject realDeviceObj =
            getObjectFromDevice(metadata, subsetOfFieldNamesToSend,
                                subsetOfChildClassesToUpdate);

        Collection auditDiffs2Attributes = new ArrayList();
        AuditAttrDifferences attrDiff = null;

        boolean requiresDeleteCreate = false;
        // The audit covers all of this object's field names, not only subsetOfFieldNamesToSend,
        // and it recurses into children. Child differences carry a non-null attrPath and are
        // skipped below, since children are reconciled separately.
        List auditDifferences = audit(realDeviceObj);
        Iterator iter = auditDifferences.iterator();
        while (iter.hasNext()) {
            attrDiff = (AuditAttrDifferences) iter.next();
            if (attrDiff.getAttrPath() != null) {
               continue;
            }
            // Only one entry for a bitmask field
            // instead of multiple entries for each bit
            if (attrDiff.getBitName() != null) {
                // A bitmask field yields one difference per differing bit, so its name is added
                // only once. For example, two bit diffs for "flags" plus one diff for "name" give
                // ["flags", "name"].
                if(!auditDiffs2Attributes.contains(attrDiff.getAttrName())){
                    auditDiffs2Attributes.add(attrDiff.getAttrName());
                }
            } else{
                auditDiffs2Attributes.add(attrDiff.getAttrName());
            }
            FieldMetadata fm =
                (FieldMetadata) metadata.nameToFieldMetadata.
                get(attrDiff.getAttrName());
            FieldSnmpMetadata snmpMetadata1 =
                (FieldSnmpMetadata)
                SnmpHelper.getInstance().findSupportedVersion(fm,
                   productVersion);
            // A single changed field with access policy 3 is enough to force delete-and-recreate
            // outside the singleton and WlanConfig branches.
            if (snmpMetadata1.deviceMibAttributeAccessPolicy == 3) {
                requiresDeleteCreate = true;
            }
        }
        auditDiffs2Attributes = addDependentAttributes(auditDiffs2Attributes);
        // Singletons are never deleted and recreated, whatever the access policies. When the class
        // names a multisetDisableAttribute, the flag and that attribute's current device value are
        // passed to modifyObject.
        if (metadata.isSingletonClassInDevice) {
            boolean isMultiSet= false;
            Object multiSetVal=null;
            if(snmpMetadata.multisetDisableAttribute != null){
                isMultiSet=true;
                multiSetVal = realDeviceObj.getAttributeValue(snmpMetadata.multisetDisableAttribute);
            }
            deviceObject =
                MediationService.getInstance().
                modifyObject(this, snmpProperties, true,
                             auditDiffs2Attributes, subsetOfChildClassesToUpdate, 
                             isMultiSet, multiSetVal, true);
			if (subsetOfChildClassesToUpdate != null) {
				for (Iterator it = subsetOfChildClassesToUpdate.iterator(); it.hasNext();) {
					updateChildrenObjectsInDevice(deviceObject, (String) it.next(), snmpProperties);
				}
			}
        } else if ( ! requiresDeleteCreate || this instanceof WlanConfig) {
            boolean isMultiSet= false;
            Object multiSetVal=null;
            if(snmpMetadata.multisetDisableAttribute != null){
                isMultiSet=true;
                multiSetVal = realDeviceObj.getAttributeValue(snmpMetadata.multisetDisableAttribute);
            }
            deviceObject =
                MediationService.getInstance().
                modifyObject(this, snmpProperties, true,
                             auditDiffs2Attributes, subsetOfChildClassesToUpdate, 
                             isMultiSet,multiSetVal, true);
            if (subsetOfChildClassesToUpdate != null) {
                for (Iterator it = subsetOfChildClassesToUpdate.iterator(); it.hasNext();) {
                    updateChildrenObjectsInDevice(deviceObject, (String) it.next(), snmpProperties);
	}
	}
        } else {
            // Removal happens first, so a failed creation leaves the object absent from the
            // device. The recreate sends all of getFieldNames, not only the changed attributes.
            removeObjectInDevice(metadata);
            deviceObject =
                createObjectInDevice(metadata, getFieldNames(), subsetOfChildClassesToUpdate);
        }

        return deviceObject;
    }
    
    // Subclasses may add attributes that must be sent along with the changed ones
    public Collection<String> addDependentAttributes( Collection<String> collectionToBeComputed) {
        // By default returns the same collection. Overrides receive the changed attribute names
        // from updateObjectInDevice and return the names to send.
        return collectionToBeComputed;
    }

    public void removeObjectInDevice(ClassMetadata metadata)
        throws DeviceUnreachableException, SnmpOperationException,
               ObjectNotFoundException, InternalException, IllegalOperationException
    {
        // Auto-created classes are rejected with InternalException COMMON-1 before any device
        // call.
        if (metadata.isAutoCreatedInDevice)
        {
            throw new InternalException("COMMON-1");
        }
        
        MediationService.getInstance().removeObject(this,
                                                    getSnmpProperties(),
                                                    true);
    }

    public DeviceObject getObjectFromDevice(ClassMetadata metadata,
                                            Collection subsetOfFieldNamesToGet)
        throws InvalidArgumentException, DeviceUnreachableException,
               SnmpOperationException, ObjectNotFoundException,
               InternalException, IllegalOperationException
    {
        // Null child classes means none are fetched.
        return getObjectFromDevice(metadata, subsetOfFieldNamesToGet, null); 
    }
    public DeviceObject getObjectFromDevice(ClassMetadata metadata, 
    									    Collection subsetOfFieldNamesToGet, 
					  Collection subsetOfChildClassesToGet)
        throws InvalidArgumentException, DeviceUnreachableException,
               SnmpOperationException, ObjectNotFoundException,
               InternalException, IllegalOperationException
    {
        return MediationService.getInstance().
            getObject(this, getSnmpProperties(), true, subsetOfFieldNamesToGet, subsetOfChildClassesToGet);
    }

    //------------------------------------------------------------------------
    // Audit
    //------------------------------------------------------------------------


    public final List audit()
        throws InvalidArgumentException, DeviceUnreachableException,
               ObjectNotFoundException, IllegalOperationException,
               SnmpOperationException, DeviceUnreachableException, 
               InternalException
    {
        // Reads every field and managed child from the device, then compares, including fields
        // flagged ignoreAudit.
        return audit( false );
    }
    
    public final List audit( boolean skipTransientFields )
        throws InvalidArgumentException, DeviceUnreachableException,
               ObjectNotFoundException, IllegalOperationException,
               SnmpOperationException, DeviceUnreachableException, 
               InternalException
    {

        // One full device read per call. skipTransientFields excludes fields marked ignoreAudit;
        // transient fields are never audited either way.
        return audit(getPropertiesFromDevice(), skipTransientFields);
    }

    public final List audit(DeviceObject deviceObject)
        throws InternalException
    {
        return audit(deviceObject, false);
    }

    public final List audit(DeviceObject deviceObject,
                                  boolean skipTransientFields)
        throws InternalException
    {
        List auditDifferences = new ArrayList();
        // Runs the recursive audit from the top with no path, no parent-class limit and no forced
        // key attributes. Differences for this object and all its managed children land in one
        // list.
        audit(deviceObject, null, auditDifferences, false, null,  skipTransientFields);
        
        return auditDifferences;
    }

    public final boolean audit(DeviceObject deviceObject,
                               AuditReport auditReport)
        throws ObjectNotFoundException, DuplicateObjectException,
               ValidationException, InternalException
    {
        return audit(deviceObject, auditReport, false);
    }

    public final boolean audit(DeviceObject deviceObject,
                               AuditReport auditReport,
                               boolean skipTransientFields)
        throws ObjectNotFoundException, DuplicateObjectException,
               ValidationException, InternalException {
    	return audit(deviceObject, auditReport, skipTransientFields, null);
    }

    /**
     * Compares with the given device object. When anything differs, it stores an AuditEntry with
     * sync state 3 under auditReport, then the difference records under that entry's object id.
     * The return value says whether any difference survived the filter; when none did, nothing is
     * stored.
     */
    public boolean audit(DeviceObject deviceObject,
	 							AuditReport auditReport,
	 							boolean skipTransientFields,
	 							ArrayList<String> attrsToBeAudited)
    		throws ObjectNotFoundException, DuplicateObjectException,
    				ValidationException, InternalException
    {
        List allAuditDifferences = audit(deviceObject, skipTransientFields);
        boolean differencesExist = false;
        List auditDifferences;
        
        // A null attrsToBeAudited keeps every difference. Otherwise only differences whose
        // attribute name is listed are kept. Matching is by name alone, so same-named attributes
        // of children also pass.
        if(attrsToBeAudited == null) {
        	auditDifferences = allAuditDifferences;
        } else {
        	auditDifferences = new ArrayList(allAuditDifferences.size());

        	AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Total diffs ", allAuditDifferences.size());

            for (Iterator iter = allAuditDifferences.iterator(); iter.hasNext();) {
                AuditAttrDifferences attrDiff = (AuditAttrDifferences) iter.next();
                String attrName = attrDiff.getAttrName();

                if(attrsToBeAudited.contains(attrName)){
                	auditDifferences.add(attrDiff);
                }
            }
        	AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Interested diffs", auditDifferences.size());
        }
        differencesExist = !auditDifferences.isEmpty();
        
        // Save audit differences under this setup
        if (differencesExist) {
    		ConfigurationService configurationService = ConfigurationService.getInstance();
    		
        	AuditEntry auditEntry  = createAuditEntry(AuditEntry.ENUM_DEVICE_SYNC_STATE_DIFFERENT_IN_ACS_AND_SWITCH);
        	auditEntry.setParent(auditReport);
        	configurationService.addObject(auditEntry);
    		configurationService.addObjects(auditEntry.getObjectId(), auditDifferences);
        }
        
        return differencesExist;
    }

    //------------------------------------------------------------------------
    // Audit helpers
    //------------------------------------------------------------------------

    private DeviceObject createDummyAuditObject(ClassMetadata metadata,
                                          String classnameOfDummy)
        throws InternalException
    {
        // Builds a bean-only blank object of the child class, created by reflection from its
        // metadata className, which needs a public no-argument constructor. The blank carries this
        // object's IP address and the parent metadata's key attribute values. Any failure,
        // reflection errors included, becomes InternalException COMMON-1.
        DeviceObject dummy = null;

        try
        {
            // Get the class
            ClassMetadata cm = MetadataRepository.getClassMetadata(classnameOfDummy);
            dummy = (DeviceObject) Class.forName(cm.className).newInstance();
            // The copied address lets the dummy's own audit call getSnmpProperties, which rejects
            // an empty address.
            dummy.setDeviceIpAddress(getDeviceIpAddress());
            dummy.setBeanOnly(true);

            if (metadata.keyAttributeNames != null)
            {
                String[] keyNames = metadata.keyAttributeNames;
                for (int i = 0; i < keyNames.length; i++)
                {
                    String key = keyNames[i];
                    dummy.setAttributeValue(key, getAttributeValue(key));
                }
            }
        }
        catch (Exception e)
        {
        	AesLogImpl.getInstance().throwing(e);
            throw new InternalException("COMMON-1", e);
        }

        return dummy;
    }

    /**
     * Audits one child class. Each local child is compared with the device child of the same
     * external key, or with a blank dummy when the device has none; each remaining device-only
     * child is then compared against the dummy. Differences are recorded under a dotted path: a
     * null path with class Child gives "Child", and path "Child" with class Grand gives
     * "Child.Grand".
     */
    public void auditManagedChildClass(DeviceObject deviceObjectToAuditAgainst,
                                       String fullAttrPathToThoseIAudit,
                                       List<AuditAttrDifferences> auditDifferences,
                                       ClassMetadata parentMetadata,
                                       String childClassName)
        throws InternalException
    {
        String qualifiedAttrPath = (fullAttrPathToThoseIAudit == null) ?
                                         childClassName :
                                         fullAttrPathToThoseIAudit + "." + childClassName;
        // A dummy object stands in for children that are missing on
        // either side of the comparison
        DeviceObject deviceDummy =
            createDummyAuditObject(parentMetadata, childClassName);

        List children = getChildren(childClassName);
        Map deviceChildren = sortDeviceObjectsByExternalKey(deviceObjectToAuditAgainst.getChildren(childClassName));
    
        //Go through all the children for this class.
        for(Iterator it = children.iterator(); it.hasNext();) {
            DeviceObject childObj = (DeviceObject) it.next();
            DeviceObject compObj = (DeviceObject) deviceChildren.remove(childObj.getExternalKey());
            // A child missing on the device is compared with the dummy with withSourceObjectAttrs
            // true, so its key attributes are always candidates for a difference.
            if(compObj == null) {
                childObj.audit(deviceDummy, qualifiedAttrPath,
                        auditDifferences, true);
            } else {
                childObj.audit(compObj, qualifiedAttrPath,
                        auditDifferences);
            }
        }

        // Now any remaining child object that was not matched should be audited
        // against the "would-be-created" parent audit object
        for(Iterator it = deviceChildren.values().iterator(); it.hasNext();) {
            DeviceObject compObj = (DeviceObject) it.next();
            // The direction is reversed here: the dummy is the source, so its values fill the
            // stored side and the device child's values the device side.
            deviceDummy.audit(compObj, qualifiedAttrPath,
                    auditDifferences, true);
        }
    }

    protected final void audit(final DeviceObject deviceObjectToAuditAgainst,
                               final String fullAttrPathToThoseIAudit,
                               final List<AuditAttrDifferences> auditDifferences)
        throws InternalException
    {
        audit(deviceObjectToAuditAgainst,
              fullAttrPathToThoseIAudit,
              auditDifferences,
              false);
    }

    protected final void audit(final DeviceObject deviceObjectToAuditAgainst,
                               final String fullAttrPathToThoseIAudit,
                               final List<AuditAttrDifferences> auditDifferences,
                               final boolean  withSourceObjectAttrs)
        throws InternalException
    {
    	audit(deviceObjectToAuditAgainst, fullAttrPathToThoseIAudit,
		 auditDifferences, withSourceObjectAttrs, null, false); 
    }
    
    /**
     * Compares this object's fields with the same fields on deviceObjectToAuditAgainst by their
     * string form. It appends one AuditAttrDifferences per differing attribute, or per differing
     * bit for bit fields, then recurses into every managed child class. A missing IP address makes
     * getSnmpProperties fail the whole audit. Child audits always run with no parent-class limit
     * and with skipTransientFields false.
     */
    protected void audit(final DeviceObject deviceObjectToAuditAgainst,
                               final String fullAttrPathToThoseIAudit,
                               final List<AuditAttrDifferences> auditDifferences,
                               final boolean  withSourceObjectAttrs,
                               final String parentClassOfOwner,
                               boolean skipTransientFields)
        throws InternalException
    {
        ClassMetadata classMetadata =
            MetadataRepository.getClassMetadata(getMetadataClassname());
        ClassMetadata parentMetadata = null;
        
        if (parentClassOfOwner != null)
        {
            parentMetadata = MetadataRepository.getClassMetadata(parentClassOfOwner);
        }

        // Key attributes are forced into the audit only when withSourceObjectAttrs is set, which
        // happens for comparisons involving a dummy.
        List fkListOfParentClass = (withSourceObjectAttrs &&
                                    classMetadata.keyAttributeNames != null) ?
                        Arrays.asList(classMetadata.keyAttributeNames) :
                        null;

        FieldMetadata[] fieldsMD =
            classMetadata.getFieldsMetadata(getFieldNames());

        List childClassesToAudit =  classMetadata.managedChildClasses;

        SnmpPropertiesIf snmpProperties = getSnmpProperties();

        for (int i = 0; i < fieldsMD.length; i++)
        {
            FieldMetadata fm = fieldsMD[i];

            // With a parentClassOfOwner, only fields that the parent class also defines, or that
            // have an associated template attribute, are audited. Without one, every field
            // qualifies.
            boolean isAttrPartOfParent = (parentClassOfOwner == null) ||
            	(parentClassOfOwner != null && (parentMetadata.doesFieldMetadataExist(
                            fm.fieldName) || fm.associatedAttrInTemplateExist));

			// Skip attributes flagged to be ignored by audit, if
        	// skipTransientFields is true
        	if (skipTransientFields && fm.ignoreAudit) {
        		isAttrPartOfParent = false;
        	}
        	
            // If a key of the parent object is in my object, always
            // audit it
            if (withSourceObjectAttrs && 
            		fkListOfParentClass != null && 
            		fkListOfParentClass.contains(fm.fieldName)) {
            	// Always audited
            }
            // Not a candidate for audit
            else if (!candidateForAudit(fm, deviceObjectToAuditAgainst, snmpProperties) ||
                     !isAttrPartOfParent)
            { continue; }

            // Forced key attributes bypass candidateForAudit, the parent-class filter and
            // ignoreAudit, so they are compared even when transient or unsupported by the device
            // version.
            Object    attrValue =  getAttributeValue(fm.fieldName);
            // Values compare as strings, so Integer 5 and Long 5 count as equal while 5 and "05"
            // do not.
            String    stringValue       = attrValue == null ?
                                          null :
                                          attrValue.toString();
            attrValue =  deviceObjectToAuditAgainst.getAttributeValue(fm.fieldName);
            String deviceStringValue = attrValue == null ?
                                          null :
                                          attrValue.toString();

            if (!StringValidator.equal(stringValue, deviceStringValue)) {

               // Store bitwise differences in auditDifferences
                if ( fm.fieldType == 1 && fm.fieldSubType == 5 )
                {
                    // Type 1 with subtype 5 is parsed as an int mask, and type 7 with subtype 5 as
                    // a byte array. Both expand into per-bit records instead of one record for the
                    // whole field.
                    handleBitmaskFieldDiffs( auditDifferences, fm,
                                             stringValue, deviceStringValue, 
                                             classMetadata, fullAttrPathToThoseIAudit);
                }
                else if ( fm.fieldType == 7  && fm.fieldSubType == 5 )
                {
                    handleBitsFieldDiffs( auditDifferences, fm, 
                                          stringValue, deviceStringValue,
                                          classMetadata, fullAttrPathToThoseIAudit);
                }
                else
                {
                    // Whole-field record carrying the attribute path, the class name and both
                    // values.
                    AuditAttrDifferences auditDifference = new AuditAttrDifferences();
                    
                    auditDifference.setAttrName(fm.fieldName);
                    auditDifference.setAttrPath(fullAttrPathToThoseIAudit);
                    auditDifference.setAuditObjectClassName(classMetadata.className);
                    
                    if (!fm.doNotPrintInLog) {
                        auditDifference.setValueInDb(stringValue);
                        auditDifference.setValueInDevice(deviceStringValue);
                    }
                    else {
                        // Mask secret values but still show that there is a difference
                        auditDifference.setValueInDb("*****");
                        auditDifference.setValueInDevice("*****");
                    }
                    // Either condition on its own marks the record as an enum: field type 4 or
                    // subtype 1.
                    if (fm.fieldType == 4 || fm.fieldSubType == 1){
                        auditDifference.setIsEnum(true);
                    }
                    auditDifferences.add(auditDifference);
                }

            }
        }

        // For every child class, instigate the same audit in that class
        // protected by some parent wrapper
        if (childClassesToAudit != null) {
            for(Iterator it = childClassesToAudit.iterator(); it.hasNext();) {
                auditManagedChildClass(deviceObjectToAuditAgainst,
                                       fullAttrPathToThoseIAudit, auditDifferences,
                                       classMetadata, (String) it.next());
            }
        }
    }

    /**
     * Returns true only for non-transient fields that have SNMP metadata for the device's product
     * version, a device MIB attribute and access policy 4 or 3, and that pass objectLevelCheck.
     */
    protected boolean candidateForAudit( final FieldMetadata     fm,
                                         final DeviceObject      deviceObjectToAuditAgainst,
                                         final SnmpPropertiesIf  snmpProperties ) {
        // Transient attributes are not audited
        if (fm.isTransient){ return false; }

        String productVersion = snmpProperties.getProductVersion();
        FieldSnmpMetadata fsm =
                (FieldSnmpMetadata)
                SnmpHelper.getInstance().findSupportedVersion(fm, productVersion);

        // Does not support any versions at all
        if (fsm == null) {
            return false;
        }
        // No SNMP attribute to access
        if (fsm.deviceMibAttributeName == null) {
            return false;
        }
        // No audit possibly
        else if (!(fsm.deviceMibAttributeAccessPolicy == 4 ||
                   fsm.deviceMibAttributeAccessPolicy == 3)) {
            return false;
        }

        // Now go deeper to decide if this case needs cross-object differentiation
        if (
				objectLevelCheck(fm, deviceObjectToAuditAgainst) == false
        ) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Provide some override to determine whether this attribute should
     * be audited or not based on the values in this instance
     * @return true (default) if audit else false
     */
    protected boolean objectLevelCheck(final FieldMetadata fm,
                                       final DeviceObject deviceObjectToAuditAgainst) {
        // Default: do nothing
        return true;
    }

    /**
     * Audits against the given object, limited to the attributes of the given parent class
     */
    public final List audit
        ( final DeviceObject      deviceObjectToAuditAgainst,
          final String            parentClassname, boolean skipTransientFields
    )
        throws InternalException
    {
        List auditDifferences = new ArrayList();
        // Child classes are still audited, but without the parentClassname limit. parentClassname
        // must name known metadata, since doesFieldMetadataExist is called on it for every field.
        audit(deviceObjectToAuditAgainst, null, auditDifferences, false, parentClassname, skipTransientFields);

        return auditDifferences;
    }

    /**
     *  Handles the bit-mask difference so that
     *  user can reconcile the configuration reliably
     */
    protected void handleBitmaskFieldDiffs( final List<AuditAttrDifferences> auditDifferences,
                                            final FieldMetadata   fm,
                                            final String          stringValue,
                                            final String          deviceStringValue,
                                            final ClassMetadata   classMetadata,
                                            final String          fullAttrPathToThoseIAudit)
    {
        // A null value counts as 0; any other string must parse as a decimal int, or
        // Integer.parseInt throws NumberFormatException. Each fm.validEnums entry is tested as a
        // mask and reported under fm.bitNames at the same index. Example: stored 5, device 3,
        // masks {1, 2, 4}. Mask 1 agrees; mask 2 gives db "0" and device "2"; mask 4 gives db "4"
        // and device "0".
        int ruleEngineValue = stringValue == null ? 0 : Integer.parseInt( stringValue );
        int deviceValue     = deviceStringValue == null ? 0 : Integer.parseInt( deviceStringValue );
        int bitPattern[]    = fm.validEnums;

        AuditAttrDifferences auditDifferenceTemp;  // temporary storage for a bit difference

        for ( int i=0; i < bitPattern.length; i++ )
        {
            int bitVal = bitPattern[i];

            // bit difference found
            if ( (ruleEngineValue & bitVal) != (deviceValue & bitVal) )
            {
                auditDifferenceTemp = new AuditAttrDifferences();
               
                auditDifferenceTemp.setAttrName(fm.fieldName);
                auditDifferenceTemp.setAttrPath(fullAttrPathToThoseIAudit);
                // set bit specific information
                auditDifferenceTemp.setBitName(fm.bitNames[i]);
                auditDifferenceTemp.setAuditObjectClassName(classMetadata.className);

                // n-th bit is enabled in ruleEngineValue
                if ( (ruleEngineValue & bitVal) == bitVal )
                {
                    auditDifferenceTemp.setValueInDb( String.valueOf(bitVal) );
                    auditDifferenceTemp.setValueInDevice( String.valueOf(0) );
                }
                else      // n-th bit is not enabled in ruleEngineValue
                {
                    auditDifferenceTemp.setValueInDb( String.valueOf(0) );
                    auditDifferenceTemp.setValueInDevice( String.valueOf(bitVal) );
                }
                auditDifferences.add(auditDifferenceTemp);
            }
        }
    }

    /**
     *  Handles the bit difference so that
     *  user can reconcile the configuration reliably
     */
    protected void handleBitsFieldDiffs( final List<AuditAttrDifferences> auditDifferences,
                                         final FieldMetadata     fm,
                                         final String            stringValue,
                                         final String            deviceStringValue,
                                         final ClassMetadata     classMetadata,
                                         final String            fullAttrPathToThoseIAudit)

    {
        AuditAttrDifferences auditDifferenceTemp;  // temporary storage for a bit difference

        // Both values become byte arrays sized by computeNumBITSOctets(fm). fm.bitNames must not
        // need more bytes than that.
        int publicNumberOfB = BitsUtil.computeNumBITSOctets( fm );

        byte[] ruleEngineValue = BitsUtil.getByteArrayFromHexString( stringValue, 1, publicNumberOfB );
        byte[] deviceValue     = BitsUtil.getByteArrayFromHexString( deviceStringValue, 1, publicNumberOfB );

        for ( int i=0; i < fm.bitNames.length; i++ )
        {
            // Bit i lives in byte i/8, counting from the most significant bit: i = 0 tests mask
            // 0x80 of byte 0, and i = 9 tests 0x40 of byte 1. Widening a negative byte to int
            // keeps its low eight bits, so the masks still work for byte values 0x80 and above.
            int arrayIndx = i/8;
            int vpowerOfTwo = (8 - (i % 8));
            boolean ruleEngineBit = ( (int) ruleEngineValue[arrayIndx] & (1 << (vpowerOfTwo-1)) ) != 0;
            boolean deviceBit = ( (int) deviceValue[arrayIndx] & (1 << (vpowerOfTwo-1)) ) != 0;

            if ( ruleEngineBit != deviceBit)
            {
                auditDifferenceTemp = new AuditAttrDifferences();
                auditDifferenceTemp.setAttrName(fm.fieldName);
                auditDifferenceTemp.setAttrPath(fullAttrPathToThoseIAudit);
                // set bit specific information
                auditDifferenceTemp.setBitName(fm.bitNames[i]);
                auditDifferenceTemp.setAuditObjectClassName(classMetadata.className);

                // n-th bit is enabled in ruleEngineValue
                if ( ruleEngineBit )
                {
                    // Bit differences are reported as "1" and "0" here, whereas
                    // handleBitmaskFieldDiffs reports the mask value itself.
                    auditDifferenceTemp.setValueInDb("1");
                    auditDifferenceTemp.setValueInDevice("0");
                }
                else      // n-th bit is not enabled in ruleEngineValue
                {
                    auditDifferenceTemp.setValueInDb("0");
                    auditDifferenceTemp.setValueInDevice("1");
                }

                auditDifferences.add(auditDifferenceTemp);
            }
        }
    }

    //------------------------------------------------------------------------
    // Audit utilities
    //------------------------------------------------------------------------

    protected AuditEntry createAuditEntry(int deviceSyncState)
        throws InternalException {

		// Records the object's external key, display name and metadata class name with the given
		// sync state. audit(DeviceObject, AuditReport, ...) passes 3 and sets the parent itself.
		AuditEntry auditEntry  = new AuditEntry();
    	auditEntry.setAuditObjectKey(getExternalKey());
    	auditEntry.setAuditObjectDisplayName(getObjectName());
    	auditEntry.setAuditObjectClassname(getMetadataClassname());
    	auditEntry.setDeviceSyncState(deviceSyncState);

        return auditEntry;
    }

    //------------------------------------------------------------------------
    // Event & Traps API
    //------------------------------------------------------------------------

    public boolean processDiscoveredObject() {
        // Returns true unconditionally.
        return true;
    }

}
