/*
 * Holds the persisted state behind the settings: a lazily created list of associated composite
 * report settings, and the string-to-string parameter map the subclass uses for all its
 * properties. The association getter reads a dereferenced collection when detached and otherwise
 * the lazy field, storing a new empty list when either is null so that add and remove always have
 * a list. propagatePartitionMask applies the mask through the superclass, sets it here, then saves
 * the object through ObjectManager.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SimpleReportSettingsCG extends ReportSettings 
{
	public static final String CLASSNAME = "SimpleReportSettings";

	@Override
	public Class<?> getEntityClass()
	{
		// Reports the concrete subclass, not this abstract class, as the entity type.
		return SimpleReportSettings.class;
	}

	//----------------------------------------------------------------------
	protected List<ManagedObject> lazyAssociatedCompositeReportSettings;

	public List<ManagedObject> getLazyAssociatedCompositeReportSettings() 
	{
		return lazyAssociatedCompositeReportSettings;
	}
	public void setLazyAssociatedCompositeReportSettings(
								List<ManagedObject> associatedComponents)
	{
		this.lazyAssociatedCompositeReportSettings = associatedComponents;
	}
	public List<ManagedObject> getAssociatedCompositeReportSettings() 
	{
	   	List list = isDetached() ? 
			   dereferenceCollection(
				   "associatedCompositeReportSettings"): 
			   getLazyAssociatedCompositeReportSettings();
		
		// Creating the list here means addTo and removeFrom never see null.
		if (list == null) 
		{
			list = new ArrayList<ManagedObject>();
			setLazyAssociatedCompositeReportSettings(list);
		}
		return list;
	}

	public void setAssociatedCompositeReportSettings(
					List<ManagedObject> associatedCompositeReportSettings) 
	{
		setLazyAssociatedCompositeReportSettings(associatedCompositeReportSettings);
	}

	public void addToAssociatedCompositeReportSettings(
										ManagedObject item) 
	{
		getAssociatedCompositeReportSettings().add(item);
	}

	public void removeFromAssociatedCompositeReportSettings(
										ManagedObject item) 
	{
		getAssociatedCompositeReportSettings().remove(item);
	}
	/**
	 * Names the backing field, not the property, hence the "lazy" prefix.
	 */
	public static final String ASSOCIATED_COMPOSITE_REPORT_SETTINGS = "lazyAssociatedCompositeReportSettings";
	
	//----------------------------------------------------------------------
	// string -> string

	protected Map<String, String> parameters = null;

	/**
	 * May be null after setParameters(null); the get, put and remove helpers below tolerate that,
	 * while direct callers of this method do not.
	 */
	public Map<String, String> getParameters( ) {
		return parameters;
	}

	public void setParameters( Map<String,String> params ) {
		parameters = params;
	}


	public String getFromParameters( String key ) {
		if (parameters != null) {
			return parameters.get(key);
		}
		return null;
	}
	
	/**
	 * Creates the map on first put, so a null map never blocks writes.
	 */
	public void putInParameters( String key, String val ) {
		if (parameters == null) {
			parameters = new HashMap<String, String>();
		}
		parameters.put( key, val );
	}
	
	public String removeFromParameters( String key ) {
		if (parameters != null) {
			return parameters.remove( key );
		}
		return null;
	}


	public static final String PARAMETERS = "parameters";


	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		super.propagatePartitionMask(partitionMask);
		// The superclass runs first, then the mask is set locally before the save, so the saved
		// state carries the new mask.
		setPartitionMask(partitionMask);
		SimpleReportSettingsCG refreshedObj = (SimpleReportSettingsCG)
			ObjectManager.getInstance().saveObject(this);

	}

	@Override
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append("SimpleReportSettings ");
		// Includes the map's toString, for example "SimpleReportSettings {scopeName=x}".
		sb.append(getParameters());
		return sb.toString();
	}
}
