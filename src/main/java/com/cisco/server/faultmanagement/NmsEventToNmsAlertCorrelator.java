/*
 * Converts incoming network management events into alerts, and folds later events into an alert
 * that already exists. createNewAlert picks the alert subtype from the event's concrete class with
 * instanceof, fills the fields every alert shares through copyNmsEventPropertiesToNmsAlert, and
 * then copies the subtype fields itself or through a private helper. updateExistingAlert first
 * overwrites the shared fields, keeping the old severity as previous severity, and then merges the
 * subtype data. For rogue, signature and shun alerts it keeps a count of detectors that rises on
 * detection events and falls on clear events, and it sets severity 5 when that count reaches zero.
 * The class holds no state of its own; besides the passed objects it reads only the event service
 * and switch cache singletons when building message text.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.EventToAlertCorrelator;
import com.cisco.server.managedobjects.alerts.CoverageHoleAlert;
import com.cisco.server.managedobjects.alerts.IdrSecurityAlert;
import com.cisco.server.managedobjects.alerts.IdsShunClientAlert;
import com.cisco.server.managedobjects.alerts.InterferenceAlert;
import com.cisco.server.managedobjects.alerts.MeshAlert;
import com.cisco.server.managedobjects.alerts.MfpAnomalyAlert;
import com.cisco.server.managedobjects.alerts.RogueApAlert;
import com.cisco.server.managedobjects.alerts.SiAqAlert;
import com.cisco.server.managedobjects.alerts.SignatureAttackAlert;
import com.cisco.server.managedobjects.alerts.WipsAlert;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.events.CoverageHoleEvent;
import com.cisco.server.managedobjects.events.IdrSecurityEvent;
import com.cisco.server.managedobjects.events.IdsShunClientEvent;
import com.cisco.server.managedobjects.events.InterferenceEvent;
import com.cisco.server.managedobjects.events.MeshEvent;
import com.cisco.server.managedobjects.events.MfpAnomalyEvent;
import com.cisco.server.managedobjects.events.RogueApEvent;
import com.cisco.server.managedobjects.events.SiAqEvent;
import com.cisco.server.managedobjects.events.SignatureAttackEvent;
import com.cisco.server.managedobjects.events.WipsEvent;
import com.cisco.server.services.EventService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.SwitchCache;

/**
 * This class contains the logic to create and correlate NmsEvents to NmsAlerts.
 * NmsEventToNmsAlertCorrelator.
 * 
 */
public class NmsEventToNmsAlertCorrelator implements EventToAlertCorrelator {

    /** Construct a new object of the NmsEventToNmsAlertCorrelator class. */
    public NmsEventToNmsAlertCorrelator() throws Exception {
    }

    /**
     * Returns whether or not a clear alert should be created.
     * createClearAlert.
     * 
     */
    public boolean createClearAlert(NmsEvent event) {

        // The result is true only for RogueApEvent and its subclasses. Any other event type gives
        // false, and so does null, because instanceof on null is false.
        if (event instanceof RogueApEvent) {
        	return true;
        } 
        
        return false;
    }

    /**
     * Convert an NmsEvent to a new NmsAlert of the matching type.
     * createNewAlert.
     * 
     */
    public NmsAlert createNewAlert(NmsEvent event) {

        // Each branch below assigns alert, the final else included, so the method returns either a
        // filled alert or throws out of the copy helpers.
        NmsAlert alert = null;

        // Branches are tested top to bottom and the first instanceof match wins, so the order only
        // matters for an event class that extends another listed event class.
        if (event instanceof RogueApEvent) {
            RogueApEvent rEvent = (RogueApEvent) event;
            RogueApAlert rAlert = new RogueApAlert();
            // alert and rAlert reference the same object: the shared copy goes through the
            // base-typed reference and the rogue setters through the typed one.
            alert = rAlert;
            
            // The shared copy runs first, setting message, severity, previous severity 5, times
            // and type, before the rogue-specific fields are added.
            copyNmsEventPropertiesToNmsAlert(rEvent, alert);
            
            rAlert.setRogueApMacAddr(rEvent.getRogueApMacAddr());
            rAlert.setSsId(rEvent.getSsId());
            rAlert.setChannelNumber(rEvent.getChannelNumber());
            rAlert.setState(rEvent.getState());
            rAlert.setContainmentLevel(rEvent.getContainmentLevel());
            rAlert.setRogueApType(rEvent.getRogueApType());
            rAlert.setOnNetwork(rEvent.getOnNetwork());
            rAlert.setClassificationType(rEvent.getClassificationType());
            // The reporting node is handed to addNode; the DETECTED, REMOVED and ON_NETWORK update
            // paths pass their nodes to addNode on the same alert as well.
            rAlert.addNode(rEvent.getNode());
            copyRadioType(rAlert, rEvent);
            rAlert.setLradMacAddr(rEvent.getLradMacAddr());
            rAlert.setLradSlotId(rEvent.getLradSlotId());
            // Total rogue clients is copied only when the event's known flag equals exactly 1; any
            // other flag value leaves the field as the new RogueApAlert starts it.
            if (rEvent.getIsTotalRogueClientsKnown() == 1) {
                rAlert.setTotalRogueClients(rEvent.getTotalRogueClients());
            }
            // A new rogue alert counts one detecting AP. updateExistingAlert adds one for each
            // ROGUE_AP_DETECTED and takes one away for each ROGUE_AP_REMOVED, and clears the alert
            // when the count reaches zero.
            rAlert.setNumOfDetectingAps(1);
            rAlert.setOn80211A(rEvent.getOn80211A());
            rAlert.setOn80211B(rEvent.getOn80211B());
            // The alert's rssi starts from the event's LRAD RSSI; later detection events only
            // replace it with a larger value.
            rAlert.setRssi(rEvent.getLradRssi());
            rAlert.setSptStatus(rEvent.getSptStatus());

        } else if (event instanceof CoverageHoleEvent) {

            CoverageHoleEvent ceEvent = (CoverageHoleEvent) event;
            CoverageHoleAlert ceAlert = new CoverageHoleAlert();
            alert = ceAlert;

            copyNmsEventPropertiesToNmsAlert(ceEvent, alert);
            copyCoverageHoleEventPropertiesToAlert(ceEvent, ceAlert);

        } else if (event instanceof MeshEvent) {
            MeshEvent mEvent = (MeshEvent) event;
            MeshAlert mAlert = new MeshAlert();
            alert = mAlert;

            copyNmsEventPropertiesToNmsAlert(mEvent, alert);
            
            mAlert.setApMacAddr(mEvent.getApMacAddr());
            mAlert.setParentMacAddr(mEvent.getParentMacAddr());
            mAlert.setAuthFailureReason(mEvent.getAuthFailureReason());
            mAlert.setConsoleStatus(mEvent.getConsoleStatus());
            mAlert.setBatteryStatus(mEvent.getBatteryStatus());
            mAlert.setLinkSnr(mEvent.getLinkSnr());
            mAlert.setNeighborType(mEvent.getNeighborType());

        } else if (event instanceof SignatureAttackEvent) {

            SignatureAttackEvent saEvent = (SignatureAttackEvent) event;
            SignatureAttackAlert saAlert = new SignatureAttackAlert();
            alert = saAlert;

            copyNmsEventPropertiesToNmsAlert(saEvent, alert);
            
            saAlert.setSignatureName(saEvent.getSignatureName());
            saAlert.setDescription(saEvent.getDescription());
            saAlert.setSignatureType(saEvent.getSignatureType());
            saAlert.setSignatureChannel(saEvent.getSignatureChannel());
            saAlert.setAttackerMacAddr(saEvent.getAttackerMacAddr());
            saAlert.setMacInfo(saEvent.getMacInfo());
            // The detecting AP count starts at 1; later non-clear signature events add one and
            // clear traps take one away, with severity 5 at zero.
            saAlert.setDetectingApCount(1);

        }
        
        else if (event instanceof IdsShunClientEvent) {

            IdsShunClientEvent saEvent = (IdsShunClientEvent) event;
            IdsShunClientAlert saAlert = new IdsShunClientAlert();
            alert = saAlert;

            copyNmsEventPropertiesToNmsAlert(saEvent, alert);
            
            saAlert.setClientAddressType(saEvent.getClientAddressType());
            saAlert.setClientAddress(saEvent.getClientAddress());
           
            // A shun event with time remaining counts as one active sensor; zero or negative time
            // remaining starts the count at 0, so an alert created from an expiring shun already
            // has no sensors.
            if(saEvent.getTimeRemaining() > 0){
            	saAlert.setDetectingSensorCount(1);
            }
            else{
            	saAlert.setDetectingSensorCount(0);
            }

        }
        
        else if (event instanceof MfpAnomalyEvent) {

            MfpAnomalyEvent mfpAEvent = (MfpAnomalyEvent) event;
            MfpAnomalyAlert mfpAAlert = new MfpAnomalyAlert();
            alert = mfpAAlert;

            copyNmsEventPropertiesToNmsAlert(mfpAEvent, alert);
            
            mfpAAlert.setDetectorMacAddr(mfpAEvent.getDetectorMacAddr());
            mfpAAlert.setDetectorSlotId(mfpAEvent.getDetectorSlotId());
            mfpAAlert.setViolatorBssid(mfpAEvent.getViolatorBssid());
            mfpAAlert.setMfpEventType(mfpAEvent.getMfpEventType());
            mfpAAlert.setEventTotal(mfpAEvent.getEventTotal());
            mfpAAlert.setEventFrames(mfpAEvent.getEventFrames());
            mfpAAlert.setClientMacAddr(mfpAEvent.getClientMacAddr());
            // The cleared flag is true only when the event total is 0: a total of 0 gives the
            // cleared message text, while a total of 7 gives the detected text showing 7. The
            // helper then replaces the message and help that the shared copy set.
            updateMfpAnomalyAlertMessage(mfpAAlert, (mfpAEvent.getEventTotal() == 0));

        } else if (event instanceof InterferenceEvent) {

        	InterferenceEvent iEvent = (InterferenceEvent) event;
        	InterferenceAlert iAlert = new InterferenceAlert();
            alert = iAlert;

            copyNmsEventPropertiesToNmsAlert(iEvent, alert);
            
            // The helper copies nothing when the event severity is 5, so an alert created from
            // such an event carries only the shared fields.
            copyInterferenceEventPropsToAlert(iEvent, iAlert);
        } else if (event instanceof WipsEvent){
        	
        	WipsEvent wEvent = (WipsEvent)event;
        	WipsAlert wAlert = new WipsAlert();
        	alert = wAlert;
        	
        	copyNmsEventPropertiesToNmsAlert(wEvent, alert);
        	
        	copyWipsEventPropertiesToWipsAlert(wEvent, wAlert);
        	
        } else if (event instanceof SiAqEvent) {
          
            SiAqEvent si11aEvent = (SiAqEvent)event;
            SiAqAlert si11aAlert = new SiAqAlert();
            alert = si11aAlert;
            
            copyNmsEventPropertiesToNmsAlert(si11aEvent, alert);
            
            copySiAqEventPropertiesToSiAqAlert(si11aEvent, si11aAlert);
            
        } else if (event instanceof IdrSecurityEvent) {
          
            IdrSecurityEvent idrSecurityEvent = (IdrSecurityEvent)event;
            IdrSecurityAlert idrSecurityAlert = new IdrSecurityAlert();
            alert = idrSecurityAlert;
            
            copyNmsEventPropertiesToNmsAlert(idrSecurityEvent, alert);
            
            copyIdrSecurityEventPropertiesToIdrSecurityAlert(idrSecurityEvent, idrSecurityAlert);
            
        } 
        else {
            // Fallback for any other NmsEvent subtype: a plain NmsAlert carrying only the shared
            // fields.
            alert = new NmsAlert();
            copyNmsEventPropertiesToNmsAlert(event, alert);
        }

        return alert;
    }

    /** Sets each radio type flag on the alert that is set on the event. */
    private void copyRadioType(RogueApAlert rogueApAlert, RogueApEvent rogueApEvent) {
    	// Flags are only ever switched on. A false flag on the event leaves the alert's flag as it
    	// was, so across updates the alert holds the union of reported radio types: an alert with
    	// dot11a set that receives an event with only dot11g ends with both set.
    	if (rogueApEvent.getDot11a()) {
        	rogueApAlert.setDot11a(true);
        }
        
        if (rogueApEvent.getDot11b()) {
        	rogueApAlert.setDot11b(true);
        }
        
        if (rogueApEvent.getDot11g()) {
        	rogueApAlert.setDot11g(true);
        }
        
        if (rogueApEvent.getDot11n24()) {
        	rogueApAlert.setDot11n24(true);
        }
        
        if (rogueApEvent.getDot11n5()) {
        	rogueApAlert.setDot11n5(true);
        }
	}

	/**
     * Updates an existing NmsAlert with the properties from an NmsEvent.
     * updateExistingAlert.
     * 
     */
    public void updateExistingAlert(NmsEvent event, NmsAlert alertObj) throws Exception {

        // Short path for rogue removal. With ROGUE_AP_REMOVED and more than one detecting AP, for
        // example 3, the count drops to 2 and the method returns before any shared field is
        // touched, so severity, message and mod time stay unchanged. With a count of 1 or 0 the
        // full update below runs.
        if (event instanceof RogueApEvent) {
            if (alertObj instanceof RogueApAlert) {
                RogueApEvent rEvent = (RogueApEvent) event;
                RogueApAlert rAlert = (RogueApAlert) alertObj;
                
                if(rEvent.getEventType().equals("ROGUE_AP_REMOVED")){
                	if(rAlert.getNumOfDetectingAps()>1){
                		rAlert.setNumOfDetectingAps(rAlert.getNumOfDetectingAps() - 1);
                		return;
                	}
                }
                
            } else {
                // A rogue event paired with any other alert class throws before the alert is
                // modified; each later branch throws in the same way, but only after the shared
                // fields have been overwritten.
                throw new InternalException("COMMON-1");
            }
        }

        // Here we update the alert (we keep the old for comparison).
        alertObj.setPreviousSeverity(alertObj.getSeverity());
        // Previous severity was saved just above, before this overwrite; the signature, shun and
        // MFP branches below read it back to restore or combine severities.
        alertObj.setSeverity(event.getSeverity());
        alertObj.setSource(event.getSource());

        // The message is rebuilt from the event text, so text a branch appended on an earlier
        // update is replaced; the signature clear path below appends to this fresh message.
        copyEventTextToAlertMessage(event, alertObj);

        alertObj.setModTime(event.getEventTime());
        alertObj.setHelp(event.getHelp());
        alertObj.setSourceDisplayName(event.getSourceDisplayName());
        alertObj.setAlertType(event.getEventType());
        alertObj.setGeneratedBy(event.getGeneratedBy());
        alertObj.setPartitionMask(event.getPartitionMask());
        
        // Null types become the literal "None" on both objects so the equals calls below cannot
        // throw; this also modifies the passed event.
        if(alertObj.getType()== null) {
        	alertObj.setType("None");
        }
        
        if(event.getType() == null) {
        	event.setType("None");
        }
        
        // For the two config audit enforcement types the alert always takes the event's type when
        // it differs; a FAIL alert receiving a SUCCESS event becomes SUCCESS. For every other
        // event type the alert's type is replaced only while it is still "None".
        if (event.getType().equals("CONFIGAUDITSET_ENFORCEMENT_FAIL") || event.getType().equals("CONFIGAUDITSET_ENFORCEMENT_SUCCESS")) {
        	// Update alert only if enforcement type is different.
        	if (!event.getType().equals(alertObj.getType()) && !event.getType().equals("None")) {
        		alertObj.setType(event.getType());
        	}
        } else if (alertObj.getType().equals("None") && !event.getType().equals("None")) {
        	// Otherwise take the event's type only if the alert has none yet.
        	alertObj.setType(event.getType());
        }
        
        if (event instanceof RogueApEvent) {
            if (alertObj instanceof RogueApAlert) {
                RogueApEvent rEvent = (RogueApEvent) event;
                RogueApAlert rAlert = (RogueApAlert) alertObj;
                // Classification and radio flags are refreshed for every rogue event type,
                // including removals that reached here with a count of 1 or 0.
                rAlert.setClassificationType(rEvent.getClassificationType());
                
                // update radio type if it is updated in the new rogue ap event
                copyRadioType(rAlert, rEvent);
               
                // save current sptState and State, they may be used later
                int tempSptState = rAlert.getSptStatus();
                // Both values are saved before setSptStatus overwrites the spt status, so that the
                // REMOVED branch can put the old spt status back.
                int tempState = rAlert.getState();
                
                // always update the spt state from event (spt has its own states)
                rAlert.setSptStatus(rEvent.getSptStatus());
                
                // Detection event: location fields, containment, type, on-network and client total
                // are replaced, and the detector count and RSSI are combined.
                if (rEvent.getEventType().equals("ROGUE_AP_DETECTED")) {
                    rAlert.setRogueApMacAddr(rEvent.getRogueApMacAddr());
                    rAlert.setLradMacAddr(rEvent.getLradMacAddr());
                    rAlert.addNode(rEvent.getNode());
                    rAlert.setLradSlotId(rEvent.getLradSlotId());
                    rAlert.setCategory(event.getCategory());
                    rAlert.setContainmentLevel(rEvent.getContainmentLevel());
                    rAlert.setRogueApType(rEvent.getRogueApType());
                    rAlert.setOnNetwork(rEvent.getOnNetwork());
                    rAlert.setRogueApType(rEvent.getRogueApType());
                    rAlert.setTotalRogueClients(rEvent.getTotalRogueClients());
                    
                    // SSID and channel are replaced only by non-empty, non-zero values, so an
                    // event lacking them keeps the last known SSID and channel.
                    if (rEvent.getSsId() != null && rEvent.getSsId().length() > 0) {
                    	rAlert.setSsId(rEvent.getSsId());
                    }
                    
                    int channelNumber = rEvent.getChannelNumber();
                    if (channelNumber != 0) {
                    	rAlert.setChannelNumber(channelNumber);
                    }
                    
                    rAlert.setState(rEvent.getState());
                    
                    // The 802.11 flags are only raised to 1 here and never lowered, just like the
                    // radio type flags.
                    if (rEvent.getOn80211A() == 1) {
                    	rAlert.setOn80211A(1);
                    }
                    
                    if (rEvent.getOn80211B() == 1) {
                    	rAlert.setOn80211B(1);
                    }
                   
                    // Each detection adds one detector; a count of 2 becomes 3, and three REMOVED
                    // events bring it back to zero.
                    int numOfDetectingAps = rAlert.getNumOfDetectingAps();
                    rAlert.setNumOfDetectingAps(numOfDetectingAps + 1);
                    
                    // Keeps the larger RSSI: an alert value of 40 and an event value of 55 leave
                    // 55, while an event value of 30 leaves 40.
                    if (rAlert.getRssi() < rEvent.getLradRssi()) {
                    	rAlert.setRssi(rEvent.getLradRssi());
                    }
                    
                } else if(rEvent.getEventType().equals("ROGUE_AP_REMOVED")){
                	rAlert.setRogueApMacAddr(rEvent.getRogueApMacAddr());
                    rAlert.setLradMacAddr(rEvent.getLradMacAddr());
                    rAlert.addNode(rEvent.getNode());
                    rAlert.setLradSlotId(rEvent.getLradSlotId());
                    
                    // Only counts of 1 or 0 get here because of the short path at the top: 1
                    // becomes 0, and the guard keeps 0 from going negative.
                    if (rAlert.getNumOfDetectingAps() > 0) {
                    	rAlert.setNumOfDetectingAps(rAlert.getNumOfDetectingAps() - 1);
                    }
                    
                    // no detecting AP left: severity cleared (5), state clear pending (11)
                    if (rAlert.getNumOfDetectingAps() == 0) {
                    	// These values override the event severity and state set earlier; state 11
                    	// is what the next REMOVED event sees as tempState.
                    	rAlert.setSeverity(5); 
                    	rAlert.setState(11);
                    }
                    
                	// Restore the previous spt state unless the previous state
                	// was clear pending
                	if(tempState != 11) {
                		// When the alert was not in state 11 before this event, the spt status
                		// taken from the event is undone. When it already was 11, the event's spt
                		// status stays.
                		rAlert.setSptStatus(tempSptState);
                	}
                	
                } else if (rEvent.getEventType().equals("ROGUE_ON_NETWORK")) {
                 
                	// An on-network event refreshes location, on-network flag and state but leaves
                	// the detector count and RSSI alone.
                	rAlert.setRogueApMacAddr(rEvent.getRogueApMacAddr());
                    rAlert.setLradMacAddr(rEvent.getLradMacAddr());
                    rAlert.addNode(rEvent.getNode());
                    rAlert.setLradSlotId(rEvent.getLradSlotId());
                    rAlert.setOnNetwork(rEvent.getOnNetwork());
                    rAlert.setState(rEvent.getState());

                } else if(rEvent.getEventType().equals("ROGUE_AP_STATE_CHANGE")) {
                	// Some of the rogue properties need to be updated 
                	// to those of the event.
                	rAlert.setType(rEvent.getType());
                	// A state change event replaces the alert type directly, bypassing the "None"
                	// rule above, and sets severity, state, classification and containment to the
                	// event's values.
                	rAlert.setOnNetwork(rEvent.getOnNetwork());
                	rAlert.setSeverity(rEvent.getSeverity());
                	rAlert.setState(rEvent.getState());
                	rAlert.setClassificationType(rEvent.getClassificationType());
                	rAlert.setContainmentLevel(rEvent.getContainmentLevel());
                	
                }
                
            } else {
                throw new InternalException("COMMON-1");
            }
        } else if (event instanceof CoverageHoleEvent) {
            if (alertObj instanceof CoverageHoleAlert) {
                CoverageHoleEvent ceEvent = (CoverageHoleEvent) event;
                CoverageHoleAlert ceAlert = (CoverageHoleAlert) alertObj;

                // Coverage updates overwrite every coverage field, including all five client
                // slots, with the newest event's values.
                copyCoverageHoleEventPropertiesToAlert(ceEvent, ceAlert);
            } else {
                throw new InternalException("COMMON-1");
            }
        } else if(event instanceof MeshEvent) {
            if (alertObj instanceof MeshAlert) {
                MeshEvent mEvent = (MeshEvent) event;
                MeshAlert mAlert = (MeshAlert) alertObj;
                // Mesh updates copy the same seven fields that createNewAlert sets, replacing the
                // earlier values.
                mAlert.setApMacAddr(mEvent.getApMacAddr());
                mAlert.setParentMacAddr(mEvent.getParentMacAddr());
                mAlert.setAuthFailureReason(mEvent.getAuthFailureReason());
                mAlert.setConsoleStatus(mEvent.getConsoleStatus());
                mAlert.setBatteryStatus(mEvent.getBatteryStatus());
                mAlert.setLinkSnr(mEvent.getLinkSnr());
                mAlert.setNeighborType(mEvent.getNeighborType());
            } else {
                throw new InternalException("COMMON-1");
            } 
        } else if (event instanceof SignatureAttackEvent) {

            if (alertObj instanceof SignatureAttackAlert) {
                SignatureAttackEvent saEvent = (SignatureAttackEvent) event;
                SignatureAttackAlert saAlert = (SignatureAttackAlert) alertObj;

                saAlert.setSignatureName(saEvent.getSignatureName());
                saAlert.setDescription(saEvent.getDescription());
                saAlert.setSignatureType(saEvent.getSignatureType());
                saAlert.setSignatureChannel(saEvent.getSignatureChannel());
                saAlert.setAttackerMacAddr(saEvent.getAttackerMacAddr());
                saAlert.setMacInfo(saEvent.getMacInfo());
                
                // On a clear trap the count drops, but never below 0. At zero, severity becomes 5;
                // otherwise the alert goes back to its severity from before this event. For
                // example, 3 detecting APs and a clear trap leave 2, the old severity, and a
                // message ending with the still-exist text formatted with 2.
                if (saEvent.getIsClearTrap()) {
                	// if detecting apcount is 0, set severity to cleared (5)
                	if (saAlert.getDetectingApCount() > 0) {
                		saAlert.setDetectingApCount(saAlert.getDetectingApCount() - 1);
                	}
                	
                	if (saAlert.getDetectingApCount() == 0) {
                		saAlert.setSeverity(5);
                	} else {
                		saAlert.setSeverity(saAlert.getPreviousSeverity());

                		// append message for still existing
                		String reportStr = ResourceSupportUtil.getFormattedString(
                    			"AlertMessage",
                				"SIGNATURE_ATTACK_STILL_EXIST", 
                				new Object[] { saAlert.getDetectingApCount() });

                    	// The still-exist text is appended to the message that
                    	// copyEventTextToAlertMessage just rebuilt from the event, so it appears
                    	// once per update rather than accumulating.
                    	saAlert.setMessage(saAlert.getMessage() + reportStr);

                	}
                	
                } else {
                    // increment detecting apcount by 1 for new attack
                	saAlert.setDetectingApCount(saAlert.getDetectingApCount() + 1);
                }
                
            } else {
                throw new InternalException("COMMON-1");
            } 
        } else if (event instanceof IdsShunClientEvent) {

            if (alertObj instanceof IdsShunClientAlert) {
                IdsShunClientEvent saEvent = (IdsShunClientEvent) event;                
                IdsShunClientAlert saAlert = (IdsShunClientAlert) alertObj;
                
                saAlert.setClientAddressType(saEvent.getClientAddressType());
                saAlert.setClientAddress(saEvent.getClientAddress());
                
                // With time remaining, the sensor count rises and the lower severity number wins:
                // previous severity 2 and event severity 4 give 2, and the existing comment calls
                // the lower number the more severe level.
                if (saEvent.getTimeRemaining() > 0) {
                	// increment detecting sensor count by 1 and keep the more severe level
                    
                	saAlert.setDetectingSensorCount(saAlert.getDetectingSensorCount() + 1);
                	alertObj.setSeverity(Math.min(event.getSeverity(), alertObj.getPreviousSeverity()));
                	
                } else {
                    // if detecting sensor count is 0, set severity to cleared (5)
                	if (saAlert.getDetectingSensorCount() > 0) {
                		saAlert.setDetectingSensorCount(saAlert.getDetectingSensorCount() - 1);
                	}
                	
                	// After the decrement, a count of zero clears the alert with severity 5; a
                	// remaining count restores the severity the alert had before this event.
                	if (saAlert.getDetectingSensorCount() == 0) {
                		alertObj.setSeverity(5);
                		
                	} else {
                		alertObj.setSeverity(alertObj.getPreviousSeverity());
                	}
                }                
                
            } else {
                throw new InternalException("COMMON-1");
            } 
        }
        
        else if (event instanceof MfpAnomalyEvent) {
            if (alertObj instanceof MfpAnomalyAlert) {
                MfpAnomalyEvent mfpAEvent = (MfpAnomalyEvent) event;
                MfpAnomalyAlert mfpAAlert = (MfpAnomalyAlert) alertObj;
                
                // Totals accumulate and frame bits are ORed: an alert total of 10 plus an event
                // total of 5 gives 15, and frames 0b01 with 0b10 give 0b11. A clearing event with
                // total 0 adds nothing to either.
                mfpAAlert.setEventTotal(mfpAAlert.getEventTotal() + mfpAEvent.getEventTotal());
                mfpAAlert.setEventFrames(mfpAAlert.getEventFrames() | mfpAEvent.getEventFrames());

                if (mfpAEvent.getEventTotal() > 0) {
                	
                	// The lower severity number wins, for example event 3 and previous 5 give 3,
                	// and the detected message is rebuilt from the accumulated total and frames.
                	mfpAAlert.setSeverity(Math.min(mfpAEvent.getSeverity(), mfpAAlert.getPreviousSeverity()));
                    updateMfpAnomalyAlertMessage(mfpAAlert, false);
                    
                } else { 
                	// An event total of 0 clears the alert with severity 5, whatever total has
                	// already accumulated on it.
                	mfpAAlert.setSeverity(5);
                   updateMfpAnomalyAlertMessage(mfpAAlert, true);
                }                
                
            } else {
                throw new InternalException("COMMON-1");
            } 
        }
        
        else if (event instanceof InterferenceEvent) {
            if (alertObj instanceof InterferenceAlert) {
            	InterferenceEvent iEvent = (InterferenceEvent) event;
            	InterferenceAlert iAlert = (InterferenceAlert) alertObj;

                // The helper skips events with severity 5, so a clearing interference event
                // updates only the shared fields and the details stay as the last non-cleared
                // event left them.
                copyInterferenceEventPropsToAlert(iEvent, iAlert);
            } else {
                throw new InternalException("COMMON-1");
            }
        }
        
        else if(event instanceof WipsEvent){
        	
        	if(alertObj instanceof WipsAlert){
        		
        		WipsEvent wEvent = (WipsEvent)event;
        		WipsAlert wAlert = (WipsAlert)alertObj;
        		
        		copyWipsEventPropertiesToWipsAlert(wEvent, wAlert);
        		
        	} else {
                throw new InternalException("COMMON-1");
            }
        	
        } else if (event instanceof SiAqEvent) {
          
            if (alertObj instanceof SiAqAlert) {
              
                SiAqEvent si11aEvent = (SiAqEvent) event;
                SiAqAlert si11aAlert = (SiAqAlert)alertObj;
                
                // The shared copy is applied again, which sets previous severity to 5, owner to
                // empty, and create time to this event's time, overwriting the previous severity
                // saved at the top.
                copyNmsEventPropertiesToNmsAlert(si11aEvent, si11aAlert); 
                
            } else {
                throw new InternalException("COMMON-1");
            }

        } else if (event instanceof IdrSecurityEvent) {
          
            if (alertObj instanceof IdrSecurityAlert) {
              
                IdrSecurityEvent idrsecurityEvent = (IdrSecurityEvent) event;
                IdrSecurityAlert idrSecurityAlert = (IdrSecurityAlert)alertObj;
                
                // As in the SiAq branch, the full shared copy runs again and resets previous
                // severity to 5 and create time to this event's time.
                copyNmsEventPropertiesToNmsAlert(idrsecurityEvent, idrSecurityAlert); 
                
            } else {
                throw new InternalException("COMMON-1");
            }

        }
        
    }
        
    /**
     * Chooses one of four templates from the cleared flag and whether the MFP event type is a
     * client type. Both the message and the help string are formatted from the same key and
     * arguments under the AlertMessage and AlertHelp resources, using the alert's accumulated
     * values rather than the event's.
     */
    private void updateMfpAnomalyAlertMessage(MfpAnomalyAlert mfpAAlert, boolean cleared) {
        
        String eventTypeString = MfpAnomalyEvent.getMfpEventTypeString(mfpAAlert.getMfpEventType());
        String eventFramesString = MfpAnomalyEvent.getEventFramesString(mfpAAlert.getEventFrames());
        
        // MFP event types of MIN_CLIENT_MFP_EVENT_TYPE or more use the client templates keyed by
        // client MAC; lower types use the AP templates keyed by violator BSSID.
        boolean isClientEvent = (mfpAAlert.getMfpEventType() >= MIN_CLIENT_MFP_EVENT_TYPE);
        
        String alertMsg = null;
        String alertHelp = null;
        
        // The cleared templates take only two arguments, the address and the event type string.
        if (cleared) {
        	if (isClientEvent) {
                 alertMsg = ResourceSupportUtil.getFormattedString(
                            "AlertMessage",
                			"MFP_ANOMALY_ALARM_CLEARED_CLIENT", 
                			new Object[] {mfpAAlert.getClientMacAddr(), 
                					      eventTypeString});

        		 alertHelp = ResourceSupportUtil.getFormattedString(
                            "AlertHelp",
                			"MFP_ANOMALY_ALARM_CLEARED_CLIENT", 
                			new Object[] {mfpAAlert.getClientMacAddr(), 
                					      eventTypeString});

        	} else {
                 alertMsg = ResourceSupportUtil.getFormattedString(
                            "AlertMessage",
                			"MFP_ANOMALY_ALARM_CLEARED_AP", 
                			new Object[] {mfpAAlert.getViolatorBssid(), 
                						  eventTypeString});
        		 
                 alertHelp = ResourceSupportUtil.getFormattedString(
                            "AlertHelp",
                			"MFP_ANOMALY_ALARM_CLEARED_AP", 
                			new Object[] {mfpAAlert.getViolatorBssid(), 
                			              eventTypeString });
        	}
        } else {
        	if (isClientEvent) {
                // The client detected template takes seven arguments, ending with the violator
                // BSSID; the AP variant below takes the first six, beginning with the BSSID
                // instead of the client MAC.
                alertMsg = ResourceSupportUtil.getFormattedString(
                        "AlertMessage",
            			"MFP_ANOMALY_ALARM_DETECTED_CLIENT", 
            			new Object[] {mfpAAlert.getClientMacAddr(), 
            						  new Integer(mfpAAlert.getDetectorSlotId()), 
            						  mfpAAlert.getDetectorMacAddr(), 
            						  eventTypeString, 
            						  new Long(mfpAAlert.getEventTotal()), 
            						  eventFramesString, 
            						  mfpAAlert.getViolatorBssid()});
                
                alertHelp = ResourceSupportUtil.getFormattedString(
                        "AlertHelp",
            			"MFP_ANOMALY_ALARM_DETECTED_CLIENT", 
            			new Object[] {mfpAAlert.getClientMacAddr(), 
            						  new Integer(mfpAAlert.getDetectorSlotId()), 
            						  mfpAAlert.getDetectorMacAddr(), 
            						  eventTypeString, 
            						  new Long(mfpAAlert.getEventTotal()), 
            						  eventFramesString, 
            						  mfpAAlert.getViolatorBssid()});
        		
        	} else {
                 alertMsg = ResourceSupportUtil.getFormattedString(
                            "AlertMessage",
                			"MFP_ANOMALY_ALARM_DETECTED_AP", 
                			new Object[] {mfpAAlert.getViolatorBssid(), 
                						  new Integer(mfpAAlert.getDetectorSlotId()), 
                						  mfpAAlert.getDetectorMacAddr(), 
                						  eventTypeString, 
                						  new Long(mfpAAlert.getEventTotal()), 
                						  eventFramesString });
                 
                 alertHelp = ResourceSupportUtil.getFormattedString(
                            "AlertHelp",
                			"MFP_ANOMALY_ALARM_DETECTED_AP", 
                			new Object[] {mfpAAlert.getViolatorBssid(), 
                						  new Integer(mfpAAlert.getDetectorSlotId()), 
                						  mfpAAlert.getDetectorMacAddr(), 
                						  eventTypeString, 
                						  new Long(mfpAAlert.getEventTotal()), 
                						  eventFramesString });
        	}
        }
        
        // Message and help are both replaced, discarding the text that the shared copy or
        // copyEventTextToAlertMessage set.
        mfpAAlert.setMessage(alertMsg);
        mfpAAlert.setHelp(alertHelp);
    }

    /**
	 * copyEventTextToAlertMessage -
	 * Copies attribute text for NmsEvent to NmsAlert. If node addresses are
	 * enabled in the event service, the controller name for the node address
	 * of the NmsEvent is looked up and appended to the text. Otherwise the
	 * attribute text value from NmsEvent is passed as it is.
	 * @param  event    NmsEvent.
	 * @param  alertObj NmsAlert.
	 */
    private void copyEventTextToAlertMessage(NmsEvent event, NmsAlert alertObj) {

        // Each fallback path uses the plain event text. Only a non-empty node, the
        // add-node-address setting switched on, and a non-empty cached name together add the
        // suffix: text "Link down" with name "ctrl-1" becomes "Link down - Controller Name:
        // ctrl-1".
        String nodeAddress = event.getNode();
        if (nodeAddress != null && nodeAddress.length() > 0) {
            // Both singletons are read on each call, so a change to the setting or to the cache
            // takes effect on the next event.
            if (EventService.getInstance().getAddNodeAddress()) {
                String controllerName = SwitchCache.getInstance().getNameForSwitch(nodeAddress);
                if (controllerName != null && controllerName.length() > 0) {
                    StringBuilder alertText = new StringBuilder(event.getText());
                    alertText.append(" - Controller Name: ").append(controllerName);
                    alertObj.setMessage(alertText.toString());
                } else {
                    alertObj.setMessage(event.getText());
                }
            } else {
                alertObj.setMessage(event.getText());
            }
        } else {
            alertObj.setMessage(event.getText());
        }
    }

    /**
     * copyNmsEventPropertiesToNmsAlert -
     * Copies all the properties from the specified event to the specified
     * alert that are common to all the events.
     */
    private void copyNmsEventPropertiesToNmsAlert(NmsEvent event, NmsAlert alert) {

        // The message is built first and help is set later, so createNewAlert's subtype steps can
        // still override either one afterwards, as the MFP path does.
        copyEventTextToAlertMessage(event, alert);
        alert.setSource(event.getSource());
        alert.setSeverity(event.getSeverity());
        // A new alert always starts with previous severity 5. The shun and MFP updates take the
        // minimum with it: event severity 3 against 5 gives 3, and event severity 6 against 5
        // gives 5.
        alert.setPreviousSeverity(5);
        alert.setCategory(event.getCategory());
        alert.setEntity(event.getEntity());
        // Owner always starts empty; updateExistingAlert never sets it, except where the SiAq and
        // IdrSecurity branches rerun this copy.
        alert.setOwner("");
        // Create and mod time both start at the event time; later updates move only mod time,
        // apart from the SiAq and IdrSecurity branches.
        alert.setCreateTime(event.getEventTime());
        alert.setModTime(event.getEventTime());
        alert.setHelp(event.getHelp());
        alert.setSourceDisplayName(event.getSourceDisplayName());
        alert.setAlertType(event.getEventType());
        alert.setGeneratedBy(event.getGeneratedBy());
        alert.setType(event.getType());
        alert.setPartitionMask(event.getPartitionMask());

    }

    /**
     * Every coverage field is replaced rather than merged, so client slots missing from the newest
     * event take whatever the event carries for them.
     */
    private void copyCoverageHoleEventPropertiesToAlert(CoverageHoleEvent ceEvent, CoverageHoleAlert ceAlert) {
        ceAlert.setLradMacAddr(ceEvent.getLradMacAddr());
        ceAlert.setLradSlotId(ceEvent.getLradSlotId());
        ceAlert.setLradName(ceEvent.getLradName());
        ceAlert.setCoverageThreshold(ceEvent.getCoverageThreshold());
        ceAlert.setFailedClients(ceEvent.getFailedClients());
        ceAlert.setTotalClients(ceEvent.getTotalClients());
        ceAlert.setClient1MacAddr(ceEvent.getClient1MacAddr());
        ceAlert.setClient2MacAddr(ceEvent.getClient2MacAddr());
        ceAlert.setClient3MacAddr(ceEvent.getClient3MacAddr());
        ceAlert.setClient4MacAddr(ceEvent.getClient4MacAddr());
        ceAlert.setClient5MacAddr(ceEvent.getClient5MacAddr());
        ceAlert.setClient1Rssi(ceEvent.getClient1Rssi());
        ceAlert.setClient2Rssi(ceEvent.getClient2Rssi());
        ceAlert.setClient3Rssi(ceEvent.getClient3Rssi());
        ceAlert.setClient4Rssi(ceEvent.getClient4Rssi());
        ceAlert.setClient5Rssi(ceEvent.getClient5Rssi());
        ceAlert.setClient1Snr(ceEvent.getClient1Snr());
        ceAlert.setClient2Snr(ceEvent.getClient2Snr());
        ceAlert.setClient3Snr(ceEvent.getClient3Snr());
        ceAlert.setClient4Snr(ceEvent.getClient4Snr());
        ceAlert.setClient5Snr(ceEvent.getClient5Snr());
    }
    
/**
 * Copies the interference details only from events whose severity is not 5; with severity 5 it
 * does nothing, and the alert keeps the values from the last non-cleared event.
 */
private void copyInterferenceEventPropsToAlert(InterferenceEvent iEvent, InterferenceAlert iAlert) {
        
        // properties are only copied from events that are not cleared (severity 5)
        if (iEvent.getSeverity() != 5) {
            
        	iAlert.setInterferenceId(iEvent.getInterferenceId());
        	iAlert.setTop1ApMacAddress(iEvent.getTop1ApMacAddress());
        	iAlert.setTop1ApName(iEvent.getTop1ApName());
        	iAlert.setTop1ApPowerLevel(iEvent.getTop1ApPowerLevel());
        	
        	iAlert.setTop2ApMacAddress(iEvent.getTop2ApMacAddress());
        	iAlert.setTop2ApName(iEvent.getTop2ApName());
        	iAlert.setTop2ApPowerLevel(iEvent.getTop2ApPowerLevel());
        	
        	iAlert.setTop3ApMacAddress(iEvent.getTop3ApMacAddress());
        	iAlert.setTop3ApName(iEvent.getTop3ApName());
        	iAlert.setTop3ApPowerLevel(iEvent.getTop3ApPowerLevel());
        	
        	iAlert.setTop4ApMacAddress(iEvent.getTop4ApMacAddress());
        	iAlert.setTop4ApName(iEvent.getTop4ApName());
        	iAlert.setTop4ApPowerLevel(iEvent.getTop4ApPowerLevel());
        	
        	iAlert.setTop5ApMacAddress(iEvent.getTop5ApMacAddress());
        	iAlert.setTop5ApName(iEvent.getTop5ApName());
        	iAlert.setTop5ApPowerLevel(iEvent.getTop5ApPowerLevel());
        	
        	iAlert.setDeviceType(iEvent.getDeviceType());
        	iAlert.setFilter1ChannelNumber(iEvent.getFilter1ChannelNumber());
        	iAlert.setFilter1InterferenceUtilization(iEvent.getFilter1InterferenceUtilization());
        	iAlert.setFilter2InterferencePower(iEvent.getFilter2InterferencePower());
        	iAlert.setCenterFrequency(iEvent.getCenterFrequency());
        	iAlert.setBandwidth(iEvent.getBandwidth());
        	iAlert.setPower(iEvent.getPower());
        	iAlert.setDutyCycle(iEvent.getDutyCycle());
        	
        	iAlert.setChannelsAffected(iEvent.getChannelsAffected());
        	iAlert.setNetworkAddress(iEvent.getNetworkAddress());
        	iAlert.setPulsesPerSecond(iEvent.getPulsesPerSecond());
        	iAlert.setPulseDuration(iEvent.getPulseDuration());
        	
        	iAlert.setModulationType(iEvent.getModulationType());
        	iAlert.setPllOffset(iEvent.getPllOffset());
        	iAlert.setFrequencyDeviation(iEvent.getFrequencyDeviation());
        	iAlert.setSymbolRate(iEvent.getSymbolRate());
        	
        	iAlert.setBitsPerSymbol(iEvent.getBitsPerSymbol());
        	iAlert.setGuardInterval(iEvent.getGuardInterval());
        	iAlert.setPeakToAvgPower(iEvent.getPeakToAvgPower());
        	iAlert.setPeriod(iEvent.getPeriod());
        	iAlert.setPhase(iEvent.getPhase());
        	iAlert.setXlocation(iEvent.getXlocation());
        	iAlert.setYlocation(iEvent.getYlocation());
        	iAlert.setDomainId(iEvent.getDomainId());
        	iAlert.setReason(iEvent.getReason());
        	
        } 
    }
    
    /**
     * Copies the WIPS fields straight across with no checks.
     */
    private void copyWipsEventPropertiesToWipsAlert(WipsEvent wEvent, WipsAlert wAlert){
    	
    	// The node is set here because the shared copy only reads the event's node to build
    	// message text and never assigns it to the alert.
    	wAlert.setNode(wEvent.getNode());
    	
    	wAlert.setCiscoLwappIpsActive(wEvent.getCiscoLwappIpsActive());
    	wAlert.setCiscoLwappIpsSrcIPAddress(wEvent.getCiscoLwappIpsSrcIPAddress());
    	wAlert.setCiscoLwappIpsChannel(wEvent.getCiscoLwappIpsChannel());
    	wAlert.setCiscoLwappIpsKAMApIPAddress(wEvent.getCiscoLwappIpsKAMApIPAddress());
    	wAlert.setCiscoLwappIpsDescId(wEvent.getCiscoLwappIpsDescId());
    	wAlert.setCiscoLwappIpsWLCIPAddress(wEvent.getCiscoLwappIpsWLCIPAddress());
    	wAlert.setCiscoLwappIpsKAMApIPAddressType(wEvent.getCiscoLwappIpsKAMApIPAddressType());
    	wAlert.setCiscoLwappIpsDescriptionParams(wEvent.getCiscoLwappIpsDescriptionParams());
    	wAlert.setCiscoLwappIpsWLCMACAddress(wEvent.getCiscoLwappIpsWLCMACAddress());
    	wAlert.setCiscoLwappIpsSrcMACAddress(wEvent.getCiscoLwappIpsSrcMACAddress());
    	wAlert.setCiscoLwappIpsWLCIPAddressType(wEvent.getCiscoLwappIpsWLCIPAddressType());
    	wAlert.setCiscoLwappIpsLastTimeDisappear(wEvent.getCiscoLwappIpsLastTimeDisappear());
    	wAlert.setCiscoLwappIpsSeverityScore(wEvent.getCiscoLwappIpsSeverityScore());
    	wAlert.setCiscoLwappIpsKAMApName(wEvent.getCiscoLwappIpsKAMApName());
    	wAlert.setCiscoLwappIpsLastSeen(wEvent.getCiscoLwappIpsLastSeen());
    	wAlert.setCiscoLwappIpsKAMApMACAddress(wEvent.getCiscoLwappIpsKAMApMACAddress());
    	wAlert.setCiscoLwappIpsSeverity(wEvent.getCiscoLwappIpsSeverity());
    	wAlert.setCiscoLwappIpsDstMACAddress(wEvent.getCiscoLwappIpsDstMACAddress());
    	wAlert.setCiscoLwappIpsForensicName(wEvent.getCiscoLwappIpsForensicName());
    	wAlert.setCiscoLwappIpsDstIPAddress(wEvent.getCiscoLwappIpsDstIPAddress());
    	wAlert.setCiscoLwappIpsType(wEvent.getCiscoLwappIpsType());
    	wAlert.setCiscoLwappIpsDstIPAddressType(wEvent.getCiscoLwappIpsDstIPAddressType());
    	wAlert.setCiscoLwappIpsSrcIPAddressType(wEvent.getCiscoLwappIpsSrcIPAddressType());
    	wAlert.setCiscoLwappIpsHashKey(wEvent.getCiscoLwappIpsHashKey());
    	wAlert.setCiscoLwappIpsFirstSeen(wEvent.getCiscoLwappIpsFirstSeen());
    }
    
    /**
     * Copies the five SiAq fields straight across; only createNewAlert calls this helper.
     */
    private void copySiAqEventPropertiesToSiAqAlert(SiAqEvent si11aEvent, SiAqAlert si11aAlert) {
        si11aAlert.setApSysMacAddress(si11aEvent.getApSysMacAddress());
        si11aAlert.setApDot11IfSlotId(si11aEvent.getApDot11IfSlotId());
        si11aAlert.setSiAqChannelNumber(si11aEvent.getSiAqChannelNumber());
        si11aAlert.setSiAqIndex(si11aEvent.getSiAqIndex());
        si11aAlert.setSiD11AqiTrapThreshold(si11aEvent.getSiD11AqiTrapThreshold());
    }
    
    /**
     * Also sets severity to the event's value, the same value the shared copy assigned just
     * before; only createNewAlert calls this helper.
     */
    private void copyIdrSecurityEventPropertiesToIdrSecurityAlert(IdrSecurityEvent idrSecurityEvent, IdrSecurityAlert idrSecurityAlert) {
    	idrSecurityAlert.setApSysMacAddress(idrSecurityEvent.getApSysMacAddress());
    	idrSecurityAlert.setApDot11IfSlotId(idrSecurityEvent.getApDot11IfSlotId());
    	idrSecurityAlert.setIdrDeviceId(idrSecurityEvent.getIdrDeviceId());
    	idrSecurityAlert.setIdrDeviceType(idrSecurityEvent.getIdrDeviceType());
    	idrSecurityAlert.setIdrAffectedChannels(idrSecurityEvent.getIdrAffectedChannels());
    	idrSecurityAlert.setSeverity(idrSecurityEvent.getSeverity());
    	idrSecurityAlert.setIdrClusterId(idrSecurityEvent.getIdrClusterId());
    	idrSecurityAlert.setIdrClusterId(idrSecurityEvent.getIdrClusterId());
    	idrSecurityAlert.setIdrAlarmClear(idrSecurityEvent.getIdrAlarmClear());
    }

    /**
     * The threshold is compared with >=, so an MFP event type of 16 already selects the client
     * templates and 15 selects the AP templates.
     */
    private static final int MIN_CLIENT_MFP_EVENT_TYPE = 16;

}
