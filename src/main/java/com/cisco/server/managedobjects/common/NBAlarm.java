/*
 * Wraps an alert or event object together with its severity, an alert id and an arrival time,
 * reading the severity and entity from whichever of the two types the wrapped object is.
 */
package com.cisco.server.managedobjects.common;

public class NBAlarm {
	private int severity;
	private long inTime;
    private long alertId;
    private ManagedObject alarm;
    
	public long getInTime() {
		return inTime;
	}

	public void setInTime(long inTime) {
		this.inTime = inTime;
	}	   
    
    public NBAlarm(ManagedObject event) {

    	// The event is either an NmsAlert or an NmsEvent
        try{
        	NmsAlert alert = (NmsAlert)event;
        	this.severity = alert.getSeverity();
        }catch(ClassCastException cce){
        	
        	NmsEvent nevent = (NmsEvent)event;
        	this.severity = nevent.getSeverity();
    		
        }
		this.alarm = event; 
		this.inTime = System.currentTimeMillis();
	}
	
    /**
     * Leaves the wrapped object null and inTime at 0, so getEvent and getExternalKey both return
     * null for alarms built here.
     */
    public NBAlarm(int severity, long id) {
        this.severity = severity;
        this.alertId = id;
    }
    
    public ManagedObject getEvent() {
    		return alarm;
    }
    
    public long getAlertId() {
        return alertId;
    }
    public void setAlertId(long alertId) {
        this.alertId = alertId;
    }
    public int getSeverity() {
        return severity;
    }
    public void setSeverity(int severity) {
        this.severity = severity;
    }
    public String getExternalKey() {
    	
    	if (alarm == null) {
    		return null;
    	}
    	// The event is either an NmsAlert or an NmsEvent
        try{
        	NmsAlert alert = (NmsAlert)alarm;
        	return alert.getEntity();
        }catch(ClassCastException cce){
        	
        	NmsEvent nevent = (NmsEvent)alarm;
        	return nevent.getEntity();
        		
        }
    }


    
    
}
