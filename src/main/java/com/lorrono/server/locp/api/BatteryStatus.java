/*
 * Carries one battery report: age, days remaining, a timestamp and two coded percentage levels.
 * Each level enum maps its wire code to a constant through a table built once on first lookup, and
 * converts the code to a percentage, with -1 standing for an undefined level.
 */
package com.lorrono.server.locp.api;

import java.util.Hashtable;
import java.util.Map;

public class BatteryStatus extends LocpElement<BatteryStatus> {

	private long batteryAge;
	private int daysRemaining;
	private Remaining remaining;
	private Tolerance tolerance;
	private int timestamp;
	
	
	public long getBatteryAge() {
		return batteryAge;
	}

	public void setBatteryAge(long batteryAge) {
		this.batteryAge = batteryAge;
	}

	public int getDaysRemaining() {
		return daysRemaining;
	}

	public void setDaysRemaining(int daysRemaining) {
		this.daysRemaining = daysRemaining;
	}

	public Remaining getRemaining() {
		return remaining;
	}

	public void setRemaining(Remaining remaining) {
		this.remaining = remaining;
	}

	public Tolerance getTolerance() {
		return tolerance;
	}

	public void setTolerance(Tolerance tolerance) {
		this.tolerance = tolerance;
	}
	
	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	interface PercentValue {
		int percentValue();
	}
	
	public static enum Tolerance implements PercentValue {
		LESS_THAN_TEN_PERCENT(0),
		TEN_PERCENT(1),
		TWENTY_PERCENT(2),
		THIRTY_PERCENT(3),
		FOURTY_PERCENT(4),
		FIFTY_PERCENT(5),
		SIXTY_PERCENT(6),
		UNDEFINED(7);
		
		private int value;
		
		Tolerance(int value) {
			this.value = value;
		}
		
		public int value() {
			return value;
		}
		
		public int percentValue() {
			// Code 7 (UNDEFINED) gives -1; any other code is multiplied by ten, so THIRTY_PERCENT
			// with code 3 gives 30.
			return (value == 7) ? -1 : value * 10;
		}
		
		private static volatile Map<Integer, Tolerance> fromValueMap = null;
		
		/**
		 * Builds the table on the first call; a code with no constant, such as 8, returns null.
		 */
		public static Tolerance fromValue(int key) {
			if (fromValueMap == null) {
				init();
			}
			
			return fromValueMap.get(key);
		}

		/**
		 * Synchronized, and re-checks for null, so two first callers cannot both fill the table.
		 */
		private static synchronized void init() {
			if (fromValueMap == null) {
				Map<Integer, Tolerance> map = new Hashtable<Integer, Tolerance>();
				for (Tolerance tolerance : Tolerance.values()) {
					map.put(tolerance.value, tolerance);
				}
				fromValueMap = map;
			}	
		
		}
	}
	
	public static enum Remaining implements PercentValue {
		UNDEFINED_0(0),
		TEN_PERCENT(1),
		TWENTY_PERCENT(2),
		THIRTY_PERCENT(3),
		FOURTY_PERCENT(4),
		FIFTY_PERCENT(5),
		SIXTY_PERCENT(6),
		SEVENTY_PERCENT(7),
		EIGHTY_PERCENT(8),
		NINETY_PERCENT(9),
		HUNDRED_PERCENT(10),
		UNDEFINED_11(11),
		UNDEFINED_12(12),
		UNDEFINED_13(13),
		UNDEFINED_14(14),
		UNKNOWN(15);
		
		private int value;
		
		Remaining(int value) {
			this.value = value;
		}
		
		public int value() {
			return value;
		}
		
		public int percentValue() {
			// Codes 0 and 11 to 15 (undefined or UNKNOWN) give -1; otherwise code times ten, so code 4 gives 40.
			return (value == 0 || value > 10) ? -1 : value * 10;
		}
		
		private static volatile Map<Integer, Remaining> fromValueMap = null;
		
		/**
		 * Same lazy table as Tolerance; codes outside 0 to 15 return null.
		 */
		public static Remaining fromValue(int key) {
			if (fromValueMap == null) {
				init();
			}
			
			return fromValueMap.get(key);
		}
		
		private static synchronized void init() {
			if (fromValueMap == null) {
				Map<Integer, Remaining> map = new Hashtable<Integer, Remaining>();
				for (Remaining tolerance : Remaining.values()) {
					map.put(tolerance.value, tolerance);
				}
				fromValueMap = map;
			}
						
		}
	}
}
