/*
 * Compares two protocol nodes value by value through visitor double dispatch. A static map from
 * node class to checker class lets getChecker build, by reflection, a checker that holds a
 * reference node; the second node then accepts that checker, and the checker's status flag is read
 * back. To use it, construct LocpNodeEqualsChecker with the reference node, have the other node
 * accept it, then call getStatus. The InformationRequest checker nests a DeviceCategory checker
 * built in the same way.
 */
package com.lorrono.server.locp.util;

import com.lorrono.server.locp.LogUtil;
import com.lorrono.server.locp.api.ApDetails;
import com.lorrono.server.locp.api.ApRssiMeasurements;
import com.lorrono.server.locp.api.DeviceCategory;
import com.lorrono.server.locp.api.InformationRequest;
import com.lorrono.server.locp.api.Node;
import com.lorrono.server.locp.api.Visitor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Checks if two LocpMessages are equivalent with respect to values
 */
public class LocpNodeEqualsChecker<T extends Node> implements Visitor<T>{
	/**
	 * Keys are exact runtime classes, because getChecker looks up node.getClass(). A subclass of a
	 * mapped type finds no entry, and getChecker then returns null.
	 */
	private static HashMap<Class<? extends Node>, Class<? extends EqualsChecker>> checkerClassMap = new HashMap<Class<? extends Node> , Class<? extends EqualsChecker>>();
	/*
	 *  Load in all the EqualsCheckers
	 */
	static{
		checkerClassMap.put(ApDetails.class, ApDetailsEqualsChecker.class);
		checkerClassMap.put(ApRssiMeasurements.class, ApRssiMeasurementsEqualsChecker.class);
		checkerClassMap.put(DeviceCategory.class, DeviceCategoryEqualsChecker.class);
		checkerClassMap.put(InformationRequest.class,InformationRequestEqualsChecker.class);
	}
	 /* The instanced item with the values */
	private T node;
	/* Indicates if it is equivalent to the parsed item, to other */
	private boolean status;
	
	/**
	 * Reflection asks for a public constructor whose single parameter type is exactly the node's
	 * runtime class, and each mapped checker declares one. Every reflection failure is logged and
	 * null is returned, the same result as for an unmapped class.
	 */
	@SuppressWarnings("unchecked")
	private static <R extends Node> EqualsChecker<R> getChecker(R node){
		Class<? extends EqualsChecker> clazz = checkerClassMap.get(node.getClass());
		EqualsChecker<R> checker=null;
		if (clazz != null){
			
			try {
				Constructor constructor = clazz.getConstructor(node.getClass());
				checker=(EqualsChecker<R>)constructor.newInstance(node);
			} catch (SecurityException e) {
				LogUtil.throwing("LocpNodeEqualsChecker","getChecker", e);
			} catch (NoSuchMethodException e) {
				LogUtil.throwing("LocpNodeEqualsChecker","getChecker", e);
			} catch (IllegalArgumentException e) {
				LogUtil.throwing("LocpNodeEqualsChecker","getChecker", e);
			} catch (InstantiationException e) {
				LogUtil.throwing("LocpNodeEqualsChecker","getChecker", e);
			} catch (IllegalAccessException e) {
				LogUtil.throwing("LocpNodeEqualsChecker","getChecker", e);
			} catch (InvocationTargetException e) {
				LogUtil.throwing("LocpNodeEqualsChecker","getChecker", e);
			}
			
		}
		return checker;
		
	}
	
	/**
	 * Base constructor, pass in the node to compare
	 * to other
	 */
	public LocpNodeEqualsChecker(T node){
		this.node = node;
	}
	/**
	 * Returns the status of the comparison
	 */
	public boolean getStatus(){
		return status;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void  visit(T node) {
		// The checker wraps the node given to the constructor, and the visited node is the one
		// compared against it; the result of this call replaces any earlier status.
		EqualsChecker<T> checker = getChecker(this.node);
		node.accept(checker);
		status = checker.status;
	}
	@Override
	public Class<? extends Node> getNodeClass() {
		return Node.class;
	}
	
	/**
	 * Abstract class, will have to implement per
	 * LocpMessage. The values of the item need
	 * to match other for each variable in the LocpNode. It does
	 * not necessarily use reflection.
	 */
	public static abstract class EqualsChecker<S extends Node> implements Visitor<S>{
		/* Sets the node that has the values to set against
		 * to another node when visited.
		 */
		S item;
		/* Holds the state of the comparison */
		boolean status;
		
		/**
		 * item is the reference side of the comparison, fixed for the checker's life; each visit
		 * compares a different node against it.
		 */
		public EqualsChecker(S item){
			this.item = item;
		}
	}
	
	
	public static class InformationRequestEqualsChecker extends EqualsChecker<InformationRequest>{
		public InformationRequestEqualsChecker(InformationRequest node) {
			super(node);

		}
		@Override
		public void visit(InformationRequest node) {
			// status is cleared first so that every early return on a mismatch leaves false, and a
			// reused checker never keeps a true from an earlier visit.
			status = false;
			 if (!item.getMacAddress().equals(node.getMacAddress()))
				return;
			 // The device category comparison goes back through the class map rather than
			 // comparing fields here, so DeviceCategory rules live only in
			 // DeviceCategoryEqualsChecker.
			 EqualsChecker<DeviceCategory> checker = getChecker(item.getDeviceCategory());
			 node.getDeviceCategory().accept(checker);
			 status = checker.status;
		}
		
		@Override
		public Class<? extends Node> getNodeClass() {
			return InformationRequest.class;
		}
		
	}
	public static class DeviceCategoryEqualsChecker extends EqualsChecker<DeviceCategory>{
		public DeviceCategoryEqualsChecker(DeviceCategory node) {
			super(node);

		}
		@Override
		public void visit(DeviceCategory node) {
			// Same pattern: assume a mismatch, return at the first differing field, and set true
			// only after both fields match.
			status = false;
			if (item.getDeviceClass() != node.getDeviceClass())
				return;
			if (item.getBlockSize() != node.getBlockSize())
				return;
			status = true;
		}
		@Override
		public Class<? extends Node> getNodeClass() {
			return DeviceCategory.class;
		}
		
	}
	public static class ApRssiMeasurementsEqualsChecker extends EqualsChecker<ApRssiMeasurements>{
		public ApRssiMeasurementsEqualsChecker(ApRssiMeasurements node) {
			super(node);

		}
		@Override
		public void visit(ApRssiMeasurements node) {
			List<ApRssiMeasurements.Entry> entries = item.getEntries();
			List<ApRssiMeasurements.Entry> compEntries = node.getEntries();
			// Entries must match in order as well as in count. For example, [a, b] against [b, a]
			// gives false even though the same entries appear, while two empty lists give true
			// because the loop never runs.
			status = entries.size() == compEntries.size();
			if (!status)
				return;
			Iterator<ApRssiMeasurements.Entry> compIt = compEntries.iterator();
			for( ApRssiMeasurements.Entry entry : entries){
				// This holds because the sizes were found equal just above, so the iterator
				// advances in step with the outer loop.
				assert compIt.hasNext() : "Wrong number of entries";
				ApRssiMeasurements.Entry compEntry = compIt.next();
				if (!entryEquals(entry,compEntry)){
					status = false;
					break;
				}
			}
		}
		/**
		 * The numeric fields are checked first and the MAC address last with equals; a null MAC
		 * address on e1 throws NullPointerException.
		 */
		private boolean entryEquals(ApRssiMeasurements.Entry e1, ApRssiMeasurements.Entry e2){
			if (e1.getAntennaId()!=e2.getAntennaId())
				return false;
			if (e1.getIfSlotId()!=e2.getIfSlotId())
				return false;
			if (e1.getRssi()!=e2.getRssi())
				return false;
			if (e1.getTimestamp()!=e2.getTimestamp())
				return false;
			if (!e1.getApMacAddress().equals(e2.getApMacAddress()))
				return false;
			return true;
		}
		@Override
		public Class<? extends Node> getNodeClass() {
			return ApRssiMeasurements.class;
		}
		
	}
	public static class ApDetailsEqualsChecker extends EqualsChecker<ApDetails>{
		public ApDetailsEqualsChecker(ApDetails node) {
			super(node);

		}
		@Override
		public void visit(ApDetails node) {
			// Starts false and becomes true only when the mode, the slot id and the MAC address
			// all match.
			status = false;
			if (item.getApMode() != node.getApMode())
				return;
			if (item.getSlotId() != node.getSlotId())
				return;
			if (!item.getMacAddress().equals(node.getMacAddress()))
				return;
			status = true;
			
		}
		@Override
		public Class<? extends Node> getNodeClass() {
			return ApDetails.class;
		}
		
	}
}
