/*
 * Supplies the upstream packet loss threshold, fetched once by the base constructor, that the
 * inherited level check grades values against.
 */
package com.cisco.server.reports.converters;

import com.cisco.server.managedobjects.bridge.TrafficStreamQos;

/**
 * Converter for Upstream Packet Loss Ratio
 */
public class UpPlrQOSConverter extends QOSConverter
{
	protected TrafficStreamQos.Threshold extractThreshold(TrafficStreamQos tsQos)
	{
		return tsQos.getUpstreamPlrThreshold();
	}
}
