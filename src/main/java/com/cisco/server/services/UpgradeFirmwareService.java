/*
 * Keeps an upgrade report per AP address and queues firmware upgrade tasks on one
 * UpgradeFirmwareMainTh owned by the single service instance. A request first drops APs whose
 * stored report has status 0 or 1. It then updates or creates each remaining report with status 0
 * and the current time, and passes the AP to the worker. Because new reports get status 0, a
 * repeat request for the same AP is filtered out until something changes that status.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.managedobjects.bridge.UpgradeFirmwareReport;
import com.cisco.server.migration.UpgradeFirmwareMainTh;
import com.cisco.server.migration.UpgradeInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * <P>
 * The WCS AP Firmware upgrade service is responsible for manage and monitor 
 * Firmware upgrade tasks of the APs of a domain.
 * </P>
 * <P>
 * <B>Note: </B>This service only one instance running during the lifetime of the system.
 * </P>
 *
 */

public class UpgradeFirmwareService implements CommonErrorCodes, ManagedObjectsErrorCodes {

  private static UpgradeFirmwareService instance = null;
  /**
   * Created once in the constructor and shared by every request to this instance.
   */
  private UpgradeFirmwareMainTh fwMainTh = null;
  
  /**
   * Returns the single instance of UpgradeFirmwareService, creating it on first use.
   * @return the UpgradeFirmwareService instance.
   */
  public static synchronized UpgradeFirmwareService getInstance() {
    if  (instance == null) {
		instance = new UpgradeFirmwareService();
    }
    return instance;
  }

  /**
   * The protected constructor use only by getInstance() to achieve singleton behavior of this class.
   */
  protected UpgradeFirmwareService() {
	  fwMainTh = new UpgradeFirmwareMainTh();
	  // execUT() runs once, before any task can be added, since addTask is reachable only through
	  // the returned instance.
	  fwMainTh.execUT();
  }
  
  /**
   * Drops the APs whose upgrade is already in progress, records an upgrade report
   * for each remaining AP and hands it to the firmware upgrade thread.
   * @param upgradeObjs <code>List</code> contains IP address of all the selected AP.
   * @param mask partition on which current AP(s) belong.
   * @return List of UpgradeFirmwareReport.
   * @throws Exception
   */
  public synchronized List<UpgradeFirmwareReport> initiateFirmwareUpgrade(List<UpgradeInfo> upgradeObjs,PartitionMask mask) throws Exception{
	  
	  List<UpgradeFirmwareReport> listApObjs = new ArrayList<UpgradeFirmwareReport>();
	  UpgradeFirmwareReport upgradeFw = null;
	  ConfigurationService srv = ConfigurationService.getInstance();
	  QueryCriteria query = null;
	  List<UpgradeFirmwareReport> listApDBObjs = null;
	  int count = upgradeObjs.size();
	  AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"FW :- Total Number of APs selected :: "+count);
	  try{
		  //removeAps from the List which are already upgrading Firmware.
		  upgradeObjs = removeApInProgress(upgradeObjs);
		  count = upgradeObjs.size();
		  
		  for(int i=0;i<count;i++){
			  UpgradeInfo upgradeObj = upgradeObjs.get(i);
			  query = new QueryCriteria(UpgradeFirmwareReport.class);
		  	  query.setExpression(Exprs.eq("apAddress", upgradeObj.getIpAddress()));
		  	  listApDBObjs = srv.getObjectsByQuery(query);
		  	  // An existing report is reused (only the first if several match), so each address
		  	  // keeps one record that is reset to status 0 with a fresh timestamp.
		  	  if(listApDBObjs.size() != 0){
		  		  upgradeFw = listApDBObjs.get(0);
		  		  upgradeFw.setPartitionMask(mask);
		  		  AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"CTR :- AP already exist : "+ upgradeFw.getApAddress());
		  		  upgradeFw.setStatus(0);
		  		  upgradeFw.setTimeStamp(new Date().toString());
		  		  srv.updateObject(upgradeFw);
		  	  }
		  	  else{
		  		  upgradeFw = new UpgradeFirmwareReport();
		  		  upgradeFw.setPartitionMask(mask);
		  	 	  upgradeFw.setApAddress(upgradeObj.getIpAddress());
		  	 	  AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"CTR :- Adding new AP : "+ upgradeFw.getApAddress());
		  	 	  upgradeFw.setTimeStamp(new Date().toString());
		  	 	  upgradeFw.setStatus(0);
		  	 	  srv.addObject(upgradeFw);
		  	  }
		  	  // The task is queued only after its report is stored, so the worker never handles an
		  	  // AP that has no report.
		  	  fwMainTh.addTask(upgradeObj);
		  	  listApObjs.add(upgradeFw);
		   } 
	  }catch(Exception e){
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"FW :- UnKnown Exception "+e);
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "UpgradeFirmWareService", "initiateRoleChange", e);
            throw new Exception(e);
	  }
	  return listApObjs;
  }
  /**
   * This function removes the APs from <code>List</code> which are already upgrading firmware.
   * @param upgradeObjs
   * @return <code>List</code> of IP addresses of the APs which are not already upgrading firmware.
   * @throws Exception
   */
  private List<UpgradeInfo> removeApInProgress(List<UpgradeInfo> upgradeObjs) throws Exception{
	  UpgradeInfo obj = null;
	  ConfigurationService srv = ConfigurationService.getInstance();
	  QueryCriteria query = null;
	  List<UpgradeFirmwareReport> listApDBObjs = null;
	  
	  for (Iterator<UpgradeInfo> iter = upgradeObjs.iterator();iter.hasNext();){
		  obj = iter.next();
		  query = new QueryCriteria(UpgradeFirmwareReport.class);
		  query.setExpression(Exprs.eq("apAddress", obj.getIpAddress()).and(Exprs.eq("status",1).or(Exprs.eq("status",0))));
		  listApDBObjs = srv.getObjectsByQuery(query);
		  if(listApDBObjs.size() != 0){
			  AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"FW :- Removing AP : "+ obj.getIpAddress());
			  iter.remove();
		  }
	  }
	return upgradeObjs;
	  
  }
  
}
