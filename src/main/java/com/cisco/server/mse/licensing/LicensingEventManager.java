/*
 * Raises and clears license-related alarms for a server engine by comparing stored license data
 * with the alarms already recorded in the event service. manageLicensingAlarms walks each license
 * summary and each licensed element under the engine and runs two checks on every element:
 * evaluation-license expiry, then element-limit excess. Each check counts existing raise and clear
 * alarms by entity and severity, removes the opposite alarm, and submits a new event only when a
 * matching one is not already active. A separate pair of public methods handles image-upgrade
 * alarms per enabled service. The class holds no mutable state; every call reads current alarm
 * counts from the event service.
 */
package com.cisco.server.mse.licensing;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.faultmanagement.TrapConstants;
import com.cisco.server.location.MseServiceHelper;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.location.MseLicSEElement;
import com.cisco.server.managedobjects.location.MseLicSESummary;
import com.cisco.server.managedobjects.location.MseService;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.List;

public class LicensingEventManager implements CommonErrorCodes, SeverityConstants, TrapConstants  {

	/**
	 * Prefix of every entity string built here; the event service uses the entity both to count
	 * alarms and to find one to delete.
	 */
	private static final String MSE_LICENSING_EVENT_ENTITY = "MSE_LICENSING";

	/**
	 * Alarm types looked up in the severity map; the clear severity comes from the same type with
	 * "_OK" appended.
	 */
	private static final String TYPE_MSE_EVAL_LICENSE 			  = "MSE_EVAL_LICENSE";
	private static final String TYPE_MSE_LICENSING_ELEMENT_LIMIT  = "MSE_LICENSING_ELEMENT_LIMIT";
	
	/**
	 * Keys passed to the category map to get the category string set on each event.
	 */
	private static final String CATEGORY_MSE_EVAL_LICENSE 			  = "MSE_EVAL_LICENSE";
	private static final String CATEGORY_MSE_LICENSING_ELEMENT_LIMIT  = "MSE_LICENSING_ELEMENT_LIMIT";
	
	/**
	 * Each constant serves as both an event type and a key into the "AlertMessage" resources; the
	 * "_CLEAR" form is chosen when the helper's boolean flag is true.
	 */
	private static final String MSE_TAG_EVAL_LICENSE_EXPIRED = "MSE_TAG_EVAL_LICENSE_EXPIRED";
	private static final String MSE_TAG_EVAL_LICENSE_EXPIRED_CLEAR = "MSE_TAG_EVAL_LICENSE_EXPIRED_CLEAR";
	private static final String MSE_OTHER_ELEMENT_EVAL_LICENSE_EXPIRED = "MSE_OTHER_ELEMENT_EVAL_LICENSE_EXPIRED";
	private static final String MSE_OTHER_ELEMENT_EVAL_LICENSE_EXPIRED_CLEAR = "MSE_OTHER_ELEMENT_EVAL_LICENSE_EXPIRED_CLEAR";
	private static final String MSE_WIPS_EVAL_LICENSE_EXPIRED = "MSE_WIPS_EVAL_LICENSE_EXPIRED";
	private static final String MSE_WIPS_EVAL_LICENSE_EXPIRED_CLEAR = "MSE_WIPS_EVAL_LICENSE_EXPIRED_CLEAR";
	private static final String MSE_MIR_EVAL_LICENSE_EXPIRED = "MSE_MIR_EVAL_LICENSE_EXPIRED";
	private static final String MSE_MIR_EVAL_LICENSE_EXPIRED_CLEAR = "MSE_MIR_EVAL_LICENSE_EXPIRED_CLEAR";
	
	/**
	 * Element-limit counterparts of the expiry constants, selected by element type 0 to 3 in the
	 * limit helpers.
	 */
	private static final String MSE_TAG_LIMIT_EXCEEDED = "MSE_TAG_LIMIT_EXCEEDED";
	private static final String MSE_TAG_LIMIT_EXCEEDED_CLEAR = "MSE_TAG_LIMIT_EXCEEDED_CLEAR";
	private static final String MSE_OTHER_ELEMENT_LIMIT_EXCEEDED = "MSE_OTHER_ELEMENT_LIMIT_EXCEEDED";
	private static final String MSE_OTHER_ELEMENT_LIMIT_EXCEEDED_CLEAR = "MSE_OTHER_ELEMENT_LIMIT_EXCEEDED_CLEAR";
	private static final String MSE_KAMAP_LIMIT_EXCEEDED = "MSE_KAMAP_LIMIT_EXCEEDED";
	private static final String MSE_KAMAP_LIMIT_EXCEEDED_CLEAR = "MSE_KAMAP_LIMIT_EXCEEDED_CLEAR";
	private static final String MSE_MIRCLIENT_LIMIT_EXCEEDED = "MSE_MIRCLIENT_LIMIT_EXCEEDED";
	private static final String MSE_MIRCLIENT_LIMIT_EXCEEDED_CLEAR = "MSE_MIRCLIENT_LIMIT_EXCEEDED_CLEAR";

	/**
	 * Image-upgrade constants, selected by service type 0 or 1.
	 */
	private static final String MSE_CAS_UPGRADE_DETECTED = "MSE_CAS_UPGRADE_DETECTED";
	private static final String MSE_WIPS_UPGRADE_DETECTED = "MSE_WIPS_UPGRADE_DETECTED";
	private static final String MSE_CAS_UPGRADE_DETECTED_CLEAR = "MSE_CAS_UPGRADE_DETECTED_CLEAR";
	private static final String MSE_WIPS_UPGRADE_DETECTED_CLEAR = "MSE_WIPS_UPGRADE_DETECTED_CLEAR";

	/**
	 * Entry point for license alarms; exceptions from the configuration service, the event service
	 * or the helpers propagate to the caller and end the scan.
	 */
	public static void manageLicensingAlarms(ServerEngine parentSE) throws Exception {
		List <ManagedObject> licesList = ConfigurationService.getInstance().getChildrenObjects(parentSE.getObjectId(), "MseLicSESummary");
		// A null child list means no summaries, and the method does nothing.
		if(licesList != null) {
			for(ManagedObject licObj:licesList) {
				// The cast holds only if every child returned for the "MseLicSESummary" type is
				// that class.
				MseLicSESummary summary = (MseLicSESummary)licObj;
				// Get each of the element based on the license type
				List <ManagedObject> leList = ConfigurationService.getInstance().getChildrenObjects(summary.getObjectId(),  "MseLicSEElement");
				if(leList != null) {
					for(ManagedObject obj:leList) {
						MseLicSEElement le = (MseLicSEElement)obj;
						// An element type of -1 is skipped with a log entry. Any other value
						// outside 0 to 3 reaches the helpers, which throw
						// IllegalArgumentException, so the remaining elements are not processed.
						if(le.getLicElementType() == -1) {
							AesLogImpl.getInstance().info(256, "Element type not recognized, so skipping Licensing Alarm processing.");
							continue;
						}
						// Manage Eval License Expired alarms
						manageEvalLicenseExpiredAlarm(parentSE, summary, le);

						// Manage Element Limit Exceeded alarms
						manageElementLimitExceededAlarm(parentSE, summary, le);
					}
				}

			}
		}
	}
	
	/**
	 * Brings the expiry alarm for one element in line with its license type and status. A raise is
	 * submitted only if no raise alarm is counted, and a clear only if no clear alarm is counted,
	 * so repeated calls on an unchanged element submit nothing new.
	 */
	private static void manageEvalLicenseExpiredAlarm(ServerEngine se, MseLicSESummary summary, MseLicSEElement le) throws Exception {
		String evalLicRaiseAlarmType = TYPE_MSE_EVAL_LICENSE;
		String evalLicClearAlarmType = TYPE_MSE_EVAL_LICENSE + "_OK";
		String evalLicAlarmCategory = CATEGORY_MSE_EVAL_LICENSE;
		
		// Raise and clear alarms are told apart by severity, so these two values decide which
		// counts below mean active.
		int raiseSeverity = SeverityMap.getInstance().getSeverity(evalLicRaiseAlarmType);
		int clearSeverity = SeverityMap.getInstance().getSeverity(evalLicClearAlarmType);

		String alarmCategory = CategoryMap.getInstance().getCategory(evalLicAlarmCategory);
		
		int type = le.getLicType();
		int elementType = le.getLicElementType();
		// Raise and clear entities differ only in the event type from getEvalEventType, whose flag
		// picks the plain or the "_CLEAR" constant.
		String eventEntityRaise = MSE_LICENSING_EVENT_ENTITY + "_" + getEvalEventType(elementType, true) + se.getIpAddress();
		String eventEntityClear = MSE_LICENSING_EVENT_ENTITY + "_" + getEvalEventType(elementType, false) + se.getIpAddress();

		boolean isRaiseAlarmActive = false;
		int count = EventService.getInstance().countAlarmsByEntityAndSeverity(eventEntityRaise, raiseSeverity);
		if(count > 0) {
			isRaiseAlarmActive = true;
		}

		boolean isClearAlarmActive = false;
		count = EventService.getInstance().countAlarmsByEntityAndSeverity(eventEntityClear, clearSeverity);
		if(count > 0) {
			isClearAlarmActive = true;
		}
		
		// Holds the resource text for whichever event is created; it stays empty when no event is
		// submitted.
		String res_text = "";

		switch(type) {
		// License type 0 never raises; it only retires an active raise alarm and records a clear
		// once.
		case 0:
			if(isRaiseAlarmActive) {
				purgeExistingAlarm(eventEntityRaise, "LicensingEventManager.manageEvalLicenseExpiredAlarm");
				// The clear event is created only if none is active, so a clear already present is
				// not duplicated.
				if(isClearAlarmActive == false) {
					res_text = getEvalExpiredResourceText(le.getLicElementType(), true);
					createMseLicensingEvent(se, eventEntityClear, evalLicAlarmCategory, getEvalEventType(elementType, true), clearSeverity, alarmCategory, res_text, res_text);
				}
			}
			break;
		// License types 1 and 2 share status handling. Status 2 raises, statuses 0 and 1 clear,
		// and any other status leaves both alarms untouched.
		case 1:
		case 2:
			int status = le.getLicStatus();
			if (status == 2)
			{
	
				// Raise the alarm while the license is in expired status
				
				if (isRaiseAlarmActive) {
					// Already in expired status, we are done here
				} else {
					// Setting the appropriate alarm properties and messages

					res_text = getEvalExpiredResourceText(le.getLicElementType(), false);
					// The new raise event is submitted before the stale clear alarm is purged.
					createMseLicensingEvent(se, eventEntityRaise, evalLicAlarmCategory, getEvalEventType(elementType, false),
														raiseSeverity, alarmCategory, res_text , res_text);
					if(isClearAlarmActive == true) {
						purgeExistingAlarm(eventEntityClear, "LicensingEventManager.manageEvalLicenseExpiredAlarm");
					}
				}
			}
			else if (status == 0 || status == 1)
			{
	
				// If the license is now not in the expired status,
				// delete/rectify the existing expired alarm.
				if (isRaiseAlarmActive) {
					// Clearing happens only when a raise alarm is active, so an element that was
					// never expired gets no clear event.
					purgeExistingAlarm(eventEntityRaise, "LicensingEventManager.manageEvalLicenseExpiredAlarm");
					if(isClearAlarmActive == false) {
						res_text = getEvalExpiredResourceText(le.getLicElementType(), true);
						createMseLicensingEvent(se, eventEntityClear, evalLicAlarmCategory, getEvalEventType(elementType, true),
								clearSeverity, alarmCategory, res_text, res_text);
					}
				}
			}
			break;
		// Unknown license types change no alarms.
		default:
			break;
		}
	}
	
	/**
	 * Checks out the alarm for the entity and deletes it; when none exists the call is a no-op.
	 * The method name is passed only as context for the checkout.
	 */
	private static void purgeExistingAlarm(String eventEntityRaise, String methodName) throws Exception {
		NmsAlert alarm = null;
		alarm = EventService.getInstance().checkOutAlertIfExists(eventEntityRaise, methodName);
		if(alarm != null) {
			EventService.getInstance().deleteAlert(alarm, true);
		}
	}
	
	/**
	 * Raises the limit alarm when the element's count has reached its limit, and clears it once
	 * the count drops below.
	 */
	private static void manageElementLimitExceededAlarm(ServerEngine se, MseLicSESummary summary, MseLicSEElement le) throws Exception {
		
		String raiseElementLimitAlarmType = TYPE_MSE_LICENSING_ELEMENT_LIMIT;
		String clearElementLimitAlarmType = TYPE_MSE_LICENSING_ELEMENT_LIMIT + "_OK";
		String elementLimitAlarmCategory = CATEGORY_MSE_LICENSING_ELEMENT_LIMIT;
		
		int raiseSeverity = SeverityMap.getInstance().getSeverity(raiseElementLimitAlarmType);
		int clearSeverity = SeverityMap.getInstance().getSeverity(clearElementLimitAlarmType);

		String alarmCategory = CategoryMap.getInstance().getCategory(elementLimitAlarmCategory);
		
		int elementType = le.getLicElementType();
		// Entity format is prefix, event type and IP joined by underscores. For element type 2 the
		// raise entity is "MSE_LICENSING_MSE_KAMAP_LIMIT_EXCEEDED_" plus the IP, and the clear
		// entity ends in "_CLEAR_" plus the IP.
		String eventEntityRaise = MSE_LICENSING_EVENT_ENTITY + "_" + getElementLimitEventType(elementType, false) + "_" + se.getIpAddress();
		String eventEntityClear = MSE_LICENSING_EVENT_ENTITY + "_" + getElementLimitEventType(elementType, true) + "_" + se.getIpAddress();

		boolean isRaiseAlarmActive = false;
		int count = EventService.getInstance().countAlarmsByEntityAndSeverity(eventEntityRaise, raiseSeverity);
		if(count > 0) {
			isRaiseAlarmActive = true;
		}
		boolean isClearAlarmActive = false;
		count = EventService.getInstance().countAlarmsByEntityAndSeverity(eventEntityClear, clearSeverity);
		if (count > 0) {
			isClearAlarmActive = true;
		}

		int maxValue = le.getLimit();
		int currentValue = le.getCount();
		String res_text;
		
		// Reaching the limit counts as excess: with limit 100, a count of 100 raises and a count
		// of 99 clears. A limit of 0 always counts as exceeded.
		if(currentValue >= maxValue) { // Excess detected
			if(!isRaiseAlarmActive) {
				if(isClearAlarmActive) {
					// Here the old clear alarm is removed before the raise is submitted, the
					// reverse of the expiry path.
					purgeExistingAlarm(eventEntityClear, "LicensingEventManager.manageElementLimitExceededAlarm");
				}

				res_text = getElementLimitResourceText(le.getLicElementType(), false);
				// The category constant is passed as the event's type field, and the display
				// category comes from the map lookup.
				createMseLicensingEvent(se, eventEntityRaise, TYPE_MSE_LICENSING_ELEMENT_LIMIT, getElementLimitEventType(elementType, false), raiseSeverity, alarmCategory, res_text , res_text);
			}
		}  else {
			// Excess cleared
			if(isRaiseAlarmActive) {
				// Reached only when the count is below the limit and a raise alarm exists;
				// otherwise nothing changes.
				purgeExistingAlarm(eventEntityRaise, "LicensingEventManager.manageElementLimitExceededAlarm");
				if(isClearAlarmActive == false) {
					res_text = getElementLimitResourceText(le.getLicElementType(), true);
					createMseLicensingEvent(se, eventEntityClear, TYPE_MSE_LICENSING_ELEMENT_LIMIT, getElementLimitEventType(elementType, true), clearSeverity, alarmCategory, res_text , res_text);
				}
			}
		}
		
	}
	
	/**
	 * Builds one event stamped with the current time and submits it through the server-engine
	 * helper. The engine's IP serves as both node and source, and the same text is used for
	 * message and help.
	 */
	private static void createMseLicensingEvent(ServerEngine se, String eventEntity, String eventAlarmType, String eventType,
													int severity, String alarmCategory, String alarmText, String alarmHelp) throws Exception {

		AesLogImpl.getInstance().trace1(512, "Creating MSE Licensing event " + eventEntity + " " + eventType);
		NmsEvent event = new NmsEvent();
		event.setEventTime(System.currentTimeMillis());
		event.setGeneratedBy("Nms");
		event.setCategory(alarmCategory);
		event.setSeverity(severity);
		event.setType(eventAlarmType);
		event.setNode(se.getIpAddress());
		event.setSource(se.getIpAddress());
		event.setEntity(eventEntity);
		event.setEventType(eventType);
		event.setText(alarmText);
		event.setHelp(alarmHelp);

		// Display name is the product-type string and the server name joined by a space.
		event.setSourceDisplayName(ServerEngineEventHelper.getProductTypeString(se.getProductType()) + " " + se.getServerName());

		ServerEngineEventHelper.submitEvent(event);
		AesLogImpl.getInstance().trace2(2, "ServerEngine event added: ", event.getEntity());
	}

	/**
	 * Maps element type 0 to 3 to an expiry event type. A true flag returns the "_CLEAR" variant.
	 * Any other type throws IllegalArgumentException.
	 */
	private static String getEvalEventType(int licElementType, boolean bRaise) throws Exception {
		String eventType = null;

		switch (licElementType) {
		case 0 :
			eventType = (bRaise)?MSE_TAG_EVAL_LICENSE_EXPIRED_CLEAR:MSE_TAG_EVAL_LICENSE_EXPIRED;
			break;
		case 1 :
			eventType = (bRaise)?MSE_OTHER_ELEMENT_EVAL_LICENSE_EXPIRED_CLEAR:MSE_OTHER_ELEMENT_EVAL_LICENSE_EXPIRED;
			break;
		case 2 :
			eventType = (bRaise)?MSE_WIPS_EVAL_LICENSE_EXPIRED_CLEAR:MSE_WIPS_EVAL_LICENSE_EXPIRED;
			break;
		case 3 :
			eventType = (bRaise)?MSE_MIR_EVAL_LICENSE_EXPIRED_CLEAR:MSE_MIR_EVAL_LICENSE_EXPIRED;
			break;
		default :
			throw new IllegalArgumentException("Illegal license element type passed");
		}
		return eventType;
	}
	
	/**
	 * Looks up the localized expiry message for the element type from the "AlertMessage"
	 * resources, using the chosen constant as the key and an empty argument array. It throws for
	 * types outside 0 to 3.
	 */
	private static String getEvalExpiredResourceText(int licElementType, boolean clear) throws Exception {
		String res_text = null;
		String resTag = null;
		Object args[] = new Object[0];

		switch (licElementType) {
		case 0 :
			resTag = ((clear)? MSE_TAG_EVAL_LICENSE_EXPIRED_CLEAR :MSE_TAG_EVAL_LICENSE_EXPIRED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		case 1 :
			resTag = ((clear)? MSE_OTHER_ELEMENT_EVAL_LICENSE_EXPIRED_CLEAR :MSE_OTHER_ELEMENT_EVAL_LICENSE_EXPIRED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		case 2 :
			resTag = ((clear)? MSE_WIPS_EVAL_LICENSE_EXPIRED_CLEAR :MSE_WIPS_EVAL_LICENSE_EXPIRED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		case 3 :
			resTag = ((clear)? MSE_MIR_EVAL_LICENSE_EXPIRED_CLEAR :MSE_MIR_EVAL_LICENSE_EXPIRED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		default :
			throw new IllegalArgumentException("Illegal license element type passed");
		}
		return res_text;
	}
	
	/**
	 * Same mapping as getEvalEventType but for the limit constants; type 2 and 3 use the KAMAP and
	 * MIRCLIENT names rather than WIPS and MIR.
	 */
	private static String getElementLimitEventType(int licElementType, boolean bRaise) throws Exception {
		String eventType = null;

		switch (licElementType) {
		case 0 :
			eventType = (bRaise)?MSE_TAG_LIMIT_EXCEEDED_CLEAR:MSE_TAG_LIMIT_EXCEEDED;
			break;
		case 1 :
			eventType = (bRaise)?MSE_OTHER_ELEMENT_LIMIT_EXCEEDED_CLEAR:MSE_OTHER_ELEMENT_LIMIT_EXCEEDED;
			break;
		case 2 :
			eventType = (bRaise)?MSE_KAMAP_LIMIT_EXCEEDED_CLEAR:MSE_KAMAP_LIMIT_EXCEEDED;
			break;
		case 3 :
			eventType = (bRaise)?MSE_MIRCLIENT_LIMIT_EXCEEDED_CLEAR:MSE_MIRCLIENT_LIMIT_EXCEEDED;
			break;
		default :
			throw new IllegalArgumentException("Illegal license element type passed");
		}
		return eventType;
	}
	
	/**
	 * Resource-text counterpart of getElementLimitEventType; the key and the event type for a
	 * given element type and flag are the same constant.
	 */
	private static String getElementLimitResourceText(int licElementType, boolean clear) throws Exception {
		String res_text = null;
		String resTag = null;
		Object args[] = new Object[0];

		switch (licElementType) {
		case 0 :
			resTag = ((clear)? MSE_TAG_LIMIT_EXCEEDED_CLEAR :MSE_TAG_LIMIT_EXCEEDED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		case 1 :
			resTag = ((clear)? MSE_OTHER_ELEMENT_LIMIT_EXCEEDED_CLEAR :MSE_OTHER_ELEMENT_LIMIT_EXCEEDED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		case 2 :
			resTag = ((clear)? MSE_KAMAP_LIMIT_EXCEEDED_CLEAR :MSE_KAMAP_LIMIT_EXCEEDED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		case 3 :
			resTag = ((clear)? MSE_MIRCLIENT_LIMIT_EXCEEDED_CLEAR :MSE_MIRCLIENT_LIMIT_EXCEEDED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		default :
			throw new IllegalArgumentException("Illegal license element type passed");
		}
		return res_text;
	}

	/**
	 * Submits one upgrade alarm for each enabled service that has no active raise alarm. It does
	 * nothing if there are no enabled services.
	 */
	public static void generateImageUpgradeAlarm(ServerEngine parentSE) throws Exception {
		String raiseImageUpgradeAlarmType = "MSE_UPGRADE";
		String imageUpgradeAlarmCategory = "MSE_UPGRADE";
		
		int raiseSeverity = SeverityMap.getInstance().getSeverity(raiseImageUpgradeAlarmType);

		String alarmCategory = CategoryMap.getInstance().getCategory(imageUpgradeAlarmCategory);
		
		boolean isRaiseAlarmActive = false;

		// A null or empty list returns before any severity is used.
		List<MseService> services = MseServiceHelper.getEnabledServices(parentSE);
		if(services == null || services.size() == 0) {
			return;
		}
		String res_text = null;
		for(MseService service : services) {
			int serviceType = service.getServiceType();
			// A service whose type is neither 0 nor 1 makes getImageUpgradeEventType throw, which
			// ends the loop for the services after it.
			String eventEntityRaise = MSE_LICENSING_EVENT_ENTITY + "_" + getImageUpgradeEventType(serviceType) + "_" + parentSE.getIpAddress();

			// The flag is reset for each service so one service's active alarm does not suppress
			// another's.
			isRaiseAlarmActive = false;
			int count = EventService.getInstance().countAlarmsByEntityAndSeverity(eventEntityRaise, raiseSeverity);
			if(count > 0) {
				isRaiseAlarmActive = true;
			}

			if(!isRaiseAlarmActive) {
				res_text = getImageUpgradeResourceText(serviceType, false);
				// The upgrade event reuses the expiry category constant as its type field, while
				// its category comes from the "MSE_UPGRADE" lookup.
				createMseLicensingEvent(parentSE, eventEntityRaise, CATEGORY_MSE_EVAL_LICENSE, getImageUpgradeEventType(serviceType), raiseSeverity, alarmCategory, res_text , res_text);
			}
		}
	}

	/**
	 * Records a clear for one service's upgrade alarm. Unlike the other paths, raise and clear
	 * share one entity and differ only by severity.
	 */
	public static void clearImageUpgradeAlarm(ServerEngine parentSE, int serviceType) throws Exception {
		String imageUpgradeRaiseAlarmCategory = "MSE_UPGRADE";
		
		int raiseSeverity = SeverityMap.getInstance().getSeverity("MSE_UPGRADE");
		// The clear severity is a fixed 5 rather than a severity-map lookup, so only alarms at
		// exactly 5 count as an existing clear.
		int clearSeverity = 5;

		String alarmCategory = CategoryMap.getInstance().getCategory(imageUpgradeRaiseAlarmCategory);
		
		boolean isRaiseAlarmActive = false;
		boolean isClearAlarmActive = false;
		String res_text = null;
		String eventEntity = MSE_LICENSING_EVENT_ENTITY + "_" + getImageUpgradeEventType(serviceType) + "_" + parentSE.getIpAddress();


		isRaiseAlarmActive = false;
		int count = EventService.getInstance().countAlarmsByEntityAndSeverity(eventEntity, raiseSeverity);
		if(count > 0) {
			isRaiseAlarmActive = true;
		}

		isClearAlarmActive = false;
		count = EventService.getInstance().countAlarmsByEntityAndSeverity(eventEntity, clearSeverity);
		if(count > 0) {
			isClearAlarmActive = true;
		}

		// A clear is added only when a raise exists and no clear does. The raise alarm is not
		// purged here, so both remain under the same entity.
		if(isRaiseAlarmActive) { // There was a raised alarm condition
			if(isClearAlarmActive == false) {
				res_text = getImageUpgradeResourceText(serviceType, true);
				createMseLicensingEvent(parentSE, eventEntity, CATEGORY_MSE_EVAL_LICENSE, getImageUpgradeEventType(serviceType), clearSeverity, alarmCategory, res_text , res_text);
			}
		}
		return;
	}

	/**
	 * Maps service type 0 or 1 to its upgrade event type and throws for anything else; it has no
	 * clear variant, so raise and clear events share the type.
	 */
	private static String getImageUpgradeEventType (int serviceType) {
	
		String eventType = null;
		
		switch(serviceType) {
		case 0:
			eventType = MSE_CAS_UPGRADE_DETECTED;
			break;
		case 1:
			eventType = MSE_WIPS_UPGRADE_DETECTED;
			break;
		default:
			throw new IllegalArgumentException("Illegal service type passed");
		}
		return eventType;
	}
	
	/**
	 * Picks the upgrade message or its "_CLEAR" counterpart from the "AlertMessage" resources,
	 * with the same service-type rule as getImageUpgradeEventType.
	 */
	private static String  getImageUpgradeResourceText (int serviceType, boolean clear) throws Exception {
		String res_text = null;
		String resTag = null;
		Object args[] = new Object[0];
		
		switch(serviceType) {
		case 0:
			resTag = ((clear)? MSE_CAS_UPGRADE_DETECTED_CLEAR: MSE_CAS_UPGRADE_DETECTED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		case 1:
			resTag = ((clear)? MSE_WIPS_UPGRADE_DETECTED_CLEAR: MSE_WIPS_UPGRADE_DETECTED);
			res_text = ResourceSupportUtil.getFormattedString("AlertMessage", resTag, args);
			break;
		default:
			throw new IllegalArgumentException("Illegal service type passed");
		}
		return res_text;
	}
}
