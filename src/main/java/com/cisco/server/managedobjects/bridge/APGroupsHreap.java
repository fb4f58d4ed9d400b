/*
 * Customizes a FlexConnect-style group object so that its RADIUS server references read as server
 * addresses instead of numeric indexes. When a template is built, the primary and secondary server
 * indexes are resolved against RadiusAuthServer records under the same parent. Audit differences
 * for those two ids are rewritten as "address/port" strings. A radiusPacTimeout comparison is
 * added when the inherited audit did not report one. The list of fields to compare is trimmed
 * according to the key, the EAP-FAST settings and the parent controller's software version.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.aaa.RadiusAuthServer;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

import java.util.Collection;
import java.util.List;
import java.util.Properties;

public class APGroupsHreap extends APGroupsHreapCG
{

    @Override
    protected TemplateObject buildTemplateObject()
    {

        APGroupsHreapTemplate template = (APGroupsHreapTemplate) super
                .buildTemplateObject();
        // An id of 0 means no server is assigned, so the address is left empty and no lookup is
        // made.
        if (this.getPrimaryId() == 0)
        {
            template.setPrimaryAddress("");
        }
        else
        {
            String dbAddr; int dbPort;
            // set up query to get the Radius servers from DB

            Object lazyParent = getParent();
            // The RADIUS server is keyed by its parent plus its index, so the same index under
            // another parent resolves to a different server.
            Properties serverProperties = new Properties();
            serverProperties.put("lazyParent", lazyParent);
            serverProperties.put("serverIndex", new Integer(this
                    .getPrimaryId()));

            try
            {
                RadiusAuthServer serverObj = (RadiusAuthServer) ConfigurationService
                        .getInstance().getObjectByKeyProperties(
                                "RadiusAuthServer", serverProperties);
                dbAddr = serverObj.getServerAddress();
                dbPort = serverObj.getServerPort();
                template.setPrimaryAddress(dbAddr);
                template.setPrimaryPort(dbPort);
            }
            catch (Exception e)
            {
                // On any lookup failure the error is only logged, and the template keeps whatever
                // primary address and port the superclass set.
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                        this.toIdString(), "buildTemplateObject", e);
            }

        }

        // Same resolution as the primary server, applied to the secondary id and the secondary
        // address and port fields.
        if (this.getSecondaryId() == 0)
        {
            template.setSecondaryAddress("");
        }
        else
        {
            String dbAddr; int dbPort;

            Object lazyParent = getParent();
            Properties serverProperties = new Properties();
            serverProperties.put("lazyParent", lazyParent);
            serverProperties.put("serverIndex", new Integer(this
                    .getSecondaryId()));

            try
            {
                RadiusAuthServer serverObj = (RadiusAuthServer) ConfigurationService
                        .getInstance().getObjectByKeyProperties(
                                "RadiusAuthServer", serverProperties);
                dbAddr = serverObj.getServerAddress();
                dbPort = serverObj.getServerPort();
                template.setSecondaryAddress(dbAddr);
                template.setSecondaryPort(dbPort);
            }
            catch (Exception e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                        this.toIdString(), "buildTemplateObject", e);
            }

        }

        return template;
    }

    private String radiusServerIndexToAddrAndPort(String index)
    {

        try
        {
            int serverIndex = Integer.parseInt(index);
            if (serverIndex == 0)
                return "";

            // set up query to get the Radius servers from DB

            Properties serverProperties = new Properties();
            serverProperties.put("lazyParent", getParent());
            serverProperties
                    .put("serverIndex", new Integer(serverIndex));

            RadiusAuthServer serverObj;
            String dbAddr; int dbPort;

            serverObj = (RadiusAuthServer) ConfigurationService
                    .getInstance().getObjectByKeyProperties(
                            "RadiusAuthServer", serverProperties);
            dbAddr = serverObj.getServerAddress();
            dbPort = serverObj.getServerPort();
            return dbAddr + "/" + dbPort;
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                    this.toIdString(), "radiusServerIndexToAddrAndPort",
                    e);
        }

        return index;
    }

    /**
     * Runs the inherited audit first, then rewrites and extends its differences in place in
     * auditResults.
     */
    @Override
    protected void audit(DeviceObject device, String auditOuid,
            List<AuditAttrDifferences> auditResults, boolean hashTableValues, String moid,
            boolean applyClean)
            throws InternalException
    {
        super.audit(device, auditOuid, auditResults, hashTableValues, moid, applyClean);

        boolean seenPacTimeout = false;
        for (AuditAttrDifferences diff : auditResults)
        {
            // Only differences belonging to this audited object are rewritten: both paths null, or
            // the path equal to auditOuid.
            if ((auditOuid == null && diff.getAttrPath() == null)
                    || (auditOuid != null && auditOuid.equals(diff
                            .getAttrPath())))
            {
                if (diff.getAttrName().equals("primaryId")
                        || diff.getAttrName().equals("secondaryId"))
                {
                    // Both the DB side and the device side are translated, so the audit report
                    // shows comparable addresses instead of per-controller indexes.
                    diff.setValueInDb(radiusServerIndexToAddrAndPort(diff
                            .getValueInDb()));

                    diff.setValueInDevice(radiusServerIndexToAddrAndPort(diff
                            .getValueInDevice()));

                }
            }

            // The name is null-checked here because this scan covers every difference, including
            // those from other objects.
            if (diff.getAttrName() != null
                    && diff.getAttrName().equals("radiusPacTimeout"))
            {
                seenPacTimeout = true;
            }
        }

        // Compare radiusPacTimeout explicitly when the audit did not report it
        if (!seenPacTimeout)
        {
            // The DB value is stringified only when present, while String.valueOf turns a missing
            // device value into the text "null". If the DB value is null, equals is false and a
            // difference is recorded.
            ClassMetadata classMd = MetadataRepository
                    .getClassMetadata(this.getMetadataClassname());
            FieldMetadata pacFmd = classMd
                    .getFieldMetadata("radiusPacTimeout");
            Object dbPacTimeoutObject = this
                    .getAttributeValue(pacFmd.fieldName);
            String dbPacTimeout = (dbPacTimeoutObject == null) ? null
                    : dbPacTimeoutObject.toString();
            String devicePacTimeout = String.valueOf(device
                    .getAttributeValue(pacFmd.fieldName));
            // The added difference has a null path, so it belongs to the top-level object rather
            // than to a sub-path.
            if (!devicePacTimeout.equals(dbPacTimeout))
            {
                // add to auditResults to indicate that there is an
                // inconsistency
                AuditAttrDifferences diff = new AuditAttrDifferences();
                diff.setAttrName("radiusPacTimeout");
                diff.setAttrPath(null);
                diff.setAuditObjectClassName(classMd.className);
                diff.setValueInDb(dbPacTimeout);
                diff.setValueInDevice(devicePacTimeout);
                auditResults.add(diff);
            }
        }
    }
    
    /**
     * Starts from the inherited field list and removes fields that would otherwise report false
     * differences. The parent must be a Switch, because its product version drives the version
     * ranges.
     */
    @Override
	public Collection getFieldNames()
	{
		Collection fields = super.getFieldNames();
		AesVersion intendedVersion = new AesVersion(
				((Switch) this.getParent()).getProductVersion());

		// The radiusServerKey field is removed from the visible DB fields
		// if we either see an empty key or we see **** in the key value.
		if(this.getRadiusServerKey() != null && this.getRadiusServerKey().length() != 0 && !this.getRadiusServerKey().startsWith("****"))
		{
			// Key is set, so we do nothing...
		}
		else
		{
			// A missing or masked key is still compared when ignore-key is set, because a fixed
			// key value is written into this object. Otherwise the key field is removed from the
			// comparison.
			if( this.getRadiusIgnoreKey() )
			{
				// If we're supposed to ignore the comparison, just set it to the
				// base key since it doesn't matter.
				this.setRadiusServerKey("aaaa");
			}
			else
			{
				// If we're expected to really set the key but it has
				// not been specified, drop it.
				fields.remove("radiusServerKey");
			}
		}
		
		// A radiusPacTimeout of 0 is the DB equivalent of null, so remove
		// the field when EAP-FAST is not in use and the value is 0.
		if( !this.getRadiusEnable() || !this.getRadiusEapFastEnable())
	    {
			// With RADIUS or EAP-FAST off, a timeout of 0 stands for no value in the DB, so the
			// field is not compared.
			if (this.getRadiusPacTimeout() == 0)
	        {
	            fields.remove("radiusPacTimeout");
	        }
	    }

		// For 5.0 - 5.2.182 and 6.0 - 6.0.66 a radiusPacTimeout of 0 is not sent
		AesVersion verFrom50 = new AesVersion("5.0.0.0");
		AesVersion verTo502 = new AesVersion("5.2.182.0");
		AesVersion verFrom60 = new AesVersion("6.0.0.0");
		AesVersion verTo60 = new AesVersion("6.0.66.0");

		boolean remove = false;
		if (this.getRadiusEnable() && this.getRadiusEapFastEnable() && this.getRadiusPacTimeout() == 0)
		{
			if (intendedVersion.compareTo(verFrom50) >= 0 && intendedVersion.compareTo(verTo502) <= 0)
			{
				remove = true;
			}
			else if (intendedVersion.compareTo(verFrom60) >= 0 && intendedVersion.compareTo(verTo60) <= 0)
			{
				remove = true;
			}
		}

		// Removing the same name twice is harmless, since the first check may already have taken
		// it out.
		if (remove)
		{
			fields.remove("radiusPacTimeout");
		}

		return fields;
	}
	
}
