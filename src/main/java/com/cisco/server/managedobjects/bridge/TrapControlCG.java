/*
 * Holds one device's trap-control settings as fifteen int fields and maps them to and from shared
 * TrapControlTemplate objects. Each field is either a bit mask of flags or a two-value
 * enable/disable code. compliesWith checks a template against the fields one by one,
 * lookupTemplateObject queries stored templates whose values equal all fifteen current values, and
 * buildTemplateObject copies the values into a fresh template. All three must cover the same
 * fields in step, or a template found by the query could fail the compliance check, or a built one
 * could differ from this instance. The field-name string constants are the keys used in that
 * query, and propagatePartitionMask passes a partition mask through the superclass, sets it here,
 * then saves this object.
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
 * TrapControlCG is a configuration group class that contains all the attributes
 * for configuring the Trap Control configuration group
 */
public abstract class TrapControlCG extends TemplateInstance 
{
    public static final String CLASSNAME = "TrapControl";
	
	/**
	 * Cell status traps are a bit mask: each BITMASK constant is one flag, and flags are OR-ed
	 * together into the field. The default 5 is 1 | 4, so only the AP register and radio interface
	 * up/down flags start set.
	 */
	public static final int DEFAULT_CELL_STATUS_TRAPS_CONTROL = 5;
	public static final int BITMASK_CELL_STATUS_TRAPS_CONTROL_AP_REGISTER = 1;
	public static final int BITMASK_CELL_STATUS_TRAPS_CONTROL_RADIO_INTERFACE_UP_DOWN = 4;

	/**
	 * Bit mask with no flags set by default. The four flags 1, 2, 4 and 8 fill the low four bits,
	 * so setting all of them gives 15.
	 */
	public static final int DEFAULT_CELL_PERFORMANCE_TRAPS_CONTROL = 0;
	public static final int BITMASK_CELL_PERFORMANCE_TRAPS_CONTROL_LOAD_EXCEEDED = 1;
	public static final int BITMASK_CELL_PERFORMANCE_TRAPS_CONTROL_NOISE_EXCEEDED = 2;
	public static final int BITMASK_CELL_PERFORMANCE_TRAPS_CONTROL_INTERFERENCE_EXCEEDED = 4;
	public static final int BITMASK_CELL_PERFORMANCE_TRAPS_CONTROL_COVERAGE_UNSATISFACTORY = 8;

	/**
	 * VPN flags use the values 1, 2, 8, 32, 64 and 128, which are not consecutive bits. A mask
	 * with every listed flag set is 1+2+8+32+64+128 = 235.
	 */
	public static final int DEFAULT_VPN_TRAPS_CONTROL = 0;
	public static final int BITMASK_VPN_TRAPS_CONTROL_ESP_AUTH_FAILURE = 1;
	public static final int BITMASK_VPN_TRAPS_CONTROL_ESP_REPLAY_FAILURE = 2;
	public static final int BITMASK_VPN_TRAPS_CONTROL_ESP_INVALID_SPI = 8;
	public static final int BITMASK_VPN_TRAPS_CONTROL_IKE_NEG_FAILURE = 32;
	public static final int BITMASK_VPN_TRAPS_CONTROL_SUITE_NEG_FAILURE = 64;
	public static final int BITMASK_VPN_TRAPS_CONTROL_INVALID_COOKIE = 128;

	/**
	 * Station flags take one bit each from 1 to 64, so enabling every listed flag gives 127.
	 */
	public static final int DEFAULT_STATION_TRAPS_CONTROL = 0;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_DISASSOCIATION = 1;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_DEAUTHENTICATION = 2;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_AUTH_FAILURE = 4;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_ASSOCIATION_FAILURE = 8;
	public static final int BITMASK_STATION_TRAPS_CONTROL_BLACKLISTED = 16;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_ASSOCIATION = 32;
	public static final int BITMASK_STATION_TRAPS_CONTROL_V802_11_AUTHENTICATED = 64;

	/**
	 * Two flags, 1 for TX_POWER_CHANGE and 2 for CHANNEL_CHANGE, so 3 sets both.
	 */
	public static final int DEFAULT_CELL_DYNAMIC_UPDATE_TRAPS_CONTROL = 0;
	public static final int BITMASK_CELL_DYNAMIC_UPDATE_TRAPS_CONTROL_TX_POWER_CHANGE = 1;
	public static final int BITMASK_CELL_DYNAMIC_UPDATE_TRAPS_CONTROL_CHANNEL_CHANGE = 2;

	/**
	 * From here on some settings are two-value enums rather than masks, and __COUNT is the number
	 * of values, not a valid setting. In this group 0 means disable and 1 means enable, and the
	 * default is disable.
	 */
	public static final int DEFAULT_ROGUE_APTRAP_CONTROL = 0;
	public static final int ENUM_ROGUE_APTRAP_CONTROL_DISABLE = 0;
	public static final int ENUM_ROGUE_APTRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_ROGUE_APTRAP_CONTROL__COUNT = 2;

	public static final int DEFAULT_RADIUS_SERVER_TRAP_CONTROL = 0;
	public static final int ENUM_RADIUS_SERVER_TRAP_CONTROL_DISABLE = 0;
	public static final int ENUM_RADIUS_SERVER_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_RADIUS_SERVER_TRAP_CONTROL__COUNT = 2;

	public static final int DEFAULT_AUTH_FAILURE_TRAP_CONTROL = 0;
	public static final int ENUM_AUTH_FAILURE_TRAP_CONTROL_DISABLE = 0;
	public static final int ENUM_AUTH_FAILURE_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_AUTH_FAILURE_TRAP_CONTROL__COUNT = 2;

	public static final int DEFAULT_CONFIG_SAVE_TRAP_CONTROL = 0;
	public static final int ENUM_CONFIG_SAVE_TRAP_CONTROL_DISABLE = 0;
	public static final int ENUM_CONFIG_SAVE_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_CONFIG_SAVE_TRAP_CONTROL__COUNT = 2;

	/**
	 * Unlike the 0/1 enums above, this group and the next three use 1 for enable and 2 for
	 * disable, so 0 is neither value and the default 2 is disable. Code that treats these fields
	 * as booleans must not test them against zero.
	 */
	public static final int DEFAULT_SNMP_AUTHENTICATION_TRAP_CONTROL = 2;
	public static final int ENUM_SNMP_AUTHENTICATION_TRAP_CONTROL_DISABLE = 2;
	public static final int ENUM_SNMP_AUTHENTICATION_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_SNMP_AUTHENTICATION_TRAP_CONTROL__COUNT = 2;

	public static final int DEFAULT_LINK_UP_DOWN_TRAP_CONTROL = 2;
	public static final int ENUM_LINK_UP_DOWN_TRAP_CONTROL_DISABLE = 2;
	public static final int ENUM_LINK_UP_DOWN_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_LINK_UP_DOWN_TRAP_CONTROL__COUNT = 2;

	public static final int DEFAULT_MULTIPLE_USERS_TRAP_CONTROL = 2;
	public static final int ENUM_MULTIPLE_USERS_TRAP_CONTROL_DISABLE = 2;
	public static final int ENUM_MULTIPLE_USERS_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_MULTIPLE_USERS_TRAP_CONTROL__COUNT = 2;

	public static final int DEFAULT_SPANNING_TREE_TRAP_CONTROL = 2;
	public static final int ENUM_SPANNING_TREE_TRAP_CONTROL_DISABLE = 2;
	public static final int ENUM_SPANNING_TREE_TRAP_CONTROL_ENABLE = 1;
	public static final int ENUM_SPANNING_TREE_TRAP_CONTROL__COUNT = 2;

	/**
	 * A bit mask again, with flags 1 and 2 and no flags set by default.
	 */
	public static final int DEFAULT_DOT11_SECURITY_TRAP_CONTROL = 0;
	public static final int BITMASK_DOT11_SECURITY_TRAP_CONTROL_WEP_KEY_DECRYPT_ERROR = 1;
	public static final int BITMASK_DOT11_SECURITY_TRAP_CONTROL_BSN_SIGNATURE_ATTACK_DETECTED = 2;

	/**
	 * Uses the same 0/1 coding as the rogue AP trap control, and defaults to disable.
	 */
	public static final int DEFAULT_ROGUE_AUTO_CONTAINMENT = 0;
	public static final int ENUM_ROGUE_AUTO_CONTAINMENT_DISABLE = 0;
	public static final int ENUM_ROGUE_AUTO_CONTAINMENT_ENABLE = 1;
	public static final int ENUM_ROGUE_AUTO_CONTAINMENT__COUNT = 2;

    /**
     * Each field starts at its DEFAULT constant. A new instance therefore has cell status at 5,
     * the 1/2-coded enums at 2 and everything else at 0.
     */
    protected int cellStatusTrapsControl = DEFAULT_CELL_STATUS_TRAPS_CONTROL;
    protected int cellPerformanceTrapsControl = DEFAULT_CELL_PERFORMANCE_TRAPS_CONTROL;
    protected int vpnTrapsControl = DEFAULT_VPN_TRAPS_CONTROL;
    protected int stationTrapsControl = DEFAULT_STATION_TRAPS_CONTROL;
    protected int cellDynamicUpdateTrapsControl = DEFAULT_CELL_DYNAMIC_UPDATE_TRAPS_CONTROL;
    protected int rogueAPTrapControl = DEFAULT_ROGUE_APTRAP_CONTROL;
    protected int radiusServerTrapControl = DEFAULT_RADIUS_SERVER_TRAP_CONTROL;
    protected int authFailureTrapControl = DEFAULT_AUTH_FAILURE_TRAP_CONTROL;
    protected int configSaveTrapControl = DEFAULT_CONFIG_SAVE_TRAP_CONTROL;
    protected int snmpAuthenticationTrapControl = DEFAULT_SNMP_AUTHENTICATION_TRAP_CONTROL;
    protected int linkUpDownTrapControl = DEFAULT_LINK_UP_DOWN_TRAP_CONTROL;
    protected int multipleUsersTrapControl = DEFAULT_MULTIPLE_USERS_TRAP_CONTROL;
    protected int spanningTreeTrapControl = DEFAULT_SPANNING_TREE_TRAP_CONTROL;
    protected int dot11SecurityTrapControl = DEFAULT_DOT11_SECURITY_TRAP_CONTROL;
    protected int rogueAutoContainment = DEFAULT_ROGUE_AUTO_CONTAINMENT;

    /**
     * These name strings are the keys of the equality clause built in lookupTemplateObject. Each
     * must keep matching the field it names, because stored templates are matched by these names.
     */
    public static final String CELL_STATUS_TRAPS_CONTROL = "cellStatusTrapsControl";
    public static final String CELL_PERFORMANCE_TRAPS_CONTROL = "cellPerformanceTrapsControl";
    public static final String VPN_TRAPS_CONTROL = "vpnTrapsControl";
    public static final String STATION_TRAPS_CONTROL = "stationTrapsControl";
    public static final String CELL_DYNAMIC_UPDATE_TRAPS_CONTROL = "cellDynamicUpdateTrapsControl";
    public static final String ROGUE_APTRAP_CONTROL = "rogueAPTrapControl";
    public static final String RADIUS_SERVER_TRAP_CONTROL = "radiusServerTrapControl";
    public static final String AUTH_FAILURE_TRAP_CONTROL = "authFailureTrapControl";
    public static final String CONFIG_SAVE_TRAP_CONTROL = "configSaveTrapControl";
    public static final String SNMP_AUTHENTICATION_TRAP_CONTROL = "snmpAuthenticationTrapControl";
    public static final String LINK_UP_DOWN_TRAP_CONTROL = "linkUpDownTrapControl";
    public static final String MULTIPLE_USERS_TRAP_CONTROL = "multipleUsersTrapControl";
    public static final String SPANNING_TREE_TRAP_CONTROL = "spanningTreeTrapControl";
    public static final String DOT11_SECURITY_TRAP_CONTROL = "dot11SecurityTrapControl";
    public static final String ROGUE_AUTO_CONTAINMENT = "rogueAutoContainment";

    /* Entity Class */
    public Class<?> getEntityClass()
    {
        // Entity type that this configuration group maps to.
        return(TrapControl.class);
    }

    /* Get */
    public int getCellStatusTrapsControl()
    {
        return(cellStatusTrapsControl);
    }

    /* Set */
    public void setCellStatusTrapsControl(int val)
    {
        // Every setter stores the value as given, with no check against the constants. Bits
        // outside the BITMASK values are kept, and they count in compliesWith and in the template
        // query.
        this.cellStatusTrapsControl = val;
    }
    /* Get */
    public int getCellPerformanceTrapsControl()
    {
        return(cellPerformanceTrapsControl);
    }

    /* Set */
    public void setCellPerformanceTrapsControl(int val)
    {
        this.cellPerformanceTrapsControl = val;
    }
    /* Get */
    public int getVpnTrapsControl()
    {
        return(vpnTrapsControl);
    }

    /* Set */
    public void setVpnTrapsControl(int val)
    {
        this.vpnTrapsControl = val;
    }
    /* Get */
    public int getStationTrapsControl()
    {
        return(stationTrapsControl);
    }

    /* Set */
    public void setStationTrapsControl(int val)
    {
        this.stationTrapsControl = val;
    }
    /* Get */
    public int getCellDynamicUpdateTrapsControl()
    {
        return(cellDynamicUpdateTrapsControl);
    }

    /* Set */
    public void setCellDynamicUpdateTrapsControl(int val)
    {
        this.cellDynamicUpdateTrapsControl = val;
    }
    /* Get */
    public int getRogueAPTrapControl()
    {
        return(rogueAPTrapControl);
    }

    /* Set */
    public void setRogueAPTrapControl(int val)
    {
        this.rogueAPTrapControl = val;
    }
    /* Get */
    public int getRadiusServerTrapControl()
    {
        return(radiusServerTrapControl);
    }

    /* Set */
    public void setRadiusServerTrapControl(int val)
    {
        this.radiusServerTrapControl = val;
    }
    /* Get */
    public int getAuthFailureTrapControl()
    {
        return(authFailureTrapControl);
    }

    /* Set */
    public void setAuthFailureTrapControl(int val)
    {
        this.authFailureTrapControl = val;
    }
    /* Get */
    public int getConfigSaveTrapControl()
    {
        return(configSaveTrapControl);
    }

    /* Set */
    public void setConfigSaveTrapControl(int val)
    {
        this.configSaveTrapControl = val;
    }
    /* Get */
    public int getSnmpAuthenticationTrapControl()
    {
        return(snmpAuthenticationTrapControl);
    }

    /* Set */
    public void setSnmpAuthenticationTrapControl(int val)
    {
        this.snmpAuthenticationTrapControl = val;
    }
    /* Get */
    public int getLinkUpDownTrapControl()
    {
        return(linkUpDownTrapControl);
    }

    /* Set */
    public void setLinkUpDownTrapControl(int val)
    {
        this.linkUpDownTrapControl = val;
    }
    /* Get */
    public int getMultipleUsersTrapControl()
    {
        return(multipleUsersTrapControl);
    }

    /* Set */
    public void setMultipleUsersTrapControl(int val)
    {
        this.multipleUsersTrapControl = val;
    }
    /* Get */
    public int getSpanningTreeTrapControl()
    {
        return(spanningTreeTrapControl);
    }

    /* Set */
    public void setSpanningTreeTrapControl(int val)
    {
        this.spanningTreeTrapControl = val;
    }
    /* Get */
    public int getDot11SecurityTrapControl()
    {
        return(dot11SecurityTrapControl);
    }

    /* Set */
    public void setDot11SecurityTrapControl(int val)
    {
        this.dot11SecurityTrapControl = val;
    }
    /* Get */
    public int getRogueAutoContainment()
    {
        return(rogueAutoContainment);
    }

    /* Set */
    public void setRogueAutoContainment(int val)
    {
        this.rogueAutoContainment = val;
    }


/** propagatePartitionMask is a method that will set the partition mask of children
 * @param partitionMask 
 */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass does its part first. Only then is the mask set on this object and the
        // object saved, so the saved state carries the new mask.
        super.propagatePartitionMask(partitionMask);

        this.setPartitionMask(partitionMask);

        // The cast throws ClassCastException if saveObject returns an object of another type, and
        // exceptions from the save reach the caller as declared.
        TrapControlCG trapcontrol = (TrapControlCG)ObjectManager.getInstance().saveObject(this);
    }

/** getObjectName is a method that will build the name string for this MO
 * @return String Name for this mo
 */
    public String getObjectName()
    {
        // The name is the fixed prefix followed by the device address, so for an address A the
        // result is "Trap Control A". A null address is appended as the text null.
        StringBuilder ret = new StringBuilder();
        ret.append("Trap Control ");
        ret.append(this.getDeviceIpAddress());
        return(ret.toString());
    }

/** compliesWith is a method that determines if the instantiation object complies
 * with the template object passed in
 * @param checkobj 
 * @return boolean True if the object complies with the template
 */
    public boolean compliesWith(TemplateObject checkobj)
    {
        // A null argument or any other TemplateObject type fails the instanceof test, so the
        // method returns false instead of throwing.
        if ((checkobj instanceof TrapControlTemplate) == false)
        {
            return(false);
        }

        TrapControlTemplate template = (TrapControlTemplate)checkobj;

        // Each of the fifteen fields must match exactly, and the first mismatch returns false. Bit
        // masks are compared as whole ints, so a template with mask 5 and an instance with mask 4
        // differ even though they share flag 4.
        if (template.getCellStatusTrapsControl() != this.getCellStatusTrapsControl())
        {
            return(false);
        }

        if (template.getCellPerformanceTrapsControl() != this.getCellPerformanceTrapsControl())
        {
            return(false);
        }

        if (template.getVpnTrapsControl() != this.getVpnTrapsControl())
        {
            return(false);
        }

        if (template.getStationTrapsControl() != this.getStationTrapsControl())
        {
            return(false);
        }

        if (template.getCellDynamicUpdateTrapsControl() != this.getCellDynamicUpdateTrapsControl())
        {
            return(false);
        }
        if (template.getRogueAPTrapControl() != this.getRogueAPTrapControl())
        {
            return(false);
        }
        if (template.getRadiusServerTrapControl() != this.getRadiusServerTrapControl())
        {
            return(false);
        }

        if (template.getAuthFailureTrapControl() != this.getAuthFailureTrapControl())
        {
            return(false);
        }

        if (template.getConfigSaveTrapControl() != this.getConfigSaveTrapControl())
        {
            return(false);
        }

        if (template.getSnmpAuthenticationTrapControl() != this.getSnmpAuthenticationTrapControl())
        {
            return(false);
        }

        if (template.getLinkUpDownTrapControl() != this.getLinkUpDownTrapControl())
        {
            return(false);
        }

        if (template.getMultipleUsersTrapControl() != this.getMultipleUsersTrapControl())
        {
            return(false);
        }

        if (template.getSpanningTreeTrapControl() != this.getSpanningTreeTrapControl())
        {
            return(false);
        }

        if (template.getDot11SecurityTrapControl() != this.getDot11SecurityTrapControl())
        {
            return(false);
        }

        if (template.getRogueAutoContainment() != this.getRogueAutoContainment())
        {
            return(false);
        }
        // All fifteen fields matched. A field added to the class must also be compared above, or a
        // difference in it will go unnoticed.
        return(true);
    }
/** lookupTemplateObject is a method that will see if a similar TrapControlTemplate
 * exists in the system and return that object instead of creating a new one.
 * @return TemplateObject  Returns the actual object if found, null otherwise
 */
    protected TemplateObject lookupTemplateObject() throws InternalException
    {
        // Every field value is boxed as an Integer under its name constant, so all fifteen fields
        // take part in the match.
        Properties keyVals = new Properties();
        // A field named in this list would have to be null in the stored template, but this method
        // puts no names into it.
        Collection nullKeys = new ArrayList();

        keyVals.put(CELL_STATUS_TRAPS_CONTROL, new Integer(this.getCellStatusTrapsControl()));
        keyVals.put(CELL_PERFORMANCE_TRAPS_CONTROL, new Integer(this.getCellPerformanceTrapsControl()));
        keyVals.put(VPN_TRAPS_CONTROL, new Integer(this.getVpnTrapsControl()));
        keyVals.put(STATION_TRAPS_CONTROL, new Integer(this.getStationTrapsControl()));
        keyVals.put(CELL_DYNAMIC_UPDATE_TRAPS_CONTROL, new Integer(this.getCellDynamicUpdateTrapsControl()));
        keyVals.put(ROGUE_APTRAP_CONTROL, new Integer(this.getRogueAPTrapControl()));
        keyVals.put(RADIUS_SERVER_TRAP_CONTROL, new Integer(this.getRadiusServerTrapControl()));
        keyVals.put(AUTH_FAILURE_TRAP_CONTROL, new Integer(this.getAuthFailureTrapControl()));
        keyVals.put(CONFIG_SAVE_TRAP_CONTROL, new Integer(this.getConfigSaveTrapControl()));
        keyVals.put(SNMP_AUTHENTICATION_TRAP_CONTROL, new Integer(this.getSnmpAuthenticationTrapControl()));
        keyVals.put(LINK_UP_DOWN_TRAP_CONTROL, new Integer(this.getLinkUpDownTrapControl()));
        keyVals.put(MULTIPLE_USERS_TRAP_CONTROL, new Integer(this.getMultipleUsersTrapControl()));
        keyVals.put(SPANNING_TREE_TRAP_CONTROL, new Integer(this.getSpanningTreeTrapControl()));
        keyVals.put(DOT11_SECURITY_TRAP_CONTROL, new Integer(this.getDot11SecurityTrapControl()));
        keyVals.put(ROGUE_AUTO_CONTAINMENT, new Integer(this.getRogueAutoContainment()));

        QueryCriteria querycriteria = new QueryCriteria(TrapControlTemplate.class);
        ExpressionList exprList = Exprs.andList();
        Iterator iter = nullKeys.iterator();

        // With nullKeys empty, this loop adds no clause.
        while (iter.hasNext())
        {
            String field = (String) iter.next();
            exprList.add(Exprs.isNull(field));
        }
        // keyVals always holds fifteen entries here, so the equality clause is always added.
        if (!keyVals.isEmpty())
        {
            exprList.add(Exprs.allEq(keyVals));
        }

        // A template named FILLER_TEMPLATE never matches, even when all its values are equal.
        exprList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        querycriteria.setExpression(exprList);

        // Runs the AND of all clauses against stored TrapControlTemplate objects.
        List templateList = (ConfigurationService.getInstance().getObjectsByQuery(querycriteria));

        // An empty result gives null, which tells the caller that no template with equal values
        // exists.
        if (templateList.isEmpty() == true)
        {
            return(null);
        }
        // Several templates may match, and the first one in the returned list is used; no ordering
        // is set on the query, so which one comes first is up to the query service.
        return((TemplateObject)templateList.get(0));
    } 
/** buildTemplateObject is a method that will generate a TrapControlTemplate object
 * that will be a new unique template for this instantiation object
 * @return TemplateObject  New template object
 */
    protected TemplateObject buildTemplateObject()
    {
        // The new template copies all fifteen values, so it passes compliesWith against this
        // instance. It is returned without being saved here.
        TrapControlTemplate template = new TrapControlTemplate();

        template.setCellStatusTrapsControl(this.getCellStatusTrapsControl());
        template.setCellPerformanceTrapsControl(this.getCellPerformanceTrapsControl());
        template.setVpnTrapsControl(this.getVpnTrapsControl());
        template.setStationTrapsControl(this.getStationTrapsControl());
        template.setCellDynamicUpdateTrapsControl(this.getCellDynamicUpdateTrapsControl());
        template.setRogueAPTrapControl(this.getRogueAPTrapControl());
        template.setRadiusServerTrapControl(this.getRadiusServerTrapControl());
        template.setAuthFailureTrapControl(this.getAuthFailureTrapControl());
        template.setConfigSaveTrapControl(this.getConfigSaveTrapControl());
        template.setSnmpAuthenticationTrapControl(this.getSnmpAuthenticationTrapControl());
        template.setLinkUpDownTrapControl(this.getLinkUpDownTrapControl());
        template.setMultipleUsersTrapControl(this.getMultipleUsersTrapControl());
        template.setSpanningTreeTrapControl(this.getSpanningTreeTrapControl());
        template.setDot11SecurityTrapControl(this.getDot11SecurityTrapControl());
        template.setRogueAutoContainment(this.getRogueAutoContainment());

        return(template);
    }


}

/* vim:set ft=java syn=java ai si sw=4 ts=4 tw=132: */
