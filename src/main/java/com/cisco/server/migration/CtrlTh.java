/*
 * Runs a worker loop that takes controller inputs from a shared blocking queue and, for each one,
 * opens a command session through CreateControllerConnection. It then sends a fixed series of CLI
 * commands that add the AP's MAC and hash to the controller's auth-list, enable the policy and
 * save the configuration, appending progress lines to the item's detailed log file. Each outcome
 * is written back to the matching MigrationReport through ConfigurationService. When no report is
 * left in progress, the parent Migration's overall state is set as well. The field r carries the
 * last response from sendCmd to checkCmdStatus, and ctrlin is the current item that every helper
 * reads and updates, so helpers are only meaningful during one iteration of run.
 */
package com.cisco.server.migration;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.server.managedobjects.aaa.ApAuthTemplate;
import com.cisco.server.managedobjects.bridge.Migration;
import com.cisco.server.managedobjects.bridge.MigrationReport;
import com.cisco.server.services.ConfigurationService;

import java.io.FileWriter;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.BlockingQueue;

/**
 * Worker that takes controller inputs from the queue and adds the
 * AP's SSC hash to the controller's auth-list.
 */
class CtrlTh implements Runnable
{
	/**
	 * Queue this worker consumes; items are put on it from outside this class, and run blocks on
	 * it between items.
	 */
	BlockingQueue<CtrlInput> bq = null;
	/**
	 * Current item; replaced on each take, and its counters, status and failReason are mutated by
	 * run and the helper methods.
	 */
	CtrlInput ctrlin			= null;
	int completed				= 0;
	int failed					= 0;
	CmdSvc cmdsvc 				= null;
	/**
	 * Set by every sendCmd and read by checkCmdStatus, so a status check must directly follow the
	 * command it judges.
	 */
	Response r					= null;
	boolean logsession			= true;
	/**
	 * Volatile so a terminate call from another thread is seen by the loop, which tests it only
	 * between items.
	 */
	volatile boolean stop		= false;
	
	boolean debug				= false;

	public int getCompleted()
	{
		return completed;
	}

	public int getFailed()
	{
		return failed;
	}

	public CtrlTh(BlockingQueue<CtrlInput> bq)
	{
	   this.bq = bq;
	}


	/**
	 * Unlike terminate, this also releases the shared controller session at once instead of
	 * letting the current item reach its end.
	 */
	public void terminateNow()
	{
		stop = true;
		CreateControllerConnection.getInstance().releaseControllerSession();
	}
	
	public void terminate()
	{
		stop = true;
	}
	
	
	/**
	 * Always traces the controller reply, whatever the debug field holds.
	 */
	private void sendCmd(String cmd,Interact interact) throws Exception
	{
		sendCmd(cmd,interact,true);
	}
	
	private void sendCmd(String cmd,Interact interact,boolean debug) throws Exception
	{
		// Cleared first so a reply from an earlier command is never left in r if this send throws.
		r = null;
		if (interact == null) 
		{
			r = cmdsvc.send(cmd);
		}
		else
		{
			// Wrapping in CliCmd with an Interact lets the command service answer a prompt that
			// the controller shows for this command.
			CliCmd clicmd = new CliCmd(cmd, interact);
			r = cmdsvc.send(clicmd);
		}
		if (debug) AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, r.data);
	}
	
	private void sendCmd(String cmd) 
	throws Exception {
		sendCmd(cmd, null);
	}

	/**
	 * An "Incorrect" reply makes checkCmdStatus throw before the INFO line is written; a failure
	 * to write the log line is only logged and does not fail the item.
	 */
	private void configHashkey(String macAddress,String hashkey, FileWriter output)
	throws Exception {
		sendCmd("config auth-list add ssc "+macAddress+" "+hashkey);
		checkCmdStatus(output);

		try {
			output.write("\r\nINFO:\tAuth-list added to controller.");
			output.flush();
		} catch (IOException ie) {
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
					"Ctrl Ex: Auth-list added to controller.");
		}
	}

	private void enableApolicy( FileWriter output)
	throws Exception {
		// Same pattern as configHashkey: the reply is checked first, and the INFO line is written
		// only on success.
		sendCmd("config auth-list ap-policy ssc enable");
		checkCmdStatus(output);

		try {
			output.write("\r\nINFO:\tEnabled auth-list.");
			output.flush();
		} catch (IOException ie) {
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Ctrl Ex: Enabled auth-list.");
		}
		
	}

	private void showauthlist(FileWriter output)
	throws Exception {
		// The reply is not checked here; on a CmdSvcException an empty command is sent and the
		// flow continues, and a second failure propagates to run.
		try {
			sendCmd("show auth-list");
		} catch (CmdSvcException ie) {
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
					"Caught exception occured for show auth-list.");
			sendCmd("");
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
					"This \"\" is required");
		}
	}	

	private void disablePaging( FileWriter output)
	throws Exception {
		// Same recovery as showauthlist: one failure is answered with an empty command, and a
		// second one aborts the item.
		try {
			sendCmd("config paging disable");
		} catch (CmdSvcException ie) {
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
					"Caught exception occured for config paging disable .");
			sendCmd("");
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
					"This \"\" is required");
		}
	}
	private void enableMaxSessions( FileWriter output)
	throws Exception {
		// Same single-retry pattern; the reply is not checked for "Incorrect".
		try {
			sendCmd("config sessions maxsessions 5");
		} catch (CmdSvcException ie) {
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
					"Caught exception occured for enableMaxSessions.");
			sendCmd("");
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
					"This \"\" is required");
		}
	}

	
	private void saveConfig( FileWriter output)
	throws Exception {
		// Answers the controller's "(y/n)" confirmation prompt with "y" so the save does not stall
		// waiting for input.
		sendCmd("save config", new Interact("(y/n)", "y", false));
		checkCmdStatus( output);

		try {
			output.write("\r\nINFO:\tConfiguration saved.");
			output.flush();
		} catch (IOException ie) {
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Ctrl Ex: Configuration Saved");
		}
	}

	public void run()
	{
		int counter = 0;
		// Opened per item and closed in the finally block, so each item writes through its own
		// writer.
		FileWriter fileOutput = null;

		while (!stop) 
		{
			try 
			{
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
						"Ctrl Take input...check-1" + Thread.currentThread().isInterrupted());
				// Blocks until an item arrives; an interrupt while waiting lands in the
				// InterruptedException branch.
				ctrlin = null;
				ctrlin = bq.take();
				counter++;
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
						"Ctrl Take input..done counter=" + counter);
				
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
						"Detailed log filename " + ctrlin.carrydetailedfile);
				
				// Append mode keeps whatever the file already holds for this AP.
				fileOutput = new FileWriter(ctrlin.carrydetailedfile,true);
				
				cmdsvc = CreateControllerConnection.getInstance().getControllerSession(ctrlin,fileOutput,true);
				
				// Any exception in this sequence skips the remaining commands and goes to a catch
				// branch; only reaching the end counts as success.
				enableMaxSessions(fileOutput);
				disablePaging(fileOutput);
				configHashkey(ctrlin.macAddr, ctrlin.hash, fileOutput);
				enableMaxSessions( fileOutput);
				disablePaging( fileOutput);
				enableApolicy( fileOutput);
				showauthlist( fileOutput);
				saveConfig( fileOutput);
				
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "CTLR done------------" + 
						ctrlin.ipaddrDev);
				// Must be set before updateReportStatus, which chooses report status 2 or 4 from
				// this value.
				ctrlin.finalstatus = "SUCCESS";
				CtrlInput.incrementCompleted();
				ctrlin.progressCount++;
				updateReportStatus();
				ctrlin.finished = true;
				
			} catch (InterruptedException e) 
			{
				// Releases the session, restores the interrupt flag and logs the failure. The
				// break still runs the finally block but skips the END line written by
				// updateFinalStatus.
				CreateControllerConnection.getInstance().releaseControllerSession();
				Thread.currentThread().interrupt();
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
						"Ctrl Ex: Closing session DONE " + Thread.currentThread().isInterrupted());
				if (ctrlin != null) updateDetailedLog("\r\nERROR:\tClosing session due to Interruption.",true);
				// leave the thread without writing the final status
				break;
			} 
			catch (AuthException e1) 
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Ctrl Ex: AuthException" + e1);
				// Each failure branch calls updateDetailedLog, which marks the item failed, counts
				// it as completed and updates the report, and also sets failReason for the END
				// line.
				ctrlin.failReason = "Failed to establish Telnet connection with controller due to invalid credential.";
				updateDetailedLog("\r\nERROR:\tFailed to establish Telnet connection with controller due to invalid credential. Check if WCS has created SSC template for this AP, else create a template with generated SSC file and apply to the desired controller.",true);
			} 
			catch (UnknownHostException uhe)
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Ctrl Ex: UnKnownHostException" + uhe);
				updateDetailedLog("\r\nERROR:\tController is Not Reachable. Check if WCS has created SSC template for this AP, else create a template with generated SSC file and apply to the desired controller.",true);
				ctrlin.failReason = "Controller is Not Reachable.";
			}
			catch(CmdSvcException e)
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Ctrl Ex: CmdSvcException " + e);
				updateDetailedLog("\r\nERROR:\tFailed to establish Telnet connection with controller. Check if WCS has created SSC template for this AP, else create a template with generated SSC file and apply to the desired controller.",true);
				ctrlin.failReason = "Failed to establish Telnet connection with controller.";
			}
			catch(IOException e)
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Ctrl Ex: Error opening Detailed Log." + e);
				updateDetailedLog("\r\nERROR:\tUnKnown Exception occurred while Adding AuthList to Controller. Check if WCS has created SSC template for this AP, else create a template with generated SSC file and apply to the desired controller. If the problem persists please send logs to the Tech Support.",true);
				ctrlin.failReason = "UnKnown Exception occurred while Adding AuthList to Controller.";
			}
			catch(Exception e)
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, 
						"Ctrl Ex: UnKnown Exception while Adding AuthList to Controller  " + e);
				AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "CtrlTh", "run", e);
				updateDetailedLog("\r\nERROR:\tUnKnown Exception in Controller Thread." +
						"Check if WCS has created SSC template for this AP, else create a template " +
						"with generated SSC file and apply to the desired controller. " +
						"If the problem persists please send logs to the Tech Support.",true);
				if (ctrlin.failReason == null) ctrlin.failReason = "UnKnown Exception occurred while Adding AuthList to Controller.";
			}
			finally
			{
				try 
				{
					// Runs on success and failure alike, storing the hash as an AP auth template
					// with cert type 2; any exception here or on close is only logged.
					updateApAuthTemplate(2,ctrlin.hash, ctrlin.macAddr,ctrlin.pMask);
					if (fileOutput != null) fileOutput.close();
				}
				catch(Exception e)
				{
					AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "CtrlTh", "run", e);
				}
			}

			// failReason may come from a catch branch or from checkCmdStatus; if it is null, the
			// item is reported as successful.
			if (ctrlin.failReason != null)
			{
				updateFinalStatus("\r\n\r\nEND:\tMigration Process Failure: " + ctrlin.failReason);
			}
			else
			{
				updateFinalStatus("\r\n\r\nEND:\tMigration Process Successful.");
			}
			
			// Tested after each item, so terminate lets the current item finish before the thread
			// exits.
			if (stop) break;
		}

		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Exiting controller thread");
	}
	
	/**
	 * Update the already created report entry of this AP for success or failure,
	 * and the state of the migration once no report is in progress.
	 */
	private void updateReportStatus(){
	
		try {
			// The AP address and migration id together pick this AP's report among those in
			// progress (status 1).
			String ipaddress = ctrlin.runipaddress;
			Migration mig = ConfigurationService.getInstance().getObjectById(Migration.class, ctrlin.migid.longValue());
			
			QueryCriteria q = new QueryCriteria(MigrationReport.class);
			q.setExpression(Exprs.eq("lazyParent",mig).and(
					Exprs.eq("apAddress",ipaddress).and(
							Exprs.eq("status",1))));
			
			// If no in-progress report matches, get(0) throws; the outer catch only logs it, so
			// the item's outcome is not persisted.
			MigrationReport rep = (MigrationReport) ConfigurationService.getInstance().getObjectsByQuery(q).get(0);

			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Updating Report..." + rep);
			
			Long parentId = rep.getParentId();
			
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Updating Report...");
			
			// Update the Status present in the Report Entry based on the APs log process ..
			
			if(ctrlin.finalstatus == "SUCCESS"){
				
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Writing Success to database..");
				rep.setStatus(2);
				
			}else{
				
				AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Writing Fail to database..");
				rep.setStatus(4);
				
			}
			
			// The persisted copy is kept in rep.
			rep = (MigrationReport) ConfigurationService.getInstance().updateObject(rep);
			
			// Find the number of Reports still in progress for this Migration.
			// When the count reaches zero, we are done with all APs.
			
			QueryCriteria q2 = new QueryCriteria(MigrationReport.class);
			q2.setExpression(Exprs.eq("lazyParent", mig).and(
					Exprs.eq("status", 1)));
			
			// Counted after this report has left status 1, so it is 0 only when this item was the
			// last one in progress.
			int i = ConfigurationService.getInstance().getObjectsByQuery(q2).size();
		    AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Total Report Size is.." + i );

			if(i == 0){
				
				// We are done with all APs; update the overall state of the Migration Job
				
				Migration mig1 = ConfigurationService.
				getInstance().getObjectById(Migration.class,parentId.longValue());
				
				// If All Reports have FAILED, then Migration is FAILED 
				// If no Report has FAILED, then Migration is SUCCESS
				// Anything Else is PARTIAL_SUCCESS
				
				QueryCriteria q4 = new QueryCriteria(MigrationReport.class);
				q4.setExpression(Exprs.eq("lazyParent", mig1));
				
			    // Counts all reports of the migration, whatever their status.
			    int count1 = ConfigurationService.getInstance().getObjectCount(q4);				

				QueryCriteria q6 = new QueryCriteria(MigrationReport.class);
				q6.setExpression(Exprs.eq("lazyParent", mig1).and(
				                 Exprs.eq("status", 4)));
				
				int count2 = ConfigurationService.getInstance().getObjectCount(q6);
				
				// With 5 reports in all: 5 failed gives state 3, 0 failed gives state 2, and 2
				// failed gives state 4.
				if(count2 == count1)
					mig1.setState(3);
				else if(count2 == 0)
					mig1.setState(2);
				else if(count2 < count1)
					mig1.setState(4);
	               
				mig1 = (Migration) ConfigurationService.getInstance().updateObject(mig1);
			}
		} catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
					"Ctrl Ex: Exception during Migration Report Status Update AP :: " + ctrlin.runipaddress);
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "CtrlTh", "updateReportStatus", e);
		}
	}
	
	/**
	 * Write the message to the detailed log file and mark the AP as failed.
	 */
	private void updateDetailedLog(String msg,boolean logtofile)
	{
		// Uses its own writer on the same file, separate from the one run still holds open.
		if (logtofile)
		{
			FileWriter fout = null;
			try
			{
				fout = new FileWriter(ctrlin.carrydetailedfile,true);
				fout.write(msg);
				fout.close();
			}
			catch (IOException e)
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, 
						"Ctrl Ex: Exception opening detiled log file..." + ctrlin.carrydetailedfile);
			}
			finally
			{
				try
				{
					if (fout != null) fout.close();
				}
				catch(Exception e)
				{
					// do nothing
				}
			}
		}
		
		
		// Runs whatever logtofile is, so every call counts the item as completed and failed and
		// then updates its report; callers use it only on failure paths.
		CtrlInput.incrementCompleted();
		ctrlin.finalstatus = "FAILED";
		ctrlin.finished = true;
		updateReportStatus();	
	}
	
	/**
	 * Append the final status to the detailed log and release the controller
	 * session once all APs are completed.
	 */
	private void updateFinalStatus(String msg)
	{
		FileWriter fout = null;
		
		try
		{
			fout = new FileWriter(ctrlin.carrydetailedfile,true);
			fout.write(msg);
			fout.flush();
			fout.close();
		}
		catch (IOException e)
		{
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
					"Ctrl Ex: Exception opening detiled log file..." + ctrlin.carrydetailedfile);
		}
		finally
		{
			try
			{
				if (fout != null) fout.close();
			}
			catch(Exception e)
			{
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, 
						"Ctrl Ex: Exception closing detiled log file..." + ctrlin.carrydetailedfile);
			}
			//By this time all APs are added, so we got to disconnect the controller
			AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, 
					"CTRL : Number of Completed APs :: " + ctrlin.completed);            
			// If totalNoOfAPs is 3, the third completed item releases the session, and the counter
			// is reset to 0 for any later run.
			synchronized (CtrlInput.class) {
				if(ctrlin.completed == ctrlin.totalNoOfAPs){
					CreateControllerConnection.getInstance().releaseControllerSession();
					ctrlin.completed = 0;
				}
			}
		}
	}
	
	
	private void updateApAuthTemplate(int certtype,String hashKey,String macaddress,PartitionMask pm)
	{
		// add the ap auth template. 
		AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, "Creating AP Auth Template...");
		ApAuthTemplate apAuthTemplate = new ApAuthTemplate();
		apAuthTemplate.setCertType(certtype);
		apAuthTemplate.setHashKey(hashKey);
		// Colons are stripped, so "00:11:22:33:44:55" becomes "001122334455", used as both the MAC
		// and the template name.
		apAuthTemplate.setApMacAddress(macaddress.replaceAll(":", ""));
		apAuthTemplate.setTemplateName(macaddress.replaceAll(":", ""));
		try
		{
			// Any template found by findExistingObject for this one is deleted before the new one
			// is added, so at most one per lookup match remains.
			ApAuthTemplate existing = (ApAuthTemplate) apAuthTemplate.findExistingObject();
			if (existing != null)
			{
				ConfigurationService.getInstance().deleteObject(existing);
			}
			apAuthTemplate.setPartitionMask(pm);
			ConfigurationService.getInstance().addObject(apAuthTemplate); 
			AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, "Created AP Auth Template for " + macaddress);
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
					"Exception while Creating AP Auth Template for, " + 
						macaddress + ". Create the template from corresponding SSC file.");
			AesLogImpl.getInstance().throwing(e);
		}
	}
	

	/**
	 * Reads r from the last sendCmd; a null reply counts as empty and passes.
	 */
	private void checkCmdStatus (FileWriter output)
	throws Exception {
		String check = "";
		if (r.data != null) check = r.data.trim();
		// A trimmed reply that starts with "Incorrect" sets failReason and throws a plain
		// Exception, which run's generic catch handles.
		if (check.startsWith("Incorrect"))
		{
			ctrlin.failReason = "Controller Configuration Failure.";
			throw new Exception("Controller Configuration Failure.");
		}
	}


}
