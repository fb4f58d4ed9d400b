/*
 * Builds a per-channel interference duty-cycle table for one radio from device report rows.
 * postProcess seeds one row per displayed channel. For each input row it finds the matching
 * channel row and fetches that radio's interference class reports from the device. It scales their
 * duty cycles so their sum does not exceed the row's aqInterferenceDutyCycle, then hands each
 * value to SiMonitorHelper.setDeviceValue under a column chosen by device type. Column positions
 * live in static fields shared by every instance, so postProcess resets them and runs under the
 * class lock; finally rows are padded to the collected column count and turned into arrays.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.spectrum.SiAqInterferenceClassReport;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.device.DeviceReportGenerator;
import com.cisco.server.services.MonitorService;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class SiChannelUtilizationRapid extends DeviceReportGenerator
{
	/**
	 * Attribute names that init looks up in the input report; the device-type names from OTHER
	 * onward are passed to setDeviceValue as output column names.
	 */
	private static final String CHANNEL_NUMBER				= "channelNumber";
	private static final String MAC_ADDRESS					= "macAddress";
	private static final String SLOT_ID						= "slotId";
	private static final String DEVICE_COUNT				= "aqInterfererClassReportCount";
	private static final String AQ_INTERFERENCE_DUTY_CYCLE	= "aqInterferenceDutyCycle";
	private static final String OTHER						= "other";
	private static final String BLUETOOTH_SCOACL			= "bluetooth_scoacl";
	private static final String MICROWAVE					= "microwave";
	private static final String FH							= "fh";
	private static final String BLUETOOTH_PAGING			= "bluetooth_paging";
	private static final String GENERIC_FIXED_FREQUENCY		= "genericfixedfrequency";
	private static final String JAMMER						= "jammer";
	private static final String GENERIC_CONTINUEOUS			= "genericcontinuous";
	private static final String DECT						= "dect";
	private static final String ANALOG_VIDEO				= "analogvideo";
	private static final String SPEC802_15_4				= "spec802_15_4";
	private static final String WIFI_NORMAL					= "wifinormal";
	private static final String DOT11_SPECINV				= "dot11specinv";
	private static final String DOT11_NONSTD				= "dot11nonstd";
	private static final String DOT11_SUPERG				= "dot11superg";
	private static final String RADAR						= "radar";
	private static final String MOTOROLA_CANOPY				= "motorolacanopy";
	private static final String XBOX						= "xbox";
	private static final String UNKNOWN						= "unknown";

	/**
	 * Input column positions found by init; -1 means not found, which init treats as an error.
	 */
	private static int ixChannelNumber						= -1;
	private static int ixMACAddress							= -1;
	private static int ixSlotID								= -1;
	private static int ixAQInterferenceDutyCycle			= -1;
	private static int ixDeviceCount						= -1;
	/**
	 * Output position of the channel number in each result row; every row is seeded with it at
	 * position 0.
	 */
	private final int new_ixChannelNumber					= 0;

	/**
	 * One-element arrays, so setDeviceValue can change the stored value and the change is seen by
	 * the next call. Each is reset to -1 per run, and next_index starts at 1, the first position
	 * after the channel column.
	 */
	public static int[] ixOther								= new int[1];
	public static int[] ixUnknown							= new int[1];
	public static int[] ixBluetooth_SCOACL					= new int[1];
	public static int[] ixMicrowave							= new int[1];
	public static int[] ixFH								= new int[1];
	public static int[] ixBluetooth_Paging					= new int[1];
	public static int[] ixGenericFixedFrequency				= new int[1];
	public static int[] ixJammer							= new int[1];
	public static int[] ixGenericContinueous				= new int[1];
	public static int[] ixDect								= new int[1];
	public static int[] ixAnalogVideo						= new int[1];
	public static int[] ixSpec802_15_4						= new int[1];
	public static int[] ixWiFiNormal						= new int[1];
	public static int[] ixDot11SpecInv						= new int[1];
	public static int[] ixDot11NonStd						= new int[1];
	public static int[] ixDot11SuperG						= new int[1];
	public static int[] ixRadar								= new int[1];
	public static int[] ixMotorolaCanopy					= new int[1];
	public static int[] ixXbox								= new int[1];
	public static int[] next_index							= new int[1];

	public SiChannelUtilizationRapid() throws Exception
	{}

	/**
	 * Scans the report's attribute array and records the position of each needed column. Null
	 * entries are skipped, and if a name appears twice the later position wins. Any of the five
	 * still at -1 causes a logged ReportException, which postProcess turns into a null result.
	 */
	private static void init(ReportData report) throws Exception
	{
		// Reset first because these fields are static and keep the values from the previous
		// report.
		ixChannelNumber = -1;
		ixMACAddress = -1;
		ixSlotID = -1;
		ixDeviceCount = -1;
		ixAQInterferenceDutyCycle = -1;
		ReportAttribute reportAttrs[] = report.attributes();
		for(int i = 0; i < reportAttrs.length; i++)
		{
			ReportAttribute attr = reportAttrs[i];
			if(attr == null)
			{
				continue;
			}
			else if(CHANNEL_NUMBER.equals(attr.attributeName()))
			{
				ixChannelNumber = i;
			}
			else if(MAC_ADDRESS.equals(attr.attributeName()))
			{
				ixMACAddress = i;
			}
			else if(SLOT_ID.equals(attr.attributeName()))
			{
				ixSlotID = i;
			}
			else if(DEVICE_COUNT.equals(attr.attributeName()))
			{
				ixDeviceCount = i;
			}
			else if(AQ_INTERFERENCE_DUTY_CYCLE.equals(attr.attributeName()))
			{
				ixAQInterferenceDutyCycle = i;
			}
		}

		// Check for missing indices
		if(ixChannelNumber == -1 || ixMACAddress == -1 || ixSlotID == -1 || ixDeviceCount == -1 || ixAQInterferenceDutyCycle == -1)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
			throw new ReportException("Failed to find index for some attributes");
		}
	}

	@Override
	protected ReportData postProcess(ReportData report) throws Exception
	{
		// Locked on the class because the index fields written below are static; two reports
		// processed at once would otherwise overwrite each other's column positions.
		synchronized(SiChannelUtilizationRapid.class)
		{
		try
		{
			init(report);
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class");
			AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "Exception: " + e.toString());
			return null;
		}

		// Reset per run so column positions from an earlier report do not carry over into this
		// one.
		ixOther[0] = -1;
		ixBluetooth_SCOACL[0] = -1;
		ixMicrowave[0] = -1;
		ixFH[0] = -1;
		ixBluetooth_Paging[0] = -1;
		ixGenericFixedFrequency[0] = -1;
		ixJammer[0] = -1;
		ixGenericContinueous[0] = -1;
		ixDect[0] = -1;
		ixAnalogVideo[0] = -1;
		ixSpec802_15_4[0] = -1;
		ixWiFiNormal[0] = -1;
		ixDot11SpecInv[0] = -1;
		ixDot11NonStd[0] = -1;
		ixDot11SuperG[0] = -1;
		ixRadar[0] = -1;
		ixMotorolaCanopy[0] = -1;
		ixXbox[0] = -1;
		ixUnknown[0] = -1;
		next_index[0] = 1;

		// Output columns, starting with the channel number; setDeviceValue receives this vector
		// together with the column name for each value.
		Vector attributes = new Vector();
		{
			ReportAttribute attr = new ReportAttribute();
			attr.setAttributeName(CHANNEL_NUMBER);
			attributes.add(attr);
		}

		ReportData processedReport = new ReportData(report.reportName());
		Vector reportData = new Vector();
		Vector dataRow = null;

		// The displayed channel list comes from the first input row's MAC address and slot only;
		// with no input rows the result has no rows.
		if(report.numObjects() > 0)
		{
			Object[] data = report.getObject(0);
			String[] lChannels = SiMonitorHelper.getChannelListToDisplay(data[ixMACAddress].toString(), new Integer(data[ixSlotID].toString()));
			for(int i = 0; i < lChannels.length; i++)
			{
				Vector vChannel = new Vector();
				vChannel.add(new_ixChannelNumber, lChannels[i]);
				reportData.add(i, vChannel);
			}
		}

		for(int n = 0; n < report.numObjects(); n++)
		{
			Object[] data = report.getObject(n);

			String mac = data[ixMACAddress].toString();
			int slot = new Integer(data[ixSlotID].toString()).intValue();
			int channelNumber = new Integer(data[ixChannelNumber].toString()).intValue();
			int index = 0;
			Boolean foundChannel = false;
			Object value = null;

			// Linear search for the row whose channel matches; if none matches, index ends at
			// reportData.size() and the input row is skipped.
			while( (index < reportData.size()) && (foundChannel != true) )
			{
				dataRow = (Vector)reportData.get(index);
				value = dataRow.get(new_ixChannelNumber);
				if(new Integer(value.toString()).intValue() == channelNumber)
				{
					foundChannel = true;
				}
				else
				{
					index++;
				}
			}
			value = null;

			if(foundChannel == true)
			{
				Vector row = (Vector)reportData.get(index);
				int aqInterfererClassReportCount = new Integer(data[ixDeviceCount].toString()).intValue();
				// Sum of the duty cycles of all class reports found for this radio and channel; a
				// report index with no matching object adds nothing.
				double maxDutyCycle = 0;
				Map<String,Object> keyAttrs = new HashMap<String,Object>();
				keyAttrs.put("macAddress", mac);
				keyAttrs.put("slotId", slot);
				keyAttrs.put("channelNumber", channelNumber);

				// The radio is looked up only for the device IP address used by the class-report
				// queries below.
				BaseRadio radio = MonitorService.getInstance().getRadioByMACAddressAndSlot(mac, slot);

				for(int k = 0; k < aqInterfererClassReportCount; k++)
				{
					keyAttrs.put("reportIndex", k);
					// Only the first object returned for each report index is used.
					List devices = MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes(radio.getDeviceIpAddress(), "SiAqInterferenceClassReport", keyAttrs);
					if(devices.size() > 0)
					{
						SiAqInterferenceClassReport object = (SiAqInterferenceClassReport)devices.get(0);
						maxDutyCycle += (double)object.getDutyCycle();
					}
				}
				// Scale factor for each class's duty cycle. For example, class reports summing to
				// 80 against an aqInterferenceDutyCycle of 40 give a factor of 0.5, so each class
				// is halved and the parts add to 40. Reports summing to 30 against 50 keep the
				// factor at 1, and the missing 20 goes to the other column. Equal totals change
				// nothing.
				double factor = 1;
				double aqInterferenceDutyCycle = new Double(data[ixAQInterferenceDutyCycle].toString()).doubleValue();
				if(maxDutyCycle > aqInterferenceDutyCycle && maxDutyCycle !=0)
				{
					factor = aqInterferenceDutyCycle/maxDutyCycle;
				}
				else if(maxDutyCycle < aqInterferenceDutyCycle && aqInterferenceDutyCycle > 0)
				{
					Double otherSCOACLValue = aqInterferenceDutyCycle - maxDutyCycle;
					SiMonitorHelper.setDeviceValue(ixOther, next_index, row, otherSCOACLValue, attributes, OTHER);
				}

				// The second pass repeats the same queries because the factor depends on the full
				// sum from the first pass.
				for(int k = 0; k < aqInterfererClassReportCount; k++)
				{
					keyAttrs.put("reportIndex", k);
					List devices = MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes(radio.getDeviceIpAddress(), "SiAqInterferenceClassReport", keyAttrs);
					if(devices.size() > 0)
					{
						SiAqInterferenceClassReport object = (SiAqInterferenceClassReport)devices.get(0);
						// For example, a duty cycle of 30 with a factor of 0.5 gives 15.0, which
						// is then rounded to two decimals.
						Double deviceTypeDutyCycle = object.getDutyCycle()*factor;
						deviceTypeDutyCycle = roundTo2DecimalPlaces(deviceTypeDutyCycle);

						//Add duty cycle for SiAqInterferenceClassReport objects by device type
						switch(object.getDeviceType())
						{
							case 1:
								SiMonitorHelper.setDeviceValue(ixBluetooth_SCOACL, next_index, row, deviceTypeDutyCycle, attributes, BLUETOOTH_SCOACL);
								break;
							case 8:
								SiMonitorHelper.setDeviceValue(ixMicrowave, next_index, row, deviceTypeDutyCycle, attributes, MICROWAVE);
								break;
							case 10:
								SiMonitorHelper.setDeviceValue(ixFH, next_index, row, deviceTypeDutyCycle, attributes, FH);
								break;
							case 17:
								SiMonitorHelper.setDeviceValue(ixBluetooth_Paging, next_index, row, deviceTypeDutyCycle, attributes, BLUETOOTH_PAGING);
								break;
							case 18:
								SiMonitorHelper.setDeviceValue(ixGenericFixedFrequency, next_index, row, deviceTypeDutyCycle, attributes, GENERIC_FIXED_FREQUENCY);
								break;
							case 19:
								SiMonitorHelper.setDeviceValue(ixJammer, next_index, row, deviceTypeDutyCycle, attributes, JAMMER);
								break;
							case 25:
								SiMonitorHelper.setDeviceValue(ixGenericContinueous, next_index, row, deviceTypeDutyCycle, attributes, GENERIC_CONTINUEOUS);
								break;
							case 26:
								SiMonitorHelper.setDeviceValue(ixDect, next_index, row, deviceTypeDutyCycle, attributes, DECT);
								break;
							case 27:
								SiMonitorHelper.setDeviceValue(ixAnalogVideo, next_index, row, deviceTypeDutyCycle, attributes, ANALOG_VIDEO);
								break;
							case 28:
								SiMonitorHelper.setDeviceValue(ixSpec802_15_4, next_index, row, deviceTypeDutyCycle, attributes, SPEC802_15_4);
								break;
							case 29:
								SiMonitorHelper.setDeviceValue(ixWiFiNormal, next_index, row, deviceTypeDutyCycle, attributes, WIFI_NORMAL);
								break;
							case 30:
								SiMonitorHelper.setDeviceValue(ixDot11SpecInv, next_index, row, deviceTypeDutyCycle, attributes, DOT11_SPECINV);
								break;
							case 31:
								SiMonitorHelper.setDeviceValue(ixDot11NonStd, next_index, row, deviceTypeDutyCycle, attributes, DOT11_NONSTD);
								break;
							case 32:
								SiMonitorHelper.setDeviceValue(ixDot11SuperG, next_index, row, deviceTypeDutyCycle, attributes, DOT11_SUPERG);
								break;
							case 33:
								SiMonitorHelper.setDeviceValue(ixRadar, next_index, row, deviceTypeDutyCycle, attributes, RADAR);
								break;
							case 34:
								SiMonitorHelper.setDeviceValue(ixMotorolaCanopy, next_index, row, deviceTypeDutyCycle, attributes, MOTOROLA_CANOPY);
								break;
							case 35:
								SiMonitorHelper.setDeviceValue(ixXbox, next_index, row, deviceTypeDutyCycle, attributes, XBOX);
								break;
							case 255:
								SiMonitorHelper.setDeviceValue(ixOther, next_index, row, deviceTypeDutyCycle, attributes, OTHER);
								break;
							default:
								SiMonitorHelper.setDeviceValue(ixUnknown, next_index, row, deviceTypeDutyCycle, attributes, UNKNOWN);
						}
					}
				}
			}
		}

		// Vector.setSize pads shorter rows with nulls so every row has one cell per collected
		// column; each row is then replaced by an array.
		for(int r = 0; r < reportData.size(); r++)
		{
			dataRow = (Vector)reportData.get(r);
			dataRow.setSize(attributes.size());
			reportData.set(r, dataRow.toArray());
		}

		ReportAttribute[] reportAttributes = new ReportAttribute[attributes.size()];
		for(int k = 0; k < attributes.size(); k++)
		{
			reportAttributes[k] = (ReportAttribute)attributes.get(k);
		}
		processedReport.setAttributes(reportAttributes);
		processedReport.setData(reportData);

		return processedReport;
		}
	}
	
	/**
	 * Formats with at most two fraction digits and parses the text back; the US symbols keep the
	 * decimal separator a period so Double.valueOf can read it. For example, 3.14159 becomes
	 * "3.14" and then 3.14.
	 */
	private double roundTo2DecimalPlaces(Double value)
	{
		  DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		  return Double.valueOf(df.format(value));
	}
}
