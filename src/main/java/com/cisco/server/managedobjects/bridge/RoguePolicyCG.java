/*
 * Holds one device's rogue policy settings as a template instance and relates them to
 * RoguePolicyTemplate objects. compliesWith checks that all eight settings equal those of a
 * template. lookupTemplateObject queries for a stored template that shares all eight of them, and
 * buildTemplateObject creates a new template carrying all eight. The String constants name the
 * fields for that query and must match the field names, including the capital A in AdhocNetworks.
 * propagatePartitionMask runs the parent step first, then sets and saves this object's mask.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * <p>Title: RoguePolicyCG</p>
 * <p>Description: Rogue Policy</p>
 */

public abstract class RoguePolicyCG extends TemplateInstance {

    /**
     * Class name for this managed object, without the CG suffix.
     */
    public static final String CLASSNAME = "RoguePolicy";

    /**
     * Discovery protocol codes are 0 for disable, 1 for all APs and 2 for monitor-mode APs;
     * __COUNT is 3, one past the highest code.
     */
    public static final int DEFAULT_ROGUE_LOCATION_DISCOVERY_PROTOCOL = 0;
    public static final int ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_DISABLE = 0;
    public static final int ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_ALL_APS = 1;
    public static final int ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_MONITOR_MODE_APS = 2;
    public static final int ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL__COUNT = 3;

    /**
     * Bounds for rogueApFlushInterval, 240 to 3600; the setter stores values without checking
     * them.
     */
    public static final long MIN_ROGUE_AP_FLUSH_INTERVAL = 240;
    public static final long MAX_ROGUE_AP_FLUSH_INTERVAL = 3600;

    /**
     * AAA validation is 0 for disable and 1 for enable, and starts disabled.
     */
    public static final int DEFAULT_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA = 0;
    public static final int ENUM_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA_DISABLE = 0;
    public static final int ENUM_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA_ENABLE = 1;
    public static final int ENUM_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA__COUNT = 2;

    /**
     * Ad hoc networks default to true and are stored as a boolean rather than a code.
     */
    public static final boolean DEFAULT_ADHOC_NETWORKS = true;
    /**
     * The four auto-contain settings use 1 for disable and 2 for enable, not 0 and 1, and all
     * default to 1; their __COUNT of 2 is the number of codes, not one past the highest.
     */
    public static final int DEFAULT_ROGUE_ON_WIRE_AUTO_CONTAIN = 1;
    public static final int ENUM_ROGUE_ON_WIRE_AUTO_CONTAIN_DISABLE = 1;
    public static final int ENUM_ROGUE_ON_WIRE_AUTO_CONTAIN_ENABLE = 2;
    public static final int ENUM_ROGUE_ON_WIRE_AUTO_CONTAIN__COUNT = 2;

    public static final int DEFAULT_ADHOC_ROGUE_AUTO_CONTAIN = 1;
    public static final int ENUM_ADHOC_ROGUE_AUTO_CONTAIN_DISABLE = 1;
    public static final int ENUM_ADHOC_ROGUE_AUTO_CONTAIN_ENABLE = 2;
    public static final int ENUM_ADHOC_ROGUE_AUTO_CONTAIN__COUNT = 2;

    public static final int DEFAULT_USE_OUR_SSID_AUTO_CONTAIN = 1;
    public static final int ENUM_USE_OUR_SSID_AUTO_CONTAIN_DISABLE = 1;
    public static final int ENUM_USE_OUR_SSID_AUTO_CONTAIN_ENABLE = 2;
    public static final int ENUM_USE_OUR_SSID_AUTO_CONTAIN__COUNT = 2;

    public static final int DEFAULT_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN = 1;
    public static final int ENUM_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN_DISABLE = 1;
    public static final int ENUM_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN_ENABLE = 2;
    public static final int ENUM_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN__COUNT = 2;

    /**
     * Fields start at the DEFAULT_ values, so a new object matches the defaults above; only
     * rogueApFlushInterval starts at a plain 0.
     */
    protected int rogueLocationDiscoveryProtocol = DEFAULT_ROGUE_LOCATION_DISCOVERY_PROTOCOL;
    protected int rogueApFlushInterval = 0;
    protected int validateRogueClientsAgainstAAA = DEFAULT_VALIDATE_ROGUE_CLIENTS_AGAINST_AAA;
    /**
     * Capitalised field name; ADHOC_NETWORKS spells it the same way for the query.
     */
    protected boolean AdhocNetworks = DEFAULT_ADHOC_NETWORKS;
    protected int rogueOnWireAutoContain = DEFAULT_ROGUE_ON_WIRE_AUTO_CONTAIN;
    protected int adhocRogueAutoContain = DEFAULT_ADHOC_ROGUE_AUTO_CONTAIN;
    protected int useOurSsidAutoContain = DEFAULT_USE_OUR_SSID_AUTO_CONTAIN;
    protected int validClientOnRogueApAutoContain = DEFAULT_VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN;

    public Class<?> getEntityClass () {
        return RoguePolicy.class;
    }

    public int getRogueLocationDiscoveryProtocol () {
        return rogueLocationDiscoveryProtocol;
    }

    public void setRogueLocationDiscoveryProtocol (int rogueLocationDiscoveryProtocol) {
        this.rogueLocationDiscoveryProtocol = rogueLocationDiscoveryProtocol;
    }

    public int getRogueApFlushInterval () {
        return rogueApFlushInterval;
    }

    public void setRogueApFlushInterval (int rogueApFlushInterval) {
        this.rogueApFlushInterval = rogueApFlushInterval;
    }

    public int getValidateRogueClientsAgainstAAA () {
        return validateRogueClientsAgainstAAA;
    }

    public void setValidateRogueClientsAgainstAAA (int validateRogueClientsAgainstAAA) {
        this.validateRogueClientsAgainstAAA = validateRogueClientsAgainstAAA;
    }

    public boolean getAdhocNetworks () {
        return AdhocNetworks;
    }

    public void setAdhocNetworks (boolean AdhocNetworks) {
        this.AdhocNetworks = AdhocNetworks;
    }

    public int getRogueOnWireAutoContain () {
        return rogueOnWireAutoContain;
    }

    public void setRogueOnWireAutoContain (int rogueOnWireAutoContain) {
        this.rogueOnWireAutoContain = rogueOnWireAutoContain;
    }

    public int getAdhocRogueAutoContain () {
        return adhocRogueAutoContain;
    }

    public void setAdhocRogueAutoContain (int adhocRogueAutoContain) {
        this.adhocRogueAutoContain = adhocRogueAutoContain;
    }

    public int getUseOurSsidAutoContain () {
        return useOurSsidAutoContain;
    }

    public void setUseOurSsidAutoContain (int useOurSsidAutoContain) {
        this.useOurSsidAutoContain = useOurSsidAutoContain;
    }

    public int getValidClientOnRogueApAutoContain () {
        return validClientOnRogueApAutoContain;
    }

    public void setValidClientOnRogueApAutoContain (int validClientOnRogueApAutoContain) {
        this.validClientOnRogueApAutoContain = validClientOnRogueApAutoContain;
    }

    /**
     * Property names used as query keys in lookupTemplateObject; each must match its field name
     * exactly, case included.
     */
    public static final String ROGUE_LOCATION_DISCOVERY_PROTOCOL = "rogueLocationDiscoveryProtocol";
    public static final String ROGUE_AP_FLUSH_INTERVAL = "rogueApFlushInterval";
    public static final String VALIDATE_ROGUE_CLIENTS_AGAINST_AAA = "validateRogueClientsAgainstAAA";
    public static final String ADHOC_NETWORKS = "AdhocNetworks";
    public static final String ROGUE_ON_WIRE_AUTO_CONTAIN = "rogueOnWireAutoContain";
    public static final String ADHOC_ROGUE_AUTO_CONTAIN = "adhocRogueAutoContain";
    public static final String USE_OUR_SSID_AUTO_CONTAIN = "useOurSsidAutoContain";
    public static final String VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN = "validClientOnRogueApAutoContain";

    public void propagatePartitionMask (PartitionMask pm)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Parent step first; then the mask is set on this object, and the object is saved through
        // ObjectManager.
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RoguePolicyCG dup = (RoguePolicyCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Builds "Rogue Policy " followed by the device address; StringBuilder.append writes "null"
     * when no address is set.
     */
    public String getObjectName () {
        StringBuilder buff = new StringBuilder();
        buff.append("Rogue Policy ");
        buff.append(getDeviceIpAddress());
        return buff.toString();
    }

    /**
     * Returns false for null or any object that is not a RoguePolicyTemplate, since instanceof is
     * false for both. Otherwise it returns true only when all eight settings are equal. Example: a
     * template equal in everything except a flush interval of 300 against this object's 240
     * returns false at the second check.
     */
    public boolean compliesWith (TemplateObject t) {
        if (!(t instanceof RoguePolicyTemplate)) return false;
        RoguePolicyTemplate intfT = (RoguePolicyTemplate) t;

        if (intfT.getRogueLocationDiscoveryProtocol() != getRogueLocationDiscoveryProtocol()) return false;
        if (intfT.getRogueApFlushInterval() != getRogueApFlushInterval()) return false;
        if (intfT.getValidateRogueClientsAgainstAAA() != getValidateRogueClientsAgainstAAA()) return false;
        if (intfT.getAdhocNetworks() != getAdhocNetworks()) return false;
        if (intfT.getRogueOnWireAutoContain() != getRogueOnWireAutoContain()) return false;
        if (intfT.getAdhocRogueAutoContain() != getAdhocRogueAutoContain()) return false;
        if (intfT.getUseOurSsidAutoContain() != getUseOurSsidAutoContain()) return false;
        if (intfT.getValidClientOnRogueApAutoContain() != getValidClientOnRogueApAutoContain()) return false;

        return true;
    }


    /**
     * Finds a stored RoguePolicyTemplate whose discovery protocol, flush interval, AAA validation,
     * ad hoc setting and four auto-contain settings equal this object's, and returns the first
     * match or null when there is none.
     */
    protected TemplateObject lookupTemplateObject ()
            throws InternalException {
        // Despite its name, excludes holds the property-value pairs that must all be equal; the
        // values are boxed so the Properties map can hold them.
        Properties excludes = new Properties();
        Collection
                nulls = new ArrayList();

        excludes.put(ROGUE_LOCATION_DISCOVERY_PROTOCOL, new Integer(getRogueLocationDiscoveryProtocol()));
        excludes.put(ROGUE_AP_FLUSH_INTERVAL, new Integer(getRogueApFlushInterval()));
        excludes.put(VALIDATE_ROGUE_CLIENTS_AGAINST_AAA, new Integer(getValidateRogueClientsAgainstAAA()));
        // The boolean is boxed too and is matched against the AdhocNetworks property.
        excludes.put(ADHOC_NETWORKS, new Boolean(getAdhocNetworks()));
        excludes.put(ROGUE_ON_WIRE_AUTO_CONTAIN, new Integer(getRogueOnWireAutoContain()));
        excludes.put(ADHOC_ROGUE_AUTO_CONTAIN, new Integer(getAdhocRogueAutoContain()));
        excludes.put(USE_OUR_SSID_AUTO_CONTAIN, new Integer(getUseOurSsidAutoContain()));
        excludes.put(VALID_CLIENT_ON_ROGUE_AP_AUTO_CONTAIN, new Integer(getValidClientOnRogueApAutoContain()));

        QueryCriteria qc = new QueryCriteria(RoguePolicyTemplate.class);
        // Every expression added to this and-list must hold for a template to match.
        ExpressionList el = Exprs.andList();

        for (Iterator it = nulls.iterator(); it.hasNext(); el.add(Exprs.isNull((String) it.next()))) ;
        if (!excludes.isEmpty())
            el.add(Exprs.allEq(excludes));
        // skip the filler template
        el.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        qc.setExpression(el);
        // Runs the query through ConfigurationService; an empty list means no matching template is
        // stored.
        List results = ConfigurationService.getInstance().getObjectsByQuery(qc);
        return results.isEmpty() ? (TemplateObject) null : (TemplateObject) results.get(0);
    }

    /**
     * Builds a new, unsaved template holding all eight of this object's settings, which are the
     * same values compliesWith compares.
     */
    protected TemplateObject buildTemplateObject () {
        RoguePolicyTemplate t = new RoguePolicyTemplate();

        t.setRogueLocationDiscoveryProtocol(getRogueLocationDiscoveryProtocol());
        t.setRogueApFlushInterval(getRogueApFlushInterval());
        t.setValidateRogueClientsAgainstAAA(getValidateRogueClientsAgainstAAA());
        t.setAdhocNetworks(getAdhocNetworks());
        t.setRogueOnWireAutoContain(getRogueOnWireAutoContain());
        t.setAdhocRogueAutoContain(getAdhocRogueAutoContain());
        t.setUseOurSsidAutoContain(getUseOurSsidAutoContain());
        t.setValidClientOnRogueApAutoContain(getValidClientOnRogueApAutoContain());

        return t;
    }


}
