package com.cisco.server.guestaccess;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.DeviceDBOperation;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.managedobjects.aaa.GuestUserTemplate;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EmailService;
import com.cisco.server.services.GuestUserService;
import com.cisco.server.util.task.AbstractPersistableTask;
import com.cisco.server.util.task.ScheduleFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is the task that will be scheduled to create the guest user
 * <br> Fields
 * <ul>
 * <li>GuestUserName (String)
 * 	<ul>
 * 		<li>Scheduled Template Object name
 * 	</ul>
 * <li>ApplyGUserTo (String)
 * 	<ul>
 * 		<li> The applying of Guest User depend on this target key.
 * 	</ul>
 * </ul>
 */
public class GuestUserTask extends AbstractPersistableTask implements GuestConstants
{
	/**
	 * These keys are shared by getProperties and setProperties. Changing one breaks the round trip
	 * of stored task properties.
	 */
	public static final String PROP_GUSER_ID = "gUserName";
	public static final String PROP_APPLY_GUSER_TO = "applyGUserTo";
	
	/**
	 * This is a sentinel for getServiceDomainId, not a real domain id.
	 */
	public static final long ALL_FLOOR_AREA = -1l;
	
	private String gUserName ;
	private String applyGUserTo;


	/**
	 * Constructs a GuestUserTask with the specified ID and name.
	 * All other properties are initialized to their default values.
	 * @param id the ID for the task.
	 * @param name the name of the task.
	 */
	public GuestUserTask(String id, String name) throws Exception {
		super(id, name);
	}
	
	/**
	 * Constructs a GuestUserTask with the specified ID, name, GuestuserName.
	 * All other properties are initialized to their default values.
	 * @param id the ID for the task.
	 * @param name the name of the task.
	 * @param gUserName the object name of scheduled template.
	 */
	public GuestUserTask(String id, String name, String gUserName, String applyGUserTo) 
		throws Exception 	{
			
		/* Call the super class constructor */
		super(id, name);
		/* Set the values */
		this.gUserName = gUserName;
		this.applyGUserTo = applyGUserTo;

	}
	
	/**
	 * Returns the runtime properties of this task.
	 * These properties are used to return and set the defining properties of
	 * the task at runtime.  The map returned from this method may be used as the 
	 * argument for another call of setProperties().
	 * @return a <code>Map</code> containing the runtime property values for this task.
	 */
	public Map<String,String> getProperties() {
		Map<String,String> map = new HashMap<String,String>();
		map.put(PROP_GUSER_ID,gUserName);
		map.put(PROP_APPLY_GUSER_TO,applyGUserTo);
		return map;
	}

	/**
	 * Sets the properties of the task.
	 * @param map the <code>Map</code> containing property settings for the task.
	 */
	public void setProperties(Map<String,String> map) {
		// A missing key leaves the field null.
		gUserName = map.get(PROP_GUSER_ID);
		applyGUserTo = map.get(PROP_APPLY_GUSER_TO);
	}
        
        /**
         * Task running method that is invoked by the Task scheduler.
         * @return Returns the task completion status.
         * @throws Exception Various exceptions are thrown based on runtime situations.
         */
	protected TaskResult runTask() throws Exception 
	{
		OperationResult operationResult = null;
		EmailService emailService = new EmailService();
		boolean applyStatus = false;
		GuestUserTemplate gUserTemplate = null;
		boolean isToReduceLife = false;
		TaskResult r = null;
		
		try
		{
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Executing the scheduled GuestUserTask") ;
			
			/* Retrieve the Guest User Template Object */
			QueryCriteria query = new QueryCriteria(GuestUserTemplate.class);
			query.setExpression(Exprs.eq("guestUserName", gUserName));
			gUserTemplate = (GuestUserTemplate) ConfigurationService.getInstance().getObjectByKeyQuery(query);
			
			/* Controller(s) list returned from below conditions */
			List<Switch> obtainedSwitchObjects = null;
			
			/* Get list of switch objects for different type of targets */
			if (applyGUserTo.equals("controller")){
				/* If the target selected is Controller then get the switches */
				obtainedSwitchObjects = gUserTemplate.getAssociatedSwitches();
			
			} else if (applyGUserTo.equals("indoorArea") || applyGUserTo.equals("outdoorArea")){
				/* If the target selected is Area (Indoor or Outdoor) then */
				long serviceDomainId = gUserTemplate.getServiceDomainId();
				List areaControllers;
				// ALL_FLOOR_AREA as the service domain id means every floor of the template's
				// building. The building must parse as a long.
				if (serviceDomainId == ALL_FLOOR_AREA){
					/* All floors of the building: get the applicable controllers for every floor */
					long[] floors = GuestUserService.getInstance().getFloorsInBuilding(Long.parseLong(gUserTemplate.getBuilding()));
					areaControllers = GuestUserService.getInstance().getApplicableControllersInServiceDomain(floors, 
						gUserTemplate.getProfile());
				} else {
					/* A specific area is selected, get its applicable controllers */
					areaControllers = GuestUserService.getInstance().getApplicableControllersInServiceDomain(serviceDomainId, 
						gUserTemplate.getProfile());
				}
				/* Get filtered controllers */
				obtainedSwitchObjects = GuestUserService.getInstance().getFilteredControllersForUserRole(areaControllers, gUserTemplate.getUserRole());
			
			}
			else if (applyGUserTo.equals("configGroup")){
				/* get list of switches belonging to ConfigGroup*/
				List cgMembers = GuestUserService.getInstance().getConfigGroupMembers(gUserTemplate.getConfigGroup());
				/* get list of Controller with given WlanID */
				List<Switch> wlanControllers = GuestUserService.getInstance().getControllersWithWlanId(cgMembers, gUserTemplate.getProfile());
				/* Get filtered controllers */
				obtainedSwitchObjects = GuestUserService.getInstance().getFilteredControllersForUserRole(wlanControllers, gUserTemplate.getUserRole());
			}
			
			AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, "List of controllers for ",applyGUserTo," is ",obtainedSwitchObjects);
			// An applyGUserTo value matching none of the three branches also leaves the list null
			// and ends up here.
			if(obtainedSwitchObjects == null || obtainedSwitchObjects.size() == 0){
				AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Scheduled ConfigGroup or Map doesn't contain any controller(s)");
			}
			else{
				// A new password is set only for a newly generated user name, before the template
				// is pushed. The same object's values go to controllers and into the email.
				if(gUserTemplate.getIsNewUserName()){
					/* The user name was newly generated, so assign a random password */
			    	gUserTemplate.setUserPassword(gUserTemplate.getRandomPassword());	
				}
				List<Switch> energyFilteredControllers = new ArrayList<Switch>();
				for(Switch switchObject:obtainedSwitchObjects){
					// Controllers whose AAA database is full are skipped one by one. If all are
					// full, nothing is applied, no email is sent, and the template is marked
					// EXPIRED.
					if(DeviceDBOperation.isAAADatabaseFull(switchObject))
					{
						AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, "Scheduled Guest User creation failed on ", switchObject.getDeviceIpAddress(), " since the WLC Database has reached maximum allowed users");
						continue;
					}
					energyFilteredControllers.add(switchObject);
				}
				if(energyFilteredControllers.size() !=0){
					/* Get the email message as String */ 
					String emailMessage = GuestUserService.getInstance().getEmailMessage(System.currentTimeMillis(), gUserTemplate);
					int lifeTime = gUserTemplate.getLifeTime(); 
					
					/* If the lifetime exceeds the maximum, cap it and schedule a task for the remaining lifetime */
					if( lifeTime > 259200000L )
					{
						gUserTemplate.setLifeTime(259200000);
						isToReduceLife = true;
						// The remainder is what GuestUserReducingLifetimeTask receives. The cap
						// itself is stored in the template before applyTemplate, so controllers
						// get the capped value.
						lifeTime = (int) (lifeTime - 259200000L);
					}
					
					/* Applying the template and sending email to contact person */
					try 
				    {
						// The cast holds because energyFilteredControllers is always created as an
						// ArrayList.
						operationResult = gUserTemplate.applyTemplate((ArrayList<Switch>)energyFilteredControllers);
						applyStatus = true;
				    } 
				    catch (PartialOperationException poe) 
				    {
				    	// On a partial failure the task result becomes Warning. The account still
				    	// counts as applied, and the email is still sent, if at least one
				    	// sub-result reports Success.
				    	operationResult = poe.result;
				    	/* Iterate through the sub operation results and process the values */
				    	Iterator subResults = operationResult.getSubOperationResults().iterator();
				    	while (subResults.hasNext())
				    	{
				    		if ("Success".equals(((OperationResult) subResults.next()).getResultString()))
				    		{
				    			/* If there are one operation result that is success, flag the applyStatus to true */
				    			applyStatus = true;
				    			break;
				    		}
				    	}
				    	AesLogImpl.getInstance().throwing(poe);
						r = new TaskResult(TaskResult.Status.Warning, poe.result.reasonDetail);
				    }
				    
				    /* Sending email to the user */
				    String emailSubString = "GuestUser Creation";
				    // A failed email is only logged. It changes neither applyStatus nor the task
				    // result.
				    try
				    {
				    	/* If the Guest User push is successful, send the email */
				    	if (applyStatus)
				    	{
				    		emailService.sendEmail(gUserTemplate.getEmailID(), emailSubString, emailMessage);
				    		AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, "Email sent successfully with Guest User credentials.");
				    		
				    	}
				    	else 
				    	{			    	
				    		AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Scheduled GuestUserTask failed to apply the Guest account on any controller");
				    	}
				    }
				    catch(Exception e)
				    {
				    	AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Error sending E-Mail", e);
				    }			    
				    // This runs whenever the lifetime was capped, even if applyStatus is false, so
				    // a follow-up task can be scheduled for an account that no controller
				    // accepted.
				    if(isToReduceLife)
				    {
				    	AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"In Reducing Lifetime task block.");
				    	long startDate = System.currentTimeMillis()+2505600000l;//29 days from current time
				    	long time = gUserTemplate.getEndDate()+gUserTemplate.getEndTime();
				    	// The first run is 29 days out and it then repeats every 29 days. The
				    	// second argument is the template's end date plus its end time.
				    	Schedule sch = ScheduleFactory.getInstance().createSchedule(startDate,time, ScheduleFactory.RecurrenceMode.Day, 29);
				    	GuestUserReducingLifetimeTask reduceTask = new GuestUserReducingLifetimeTask(gUserName, gUserTemplate.getDescription(), lifeTime);
		    			TaskScheduler.getInstance().schedule(reduceTask, sch);
		    			AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,"Reducing Lifetime task created for remaining lifetime (timeticks) ", lifeTime);
				    }
				}
			}	
		}
		catch(ObjectNotFoundException e)
		{
			AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,"executeTask() : Scheduled Template Object is not found ", gUserName);
			r = new TaskResult(TaskResult.Status.Failure, e.getMessage());
		}
		finally
		{
			// The status is written to a copy freshly loaded by object id, not to gUserTemplate.
			// So of this run's changes, only the status is saved here.
			try
			{   
				/* Populate the GuestUserTemplateObject here */
				GuestUserTemplate gTaskUser 
					= ConfigurationService.getInstance().getObjectById(GuestUserTemplate.class, gUserTemplate.getObjectId());
				/* The creation of Guest User is Success or a failure */
				if (applyStatus){
					AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,"The creation of Guest User is ", "Success");
					AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"executeTask() : Guest Template Status to be set ACTIVE");
					/* Set the Template Status to be ACTIVE */
					gTaskUser.setUserStatus(0);
					GuestUserService.getInstance().logAccountEvent(gUserTemplate.getCreatedBy(), gUserTemplate.getGuestUserName(), 
							"Active");
				}
				else{
					AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,"The creation of Guest User is ", 
							operationResult == null ? "Failure" : operationResult.getResultString());
					AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"executeTask() : Guest Template Status to be set EXPIRED");
					/* Set the Template Status to be EXPIRED */
					gTaskUser.setUserStatus(3);
					GuestUserService.getInstance().logAccountEvent(gUserTemplate.getCreatedBy(), gUserTemplate.getGuestUserName(), 
							"Schedule Run Error");
				}
				/* Save the Guest Template Object */
				ObjectManager.getInstance().saveObject(gTaskUser);
				AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"executeTask() : Updated Guest Template Status after task has run.");
			}
			catch(Exception e)			
			{
				AesLogImpl.getInstance().throwing(e);
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"executeTask() : Error Updating Guest Template after task run");
			}
		}
		
		// Success is returned only when neither the partial-failure path nor the not-found path
		// set a result.
		if(r == null)
			r = new TaskResult(TaskResult.Status.Success);
		
		return r;
	}
	
	/**
	 * The template is looked up by guest user name, so this "template ID" is the same value as
	 * gUserName.
	 */
	public String getTemplateID() {
		return gUserName;
	}

	public void setTemplateID(String templateID) {
		this.gUserName = templateID;
	}
	
	public String getApplyGUserTo() {
		return applyGUserTo;
	}
	public void setApplyGUserTo(String applyGUserTo) {
		this.applyGUserTo = applyGUserTo;
	}
}
