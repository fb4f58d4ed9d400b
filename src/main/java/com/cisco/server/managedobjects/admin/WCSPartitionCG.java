/*
 * Holds the state a partition keeps beyond Partition: five lists of associated managed objects
 * (controllers, service domains, APs, choke points and sensors), each read lazily. Every list has
 * the same accessors. Raw get and set work on the lazy field. A getter reads a named collection
 * when the object is detached and the field otherwise, and never returns null. Add and remove
 * helpers go through that getter. propagatePartitionMask passes a mask to the parent, stamps it on
 * this object and saves it through the ObjectManager singleton, and getObjectName labels the
 * object by class name and id.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public abstract class WCSPartitionCG extends Partition {

/**
* The class name
*/
	public static final String CLASSNAME = "WCSPartition";

	/**
	 * Each list starts null and is only created, empty, on the first read through its
	 * getAssociated getter. setLazy and setAssociated store the caller's list by reference, so
	 * later changes the caller makes to that list show here.
	 */
	protected List<ManagedObject> lazyAssociatedControllers;

	protected List<ManagedObject> lazyAssociatedServiceDomains;

	protected List<ManagedObject> lazyAssociatedAPs;

	protected List<ManagedObject> lazyAssociatedChokePoints;

	protected List<ManagedObject> lazyAssociatedSensors;

/**
* The attribute names
*/
	public static final String ASSOCIATED_CONTROLLERS = "lazyAssociatedControllers";

	/**
	 * These constants hold the lazy field names, while the detached getters pass
	 * dereferenceCollection the names without the lazy prefix, such as associatedServiceDomains.
	 */
	public static final String ASSOCIATED_SERVICE_DOMAINS = "lazyAssociatedServiceDomains";

	public static final String ASSOCIATED_APS = "lazyAssociatedAPs";

	public static final String ASSOCIATED_CHOKE_POINTS = "lazyAssociatedChokePoints";

	public static final String ASSOCIATED_SENSORS = "lazyAssociatedSensors";

	public static final String PARTITION_NAME = "partitionName";

	public static final String PARTITION_ID = "partitionId";

	public static final String DESCRIPTION = "description";

	public static final String DELETED = "deleted";

	/**
	 * Sets the inherited description to an empty string and deleted to false; the five lists stay
	 * null here and are filled lazily.
	 */
	public WCSPartitionCG() {
		super();
		description = "";//$NON-NLS-1$
		deleted = false;
	}

	@Override
	public Class<?> getEntityClass() {
		// Reports the concrete WCSPartition subclass rather than this abstract class as the entity
		// type.
		return WCSPartition.class;
	}

	public List<ManagedObject> getLazyAssociatedControllers() {
		return lazyAssociatedControllers;
	}

	public void setLazyAssociatedControllers(List<ManagedObject> value) {
		lazyAssociatedControllers = value;
	}

	/**
	 * Reads the collection by name when detached and from the field otherwise. A null result from
	 * either path is replaced by a new empty ArrayList that is also stored in the lazy field, so
	 * callers never get null and a second attached call returns that same list.
	 */
	public List<ManagedObject> getAssociatedControllers() {
		List<ManagedObject> value;
		if (isDetached()) {
			value = 
				(List<ManagedObject>) dereferenceCollection("associatedControllers");
		} else {
			value = getLazyAssociatedControllers();
		}
		if (value==null) {
			value = new ArrayList<ManagedObject>();
			setLazyAssociatedControllers(value);
		}
		return value;
	}

	public void setAssociatedControllers(List<ManagedObject> value) {
		setLazyAssociatedControllers(value);
	}

	/**
	 * Goes through the getter, so it adds to whichever list that getter returns and does not fail
	 * when the field is still null.
	 */
	public void addToAssociatedControllers(ManagedObject value) {
		getAssociatedControllers().add(value);
	}

	public void removeFromAssociatedControllers(ManagedObject value) {
		// List.remove(Object) drops only the first element equal to value and leaves the list
		// unchanged when none matches.
		getAssociatedControllers().remove(value);
	}

	public List<ManagedObject> getLazyAssociatedServiceDomains() {
		return lazyAssociatedServiceDomains;
	}

	public void setLazyAssociatedServiceDomains(List<ManagedObject> value) {
		lazyAssociatedServiceDomains = value;
	}

	public List<ManagedObject> getAssociatedServiceDomains() {
		List<ManagedObject> value;
		if (isDetached()) {
			value = 
				(List<ManagedObject>) dereferenceCollection("associatedServiceDomains");
		} else {
			value = getLazyAssociatedServiceDomains();
		}
		if (value==null) {
			value = new ArrayList<ManagedObject>();
			setLazyAssociatedServiceDomains(value);
		}
		return value;
	}

	public void setAssociatedServiceDomains(List<ManagedObject> value) {
		setLazyAssociatedServiceDomains(value);
	}

	public void addToAssociatedServiceDomains(ManagedObject value) {
		getAssociatedServiceDomains().add(value);
	}

	public void removeFromAssociatedServiceDomains(ManagedObject value) {
		getAssociatedServiceDomains().remove(value);
	}

	public List<ManagedObject> getLazyAssociatedAPs() {
		return lazyAssociatedAPs;
	}

	public void setLazyAssociatedAPs(List<ManagedObject> value) {
		lazyAssociatedAPs = value;
	}

	public List<ManagedObject> getAssociatedAPs() {
		List<ManagedObject> value;
		if (isDetached()) {
			value = 
				(List<ManagedObject>) dereferenceCollection("associatedAPs");
		} else {
			value = getLazyAssociatedAPs();
		}
		if (value==null) {
			value = new ArrayList<ManagedObject>();
			setLazyAssociatedAPs(value);
		}
		return value;
	}

	public void setAssociatedAPs(List<ManagedObject> value) {
		setLazyAssociatedAPs(value);
	}

	public void addToAssociatedAPs(ManagedObject value) {
		getAssociatedAPs().add(value);
	}

	public void removeFromAssociatedAPs(ManagedObject value) {
		getAssociatedAPs().remove(value);
	}

	public List<ManagedObject> getLazyAssociatedChokePoints() {
		return lazyAssociatedChokePoints;
	}

	public void setLazyAssociatedChokePoints(List<ManagedObject> value) {
		lazyAssociatedChokePoints = value;
	}

	public List<ManagedObject> getAssociatedChokePoints() {
		List<ManagedObject> value;
		if (isDetached()) {
			value = 
				(List<ManagedObject>) dereferenceCollection("associatedChokePoints");
		} else {
			value = getLazyAssociatedChokePoints();
		}
		if (value==null) {
			value = new ArrayList<ManagedObject>();
			setLazyAssociatedChokePoints(value);
		}
		return value;
	}

	public void setAssociatedChokePoints(List<ManagedObject> value) {
		setLazyAssociatedChokePoints(value);
	}

	public void addToAssociatedChokePoints(ManagedObject value) {
		getAssociatedChokePoints().add(value);
	}

	public void removeFromAssociatedChokePoints(ManagedObject value) {
		getAssociatedChokePoints().remove(value);
	}

	public List<ManagedObject> getLazyAssociatedSensors() {
		return lazyAssociatedSensors;
	}

	public void setLazyAssociatedSensors(List<ManagedObject> value) {
		lazyAssociatedSensors = value;
	}

	public List<ManagedObject> getAssociatedSensors() {
		List<ManagedObject> value;
		if (isDetached()) {
			value = 
				(List<ManagedObject>) dereferenceCollection("associatedSensors");
		} else {
			value = getLazyAssociatedSensors();
		}
		if (value==null) {
			value = new ArrayList<ManagedObject>();
			setLazyAssociatedSensors(value);
		}
		return value;
	}

	public void setAssociatedSensors(List<ManagedObject> value) {
		setLazyAssociatedSensors(value);
	}

	public void addToAssociatedSensors(ManagedObject value) {
		getAssociatedSensors().add(value);
	}

	public void removeFromAssociatedSensors(ManagedObject value) {
		getAssociatedSensors().remove(value);
	}

	@Override
	public void propagatePartitionMask(PartitionMask value) throws InternalException,
			ObjectNotFoundException, ValidationException {
		// The parent's propagation runs first, and any exception it throws stops the method before
		// this object's mask is changed or saved.
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		// The mask is set before saving so the saved state includes it; the cast on the save
		// result requires saveObject to hand back a WCSPartitionCG or a ClassCastException is
		// thrown.
		final ObjectManager om = ObjectManager.getInstance();
		WCSPartitionCG roundTrip = (WCSPartitionCG)om.saveObject(this);
	}

	@Override
	public String getObjectName() {
		// Joins the class name, a space and the object id, so an object whose id is 42 is named
		// "WCSPartition 42".
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME); // $codepro.audit.disable combineDuplicateStrings
		sb.append(" ");
		sb.append(getObjectId());
		return sb.toString();
	}


}
