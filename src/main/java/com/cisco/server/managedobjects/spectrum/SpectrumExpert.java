/*
 * Extends SpectrumExpertCG with read-only views computed through ConfigurationService queries. An
 * SE's location is taken lazily from the Lrad of its strongest DetectedAP child and cached in
 * location and locationName, and getLocation and getLocationName run that lookup on first use.
 * Active interferers are the InterferingDevice children whose state is not DOWN, and the two
 * counting methods group that same list by category, or by channel and then category. Query
 * failures are logged and turned into empty lists or zero counts instead of being passed to the
 * caller.
 */
package com.cisco.server.managedobjects.spectrum;

import com.lorrono.server.locp.LogUtil;
import com.cisco.common.persistence.query.ColumnQueryResult;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.spectrum.AffectedAPHlpr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Spectrum Expert (SE) device.
 */
public class SpectrumExpert extends SpectrumExpertCG {

	/** -1 means the location has not been looked up yet, 0 means no location. */
	protected long location = -1L;

	/**
	 * Stays null whenever the lookup ends without an Lrad, so in that case getLocationName reruns
	 * the query on every call, while getLocation stops at the 0 value.
	 */
	protected String locationName = null;

	// --- helper methods
	/**
	 * Set the location and locationName instance variables from the strongest
	 * Detected AP child of this SE, if it is found and its Lrad can be
	 * determined. Else set the location instance variable to 0 to denote
	 * "no location". Under any circumstances do not leave it at its initial
	 * value of -1 since that denotes "not looked up yet".
	 */
	public void getLocationInfo() {
		QueryCriteria criteria = new QueryCriteria(DetectedAP.class);
		criteria.setExpression(Exprs.eq("lazyParent", this));
		// Sorting by rssi descending and keeping a single row yields the strongest detected AP; an
		// empty result means the SE has no such child.
		criteria.addDescending("rssi");
		criteria.setMaxResults(1);
		List<?> list;
		try {
			list = ConfigurationService.getInstance().getObjectsByQuery(
					criteria);
		} catch (InternalException e) {
			LogUtil.error(
					"Unexpected InternalException while retrieving Strongest Detected AP child of SE ",
					seHostName);
			LogUtil.throwing(e);
			location = 0L;
			return;
		}
		if (list == null || list.isEmpty()) {
			LogUtil.info(
					"SE location cannot be found because no 'Strongest Detected AP' child is retrieved for SE ",
					seHostName);
			location = 0L;
			return;
		}
		// Only the AP MAC is taken from the child; the Lrad found by that MAC supplies the domain
		// id and name.
		String apMAC = ((DetectedAP) list.get(0)).getApMAC();
		Lrad lrad = null;
		// Any exception from getLradByMac is logged and leaves lrad null, so the null check below
		// sets location to 0 rather than leaving it at -1.
		try {
			lrad = AffectedAPHlpr.getLradByMac(apMAC);
		} catch (Exception e) {
			LogUtil.error("Unexpected " + e.getClass().getSimpleName()
					+ " while calling getLradByMac() for Detected AP MAC = ",
					apMAC);
		}
		if (lrad == null) {
			LogUtil.error("No Lrad object found for Detected AP MAC ", apMAC);
			location = 0L;
			return;
		}
		location = lrad.getDomainId();
		locationName = lrad.getDomainName();
	}

	public long getLocation() {
		// -1 means not looked up yet; one lookup leaves either 0 or the Lrad's domain id, so later
		// calls return the cached value without querying again.
		if (location == -1L) {
			getLocationInfo();
		}
		return location;
	}

	public String getLocationName() {
		if (locationName == null) {
			getLocationInfo();
		}
		return locationName;
	}

	/**
	 * Any exception from building or asking AffectedAPHlpr is logged and yields 0.
	 */
	public int getAffectedAPCount() {
		try {
			AffectedAPHlpr ap = new AffectedAPHlpr(this);
			return ap.getAffectedAPCount();
		} catch (Exception e) {
			LogUtil.error("Unexpected " + e.getClass().getSimpleName()
					+ " while retrieving affected AP count for SE ",
					getSeHostName());
			return 0;
		}

	}

	/**
	 * @return a list of InterferingDevice children whose state is not DOWN.
	 */
	public List<?> getActiveInterferingDevices() {
		QueryCriteria criteria = new QueryCriteria(InterferingDevice.class);
		// Matches children whose lazyParent is this SE and whose state differs from DOWN, so both
		// UP and UPDATE devices count as active.
		criteria.setExpression(Exprs.eq("lazyParent", this).and(
				Exprs.ne("state", InterferingDevice.ENUM_STATE_DOWN)));
		try {
			return ConfigurationService.getInstance().getObjectsByQuery(
					criteria);
		} catch (InternalException e) {
			LogUtil.error(
					"Unexpected InternalException while retrieving Active Interfering Device children of SE ",
					getSeHostName());
			LogUtil.throwing(e);
			// An empty list on failure lets callers that iterate, like the counting methods below,
			// simply see zero devices.
			return new ArrayList<InterferingDevice>(0);
		}
	}

	/**
	 * @return a (hash)Map like this:
	 *         [[deviceCategoryId,
	 *         activeInterfererCountInThisCategory]]
	 */
	public Map<Integer, Integer> getActiveInterfererByCategoryCount() {
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		// Each device adds 1 under its category; active devices in categories 1, 1 and 3 give
		// {1=2, 3=1}, and categories with no device are absent rather than mapped to 0.
		for (InterferingDevice device : (List<InterferingDevice>) getActiveInterferingDevices()) {
			int category = device.getDeviceCategory();
			Integer count = map.get(category);
			if (count == null) {
				map.put(category, 1);
			} else {
				map.put(category, count.intValue() + 1);
			}
		}
		return map;
	}

	/**
	 * @return a (hash)Map like this:
	 *         [[channelId, [[deviceCategoryId,
	 *         activeInterfererCountInThisCategoryOnThisChannel]]]]
	 */
	public Map<Integer, Map<Integer, Integer>> getActiveInterfererByChannelAndCategoryCount() {
		Map<Integer, Map<Integer, Integer>> map = new HashMap<Integer, Map<Integer, Integer>>();
		for (InterferingDevice device : (List<InterferingDevice>) getActiveInterferingDevices()) {
			// A device is counted once for each channel in its affected channel list; one
			// category-2 device on channels 1 and 6 gives {1={2=1}, 6={2=1}}.
			for (Integer integer : device.getAffectedChannelsList()) {
				int channel = integer.intValue();
				int category = device.getDeviceCategory();
				Map<Integer, Integer> inner = map.get(channel);
				if (inner == null) {
					inner = new HashMap<Integer, Integer>();
					inner.put(category, 1);
					map.put(channel, inner);
				} else {
					Integer count = inner.get(category);
					if (count == null) {
						inner.put(category, 1);
					} else {
						inner.put(category, count.intValue() + 1);
					}
				}
			}
		}
		return map;
	}

	/**
	 * @return the count of Interference alarms raised by this SE whose
	 *         severity value is below 5
	 */
	public int getActiveInterferenceAlarmCount() {
		QueryCriteria criteria = new QueryCriteria(NmsAlert.class);
		// Counts NmsAlert rows in category Interference whose source is this SE's host name and
		// whose severity is below 5, grouped by source so that a match comes back as a single row
		// of source and count.
		criteria.setExpression(Exprs
				.eq("category", "Interference")
				.and(Exprs.eq("source", getSeHostName()))
				.and(Exprs.lt("severity", SeverityConstants.SEVERITY_CLEAR)));
		criteria.setResultType(Results.list(new ColumnQueryResult[] {
			Results.groupedProperty("source"),
			Results.rowCount() }));
		List<?> list = null;
		try {
			list = ConfigurationService.getInstance().getPropertiesByQuery(criteria);
		} catch (InternalException e) {
			LogUtil.error(
					"Unexpected InternalException while retrieving active Interference alarm count for SE ",
					getSeHostName());
			LogUtil.throwing(e);
			return 0;
		}
		if (list == null || list.isEmpty()) {
			return 0;
		}
		// Index 0 of the row holds the grouped source and index 1 the row count, which is cast to
		// Integer before being returned.
		Object[] oa = (Object[]) list.get(0);
		LogUtil.info("Active Interference alarm count: SE = ", oa[0],
				", count = ", oa[1]);
		return ((Integer) oa[1]).intValue();
	}
}
