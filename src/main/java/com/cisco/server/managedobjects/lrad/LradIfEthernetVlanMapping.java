/*
 * Audits one stored VLAN mapping against its device-side counterpart and records differences as
 * AuditAttrDifferences entries. Objects from another device IP are ignored. The vlanId attribute
 * is looked up through the class metadata, and the device object is probed for it.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.List;

public class LradIfEthernetVlanMapping extends LradIfEthernetVlanMappingCG
{
    /**
     * This method is used to audit a managed object with its equivalent 
     * DeviceObject
     * 
     * Differences are placed in the auditDiffList
     */
    @Override
    protected void audit(DeviceObject deviceObj, 
            String parentAuditPath,
            List<AuditAttrDifferences> auditDiffList,
            boolean suppressLegitimateDifferencesFlag,
            String dataSourceName,
            boolean guardAgainstNullAttrs) throws InternalException
    {
        ClassMetadata classMetadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        FieldMetadata fmd;
        AuditAttrDifferences result = null;

        // A device object with a different IP adds nothing to the list and ends the audit at once.
        if (!getNullSafeDeviceIpAddress().equals(deviceObj.getDeviceIpAddress()))
        {
            // ignore for different device Ip address
            return;
        }

        Object dbVal;
        String dbValStr;

        // Audit.vlanId
        fmd = classMetadata.getFieldMetadata(VLAN_ID);
        dbVal = getAttributeValue(fmd.fieldName);
        dbValStr = dbVal == null ? null : dbVal.toString();
        Object devVal;
        try
        {
            // The read also tests whether the device object has the attribute at all, and any
            // exception is treated as absence.
            devVal = deviceObj.getAttributeValue(fmd.fieldName);
        }
        catch (Exception e)
        {
            // Attribute not found in the deviceObject. Record it as missing on the device
            result = new AuditAttrDifferences();
            result.setAttrName(fmd.fieldName);
            result.setAttrPath(null);
            result.setAuditObjectClassName(classMetadata.className);
            result.setValueInDb(dbValStr);
            // The device side is recorded as an empty string while the stored value keeps its text
            // form, or null when the stored value was null. The method then returns, so no further
            // attributes are checked.
            result.setValueInDevice("");
            auditDiffList.add(result);
            return;
        }
        String devValStr = devVal == null ? null : devVal.toString();
        if (dbValStr == null ? devValStr != null : !dbValStr.equals(devValStr))
        {
            result = new AuditAttrDifferences();
            result.setAttrName(fmd.fieldName);
            result.setAttrPath(null);
            result.setAuditObjectClassName(classMetadata.className);
            result.setValueInDb(dbValStr);
            result.setValueInDevice(devValStr);
            auditDiffList.add(result);
        }
    }

}
