/*
 * Models one SNMP community entry on a device (a community name, an allowed IP address and mask,
 * an access mode and an enabled flag) as a template instance that can be matched against
 * SnmpCommunityTemplate objects. The community name has two fields: a transient plain copy that is
 * decrypted on first read, and an encrypted copy that is the one persisted and used in queries.
 * lookupTemplateObject searches stored templates for one whose properties equal this instance's,
 * and buildTemplateObject makes a new template from them. compliesWith then decides whether this
 * instance still matches a given template field by field.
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

public abstract class SnmpCommunityCG extends TemplateInstance
{


//=================================================
//                   Constants
//=================================================


    public static final String  CLASSNAME = "SnmpCommunity";

    public static final int     MAX_LENGTH_COMMUNITY_NAME = 32;
    public static final String  DEFAULT_IP_ADDRESS = "0.0.0.0";
    public static final String  DEFAULT_IP_MASK = "0.0.0.0";
    /**
     * accessMode holds one of the ENUM_ACCESS_MODE values, so the default of 1 means read-only.
     */
    public static final int     DEFAULT_ACCESS_MODE = 1;
    public static final int     ENUM_ACCESS_MODE_READ_ONLY = 1;
    public static final int     ENUM_ACCESS_MODE_READ_WRITE = 2;
    public static final int     ENUM_ACCESS_MODE__COUNT = 2;
    /**
     * enabled holds ENUM_ENABLED_NO (0) or ENUM_ENABLED_YES (1), and a new instance starts
     * enabled.
     */
    public static final int     DEFAULT_ENABLED = 1;
    public static final int     ENUM_ENABLED_NO = 0;
    public static final int     ENUM_ENABLED_YES = 1;
    public static final int     ENUM_ENABLED__COUNT = 2;

//=================================================
//               Instance Variables
//=================================================


    protected transient String communityName = null;
    /* Stored encrypted form of communityName; the transient field holds the decrypted value. */
    
    protected String communityNameEncrypted = null;
    protected String ipAddress = DEFAULT_IP_ADDRESS;
    protected String ipMask = DEFAULT_IP_MASK;
    protected int accessMode = DEFAULT_ACCESS_MODE;
    protected int enabled = DEFAULT_ENABLED;

//=================================================
//              Property key constants
//=================================================


    public static final String  COMMUNITY_NAME = "communityNameEncrypted";
    public static final String  IP_ADDRESS = "ipAddress";
    public static final String  IP_MASK = "ipMask";
    public static final String  ACCESS_MODE = "accessMode";
    public static final String  ENABLED = "enabled";

//=================================================
//                 Core Protocol
//=================================================


    // --- ENTITY ROUTING SUPPORT ----
    
    @Override
	public Class<?> getEntityClass()
    {
	    return SnmpCommunity.class;
    }

    // ---- MANAGED PROPERTIES GETTER/SETTER METHODS ----
   
    public String getCommunityNameEncrypted()
    {
        return communityNameEncrypted;
    }
    public void setCommunityNameEncrypted(String inCommunityName)
    {
        communityNameEncrypted = inCommunityName;
    }
    /**
     * Decrypts lazily: the first read on an object that is not yet decrypted fills communityName
     * from the stored form, and later reads return the field directly.
     */
    public String getCommunityName()
    {
    	if (!isDecrypted())
    		this.decryptThisObject();
        return communityName;
    }
    public void setCommunityName(String inCommunityName)
    {
    	// Decrypting before the assignment means the value written on the next line is not later
    	// replaced by a lazy decrypt of the old stored name.
    	if (!isDecrypted())
    		this.decryptThisObject();
        communityName = inCommunityName;
        // encryptFields is asked to encrypt the plain communityName field, so the encrypted copy
        // used by lookups and key matches follows the new name.
        encryptFields(new String[]{"communityName"});

    }
    public String getIpAddress()
    {
        return ipAddress;
    }
    public void setIpAddress(String inIpAddress)
    {
        ipAddress = inIpAddress;
    }
    public String getIpMask()
    {
        return ipMask;
    }
    public void setIpMask(String inIpMask)
    {
        ipMask = inIpMask;
    }
    public int getAccessMode()
    {
        return accessMode;
    }
    public void setAccessMode(int inAccessMode)
    {
        accessMode = inAccessMode;
    }
    public int getEnabled()
    {
        return enabled;
    }
    public void setEnabled(int inEnabled)
    {
        enabled = inEnabled;
    }



    @Override
    public void propagatePartitionMask(PartitionMask inPartitionMask) 
    	throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass step runs before this object's own mask changes, and the save below
        // persists the new mask at once.
        super.propagatePartitionMask(inPartitionMask);
    	
        // now change own partition mask
    	setPartitionMask(inPartitionMask);
    	ObjectManager objMgr = ObjectManager.getInstance();
		SnmpCommunityCG objSave =
			(SnmpCommunityCG)objMgr.saveObject(this);
    }
    
    // ---- STRING IDENTIFICATION METHODS ----

    
    @Override
    public String getObjectName()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("SNMP Community ");
        builder.append(getDeviceIpAddress());
        builder.append("/" + getCommunityName());
        return builder.toString();
    }

    
    // ---- TEMPLATE COMPLIANCE METHODS ----
    
    @Override
    public boolean compliesWith(TemplateObject inTemplate)
    {
        // Any template that is not an SnmpCommunityTemplate never complies.
        if (!(inTemplate instanceof SnmpCommunityTemplate)) return false;
        SnmpCommunityTemplate temp = (SnmpCommunityTemplate)inTemplate;
        if (temp.getCommunityName() == null && this.getCommunityName() != null) return false;
        else if (temp.getCommunityName() != null && !temp.getCommunityName().equals(this.getCommunityName())) return false;
        if (temp.getIpAddress() == null && this.getIpAddress() != null) return false;
        else if (temp.getIpAddress() != null && !temp.getIpAddress().equals(this.getIpAddress())) return false;
        if (temp.getIpMask() == null && this.getIpMask() != null) return false;
        else if (temp.getIpMask() != null && !temp.getIpMask().equals(this.getIpMask())) return false;
        // The int fields must match exactly. A template with accessMode 2 (read-write) rejects an
        // instance with 1 (read-only).
        if (temp.getAccessMode() != this.getAccessMode()) return false;
        if (temp.getEnabled() != this.getEnabled()) return false;
        return true;
    }

    @Override
    protected TemplateObject lookupTemplateObject()
        throws InternalException
    {
    	// Non-null properties go into props for an equality match, and null ones go into nullProps
    	// for an isNull test, because an equality map cannot express a null comparison.
    	Properties props = new Properties();
    	Collection nullProps = new ArrayList();

        // The match uses the stored encrypted name, so a template matches only when its stored
        // encrypted string equals this instance's.
        if (this.getCommunityNameEncrypted() != null)
            props.put(COMMUNITY_NAME, this.getCommunityNameEncrypted());
        else
        	nullProps.add(COMMUNITY_NAME);
        if (this.getIpAddress() != null)
            props.put(IP_ADDRESS, this.getIpAddress());
        else
        	nullProps.add(IP_ADDRESS);
        if (this.getIpMask() != null)
            props.put(IP_MASK, this.getIpMask());
        else
        	nullProps.add(IP_MASK);
        // Access mode and enabled are primitives and are always added, so props is never empty by
        // the time the isEmpty check runs.
        props.put(ACCESS_MODE, new Integer(this.getAccessMode()));
        props.put(ENABLED, new Integer(this.getEnabled()));

        
        // Use of criteria query allows comparison of null props
		QueryCriteria qc = new QueryCriteria(SnmpCommunityTemplate.class);

		// All conditions are ANDed: every null property must be null on the template, and every
		// other property must be equal.
		ExpressionList expr = Exprs.andList();
		Iterator iter = nullProps.iterator();
		while (iter.hasNext()) {
			expr.add(Exprs.isNull((String) iter.next()));
		}
		
		if (!props.isEmpty())
			expr.add(Exprs.allEq(props));

		// exclude the FILLER_TEMPLATE object if encountered
		expr.add(Exprs.ne("templateName",
				"FILLER_TEMPLATE"));

		qc.setExpression(expr);
		ConfigurationService configSvc = ConfigurationService.getInstance();
		List retrievedList = configSvc.getObjectsByQuery(qc);

		// When several templates match, the first one the query returns is used. No match gives
		// null.
		return retrievedList.isEmpty() ? null : (TemplateObject) retrievedList
				.get(0);
    }

    @Override
    protected TemplateObject buildTemplateObject()
    {
        // build a template with the same key property elements
        SnmpCommunityTemplate template = new SnmpCommunityTemplate();
        // The plain name is copied through the template's setter, which encrypts it again on the
        // template side.
        template.setCommunityName(this.getCommunityName());
        template.setIpAddress(this.getIpAddress());
        template.setIpMask(this.getIpMask());
        template.setAccessMode(this.getAccessMode());
        template.setEnabled(this.getEnabled());
        return template;
    }

}
