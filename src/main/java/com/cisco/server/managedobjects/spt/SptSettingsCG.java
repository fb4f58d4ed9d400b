/*
 * Holds the persisted settings record of the type named SptSettings as an abstract ManagedObject
 * and reports SptSettings as its entity class. It carries on/off switches for the search options,
 * two exclude-list strings and four integer limits, all exposed through plain getters and setters.
 * Callers change fields through the setters, and nothing is written until propagatePartitionMask
 * runs. That method first hands the mask to the superclass, then stamps it on this object, then
 * saves the object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.spt;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * @see SptSettings
 */
public abstract class SptSettingsCG extends ManagedObject
{
	// static constants for base entity class and default values of attributes
	public static final String CLASSNAME = "SptSettings";
	/**
	 * Every boolean default is true, and these constants are the field initializers, so a freshly
	 * constructed instance has all six options switched on until a setter or loaded data says
	 * otherwise.
	 */
	public static final boolean DEFAULT_OUI_SEARCH = true;
	public static final boolean DEFAULT_EXCLUDE_TRUNK_PORTS = true;
	public static final boolean DEFAULT_PLUS_ONE_MINUS_ONE_SEARCH = true;
	public static final boolean DEFAULT_ROGUE_CLIENTS_SEARCH = true;
	public static final boolean DEFAULT_STOP_ON_FIRST_MATCH = true;
	public static final boolean DEFAULT_CHECK_DEVICE_CAPABILITIES = true;

	// member fields of the class
	protected boolean ouiSearch = DEFAULT_OUI_SEARCH;
	/**
	 * Has no default constant and starts as null, so readers of getSwitchExcludeList must handle
	 * null as well as any string a caller stored.
	 */
	protected String switchExcludeList = null;
	protected boolean excludeTrunkPorts = DEFAULT_EXCLUDE_TRUNK_PORTS;
	protected boolean plusOneMinusOneSearch = DEFAULT_PLUS_ONE_MINUS_ONE_SEARCH;
	protected boolean rogueClientsSearch = DEFAULT_ROGUE_CLIENTS_SEARCH;
	/**
	 * The integer limits have no default constants and start at 0; their setters store any int,
	 * including zero or negative values, without a range check.
	 */
	protected int maxHopCount = 0;
	protected boolean stopOnFirstMatch = DEFAULT_STOP_ON_FIRST_MATCH;
	protected int traceRogueApMaxThread = 0;
	protected int traceRogueApMaxQueueSize = 0;
	protected int switchTaskMaxThread = 0;
	protected boolean checkDeviceCapabilities = DEFAULT_CHECK_DEVICE_CAPABILITIES;
	protected String vendorExcludeList = null;

	// attribute name constants
	public static final String OUI_SEARCH = "ouiSearch";
	/**
	 * Each attribute name string is spelled exactly like its field, so renaming a field without
	 * changing its constant breaks any lookup that goes by attribute name.
	 */
	public static final String SWITCH_EXCLUDE_LIST = "switchExcludeList";
	public static final String EXCLUDE_TRUNK_PORTS = "excludeTrunkPorts";
	public static final String PLUS_ONE_MINUS_ONE_SEARCH = "plusOneMinusOneSearch";
	public static final String ROGUE_CLIENTS_SEARCH = "rogueClientsSearch";
	public static final String MAX_HOP_COUNT = "maxHopCount";
	public static final String STOP_ON_FIRST_MATCH = "stopOnFirstMatch";
	public static final String TRACE_ROGUE_AP_MAX_THREAD = "traceRogueApMaxThread";
	public static final String TRACE_ROGUE_AP_MAX_QUEUE_SIZE = "traceRogueApMaxQueueSize";
	public static final String SWITCH_TASK_MAX_THREAD = "switchTaskMaxThread";
	public static final String CHECK_DEVICE_CAPABILITIES = "checkDeviceCapabilities";
	public static final String VENDOR_EXCLUDE_LIST = "vendorExcludeList";

	/**
	 * Constructor method.
	 */
	public SptSettingsCG()
	{
	}
	
	/**
	 * Returns the entity class that maps to this object.
	 * @return entity class
	 */
	public Class<?> getEntityClass()
	{ 
		// Returns the SptSettings class literal rather than this abstract class, which matches the
		// CLASSNAME string above.
		return SptSettings.class; 
	}

	/**
	 * Returns value of ouiSearch.
	 * @return ouiSearch value
	 */
	public boolean getOuiSearch()
	{
		return ouiSearch;
	}
	
	/**
	 * Sets value of attribute ouiSearch.
	 * @param ouiSearch value to set.
	 */
	public void setOuiSearch( boolean ouiSearch )
	{
		// Like every setter here, it only assigns the field; it neither validates nor saves, so
		// the change stays in memory until a save such as the one in propagatePartitionMask.
		this.ouiSearch = ouiSearch;
	}

	/**
	 * Returns value of switchExcludeList.
	 * @return switchExcludeList value
	 */
	public String getSwitchExcludeList()
	{
		return switchExcludeList;
	}
	
	/**
	 * Sets value of attribute switchExcludeList.
	 * @param switchExcludeList value to set.
	 */
	public void setSwitchExcludeList( String switchExcludeList )
	{
		// The string is stored as given, null included.
		this.switchExcludeList = switchExcludeList;
	}

	/**
	 * Returns value of excludeTrunkPorts.
	 * @return excludeTrunkPorts value
	 */
	public boolean getExcludeTrunkPorts()
	{
		return excludeTrunkPorts;
	}
	
	/**
	 * Sets value of attribute excludeTrunkPorts.
	 * @param excludeTrunkPorts value to set.
	 */
	public void setExcludeTrunkPorts( boolean excludeTrunkPorts )
	{
		this.excludeTrunkPorts = excludeTrunkPorts;
	}

	/**
	 * Returns value of plusOneMinusOneSearch.
	 * @return plusOneMinusOneSearch value
	 */
	public boolean getPlusOneMinusOneSearch()
	{
		return plusOneMinusOneSearch;
	}
	
	/**
	 * Sets value of attribute plusOneMinusOneSearch.
	 * @param plusOneMinusOneSearch value to set.
	 */
	public void setPlusOneMinusOneSearch( boolean plusOneMinusOneSearch )
	{
		this.plusOneMinusOneSearch = plusOneMinusOneSearch;
	}

	/**
	 * Returns value of rogueClientsSearch.
	 * @return rogueClientsSearch value
	 */
	public boolean getRogueClientsSearch()
	{
		return rogueClientsSearch;
	}
	
	/**
	 * Sets value of attribute rogueClientsSearch.
	 * @param rogueClientsSearch value to set.
	 */
	public void setRogueClientsSearch( boolean rogueClientsSearch )
	{
		this.rogueClientsSearch = rogueClientsSearch;
	}

	/**
	 * Returns value of maxHopCount.
	 * @return maxHopCount value
	 */
	public int getMaxHopCount()
	{
		return maxHopCount;
	}
	
	/**
	 * Sets value of attribute maxHopCount.
	 * @param maxHopCount value to set.
	 */
	public void setMaxHopCount( int maxHopCount )
	{
		// Accepts any int; a value of 0 is simply the initial value and gets no special handling
		// in this class.
		this.maxHopCount = maxHopCount;
	}

	/**
	 * Returns value of stopOnFirstMatch.
	 * @return stopOnFirstMatch value
	 */
	public boolean getStopOnFirstMatch()
	{
		return stopOnFirstMatch;
	}
	
	/**
	 * Sets value of attribute stopOnFirstMatch.
	 * @param stopOnFirstMatch value to set.
	 */
	public void setStopOnFirstMatch( boolean stopOnFirstMatch )
	{
		this.stopOnFirstMatch = stopOnFirstMatch;
	}

	/**
	 * Returns value of traceRogueApMaxThread.
	 * @return traceRogueApMaxThread value
	 */
	public int getTraceRogueApMaxThread()
	{
		return traceRogueApMaxThread;
	}
	
	/**
	 * Sets value of attribute traceRogueApMaxThread.
	 * @param traceRogueApMaxThread value to set.
	 */
	public void setTraceRogueApMaxThread( int traceRogueApMaxThread )
	{
		// The three thread and queue limits share the same rule: plain assignment, no bounds,
		// initial value 0.
		this.traceRogueApMaxThread = traceRogueApMaxThread;
	}

	/**
	 * Returns value of traceRogueApMaxQueueSize.
	 * @return traceRogueApMaxQueueSize value
	 */
	public int getTraceRogueApMaxQueueSize()
	{
		return traceRogueApMaxQueueSize;
	}
	
	/**
	 * Sets value of attribute traceRogueApMaxQueueSize.
	 * @param traceRogueApMaxQueueSize value to set.
	 */
	public void setTraceRogueApMaxQueueSize( int traceRogueApMaxQueueSize )
	{
		this.traceRogueApMaxQueueSize = traceRogueApMaxQueueSize;
	}

	/**
	 * Returns value of switchTaskMaxThread.
	 * @return switchTaskMaxThread value
	 */
	public int getSwitchTaskMaxThread()
	{
		return switchTaskMaxThread;
	}
	
	/**
	 * Sets value of attribute switchTaskMaxThread.
	 * @param switchTaskMaxThread value to set.
	 */
	public void setSwitchTaskMaxThread( int switchTaskMaxThread )
	{
		this.switchTaskMaxThread = switchTaskMaxThread;
	}

	/**
	 * Returns value of checkDeviceCapabilities.
	 * @return checkDeviceCapabilities value
	 */
	public boolean getCheckDeviceCapabilities()
	{
		return checkDeviceCapabilities;
	}
	
	/**
	 * Sets value of attribute checkDeviceCapabilities.
	 * @param checkDeviceCapabilities value to set.
	 */
	public void setCheckDeviceCapabilities( boolean checkDeviceCapabilities )
	{
		this.checkDeviceCapabilities = checkDeviceCapabilities;
	}

	/**
	 * Returns value of vendorExcludeList.
	 * @return vendorExcludeList value
	 */
	public String getVendorExcludeList()
	{
		return vendorExcludeList;
	}
	
	/**
	 * Sets value of attribute vendorExcludeList.
	 * @param vendorExcludeList value to set.
	 */
	public void setVendorExcludeList( String vendorExcludeList )
	{
		// Stored as given, null included, and it starts as null just like switchExcludeList.
		this.vendorExcludeList = vendorExcludeList;
	}


	/**
	 * Propagates the partition mask to this object and saves it.
	 */
	public void propagatePartitionMask( PartitionMask pmask ) 
		throws InternalException, 
			   ObjectNotFoundException, 
			   ValidationException
	{
		// The superclass runs first, so whatever it does with the mask is finished before this
		// object's own mask is replaced and saved.
		super.propagatePartitionMask( pmask );
		// The mask is set before the save below, which is what makes the new mask part of the
		// persisted state.
		setPartitionMask( pmask );
		// Persists this object through the ObjectManager singleton; the declared
		// InternalException, ObjectNotFoundException and ValidationException propagate to the
		// caller, leaving the mask already set in memory.
		SptSettingsCG cpy = (SptSettingsCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Returns a name of this object used for logging/debugging/error reporting
	 * purposes.
	 * @return string containing selected values.
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		// Uses only the object id and no attribute values; for example, an id of 42 gives
		// "SptSettings 42".
		sb.append("SptSettings ").append( getObjectId() );
		return sb.toString();
	}

}
