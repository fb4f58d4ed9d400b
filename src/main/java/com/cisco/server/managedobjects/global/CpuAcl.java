/*
 * Concrete CPU ACL instance that derives its enabled status from the ACL name. It also trims audit
 * results so that a discovered "none" name matches a blank reference name. audit runs the
 * inherited comparison first and only then filters the differences it collected.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;

import java.util.List;

public class CpuAcl extends CpuAclCG
{

	/**
	 * Ignores the stored cpuAclStatus field: a name such as "acl1" gives 1, while null or "" gives
	 * 0. compliesWith in CpuAclCG sees this derived value.
	 */
	@Override
	public int getCpuAclStatus(){
		return (aclName != null && aclName.length() > 0) ? 1 : 0;
	}

	@Override
	/**
	 * Runs the generated audit, then drops the acl name and cpu acl mode differences
	 * between a "none" entry and a blank discovered entry.
	 */
	protected void audit(DeviceObject refObject, String attrPathPrefix, List<AuditAttrDifferences> differences, boolean resumeAuditOnError, String maxDiscoveredInstances, boolean includeAttrInDiffs) throws InternalException
	{
		super.audit(refObject, attrPathPrefix, differences, resumeAuditOnError,
				maxDiscoveredInstances, includeAttrInDiffs);

		processDiffs(attrPathPrefix, refObject, differences);
	}
	
	private void processDiffs(String attrPathPrefix, DeviceObject refObject,
			List<AuditAttrDifferences> differences)
	{
		CpuAcl referenceObject= (CpuAcl) refObject;

		//an acl name of "none" matches a blank acl name on the reference object
		if ((this.getAclName().equalsIgnoreCase("none")) && 
			referenceObject.getAclName().trim().length()==0){
			// Walking backward lets remove(i) run without shifting entries not yet visited. A null
			// prefix matches only differences whose path is also null.
			for (int i=differences.size()-1; i>=0; i--) {
				AuditAttrDifferences diff = differences.get(i);
				if ( ((attrPathPrefix == null) && (diff.getAttrPath() == null)) ||
					((attrPathPrefix != null) && (attrPathPrefix.equals(diff.getAttrPath())) ) ) {
					String attr = diff.getAttrName();
					//Drop the differences for aclName and cpuAclMode under this path.
					if (	attr.equals("aclName")||
																														attr.equals("cpuAclMode")
							) {
						differences.remove(i);
					} 
				}
			}// for loop for diffs
		} //if acl case
	}// processDiffs for CPUAcl
}
