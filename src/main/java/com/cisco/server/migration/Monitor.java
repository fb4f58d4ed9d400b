/*
 * Waits until every migration in the report table has finished, then writes the final results. run
 * polls each key through utm every five seconds until a single pass counts len finished keys. It
 * then stores each key's status message and a final status on its MigrationReport, sets the parent
 * Migration's state to 2, and calls stopAll.
 */
package com.cisco.server.migration;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.bridge.Migration;
import com.cisco.server.managedobjects.bridge.MigrationReport;
import com.cisco.server.services.ConfigurationService;

import java.util.Enumeration;
import java.util.Hashtable;

public class Monitor implements Runnable{
UTmain utm=null;
/**
 * len is the count of finished keys to wait for; over is recounted from zero on each pass, so the
 * loop ends only when one pass sees exactly len.
 */
int len,over;
Hashtable ht=null;
public Monitor(UTmain utm1,int len,Hashtable ht)
{
utm=utm1;
this.len=len;
this.ht=ht;
}
public Monitor(UTmain utm,int len)
{
this.utm=utm;
this.len=len;
}
 public void run(){
    MigrationReport mr=null;
    // This local table from utm shadows the field of the same name.
    Hashtable ht=utm.getReportTable();
    String key;
        long parentId=0;
        do{
        over=0;

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"In monitor reports size"+ht.size());
        for(Enumeration e=ht.keys();e.hasMoreElements();) {
            key=(String)e.nextElement();
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"Key "+key+" status "+utm.getStatus(key)+" error  "+utm.getErr(key)+" "+len);
            if(utm.isOver(key))
                over++;
            utm.numericStatus();
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"-------> "+over+"  and "+len);
            try
            {
                // The pause sits inside the per-key loop, so a pass over n keys takes about 5n
                // seconds; an interrupt is logged and polling goes on.
                Thread.sleep(5000);
            }
            catch(Exception exception)
            {
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,exception.toString());
            }
            }

        }while(over!=len);
       for(Enumeration e=ht.keys();e.hasMoreElements();) {
           key=(String)e.nextElement();
           mr=(MigrationReport)ht.get(key);
           // parentId is overwritten for each report, so the Migration updated below is that of
           // the last report enumerated; with an empty table it stays 0.
           parentId=mr.getParentId();
           try{
               AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"Updating Report...");
               mr.setApMessage(utm.getStatus(key));
               // Progress of exactly 29 gives status 2; any other value gives 4.
               if(utm.getProgress(key)==29){
                   mr.setStatus(2);

               }
               else mr.setStatus(4);
               mr = (com.cisco.server.managedobjects.bridge.MigrationReport) ConfigurationService.getInstance().updateObject(mr);
           }
             catch(Exception exception)
            {
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,exception.toString());
            }
       }
		 try{
                   Migration m = ConfigurationService.getInstance().getObjectById(Migration.class,parentId);
                   m.setState(2);
                   m = (Migration) ConfigurationService.getInstance().updateObject(m);
                }
                catch(Exception exception)
                {
                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,exception.toString());
                }
       AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"-------> "+over+" "+len);
       utm.stopAll();
      }
}
