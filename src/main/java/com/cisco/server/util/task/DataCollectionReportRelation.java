/*
 * Builds two lookup tables between poll tasks and public reports: for each task, the display names
 * of public report descriptors that list any of the task's output object names, and, inverted from
 * that, for each public display name, the names of tasks whose report list contains it. Both
 * tables are filled entirely in the private constructor and only read afterwards, so they reflect
 * the tasks and descriptors present when getInstance first created the instance. Any exception
 * while building is logged and leaves whatever entries were added up to that point.
 */
package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.polling.driver.PollDriver;
import com.cisco.server.polling.driver.PollTask;
import com.cisco.server.reports.ReportServer;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataCollectionReportRelation 
{
    /**
     * Created lazily by getInstance and never reset, so the tables are built once for the life of
     * the class.
     */
    private static DataCollectionReportRelation theInstance = null;
    /**
     * Task name to the distinct report display names tied to that task; tasks with no matching
     * report have no key at all.
     */
    private HashMap<String, List<String>> map = null;
    /**
     * Report display name to the distinct task names whose map entry contains it; built only from
     * map, so it is map inverted and limited to public descriptors with a non-null display name.
     */
    private HashMap<String, List<String>> taskmap = null;
    
    public static DataCollectionReportRelation getInstance() 
    {
        if (theInstance == null) 
        {
            // Thread race condition possible
            theInstance = new DataCollectionReportRelation();
        }
        return theInstance;
    }

    private DataCollectionReportRelation()
    {
    	try{
	        map = new HashMap<String, List<String>>();
	        taskmap = new HashMap<String, List<String>>();
	        
	        // Raw list; each element is cast to PollTask below, so any other element type throws
	        // ClassCastException, which ends building through the catch at the bottom.
	        List                taskList = PollDriver.getInstance().getAllPollTasks();
	        ReportDescriptor[]  descList = ReportServer.instance().getDescriptors();
	        
	        //tasks - list of all dc tasks
	        //descriptors = list of all available reports
	        
	        //builds a list of reports an instance of datacollection uses
	        //dc_inst_name, List of rep_dis_names
	        for(Object o: taskList) 
	        {
	        	PollTask task = (PollTask)o;
	        	if(task == null)
	        		continue;
        		// A fresh list per task; the contains check below keeps each display name once
        		// even when several output objects or descriptors yield the same name.
        		List<String> reportSet = new ArrayList<String>();
		        List outputObjectNames = task.getAllOutputObjectNames();
		        {
		        	for(Object oObjectName:outputObjectNames)
		        	{
		        		String objectName = (String)oObjectName;
		        		if(objectName == null)
		        			continue;
		        		// Example: a task outputting objects A and B, with public descriptor R1
		        		// listing A and R2 listing A and B, ends with [R1, R2]; R2 is found again
		        		// for B but not added twice.
		        		for(ReportDescriptor rd:descList) 
		        		{
		        			if(rd != null && rd.isPublic() && rd.displayName() != null)
		        			{
		        				Set s = rd.allObjectNames();
		        				if(s != null)
		        				{
		        					for(Object oa: s) 
		        					{
		        						if(objectName.equals(oa) && !reportSet.contains(rd.displayName())) 
		        							reportSet.add(rd.displayName());
		        					}
		        				}
		        			}
		        		}
		        	}
		        }
		        // Empty lists are not stored, so getReportsUsedInDC returns null rather than an
		        // empty list for such a task.
		        if(reportSet.size()>0)
		        	map.put(task.getName(), reportSet);
	        }
	        
	        //taskmap - is a map with key = rep_dist_name , and data = lis of dc_inst_names which output this object
	        //now we have to take all distinct display from descriptor list, and then create a map 
	        //rep_dis to list of dc_inst_using this rep
	        if(map != null)
	        {
	        	// Distinct public display names in descriptor order; null names are skipped here,
	        	// so taskmap never gets a null key.
	        	List repdisnameList = new ArrayList();
                for(ReportDescriptor rd:descList) 
                {
                	if(rd != null && rd.isPublic() && rd.displayName()!=null && !repdisnameList.contains(rd.displayName()))
                		repdisnameList.add(rd.displayName());
                }
                Iterator iter = repdisnameList.iterator();
                while(iter.hasNext())
                {
                	String repname = (String)iter.next();
                	List tasknameList = new ArrayList();
                	for(Map.Entry<String,List<String>> entry:map.entrySet())
                	{
                		if(entry != null){
	                		List<String> entryList = entry.getValue();
	                		int len = entryList.size();
	                		for(int count = 0; count<len;count ++)
	                		{
	                			// Stops scanning this task's list at the first match, since one
	                			// match is enough to record the task for this report.
	                			if(entryList.get(count).equals(repname)){
	                				if(!tasknameList.contains(entry.getKey()) && entry.getKey()!=null)
	                					tasknameList.add(entry.getKey());
	                				break;
	                			}
	                		}
                		}
                	}
                	// As with map, a report name used by no task gets no entry, so
                	// getDCUsedByReport returns null for it.
                	if(tasknameList.size() >0)
                		taskmap.put(repname, tasknameList);
                }
	        }
    	}//try
    	catch(Exception e)
    	{
    		AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "DataCollectionReportRelation", "DataCollectionReportRelation", e);
    	}
    }
    
	/**
	 * Returns the stored list itself, so a caller that modifies it changes the shared table; null
	 * for a null name or a task with no matching report.
	 */
	public List<String> getReportsUsedInDC(String DCName) {
        if(map != null && DCName != null)
		    return map.get(DCName);
        return null;
	}
	
	/**
	 * Joins the task's report names with ", ", e.g. [R1, R2] becomes "R1, R2"; returns "" when
	 * getReportsUsedInDC gives null.
	 */
	public String getReportUsedInDCString(String DCName)
	{
		List<String>rList = getReportsUsedInDC(DCName);
		if(rList == null)
			return "";
		StringBuffer result = new StringBuffer("");
		for(Iterator i = rList.iterator();i.hasNext();)
			result.append((result.length()>0?", ":"")+(String)i.next());
		
		return result.toString();
	}
	/**
	 * Same contract as getReportsUsedInDC but from the inverse table: the stored list of task
	 * names, or null.
	 */
	public List<String> getDCUsedByReport(String reportName)
	{
        if(taskmap != null && reportName != null)
		    return taskmap.get(reportName);
        return null;		
	}
}
