package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.managedobjects.bridge.MigrationAnalysisReport;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.migration.MigrationAnalysisMainTh;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Starts migration analysis for APs and keeps a MigrationAnalysisReport for each of them.
 */
public class MigrationAnalysisService implements CommonErrorCodes, ManagedObjectsErrorCodes {
	
	private static MigrationAnalysisService instance = null;
	
	private MigrationAnalysisMainTh mainTh = null;
	
	/**
	 * Get the MigrationAnalysisService instance
	 * @return MigrationAnalysisService instance
	 */
    public static synchronized MigrationAnalysisService getInstance() {
        if (instance == null) {
            instance = new MigrationAnalysisService();
        }
        return instance;
    }
    
	protected MigrationAnalysisService() {
		mainTh = new MigrationAnalysisMainTh();
		mainTh.execUT();
	}
	
	/**
	 * Queues the given APs for migration analysis and stores a report for each of them.
	 * APs that already have a pending analysis are skipped.
	 * @param ApList the selected APs
	 * @param parMask the partition mask
	 * @return the reports of the queued APs
	 * @throws Exception 
	 */
	public synchronized List<MigrationAnalysisReport> initiateMigrationAnalysis(List<IosAp> ApList, PartitionMask parMask) throws Exception {
		List<MigrationAnalysisReport> reportList = new ArrayList<MigrationAnalysisReport>();
		
		ConfigurationService configService = ConfigurationService.getInstance();
		MigrationAnalysisReport aReport = null;
		
		int size = ApList.size(); 
		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "CTR :- " + "Total Number of APs selected :: " + size);
		
		try {
			ApList = this.removeApInProgress(ApList);
			 
			 for(int i = 0; i<ApList.size(); i++) {
				 IosAp ap = ApList.get(i);
				 QueryCriteria queryCriteria = new QueryCriteria( MigrationAnalysisReport.class);
		         queryCriteria.setExpression(Exprs.eq("apAddress", ap.getIpAddress()));
		         List<MigrationAnalysisReport> reportListObject = configService.getObjectsByQuery( queryCriteria );
		         
		         if(reportListObject.size() != 0) {
		        	 aReport = reportListObject.get(0);
		        	 aReport.setPartitionMask(parMask);
		        	 AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "MAT :- " + "AP already exist : " + aReport.getApAddress());
		        	 aReport.setStatus(0);
		        	 aReport.setTimeStamp(new Date().toString());
		        	 configService.updateObject(aReport);
		         } else {
		        	 aReport = new MigrationAnalysisReport();
		        	 aReport.setPartitionMask(parMask);
		        	 aReport.setApAddress(ap.getIpAddress());
			         AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "MAT :- " + "Adding new AP : " + aReport.getApAddress());
		        	 aReport.setTimeStamp(new Date().toString());
		        	 aReport.setStatus(0);
		        	 configService.addObject(aReport);
		         }
		         mainTh.addTask(ap);
			     reportList.add(aReport);
			 }
		} catch(Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "MAT :- " + "UnKnown Exception " + e);
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "MigrationAnalysisService", "initiateMigrationAnalysis", e);
			throw new Exception(e);
		}
        return reportList;
	}
	
	/**
	 * Removes from the list the APs that already have a report with status 0 or 1.
	 * @param ApList the selected APs
	 * @return the same list without those APs
	 * @throws Exception
	 */
	private List<IosAp> removeApInProgress(List<IosAp> ApList) throws Exception {
		 List<MigrationAnalysisReport> reportList = null;
		 ConfigurationService configService = ConfigurationService.getInstance();
		 
		  Iterator<IosAp> iterator = ApList.iterator();
          while(iterator.hasNext()) {
              IosAp ap = iterator.next();
              QueryCriteria queryCriteria = new QueryCriteria( MigrationAnalysisReport.class);
              queryCriteria.setExpression(
                      Exprs.eq("apAddress", ap.getIpAddress()).and(Exprs.eq("status", 1).or(Exprs.eq("status", 0))));
               reportList = configService.getObjectsByQuery( queryCriteria );
               if(reportList.size() != 0) {
      	           AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "MAT :- " + "Removing AP : " + ap.getIpAddress());
                   iterator.remove();
               } 
          }
		
		return ApList;
	}
	
}
