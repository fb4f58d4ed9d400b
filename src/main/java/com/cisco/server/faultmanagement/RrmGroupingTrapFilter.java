/*
 * Turns RRM grouping traps sent by a controller into an RRMEvents record. It resolves the sender
 * IP to a discovered Switch and drops the trap if there is none. It takes the RF group name and
 * burned-in MAC from the controller's first switching, then branches on the trap type. The two
 * grouping-done types fill in the new leader MAC and message texts. The leader-change and
 * member-added/removed types fill in member IP/MAC and radio type, and for radio types 1 and 2
 * they also update the shared RrmLeaderToPeerMap singleton.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.events.RRMEvents;
import com.cisco.server.managedobjects.rrmdashboard.RrmLeaderToPeerMap;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class RrmGroupingTrapFilter implements TrapFilter, TrapConstants, SeverityConstants{
	/**
	 * handleTrap matches on exactly these strings, and any other type that reaches it makes
	 * handleTrap return null.
	 */
	private static final String[] HANDLED_TRAP_TYPES = { "RRM_DOT11_A_GROUPING_DONE", 
		                                                "RRM_DOT11_B_GROUPING_DONE", 
		                                                "RRM_DOT11_A_B_LEADER_CHANGE", 
		                                                "RRM_DOT11_A_B_MEMBER_ADDED", 
		                                                "RRM_DOT11_A_B_MEMBER_REMOVED"
													  };
	/**
	 * Used both as the entity prefix for radio type 1 and as the radio label put into message text
	 * by getIfTypeStr.
	 */
	private static final String IFTYPE_STRING_80211BGN = "802.11b/g/n";
	/**
	 * Used both as the entity prefix for radio type 2 and as the radio label from getIfTypeStr.
	 */
	private static final String IFTYPE_STRING_80211AN = "802.11a/n";

	/**
	 * Registration runs in the constructor, so it comes before every handleTrap call on this
	 * instance; each of those calls builds a RrmGroupingTrapParameters from the trap's variable
	 * bindings.
	 */
	public RrmGroupingTrapFilter() {
		RrmGroupingTrapParameters.register();
	}

	public String[] getHandledTrapTypes() {
		return HANDLED_TRAP_TYPES;
	}

	/**
	 * No batch state is kept, and handleTrap never reads batchInfo.
	 */
	public Object createBatchInfo() {
		return null;
	}

	/**
	 * The filter is not exclusive and takes no locks, which matches computeLockObjects returning
	 * null.
	 */
	public boolean isExclusive() {
		return false;
	}

	public boolean requiresLocks() {
		return false;
	}

	public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo rpInfo, TransactionQueryCache attrCache, Object batchInfo) throws Exception {
		return null;
	}

	/**
	 * Returns the filled RRMEvents, or null when the sender is not a discovered controller or the
	 * trap type is not one of the handled five. Trap types 1 to 5 are stored as the group event
	 * type number, and each branch uses its own resource keys for text and help.
	 */
	public Object handleTrap(String trapType, ReceivedPDUInfo rpInfo, TransactionQueryCache attrCache, Object batchInfo) throws Exception {
		AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "RrmGroupingTrapFilter. Processing Trap:" + trapType );
		RRMEvents rrmEvent = new RRMEvents();

		// The sender IP is reused as the event source and node, as the suffix of every entity
		// name, and as the group-leader argument to the peer map.
		String senderIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(rpInfo, attrCache);
		rrmEvent.setEventTime(rpInfo.getReceiveTime());
		rrmEvent.setSource(senderIp);
		rrmEvent.setNode(senderIp);
		rrmEvent.setGeneratedBy("Controller");

		Vector operatorSuppliedParams = rpInfo.getPdu().getVariableBindings();
		RrmGroupingTrapParameters groupingParams = new RrmGroupingTrapParameters(operatorSuppliedParams);

		//Only the first switching of the controller is used for the mac address
		String macAddress = "";
		// A null result means the controller has not been discovered, and no event is produced.
		Switch controller = TrapsHelper.getInstance().getSwitchByIpAddress(senderIp, attrCache);
		
		//traps from undiscovered controllers are dropped
		if(controller == null){
			AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, "RRMGroupingTrap received from undiscovered switch " + senderIp );
			return null;
		}
		
		// Only index 0 is read. With a null or empty list, switching stays null, so the RF group
		// stays "" and macAddress stays "".
		List switchings = controller.getSwitchings();
		Switching switching = null;
		
		if(switchings != null && !switchings.isEmpty()){
			switching = (Switching) switchings.get(0);
		}
		
		//get partition information 
		rrmEvent.setPartitionMask(controller.getPartitionMask());
		
		rrmEvent.setRrmEventReceiveTimeRrm(rpInfo.getReceiveTime());
		String rfGroupName = "";
		// Set to "" first, so the field has a value even when the controller has no switching.
		rrmEvent.setRfGroupRrm("");
		if(switching != null){
			rfGroupName = switching.getRfNetworkName();
			rrmEvent.setRfGroupRrm(rfGroupName);
			macAddress = switching.getBurnedInMacAddress();
		}
		
		if(trapType.equals("RRM_DOT11_A_GROUPING_DONE")){
			String leaderMacAddress = groupingParams.getNewLeaderMacAddr();
			rrmEvent.setMacAddressRrm(leaderMacAddress); 
			rrmEvent.setCategory(CategoryMap.getInstance().getCategory("RRM_GROUPING_DONE"));
			rrmEvent.setEntity("RRMDot11a_" + senderIp);
			rrmEvent.setSeverity(SeverityMap.getInstance().getSeverity("RRM_GROUPING_DONE"));
			rrmEvent.setType("RRM_GROUPING_DONE");
			rrmEvent.setSourceDisplayName(controller.getObjectName());
			rrmEvent.setEventType("RRM_DOT11_A_GROUPING_DONE");
			
			rrmEvent.setRrmGroupEventTypeRrm(4);
			String text = ResourceSupportUtil.getFormattedString("AlertMessage",
					"RRM_DOT11_A_GROUPING_DONE", 
					new Object[] { senderIp, leaderMacAddress }
			);
			String help = ResourceSupportUtil.getFormattedString("AlertHelp",
					"RRM_DOT11_A_GROUPING_DONE",
					new Object[] { senderIp }
			);

			// The key is the trap name, '_' and the formatted help text, so two traps whose help
			// differs only in the sender IP get different keys.
			rrmEvent.setGroupEventTypeRrm("RRM_DOT11_A_GROUPING_DONE" + '_' + help);

			rrmEvent.setText(text);
			rrmEvent.setHelp(help);
			rrmEvent.setRrmGroupSenderIpRrm(senderIp);
			rrmEvent.setRrmGroupEventReceiveTimeRrm(rpInfo.getReceiveTime());
			// Only writes a trace entry; the event built above is still returned at the end of the
			// method.
			AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "RrmGroupingTrapFilter. RRM_DOT11_A_GROUPING_DONE are not supported.  Leader to Peer Tree will not be built. Logging Unexpected TrapType", trapType);

		} else if(trapType.equals("RRM_DOT11_B_GROUPING_DONE")){
			String leaderMacAddress = groupingParams.getNewLeaderMacAddr();
			rrmEvent.setMacAddressRrm(leaderMacAddress); 
			rrmEvent.setCategory(CategoryMap.getInstance().getCategory("RRM_GROUPING_DONE"));
			rrmEvent.setEntity("RRMDot11b_" + senderIp);
			rrmEvent.setSeverity(SeverityMap.getInstance().getSeverity("RRM_GROUPING_DONE"));
			rrmEvent.setType("RRM_GROUPING_DONE");
			rrmEvent.setSourceDisplayName(controller.getObjectName());
			rrmEvent.setEventType("RRM_DOT11_B_GROUPING_DONE");

			rrmEvent.setRrmGroupEventTypeRrm(5);
			String text = ResourceSupportUtil.getFormattedString("AlertMessage",
					"RRM_DOT11_B_GROUPING_DONE",
					new Object[] { senderIp, leaderMacAddress }
			);
			String help = ResourceSupportUtil.getFormattedString("AlertHelp",
					"RRM_DOT11_B_GROUPING_DONE",
					new Object[] { senderIp }
			);

			rrmEvent.setGroupEventTypeRrm("RRM_DOT11_B_GROUPING_DONE" + '_' + help);

			rrmEvent.setText(text);
			rrmEvent.setHelp(help);
			rrmEvent.setRrmGroupSenderIpRrm(senderIp);
			rrmEvent.setRrmGroupEventReceiveTimeRrm(rpInfo.getReceiveTime());
			AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "RrmGroupingTrapFilter. RRM_DOT11_B_GROUPING_DONE are not supported.  Leader to Peer Tree will not be built. Logging Unexpected TrapType", trapType);

		} else {
			if(  macAddress == null || macAddress.length() == 0){
				if( switching != null){
					macAddress = switching.getBurnedInMacAddress();
				}
			}
			// For leader and member traps, the event MAC is the controller's own burned-in MAC, or
			// "" when it has no switching.
			rrmEvent.setMacAddressRrm(macAddress);
			// Any trap type other than these three lands in the final else, which logs an error
			// and returns null.
			if(   trapType.equals("RRM_DOT11_A_B_LEADER_CHANGE")
					|| trapType.equals("RRM_DOT11_A_B_MEMBER_ADDED")
					|| trapType.equals("RRM_DOT11_A_B_MEMBER_REMOVED")){


				rrmEvent.setEventTime(rpInfo.getReceiveTime());
				rrmEvent.setSource(senderIp);
				rrmEvent.setNode(senderIp);
				rrmEvent.setGeneratedBy("Controller");

				rrmEvent.setCategory(CategoryMap.getInstance().getCategory("RRM_GROUPING_DONE"));
				rrmEvent.setSeverity(SeverityMap.getInstance().getSeverity("RRM_GROUPING_DONE"));
				rrmEvent.setType("RRM_GROUPING_DONE");
				rrmEvent.setSourceDisplayName(controller.getObjectName());

				rrmEvent.setMacAddressRrm(macAddress);
				rrmEvent.setRrmEventReceiveTimeRrm(rpInfo.getReceiveTime());
				rrmEvent.setRfGroupRrm("");
				if(switching != null){
					rfGroupName = switching.getRfNetworkName();
					rrmEvent.setRfGroupRrm(rfGroupName);
				}
				// The radio type comes from the trap: 1 maps to 802.11b/g/n, 2 to 802.11a/n, 4 to
				// "UWB", and anything else to "INVALID_RADIO". The label only goes into text and
				// traces.
				int ifType = groupingParams.getCldcIfType();
				String ifTypeStr = getIfTypeStr(ifType);
				String clrRrmSysIpAddress = groupingParams.getClrRrmSysIpAddress();
				String clrSysMacAddress = groupingParams.getClrRrmSysMacAddress();

				AesLogImpl.getInstance().trace8(AesLog.LOG_FAULTS, "RrmGroupingTrapFilter: Processing Trap Received:",
						trapType,
						"Sender IP/Mac:" + senderIp + "/" + macAddress,
						"MemberAddress:" + groupingParams.getClrRrmSysIpAddress(), 
						"MemberMacAddress:", clrSysMacAddress,
						"RadioType:", ifTypeStr);

				// Group event type number 1. Unlike the member traps, the second message argument
				// is the controller's own MAC, not the member MAC from the trap.
				if( trapType.equals("RRM_DOT11_A_B_LEADER_CHANGE") ){
					rrmEvent.setEventType("RRM_DOT11_A_B_LEADER_CHANGE");
					rrmEvent.setRrmGroupEventTypeRrm(1);

					String help = ResourceSupportUtil.getFormattedString("AlertHelp",
							"RRM_DOT11_A_B_LEADER_CHANGE",
							new Object[] { senderIp + '/' + macAddress, 
							           		macAddress,
							                clrRrmSysIpAddress, 
							                ifTypeStr}
					);
					// formattedHelp becomes the event help, so the help string passes through
					// MessageFormat a second time with the same four arguments.
					String formattedHelp = MessageFormat.format(help,
							new Object[] { senderIp + '/' + macAddress, 
							             	macAddress,
							                clrRrmSysIpAddress, 
							                ifTypeStr}
					);
					String text = ResourceSupportUtil.getFormattedString("AlertMessage",
							"RRM_DOT11_A_B_LEADER_CHANGE",
							new Object[] { senderIp + '/' + macAddress, 
									        macAddress,
									        clrRrmSysIpAddress, 
									        ifTypeStr}
					);
					text = MessageFormat.format(text, 
							new Object[] { senderIp + '/' + macAddress, 
									     	macAddress,
									        clrRrmSysIpAddress, 
									        ifTypeStr
					                     }
					);
					//the group event type uses the help text before MessageFormat is applied
					rrmEvent.setGroupEventTypeRrm("RRM_DOT11_A_B_LEADER_CHANGE" + '_' + help);
					rrmEvent.setText(text);
					rrmEvent.setHelp(formattedHelp);
				} else if ( trapType.equals("RRM_DOT11_A_B_MEMBER_ADDED") ){
					rrmEvent.setEventType("RRM_DOT11_A_B_MEMBER_ADDED");
					rrmEvent.setRrmGroupEventTypeRrm(2);
					String help = ResourceSupportUtil.getFormattedString("AlertHelp",
							"RRM_DOT11_A_B_MEMBER_ADDED",
							new Object[] { senderIp + '/' + macAddress, 
							                clrSysMacAddress,
							                clrRrmSysIpAddress, 
							                ifTypeStr }
					);
					String formattedHelp = MessageFormat.format(help,
							new Object[] { senderIp + '/' + macAddress, 
							                clrSysMacAddress,
							                clrRrmSysIpAddress, 
							                ifTypeStr 
							             }
					);

					String text = ResourceSupportUtil.getFormattedString("AlertMessage",
							"RRM_DOT11_A_B_MEMBER_ADDED",
							new Object[] { senderIp + '/' + macAddress, 
									        clrSysMacAddress,
									        clrRrmSysIpAddress, 
									        ifTypeStr}
					);
					text = MessageFormat.format(text, 
							new Object[] { senderIp + '/' + macAddress, 
									    	clrSysMacAddress,
									        clrRrmSysIpAddress, 
									        ifTypeStr 
							           	}
					);
					rrmEvent.setGroupEventTypeRrm("RRM_DOT11_A_B_MEMBER_ADDED" + '_' + help);
					rrmEvent.setText(text);
					rrmEvent.setHelp(formattedHelp);
				} else if ( trapType.equals("RRM_DOT11_A_B_MEMBER_REMOVED") ){
					rrmEvent.setEventType("RRM_DOT11_A_B_MEMBER_REMOVED");
					rrmEvent.setRrmGroupEventTypeRrm(3);
					String help = ResourceSupportUtil.getFormattedString("AlertHelp",
							"RRM_DOT11_A_B_MEMBER_REMOVED",
							new Object[] { senderIp + '/' + macAddress, 
							               clrSysMacAddress,
								           clrRrmSysIpAddress, 
								           ifTypeStr }
					);
					String formattedHelp = MessageFormat.format(help,
							new Object[] { senderIp + '/' + macAddress, 
							                clrSysMacAddress,
							                clrRrmSysIpAddress, 
							                ifTypeStr}
					);

					String text = ResourceSupportUtil.getFormattedString("AlertMessage",
							"RRM_DOT11_A_B_MEMBER_REMOVED",
							new Object[] { senderIp + '/' + macAddress, 
									        clrSysMacAddress,
									        clrRrmSysIpAddress, 
									        ifTypeStr }
					);
					text = MessageFormat.format(text, 
							new Object[] { senderIp + '/' + macAddress, 
									       clrSysMacAddress,
									       clrRrmSysIpAddress, 
									       ifTypeStr}
					);
					rrmEvent.setGroupEventTypeRrm("RRM_DOT11_A_B_MEMBER_REMOVED" + '_' + help);
					rrmEvent.setText(text);
					rrmEvent.setHelp(formattedHelp);
				}

				switch(ifType){
				case 1: 
				{
					rrmEvent.setEntity(IFTYPE_STRING_80211BGN + '_' + senderIp);
					rrmEvent.setIfTypeRrm(1);
					rrmEvent.setRrmGroupIfTypeRrm(1);
				}
				break;
				case 2:
				{
					rrmEvent.setEntity(IFTYPE_STRING_80211AN + '_' + senderIp);
					rrmEvent.setIfTypeRrm(2);
					rrmEvent.setRrmGroupIfTypeRrm(2);
				}
				break;

				default: 
				{
					rrmEvent.setEntity("UWB_" + senderIp);
					rrmEvent.setIfTypeRrm(4);
					rrmEvent.setRrmGroupIfTypeRrm(4);
				}
				}

				// Member IP and MAC from the trap are stored for all three types, whatever the
				// radio type.
				rrmEvent.setRrmGroupIpAddressRrm(groupingParams.getClrRrmSysIpAddress());
				rrmEvent.setRrmGroupMacAddressRrm(groupingParams.getClrRrmSysMacAddress());
				rrmEvent.setRrmGroupSenderIpRrm(senderIp);
				rrmEvent.setRrmGroupEventReceiveTimeRrm(rpInfo.getReceiveTime());

				// This switch uses the raw trap value, not the 4 stored above. Only radio types 1
				// and 2 update the peer map; type 4 and other values only log an error, and the
				// event is still returned.
				switch(ifType){
				case 1: 
				case 2:
				{
					if( trapType.equals("RRM_DOT11_A_B_LEADER_CHANGE") ){
						AesLogImpl.getInstance().trace6(AesLog.LOG_FAULTS, 
								"RrmGroupingTrapFilter: LeaderChange Trap Received:",
								"RRM_DOT11_A_B_LEADER_CHANGE",
								"Sender:" + senderIp,
								"MemberIpAddress:" + groupingParams.getClrRrmSysIpAddress(), 
								"IfType:" + ifType,
								"EventTime:" + new Date(rpInfo.getReceiveTime()) 
								);

						// Leader change passes the member IP from the trap as its key. Add and
						// remove instead pass the sender IP first, then the member IP.
						RrmLeaderToPeerMap.getInstance().groupLeaderChange(groupingParams.getClrRrmSysIpAddress(), 
								ifType, 
								rpInfo.getReceiveTime());
					} else if ( trapType.equals("RRM_DOT11_A_B_MEMBER_ADDED") ){
						AesLogImpl.getInstance().trace6(AesLog.LOG_FAULTS, 
								"RrmGroupingTrapFilter: MemberAdded Trap Received:",
								"RRM_DOT11_A_B_MEMBER_ADDED",
								"Sender:" + senderIp,
								"MemberIpAddress:" + groupingParams.getClrRrmSysIpAddress(), 
								"IfType:" + ifType,
								"EventTime:" + new Date(rpInfo.getReceiveTime()) 
								);

						// Records the member under the sending controller for this radio type,
						// stamped with the trap receive time.
						RrmLeaderToPeerMap.getInstance().addGroupMember(senderIp 
								,groupingParams.getClrRrmSysIpAddress()
								,ifType
								,rpInfo.getReceiveTime());
					} else if ( trapType.equals("RRM_DOT11_A_B_MEMBER_REMOVED") ){
						AesLogImpl.getInstance().trace6(AesLog.LOG_FAULTS, 
								"RrmGroupingTrapFilter: MemberRemoved Trap Received:",
								"RRM_DOT11_A_B_MEMBER_REMOVED",
								"Sender:" + senderIp,
								"MemberIpAddress:" + groupingParams.getClrRrmSysIpAddress(), 
								"IfType:" + ifType,
								"EventTime:" + new Date(rpInfo.getReceiveTime()) 
								);

						RrmLeaderToPeerMap.getInstance().removeGroupMember(senderIp 
								,groupingParams.getClrRrmSysIpAddress()
								,ifType
								,rpInfo.getReceiveTime());
					}
				}
				break;
				case 4:	AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, "RRM Grouping for Unsupported Radio");
				break;

				default: AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, "INVALID_RADIO");

				}

			} else{
				// Unrecognized type: the partly filled event is dropped and no event is returned.
				AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, 
						"Unknown trap in RrmGroupingTrapFilter. Trap Type",
						trapType);
				return null;
			}

		}
		// Reached by both grouping-done branches and by all three leader/member types, whatever
		// their radio type.
		AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "RrmGroupingTrapFilter. Trap Type", trapType);
		return rrmEvent;
	}

	/**
	 * Only 1, 2 and 4 have labels. For example, 3 gives "INVALID_RADIO", although the entity
	 * switch above would file the same trap under "UWB_".
	 */
	private String getIfTypeStr(int ifType){
		switch(ifType){
		case 1: return IFTYPE_STRING_80211BGN;
		case 2: return IFTYPE_STRING_80211AN;
		case 4: return "UWB";
		}
		return "INVALID_RADIO";
	}

}
