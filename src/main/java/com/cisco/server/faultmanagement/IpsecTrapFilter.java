/*
 * Turns eight kinds of IPsec failure traps from a controller into NmsEvents. handleTrap stamps
 * time, source, node and generator from the device IP, reads the remote address, error count and
 * SPI through IpsecTrapParameters, and looks up the controller as a Switch. It then selects a
 * branch by trap type, and each branch fills category, entity, event type, severity, display name
 * and localized text. A missing switch or an unlisted type yields null. Otherwise the switch's
 * partition mask is copied and the event returned.
 */
package com.cisco.server.faultmanagement;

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


public class IpsecTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

	/**
	 * Each string here has a matching branch in handleTrap. A type added to this list without a
	 * branch falls through to the final null return.
	 */
	private static final String[] HANDLED_TRAP_TYPES = {  "IPSEC_ESP_AUTH_FAILURE",
			                                                  "IPSEC_ESP_REPLAY_FAILURE",
			                                                  "IPSEC_ESP_POLICY_FAILURE",
			                                                  "IPSEC_ESP_INVALID_SPI",
			                                                  "IPSEC_OTHER_POLICY_FAILURE",
			                                                  "IPSEC_IKE_NEG_FAILURE",
			                                                  "IPSEC_SUITE_NEG_FAILURE",
			                                                  "IPSEC_INVALID_COOKIE" };
	
	public IpsecTrapFilter() {
		// Registers the parameter class once per filter instance, before handleTrap builds
		// IpsecTrapParameters from bindings.
		IpsecTrapParameters.register();
	}
	
	public String[] getHandledTrapTypes() {
		return HANDLED_TRAP_TYPES;
	}
	
	/**
	 * No batch state and no locks: each IPsec trap is processed independently.
	 */
	public Object createBatchInfo() {
		return null;
	}
	
	public boolean isExclusive() {
		return false;
	}
	
	public boolean requiresLocks() {
		return false;
	}
	
	public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache transactionContext, Object batchState) throws Exception {
		return null;
	}

	public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache transactionContext, Object batchState) throws Exception {
		NmsEvent event = new NmsEvent();
		// Obtain the IP address of the device.
		String deviceIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, transactionContext);
		event.setEventTime(pduInfo.getReceiveTime());
		// Source and node are both the device IP itself rather than an object key, so all eight
		// event types from one controller share a source.
		event.setSource(deviceIp);
		event.setNode(deviceIp);
		event.setGeneratedBy("Controller");
		
		Vector vbs = pduInfo.getPdu().getVariableBindings();
		
		// All three values are read for every trap type, even though some branches format only the
		// remote address.
		IpsecTrapParameters params = new IpsecTrapParameters(vbs);
		String ipsecAuthFailRemoteAddr = params.getBsnRemoteIPv4Address();
		int ipsecAuthFailCount = params.getBsnIpsecErrorCount();
		int ipsecAuthFailSPIValue = params.getBsnIpsecSPI();
		
		// The controller must be known as a Switch with this IP. Otherwise the partly filled event
		// is dropped and null returned.
		Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIp, transactionContext);
		if(sw == null) {
			return null;
		}
		
		// Every branch sets the same six fields. The entity is a per-type prefix followed by
		// deviceIp, e.g. IpSecAlert_ESPAuthentication_ plus the address, so repeat traps of one
		// type from one controller share an entity.
		if(trapType.equals("IPSEC_ESP_AUTH_FAILURE")) {
			event.setCategory(CategoryMap.getInstance().getCategory("IPSEC_ESP_AUTH_FAILURE"));
			event.setEntity("IpSecAlert_ESPAuthentication_" + deviceIp);
			event.setEventType("ESPAuthentication");
			event.setSeverity(SeverityMap.getInstance().getSeverity("IPSEC_ESP_AUTH_FAILURE"));
			event.setType("IPSEC_ESP_AUTH_FAILURE");
			event.setSourceDisplayName(sw.getObjectName());
			
			// Message and help both receive the remote address and the error count, with the count
			// converted to a string first.
			event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "IPSEC_ESP_AUTH_FAILURE", 
					         new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailCount)}));
			
			event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "IPSEC_ESP_AUTH_FAILURE", 
	         new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailCount)}));
			
		} else if(trapType.equals("IPSEC_ESP_REPLAY_FAILURE")) {
			event.setCategory(CategoryMap.getInstance().getCategory("IPSEC_ESP_REPLAY_FAILURE"));
			event.setEntity("IpSecAlert_ESPReplay_" + deviceIp);
			event.setEventType("ESPReplay");
			event.setSeverity(SeverityMap.getInstance().getSeverity("IPSEC_ESP_REPLAY_FAILURE"));
			event.setType("IPSEC_ESP_REPLAY_FAILURE");
			event.setSourceDisplayName(sw.getObjectName());
			
			// Same argument pair as the authentication branch: remote address, then error count as
			// text.
			event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "IPSEC_ESP_REPLAY_FAILURE", 
			         new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailCount)}));
			
			event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "IPSEC_ESP_REPLAY_FAILURE", 
         new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailCount)}));
			
		} else if(trapType.equals("IPSEC_ESP_POLICY_FAILURE")) {
			event.setCategory(CategoryMap.getInstance().getCategory("IPSEC_ESP_POLICY_FAILURE"));
			event.setEntity("IpSecAlert_ESPPolicy_" + deviceIp);
			event.setEventType("ESPPolicy");
			event.setSeverity(SeverityMap.getInstance().getSeverity("IPSEC_ESP_POLICY_FAILURE"));
			event.setType("IPSEC_ESP_POLICY_FAILURE");
			event.setSourceDisplayName(sw.getObjectName());
			
			// Arguments are again the remote address and error count, in that order.
			event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "IPSEC_ESP_POLICY_FAILURE", 
			         new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailCount)}));
			
			event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "IPSEC_ESP_POLICY_FAILURE", 
        new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailCount)}));
			
		} else if(trapType.equals("IPSEC_ESP_INVALID_SPI")) {
			event.setCategory(CategoryMap.getInstance().getCategory("IPSEC_ESP_INVALID_SPI"));
			event.setEntity("IpSecAlert_ESPSpi_" + deviceIp);
			event.setEventType("ESPSpi");
			event.setSeverity(SeverityMap.getInstance().getSeverity("IPSEC_ESP_INVALID_SPI"));
			event.setType("IPSEC_ESP_INVALID_SPI");
			event.setSourceDisplayName(sw.getObjectName());
			
			// Here the message takes the SPI value as its second argument, while the help text
			// below still receives the error count.
			event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "IPSEC_ESP_INVALID_SPI", 
			         new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailSPIValue)}));
			
			event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "IPSEC_ESP_INVALID_SPI", 
        new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailCount)}));
			
		} else if(trapType.equals("IPSEC_OTHER_POLICY_FAILURE")) {
			event.setCategory(CategoryMap.getInstance().getCategory("IPSEC_OTHER_POLICY_FAILURE"));
			event.setEntity("IpSecAlert_OtherPolicy_" + deviceIp);
			event.setEventType("OtherPolicy");
			event.setSeverity(SeverityMap.getInstance().getSeverity("IPSEC_OTHER_POLICY_FAILURE"));
			event.setType("IPSEC_OTHER_POLICY_FAILURE");
			event.setSourceDisplayName(sw.getObjectName());
			
			// Formats the remote address and error count, matching the first three ESP branches.
			event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "IPSEC_OTHER_POLICY_FAILURE", 
			         new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailCount)}));
			
			event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "IPSEC_OTHER_POLICY_FAILURE", 
        new Object[]{ipsecAuthFailRemoteAddr, String.valueOf(ipsecAuthFailCount)}));
			
		} else if(trapType.equals("IPSEC_IKE_NEG_FAILURE")) {
			event.setCategory(CategoryMap.getInstance().getCategory("IPSEC_IKE_NEG_FAILURE"));
			event.setEntity("IpSecAlert_IKENegotiation_" + deviceIp);
			event.setEventType("IKENegotiation");
			event.setSeverity(SeverityMap.getInstance().getSeverity("IPSEC_IKE_NEG_FAILURE"));
			event.setType("IPSEC_IKE_NEG_FAILURE");
			event.setSourceDisplayName(sw.getObjectName());
			
			// The IKE, suite and cookie branches pass only the remote address, so their resource
			// strings take one argument.
			event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "IPSEC_IKE_NEG_FAILURE", 
			         new Object[]{ipsecAuthFailRemoteAddr}));
			
			event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "IPSEC_IKE_NEG_FAILURE", 
        new Object[]{ipsecAuthFailRemoteAddr}));
			
		} else if(trapType.equals("IPSEC_SUITE_NEG_FAILURE")) {
			event.setCategory(CategoryMap.getInstance().getCategory("IPSEC_SUITE_NEG_FAILURE"));
			event.setEntity("IpSecAlert_SuiteNegotiation_" + deviceIp);
			event.setEventType("SuiteNegotiation");
			event.setSeverity(SeverityMap.getInstance().getSeverity("IPSEC_SUITE_NEG_FAILURE"));
			event.setType("IPSEC_SUITE_NEG_FAILURE");
			event.setSourceDisplayName(sw.getObjectName());
			
			event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "IPSEC_SUITE_NEG_FAILURE", 
			         new Object[]{ipsecAuthFailRemoteAddr}));
			
			event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "IPSEC_SUITE_NEG_FAILURE", 
        new Object[]{ipsecAuthFailRemoteAddr}));
			
		} else if(trapType.equals("IPSEC_INVALID_COOKIE")) {
			event.setCategory(CategoryMap.getInstance().getCategory("IPSEC_INVALID_COOKIE"));
			event.setEntity("IpSecAlert_Cookie_" + deviceIp);
			event.setEventType("Cookie");
			event.setSeverity(SeverityMap.getInstance().getSeverity("IPSEC_INVALID_COOKIE"));
			event.setType("IPSEC_INVALID_COOKIE");
			event.setSourceDisplayName(sw.getObjectName());
			
			event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "IPSEC_INVALID_COOKIE", 
			         new Object[]{ipsecAuthFailRemoteAddr}));
			
			event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", "IPSEC_INVALID_COOKIE", 
        new Object[]{ipsecAuthFailRemoteAddr}));
			
		} else {
			return null;
		}
		
		// Applied only after a branch matched, so the event carries the partition mask of the
		// controller that sent the trap.
		event.setPartitionMask(sw.getPartitionMask());

		return event;
	}
}
