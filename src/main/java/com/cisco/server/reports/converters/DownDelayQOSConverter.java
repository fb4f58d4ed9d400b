package com.cisco.server.reports.converters;

import com.cisco.server.managedobjects.bridge.TrafficStreamQos;
import com.cisco.server.reports.descriptor.ReportAttribute;

import java.sql.ResultSet;

/**
 * Converter for Downstream Delay
 */
public class DownDelayQOSConverter extends QOSConverter
{
	protected TrafficStreamQos.Threshold extractThreshold(TrafficStreamQos tsQos)
	{
		return tsQos.getDownstreamDelayThreshold();
	}

	/**
	 * Filled by setResultSet and setReportAttributes; getQosLevel reads the current row of _rs by
	 * these names, so both must be called first.
	 */
	private ResultSet _rs = null;
	private String _trendDownPktGt40QDelayName;
	private String _trendDownPktGt20Lt40QDelayName;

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
		// Names match case-insensitively on either of two spellings; a later match overwrites an
		// earlier one. The stored value is the result-set name, not the original name.
		for (int attrIndex = 0; attrIndex < reportAttributes.length; attrIndex++)
		{
			String origAttrName = reportAttributes[attrIndex].origAttributeName();
			String attrName = reportAttributes[attrIndex].attributeName();

			if (origAttrName.equalsIgnoreCase("downPktGt40QDelay") || 
			    origAttrName.equalsIgnoreCase("dnPktGt40msDelay"))
			{
				_trendDownPktGt40QDelayName = attrName;
			}
			else if (origAttrName.equalsIgnoreCase("downPktGt20Lt40QDelay") || 
				     origAttrName.equalsIgnoreCase("dnPkt20Ls40msDelay"))
			{
				_trendDownPktGt20Lt40QDelayName = attrName;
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
		double downPktGt20Lt40QDelay = getObjectValue(_rs.getObject(_trendDownPktGt20Lt40QDelayName));
		double downPktGt40QDelay = getObjectValue(_rs.getObject(_trendDownPktGt40QDelayName));

		// The buckets are treated as percentages: with 30 between 20 and 40 ms and 10 above 40 ms,
		// downLt40QDelay is 90 and normalMarker is 60.
		double downLt40QDelay = 100.0 - downPktGt40QDelay;
		double normalMarker = 100.0 - downPktGt20Lt40QDelay - downPktGt40QDelay;

		// Normal is tested first, so a passing normalMarker wins even when the over-40 ms share
		// reaches the degraded threshold.
		if (normalMarker > qosThreshold.getNormal())
		{
			qosLevel = QosLevel.Normal;
		}
		else 
		{
			if (downPktGt40QDelay >= qosThreshold.getDegraded())
			{
				qosLevel = QosLevel.Degraded;
			}
			else
			{
				if (downLt40QDelay > qosThreshold.getFair())
				{
					qosLevel = QosLevel.Fair;
				}
				else qosLevel = QosLevel.Degraded;
			}
		}

		return qosLevel;
	}
}
