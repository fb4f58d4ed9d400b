package com.cisco.server.reports.converters;

import com.cisco.server.managedobjects.bridge.TrafficStreamQos;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.valuetypes.LabeledIcon;

import java.sql.ResultSet;

/**
 * Converter for the overall Quality of Service
 * 
 * Uses the converters for Downstream Delay, Upstream Delay, DownstreamPLR, Upstream PLR
 * and Roaming Delay for underlying calculations
 */
public class TotalQOSConverter extends QOSConverter
{
	/**
	 * Returns null because this class overrides getQosLevel and convert and never reads its own
	 * qosThreshold. The base constructor still needs a TrafficStreamQos object to exist.
	 */
	protected TrafficStreamQos.Threshold extractThreshold(TrafficStreamQos tsQos)
	{
		return null;
	}

	// convert the other values using underlying converters for each type of service
	UpDelayQOSConverter 	upDelayConverter	 	= new UpDelayQOSConverter();	
	/**
	 * Each delegate's constructor fetches its own threshold, so building this class performs six
	 * configuration lookups: its own plus five.
	 */
	DownDelayQOSConverter 	downDelayConverter	 	= new DownDelayQOSConverter();
	UpPlrQOSConverter 		upPlrConverter 			= new UpPlrQOSConverter();
	DnPlrQOSConverter 		dnPlrConverter 			= new DnPlrQOSConverter();
	RoamDelayQOSConverter 	roamingDelayConverter 	= new RoamDelayQOSConverter();
	
	/** keep the ResultSet object to get more info since object is not enough */
	ResultSet _rs = null;
	
	/** the name of the TrendUpTotalPlr value in the result set */
	String _trendUpTotalPlrName = null;
	/** the name of the TrendDnTotalPlr value in the result set */
	String _trendDnTotalPlrName = null;
	/** the name of the RoamingDelay value in the result set */
	String _trendRoamingDelayName = null;

	/**
	 * overriding this function since we need more data than in the object
	 */
	public void setResultSet(ResultSet rs)
	{
		// Only the two delay converters read the ResultSet themselves; the PLR and roaming
		// converters receive plain values read from _rs in getQosLevel.
		upDelayConverter.setResultSet(rs);
		downDelayConverter.setResultSet(rs);
		_rs = rs;
	}
	
	/**
	 * overriding this function so we can save the objects needed 
	 * for setting up naming for the resultSet values
	 */
	public void setReportAttributes(ReportAttribute[] reportAttributes)
	{
		upDelayConverter.setReportAttributes(reportAttributes);
		downDelayConverter.setReportAttributes(reportAttributes);
		
		for (int attrIndex = 0; attrIndex < reportAttributes.length; attrIndex++)
		{
			// Names match case-insensitively on either of two spellings; a later match overwrites
			// an earlier one, and a name stays null when nothing matches.
			String origAttrName = reportAttributes[attrIndex].origAttributeName();
			String attrName = reportAttributes[attrIndex].attributeName();

			if (origAttrName.equalsIgnoreCase("upTotalPLR") || origAttrName.equalsIgnoreCase("upTotalPacketLossRatio"))
			{
				_trendUpTotalPlrName = attrName;
			}
			else if (origAttrName.equalsIgnoreCase("dnTotalPLR") || origAttrName.equalsIgnoreCase("dnTotalPacketLossRatio"))
			{
				_trendDnTotalPlrName = attrName;
			}
			else if (origAttrName.equalsIgnoreCase("roamingDelay") || origAttrName.equalsIgnoreCase("upRoamingDelay"))
			{
				_trendRoamingDelayName = attrName;
			}
			
		}
	}

	/**
	 * Determines the worst QosLevel of the values supplied in the ResultSet
	 * 
	 * @param objectToConvert is just a place holder. get needed values from the rs
	 * @throws Exception
	 * @return  QosLevel
	 */
	protected QosLevel getQosLevel(Object objectToConvert) throws Exception
	{
		// determine the highest QOS level of the upstream and downstream delays
		// and go through the upstream and downstream plr's and roaming delay as well
		
		QosLevel qosLevel = upDelayConverter.getQosLevel(null);
		// compareTo follows declaration order Normal < Fair < Degraded, so each test keeps the
		// worse level. For example, Fair upstream and Degraded downstream give Degraded.
		QosLevel downTestLevel = downDelayConverter.getQosLevel(null);

		/* test the delays - upstream vs downstream */
		if (downTestLevel.compareTo(qosLevel) > 0)
		{
			qosLevel = downTestLevel;
		}

		// test the upstream and downstream plr ratios
		downTestLevel = upPlrConverter.getQosLevel(_rs.getObject(_trendUpTotalPlrName));
		if (downTestLevel.compareTo(qosLevel) > 0)
		{
			qosLevel = downTestLevel;
		}
		
		downTestLevel = dnPlrConverter.getQosLevel(_rs.getObject(_trendDnTotalPlrName));
		if (downTestLevel.compareTo(qosLevel) > 0)
		{
			qosLevel = downTestLevel;
		}
		
		downTestLevel = roamingDelayConverter.getQosLevel(_rs.getObject(_trendRoamingDelayName));
		if (downTestLevel.compareTo(qosLevel) > 0)
		{
			qosLevel = downTestLevel;
		}
		
		return qosLevel;
	}

	/* (non-Javadoc)
	 * @see com.cisco.server.reports.converters.QOSConverter#convert(java.lang.Object)
	 */
	public LabeledIcon convert(Object objectToConvert) throws Exception
	{
		// pass on
		return convertQosToLabeledIcon(getQosLevel(objectToConvert));
	}
}
