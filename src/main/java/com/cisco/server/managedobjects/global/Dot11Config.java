/*
 * Adds update validation and audit formatting to the generated 802.11 configuration object. Before
 * an update, validateForUpdate loads the stored original and checks whether the country index or
 * the multi-domain country list differs. If either changed, the update is refused while the
 * sibling 802.11a or 802.11b configuration under the same parent is administratively enabled.
 * Country lists are compared with spaces removed, which matches the space-padded form audit writes
 * into the field, so a value touched by an audit still compares equal to its original.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

public class Dot11Config extends Dot11ConfigCG
{
	/**
	 * Reports a change only when the device's product version supports multipleCountryCode
	 * according to its field metadata; otherwise it returns false, so this check alone cannot flag
	 * a change on such devices. Null counts as empty and spaces are stripped, so "US ,CA " and
	 * "US,CA" compare equal.
	 */
	private boolean isMultipleCountryCodeChanged(Dot11Config originalObject) throws InternalException
	{
		FieldMetadata fieldInfo = MetadataRepository.getClassMetadata( getMetadataClassname() )
				.getFieldMetadata( MULTIPLE_COUNTRY_CODE );
		
		boolean exists = 
			SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(fieldInfo,
				this.getSnmpProperties());
		
		if (exists == false)
		{
			return(false);
		}
		
		String country1 = getMultipleCountryCode();
		String country2 = originalObject.getMultipleCountryCode();
		if(country1 == null)
		{
			country1 = "";
		}
		if(country2 == null)
		{
			country2 = "";
		}
	    
		//when multiple country attr has space, it will compare improperly
		//so it's necessary to remove the spaces
  	if(country1.indexOf(" ") != -1)
	    country1 = country1.replaceAll(" ", "");
	  if(country2.indexOf(" ") != -1)
	    country2 = country2.replaceAll(" ", "");
		
		if (!(country1.equals(country2)))
		{
			 return (true);
		}
		 
		return (false);
	}		
	
	public void validateForUpdate() throws ValidationException, InternalException
	{
		ConfigurationService cfgService = ConfigurationService.getInstance();

		Dot11Config oldDot11Config;
		try 
		{
			oldDot11Config = (Dot11Config) cfgService.getOriginalObject(this);
		}
		catch (ObjectNotFoundException onf) 
		{
			// A missing original is reported as an internal error with this object's id, not as a
			// validation failure.
			throw new InternalException ("COMMON-11", new Object[] {toIdString()});
		}
		
		boolean countryChanged = false;
		boolean ssidModeChanged = false;
		
		if (oldDot11Config.getCountryIndex() != getCountryIndex()
				|| isMultipleCountryCodeChanged(oldDot11Config))
		{
			countryChanged = true;
		}

		
		if(countryChanged == true)
		{
		// Need to validate if country/ssidmode can be changed:
		// get the child object Dot11aConfig
			Dot11aConfig dot11aCfg;
			try 
			{
				dot11aCfg = (Dot11aConfig)cfgService.getChildObject(getParent(), 
						"Dot11aConfig");
			} 
			catch (ObjectNotFoundException onf) 
			{
				throw new InternalException ("COMMON-11", new Object[] {getParent().toIdString()
						+ " Dot11aConfig"});
			}
			
			// cannot change these attributes when 802.11a is enabled
			if ( dot11aCfg.getAdminStatus() == Dot11aConfig.ENUM_ADMIN_STATUS_ENABLE)
			{
				if (countryChanged == true)
				{
					throw new ValidationException("errors.MO-027.dot11aEnabledCountryCannotChange");
				}
				else if (ssidModeChanged)
				{
					throw new ValidationException("errors.MO-044.dot11aEnabledSsidModeCannotChange");
				}
			} // end if 802.11a enabled
			else
			{
				// get the child object Dot11bConfig
				Dot11bConfig dot11bCfg;
				try 
				{
					dot11bCfg = (Dot11bConfig)cfgService.getChildObject(getParent(), 
							"Dot11bConfig");
				} 
				catch (ObjectNotFoundException onf) 
				{
					throw new InternalException ("COMMON-11", new Object[] {getParent().toIdString()
							+ " Dot11bConfig"});
				}
				// cannot change these attributes when 802.11b is enabled
				if ( dot11bCfg.getAdminStatus() == Dot11bConfig.ENUM_ADMIN_STATUS_ENABLE)
				{
					if (countryChanged == true)
					{
						throw new ValidationException("errors.MO-028.dot11bEnabledCountryCannotChange");
					}
					// MO-045
					else if (ssidModeChanged)
					{
						throw new ValidationException("errors.MO-045.dot11bEnabledSsidModeCannotChange");
					}
				} // end if 802.11b enabled
				
			} // end else 802.11a not enabled
			
		} // end if (countryChanged == true)
	}
	
	protected void audit(DeviceObject baseline, String nodeKey, List<AuditAttrDifferences> diffList,
			boolean forMigration, String attrLabel, boolean compareMask) throws InternalException
	{
		// put a space before each comma and append a trailing space
		String multiDomainCode = multipleCountryCode;
		// Pads only values that have no space yet, so repeated audits leave the value stable:
		// "US,CA" becomes "US ,CA " once and then stays. The field itself is rewritten, so the
		// padded form outlives this call.
		if(multiDomainCode != null && multiDomainCode.indexOf(" ") == -1)
			multiDomainCode = multiDomainCode.replaceAll(",", " ,")+" ";
	
		this.multipleCountryCode = multiDomainCode;
		super.audit(baseline, nodeKey, diffList, forMigration, attrLabel, compareMask);
	}
}
