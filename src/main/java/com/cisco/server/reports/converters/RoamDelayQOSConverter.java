/*
 * Gives the roaming-time threshold that the inherited single-value level check compares each
 * roaming delay against.
 */
package com.cisco.server.reports.converters;

import com.cisco.server.managedobjects.bridge.TrafficStreamQos;

/**
 * Converter for Roaming Delay
 */
public class RoamDelayQOSConverter extends QOSConverter
{
	protected TrafficStreamQos.Threshold extractThreshold(TrafficStreamQos tsQos)
	{
		return tsQos.getRoamingTimeThreshold();
	}
}
