package com.cisco.server.reports.converters;

import com.cisco.server.managedobjects.bridge.TrafficStreamQos;
import com.cisco.server.reports.descriptor.ReportAttribute;

import java.sql.ResultSet;

/**
 * This converter is an example of a converter where more that one
 * value from the input is needed to determine the output value.
 */

public class UpDelayQOSConverter extends QOSConverter
{
	/**
	 * Runs inside the QOSConverter constructor, before _rs and the name fields below are
	 * initialized.
	 */
	protected TrafficStreamQos.Threshold extractThreshold(TrafficStreamQos tsQos)
	{
		return tsQos.getUpstreamDelayThreshold();
	}

	/**
	 * Set by setResultSet and setReportAttributes; getQosLevel reads the current row of _rs by
	 * these names, so both must be called first.
	 */
	private ResultSet _rs = null;
	private String _trendUpPktGt40QDelayName;
	private String _trendUpPktGt20Lt40QDelayName;

	/**
	 * We save the ResultSet object since we need to get more values
	 * than supplied in the object parameter
	 */
	public void setResultSet(ResultSet rs)
	{
		_rs = rs;
	}
	/**
	 * keep pointers to the attributes so we can work with the ResultSetObject
	 */
	public void setReportAttributes(ReportAttribute[] reportAttributes)
	{
		// Names match case-insensitively on either of two spellings, and a later match overwrites
		// an earlier one.
		for (int attrIndex = 0; attrIndex < reportAttributes.length; attrIndex++)
		{
			String origAttrName = reportAttributes[attrIndex].origAttributeName();
			String attrName = reportAttributes[attrIndex].attributeName();

			if (origAttrName.equalsIgnoreCase("upPktGt40QDelay") || 
			    origAttrName.equalsIgnoreCase("upPktGt40msDelay"))
			{
				_trendUpPktGt40QDelayName = attrName;
			}
			else if (origAttrName.equalsIgnoreCase("upPktGt20Lt40QDelay") || 
			         origAttrName.equalsIgnoreCase("upPkt20Ls40msDelay"))
			{
				_trendUpPktGt20Lt40QDelayName = attrName;
			}
		}
	}

	/**
	 * Determines the level from the delay buckets in the ResultSet;
	 * the object parameter is not used.
	 */
	protected QosLevel getQosLevel(Object objectToConvert) throws Exception
	{
		QosLevel qosLevel;
		double upPktGt20Lt40QDelay = getObjectValue(_rs.getObject(_trendUpPktGt20Lt40QDelayName));
		double upPktGt40QDelay = getObjectValue(_rs.getObject(_trendUpPktGt40QDelayName));

		// The buckets are treated as percentages: with 25 between 20 and 40 ms and 5 above 40 ms,
		// upLt40QDelay is 95 and normalMarker is 70.
		double upLt40QDelay = 100.0 - upPktGt40QDelay;
		double normalMarker = 100.0 - upPktGt20Lt40QDelay - upPktGt40QDelay;

		// Normal is tested first, so a passing normalMarker wins even when the over-40 ms share
		// reaches the degraded threshold.
		if (normalMarker > qosThreshold.getNormal())
		{
			qosLevel = QosLevel.Normal;
		}
		else 
		{
			if (upPktGt40QDelay >= qosThreshold.getDegraded())
			{
				qosLevel = QosLevel.Degraded;
			}
			else
			{
				if (upLt40QDelay > qosThreshold.getFair())
				{
					qosLevel = QosLevel.Fair;
				}
				else qosLevel = QosLevel.Degraded;
			}
		}

		return qosLevel;
	}
}
