/*
 * A partition type that adds a list of associated regional Wcses to the attributes it inherits
 * from Partition. The list is read through getAssociatedRegionalWcses, which takes it from
 * dereferenceCollection when detached or from the lazy field otherwise, and which replaces a null
 * with a stored empty list; add and remove go through that getter. propagatePartitionMask runs the
 * superclass step, sets the new mask and saves through the ObjectManager singleton.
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

public abstract class NavigatorPartitionCG extends Partition {
	public static final String CLASSNAME = "NavigatorPartition";


	/**
	 * The collection of associated regionalwcses managed by this navigator partition.
	 */
	protected List<ManagedObject> lazyAssociatedRegionalWcses;


	public static final String ASSOCIATED_REGIONAL_WCSES = "lazyAssociatedRegionalWcses";
	/**
	 * These three constants name attributes not declared in this class, so they refer to fields
	 * inherited from Partition.
	 */
	public static final String PARTITION_ID = "partitionId";
	public static final String PARTITION_NAME = "partitionName";
	public static final String DESCRIPTION = "description";

	@Override
	public Class<?> getEntityClass() {
  	return NavigatorPartition.class;
  }

	public NavigatorPartitionCG()  {
		super();
		// description is not declared here, so this assigns the inherited field after super() has
		// run, replacing whatever value the superclass constructor left in it with an empty
		// string.
		this.description = "";
  }

	public List<ManagedObject> getLazyAssociatedRegionalWcses() {
    return lazyAssociatedRegionalWcses;
  }

	public void setLazyAssociatedRegionalWcses(List<ManagedObject> arg) {
		lazyAssociatedRegionalWcses = arg;
  }

	@SuppressWarnings("unchecked")
  public List<ManagedObject> getAssociatedRegionalWcses() {
    List<ManagedObject> tmpList = null;
  	// Detached objects read the list by the name "associatedRegionalWcses", which differs from the
  	// "lazyAssociatedRegionalWcses" string held in ASSOCIATED_REGIONAL_WCSES.
  	if (isDetached()) {
  		// A detached object cannot lazy-load, so the collection is dereferenced.
  		tmpList = (List<ManagedObject>)dereferenceCollection("associatedRegionalWcses");
  	} else {
  		tmpList = getLazyAssociatedRegionalWcses();
  	}
  	// A null list is replaced by a new ArrayList kept in the lazy field, so repeated calls and the
  	// add and remove helpers all share one instance.
  	if (tmpList == null) {
  		tmpList = new ArrayList<ManagedObject>();
  		setLazyAssociatedRegionalWcses(tmpList);
  	}
		return tmpList;
  }

	public void setAssociatedRegionalWcses(List<ManagedObject> arg) {
		setLazyAssociatedRegionalWcses(arg);
  }

	public void addToAssociatedRegionalWcses(ManagedObject object) {
		getAssociatedRegionalWcses().add(object);
  }

	public void removeFromAssociatedRegionalWcses(ManagedObject object) {
		getAssociatedRegionalWcses().remove(object);
  }

	@Override
	public void propagatePartitionMask(PartitionMask newPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(newPartitionMask);
		setPartitionMask(newPartitionMask);
    NavigatorPartitionCG saved = (NavigatorPartitionCG)ObjectManager.getInstance().saveObject(this);
  }

  @Override
  public String getObjectName() {
  	StringBuilder sb = new StringBuilder();
  	sb.append("Navigator Partition ");
  	// For example, an object id of 3 yields "Navigator Partition 3".
  	sb.append(getObjectId());
  	return sb.toString();
  }
}
