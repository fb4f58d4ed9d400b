/*
 * Holds the eight rogue-policy settings of a template and stamps them onto per-switch RoguePolicy
 * objects. The getters and setters store values exactly as given, with no range or enumeration
 * checks. buildInstanceForContainer creates a fresh RoguePolicy for a switch.
 * rebuildSingleInstanceForContainer rewrites the RoguePolicy already under a switch, and
 * reApplyTemplateToInstance rewrites an instance the caller supplies. All three read the same
 * eight attributes through the getters and set compliance state 2 on the target.
 * propagatePartitionMask updates this template's mask and saves the template through
 * ObjectManager.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

/**
 * Contains getters and setters for the attributes of the
 * <b>RoguePolicyTemplate</b> object.
 */
public abstract class RoguePolicyTemplateCG extends TemplateObject {

    /** The string constant that defines the CLASSNAME. */
    public static final String CLASSNAME = "RoguePolicyTemplate";
    
    /**
     * Equal to ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_DISABLE, so a new template starts with
     * location discovery set to Disable. This enumeration starts at 0, unlike the auto-contain
     * enumerations below, which start at 1.
     */
    public static final int DEFAULT_ROGUE_LOCATION_DISCOVERY_PROTOCOL = 0;

    /** The Enumeration value 0, indicating the name Disable */
    public static final int ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_DISABLE = 0;

    /** The Enumeration value 1, indicating the name All-APs */
    public static final int ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_ALL_APS = 1;

    /** The Enumeration value 2, indicating the name Monitor-mode-APs */
    public static final int ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_MONITOR_MODE_APS = 2;

    /** The number of values in this Enumeration. */
    public static final int ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL__COUNT = 3;
    
    /**
     * Bounds for rogueApFlushInterval, declared as long while the field and its setter use int;
     * setRogueApFlushInterval stores its argument as given without consulting them.
     */
    public static final long MIN_ROGUE_AP_FLUSH_INTERVAL = 240l;
    public static final long MAX_ROGUE_AP_FLUSH_INTERVAL = 3600l;

    /**
     * Matches ENUM_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA_DISABLE (0), so validation of rogue clients
     * against AAA starts disabled.
     */
    public static final int DEFAULT_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA = 0;

    /** The Enumeration value 0, indicating the name Disable */
    public static final int ENUM_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA_DISABLE = 0;

    /** The Enumeration value 1, indicating the name Enable */
    public static final int ENUM_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA_ENABLE = 1;

    /** The number of values in this Enumeration. */
    public static final int ENUM_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA__COUNT = 2;
    
    /**
     * AdhocNetworks is a plain boolean rather than an enumeration, and a new template starts with
     * it true.
     */
    public static final boolean DEFAULT_ADHOC_NETWORKS = true;
    
    /**
     * The auto-contain enumerations start at 1: 1 is Disable and 2 is Enable, so this default of 1
     * starts the setting disabled, and 0 is not one of the listed values.
     */
    public static final int DEFAULT_ROGUE_ON_WIRE_AUTO_CONTAIN = 1;
    /** The Enumeration value 1, indicating the name Disable */
    public static final int ENUM_ROGUE_ON_WIRE_AUTO_CONTAIN_DISABLE = 1;

    /** The Enumeration value 2, indicating the name Enable */
    public static final int ENUM_ROGUE_ON_WIRE_AUTO_CONTAIN_ENABLE = 2;

    /** The number of values in this Enumeration. */
    public static final int ENUM_ROGUE_ON_WIRE_AUTO_CONTAIN__COUNT = 2;
    
    /**
     * Default 1 is ENUM_ADHOC_ROGUE_AUTO_CONTAIN_DISABLE, so ad hoc rogue containment starts
     * disabled.
     */
    public static final int DEFAULT_ADHOC_ROGUE_AUTO_CONTAIN = 1;
    /** The Enumeration value 1, indicating the name Disable */
    public static final int ENUM_ADHOC_ROGUE_AUTO_CONTAIN_DISABLE = 1;

    /** The Enumeration value 2, indicating the name Enable */
    public static final int ENUM_ADHOC_ROGUE_AUTO_CONTAIN_ENABLE = 2;

    /** The number of values in this Enumeration. */
    public static final int ENUM_ADHOC_ROGUE_AUTO_CONTAIN__COUNT = 2;
    
    /**
     * Default 1 is ENUM_USE_OUR_SSID_AUTO_CONTAIN_DISABLE, following the same 1/2 scheme.
     */
    public static final int DEFAULT_USE_OUR_SSID_AUTO_CONTAIN = 1;
    /** The Enumeration value 1, indicating the name Disable */
    public static final int ENUM_USE_OUR_SSID_AUTO_CONTAIN_DISABLE = 1;

    /** The Enumeration value 2, indicating the name Enable */
    public static final int ENUM_USE_OUR_SSID_AUTO_CONTAIN_ENABLE = 2;

    /** The number of values in this Enumeration. */
    public static final int ENUM_USE_OUR_SSID_AUTO_CONTAIN__COUNT = 2;
    
    /**
     * Default 1 is the Disable value declared just below.
     */
    public static final int DEFAULT_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN = 1;
    /** The Enumeration value 1, indicating the name Disable */
    public static final int ENUM_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN_DISABLE = 1;

    /**
     * Value 2 means Enable, matching the other auto-contain enumerations.
     */
    public static final int ENUM_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN_ENABLE = 2;

    /**
     * Two values, 1 and 2. Because the list starts at 1, the count equals the largest value rather
     * than one past it.
     */
    public static final int ENUM_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN__COUNT = 2;
       
    /** The rogueLocationDiscoveryProtocol attribute. */
    protected int rogueLocationDiscoveryProtocol = DEFAULT_ROGUE_LOCATION_DISCOVERY_PROTOCOL;
     
    /**
     * Starts at 0, which lies below MIN_ROGUE_AP_FLUSH_INTERVAL. A template keeps that 0 until
     * setRogueApFlushInterval is called, and the three copy methods pass it on unchanged.
     */
    protected int rogueApFlushInterval = 0;
    /**
     * Holds one of the ENUM_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA_ values by convention, but the
     * setter accepts any int.
     */
    protected int validateRogueClientsAgainstAAA = DEFAULT_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA;

    /** The AdhocNetworks attribute. */
    protected boolean AdhocNetworks = DEFAULT_ADHOC_NETWORKS;
    /**
     * This and the three auto-contain fields below hold 1 (Disable) or 2 (Enable) by convention,
     * and each starts at 1.
     */
    protected int rogueOnWireAutoContain = DEFAULT_ROGUE_ON_WIRE_AUTO_CONTAIN;

    protected int adhocRogueAutoContain = DEFAULT_ADHOC_ROGUE_AUTO_CONTAIN;

    protected int useOurSsidAutoContain = DEFAULT_USE_OUR_SSID_AUTO_CONTAIN;

    protected int validClientOnRogueApAutoContain = DEFAULT_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN;
   

    /** The attribute name for the rogueLocationDiscoveryProtocol attribute. */
    public static final String ROGUE_LOCATION_DISCOVERY_PROTOCOL = "rogueLocationDiscoveryProtocol";

    /** The attribute name for the rogueApFlushInterval attribute. */
    public static final String ROGUE_AP_FLUSH_INTERVAL = "rogueApFlushInterval";

    /** The attribute name for the validateRogueClientsAgainstAAA attribute. */
    public static final String VALIDATE_ROGUE_CLIENTS_AGAINST_AAA = "validateRogueClientsAgainstAAA";

    /** The attribute name for the AdhocNetworks attribute. */
    public static final String ADHOC_NETWORKS = "AdhocNetworks";


    /** The attribute name for the rogueOnWireAutoContain attribute. */
    public static final String ROGUE_ON_WIRE_AUTO_CONTAIN = "rogueOnWireAutoContain";

    /** The attribute name for the adhocRogueAutoContain attribute. */
    public static final String ADHOC_ROGUE_AUTO_CONTAIN = "adhocRogueAutoContain";

    /** The attribute name for the useOurSsidAutoContain attribute. */
    public static final String USE_OUR_SSID_AUTO_CONTAIN = "useOurSsidAutoContain";

    /** The attribute name for the validClientOnRogueApAutoContain attribute. */
    public static final String VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN = "validClientOnRogueApAutoContain";

    


    /**
     * Constructor.
     */
    public RoguePolicyTemplateCG() {
    }

    /**
     * Names RoguePolicyTemplate, not this abstract class, as the entity class.
     */
    @Override
    public Class<?> getEntityClass() {
    	return RoguePolicyTemplate.class;
    }

    /**
     * Get the <b>rogueLocationDiscoveryProtocol</b> attribute of this
     * <b>RoguePolicyTemplate</b> object.
     *
     * @return The value of the rogueLocationDiscoveryProtocol attribute.  
     *          Should be one of the following: 
     *          ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_DISABLE,
     *          ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_ALL_APS,
     *          ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_MONITOR_MODE_APS
     */
    public int getRogueLocationDiscoveryProtocol() {
        return rogueLocationDiscoveryProtocol;
    }
    
    /**
     * Set the <b>rogueLocationDiscoveryProtocol</b> attribute for this
     * <b>RoguePolicyTemplate</b> object.
     * 
     * Code that calls this method should use the constants that start with ENUM_.
     *     api field type is enum and allowed values are as follows 
     *     - Disable   valued as ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_DISABLE
     *     - All-APs   valued as ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_ALL_APS
     *     - Monitor-mode-APs   valued as ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_MONITOR_MODE_APS
     * @param rogueLocationDiscoveryProtocol The value to set for the 
     *      rogueLocationDiscoveryProtocol attribute.
     */
    public void setRogueLocationDiscoveryProtocol(int rogueLocationDiscoveryProtocol) {
        this.rogueLocationDiscoveryProtocol = rogueLocationDiscoveryProtocol;
    }
    
    /**
     * The copy methods read the interval through this getter, so an override in a subclass changes
     * the value pushed to every RoguePolicy.
     */
    public int getRogueApFlushInterval()
    {
      return this.rogueApFlushInterval;
    }

    /**
     * Stores the interval as given, so a value outside 240..3600 is kept and later copied to each
     * RoguePolicy built from this template.
     */
    public void setRogueApFlushInterval(int interval) {
    	this.rogueApFlushInterval = interval;
    }

    public int getValidateRogueClientsAgainstAAA()
    {
      return this.validateRogueClientsAgainstAAA;
    }
    /**
     * Any int is kept; by convention only 0 (Disable) and 1 (Enable) are used.
     */
    public void setValidateRogueClientsAgainstAAA(int validate) {
    	this.validateRogueClientsAgainstAAA = validate;
    }

    /**
     * Get the <b>AdhocNetworks</b> attribute of this
     * <b>RoguePolicyTemplate</b> object.
     *
     * @return The value of the AdhocNetworks attribute.  
     */
    public boolean getAdhocNetworks() {
        return AdhocNetworks;
    }
    
    /**
     * Set the <b>AdhocNetworks</b> attribute for this
     * <b>RoguePolicyTemplate</b> object.
     * 
     * 
     * @param AdhocNetworks The value to set for the 
     *      AdhocNetworks attribute.
     */
    public void setAdhocNetworks(boolean AdhocNetworks) {
        this.AdhocNetworks = AdhocNetworks;
    }
    
    /**
     * Like the other getters, this is what the copy methods call, so overriding it alters what
     * reaches the RoguePolicy objects.
     */
    public int getRogueOnWireAutoContain()
    {
      return this.rogueOnWireAutoContain;
    }

    public void setRogueOnWireAutoContain(int containment) {
    	this.rogueOnWireAutoContain = containment;
    }

    public int getAdhocRogueAutoContain()
    {
      return this.adhocRogueAutoContain;
    }

    public void setAdhocRogueAutoContain(int containment) {
    	this.adhocRogueAutoContain = containment;
    }

    public int getUseOurSsidAutoContain()
    {
      return this.useOurSsidAutoContain;
    }

    public void setUseOurSsidAutoContain(int containment) {
    	this.useOurSsidAutoContain = containment;
    }

    public int getValidClientOnRogueApAutoContain()
    {
      return this.validClientOnRogueApAutoContain;
    }

    public void setValidClientOnRogueApAutoContain(int containment) {
    	this.validClientOnRogueApAutoContain = containment;
    }

    

    /**
     * Runs the superclass propagation first, then sets this object's own mask and saves it, so the
     * saved state carries the new mask. The save may throw any of the declared exceptions.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RoguePolicyTemplateCG ret = (RoguePolicyTemplateCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns true, declaring one instance of this template per container.
     * rebuildSingleInstanceForContainer follows that by reusing the switch's existing RoguePolicy
     * child instead of creating one.
     */
    @Override
    public boolean allowedSingleInstanceInContainer()
    {
        return true;
    }

    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch swtch) throws InternalException, ObjectNotFoundException
    {
        // Looks up the switch's existing child named RoguePolicy and casts it; a lookup failure
        // surfaces as the declared ObjectNotFoundException.
        final RoguePolicy rp = (RoguePolicy)ConfigurationService.getInstance()
                                                                       .getChildObject(swtch, "RoguePolicy");
        // Links the existing policy to this template before its settings are overwritten, so
        // afterwards the policy carries this template's values and reference.
        rp.setTemplate(this);
        // Compliance state 2 is the same value the other two copy methods set.
        rp.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The eight attributes copied here must match those in reApplyTemplateToInstance and
        // buildInstanceForContainer; a new attribute has to be added to all three.
        rp.setRogueLocationDiscoveryProtocol(getRogueLocationDiscoveryProtocol());
        rp.setRogueApFlushInterval(getRogueApFlushInterval());
        rp.setValidateRogueClientsAgainstAAA(getValidateRogueClientsAgainstAAA());
        rp.setAdhocNetworks(getAdhocNetworks());
        rp.setRogueOnWireAutoContain(getRogueOnWireAutoContain());
        rp.setAdhocRogueAutoContain(getAdhocRogueAutoContain());
        rp.setUseOurSsidAutoContain(getUseOurSsidAutoContain());
        rp.setValidClientOnRogueApAutoContain(getValidClientOnRogueApAutoContain());
        // Only a policy in provision state 2 moves to 3; any other state is left alone. For
        // example, a policy in state 1 still has state 1 after the rebuild.
        if (rp.getProvisionState() == 2) {
            rp.setProvisionState(3);
        }
        // Returns the same object fetched from the switch, now changed in memory; this method does
        // not save it.
        return rp;
    }

    /**
     * Performs the same copy as rebuildSingleInstanceForContainer, but on an instance the caller
     * supplies and without setting the template link. The cast throws ClassCastException if the
     * instance is not a RoguePolicy.
     */
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
    {
        final RoguePolicy rp = (RoguePolicy) instance;
        rp.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        rp.setRogueLocationDiscoveryProtocol(getRogueLocationDiscoveryProtocol());
        rp.setRogueApFlushInterval(getRogueApFlushInterval());
        rp.setValidateRogueClientsAgainstAAA(getValidateRogueClientsAgainstAAA());
        rp.setAdhocNetworks(getAdhocNetworks());
        rp.setRogueOnWireAutoContain(getRogueOnWireAutoContain());
        rp.setAdhocRogueAutoContain(getAdhocRogueAutoContain());
        rp.setUseOurSsidAutoContain(getUseOurSsidAutoContain());
        rp.setValidClientOnRogueApAutoContain(getValidClientOnRogueApAutoContain());
        // The same state 2 to 3 step as in the rebuild path; other provision states are kept.
        if (rp.getProvisionState() == 2) {
            rp.setProvisionState(3);
        }
    }

    /**
     * Builds a new RoguePolicy for a switch. The parent, device address and partition mask come
     * from the switch, and the settings come from this template. Unlike the rebuild and re-apply
     * paths, it does not touch the provision state.
     */
    @Override
    public TemplateInstance buildInstanceForContainer(Switch swtch)
    {
        final RoguePolicy  rp = new RoguePolicy();

        // start by adding reference to device
        rp.setParent(swtch);
        rp.setDeviceIpAddress(swtch.getDeviceIpAddress());
        rp.setTemplate(this);
        rp.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // Takes the switch's partition mask, so the new policy is partitioned like its device
        // rather than like this template.
        rp.setPartitionMask(swtch.getPartitionMask());

        // copy the policy attributes from the template
        rp.setRogueLocationDiscoveryProtocol(getRogueLocationDiscoveryProtocol());
        rp.setRogueApFlushInterval(getRogueApFlushInterval());
        rp.setValidateRogueClientsAgainstAAA(getValidateRogueClientsAgainstAAA());
        rp.setAdhocNetworks(getAdhocNetworks());
        rp.setRogueOnWireAutoContain(getRogueOnWireAutoContain());
        rp.setAdhocRogueAutoContain(getAdhocRogueAutoContain());
        rp.setUseOurSsidAutoContain(getUseOurSsidAutoContain());
        rp.setValidClientOnRogueApAutoContain(getValidClientOnRogueApAutoContain());
        // The policy is returned unsaved; persisting it is left to the caller.
        return rp;
    }
}
