/*
 * Holds a configuration group: its name, mobility settings, country and DCA channel strings,
 * timestamps, audit and enforcement flags, and the lists of controllers that did and did not
 * accept enforcement. Four related collections (switches, template refs, task params, reports)
 * live in lazy list fields and are reached through accessors. These switch to
 * dereferenceCollection when the object is detached and create an empty list when none exists.
 * propagatePartitionMask sets and saves this group's mask, then uses the saved object to find its
 * template refs, task params and reports through ConfigurationService and pushes the same mask
 * down to each. The switches collection is not part of that walk.
 */
package com.cisco.server.managedobjects.grouping;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

public abstract class ConfigGroupCG extends ManagedObject
{
    public static final String CLASSNAME = "ConfigGroup";


// 	CLASS CONSTANTS

     public static final int MAX_LENGTH_GROUP_NAME        =  64;
     /**
      * Mobility group names get half the 64-character limit of group names; neither setter checks
      * length, so both limits are only declared here.
      */
     public static final int MAX_LENGTH_MOBILITY_GROUP_NAME        =  32;

     public static final boolean DEFAULT_IS_MOBILITY_GROUP  = false;
     public static final boolean DEFAULT_IS_CONFIG_AUDIT_SET  = false;
     public static final boolean DEFAULT_IS_ENFORCE_ENABLED  = false;
     /**
      * The controller-list fields start as empty strings rather than null, so their getters return
      * "" until a value is set.
      */
     public static final String DEFAULT_SUCC_ENFORCED_CONTROLLER_LIST  = "";
     public static final String DEFAULT_FAILED_TO_ENFORCE_ON_CONTROLLERS  = "";
     /**
      * RRM starts at 1, unlike the numeric timestamps and the other int fields in this package,
      * which start at 0.
      */
     public static final int DEFAULT_RRM  = 1;

// 	CLASS FIELDS

    protected List<ManagedObject>
    lazySwitches;

    /**
     * The four lazy lists start null. lazySwitches is protected, but this list and the two below
     * are private, so subclasses reach them only through the accessors.
     */
    private List<ManagedObject>
    lazyGroupTemplateRefs;

    private List<ManagedObject>
    lazyConfigGroupTaskParamss;

    private List<ManagedObject>
    lazyConfigGroupReports;


    protected String
    groupName = null;

    protected String
    mobilityGroupName = null;

    /**
     * Starts false, so a new group is not a mobility group until it is set.
     */
    protected boolean
    isMobilityGroup = DEFAULT_IS_MOBILITY_GROUP;

    protected String
    configedCountryStr = null;

    protected boolean
    updateCountry = false;

    protected boolean
    updateDCAChannel = false;

    protected String
    dot11aDcaChannelStr = null;

    protected String
    dot11bDcaChannelStr = null;

    /**
     * Both timestamps start at 0 and change only through their setters.
     */
    protected long
    modifiedOn = 0L;

    protected long
    appliedOn = 0L;

    protected boolean
    isConfigAuditSet = DEFAULT_IS_CONFIG_AUDIT_SET;

    protected boolean
    isEnforceEnabled = DEFAULT_IS_ENFORCE_ENABLED;

    protected String
    succEnforcedControllerList = DEFAULT_SUCC_ENFORCED_CONTROLLER_LIST;

    protected String
    failedToEnforceOnControllers = DEFAULT_FAILED_TO_ENFORCE_ON_CONTROLLERS;

    protected int
    rrm = DEFAULT_RRM;


// 	CLASS ATTRIBUTE NAMES


    public static final String SWITCHES = "lazySwitches";


    /**
     * Collection constants hold the lazy field names. For example, SWITCHES is "lazySwitches", not
     * the "switches" name that getSwitches passes to dereferenceCollection.
     */
    public static final String GROUP_TEMPLATE_REFS = "lazyGroupTemplateRefs";


    public static final String CONFIG_GROUP_TASK_PARAMSS = "lazyConfigGroupTaskParamss";


    public static final String CONFIG_GROUP_REPORTS = "lazyConfigGroupReports";


    /**
     * Scalar attribute names match their field names exactly.
     */
    public static final String GROUP_NAME = "groupName";
    public static final String MOBILITY_GROUP_NAME = "mobilityGroupName";
    public static final String IS_MOBILITY_GROUP = "isMobilityGroup";
    public static final String CONFIGED_COUNTRY_STR = "configedCountryStr";
    public static final String UPDATE_COUNTRY = "updateCountry";
    public static final String UPDATE_DCACHANNEL = "updateDCAChannel";
    public static final String DOT11A_DCA_CHANNEL_STR = "dot11aDcaChannelStr";
    public static final String DOT11B_DCA_CHANNEL_STR = "dot11bDcaChannelStr";
    public static final String MODIFIED_ON = "modifiedOn";
    public static final String APPLIED_ON = "appliedOn";
    public static final String IS_CONFIG_AUDIT_SET = "isConfigAuditSet";
    public static final String IS_ENFORCE_ENABLED = "isEnforceEnabled";
    public static final String SUCC_ENFORCED_CONTROLLER_LIST = "succEnforcedControllerList";
    public static final String FAILED_TO_ENFORCE_ON_CONTROLLERS = "failedToEnforceOnControllers";
    public static final String RRM = "rrm";



////  METHODS


// CONSTRUCTOR


     public ConfigGroupCG()
        {
        }


// PERSISTENCE METHODS


    public
    Class<?>
    getEntityClass ()
        {
        // Returns the fixed ConfigGroup class, so every subclass instance reports the same entity
        // class.
        return ConfigGroup.class;
        }

// ATTRIBUTE: COLLECTION ACCESSORS


     // get raw collection objects (for dereference cases)


    public List<ManagedObject>
    getLazySwitches ()
        {
        // Returns the raw field with no detached check; it may be null if no list has been created
        // yet.
        return lazySwitches;
        }

    public void
    setLazySwitches (List<ManagedObject> objects)
        {
        // Stores the caller's list itself, not a copy, so later changes through either reference
        // are shared.
        lazySwitches = objects;
        }


    public List<ManagedObject>
    getLazyGroupTemplateRefs ()
        {
        return lazyGroupTemplateRefs;
        }

    public void
    setLazyGroupTemplateRefs (List<ManagedObject> objects)
        {
        lazyGroupTemplateRefs = objects;
        }


    public List<ManagedObject>
    getLazyConfigGroupTaskParamss ()
        {
        return lazyConfigGroupTaskParamss;
        }

    public void
    setLazyConfigGroupTaskParamss (List<ManagedObject> objects)
        {
        lazyConfigGroupTaskParamss = objects;
        }


    public List<ManagedObject>
    getLazyConfigGroupReports ()
        {
        return lazyConfigGroupReports;
        }

    public void
    setLazyConfigGroupReports (List<ManagedObject> objects)
        {
        lazyConfigGroupReports = objects;
        }


     // Attribute: Switch


    public List<ManagedObject>
    getSwitches ()
        {
        List<ManagedObject> list = null;

        // A detached object reads its switches through dereferenceCollection under the name
        // "switches"; an attached one reads the field directly.
        if (isDetached ())
            list = dereferenceCollection ("switches");
        else
           list = getLazySwitches ();

        // A null list from either source is replaced by a new empty list, which is also stored.
        // Later calls on an attached object therefore return that same list, and adds to it stay
        // in the field.
        if (list == null)
            {
               list = new ArrayList<ManagedObject> ();
               setLazySwitches (list);
            }

        return (list);
        }


    public void
    setSwitches (List<ManagedObject> objects)
        {
        // Null is accepted here; the next getSwitches call replaces it with an empty list.
        setLazySwitches (objects);
        }


    public void
    addToSwitches (ManagedObject obj)
        {
        // Going through getSwitches means a null field never causes a NullPointerException. When
        // the list is the ArrayList created above, adding the same object twice keeps both
        // entries.
        getSwitches ().add (obj);
        }


    public void
    removeFromSwitches (ManagedObject obj)
        {
        // List.remove drops only the first equal element and leaves the list unchanged when the
        // object is absent.
        getSwitches ().remove (obj);
        }


     // Attribute: Group Template Ref


    public List<ManagedObject>
    getGroupTemplateRefs ()
        {
        List<ManagedObject> list = null;

        // Same pattern as getSwitches, but the detached lookup name is "GroupTemplateRefs", with a
        // capital G.
        if (isDetached ())
            list = dereferenceCollection ("GroupTemplateRefs");
        else
           list = getLazyGroupTemplateRefs ();

        // Creating and storing an empty list keeps addToGroupTemplateRefs from failing on a null
        // field.
        if (list == null)
            {
               list = new ArrayList<ManagedObject> ();
               setLazyGroupTemplateRefs (list);
            }

        return (list);
        }


    public void
    setGroupTemplateRefs (List<ManagedObject> objects)
        {
        setLazyGroupTemplateRefs (objects);
        }


    public void
    addToGroupTemplateRefs (ManagedObject obj)
        {
        getGroupTemplateRefs ().add (obj);
        }


    public void
    removeFromGroupTemplateRefs (ManagedObject obj)
        {
        getGroupTemplateRefs ().remove (obj);
        }


     // Attribute: Config Group Task Params


    public List<ManagedObject>
    getConfigGroupTaskParamss ()
        {
        List<ManagedObject> list = null;

        // The detached lookup uses the name "ConfigGroupTaskParamss".
        if (isDetached ())
            list = dereferenceCollection ("ConfigGroupTaskParamss");
        else
           list = getLazyConfigGroupTaskParamss ();

        // Same null rule: an empty list is created and stored, so later calls share it.
        if (list == null)
            {
               list = new ArrayList<ManagedObject> ();
               setLazyConfigGroupTaskParamss (list);
            }

        return (list);
        }


    public void
    setConfigGroupTaskParamss (List<ManagedObject> objects)
        {
        setLazyConfigGroupTaskParamss (objects);
        }


    public void
    addToConfigGroupTaskParamss (ManagedObject obj)
        {
        getConfigGroupTaskParamss ().add (obj);
        }


    public void
    removeFromConfigGroupTaskParamss (ManagedObject obj)
        {
        getConfigGroupTaskParamss ().remove (obj);
        }


     // Attribute: Config Group Report


    public List<ManagedObject>
    getConfigGroupReports ()
        {
        List<ManagedObject> list = null;

        // The detached lookup uses the name "ConfigGroupReports".
        if (isDetached ())
            list = dereferenceCollection ("ConfigGroupReports");
        else
           list = getLazyConfigGroupReports ();

        // Same null rule as the other collection getters.
        if (list == null)
            {
               list = new ArrayList<ManagedObject> ();
               setLazyConfigGroupReports (list);
            }

        return (list);
        }


    public void
    setConfigGroupReports (List<ManagedObject> objects)
        {
        setLazyConfigGroupReports (objects);
        }


    public void
    addToConfigGroupReports (ManagedObject obj)
        {
        getConfigGroupReports ().add (obj);
        }


    public void
    removeFromConfigGroupReports (ManagedObject obj)
        {
        getConfigGroupReports ().remove (obj);
        }


// ATTRIBUTE ACCESS METHODS


     // Attribute: groupName
     

    public String
    getGroupName ()
        {
        return groupName;
        }

    public void
    setGroupName (String val)
        {
        groupName = val;
        }
        


     // Attribute: mobilityGroupName
     

    public String
    getMobilityGroupName ()
        {
        return mobilityGroupName;
        }

    public void
    setMobilityGroupName (String val)
        {
        mobilityGroupName = val;
        }
        


     // Attribute: isMobilityGroup
     

    public boolean
    getIsMobilityGroup ()
        {
        return isMobilityGroup;
        }

    public void
    setIsMobilityGroup (boolean val)
        {
        isMobilityGroup = val;
        }
        


     // Attribute: configedCountryStr
     

    public String
    getConfigedCountryStr ()
        {
        return configedCountryStr;
        }

    public void
    setConfigedCountryStr (String val)
        {
        configedCountryStr = val;
        }
        


     // Attribute: updateCountry
     

    public boolean
    getUpdateCountry ()
        {
        return updateCountry;
        }

    public void
    setUpdateCountry (boolean val)
        {
        updateCountry = val;
        }
        


     // Attribute: updateDCAChannel
     

    public boolean
    getUpdateDCAChannel ()
        {
        return updateDCAChannel;
        }

    public void
    setUpdateDCAChannel (boolean val)
        {
        updateDCAChannel = val;
        }
        


     // Attribute: dot11aDcaChannelStr
     

    public String
    getDot11aDcaChannelStr ()
        {
        return dot11aDcaChannelStr;
        }

    public void
    setDot11aDcaChannelStr (String val)
        {
        dot11aDcaChannelStr = val;
        }
        


     // Attribute: dot11bDcaChannelStr
     

    public String
    getDot11bDcaChannelStr ()
        {
        return dot11bDcaChannelStr;
        }

    public void
    setDot11bDcaChannelStr (String val)
        {
        dot11bDcaChannelStr = val;
        }
        


     // Attribute: modifiedOn
     

    public long
    getModifiedOn ()
        {
        return modifiedOn;
        }

    public void
    setModifiedOn (long val)
        {
        modifiedOn = val;
        }
        


     // Attribute: appliedOn
     

    public long
    getAppliedOn ()
        {
        return appliedOn;
        }

    public void
    setAppliedOn (long val)
        {
        appliedOn = val;
        }
        


     // Attribute: isConfigAuditSet
     

    public boolean
    getIsConfigAuditSet ()
        {
        return isConfigAuditSet;
        }

    public void
    setIsConfigAuditSet (boolean val)
        {
        isConfigAuditSet = val;
        }
        


     // Attribute: isEnforceEnabled
     

    public boolean
    getIsEnforceEnabled ()
        {
        return isEnforceEnabled;
        }

    public void
    setIsEnforceEnabled (boolean val)
        {
        isEnforceEnabled = val;
        }
        


     // Attribute: succEnforcedControllerList
     

    public String
    getSuccEnforcedControllerList ()
        {
        return succEnforcedControllerList;
        }

    public void
    setSuccEnforcedControllerList (String val)
        {
        succEnforcedControllerList = val;
        }
        


     // Attribute: failedToEnforceOnControllers
     

    public String
    getFailedToEnforceOnControllers ()
        {
        return failedToEnforceOnControllers;
        }

    public void
    setFailedToEnforceOnControllers (String val)
        {
        failedToEnforceOnControllers = val;
        }
        


     // Attribute: rrm
     

    public int
    getRrm ()
        {
        return rrm;
        }

    public void
    setRrm (int val)
        {
        rrm = val;
        }
        


// PARTITION PROPAGATION

 
    public void
    propagatePartitionMask (PartitionMask mask)
                throws InternalException, 
                       ObjectNotFoundException,  
                       ValidationException
        {
        // The inherited propagation runs first, before this group's mask is set and saved.
        super.propagatePartitionMask (mask);

        setPartitionMask (mask);
        // The object returned by saveObject, not this, is the parent used to look up children
        // below.
        ConfigGroupCG entity = 
                   (ConfigGroupCG) ObjectManager.getInstance ().saveObject (this);

        // Each of the three child types is fetched from ConfigurationService and given the same
        // mask. Template refs come first, then task params, then reports.
        for (GroupTemplateRef groupTemplateRef : 
                         ConfigurationService.getInstance ().getChildrenObjects (
                                entity, GroupTemplateRef.class))
            groupTemplateRef.propagatePartitionMask (mask);
        for (ConfigGroupTaskParams configGroupTaskParams : 
                         ConfigurationService.getInstance ().getChildrenObjects (
                                entity, ConfigGroupTaskParams.class))
            configGroupTaskParams.propagatePartitionMask (mask);
        // An exception from any child ends the walk, so this group and the children handled before
        // it keep the new mask while the rest do not.
        for (ConfigGroupReport configGroupReport : 
                         ConfigurationService.getInstance ().getChildrenObjects (
                                entity, ConfigGroupReport.class))
            configGroupReport.propagatePartitionMask (mask);
        }

    
// NAMING METHOD


    public
    String
    getObjectName ()
        {
        StringBuilder buff = new StringBuilder ();

        buff.append ("Config Group ");
        // If groupName is null, StringBuilder appends the text "null", giving "Config Group null".
        buff.append (this.getGroupName ());

        return (buff.toString ());
        }

    }
