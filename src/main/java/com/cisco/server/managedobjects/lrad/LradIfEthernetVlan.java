package com.cisco.server.managedobjects.lrad;

import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.List;

public class LradIfEthernetVlan extends LradIfEthernetVlanCG {
	  
	  private final static int TEMPORARY_ACCESS_VLAN = 1;
	  /**
	   * Audits the object and, when the native VLAN id differs but the VLAN mode does not,
	   * adds the VLAN mode to the differences with its current value so that it is sent
	   * together with the native VLAN id.
	   */
	  @Override
	  protected void audit(DeviceObject deviceObj, String templateName, List<AuditAttrDifferences> differences,
	           boolean createDbIfDiff, String parentObjName, boolean skipBootstrapTemplate) throws InternalException
	  { 	
		  	// deviceObj must be non-null. Objects of another device return before super.audit, so
		  	// differences is left untouched.
		  	if (!this.getNullSafeDeviceIpAddress().equals(deviceObj.getDeviceIpAddress())) 
		  	{
				return;
			}
		  	
	        // The scan below checks every entry in the list, including entries that were there
	        // before this call.
	        super.audit(deviceObj, templateName, differences, createDbIfDiff, parentObjName, skipBootstrapTemplate);
	        boolean attributesModified = false;
	        boolean vlanModeModified = false;
	        
	        //Check if VLAN native VLAN attribute or VLAN mode is modified
	        for (AuditAttrDifferences attrDifference : differences)
	        {
	        	if (attrDifference.getAttrName().equals("vlanIfNativeVlanId"))
	        		attributesModified = true;
	        	else if (attrDifference.getAttrName().equals("vlanIfMode"))
	        		vlanModeModified = true;
	        }
	        
	        //If port VLAN native VLAN is modified and VLAN mode itself is not different
	        if (attributesModified && !vlanModeModified)
	        {
	  	        //Add the unchanged VLAN mode to the attribute differences
	  	        AuditAttrDifferences diff = new AuditAttrDifferences();
	  	        // vlanIfMode is read from this object, so the added entry has equal database and
	  	        // device values. It only makes vlanIfMode travel with vlanIfNativeVlanId. A null
	  	        // value gives null on both sides.
	  	        ClassMetadata classMetadata = MetadataRepository.getClassMetadata(this.getMetadataClassname());
	  	        Object fieldValue = this.getAttributeValue(classMetadata.getFieldMetadata("vlanIfMode").fieldName);
	  			
	  			String fieldValueStr = fieldValue == null ? null : fieldValue.toString();
	  			diff.setAttrName("vlanIfMode");
	  			diff.setAttrPath(null);
	  			diff.setAuditObjectClassName(classMetadata.className);
	  			diff.setValueInDb(fieldValueStr);
	  			diff.setValueInDevice(fieldValueStr);
	  	         
	  			differences.add(diff);
	        }
	  }
	  
	  /**
	   * Resets the native VLAN id to the temporary VLAN when this port has VLAN mode 2
	   * and the device port does not, then reprovisions.
	   * @param deviceObj
	   * @param force
	   * @throws InternalException
	   * @throws ObjectNotFoundException
	   * @throws DeviceUnreachableException
	   * @throws SnmpOperationException
	   * @throws InvalidArgumentException
	   * @throws IllegalOperationException
	   */
	  @Override
	  public void reprovision(DeviceObject deviceObj, boolean force) throws InternalException,ObjectNotFoundException,DeviceUnreachableException,SnmpOperationException,InvalidArgumentException,IllegalOperationException
	  {
		  	if (deviceObj == null)
		  	{
			  	return;
		  	}
		  	// deviceObj must be an LradIfEthernetVlan, or the cast throws ClassCastException.
		  	LradIfEthernetVlan lradIfEthernetVlan = (LradIfEthernetVlan)deviceObj;
		    
		    // This changes this object, not the device's. For example, if this object has mode 2
		    // and native VLAN 100 and the device has mode 1, the native VLAN becomes 1 before
		    // super.reprovision runs, and it stays 1 afterwards.
		    if (getVlanIfMode() == ENUM_VLAN_IF_MODE_ACCESS && lradIfEthernetVlan.getVlanIfMode() != ENUM_VLAN_IF_MODE_ACCESS)
		    {
		    	this.setVlanIfNativeVlanId(TEMPORARY_ACCESS_VLAN);
		    }
		    super.reprovision(deviceObj, force);
	  }
}
