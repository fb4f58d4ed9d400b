/*
 * Runs a scheduled job that looks up the WLAN schedule detail stored under this task's name, sets
 * the detail's admin status on each attached WLAN config, pushes it to the device and saves it.
 * Per-config failures are collected as failure reports instead of stopping the loop. Afterwards it
 * saves an apply report summarising the run, the failure reports, and the detail's last and next
 * execution times. The task name is the only persisted property, and it round-trips through
 * getProperties and setProperties.
 */
package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.errors.NmsException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.wlan.WlanApplyReport;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.managedobjects.wlan.WlanFailureReport;
import com.cisco.server.managedobjects.wlan.WlanScheduleDetail;
import com.cisco.server.services.ConfigurationService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class WlanConfigsTask extends AbstractPersistableTask {

	//property names
	public static final String PROP_TASKNAME = "taskName";
	public static final boolean SHUT_DOWN_SUCCESS = true;
	public static final boolean SHUT_DOWN_FAILURE = false;
	
    /**
     * Used only by getResourceString to turn NmsException messages into readable error text.
     */
    private static final ResourceBundle errorMessages = ResourceBundle.getBundle("com.cisco.webui.resources.ErrorCodes");
	/**
	 * Set from the constructor name and replaced by setProperties; it is both the query key for
	 * the schedule detail and the name in the TaskKey used to find the next run time.
	 */
	private String taskName;
	public WlanConfigsTask(String name, String description) {
		super(name, description);
		this.taskName = name;
	}
	
	/**
	 * @see com.cisco.server.util.task.PersistableTask#getProperties()
	 */
	@Override
	public Map<String, String> getProperties() {
		// A new map on each call, holding only the task name, so callers cannot change this task
		// through it.
		Map<String, String> properties = new HashMap<String, String>();
		properties.put(PROP_TASKNAME, taskName);
		return properties;
	}

	/**
	 * @see com.cisco.server.util.task.PersistableTask#setProperties(java.util.Map<String, String>)
	 */
	@Override
	public void setProperties(Map<String, String> props) {
		// If the map has no taskName entry, the field becomes null and later lookups search for a
		// null name.
		taskName = props.get(PROP_TASKNAME);
	}


	@Override
	protected TaskResult runTask() throws Exception {
		
		long now = System.currentTimeMillis();
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"Executing the Wlan shutdown scheduled Task");
        

		// When the lookup yields null, the block below is skipped and the task does nothing.
		WlanScheduleDetail schedDetail = getSchedDetail(taskName);
		Collection wlanConfigs = null;
		WlanApplyReport applyReport = null;
		applyReport = new WlanApplyReport();
        applyReport.setTimeOfOperation(now);
		
		List<WlanFailureReport> failureReports = new ArrayList<WlanFailureReport>();
		WlanFailureReport failureReport = null; 
		int configsApplied = 0;
		
		if (schedDetail != null ){
			try{
				wlanConfigs = schedDetail.getWlanConfigs();
				// Each config gets the same status from the detail; an exception from one config
				// is recorded and the loop moves to the next.
				for (ManagedObject mo : (Collection<ManagedObject>) wlanConfigs){
				    WlanConfig wlanConfig  = (WlanConfig) mo;
					wlanConfig.setAdminStatus(schedDetail.getStatus());
					try{
						// The device is written before the database, so a device failure leaves
						// the stored config unsaved and uncounted.
						wlanConfig.setPropertyInDevice("adminStatus");
						ConfigurationService.getInstance().updateObject(wlanConfig);
                        ++configsApplied;
					} catch(Exception ex){

						AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG, "[WlanConfigsTask]Error changing the status for WlanConfig "+wlanConfig.getProfileName()+": "+ex);
						failureReport = new WlanFailureReport();
						failureReport.setConfigName(wlanConfig.getProfileName());
				        // NmsException messages are treated as resource references; any other
				        // exception keeps its raw message.
				        if (ex instanceof NmsException){ 
				            failureReport.setErrorMessage(getResourceString(ex.getMessage()));
				        }
				        else{ failureReport.setErrorMessage(ex.getMessage()); }
						failureReport.setExceptionTrace(getExceptionTraceInStr(ex));
						failureReports.add(failureReport);
					}
				}
			}catch(Exception e){
				AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG, "[WlanConfigsTask]Error running task : "+taskName+":"+e);
			}finally{
                // Status codes: 1 when nothing applied (including an empty config list), 2 when
                // every config applied, 0 otherwise. For example, 5 configs with 3 applied gives
                // status 0, 3 applied and 2 failure reports.
                if (configsApplied == 0){   //all failed
                    applyReport.setOperationStatus(1);
                    applyReport.setNumberOfFailureReports(failureReports.size());
                }
                else if ( configsApplied == wlanConfigs.size()){   //all applied
                    applyReport.setOperationStatus(2);
                    applyReport.setNumberOfTemplatesApplied(configsApplied);
                }
                else{                               //partially applied
                    applyReport.setOperationStatus(0);
                    applyReport.setNumberOfFailureReports(failureReports.size());
                    applyReport.setNumberOfTemplatesApplied(configsApplied);
                }
                schedDetail.setLastExecutionTime(now);
				//next time the task should run
				if (schedDetail.getRecurrenceMode() != 0){
					TaskKey keyForSchedule = new TaskKey (taskName, WlanConfigsTask.class);
					long nextTime = TaskScheduler.getInstance().getSchedule(keyForSchedule).getNextRunTime(now, schedDetail.getNextExecutionTime());
					schedDetail.setNextExecutionTime(nextTime);
				}
				else{
					schedDetail.setNextExecutionTime(0);
				}
                //save this information to the database
                ConfigurationService.getInstance().updateObject(schedDetail);							
                //save the apply report to the database
                ConfigurationService.getInstance().addObject(schedDetail.getObjectId(), applyReport);							
                //save the failure reports to the database
                if ( failureReports.size() > 0 ){
                    // Failure reports are attached under the apply report's object id, which is
                    // why the apply report is added first.
                    ConfigurationService.getInstance().addObjects(applyReport.getObjectId(), failureReports);
                }
			}
		}
        // No TaskResult is produced; results live only in the saved reports.
        return null;
	}
	
	private WlanScheduleDetail getSchedDetail(String taskName) throws Exception{
		
		WlanScheduleDetail schedDetail = null;
		QueryCriteria qc = new QueryCriteria(WlanScheduleDetail.class);
		qc.setExpression(Exprs.eq(PROP_TASKNAME, taskName));
		schedDetail = (WlanScheduleDetail) ConfigurationService.getInstance().getObjectByKeyQuery(qc);
		return schedDetail;
		
	}
	
	
    private String getExceptionTraceInStr(Exception ex){
		String exceptionTrace = ""; 
		try{
			StringWriter strWriter = new StringWriter();
			PrintWriter outWriter = new PrintWriter(strWriter);
        	ex.printStackTrace(outWriter);
        	exceptionTrace = strWriter.toString();
			// Traces longer than 255 characters are cut to their first 254; a 300-character trace
			// keeps 254.
			if ( exceptionTrace.length() > 255 ){
				exceptionTrace = exceptionTrace.substring(0,254);
			}
		}catch (Exception e){
			//if there is any error, just use the message attribute
			//of the exception object itself.
			exceptionTrace = e.getMessage();
		}
		return exceptionTrace;

    }

    // The message has the form "<resource key>,<argument>"
    private String getResourceString(String str) {
        String retVal = "";
        if ( str != null && str.length() > 0 ){
            
            // Splits at the first comma: "KEY,wlan1" gives key "KEY" and argument "wlan1"; any
            // later commas stay in the argument.
            int index = str.indexOf(",");
            String key = str.substring(0,index);
            String replacementObj =str.substring(index+1,str.length());

            // The argument fills the {0} placeholder of the bundle text for the key.
            return MessageFormat.format(errorMessages.getString(key), replacementObj);
        }
        return retVal;
    }


}
