package com.cisco.server.reports.converters;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.bridge.TrafficStreamQos;
import com.cisco.server.reports.valuetypes.LabeledIcon;
import com.cisco.server.services.ConfigurationService;

/**
 * Base class for converters
 * Quality of Service values to Quality of Service values represented with icons
 *
 */
public abstract class QOSConverter extends AbstractConverter
{
	/**
	 * Called from this class's constructor, so implementations run before their own fields are
	 * initialized and must not depend on them.
	 */
	protected abstract TrafficStreamQos.Threshold extractThreshold(TrafficStreamQos trafficStreamQos);

	/**
	 * constructor that will get the TrafficStreamQos object override items for numbers
	 */
	protected QOSConverter()
	{
		ConfigurationService configurationService = ConfigurationService.getInstance();
		
		try
		{
			// Uses the first TrafficStreamQos object returned. An empty list or any other failure
			// is logged and rethrown as RuntimeException, so the converter cannot be built.
			TrafficStreamQos trafficStreamQos = (TrafficStreamQos)configurationService.getObjectsByClass("TrafficStreamQos").get(0);
			qosThreshold = extractThreshold(trafficStreamQos);
		} 
		catch(Exception exception)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "QOSConverter","static initialization", exception);
			throw new RuntimeException(exception);
		}
	}

	/** 
	 * convert Qos Level object to gif file
	 */
	private static final String NORMAL_GIF = "webacs/images/status_green.gif";
	private static final String FAIR_GIF = "webacs/images/status_amber.gif";
	private static final String DEGRADED_GIF = "webacs/images/status_red.gif";
	
	/**
	 * Save threshold values
	 */
	protected TrafficStreamQos.Threshold qosThreshold = null;
	
	/**
	 * Declared from best to worst; TotalQOSConverter relies on compareTo following this order to
	 * keep the worst level.
	 */
	enum QosLevel
	{
		Normal,
		Fair,
		Degraded;
	}

	protected double getObjectValue(Object objectToConvert) throws Exception
	{
		double value;
		// A null input reaches the else branch and throws NullPointerException from getClass, not
		// the Exception below.
		if (objectToConvert instanceof Double)
			value = ((Double)objectToConvert).doubleValue();
		else if (objectToConvert instanceof Integer)
			value = ((Integer)objectToConvert).intValue();
		else if (objectToConvert instanceof Long)
			value = ((Long)objectToConvert).longValue();
		else
		{
			throw new Exception("QosConverter: Invalid object type " + objectToConvert.getClass());
		}
		return value;
	}
	
	/**
	 * Get the QosLevel that describes the value
	 *
	 * @param objectToConvert
	 * @return  QosLevel
	 * @throws Exception
	 */
	protected QosLevel getQosLevel(Object objectToConvert) throws Exception
	{
		double value = getObjectValue(objectToConvert);
	
		QosLevel qosLevel;
	
		/* when the result set object is a simple value, use it to determine the bucket */
		if (value < qosThreshold.getNormal())
		{
			qosLevel = QosLevel.Normal;
		}
		else
		{
			/* see if the largest bucket is ok also */
			if (value >= qosThreshold.getDegraded())
			{
				qosLevel = QosLevel.Degraded;
			}
			else
			{
				if (value < qosThreshold.getFair())
					qosLevel = QosLevel.Fair;
				else
					qosLevel = QosLevel.Degraded;
			}
		}
		return qosLevel;
	}

	protected LabeledIcon convertQosToLabeledIcon(QosLevel qosLevel) throws Exception
	{
		LabeledIcon labeledIcon;

		switch (qosLevel)
		{
		case Normal:
			labeledIcon = new LabeledIcon(NORMAL_GIF, qosLevel);
			break;
		case Fair:
			labeledIcon = new LabeledIcon(FAIR_GIF, qosLevel);
			break;
		case Degraded:
			labeledIcon = new LabeledIcon(DEGRADED_GIF, qosLevel);
			break;
		// No level reaches this branch today; it keeps labeledIcon definitely assigned for the
		// compiler.
		default:
			labeledIcon = new LabeledIcon(NORMAL_GIF, qosLevel);
			break;	
		}
		return labeledIcon;
	}
	
	/**
	 * Return a LabeledIcon object given a Double or ResultSet object
	 */
	public LabeledIcon convert(Object objectToConvert) throws Exception
	{
		LabeledIcon labeledIcon = convertQosToLabeledIcon(getQosLevel(objectToConvert));
		// The raw input becomes the label alongside the icon.
		labeledIcon.setLabel(objectToConvert);
		return labeledIcon;
	}
}
