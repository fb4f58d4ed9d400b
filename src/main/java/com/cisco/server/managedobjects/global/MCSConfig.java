/*
 * Extends the MCS configuration instance so that it links to the radio-band configuration of the
 * same device. The radio band selects which configuration: band 2 uses Dot11anConfig and band 1
 * uses Dot11bgnConfig. preDiscover sets the link on the instance. buildTemplateObject makes the
 * MCS template point at that band configuration's template, reusing an existing one or adding a
 * new one. Failures in both methods are logged and do not stop the method.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;

import java.util.Properties;

public class MCSConfig extends MCSConfigCG {

	@Override
	public boolean preDiscover(SnmpPropertiesIf snmpProperties, TransactionQueryCache transactionCache) throws InternalException
	{
		// The superclass step runs before the band lookup.
		super.preDiscover(snmpProperties, transactionCache);

		try {
			if (getRadioBand() == ENUM_RADIO_BAND_DOT11N_5) {
				Properties props = new Properties();
				props.put("deviceIpAddress", getDeviceIpAddress());
				props.put(RADIO_BAND, new Integer (ENUM_RADIO_BAND_DOT11N_5));
				setDot11anConfig((Dot11anConfig)ConfigurationService.getInstance().getObjectByKeyProperties("Dot11anConfig", props));
			} else if (getRadioBand() == ENUM_RADIO_BAND_DOT11N_2_4) {
				Properties props = new Properties();
				props.put("deviceIpAddress", getDeviceIpAddress());
				props.put(RADIO_BAND, new Integer (ENUM_RADIO_BAND_DOT11N_2_4));
				setDot11bgnConfig((Dot11bgnConfig)ConfigurationService.getInstance().getObjectByKeyProperties("Dot11bgnConfig", props));
			}
		}
		catch (Exception e)
		{
			// Any lookup or cast failure is logged here, and the method still returns true.
			AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "MCSConfig", "EXCEPTION IN postDiscover", e);
		}

		return true;
	}

	/* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.TemplateInstance#buildTemplateObject()
	 */
	@Override
	protected TemplateObject buildTemplateObject() {
		// The superclass has already copied the four MCS values; this method only adds the link to
		// the band template.
		MCSConfigTemplate template = (MCSConfigTemplate) super.buildTemplateObject();

		try 
		{
			if (getRadioBand() == ENUM_RADIO_BAND_DOT11N_5)
			{
				Properties props = new Properties();
				props.put("deviceIpAddress", getDeviceIpAddress());
				props.put(RADIO_BAND, new Integer (ENUM_RADIO_BAND_DOT11N_5));
				Dot11anConfig config = (Dot11anConfig)ConfigurationService.getInstance().getObjectByKeyProperties("Dot11anConfig", props);

				// An existing matching template is reused. A new one is built and added only when
				// the lookup returns null.
				Dot11anConfigTemplate templateObject = (Dot11anConfigTemplate)config.lookupTemplateObject();
				if (templateObject == null)
				{
					templateObject = (Dot11anConfigTemplate)config.buildTemplateObject();
					// The new template takes the band configuration's partition mask before it is
					// added.
					templateObject.setPartitionMask(config.getPartitionMask());

					ObjectManager om = ObjectManager.getInstance();
					try
					{
						om.addObject(templateObject);
					}
					catch (DuplicateObjectException e) 
					{
						// The wrapped exception is caught by the outer catch below and logged, so
						// the MCS template is still returned, without the band link.
						throw new InternalException(
								"COMMON-1", e);
					} 
				}

				template.setDot11anConfigTemplate(templateObject);
			}
			else if (getRadioBand() == ENUM_RADIO_BAND_DOT11N_2_4)
			{
				Properties props = new Properties();
				props.put("deviceIpAddress", getDeviceIpAddress());
				props.put(RADIO_BAND, new Integer (ENUM_RADIO_BAND_DOT11N_2_4));
				Dot11bgnConfig config = (Dot11bgnConfig)ConfigurationService.getInstance().getObjectByKeyProperties("Dot11bgnConfig", props);

				Dot11bgnConfigTemplate templateObject = (Dot11bgnConfigTemplate)config.lookupTemplateObject();
				if (templateObject == null)
				{
					templateObject = (Dot11bgnConfigTemplate)config.buildTemplateObject();
					templateObject.setPartitionMask(config.getPartitionMask());

					ObjectManager om = ObjectManager.getInstance();
					try
					{
						om.addObject(templateObject);
					}
					catch (DuplicateObjectException e) 
					{
						throw new InternalException(
								"COMMON-1", e);
					} 
				}

				template.setDot11bgnConfigTemplate(templateObject);
			}
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "MCSConfig", "EXCEPTION IN buildTemplateObject", e);
		}

		return template;
	}    

	 /* (non-Javadoc)
	 * @see com.cisco.server.managedobjects.common.TemplateInstance#getObjectName()
	 */
	@Override
	public String getObjectName() { 
		StringBuilder sb = new StringBuilder();
		sb.append("MCS Config ");
        sb.append(getDeviceIpAddress());
        if (getRadioBand() == ENUM_RADIO_BAND_DOT11N_2_4)
        	sb.append("/2.4 GHz");
        else
        	sb.append("/5 GHz");
        sb.append("/" + getMcsIndex());
		return sb.toString(); 
	}
}
