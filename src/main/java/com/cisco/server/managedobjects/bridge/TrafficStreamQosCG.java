/*
 * Holds one named set of traffic stream quality thresholds as a managed object: upstream and
 * downstream delay, upstream and downstream Plr values, and roaming time, each in a Normal, Fair
 * and Degraded tier. Each setting has a default and a MIN/MAX pair, and each field initializer
 * repeats its default. The setters store whatever value they get, so this class does not enforce
 * the ranges. propagatePartitionMask saves the object after storing a new mask.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class TrafficStreamQosCG
	extends com.cisco.server.managedobjects.common.ManagedObject {


	public static final String CLASSNAME = "TrafficStreamQos";


	public Class<?> getEntityClass() {
		return TrafficStreamQos.class;
	}

	/**
	 * Upper length for TrafficStreamQosName; setTrafficStreamQosName does not check it.
	 */
	public static final int MAX_LENGTH_TRAFFIC_STREAM_QOS_NAME = 255;

	/**
	 * Normal and Fair upstream delay share the range 50 to 100, and their default of 90 lies
	 * inside it.
	 */
	public static final int DEFAULT_UPSTREAM_DELAY_NORMAL = 90;
	public static final long MIN_UPSTREAM_DELAY_NORMAL = 50L;
	public static final long MAX_UPSTREAM_DELAY_NORMAL = 100L;

	public static final int DEFAULT_UPSTREAM_DELAY_FAIR = 90;
	public static final long MIN_UPSTREAM_DELAY_FAIR = 50L;
	public static final long MAX_UPSTREAM_DELAY_FAIR = 100L;

	/**
	 * The Degraded range 0 to 50 ends where the Normal and Fair ranges begin, so the value 50
	 * falls in all three; the default of 10 sits well below.
	 */
	public static final int DEFAULT_UPSTREAM_DELAY_DEGRADED = 10;
	public static final long MIN_UPSTREAM_DELAY_DEGRADED = 0L;
	public static final long MAX_UPSTREAM_DELAY_DEGRADED = 50L;

	/**
	 * Plr defaults are floats while their bounds are longs, so any comparison between them widens
	 * the long to float; e.g. 2.5 lies between 0 and 10.
	 */
	public static final float DEFAULT_DOWNSTREAM_PLR_NORMAL = (float)1.0;
	public static final long MIN_DOWNSTREAM_PLR_NORMAL = 0L;
	public static final long MAX_DOWNSTREAM_PLR_NORMAL = 10L;

	public static final float DEFAULT_DOWNSTREAM_PLR_FAIR = (float)2.5;
	public static final long MIN_DOWNSTREAM_PLR_FAIR = 0L;
	public static final long MAX_DOWNSTREAM_PLR_FAIR = 10L;

	public static final float DEFAULT_DOWNSTREAM_PLR_DEGRADED = (float)2.5;
	public static final long MIN_DOWNSTREAM_PLR_DEGRADED = 0L;
	public static final long MAX_DOWNSTREAM_PLR_DEGRADED = 10L;

	/**
	 * Upstream Plr repeats the downstream defaults, 1.0 for Normal and 2.5 for Fair and Degraded,
	 * with the same bounds of 0 to 10.
	 */
	public static final float DEFAULT_UPSTREAM_PLR_NORMAL = (float)1.0;
	public static final long MIN_UPSTREAM_PLR_NORMAL = 0L;
	public static final long MAX_UPSTREAM_PLR_NORMAL = 10L;

	public static final float DEFAULT_UPSTREAM_PLR_FAIR = (float)2.5;
	public static final long MIN_UPSTREAM_PLR_FAIR = 0L;
	public static final long MAX_UPSTREAM_PLR_FAIR = 10L;

	public static final float DEFAULT_UPSTREAM_PLR_DEGRADED = (float)2.5;
	public static final long MIN_UPSTREAM_PLR_DEGRADED = 0L;
	public static final long MAX_UPSTREAM_PLR_DEGRADED = 10L;

	/**
	 * All three roaming tiers share the range 100 to 475; only Normal has a lower default, 125
	 * against 350.
	 */
	public static final int DEFAULT_ROAMING_TIME_NORMAL = 125;
	public static final long MIN_ROAMING_TIME_NORMAL = 100L;
	public static final long MAX_ROAMING_TIME_NORMAL = 475L;

	public static final int DEFAULT_ROAMING_TIME_FAIR = 350;
	public static final long MIN_ROAMING_TIME_FAIR = 100L;
	public static final long MAX_ROAMING_TIME_FAIR = 475L;

	public static final int DEFAULT_ROAMING_TIME_DEGRADED = 350;
	public static final long MIN_ROAMING_TIME_DEGRADED = 100L;
	public static final long MAX_ROAMING_TIME_DEGRADED = 475L;

	/**
	 * Downstream delay mirrors upstream delay: 50 to 100 with a default of 90 for Normal and Fair.
	 */
	public static final int DEFAULT_DOWNSTREAM_DELAY_NORMAL = 90;
	public static final long MIN_DOWNSTREAM_DELAY_NORMAL = 50L;
	public static final long MAX_DOWNSTREAM_DELAY_NORMAL = 100L;

	public static final int DEFAULT_DOWNSTREAM_DELAY_FAIR = 90;
	public static final long MIN_DOWNSTREAM_DELAY_FAIR = 50L;
	public static final long MAX_DOWNSTREAM_DELAY_FAIR = 100L;

	/**
	 * Degraded downstream delay, like its upstream counterpart, ranges from 0 to 50 with a default
	 * of 10.
	 */
	public static final int DEFAULT_DOWNSTREAM_DELAY_DEGRADED = 10;
	public static final long MIN_DOWNSTREAM_DELAY_DEGRADED = 0L;
	public static final long MAX_DOWNSTREAM_DELAY_DEGRADED = 50L;

	/**
	 * The name starts as null, so getObjectName yields TrafficStreamQos null until a name is set.
	 */
	protected String TrafficStreamQosName = null;
	/**
	 * Each initializer equals its DEFAULT_ constant, e.g. 90 here and
	 * DEFAULT_UPSTREAM_DELAY_NORMAL 90, so a new object starts with every default in place.
	 */
	protected int upstreamDelayNormal = 90;
	protected int upstreamDelayFair = 90;
	protected int upstreamDelayDegraded = 10;
	/**
	 * 1.0 and 2.5 can be represented exactly in float, so the cast from the double literal stores
	 * them without rounding.
	 */
	protected float downstreamPlrNormal = (float)1.0;
	protected float downstreamPlrFair = (float)2.5;
	protected float downstreamPlrDegraded = (float)2.5;
	protected float upstreamPlrNormal = (float)1.0;
	protected float upstreamPlrFair = (float)2.5;
	protected float upstreamPlrDegraded = (float)2.5;
	protected int roamingTimeNormal = 125;
	protected int roamingTimeFair = 350;
	protected int roamingTimeDegraded = 350;
	protected int downstreamDelayNormal = 90;
	protected int downstreamDelayFair = 90;
	protected int downstreamDelayDegraded = 10;

	/**
	 * Property name for each field; this key starts with a capital T, matching the field
	 * TrafficStreamQosName rather than the lower-case pattern of the other keys.
	 */
	public static final String TRAFFIC_STREAM_QOS_NAME = "TrafficStreamQosName";
	public static final String UPSTREAM_DELAY_NORMAL = "upstreamDelayNormal";
	public static final String UPSTREAM_DELAY_FAIR = "upstreamDelayFair";
	public static final String UPSTREAM_DELAY_DEGRADED = "upstreamDelayDegraded";
	public static final String DOWNSTREAM_PLR_NORMAL = "downstreamPlrNormal";
	public static final String DOWNSTREAM_PLR_FAIR = "downstreamPlrFair";
	public static final String DOWNSTREAM_PLR_DEGRADED = "downstreamPlrDegraded";
	public static final String UPSTREAM_PLR_NORMAL = "upstreamPlrNormal";
	public static final String UPSTREAM_PLR_FAIR = "upstreamPlrFair";
	public static final String UPSTREAM_PLR_DEGRADED = "upstreamPlrDegraded";
	public static final String ROAMING_TIME_NORMAL = "roamingTimeNormal";
	public static final String ROAMING_TIME_FAIR = "roamingTimeFair";
	public static final String ROAMING_TIME_DEGRADED = "roamingTimeDegraded";
	public static final String DOWNSTREAM_DELAY_NORMAL = "downstreamDelayNormal";
	public static final String DOWNSTREAM_DELAY_FAIR = "downstreamDelayFair";
	public static final String DOWNSTREAM_DELAY_DEGRADED = "downstreamDelayDegraded";

	public TrafficStreamQosCG() {
	}
	public String getTrafficStreamQosName() {
		return TrafficStreamQosName;
	}

	/**
	 * Stores any string, including null or one longer than MAX_LENGTH_TRAFFIC_STREAM_QOS_NAME.
	 */
	public void setTrafficStreamQosName( String in ) {
		TrafficStreamQosName = in;
	}
	public int getUpstreamDelayNormal() {
		return upstreamDelayNormal;
	}

	public void setUpstreamDelayNormal( int in ) {
		upstreamDelayNormal = in;
	}
	public int getUpstreamDelayFair() {
		return upstreamDelayFair;
	}

	public void setUpstreamDelayFair( int in ) {
		upstreamDelayFair = in;
	}
	public int getUpstreamDelayDegraded() {
		return upstreamDelayDegraded;
	}

	public void setUpstreamDelayDegraded( int in ) {
		upstreamDelayDegraded = in;
	}
	public float getDownstreamPlrNormal() {
		return downstreamPlrNormal;
	}

	/**
	 * Float setters accept negative, NaN or out-of-range values as given.
	 */
	public void setDownstreamPlrNormal( float in ) {
		downstreamPlrNormal = in;
	}
	public float getDownstreamPlrFair() {
		return downstreamPlrFair;
	}

	public void setDownstreamPlrFair( float in ) {
		downstreamPlrFair = in;
	}
	public float getDownstreamPlrDegraded() {
		return downstreamPlrDegraded;
	}

	public void setDownstreamPlrDegraded( float in ) {
		downstreamPlrDegraded = in;
	}
	public float getUpstreamPlrNormal() {
		return upstreamPlrNormal;
	}

	public void setUpstreamPlrNormal( float in ) {
		upstreamPlrNormal = in;
	}
	public float getUpstreamPlrFair() {
		return upstreamPlrFair;
	}

	public void setUpstreamPlrFair( float in ) {
		upstreamPlrFair = in;
	}
	public float getUpstreamPlrDegraded() {
		return upstreamPlrDegraded;
	}

	public void setUpstreamPlrDegraded( float in ) {
		upstreamPlrDegraded = in;
	}
	public int getRoamingTimeNormal() {
		return roamingTimeNormal;
	}

	/**
	 * The int setters accept any value, e.g. 50 here even though the roaming minimum is 100.
	 */
	public void setRoamingTimeNormal( int in ) {
		roamingTimeNormal = in;
	}
	public int getRoamingTimeFair() {
		return roamingTimeFair;
	}

	public void setRoamingTimeFair( int in ) {
		roamingTimeFair = in;
	}
	public int getRoamingTimeDegraded() {
		return roamingTimeDegraded;
	}

	public void setRoamingTimeDegraded( int in ) {
		roamingTimeDegraded = in;
	}
	public int getDownstreamDelayNormal() {
		return downstreamDelayNormal;
	}

	public void setDownstreamDelayNormal( int in ) {
		downstreamDelayNormal = in;
	}
	public int getDownstreamDelayFair() {
		return downstreamDelayFair;
	}

	public void setDownstreamDelayFair( int in ) {
		downstreamDelayFair = in;
	}
	public int getDownstreamDelayDegraded() {
		return downstreamDelayDegraded;
	}

	public void setDownstreamDelayDegraded( int in ) {
		downstreamDelayDegraded = in;
	}

	public void propagatePartitionMask( com.cisco.common.util.PartitionMask mask )
		throws com.cisco.server.common.errors.InternalException, com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.ValidationException {

		// The superclass step runs before this object's own mask is set and saved, so the stored
		// object carries the new mask.
		super.propagatePartitionMask( mask );
		setPartitionMask( mask );
		TrafficStreamQosCG obj = (TrafficStreamQosCG)ObjectManager.getInstance().saveObject( this );

	}

	public String getObjectName() {

		StringBuilder buf = new StringBuilder();
		buf.append( "TrafficStreamQos " );
		// The name follows a fixed prefix and a space, so the name Voice gives TrafficStreamQos
		// Voice.
		buf.append( getTrafficStreamQosName() );
		return buf.toString();

	}

}
