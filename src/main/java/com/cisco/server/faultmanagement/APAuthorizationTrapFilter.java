/*
 * Turns an AP authorization failure trap into an NmsEvent for fault management. handleTrap gets
 * the sending controller's IP and Switch through TrapsHelper and drops the trap when no switch
 * matches. It then reads the AP MAC, AP name, certificate type and failure cause from the PDU's
 * variable bindings through APAuthorizationTrapParameters. The private lookup methods turn the two
 * integer codes into localized text from the "managedobj" bundle, and that text goes into the
 * alert message and the help tooltip. The filter keeps no state between traps, takes no locks and
 * ignores batch info, so each call stands alone.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

public class APAuthorizationTrapFilter implements TrapFilter,
                                                  TrapConstants,
                                                  CommonErrorCodes,
                                                  SeverityConstants{

    /* Trap types that we handle */
    private static final String[] HANDLED_TRAP_TYPES = new String[] {
        "AP_AUTHORIZATION_FAILURE",
    };
    
    public APAuthorizationTrapFilter(){
        // Registering the parameter definitions here means they are in place before any handleTrap
        // call builds an APAuthorizationTrapParameters from the variable bindings.
        APAuthorizationTrapParameters.register();
    }
    
    public String[] getHandledTrapTypes(){
        // The shared static array itself is returned, so a caller that changed its contents would
        // change the trap types reported on every later call.
        return HANDLED_TRAP_TYPES;
    }
    
    public boolean isExclusive(){
        return false;
    }
    
    public Object createBatchInfo(){
        // Null fits handleTrap, which never reads its batchInfo argument.
        return null;
    }
    
    public boolean requiresLocks(){
        return false;
    }
    
    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo trapInfo,
                                                 TransactionQueryCache cache, Object batchInfo)
                                                                                        throws Exception{
        // This filter does not require locks
        return null;
    }
    
    public Object handleTrap(String trapType, ReceivedPDUInfo trapInfo,
                             TransactionQueryCache cache, Object batchInfo) throws Exception{
        NmsEvent event = new NmsEvent();
        String deviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(trapInfo, cache);
        
        Switch sw =  TrapsHelper.getInstance().getSwitchByIpAddress(deviceIP, cache);
        
        // A trap whose address resolves to no Switch produces no event. The partition mask set
        // further down comes from sw, so the event cannot be completed without it.
        if (sw == null){
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "APAuthTrap received from unknown switch " + deviceIP);  
            return null;
        } 
         
        event.setEventTime(trapInfo.getReceiveTime());
        event.setNode(deviceIP);
        event.setGeneratedBy("Controller");
         
        Vector varBinds = trapInfo.getPdu().getVariableBindings();
        APAuthorizationTrapParameters params =
                                             new APAuthorizationTrapParameters(varBinds);
         
        String bsnAPDot3MacAddress = params.getBsnAPDot3MacAddress();
        String bsnAPName = params.getBsnAPName();

        String apIdentifier = null;
        // The AP name is preferred as the identifier in the message text, and an empty name falls
        // back to the MAC. This assumes getBsnAPName never returns null, because length() is
        // called on it directly.
        if (bsnAPName.length() > 0){
            apIdentifier =  params.getBsnAPName();
        }else{
            apIdentifier = bsnAPDot3MacAddress;
        }
        
        int bsnAPAuthCertificateType = params.getBsnAPAuthCertificateType();
        int bsnAPAuthorizationFailureCause = params.getBsnAPAuthorizationFailureCause();

        // This is the only type in HANDLED_TRAP_TYPES, so any other type string gets null back and
        // no event.
        if (trapType.equals("AP_AUTHORIZATION_FAILURE")) {
           event.setSource("Lrad!" + bsnAPDot3MacAddress);
           event.setCategory(CategoryMap.getInstance().getCategory("AP_AUTHORIZATION_FAILURE") );
           // The entity key joins the AP MAC and the controller IP. The same AP failing on two
           // controllers therefore yields two separate entities.
           event.setEntity("AP_AUTH_FAIL_" + bsnAPDot3MacAddress + "_" + deviceIP);
           event.setSeverity(SeverityMap.getInstance().getSeverity("AP_AUTHORIZATION_FAILURE"));
           event.setType("AP_AUTHORIZATION_FAILURE");
           if (bsnAPName.length() > 0 ){
               // For an AP named "AP1" with MAC m this gives "AP AP1/m". With an empty name it
               // gives just "AP m".
               event.setSourceDisplayName("AP " + bsnAPName + "/" +bsnAPDot3MacAddress);
           }else{
               event.setSourceDisplayName("AP " + bsnAPDot3MacAddress);
           }
           
           // The arguments are, in order, the identifier, the certificate type text, the
           // controller IP and the failure cause text. This order must match the placeholders in
           // the AlertMessage resource.
           event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "AP_AUTHORIZATION_FAILURE",
                             new Object[] {apIdentifier, 
                                           getCertificateTypeString(bsnAPAuthCertificateType), 
                                           deviceIP,
                                           getFailureCauseString(bsnAPAuthorizationFailureCause)}));
           
           // The help tooltip gets only the cause-specific help string, not the identifier or IP.
           String helpToolTip = ResourceSupportUtil.getFormattedString("AlertHelp", "AP_AUTHORIZATION_FAILURE",
                                                                       new Object[]{getHelpString(bsnAPAuthorizationFailureCause)});
           event.setPartitionMask(sw.getPartitionMask());
           event.setHelp(helpToolTip);
           
         }else{
             return null;
         }
        return event;
    }
    
   /**
    * This method retrieves the human readable string that represents the certificate type.
    * @param certType the certificate type that needs to be converted to a readable string
    * @return         the human readable String
    */
    private String getCertificateTypeString(int certType){
        
        // Codes 0 to 2 each select their own key. Any other value, for example 7 or -1, falls back
        // to the same key as 0, so an out-of-range type still yields the text for type 0.
        switch (certType){
        case 0:   return ResourceSupportUtil.getString("managedobj", "apAuthForm.certType.enum.0");                                    
        case 1:   return ResourceSupportUtil.getString("managedobj", "apAuthForm.certType.enum.1");                                               
        case 2:   return ResourceSupportUtil.getString("managedobj", "apAuthForm.certType.enum.2");
        default:  return ResourceSupportUtil.getString("managedobj", "apAuthForm.certType.enum.0"); 
       }
    }

   /**
    * This method retrieves the human readable string that represents the failure cause.
    * @param cause    the cause that needs to be converted to a readable string
    * @return         the human readable String
    */
    private String getFailureCauseString(int cause){
        
        // Codes 0 to 4 map one-to-one onto reason keys, and any other value reuses the key for 0.
        switch (cause){
        case 0:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.reason.enum.0");                                    
        case 1:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.reason.enum.1");                                               
        case 2:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.reason.enum.2");                                               
        case 3:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.reason.enum.3");                                               
        case 4:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.reason.enum.4");                                               
        default:  return ResourceSupportUtil.getString("managedobj", "apAuthFailure.reason.enum.0"); 
       }
    }
   
   /**
    * This method retrieves the string for the help text
    * @param reasonCode    the failure cause code
    * @return              the help String
    */
    private String getHelpString(int reasonCode) {
        
        // This follows the same fallback as getFailureCauseString. For any cause code, the reason
        // in the message and the help text therefore come from the same enum index.
        switch (reasonCode){
        case 0:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.help.enum.0");                                    
        case 1:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.help.enum.1");                                               
        case 2:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.help.enum.2");
        case 3:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.help.enum.3");
        case 4:   return ResourceSupportUtil.getString("managedobj", "apAuthFailure.help.enum.4");
        default:  return ResourceSupportUtil.getString("managedobj", "apAuthFailure.help.enum.0"); 
       }
    }

}
