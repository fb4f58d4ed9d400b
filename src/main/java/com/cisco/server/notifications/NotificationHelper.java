/*
 * Turns the stored notification receivers into NotificationDefn objects. Both isNotificationNeeded
 * and getNotificationDefns query ConfigurationService for NotificationReceiver objects. The first
 * only counts them. The second builds one definition per receiver, holding a single
 * NotificationDestDefn with the receiver's split IP list and the SNMPTransport looked up by the
 * receiver's object id. Query failures are logged and yield false or an empty list rather than an
 * exception.
 */
package com.cisco.server.notifications;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.notification.NotificationReceiver;
import com.cisco.server.managedobjects.notification.SNMPTransport;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.snmp4j.smi.VariableBinding;

/**
 * This class provides helper methods for the NotificationService
 *
 */
public final class NotificationHelper 
{
    public StringBuffer msg;
    /**
     * The varBinds for the trap request message.
     */
    protected List<VariableBinding[]> varBinds;
    
    private static NotificationHelper instance=null;

    //Constants
    public static final int ALL = 0;
    
    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized NotificationHelper getInstance() 
    {
        if (instance == null) 
        {
            instance = new NotificationHelper();
        }
        return instance;
    }
    
    private NotificationHelper() 
    {
        
    }

    /**
     * True only when the receiver count is above zero. A failed count query is traced and reported
     * as false.
     */
    public final boolean isNotificationNeeded() {
		boolean isNotificationNeeded = false;
	        
	        QueryCriteria qc = new QueryCriteria(NotificationReceiver.class);
	        try {
	           long count= ConfigurationService.getInstance().getObjectCount(qc);
	            if(count>0)
	            	isNotificationNeeded=true;
	                     
	        } catch (InternalException e) {

	            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
	                    "COuld not get info from notification receiver table");
	           
	        }
	        
	        return isNotificationNeeded;
	}
	
    /**
     * gets all the notification definitions from the repository
     * 
     * @return notification defns 
     */
    public ArrayList<NotificationDefn> getNotificationDefns()
    {
        return getNotificationDefns(ALL);
    }
    
    /**
     * Retrieve the NotificationDefn(s) from the repository, one per
     * notification receiver.
     * 
     * @param category
     *            The NotificationCategory to search for; currently not used,
     *            all NotificationDefn's are returned.
     * @return ArrayList of NotificationDefn's
     */
    public ArrayList<NotificationDefn> getNotificationDefns(int category) 
    {
        // Never null: it stays empty when the receiver query fails or finds no receivers.
        ArrayList notificationDefns = new ArrayList();
        
        //Get the DestIPs and destIP...
        String className;
        Properties properties;
        List notificationReceivers;
        
        
        QueryCriteria qc = new QueryCriteria(NotificationReceiver.class);
        try {
            notificationReceivers = ConfigurationService.getInstance()
                    .getObjectsByQuery(qc);
        } catch (InternalException e) {
           // A null list here makes the loop below run zero times.
           notificationReceivers=null;
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                    "Unable to get transport for notification ");
           
        }
        
        int count=0;
        while(notificationReceivers != null && count < notificationReceivers.size()) {
            NotificationDefn notificationDefn = new NotificationDefn();
            ArrayList<NotificationDestDefn> destDefns = new ArrayList();
            NotificationDestDefn destdef = new NotificationDestDefn();
            ArrayList iplist = new ArrayList();
           
            NotificationReceiver notificationReceiver = (NotificationReceiver) notificationReceivers.get(count);

            // server address holds a comma separated list of destination IPs
            String destIp=notificationReceiver.getServerAddress();
            // A server address of "h1,h2" gives two entries. StringTokenizer skips empty tokens,
            // so ",," adds nothing and a blank address leaves the list empty.
            StringTokenizer tok = new StringTokenizer(destIp, ",");
            while (tok.hasMoreTokens()) {
                iplist.add(tok.nextToken());
            }
            destdef.setDestIPList(iplist);
            int transport;
            className = "SNMPTransport";
            
			
			AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Got ip addresses as ",
			        destIp);
			
			transport = notificationReceiver.getTransportType();
			Long id = notificationReceiver.getObjectId();
			
			// every transport type is handled as SNMP
			switch (transport) {
			default:
				className = "SNMPTransport";
				properties = new Properties();
				// Matches the SNMPTransport whose destId equals this receiver's object id. Only
				// the first match is used; with no match the transport stays null.
				properties.put("destId", new Long(id.longValue()));

				try {

					List notifications = ConfigurationService.getInstance().getObjectsByProperties(
							className, properties);
					if (notifications.size() > 0) {
						destdef.setTransport((SNMPTransport) notifications.get(0));
					}
				} catch (InternalException e) {
					// On failure the definition is still added, with its IP list but without a
					// transport.
					AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
							"Unable to get transport for notification ");
				}
			}

           			
            
            // Each NotificationDefn gets exactly one destination definition, so the result has one
            // entry per receiver, in query order.
            destDefns.add(destdef);
            notificationDefn.setDestDefnList(destDefns);
            notificationDefns.add(notificationDefn);
            count++;
        }
       
        return notificationDefns;
    }


}
