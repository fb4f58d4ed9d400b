/*
 * Provides queries for the configuration audit and template screens, all through
 * ConfigurationService. Count methods filter one object type by a single attribute and return 0 on
 * any failure. The template methods read TemplateSet and GlobalConfigSet objects and either list
 * their attribute sets or map template names to them. Every method catches all exceptions and logs
 * them, so a failure appears only as 0, an empty collection or null, depending on the method. One
 * shared instance comes from getInstance().
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.admin.AttributeSet;
import com.cisco.server.managedobjects.admin.GlobalConfigSet;
import com.cisco.server.managedobjects.admin.TemplateSet;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.grouping.ConfigGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ToolsServices {
	private static ToolsServices instance = null;
	public static final String CATEGORY_CONDIFAUDIT = "Config Audit";

	
	/**
	 * Synchronized lazy creation, so concurrent first callers all receive the same instance.
	 */
	public static synchronized ToolsServices getInstance() {
		if (instance == null) {
			instance = new ToolsServices();
		}
		return instance;
	}
	
	/**
	 * Counts ConfigGroup objects whose isEnforceEnabled is true; 0 on error.
	 */
	public int getEnforcedConfigSet()
	{
		QueryCriteria criteria = new QueryCriteria(ConfigGroup.class);
        criteria.setExpression(Exprs.eq("isEnforceEnabled", true));
        int count = 0;
        try {
        	count = ConfigurationService.getInstance().getObjectCount(criteria);
        } catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getEnforcedConfigSet :Error fetching the Enforced ConfigSet count");
		}
		
		return count;		
	}

	public int getTotalMismatchCntl()
	{
		QueryCriteria criteria = new QueryCriteria(Switch.class);
        // Switches whose auditStatus is 1 are counted as mismatched.
        criteria.setExpression(Exprs.eq("auditStatus", 1));
        int mismatchSwCount = 0;
        try {
        	mismatchSwCount = ConfigurationService.getInstance().getObjectCount(criteria);
        } catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getTotalMismatchCntl :Error fetching the Total Mismatched Controller count");
		}
		
		return mismatchSwCount;
		
	}
	public int getTotalConfigAuditAlrms()
	{
		QueryCriteria criteria = new QueryCriteria(NmsAlert.class);
        criteria.setExpression(Exprs.eq("alertType", "Audit"));
        int auditAlrmsCount = 0;
        try {
        	auditAlrmsCount = ConfigurationService.getInstance().getObjectCount(criteria);
        } catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getTotalConfigAuditAlrms :Error fetching the Enforced ConfigSet count");
		}
		
		return auditAlrmsCount;		
	}
		
	/**
	 * Audit alerts, newest modTime first. On error the initial empty list is returned, never null.
	 */
	public List<NmsAlert> getRecentAuditAlarms(){
        List<NmsAlert> auditAlarmList = new ArrayList();
        QueryCriteria criteria = new QueryCriteria(NmsAlert.class);
        criteria.setExpression(Exprs.eq("alertType", "Audit"));
        criteria.addDescending("modTime");

        try {
            auditAlarmList = ConfigurationService.getInstance().getObjectsByQuery(criteria);
        } catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getTotalConfigAuditAlrms :Error fetching the Enforced ConfigSet count");
		}
		
		return auditAlarmList;
        
    }
	
	/**
	 * Selects TemplateSet objects whose category is the name getStringType derives from groupID.
	 * Returns null, not an empty list, when the query fails.
	 */
	public List<TemplateSet> getTemplateSets(long groupID)
	{
		QueryCriteria criteria = new QueryCriteria(TemplateSet.class);
		String strType= getStringType(groupID);
        criteria.setExpression(Exprs.eq("category", strType));
        List<TemplateSet> templateSets = null;
        try {
           templateSets = ConfigurationService.getInstance().getObjectsByQuery(criteria);
           
        } catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getTemplateSets :Error fetching templatesets for group" + strType);
		}
		
		return templateSets;		
	}
	
	/**
	 * Uses only the first GlobalConfigSet returned; null when there is none or the query fails.
	 */
	public List<ManagedObject> getSelectedTemplateSets()
	{
		QueryCriteria criteria = new QueryCriteria(GlobalConfigSet.class);
        List templateSets = null;
        
        try {
           List<GlobalConfigSet> listGloble = ConfigurationService.getInstance().getObjectsByQuery(criteria);
           if(listGloble != null && !listGloble.isEmpty())
           {
        	   	GlobalConfigSet globalObj = listGloble.get(0);
        	   	templateSets = globalObj.getTemplateSets();
           }
           
        } catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getSelectedTemplateSets :Error fetching templatesets for Report");
		}
		
		return templateSets;		
	}
	
	
	
	/**
	 * Loads the template by id and keeps only attribute sets whose isChecked flag is set. Result
	 * is null if the template is absent or loading fails, and empty if none are checked.
	 */
	public List<AttributeSet> getSelectedAttributeSets(long templateID)
	{
		QueryCriteria criteria = new QueryCriteria(GlobalConfigSet.class);
        List<AttributeSet> selAttrs = null;
        
        try {
           
    	   	TemplateSet selTemplate =  ConfigurationService.getInstance().getObjectById(TemplateSet.class, templateID);
    	   	
    	   	if(selTemplate != null)
    	   	{
    	   		selAttrs = new ArrayList<AttributeSet>();
    	   		List<AttributeSet> ts = (List<AttributeSet>) (List) selTemplate.getAssociatedAttrSets();
    	   		for(AttributeSet atrSet : ts)
    	   		{
    	   			if(atrSet.getIsChecked())
    	   				selAttrs.add(atrSet);
    	   		}
    	   	}
        } catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getSelectedAttributeSets :Error fetching attributesets for Report");
		}
		
		return selAttrs;		
	}
	
	
	
	/**
	 * Maps group ids -4 to -1 to a category name, and every other id falls back to "Wlans".
	 * Example: -3 gives "System" and 7 gives "Wlans". The long is narrowed to int before the
	 * switch.
	 */
	private String getStringType(long groupID)
	{
		int groupid =(int)groupID;
		String strType = "Wlans";
		switch(groupid)
		{
			case -4:
				strType = "Wireless";
				break;
			case -3:
				strType= "System";
				break;
			case -2:
				strType = "Security";
				break;
			case -1:
				strType = "Wlans";
				break;
			default:
				
				break;
		}
		return strType;
	}

	/**
	 * Returns all associated attribute sets of the template, checked or not; an empty list on a
	 * missing template or on error.
	 */
	public List<ManagedObject> getAttributeSetGroups(long template)
	{
		List<ManagedObject> attrSetGroup = new ArrayList<ManagedObject>();
		
		try{
			 TemplateSet templateObj = ConfigurationService.getInstance().getObjectById(TemplateSet.class, template);
			 if(templateObj != null)
				 attrSetGroup.addAll(templateObj.getAssociatedAttrSets());
		}catch(Exception ex)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getAttributeSetGroups :Error fetching Attributes"+ex);
		}
		return attrSetGroup;
	}

	/**
	 * Maps each template name in the first GlobalConfigSet to its associated attribute sets; a
	 * later template with the same name overwrites an earlier one. If no GlobalConfigSet exists,
	 * get(0) throws, the exception is caught, and the empty map is returned.
	 */
	public HashMap getGlobalConfigSetConf()
	{
		Collection templates = new ArrayList();
		HashMap globalConfSet = new HashMap();
		try{
			 GlobalConfigSet globalObj = (GlobalConfigSet)ConfigurationService.getInstance().getObjectsByClass("GlobalConfigSet").get(0);
			 if(globalObj != null)
					 templates = globalObj.getTemplateSets();
			 TemplateSet templateObj = null;
			 // The put sits in the loop's update clause, so it runs after each body assignment and
			 // always stores the template just read.
			 for(Iterator iterator = templates.iterator(); iterator.hasNext(); globalConfSet.put(templateObj.getTemplateName(), templateObj.getAssociatedAttrSets()))
                     templateObj = (TemplateSet)iterator.next();

		}catch(Exception ex)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getGlobalConfigSetConf :"+ex);
		}
		return globalConfSet;
	}
	
	/**
	 * Returns the checked attributes of the first template named reqdTempName in the first
	 * GlobalConfigSet, or null when no name matches or any step throws.
	 */
	public ArrayList<String> getGlobalConfigSetAssociatedAttrs(String reqdTempName)
	{
		Collection templates = new ArrayList();
		try{
			 GlobalConfigSet globalObj = (GlobalConfigSet)ConfigurationService.getInstance().getObjectsByClass("GlobalConfigSet").get(0);
			 if(globalObj != null)
					 templates = globalObj.getTemplateSets();
			 TemplateSet templateObj = null;
			 for(Iterator iterator = templates.iterator(); iterator.hasNext();)
			 {
                     templateObj = (TemplateSet)iterator.next();
                     if(templateObj.getTemplateName().equals(reqdTempName)){
                    	 return templateObj.getAssociatedCheckedAttr();
                     }
			}

		}catch(Exception ex)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"ToolsServices : getGlobalConfigSetConf :"+ex);
		}
		return null;
	}
}
